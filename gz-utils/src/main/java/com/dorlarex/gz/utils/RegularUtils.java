/*
 * Static format checks on user input, each returning a boolean. Email, phone and number checks use
 * the precompiled patterns below with full-string matching. The password and user-name rules are
 * checked by hand with character scans. The methods share only the compiled patterns, so they can
 * be called in any order.
 */
package com.dorlarex.gz.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.StringUtils;

/**
 * @classname:RegularUtils
 * @package: com.dorlarex.gz.utils
 * @description: 校验参数；判断邮箱，手机号，密码格式
 */
public abstract class RegularUtils {

    private static Pattern EAMIL_PATTERN = Pattern.compile("([a-zA-Z0-9._-])+@([a-zA-Z0-9-])+(\\.+([\\w]{2,6})){1,}");
    /**
     * Requires exactly 11 digits with a leading 1: 12345678901 matches, while the 10-digit
     * 1234567890 fails.
     */
    private static Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");
    /**
     * Allows an optional leading + or - followed by any number of digits; because * allows zero
     * digits, an empty string or a lone "-" also matches.
     */
    private static Pattern NUMBER_PATTERN = Pattern.compile("^[-\\+]?[\\d]*$");
    /**
     * 判断邮箱是否合法
     */
    public static boolean isEmail(String email) {
        if (null == email) {
            return false;
        }
        Matcher m = EAMIL_PATTERN.matcher(email);
        return m.matches();
    }

    /**
     * 判断手机号是否合法
     */
    public static boolean isPhone(String phoneNum) {
        if (null == phoneNum) {
            return false;
        }
        Matcher m = PHONE_PATTERN.matcher(phoneNum);
        return m.matches();
    }

    /**
     * 判断密码合法
     */
    public static boolean isPassword(String password) {
        Boolean flag = false;
        if (null == password || "".equals(password)) {
            return flag;
        }
        // Read only after the empty check, so charAt(0) cannot throw.
        char p = password.charAt(0);
        if (password.length() < 6 || password.length() > 16) {
            return flag;
        }
        // Valid means 6 to 16 characters, a first character that is an ASCII letter, and at least
        // one digit anywhere: "abc123" passes, "123abc" and "abcdef" fail.
        String az = "abcdefghijklmnopqrstuvwxyzAQWERTYUIOPSDFGHJKLZXCVBNM";
        if (az.indexOf(p) != -1) {
            for (int i = 0; i < password.length(); i++) {
                char con = password.charAt(i);
                String num = "1234567890";
                if (num.indexOf(con) != -1) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    public static boolean isNumbers(String numbers) {
        return NUMBER_PATTERN.matcher(numbers).matches();
    }
    
    /**
     * @description: 账户怎么样是合法的
     *             1.长度为5-30
     *             2.至少包含一个下划线、一个数字和一个字母
     */    
    public static boolean isUserNme(String userName){
        // isEmpty treats both null and "" as empty, so later steps never see null.
        if (StringUtils.isEmpty(userName)) return false;
        char[] chars = userName.toCharArray();
        if(5 > chars.length || chars.length > 30) return false;
        //至少包含一个下划线
        if(userName.indexOf("_") == -1)return false;
        int isIncludeNumber = 0;
        int isIncludeLetter = 0;
        int underlineNumber = 0;
        for(int i=0;i<chars.length;i++){
            if(chars[i] == '_') underlineNumber++;
            if('0' <=chars[i] && chars[i] <='9') isIncludeNumber++;
            if(('A' <=chars[i] && chars[i] <='Z') ||('a' <=chars[i] && chars[i] <='z') ) isIncludeLetter++;
        }
        // Rejects an all-underscore name; "ab_12" passes with one underscore, two letters and two
        // digits.
        if(underlineNumber == chars.length) return false;
        if(isIncludeNumber < 1) return false;
        if(isIncludeLetter < 1) return false;
        return true;
    }

}

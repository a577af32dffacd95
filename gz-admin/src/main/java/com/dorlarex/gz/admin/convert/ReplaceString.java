/*
 * Masks user names, phone numbers and e-mail addresses for display by keeping a few characters and
 * inserting "****". Each method returns null for null or empty input.
 */
package com.dorlarex.gz.admin.convert;

import org.springframework.util.StringUtils;

public class ReplaceString {
    //至少几位
    private static final int MIN_LENGTH = 3;
    /**
     * 隐藏用户名
     * @param userName
     * @return
     */
    public static String userNameReplace(String userName){
        if(StringUtils.isEmpty(userName)){
            return null;
        }

        if(userName.length()<MIN_LENGTH){
            // Worked example: "abcdef" becomes "abc****", and "ab" becomes "ab****".
            return userName+"****";
        }else{
            return userName.substring(0,MIN_LENGTH)+"****";
        }
    }

    /**
     * 隐藏手机号码
     * @param phone
     * @return
     */
    public static String phoneReplace(String phone){
        if(StringUtils.isEmpty(phone)){
            return null;
        }

        // Worked example: "12345678901" becomes "123****8901"; input shorter than four characters
        // makes substring throw.
        String phoneHead = phone.substring(0,MIN_LENGTH);
        String phoneTail = phone.substring(phone.length()-4,phone.length());
        return phoneHead+"****"+phoneTail;
    }

    /**
     * 隐藏邮箱
     * @param email
     * @return
     */
    public static String emailRepace(String email){
        if(StringUtils.isEmpty(email)){
            return null;
        }

        int index = email.indexOf("@");
        if (index<MIN_LENGTH){
            email = "****"+email.substring(index,email.length());
        }else {
            email = "****"+email.substring(index-MIN_LENGTH,email.length());
        }
        return email;
    }
}

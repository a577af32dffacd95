package com.dorlarex.gz.utils;

public class ProductItemUtils {

    /** * 计算产品问卷的年龄值
	 *
	 * 1型年龄：0<=age<=4      (Prdctnq_code:1)  年龄为0-4岁
	 * 2型年龄：5<=age<=10     (Prdctnq_code:2)  年龄为5-10岁
	 * 3型年龄：11<=age<=15    (Prdctnq_code:3)  年龄为11-15岁
	 * 4型年龄：16<=age<=20    (Prdctnq_code:4)	 年龄为16-20岁
	 * 5型年龄：21<=age<=25    (Prdctnq_code:5)	 年龄为21-25岁
	 * 6型年龄：26<=age<=30	   (Prdctnq_code:6)  年龄为26-30岁
	 * 7型年龄：31<=age<=35    (Prdctnq_code:7)	 年龄为31-35岁
	 * 8型年龄：36<=age<=40	   (Prdctnq_code:8)  年龄为36-40岁
	 * 9型年龄：41<=age<=45    (Prdctnq_code:9)  年龄为41-45岁
	 * 10型年龄：46<=age<=50   (Prdctnq_code:10) 年龄为46-50岁
	 * 11型年龄：51<=age<=55   (Prdctnq_code:11)  年龄为51-55岁
	 * 12型年龄：56<=age<=60   (Prdctnq_code:12)  年龄为56-60岁
	 * **/
    public static String getAgeKey(String age) {
        // Stays null for ages outside 0-60, e.g. -1 or 61, so callers must handle null.
        String ageKey = null;
        try{
            // Integer.valueOf throws NumberFormatException on null, blank or non-numeric text such
            // as "12a", which is caught below.
            int ageInt = Integer.valueOf(age);
            // Buckets are inclusive and contiguous: 0-4 gives "1", then five-year steps, e.g. 33
            // falls in 31-35 and gives "7".
            if (0 <= ageInt && ageInt <= 4) {
                ageKey = "1";
            }else if (5 <= ageInt && ageInt <= 10) {
                ageKey = "2";
            }else if (11 <= ageInt && ageInt <= 15) {
                ageKey = "3";
            }else if (16 <= ageInt && ageInt <= 20) {
                ageKey = "4";
            }else if (21 <= ageInt && ageInt <= 25) {
                ageKey = "5";
            }else if (26 <= ageInt && ageInt <= 30) {
                ageKey = "6";
            }else if (31 <= ageInt && ageInt <= 35) {
                ageKey = "7";
            }else if (36 <= ageInt && ageInt <= 40) {
                ageKey = "8";
            }else if (41 <= ageInt && ageInt <= 45) {
                ageKey = "9";
            }else if (46 <= ageInt && ageInt <= 50) {
                ageKey = "10";
            }else if (51 <= ageInt && ageInt <= 55) {
                ageKey = "11";
            }else if (56 <= ageInt && ageInt <= 60) {
                ageKey = "12";
            }
        } catch (NumberFormatException nfe){
            // Unparseable input yields null, the same as an out-of-range age.
            ageKey = null;
        }
        return ageKey;
    }

}

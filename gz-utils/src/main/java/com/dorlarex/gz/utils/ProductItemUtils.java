/*
 * Turns an age into a numeric group key, returned as a string. getAgeKey uses fixed ranges and
 * returns null for input it cannot parse or that is out of range. ageKey divides by a step and
 * rounds up, and with a step of 5 it gives the same keys as getAgeKey for ages 0 to 65.
 */
package com.dorlarex.gz.utils;

public class ProductItemUtils {
    //每组5岁
    public final static Integer DEFAULT_AGEKEY_SETP = 5;
    /**
     * 计算产品问卷的年龄值
     * 从0岁数起，每5岁划分为一组，
     * 第一组为0~4岁，第二组为5~10岁，如果没有符合条件的返回null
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
     * 13型年龄：61<=age<=65   (Prdctnq_code:13)  年龄为61-65岁
     * @param age
     * @return
     */
    public static String getAgeKey(String age){
        String ageKey=null;
        try{
            // Non-numeric or null input throws NumberFormatException, which is caught below to
            // return null.
            int ageInt=Integer.valueOf(age);
            //从0岁数起，每5岁划分为一组，第一组为0~4岁，第二组为5~10岁
            if(ageInt>=0&&ageInt<=4){
                ageKey="1";
            }else if(ageInt>=5&&ageInt<=10){
                ageKey="2";
            }else if(ageInt>=11&&ageInt<=15){
                ageKey="3";
            }else if(ageInt>=16&&ageInt<=20){
                ageKey="4";
            }else if(ageInt>=21&&ageInt<=25){
                ageKey="5";
            }else if(ageInt>=26&&ageInt<=30){
                ageKey="6";
            }else if(ageInt>=31&&ageInt<=35){
                ageKey="7";
            }else if(ageInt>=36&&ageInt<=40){
                ageKey="8";
            }else if(ageInt>=41&&ageInt<=45){
                ageKey="9";
            }else if(ageInt>=46&&ageInt<=50){
                ageKey="10";
            }else if(ageInt>=51&&ageInt<=55){
                ageKey="11";
            }else if(ageInt>=56&&ageInt<=60){
                ageKey="12";
            }else if(ageInt>=61&&ageInt<=65){
                ageKey="13";
            }
         }catch (NumberFormatException nfe){
            return null;
         }
        // Ages below 0 or above 65 match no branch, so ageKey stays null.
        return ageKey;
    }

    public static String ageKey(Integer age,Integer step){
        // Ages of zero or below keep key 1.
        Integer ageKey=1;
        if(age>0){
            // This rounds up: age 7 with step 5 gives 7/5+1 = 2, and age 10 gives exactly 10/5 =
            // 2. A zero step throws ArithmeticException for positive ages.
            if(age%step==0){
                ageKey=age/step;
            }else{
                ageKey=age/step+1;
            }
        }
        //5岁归入第二组
        if(age==5&&DEFAULT_AGEKEY_SETP.equals(step)){
            ageKey=2;
        }
        return ageKey.toString();
    }

    public static String ageKey(String age,Integer step){
        // Unlike getAgeKey, a non-numeric string throws NumberFormatException here instead of
        // returning null.
        return ageKey(Integer.parseInt(age),step);
    }
}

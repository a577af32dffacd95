package com.dorlarex.gz.utils;

public class ProductItemUtils {
    //每组5岁
    public final static Integer DEFAULT_AGEKEY_SETP = 5;
    /**
     * 从0岁数起，每5岁划分为一组，
     * 第一组为0~4岁，第二组为5~10岁，如果没有符合条件的返回null
     * @param age
     * @return
     */
    public static String getAgeKey(String age){
        String ageKey=null;
        try{
            // A null or non-numeric age throws NumberFormatException, which returns null. Negative
            // ages and ages above 65 fall through and also return null.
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
        return ageKey;
    }

    public static String ageKey(Integer age,Integer step){
        Integer ageKey=1;
        // Zero and negative ages stay in group 1. For positive ages this rounds up, e.g. step 5:
        // 10 gives 2, 11 gives 3, 65 gives 13. There is no upper limit, and a step of 0 throws
        // ArithmeticException.
        if(age>0){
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
        return ageKey(Integer.parseInt(age),step);
    }
}

/*
 * Constants shared by the API layer: the default content type and charset for HTTP requests, the
 * timestamp pattern, and the default message and four-digit return codes used in BaseResponse.
 * Nested classes hold the code tables for identity document types and gender.
 */
package com.dorlarex.gz.sfzn.api;

/**
 *
 * 接口常量类
 *
 */
public class ApiConstants {

    /**
     * Default media type for HTTP requests; together with HTTP_REQUEST_DEFAULT_CHARSET it
     * describes a UTF-8 encoded JSON body.
     */
    public static final String HTTP_REQUEST_DEFAULT_CONTENT_TYPE = "application/json";

    public static final String HTTP_REQUEST_DEFAULT_CHARSET = "UTF-8";

    /**
     * Pattern with a 24-hour hour field (HH) and three-digit milliseconds (SSS), so a four-digit
     * year gives a 23-character value.
     */
    public static final String TIMESTRAMP_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * BaseResponse通用返回体-默认消息
     * */
    public static final String BASE_RESPONSE_DEFAULT_MESSAGE = "成功";

    /**
     * 返回码-成功
     * <p>
     * Error codes are four-digit strings, not numbers, so compare with equals; "0000" would lose
     * its leading zeros as an int.
     */
    public static final String BASE_RESPONSE_ERRORCODE_SUCCESS = "0000";
    /**
     * 返回码-参数错误，body为空
     */
    public static final String BASE_RESPONSE_ERRORCODE_EMPTYBODY = "1001";
    /**
     * 返回码-安全认证失败，拒绝访问
     */
    public static final String BASE_RESPONSE_ERRORCODE_ACCESSDENIED = "2001";
    /**
     * 返回码-安全认证失败，请求内容不一致
     */
    public static final String BASE_RESPONSE_ERRORCODE_SIGNERROR = "2002";
    /**
     * 返回码-请求body不存在
     */
    public static final String BASE_RESPONSE_ERRORCODE_REQUESTNOTFOUND = "9001";
    /**
     * 返回码-请求头不存在
     */
    public static final String BASE_RESPONSE_ERRORCODE_HEADERNOTFOUND = "9002";

    /**
     * Identity document type codes, held as two-digit strings: compare them with equals, because
     * leading zeros such as the one in 01 are part of the code.
     */
    public static class IdTypes {

        public static final String IDCARD = "01";
        public static final String HUKOU = "02";
        public static final String PASSPORT = "03";
        public static final String MILITARY = "04";
        public static final String DRIVING_LICENSE = "05";
        public static final String HOME_PERMIT = "06";
        public static final String HK_MC_IDCARD = "07";
        public static final String EMPLOYEE_NUMBER = "08";
        public static final String TAIWAN_PASS = "09";
        public static final String HK_MC_PASS = "10";
        public static final String SOLDIER_CARD = "15";
        public static final String FOREIGN_PASSPORT = "21";
        public static final String TRAVEL_LICENSE = "22";
        public static final String HOME_LICENSE = "23";
        public static final String RESIDENCE_DOCUMENT = "24";
        public static final String HK_MC_MAINLAND_PASS = "25";
        public static final String TW_MAINLAND_PASS = "26";
        public static final String OTHER_PERSONAL = "29";
        public static final String ORGANIZATION_CERTIFICATE = "31";
        public static final String BUSINESS_REGISTRATION_CERTIFICATE = "32";
        public static final String TAX_REGISTRATION_CERTIFICATE = "33";
        public static final String BUSINESS_LICENSE = "34";
        public static final String OTHER = "99";
        /**
         * Declared after OTHER although its code 37 is lower, so field order here does not follow
         * code order.
         */
        public static final String UNIFIED_SOCIAL_CREDIT_CODE = "37";
    }

    /**
     * Unlike the string codes above, gender codes are boxed Integers; MALE.equals(value) still
     * works when value is null.
     */
    public static class Gender {

        public static final Integer MALE = 1;
        public static final Integer FEMALE = 2;

    }

}

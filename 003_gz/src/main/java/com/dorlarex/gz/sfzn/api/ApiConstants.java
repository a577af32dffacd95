package com.dorlarex.gz.sfzn.api;

/**
 *
 * 接口常量类
 *
 */
public class ApiConstants {
    /**
     * BaseResponse通用返回体-默认消息
     * */
    public static final String BASE_RESPONSE_DEFAULT_MESSAGE = "成功";
    /**
     * 返回码-成功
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
}

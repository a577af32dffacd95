package com.dorlarex.gz.platform.weworkapi.api;

import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.JsapiTicket;

/**
 * @Description 本类是定义微信API接口：获取jsapi_ticket
 **/
public interface JsapiTicketApi {

    /**
     * 获取企业JsapiTicket
     *
     * @param accessToken
     * @return
     */
    BaseResponse<JsapiTicket> getCorp(String accessToken) throws ApiInvokeException;

    /**
     * 获取应用JsapiTicket
     *
     * @param accessToken
     * @return
     */
    BaseResponse<JsapiTicket> getApp(String accessToken) throws ApiInvokeException;


    /**
     * 获取刷新企业Jsapi_ticket
     *
     * @param accessToken
     * @return
     */
    BaseResponse<JsapiTicket> refreshCorp(String accessToken) throws ApiInvokeException;


    /**
     * 获取刷新应用Jsapi_ticket
     *
     * @param accessToken
     * @return
     */
    BaseResponse<JsapiTicket> refreshApp(String accessToken) throws ApiInvokeException;


}

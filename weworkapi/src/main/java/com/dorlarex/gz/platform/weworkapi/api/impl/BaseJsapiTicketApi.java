/*
 * Fetches Wework JS-SDK tickets, either corp-wide or per app, and wraps each in a BaseResponse.
 * getCorp and getApp each loop on the shared protected get, retrying only while the reply carries
 * the server-busy error code, up to the configured maximum. get chooses the URL path from the type
 * argument, fills it with the token, calls the HTTP helper and parses the JSON reply. refreshCorp
 * and refreshApp just repeat getCorp and getApp.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.platform.weworkapi.api.JsapiTicketApi;
import com.dorlarex.gz.platform.weworkapi.common.Constant;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.JsapiTicket;

import java.io.IOException;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description 本类是 微信API接口：JsapiTicket 提供 获取jsapi_ticket动作
 **/
public class BaseJsapiTicketApi implements JsapiTicketApi {

    /**
     * 应用配置信息
     **/
    private WeworkAppProperties weworkProperties;


    /**
     * Does the HTTP GET; its IOException is turned into a NETWORK_ERROR ApiInvokeException in get.
     */
    private HttpHelper httpHelper;

    /**
     * Fills the configured path templates from a placeholder-to-value map.
     */
    private UriTemplateHelper uriTemplateHelper;


    /**
     * All three collaborators are used on every call, so none may be null.
     */
    public BaseJsapiTicketApi(WeworkAppProperties weworkProperties, HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper) {
        this.weworkProperties = weworkProperties;
        this.httpHelper = httpHelper;
        this.uriTemplateHelper = uriTemplateHelper;
    }

    /**
     * 获取企业JS-SDK Ticket
     */
    @Override
    public BaseResponse<JsapiTicket> getCorp(String accessToken) throws ApiInvokeException {
        // The count starts at 1 and each busy reply adds one, so with maxTry 3 the calls run as
        // count 1, 2, 3; after a third busy reply the count is 4, the loop stops and that busy
        // response is returned. Retries follow at once, with no delay. If maxTry is below 1 the
        // loop never runs and null is returned.
        AtomicInteger retryCount = new AtomicInteger(1);
        Boolean retryFlag = true;
        BaseResponse<JsapiTicket> response = null;
        while (retryFlag && retryCount.get() <= weworkProperties.getApi().getMaxTry()) {
            // An empty type string makes get take the corp ticket path.
            response = get(accessToken, "");
            if (Constant.WeworkApiErrors.SERVER_BUSY.getValue().equals(response.getErrcode())) {
                retryFlag = true;
                retryCount.addAndGet(1);
            } else {
                retryFlag = false;
            }
        }
        return response;
    }

    /**
     * 获取应用JS-SDK Ticket
     *
     * @param accessToken
     * @return
     */
    @Override
    public BaseResponse<JsapiTicket> getApp(String accessToken) throws ApiInvokeException {
        AtomicInteger retryCount = new AtomicInteger(1);
        Boolean retryFlag = true;
        BaseResponse<JsapiTicket> response = null;
        while (retryFlag && retryCount.get() <= weworkProperties.getApi().getMaxTry()) {
            // "agent_config" is the one type value that makes get use the app ticket path.
            response = get(accessToken, "agent_config");
            if (Constant.WeworkApiErrors.SERVER_BUSY.getValue().equals(response.getErrcode())) {
                retryFlag = true;
                retryCount.addAndGet(1);
            } else {
                retryFlag = false;
            }
        }
        return response;
    }

    /**
     * Returns a BaseResponse with success and data set when errcode equals SUCCESS, with success
     * false plus errcode and errmsg otherwise. If the HTTP helper returns an empty Optional, the
     * response goes back with none of these fields set.
     */
    protected BaseResponse<JsapiTicket> get(final String accessToken, final String type) throws ApiInvokeException {
        BaseResponse<JsapiTicket> baseResponse = new BaseResponse<>();
        String uri;
        // Only an exact "agent_config" takes the ticket path; null, "" or any other value falls to
        // the jsapi ticket path.
        if (type != null && "agent_config".equals(type)) {
            // Double-brace init builds an anonymous HashMap subclass that captures the final
            // accessToken and type.
            uri = uriTemplateHelper.render(weworkProperties.getApi().getGetTicketApiPath(), new HashMap<String, String>() {
                {
                    put("ACCESS_TOKEN", accessToken);
                    put("TYPE", type);
                }
            });
        } else {
            uri = uriTemplateHelper.render(weworkProperties.getApi().getGetJsapiTicketApiPath(), new HashMap<String, String>() {
                {
                    put("ACCESS_TOKEN", accessToken);
                    // TYPE is put in this branch too, even though type is not "agent_config" here
                    // (getCorp passes "").
                    put("TYPE", type);
                }
            });
        }
        try {
            // The base URL and rendered path are joined as-is, with no separator added.
            Optional<String> result = httpHelper.get(weworkProperties.getApi().getBaseUrl() + uri);
            if (result.isPresent()) {
                final JSONObject jsonObject = JSON.parseObject(result.get());
                // errcode is compared as a string; a reply with no errcode gives null, which fails
                // the check and goes to the error branch.
                if (Constant.WeworkApiErrors.SUCCESS.getValue().equals(jsonObject.getString("errcode"))) {
                    // The same JSON text is parsed a second time, now into a JsapiTicket.
                    JsapiTicket jsapiTicket = JSON.parseObject(result.get(), JsapiTicket.class);
                    baseResponse.setSuccess(true);
                    baseResponse.setData(jsapiTicket);
                } else {
                    baseResponse.setSuccess(false);
                    baseResponse.setErrcode(jsonObject.getString("errcode"));
                    baseResponse.setErrmsg(jsonObject.getString("errmsg"));
                }
            }
            return baseResponse;
        } catch (IOException e) {
            throw new ApiInvokeException(Constant.ApiInvokeErrors.NETWORK_ERROR, e);
        } catch (JSONException je) {
            // A malformed body from either parse ends here as RESPONSE_PARSE_ERROR.
            throw new ApiInvokeException(Constant.ApiInvokeErrors.RESPONSE_PARSE_ERROR, je);
        }
    }

    /**
     * 获取刷新企业JS-SDK票据
     */
    @Override
    public BaseResponse<JsapiTicket> refreshCorp(String accessToken) throws ApiInvokeException {
        // Makes a normal getCorp request with the same busy-retry loop.
        return getCorp(accessToken);
    }

    /**
     * 获取刷新企业应用JS-SDK票据
     */
    @Override
    public BaseResponse<JsapiTicket> refreshApp(String accessToken) throws ApiInvokeException {
        return getApp(accessToken);
    }


}

/*
 * Fetches a Wework access token for a corp id and secret and wraps it in a BaseResponse. Both
 * public get and refresh run the same retry loop, repeating the private get while the reply
 * carries the server-busy code, up to the configured maximum. The private get renders the gettoken
 * path, does an HTTP GET through the helper and parses the JSON body. The retry limit, path and
 * base URL always come from the weworkProperties field, even when other properties are passed to
 * get.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.common.Constant;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkAccessToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description 本类是微信API接口：AccessToken 获取accesstoken动作
 **/
public class BasicAccessTokenApi implements AccessTokenApi {

    /**
     * 微信AccessToken缓存键
     **/
    private final static String CACHE_KEY_TEMPLATE_ACCESSTOKEN = "wework:cache:accesstoken:%s_TOKEN";
    /**
     * 微信AccessToken缓存键:上次刷新时间
     **/
    private final static String CACHE_KEY_TEMPLATE_ACCESSTOKEN_REFRESH_TIME = "wework:cache:accesstoken:%s_LASTREFRESHED";
    /**
     * 微信AccessToken缓存键：过期时间
     **/
    private final static String CACHE_KEY_TEMPLATE_ACCESSTOKEN_EXPIRES = "wework:cache:accesstoken:%s_EXPIRES";

    /**
     * 应用配置信息
     **/
    private WeworkAppProperties weworkProperties;

    /**
     * Leaves all three collaborators null, so the setters must be called before any get or
     * refresh, or the first use of weworkProperties throws NullPointerException.
     */
    protected BasicAccessTokenApi() {
    }

    private HttpHelper httpHelper;

    private UriTemplateHelper uriTemplateHelper;

    /**
     * 构造函数
     *
     * @param weworkProperties    企业微信应用配置信息
     * @param httpHelper          {@link HttpHelper} http请求处理对象
     * @param uriTemplateHelper   {@link UriTemplateHelper} http url格式化
     */
    public BasicAccessTokenApi(WeworkAppProperties weworkProperties, HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper) {
        this.weworkProperties = weworkProperties;
        this.httpHelper = httpHelper;
        this.uriTemplateHelper = uriTemplateHelper;
    }

    /**
     * Only corpId and appSecret are read from the argument; the retry count, path and base URL
     * still come from the instance field, which may hold a different app.
     */
    @Override
    public BaseResponse<WeworkAccessToken> get(WeworkAppProperties weworkProperties) throws ApiInvokeException {
        return get(weworkProperties.getCorpId(), weworkProperties.getAppSecret());
    }

    /**
     * 读取access_token
     */
    @Override
    public BaseResponse<WeworkAccessToken> get(String corpid, String secret) throws ApiInvokeException {
        // Starting the count at 1 and checking <= maxTry makes maxTry the total number of calls.
        // For example, with maxTry 2 and two busy replies, the count goes 1, 2, 3 and the second
        // busy response is returned. With maxTry 0 the loop never runs and null is returned.
        AtomicInteger retryCount = new AtomicInteger(1);
        Boolean retryFlag = true;
        BaseResponse<WeworkAccessToken> response = null;
        while (retryFlag && retryCount.get() <= weworkProperties.getApi().getMaxTry()) {
            response = get(corpid, secret, true);
            // SERVER_BUSY is the only code that retries; success, any other error and an empty
            // reply all end the loop after one call.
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
     * 重新获取accesstoken
     *
     * @param corpid
     * @param secret
     * @return
     * @throws ApiInvokeException
     */
    @Override
    public BaseResponse<WeworkAccessToken> refresh(String corpid, String secret) throws ApiInvokeException {
        // Has the same retry rules and limit as get(corpid, secret), but passes false as the third
        // argument.
        AtomicInteger retryCount = new AtomicInteger(1);
        Boolean retryFlag = true;
        BaseResponse<WeworkAccessToken> response = null;
        while (retryFlag && retryCount.get() <= weworkProperties.getApi().getMaxTry()) {
            response = get(corpid, secret, false);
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
     * 请求接口获取access_token
     */
    private BaseResponse<WeworkAccessToken> get(final String corpid, final String secret, final Boolean cached) throws ApiInvokeException {
        BaseResponse<WeworkAccessToken> baseResponse = new BaseResponse<>();
        // The keys CORPID and SECRECT are the names under which the values reach
        // uriTemplateHelper.render; changing either key changes what the template gets.
        String uri = uriTemplateHelper.render(weworkProperties.getApi().getGettokenApiPath(), new HashMap<String, String>() {
            {
                put("CORPID", corpid);
                put("SECRECT", secret);
            }
        });
        try {
            // An IOException here becomes a NETWORK_ERROR ApiInvokeException, so callers do not
            // have to handle IOException.
            Optional<String> result = httpHelper.get(weworkProperties.getApi().getBaseUrl() + uri);
            if (result.isPresent()) {
                final JSONObject jsonObject = JSON.parseObject(result.get());
                // If the body has no errcode field, getString gives null, the SUCCESS check fails,
                // and the error branch records a null errcode.
                if (Constant.WeworkApiErrors.SUCCESS.getValue().equals(jsonObject.getString("errcode"))) {
                    // The body is parsed twice, first as a generic object for errcode and then
                    // into a WeworkAccessToken.
                    WeworkAccessToken accessToken = JSON.parseObject(result.get(), WeworkAccessToken.class);
                    baseResponse.setSuccess(true);
                    baseResponse.setData(accessToken);
                } else {
                    baseResponse.setSuccess(false);
                    baseResponse.setErrcode(jsonObject.getString("errcode"));
                    baseResponse.setErrmsg(jsonObject.getString("errmsg"));
                }
            }
            // When the helper returns an empty Optional, the fresh BaseResponse comes back with
            // success, data and error fields all unset.
            return baseResponse;
        } catch (IOException e) {
            throw new ApiInvokeException(Constant.ApiInvokeErrors.NETWORK_ERROR, e);
        } catch (JSONException je) {
            throw new ApiInvokeException(Constant.ApiInvokeErrors.RESPONSE_PARSE_ERROR, je);
        }
    }


    public WeworkAppProperties getWeworkProperties() {
        return weworkProperties;
    }

    public HttpHelper getHttpHelper() {
        return httpHelper;
    }

    public UriTemplateHelper getUriTemplateHelper() {
        return uriTemplateHelper;
    }

    /**
     * This setter, together with setHttpHelper and setUriTemplateHelper, gives an instance made by
     * the protected no-arg constructor what it needs.
     */
    public void setWeworkProperties(WeworkAppProperties weworkProperties) {
        this.weworkProperties = weworkProperties;
    }

    public void setHttpHelper(HttpHelper httpHelper) {
        this.httpHelper = httpHelper;
    }

    public void setUriTemplateHelper(UriTemplateHelper uriTemplateHelper) {
        this.uriTemplateHelper = uriTemplateHelper;
    }


}

/*
 * Declares the ways a Wework access token is obtained: from an app properties object, from a corp
 * id and secret pair, or by refresh. Each returns a BaseResponse wrapping WeworkAccessToken and
 * may throw ApiInvokeException.
 */
package com.dorlarex.gz.platform.weworkapi.api;

import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkAccessToken;

/**
 * @Description 本类是定义微信API接口：获取Access Token
 **/
public interface AccessTokenApi {

    /**
     * Takes the corp id and app secret from the given properties instead of passing them
     * separately.
     */
    BaseResponse<WeworkAccessToken> get(WeworkAppProperties weworkProperties) throws ApiInvokeException;

    BaseResponse<WeworkAccessToken> get(String corpid, String appSecret) throws ApiInvokeException;

    /**
     * 重新获取accesstoken
     *
     * @param corpid
     * @param appSecret
     * @return
     * @throws ApiInvokeException
     */
    BaseResponse<WeworkAccessToken> refresh(String corpid, String appSecret) throws ApiInvokeException;


}

/*
 * Exchanges an OAuth code for the identity it belongs to. getuserinfo obtains an access token,
 * renders the user-info path with ACCESS_TOKEN and CODE, issues a GET and parses the raw JSON with
 * fastjson. On a success errcode the UserId, OpenId and DeviceId fields are copied into a
 * UserInfo. Otherwise the BaseResponse carries the remote errcode/errmsg, "9999" for an empty HTTP
 * result, or the token lookup's own error. The dependencies are held in fields set by either
 * constructor and can be replaced through the setters.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.OauthApi;
import com.dorlarex.gz.platform.weworkapi.common.Constant;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.UserInfo;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkAccessToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.springframework.data.redis.core.RedisTemplate;

/**
 * @program: wework-api.
 * @description: 标准的身份认证操作API.
 **/
public class BasicOauthApi implements OauthApi {
    private RedisTemplate redisTemplate;
    private WeworkAppProperties weworkProperties;
    private AccessTokenApi accessTokenApi;
    private HttpHelper httpHelper;
    private UriTemplateHelper uriTemplateHelper;

    public BasicOauthApi(RedisTemplate redisTemplate, WeworkAppProperties weworkProperties, AccessTokenApi accessTokenApi, HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper) {
        this.redisTemplate = redisTemplate;
        this.weworkProperties = weworkProperties;
        this.accessTokenApi = accessTokenApi;
        this.httpHelper = httpHelper;
        this.uriTemplateHelper = uriTemplateHelper;
    }

    /**
     * Leaves redisTemplate null; otherwise identical to the five-argument constructor.
     */
    public BasicOauthApi(WeworkAppProperties weworkProperties, AccessTokenApi accessTokenApi, HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper) {
        this.weworkProperties = weworkProperties;
        this.accessTokenApi = accessTokenApi;
        this.httpHelper = httpHelper;
        this.uriTemplateHelper = uriTemplateHelper;
    }

    @Override
    public BaseResponse<UserInfo> getuserinfo(String code) throws ApiInvokeException, IOException {
        BaseResponse<UserInfo> baseResponse = new BaseResponse<>();

        // The token is requested before anything else; if it fails, the code is never sent to the
        // remote endpoint.
        BaseResponse<WeworkAccessToken> tokenResponse = accessTokenApi.get(weworkProperties);

        // Assigned only on the success branch, so the response's data stays null on every failure
        // path.
        UserInfo userInfo = null;

        if(tokenResponse.isSuccess()){
            WeworkAccessToken accessToken = tokenResponse.getData();

            //进行API调用
            Map<String, String> params = new HashMap<>(2);
            params.put("ACCESS_TOKEN", accessToken.getAccessToken());
            // A null code becomes "" so the CODE placeholder is always filled and the request is
            // still sent, leaving the remote side to reject it.
            params.put("CODE", code==null?"":code);
            String uri = uriTemplateHelper.render(weworkProperties.getApi().getUserinfoApiPath(), params);
            Optional<String> result = httpHelper.get(weworkProperties.getApi().getBaseUrl()+uri);

            //解析结果

            if(result.isPresent()){
                JSONObject jsonObject = JSON.parseObject(result.get());
                // The constant is on the left of equals, so a reply with no errcode is treated as
                // a failure instead of throwing.
                if(Constant.WeworkApiErrors.SUCCESS.getValue().equals(jsonObject.getString("errcode"))){
                    //成功
                    baseResponse.setSuccess(true);
                    baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());
                    userInfo = new UserInfo();
                    // The keys are read exactly as written, capitalised, and a missing key gives
                    // null; a reply with OpenId but no UserId therefore yields a UserInfo whose
                    // userId is null.
                    userInfo.setUserId(jsonObject.getString("UserId"));
                    userInfo.setOpenId(jsonObject.getString("OpenId"));
                    userInfo.setDeviceId(jsonObject.getString("DeviceId"));
                    baseResponse.setData(userInfo);
                }else{
                    //失败
                    baseResponse.setSuccess(false);
                    baseResponse.setErrcode(jsonObject.getString("errcode"));
                    baseResponse.setErrmsg(jsonObject.getString("errmsg"));
                }
            }else{
                //失败
                baseResponse.setSuccess(false);
                // Reached when HttpHelper returns an empty Optional, i.e. no body came back.
                baseResponse.setErrcode("9999");
                baseResponse.setErrmsg("第三方接口返回为空！");
            }
        }else{
            //失败
            baseResponse.setSuccess(false);
            baseResponse.setErrcode(tokenResponse.getErrcode());
            baseResponse.setErrmsg(tokenResponse.getErrmsg());
        }

        return baseResponse;
    }

    public RedisTemplate getRedisTemplate() {
        return redisTemplate;
    }

    public WeworkAppProperties getWeworkProperties() {
        return weworkProperties;
    }

    public AccessTokenApi getAccessTokenApi() {
        return accessTokenApi;
    }

    public HttpHelper getHttpHelper() {
        return httpHelper;
    }

    public UriTemplateHelper getUriTemplateHelper() {
        return uriTemplateHelper;
    }

    /**
     * Setters replace the dependency used by every later getuserinfo call.
     */
    public void setRedisTemplate(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public void setWeworkProperties(WeworkAppProperties weworkProperties) {
        this.weworkProperties = weworkProperties;
    }

    public void setAccessTokenApi(AccessTokenApi accessTokenApi) {
        this.accessTokenApi = accessTokenApi;
    }

    public void setHttpHelper(HttpHelper httpHelper) {
        this.httpHelper = httpHelper;
    }

    public void setUriTemplateHelper(UriTemplateHelper uriTemplateHelper) {
        this.uriTemplateHelper = uriTemplateHelper;
    }
}

/*
 * Sends an application message through the remote message-send endpoint and turns the reply into a
 * MessageSendResp. send fetches a token, fills in a missing agent id from the configured app id,
 * posts the message as JSON and, on success, splits the "|"-joined invalid user, party and tag
 * strings into lists. Token failure, an empty HTTP result ("9999") and a non-success errcode each
 * produce a failed BaseResponse carrying the matching errcode/errmsg.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.MessageApi;
import com.dorlarex.gz.platform.weworkapi.common.Constant;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.message.request.MessageBase;
import com.dorlarex.gz.platform.weworkapi.vo.message.response.MessageSendResp;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.MessageSendWeworkResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkAccessToken;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.util.StringUtils;

/**
 * @program: wework-api.
 * @description: 标准的消息处理API.
 **/
public class BasicMessageApi implements MessageApi {

    //企业微信特殊字符分隔
    private static final String WEWORK_SPLITER = "|";

    private RedisTemplate redisTemplate;
    private WeworkAppProperties weworkProperties;
    private AccessTokenApi accessTokenApi;
    private HttpHelper httpHelper;
    private UriTemplateHelper uriTemplateHelper;

    public BasicMessageApi(RedisTemplate redisTemplate, WeworkAppProperties weworkProperties, AccessTokenApi accessTokenApi, HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper) {
        this.redisTemplate = redisTemplate;
        this.weworkProperties = weworkProperties;
        this.accessTokenApi = accessTokenApi;
        this.httpHelper = httpHelper;
        this.uriTemplateHelper = uriTemplateHelper;
    }

    /**
     * Leaves redisTemplate null; otherwise identical to the five-argument constructor.
     */
    public BasicMessageApi(WeworkAppProperties weworkProperties, AccessTokenApi accessTokenApi, HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper) {
        this.weworkProperties = weworkProperties;
        this.accessTokenApi = accessTokenApi;
        this.httpHelper = httpHelper;
        this.uriTemplateHelper = uriTemplateHelper;
    }

    @Override
    public BaseResponse<MessageSendResp> send(MessageBase message) throws ApiInvokeException, IOException {
        BaseResponse<WeworkAccessToken> tokenResponse = accessTokenApi.get(weworkProperties);
        BaseResponse<MessageSendResp> baseResponse = new BaseResponse<>();

        if(tokenResponse.isSuccess()){
            WeworkAccessToken accessToken = tokenResponse.getData();

            //进行API调用
            Map<String, String> params = new HashMap<>(2);
            params.put("ACCESS_TOKEN", accessToken.getAccessToken());

            // An agent id of zero or below counts as unset and is replaced by the configured app
            // id parsed as an int, e.g. appId "12" gives 12. This changes the caller's message
            // object, and a non-numeric appId throws NumberFormatException before any request is
            // sent.
            if(message.getAgentid()<=0){
                message.setAgentid(Integer.parseInt(weworkProperties.getAppId()));
            }

            String uri = uriTemplateHelper.render(weworkProperties.getApi().getMessageSendApiPath(), params);

            // The post happens after the agent id fix-up, so the JSON body carries the final
            // agentid.
            Optional<MessageSendWeworkResponse> result =
                    httpHelper.postJSON(weworkProperties.getApi().getBaseUrl() + uri, message, MessageSendWeworkResponse.class);

            if(result.isPresent()){
                MessageSendWeworkResponse weworkResponse = result.get();
                String errorCode = weworkResponse.getErrcode();
                if(Constant.WeworkApiErrors.SUCCESS.getValue().equals(errorCode)){
                    //成功
                    MessageSendResp respData = new MessageSendResp();

                    baseResponse.setSuccess(true);
                    baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());

                    // The isEmpty guard leaves the list null when the reply names no invalid
                    // users. Pattern.quote is needed because split takes a regex and a bare "|"
                    // matches the empty string, which would split between every character; with
                    // it, "u1|u2" becomes [u1, u2].
                    if(!StringUtils.isEmpty(weworkResponse.getInvaliduser())){
                        respData.setInvaliduser(Arrays.asList(weworkResponse.getInvaliduser().split(Pattern.quote(WEWORK_SPLITER))));
                    }

                    if(!StringUtils.isEmpty(weworkResponse.getInvalidparty())){
                        respData.setInvalidparty(Arrays.asList(weworkResponse.getInvalidparty().split(Pattern.quote(WEWORK_SPLITER))));
                    }

                    if(!StringUtils.isEmpty(weworkResponse.getInvalidtag())){
                        respData.setInvalidtag(Arrays.asList(weworkResponse.getInvalidtag().split(Pattern.quote(WEWORK_SPLITER))));
                    }

                    baseResponse.setData(respData);
                }else{
                    //失败
                    baseResponse.setSuccess(false);
                    // On a non-success errcode no MessageSendResp is built, so data stays null.
                    baseResponse.setErrcode(result.get().getErrcode());
                    baseResponse.setErrmsg(result.get().getErrmsg());
                }
            }else{
                //失败
                baseResponse.setSuccess(false);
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
}

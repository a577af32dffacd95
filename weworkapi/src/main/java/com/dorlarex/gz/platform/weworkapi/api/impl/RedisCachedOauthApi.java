/*
 * Caches the result of exchanging an OAuth code for user info in Redis. getuserinfo looks up a key
 * made of a fixed prefix and the code, and returns the stored UserInfo as a successful response
 * when one is present. Otherwise it calls the base class and stores a non-null result of a
 * successful call for the configured cacheExpires seconds.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.OauthApi;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.UserInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.BoundValueOperations;
import org.springframework.data.redis.core.RedisTemplate;

public class RedisCachedOauthApi extends BasicOauthApi implements OauthApi {
    public static final String CACHE_KEY_PREFIX_OAUTH = "wework:api:cache:data:oauth:";

    private RedisTemplate redisTemplate;

    public RedisCachedOauthApi(RedisTemplate redisTemplate, WeworkAppProperties weworkProperties, AccessTokenApi accessTokenApi
            , HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper){
        super(weworkProperties, accessTokenApi, httpHelper, uriTemplateHelper);
        this.redisTemplate = redisTemplate;
    }

    @Override
    public BaseResponse<UserInfo> getuserinfo(String code) throws ApiInvokeException, IOException {
        // Used only on a hit, where just success and data are set; a miss replaces it with the
        // base class response.
        BaseResponse<UserInfo> baseResponse = new BaseResponse<>();
        // Code abc gives the key wework:api:cache:data:oauth:abc; a null code maps to the key
        // ending in oauth:null.
        String redisKey = CACHE_KEY_PREFIX_OAUTH + (code==null?"null":code);
        BoundValueOperations<String, UserInfo> opts = redisTemplate.boundValueOps(redisKey);
        UserInfo userInfo = opts.get();
        if(userInfo == null) {
            baseResponse = super.getuserinfo(code);
            // A failed response is returned without caching, so a repeated code reaches the base
            // class again.
            if(baseResponse.getSuccess()) {
                userInfo = baseResponse.getData();
                if(userInfo != null) {
                    opts.set(userInfo, this.getWeworkProperties().getApi().getCacheExpires(), TimeUnit.SECONDS);
                }
            }
        } else {
            baseResponse.setSuccess(true);
            baseResponse.setData(userInfo);
        }

        return baseResponse;
    }

    @Override
    public RedisTemplate getRedisTemplate() {
        return redisTemplate;
    }

    /**
     * Replaces the template for later calls, since bound operations are created on each call.
     */
    @Override
    public void setRedisTemplate(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }
}

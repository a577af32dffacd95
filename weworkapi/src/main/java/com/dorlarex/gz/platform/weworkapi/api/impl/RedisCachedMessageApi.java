/*
 * Builds the message API on top of BasicMessageApi. The constructor hands the properties, the
 * access-token API and the HTTP helpers to the base class and keeps a RedisTemplate. Every message
 * operation comes from the base class, since none is declared here.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.MessageApi;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;

import org.springframework.data.redis.core.RedisTemplate;

/**
 * 消息发送API实现，自带Redis缓存
 */
public class RedisCachedMessageApi extends BasicMessageApi implements MessageApi {
    private static final String WEWORK_SPLITER = "|";
    private RedisTemplate redisTemplate;

    public RedisCachedMessageApi(RedisTemplate redisTemplate, WeworkAppProperties weworkProperties
            , AccessTokenApi accessTokenApi
            , HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper){
        super(weworkProperties, accessTokenApi, httpHelper, uriTemplateHelper);
        this.redisTemplate = redisTemplate;
    }


}

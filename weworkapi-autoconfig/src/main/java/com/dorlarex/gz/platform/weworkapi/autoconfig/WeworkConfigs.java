/*
 * Wires an HTTP client and the WeWork API implementations. Every Interceptor bean in the context
 * is added to one OkHttpClient, which is wrapped in the HttpHelper that the APIs use for their
 * calls. The two bound property beans are merged into one WeworkProperties object. Each API
 * implementation is built from the RedisTemplate bean, that merged WeworkProperties, the
 * HttpHelper and the UriTemplateHelper. The user, message and OAuth APIs also receive the
 * AccessTokenApi bean. Each API bean is created only when the application has not already defined
 * a bean of the same interface type.
 */
package com.dorlarex.gz.platform.weworkapi.autoconfig;

import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.CorpUserApi;
import com.dorlarex.gz.platform.weworkapi.api.JsapiTicketApi;
import com.dorlarex.gz.platform.weworkapi.api.MessageApi;
import com.dorlarex.gz.platform.weworkapi.api.OauthApi;
import com.dorlarex.gz.platform.weworkapi.api.impl.RedisCachedAccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.impl.RedisCachedCorpUserApi;
import com.dorlarex.gz.platform.weworkapi.api.impl.RedisCachedJsapiTicketApi;
import com.dorlarex.gz.platform.weworkapi.api.impl.RedisCachedMessageApi;
import com.dorlarex.gz.platform.weworkapi.api.impl.RedisCachedOauthApi;
import com.dorlarex.gz.platform.weworkapi.config.WeworkApiProperties;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.config.WeworkProperties;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.impl.DefaultUriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.impl.OkHttpHelper;
import com.dorlarex.gz.platform.weworkapi.interceptor.OkHttp3HttpLoggingInterceptor;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;

@Configuration
@EnableConfigurationProperties({
        WeworkApiProperties.class,
        WeworkAppProperties.class})
public class WeworkConfigs {

    // Spring injects every Interceptor bean as the list, in its bean ordering. Each one is added
    // with addInterceptor in that order, so every request sent through this client passes through
    // all of them.
    @Bean
    public OkHttpClient okHttpClient(@Autowired List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        interceptors.forEach(builder::addInterceptor);
        return builder.build();
    }

    // Defined as a bean so that, if it is an Interceptor, it reaches the okHttpClient list above.
    @Bean
    public OkHttp3HttpLoggingInterceptor okHttp3HttpLoggingInterceptor() {
        return new OkHttp3HttpLoggingInterceptor();
    }

    @Bean
    public HttpHelper httpHelper(@Autowired OkHttpClient okHttpClient) {
        return new OkHttpHelper(okHttpClient);
    }

    @Bean
    public UriTemplateHelper uriTemplateHelper() {
        return new DefaultUriTemplateHelper();
    }

    // Combines the two property beans into the config package's WeworkProperties that the API
    // implementations consume.
    @Bean
    public WeworkProperties weworkProperties(
            @Autowired WeworkApiProperties weworkApiProperties,
            @Autowired WeworkAppProperties weworkAppProperties
    ) {
        WeworkProperties weworkProperties = new WeworkProperties();
        WeworkApiProperties api = new WeworkApiProperties();
        // BeanUtils copies each readable and writable property by name, and the copy is shallow.
        // Because of this copy, the merged object does not hold the same WeworkApiProperties
        // instance that Spring bound, so changing one does not change the other.
        BeanUtils.copyProperties(weworkApiProperties, api);
        // The api property is excluded (wework.app binds no api); the copy made above is set in
        // the next step instead.
        BeanUtils.copyProperties(weworkAppProperties, weworkProperties, new String[]{"api"});
        // This is set after the copy from WeworkAppProperties, so the api of the merged object
        // always comes from the WeworkApiProperties bean.
        weworkProperties.setApi(api);
        return weworkProperties;
    }

    // An application-defined AccessTokenApi replaces this one. The user, message and OAuth beans
    // below then receive that replacement.
    @Bean
    @ConditionalOnMissingBean(AccessTokenApi.class)
    public AccessTokenApi accessTokenApi(
            @Autowired RedisTemplate redisTemplate,
            @Autowired WeworkProperties weworkProperties,
            @Autowired HttpHelper httpHelper,
            @Autowired UriTemplateHelper uriTemplateHelper
    ) {
        return new RedisCachedAccessTokenApi(redisTemplate, weworkProperties, httpHelper, uriTemplateHelper);
    }

    // The AccessTokenApi parameter is whichever AccessTokenApi bean exists, either the default
    // above or the application's own.
    @Bean
    @ConditionalOnMissingBean(CorpUserApi.class)
    public CorpUserApi corpUserApi(
            @Autowired RedisTemplate redisTemplate,
            @Autowired WeworkProperties weworkProperties,
            @Autowired AccessTokenApi accessTokenApi,
            @Autowired HttpHelper httpHelper,
            @Autowired UriTemplateHelper uriTemplateHelper
    ) {
        return new RedisCachedCorpUserApi(redisTemplate, weworkProperties, accessTokenApi, httpHelper, uriTemplateHelper);
    }

    @Bean
    @ConditionalOnMissingBean(MessageApi.class)
    public MessageApi messageApi(
            @Autowired RedisTemplate redisTemplate,
            @Autowired WeworkProperties weworkProperties,
            @Autowired AccessTokenApi accessTokenApi,
            @Autowired HttpHelper httpHelper,
            @Autowired UriTemplateHelper uriTemplateHelper
    ) {
        return new RedisCachedMessageApi(redisTemplate, weworkProperties, accessTokenApi, httpHelper, uriTemplateHelper);
    }

    // The explicit name oauthApi is the same as the default name Spring would derive from the
    // method, so the bean can be looked up by that name either way.
    @Bean("oauthApi")
    @ConditionalOnMissingBean(OauthApi.class)
    public OauthApi oauthApi(
            @Autowired RedisTemplate redisTemplate,
            @Autowired WeworkProperties weworkProperties,
            @Autowired AccessTokenApi accessTokenApi,
            @Autowired HttpHelper httpHelper,
            @Autowired UriTemplateHelper uriTemplateHelper
    ) {
        return new RedisCachedOauthApi(redisTemplate, weworkProperties, accessTokenApi, httpHelper, uriTemplateHelper);
    }

    // Unlike the user, message and OAuth APIs, this one is built without the AccessTokenApi bean.
    @Bean
    @ConditionalOnMissingBean(JsapiTicketApi.class)
    public JsapiTicketApi jsapiTicketApi(
            @Autowired RedisTemplate redisTemplate,
            @Autowired WeworkProperties weworkProperties,
            @Autowired HttpHelper httpHelper,
            @Autowired UriTemplateHelper uriTemplateHelper
    ) {
        return new RedisCachedJsapiTicketApi(redisTemplate, weworkProperties, httpHelper, uriTemplateHelper);
    }
}

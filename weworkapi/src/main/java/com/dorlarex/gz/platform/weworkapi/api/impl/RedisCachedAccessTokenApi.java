/*
 * Supplies WeWork access tokens through a Redis cache placed in front of the inherited remote
 * fetch. Each corpid and secret pair owns three entries: the token string, its lifetime in seconds
 * and the time it was last refreshed. The public get always takes the cached path. It rebuilds a
 * token from those entries while the refresh time plus the lifetime has not passed. Otherwise it
 * calls the base class get and, on success, rewrites all three entries, using the lifetime
 * returned by the remote call as their TTL.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.common.Constant;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkAccessToken;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.BoundValueOperations;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * 带Redis缓存的AccessToken获取
 */
public class RedisCachedAccessTokenApi extends BasicAccessTokenApi implements AccessTokenApi {
    /**
     * Key templates for the three cache entries. Each %s receives the corpid_secret stem built in
     * get, so the entries of one pair share a common prefix.
     */
    private static final String CACHE_KEY_TEMPLATE_ACCESSTOKEN = "wework:cache:accesstoken:%s_TOKEN";
    private static final String CACHE_KEY_TEMPLATE_ACCESSTOKEN_REFRESH_TIME = "wework:cache:accesstoken:%s_LASTREFRESHED";
    private static final String CACHE_KEY_TEMPLATE_ACCESSTOKEN_EXPIRES = "wework:cache:accesstoken:%s_EXPIRES";

    /**
     * Every cache read and write uses this template. Bound operations are created from it on each
     * call, so a template set through the setter applies from the next call on.
     */
    private RedisTemplate redisTemplate;

    public RedisCachedAccessTokenApi(RedisTemplate redisTemplate, WeworkAppProperties weworkProperties, HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper){
        super(weworkProperties, httpHelper, uriTemplateHelper);

        this.redisTemplate = redisTemplate;
    }

    /**
     * 获取企业微信的AccessToken
     * <p>优先从Redis缓存中读取，不存在则调用基类的get方法直接获取，并写入缓存</p>
     * @param properties AppProperties
     * @return
     * @throws ApiInvokeException
     */
    @Override
    public BaseResponse<WeworkAccessToken> get(WeworkAppProperties properties) throws ApiInvokeException {
        // Always passes cached as true, so the check on the stored refresh time runs before any
        // remote call.
        return this.get(properties.getCorpId(), properties.getAppSecret(), true);
    }

    /**
     * 本方法切勿外部调用
     * @param corpid appId
     * @param secret appsecret
     * @param cached 指定是否使用缓存
     * @return
     * @throws ApiInvokeException
     */
    private BaseResponse<WeworkAccessToken> get(String corpid, String secret, Boolean cached) throws ApiInvokeException {
        // For corpid c1 and secret s1 the stem is c1_s1, giving keys such as
        // wework:cache:accesstoken:c1_s1_TOKEN.
        String key = String.format("%s_%s", corpid, secret);
        BoundValueOperations<String, Long> tokenExpriesOpts = redisTemplate.boundValueOps(String.format(CACHE_KEY_TEMPLATE_ACCESSTOKEN_EXPIRES, key));
        BoundValueOperations<String, Date> tokenLastRefreshOpts = redisTemplate.boundValueOps(String.format(CACHE_KEY_TEMPLATE_ACCESSTOKEN_REFRESH_TIME, key));
        BoundValueOperations<String, String> tokenOpts = redisTemplate.boundValueOps(String.format(CACHE_KEY_TEMPLATE_ACCESSTOKEN, key));

        BaseResponse<WeworkAccessToken> baseResponse = null;
        if(cached) {
            // Only the refresh time decides whether the cached path is tried; without it the code
            // goes straight to the remote fetch.
            Date lastRefreshTime = tokenLastRefreshOpts.get();
            if (lastRefreshTime != null) {
                Long expries = tokenExpriesOpts.get();
                //如果一些异常导致缓存的过期时间未写入，那么这里作兼容，默认设置为配置文件中指定了过期时间，解决数据不一致问题
                expries = expries == null ? getWeworkProperties().getApi().getTokenExpires() : expries;

                Calendar cLastRefreshed = Calendar.getInstance();
                cLastRefreshed.setTime(lastRefreshTime);
                cLastRefreshed.add(Calendar.SECOND, expries.intValue());
                // The token counts as valid while refresh time plus lifetime is not before now.
                // Refreshed at 10:00:00 with 7200 seconds, it is served from cache up to 12:00:00
                // and treated as expired a second later.
                if (cLastRefreshed.compareTo(Calendar.getInstance()) >= 0) {
                    // Set is called before expire; a plain set without timeout clears any TTL on
                    // the key, so the TTL is put on afterwards.
                    tokenExpriesOpts.set(expries);
                    // The lifetime entry gets a full fresh TTL counted from now, while the token
                    // and refresh-time entries keep the TTLs they were given when written.
                    tokenExpriesOpts.expire(expries, TimeUnit.SECONDS);

                    WeworkAccessToken weworkAccessToken = new WeworkAccessToken();
                    // This may be null if the token entry lapsed before the other two; the check
                    // below then forces a remote fetch.
                    weworkAccessToken.setAccessToken(tokenOpts.get());
                    weworkAccessToken.setExpiresIn(expries);
                    weworkAccessToken.setLastRefreshed(tokenLastRefreshOpts.get());
                    baseResponse = new BaseResponse<>();
                    baseResponse.setSuccess(true);
                    baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());
                    baseResponse.setData(weworkAccessToken);
                }
            }
        }

        // Reached on a cache miss, an expired window, a missing token value, or when cached is
        // false.
        if(baseResponse == null || baseResponse.getData() == null || baseResponse.getData().getAccessToken() == null) {
            baseResponse = super.get(corpid, secret);
            // A failed response is returned unchanged and nothing is written, so the next call
            // tries the remote fetch again.
            if(baseResponse.getSuccess()) {
                // Taken after the remote call returns, so the validity window counts from the
                // moment the token is stored.
                Date refreshTime = new Date();
                WeworkAccessToken accessToken = baseResponse.getData();
                //注意：token的过期时间由企业微信返回的结果指定
                tokenOpts.set(accessToken.getAccessToken(), accessToken.getExpiresIn(),TimeUnit.SECONDS);

                //分别写缓存，让缓存保持长期有效性
                tokenExpriesOpts.set(accessToken.getExpiresIn(), accessToken.getExpiresIn(),TimeUnit.SECONDS);
                tokenLastRefreshOpts.set(refreshTime, accessToken.getExpiresIn(),TimeUnit.SECONDS);
            }
        }

        return baseResponse;
    }

    public RedisTemplate getRedisTemplate() {
        return redisTemplate;
    }

    public void setRedisTemplate(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }
}

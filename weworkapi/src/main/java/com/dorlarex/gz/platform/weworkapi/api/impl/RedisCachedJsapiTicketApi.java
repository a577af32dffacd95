/*
 * Caches WeWork JSAPI tickets in Redis in front of the inherited remote fetch. getCorp asks for
 * the corp-level ticket with an empty type, and getApp asks for the agent-level ticket with type
 * agent_config. Entries are keyed by access token and type, and they hold the ticket, its lifetime
 * and its refresh time. There is no flag to skip the cache: each call compares refresh time plus
 * lifetime with now. On a miss it fetches and then rewrites all three entries, using the returned
 * lifetime as their TTL.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.dorlarex.gz.platform.weworkapi.api.JsapiTicketApi;
import com.dorlarex.gz.platform.weworkapi.common.Constant;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.JsapiTicket;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.BoundValueOperations;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * 带Redis缓存的JSAPI_TICKET获取
 */
public class RedisCachedJsapiTicketApi extends BaseJsapiTicketApi implements JsapiTicketApi {
    /**
     * Each %s receives accessToken_type, so a new access token starts a fresh set of entries, and
     * the entries of the old token lapse through their TTL.
     */
    private static final String CACHE_KEY_TEMPLATE_JSAPITICKET = "wework:cache:jsapiticket:%s_TICKET";
    private static final String CACHE_KEY_TEMPLATE_JSAPITICKET_REFRESH_TIME = "wework:cache:jsapiticket:%s_LASTREFRESHED";
    private static final String CACHE_KEY_TEMPLATE_JSAPITICKET_EXPIRES = "wework:cache:jsapiticket:%s_EXPIRES";

    private RedisTemplate redisTemplate;

    public RedisCachedJsapiTicketApi(RedisTemplate redisTemplate, WeworkAppProperties weworkProperties, HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper){
        super(weworkProperties, httpHelper, uriTemplateHelper);

        this.redisTemplate = redisTemplate;
    }

    /**
     * 获取企业微信的Corp级别的应用号JsapiTicket
     * <p>优先从Redis缓存中读取，不存在则调用基类的get方法直接获取，并写入缓存</p>
     * @param accessToken
     * @see BaseJsapiTicketApi#get(String, String)
     * @return
     * @throws ApiInvokeException
     */
    @Override
    public BaseResponse<JsapiTicket> getCorp(String accessToken) throws ApiInvokeException {
        return this.getJsapiTicket(accessToken, "");
    }

    /**
     * 获取企业微信的Agent级别的应用号JsapiTicket
     * <p>优先从Redis缓存中读取，不存在则调用基类的get方法直接获取，并写入缓存</p>
     * @param accessToken
     * @see BaseJsapiTicketApi#get(String, String)
     * @return
     * @throws ApiInvokeException
     */
    @Override
    public BaseResponse<JsapiTicket> getApp(String accessToken) throws ApiInvokeException {
        return this.getJsapiTicket(accessToken, "agent_config");
    }

    private BaseResponse<JsapiTicket> getJsapiTicket(String accessToken, String type) throws ApiInvokeException {
        // Access token t1 gives the stem t1_ for getCorp and t1_agent_config for getApp, so the
        // two kinds of ticket never collide.
        String key = String.format("%s_%s", accessToken, type);
        BoundValueOperations<String, Long> tokenExpriesOpts = redisTemplate.boundValueOps(String.format(CACHE_KEY_TEMPLATE_JSAPITICKET_EXPIRES, key));
        BoundValueOperations<String, Date> tokenLastRefreshOpts = redisTemplate.boundValueOps(String.format(CACHE_KEY_TEMPLATE_JSAPITICKET_REFRESH_TIME, key));
        BoundValueOperations<String, String> tokenOpts = redisTemplate.boundValueOps(String.format(CACHE_KEY_TEMPLATE_JSAPITICKET, key));

        BaseResponse<JsapiTicket> baseResponse = null;
        Date lastRefreshTime = tokenLastRefreshOpts.get();
        if (lastRefreshTime != null) {
            Long expries = tokenExpriesOpts.get();
            //如果一些异常导致缓存的过期时间未写入，那么这里作兼容，默认设置为7200秒，解决数据不一致问题
            expries = expries == null ? 7200L : expries;

            Calendar cLastRefreshed = Calendar.getInstance();
            cLastRefreshed.setTime(lastRefreshTime);
            cLastRefreshed.add(Calendar.SECOND, expries.intValue());
            // Refreshed at 09:30:00 with 7200 seconds, the ticket is served from cache through
            // 11:30:00.
            if (cLastRefreshed.compareTo(Calendar.getInstance()) >= 0) {
                // Set then expire, so the expires entry keeps a TTL.
                tokenExpriesOpts.set(expries);
                // Renews only the TTL of the lifetime entry; the ticket and refresh-time entries
                // keep the TTLs set when they were written.
                tokenExpriesOpts.expire(expries, TimeUnit.SECONDS);

                JsapiTicket ticket = new JsapiTicket();
                // This is null when the ticket entry lapsed first, and the ticket is then fetched
                // again below.
                ticket.setTicket(tokenOpts.get());
                ticket.setExpiresIn(expries);
                baseResponse = new BaseResponse<>();
                baseResponse.setSuccess(true);
                baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());
                baseResponse.setData(ticket);
            }
        }

        if(baseResponse == null || baseResponse.getData() == null || baseResponse.getData().getTicket() == null) {
            baseResponse = super.get(accessToken, type);
            // A failed response is returned without touching the cache.
            if(baseResponse.getSuccess()) {
                // Stamped after the fetch returns, so the validity window starts when the ticket
                // is stored.
                Date refreshTime = new Date();
                JsapiTicket ticket = baseResponse.getData();
                //注意：ticket的过期时间由企业微信返回的结果指定
                tokenOpts.set(ticket.getTicket(), ticket.getExpiresIn().longValue(),TimeUnit.SECONDS);

                //分别写缓存，让缓存保持长期有效性
                tokenExpriesOpts.set(ticket.getExpiresIn(), ticket.getExpiresIn(),TimeUnit.SECONDS);
                tokenLastRefreshOpts.set(refreshTime, ticket.getExpiresIn(),TimeUnit.SECONDS);
            }
        }

        return baseResponse;
    }
}

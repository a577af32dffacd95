/*
 * Wraps BasicCorpUserApi with Redis caching of five read operations, while every other call passes
 * straight to the base class. Each cached read builds a key from a fixed prefix plus its
 * arguments, writing a null argument as the text null, and returns the stored value when one is
 * present. On a miss it calls the base method. If the response succeeds and carries a non-empty
 * result, it stores that result with the configured cacheExpires TTL in seconds. A cache hit comes
 * back as a new response holding only the success flag and the data. Writes leave cached entries
 * in place, so a read returns the stored value until its TTL ends.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.CorpUserApi;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseWeworkResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.OpenIdWeworkResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkDepartment;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUser;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUserSimple;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.BoundValueOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.util.StringUtils;

public class RedisCachedCorpUserApi extends BasicCorpUserApi implements CorpUserApi {
    /**
     * One key prefix per cached read; the arguments are appended directly after the prefix with no
     * separator.
     */
    public static final String CACHE_KEY_PREFIX_DEPARTMENTLIST = "wework:api:cache:data:departmentlist:";
    public static final String CACHE_KEY_PREFIX_USERSIMPLELIST = "wework:api:cache:data:usersimplelist:";
    public static final String CACHE_KEY_PREFIX_USERLIST = "wework:api:cache:data:userlist:";
    public static final String CACHE_KEY_PREFIX_OPENID2USERID = "wework:api:cache:data:openid2userid:";
    public static final String CACHE_KEY_PREFIX_GETUSER = "wework:api:cache:data:getuser:";

    /**
     * Shared by all cached reads; bound operations are made from it per call.
     */
    private RedisTemplate redisTemplate;

    public RedisCachedCorpUserApi(RedisTemplate redisTemplate, WeworkAppProperties weworkProperties, AccessTokenApi accessTokenApi
            , HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper){
        super(weworkProperties, accessTokenApi, httpHelper, uriTemplateHelper);
        this.redisTemplate = redisTemplate;
    }

    /**
     * This method, userUpdate, userDelete, userBatchDelete, userId2OpenId and userAuthSuccess call
     * the base class directly and never touch the cache.
     */
    @Override
    public BaseWeworkResponse userCreate(WeworkUser weworkUser) throws ApiInvokeException, IOException {
        return super.userCreate(weworkUser);
    }

    /**
     * 企业号获取用户详情-redis缓存
     * @param userid 成员UserID
     * @return
     * @throws ApiInvokeException
     * @throws IOException
     */
    @Override
    public BaseResponse<WeworkUser> userGet(String userid) throws ApiInvokeException, IOException {
        // For userid u100 the key is wework:api:cache:data:getuser:u100; a null userid maps to the
        // key ending in getuser:null.
        String redisKey = CACHE_KEY_PREFIX_GETUSER + (userid==null?"null":userid);
        BoundValueOperations<String, WeworkUser> opts = redisTemplate.boundValueOps(redisKey);

        WeworkUser weworkUser = opts.get();
        BaseResponse<WeworkUser> baseResponse;
        // A stored user with an empty userid counts as a miss and is fetched again.
        if (weworkUser == null || StringUtils.isEmpty(weworkUser.getUserid())){
            baseResponse = super.userGet(userid);
            // Only a successful response is cached; a failed one is returned to the caller as it
            // is.
            if(baseResponse != null && baseResponse.getSuccess()){
                weworkUser = baseResponse.getData();
                opts.set(weworkUser, this.getWeworkProperties().getApi().getCacheExpires(), TimeUnit.SECONDS);
            }
        } else {
            baseResponse = new BaseResponse<>();
            baseResponse.setSuccess(true);
            baseResponse.setData(weworkUser);
        }
        return baseResponse;
    }

    @Override
    public BaseWeworkResponse userUpdate(WeworkUser user) throws ApiInvokeException, IOException {
        return super.userUpdate(user);
    }

    @Override
    public BaseWeworkResponse userDelete(String userid) throws ApiInvokeException, IOException {
        return super.userDelete(userid);
    }

    @Override
    public BaseWeworkResponse userBatchDelete(List<String> useridList) throws ApiInvokeException, IOException {
        return super.userBatchDelete(useridList);
    }

    @Override
    public BaseResponse<List<WeworkUserSimple>> userSimpleList(String departmentId, Boolean fetchChild) throws ApiInvokeException, IOException {
        BaseResponse<List<WeworkUserSimple>> baseResponse = null;
        // departmentId 1 with fetchChild true gives a key ending in usersimplelist:1true, and with
        // false one ending in 1false, so the two are cached apart.
        String redisKey = CACHE_KEY_PREFIX_USERSIMPLELIST + (departmentId==null?"null":departmentId) + (fetchChild==null?"null":fetchChild);
        BoundValueOperations<String, List<WeworkUserSimple>> opts = redisTemplate.boundValueOps(redisKey);

        List<WeworkUserSimple> users = opts.get();
        if(users == null) {
            baseResponse = super.userSimpleList(departmentId, fetchChild);
            if(baseResponse != null && baseResponse.isSuccess()) {
                users = baseResponse.getData();
                // Empty lists are never stored, so a department with no users reaches the base
                // class on every call.
                if(users != null && users.size() > 0) {
                    opts.set(users, this.getWeworkProperties().getApi().getCacheExpires(), TimeUnit.SECONDS);
                }
            }
        } else {
            baseResponse = new BaseResponse<>();
            baseResponse.setSuccess(true);
            baseResponse.setData(users);
        }

        return baseResponse;
    }

    @Override
    public BaseResponse<List<WeworkUser>> userList(String departmentId, Boolean fetchChild) throws ApiInvokeException, IOException {
        BaseResponse<List<WeworkUser>> baseResponse = null;
        // Same scheme as userSimpleList but under its own prefix, so the simple and full lists for
        // one department never share an entry.
        String redisKey = CACHE_KEY_PREFIX_USERLIST + (departmentId==null?"null":departmentId) + (fetchChild==null?"null":fetchChild);
        BoundValueOperations<String, List<WeworkUser>> opts = redisTemplate.boundValueOps(redisKey);

        List<WeworkUser> users = opts.get();
        if(users == null) {
            baseResponse = super.userList(departmentId, fetchChild);
            if(baseResponse != null && baseResponse.isSuccess()) {
                users = baseResponse.getData();
                if(users != null && users.size() > 0) {
                    opts.set(users, this.getWeworkProperties().getApi().getCacheExpires(), TimeUnit.SECONDS);
                }
            }
        } else {
            baseResponse = new BaseResponse<>();
            baseResponse.setSuccess(true);
            baseResponse.setData(users);
        }

        return baseResponse;
    }

    @Override
    public OpenIdWeworkResponse userId2OpenId(String userid) throws ApiInvokeException, IOException {
        return super.userId2OpenId(userid);
    }

    @Override
    public BaseResponse<String> openId2UserId(String openId) throws ApiInvokeException, IOException {
        // This object is used only on a cache hit; on a miss it is replaced by the base class
        // result.
        BaseResponse<String> baseResponse = new BaseResponse<>();

        String redisKey = CACHE_KEY_PREFIX_OPENID2USERID + (openId==null?"null":openId);
        BoundValueOperations<String, String> opts = redisTemplate.boundValueOps(redisKey);
        String userId = opts.get();
        // A missing or empty stored user id triggers a lookup. An empty result is not stored
        // either, so an open id with no mapping is looked up on every call.
        if(StringUtils.isEmpty(userId)) {
            baseResponse = super.openId2UserId(openId);
            if(baseResponse != null && baseResponse.isSuccess()) {
                userId = baseResponse.getData();
                if(!StringUtils.isEmpty(userId)) {
                    opts.set(userId, this.getWeworkProperties().getApi().getCacheExpires(), TimeUnit.SECONDS);
                }
            }
        } else {
            baseResponse.setSuccess(true);
            baseResponse.setData(userId);
        }

        return baseResponse;
    }

    @Override
    public BaseWeworkResponse userAuthSuccess(String userid) throws ApiInvokeException, IOException {
        return super.userAuthSuccess(userid);
    }

    /**
     * 获取部门列表-redis缓存
     *
     * @param id 部门ID
     */
    @Override
    public BaseResponse<List<WeworkDepartment>> listDepartments(String id) throws ApiInvokeException, IOException {

        // Filled in only on a hit; on a miss the variable takes whatever the base class returns.
        BaseResponse<List<WeworkDepartment>> baseResponse = new BaseResponse<>();

        // Id 2 gives the key wework:api:cache:data:departmentlist:2; a null id maps to the key
        // ending in departmentlist:null.
        String redisKey = CACHE_KEY_PREFIX_DEPARTMENTLIST + (id==null?"null":id);
        BoundValueOperations<String, List<WeworkDepartment>> opts = redisTemplate.boundValueOps(redisKey);
        List<WeworkDepartment> departments = opts.get();
        if(departments == null) {
            baseResponse = super.listDepartments(id);
            if(baseResponse != null && baseResponse.isSuccess()) {
                departments = baseResponse.getData();
                // An empty department list is not cached and is fetched again on the next call.
                if(departments != null && departments.size() > 0) {
                    opts.set(departments, this.getWeworkProperties().getApi().getCacheExpires(), TimeUnit.SECONDS);
                }
            }
        } else {
            baseResponse.setSuccess(true);
            baseResponse.setData(departments);
        }

        return baseResponse;
    }

    public RedisTemplate getRedisTemplate() {
        return redisTemplate;
    }

    /**
     * Takes effect on the next call, since bound operations are not kept between calls.
     */
    public void setRedisTemplate(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }
}

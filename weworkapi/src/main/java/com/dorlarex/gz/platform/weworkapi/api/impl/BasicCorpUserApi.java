/*
 * Calls the remote Wework user and department endpoints. Every method first asks AccessTokenApi
 * for a token, renders the configured path template with ACCESS_TOKEN and call-specific
 * placeholders, prefixes the base URL and sends the request through HttpHelper. Calls that only
 * need errcode/errmsg and a few fields go through the shared invoke helper, which hands back the
 * parsed reply object itself. User lookup, both user listings, openid conversion and department
 * listing build a BaseResponse themselves, setting success only when errcode equals the SUCCESS
 * constant. Three failures are kept apart: a failed token lookup passes its own errcode/errmsg
 * through, an empty HTTP result yields "9999", and a non-success reply passes the remote
 * errcode/errmsg through.
 */
package com.dorlarex.gz.platform.weworkapi.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.CorpUserApi;
import com.dorlarex.gz.platform.weworkapi.common.Constant;
import com.dorlarex.gz.platform.weworkapi.config.WeworkAppProperties;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;
import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseWeworkResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.OpenIdWeworkResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.UserIdWeworkResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.WeworkUserResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkAccessToken;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkDepartment;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUser;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUserSimple;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.BeanUtils;

/**
 * @program: wework-api.
 * @description: 基本的用户操作API.
 */
public class BasicCorpUserApi implements CorpUserApi {
    /**
     * Supplies the base URL and every endpoint path template through getApi(), and is also passed
     * whole to accessTokenApi.get for each call.
     */
    private WeworkAppProperties weworkProperties;
    private AccessTokenApi accessTokenApi;
    private HttpHelper httpHelper;
    private UriTemplateHelper uriTemplateHelper;

    /**
     * Being private, it leaves the four-argument constructor as the only way to build an instance
     * from outside, so all four dependencies start out set.
     */
    private BasicCorpUserApi(){}

    public BasicCorpUserApi(WeworkAppProperties weworkProperties, AccessTokenApi accessTokenApi,
                            HttpHelper httpHelper, UriTemplateHelper uriTemplateHelper) {
        this.weworkProperties = weworkProperties;
        this.accessTokenApi = accessTokenApi;
        this.httpHelper = httpHelper;
        this.uriTemplateHelper = uriTemplateHelper;
    }

    @Override
    public BaseWeworkResponse userCreate(WeworkUser weworkUser) throws ApiInvokeException, IOException {
        // Passing a null userid renders USERID as an empty string, and the non-null user object as
        // postData makes invoke send a POST with the user as the JSON body.
        return invoke(weworkProperties.getApi().getUserCreateApiPath(), null, weworkUser, new BaseWeworkResponse());
    }

    /**
     * Parses the reply straight into WeworkUserResponse and then copies it into a plain
     * WeworkUser, so callers never see the wire type.
     */
    @Override
    public BaseResponse<WeworkUser> userGet(String userid) throws ApiInvokeException, IOException {
        BaseResponse<WeworkUser> baseResponse = new BaseResponse<>();

        // The token is fetched before anything else; if it fails, no HTTP request is made and the
        // token's errcode/errmsg become the result.
        BaseResponse<WeworkAccessToken> tokenResponse = accessTokenApi.get(weworkProperties);

        if(tokenResponse.isSuccess()){
            WeworkAccessToken accessToken = tokenResponse.getData();

            //进行API调用
            Map<String, String> params = new HashMap<>(2);
            params.put("ACCESS_TOKEN", accessToken.getAccessToken());
            params.put("USERID", userid);
            String uri = uriTemplateHelper.render(weworkProperties.getApi().getUsergetApiPath(), params);
            Optional<WeworkUserResponse> result =
                    httpHelper.getJSON(weworkProperties.getApi().getBaseUrl()+uri, null, WeworkUserResponse.class);

            if(result.isPresent()){
                String errorCode = result.get().getErrcode();
                // The constant is on the left of equals, so a reply with a null errcode lands in
                // the failure branch instead of throwing.
                if(Constant.WeworkApiErrors.SUCCESS.getValue().equals(errorCode)){
                    //成功
                    baseResponse.setSuccess(true);
                    baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());
                    WeworkUser weworkUser = new WeworkUser();
                    // Spring copies each property whose name and type match between the two beans;
                    // WeworkUser properties with no counterpart in the reply keep their defaults.
                    BeanUtils.copyProperties(result.get(), weworkUser);
                    baseResponse.setData(weworkUser);
                }else{
                    //失败
                    baseResponse.setSuccess(false);
                    baseResponse.setErrcode(result.get().getErrcode());
                    baseResponse.setErrmsg(result.get().getErrmsg());
                }
            }else{
                //失败
                baseResponse.setSuccess(false);
                // Reached when HttpHelper returns an empty Optional, i.e. no parsed body came
                // back.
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

    @Override
    public BaseWeworkResponse userUpdate(WeworkUser user) throws ApiInvokeException, IOException {
        return invoke(weworkProperties.getApi().getUserUpdateApiPath(), null, user, new BaseWeworkResponse());
    }

    @Override
    public BaseWeworkResponse userDelete(String userid) throws ApiInvokeException, IOException {
        // userid fills the USERID placeholder and postData is null, so invoke issues a GET; no
        // body is sent.
        return invoke(weworkProperties.getApi().getUserDeleteApiPath(), userid, null, new BaseWeworkResponse());
    }

    @Override
    public BaseWeworkResponse userBatchDelete(List<String> useridList) throws ApiInvokeException, IOException {
        // Posts the body {"useridlist": [...]}; the list is sent as given, so an empty list still
        // produces a request.
        return invoke(weworkProperties.getApi().getUserBatchDeleteApiPath(), null, Collections.singletonMap("useridlist", useridList), new BaseWeworkResponse());
    }

    /**
     * Unlike userGet, the reply is fetched as a raw string and parsed with fastjson, because the
     * user array under "userlist" has to be mapped element by element.
     */
    @Override
    public BaseResponse<List<WeworkUserSimple>> userSimpleList(String departmentId, Boolean fetchChild) throws ApiInvokeException, IOException {
        BaseResponse<List<WeworkUserSimple>> baseResponse = new BaseResponse<>();

        BaseResponse<WeworkAccessToken> tokenResponse = accessTokenApi.get(weworkProperties);

        if(tokenResponse.isSuccess()){
            WeworkAccessToken accessToken = tokenResponse.getData();

            //进行API调用
            Map<String, String> params = new HashMap<>(2);
            params.put("ACCESS_TOKEN", accessToken.getAccessToken());
            // A null department id becomes an empty string so the placeholder always receives a
            // value when the template is rendered.
            params.put("DEPARTMENT_ID", departmentId==null?"":departmentId);
            // Three-way mapping for the optional flag: null gives "", true gives "1", false gives
            // "0".
            params.put("FETCH_CHILD", fetchChild==null?"": fetchChild?"1":"0");
            String uri = uriTemplateHelper.render(weworkProperties.getApi().getUserSimplelistApiPath(), params);
            Optional<String> result = httpHelper.get(weworkProperties.getApi().getBaseUrl()+uri);

            if(result.isPresent()){
                //解析结果
                JSONObject jsonObject = JSON.parseObject(result.get());
                // getString turns a numeric errcode into its text, so the comparison with the
                // string constant works whether the reply sends a number or a string.
                if(Constant.WeworkApiErrors.SUCCESS.getValue().equals(jsonObject.getString("errcode"))){
                    //成功
                    baseResponse.setSuccess(true);
                    baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());
                    // Each element of the "userlist" array is converted into a WeworkUserSimple;
                    // userList below does the same with full WeworkUser objects.
                    List<WeworkUserSimple> users = jsonObject.getJSONArray("userlist").toJavaList(WeworkUserSimple.class);
                    baseResponse.setData(users);
                }else{
                    //失败
                    baseResponse.setSuccess(false);
                    baseResponse.setErrcode(jsonObject.getString("errcode"));
                    baseResponse.setErrmsg(jsonObject.getString("errmsg"));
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

    /**
     * Same flow and parameter mapping as userSimpleList; only the path template and the element
     * type of the returned list differ.
     */
    @Override
    public BaseResponse<List<WeworkUser>> userList(String departmentId, Boolean fetchChild) throws ApiInvokeException, IOException {
        BaseResponse<List<WeworkUser>> baseResponse = new BaseResponse<>();

        BaseResponse<WeworkAccessToken> tokenResponse = accessTokenApi.get(weworkProperties);

        if(tokenResponse.isSuccess()){
            WeworkAccessToken accessToken = tokenResponse.getData();

            //进行API调用
            Map<String, String> params = new HashMap<>(2);
            params.put("ACCESS_TOKEN", accessToken.getAccessToken());
            params.put("DEPARTMENT_ID", departmentId==null?"":departmentId);
            params.put("FETCH_CHILD", fetchChild==null?"": fetchChild?"1":"0");
            String uri = uriTemplateHelper.render(weworkProperties.getApi().getUserListApiPath(), params);
            Optional<String> result = httpHelper.get(weworkProperties.getApi().getBaseUrl()+uri);

            if(result.isPresent()){
                //解析结果
                JSONObject jsonObject = JSON.parseObject(result.get());
                if(Constant.WeworkApiErrors.SUCCESS.getValue().equals(jsonObject.getString("errcode"))){
                    //成功
                    baseResponse.setSuccess(true);
                    baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());
                    List<WeworkUser> users = jsonObject.getJSONArray("userlist").toJavaList(WeworkUser.class);
                    baseResponse.setData(users);
                }else{
                    //失败
                    baseResponse.setSuccess(false);
                    baseResponse.setErrcode(jsonObject.getString("errcode"));
                    baseResponse.setErrmsg(jsonObject.getString("errmsg"));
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

    @Override
    public OpenIdWeworkResponse userId2OpenId(String userid) throws ApiInvokeException, IOException {
        // Posts {"userid": userid}; because invoke takes the reply class from the instance passed
        // in, the reply is parsed as OpenIdWeworkResponse.
        return invoke(weworkProperties.getApi().getUserId2openIdApiPath(), null, Collections.singletonMap("userid", userid), new OpenIdWeworkResponse());
    }

    /**
     * Written out in full rather than through invoke so the caller gets a BaseResponse holding
     * just the userid string instead of the raw reply object.
     */
    @Override
    public BaseResponse<String> openId2UserId(String openId) throws ApiInvokeException, IOException {
        BaseResponse<String> baseResponse = new BaseResponse<>();

        BaseResponse<WeworkAccessToken> tokenResponse = accessTokenApi.get(weworkProperties);

        if(tokenResponse.isSuccess()){
            WeworkAccessToken accessToken = tokenResponse.getData();

            //进行API调用
            Map<String, String> params = new HashMap<>(2);
            params.put("ACCESS_TOKEN", accessToken.getAccessToken());
            // Only ACCESS_TOKEN is filled here; the openid travels in the POST body, not in the
            // URL.
            String uri = uriTemplateHelper.render(weworkProperties.getApi().getOpenId2userIdApiPath(), params);

            Map<String,String> postData = new HashMap<>();
            postData.put("openid", openId);

            Optional<UserIdWeworkResponse> result =
                    httpHelper.postJSON(weworkProperties.getApi().getBaseUrl()+uri, postData, UserIdWeworkResponse.class);

            if(result.isPresent()){
                String errorCode = result.get().getErrcode();
                if(Constant.WeworkApiErrors.SUCCESS.getValue().equals(errorCode)){
                    //成功
                    baseResponse.setSuccess(true);
                    baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());

                    // On success the userid from the reply becomes the payload; the rest of the
                    // reply is dropped.
                    String userId = result.get().getUserId();
                    baseResponse.setData(userId);

                }else{
                    //失败
                    baseResponse.setSuccess(false);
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

    @Override
    public BaseWeworkResponse userAuthSuccess(String userid) throws ApiInvokeException, IOException {
        // Same shape as userDelete: userid goes into the USERID placeholder and a GET is issued
        // with no body.
        return invoke(weworkProperties.getApi().getUserAuthSuccessApiPath(), userid, null, new BaseWeworkResponse());
    }

    /**
     * 调用只返回errcode/errmsg(及少量字段)的接口：postData为null时GET，否则POST JSON。
     * 取token失败时带回token的错误码，返回为空时为"9999"。
     */
    @SuppressWarnings("unchecked")
    private <T extends BaseWeworkResponse> T invoke(String apiPath, String userid, Object postData, T resp) throws ApiInvokeException, IOException {
        BaseResponse<WeworkAccessToken> tokenResponse = accessTokenApi.get(weworkProperties);
        // On token failure the caller-supplied fresh response object comes back holding only the
        // token's errcode/errmsg.
        if(!tokenResponse.isSuccess()){
            resp.setErrcode(tokenResponse.getErrcode());
            resp.setErrmsg(tokenResponse.getErrmsg());
            return resp;
        }
        Map<String, String> params = new HashMap<>(2);
        params.put("ACCESS_TOKEN", tokenResponse.getData().getAccessToken());
        // A null userid becomes "" so every path template can be rendered with the same two-entry
        // map, whether or not it uses USERID.
        params.put("USERID", userid==null?"":userid);
        String url = weworkProperties.getApi().getBaseUrl() + uriTemplateHelper.render(apiPath, params);
        // The runtime class of resp decides what the reply is parsed into, e.g. passing new
        // OpenIdWeworkResponse() yields an OpenIdWeworkResponse; this unchecked cast is what the
        // warning suppression covers.
        Class<T> respClass = (Class<T>) resp.getClass();
        Optional<T> result = postData == null ? httpHelper.getJSON(url, null, respClass) : httpHelper.postJSON(url, postData, respClass);
        if(result.isPresent()){
            // The parsed reply is returned as is, whatever its errcode, and the passed-in resp is
            // discarded, so callers must inspect errcode themselves.
            return result.get();
        }
        resp.setErrcode("9999");
        resp.setErrmsg("第三方接口返回为空！");
        return resp;
    }

    /**
     * Follows the same raw-string-and-fastjson flow as the user listings, with ID as the only
     * extra placeholder.
     */
    @Override
    public BaseResponse<List<WeworkDepartment>> listDepartments(String id) throws ApiInvokeException, IOException {
        BaseResponse<List<WeworkDepartment>> baseResponse = new BaseResponse<>();

        BaseResponse<WeworkAccessToken> tokenResponse = accessTokenApi.get(weworkProperties);

        if(tokenResponse.isSuccess()){
            WeworkAccessToken accessToken = tokenResponse.getData();

            //进行API调用
            Map<String, String> params = new HashMap<>(2);
            params.put("ACCESS_TOKEN", accessToken.getAccessToken());
            // A null id becomes "" so the ID placeholder is always filled.
            params.put("ID", id==null?"": id);
            String uri = uriTemplateHelper.render(weworkProperties.getApi().getDepartmentListApiPath(), params);
            Optional<String> result = httpHelper.get(weworkProperties.getApi().getBaseUrl()+uri);

            if(result.isPresent()){
                //解析结果
                JSONObject jsonObject = JSON.parseObject(result.get());
                if(Constant.WeworkApiErrors.SUCCESS.getValue().equals(jsonObject.getString("errcode"))){
                    //成功
                    baseResponse.setSuccess(true);
                    baseResponse.setErrcode(Constant.WeworkApiErrors.SUCCESS.getValue());
                    // Departments are read from the "department" array of the reply.
                    List<WeworkDepartment> departments = jsonObject.getJSONArray("department").toJavaList(WeworkDepartment.class);
                    baseResponse.setData(departments);
                }else{
                    //失败
                    baseResponse.setSuccess(false);
                    baseResponse.setErrcode(jsonObject.getString("errcode"));
                    baseResponse.setErrmsg(jsonObject.getString("errmsg"));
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
     * Each setter replaces the dependency that every later call will use; nothing else has to be
     * reset.
     */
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

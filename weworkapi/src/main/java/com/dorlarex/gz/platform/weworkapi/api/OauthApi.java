package com.dorlarex.gz.platform.weworkapi.api;

import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.UserInfo;

import java.io.IOException;

/**
 * OAuth接口
 */
public interface OauthApi {
    /**
     * 获取用户信息
     *
     * @param code 此code由授权回调传入
     * @return
     * @throws ApiInvokeException
     */
    BaseResponse<UserInfo> getuserinfo(String code) throws ApiInvokeException, IOException;
}

package com.dorlarex.gz.platform.weworkapi.api;

import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseWeworkResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.OpenIdWeworkResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkDepartment;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUser;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUserSimple;

import java.io.IOException;
import java.util.List;

/**
 * @Description 本类是定义微信API接口：用户相关接口
 **/
public interface CorpUserApi {

    /**
     * Key of the department array in user API JSON responses.
     */
    String JSON_PROP_NAME_DEPARTMENT = "department";
    /**
     * Key of the user list array in department member responses.
     */
    String JSON_PROP_NAME_USERLIST = "userlist";
    /**
     * Key of the openid value in userid-to-openid conversion responses.
     */
    String JSON_PROP_NAME_OPENID = "openid";
    /**
     * Key of the userid value in openid-to-userid conversion responses.
     */
    String JSON_PROP_NAME_USERID = "userid";

    /**
     * 创建成员
     *
     * @param weworkUser 成员对象，userId和name为必填
     * @return
     */
    BaseWeworkResponse userCreate(WeworkUser weworkUser) throws ApiInvokeException, IOException;

    /**
     * 根据userId查找成员
     *
     * @param weworkUserId
     * @return
     */
    BaseResponse<WeworkUser> userGet(String weworkUserId) throws ApiInvokeException, IOException;

    /**
     * 更新成员
     *
     * @param weworkUser 成员对象，以userId字段作为定位的key
     * @return
     */
    BaseWeworkResponse userUpdate(WeworkUser weworkUser) throws ApiInvokeException, IOException;

    /**
     * 删除企业号成员
     *
     * @param weworkUserId
     * @return
     */
    BaseWeworkResponse userDelete(String weworkUserId) throws ApiInvokeException, IOException;

    /**
     * 批量删除企业号成员
     *
     * @param weworkUserIds
     * @return
     */
    BaseWeworkResponse userBatchDelete(List<String> weworkUserIds) throws ApiInvokeException, IOException;

    /**
     * 获取部门成员
     *
     * @param departmentId 部门ID
     * @param fetchChild   是否递归获取子部门下面的成员
     * @return
     */
    BaseResponse<List<WeworkUserSimple>> userSimpleList(String departmentId, Boolean fetchChild) throws ApiInvokeException, IOException;

    /**
     * 获取部门成员(详情)
     *
     * @param departmentId 部门ID
     * @param fetchChild   是否递归获取子部门下面的成员
     * @return
     */
    BaseResponse<List<WeworkUser>> userList(String departmentId, Boolean fetchChild) throws ApiInvokeException, IOException;

    /**
     * 根据用户UserID转换为该用户在微信公众号的OpenID
     *
     * @param weworkUserId 企业号内的成员id
     * @return
     */
    OpenIdWeworkResponse userId2OpenId(String weworkUserId) throws ApiInvokeException, IOException;

    /**
     * 根据用戶在微信公众号的OpenID转换为用户UserID
     *
     * @param openId
     * @return
     */
    BaseResponse<String> openId2UserId(String openId) throws ApiInvokeException, IOException;

    /**
     * 二次验证
     *
     * @param weworkUserId 成员UserID
     * @return
     */
    BaseWeworkResponse userAuthSuccess(String weworkUserId) throws ApiInvokeException, IOException;

    /**
     * 获取部门列表
     *
     * @param departmentId
     * @return
     */
    BaseResponse<List<WeworkDepartment>> listDepartments(String departmentId) throws ApiInvokeException, IOException;

}

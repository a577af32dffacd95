/*
 * Holds one user record with its login name, codes, contact details, login-attempt tracking,
 * password and salt, status flags, and attached companies, roles and saler info. Lombok generates
 * the getters, chained setters that return this, toString and equality, and the string constants
 * at the end name the plain fields.
 */
package com.brilalix.sfzn.model.core.entity;

import com.brilalix.sfzn.model.admin.entity.Prpdcompany;
import com.brilalix.sfzn.model.common.entity.BaseEntity;
import com.brilalix.sfzn.model.saler.entity.InsureRiskSalerInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.time.LocalDateTime;
import java.util.List;

@ApiModel(value = "CoreUser", description = "用户主表")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = true)
public class CoreUser extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "用户邮箱")
    private String email;

    @ApiModelProperty(value = "最近一次登录IP")
    private String lastLoginIp;

    @ApiModelProperty(value = "最近一次登录时间")
    private LocalDateTime lastLoginTime;

    /**
     * A freshly built user holds null here, not zero, so code that adds to the count must handle
     * null first.
     */
    @ApiModelProperty(value = "登录错误计数")
    private Integer loginErrorCount;

    @ApiModelProperty(value = "最后一次登录失败原因")
    private String loginErrorDesc;

    @ApiModelProperty(value = "权限代码，自定义")
    private String password;

    @ApiModelProperty(value = "用户手机号码")
    private String phone;

    @ApiModelProperty(value = "密码加密盐")
    private String salt;

    /**
     * The state codes are kept as strings, so a check for auto-disabled users compares against
     * "2", while validFlag below is an Integer compared against 1.
     */
    @ApiModelProperty(value = "状态 1--启用 0--禁用 2--密码错误自动停用 9--注销")
    private String state;

    @ApiModelProperty(value = "登录用户名（工号、HR代码等）")
    private String username;

    @ApiModelProperty(value = "HR代码")
    private String hrCode;

    @ApiModelProperty(value = "用户工号")
    private String userCode;

    @ApiModelProperty(value = "有效标志，1有效，0无效")
    private Integer validFlag;

    @ApiModelProperty(value = "用户真实姓名")
    private String realname;

    @ApiModelProperty(value = "微信用户ID")
    private String wxUserId;

    @ApiModelProperty(value = "身份证号")
    private String idNumber;

    /**
     * No name constant exists for this field or for any field below it down to
     * insureRiskSalerInfo.
     */
    private String roles;

    private String comshortname;

    private String salesmanName;

    private List<Prpdcompany> prpdcompanyList;

    private List<CoreRole> coreRoleList;

    private InsureRiskSalerInfo insureRiskSalerInfo;

    /**
     * Each constant is a field name in upper snake case.
     */
    public static final String EMAIL = "EMAIL";
    public static final String LAST_LOGIN_IP = "LAST_LOGIN_IP";
    public static final String LAST_LOGIN_TIME = "LAST_LOGIN_TIME";
    public static final String LOGIN_ERROR_COUNT = "LOGIN_ERROR_COUNT";
    public static final String LOGIN_ERROR_DESC = "LOGIN_ERROR_DESC";
    public static final String PASSWORD = "PASSWORD";
    public static final String PHONE = "PHONE";
    public static final String SALT = "SALT";
    public static final String STATE = "STATE";
    public static final String USERNAME = "USERNAME";
    public static final String HR_CODE = "HR_CODE";
    public static final String USER_CODE = "USER_CODE";
    public static final String VALID_FLAG = "VALID_FLAG";
    public static final String REALNAME = "REALNAME";
    public static final String WX_USER_ID = "WX_USER_ID";
}

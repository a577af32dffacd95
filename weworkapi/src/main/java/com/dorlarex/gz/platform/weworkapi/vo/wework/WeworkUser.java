/*
 * Member record sent on create and update and read back on get. Department ids are Integer here
 * but String in WeworkDepartment, so matching the two needs a conversion.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 成员详情，字段名同企业微信成员接口的JSON
 */
@Data
public class WeworkUser implements Serializable {

    private String userid;

    private String name;

    /** 所属部门id */
    private List<Integer> department;

    private String mobile;

    private String email;

    /** 见 Constant.Gender */
    private String gender;

    /** 见 Constant.WeworkUserStatus */
    private Integer status;

    private WeworkExtattr extattr;

    @JSONField(name = "external_profile")
    private ExternalProfile externalProfile;
}

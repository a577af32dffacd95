/*
 * Lombok-generated accessors carry the filter fields for a policy search. Both flags start as true
 * and the visible-salesman list starts empty, so none of them is null unless a setter makes it so.
 */
package com.dorlarex.gz.admin.vo.policy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class PolicyQuery implements Serializable {
    private Boolean isOuter = true;
    private Boolean isShort = true;
    private String recommendId;
    private String idNumber;
    private Date policyTimeStart;
    private Date policyTimeEnd;
    /**车牌号*/
    private String licenseNo;
   /**被保人*/
    private String name;
    //当前登录人对应可见业务员
    private List<String> tsUserCode = new ArrayList<>();
    /** 登陆人员所属机构 */
    private String comCode;
    private String groupName;
}

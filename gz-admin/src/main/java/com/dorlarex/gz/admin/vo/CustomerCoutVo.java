/*
 * Plain Lombok @Data holder for one customer information query record, with eleven string fields.
 */
package com.dorlarex.gz.admin.vo;

import lombok.Data;

/**
 * 客户信息查询记录
 */
@Data
public class CustomerCoutVo {
    private String id;
    private String userCode;
    private String userName;
    private String deptName;
    private String pathName;
    private String licenseNo;
    private String obtainFlag;
    private String identifyNo;
    private String host;
    private String btnType;
    private String advice;
}

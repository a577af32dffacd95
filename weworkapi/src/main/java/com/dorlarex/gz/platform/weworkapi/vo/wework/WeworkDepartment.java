/*
 * Department whose id and parentid are strings, so compare them as strings; member department
 * lists use Integer instead.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import java.io.Serializable;

import lombok.Data;

/**
 * 部门；根部门的id为1
 */
@Data
public class WeworkDepartment implements Serializable {

    private String id;

    private String name;

    private String parentid;
}

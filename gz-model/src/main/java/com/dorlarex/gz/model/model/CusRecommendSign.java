/*
 * Plain result holder with no table or key annotations, filled only by query column aliases. Its
 * dateCreated is its own field, not BaseDomain's.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 签单查询结果（CusRecommendMapper.querySigned / queryCusSigned 的列别名即属性名）
 */
@Data
public class CusRecommendSign implements Serializable {

    private String id;

    private String proposalNo;

    private Date dateCreated;

    private Date policyTime;

    private String riskCode;

    private String signUrl;

    private String premium;

    private String name;

    private String mobile;

    private String productName;
}

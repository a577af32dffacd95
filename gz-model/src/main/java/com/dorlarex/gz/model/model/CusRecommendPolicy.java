/*
 * Plain result holder with no table or key annotations. Beans.map to PolicyVo would copy every
 * field except attrValue, because PolicyVo has no such property.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 出单查询结果（CusRecommendMapper.queryPolicy 的列别名即属性名）
 */
@Data
public class CusRecommendPolicy implements Serializable {

    private String id;

    private String proposalNo;

    private String policyNo;

    private Date policyTime;

    private String premium;

    /**
     * 投保人姓名、手机号
     */
    private String name;

    private String mobile;

    private String productName;

    /**
     * 扩展属性 licenseNo 的值
     */
    private String attrValue;

    private String requestId;

    /**
     * 被保险人姓名
     */
    private String insureName;

    /**
     * 电子保单下载地址
     */
    private String downloadUrl;
}

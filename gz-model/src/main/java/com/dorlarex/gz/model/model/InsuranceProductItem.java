/*
 * Holds one insurance product item row for the sfzn_insurance_product_item table, mapped through
 * tk.mybatis, with Lombok supplying the accessors. Most values are kept as strings, including the
 * amount, premium, day count and copy limits. Only sort and the two date offsets are integers: the
 * start-date offset is added to the current time, and the end-date offset is added to the start
 * date.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * Fields map to upper-case underscore columns, so productCode reads the PRODUCT_CODE column.
 */
@NameStyle(value = Style.camelhumpAndUppercase)
@Table(name = "sfzn_insurance_product_item")
@Data
public class InsuranceProductItem extends BaseDomain implements Serializable {

    /**
     * Before each insert the key is filled by running SELECT UUID(), so the object already holds
     * its id when the row is written.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    /**
     * 险种代码
     */
    private String productCode;

    /**
     * 险别名称
     */
    private String productName;

    /**
     * 保险金额
     */
    private String insuranceAmount;

    /**
     * 保险费
     */
    private String insurancePremium;

    /**
     * 保险天数
     */
    private String insuranceDay;

    /**
     * 保险责任
     */
    private String insuranceRisk;

    /**
     * 保险责任代码
     */
    private String riskCode;


    /**
     * 限最高投保份数
     */
    private String mostNumber;

    /**
     * 限最低投保份数
     */
    private String minimumNumber;

    /**
     * 是否需要填写身份证
     */
    private String socialInsurance;

    /**
     * 限制投保人年龄
     */
    private String ageKey;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 配置推荐位id
     */
    private String recommendId;

    /**
     * 扩展字段
     * <p>
     * 格式为：[]
     * [{"userDefined1":"自定义属性1(拟实现css的class)","userDefined2":"自定义属性2","userDefined3":"自定义属性4"}]
     */
    private String extArrt;

    /**
     * 险种名称
     */
    private String riskName;

    /**
     * 是否续保 true是 false否
     */
    private String renewalFlag;

    /**
     * 结束时间限制	在起保时间基础上加该时间
     */
    private Integer enddateLimits;

    /**
     * 起保时间限制	在当前时间基础上加该时间
     */
    private Integer earlierdateLimits;

    /**
     * 公司代码
     */
    private String comCode;


    /**
     * 投保须知
     */
    private String insuranceInstruction;

    /**
     * 渠道标识
     */
    private String postUrl;

}

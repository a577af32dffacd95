/*
 * Describes one product configuration row for an insurance product: its code and name, sum insured
 * and premium, term in days, risk, allowed purchase quantities, renewal rules, branch code and
 * display content. Lombok generates the accessors, with setters returning the object so calls can
 * be chained, and equals and hashCode also compare the fields of BaseDomain. The string constants
 * give each property's column name in upper case with underscores, for building queries by column
 * name.
 */
package com.brilalix.sfzn.model.waf.entity;

import com.dorlarex.gz.model.model.BaseDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* <p>
    * 产品配置表
    * </p>
*/
@Data
@ApiModel(value="SfznInsuranceProductItem对象",description="产品配置表")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class SfznInsuranceProductItem extends BaseDomain{

    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "产品代码")
    private String productCode;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    /**
     * Sum insured and premium are held as strings, so they must be parsed before any numeric
     * comparison or arithmetic.
     */
    @ApiModelProperty(value = "保额")
    private String insuranceAmount;

    @ApiModelProperty(value = "保费")
    private String insurancePremium;

    @ApiModelProperty(value = "保期天数")
    private Integer insuranceDay;

    @ApiModelProperty(value = "险种")
    private String insuranceRisk;

    @ApiModelProperty(value = "险种代码")
    private String riskCode;

    /**
     * Upper and lower bounds on the number of copies a buyer may take; as Integer objects either
     * can be null, which callers must handle before comparing.
     */
    @ApiModelProperty(value = "最多份数")
    private Integer mostNumber;

    @ApiModelProperty(value = "最少份数")
    private Integer minimumNumber;

    /**
     * Social insurance flag: 0 means the buyer has none, 1 means they have it.
     */
    @ApiModelProperty(value = "有无社保 0=无 1=有")
    private Integer socialInsurance;

    @ApiModelProperty(value = "年龄区间")
    private Integer ageKey;

    @ApiModelProperty(value = "排序值")
    private Integer sort;

    @ApiModelProperty(value = "推荐主表ID")
    private String recommendId;

    @ApiModelProperty(value = "拓展字段")
    private String extArrt;

    @ApiModelProperty(value = "险种名称")
    private String riskName;

    /**
     * A string code: 0 allows both new and renewal policies, 1 allows renewal only, 2 allows new
     * policies only.
     */
    @ApiModelProperty(value = "续保标志：0-新保续保都可用，1-仅续保可用，2-仅新保可用")
    private String renewalFlag;

    /**
     * Zero forbids any lapse in cover; a value such as 30 allows the policy to have lapsed for up
     * to 30 days.
     */
    @ApiModelProperty(value = "脱保天数，为0则不允许脱保，不为0时为允许脱保多少天")
    private Integer enddateLimits;

    /**
     * Number of days before expiry during which early renewal is allowed.
     */
    @ApiModelProperty(value = "提前续保天数")
    private Integer earlierdateLimits;

    @ApiModelProperty(value = "机构代码")
    private String comCode;

    @ApiModelProperty(value = "投保须知")
    private String insuranceInstruction;

    @ApiModelProperty(value = "海报图片地址")
    private String postUrl;


    /**
     * Each constant is the matching property name in upper case with its words split by
     * underscores, e.g. productCode becomes PRODUCT_CODE.
     */
    public static final String IS_DELETE = "IS_DELETE";

    public static final String PRODUCT_CODE = "PRODUCT_CODE";

    public static final String PRODUCT_NAME = "PRODUCT_NAME";

    public static final String INSURANCE_AMOUNT = "INSURANCE_AMOUNT";

    public static final String INSURANCE_PREMIUM = "INSURANCE_PREMIUM";

    public static final String INSURANCE_DAY = "INSURANCE_DAY";

    public static final String INSURANCE_RISK = "INSURANCE_RISK";

    public static final String RISK_CODE = "RISK_CODE";

    public static final String MOST_NUMBER = "MOST_NUMBER";

    public static final String MINIMUM_NUMBER = "MINIMUM_NUMBER";

    public static final String SOCIAL_INSURANCE = "SOCIAL_INSURANCE";

    public static final String AGE_KEY = "AGE_KEY";

    public static final String SORT = "SORT";

    public static final String RECOMMEND_ID = "RECOMMEND_ID";

    public static final String EXT_ARRT = "EXT_ARRT";

    public static final String RISK_NAME = "RISK_NAME";

    public static final String RENEWAL_FLAG = "RENEWAL_FLAG";

    public static final String ENDDATE_LIMITS = "ENDDATE_LIMITS";

    public static final String EARLIERDATE_LIMITS = "EARLIERDATE_LIMITS";

    public static final String COM_CODE = "COM_CODE";

    public static final String INSURANCE_INSTRUCTION = "INSURANCE_INSTRUCTION";

    public static final String POST_URL = "POST_URL";

}

/*
 * Describes one row of the school–product link table for a persistence mapper. The mapped
 * properties hold the school ID, owning user and organisation codes, display plan, insured amount,
 * policy end date and remark, while most audit fields are marked transient. Lombok generates the
 * accessors, and its chained setters return the instance so several values can be set in one
 * expression.
 */
package com.dorlarex.gz.model.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Date;

import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * SfznSchoolProduct对象
 * </p>
 * @description 学校产品关联表
 */
@Table(name = "`sfzn_school_product`")
@ApiModel(value="SfznSchoolProduct对象", description="学校产品关联表")
@Data
@Accessors(chain = true)
public class SfznSchoolProduct {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    @Transient
    private String id;

    @ApiModelProperty(value = "创建时间")
    @Transient
    private LocalDateTime dateCreated ;

    @ApiModelProperty(value = "删除时间")
    @Transient
    private LocalDateTime deleteDate ;

    /**
     * Not transient and starts at 0, so a newly built object is stored as not deleted unless the
     * caller sets 1.
     */
    @ApiModelProperty(value = "逻辑删除标志，1为已删除，0为未删除")
    private Integer deleteFlag = 0;

    @ApiModelProperty(value = "最后更新时间")
    @Transient
    private LocalDateTime lastUpdated ;

    @ApiModelProperty(value = "数据版本号，用于乐观锁，insert后为1，update后自增")
    @Transient
    private Integer version;

    @ApiModelProperty(value = "关联学校ID")
    private String schoolId;

    @ApiModelProperty(value = "归属人员代码")
    private String userCode;

    @ApiModelProperty(value = "归属机构代码")
    private String comCode;

    @ApiModelProperty(value = "展示方案代码")
    private String planCode;

    @ApiModelProperty(value = "展示方案名称")
    private String planName;

    @ApiModelProperty(value = "保险金额")
    private BigDecimal insuranceAmount;

    @ApiModelProperty(value = "保单终保日期")
    private Date policyEndDate;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Column names in the upper-underscore form of the matching property, e.g. schoolId gives
     * SCHOOL_ID, the same text nameStyleFormat produces under camelhumpAndUppercase.
     */
    public static final String SCHOOL_ID = "SCHOOL_ID";

    public static final String USER_CODE = "USER_CODE";

    public static final String COM_CODE = "COM_CODE";

    public static final String PLAN_CODE = "PLAN_CODE";

    public static final String PLAN_NAME = "PLAN_NAME";

    public static final String INSURANCE_AMOUNT = "INSURANCE_AMOUNT";

    public static final String POLICY_END_DATE = "POLICY_END_DATE";

    public static final String REMARK = "REMARK";

}

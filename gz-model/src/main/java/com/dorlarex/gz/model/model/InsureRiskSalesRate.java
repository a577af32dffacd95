/*
 * Entity for a sales-channel rate row in insure_risk_sales_rate, keyed by risk, plan and company
 * codes, with a coefficient and an effective-to-invalid time window. It does not extend
 * BaseDomain; it declares its own audit fields and uses deleteFlag where BaseDomain has isDelete.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * 销售渠道费率（insure_risk_sales_rate）；InsureRiskSalesRateNew 映射同一张表。
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "insure_risk_sales_rate")
@Data
public class InsureRiskSalesRate implements Serializable {

    /**
     * Filled from UUID() before the insert.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private Date dateCreated;

    private Date deleteDate;

    private Integer deleteFlag;

    private Date lastUpdated;

    private Integer version;

    private String riskCode; //产品代码

    private String planCode;

    private String companyCode;   //机构代码

    /**
     * BigDecimal keeps the coefficient exact. Its equals also compares scale, so 1.0 and 1.00
     * differ; use compareTo for numeric equality.
     */
    private BigDecimal salesRate;  //系数

    private Integer renewFlag; //是否续保

    private Integer claimFlag; //是否出过险

    private Date effectiveTime;

    private Date invalidTime;

    private Integer longTimeFlag;

    private Integer validFlag;
}

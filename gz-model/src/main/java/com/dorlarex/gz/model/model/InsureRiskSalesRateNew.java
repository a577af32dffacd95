/*
 * Plain data holder for one rate row: a product code, an organization code, a BigDecimal
 * coefficient, renewal and claim flags, a validity window from effective_Time to invalid_Time, and
 * delete, update and version bookkeeping. The id is filled by a database UUID query that runs
 * before each insert. Every other field is only read and written through its getter and setter,
 * with no checks. The class does not override equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
package com.dorlarex.gz.model.model;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;

import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.code.ORDER;

public class InsureRiskSalesRateNew {

	/**
	 * Being public static final and initialised with a literal, this is a compile-time constant,
	 * so callers compile its value into their own code; changing it means rebuilding those callers
	 * too.
	 */
	public static final String COMCODE_COMMON="00000000";  //通用产品标识

    /**
     * With ORDER.BEFORE, tk.mybatis runs the UUID query ahead of the INSERT and stores the result
     * in id, so the key is already set on this object once the insert returns.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private Date delete_Date;

    private Integer delete_Flag;

    private Date last_Updated;

    /**
     * Boxed Integer, like the flag fields below, so null stays distinct from 0 whenever these
     * values are read or compared.
     */
    private Integer version;

    private String risk_Code; //产品代码

    private String company_Code;   //机构代码

    /**
     * BigDecimal keeps the coefficient exact, but its equals also compares scale, so 1.0 and 1.00
     * are unequal; compareTo returns 0 for them.
     */
    private BigDecimal sales_Rate;  //系数

    private Integer renew_Flag; //是否续保

    private Integer claim_Flag; //是否出过险

    /**
     * Date is mutable, and the getter returns this same reference, so changing the returned Date
     * also changes this row's window start.
     */
    private Date effective_Time;

    private Date invalid_Time;

    private Integer longTime_Flag;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDelete_Date() {
        return delete_Date;
    }

    public void setDelete_Date(Date delete_Date) {
        this.delete_Date = delete_Date;
    }

    public Integer getDelete_Flag() {
        return delete_Flag;
    }

    public void setDelete_Flag(Integer delete_Flag) {
        this.delete_Flag = delete_Flag;
    }

    public Date getLast_Updated() {
        return last_Updated;
    }

    public void setLast_Updated(Date last_Updated) {
        this.last_Updated = last_Updated;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getRisk_Code() {
        return risk_Code;
    }

    public void setRisk_Code(String risk_Code) {
        this.risk_Code = risk_Code;
    }

    public String getCompany_Code() {
        return company_Code;
    }

    public void setCompany_Code(String company_Code) {
        this.company_Code = company_Code;
    }

    public BigDecimal getSales_Rate() {
        return sales_Rate;
    }

    public void setSales_Rate(BigDecimal sales_Rate) {
        this.sales_Rate = sales_Rate;
    }

    public Integer getRenew_Flag() {
        return renew_Flag;
    }

    public void setRenew_Flag(Integer renew_Flag) {
        this.renew_Flag = renew_Flag;
    }

    public Integer getClaim_Flag() {
        return claim_Flag;
    }

    public void setClaim_Flag(Integer claim_Flag) {
        this.claim_Flag = claim_Flag;
    }

    public Date getEffective_Time() {
        return effective_Time;
    }

    public void setEffective_Time(Date effective_Time) {
        this.effective_Time = effective_Time;
    }

    public Date getInvalid_Time() {
        return invalid_Time;
    }

    public void setInvalid_Time(Date invalid_Time) {
        this.invalid_Time = invalid_Time;
    }

    public Integer getLongTime_Flag() {
        return longTime_Flag;
    }

    public void setLongTime_Flag(Integer longTime_Flag) {
        this.longTime_Flag = longTime_Flag;
    }
}

/*
 * Carries one row of middle_prp_company_cb as a JPA entity with fifteen string columns covering a
 * policy's insured party, owning organisation, proposal and policy numbers, premium, channel,
 * signing and cover dates, business source, sum insured, risk, coinsurance ratio and plan code.
 * Each column name is written out in @Column and equals its field name. Each getter and setter
 * simply reads or writes its field with no checks or conversion.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * equals and hashCode are not overridden, so two instances with the same column values are still
 * unequal unless they are the same object.
 */
@Entity
@Table(name = "middle_prp_company_cb")
public class CBDo implements Serializable {
    /**
     * columnDefinition here carries only a comment clause with the column's description; the name
     * attribute alone decides which column is read.
     */
    @Column(name = "insuredcode", columnDefinition = "comment '关系人代码'")
    private String insuredcode;
    @Column(name = "insuredname", columnDefinition = "comment '关系人名称'")
    private String insuredname;
    @Column(name = "comcode", columnDefinition = "comment '归属机构'")
    private String comcode;
    /**
     * Proposal and policy numbers are held independently; nothing here ties one to the other.
     */
    @Column(name = "proposalno", columnDefinition = "comment '投保单号'")
    private String proposalno;
    @Column(name = "policyno", columnDefinition = "comment '保单号'")
    private String policyno;
    /**
     * The premium is kept as a String, so any sum or comparison must parse it first; a blank or
     * non-numeric value passes through unchanged.
     */
    @Column(name = "sumpremium", columnDefinition = "comment '保费'")
    private String sumpremium;
    @Column(name = "agentcode", columnDefinition = "comment '渠道代码'")
    private String agentcode;
    /**
     * The three date columns are plain strings as well. No format is enforced, so comparing them
     * as text only orders them correctly if every value shares one fixed layout.
     */
    @Column(name = "operatedate", columnDefinition = "comment '签单日期'")
    private String operatedate;
    @Column(name = "startdate", columnDefinition = "comment '起保日期'")
    private String startdate;
    @Column(name = "enddate", columnDefinition = "comment '终保日期'")
    private String enddate;
    @Column(name = "businessnature", columnDefinition = "comment '业务来源'")
    private String businessnature;
    /**
     * Like the premium, the sum insured is text and needs parsing before arithmetic.
     */
    @Column(name = "sumamount", columnDefinition = "comment '保险金额'")
    private String sumamount;
    @Column(name = "riskcode", columnDefinition = "comment '承保险种'")
    private String riskcode;
    /**
     * The coinsurance ratio is text too; nothing in this class fixes whether it is written as a
     * percentage or a fraction.
     */
    @Column(name = "bili", columnDefinition = "comment '联共保比例'")
    private String bili;
    @Column(name = "plancode", columnDefinition = "comment '方案代码'")
    private String plancode;

    /**
     * 关系人代码
     *
     * @return insuredcode
     */
    public String getInsuredcode() {
        // Returns the stored value as is, which is null when the column was null or never set.
        return insuredcode;
    }

    /**
     * 设置关系人代码
     *
     * @param insuredcode 关系人代码
     */
    public void setInsuredcode(String insuredcode) {
        // Setters accept null or empty strings without complaint; any validation has to happen
        // before the value reaches here.
        this.insuredcode = insuredcode;
    }

    /**
     * 关系人名称
     *
     * @return insuredname
     */
    public String getInsuredname() {
        return insuredname;
    }

    /**
     * 设置关系人名称
     *
     * @param insuredname 关系人名称
     */
    public void setInsuredname(String insuredname) {
        this.insuredname = insuredname;
    }

    /**
     * 归属机构
     *
     * @return comcode
     */
    public String getComcode() {
        return comcode;
    }

    /**
     * 设置归属机构
     *
     * @param comcode 归属机构
     */
    public void setComcode(String comcode) {
        this.comcode = comcode;
    }

    /**
     * 投保单号
     *
     * @return proposalno
     */
    public String getProposalno() {
        return proposalno;
    }

    /**
     * 设置投保单号
     *
     * @param proposalno 投保单号
     */
    public void setProposalno(String proposalno) {
        this.proposalno = proposalno;
    }

    /**
     * 保单号
     *
     * @return policyno
     */
    public String getPolicyno() {
        return policyno;
    }

    /**
     * 设置保单号
     *
     * @param policyno 保单号
     */
    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    /**
     * 保费
     *
     * @return sumpremium
     */
    public String getSumpremium() {
        return sumpremium;
    }

    /**
     * 设置保费
     *
     * @param sumpremium 保费
     */
    public void setSumpremium(String sumpremium) {
        // There is no trimming or numeric check, so whatever string is passed becomes the premium
        // column value.
        this.sumpremium = sumpremium;
    }

    /**
     * 渠道代码
     *
     * @return agentcode
     */
    public String getAgentcode() {
        return agentcode;
    }

    /**
     * 设置渠道代码
     *
     * @param agentcode 渠道代码
     */
    public void setAgentcode(String agentcode) {
        this.agentcode = agentcode;
    }

    /**
     * 签单日期
     *
     * @return operatedate
     */
    public String getOperatedate() {
        return operatedate;
    }

    /**
     * 设置签单日期
     *
     * @param operatedate 签单日期
     */
    public void setOperatedate(String operatedate) {
        this.operatedate = operatedate;
    }

    /**
     * 起保日期
     *
     * @return startdate
     */
    public String getStartdate() {
        return startdate;
    }

    /**
     * 设置起保日期
     *
     * @param startdate 起保日期
     */
    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    /**
     * 终保日期
     *
     * @return enddate
     */
    public String getEnddate() {
        return enddate;
    }

    /**
     * 设置终保日期
     *
     * @param enddate 终保日期
     */
    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * 业务来源
     *
     * @return businessnature
     */
    public String getBusinessnature() {
        return businessnature;
    }

    /**
     * 设置业务来源
     *
     * @param businessnature 业务来源
     */
    public void setBusinessnature(String businessnature) {
        this.businessnature = businessnature;
    }

    /**
     * 保险金额
     *
     * @return sumamount
     */
    public String getSumamount() {
        return sumamount;
    }

    /**
     * 设置保险金额
     *
     * @param sumamount 保险金额
     */
    public void setSumamount(String sumamount) {
        this.sumamount = sumamount;
    }

    /**
     * 承保险种
     *
     * @return riskcode
     */
    public String getRiskcode() {
        return riskcode;
    }

    /**
     * 设置承保险种
     *
     * @param riskcode 承保险种
     */
    public void setRiskcode(String riskcode) {
        this.riskcode = riskcode;
    }

    /**
     * 联共保比例
     *
     * @return bili
     */
    public String getBili() {
        return bili;
    }

    /**
     * 设置联共保比例
     *
     * @param bili 联共保比例
     */
    public void setBili(String bili) {
        this.bili = bili;
    }

    /**
     * 方案代码
     *
     * @return plancode
     */
    public String getPlancode() {
        return plancode;
    }

    /**
     * 设置方案代码
     *
     * @param plancode 方案代码
     */
    public void setPlancode(String plancode) {
        // This is the last of the fifteen plain accessors. Adding a column means adding a field
        // with its @Column plus a getter and setter in the same pattern.
        this.plancode = plancode;
    }
}

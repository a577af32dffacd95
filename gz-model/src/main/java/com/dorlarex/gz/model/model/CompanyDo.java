/*
 * Maps one row of the middle_prp_companyInfo table to a JPA entity holding a company party's
 * identification codes, contact details, industry and ownership classification, registration
 * figures and status flags. The identifier is the application-assigned string customerCode. All
 * fields are reference types, so any of them may be null, and the class has no logic beyond
 * reading and writing fields through getters and setters. Because @Id sits on a field, the
 * provider uses field access: field names, not accessor names, define the persistent attribute
 * names used in queries, and the accessors serve only application code.
 */
package com.dorlarex.gz.model.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Every mapped column below sets columnDefinition to its SQL type and comment; customerCode is the
 * identifier.
 */
@Entity
@Table(name="middle_prp_companyInfo")
public class CompanyDo {

    @Id
    @Column(name = "customerCode",columnDefinition = "varchar(255) comment '关系人代码' ")
    private String customerCode;

    /**
     * customerCode1 to customerCode3 carry the same column comment text as customerCode but are
     * ordinary non-key columns, so they may repeat across rows or stay null.
     */
    @Column(name = "customerCode1",columnDefinition = "varchar(255) comment '关系人代码' ")
    private String customerCode1;

    @Column(name = "customerCode2",columnDefinition = "varchar(255) comment '关系人代码' ")
    private String customerCode2;

    @Column(name = "customerCode3",columnDefinition = "varchar(255) comment '关系人代码' ")
    private String customerCode3;

    @Column(name = "customerCName",columnDefinition = "varchar(255) comment '关系人名称' ")
    private String customerCName;

    /**
     * organizeCode, businessLicense and unifiedSocialCreditCode are three separate registration
     * codes held as free text; this class applies no format check and does not keep them
     * consistent with one another.
     */
    @Column(name = "organizeCode",columnDefinition = "varchar(255) comment '组织机构代码' ")
    private String organizeCode;

    @Column(name = "businessLicense",columnDefinition = "varchar(255) comment '营业执照代码' ")
    private String businessLicense;

    @Column(name = "unifiedSocialCreditCode",columnDefinition = "varchar(255) comment '统一社会代码' ")
    private String unifiedSocialCreditCode;

    @Column(name = "insuredAddress",columnDefinition = "varchar(255) comment '关系人地址' ")
    private String insuredAddress;

    /**
     * The capitalised field name is kept as is, and with field access the attribute is therefore
     * called RegionCode in JPQL, while the column name is fixed explicitly to the same spelling.
     */
    @Column(name = "RegionCode",columnDefinition = "varchar(255) comment '行政区域代码'")
    private String RegionCode;

    /**
     * Code and name pairs such as businessSource and businessSourceName, businessClass and
     * businessClassName, possessNature and possessNatureName, and businessSort and
     * businessSortName are stored side by side; nothing here keeps the name in step when only the
     * code is set.
     */
    @Column(name = "businessSource",columnDefinition = "varchar(255) comment '国民经济代码 行业类型代码' ")
    private String businessSource;

    @Column(name = "businessSourceName",columnDefinition = "varchar(255) comment '国民经济  行业类型' ")
    private String businessSourceName;

    @Column(name = "businessClass",columnDefinition = "varchar(255) comment '行业分类代码' ")
    private String businessClass;

    @Column(name = "businessClassName",columnDefinition = "varchar(255) comment '行业分类名称' ")
    private String businessClassName;

    @Column(name = "postAddress",columnDefinition = "varchar(255) comment '通讯地址' ")
    private String postAddress;

    @Column(name = "postCode",columnDefinition = "varchar(255) comment '邮政编码' ")
    private String postCode;

    @Column(name = "phoneNumber",columnDefinition = "varchar(255) comment '电话' ")
    private String phoneNumber;

    @Column(name = "faxNumber",columnDefinition = "varchar(255) comment '传真号码' ")
    private String faxNumber;

    @Column(name = "mobile",columnDefinition = "varchar(255) comment '移动电话' ")
    private String mobile;

    @Column(name = "netAddress",columnDefinition = "varchar(255) comment '网址' ")
    private String netAddress;

    @Column(name = "email",columnDefinition = "varchar(255) comment '电子邮件' ")
    private String email;

    @Column(name = "possessNature",columnDefinition = "varchar(255) comment '占用性质' ")
    private String possessNature;

    @Column(name = "possessNatureName",columnDefinition = "varchar(255) comment '占用性质名称' ")
    private String possessNatureName;

    @Column(name = "businessSort",columnDefinition = "varchar(255) comment '所有制代码' ")
    private String businessSort;

    @Column(name = "businessSortName",columnDefinition = "varchar(255) comment '所有制代码名称' ")
    private String businessSortName;

    /**
     * Integer rather than int, so an unknown head count stays null and writes SQL NULL instead of
     * defaulting to 0.
     */
    @Column(name = "workerQuantity",columnDefinition = "int comment '在册员工数量' ")
    private Integer workerQuantity;

    @Column(name = "majorBusiness",columnDefinition = "varchar(255) comment '主营业务' ")
    private String majorBusiness;

    @Column(name = "businessRange",columnDefinition = "varchar(255) comment '经营范围' ")
    private String businessRange;

    /**
     * Held as a whole-number Integer on an int column, so only whole units can be stored; null
     * writes SQL NULL.
     */
    @Column(name = "registFund",columnDefinition = "int comment '注册资金' ")
    private Integer registFund;

    /**
     * java.util.Date is mutable and is stored by reference, so code that changes a Date after
     * passing it in also changes this field.
     */
    @Column(name = "registDate",columnDefinition = "datetime comment '注册时间' ")
    private Date registDate;

    @Column(name = "businessStatus",columnDefinition = "varchar(255) comment '企业状况' ")
    private String businessStatus;

    @Column(name = "revenueCode",columnDefinition = "varchar(255) comment '税务代码' ")
    private String revenueCode;

    @Column(name = "leaderName",columnDefinition = "varchar(255) comment '法人代表名称' ")
    private String leaderName;

    @Column(name = "leaderId",columnDefinition = "varchar(255) comment '法人代表身份证号' ")
    private String leaderId;

    @Column(name = "customerKind",columnDefinition = "varchar(255) comment '客户类型' ")
    private String customerKind;

    @Column(name = "creditLevel",columnDefinition = "varchar(255) comment '资信等级' ")
    private String creditLevel;

    /**
     * The underscore belongs to the field name, so the attribute and the accessors
     * getCreditLevel_Picc and setCreditLevel_Picc keep it; the value is set independently of
     * creditLevel and never derived from it.
     */
    @Column(name = "creditLevel_Picc",columnDefinition = "varchar(255) comment '内部资信等级' ")
    private String creditLevel_Picc;

    /**
     * blackState, vipFlag and beListFlag are string flags rather than booleans, so any text is
     * accepted, and callers must agree on the values they compare against.
     */
    @Column(name = "blackState",columnDefinition = "varchar(255) comment '黑名单标志' ")
    private String blackState;

    @Column(name = "vipFlag",columnDefinition = "varchar(255) comment 'vip标志' ")
    private String vipFlag;

    @Column(name = "beListFlag",columnDefinition = "varchar(255) comment '上市状态' ")
    private String beListFlag;

    @Column(name = "comcode",columnDefinition = "varchar(255) comment '归属机构'")
    private String comcode;

    /**
     * The capitalised name has the same effect as RegionCode: the attribute is ValidStatus, and
     * the column name is fixed explicitly.
     */
    @Column(name = "ValidStatus",columnDefinition = "varchar(255) comment '是否有效标识'")
    private String ValidStatus;

    /**
     * recentactive and tmpflag are further free-text flags with no default, so a new object leaves
     * both null until they are set.
     */
    @Column(name = "recentactive",columnDefinition = "varchar(255) comment '近期标志'")
    private String recentactive;

    @Column(name = "tmpflag",columnDefinition = "varchar(255) comment '新增标志'")
    private String tmpflag;

    @Column(name = "createby",columnDefinition = "varchar(255) comment '创建者'")
    private String createby;

    private String amdinUsername;

    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * Set before the first persist; JPA does not allow the primary key of a managed entity to be
     * changed afterward.
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerCName() {
        return customerCName;
    }

    public void setCustomerCName(String customerCName) {
        this.customerCName = customerCName;
    }

    public String getOrganizeCode() {
        return organizeCode;
    }

    public void setOrganizeCode(String organizeCode) {
        this.organizeCode = organizeCode;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    public String getInsuredAddress() {
        return insuredAddress;
    }

    public void setInsuredAddress(String insuredAddress) {
        this.insuredAddress = insuredAddress;
    }

    public String getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public String getBusinessSourceName() {
        return businessSourceName;
    }

    public void setBusinessSourceName(String businessSourceName) {
        this.businessSourceName = businessSourceName;
    }

    public String getBusinessClass() {
        return businessClass;
    }

    public void setBusinessClass(String businessClass) {
        this.businessClass = businessClass;
    }

    public String getBusinessClassName() {
        return businessClassName;
    }

    public void setBusinessClassName(String businessClassName) {
        this.businessClassName = businessClassName;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public Integer getWorkerQuantity() {
        return workerQuantity;
    }

    public void setWorkerQuantity(Integer workerQuantity) {
        this.workerQuantity = workerQuantity;
    }

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public void setMajorBusiness(String majorBusiness) {
        this.majorBusiness = majorBusiness;
    }

    public String getBusinessRange() {
        return businessRange;
    }

    public void setBusinessRange(String businessRange) {
        this.businessRange = businessRange;
    }

    public Integer getRegistFund() {
        return registFund;
    }

    public void setRegistFund(Integer registFund) {
        this.registFund = registFund;
    }

    /**
     * Returns the stored Date itself, not a copy, so callers that mutate it alter the entity's
     * state, which a managed entity may then flush.
     */
    public Date getRegistDate() {
        return registDate;
    }

    /**
     * Keeps the caller's Date instance; a later change to that instance shows up in this entity.
     */
    public void setRegistDate(Date registDate) {
        this.registDate = registDate;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getRevenueCode() {
        return revenueCode;
    }

    public void setRevenueCode(String revenueCode) {
        this.revenueCode = revenueCode;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getCustomerKind() {
        return customerKind;
    }

    public void setCustomerKind(String customerKind) {
        this.customerKind = customerKind;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public String getCreditLevel_Picc() {
        return creditLevel_Picc;
    }

    public void setCreditLevel_Picc(String creditLevel_Picc) {
        this.creditLevel_Picc = creditLevel_Picc;
    }

    public String getBlackState() {
        return blackState;
    }

    public void setBlackState(String blackState) {
        this.blackState = blackState;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getBeListFlag() {
        return beListFlag;
    }

    public void setBeListFlag(String beListFlag) {
        this.beListFlag = beListFlag;
    }

    public String getAmdinUsername() {
        return amdinUsername;
    }

    public void setAmdinUsername(String amdinUsername) {
        this.amdinUsername = amdinUsername;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNetAddress() {
        return netAddress;
    }

    public void setNetAddress(String netAddress) {
        this.netAddress = netAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPossessNature() {
        return possessNature;
    }

    public void setPossessNature(String possessNature) {
        this.possessNature = possessNature;
    }

    public String getPossessNatureName() {
        return possessNatureName;
    }

    public void setPossessNatureName(String possessNatureName) {
        this.possessNatureName = possessNatureName;
    }

    public String getBusinessSort() {
        return businessSort;
    }

    public void setBusinessSort(String businessSort) {
        this.businessSort = businessSort;
    }

    public String getBusinessSortName() {
        return businessSortName;
    }

    public void setBusinessSortName(String businessSortName) {
        this.businessSortName = businessSortName;
    }

    public String getCustomerCode1() {
        return customerCode1;
    }

    public void setCustomerCode1(String customerCode1) {
        this.customerCode1 = customerCode1;
    }

    public String getCustomerCode2() {
        return customerCode2;
    }

    public void setCustomerCode2(String customerCode2) {
        this.customerCode2 = customerCode2;
    }

    public String getCustomerCode3() {
        return customerCode3;
    }

    public void setCustomerCode3(String customerCode3) {
        this.customerCode3 = customerCode3;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * RegionCode can only mean the field, and no this prefix is needed.
     */
    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getComcode() {
        return comcode;
    }

    public void setComcode(String comcode) {
        this.comcode = comcode;
    }

    public String getValidStatus() {
        return ValidStatus;
    }

    /**
     * The same case difference lets the bare ValidStatus refer to the field.
     */
    public void setValidStatus(String validStatus) {
        ValidStatus = validStatus;
    }

    public String getTmpflag() {
        return tmpflag;
    }

    public void setTmpflag(String tmpflag) {
        this.tmpflag = tmpflag;
    }

    public String getRecentactive() {
        return recentactive;
    }

    public void setRecentactive(String recentactive) {
        this.recentactive = recentactive;
    }

    public String getCreateby() {
        return createby;
    }

    /**
     * Nothing in this class fills the creator on insert, so the value is whatever the caller last
     * set, possibly null.
     */
    public void setCreateby(String createby) {
        this.createby = createby;
    }
}

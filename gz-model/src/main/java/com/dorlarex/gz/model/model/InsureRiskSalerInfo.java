/*
 * Maps one row of the insure_risk_saler_info table to a Java object through the tk.mybatis mapper
 * annotations, while the Swagger annotations describe each field for generated API documentation.
 * The 27 fields fall into groups: bookkeeping columns (id, creation and update times, soft-delete
 * date and flag, version), organisation codes, salesman, handler and operator details, agent
 * details, a validity flag, a commission limit, a source code and a sales rate. The getters and
 * setters only read and write fields and hold no logic. equals, hashCode and toString each use
 * every field, bookkeeping columns included, so two objects loaded for the same row at different
 * versions or update times are not equal. Class-level NameStyle derives column names from field
 * names in upper-case underscore form, and each explicit Column annotation overrides that for its
 * field.
 */
package com.dorlarex.gz.model.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * 投保跟单信息配置表
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "`insure_risk_saler_info`")
@ApiModel(value = "InsureRiskSalerInfo对象", description = "投保跟单信息配置表")
public class InsureRiskSalerInfo implements Serializable {

    /**
     * Fixed at 1 so instances serialized before and after a recompile of this class stay
     * compatible; it has to be changed by hand if the field layout changes in a way old streams
     * cannot be read into.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key. With ORDER.BEFORE the mapper runs the UUID query before the INSERT and writes
     * the result into this field, so the generated id is already on the object when the row is
     * written and can be read back from the same object after insert returns.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @Column(name = "DATE_CREATED")
    private LocalDateTime dateCreated;
    /**
     * 删除时间
     */
    @ApiModelProperty(value = "删除时间")
    @Column(name = "DELETE_DATE")
    private LocalDateTime deleteDate;
    /**
     * 逻辑删除标志，1为已删除，0为未删除
     */
    @ApiModelProperty(value = "逻辑删除标志，1为已删除，0为未删除")
    @Column(name = "DELETE_FLAG")
    private Integer deleteFlag = 0;
    /**
     * 最后更新时间
     */
    @ApiModelProperty(value = "最后更新时间")
    @Column(name = "LAST_UPDATED")
    private LocalDateTime lastUpdated;
    /**
     * 数据版本号，用于乐观锁，insert后为1，update后自增
     */
    @ApiModelProperty(value = "数据版本号，用于乐观锁，insert后为1，update后自增")
    @Column(name = "VERSION")
    private Integer version;

    /**
     * 机构代码
     */
    @ApiModelProperty(value = "机构代码")
    @Column(name = "COMCODE")
    private String comcode;
    /**
     * 机构名称
     */
    @ApiModelProperty(value = "机构名称")
    @Column(name = "COMNAME")
    private String comname;
    /**
     * 销售人员代码
     */
    @ApiModelProperty(value = "销售人员代码")
    @Column(name = "SALESMAN_CODE")
    private String salesmanCode;
    /**
     * 销售人员名称
     */
    @ApiModelProperty(value = "销售人员名称")
    @Column(name = "SALESMAN_NAME")
    private String salesmanName;
    /**
     * 销售人员机构
     */
    @ApiModelProperty(value = "销售人员机构")
    @Column(name = "SALESMAN_COMCODE")
    private String salesmanComcode;
    /**
     * 奥兽人员机构名称
     */
    @ApiModelProperty(value = "奥兽人员机构名称")
    @Column(name = "SALESMAN_COMNAME")
    private String salesmanComname;
    /**
     * 主要销售人员标识，为true时为主要销售人员
     */
    @ApiModelProperty(value = "主要销售人员标识，为true时为主要销售人员")
    @Column(name = "MAIN_FLAG")
    private Boolean mainFlag;
    /**
     * 经办人工号
     */
    @ApiModelProperty(value = "经办人工号")
    @Column(name = "HANDLER_CODE")
    private String handlerCode;
    /**
     * 经办人
     */
    @ApiModelProperty(value = "经办人")
    @Column(name = "HANDLER_NAME")
    private String handlerName;
    /**
     * 业务归属人工号
     */
    @ApiModelProperty(value = "业务归属人工号")
    @Column(name = "HANDLER1_CODE")
    private String handler1Code;
    /**
     * 业务归属人
     */
    @ApiModelProperty(value = "业务归属人")
    @Column(name = "HANDLER1_NAME")
    private String handler1Name;
    /**
     * 出单机构
     */
    @ApiModelProperty(value = "出单机构")
    @Column(name = "HANDLER_MAKECOM")
    private String handlerMakecom;
    /**
     * 归属机构
     */
    @ApiModelProperty(value = "归属机构")
    @Column(name = "HANDLER_COMCODE")
    private String handlerComcode;
    /**
     * 出单员工号
     */
    @ApiModelProperty(value = "出单员工号")
    @Column(name = "OPERATOR_CODE")
    private String operatorCode;
    /**
     * 出单员名称
     */
    @ApiModelProperty(value = "出单员名称")
    @Column(name = "OPERATOR_NAME")
    private String operatorName;
    /**
     * 代理代码
     */
    @ApiModelProperty(value = "代理代码")
    @Column(name = "AGENT_CODE")
    private String agentCode;
    /**
     * 代理名称
     */
    @ApiModelProperty(value = "代理名称")
    @Column(name = "AGENT_NAME")
    private String agentName;
    /**
     * 有效标志
     */
    @ApiModelProperty(value = "有效标志")
    @Column(name = "VALID_FLAG")
    private Boolean validFlag;
    /**
     * 最大佣金限额
     */
    @ApiModelProperty(value = "最大佣金限额")
    @Column(name = "COMMISSION_LIMIT")
    private BigDecimal commissionLimit;
    /**
     * 渠道代码，使用insure_risk_bus_source表定义的渠道的code字段
     */
    @ApiModelProperty(value = "渠道代码，使用insure_risk_bus_source表定义的渠道的code字段")
    @Column(name = "SOURCE_CODE")
    private String sourceCode;
    /**
     * Unlike the other columns, this one has no ApiModelProperty, so it appears in the API
     * documentation without a description. As a BigDecimal it is compared by both value and scale
     * in equals and hashCode.
     */
    @Column(name = "SALES_RATE")
    private BigDecimal salesRate;



    /**
     * Stays null on a freshly built object until the insert fills it from the UUID query, or until
     * setId is called.
     */
    public String getId() {
        return id;
    }

    public LocalDateTime getDateCreated() {
        return dateCreated;
    }

    public LocalDateTime getDeleteDate() {
        return deleteDate;
    }

    /**
     * Unlike every other getter, this one returns 0 on a newly constructed object, because the
     * field has an initializer; the other wrapper-typed fields start as null.
     */
    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public LocalDateTime getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Returns null on a new object, since the field has no initializer; callers that unbox it to
     * int before the first insert would get a NullPointerException.
     */
    public Integer getVersion() {
        return version;
    }

    public String getComcode() {
        return comcode;
    }

    public String getComname() {
        return comname;
    }

    public String getSalesmanCode() {
        return salesmanCode;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSalesmanComcode() {
        return salesmanComcode;
    }

    public String getSalesmanComname() {
        return salesmanComname;
    }

    /**
     * A Boolean wrapper with three states: true, false or null when the column is unset. Testing
     * it directly in an if statement unboxes it and throws NullPointerException on null, so
     * Boolean.TRUE.equals(getMainFlag()) is the null-tolerant check.
     */
    public Boolean getMainFlag() {
        return mainFlag;
    }

    public String getHandlerCode() {
        return handlerCode;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getHandler1Code() {
        return handler1Code;
    }

    public String getHandler1Name() {
        return handler1Name;
    }

    public String getHandlerMakecom() {
        return handlerMakecom;
    }

    public String getHandlerComcode() {
        return handlerComcode;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentName() {
        return agentName;
    }

    /**
     * Same three-state Boolean as mainFlag; a null here is distinct from false and unboxing it
     * throws.
     */
    public Boolean getValidFlag() {
        return validFlag;
    }

    /**
     * May be null when the column is unset; arithmetic on the result must handle that case before
     * calling BigDecimal methods.
     */
    public BigDecimal getCommissionLimit() {
        return commissionLimit;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    /**
     * Carries the scale it was loaded or set with, so 0.5 and 0.50 come back as different objects
     * that compare unequal in equals.
     */
    public BigDecimal getSalesRate() {
        return salesRate;
    }

    /**
     * Every field takes part in equals and hashCode, so calling this or any other setter on an
     * object already stored in a HashSet or used as a HashMap key changes its hash and leaves it
     * unreachable in that collection.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setDateCreated(final LocalDateTime dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDeleteDate(final LocalDateTime deleteDate) {
        this.deleteDate = deleteDate;
    }

    /**
     * Accepts any Integer, including null; the field comment gives 1 and 0 as the meaningful
     * values, but nothing here enforces that range.
     */
    public void setDeleteFlag(final Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setLastUpdated(final LocalDateTime lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setVersion(final Integer version) {
        this.version = version;
    }

    public void setComcode(final String comcode) {
        this.comcode = comcode;
    }

    public void setComname(final String comname) {
        this.comname = comname;
    }

    public void setSalesmanCode(final String salesmanCode) {
        this.salesmanCode = salesmanCode;
    }

    public void setSalesmanName(final String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanComcode(final String salesmanComcode) {
        this.salesmanComcode = salesmanComcode;
    }

    public void setSalesmanComname(final String salesmanComname) {
        this.salesmanComname = salesmanComname;
    }

    public void setMainFlag(final Boolean mainFlag) {
        this.mainFlag = mainFlag;
    }

    public void setHandlerCode(final String handlerCode) {
        this.handlerCode = handlerCode;
    }

    public void setHandlerName(final String handlerName) {
        this.handlerName = handlerName;
    }

    public void setHandler1Code(final String handler1Code) {
        this.handler1Code = handler1Code;
    }

    public void setHandler1Name(final String handler1Name) {
        this.handler1Name = handler1Name;
    }

    public void setHandlerMakecom(final String handlerMakecom) {
        this.handlerMakecom = handlerMakecom;
    }

    public void setHandlerComcode(final String handlerComcode) {
        this.handlerComcode = handlerComcode;
    }

    public void setOperatorCode(final String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setOperatorName(final String operatorName) {
        this.operatorName = operatorName;
    }

    public void setAgentCode(final String agentCode) {
        this.agentCode = agentCode;
    }

    public void setAgentName(final String agentName) {
        this.agentName = agentName;
    }

    public void setValidFlag(final Boolean validFlag) {
        this.validFlag = validFlag;
    }

    public void setCommissionLimit(final BigDecimal commissionLimit) {
        this.commissionLimit = commissionLimit;
    }

    public void setSourceCode(final String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * Stored as given, scale included; later equality checks depend on that scale, not just the
     * numeric value.
     */
    public void setSalesRate(final BigDecimal salesRate) {
        this.salesRate = salesRate;
    }

    /**
     * Compares all 27 fields in declaration order and returns false at the first one that differs;
     * the object is equal only if every pair matches.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference means equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so this line also makes equals(null) return false.
        if (!(o instanceof InsureRiskSalerInfo)) return false;
        final InsureRiskSalerInfo other = (InsureRiskSalerInfo) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual
        // can then refuse equality with a plain InsureRiskSalerInfo, so a.equals(b) and
        // b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison used for every field: two nulls count as equal, one null against a
        // value counts as unequal, and otherwise the field's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$dateCreated = this.getDateCreated();
        final Object other$dateCreated = other.getDateCreated();
        // LocalDateTime equality covers every field down to nanoseconds, so timestamps that differ
        // only below the second still make the objects unequal.
        if (this$dateCreated == null ? other$dateCreated != null : !this$dateCreated.equals(other$dateCreated))
            return false;
        final Object this$deleteDate = this.getDeleteDate();
        final Object other$deleteDate = other.getDeleteDate();
        if (this$deleteDate == null ? other$deleteDate != null : !this$deleteDate.equals(other$deleteDate))
            return false;
        final Object this$deleteFlag = this.getDeleteFlag();
        final Object other$deleteFlag = other.getDeleteFlag();
        if (this$deleteFlag == null ? other$deleteFlag != null : !this$deleteFlag.equals(other$deleteFlag))
            return false;
        final Object this$lastUpdated = this.getLastUpdated();
        final Object other$lastUpdated = other.getLastUpdated();
        if (this$lastUpdated == null ? other$lastUpdated != null : !this$lastUpdated.equals(other$lastUpdated))
            return false;
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        // The version is compared too, so an object read before an update and one read after it
        // are unequal even when every business field matches.
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        final Object this$comcode = this.getComcode();
        final Object other$comcode = other.getComcode();
        if (this$comcode == null ? other$comcode != null : !this$comcode.equals(other$comcode)) return false;
        final Object this$comname = this.getComname();
        final Object other$comname = other.getComname();
        if (this$comname == null ? other$comname != null : !this$comname.equals(other$comname)) return false;
        final Object this$salesmanCode = this.getSalesmanCode();
        final Object other$salesmanCode = other.getSalesmanCode();
        if (this$salesmanCode == null ? other$salesmanCode != null : !this$salesmanCode.equals(other$salesmanCode))
            return false;
        final Object this$salesmanName = this.getSalesmanName();
        final Object other$salesmanName = other.getSalesmanName();
        if (this$salesmanName == null ? other$salesmanName != null : !this$salesmanName.equals(other$salesmanName))
            return false;
        final Object this$salesmanComcode = this.getSalesmanComcode();
        final Object other$salesmanComcode = other.getSalesmanComcode();
        if (this$salesmanComcode == null ? other$salesmanComcode != null : !this$salesmanComcode.equals(other$salesmanComcode))
            return false;
        final Object this$salesmanComname = this.getSalesmanComname();
        final Object other$salesmanComname = other.getSalesmanComname();
        if (this$salesmanComname == null ? other$salesmanComname != null : !this$salesmanComname.equals(other$salesmanComname))
            return false;
        final Object this$mainFlag = this.getMainFlag();
        final Object other$mainFlag = other.getMainFlag();
        // Boolean.equals treats null as different from false, so a null mainFlag against false
        // makes the objects unequal.
        if (this$mainFlag == null ? other$mainFlag != null : !this$mainFlag.equals(other$mainFlag)) return false;
        final Object this$handlerCode = this.getHandlerCode();
        final Object other$handlerCode = other.getHandlerCode();
        if (this$handlerCode == null ? other$handlerCode != null : !this$handlerCode.equals(other$handlerCode))
            return false;
        final Object this$handlerName = this.getHandlerName();
        final Object other$handlerName = other.getHandlerName();
        if (this$handlerName == null ? other$handlerName != null : !this$handlerName.equals(other$handlerName))
            return false;
        final Object this$handler1Code = this.getHandler1Code();
        final Object other$handler1Code = other.getHandler1Code();
        if (this$handler1Code == null ? other$handler1Code != null : !this$handler1Code.equals(other$handler1Code))
            return false;
        final Object this$handler1Name = this.getHandler1Name();
        final Object other$handler1Name = other.getHandler1Name();
        if (this$handler1Name == null ? other$handler1Name != null : !this$handler1Name.equals(other$handler1Name))
            return false;
        final Object this$handlerMakecom = this.getHandlerMakecom();
        final Object other$handlerMakecom = other.getHandlerMakecom();
        if (this$handlerMakecom == null ? other$handlerMakecom != null : !this$handlerMakecom.equals(other$handlerMakecom))
            return false;
        final Object this$handlerComcode = this.getHandlerComcode();
        final Object other$handlerComcode = other.getHandlerComcode();
        if (this$handlerComcode == null ? other$handlerComcode != null : !this$handlerComcode.equals(other$handlerComcode))
            return false;
        final Object this$operatorCode = this.getOperatorCode();
        final Object other$operatorCode = other.getOperatorCode();
        if (this$operatorCode == null ? other$operatorCode != null : !this$operatorCode.equals(other$operatorCode))
            return false;
        final Object this$operatorName = this.getOperatorName();
        final Object other$operatorName = other.getOperatorName();
        if (this$operatorName == null ? other$operatorName != null : !this$operatorName.equals(other$operatorName))
            return false;
        final Object this$agentCode = this.getAgentCode();
        final Object other$agentCode = other.getAgentCode();
        if (this$agentCode == null ? other$agentCode != null : !this$agentCode.equals(other$agentCode)) return false;
        final Object this$agentName = this.getAgentName();
        final Object other$agentName = other.getAgentName();
        if (this$agentName == null ? other$agentName != null : !this$agentName.equals(other$agentName)) return false;
        final Object this$validFlag = this.getValidFlag();
        final Object other$validFlag = other.getValidFlag();
        if (this$validFlag == null ? other$validFlag != null : !this$validFlag.equals(other$validFlag)) return false;
        final Object this$commissionLimit = this.getCommissionLimit();
        final Object other$commissionLimit = other.getCommissionLimit();
        // BigDecimal.equals checks scale: 100 and 100.00 are unequal here even though compareTo
        // would return 0 for them.
        if (this$commissionLimit == null ? other$commissionLimit != null : !this$commissionLimit.equals(other$commissionLimit))
            return false;
        final Object this$sourceCode = this.getSourceCode();
        final Object other$sourceCode = other.getSourceCode();
        if (this$sourceCode == null ? other$sourceCode != null : !this$sourceCode.equals(other$sourceCode))
            return false;
        final Object this$salesRate = this.getSalesRate();
        final Object other$salesRate = other.getSalesRate();
        if (this$salesRate == null ? other$salesRate != null : !this$salesRate.equals(other$salesRate))
            return false;
        // Reached only when all 27 fields matched.
        return true;
    }

    /**
     * Protected so subclasses can narrow it. The instanceof test here means the base class accepts
     * any InsureRiskSalerInfo, subclasses included.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof InsureRiskSalerInfo;
    }

    /**
     * Folds every field that equals compares, in the same order, so objects equal under equals
     * always get the same hash code.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next field's hash, so
        // the same values in a different field order give a different result.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // A null field contributes 43. With every field null the trace starts 1*59+43 = 102, then
        // 102*59+43 = 6061, and so on. int overflow wraps silently, which is harmless because the
        // same inputs always wrap the same way.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $dateCreated = this.getDateCreated();
        result = result * PRIME + ($dateCreated == null ? 43 : $dateCreated.hashCode());
        final Object $deleteDate = this.getDeleteDate();
        result = result * PRIME + ($deleteDate == null ? 43 : $deleteDate.hashCode());
        final Object $deleteFlag = this.getDeleteFlag();
        result = result * PRIME + ($deleteFlag == null ? 43 : $deleteFlag.hashCode());
        final Object $lastUpdated = this.getLastUpdated();
        result = result * PRIME + ($lastUpdated == null ? 43 : $lastUpdated.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $comcode = this.getComcode();
        result = result * PRIME + ($comcode == null ? 43 : $comcode.hashCode());
        final Object $comname = this.getComname();
        result = result * PRIME + ($comname == null ? 43 : $comname.hashCode());
        final Object $salesmanCode = this.getSalesmanCode();
        result = result * PRIME + ($salesmanCode == null ? 43 : $salesmanCode.hashCode());
        final Object $salesmanName = this.getSalesmanName();
        result = result * PRIME + ($salesmanName == null ? 43 : $salesmanName.hashCode());
        final Object $salesmanComcode = this.getSalesmanComcode();
        result = result * PRIME + ($salesmanComcode == null ? 43 : $salesmanComcode.hashCode());
        final Object $salesmanComname = this.getSalesmanComname();
        result = result * PRIME + ($salesmanComname == null ? 43 : $salesmanComname.hashCode());
        final Object $mainFlag = this.getMainFlag();
        result = result * PRIME + ($mainFlag == null ? 43 : $mainFlag.hashCode());
        final Object $handlerCode = this.getHandlerCode();
        result = result * PRIME + ($handlerCode == null ? 43 : $handlerCode.hashCode());
        final Object $handlerName = this.getHandlerName();
        result = result * PRIME + ($handlerName == null ? 43 : $handlerName.hashCode());
        final Object $handler1Code = this.getHandler1Code();
        result = result * PRIME + ($handler1Code == null ? 43 : $handler1Code.hashCode());
        final Object $handler1Name = this.getHandler1Name();
        result = result * PRIME + ($handler1Name == null ? 43 : $handler1Name.hashCode());
        final Object $handlerMakecom = this.getHandlerMakecom();
        result = result * PRIME + ($handlerMakecom == null ? 43 : $handlerMakecom.hashCode());
        final Object $handlerComcode = this.getHandlerComcode();
        result = result * PRIME + ($handlerComcode == null ? 43 : $handlerComcode.hashCode());
        final Object $operatorCode = this.getOperatorCode();
        result = result * PRIME + ($operatorCode == null ? 43 : $operatorCode.hashCode());
        final Object $operatorName = this.getOperatorName();
        result = result * PRIME + ($operatorName == null ? 43 : $operatorName.hashCode());
        final Object $agentCode = this.getAgentCode();
        result = result * PRIME + ($agentCode == null ? 43 : $agentCode.hashCode());
        final Object $agentName = this.getAgentName();
        result = result * PRIME + ($agentName == null ? 43 : $agentName.hashCode());
        final Object $validFlag = this.getValidFlag();
        result = result * PRIME + ($validFlag == null ? 43 : $validFlag.hashCode());
        final Object $commissionLimit = this.getCommissionLimit();
        // BigDecimal.hashCode also depends on scale, which keeps it consistent with equals: 100
        // and 100.00 usually hash differently.
        result = result * PRIME + ($commissionLimit == null ? 43 : $commissionLimit.hashCode());
        final Object $sourceCode = this.getSourceCode();
        result = result * PRIME + ($sourceCode == null ? 43 : $sourceCode.hashCode());
        final Object $salesRate = this.getSalesRate();
        result = result * PRIME + ($salesRate == null ? 43 : $salesRate.hashCode());
        // After 27 steps the value has normally wrapped, so it can be negative; callers must not
        // assume it is non-negative.
        return result;
    }

    /**
     * Produces a single line of every field's value and is not meant to be parsed back into an
     * object.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, LocalDateTime values into
        // their ISO-8601 text and BigDecimal values into their toString form with scale, so 0.50
        // prints as 0.50. Personal data such as salesman, handler, operator and agent names and
        // codes is included as well, so anything that logs this output records them too.
        return "InsureRiskSalerInfo(id=" + this.getId() + ", dateCreated=" + this.getDateCreated() + ", deleteDate=" + this.getDeleteDate() + ", deleteFlag=" + this.getDeleteFlag() + ", lastUpdated=" + this.getLastUpdated() + ", version=" + this.getVersion() + ", comcode=" + this.getComcode() + ", comname=" + this.getComname() + ", salesmanCode=" + this.getSalesmanCode() + ", salesmanName=" + this.getSalesmanName() + ", salesmanComcode=" + this.getSalesmanComcode() + ", salesmanComname=" + this.getSalesmanComname() + ", mainFlag=" + this.getMainFlag() + ", handlerCode=" + this.getHandlerCode() + ", handlerName=" + this.getHandlerName() + ", handler1Code=" + this.getHandler1Code() + ", handler1Name=" + this.getHandler1Name() + ", handlerMakecom=" + this.getHandlerMakecom() + ", handlerComcode=" + this.getHandlerComcode() + ", operatorCode=" + this.getOperatorCode() + ", operatorName=" + this.getOperatorName() + ", agentCode=" + this.getAgentCode() + ", agentName=" + this.getAgentName() + ", validFlag=" + this.getValidFlag() + ", commissionLimit=" + this.getCommissionLimit() + ", sourceCode=" + this.getSourceCode() + ", salesRate=" + this.getSalesRate() + ")";
    }
}

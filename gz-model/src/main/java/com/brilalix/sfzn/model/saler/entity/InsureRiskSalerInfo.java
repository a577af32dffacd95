/*
 * Holds one follow-up configuration record for an insured risk. It covers the organisation, the
 * salesman and their organisation, the handler and business-owner codes, the issuing operator, the
 * agent, a main-salesman flag, a validity flag, a commission ceiling and an attached CoreUser.
 * Setters return the instance, so a record can be filled in one chained expression. The string
 * constants give one upper-snake key per stored field. equals and hashCode first defer to
 * BaseEntity and then cover every declared field, coreUser included, while canEqual lets a
 * subclass refuse equality with this base type.
 */
package com.brilalix.sfzn.model.saler.entity;

import com.brilalix.sfzn.model.common.entity.BaseEntity;
import com.brilalix.sfzn.model.core.entity.CoreUser;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 投保跟单信息配置表
 */
@ApiModel(value = "InsureRiskSalerInfo", description = "投保跟单信息配置表")
public class InsureRiskSalerInfo extends BaseEntity {

    /**
     * Explicit serialization version. Keeping it constant lets streams written by an earlier build
     * still be read after compatible field changes, and changing it makes those streams fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 机构代码 */
    @ApiModelProperty("机构代码")
    private String comcode;

    /** 机构名称 */
    @ApiModelProperty("机构名称")
    private String comname;

    /** 销售人员代码 */
    @ApiModelProperty("销售人员代码")
    private String salesmanCode;

    /** 销售人员名称 */
    @ApiModelProperty("销售人员名称")
    private String salesmanName;

    /** 销售人员机构 */
    @ApiModelProperty("销售人员机构")
    private String salesmanComcode;

    /** 奥兽人员机构名称 */
    @ApiModelProperty("奥兽人员机构名称")
    private String salesmanComname;

    /** 主要销售人员标识，为true时为主要销售人员 */
    @ApiModelProperty("主要销售人员标识，为true时为主要销售人员")
    private Boolean mainFlag;

    /** 经办人工号 */
    @ApiModelProperty("经办人工号")
    private String handlerCode;

    /** 经办人 */
    @ApiModelProperty("经办人")
    private String handlerName;

    /** 业务归属人工号 */
    @ApiModelProperty("业务归属人工号")
    private String handler1Code;

    /** 业务归属人 */
    @ApiModelProperty("业务归属人")
    private String handler1Name;

    /** 出单机构 */
    @ApiModelProperty("出单机构")
    private String handlerMakecom;

    /** 归属机构 */
    @ApiModelProperty("归属机构")
    private String handlerComcode;

    /** 出单员工号 */
    @ApiModelProperty("出单员工号")
    private String operatorCode;

    /** 出单员名称 */
    @ApiModelProperty("出单员名称")
    private String operatorName;

    /** 代理代码 */
    @ApiModelProperty("代理代码")
    private String agentCode;

    /** 代理名称 */
    @ApiModelProperty("代理名称")
    private String agentName;

    /** 有效标志 */
    @ApiModelProperty("有效标志")
    private Boolean validFlag;

    /** 最大佣金限额 */
    @ApiModelProperty("最大佣金限额")
    private BigDecimal commissionLimit;

    /**
     * Unlike every other field, coreUser has no key constant and no ApiModelProperty annotation.
     * It still takes part in toString, equals and hashCode, so two records with identical column
     * fields but different users are unequal and usually hash differently.
     */
    private CoreUser coreUser;

    /**
     * Each key is the upper-snake spelling of a field name, for example salesmanCode becomes
     * SALESMAN_CODE and handler1Code becomes HANDLER1_CODE. Rename a key together with its field
     * so the two stay in step.
     */
    public static final String COMCODE = "COMCODE";

    public static final String COMNAME = "COMNAME";

    public static final String SALESMAN_CODE = "SALESMAN_CODE";

    public static final String SALESMAN_NAME = "SALESMAN_NAME";

    public static final String SALESMAN_COMCODE = "SALESMAN_COMCODE";

    public static final String SALESMAN_COMNAME = "SALESMAN_COMNAME";

    public static final String MAIN_FLAG = "MAIN_FLAG";

    public static final String HANDLER_CODE = "HANDLER_CODE";

    public static final String HANDLER_NAME = "HANDLER_NAME";

    public static final String HANDLER1_CODE = "HANDLER1_CODE";

    public static final String HANDLER1_NAME = "HANDLER1_NAME";

    public static final String HANDLER_MAKECOM = "HANDLER_MAKECOM";

    public static final String HANDLER_COMCODE = "HANDLER_COMCODE";

    public static final String OPERATOR_CODE = "OPERATOR_CODE";

    public static final String OPERATOR_NAME = "OPERATOR_NAME";

    public static final String AGENT_CODE = "AGENT_CODE";

    public static final String AGENT_NAME = "AGENT_NAME";

    public static final String VALID_FLAG = "VALID_FLAG";

    /**
     * Key for commissionLimit, the only numeric field that has a key here.
     */
    public static final String COMMISSION_LIMIT = "COMMISSION_LIMIT";

    /**
     * Getters return the stored reference unchanged, or null if the field was never set. toString,
     * equals and hashCode read fields through these getters, so overriding one in a subclass
     * changes all three.
     */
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
     * The flag is a boxed Boolean, so it can be null as well as true or false. Unboxing a null
     * value, as in if (getMainFlag()), throws NullPointerException;
     * Boolean.TRUE.equals(getMainFlag()) treats null as false.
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

    public Boolean getValidFlag() {
        return validFlag;
    }

    /**
     * The amount is returned with its scale intact. 100 and 100.00 are therefore different values
     * to equals and hashCode.
     */
    public BigDecimal getCommissionLimit() {
        return commissionLimit;
    }

    public CoreUser getCoreUser() {
        return coreUser;
    }

    /**
     * Every setter assigns the field and returns this, so calls chain, e.g. new
     * InsureRiskSalerInfo().setComcode(c).setMainFlag(true).setValidFlag(true) builds a record in
     * one expression.
     */
    public InsureRiskSalerInfo setComcode(String comcode) {
        this.comcode = comcode;
        return this;
    }

    public InsureRiskSalerInfo setComname(String comname) {
        this.comname = comname;
        return this;
    }

    public InsureRiskSalerInfo setSalesmanCode(String salesmanCode) {
        this.salesmanCode = salesmanCode;
        return this;
    }

    public InsureRiskSalerInfo setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
        return this;
    }

    public InsureRiskSalerInfo setSalesmanComcode(String salesmanComcode) {
        this.salesmanComcode = salesmanComcode;
        return this;
    }

    public InsureRiskSalerInfo setSalesmanComname(String salesmanComname) {
        this.salesmanComname = salesmanComname;
        return this;
    }

    public InsureRiskSalerInfo setMainFlag(Boolean mainFlag) {
        this.mainFlag = mainFlag;
        return this;
    }

    public InsureRiskSalerInfo setHandlerCode(String handlerCode) {
        this.handlerCode = handlerCode;
        return this;
    }

    public InsureRiskSalerInfo setHandlerName(String handlerName) {
        this.handlerName = handlerName;
        return this;
    }

    public InsureRiskSalerInfo setHandler1Code(String handler1Code) {
        this.handler1Code = handler1Code;
        return this;
    }

    public InsureRiskSalerInfo setHandler1Name(String handler1Name) {
        this.handler1Name = handler1Name;
        return this;
    }

    public InsureRiskSalerInfo setHandlerMakecom(String handlerMakecom) {
        this.handlerMakecom = handlerMakecom;
        return this;
    }

    public InsureRiskSalerInfo setHandlerComcode(String handlerComcode) {
        this.handlerComcode = handlerComcode;
        return this;
    }

    public InsureRiskSalerInfo setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
        return this;
    }

    public InsureRiskSalerInfo setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    public InsureRiskSalerInfo setAgentCode(String agentCode) {
        this.agentCode = agentCode;
        return this;
    }

    public InsureRiskSalerInfo setAgentName(String agentName) {
        this.agentName = agentName;
        return this;
    }

    public InsureRiskSalerInfo setValidFlag(Boolean validFlag) {
        this.validFlag = validFlag;
        return this;
    }

    public InsureRiskSalerInfo setCommissionLimit(BigDecimal commissionLimit) {
        this.commissionLimit = commissionLimit;
        return this;
    }

    /**
     * Stores the given reference itself, so later changes made to that CoreUser object are visible
     * through this record and alter its equals and hashCode results.
     */
    public InsureRiskSalerInfo setCoreUser(CoreUser coreUser) {
        this.coreUser = coreUser;
        return this;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, with unset ones shown as null. coreUser is
        // rendered through its own toString, and BaseEntity state is not included in the text.
        return "InsureRiskSalerInfo(comcode=" + this.getComcode() + ", comname=" + this.getComname() + ", salesmanCode=" + this.getSalesmanCode() + ", salesmanName=" + this.getSalesmanName() + ", salesmanComcode=" + this.getSalesmanComcode() + ", salesmanComname=" + this.getSalesmanComname()
                + ", mainFlag=" + this.getMainFlag() + ", handlerCode=" + this.getHandlerCode() + ", handlerName=" + this.getHandlerName() + ", handler1Code=" + this.getHandler1Code() + ", handler1Name=" + this.getHandler1Name() + ", handlerMakecom=" + this.getHandlerMakecom() + ", handlerComcode="
                + this.getHandlerComcode() + ", operatorCode=" + this.getOperatorCode() + ", operatorName=" + this.getOperatorName() + ", agentCode=" + this.getAgentCode() + ", agentName=" + this.getAgentName() + ", validFlag=" + this.getValidFlag() + ", commissionLimit=" + this.getCommissionLimit()
                + ", coreUser=" + this.getCoreUser() + ")";
    }

    /**
     * Checks run in a fixed order: identity, then type, then canEqual, then BaseEntity state, then
     * each field in declaration order. The first mismatch returns false, so later fields are never
     * read.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InsureRiskSalerInfo)) {
            return false;
        }
        final InsureRiskSalerInfo other = (InsureRiskSalerInfo) o;
        // Asks the other object whether it accepts this type. For base.equals(vo), the instanceof
        // test passes, but vo.canEqual(base) evaluates base instanceof InsureRiskSalerInfoVo as
        // false, so the result is false. This matches vo.equals(base) and keeps equality
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // BaseEntity state must match before any field here is compared, so records with equal
        // fields but different inherited state are unequal.
        if (!super.equals(o)) {
            return false;
        }
        Object this$comcode = this.getComcode();
        Object other$comcode = other.getComcode();
        // The null-safe pattern used for every field: two nulls count as equal, one null against a
        // value counts as unequal, and otherwise the value's own equals decides.
        if (this$comcode == null ? other$comcode != null : !this$comcode.equals(other$comcode)) {
            return false;
        }
        Object this$comname = this.getComname();
        Object other$comname = other.getComname();
        if (this$comname == null ? other$comname != null : !this$comname.equals(other$comname)) {
            return false;
        }
        Object this$salesmanCode = this.getSalesmanCode();
        Object other$salesmanCode = other.getSalesmanCode();
        if (this$salesmanCode == null ? other$salesmanCode != null : !this$salesmanCode.equals(other$salesmanCode)) {
            return false;
        }
        Object this$salesmanName = this.getSalesmanName();
        Object other$salesmanName = other.getSalesmanName();
        if (this$salesmanName == null ? other$salesmanName != null : !this$salesmanName.equals(other$salesmanName)) {
            return false;
        }
        Object this$salesmanComcode = this.getSalesmanComcode();
        Object other$salesmanComcode = other.getSalesmanComcode();
        if (this$salesmanComcode == null ? other$salesmanComcode != null : !this$salesmanComcode.equals(other$salesmanComcode)) {
            return false;
        }
        Object this$salesmanComname = this.getSalesmanComname();
        Object other$salesmanComname = other.getSalesmanComname();
        if (this$salesmanComname == null ? other$salesmanComname != null : !this$salesmanComname.equals(other$salesmanComname)) {
            return false;
        }
        Object this$mainFlag = this.getMainFlag();
        Object other$mainFlag = other.getMainFlag();
        // null, false and true are three distinct states here, so an unset mainFlag never equals
        // an explicit false.
        if (this$mainFlag == null ? other$mainFlag != null : !this$mainFlag.equals(other$mainFlag)) {
            return false;
        }
        Object this$handlerCode = this.getHandlerCode();
        Object other$handlerCode = other.getHandlerCode();
        if (this$handlerCode == null ? other$handlerCode != null : !this$handlerCode.equals(other$handlerCode)) {
            return false;
        }
        Object this$handlerName = this.getHandlerName();
        Object other$handlerName = other.getHandlerName();
        if (this$handlerName == null ? other$handlerName != null : !this$handlerName.equals(other$handlerName)) {
            return false;
        }
        Object this$handler1Code = this.getHandler1Code();
        Object other$handler1Code = other.getHandler1Code();
        if (this$handler1Code == null ? other$handler1Code != null : !this$handler1Code.equals(other$handler1Code)) {
            return false;
        }
        Object this$handler1Name = this.getHandler1Name();
        Object other$handler1Name = other.getHandler1Name();
        if (this$handler1Name == null ? other$handler1Name != null : !this$handler1Name.equals(other$handler1Name)) {
            return false;
        }
        Object this$handlerMakecom = this.getHandlerMakecom();
        Object other$handlerMakecom = other.getHandlerMakecom();
        if (this$handlerMakecom == null ? other$handlerMakecom != null : !this$handlerMakecom.equals(other$handlerMakecom)) {
            return false;
        }
        Object this$handlerComcode = this.getHandlerComcode();
        Object other$handlerComcode = other.getHandlerComcode();
        if (this$handlerComcode == null ? other$handlerComcode != null : !this$handlerComcode.equals(other$handlerComcode)) {
            return false;
        }
        Object this$operatorCode = this.getOperatorCode();
        Object other$operatorCode = other.getOperatorCode();
        if (this$operatorCode == null ? other$operatorCode != null : !this$operatorCode.equals(other$operatorCode)) {
            return false;
        }
        Object this$operatorName = this.getOperatorName();
        Object other$operatorName = other.getOperatorName();
        if (this$operatorName == null ? other$operatorName != null : !this$operatorName.equals(other$operatorName)) {
            return false;
        }
        Object this$agentCode = this.getAgentCode();
        Object other$agentCode = other.getAgentCode();
        if (this$agentCode == null ? other$agentCode != null : !this$agentCode.equals(other$agentCode)) {
            return false;
        }
        Object this$agentName = this.getAgentName();
        Object other$agentName = other.getAgentName();
        if (this$agentName == null ? other$agentName != null : !this$agentName.equals(other$agentName)) {
            return false;
        }
        Object this$validFlag = this.getValidFlag();
        Object other$validFlag = other.getValidFlag();
        if (this$validFlag == null ? other$validFlag != null : !this$validFlag.equals(other$validFlag)) {
            return false;
        }
        Object this$commissionLimit = this.getCommissionLimit();
        Object other$commissionLimit = other.getCommissionLimit();
        // BigDecimal.equals compares scale as well as value. A limit of 5000 set on one record and
        // 5000.00 on another makes the two records unequal.
        if (this$commissionLimit == null ? other$commissionLimit != null : !this$commissionLimit.equals(other$commissionLimit)) {
            return false;
        }
        Object this$coreUser = this.getCoreUser();
        Object other$coreUser = other.getCoreUser();
        // Equality of the linked user is decided by CoreUser's own equals.
        if (this$coreUser == null ? other$coreUser != null : !this$coreUser.equals(other$coreUser)) {
            return false;
        }
        // Reached only when the inherited state and all twenty fields have matched.
        return true;
    }

    /**
     * Protected so that subclasses with extra state can override it to test for their own type, as
     * the Vo subclass does.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof InsureRiskSalerInfo;
    }

    @Override
    public int hashCode() {
        // Uses the same inputs as equals, so equal records get equal hashes. The seed is 1, each
        // step multiplies by 59, and a null field adds 43. With a BaseEntity hash of 0 and comcode
        // null, the result goes 1 to 59, then 59*59+43 = 3524.
        final int PRIME = 59;
        int result = 1;
        // The inherited hash is folded in first, matching equals, which checks BaseEntity state
        // before the fields.
        result = result * PRIME + super.hashCode();
        Object $comcode = this.getComcode();
        // A null field adds 43 rather than 0, so an unset field still shifts the result and null
        // is kept apart from a value whose hash is 0.
        result = result * PRIME + ($comcode == null ? 43 : $comcode.hashCode());
        Object $comname = this.getComname();
        result = result * PRIME + ($comname == null ? 43 : $comname.hashCode());
        Object $salesmanCode = this.getSalesmanCode();
        result = result * PRIME + ($salesmanCode == null ? 43 : $salesmanCode.hashCode());
        Object $salesmanName = this.getSalesmanName();
        result = result * PRIME + ($salesmanName == null ? 43 : $salesmanName.hashCode());
        Object $salesmanComcode = this.getSalesmanComcode();
        result = result * PRIME + ($salesmanComcode == null ? 43 : $salesmanComcode.hashCode());
        Object $salesmanComname = this.getSalesmanComname();
        result = result * PRIME + ($salesmanComname == null ? 43 : $salesmanComname.hashCode());
        Object $mainFlag = this.getMainFlag();
        result = result * PRIME + ($mainFlag == null ? 43 : $mainFlag.hashCode());
        Object $handlerCode = this.getHandlerCode();
        result = result * PRIME + ($handlerCode == null ? 43 : $handlerCode.hashCode());
        Object $handlerName = this.getHandlerName();
        result = result * PRIME + ($handlerName == null ? 43 : $handlerName.hashCode());
        Object $handler1Code = this.getHandler1Code();
        result = result * PRIME + ($handler1Code == null ? 43 : $handler1Code.hashCode());
        Object $handler1Name = this.getHandler1Name();
        result = result * PRIME + ($handler1Name == null ? 43 : $handler1Name.hashCode());
        Object $handlerMakecom = this.getHandlerMakecom();
        result = result * PRIME + ($handlerMakecom == null ? 43 : $handlerMakecom.hashCode());
        Object $handlerComcode = this.getHandlerComcode();
        result = result * PRIME + ($handlerComcode == null ? 43 : $handlerComcode.hashCode());
        Object $operatorCode = this.getOperatorCode();
        result = result * PRIME + ($operatorCode == null ? 43 : $operatorCode.hashCode());
        Object $operatorName = this.getOperatorName();
        result = result * PRIME + ($operatorName == null ? 43 : $operatorName.hashCode());
        Object $agentCode = this.getAgentCode();
        result = result * PRIME + ($agentCode == null ? 43 : $agentCode.hashCode());
        Object $agentName = this.getAgentName();
        result = result * PRIME + ($agentName == null ? 43 : $agentName.hashCode());
        Object $validFlag = this.getValidFlag();
        result = result * PRIME + ($validFlag == null ? 43 : $validFlag.hashCode());
        Object $commissionLimit = this.getCommissionLimit();
        // BigDecimal.hashCode also depends on scale, which keeps it consistent with the
        // scale-sensitive equals above.
        result = result * PRIME + ($commissionLimit == null ? 43 : $commissionLimit.hashCode());
        Object $coreUser = this.getCoreUser();
        result = result * PRIME + ($coreUser == null ? 43 : $coreUser.hashCode());
        // Repeated multiplication wraps around in int arithmetic without error, so negative
        // results are normal.
        return result;
    }
}

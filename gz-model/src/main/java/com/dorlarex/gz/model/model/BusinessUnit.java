/*
 * Holds one sfzn_business_unit row: a UUID key plus risk code, business unit code, pipe code and
 * an e-policy flag. The mapper framework maps each camelCase field to an uppercase underscored
 * column, e.g. businessUnitCode to BUSINESS_UNIT_CODE, and runs SELECT UUID() before an insert to
 * fill id. equals, hashCode and toString all read the same five fields through the getters.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * sfzn_business_unit
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_business_unit")
public class BusinessUnit extends BaseDomain implements Serializable {

    /**
     * 主键
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    /**
     * 险种代码
     */
    private String riskCode;

    /**
     * 业务单元
     */
    private String businessUnitCode;

    /**
     * 险种
     */
    private String pipeCode;

    /**
     * 电子保单标志
     */
    private Boolean ePolicyFlag;

    /**
     * 主键
     */
    public String getId() {
        return this.id;
    }

    /**
     * 险种代码
     */
    public String getRiskCode() {
        return this.riskCode;
    }

    /**
     * 业务单元
     */
    public String getBusinessUnitCode() {
        return this.businessUnitCode;
    }

    /**
     * 险种
     */
    public String getPipeCode() {
        return this.pipeCode;
    }

    /**
     * 电子保单标志
     */
    public Boolean getEPolicyFlag() {
        // The flag is a boxed Boolean, so null means it was never set and is distinct from false.
        return this.ePolicyFlag;
    }

    /**
     * 主键
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * 险种代码
     */
    public void setRiskCode(final String riskCode) {
        this.riskCode = riskCode;
    }

    /**
     * 业务单元
     */
    public void setBusinessUnitCode(final String businessUnitCode) {
        this.businessUnitCode = businessUnitCode;
    }

    /**
     * 险种
     */
    public void setPipeCode(final String pipeCode) {
        this.pipeCode = pipeCode;
    }

    /**
     * 电子保单标志
     */
    public void setEPolicyFlag(final Boolean ePolicyFlag) {
        this.ePolicyFlag = ePolicyFlag;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once; null or any non-BusinessUnit argument fails the
        // instanceof test.
        if (o == this) return true;
        if (!(o instanceof BusinessUnit)) return false;
        final BusinessUnit other = (BusinessUnit) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual to its own type.
        if (!other.canEqual(this)) return false;
        // Fields are compared null-safely in declaration order: two nulls match, null against
        // non-null does not, and the first mismatch returns false. Nothing inherited from
        // BaseDomain takes part.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$riskCode = this.getRiskCode();
        final Object other$riskCode = other.getRiskCode();
        if (this$riskCode == null ? other$riskCode != null : !this$riskCode.equals(other$riskCode)) return false;
        final Object this$businessUnitCode = this.getBusinessUnitCode();
        final Object other$businessUnitCode = other.getBusinessUnitCode();
        if (this$businessUnitCode == null ? other$businessUnitCode != null : !this$businessUnitCode.equals(other$businessUnitCode))
            return false;
        final Object this$pipeCode = this.getPipeCode();
        final Object other$pipeCode = other.getPipeCode();
        if (this$pipeCode == null ? other$pipeCode != null : !this$pipeCode.equals(other$pipeCode)) return false;
        final Object this$ePolicyFlag = this.getEPolicyFlag();
        final Object other$ePolicyFlag = other.getEPolicyFlag();
        if (this$ePolicyFlag == null ? other$ePolicyFlag != null : !this$ePolicyFlag.equals(other$ePolicyFlag))
            return false;
        return true;
    }

    /**
     * Subclasses that add state override this so that a plain BusinessUnit never equals them.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BusinessUnit;
    }

    @Override
    public int hashCode() {
        // The hash mixes the same five fields as equals, so equal objects hash alike. Each step
        // multiplies by 59 and adds the field's hash, or 43 for null, and int overflow just wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $riskCode = this.getRiskCode();
        result = result * PRIME + ($riskCode == null ? 43 : $riskCode.hashCode());
        final Object $businessUnitCode = this.getBusinessUnitCode();
        result = result * PRIME + ($businessUnitCode == null ? 43 : $businessUnitCode.hashCode());
        final Object $pipeCode = this.getPipeCode();
        result = result * PRIME + ($pipeCode == null ? 43 : $pipeCode.hashCode());
        final Object $ePolicyFlag = this.getEPolicyFlag();
        result = result * PRIME + ($ePolicyFlag == null ? 43 : $ePolicyFlag.hashCode());
        // With every field null, the running value goes from 1 to 102, 6061, 357642 and 21100921,
        // and ends at 1244954382.
        return result;
    }

    public String toString() {
        // Null fields print as the text null rather than throwing.
        return "BusinessUnit(id=" + this.getId() + ", riskCode=" + this.getRiskCode() + ", businessUnitCode=" + this.getBusinessUnitCode() + ", pipeCode=" + this.getPipeCode() + ", ePolicyFlag=" + this.getEPolicyFlag() + ")";
    }
}

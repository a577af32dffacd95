/*
 * Extends the entity with a sales rate for query results. Its toString, equals and hashCode
 * consider only salesRate. Its canEqual override makes a plain InsureRiskSalerInfo never equal to
 * an instance of this type.
 */
package com.brilalix.sfzn.model.saler.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 跟单人员查询对象vo
 */
@ApiModel("跟单人员查询对象vo")
public class InsureRiskSalerInfoVo extends InsureRiskSalerInfo implements Serializable {

    /**
     * Held as a BigDecimal, so equality is scale-sensitive: 0.5 and 0.50 differ.
     */
    @ApiParam("机构代码列表")
    private BigDecimal salesRate;

    public BigDecimal getSalesRate() {
        return salesRate;
    }

    /**
     * Returns void, unlike the parent's setters, so this call cannot be placed inside a chain of
     * them.
     */
    public void setSalesRate(BigDecimal salesRate) {
        this.salesRate = salesRate;
    }

    @Override
    public String toString() {
        return "InsureRiskSalerInfoVo(salesRate=" + this.getSalesRate() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InsureRiskSalerInfoVo)) {
            return false;
        }
        final InsureRiskSalerInfoVo other = (InsureRiskSalerInfoVo) o;
        // The other object's canEqual also requires this type, which keeps equality symmetric with
        // further subclasses.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$salesRate = this.getSalesRate();
        Object other$salesRate = other.getSalesRate();
        if (this$salesRate == null ? other$salesRate != null : !this$salesRate.equals(other$salesRate)) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof InsureRiskSalerInfoVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $salesRate = this.getSalesRate();
        // Starting from 1, a null rate gives 1*59+43 = 102.
        result = result * PRIME + ($salesRate == null ? 43 : $salesRate.hashCode());
        return result;
    }
}

/*
 * Serializable value holder for one agent's number, name and commission amount. equals and
 * hashCode compare all three fields, treating two nulls as equal. Because commission is a
 * BigDecimal, amounts that differ only in scale make two holders unequal.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.math.BigDecimal;

//二维码支付-承保-获取控制台首页数据:跟进人员的提成
public class SalerCommission implements Serializable {
    private String sellerno;//:跟进代理人编号
    private String sellername;//:跟进代理人姓名
    private BigDecimal commission;//:跟进代理人人名下的获得提成

    public String getSellerno() {
        return this.sellerno;
    }

    public String getSellername() {
        return this.sellername;
    }

    public BigDecimal getCommission() {
        return this.commission;
    }

    public void setSellerno(final String sellerno) {
        this.sellerno = sellerno;
    }

    public void setSellername(final String sellername) {
        this.sellername = sellername;
    }

    public void setCommission(final BigDecimal commission) {
        this.commission = commission;
    }

    /**
     * Checks the number, then the name, then the commission, returning false at the first
     * mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SalerCommission)) return false;
        final SalerCommission other = (SalerCommission) o;
        if (!other.canEqual(this)) return false;
        final Object this$sellerno = this.getSellerno();
        final Object other$sellerno = other.getSellerno();
        if (this$sellerno == null ? other$sellerno != null : !this$sellerno.equals(other$sellerno)) return false;
        final Object this$sellername = this.getSellername();
        final Object other$sellername = other.getSellername();
        if (this$sellername == null ? other$sellername != null : !this$sellername.equals(other$sellername))
            return false;
        final Object this$commission = this.getCommission();
        final Object other$commission = other.getCommission();
        // BigDecimal.equals includes scale, so 100 and 100.00 do not match here, although
        // compareTo would treat them as equal.
        if (this$commission == null ? other$commission != null : !this$commission.equals(other$commission))
            return false;
        return true;
    }

    /**
     * Overriding this in a subclass stops it from comparing equal to plain SalerCommission
     * objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SalerCommission;
    }

    /**
     * Three steps of result * 59 + hash starting at 1, with 43 for a null field; with all three
     * null this gives 102, 6061 and then 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $sellerno = this.getSellerno();
        result = result * PRIME + ($sellerno == null ? 43 : $sellerno.hashCode());
        final Object $sellername = this.getSellername();
        result = result * PRIME + ($sellername == null ? 43 : $sellername.hashCode());
        final Object $commission = this.getCommission();
        result = result * PRIME + ($commission == null ? 43 : $commission.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SalerCommission(sellerno=" + this.getSellerno() + ", sellername=" + this.getSellername() + ", commission=" + this.getCommission() + ")";
    }
}

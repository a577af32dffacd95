/*
 * Holds a single string value, sumQuantity, for XML binding through XStream, with value-based
 * equality, hashing and a readable string form.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream writes and reads this class under the element name jabRequiredInfo, but only once the
 * XStream instance in use has processed this class's annotations.
 */
@XStreamAlias("jabRequiredInfo")
public class JebRequiredInfo {
    public String getSumQuantity() {
        return sumQuantity;
    }

    public void setSumQuantity(String sumQuantity) {
        this.sumQuantity = sumQuantity;
    }

    private String sumQuantity;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof JebRequiredInfo)) return false;
        final JebRequiredInfo other = (JebRequiredInfo) o;
        if (!other.canEqual(this)) return false;
        final Object this$sumQuantity = this.getSumQuantity();
        final Object other$sumQuantity = other.getSumQuantity();
        if (this$sumQuantity == null ? other$sumQuantity != null : !this$sumQuantity.equals(other$sumQuantity))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof JebRequiredInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $sumQuantity = this.getSumQuantity();
        // With sumQuantity null this yields 1*59+43 = 102, so every instance lacking a value
        // shares that hash.
        result = result * PRIME + ($sumQuantity == null ? 43 : $sumQuantity.hashCode());
        return result;
    }

    public String toString() {
        return "JebRequiredInfo(sumQuantity=" + this.getSumQuantity() + ")";
    }
}

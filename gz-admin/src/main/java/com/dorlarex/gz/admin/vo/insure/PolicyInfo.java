/*
 * Groups nine string fields describing a policy's time span, counts and sums for XStream XML
 * binding. No value is parsed or converted, so dates, hours, counts and money amounts are kept and
 * compared exactly as text. Equality, hashing and string output each cover all nine fields in one
 * fixed order. Two instances are equal only when every field has the same text or both values are
 * null.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream uses policyInfo as the element name for this class once its annotations are processed.
 */
@XStreamAlias("policyInfo")
public class PolicyInfo {
    private String operateTime;

    /**
     * startDate and endDate are held apart from startHour and endHour, and nothing here combines
     * them or checks that the start comes before the end.
     */
    private String startDate;

    private String endDate;

    private String startHour;

    private String endHour;

    private String unit;

    /**
     * Counts and amounts are text, so "1" and "01", or "100" and "100.00", are different values
     * for equals and hashCode even though they read as the same number.
     */
    private String insureCount;

    private String sumPremium;

    private String sumAmount;

    public String getOperateTime() {
        return operateTime;
    }

    /**
     * Setters store values unchanged, including null and empty strings.
     */
    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getInsureCount() {
        return insureCount;
    }

    public void setInsureCount(String insureCount) {
        this.insureCount = insureCount;
    }

    public String getSumPremium() {
        return sumPremium;
    }

    public void setSumPremium(String sumPremium) {
        this.sumPremium = sumPremium;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    /**
     * Stops at the first field whose text differs. Fields are compared with String.equals, which
     * is case-sensitive and does not trim spaces.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PolicyInfo)) return false;
        final PolicyInfo other = (PolicyInfo) o;
        // The other object's canEqual must accept this one too, which keeps the relation symmetric
        // when a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$operateTime = this.getOperateTime();
        final Object other$operateTime = other.getOperateTime();
        if (this$operateTime == null ? other$operateTime != null : !this$operateTime.equals(other$operateTime))
            return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate))
            return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate))
            return false;
        final Object this$startHour = this.getStartHour();
        final Object other$startHour = other.getStartHour();
        if (this$startHour == null ? other$startHour != null : !this$startHour.equals(other$startHour))
            return false;
        final Object this$endHour = this.getEndHour();
        final Object other$endHour = other.getEndHour();
        if (this$endHour == null ? other$endHour != null : !this$endHour.equals(other$endHour))
            return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit))
            return false;
        final Object this$insureCount = this.getInsureCount();
        final Object other$insureCount = other.getInsureCount();
        if (this$insureCount == null ? other$insureCount != null : !this$insureCount.equals(other$insureCount))
            return false;
        final Object this$sumPremium = this.getSumPremium();
        final Object other$sumPremium = other.getSumPremium();
        if (this$sumPremium == null ? other$sumPremium != null : !this$sumPremium.equals(other$sumPremium))
            return false;
        final Object this$sumAmount = this.getSumAmount();
        final Object other$sumAmount = other.getSumAmount();
        if (this$sumAmount == null ? other$sumAmount != null : !this$sumAmount.equals(other$sumAmount))
            return false;
        return true;
    }

    /**
     * Returns true for this class and its subclasses; equals calls it on the other object rather
     * than on this one.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PolicyInfo;
    }

    /**
     * Each field updates result to result*59 plus its hash, or 43 when null. With all nine fields
     * null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $operateTime = this.getOperateTime();
        result = result * PRIME + ($operateTime == null ? 43 : $operateTime.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $startHour = this.getStartHour();
        result = result * PRIME + ($startHour == null ? 43 : $startHour.hashCode());
        final Object $endHour = this.getEndHour();
        result = result * PRIME + ($endHour == null ? 43 : $endHour.hashCode());
        final Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        final Object $insureCount = this.getInsureCount();
        result = result * PRIME + ($insureCount == null ? 43 : $insureCount.hashCode());
        final Object $sumPremium = this.getSumPremium();
        result = result * PRIME + ($sumPremium == null ? 43 : $sumPremium.hashCode());
        final Object $sumAmount = this.getSumAmount();
        result = result * PRIME + ($sumAmount == null ? 43 : $sumAmount.hashCode());
        // The int can overflow and wrap during the multiplications; that is normal Java
        // arithmetic, and equal objects still get equal results.
        return result;
    }

    /**
     * Concatenates the field values directly, printing null for unset ones and leaving every value
     * unquoted, so an empty string shows as nothing after the equals sign.
     */
    public String toString() {
        return "PolicyInfo(operateTime=" + this.getOperateTime() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", startHour=" + this.getStartHour() + ", endHour=" + this.getEndHour() + ", unit=" + this.getUnit() + ", insureCount=" + this.getInsureCount() + ", sumPremium=" + this.getSumPremium() + ", sumAmount=" + this.getSumAmount() + ")";
    }
}

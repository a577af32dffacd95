/*
 * Carries eleven string fields for XStream XML binding; nine start with a preset value, while
 * licenseNo and vehicleSeat start as null. A caller may keep the presets or overwrite any field
 * through its setter, and no setter validates or rejects input, so null can replace a preset.
 * Equality, hashing and string output each walk all eleven fields in declaration order. Two
 * untouched instances are therefore equal and share a hash, and changing any single field makes
 * them differ.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream uses the element name ldoRequiredInfo for this class once its annotations are processed.
 */
@XStreamAlias("ldoRequiredInfo")
public class LdoRequiredInfo {

    /**
     * Six of the presets are the two-character string "00" and three are "1". They are plain text,
     * so "00" and "0" are different values for equals and hashCode.
     */
    private String insureAreaCode = "00";

    private String mortgageNo = "00";

    private String loanBankCode = "00";

    private String loanUsage = "00";

    private String preChar1 = "00";

    private String claimBase = "1";

    private String saleArea = "1";

    private String officeType = "1";

    private String guaranteeName = "00";

    /**
     * licenseNo and vehicleSeat have no preset, so they stay null until set, and toString prints
     * the word null for them.
     */
    private String licenseNo;

    private String vehicleSeat;

    public String getInsureAreaCode() {
        return insureAreaCode;
    }

    public String getMortgageNo() {
        return mortgageNo;
    }

    public String getLoanBankCode() {
        return loanBankCode;
    }

    public String getLoanUsage() {
        return loanUsage;
    }

    public String getPreChar1() {
        return preChar1;
    }

    public String getClaimBase() {
        return claimBase;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public String getOfficeType() {
        return officeType;
    }

    public String getGuaranteeName() {
        return guaranteeName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getVehicleSeat() {
        return vehicleSeat;
    }

    /**
     * Setters store the argument as given. Passing null removes a preset such as "00", and that
     * field then compares and hashes as null.
     */
    public void setInsureAreaCode(String insureAreaCode) {
        this.insureAreaCode = insureAreaCode;
    }

    public void setMortgageNo(String mortgageNo) {
        this.mortgageNo = mortgageNo;
    }

    public void setLoanBankCode(String loanBankCode) {
        this.loanBankCode = loanBankCode;
    }

    public void setLoanUsage(String loanUsage) {
        this.loanUsage = loanUsage;
    }

    public void setPreChar1(String preChar1) {
        this.preChar1 = preChar1;
    }

    public void setClaimBase(String claimBase) {
        this.claimBase = claimBase;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public void setGuaranteeName(String guaranteeName) {
        this.guaranteeName = guaranteeName;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setVehicleSeat(String vehicleSeat) {
        this.vehicleSeat = vehicleSeat;
    }


    /**
     * Compares field by field and returns false at the first mismatch. A null field matches only
     * another null, so an instance with licenseNo set and another with it left null are unequal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LdoRequiredInfo)) return false;
        final LdoRequiredInfo other = (LdoRequiredInfo) o;
        // Asking the other object's canEqual as well keeps the check symmetric if a subclass
        // overrides canEqual to refuse this class.
        if (!other.canEqual(this)) return false;
        final Object this$insureAreaCode = this.getInsureAreaCode();
        final Object other$insureAreaCode = other.getInsureAreaCode();
        if (this$insureAreaCode == null ? other$insureAreaCode != null : !this$insureAreaCode.equals(other$insureAreaCode))
            return false;
        final Object this$mortgageNo = this.getMortgageNo();
        final Object other$mortgageNo = other.getMortgageNo();
        if (this$mortgageNo == null ? other$mortgageNo != null : !this$mortgageNo.equals(other$mortgageNo))
            return false;
        final Object this$loanBankCode = this.getLoanBankCode();
        final Object other$loanBankCode = other.getLoanBankCode();
        if (this$loanBankCode == null ? other$loanBankCode != null : !this$loanBankCode.equals(other$loanBankCode))
            return false;
        final Object this$loanUsage = this.getLoanUsage();
        final Object other$loanUsage = other.getLoanUsage();
        if (this$loanUsage == null ? other$loanUsage != null : !this$loanUsage.equals(other$loanUsage))
            return false;
        final Object this$preChar1 = this.getPreChar1();
        final Object other$preChar1 = other.getPreChar1();
        if (this$preChar1 == null ? other$preChar1 != null : !this$preChar1.equals(other$preChar1))
            return false;
        final Object this$claimBase = this.getClaimBase();
        final Object other$claimBase = other.getClaimBase();
        if (this$claimBase == null ? other$claimBase != null : !this$claimBase.equals(other$claimBase))
            return false;
        final Object this$saleArea = this.getSaleArea();
        final Object other$saleArea = other.getSaleArea();
        if (this$saleArea == null ? other$saleArea != null : !this$saleArea.equals(other$saleArea))
            return false;
        final Object this$officeType = this.getOfficeType();
        final Object other$officeType = other.getOfficeType();
        if (this$officeType == null ? other$officeType != null : !this$officeType.equals(other$officeType))
            return false;
        final Object this$guaranteeName = this.getGuaranteeName();
        final Object other$guaranteeName = other.getGuaranteeName();
        if (this$guaranteeName == null ? other$guaranteeName != null : !this$guaranteeName.equals(other$guaranteeName))
            return false;
        final Object this$licenseNo = this.getLicenseNo();
        final Object other$licenseNo = other.getLicenseNo();
        if (this$licenseNo == null ? other$licenseNo != null : !this$licenseNo.equals(other$licenseNo))
            return false;
        final Object this$vehicleSeat = this.getVehicleSeat();
        final Object other$vehicleSeat = other.getVehicleSeat();
        // Reaching the end means all eleven fields matched, including the two that have no preset.
        if (this$vehicleSeat == null ? other$vehicleSeat != null : !this$vehicleSeat.equals(other$vehicleSeat))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object so that a
     * subclass can narrow it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LdoRequiredInfo;
    }

    /**
     * Folds each field into the result as result*59 plus the field's hash, or 43 for null. It
     * stays consistent with equals because both read the same eleven fields.
     */
    public int hashCode() {
        final int PRIME = 59;
        // Reordering the steps below changes the numbers produced but not their agreement with
        // equals. A null field contributes 43, so for an untouched instance the last two steps
        // both add 43, for licenseNo and vehicleSeat.
        int result = 1;
        final Object $insureAreaCode = this.getInsureAreaCode();
        result = result * PRIME + ($insureAreaCode == null ? 43 : $insureAreaCode.hashCode());
        final Object $mortgageNo = this.getMortgageNo();
        result = result * PRIME + ($mortgageNo == null ? 43 : $mortgageNo.hashCode());
        final Object $loanBankCode = this.getLoanBankCode();
        result = result * PRIME + ($loanBankCode == null ? 43 : $loanBankCode.hashCode());
        final Object $loanUsage = this.getLoanUsage();
        result = result * PRIME + ($loanUsage == null ? 43 : $loanUsage.hashCode());
        final Object $preChar1 = this.getPreChar1();
        result = result * PRIME + ($preChar1 == null ? 43 : $preChar1.hashCode());
        final Object $claimBase = this.getClaimBase();
        result = result * PRIME + ($claimBase == null ? 43 : $claimBase.hashCode());
        final Object $saleArea = this.getSaleArea();
        result = result * PRIME + ($saleArea == null ? 43 : $saleArea.hashCode());
        final Object $officeType = this.getOfficeType();
        result = result * PRIME + ($officeType == null ? 43 : $officeType.hashCode());
        final Object $guaranteeName = this.getGuaranteeName();
        result = result * PRIME + ($guaranteeName == null ? 43 : $guaranteeName.hashCode());
        final Object $licenseNo = this.getLicenseNo();
        result = result * PRIME + ($licenseNo == null ? 43 : $licenseNo.hashCode());
        final Object $vehicleSeat = this.getVehicleSeat();
        result = result * PRIME + ($vehicleSeat == null ? 43 : $vehicleSeat.hashCode());
        return result;
    }

    /**
     * Prints every field, presets included, in declaration order, so the output shows the current
     * value of all eleven fields and null for unset ones.
     */
    public String toString() {
        return "LdoRequiredInfo(insureAreaCode=" + this.getInsureAreaCode() + ", mortgageNo=" + this.getMortgageNo() + ", loanBankCode=" + this.getLoanBankCode() + ", loanUsage=" + this.getLoanUsage() + ", preChar1=" + this.getPreChar1() + ", claimBase=" + this.getClaimBase() + ", saleArea=" + this.getSaleArea() + ", officeType=" + this.getOfficeType() + ", guaranteeName=" + this.getGuaranteeName() + ", licenseNo=" + this.getLicenseNo() + ", vehicleSeat=" + this.getVehicleSeat() + ")";
    }
}

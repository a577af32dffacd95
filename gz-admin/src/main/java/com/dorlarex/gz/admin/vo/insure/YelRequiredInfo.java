/*
 * Holds six string fields, from fuelName to invoiceNo, that XStream maps to and from an element
 * named yelRequiredInfo once annotations are processed. The setters store values without checks,
 * so empty strings and nulls pass through unchanged. equals, hashCode and toString each walk the
 * six fields in declaration order through the getters, so equal instances always hash alike.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * No field has its own alias, so child elements take the Java field names, and renaming a field
 * changes the expected XML.
 */
@XStreamAlias("yelRequiredInfo")
public class YelRequiredInfo {
    /**
     * All six values are text; even deviceNo and invoiceNo are not parsed, so leading zeros and
     * spacing survive as given.
     */
    private String fuelName;
    private String model;
    private String deviceNo;
    private String makeFactory;
    private String ladingNo;
    private String invoiceNo;

    public String getFuelName() {
        return fuelName;
    }

    public String getModel() {
        return model;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getMakeFactory() {
        return makeFactory;
    }

    public String getLadingNo() {
        return ladingNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setMakeFactory(String makeFactory) {
        this.makeFactory = makeFactory;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    @Override
    public boolean equals(Object o) {
        // Stops at the first field that differs. A null matches only another null, and non-null
        // values are compared with String.equals, so case and whitespace matter.
        if (o == this) return true;
        if (!(o instanceof YelRequiredInfo)) return false;
        YelRequiredInfo other = (YelRequiredInfo)o;
        // The other object's canEqual is asked so that a subclass which narrows canEqual is not
        // judged equal to a plain instance from one side only.
        if (!other.canEqual(this)) return false;
        Object this$fuelName = this.getFuelName();
        Object other$fuelName = other.getFuelName();
        if (this$fuelName == null ? other$fuelName != null : !this$fuelName.equals(other$fuelName)) return false;
        Object this$model = this.getModel();
        Object other$model = other.getModel();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        Object this$deviceNo = this.getDeviceNo();
        Object other$deviceNo = other.getDeviceNo();
        if (this$deviceNo == null ? other$deviceNo != null : !this$deviceNo.equals(other$deviceNo)) return false;
        Object this$makeFactory = this.getMakeFactory();
        Object other$makeFactory = other.getMakeFactory();
        if (this$makeFactory == null ? other$makeFactory != null : !this$makeFactory.equals(other$makeFactory)) return false;
        Object this$ladingNo = this.getLadingNo();
        Object other$ladingNo = other.getLadingNo();
        if (this$ladingNo == null ? other$ladingNo != null : !this$ladingNo.equals(other$ladingNo)) return false;
        Object this$invoiceNo = this.getInvoiceNo();
        Object other$invoiceNo = other.getInvoiceNo();
        if (this$invoiceNo == null ? other$invoiceNo != null : !this$invoiceNo.equals(other$invoiceNo)) return false;
        return true;
    }

    /**
     * Accepts this class and its subclasses.
     */
    protected boolean canEqual(Object other) {
        return other instanceof YelRequiredInfo;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. With all six
        // fields null the chain runs 1, 102, 6061, 357642, 21100921 and onward, wrapping silently
        // once it passes the int range.
        int PRIME = 59;
        int result = 1;
        Object $fuelName = this.getFuelName();
        result = result * PRIME + ($fuelName == null ? 43 : $fuelName.hashCode());
        Object $model = this.getModel();
        result = result * PRIME + ($model == null ? 43 : $model.hashCode());
        Object $deviceNo = this.getDeviceNo();
        result = result * PRIME + ($deviceNo == null ? 43 : $deviceNo.hashCode());
        Object $makeFactory = this.getMakeFactory();
        result = result * PRIME + ($makeFactory == null ? 43 : $makeFactory.hashCode());
        Object $ladingNo = this.getLadingNo();
        result = result * PRIME + ($ladingNo == null ? 43 : $ladingNo.hashCode());
        Object $invoiceNo = this.getInvoiceNo();
        result = result * PRIME + ($invoiceNo == null ? 43 : $invoiceNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order, with nulls shown as the text null.
        return "YelRequiredInfo(fuelName=" + this.getFuelName() + ", model=" + this.getModel() + ", deviceNo=" + this.getDeviceNo() + ", makeFactory=" + this.getMakeFactory() + ", ladingNo=" + this.getLadingNo() + ", invoiceNo=" + this.getInvoiceNo() + ")";
    }
}

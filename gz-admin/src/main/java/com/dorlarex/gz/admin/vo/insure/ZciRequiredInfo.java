/*
 * Holds four string fields, a try-sail period and area, a ship manager address and a ship port,
 * which XStream maps to an element named zciRequiredInfo once annotations are processed. equals,
 * hashCode and toString each use all four fields in declaration order, with the same null handling
 * as the other value classes in this package.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias fixes the element name; child elements use the Java field names, so renaming a field
 * changes the XML it reads and writes.
 */
@XStreamAlias("zciRequiredInfo")
public class ZciRequiredInfo {

    /**
     * trySailPeriod is kept as raw text, so no date or range format is enforced here.
     */
    private String trySailPeriod;
    private String trySailArea;
    private String shipManagerAddress;
    private String shipPort;

    public String getTrySailPeriod() {
        return trySailPeriod;
    }

    public String getTrySailArea() {
        return trySailArea;
    }

    public String getShipManagerAddress() {
        return shipManagerAddress;
    }

    public String getShipPort() {
        return shipPort;
    }

    public void setTrySailPeriod(String trySailPeriod) {
        this.trySailPeriod = trySailPeriod;
    }

    public void setTrySailArea(String trySailArea) {
        this.trySailArea = trySailArea;
    }

    public void setShipManagerAddress(String shipManagerAddress) {
        this.shipManagerAddress = shipManagerAddress;
    }

    public void setShipPort(String shipPort) {
        this.shipPort = shipPort;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ZciRequiredInfo)) return false;
        ZciRequiredInfo other = (ZciRequiredInfo)o;
        if (!other.canEqual(this)) return false;
        Object this$trySailPeriod = this.getTrySailPeriod();
        Object other$trySailPeriod = other.getTrySailPeriod();
        if (this$trySailPeriod == null ? other$trySailPeriod != null : !this$trySailPeriod.equals(other$trySailPeriod)) return false;
        Object this$trySailArea = this.getTrySailArea();
        Object other$trySailArea = other.getTrySailArea();
        if (this$trySailArea == null ? other$trySailArea != null : !this$trySailArea.equals(other$trySailArea)) return false;
        Object this$shipManagerAddress = this.getShipManagerAddress();
        Object other$shipManagerAddress = other.getShipManagerAddress();
        if (this$shipManagerAddress == null ? other$shipManagerAddress != null : !this$shipManagerAddress.equals(other$shipManagerAddress)) return false;
        Object this$shipPort = this.getShipPort();
        Object other$shipPort = other.getShipPort();
        if (this$shipPort == null ? other$shipPort != null : !this$shipPort.equals(other$shipPort)) return false;
        return true;
    }

    /**
     * Matches this class and any subclass.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ZciRequiredInfo;
    }

    @Override
    public int hashCode() {
        // With every field null the chain is 1, 102, 6061, 357642 and then 357642*59+43 =
        // 21100921.
        int PRIME = 59;
        int result = 1;
        Object $trySailPeriod = this.getTrySailPeriod();
        result = result * PRIME + ($trySailPeriod == null ? 43 : $trySailPeriod.hashCode());
        Object $trySailArea = this.getTrySailArea();
        result = result * PRIME + ($trySailArea == null ? 43 : $trySailArea.hashCode());
        Object $shipManagerAddress = this.getShipManagerAddress();
        result = result * PRIME + ($shipManagerAddress == null ? 43 : $shipManagerAddress.hashCode());
        Object $shipPort = this.getShipPort();
        result = result * PRIME + ($shipPort == null ? 43 : $shipPort.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes shipManagerAddress in full, with nulls shown as the text null.
        return "ZciRequiredInfo(trySailPeriod=" + this.getTrySailPeriod() + ", trySailArea=" + this.getTrySailArea() + ", shipManagerAddress=" + this.getShipManagerAddress() + ", shipPort=" + this.getShipPort() + ")";
    }
}

/*
 * Holds one seller's details as six plain strings that XStream reads and writes as an XML element
 * named reqSellerInfo. Equality, hashing and the text dump all read the fields through the
 * getters, in the same fixed order, so a subclass that overrides a getter changes all three at
 * once. Nothing is checked or converted: every field, the fee rate and main flag included, stays a
 * raw string that may be null.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The element name is used only when the XStream instance has processed this class's annotations;
 * otherwise XStream writes the full class name instead.
 */
@XStreamAlias("reqSellerInfo")
public class ReqSellerInfo {

    private String serialno;
    private String sellerno;
    private String sellername;
    private String agentcode;
    private String sellfeerate;
    private String mainflag;

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getSellerno() {
        return sellerno;
    }

    public void setSellerno(String sellerno) {
        this.sellerno = sellerno;
    }

    public String getSellername() {
        return sellername;
    }

    public void setSellername(String sellername) {
        this.sellername = sellername;
    }

    public String getAgentcode() {
        return agentcode;
    }

    public void setAgentcode(String agentcode) {
        this.agentcode = agentcode;
    }

    public String getSellfeerate() {
        return sellfeerate;
    }

    public void setSellfeerate(String sellfeerate) {
        this.sellfeerate = sellfeerate;
    }

    public String getMainflag() {
        return mainflag;
    }

    public void setMainflag(String mainflag) {
        this.mainflag = mainflag;
    }

    /**
     * Leaves every field null, so any two freshly built instances are equal and share one hash
     * code.
     */
    public ReqSellerInfo() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ReqSellerInfo))
            return false;
        final ReqSellerInfo other = (ReqSellerInfo) o;
        // Asking the other object's canEqual as well keeps equals symmetric: a subclass whose
        // canEqual rejects plain ReqSellerInfo makes the comparison false in both directions.
        if (!other.canEqual(this))
            return false;
        final Object this$serialno = this.getSerialno();
        final Object other$serialno = other.getSerialno();
        // Null matches only null, and strings compare exactly, so fee rates written "0.1" and
        // "0.10" count as different sellers.
        if (this$serialno == null ? other$serialno != null : !this$serialno.equals(other$serialno))
            return false;
        final Object this$sellerno = this.getSellerno();
        final Object other$sellerno = other.getSellerno();
        if (this$sellerno == null ? other$sellerno != null : !this$sellerno.equals(other$sellerno))
            return false;
        final Object this$sellername = this.getSellername();
        final Object other$sellername = other.getSellername();
        if (this$sellername == null ? other$sellername != null : !this$sellername.equals(other$sellername))
            return false;
        final Object this$agentcode = this.getAgentcode();
        final Object other$agentcode = other.getAgentcode();
        if (this$agentcode == null ? other$agentcode != null : !this$agentcode.equals(other$agentcode))
            return false;
        final Object this$sellfeerate = this.getSellfeerate();
        final Object other$sellfeerate = other.getSellfeerate();
        if (this$sellfeerate == null ? other$sellfeerate != null : !this$sellfeerate.equals(other$sellfeerate))
            return false;
        final Object this$mainflag = this.getMainflag();
        final Object other$mainflag = other.getMainflag();
        if (this$mainflag == null ? other$mainflag != null : !this$mainflag.equals(other$mainflag))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ReqSellerInfo;
    }

    @Override
    public int hashCode() {
        // Worked example with all six fields null: each step computes result*59+43, giving 102,
        // 6061, 357642, 21100921, 1244954382 and then 73452308581, which wraps in int arithmetic
        // to 437864549; the wrap does no harm because equal objects still reach equal codes.
        final int PRIME = 59;
        int result = 1;
        final Object $serialno = this.getSerialno();
        result = result * PRIME + ($serialno == null ? 43 : $serialno.hashCode());
        final Object $sellerno = this.getSellerno();
        result = result * PRIME + ($sellerno == null ? 43 : $sellerno.hashCode());
        final Object $sellername = this.getSellername();
        result = result * PRIME + ($sellername == null ? 43 : $sellername.hashCode());
        final Object $agentcode = this.getAgentcode();
        result = result * PRIME + ($agentcode == null ? 43 : $agentcode.hashCode());
        final Object $sellfeerate = this.getSellfeerate();
        result = result * PRIME + ($sellfeerate == null ? 43 : $sellfeerate.hashCode());
        final Object $mainflag = this.getMainflag();
        result = result * PRIME + ($mainflag == null ? 43 : $mainflag.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null, so a null field and one holding the string "null"
        // look the same here even though equals tells them apart.
        return "ReqSellerInfo(serialno=" + this.getSerialno() + ", sellerno=" + this.getSellerno() + ", sellername="
                + this.getSellername() + ", agentcode=" + this.getAgentcode() + ", sellfeerate=" + this.getSellfeerate()
                + ", mainflag=" + this.getMainflag() + ")";
    }
}

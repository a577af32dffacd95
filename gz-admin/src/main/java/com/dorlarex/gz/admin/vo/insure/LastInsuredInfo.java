/*
 * Maps three text columns of one database table row onto a serializable object for tk.mybatis
 * mapper queries: the identify number, insured name and insured address. Equality, hashing and
 * string output all read the three fields in the same fixed order. None of the fields is checked
 * or trimmed, so null and empty values pass through as stored.
 */
package com.dorlarex.gz.admin.vo.insure;

import java.io.Serializable;

import javax.persistence.Table;

import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

/**
 * 被保险人信息
 */
@Table(name = "`gd4400prp3gdb_prpcinsured`")
@NameStyle(Style.camelhumpAndUppercase)
public class LastInsuredInfo implements Serializable {
    private String identifynumber;

    private String insuredname;

    private String insuredaddress;

    public String getIdentifynumber() {
        return identifynumber;
    }

    public String getInsuredname() {
        return insuredname;
    }

    public String getInsuredaddress() {
        return insuredaddress;
    }

    public void setIdentifynumber(String identifynumber) {
        this.identifynumber = identifynumber;
    }

    public void setInsuredname(String insuredname) {
        this.insuredname = insuredname;
    }

    public void setInsuredaddress(String insuredaddress) {
        this.insuredaddress = insuredaddress;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LastInsuredInfo)) return false;
        final LastInsuredInfo other = (LastInsuredInfo) o;
        // The reverse canEqual check keeps equality symmetric if a subclass narrows canEqual,
        // because both objects must accept each other.
        if (!other.canEqual(this)) return false;
        final Object this$identifynumber = this.getIdentifynumber();
        final Object other$identifynumber = other.getIdentifynumber();
        if (this$identifynumber == null ? other$identifynumber != null : !this$identifynumber.equals(other$identifynumber))
            return false;
        final Object this$insuredname = this.getInsuredname();
        final Object other$insuredname = other.getInsuredname();
        if (this$insuredname == null ? other$insuredname != null : !this$insuredname.equals(other$insuredname))
            return false;
        final Object this$insuredaddress = this.getInsuredaddress();
        final Object other$insuredaddress = other.getInsuredaddress();
        if (this$insuredaddress == null ? other$insuredaddress != null : !this$insuredaddress.equals(other$insuredaddress))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof LastInsuredInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $identifynumber = this.getIdentifynumber();
        // A null field adds 43 instead of a string hash; with all three null the steps give
        // 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642.
        result = result * PRIME + ($identifynumber == null ? 43 : $identifynumber.hashCode());
        final Object $insuredname = this.getInsuredname();
        result = result * PRIME + ($insuredname == null ? 43 : $insuredname.hashCode());
        final Object $insuredaddress = this.getInsuredaddress();
        result = result * PRIME + ($insuredaddress == null ? 43 : $insuredaddress.hashCode());
        return result;
    }

    public String toString() {
        return "LastInsuredInfo(identifynumber=" + this.getIdentifynumber() + ", insuredname=" + this.getInsuredname() + ", insuredaddress=" + this.getInsuredaddress() + ")";
    }
}

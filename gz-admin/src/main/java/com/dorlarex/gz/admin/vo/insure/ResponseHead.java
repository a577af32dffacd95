/*
 * Holds the three string fields of a response header, which XStream maps to an element named
 * responseHead once annotations are processed. equals, hashCode and toString each cover
 * requestUUID, pipeCode and md5EncryptedValue in that order, using the same null-tolerant
 * comparison.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("responseHead")
public class ResponseHead {

    private String requestUUID;
    private String pipeCode;
    /**
     * Stored exactly as set; this class computes no digest and does not check it against any
     * content.
     */
    private String md5EncryptedValue;

    public String getRequestUUID() {
        return requestUUID;
    }

    public void setRequestUUID(String requestUUID) {
        this.requestUUID = requestUUID;
    }

    public String getPipeCode() {
        return pipeCode;
    }

    public void setPipeCode(String pipeCode) {
        this.pipeCode = pipeCode;
    }

    public String getMd5EncryptedValue() {
        return md5EncryptedValue;
    }

    public void setMd5EncryptedValue(String md5EncryptedValue) {
        this.md5EncryptedValue = md5EncryptedValue;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false at the first differing field. Nulls on both sides match, and canEqual on
        // the other object keeps the result symmetric with subclasses.
        if (o == this) return true;
        if (!(o instanceof ResponseHead)) return false;
        ResponseHead other = (ResponseHead)o;
        if (!other.canEqual(this)) return false;
        Object this$requestUUID = this.getRequestUUID();
        Object other$requestUUID = other.getRequestUUID();
        if (this$requestUUID == null ? other$requestUUID != null : !this$requestUUID.equals(other$requestUUID)) return false;
        Object this$pipeCode = this.getPipeCode();
        Object other$pipeCode = other.getPipeCode();
        if (this$pipeCode == null ? other$pipeCode != null : !this$pipeCode.equals(other$pipeCode)) return false;
        Object this$md5EncryptedValue = this.getMd5EncryptedValue();
        Object other$md5EncryptedValue = other.getMd5EncryptedValue();
        if (this$md5EncryptedValue == null ? other$md5EncryptedValue != null : !this$md5EncryptedValue.equals(other$md5EncryptedValue)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ResponseHead;
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash runs 1 to 102 to 6061 to 6061*59+43 = 357642,
        // because each null adds the constant 43 after multiplying by 59.
        int PRIME = 59;
        int result = 1;
        Object $requestUUID = this.getRequestUUID();
        result = result * PRIME + ($requestUUID == null ? 43 : $requestUUID.hashCode());
        Object $pipeCode = this.getPipeCode();
        result = result * PRIME + ($pipeCode == null ? 43 : $pipeCode.hashCode());
        Object $md5EncryptedValue = this.getMd5EncryptedValue();
        result = result * PRIME + ($md5EncryptedValue == null ? 43 : $md5EncryptedValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The digest value and the request id appear in the output as plain text.
        return "ResponseHead(requestUUID=" + this.getRequestUUID() + ", pipeCode=" + this.getPipeCode() + ", md5EncryptedValue=" + this.getMd5EncryptedValue() + ")";
    }
}

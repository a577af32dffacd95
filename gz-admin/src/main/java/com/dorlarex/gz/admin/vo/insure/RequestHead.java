/*
 * Carries three header strings, requestUUID, pipeCode and md5EncryptedValue, for the XML element
 * XStream names requestHead, with equals, hashCode and toString over those same three fields in
 * that order. Nothing here computes or checks any of the values; callers set each one through its
 * setter.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 鉴定核保请求报文头部
 */
@XStreamAlias("requestHead")
public class RequestHead {
    // 交易流水号
    private String requestUUID;
    // 交易码
    private String pipeCode;
    // 摘要信息
    private String md5EncryptedValue;

    public String getRequestUUID() {
        return this.requestUUID;
    }

    public void setRequestUUID(String requestUUID) {
        this.requestUUID = requestUUID;
    }

    public String getPipeCode() {
        return this.pipeCode;
    }

    public void setPipeCode(String pipeCode) {
        this.pipeCode = pipeCode;
    }

    public String getMd5EncryptedValue() {
        return this.md5EncryptedValue;
    }

    public void setMd5EncryptedValue(String md5EncryptedValue) {
        this.md5EncryptedValue = md5EncryptedValue;
    }
    /**
     * Leaves all three fields null, and two such heads are equal.
     */
    public RequestHead() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RequestHead))
            return false;
        final RequestHead other = (RequestHead) o;
        if (!other.canEqual(this))
            return false;
        final Object this$requestUUID = this.getRequestUUID();
        final Object other$requestUUID = other.getRequestUUID();
        // Exact, case-sensitive string comparison: identifiers that differ only in letter case
        // make two heads unequal.
        if (this$requestUUID == null ? other$requestUUID != null : !this$requestUUID.equals(other$requestUUID))
            return false;
        final Object this$pipeCode = this.getPipeCode();
        final Object other$pipeCode = other.getPipeCode();
        if (this$pipeCode == null ? other$pipeCode != null : !this$pipeCode.equals(other$pipeCode))
            return false;
        final Object this$md5EncryptedValue = this.getMd5EncryptedValue();
        final Object other$md5EncryptedValue = other.getMd5EncryptedValue();
        if (this$md5EncryptedValue == null ? other$md5EncryptedValue != null
                : !this$md5EncryptedValue.equals(other$md5EncryptedValue))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof RequestHead;
    }

    @Override
    public int hashCode() {
        // With all three fields null the result runs 1, 102, 6061, 357642; once a field is set,
        // its String hash replaces the 43 at that step.
        final int PRIME = 59;
        int result = 1;
        final Object $requestUUID = this.getRequestUUID();
        result = result * PRIME + ($requestUUID == null ? 43 : $requestUUID.hashCode());
        final Object $pipeCode = this.getPipeCode();
        result = result * PRIME + ($pipeCode == null ? 43 : $pipeCode.hashCode());
        final Object $md5EncryptedValue = this.getMd5EncryptedValue();
        result = result * PRIME + ($md5EncryptedValue == null ? 43 : $md5EncryptedValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field as stored, with unset ones shown as null.
        return "RequestHead(requestUUID=" + this.getRequestUUID() + ", pipeCode=" + this.getPipeCode()
                + ", md5EncryptedValue=" + this.getMd5EncryptedValue() + ")";
    }
}

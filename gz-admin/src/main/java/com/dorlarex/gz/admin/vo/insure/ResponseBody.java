/*
 * Holds the string fields of a response body that XStream maps to and from an element named
 * responseBody once this class's annotations are processed. Each field has a plain getter and
 * setter with no checks, so any value, including null, is stored as given. equals, hashCode and
 * toString each read all eight fields through the getters in declaration order, so two instances
 * with matching values compare equal and hash alike. canEqual is asked on the other object so a
 * subclass can decline equality with this class.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias sets the element name; the fields have no alias of their own, so XStream's default
 * mapping uses their Java names as child element names.
 */
@XStreamAlias("responseBody")
public class ResponseBody {
    /**
     * Every value here, including responseTime and resultCode, is kept as text, so nothing is
     * parsed or validated on set.
     */
    private String payUrl;
    private String policyNo;
    private String proposalNo;
    private String responseTime;
    private String resultCode;
    /**
     * A newly constructed instance reports the string "false" rather than null, so it differs in
     * equals and hashCode from an instance whose flag was set to null.
     */
    private String resultFlag = "false";
    private String resultMessage;
    private String yeepayurl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getProposalNo() {
        return proposalNo;
    }

    public void setProposalNo(String proposalNo) {
        this.proposalNo = proposalNo;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(String resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getYeepayurl() {
        return yeepayurl;
    }

    public void setYeepayurl(String yeepayurl) {
        this.yeepayurl = yeepayurl;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false at the first mismatch; two nulls count as equal, and a null against a
        // non-null counts as different.
        if (o == this) return true;
        if (!(o instanceof ResponseBody)) return false;
        ResponseBody other = (ResponseBody)o;
        // Asking the other object keeps equality symmetric when a subclass overrides canEqual to
        // reject plain ResponseBody instances.
        if (!other.canEqual(this)) return false;
        Object this$payUrl = this.getPayUrl();
        Object other$payUrl = other.getPayUrl();
        if (this$payUrl == null ? other$payUrl != null : !this$payUrl.equals(other$payUrl)) return false;
        Object this$policyNo = this.getPolicyNo();
        Object other$policyNo = other.getPolicyNo();
        if (this$policyNo == null ? other$policyNo != null : !this$policyNo.equals(other$policyNo)) return false;
        Object this$proposalNo = this.getProposalNo();
        Object other$proposalNo = other.getProposalNo();
        if (this$proposalNo == null ? other$proposalNo != null : !this$proposalNo.equals(other$proposalNo)) return false;
        Object this$responseTime = this.getResponseTime();
        Object other$responseTime = other.getResponseTime();
        if (this$responseTime == null ? other$responseTime != null : !this$responseTime.equals(other$responseTime)) return false;
        Object this$resultCode = this.getResultCode();
        Object other$resultCode = other.getResultCode();
        if (this$resultCode == null ? other$resultCode != null : !this$resultCode.equals(other$resultCode)) return false;
        Object this$resultFlag = this.getResultFlag();
        Object other$resultFlag = other.getResultFlag();
        if (this$resultFlag == null ? other$resultFlag != null : !this$resultFlag.equals(other$resultFlag)) return false;
        Object this$resultMessage = this.getResultMessage();
        Object other$resultMessage = other.getResultMessage();
        if (this$resultMessage == null ? other$resultMessage != null : !this$resultMessage.equals(other$resultMessage)) return false;
        Object this$yeepayurl = this.getYeepayurl();
        Object other$yeepayurl = other.getYeepayurl();
        if (this$yeepayurl == null ? other$yeepayurl != null : !this$yeepayurl.equals(other$yeepayurl)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; overriding it in a subclass narrows which
     * objects that subclass accepts as equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ResponseBody;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields in the same order as equals, so equal instances hash alike. For
        // example, a leading null payUrl turns 1 into 1*59+43 = 102, and a following null policyNo
        // gives 102*59+43 = 6061. Products that pass the int range wrap silently.
        int PRIME = 59;
        int result = 1;
        Object $payUrl = this.getPayUrl();
        result = result * PRIME + ($payUrl == null ? 43 : $payUrl.hashCode());
        Object $policyNo = this.getPolicyNo();
        result = result * PRIME + ($policyNo == null ? 43 : $policyNo.hashCode());
        Object $proposalNo = this.getProposalNo();
        result = result * PRIME + ($proposalNo == null ? 43 : $proposalNo.hashCode());
        Object $responseTime = this.getResponseTime();
        result = result * PRIME + ($responseTime == null ? 43 : $responseTime.hashCode());
        Object $resultCode = this.getResultCode();
        result = result * PRIME + ($resultCode == null ? 43 : $resultCode.hashCode());
        Object $resultFlag = this.getResultFlag();
        result = result * PRIME + ($resultFlag == null ? 43 : $resultFlag.hashCode());
        Object $resultMessage = this.getResultMessage();
        result = result * PRIME + ($resultMessage == null ? 43 : $resultMessage.hashCode());
        Object $yeepayurl = this.getYeepayurl();
        result = result * PRIME + ($yeepayurl == null ? 43 : $yeepayurl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, including payUrl and yeepayurl, and null values appear as the
        // text null.
        return "ResponseBody(payUrl=" + this.getPayUrl() + ", policyNo=" + this.getPolicyNo() + ", proposalNo=" + this.getProposalNo() + ", responseTime=" + this.getResponseTime() + ", resultCode=" + this.getResultCode() + ", resultFlag=" + this.getResultFlag() + ", resultMessage=" + this.getResultMessage() + ", yeepayurl=" + this.getYeepayurl() + ")";
    }
}

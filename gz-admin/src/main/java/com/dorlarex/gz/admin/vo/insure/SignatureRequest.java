/*
 * Carries a proposal number, a recommend id, a signature URL and a nullable Boolean alertSalesMan
 * flag, with plain accessors and no XStream alias. It implements Serializable and builds equals,
 * hashCode and toString over the four fields in declaration order.
 */
package com.dorlarex.gz.admin.vo.insure;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's structure.
 * Changing the fields or members changes that id, and older serialized forms can then no longer be
 * read.
 */
public class SignatureRequest
  implements Serializable
{
  private String proposalNo;
  private String recommendId;
  private String signatureUrl;
  /**
   * As a Boolean wrapper the flag has three states: null is distinct from false, and equals treats
   * null and Boolean.FALSE as different values.
   */
  private Boolean alertSalesMan;

  public String getProposalNo()
  {
    return this.proposalNo;
  }

  public String getRecommendId() {
    return this.recommendId;
  }

  public String getSignatureUrl() {
    return this.signatureUrl;
  }

  public Boolean getAlertSalesMan() { return this.alertSalesMan; } 
  public void setProposalNo(String proposalNo) {
    this.proposalNo = proposalNo;
  }

  public void setRecommendId(String recommendId) {
    this.recommendId = recommendId;
  }

  public void setSignatureUrl(String signatureUrl) {
    this.signatureUrl = signatureUrl;
  }

  public void setAlertSalesMan(Boolean alertSalesMan) {
    this.alertSalesMan = alertSalesMan; } 
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SignatureRequest)) return false;
    SignatureRequest other = (SignatureRequest)o;
    if (!other.canEqual(this)) return false;
    Object this$proposalNo = getProposalNo(); Object other$proposalNo = other.getProposalNo(); if (this$proposalNo == null ? other$proposalNo != null : !this$proposalNo.equals(other$proposalNo)) return false; 
    Object this$recommendId = getRecommendId(); Object other$recommendId = other.getRecommendId(); if (this$recommendId == null ? other$recommendId != null : !this$recommendId.equals(other$recommendId)) return false; 
    Object this$signatureUrl = getSignatureUrl(); Object other$signatureUrl = other.getSignatureUrl(); if (this$signatureUrl == null ? other$signatureUrl != null : !this$signatureUrl.equals(other$signatureUrl)) return false; 
    // The last field's comparison is returned directly; it is true only if alertSalesMan matches
    // under the same null rules as the earlier fields.
    Object this$alertSalesMan = getAlertSalesMan(); Object other$alertSalesMan = other.getAlertSalesMan(); return !(this$alertSalesMan == null ? other$alertSalesMan != null : !this$alertSalesMan.equals(other$alertSalesMan));
  }

  protected boolean canEqual(Object other) {
    return other instanceof SignatureRequest;
  }

  public int hashCode() {
    int PRIME = 59;
    int result = 1;
    Object $proposalNo = getProposalNo(); result = result * PRIME + ($proposalNo == null ? 43 : $proposalNo.hashCode());
    Object $recommendId = getRecommendId(); result = result * PRIME + ($recommendId == null ? 43 : $recommendId.hashCode());
    Object $signatureUrl = getSignatureUrl(); result = result * PRIME + ($signatureUrl == null ? 43 : $signatureUrl.hashCode());
    // For instance, four null fields give 1, 102, 6061 and 357642, and finally 357642*59+43 =
    // 21100921.
    Object $alertSalesMan = getAlertSalesMan(); return result * PRIME + ($alertSalesMan == null ? 43 : $alertSalesMan.hashCode());
  }

  public String toString() {
    return "SignatureRequest(proposalNo=" + getProposalNo() + ", recommendId=" + getRecommendId() + ", signatureUrl=" + getSignatureUrl() + ", alertSalesMan=" + getAlertSalesMan() + ")";
  }
}

/*
 * Persisted row in table sfzn_cus_recvommend_request linking a recommendation id, a request id, a
 * request packet, a response packet and a proposal number. The id is filled by a UUID query that
 * runs before each insert. Columns follow the camelhump upper-case style, and equals, hashCode and
 * toString cover only the six fields declared here.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * Under this style reqPacket maps to REQ_PACKET and proposalNo to PROPOSAL_NO; the table name is
 * used exactly as written.
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_cus_recvommend_request")
public class RecommendRequest extends BaseDomain implements Serializable {

    /**
     * ORDER.BEFORE makes tk.mybatis run the UUID query first and set id before the INSERT
     * executes, so the key can be read from this object afterwards.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;
    private String recommendId;
    private String requestId;
    /**
     * Both packet fields are plain Strings with no length check here, so whatever text is set is
     * written to the table unchanged.
     */
    private String reqPacket;
    private String respPacket;
    private String proposalNo;

    public String getId() {
        return this.id;
    }

    public String getRecommendId() {
        return this.recommendId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getReqPacket() {
        return this.reqPacket;
    }

    public String getRespPacket() {
        return this.respPacket;
    }

    public String getProposalNo() {
        return this.proposalNo;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setRecommendId(final String recommendId) {
        this.recommendId = recommendId;
    }

    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    public void setReqPacket(final String reqPacket) {
        this.reqPacket = reqPacket;
    }

    public void setRespPacket(final String respPacket) {
        this.respPacket = respPacket;
    }

    public void setProposalNo(final String proposalNo) {
        this.proposalNo = proposalNo;
    }

    /**
     * Only the six fields of this class are compared; BaseDomain's state is never checked, so two
     * rows that differ only in inherited fields still count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RecommendRequest)) return false;
        final RecommendRequest other = (RecommendRequest) o;
        // The reverse canEqual call keeps equality symmetric if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$recommendId = this.getRecommendId();
        final Object other$recommendId = other.getRecommendId();
        if (this$recommendId == null ? other$recommendId != null : !this$recommendId.equals(other$recommendId))
            return false;
        final Object this$requestId = this.getRequestId();
        final Object other$requestId = other.getRequestId();
        if (this$requestId == null ? other$requestId != null : !this$requestId.equals(other$requestId)) return false;
        final Object this$reqPacket = this.getReqPacket();
        final Object other$reqPacket = other.getReqPacket();
        if (this$reqPacket == null ? other$reqPacket != null : !this$reqPacket.equals(other$reqPacket)) return false;
        final Object this$respPacket = this.getRespPacket();
        final Object other$respPacket = other.getRespPacket();
        if (this$respPacket == null ? other$respPacket != null : !this$respPacket.equals(other$respPacket))
            return false;
        final Object this$proposalNo = this.getProposalNo();
        final Object other$proposalNo = other.getProposalNo();
        if (this$proposalNo == null ? other$proposalNo != null : !this$proposalNo.equals(other$proposalNo))
            return false;
        return true;
    }

    /**
     * A subclass can override this to refuse equality with base RecommendRequest objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RecommendRequest;
    }

    /**
     * Uses the same six fields as equals, so equal objects give equal hashes. Because id is
     * included, setting it after the object goes into a hash collection moves it to a different
     * bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $recommendId = this.getRecommendId();
        result = result * PRIME + ($recommendId == null ? 43 : $recommendId.hashCode());
        final Object $requestId = this.getRequestId();
        result = result * PRIME + ($requestId == null ? 43 : $requestId.hashCode());
        final Object $reqPacket = this.getReqPacket();
        result = result * PRIME + ($reqPacket == null ? 43 : $reqPacket.hashCode());
        final Object $respPacket = this.getRespPacket();
        result = result * PRIME + ($respPacket == null ? 43 : $respPacket.hashCode());
        final Object $proposalNo = this.getProposalNo();
        result = result * PRIME + ($proposalNo == null ? 43 : $proposalNo.hashCode());
        return result;
    }

    /**
     * Prints the full request and response packets, so the output is as long as both packets
     * together.
     */
    @Override
    public String toString() {
        return "RecommendRequest(id=" + this.getId() + ", recommendId=" + this.getRecommendId() + ", requestId=" + this.getRequestId() + ", reqPacket=" + this.getReqPacket() + ", respPacket=" + this.getRespPacket() + ", proposalNo=" + this.getProposalNo() + ")";
    }
}

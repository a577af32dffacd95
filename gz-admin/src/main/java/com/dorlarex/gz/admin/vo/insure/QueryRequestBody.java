/*
 * Carries a single policyUUID string as the body of a policy query, bound to XML through XStream
 * under the element name requestBody, the same text as the field name in QueryPolicyRequest.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("requestBody")
public class QueryRequestBody {
    private String policyUUID;

    public String getPolicyUUID() {
        return policyUUID;
    }

    public void setPolicyUUID(String policyUUID) {
        this.policyUUID = policyUUID;
    }

    /**
     * Leaves policyUUID null; it can be filled in later through setPolicyUUID.
     */
    public QueryRequestBody() {

    }

    /**
     * Stores the given value as is, with no format check, so null or any text is accepted.
     */
    public QueryRequestBody(String policyUUID) {
        this.policyUUID = policyUUID;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryRequestBody)) return false;
        final QueryRequestBody other = (QueryRequestBody) o;
        if (!other.canEqual(this)) return false;
        final Object this$policyUUID = this.getPolicyUUID();
        final Object other$policyUUID = other.getPolicyUUID();
        if (this$policyUUID == null ? other$policyUUID != null : !this$policyUUID.equals(other$policyUUID))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof QueryRequestBody;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $policyUUID = this.getPolicyUUID();
        // A null policyUUID gives 1*59+43 = 102; otherwise the result is 59 plus the string's
        // hash.
        result = result * PRIME + ($policyUUID == null ? 43 : $policyUUID.hashCode());
        return result;
    }

    public String toString() {
        return "QueryRequestBody(policyUUID=" + this.getPolicyUUID() + ")";
    }
}

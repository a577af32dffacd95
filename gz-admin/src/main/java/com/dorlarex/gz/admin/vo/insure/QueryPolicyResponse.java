/*
 * Holds a response head and a response body for XStream XML binding of a query reply. Both parts
 * may be absent. Equality, hashing and string output pass through to the ResponseHead and
 * ResponseBody objects, and a null part counts as equal only to another null.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The element name queryResponse differs from the class name, so XML read into this class must use
 * that root name once XStream has processed the annotation.
 */
@XStreamAlias("queryResponse")
public class QueryPolicyResponse {
    private ResponseHead responseHead;
    private ResponseBody responseBody;

    public ResponseHead getResponseHead() {
        return responseHead;
    }

    public void setResponseHead(ResponseHead responseHead) {
        this.responseHead = responseHead;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPolicyResponse)) return false;
        final QueryPolicyResponse other = (QueryPolicyResponse) o;
        // Both sides' canEqual checks must pass before the parts are compared, keeping the result
        // symmetric if a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$responseHead = this.getResponseHead();
        final Object other$responseHead = other.getResponseHead();
        if (this$responseHead == null ? other$responseHead != null : !this$responseHead.equals(other$responseHead))
            return false;
        final Object this$responseBody = this.getResponseBody();
        final Object other$responseBody = other.getResponseBody();
        if (this$responseBody == null ? other$responseBody != null : !this$responseBody.equals(other$responseBody))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof QueryPolicyResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $responseHead = this.getResponseHead();
        // An unset head adds 43 in place of its hash, for example 1*59+43 = 102 before the body is
        // folded in.
        result = result * PRIME + ($responseHead == null ? 43 : $responseHead.hashCode());
        final Object $responseBody = this.getResponseBody();
        result = result * PRIME + ($responseBody == null ? 43 : $responseBody.hashCode());
        return result;
    }

    public String toString() {
        return "QueryPolicyResponse(responseHead=" + this.getResponseHead() + ", responseBody=" + this.getResponseBody() + ")";
    }
}

/*
 * Wraps a request head and a query body into one object for XStream XML binding, so both are
 * written as children of a single element. Equality, hashing and string output delegate to the
 * RequestHead and QueryRequestBody objects, so their own equals, hashCode and toString decide the
 * outcome here.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream uses queryPolicyRequest as the element name once this class's annotations are processed.
 */
@XStreamAlias("queryPolicyRequest")
public class QueryPolicyRequest {
    private RequestHead requestHead;
    private QueryRequestBody requestBody;

    public RequestHead getRequestHead() {
        return requestHead;
    }

    public void setRequestHead(RequestHead requestHead) {
        this.requestHead = requestHead;
    }

    public QueryRequestBody getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(QueryRequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPolicyRequest)) return false;
        final QueryPolicyRequest other = (QueryPolicyRequest) o;
        if (!other.canEqual(this)) return false;
        final Object this$requestHead = this.getRequestHead();
        final Object other$requestHead = other.getRequestHead();
        // Either part may be null. Two requests match on a part only if both are null or the
        // head's or body's own equals returns true.
        if (this$requestHead == null ? other$requestHead != null : !this$requestHead.equals(other$requestHead))
            return false;
        final Object this$requestBody = this.getRequestBody();
        final Object other$requestBody = other.getRequestBody();
        if (this$requestBody == null ? other$requestBody != null : !this$requestBody.equals(other$requestBody))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof QueryPolicyRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $requestHead = this.getRequestHead();
        // Null parts add 43 each, so a request with neither part set hashes to 102*59+43 = 6061.
        result = result * PRIME + ($requestHead == null ? 43 : $requestHead.hashCode());
        final Object $requestBody = this.getRequestBody();
        result = result * PRIME + ($requestBody == null ? 43 : $requestBody.hashCode());
        return result;
    }

    public String toString() {
        return "QueryPolicyRequest(requestHead=" + this.getRequestHead() + ", requestBody=" + this.getRequestBody() + ")";
    }
}

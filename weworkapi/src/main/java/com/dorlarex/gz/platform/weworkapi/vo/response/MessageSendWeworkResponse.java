/*
 * Holds the extra result of a message send: the users, parties and tags that were not valid, each
 * as one string, alongside whatever the base response carries. Equality, hashing and toString look
 * only at these three fields, each null-safe. A canEqual hook keeps equals symmetric when
 * subclasses are involved.
 */
package com.dorlarex.gz.platform.weworkapi.vo.response;

import java.io.Serializable;

public class MessageSendWeworkResponse extends BaseWeworkResponse implements Serializable {

    /**
     * 无效成员
     */
    private String invaliduser;

    /**
     * 无效部门
     */
    private String invalidparty;

    /**
     * 无效标签
     */
    private String invalidtag;

    public String getInvaliduser() {
        return invaliduser;
    }

    public String getInvalidparty() {
        return invalidparty;
    }

    public String getInvalidtag() {
        return invalidtag;
    }

    public void setInvaliduser(String invaliduser) {
        this.invaliduser = invaliduser;
    }

    public void setInvalidparty(String invalidparty) {
        this.invalidparty = invalidparty;
    }

    public void setInvalidtag(String invalidtag) {
        this.invalidtag = invalidtag;
    }

    /**
     * Two responses are equal when all three strings match, with two nulls counting as a match;
     * fields held by the base response are not compared here.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MessageSendWeworkResponse)) return false;
        final MessageSendWeworkResponse other = (MessageSendWeworkResponse) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
        // in both directions, not just one.
        if (!other.canEqual(this)) return false;
        final Object this$invaliduser = this.getInvaliduser();
        final Object other$invaliduser = other.getInvaliduser();
        if (this$invaliduser == null ? other$invaliduser != null : !this$invaliduser.equals(other$invaliduser))
            return false;
        final Object this$invalidparty = this.getInvalidparty();
        final Object other$invalidparty = other.getInvalidparty();
        if (this$invalidparty == null ? other$invalidparty != null : !this$invalidparty.equals(other$invalidparty))
            return false;
        final Object this$invalidtag = this.getInvalidtag();
        final Object other$invalidtag = other.getInvalidtag();
        if (this$invalidtag == null ? other$invalidtag != null : !this$invalidtag.equals(other$invalidtag))
            return false;
        return true;
    }

    /**
     * A subclass that overrides this to test for its own type makes its instances unequal to plain
     * ones.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MessageSendWeworkResponse;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result*59 plus its hash, with 43 used for null; with all
        // three null the result is ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $invaliduser = this.getInvaliduser();
        result = result * PRIME + ($invaliduser == null ? 43 : $invaliduser.hashCode());
        final Object $invalidparty = this.getInvalidparty();
        result = result * PRIME + ($invalidparty == null ? 43 : $invalidparty.hashCode());
        final Object $invalidtag = this.getInvalidtag();
        result = result * PRIME + ($invalidtag == null ? 43 : $invalidtag.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MessageSendWeworkResponse(invaliduser=" + this.getInvaliduser() + ", invalidparty=" + this.getInvalidparty() + ", invalidtag=" + this.getInvalidtag() + ")";
    }
}

/*
 * Holds the lists of users, parties and tags that a send response reports as invalid; Lombok skips
 * accessors that already exist, so the hand-written getters and setters here take the place of
 * those @Data would generate.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.response;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MessageSendResp implements Serializable {

    /**
     * Returns the stored list itself, or null until a setter has run.
     */
    public List<String> getInvaliduser() {
        return invaliduser;
    }

    public List<String> getInvalidparty() {
        return invalidparty;
    }

    public List<String> getInvalidtag() {
        return invalidtag;
    }

    // 无效的
    private List<String> invaliduser;
    // 无效的
    private List<String> invalidparty;
    // 无效的
    private List<String> invalidtag;

    /**
     * Stores the given list reference as is, with no copy and no null check.
     */
    public void setInvaliduser(List<String> invaliduser) {
        this.invaliduser = invaliduser;
    }

    public void setInvalidparty(List<String> invalidparty) {
        this.invalidparty = invalidparty;
    }

    public void setInvalidtag(List<String> invalidtag) {
        this.invalidtag = invalidtag;
    }
}

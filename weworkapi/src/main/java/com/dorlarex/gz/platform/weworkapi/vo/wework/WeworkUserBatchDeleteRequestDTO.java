/*
 * Carries an application code plus a list of user ids to remove in one batch. Equality and hashing
 * combine both fields, null-safe, and toString prints them in the same order.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import java.util.List;

/**
 * 员工列表批量删除
 */
public class WeworkUserBatchDeleteRequestDTO {

    /**
     * 应用编码
     */
    private String appCode;

    /**
     * 用户id
     */
    private List<String> useridList;

    public String getAppCode() {
        return appCode;
    }

    public List<String> getUseridList() {
        return useridList;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setUseridList(List<String> useridList) {
        this.useridList = useridList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof WeworkUserBatchDeleteRequestDTO)) return false;
        final WeworkUserBatchDeleteRequestDTO other = (WeworkUserBatchDeleteRequestDTO) o;
        // Rejects the match when the other object's class narrows canEqual, so equals stays
        // symmetric across subclasses.
        if (!other.canEqual(this)) return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$useridList = this.getUseridList();
        final Object other$useridList = other.getUseridList();
        // List.equals compares element by element, so the same ids in another order, or with an
        // extra duplicate, count as a different request.
        if (this$useridList == null ? other$useridList != null : !this$useridList.equals(other$useridList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WeworkUserBatchDeleteRequestDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $useridList = this.getUseridList();
        // With both fields null the hash is (1*59+43)*59+43 = 6061; a non-null field adds its own
        // hash in place of 43.
        result = result * PRIME + ($useridList == null ? 43 : $useridList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WeworkUserBatchDeleteRequestDTO(appCode=" + this.getAppCode() + ", useridList=" + this.getUseridList() + ")";
    }
}

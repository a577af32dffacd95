/*
 * Pairs an application code with one full user record, forming the body for a single-user request.
 * Both fields may be null; equality, hashing and toString handle null explicitly and otherwise
 * defer to String and WeworkUser.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

public class WeworkUserRequestDTO {

    /**
     * 应用编码
     */
    private String appCode;

    /**
     * 企业微信用户详情
     */
    private WeworkUser weworkUser;

    public String getAppCode() {
        return appCode;
    }

    public WeworkUser getWeworkUser() {
        return weworkUser;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setWeworkUser(WeworkUser weworkUser) {
        this.weworkUser = weworkUser;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof WeworkUserRequestDTO)) return false;
        final WeworkUserRequestDTO other = (WeworkUserRequestDTO) o;
        // Lets a subclass that narrows canEqual reject this object too, so the result is the same
        // whichever side calls equals.
        if (!other.canEqual(this)) return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$weworkUser = this.getWeworkUser();
        final Object other$weworkUser = other.getWeworkUser();
        // How deep this comparison goes depends on WeworkUser's own equals.
        if (this$weworkUser == null ? other$weworkUser != null : !this$weworkUser.equals(other$weworkUser))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WeworkUserRequestDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $weworkUser = this.getWeworkUser();
        // With both fields null the result is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($weworkUser == null ? 43 : $weworkUser.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Embeds the user's own toString output, so what this prints depends on WeworkUser.
        return "WeworkUserRequestDTO(appCode=" + this.getAppCode() + ", weworkUser=" + this.getWeworkUser() + ")";
    }
}

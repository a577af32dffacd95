package com.dorlarex.gz.sfzn.api.vo.recommend;

import java.io.Serializable;

/**
 * Serializable value object pairing a URL (and the PC page's URL) with its recommend id and risk
 * code; any field may be null.
 */
public class RecommendUrl implements Serializable {
    private String url;
    private String recommendId;
    private String pcUrl;
    private String riskCode;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }
}

/*
 * Serializable response that carries a batch id and its recommendation URLs through plain
 * accessors.
 */
package com.dorlarex.gz.sfzn.api.vo.recommend;

import java.io.Serializable;
import java.util.List;

public class RecommendResp implements Serializable {

    private String batchId;

    private List<RecommendUrl> recommendUrls;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * response.
     */
    public List<RecommendUrl> getRecommendUrls() {
        return recommendUrls;
    }

    /**
     * Stores the given reference as it is; passing null leaves the list null.
     */
    public void setRecommendUrls(List<RecommendUrl> recommendUrls) {
        this.recommendUrls = recommendUrls;
    }

    @Override
    public String toString() {
        return "RecommendResp{" +
                "batchId='" + batchId + '\'' +
                ", recommendUrls=" + recommendUrls +
                '}';
    }
}

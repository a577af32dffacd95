/*
 * Serializable holder that pairs a name with a nullable Boolean; its accessors are named
 * getRenewal and setRenewal, so bean tools see a renewal property.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

public class CusRecommendPersonnelDo implements Serializable {

    private String name;

    private Boolean isRenewal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getRenewal() {
        return isRenewal;
    }

    public void setRenewal(Boolean renewal) {
        isRenewal = renewal;
    }
}

/*
 * Binds the reinsurance properties. Every field has a default, so missing keys fall back to HTTP,
 * empty hosts, the shown request paths and the recommendId parameter name.
 */
package com.dorlarex.gz.admin.config;

import java.io.Serializable;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "reinsurance")
@Data
public class ReinsuranceProperties implements Serializable {
    private Boolean shorten = false;
    private String protocol = "http";
    private String basicUrl = "";
    private String url = "/sfzn/reinsurance/productInfo.do";
    private String paramName = "recommendId";
    private String pcUri = "/sfzn/reinsurance/insured.do";
    private String pcUrlHost = "";
}

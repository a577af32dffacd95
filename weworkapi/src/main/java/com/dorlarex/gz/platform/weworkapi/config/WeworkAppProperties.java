/*
 * Holds the wework.app settings: an app id and secret, a corp id and secret, and nested api
 * settings. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.dorlarex.gz.platform.weworkapi.config;

import java.io.Serializable;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "wework.app")
@Data
public class WeworkAppProperties implements Serializable {
    private String appId;

    private String appSecret;

    private String corpId;

    private String corpSecret;

    private WeworkApiProperties api;

}

/*
 * Holds the settings bound from security.insure: a verify URL, a default success URL, an enable
 * flag, and lists of URLs to include and exclude. Lombok generates the accessors.
 */
package com.dorlarex.gz.admin.config;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Component("insureSecurityPorperties")
@Configuration
@ConfigurationProperties(prefix = "security.insure")
@Data
public class InsureSecurityPorperties implements Serializable {
    private String verifyUrl;

    private String defaultSuccessUrl;

    private Boolean enable;

    private List<String> urls;

    private List<String> excludes;
}

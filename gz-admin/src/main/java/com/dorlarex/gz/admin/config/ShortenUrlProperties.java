/*
 * Binds the Spring environment properties under the urlshorten prefix onto this bean, with Lombok
 * generating the accessors that the binder calls to set each field.
 */
package com.dorlarex.gz.admin.config;

import java.io.Serializable;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

import lombok.Data;

@Configuration
@ConfigurationProperties(prefix = "urlshorten")
@Data
public class ShortenUrlProperties implements Serializable {
    private String supplier; /** 服务提供商 */
    private String apiUser; /** 用户 */
    private String apiSecret; /** 密钥 */
    private String apiUrl; /** 服务地址 地址 */
    /**
     * This is a boxed Boolean, so it stays null when the property is not configured, and callers
     * must handle null as well as true and false.
     */
    private Boolean removeProtocol; /** 是否移除连接中的http头 */
}

/*
 * Binds the spring.okhttp3 prefix but declares no fields, so no value is ever bound into it.
 */
package com.dorlarex.gz.platform.weworkapi.autoconfig;

import java.io.Serializable;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "spring.okhttp3")
public class OkHttp3Properties implements Serializable {
}

/*
 * Asks an HTTP shortening API for a short form of a URL. It sends the configured user and secret
 * along with the target as query parameters and takes the trimmed response body as the result.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.config.ShortenUrlProperties;
import com.dorlarex.gz.admin.service.HttpClientService;
import com.dorlarex.gz.admin.service.ShortenUrlSupplier;

import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 短链接服务（urlshorten.apiUrl，账号 apiUser/apiSecret）；失败时返回 null，调用方改用原地址
 */
@Service
public class HttpShortenUrlSupplier implements ShortenUrlSupplier {

    private static final Logger log = LoggerFactory.getLogger(HttpShortenUrlSupplier.class);

    @Autowired
    private ShortenUrlProperties configs;

    @Autowired
    private HttpClientService httpClientService;

    @Override
    public String shortenUrl(String url) {
        try {
            return httpClientService.getHttpRequest(configs.getApiUrl(), Arrays.asList(
                    new BasicNameValuePair("user", configs.getApiUser()),
                    new BasicNameValuePair("secret", configs.getApiSecret()),
                    new BasicNameValuePair("url", url))).trim();
        } catch (RuntimeException e) {
            // HttpClientServiceImpl reports I/O errors, malformed URLs and non-2xx answers as
            // RuntimeExceptions, and all of them end here with a warning.
            log.warn("缩短URL失败：{}", url, e);
            return null;
        }
    }
}

package com.dorlarex.gz.admin.service;

/**
 * 重定向URL修改请求类
 */
public interface ShortenUrlSupplier {

    /**
     * 缩短URL，生成重定向URL
     * @param url http原始地址
     * @return
     */
    String shortenUrl(String url);
}

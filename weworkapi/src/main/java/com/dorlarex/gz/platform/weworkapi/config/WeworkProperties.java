package com.dorlarex.gz.platform.weworkapi.config;

/**
 * 企业微信应用配置：WeworkConfigs 由 wework.app.* 与 wework.api.* 合成，供各API实现使用
 */
public class WeworkProperties extends WeworkAppProperties {
}

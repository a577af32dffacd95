/*
 * fastjson maps access_token and expires_in to the Java fields; lastRefreshed keeps its own name
 * and is a Date.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * access_token；lastRefreshed 仅在取自缓存时有值
 */
@Data
public class WeworkAccessToken {

    @JSONField(name = "access_token")
    private String accessToken;

    /** 有效秒数 */
    @JSONField(name = "expires_in")
    private Long expiresIn;

    private Date lastRefreshed;
}

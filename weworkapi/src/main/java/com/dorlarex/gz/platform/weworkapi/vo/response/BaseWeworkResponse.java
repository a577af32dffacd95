/*
 * Error code and message fields, extended by the openid and userid conversion responses.
 */
package com.dorlarex.gz.platform.weworkapi.vo.response;

import lombok.Data;

/**
 * 企业微信接口返回的公共字段
 */
@Data
public class BaseWeworkResponse {

    private String errcode;

    private String errmsg;
}

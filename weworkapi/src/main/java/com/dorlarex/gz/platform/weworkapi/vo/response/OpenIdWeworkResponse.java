/*
 * Adds the openid to the error fields; fastjson maps the JSON key openid to openId, and toString
 * includes the inherited fields.
 */
package com.dorlarex.gz.platform.weworkapi.vo.response;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * userid转openid的返回
 */
@Getter
@Setter
@ToString(callSuper = true)
public class OpenIdWeworkResponse extends BaseWeworkResponse {

    @JSONField(name = "openid")
    private String openId;
}

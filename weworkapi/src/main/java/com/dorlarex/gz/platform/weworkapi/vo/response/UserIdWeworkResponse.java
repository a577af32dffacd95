/*
 * Adds the userid to the error fields; fastjson maps the JSON key userid to userId, and toString
 * includes the inherited fields.
 */
package com.dorlarex.gz.platform.weworkapi.vo.response;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * openid转userid的返回
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UserIdWeworkResponse extends BaseWeworkResponse {

    @JSONField(name = "userid")
    private String userId;
}

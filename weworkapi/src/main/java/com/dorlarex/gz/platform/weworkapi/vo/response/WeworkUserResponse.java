/*
 * Extending WeworkUser lets one flat JSON object fill both the member fields and errcode/errmsg;
 * toString also prints the inherited fields.
 */
package com.dorlarex.gz.platform.weworkapi.vo.response;

import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUser;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 读取成员的返回：成员字段加上errcode/errmsg
 */
@Getter
@Setter
@ToString(callSuper = true)
public class WeworkUserResponse extends WeworkUser {

    private String errcode;

    private String errmsg;
}

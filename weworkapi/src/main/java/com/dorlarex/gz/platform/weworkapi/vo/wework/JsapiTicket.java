/*
 * Ticket value with its validity; fastjson maps expires_in to expiresIn.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

@Data
public class JsapiTicket {

    private String ticket;

    /** 有效秒数 */
    @JSONField(name = "expires_in")
    private Long expiresIn;
}

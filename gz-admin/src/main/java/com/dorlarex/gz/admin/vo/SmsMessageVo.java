/*
 * Lombok holder pairing a message type with its Long total.
 */
package com.dorlarex.gz.admin.vo;

import lombok.Data;

/**
 * 短信分类汇总
 */
@Data
public class SmsMessageVo {
    /** 短信模板编码 */
    private String smsMessageType;
    private Long smsMessageTotal;
}

/*
 * Declares a summary of SMS message distribution between a start time and an end time, both given
 * as strings.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.admin.vo.SmsMessageVo;

import java.util.List;

/**
 * @Description: 短信消息接口
 */
public interface SmsMessageService {

    List<SmsMessageVo> smsMessageDistributeTotal(String startTime, String endTime);
}

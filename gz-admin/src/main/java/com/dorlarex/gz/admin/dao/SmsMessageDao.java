package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.admin.vo.SmsMessageVo;

import java.util.List;

/**
 * Per-template SMS counts over a date range.
 */
public interface SmsMessageDao {

    /**
     * 短信分类汇总
     * @param startDate 起始日期
     * @param endDate 结束日期
     * @return
     */
    List<SmsMessageVo> smsMessageDistributeTotal(String startDate, String endDate);
}

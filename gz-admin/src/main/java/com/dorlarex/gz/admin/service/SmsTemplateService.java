package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.SmsTemplate;

public interface SmsTemplateService {
    /**
     * 根据业务编码查询模板
     * @param businessType 短信模板编码
     * @return SmsTemplate 模板信息
     */
    SmsTemplate findByBusinessType(String businessType);
}

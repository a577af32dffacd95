/*
 * Looks up an SMS template by business type among rows whose isDelete is 0, and returns the first
 * row or null when none matches.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.SmsTemplateMapper;
import com.dorlarex.gz.admin.service.SmsTemplateService;
import com.dorlarex.gz.model.model.SmsTemplate;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class SmsTemplateServiceImpl implements SmsTemplateService {

    @Autowired
    private SmsTemplateMapper smsTemplateMapper;

    @Override
    public SmsTemplate findByBusinessType(String businessType) {
        Example example = new Example(SmsTemplate.class);
        example.createCriteria().andEqualTo("isDelete", 0).andEqualTo("businessType", businessType);
        List<SmsTemplate> list = smsTemplateMapper.selectByExample(example);
        // No ordering is applied, so if several live templates share a type, the first row the
        // database returns wins.
        return list.isEmpty() ? null : list.get(0);
    }
}

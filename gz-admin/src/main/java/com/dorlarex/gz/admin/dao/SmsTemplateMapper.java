/*
 * Mapper for SmsTemplate rows with only the inherited generic CRUD methods.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.SmsTemplate;

import tk.mybatis.mapper.common.Mapper;

public interface SmsTemplateMapper extends Mapper<SmsTemplate> {
}

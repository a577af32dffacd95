package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.CusRecommendCustomer;

import tk.mybatis.mapper.common.Mapper;

/**
 * 向导流程-客户名称-客户信息
 */
public interface CusRecommendCustomerMapper extends Mapper<CusRecommendCustomer> {
}

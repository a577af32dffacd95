package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.HisRationAmount;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: 历史应收表
 **/
public interface HisRationAmountMapper extends Mapper<HisRationAmount> {
}

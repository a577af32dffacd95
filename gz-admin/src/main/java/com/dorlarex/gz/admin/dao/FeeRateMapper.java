/*
 * Generic tk.mybatis mapper giving standard CRUD methods for FeeRate entities.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.FeeRate;

import tk.mybatis.mapper.common.Mapper;

public interface FeeRateMapper extends Mapper<FeeRate> {
}

/*
 * Generic tk.mybatis mapper giving standard CRUD methods for CusSmsLog entities.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.CusSmsLog;

import tk.mybatis.mapper.common.Mapper;

public interface CusSmsLogMapper extends Mapper<CusSmsLog> {
}

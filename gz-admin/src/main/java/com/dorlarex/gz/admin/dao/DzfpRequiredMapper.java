/*
 * Generic tk.mybatis mapper giving standard CRUD methods for DzfpRequired entities.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.DzfpRequired;

import tk.mybatis.mapper.common.Mapper;

public interface DzfpRequiredMapper extends Mapper<DzfpRequired> {
}

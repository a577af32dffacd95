package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.BusinessUnit;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: 客户-客户信息-发展经理-所属营业单位
 **/
public interface BusinessUnitMapper extends Mapper<BusinessUnit> {
}

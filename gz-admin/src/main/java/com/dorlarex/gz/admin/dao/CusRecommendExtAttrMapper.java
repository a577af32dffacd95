package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.CusRecommendExtAttr;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: recmmend
 **/
public interface CusRecommendExtAttrMapper extends Mapper<CusRecommendExtAttr> {
}

package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.CusRecommendBatch;

import tk.mybatis.mapper.common.Mapper;

/**
 * 向导流程-客户推荐-批次
 */
public interface CusRecommendBatchMapper extends Mapper<CusRecommendBatch> {

}

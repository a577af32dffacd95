/*
 * Declares create, read, update and delete of sales-channel InsureRiskSalesRate rows, with listing
 * by page number and queries by tk.mybatis Example.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.InsureRiskSalesRate;

import java.util.List;

import org.apache.ibatis.session.RowBounds;

import tk.mybatis.mapper.entity.Example;

public interface QueryRateService {

    InsureRiskSalesRate getById(String id);

    /**
     * 删除销售渠道费率
     * @param id
     */
    void deleteRate(String id);

    /**
     * 更新销售渠道费率
     * @param rate
     */
    void updateSellRate(InsureRiskSalesRate rate);

    /**
     * 保存销售渠道费率
     * @param rate
     */
    void saveQueryRate(InsureRiskSalesRate rate);


    List<InsureRiskSalesRate> findRate(Integer pageNum, Integer pageSize);

    /**
     * RowBounds limits which rows MyBatis returns for the Example criteria.
     */
    List<InsureRiskSalesRate> findAllRate(Example example, RowBounds rowBounds);


    /**
     * Returns the matching rates as a List rather than a number.
     */
    List<InsureRiskSalesRate> findCount(Example example);

}

/*
 * Thin service over QueryRateMapper for InsureRiskSalesRate rows. Lookups, inserts and updates
 * pass straight to the mapper. List reads come in two forms: page-number paging turned into a row
 * offset, and caller-built Example criteria with RowBounds. The class-level annotation runs every
 * public method in a Spring transaction that rolls back on any Exception, checked ones included.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.QueryRateMapper;
import com.dorlarex.gz.admin.service.QueryRateService;
import com.dorlarex.gz.model.model.InsureRiskSalesRate;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
@Transactional(rollbackFor = Exception.class)
public class QueryRateServiceImpl implements QueryRateService {

    @Autowired
    private QueryRateMapper queryRateMapper;

    @Override
    public InsureRiskSalesRate getById(String id) {
        return queryRateMapper.selectByPrimaryKey(id);
    }

    @Override
    public void deleteRate(String id) {
        queryRateMapper.updateById(id);
    }

    @Override
    public void updateSellRate(InsureRiskSalesRate rate) {
        queryRateMapper.updateByPrimaryKeySelective(rate);
    }

    @Override
    public void saveQueryRate(InsureRiskSalesRate rate) {
        queryRateMapper.insertSelective(rate);
    }

    /**
     * Pages count from 1, so pageNum 3 with pageSize 20 gives offset 40 and rows 41 to 60. Both
     * arguments must be non-null for the arithmetic to unbox.
     */
    @Override
    public List<InsureRiskSalesRate> findRate(Integer pageNum, Integer pageSize) {
        // the mapper takes the row offset, not the page number
        return queryRateMapper.findRate((pageNum - 1) * pageSize, pageSize);
    }

    @Override
    public List<InsureRiskSalesRate> findAllRate(Example example, RowBounds rowBounds) {
        return queryRateMapper.selectByExampleAndRowBounds(example, rowBounds);
    }

    @Override
    public List<InsureRiskSalesRate> findCount(Example example) {
        // The same kind of criteria without RowBounds, so every matching row comes back.
        return queryRateMapper.selectByExample(example);
    }
}

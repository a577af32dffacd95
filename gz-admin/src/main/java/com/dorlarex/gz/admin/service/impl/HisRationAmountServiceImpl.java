/*
 * Reads the HisRationAmount row for a product code, ignoring rows flagged by isDelete.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.HisRationAmountMapper;
import com.dorlarex.gz.admin.service.HisRationAmountService;
import com.dorlarex.gz.model.model.HisRationAmount;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class HisRationAmountServiceImpl implements HisRationAmountService {

    @Autowired
    private HisRationAmountMapper hisRationAmountMapper;

    /**
     * 历史方案的保额，没有时为null
     */
    @Override
    public HisRationAmount findByProductCode(String productCode) {
        Example example = new Example(HisRationAmount.class);
        // isDelete 0 marks live rows, the same soft-delete convention the other services here
        // filter on.
        example.createCriteria().andEqualTo("isDelete", 0).andEqualTo("productCode", productCode);
        List<HisRationAmount> list = hisRationAmountMapper.selectByExample(example);
        // The first of several live rows is returned. The query sets no order, so the database
        // decides which one that is.
        return list.isEmpty() ? null : list.get(0);
    }
}

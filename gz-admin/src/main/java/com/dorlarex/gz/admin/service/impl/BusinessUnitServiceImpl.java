/*
 * Finds the business unit for a risk code, considering only rows with isDelete 0.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.BusinessUnitMapper;
import com.dorlarex.gz.admin.service.BusinessUnitService;
import com.dorlarex.gz.model.model.BusinessUnit;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class BusinessUnitServiceImpl implements BusinessUnitService {

    @Autowired
    private BusinessUnitMapper businessUnitMapper;

    @Override
    public BusinessUnit findByRiskCode(String riskCode) {
        Example example = new Example(BusinessUnit.class);
        example.createCriteria().andEqualTo("isDelete", 0).andEqualTo("riskCode", riskCode);
        List<BusinessUnit> units = businessUnitMapper.selectByExample(example);
        // The query has no ORDER BY, so when several live units share one risk code the database
        // decides which one comes back. No match gives null.
        return units.isEmpty() ? null : units.get(0);
    }
}

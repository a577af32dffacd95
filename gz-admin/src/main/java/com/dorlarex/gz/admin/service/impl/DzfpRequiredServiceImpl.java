/*
 * Fetches the DzfpRequired setting for one organisation code, considering only rows with isDelete
 * 0.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.DzfpRequiredMapper;
import com.dorlarex.gz.admin.service.DzfpRequiredService;
import com.dorlarex.gz.model.model.DzfpRequired;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class DzfpRequiredServiceImpl implements DzfpRequiredService {

    @Autowired
    private DzfpRequiredMapper dzfpRequiredMapper;

    @Override
    public DzfpRequired getByComCode(String comCode) {
        Example example = new Example(DzfpRequired.class);
        example.createCriteria().andEqualTo("isDelete", 0).andEqualTo("comCode", comCode);
        List<DzfpRequired> list = dzfpRequiredMapper.selectByExample(example);
        // Returns null when no live row exists. The query has no ORDER BY, so the database decides
        // which of several rows comes first.
        return list.isEmpty() ? null : list.get(0);
    }
}

/*
 * Passes the organisation code straight to AttachedsalesmanMapper and returns its list of
 * Attachedsalesman entries unchanged. It adds no filtering, sorting or caching, so any rule about
 * which salesmen belong to an organisation lives in the mapper query.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.AttachedsalesmanMapper;
import com.dorlarex.gz.admin.service.AttachedsalesmanService;
import com.dorlarex.gz.sfzn.api.vo.recommend.Attachedsalesman;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AttachedsalesmanServiceImpl implements AttachedsalesmanService {

    @Autowired
    private AttachedsalesmanMapper attachedsalesmanMapper;

    /**
     * The argument is the organisation code (ItemController passes comcode).
     */
    @Override
    public List<Attachedsalesman> getAllAttachedsalesman(String comcode) {
        return attachedsalesmanMapper.getAllAttachedsalesman(comcode);
    }
}

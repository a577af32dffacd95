/*
 * Salesman lookups by user code through SalesmanMapper. Team members are found by first resolving
 * the user's groupname and then querying that group.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.SalesmanMapper;
import com.dorlarex.gz.admin.service.SalesmanService;
import com.dorlarex.gz.model.model.Salesman;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesmanServiceImpl implements SalesmanService {

    @Autowired
    private SalesmanMapper salesmanMapper;

    @Override
    public Salesman findByUsercode(String usercode) {
        return salesmanMapper.findByUsercode(usercode);
    }

    /**
     * 同组（groupname）人员，不含posttype为M、L的
     */
    @Override
    public List<Salesman> findAllMembersByUsercode(String usercode) {
        Salesman salesman = salesmanMapper.findByUsercode(usercode);
        // An unknown user code gives a new empty list instead of null, so callers can iterate the
        // result directly.
        return salesman == null ? new ArrayList<>() : salesmanMapper.findByGroupname(salesman.getGroupname());
    }
}

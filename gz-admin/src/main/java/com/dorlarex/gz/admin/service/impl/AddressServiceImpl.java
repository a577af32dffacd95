/*
 * Looks up Address rows through AddressMapper, either by name or by primary key.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.AddressMapper;
import com.dorlarex.gz.admin.service.AddressService;
import com.dorlarex.gz.model.model.Address;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AddressServiceImpl implements AddressService {

    @Autowired
    private AddressMapper addressMapper;

    @Override
    public Address findByName(String name) {
        List<Address> addresses = addressMapper.findByName(name);
        // Several rows may share a name. The first row the mapper returns is used, and null means
        // no match.
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    @Override
    public Address findById(String id) {
        return addressMapper.selectByPrimaryKey(id);
    }
}

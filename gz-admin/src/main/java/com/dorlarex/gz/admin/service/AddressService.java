/*
 * Looks up a single Address, either by its name or by its id.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.Address;

/**
 * 客户模块
 */
public interface AddressService {

    Address findByName(String name);

    Address findById(String id);
}

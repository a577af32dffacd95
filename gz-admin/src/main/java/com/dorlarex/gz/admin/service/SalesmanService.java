/*
 * Finds a salesman by user code, or every member tied to that code.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.Salesman;

import java.util.List;

/**
 * 客户模块
 */
public interface SalesmanService {
    Salesman findByUsercode(String usercode);

    List<Salesman> findAllMembersByUsercode(String usercode);
}

/*
 * Declares one query that returns every Attachedsalesman for a given comcode value.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.sfzn.api.vo.recommend.Attachedsalesman;

import java.util.List;

/**
 * 跟踪员
 */
public interface AttachedsalesmanService {

    List<Attachedsalesman> getAllAttachedsalesman(String comcode) ;
}

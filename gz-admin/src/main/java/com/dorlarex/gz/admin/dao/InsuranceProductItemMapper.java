/*
 * MyBatis mapper for insurance product items. It adds a list of distinct risk codes with their
 * names.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.model.model.RiskCode;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface InsuranceProductItemMapper extends Mapper<InsuranceProductItem> {

    /**
     * Returns one row per RISK_CODE; MAX(RISK_NAME) picks a single name when rows of one code
     * disagree.
     */
    @Select("SELECT MAX(RISK_CODE) as code, MAX(RISK_NAME) as name FROM SFZN_INSURANCE_PRODUCT_ITEM GROUP BY RISK_CODE;")
    List<RiskCode> getRiskCodeList();
}

/*
 * Declares queries over configured insurance product items: by product code, by risk code or by
 * type, and by social-insurance status, age and chosen amount, with WCD and ECD variants.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.model.model.RiskCode;

import java.util.List;

/**
 * 险种和保费配置
 */
public interface InsuranceProductItemService {

    List<InsuranceProductItem> findBySocialInsuranceAndAgeAndAmountSelect(String socialInsurance, String age, String amountSelect);

    /**
     * Adds a times filter to the plain social-insurance, age and amount search.
     */
    List<InsuranceProductItem> findBySocialInsuranceAndAgeAndAmountSelectWCD(String socialInsurance, String age, String amountSelect, String times);

    InsuranceProductItem findByProductCode(String productCode);

    List<InsuranceProductItem> findByRiskCode(String riskCode);

    List<RiskCode> getRiskCodeList();

    /**
     * This variant leaves out the age filter.
     */
    List<InsuranceProductItem> findBySocialInsuranceAndAgeAndAmountSelectECD(String socialInsurance, String amountSelect);

    List<InsuranceProductItem> getAllProductsByType();
}

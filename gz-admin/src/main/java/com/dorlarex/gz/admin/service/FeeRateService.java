/*
 * Declares rate lookups: a FeeRate by product code, and an InsureRiskSalesRate found by risk and
 * channel with renewal and new-business flags, by product, or by plan code.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.FeeRate;
import com.dorlarex.gz.model.model.InsureRiskSalesRate;

public interface FeeRateService {

    FeeRate getByProductCode(String productCode);

    InsureRiskSalesRate findByRisk(String riskCode, String channelCode, Boolean isRenewal, Boolean isNew);

    InsureRiskSalesRate findByProduct(String comCode, String riskCode, String productCode, Boolean renewFlag, Boolean claimFlag);

    InsureRiskSalesRate findByRiskCode(String comCode, String riskCode, String planCode);


}

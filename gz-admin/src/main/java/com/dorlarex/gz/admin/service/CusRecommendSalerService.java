/*
 * Declares queries for the salers attached to recommendations, and for a saler's commissions
 * either overall or for the current month, by saler number.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.CusRecommendSaler;
import com.dorlarex.gz.model.model.SalerCommission;

import java.util.List;

public interface CusRecommendSalerService {

    List<SalerCommission> querySalerCommissions(String saleUserNo);

    List<SalerCommission> querySalerCommissionsCurMonth(String saleUserNo);

    List<CusRecommendSaler> queryByRecommendId(String id);

    /**
     * 批量查询所有推荐人
     * @param salerNos
     * @return
     */
    List<CusRecommendSaler> queryBySalernos(List<String> salerNos);

    /**
     * Looks up one saler by its own id, not by a recommendation id.
     */
    CusRecommendSaler findById(String salerId);
}

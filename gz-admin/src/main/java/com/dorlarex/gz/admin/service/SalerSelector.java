/*
 * Chooses one saler from a list, given the premium amount involved.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.CusRecommendSaler;

import java.math.BigDecimal;
import java.util.List;

public interface SalerSelector {

    CusRecommendSaler select(List<CusRecommendSaler> salers, BigDecimal premium);
}

/*
 * Declares a lookup of the BusinessUnit that belongs to a risk code.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.BusinessUnit;

public interface BusinessUnitService {

    BusinessUnit findByRiskCode(String riskCode);
}

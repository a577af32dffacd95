/*
 * Declares a lookup of a HisRationAmount by its product code.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.HisRationAmount;

public interface HisRationAmountService {

    HisRationAmount findByProductCode(String productNo);
}

/*
 * Finds one insurance product item by social-insurance value and age, both passed as strings.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.InsuranceProductItem;

public interface InsuranceProductItemDao {
    InsuranceProductItem findBySocialInsuranceAndAge(String socialInsurance,
                                                     String age);
}

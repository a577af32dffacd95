package com.dorlarex.gz.admin.web;

import com.dorlarex.gz.admin.AdminAppTestBase;

import java.util.UUID;

import org.junit.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class ItemControllerTest extends AdminAppTestBase {

    /** The application starts against MariaDB and Redis and lists products from the database. */
    @Test
    public void productListsRiskCodesAndWithTypeTwoProductCodes() throws Exception {
        String risk = "T" + UUID.randomUUID().toString().substring(0, 6);
        jdbc.update("INSERT INTO sfzn_insurance_product_item (ID, PRODUCT_CODE, PRODUCT_NAME, RISK_CODE, RISK_NAME, SORT, IS_DELETE)"
                + " VALUES (?, ?, '测试产品', ?, '测试险种', 0, 0)", UUID.randomUUID().toString(), risk + "-P", risk);

        String mine = "$.products[?(@.riskCode == '" + risk + "')]";
        mvc.perform(get("/api/product").param("type", "1"))
                .andExpect(jsonPath(mine + ".riskName", contains("测试险种")))
                .andExpect(jsonPath(mine + ".productCode", contains(nullValue())));
        mvc.perform(get("/api/product").param("type", "2"))
                .andExpect(jsonPath(mine + ".productCode", contains(risk + "-P")));
    }
}

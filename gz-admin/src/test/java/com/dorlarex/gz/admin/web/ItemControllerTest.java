/*
 * Checks the read-only /api endpoints for products, salesmen and recommendation personnel against
 * rows each test inserts with random codes. Each test seeds the database, performs a GET and
 * matches the JSON with JsonPath filters on its own codes, so rows already in the tables do not
 * affect the result.
 */
package com.dorlarex.gz.admin.web;

import com.dorlarex.gz.admin.AdminAppTestBase;

import java.util.UUID;

import org.junit.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class ItemControllerTest extends AdminAppTestBase {

    /** The application starts against MariaDB and Redis and lists products from the database. */
    @Test
    public void productListsRiskCodesAndWithTypeTwoProductCodes() throws Exception {
        // A random risk code, so the JsonPath filter below matches only this test's product.
        String risk = "T" + UUID.randomUUID().toString().substring(0, 6);
        jdbc.update("INSERT INTO sfzn_insurance_product_item (ID, PRODUCT_CODE, PRODUCT_NAME, RISK_CODE, RISK_NAME, SORT, IS_DELETE)"
                + " VALUES (?, ?, '测试产品', ?, '测试险种', 0, 0)", UUID.randomUUID().toString(), risk + "-P", risk);

        String mine = "$.products[?(@.riskCode == '" + risk + "')]";
        // Type 1 lists the risk without a product code, while type 2 lists its product codes.
        mvc.perform(get("/api/product").param("type", "1"))
                .andExpect(jsonPath(mine + ".riskName", contains("测试险种")))
                .andExpect(jsonPath(mine + ".productCode", contains(nullValue())));
        mvc.perform(get("/api/product").param("type", "2"))
                .andExpect(jsonPath(mine + ".productCode", contains(risk + "-P")));
    }

    /** Only valid salesmen of the asked company are listed. */
    @Test
    public void salesmanListsTheCompanysValidSalesmen() throws Exception {
        String com = "C" + UUID.randomUUID().toString().substring(0, 8);
        // A valid salesman of this company, and one of another company whose code only adds "X".
        String valid = salesman(com, "1"), otherCom = salesman(com + "X", "1");
        // An invalid salesman of the same company, which must not be listed.
        salesman(com, "0");
        // an invalid salesman attached to the company through salesmancomcode is not listed either
        jdbc.update("INSERT INTO attachedsalesman (id, comcode, salesmancomcode, validflag) VALUES (?, 'OTHER', ?, '0')", UUID.randomUUID().toString(), com);
        mvc.perform(get("/api/salesman").param("comcode", com))
                .andExpect(jsonPath("$.errorCode").value("0000"))
                .andExpect(jsonPath("$.salesmans[*].id", contains(valid)))
                .andExpect(jsonPath("$.salesmans[0].sellfeerate").value("15"));
        mvc.perform(get("/api/salesman").param("comcode", com + "X"))
                .andExpect(jsonPath("$.salesmans[*].id", contains(otherCom)));
    }

    /**
     * Inserts a salesman with the given company and validity flag and returns its id.
     */
    private String salesman(String comcode, String validflag) {
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO attachedsalesman (id, salesmancode, salesmanname, comcode, sellfeerate, validflag)"
                + " VALUES (?, 'S1', '业务员', ?, '15', ?)", id, comcode, validflag);
        return id;
    }

    /** Personnel are answered only once the recommendation has a proposal number. */
    @Test
    public void findPersonnelAddsPersonnelOnceTheRecommendationHasAProposalNo() throws Exception {
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sfzn_cus_recommend (ID, RISK_CODE, STATUS, IS_DELETE) VALUES (?, 'WCD', '1', 0)", id);
        for (String[] p : new String[][]{{"1", "投保人"}, {"2", "被保人"}}) {
            jdbc.update("INSERT INTO sfzn_cus_recommend_personnel (ID, NAME, TYPE, RECOMMEND_ID, IS_DELETE) VALUES (?, ?, ?, ?, 0)",
                    UUID.randomUUID().toString(), p[1], p[0], id);
        }
        mvc.perform(get("/api/findPersonnel").param("recommendId", id))
                .andExpect(jsonPath("$.errorCode").value("0000"))
                .andExpect(jsonPath("$.cusRecommend.id").value(id))
                .andExpect(jsonPath("$.cusRecommendPersonnelList").doesNotExist());

        jdbc.update("UPDATE sfzn_cus_recommend SET PROPOSAL_NO = ? WHERE ID = ?", "P" + id, id);
        mvc.perform(get("/api/findPersonnel").param("recommendId", id))
                .andExpect(jsonPath("$.cusRecommend.proposalNo").value("P" + id))
                .andExpect(jsonPath("$.cusRecommendPersonnelList[*].name", containsInAnyOrder("投保人", "被保人")));

        // An empty id is refused with 0001 and a message.
        mvc.perform(get("/api/findPersonnel").param("recommendId", ""))
                .andExpect(jsonPath("$.errorCode").value("0001"))
                .andExpect(jsonPath("$.message").value("recommendId不能为空"));
    }
}

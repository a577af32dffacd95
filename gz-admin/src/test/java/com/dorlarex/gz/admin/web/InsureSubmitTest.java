/*
 * Drives the /reinsurance/ endpoints over MockMvc against rows each test seeds itself, then checks
 * both the replies and what was written back to the database. recommend() inserts a product, its
 * business unit, fee rate, salesman, recommendation, saler and two personnel rows, and returns the
 * recommendation id, product code and amount that later requests reuse. payInfo() builds the full
 * submission body from those three values, and call() posts it as JSON and parses the reply.
 * Submissions go to the local core system server that stubs() starts before each test. The last
 * test calls the saler selector directly, with no HTTP request.
 */
package com.dorlarex.gz.admin.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.AdminAppTestBase;
import com.dorlarex.gz.admin.service.SalerSelectorFactory;
import com.dorlarex.gz.model.model.CusRecommendSaler;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import stubs.CoreSystemStub;

/** Quote and submit to the core system (stand-in) through /reinsurance/*. */
public class InsureSubmitTest extends AdminAppTestBase {

    /**
     * Supplies the selector that the commission-limit test calls directly, without going through a
     * controller.
     */
    @Autowired
    private SalerSelectorFactory salerSelectorFactory;

    /**
     * Company code shared by one test's salesman, fee rate and saler rows; it is new for each
     * test, so lookups by company never match rows left by other tests.
     */
    private String comCode;

    @Before
    public void stubs() throws Exception {
        // Submissions post to port 18081, and the pay URLs asserted later begin with this address,
        // so the server must be running before any insurePayInfo.do call.
        stub("core", () -> CoreSystemStub.start(18081));
        // Eight characters: "44" and six random digits. The tests expect only the first four back,
        // so "44123456" should come back as "4412".
        comCode = "44" + ThreadLocalRandom.current().nextInt(100000, 999999);
    }

    private static String id() {
        return UUID.randomUUID().toString();
    }

    /** A product of the risk code (with its own amount) for socially insured people aged 31-35 with its fee rate, and a recommendation for it. */
    private String[] recommend(String riskCode, String premium) {
        // Random ids, and a product code made of the risk code plus eight characters, keep each
        // call's rows apart from those of every earlier call.
        String recommendId = id(), product = riskCode + id().substring(0, 8), user = id();
        // A nine-digit amount that the quote and submission requests pass back as amountSelect to
        // pick this product.
        String amount = String.valueOf(ThreadLocalRandom.current().nextInt(100000000, 999999999));
        jdbc.update("INSERT INTO sfzn_insurance_product_item (ID, PRODUCT_CODE, PRODUCT_NAME, INSURANCE_AMOUNT, INSURANCE_PREMIUM, RISK_CODE, "
                + "SOCIAL_INSURANCE, AGE_KEY, ENDDATE_LIMITS, IS_DELETE) VALUES (?, ?, ?, ?, ?, ?, '1', '7', 30, 0)",
                id(), product, riskCode + "方案", amount, premium, riskCode);
        jdbc.update("INSERT INTO sfzn_business_unit (ID, RISK_CODE, BUSINESS_UNIT_CODE, IS_DELETE) VALUES (?, ?, 'GZBU', 0)", id(), riskCode);
        // The product's fee rate of 12 for this company; getProductItemRate.do returns this value,
        // not the saler's SELLFEERATE of 20 below.
        jdbc.update("INSERT INTO insure_risk_sales_rate (ID, RISK_CODE, PLAN_CODE, COMPANY_CODE, SALES_RATE, RENEW_FLAG, CLAIM_FLAG, "
                + "LONG_TIME_FLAG, DELETE_FLAG) VALUES (?, ?, ?, ?, 12, 0, 0, 1, 0)", id(), riskCode, product, comCode);
        // Ties the recommendation's TS user to comCode.
        jdbc.update("INSERT INTO salesman (usercode, comcode) VALUES (?, ?)", user, comCode);
        jdbc.update("INSERT INTO sfzn_cus_recommend (ID, RISK_CODE, TS_USER_CODE, STATUS, UNIT, INSURANCE_START_DATE, IS_DELETE, VERSION) "
                + "VALUES (?, ?, ?, '0', '1', NOW(), 0, 0)", recommendId, riskCode, user);
        // The recommendation's main saler (MAIN_FLAG 1), with a random seller number; the EAU case
        // in the car and loan test deletes this row again.
        jdbc.update("INSERT INTO sfzn_cus_recommend_saler (ID, RECOMMEND_ID, COM_CODE, SELLERNO, SELLERNAME, SELLFEERATE, AGENTCODE, MAIN_FLAG, IS_DELETE) "
                + "VALUES (?, ?, ?, ?, '李销售', 20, 'AG0123456', 1, 0)", id(), recommendId, comCode, "S" + id().substring(0, 8));
        // One personnel row each of type 1 and type 2, both named 张三, which insureBaseInfo.do and
        // insurePayInfo.do then overwrite.
        for (String type : new String[]{"1", "2"}) {
            jdbc.update("INSERT INTO sfzn_cus_recommend_personnel (ID, NAME, TYPE, RECOMMEND_ID, IS_DELETE) VALUES (?, '张三', ?, ?, 0)", id(), type, recommendId);
        }
        // Callers depend on the order: index 0 is the recommendation id, 1 the product code and 2
        // the amount.
        return new String[]{recommendId, product, amount};
    }

    /**
     * Every path is posted under /reinsurance/ with the body serialized by fastjson; the HTTP
     * status is not checked, only the parsed reply.
     */
    private JSONObject call(String path, Map<String, Object> body) throws Exception {
        return JSON.parseObject(mvc.perform(post("/reinsurance/" + path).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andReturn().getResponse().getContentAsString());
    }

    /**
     * Pairs the arguments as key, value, key, value into a HashMap. An odd count throws
     * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a repeated
     * key keeps its last value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * The insured's id number gets four random characters, so repeated submissions in one run name
     * distinct people. The beneficiary's id number is fixed, so the sent packet can be searched
     * for it.
     */
    private Map<String, Object> payInfo(String[] r, String applicantIdNumber) {
        Map<String, Object> body = map("recommendId", r[0], "policyPay", "1", "productItemCode", r[1], "amountSelect", r[2],
                "insuranceStartDate", "2030-01-01", "insuranceEndDate", "2030-12-31",
                "applicantName", "张三", "applicantIdType", "01", "applicantGender", "1", "applicantInfoBirthDay", "1990-05-01",
                "applicantMobile", "13900000000", "applicantEmail", "a@example.com", "insuredIdentity", "1", "applicantIsSocialSe", "1",
                "name", "张小三", "idType", "01", "idNumber", "44010120100501" + id().substring(0, 4), "gender", "1", "birthDay", "2010-05-01",
                "isBeneficiary", "1", "beneficiaryName", "张大三", "beneficiaryIdNumber", "440101196001011234", "beneficiaryGender", "1",
                "beneficiaryBirthDay", "1960-01-01", "jabRequiredInfo", map("address", "广州市天河路1号", "postCode", "510000"));
        // A null applicant id number leaves the key out entirely; the refusal test relies on this.
        if (applicantIdNumber != null) {
            body.put("applicantIdNumber", applicantIdNumber);
        }
        return body;
    }

    @Test
    public void quotesPremiumAndFeeRateForTwoRiskCodes() throws Exception {
        // Each pair is a risk code and the premium stored on its product. The quote must return
        // that premium unchanged, so "35.50" keeps its decimals as written.
        for (String[] risk : new String[][]{{"JAH", "35.50"}, {"EDD", "120"}}) {
            String[] r = recommend(risk[0], risk[1]);
            // Age 33 and social insurance flag 1 match the product row that recommend() inserts.
            JSONObject quote = call("getProductItem.do", map("recommendId", r[0], "applicantIsSocialSe", "1", "age", "33", "amountSelect", r[2]));
            assertEquals("0000", quote.getString("respCode"));
            assertEquals(risk[1], quote.getJSONArray("productItem").getJSONObject(0).getString("insurancePremium"));
            JSONObject rate = call("getProductItemRate.do", map("recommendId", r[0], "productItemCode", r[1]));
            assertEquals("12", rate.getString("feeRate"));
            assertEquals(comCode.substring(0, 4), rate.getString("comCode"));
        }
        // A separate recommendation, so that no product made in the loop can satisfy the empty
        // quote below.
        String[] r = recommend("JAH", "1");
        // Age 70 lies outside the product's age band, so no product is quoted.
        JSONObject none = call("getProductItem.do", map("recommendId", r[0], "applicantIsSocialSe", "1", "age", "70", "amountSelect", r[2]));
        assertTrue(none.getJSONArray("productItem").isEmpty());
    }

    @Test
    public void listsAndPicksProductsOfTheRiskCode() throws Exception {
        String[] r = recommend("EDD", "80");
        JSONObject items = call("getAccidentItems.do", map("recommendId", r[0]));
        // The list may hold EDD products from earlier calls, so the test only checks that this
        // product is among them.
        assertTrue(items.getJSONArray("productItems").toJavaList(JSONObject.class).stream().anyMatch(i -> r[1].equals(i.getString("productCode"))));
        assertEquals(comCode.substring(0, 4), items.getString("comCode"));
        // Picking by product code alone returns the stored premium.
        assertEquals("80", call("selectAccidentItem.do", map("productItemCode", r[1])).getJSONObject("productItem").getString("insurancePremium"));
    }

    @Test
    public void insureBaseInfoStoresTheInsuredOnceWithinTheGuardWindow() throws Exception {
        String[] r = recommend("JAH", "10");
        Map<String, Object> body = map("recommendId", r[0], "productItemCode", r[1], "name", "王五", "idType", "01", "idNumber", "440101199001011111",
                "mobile", "13800000000", "gender", "1", "birthDay", "1990-01-01", "insuredIdentity", "0", "applicantIsSocialSe", "1",
                "insuranceStartDate", "2030-01-01", "insuranceEndDate", "2030-12-31");
        // insuredIdentity 0 makes the insured the applicant, so one call writes the same name to
        // both the type 1 and type 2 rows.
        assertEquals("0000", call("insureBaseInfo.do", body).getString("respCode"));
        String sql = "SELECT NAME FROM sfzn_cus_recommend_personnel WHERE RECOMMEND_ID = ? AND TYPE = ? AND IS_DELETE = 0";
        assertEquals("王五", jdbc.queryForObject(sql, String.class, r[0], "2"));
        assertEquals("王五", jdbc.queryForObject(sql, String.class, r[0], "1"));
        // Changing the stored row and then repeating the identical request shows that the second
        // call wrote nothing: the changed name survives.
        jdbc.update("UPDATE sfzn_cus_recommend_personnel SET NAME = '改过' WHERE RECOMMEND_ID = ? AND TYPE = '2'", r[0]);
        assertEquals("0000", call("insureBaseInfo.do", body).getString("respCode"));
        assertEquals("改过", jdbc.queryForObject(sql, String.class, r[0], "2"));
    }

    @Test
    public void submitsToTheCoreSystemAndAnswersItsPayUrl() throws Exception {
        for (String riskCode : Arrays.asList("JAH", "EDD")) {
            String[] r = recommend(riskCode, "50");
            // A fixed applicant id number, which the type 1 personnel row must carry.
            Map<String, Object> body = payInfo(r, "440101199005011234");
            JSONObject paid = call("insurePayInfo.do", body);
            assertEquals(paid.toJSONString(), "0000", paid.getString("respCode"));
            String payUrl = paid.getString("payUrl");
            Map<String, Object> row = jdbc.queryForMap("SELECT PROPOSAL_NO, YEE_PAY_URL, STATUS, PREMIUM FROM sfzn_cus_recommend WHERE ID = ?", r[0]);
            // The URL points at the local core system server and carries the proposal number
            // stored on the recommendation, followed by further parameters.
            assertTrue(payUrl.startsWith("http://localhost:18081/pay?proposalNo=" + row.get("PROPOSAL_NO") + "&"));
            assertEquals(payUrl, row.get("YEE_PAY_URL"));
            assertEquals("1", row.get("STATUS"));
            // The product's premium of 50 is stored with two decimals.
            assertEquals("50.00", row.get("PREMIUM"));
            // Ordering by TYPE gives applicant (1), insured (2) and beneficiary (3), each
            // concatenated as type, name and id number.
            assertEquals(Arrays.asList("1张三440101199005011234", "2张小三" + body.get("idNumber"), "3张大三440101196001011234"),
                    jdbc.queryForList("SELECT CONCAT(TYPE, NAME, ID_NUMBER) FROM sfzn_cus_recommend_personnel WHERE RECOMMEND_ID = ? AND IS_DELETE = 0 ORDER BY TYPE",
                            String.class, r[0]));
            // The request row, keyed by recommendation and proposal number, holds the XML packet
            // that was sent.
            String sent = jdbc.queryForObject("SELECT REQ_PACKET FROM sfzn_cus_recvommend_request WHERE RECOMMEND_ID = ? AND PROPOSAL_NO = ?",
                    String.class, r[0], row.get("PROPOSAL_NO"));
            assertTrue(sent, sent.contains("<riskCode>" + riskCode + "</riskCode>") && sent.contains("<identifynumber>440101196001011234</identifynumber>"));
            // insurePay.do returns the stored URL without a new submission.
            assertEquals(payUrl, call("insurePay.do", map("recommendId", r[0])).getString("payUrl"));
            // the same submission again within the guard's window answers the first result, not sent again
            JSONObject again = call("insurePayInfo.do", body);
            assertEquals("0000", again.getString("respCode"));
            assertEquals(payUrl, again.getString("payUrl"));
            // There is still one request row, so the repeat was not sent to the core system.
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM sfzn_cus_recvommend_request WHERE RECOMMEND_ID = ?", Integer.class, r[0]).intValue());
        }
    }

    /** Car and loan risk codes send the details given with the submission; an EAU offer without hidden salers keeps its own seller. */
    @Test
    @SuppressWarnings("unchecked")
    public void carAndLoanRiskCodesSendTheirOwnDetails() throws Exception {
        // Each case holds a risk code, the fields merged into the submission, and a fragment the
        // sent packet must contain. YEJ nests its car fields under requiredInfo, while EAU gives
        // them at the top level.
        Object[][] cases = {
                {"EAU", map("isCarNo", "1", "licenseNo", "EAU123", "vehicleSeat", "5", "unit", "1"), "<licenseNo>EAU123</licenseNo>"},
                {"YEJ", map("requiredInfo", map("isCarNo", "1", "licenseNo", "YEJ456", "vehicleSeat", "7")), "<licenseNo>YEJ456</licenseNo>"},
                {"LDO", map("mortgageNo", "M20300101", "loanBankCode", "B01"), "<mortgageNo>M20300101</mortgageNo>"}};
        for (Object[] c : cases) {
            String[] r = recommend((String) c[0], "30");
            // For EAU the saler rows are removed, and the seller number and agent code are set on
            // the recommendation itself, so the seller must come from there.
            if ("EAU".equals(c[0])) {
                jdbc.update("DELETE FROM sfzn_cus_recommend_saler WHERE RECOMMEND_ID = ?", r[0]);
                jdbc.update("UPDATE sfzn_cus_recommend SET SELLERNO = 'S0', AGENTCODE = 'AG0123456' WHERE ID = ?", r[0]);
            }
            Map<String, Object> body = payInfo(r, "440101199005011234");
            // Merged after payInfo() builds the body, so on a shared key these values would
            // replace the common ones.
            body.putAll((Map<String, Object>) c[1]);
            JSONObject paid = call("insurePayInfo.do", body);
            assertEquals(paid.toJSONString(), "0000", paid.getString("respCode"));
            // Each recommendation here has only one request row, so no proposal number is needed
            // to pick it.
            String sent = jdbc.queryForObject("SELECT REQ_PACKET FROM sfzn_cus_recvommend_request WHERE RECOMMEND_ID = ?", String.class, r[0]);
            assertTrue(sent, sent.contains((String) c[2]));
        }
    }

    @Test
    public void aSubmissionTheCoreSystemRefusesAnswersItsReason() throws Exception {
        String[] r = recommend("JAH", "50");
        // Without an applicant id number the submission is refused, and the reason is passed
        // through as respMsg.
        JSONObject refused = call("insurePayInfo.do", payInfo(r, null));
        assertEquals("0001", refused.getString("respCode"));
        assertEquals("投保人证件号码不能为空", refused.getString("respMsg"));
        // The refusal is recorded on the recommendation as status 91.
        assertEquals("91", jdbc.queryForObject("SELECT STATUS FROM sfzn_cus_recommend WHERE ID = ?", String.class, r[0]));
    }

    @Test
    public void salerSelectorSkipsTheMainSalerWhoseMonthlyCommissionLimitTheOrderWouldPass() {
        // A fresh seller number, so only the recommendation inserted below counts toward this
        // saler's month.
        String main = "S" + id().substring(0, 8);
        // Commission 90 booked now, within the current month, against the main saler.
        jdbc.update("INSERT INTO sfzn_cus_recommend (ID, SELLERNO, SELLERNAME, COMMISSION, POLICY_TIME) VALUES (?, ?, '主', 90, NOW())", id(), main);
        CusRecommendSaler first = saler(main, 1, "100"), other = saler("S" + id().substring(0, 8), 0, null);
        // With 90 already booked, a premium of 50 at fee rate 10 (read as a percent, as in the
        // policy push test) adds 5 and stays within the limit of 100. The main saler is therefore
        // kept, even though it comes second in the list.
        assertSame(first, salerSelectorFactory.get().select(Arrays.asList(other, first), new BigDecimal("50")));
        // A premium of 200 adds 20, which would take the main saler to 110, past 100, so the other
        // saler, who has no limit, is chosen.
        assertSame(other, salerSelectorFactory.get().select(Arrays.asList(other, first), new BigDecimal("200")));
        // when every saler's limit would be passed the main saler is still chosen
        CusRecommendSaler only = saler(main, 1, "1");
        assertSame(only, salerSelectorFactory.get().select(Arrays.asList(only), new BigDecimal("200")));
    }

    /**
     * Builds a saler with fee rate 10; a null limit leaves the commission limit unset.
     */
    private static CusRecommendSaler saler(String sellerno, int mainFlag, String limit) {
        CusRecommendSaler saler = new CusRecommendSaler();
        saler.setSellerno(sellerno);
        saler.setMainFlag(mainFlag);
        saler.setSellfeerate(BigDecimal.TEN);
        saler.setCommissionLimit(limit == null ? null : new BigDecimal(limit));
        return saler;
    }
}

/*
 * Posts requests to /api/recommend and /api/queryPolicy the way a partner does. Each test
 * registers a fresh app key and secret, and call() signs every request with a secret before
 * posting it. A recommendation creates a batch whose short URLs are served by a local shortener on
 * port 18083 and redirect to the product page; resending the same packet must return the same
 * batch. Error replies still come back as HTTP 200, with the outcome in errorCode.
 */
package com.dorlarex.gz.admin.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.AdminAppTestBase;
import com.dorlarex.gz.sfzn.api.security.SignUtil;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseRequest;
import com.dorlarex.gz.sfzn.api.vo.basic.RequestBody;
import com.dorlarex.gz.sfzn.api.vo.basic.RequestHeader;
import com.dorlarex.gz.sfzn.api.vo.recommend.PolicyQueryRequest;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendExtAttr;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendRequest;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendRiskInfo;
import com.dorlarex.gz.sfzn.api.vo.recommend.SalerInfo;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;

import stubs.UrlShortenerStub;

public class InterfaceControllerTest extends AdminAppTestBase {

    /**
     * Partner credentials registered in setUp(); they are random for each test, so no test depends
     * on another test's rows.
     */
    private String appKey, secret;

    @Before
    public void setUp() throws Exception {
        // Tests open the returned short URLs directly, so this server must be up before
        // /api/recommend is called.
        stub("urlshorten", () -> UrlShortenerStub.start(18083));
        appKey = "test_" + UUID.randomUUID().toString().replace("-", "");
        // An upper-case hex secret stored beside the app key; signing with any other value is the
        // wrong-signature case.
        secret = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        jdbc.update("INSERT INTO sfzn_interface_user (ID, NAME, APP_KEY, SECRET, ENABLE, IS_DELETE) VALUES (?, 'partner', ?, ?, 1, 0)",
                UUID.randomUUID().toString(), appKey, secret);
    }

    /** Signs the request as a partner does, posts it and answers the response JSON. */
    private JSONObject call(String path, RequestBody body, String appKey, String secret) throws Exception {
        BaseRequest<RequestBody> request = new BaseRequest<>();
        request.setHeader(new RequestHeader());
        request.getHeader().setAppKey(appKey);
        // nanoTime gives a different value on each call, so two identical bodies still make
        // distinct signed requests; it is not a wall-clock time.
        request.getHeader().setTimeStamp(String.valueOf(System.nanoTime()));
        request.setBody(body);
        // Signed only after the body and the other header fields are set, because signRequest is
        // given the whole request.
        request.getHeader().setSign(SignUtil.signRequest(request, secret));
        // Every reply must be HTTP 200; failures such as a bad signature are reported in the
        // body's errorCode.
        String json = mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON_UTF8).content(JSON.toJSONString(request)))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(json);
    }

    /** A customer with one risk per code, each with one saler, and one extension attribute. */
    private static RecommendRequest recommend(String idNumber, String... riskCodes) {
        RecommendRequest body = new RecommendRequest();
        body.setCustomerName("李四");
        body.setIdType("01");
        body.setIdNumber(idNumber);
        body.setMobile("13900001111");
        body.setTsUserCode("TS01");
        List<RecommendRiskInfo> risks = new ArrayList<>();
        for (String code : riskCodes) {
            SalerInfo saler = new SalerInfo();
            // Every saler uses company 4401 and a handler code built from the risk code, so each
            // risk's saler differs.
            saler.setComCode("4401");
            saler.setHandler1Code("H" + code);
            saler.setSellfeerate(new BigDecimal("10"));
            RecommendRiskInfo risk = new RecommendRiskInfo();
            risk.setRiskCode(code);
            risk.setSalerInfos(Arrays.asList(saler));
            risks.add(risk);
        }
        body.setRiskInfo(risks);
        // The extension attribute is given once for the whole customer; the first test expects one
        // stored row of it per recommendation.
        RecommendExtAttr attr = new RecommendExtAttr();
        attr.setName("licenseNo");
        attr.setValue("粤A12345");
        body.setExtAttrs(Arrays.asList(attr));
        return body;
    }

    private static String idNumber() {
        // Eighteen characters: "44" and sixteen hex digits, so each test's customer is new.
        return "44" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private int count(String sql, Object arg) {
        // Runs the query with its single bind argument and returns the count.
        return jdbc.queryForObject(sql, Integer.class, arg);
    }

    @Test
    public void recommendCreatesBatchWithShortUrlsAndResentPacketAnswersSameBatch() throws Exception {
        String idNumber = idNumber();
        // Two risk codes make one batch with one recommendation and one short URL per code.
        JSONObject first = call("/api/recommend", recommend(idNumber, "EAU", "YEJ"), appKey, secret);
        assertEquals(first.toJSONString(), "0000", first.getString("errorCode"));
        String batchId = first.getJSONObject("data").getString("batchId");
        JSONArray urls = first.getJSONObject("data").getJSONArray("recommendUrls");
        assertEquals(2, urls.size());

        assertEquals(1, count("SELECT COUNT(*) FROM sfzn_cus_recommend_batch WHERE ID = ?", batchId));
        assertEquals(2, count("SELECT COUNT(*) FROM sfzn_cus_recommend WHERE BATCH_ID = ?", batchId));
        assertEquals(1, count("SELECT COUNT(*) FROM sfzn_cus_recommend_customer WHERE ID_NUMBER = ?", idNumber));
        // Two personnel rows per recommendation, four in all, each with both timestamps set.
        assertEquals(4, count("SELECT COUNT(*) FROM sfzn_cus_recommend_personnel p JOIN sfzn_cus_recommend r ON r.ID = p.RECOMMEND_ID WHERE r.BATCH_ID = ?"
                + " AND p.DATE_CREATED IS NOT NULL AND p.LAST_UPDATED IS NOT NULL", batchId));
        assertEquals(2, count("SELECT COUNT(*) FROM sfzn_cus_recommend_saler s JOIN sfzn_cus_recommend r ON r.ID = s.RECOMMEND_ID WHERE r.BATCH_ID = ?", batchId));
        // The single extension attribute is stored once for each of the two recommendations.
        assertEquals(2, count("SELECT COUNT(*) FROM sfzn_cus_recommend_extattr e JOIN sfzn_cus_recommend r ON r.ID = e.RECOMMEND_ID WHERE r.BATCH_ID = ?", batchId));

        for (int i = 0; i < urls.size(); i++) {
            JSONObject url = urls.getJSONObject(i);
            HttpURLConnection conn = (HttpURLConnection) new URL(url.getString("url")).openConnection();
            // Redirects are not followed, so the 302 and its Location header can be checked.
            conn.setInstanceFollowRedirects(false);
            assertEquals(302, conn.getResponseCode());
            assertEquals("http://localhost:8080/sfzn/reinsurance/productInfo.do?recommendId=" + url.getString("recommendId"),
                    conn.getHeaderField("Location"));
        }

        // Resending the same customer and risk codes must return the first batch and URLs and must
        // add no customer row.
        JSONObject again = call("/api/recommend", recommend(idNumber, "EAU", "YEJ"), appKey, secret);
        assertEquals(batchId, again.getJSONObject("data").getString("batchId"));
        assertEquals(urls, again.getJSONObject("data").getJSONArray("recommendUrls"));
        assertEquals(1, count("SELECT COUNT(*) FROM sfzn_cus_recommend_customer WHERE ID_NUMBER = ?", idNumber));
    }

    @Test
    public void wrongSignatureAnswers2002AndWritesNothing() throws Exception {
        String idNumber = idNumber();
        // Signed with a secret that differs from the stored one.
        JSONObject resp = call("/api/recommend", recommend(idNumber, "EAU"), appKey, "WRONG");
        assertEquals("2002", resp.getString("errorCode"));
        // No customer row was written for the refused request.
        assertEquals(0, count("SELECT COUNT(*) FROM sfzn_cus_recommend_customer WHERE ID_NUMBER = ?", idNumber));
    }

    @Test
    public void unknownAppKeyAnswers2001() throws Exception {
        // An app key with no registered row.
        JSONObject resp = call("/api/recommend", recommend(idNumber(), "EAU"), "unknown_" + UUID.randomUUID(), secret);
        assertEquals("2001", resp.getString("errorCode"));
    }

    @Test
    public void queryPolicyAnswersIssuedPoliciesPagedWithDownloadUrls() throws Exception {
        String idNumber = idNumber();
        JSONArray urls = call("/api/recommend", recommend(idNumber, "EAU", "YEJ", "ZAB"), appKey, secret)
                .getJSONObject("data").getJSONArray("recommendUrls");
        for (int i = 0; i < 2; i++) { // the third stays without a policy
            String recommendId = urls.getJSONObject(i).getString("recommendId");
            // Only these two recommendations get a proposal number, policy number and policy time,
            // plus a request row tying a request id to the proposal number.
            jdbc.update("UPDATE sfzn_cus_recommend SET PROPOSAL_NO = ?, POLICY_NO = ?, POLICY_TIME = NOW() WHERE ID = ?",
                    "T" + i + idNumber, "P" + i + idNumber, recommendId);
            jdbc.update("INSERT INTO sfzn_cus_recvommend_request (ID, RECOMMEND_ID, REQUEST_ID, PROPOSAL_NO) VALUES (?, ?, ?, ?)",
                    UUID.randomUUID().toString(), recommendId, "R" + i + idNumber, "T" + i + idNumber);
        }

        PolicyQueryRequest query = new PolicyQueryRequest();
        query.setIdNum(idNumber);
        query.setPage(1);
        // One policy per page, so two issued policies give total 2 and pages 2, and the third
        // recommendation is not counted.
        query.setSize(1);
        JSONObject data = call("/api/queryPolicy", query, appKey, secret).getJSONObject("data");
        assertEquals(2, data.getIntValue("total"));
        assertEquals(2, data.getIntValue("pages"));
        JSONArray list = data.getJSONArray("list");
        assertEquals(1, list.size());
        JSONObject policy = list.getJSONObject(0);
        assertNotNull(policy.getString("policyNo"));
        assertEquals("李四", policy.getString("insureName"));
        // The download URL is built from the core system address, the request id and the policy
        // number.
        assertEquals("http://localhost:18081/download?requestUUID=" + policy.getString("requestId") + "&policyNo=" + policy.getString("policyNo"),
                policy.getString("downloadUrl"));
    }
}

package com.dorlarex.gz.admin.web;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.dorlarex.gz.admin.AdminAppTestBase;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.BindException;
import java.util.Base64;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.servlet.http.Cookie;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

import stubs.SmsGatewayStub;
import stubs.UrlShortenerStub;

/** The customer's pages of an offer under /sfzn/reinsurance/*, the ID check in front of them and the signature. */
public class ReinsurancePagesTest extends AdminAppTestBase {

    /**
     * Each code gets its own recommendation in everyPageShowsItsRecommendation, so every page is
     * rendered once per code, WBK_2 included.
     */
    private static final String[] RISK_CODES = {"EAU", "EDD", "YEL", "YEJ", "LDO", "ZCI", "ZFO", "JEB", "JAH", "WCD", "ECD", "WBK", "WBK_2"};
    /**
     * The ID-check test posts "07123x", the last six characters in lower case, and expects the
     * check to pass.
     */
    private static final String ID_NUMBER = "11010119900307123X";
    /**
     * Group 1 is the base64 body of an inline PNG data URI; the QR test decodes it into image
     * bytes.
     */
    private static final Pattern QR = Pattern.compile("data:image/png;base64,([A-Za-z0-9+/=]+)");

    /**
     * Stays null when port 18082 was already taken, so stopGateway leaves that other gateway
     * running.
     */
    private static HttpServer gateway;

    /** Its own SMS gateway, stopped afterwards so that SmsTest can start (and stop) its own; one already up is used as it is. */
    @BeforeClass
    public static void startGateway() throws Exception {
        try {
            gateway = SmsGatewayStub.start(18082);
        } catch (BindException e) {
            gateway = null;
        }
    }

    @AfterClass
    public static void stopGateway() {
        if (gateway != null) {
            gateway.stop(0);
        }
    }

    @Before
    public void stubs() throws Exception {
        stub("urlshorten", () -> UrlShortenerStub.start(18083));
    }

    private static String id() {
        return UUID.randomUUID().toString();
    }

    /** A recommendation of the risk code with its product, applicant, insured and pay URL; the salesman's mobile is its TS_USER_PHONE. */
    private String recommend(String riskCode, String idNumber, String mobile) {
        // The product code is the risk code plus eight characters of a fresh UUID, for example
        // "EDD3f2a9c1b", so each recommendation has its own product row.
        String id = id(), product = riskCode + id().substring(0, 8);
        jdbc.update("INSERT INTO sfzn_insurance_product_item (ID, PRODUCT_CODE, PRODUCT_NAME, INSURANCE_AMOUNT, INSURANCE_PREMIUM, RISK_CODE, IS_DELETE) "
                + "VALUES (?, ?, ?, '100000', '99', ?, 0)", id(), product, riskCode + "方案", riskCode);
        // The pay URL carries "T" plus the id as proposalNo, and the QR test compares its decoded
        // text with this stored value; STATUS starts at "0", and mobile may be null.
        jdbc.update("INSERT INTO sfzn_cus_recommend (ID, RISK_CODE, PRODUCT_ITEM_CODE, PREMIUM, UNIT, YEE_PAY_URL, TS_USER_PHONE, STATUS, IS_DELETE, VERSION) "
                + "VALUES (?, ?, ?, '99', '1', ?, ?, '0', 0, 0)", id, riskCode, product, "http://localhost:18081/pay?proposalNo=T" + id, mobile);
        // Type '1' is the applicant, whose name is "投保人" plus the first six characters of the id,
        // which is the text the page test looks for; idNumber may be null.
        jdbc.update("INSERT INTO sfzn_cus_recommend_personnel (ID, NAME, ID_NUMBER, TYPE, RECOMMEND_ID, IS_DELETE) VALUES (?, ?, ?, '1', ?, 0)",
                id(), "投保人" + id.substring(0, 6), idNumber, id);
        // Type '2' is the insured, written without an ID number.
        jdbc.update("INSERT INTO sfzn_cus_recommend_personnel (ID, NAME, TYPE, RECOMMEND_ID, IS_DELETE) VALUES (?, ?, '2', ?, 0)",
                id(), "被保险人" + id.substring(0, 6), id);
        return id;
    }

    /**
     * Every URI must start with /sfzn because that is set as the context path; the cookie is added
     * only when a session is given.
     */
    private ResultActions call(MockHttpServletRequestBuilder request, Cookie session) throws Exception {
        request.contextPath("/sfzn");
        return mvc.perform(session == null ? request : request.cookie(session));
    }

    /**
     * Sends no session and requires 200, so it only suits recommendations whose applicant has no
     * ID number.
     */
    private String page(String uri, String recommendId) throws Exception {
        return call(get("/sfzn/reinsurance/" + uri + "?recommendId=" + recommendId), null).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
    }

    /**
     * The column name is concatenated into the SQL, so only literal column names from these tests
     * are passed.
     */
    private String field(String column, String recommendId) {
        return jdbc.queryForObject("SELECT " + column + " FROM sfzn_cus_recommend WHERE ID = ?", String.class, recommendId);
    }

    @Test
    public void everyPageShowsItsRecommendation() throws Exception {
        String[] pages = {"productInfo.do", "baseInfo.do", "insurance.do", "payQrView.do", "agreement.do", "claim.do", "clause.do", "health.do",
                "insured.do", "signature.do", "signature/view.do"};
        for (String riskCode : RISK_CODES) {
            String id = recommend(riskCode, null, null), name = "投保人" + id.substring(0, 6);
            String product = jdbc.queryForObject("SELECT PRODUCT_ITEM_CODE FROM sfzn_cus_recommend WHERE ID = ?", String.class, id);
            for (String uri : pages) {
                String html = page(uri, id);
                // health.do must show the risk code, the agreement, claim, clause and insured
                // pages must show the product code, and every other page must show the applicant's
                // name; for EAU on claim.do the text sought is "EAU" plus eight characters.
                String shown = uri.equals("health.do") ? riskCode : uri.matches("agreement.do|claim.do|clause.do|insured.do") ? product : name;
                // Each page must also contain the recommendation id itself.
                assertTrue(riskCode + " " + uri, html.contains(shown) && html.contains(id));
            }
        }
    }

    @Test
    public void offerWithoutProductCodeShowsNoProduct() throws Exception {
        String id = recommend("EDD", null, null);
        // With the product code cleared, both pages must render the amount cell empty.
        jdbc.update("UPDATE sfzn_cus_recommend SET PRODUCT_ITEM_CODE = NULL WHERE ID = ?", id);
        for (String uri : new String[]{"baseInfo.do", "insurance.do"}) {
            assertTrue(uri, page(uri, id).contains("<th>保额</th><td></td>"));
        }
    }

    @Test
    public void guardedPageAsksForTheIdNumberFirst() throws Exception {
        // Both offers share the same ID number, so a passed check could only open other through
        // the session, not through a different number.
        String id = recommend("EAU", ID_NUMBER, null), other = recommend("WBK", ID_NUMBER, null);
        String verify = "/sfzn/reinsurance/idverify.do?recommendId=" + id;
        // The first call has no cookie; the redirect answer creates the session, whose SESSION
        // cookie is reused for every later call.
        Cookie session = call(get("/sfzn/reinsurance/productInfo.do?recommendId=" + id), null)
                .andExpect(redirectedUrl(verify)).andReturn().getResponse().getCookie("SESSION");
        call(get(verify), session).andExpect(status().isOk()).andExpect(content().string(containsString("idverify.do")));

        String wrong = "{\"recommendId\":\"" + id + "\",\"idNum\":\"123456\"}", right = "{\"recommendId\":\"" + id + "\",\"idNum\":\"07123x\"}";
        call(post("/sfzn/reinsurance/idverify.do").contentType(MediaType.APPLICATION_JSON).content(wrong), session)
                .andExpect(jsonPath("$.passed").value(false));
        // A failed check leaves the page guarded.
        call(get("/sfzn/reinsurance/productInfo.do?recommendId=" + id), session).andExpect(redirectedUrl(verify));

        call(post("/sfzn/reinsurance/idverify.do").contentType(MediaType.APPLICATION_JSON).content(right), session)
                .andExpect(jsonPath("$.passed").value(true))
                .andExpect(jsonPath("$.callBack").value("http://localhost/sfzn/reinsurance/productInfo.do?recommendId=" + id));
        // A passed check moves the offer's STATUS from "0" to "02".
        assertEquals("02", field("STATUS", id));
        call(get("/sfzn/reinsurance/productInfo.do?recommendId=" + id), session).andExpect(status().isOk());
        // the check passed for one link does not open another, and the refused page does not run
        call(get("/sfzn/reinsurance/baseInfo.do?recommendId=" + other), session)
                .andExpect(redirectedUrl("/sfzn/reinsurance/idverify.do?recommendId=" + other));
        // STATUS stays "0", which shows the guarded page did not run for the link that was not
        // checked.
        assertEquals("0", field("STATUS", other));
    }

    @Test
    public void summaryAndPayPageShowTheStoredPayUrlAsQrCode() throws Exception {
        String id = recommend("EDD", null, null);
        for (String uri : new String[]{"baseInfo.do", "payQrView.do"}) {
            Matcher m = QR.matcher(page(uri, id));
            assertTrue(uri, m.find());
            byte[] png = Base64.getDecoder().decode(m.group(1));
            // PURE_BARCODE lets ZXing read the generated image, which holds only the code, without
            // searching for it.
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new BufferedImageLuminanceSource(ImageIO.read(new ByteArrayInputStream(png))))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
            assertEquals(uri, field("YEE_PAY_URL", id), text);
        }
    }

    /** Waits for the asynchronous reminder and answers the texts the gateway stand-in recorded for the mobile. */
    private static String sms(String mobile, int count) throws Exception {
        String list = "[]";
        // Polls up to 50 times, sleeping 100 ms after each try, for about five seconds in all,
        // until at least count messages arrive; if too few arrive it returns the last list, and
        // the caller's contains check then fails.
        for (int i = 0; i < 50 && JSON.parseArray(list).size() < count; i++, Thread.sleep(100)) {
            list = new RestTemplate().getForObject("http://localhost:18082/sms/list?mobile=" + mobile, String.class);
        }
        return list;
    }

    @Test
    public void signatureIsStoredShownAndClearedForResigning() throws Exception {
        // An 11-digit mobile, "139" plus eight zero-padded random digits, so the gateway list
        // holds only this test's texts.
        String mobile = "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
        // A fake PNG data URI made unique by part of the id, so the stored value can be matched
        // exactly.
        String id = recommend("WBK", null, mobile), sign = "data:image/png;base64,iVBORw0KGgo" + id.substring(0, 8);
        // Without signatureUrl the post answers 0001 and nothing is stored, as the false signFlag
        // that follows confirms.
        call(post("/sfzn/reinsurance/signature.do").contentType(MediaType.APPLICATION_JSON)
                .content("{\"recommendId\":\"" + id + "\"}"), null).andExpect(jsonPath("$.respCode").value("0001"));
        call(get("/sfzn/reinsurance/checkCusSign.do").param("recommendId", id), null).andExpect(jsonPath("$.signFlag").value(false));

        call(post("/sfzn/reinsurance/signature.do").contentType(MediaType.APPLICATION_JSON)
                .content("{\"recommendId\":\"" + id + "\",\"signatureUrl\":\"" + sign + "\"}"), null).andExpect(jsonPath("$.respCode").value("0000"));
        assertEquals(sign, field("SIGN_URL", id));
        call(get("/sfzn/reinsurance/checkCusSign.do").param("recommendId", id), null)
                .andExpect(jsonPath("$.signFlag").value(true)).andExpect(jsonPath("$.signUrl").value(sign));
        assertTrue(page("signature/view.do", id).contains("src=\"" + sign + "\""));
        assertTrue(sms(mobile, 1).contains("已完成投保签名"));

        // Asking for a re-signing clears SIGN_URL to an empty string, moves the old value to
        // SIGN_URL_HIS and sends a second text.
        call(get("/sfzn/reinsurance/resignremind.do").param("recommendId", id), null).andExpect(jsonPath("$.respCode").value("0000"));
        assertEquals("", field("SIGN_URL", id));
        assertEquals(sign, field("SIGN_URL_HIS", id));
        call(get("/sfzn/reinsurance/checkCusSign.do").param("recommendId", id), null).andExpect(jsonPath("$.signFlag").value(false));
        assertTrue(page("signature/view.do", id).contains("客户尚未签名"));
        // Waits for two texts, since the first one from the signature is still in the list.
        assertTrue(sms(mobile, 2).contains("签名确认"));
    }
}

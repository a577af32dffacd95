package com.dorlarex.gz.admin.web;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dorlarex.gz.admin.AdminAppTestBase;
import com.dorlarex.gz.admin.config.ShortenUrlProperties;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

import stubs.CoreSystemStub;
import stubs.SmsGatewayStub;
import stubs.UrlShortenerStub;

public class SmsTest extends AdminAppTestBase {

    /**
     * Phrases that tell the sign template from the pay template in a sent text.
     */
    private static final String SIGN_TEXT = "阅读投保信息并签名确认", PAY_TEXT = "确认投保信息并完成支付";
    /**
     * Kept so the failure test can stop this gateway and start a new one.
     */
    private static HttpServer gateway;

    @Value("${sms.url}")
    private String smsUrl;
    @Value("${urlshorten.apiUrl}")
    private String shortenUrl;
    @Value("${yeePay.downDzfpUrl}")
    private String dzfpUrl;

    @Autowired
    private ShortenUrlProperties shortenUrlProperties;

    @Before
    public void stubs() throws Exception {
        stub("sms", () -> gateway = SmsGatewayStub.start(port(smsUrl)));
        stub("urlshorten", () -> UrlShortenerStub.start(port(shortenUrl)));
        stub("core", () -> CoreSystemStub.start(port(dzfpUrl)));
    }

    private static int port(String url) {
        // URI.getPort answers -1 when the URL names no port.
        return URI.create(url).getPort();
    }

    private static String mobile() {
        // "139" plus eight zero-padded random digits, always 11 digits.
        return "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
    }

    /** A recommendation with its applicant (no ID number, so the ID check lets it through). */
    private String recommend(String riskCode, String policyNo) {
        String id = UUID.randomUUID().toString();
        // SIGN_URL starts as 'sign.png' so a test can see it cleared; the proposal number is "T"
        // plus the id.
        jdbc.update("INSERT INTO sfzn_cus_recommend (ID, RISK_CODE, SIGN_URL, PROPOSAL_NO, POLICY_NO) VALUES (?, ?, 'sign.png', ?, ?)",
                id, riskCode, "T" + id, policyNo);
        jdbc.update("INSERT INTO sfzn_cus_recommend_personnel (ID, NAME, MOBILE, TYPE, RECOMMEND_ID) VALUES (?, '张三', ?, '1', ?)",
                UUID.randomUUID().toString(), mobile(), id);
        return id;
    }

    /**
     * params are name/value pairs and must have an even count.
     */
    private ResultActions call(String uri, String... params) throws Exception {
        MockHttpServletRequestBuilder request = get("/sfzn" + uri).contextPath("/sfzn");
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request);
    }

    /** The only message the gateway stand-in recorded for the mobile. */
    private String sent(String mobile) {
        JSONArray list = JSON.parseArray(new RestTemplate().getForObject("http://localhost:" + port(smsUrl) + "/sms/list?mobile=" + mobile, String.class));
        // Exactly one message, so each send needs a mobile not used before.
        assertEquals(1, list.size());
        return list.getJSONObject(0).getString("content");
    }

    /** Where the short link in the text leads. */
    private String target(String text) throws Exception {
        // A short link is the shortener's host and port followed by word characters.
        Matcher m = Pattern.compile("http://localhost:" + port(shortenUrl) + "/\\w+").matcher(text);
        assertTrue(text, m.find());
        HttpURLConnection c = (HttpURLConnection) new URL(m.group()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read directly.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    @Test
    public void sendInsureSmsTextsTheTemplateWithAShortLink() throws Exception {
        // WBK is sent through /sms with cusSignType 2, and EDD through /reinsurance without it.
        String wbk = recommend("WBK", null), other = recommend("EDD", null), m1 = mobile(), m2 = mobile();
        call("/sms/sendInsureSms.do", "recommendId", wbk, "mobile", m1, "cusSignType", "2").andExpect(jsonPath("$.respCode").value("0000"));
        String text = sent(m1);
        assertTrue(text, text.contains(SIGN_TEXT));
        // The WBK link leads to health.do, while the EDD one below leads to baseInfo.do.
        assertEquals("http://localhost:8080/sfzn/reinsurance/health.do?recommendId=" + wbk, target(text));
        // Sending the sign text cleared SIGN_URL from 'sign.png' to an empty string.
        assertEquals("", jdbc.queryForObject("SELECT SIGN_URL FROM sfzn_cus_recommend WHERE ID = ?", String.class, wbk));

        call("/reinsurance/sendInsureSms.do", "recommendId", other, "mobile", m2).andExpect(jsonPath("$.respCode").value("0000"));
        text = sent(m2);
        assertTrue(text, text.contains(PAY_TEXT));
        assertEquals("http://localhost:8080/sfzn/reinsurance/baseInfo.do?recommendId=" + other, target(text));
    }

    @Test
    public void insureSmsShowsTheTextToSend() throws Exception {
        call("/reinsurance/insureSms.do", "recommendId", recommend("WBK", null)).andExpect(view().name("cusIdentity/insureSms"))
                .andExpect(content().string(allOf(containsString("仅需签字：尊敬的客户，您的投保申请已核保通过，请点击 http://localhost:" + port(shortenUrl) + "/"),
                        containsString("健康告知并签字：尊敬的客户"), containsString(SIGN_TEXT))));
        call("/reinsurance/insureSms.do", "recommendId", recommend("EDD", null))
                .andExpect(content().string(allOf(containsString(PAY_TEXT), containsString("action=\"sendInsureSms.do\""))));
    }

    @Test
    public void sendPolicyDownloadSmsTextsTheInvoiceLink() throws Exception {
        String policyNo = "P" + ThreadLocalRandom.current().nextInt(100000000), id = recommend("EDD", policyNo), mobile = mobile();
        jdbc.update("INSERT INTO sfzn_cus_recommend_personnel (ID, NAME, TYPE, RECOMMEND_ID) VALUES (?, '李四', '2', ?)", UUID.randomUUID().toString(), id);
        // A request row linking the recommendation to its proposal, written to the table as named.
        jdbc.update("INSERT INTO sfzn_cus_recvommend_request (ID, RECOMMEND_ID, REQUEST_ID, PROPOSAL_NO) VALUES (?, ?, ?, ?)",
                UUID.randomUUID().toString(), id, UUID.randomUUID().toString(), "T" + id);
        call("/sms/sendPolicyDownloadSms.do", "recommendId", id, "mobile", mobile).andExpect(jsonPath("$.respCode").value("0000"));
        String text = sent(mobile);
        assertTrue(text, text.contains("电子保单下载：http://localhost:"));
        assertTrue(text, text.contains("电子发票下载：http://localhost:" + port(dzfpUrl) + "/download/dzfp/" + policyNo + ".pdf"));
    }

    @Test
    public void shortenerRefusalFallsBackToTheLongLink() throws Exception {
        String secret = shortenUrlProperties.getApiSecret(), id = recommend("EDD", null), mobile = mobile();
        // A wrong secret makes the shortener refuse; the shared properties bean is restored in
        // finally so other tests keep the real secret.
        shortenUrlProperties.setApiSecret("wrong");
        try {
            call("/reinsurance/sendInsureSms.do", "recommendId", id, "mobile", mobile).andExpect(jsonPath("$.respCode").value("0000"));
        } finally {
            shortenUrlProperties.setApiSecret(secret);
        }
        // The long link must appear between spaces, where the short link would otherwise be.
        assertTrue(sent(mobile).contains(" http://localhost:8080/sfzn/reinsurance/baseInfo.do?recommendId=" + id + " "));
    }

    @Test
    public void handlersAnswerFailureWhenTheGatewayRefusesOrIsDown() throws Exception {
        String id = recommend("EDD", null);
        // a mobile number one digit short is refused by the gateway (result code 1)
        call("/sms/sendInsureSms.do", "recommendId", id, "mobile", "1390000000").andExpect(jsonPath("$.respCode").value("0001"));
        call("/reinsurance/sendInsureSms.do", "recommendId", id, "mobile", "1390000000").andExpect(jsonPath("$.respCode").value("0001"));
        call("/sms/sendPolicyDownloadSms.do", "recommendId", id, "mobile", "1390000000").andExpect(jsonPath("$.respCode").value("0001"));
        // With the gateway down, every handler must still answer 0001 rather than fail.
        gateway.stop(0);
        try {
            call("/sms/sendInsureSms.do", "recommendId", id, "mobile", mobile()).andExpect(jsonPath("$.respCode").value("0001"));
            call("/reinsurance/sendInsureSms.do", "recommendId", id, "mobile", mobile()).andExpect(jsonPath("$.respCode").value("0001"));
            call("/sms/sendPolicyDownloadSms.do", "recommendId", id, "mobile", mobile()).andExpect(jsonPath("$.respCode").value("0001"));
        } finally {
            // Restarted on the same port and stored in the field, so later tests find a running
            // gateway.
            gateway = SmsGatewayStub.start(port(smsUrl));
        }
    }
}

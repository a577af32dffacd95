package stubs;

// Stands in for the core insurance system (settings yeePay.policyUrl, yeePay.insure.mutiPlan.policyUrl,
// yeePay.queryUrl, yeePay.downDzfpUrl). POST /insure[/mutiPlan] or /query with an XML body:
// - insureRequest: checks requestHead.md5EncryptedValue = md5(requestUUID + key) (key: system property
//   yeePay.md5key, default as in application.yml) and the required data, then answers insureResponse with a
//   new proposal number and a pay URL (GET /pay?proposalNo= pays it and issues the policy number);
//   a refused request answers resultFlag false with the reason.
// - queryPolicyRequest (requestBody.policyUUID = requestUUID of an insure request): answers queryResponse
//   with that request's proposal number and, once paid, its policy number.
// GET /dzfp?policyNo=&requestUUID= answers the e-invoice link as JSON {resultMsg, dzfpUrl}.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CoreSystemStub {

    static final String KEY = System.getProperty("yeePay.md5key", "gz-md5-key");
    static final String[][] REQUIRED = {{"productInfo", "riskCode", "险种代码"}, {"productInfo", "rationType", "方案代码"},
            {"policyInfo", "startDate", "起保日期"}, {"policyInfo", "endDate", "终保日期"}, {"policyInfo", "sumPremium", "总保费"},
            {"applicantInfo", "name", "投保人姓名"}, {"applicantInfo", "idNumber", "投保人证件号码"},
            {"insuredInfo", "name", "被保险人姓名"}, {"insuredInfo", "idNumber", "被保险人证件号码"}};

    public static HttpServer start(int port) throws IOException {
        Map<String, String> proposals = new ConcurrentHashMap<>(), policies = new ConcurrentHashMap<>();
        AtomicInteger serial = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        HttpHandler xml = ex -> {
            Document doc;
            try {
                doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(read(ex).trim().getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                reply(ex, 400, "text/plain", "bad xml: " + e.getMessage());
                return;
            }
            String root = doc.getDocumentElement().getNodeName(), uuid = text(doc, "requestHead", "requestUUID");
            String error = md5(uuid).equals(text(doc, "requestHead", "md5EncryptedValue")) ? null : "md5校验失败";
            StringBuilder body = new StringBuilder();
            if ("insureRequest".equals(root)) {
                for (int i = 0; error == null && i < REQUIRED.length; i++) {
                    error = text(doc, REQUIRED[i][0], REQUIRED[i][1]) == null ? REQUIRED[i][2] + "不能为空" : null;
                }
                if (error == null) {
                    String proposalNo = String.format("T%s%s%06d", text(doc, "productInfo", "riskCode"),
                            new SimpleDateFormat("yyyyMMdd").format(new Date()), serial.incrementAndGet());
                    proposals.put(uuid, proposalNo);
                    String payUrl = String.format("http://localhost:%d/pay?proposalNo=%s&amount=%s", port, proposalNo,
                            text(doc, "policyInfo", "sumPremium"));
                    body.append(el("proposalNo", proposalNo)).append(el("payUrl", payUrl)).append(el("yeepayurl", payUrl));
                }
            } else if ("queryPolicyRequest".equals(root)) {
                String proposalNo = error == null ? proposals.get(String.valueOf(text(doc, "requestBody", "policyUUID"))) : null;
                error = error != null ? error : proposalNo == null ? "无此投保请求" : null;
                body.append(el("proposalNo", proposalNo)).append(el("policyNo", proposalNo == null ? null : policies.get(proposalNo)));
            } else {
                reply(ex, 400, "text/plain", "unknown request " + root);
                return;
            }
            String resp = "insureRequest".equals(root) ? "insureResponse" : "queryResponse";
            reply(ex, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + resp + "><responseHead>"
                    + el("requestUUID", uuid) + el("pipeCode", text(doc, "requestHead", "pipeCode")) + el("md5EncryptedValue", md5(uuid))
                    + "</responseHead><responseBody>" + el("resultFlag", String.valueOf(error == null))
                    + el("resultCode", error == null ? "0000" : "0001") + el("resultMessage", error == null ? "成功" : error)
                    + el("responseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    + (error == null ? body : "") + "</responseBody></" + resp + ">");
        };
        server.createContext("/insure", xml);
        server.createContext("/query", xml);
        server.createContext("/pay", ex -> {
            String proposalNo = query(ex).get("proposalNo");
            if (proposalNo == null || !proposals.containsValue(proposalNo)) {
                reply(ex, 404, "text/plain", "无此投保单");
                return;
            }
            reply(ex, 200, "text/plain", "支付成功，保单号：" + policies.computeIfAbsent(proposalNo, p -> "P" + p.substring(1)));
        });
        server.createContext("/dzfp", ex -> {
            Map<String, String> q = query(ex);
            String policyNo = q.get("policyNo");
            boolean ok = policyNo != null && !policyNo.isEmpty() && q.get("requestUUID") != null;
            reply(ex, 200, "application/json", ok ? String.format("{\"resultMsg\":\"success\",\"dzfpUrl\":\"http://localhost:%d/download/dzfp/%s.pdf\"}", port, policyNo)
                    : "{\"resultMsg\":\"保单号和请求号不能为空\",\"dzfpUrl\":null}");
        });
        server.start();
        return server;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((text + KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text of the first child element tag under the first parent element, null when absent or blank. */
    static String text(Document doc, String parent, String tag) {
        NodeList parents = doc.getElementsByTagName(parent);
        NodeList nodes = parents.getLength() == 0 ? null : ((Element) parents.item(0)).getElementsByTagName(tag);
        String s = nodes == null || nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
        return s == null || s.isEmpty() ? null : s;
    }

    static String el(String name, String value) {
        return value == null ? "" : "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery(), body = read(ex);
        for (String pair : ((raw == null ? "" : raw) + "&" + body).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    static String read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Tests the sales-rate pages under /sell: listing and searching, adding, editing and soft
 * deletion. rate writes an active row with rate 0.5 valid through 2026, and search queries by risk
 * code (s_type) and company code (s_key) on one page large enough for every match. Each test uses
 * random eight-character codes, so the counts it checks only see its own rows. salesRate reads the
 * stored value back as a BigDecimal so edits can be compared exactly.
 */
package com.dorlarex.gz.admin.web;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.dorlarex.gz.admin.AdminAppTestBase;

import java.math.BigDecimal;
import java.util.UUID;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

public class SellRateControllerTest extends AdminAppTestBase {

    /**
     * The first eight characters of a UUID are hex digits, never a dash.
     */
    private static String code() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    private String rate(String riskCode, String companyCode) {
        String id = UUID.randomUUID().toString();
        // DELETE_FLAG 0 keeps the row visible to the search.
        jdbc.update("INSERT INTO insure_risk_sales_rate (ID, RISK_CODE, COMPANY_CODE, SALES_RATE, DELETE_FLAG, LAST_UPDATED, VERSION,"
                + " EFFECTIVE_TIME, INVALID_TIME, LONG_TIME_FLAG) VALUES (?, ?, ?, 0.5, 0, NOW(), 1, '2026-01-01', '2026-12-31', 0)",
                id, riskCode, companyCode);
        return id;
    }

    private ResultActions search(String riskCode, String companyCode) throws Exception {
        // A limit of 100000 puts every match on page 1; a blank field is not filtered on, as the
        // tests show.
        return mvc.perform(get("/sell/queryRateSearch.do").param("page", "1").param("limit", "100000")
                .param("s_type", riskCode).param("s_key", companyCode));
    }

    private ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private BigDecimal salesRate(String id) {
        return jdbc.queryForObject("SELECT SALES_RATE FROM insure_risk_sales_rate WHERE ID = ?", BigDecimal.class, id);
    }

    @Test
    public void listsAndSearchesByRiskOrCompanyCode() throws Exception {
        String risk = code(), com1 = code(), com2 = code();
        String a = rate(risk, com1), b = rate(risk, com2);
        mvc.perform(get("/sell/queryRate.do")).andExpect(content().string(containsString("queryRateSearch.do")));
        // The risk code alone finds both rows, the company code alone one, and both together one.
        search(risk, "").andExpect(jsonPath("$.count").value(2)).andExpect(jsonPath("$.data[*].id", containsInAnyOrder(a, b)));
        search("", com1).andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].id").value(a));
        search(risk, com2).andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].id").value(b));
    }

    @Test
    public void addsRateAndAnswersMissingRiskCode() throws Exception {
        String risk = code();
        mvc.perform(get("/sell/add")).andExpect(content().string(containsString("addRate.do")));
        postJson("/sell/addRate.do", "{\"riskCode\":\"" + risk + "\",\"companyCode\":\"00000000\",\"salesRate\":\"0.8\","
                + "\"effectiveTime\":\"2026-01-01\",\"invalidTime\":\"2026-12-31\",\"longTimeFlag\":\"0\"}")
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("操作成功"));
        search(risk, "").andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].salesRate").value(0.8));
        // Leaving riskCode out is refused with code 1 and a message naming the risk code.
        postJson("/sell/addRate.do", "{\"companyCode\":\"00000000\",\"salesRate\":\"0.8\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("险种代码不能为空"));
    }

    @Test
    public void editsRateAndAnswersMissingField() throws Exception {
        String id = rate(code(), code());
        mvc.perform(get("/sell/edit").param("id", id)).andExpect(content().string(containsString("value=\"" + id + "\"")));
        postJson("/sell/editRate.do", "{\"id\":\"" + id + "\",\"salesRate\":\"0.9\",\"effectiveTime\":\"2026-01-01\","
                + "\"invalidTime\":\"2026-12-31\",\"longTimeFlag\":\"1\"}").andExpect(jsonPath("$.msg").value("操作成功"));
        // compareTo ignores scale, so a stored 0.90 still equals 0.9.
        assertEquals(0, new BigDecimal("0.9").compareTo(salesRate(id)));
        // An edit without the dates and flag is refused with code 1, and the stored rate stays
        // 0.9.
        postJson("/sell/editRate.do", "{\"id\":\"" + id + "\",\"salesRate\":\"0.7\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请填写完整数据"));
        assertEquals(0, new BigDecimal("0.9").compareTo(salesRate(id)));
    }

    @Test
    public void deleteHidesRateButKeepsRow() throws Exception {
        String risk = code();
        String id = rate(risk, code());
        mvc.perform(post("/sell/delete.do").param("id", id)).andExpect(jsonPath("$.msg").value("操作成功"));
        // Deleting only sets DELETE_FLAG to 1; the row itself remains.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT DELETE_FLAG FROM insure_risk_sales_rate WHERE ID = ?", Integer.class, id));
        search(risk, "").andExpect(jsonPath("$.count").value(0));
        // the list page sends both search fields, blank when nothing is typed
        search("", "").andExpect(content().string(not(containsString(id))));
    }
}

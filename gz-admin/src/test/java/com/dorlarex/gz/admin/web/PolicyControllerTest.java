/*
 * Checks /policy/pushPolicyNo.do, which takes a policy number for a proposal number and writes it
 * onto the matching recommendation. Each test seeds recommendations with request rows that tie
 * them to proposal numbers, then pushes raw JSON.
 */
package com.dorlarex.gz.admin.web;

import com.dorlarex.gz.admin.AdminAppTestBase;

import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.springframework.test.web.servlet.ResultActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class PolicyControllerTest extends AdminAppTestBase {

    private ResultActions push(String proposalNo, String policyNo) throws Exception {
        // Sends proposalNo and policyNo as a hand-built JSON body.
        return mvc.perform(post("/policy/pushPolicyNo.do")
                .content("{\"proposalNo\":\"" + proposalNo + "\",\"policyNo\":\"" + policyNo + "\"}"));
    }

    /** The core system's policy number lands on the recommendation of the proposal, once. */
    @Test
    public void pushStoresThePolicyNoOnTheProposalsRecommendationAndRefusesASecondPush() throws Exception {
        String id = UUID.randomUUID().toString(), other = UUID.randomUUID().toString(), proposalNo = "PRO" + id;
        for (String rec : new String[]{id, other}) {
            // Both rows have premium 200.00 and fee rate 15, so the pushed recommendation's
            // commission should become 200.00 × 15 / 100 = 30.00.
            jdbc.update("INSERT INTO sfzn_cus_recommend (ID, STATUS, PREMIUM, SELLFEERATE, IS_DELETE, VERSION) VALUES (?, '1', '200.00', 15, 0, 0)", rec);
            // Only the first recommendation's request row carries proposalNo; the other gets its
            // own number.
            jdbc.update("INSERT INTO sfzn_cus_recvommend_request (ID, RECOMMEND_ID, PROPOSAL_NO, IS_DELETE) VALUES (?, ?, ?, 0)",
                    UUID.randomUUID().toString(), rec, rec.equals(id) ? proposalNo : "PRO" + rec);
        }

        push(proposalNo, "POL-1").andExpect(jsonPath("$.respCode").value("0000"));
        // A second push for the same proposal is refused, and the stored POL-1 must remain.
        push(proposalNo, "POL-2").andExpect(jsonPath("$.respCode").value("0001"));

        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sfzn_cus_recommend WHERE ID = ?", id);
        assertEquals("POL-1", row.get("POLICY_NO"));
        assertEquals(proposalNo, row.get("PROPOSAL_NO"));
        assertEquals("2", row.get("STATUS"));
        assertEquals("30.00", row.get("COMMISSION").toString()); // 保费 × 手续费率%
        // The other recommendation is left without a policy number.
        assertNull(jdbc.queryForObject("SELECT POLICY_NO FROM sfzn_cus_recommend WHERE ID = ?", String.class, other));
    }

    @Test
    public void pushForAnUnknownProposalIsRefused() throws Exception {
        // A proposal number that no request row holds is refused.
        push("NONE" + UUID.randomUUID(), "POL-X").andExpect(jsonPath("$.respCode").value("0001"));
    }
}

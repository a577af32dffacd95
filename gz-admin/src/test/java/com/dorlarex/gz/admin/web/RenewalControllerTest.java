/*
 * Tests the renewal lookups, which read recommendations, their products and insured people from
 * the app database and earlier policies from the hdr database. recommendPlan writes the sfzn side
 * with a 30-day ENDDATE_LIMITS on the product; policy writes a core-system policy with its
 * insured, applicant and plan through a JdbcTemplate on hdrDataSource. Each test makes up fresh
 * risk codes and ID numbers with uid, so rows from other tests never match. The cases hinge on the
 * window: a policy that ended 5 days ago renews, one that ended 40 days ago does not.
 */
package com.dorlarex.gz.admin.web;

import com.dorlarex.gz.admin.AdminAppTestBase;

import java.sql.Timestamp;
import java.util.UUID;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/** Renewal lookups: policies in the hdr stand-in (through the app's hdr pool), recommendations in sfzn. */
public class RenewalControllerTest extends AdminAppTestBase {

    /**
     * The same pool the app reads hdr data through, so rows written here are the ones the app
     * sees.
     */
    @Autowired
    @Qualifier("hdrDataSource")
    private DataSource hdrDataSource;

    /**
     * Up to 32 upper-case hex characters from a UUID without dashes; 18 is used for ID numbers and
     * 20 for policy and proposal numbers.
     */
    private static String uid(int n) {
        return UUID.randomUUID().toString().replace("-", "").substring(0, n).toUpperCase();
    }

    /** A recommendation with the given insured people, and its product (plan risk-P, 30 days' grace); returns its id. */
    private String recommend(String risk, String... insuredIds) {
        // The plan risk + "-P" matches the default plan of policy, so a recommendation and a
        // policy made with the same risk share a plan code.
        return recommendPlan(risk, risk + "-P", null, insuredIds);
    }

    private String recommendPlan(String riskCode, String plan, String amount, String... insuredIds) {
        String id = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sfzn_cus_recommend (ID, RISK_CODE, IS_DELETE) VALUES (?, ?, 0)", id, riskCode);
        // The product's RISK_CODE is the part before "_", so a WBK_2 recommendation gets a WBK
        // product; amount may be null.
        jdbc.update("INSERT INTO sfzn_insurance_product_item (ID, PRODUCT_CODE, RISK_CODE, INSURANCE_AMOUNT, ENDDATE_LIMITS, IS_DELETE)"
                + " VALUES (?, ?, ?, ?, 30, 0)", UUID.randomUUID().toString(), plan, riskCode.split("_")[0], amount);
        for (String idNumber : insuredIds) {
            // Type '2' rows are insured people named "name-" plus their ID number, which isrenew's
            // assertions filter on.
            jdbc.update("INSERT INTO sfzn_cus_recommend_personnel (ID, NAME, ID_NUMBER, TYPE, RECOMMEND_ID, IS_DELETE) VALUES (?, ?, ?, '2', ?, 0)",
                    UUID.randomUUID().toString(), "name-" + idNumber, idNumber, id);
        }
        return id;
    }

    /** A policy in the core system for the insured, ending the given days ago, with the applicant beside; returns the policy number. */
    private String policy(String risk, String insuredId, String applicantId, int endedDaysAgo) {
        return policy(risk, risk + "-P", insuredId, applicantId, endedDaysAgo);
    }

    private String policy(String risk, String plan, String insuredId, String applicantId, int endedDaysAgo) {
        JdbcTemplate hdr = new JdbcTemplate(hdrDataSource);
        String proposal = "T" + uid(20), policyNo = "P" + uid(20);
        // The end time lies endedDaysAgo days before now; 24L keeps the product in long, and 40
        // days is 3,456,000,000 ms.
        long end = System.currentTimeMillis() - endedDaysAgo * 24L * 3600 * 1000;
        // The policy starts 365 days before it ends and is marked underwritten with flag '1'.
        hdr.update("INSERT INTO gd4400prp3gdb_prpcmain (proposalno, policyno, riskcode, startdate, enddate, underwriteflag, sumpremium, othflag)"
                + " VALUES (?, ?, ?, ?, ?, '1', 100, '0000000000')", proposal, policyNo, risk,
                new Timestamp(end - 365L * 24 * 3600 * 1000), new Timestamp(end));
        // One insert writes both people of the proposal: flag '01' is the insured and flag '10'
        // the applicant.
        hdr.update("INSERT INTO gd4400prp3gdb_prpcinsured (proposalno, insuredflag, identifynumber, insuredname, insuredaddress) VALUES"
                + " (?, '01', ?, 'insured', 'insured address'), (?, '10', ?, 'applicant', 'applicant address')",
                proposal, insuredId, proposal, applicantId);
        // Links the proposal to its plan code; the WBK_2 test relies on this link to find the
        // cover amount.
        hdr.update("INSERT INTO gd4400prp3gdb_hdr_prpcration (proposalno, plancode) VALUES (?, ?)", proposal, plan);
        return policyNo;
    }

    @Test
    public void renewalAnswersPreviousPolicyWithinTheWindow() throws Exception {
        String risk = "R" + uid(7), insured = uid(18);
        String policyNo = policy(risk, insured, uid(18), 5);
        // A single settled claim, so lastClaimCount must be "1".
        new JdbcTemplate(hdrDataSource).update("INSERT INTO gd4400prplpdb_prplclaim (claimno, policyno, endcasedate, sumpaid) VALUES (?, ?, NOW(), 500)",
                uid(20), policyNo);

        mvc.perform(get("/renewal/renewal.do").param("recommendId", recommend(risk, insured)))
                .andExpect(jsonPath("$.insureVo.renewal", is(true)))
                .andExpect(jsonPath("$.insureVo.lastPolicyNo", is(policyNo)))
                .andExpect(jsonPath("$.insureVo.lastClaimCount", is("1")))
                .andExpect(jsonPath("$.lastInsuredInfoVo.insuredname", is("insured")))
                .andExpect(jsonPath("$.lastApplicantInfoVo.insuredname", is("applicant")));
    }

    @Test
    public void renewalIsFalseWhenThePolicyLapsedOrThereIsNone() throws Exception {
        String risk = "R" + uid(7), insured = uid(18);
        // Forty days is past the 30-day window.
        policy(risk, insured, uid(18), 40);
        String recommendId = recommend(risk, insured);

        mvc.perform(get("/renewal/renewal.do").param("recommendId", recommendId))
                .andExpect(jsonPath("$.insureVo.renewal", is(false)));
        // An unknown idnum finds no policy either.
        mvc.perform(get("/renewal/renewal.do").param("recommendId", recommendId).param("idnum", uid(18)))
                .andExpect(jsonPath("$.insureVo.renewal", is(false)));
        // a risk code without products has no renewal window: nothing to answer, and no error
        String noProducts = UUID.randomUUID().toString();
        jdbc.update("INSERT INTO sfzn_cus_recommend (ID, RISK_CODE, IS_DELETE) VALUES (?, ?, 0)", noProducts, "N" + uid(7));
        mvc.perform(get("/renewal/renewal.do").param("recommendId", noProducts).param("idnum", insured))
                .andExpect(jsonPath("$.respCode", is("0000"))).andExpect(jsonPath("$.insureVo").doesNotExist());
    }

    /** WBK_2 with a 2,000,000 cover (amount found through the previous policy's plan) allows only one day after the end. */
    @Test
    public void wbk2WithTwoMillionCoverRenewsOnlyOneDayAfterTheEnd() throws Exception {
        // The policy is WBK on a unique plan, and the recommendation is WBK_2 whose product uses
        // that same plan with a 2,000,000.00 amount.
        String plan = "WBK-" + uid(10), insured = uid(18);
        policy("WBK", plan, insured, uid(18), 5);

        // An end five days ago falls outside a one-day window, so renewal must be false.
        mvc.perform(get("/renewal/renewal.do").param("recommendId", recommendPlan("WBK_2", plan, "2000000.00", insured)))
                .andExpect(jsonPath("$.insureVo.renewal", is(false)));
    }

    @Test
    public void findCodeAnswersTheOrganisationCodeOfACreditCode() throws Exception {
        String credit = uid(18);
        new JdbcTemplate(hdrDataSource).update("INSERT INTO Prpdcstg (unifiedsocialcreditcode, organizecode, validstatus) VALUES (?, 'ORG-1', '1')", credit);

        // The code comes back as a JSON string, quotes included.
        mvc.perform(get("/renewal/findCode.do").param("applicantIdNumber", credit))
                .andExpect(content().string("\"ORG-1\""));
    }

    @Test
    public void isrenewFlagsEachInsuredPerson() throws Exception {
        // renewing ended 5 days ago, lapsed 40, and newcomer has no policy.
        String risk = "R" + uid(7), renewing = uid(18), lapsed = uid(18), newcomer = uid(18);
        policy(risk, renewing, uid(18), 5);
        policy(risk, lapsed, uid(18), 40);

        String list = "$.cusRecommendPersonnelDoList";
        // contains(true) requires the filter to match exactly one person with that value.
        mvc.perform(get("/renewal/isrenew.do").param("recommendId", recommend(risk, renewing, lapsed, newcomer)))
                .andExpect(jsonPath(list + "[*].name", containsInAnyOrder("name-" + renewing, "name-" + lapsed, "name-" + newcomer)))
                .andExpect(jsonPath(list + "[?(@.name == 'name-" + renewing + "')].renewal", contains(true)))
                .andExpect(jsonPath(list + "[?(@.name == 'name-" + lapsed + "')].renewal", contains(false)))
                .andExpect(jsonPath(list + "[?(@.name == 'name-" + newcomer + "')].renewal", contains(false)));
    }
}

/*
 * Integration tests of the recommend, personnel and fee-rate services, run in the full application
 * from AdminAppTestBase. Neither this class nor its base asks for test transactions, so written
 * rows remain. Each test therefore works on a freshly created recommend id or a risk code unique
 * to the run.
 */
package com.dorlarex.gz.admin.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.AdminAppTestBase;
import com.dorlarex.gz.admin.dao.QueryRateMapper;
import com.dorlarex.gz.admin.service.CusRecommendPersonnelService;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.service.FeeRateService;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;
import com.dorlarex.gz.model.model.InsureRiskSalesRate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RecommendServicesTest extends AdminAppTestBase {

    @Autowired
    private CusRecommendService recommendService;
    @Autowired
    private CusRecommendPersonnelService personnelService;
    @Autowired
    private FeeRateService feeRateService;
    @Autowired
    private QueryRateMapper rateMapper;

    /**
     * Later calls read getId() from this same object, so saveCusRecommend is expected to fill the
     * id in.
     */
    private CusRecommend newRecommend() {
        CusRecommend recommend = new CusRecommend();
        recommend.setRiskCode("WCD");
        recommend.setPremium("200.00");
        recommend.setSellfeerate(new BigDecimal(15));
        recommendService.saveCusRecommend(recommend);
        return recommend;
    }

    @Test
    public void idverifyChecksTheApplicantsIdNumberSuffix() {
        CusRecommend recommend = newRecommend();
        // A new recommend has no applicant ID number yet. The applicant lookup returns an unsaved
        // object whose id is null, rather than null itself.
        assertTrue(recommendService.isIdEmpty(recommend.getId()));
        CusRecommendPersonnel applicant = personnelService.findApplicantInfoByRecommendId(recommend.getId());
        assertNull(applicant.getId());
        applicant.setIdNumber("44010119900101123X");
        personnelService.saveCusRecommendPersonnel(applicant);

        assertFalse(recommendService.isIdEmpty(recommend.getId()));
        // The last six characters match regardless of letter case, and so does the full number. A
        // shorter suffix or a different final character fails.
        assertTrue(recommendService.idverify(recommend.getId(), "01123x"));
        assertTrue(recommendService.idverify(recommend.getId(), "44010119900101123X"));
        assertFalse("shorter than 6", recommendService.idverify(recommend.getId(), "123X"));
        assertFalse(recommendService.idverify(recommend.getId(), "01123Y"));
    }

    @Test
    public void familyInsuredAreReplacedOnResubmitAndBeneficiaryIsSoftDeleted() {
        String id = newRecommend().getId();
        // The JSON holds a main insured, a spouse under suffix 6, two children under suffixes 1
        // and 2, and beneficiary fields.
        JSONObject json = JSONObject.parseObject("{\"name\":\"主\",\"idNumber\":\"A\",\"birthDay\":\"1990-01-01\",\"gender\":\"1\","
                + "\"name6\":\"配偶\",\"idNumber6\":\"B\",\"name1\":\"子一\",\"birthDay1\":\"2015-06-01\",\"name2\":\"子二\","
                + "\"isBeneficiary\":\"1\",\"beneficiaryName\":\"受益\",\"beneficiaryIdNumber\":\"C\"}");
        CusRecommendPersonnel first = personnelService.findInsuredInfoByRecommendId(id);
        first.setDateCreated(new Date(System.currentTimeMillis() - 3600000L)); // 推荐时已建
        personnelService.saveCusRecommendPersonnel(first);
        // Submitting the same JSON twice checks that a resubmission replaces the family rows
        // instead of adding a second set.
        for (int round = 0; round < 2; round++) {
            personnelService.saveRecommendPersonnel(personnelService.findInsuredInfoByRecommendId(id), json, id);
            personnelService.saveTwoCusRecommendPersonnel(json, id);
            personnelService.saverecommendPersonnel(json, 2, id);
        }
        List<CusRecommendPersonnel> insured = personnelService.findPersonneByRecommendId(id);
        // Four is the main insured, the spouse and the two children, once each.
        assertEquals(4, insured.size());
        assertTrue(insured.stream().anyMatch(p -> "B".equals(p.getIdNumber()) && "配偶".equals(p.getName())));
        CusRecommendPersonnel main = personnelService.findInsuredInfoByRecommendId(id);
        assertEquals("主", main.getName());
        // The gender arrives as the string "1" and is stored as Integer 1.
        assertEquals(Integer.valueOf(1), main.getGender());

        CusRecommend copy = new CusRecommend();
        copy.setId(id);
        personnelService.saveCusRecommendBeneficiary(json, "old", copy);
        assertEquals("C", personnelService.findBeneficiaryByRecommendId(id).getIdNumber());
        personnelService.removeBeneficiaryByRecommendId(id);
        personnelService.saveCusRecommendPersonnel(personnelService.findApplicantInfoByRecommendId(id));
        // After the soft delete, the lookup returns an empty object with a null id rather than
        // null.
        assertNull(personnelService.findBeneficiaryByRecommendId(id).getId());
        // Five is the four insured plus the applicant saved just above. The removed beneficiary is
        // not among them.
        assertEquals(5, personnelService.findPersonnel(id).size());
    }

    @Test
    public void feeRatePrefersThePlanAndCompanyAndSkipsExpiredRates() {
        // nanoTime modulo 100000 gives a code such as R12345 that earlier runs, whose rows remain,
        // are unlikely to have used.
        String risk = "R" + System.nanoTime() % 100000;
        rate(risk, null, "00000000", "10", null);
        rate(risk, null, "44010000", "12", null);
        rate(risk, "PLAN-A", "00000000", "20", null);
        rate(risk, "PLAN-B", "44010000", "30", new Date(System.currentTimeMillis() - 86400000L));

        // A plan-specific rate under the default company 00000000 beats a company rate without a
        // plan, giving 20 rather than 12.
        assertEquals(20, feeRateService.findByRiskCode("44010000", risk, "PLAN-A").getSalesRate().intValue());
        // The PLAN-B row expired a day ago, so the company rate 12 wins over the default 10.
        assertEquals(12, feeRateService.findByRiskCode("44010000", risk, "PLAN-B").getSalesRate().intValue());
        // For an unknown company and plan, only the 00000000 row without a plan fits, giving 10.
        // With the first flag true, nothing is found.
        assertEquals(10, feeRateService.findByProduct("45000000", risk, "PLAN-C", false, false).getSalesRate().intValue());
        assertNull(feeRateService.findByProduct("45000000", risk, "PLAN-C", true, false));
    }

    /**
     * Inserts straight through the mapper with an effective time two days back. longTimeFlag is 1
     * exactly when there is no invalid time.
     */
    private void rate(String risk, String plan, String company, String salesRate, Date invalidTime) {
        InsureRiskSalesRate rate = new InsureRiskSalesRate();
        rate.setRiskCode(risk);
        rate.setPlanCode(plan);
        rate.setCompanyCode(company);
        rate.setSalesRate(new BigDecimal(salesRate));
        rate.setRenewFlag(0);
        rate.setClaimFlag(0);
        rate.setDeleteFlag(0);
        rate.setEffectiveTime(new Date(System.currentTimeMillis() - 2 * 86400000L));
        rate.setInvalidTime(invalidTime);
        rate.setLongTimeFlag(invalidTime == null ? 1 : 0);
        rateMapper.insertSelective(rate);
    }
}

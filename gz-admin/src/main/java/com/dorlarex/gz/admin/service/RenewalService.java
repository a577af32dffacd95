/*
 * Declares renewal lookups: earlier insurance by ID number and risk code, claim count per policy,
 * a code for an ID number, and previous insured or applicant data by proposal number.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.admin.vo.insure.LastInsuredInfo;
import com.dorlarex.gz.model.model.InsureDO;

import java.util.List;

public interface RenewalService {

    List<InsureDO> getRenewal(String idNumber, String riskCode);

    Integer countClaim(String policyNo);

    String findCode(String idNum);

    LastInsuredInfo findXuBaoCusRecommendPersonnel(String proposalNo);

    LastInsuredInfo findXuBaoApplicantInfo(String proposalNo);
}

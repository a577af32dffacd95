package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.admin.vo.insure.LastInsuredInfo;
import com.dorlarex.gz.model.model.InsureDO;

import java.util.List;

public interface RenewalService {

    List<InsureDO> getRenewal(String startDate, String endDate);

    Integer countClaim(String policyNo);

    String findCode(String idNum);

    LastInsuredInfo findXuBaoCusRecommendPersonnel(String recommendId);

    LastInsuredInfo findXuBaoApplicantInfo(String recommendId);
}

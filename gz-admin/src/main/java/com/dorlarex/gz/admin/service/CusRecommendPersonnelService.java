/*
 * Declares access to the people attached to a recommendation. Insured, applicant and beneficiary
 * records are each found by recommendId, and the save methods build records from a JSONObject for
 * the id passed in. saverecommendPersonnel and saveRecommendPersonnel differ only in letter case
 * and parameters, so callers must pick between them by signature.
 */
package com.dorlarex.gz.admin.service;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;

import java.util.List;

public interface CusRecommendPersonnelService {
    /**
     * type selects which personnel record of the recommendation is returned.
     */
    CusRecommendPersonnel findByRecommendIdAndType(String recommendId, String type);

    CusRecommendPersonnel findInsuredInfoByRecommendId(String recommendId);

    CusRecommendPersonnel findApplicantInfoByRecommendId(String recommendId);

    CusRecommendPersonnel findBeneficiaryByRecommendId(String recommendId);

    void removeBeneficiaryByRecommendId(String recommendId);

    void saveCusRecommendPersonnel(CusRecommendPersonnel personnel);

    /**
     * Derives a postal code from the given personnel record.
     */
    String getPostCode(CusRecommendPersonnel personnel);

    void insertSelective(CusRecommendPersonnel personnel);

    List<CusRecommendPersonnel> findPersonneByRecommendId(String recommendId);

    /**
     * count is the number of further insured persons; their fields carry the suffixes 1 to count.
     */
    void saverecommendPersonnel(JSONObject jsonObject, int count, String id);

    void saveRecommendPersonnel(CusRecommendPersonnel personnel, JSONObject jsonObject,String id );

    void saveTwoCusRecommendPersonnel(JSONObject jsonObject, String id);

    void saveCusRecommendBeneficiary(JSONObject jsonObject, String id, CusRecommend recommend);

    List<CusRecommendPersonnel> findPersonnel(String recommendId);
}

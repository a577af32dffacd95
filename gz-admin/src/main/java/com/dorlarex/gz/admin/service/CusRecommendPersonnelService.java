package com.dorlarex.gz.admin.service;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;

import java.util.List;

public interface CusRecommendPersonnelService {
    CusRecommendPersonnel findByRecommendIdAndType(String recommendId, String type);

    CusRecommendPersonnel findInsuredInfoByRecommendId(String recommendId);

    CusRecommendPersonnel findApplicantInfoByRecommendId(String recommendId);

    CusRecommendPersonnel findBeneficiaryByRecommendId(String recommendId);

    void removeBeneficiaryByRecommendId(String recommendId);

    void saveCusRecommendPersonnel(CusRecommendPersonnel personnel);

    String getPostCode(CusRecommendPersonnel personnel);

    void insertSelective(CusRecommendPersonnel personnel);

    List<CusRecommendPersonnel> findPersonneByRecommendId(String recommendId);

    /**
     * The int i is passed through as is; its meaning is not shown.
     */
    void saverecommendPersonnel(JSONObject jsonObject, int i, String id);

    void saveRecommendPersonnel(CusRecommendPersonnel personnel, JSONObject jsonObject,String id );

    void saveTwoCusRecommendPersonnel(JSONObject jsonObject, String id);

    void saveCusRecommendBeneficiary(JSONObject jsonObject, String id, CusRecommend recommend);

    List<CusRecommendPersonnel> findPersonnel(String recommendId);
}

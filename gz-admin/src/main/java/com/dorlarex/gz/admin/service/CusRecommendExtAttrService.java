/*
 * Declares storage of extra attributes attached to a recommendation, keyed by recommendId. Typed
 * info objects (Eau, Ldo, Zci, and Yej, which reuses EauRequiredInfo) each have their own find and
 * save methods. Loose attributes are saved from a JSONObject or a Map and read back either as a
 * raw Map or as CusRecommendExtAttr rows.
 */
package com.dorlarex.gz.admin.service;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.vo.insure.EauRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.LdoRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.ZciRequiredInfo;
import com.dorlarex.gz.model.model.CusRecommendExtAttr;

import java.util.List;
import java.util.Map;

public interface CusRecommendExtAttrService {


    //------------------------------------------- 针对专用表   ---------------------

    EauRequiredInfo findEauInfoByRecommendId(String recommendId);

    void saveEauInfoByRecommendId(String recommendId, EauRequiredInfo eauRequiredInfo);

    LdoRequiredInfo findLdoInfoByRecommendId(String recommendId);

    void saveLdoInfoByRecommendId(String recommendId, LdoRequiredInfo ldoRequiredInfo);

    ZciRequiredInfo findZciInfoByRecommendId(String recommendId);

    void saveZciInfoByRecommendId(String recommendId, ZciRequiredInfo zciRequiredInfo);


    //-------------------------------------------针对通用表---------------------

    void saveExtAttrInfo(String recommendId, JSONObject extAttr);

    void saveExtAttrInfo(String recommendId, Map<String, Object> map);

    /**
     * Returns a raw Map, so callers must cast the values they read.
     */
    Map findExtAttrInfo(String recommendId);

    void saveAll(List<CusRecommendExtAttr> souce);


    List<CusRecommendExtAttr> findByRecommend(String recommendId);

    List<CusRecommendExtAttr> findByRecommendTwo(String recommendId);

    /**
     * Takes an EauRequiredInfo, so Yej data uses the same structure as Eau data.
     */
    void saveYejInfoByRecommendId(String recommendId, EauRequiredInfo yejRequiredInfo);
}

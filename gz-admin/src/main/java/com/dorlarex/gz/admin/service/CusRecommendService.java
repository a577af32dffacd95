package com.dorlarex.gz.admin.service;

import com.github.pagehelper.PageInfo;
import com.dorlarex.gz.admin.vo.QuerySignSearchRequest;
import com.dorlarex.gz.admin.vo.insure.SignatureRequest;
import com.dorlarex.gz.admin.vo.policy.PolicyQuery;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPolicy;
import com.dorlarex.gz.model.model.CusRecommendSign;
import com.dorlarex.gz.model.util.PageRequest;

import java.util.List;

public interface CusRecommendService {

    CusRecommend findById(String id);

    void saveCusRecommend(CusRecommend cusRecommend);

    void updateStatus(String recommendId, String status);

    /**
     * idnumsuffix is the value the filter's check page compares against the stored ID number.
     */
    Boolean idverify(String recommendId, String idnumsuffix);

    /**
     * The filter skips the check when this returns null or an empty string.
     */
    String getIdNum(String id);

    Boolean isIdEmpty(String id);

    void updatePolicy(String recommendId, String policyNo, String proposalNo);

    /**
     * 查询出单列表
     * @param policyQuery
     * @param pageRequest
     * @return
     */
    PageInfo<CusRecommendPolicy> queryPolicy(PolicyQuery policyQuery, PageRequest pageRequest);

    /**
     * 查询签单对象
     * @param querySignSearchRequest
     * @param pageRequest
     * @return
     */
    PageInfo<CusRecommendSign> querySigned(QuerySignSearchRequest querySignSearchRequest, PageRequest pageRequest);

    /**
     * 查询出单列表
     * @param policyQuery
     * @return
     */
    List<CusRecommendPolicy> queryPolicy(PolicyQuery policyQuery);

    /**
     * 更新短信发送状态
     * @param id
     * @param smsSendFlag
     */
    void updateSmsSendFlag(String id, Integer smsSendFlag);

    /**
     * 查询所有需要发送出单通知短信的记录
     * @return
     */
    List<CusRecommend> findAllNeedPolicySms();

    void updateSignUrl(SignatureRequest signatureRequest);

    void resetSignUrl(String id);

    String getSignImage(String id);

    /**
     * 查询投保人身份证号
     * @param id
     * @return
     */
    String getInsurerIdNumber(String id);

    /**
     * 判断险种是不是已续保
     * @param id
     * @return
     */
    String isRenewal2(String id);


    /**
     * Returns null when the risk code has no product items.
     */
    Integer getMaxEndDay(String riskCode);

}

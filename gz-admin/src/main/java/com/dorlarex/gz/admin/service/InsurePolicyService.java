package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.admin.vo.insure.QueryPolicyResponse;
import com.dorlarex.gz.admin.vo.insure.ResponseBody;

/**
 * @descriptor Insure 投保处理Service
 */
public interface InsurePolicyService {

    /**
     * 收费
     * @param policyNo 保单号
     * @param payType 收费类型,1:现金,2:刷卡，3：划款，4：支票
     * @param payAmount 收费金额
     * @param payChannel 收费渠道
     * @param remark 备注
     * @return
     */
    ResponseBody policyPay(String policyNo, int payType, String payAmount, String payChannel, String remark);

    /**
     * 查询当前有效保单的收费
     * @param policyNo 保单号
     * @return
     */
    QueryPolicyResponse queryLastPolicyPay(String policyNo);

    /**
     * 查询收费
     * @param policyNo 保单号
     * @param eptNo 收款单号
     * @return
     */
    QueryPolicyResponse queryPolicyPay(String policyNo, String eptNo);

}

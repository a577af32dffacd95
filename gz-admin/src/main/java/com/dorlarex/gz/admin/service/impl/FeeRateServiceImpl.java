/*
 * Looks up fee rate records: FeeRate by product code through FeeRateMapper, and
 * InsureRiskSalesRate through QueryRateMapper. The three public rate lookups differ only in the
 * arguments they pass to find. find loads every candidate row for the risk and organisation, then
 * filters and ranks them in memory.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.FeeRateMapper;
import com.dorlarex.gz.admin.dao.QueryRateMapper;
import com.dorlarex.gz.admin.service.FeeRateService;
import com.dorlarex.gz.model.model.FeeRate;
import com.dorlarex.gz.model.model.InsureRiskSalesRate;
import com.dorlarex.gz.model.model.InsureRiskSalesRateNew;
import com.dorlarex.gz.utils.Lang;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class FeeRateServiceImpl implements FeeRateService {

    @Autowired
    private FeeRateMapper feeRateMapper;

    @Autowired
    private QueryRateMapper queryRateMapper;

    @Override
    public FeeRate getByProductCode(String productCode) {
        Example example = new Example(FeeRate.class);
        example.createCriteria().andEqualTo("isDelete", 0).andEqualTo("productCode", productCode);
        List<FeeRate> list = feeRateMapper.selectByExample(example);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 险种通用费率（不分方案）；isRenewal区分续保与新保
     */
    @Override
    public InsureRiskSalesRate findByRisk(String riskCode, String channelCode, Boolean isRenewal, Boolean isNew) {
        // channelCode fills the organisation slot and planCode is null, so only rows without a
        // plan code pass the plan filter. claimFlag is not filtered.
        return find(channelCode, riskCode, null, isRenewal, null);
    }

    @Override
    public InsureRiskSalesRate findByProduct(String comCode, String riskCode, String productCode, Boolean renewFlag, Boolean claimFlag) {
        return find(comCode, riskCode, productCode, renewFlag, claimFlag);
    }

    @Override
    public InsureRiskSalesRate findByRiskCode(String comCode, String riskCode, String planCode) {
        return find(comCode, riskCode, planCode, null, null);
    }

    /**
     * 当前有效的未删除费率：险种相同，方案相同或未填方案，机构相同或为通用机构00000000；
     * 续保/出险标志给出时须相同。方案相同的优先，其次机构相同的；没有时为null
     */
    private InsureRiskSalesRate find(String comCode, String riskCode, String planCode, Boolean renewFlag, Boolean claimFlag) {
        Example example = new Example(InsureRiskSalesRate.class);
        // The SQL IN keeps rows of the given organisation and of the common one. It also keeps
        // companyCode non-null for the comparator below.
        Example.Criteria criteria = example.createCriteria().andEqualTo("deleteFlag", 0).andEqualTo("riskCode", riskCode)
                .andIn("companyCode", Arrays.asList(comCode, InsureRiskSalesRateNew.COMCODE_COMMON));
        if (renewFlag != null) {
            criteria.andEqualTo("renewFlag", renewFlag ? 1 : 0);
        }
        if (claimFlag != null) {
            criteria.andEqualTo("claimFlag", claimFlag ? 1 : 0);
        }
        Date now = new Date();
        return queryRateMapper.selectByExample(example).stream()
                .filter(r -> Lang.isEmpty(r.getPlanCode()) || r.getPlanCode().equals(planCode))
                .filter(r -> (r.getEffectiveTime() == null || !r.getEffectiveTime().after(now))
                        && (Integer.valueOf(1).equals(r.getLongTimeFlag()) || r.getInvalidTime() == null || r.getInvalidTime().after(now)))
                .min(Comparator.comparing((InsureRiskSalesRate r) -> Lang.isEmpty(r.getPlanCode()))
                        .thenComparing(r -> !r.getCompanyCode().equals(comCode)))
                .orElse(null);
    }
}

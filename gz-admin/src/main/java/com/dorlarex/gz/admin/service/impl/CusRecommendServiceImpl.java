/*
 * Reads and updates recommendation records: saving, status and policy number changes, signature
 * URLs, SMS flags and the applicant ID-number suffix check. Every public method runs in a Spring
 * transaction that rolls back on any Exception, checked ones included. Policy queries can be paged
 * with PageHelper. They can also attach an external e-policy download link, optionally shortened
 * through the supplier that ShortenUrlSupplierFactory returns.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.constants.DaoConstants;
import com.dorlarex.gz.admin.dao.CusRecommendMapper;
import com.dorlarex.gz.admin.factory.ShortenUrlSupplierFactory;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.vo.QuerySignSearchRequest;
import com.dorlarex.gz.admin.vo.insure.SignatureRequest;
import com.dorlarex.gz.admin.vo.policy.PolicyQuery;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPolicy;
import com.dorlarex.gz.model.model.CusRecommendSign;
import com.dorlarex.gz.model.util.PageRequest;
import com.dorlarex.gz.utils.Lang;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
@Transactional(rollbackFor = Exception.class)
public class CusRecommendServiceImpl implements CusRecommendService {

    @Autowired
    private CusRecommendMapper cusRecommendMapper;

    @Autowired
    private ShortenUrlSupplierFactory shortenUrlSupplierFactory;

    @Value("${yeePay.outerDownloadUrl}")
    private String outerDownloadUrl;

    @Override
    public CusRecommend findById(String id) {
        return cusRecommendMapper.selectByPrimaryKey(id);
    }

    /**
     * 无id时新增（id由UUID填入），否则按id更新非空字段
     */
    @Override
    public void saveCusRecommend(CusRecommend cusRecommend) {
        if (cusRecommend.getId() == null) {
            cusRecommendMapper.insertSelective(cusRecommend);
        } else {
            cusRecommendMapper.updateByPrimaryKeySelective(cusRecommend);
        }
    }

    @Override
    public void updateStatus(String recommendId, String status) {
        cusRecommendMapper.updateStatus(recommendId, status);
    }

    /**
     * 投保人证件号以输入值结尾即通过；输入至少为证件号的后6位（证件号不足6位时为全号），不区分大小写（末位X）
     */
    @Override
    public Boolean idverify(String recommendId, String idnumsuffix) {
        String idNum = getIdNum(recommendId);
        if (Lang.isEmpty(idNum) || Lang.isEmpty(idnumsuffix)) {
            return false;
        }
        // For a stored number ending in 45678X, the input " 45678x " becomes "45678X", which is
        // six characters long and a suffix, so it passes. The input "5678X" fails the length test.
        // A stored number of three characters must be entered in full.
        String suffix = idnumsuffix.trim().toUpperCase();
        return suffix.length() >= Math.min(6, idNum.length()) && idNum.trim().toUpperCase().endsWith(suffix);
    }

    /**
     * 投保人（TYPE 1）的证件号
     */
    @Override
    public String getIdNum(String id) {
        return cusRecommendMapper.findApplicatorIdnumByRecommendId(id);
    }

    @Override
    public Boolean isIdEmpty(String id) {
        return Lang.isEmpty(getIdNum(id));
    }

    /**
     * 记录承保：保单号、投保单号、状态2（已承保），佣金按保费 × 手续费率(%)
     */
    @Override
    public void updatePolicy(String recommendId, String policyNo, String proposalNo) {
        CusRecommend recommend = findById(recommendId);
        BigDecimal commission = recommend.getCommission();
        // Premium "1200" and sellfeerate 15 give 1200 × 15 / 100 = 180.00, rounded half-up to two
        // places. With an empty premium or a null rate, the stored commission is kept. The record
        // must exist, and premium must be a numeric string.
        if (!Lang.isEmpty(recommend.getPremium()) && recommend.getSellfeerate() != null) {
            commission = new BigDecimal(recommend.getPremium()).multiply(recommend.getSellfeerate())
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        }
        cusRecommendMapper.updatePolicyNo(recommendId, proposalNo, policyNo, DaoConstants.RecommendStatus.POLICY_SUCCESSED, commission);
    }

    @Override
    public PageInfo<CusRecommendPolicy> queryPolicy(PolicyQuery policyQuery, PageRequest pageRequest) {
        // PageHelper.startPage applies to the next query on this thread, which is the mapper call
        // inside queryPolicy(policyQuery). Any other query run between the two would get paged
        // instead.
        PageHelper.startPage(pageRequest.getPage(), pageRequest.getSize());
        return new PageInfo<>(queryPolicy(policyQuery));
    }

    @Override
    public PageInfo<CusRecommendSign> querySigned(QuerySignSearchRequest query, PageRequest pageRequest) {
        // startPage must be followed directly by the mapper query it pages.
        PageHelper.startPage(pageRequest.getPage(), pageRequest.getSize());
        return new PageInfo<>(cusRecommendMapper.querySigned(query.getTsUserCode(), query.getCustomerName(),
                query.getInsureDateStart(), query.getInsureDateEnd(), query.getRiskCode()));
    }

    /**
     * 可见业务员列表以逗号连接传给查询
     */
    @Override
    public List<CusRecommendPolicy> queryPolicy(PolicyQuery policyQuery) {
        // A null tsUserCode passes null; codes A and B become "A,B".
        List<CusRecommendPolicy> policies = cusRecommendMapper.queryPolicy(policyQuery.getRecommendId(), policyQuery.getIdNumber(),
                policyQuery.getPolicyTimeStart(), policyQuery.getPolicyTimeEnd(),
                policyQuery.getTsUserCode() == null ? null : String.join(",", policyQuery.getTsUserCode()),
                policyQuery.getLicenseNo(), policyQuery.getName(), policyQuery.getComCode());
        // isOuter：填入外网电子保单下载地址；isShort：再缩短（失败时用原地址）
        if (Boolean.TRUE.equals(policyQuery.getIsOuter())) {
            for (CusRecommendPolicy policy : policies) {
                // The link is outerDownloadUrl plus the row's requestUUID and policyNo. With
                // isShort, the shortener is called once per row, and when called through the paged
                // method only the current page's rows are affected.
                String url = String.format("%s?requestUUID=%s&policyNo=%s", outerDownloadUrl, policy.getRequestId(), policy.getPolicyNo());
                String shortUrl = Boolean.TRUE.equals(policyQuery.getIsShort()) ? shortenUrlSupplierFactory.get().shortenUrl(url) : null;
                // A null or empty short URL falls back to the long one, so a failing shortener
                // leaves a usable link.
                policy.setDownloadUrl(Lang.isEmpty(shortUrl) ? url : shortUrl);
            }
        }
        return policies;
    }

    @Override
    public void updateSmsSendFlag(String id, Integer smsSendFlag) {
        cusRecommendMapper.updateSmsSendFlag(id, smsSendFlag);
    }

    /**
     * 已出保单号、尚未发送出单短信的记录
     */
    @Override
    public List<CusRecommend> findAllNeedPolicySms() {
        Example example = new Example(CusRecommend.class);
        example.createCriteria().andEqualTo("isDelete", 0).andEqualTo("policySmsFlag", 0)
                .andIsNotNull("policyNo").andNotEqualTo("policyNo", "");
        return cusRecommendMapper.selectByExample(example);
    }

    /**
     * 按推荐id（为空时按投保单号）找到记录，保存签名图片地址
     */
    @Override
    public void updateSignUrl(SignatureRequest signatureRequest) {
        CusRecommend recommend;
        // An empty recommendId falls back to the proposal number. That branch ignores isDelete and
        // takes the first match.
        if (!Lang.isEmpty(signatureRequest.getRecommendId())) {
            recommend = findById(signatureRequest.getRecommendId());
        } else {
            Example example = new Example(CusRecommend.class);
            example.createCriteria().andEqualTo("proposalNo", signatureRequest.getProposalNo());
            List<CusRecommend> list = cusRecommendMapper.selectByExample(example);
            recommend = list.isEmpty() ? null : list.get(0);
        }
        if (recommend == null) {
            // This is thrown before any write, so the caller gets an IllegalArgumentException and
            // the transaction rolls back.
            throw new IllegalArgumentException("签单记录不存在");
        }
        recommend.setSignUrl(signatureRequest.getSignatureUrl());
        cusRecommendMapper.updateByPrimaryKeySelective(recommend);
    }

    /**
     * 清空签名，原签名地址留在signUrlHis
     */
    @Override
    public void resetSignUrl(String id) {
        CusRecommend recommend = findById(id);
        // A missing record or an empty signature does nothing, so a second reset does not
        // overwrite signUrlHis with an empty value.
        if (recommend != null && !Lang.isEmpty(recommend.getSignUrl())) {
            recommend.setSignUrlHis(recommend.getSignUrl());
            // An empty string is used instead of null because updateByPrimaryKeySelective skips
            // null properties, and null would leave the old signature stored.
            recommend.setSignUrl("");
            cusRecommendMapper.updateByPrimaryKeySelective(recommend);
        }
    }

    @Override
    public String getSignImage(String id) {
        return cusRecommendMapper.getSignImage(id);
    }

    @Override
    public String getInsurerIdNumber(String id) {
        return cusRecommendMapper.getInsurerIdNumber(id);
    }

    @Override
    public String isRenewal2(String id) {
        return cusRecommendMapper.isRenewal2(id);
    }

    /**
     * 该险种产品中最大的续保宽限天数（RenewalController传入险种代码）
     */
    @Override
    public Integer getMaxEndDay(String riskCode) {
        return cusRecommendMapper.getMaxEndDay(riskCode);
    }
}

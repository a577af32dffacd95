/*
 * Renewal lookups that all run through onHdr, which points the data-source selection at hdr for
 * one mapper call and then clears it. Each public method wraps exactly one RenewalMapper query in
 * a lambda so that the switch and the reset surround it.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.RenewalMapper;
import com.dorlarex.gz.admin.datasource.DatabaseContextHolder;
import com.dorlarex.gz.admin.datasource.DatabaseType;
import com.dorlarex.gz.admin.service.RenewalService;
import com.dorlarex.gz.admin.vo.insure.LastInsuredInfo;
import com.dorlarex.gz.model.model.InsureDO;

import java.util.List;
import java.util.function.Supplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 续保查询：在核心系统数据库(hdr)上执行
 */
@Service
public class RenewalServiceImpl implements RenewalService {

    @Autowired
    private RenewalMapper renewalMapper;

    @Override
    public List<InsureDO> getRenewal(String idNumber, String riskCode) {
        return onHdr(() -> renewalMapper.getRenewal(idNumber, riskCode));
    }

    @Override
    public Integer countClaim(String policyNo) {
        return onHdr(() -> renewalMapper.countClaim(policyNo));
    }

    @Override
    public String findCode(String idNum) {
        return onHdr(() -> renewalMapper.findCode(idNum));
    }

    @Override
    public LastInsuredInfo findXuBaoCusRecommendPersonnel(String proposalNo) {
        return onHdr(() -> renewalMapper.findXuBaoCusRecommendPersonnel(proposalNo));
    }

    @Override
    public LastInsuredInfo findXuBaoApplicantInfo(String proposalNo) {
        return onHdr(() -> renewalMapper.findXuBaoApplicantInfo(proposalNo));
    }

    // 切换到hdr数据源执行，结束后清除，恢复默认的sfzn
    private static <T> T onHdr(Supplier<T> call) {
        // The selection is set before the call so the query runs against hdr. The finally block
        // clears it even when the query throws, so later queries do not stay on hdr.
        DatabaseContextHolder.setDatabaseType(DatabaseType.hdr);
        try {
            return call.get();
        } finally {
            DatabaseContextHolder.clearDatabaseType();
        }
    }
}

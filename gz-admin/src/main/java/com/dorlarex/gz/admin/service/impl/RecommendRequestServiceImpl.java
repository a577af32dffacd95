/*
 * Service over RecommendRequestMapper for request records. A save inserts or updates depending on
 * whether an id is set, and proposal numbers can be updated. Lookups by recommend id or proposal
 * number cut the result list down to its first row, or null. Example-based lookups match only rows
 * whose isDelete is 0, and updatePolicy hands policy numbers to CusRecommendService.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.RecommendRequestMapper;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.service.RecommendRequestService;
import com.dorlarex.gz.model.model.RecommendRequest;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class RecommendRequestServiceImpl implements RecommendRequestService {

    @Autowired
    private RecommendRequestMapper recommendRequestMapper;

    @Autowired
    private CusRecommendService cusRecommendService;

    /**
     * 新记录插入后id由UUID填入，调用方随后用getId()更新投保单号
     */
    @Override
    public void saveRecommendRequest(RecommendRequest recommendRequest) {
        // A null id means the record is not stored yet. The selective insert and update write only
        // non-null properties, so a caller can change a few fields without clearing the rest.
        if (recommendRequest.getId() == null) {
            recommendRequestMapper.insertSelective(recommendRequest);
        } else {
            recommendRequestMapper.updateByPrimaryKeySelective(recommendRequest);
        }
    }

    /**
     * 第一个参数是请求记录自身的id（InsurePolicyServiceImpl传reqLog.getId()）
     */
    @Override
    public int updateProposalNo(String id, String proposalNo) {
        // Returns the mapper's count of updated rows, so 0 means no record had that id.
        return recommendRequestMapper.updateProposalNo(id, proposalNo);
    }

    /**
     * 最近一次取得投保单号的请求，没有时为null
     */
    @Override
    public RecommendRequest findByRecommendId(String recommendId) {
        return first(recommendRequestMapper.findByRecommendId(recommendId));
    }

    @Override
    public RecommendRequest findByRecommendIdAndProposalNo(String recommendId, String proposalNo) {
        Example example = new Example(RecommendRequest.class);
        // No ordering is set, so when several live rows share both values, the row that first()
        // returns depends on the database.
        example.createCriteria().andEqualTo("isDelete", 0).andEqualTo("recommendId", recommendId)
                .andEqualTo("proposalNo", proposalNo);
        return first(recommendRequestMapper.selectByExample(example));
    }

    @Override
    public RecommendRequest findByProposalNo(String proposalNo) {
        Example example = new Example(RecommendRequest.class);
        example.createCriteria().andEqualTo("isDelete", 0).andEqualTo("proposalNo", proposalNo);
        return first(recommendRequestMapper.selectByExample(example));
    }

    @Override
    public List<RecommendRequest> findAllPropasaled() {
        return recommendRequestMapper.findAllPropasaled();
    }

    @Override
    public List<RecommendRequest> findAllPropasaledBetweenDate(Date startDate, Date nextday) {
        return recommendRequestMapper.findAllPropasaledBetweenDate(startDate, nextday);
    }

    /**
     * 保单号记在推荐记录上
     */
    @Override
    public void updatePolicy(String recommendId, String policyNo, String proposalNo) {
        cusRecommendService.updatePolicy(recommendId, policyNo, proposalNo);
    }

    /**
     * MyBatis returns an empty list rather than null when nothing matches, so only the empty case
     * needs handling.
     */
    private static RecommendRequest first(List<RecommendRequest> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}

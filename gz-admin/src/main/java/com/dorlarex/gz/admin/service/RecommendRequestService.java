/*
 * Declares storage of recommendation requests as they move to proposal and policy. The methods
 * save a request, set its proposal number, look it up by recommendation or proposal number, list
 * proposals overall or between two dates, and record the policy.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.RecommendRequest;

import java.util.Date;
import java.util.List;

public interface RecommendRequestService {

    void saveRecommendRequest(RecommendRequest recommendRequest);

    int updateProposalNo(String id, String proposalNo);

    RecommendRequest findByRecommendId(String recommendId);

    RecommendRequest findByRecommendIdAndProposalNo(String recommendId, String proposalNo);

    RecommendRequest findByProposalNo(String proposalNo);

    List<RecommendRequest> findAllPropasaled();

    List<RecommendRequest> findAllPropasaledBetweenDate(Date startDate, Date nextday);

    void updatePolicy(String recommendId, String policyNo, String proposalNo);

}

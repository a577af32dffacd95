/*
 * Queries and updates SFZN_CUS_RECVOMMEND_REQUEST rows, which tie a recommend id and a request id
 * to a proposal number. The reads map columns to RecommendRequest fields by alias, and every list
 * read leaves out deleted rows. The two bulk finders also drop requests whose SFZN_CUS_RECOMMEND
 * row already has a non-empty POLICY_NO.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.RecommendRequest;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

import tk.mybatis.mapper.common.Mapper;

public interface RecommendRequestMapper extends Mapper<RecommendRequest> {

    /**
     * Also increments VERSION; returns the updated row count, which is 0 when no row has the id.
     */
    @Update("UPDATE SFZN_CUS_RECVOMMEND_REQUEST t set t.PROPOSAL_NO=#{proposalNo}, t.VERSION = t.VERSION + 1  WHERE t.id=#{id}")
    int updateProposalNo(@Param("id") String id, @Param("proposalNo") String proposalNo);

    @Select("SELECT t.ID,t.DATE_CREATED as dateCreated,t.RECOMMEND_ID as recommendId,t.REQUEST_ID as requestId,t.PROPOSAL_NO as proposalNo FROM  SFZN_CUS_RECVOMMEND_REQUEST t WHERE t.RECOMMEND_ID=#{recommendId} AND t.PROPOSAL_NO IS NOT NULL AND t.IS_DELETE=0 ORDER BY t.DATE_CREATED DESC ")
    List<RecommendRequest> findByRecommendId(@Param("recommendId") String recommendId);

    /**
     * PROPOSAL_NO <> '' rejects both NULL and empty values; the date test keeps recommends
     * starting no earlier than three days ago, so at noon on the 10th a start at noon on the 7th
     * still qualifies.
     */
    @Select("SELECT t.ID,t.DATE_CREATED as dateCreated,t.RECOMMEND_ID as recommendId, "
            + " t.REQUEST_ID as requestId,t.PROPOSAL_NO as proposalNo FROM  SFZN_CUS_RECVOMMEND_REQUEST t "
            + " JOIN SFZN_CUS_RECOMMEND r ON r.id = t.RECOMMEND_ID "
            + " WHERE t.PROPOSAL_NO <> '' AND t.IS_DELETE <> 1 "
            + " AND NOT EXISTS (SELECT 0 FROM SFZN_CUS_RECOMMEND r WHERE r.ID = t.RECOMMEND_ID AND r.POLICY_NO <> '') "
            + " AND DATE_SUB(NOW(),INTERVAL 3 DAY) <= r.INSURANCE_START_DATE "
            + " ORDER BY t.DATE_CREATED DESC")
    List<RecommendRequest> findAllPropasaled();

    /**
     * The window excludes beginDate and includes endDate; only NULL proposal numbers are rejected
     * here, so an empty one passes.
     */
    @Select("SELECT t.ID,t.DATE_CREATED as dateCreated,t.RECOMMEND_ID as recommendId, "
            + " t.REQUEST_ID as requestId,t.PROPOSAL_NO as proposalNo FROM  SFZN_CUS_RECVOMMEND_REQUEST t"
            + " WHERE t.PROPOSAL_NO IS NOT NULL AND t.IS_DELETE != 1 "
            + " AND t.DATE_CREATED > #{beginDate} AND t.DATE_CREATED <= #{endDate}"
            + " AND NOT EXISTS (SELECT 0 FROM SFZN_CUS_RECOMMEND r WHERE r.ID = t.RECOMMEND_ID AND r.POLICY_NO <> '') "
            + " ORDER BY t.DATE_CREATED DESC")
    List<RecommendRequest> findAllPropasaledBetweenDate(@Param("beginDate") Date beginDate, @Param("endDate") Date endDate);
    
    /**
     * No IS_DELETE filter; gives null when nothing matches, and MyBatis throws if several rows
     * share the request id.
     */
    @Select("SELECT RECOMMEND_ID FROM SFZN_CUS_RECVOMMEND_REQUEST t WHERE t.REQUEST_ID = #{requestId}")
    String findRecommendIdByRequestId(@Param("requestId") String requestId);
}

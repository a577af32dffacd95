/*
 * MyBatis mapper for customer recommendations. It covers lookups that join personnel and customer
 * tables, status and policy updates, and provider-built policy and signing queries. Every update
 * here adds 1 to VERSION, and the policy and SMS updates also stamp LAST_UPDATED with the database
 * clock.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.admin.dao.provider.CusRecommendDaoProvider;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPolicy;
import com.dorlarex.gz.model.model.CusRecommendSign;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.Update;

import tk.mybatis.mapper.common.Mapper;

/**
 * 向导流程-客户推荐
 */
public interface CusRecommendMapper extends Mapper<CusRecommend> {

    /**
     * Reaches the customer through the recommendation's CUS_CUSTOMER_ID and returns that
     * customer's ID_NUMBER.
     */
    @Select("SELECT rc.ID_NUMBER FROM SFZN_CUS_RECOMMEND_CUSTOMER rc "
            + " JOIN SFZN_CUS_RECOMMEND r ON r.CUS_CUSTOMER_ID = rc.ID "
            + " WHERE r.ID = #{recommendId}")
    String findCustomerIdnumByRecommendId(@Param("recommendId") String recommendId);

    /**
     * Returns the ID_NUMBER of the undeleted TYPE 1 person; as a single-value MyBatis result, more
     * than one match raises an error instead of picking one.
     */
    @Select("SELECT p.ID_NUMBER FROM SFZN_CUS_RECOMMEND_PERSONNEL p "
            + " WHERE p.RECOMMEND_ID = #{recommendId}"
            + " AND p.TYPE = 1"
            + " AND p.IS_DELETE <> 1")
    String findApplicatorIdnumByRecommendId(@Param("recommendId") String recommendId);

    /**
     * Returns the number of rows updated, so 0 means no recommendation has that id.
     */
    @Update("UPDATE SFZN_CUS_RECOMMEND c "
            + "SET c.STATUS = #{status}, c.VERSION = c.VERSION + 1 "
            + "WHERE c.ID = #{recommendId}")
    int updateStatus(@Param("recommendId") String recommendId, @Param("status") String status);

    @Select("SELECT c.STATUS from SFZN_CUS_RECOMMEND c WHERE c.ID = #{recommendId}")
    String getStatus(@Param("recommendId") String recommendId);

    @Select("SELECT * from SFZN_CUS_RECOMMEND c where c.BATCH_ID = #{batchId}")
    List<CusRecommend> findByBatchId(@Param("batchId") String batchId);

    /**
     * POLICY_TIME and LAST_UPDATED take the database NOW(), not a time supplied by the caller.
     */
    @Update("UPDATE SFZN_CUS_RECOMMEND c "
            + "SET c.PROPOSAL_NO = #{propasalNo}, "
            + "c.POLICY_NO = #{policyNo}, "
            + "c.POLICY_TIME = NOW(), "
            + " c.LAST_UPDATED = NOW(), "
            + "c.STATUS = #{status}, "
            + "c.COMMISSION = #{commission}, "
            + "c.VERSION = c.VERSION + 1 "
            + " WHERE c.ID = #{recommendId}")
    int updatePolicyNo(@Param("recommendId") String recommendId,
                              @Param("propasalNo") String propasalNo,
                              @Param("policyNo") String policyNo,
                              @Param("status") String status,
                              @Param("commission") BigDecimal commission);


    /**
     * The SQL is built at run time by CusRecommendDaoProvider.queryPolicy from the named
     * parameters.
     */
    @SelectProvider(method = "queryPolicy", type = CusRecommendDaoProvider.class)
    List<CusRecommendPolicy> queryPolicy(@Param("recommendId") String recommendId,
                                         @Param("idNumber") String idNumber,
                                         @Param("policyTimeStart") Date policyTimeStart,
                                         @Param("policyTimeEnd") Date policyTimeEnd,
                                         @Param("tsUserCode") String tsUserCode,
                                         @Param("licenseNo") String licenseNo,
                                         @Param("name") String name,
                                         @Param("comCode") String comCode);

    /**
     * querySigned and queryCusSigned take the same parameters but are built by different provider
     * methods.
     */
    @SelectProvider(method = "querySigned", type = CusRecommendDaoProvider.class)
    List<CusRecommendSign> querySigned(@Param("tsUserCode") String tsUserCode,
                                       @Param("customerName") String customerName,
                                       @Param("insureDateStart") Date insureDateStart,
                                       @Param("insureDateEnd") Date insureDateEnd,
                                        @Param("riskCode") List<String> riskCode);

    @SelectProvider(method = "queryCusSigned", type = CusRecommendDaoProvider.class)
    List<CusRecommendSign> queryCusSigned(@Param("tsUserCode") String tsUserCode,
                                       @Param("customerName") String customerName,
                                       @Param("insureDateStart") Date insureDateStart,
                                       @Param("insureDateEnd") Date insureDateEnd,
                                       @Param("riskCode") List<String> riskCode);

    /**
     * The status value is written into POLICY_SMS_FLAG.
     */
    @Update("UPDATE SFZN_CUS_RECOMMEND c "
            + "SET c.POLICY_SMS_FLAG = #{status}, "
            + "c.LAST_UPDATED = NOW(), "
            + "c.VERSION = c.VERSION + 1 "
            + " WHERE c.ID = #{recommendId}")
    void updateSmsSendFlag(@Param("recommendId") String recommendId, @Param("status") Integer status);

    @Select("SELECT c.SIGN_URL FROM SFZN_CUS_RECOMMEND c "
            + " WHERE c.ID = #{recommendId}")
    String getSignImage(@Param("recommendId") String recommendId);

    /**
     * Returns the ID_NUMBER of the undeleted TYPE 2 person on the recommendation.
     */
    @Select("select b.ID_NUMBER  from SFZN_CUS_RECOMMEND a,SFZN_CUS_RECOMMEND_PERSONNEL b where a.id = b.RECOMMEND_ID and a.id = #{recommendId} and b.IS_DELETE <>'1' and b.type = '2';")
    String getInsurerIdNumber(@Param("recommendId") String recommendId);

    /**
     * Returns the recommendation's RISK_CODE only when it has an undeleted TYPE 2 person;
     * otherwise the result is null.
     */
    @Select("select  DISTINCT a.RISK_CODE from SFZN_CUS_RECOMMEND a,SFZN_CUS_RECOMMEND_PERSONNEL b where a.id = b.RECOMMEND_ID and a.id = #{recommendId} and b.IS_DELETE <>'1' and b.type = '2';")
    String isRenewal2(@Param("recommendId") String recommendId);

    /**
     * A NULL MAX (no matching rows) is returned as null.
     */
    @Select("SELECT MAX(ENDDATE_LIMITS) FROM SFZN_INSURANCE_PRODUCT_ITEM WHERE RISK_CODE = #{riskCode};")
    Integer getMaxEndDay(@Param("riskCode") String riskCode);
}

/*
 * MyBatis mapper for recommendation salesmen. It sums commissions per seller, optionally within a
 * policy-time window, and it lists salesman rows by recommendation or by seller numbers.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.CusRecommendSaler;
import com.dorlarex.gz.model.model.SalerCommission;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: 客户销售维护
 **/

public interface CusRecommendSalerMapper extends Mapper<CusRecommendSaler> {

    /**
     * salernos is one comma-separated string: single quotes are stripped, the ends trimmed, and
     * the string split on commas with any surrounding spaces; "'A01', 'B02'" becomes IN (A01, B02)
     * with each value bound as a parameter. COMMISSION is summed per seller.
     */
    @Select("<script>" +
            "SELECT r.SELLERNO, r.SELLERNAME, SUM(r.COMMISSION) as COMMISSION " +
            "FROM `SFZN_CUS_RECOMMEND` r " +
            " WHERE r.SELLERNO IN " +
            "<foreach item='item' index='index' collection='salernos.replace(\"&apos;\", \"\").trim().split(\"\\\\s*,\\\\s*\")' open='(' separator=',' close=')'>" +
            "#{item}" +
            "</foreach>" +
            " GROUP BY r.SELLERNO, r.SELLERNAME " +
            "</script>")
    List<SalerCommission> querySalerCommissions(@Param("salernos") String salernos);

    /**
     * Same as querySalerCommissions but limited to POLICY_TIME from startTime inclusive to
     * finishTime exclusive; &gt; and &lt; are escaped because the script body is XML.
     */
    @Select("<script>" +
            "SELECT r.SELLERNO, r.SELLERNAME, SUM(r.COMMISSION) as COMMISSION " +
            "FROM `SFZN_CUS_RECOMMEND` r " +
            " WHERE r.SELLERNO IN " +
            "<foreach item='item' index='index' collection='salernos.replace(\"&apos;\", \"\").trim().split(\"\\\\s*,\\\\s*\")' open='(' separator=',' close=')'>" +
            "#{item}" +
            "</foreach>" +
            " AND r.POLICY_TIME &gt;= #{startTime} AND r.POLICY_TIME &lt; #{finishTime}" +
            " GROUP BY r.SELLERNO, r.SELLERNAME " +
            "</script>")
    List<SalerCommission> querySalerCommissionsBetweenPolicyTime(@Param("salernos") String salernos,
                                                  @Param("startTime") Date startTime,
                                                  @Param("finishTime") Date finishTime);

    /**
     * Deleted salesman rows (IS_DELETE 1) are skipped.
     */
    @Select("SELECT * FROM SFZN_CUS_RECOMMEND_SALER rs WHERE rs.IS_DELETE <> 1 AND rs.RECOMMEND_ID = #{recommendId}")
    List<CusRecommendSaler> queryByRecommendId(@Param("recommendId") String recommendId);


    /**
     * Takes a real list, so each element is bound directly without the string splitting used
     * above.
     */
    @Select( "<script>" +
             "SELECT * FROM SFZN_CUS_RECOMMEND_SALER" +
             " WHERE sellerno IN " +
             "<foreach item='item' index='index' collection='salernos' open='(' separator=',' close=')'>" +
             "#{item}" +
             "</foreach>" +
             "</script>")
    List<CusRecommendSaler> queryBySalernos(@Param("salernos") List<String> salernos);

}

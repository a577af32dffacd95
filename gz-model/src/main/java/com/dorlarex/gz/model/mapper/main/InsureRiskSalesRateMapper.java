/*
 * Runs MyBatis queries for insurance sales rates. Generic CRUD on InsureRiskSalesRate comes from
 * the inherited tk.mybatis Mapper, and two annotated queries add a user-to-company lookup and a
 * join of saler info with current rates.
 */
package com.dorlarex.gz.model.mapper.main;

import com.dorlarex.gz.model.model.InsureRiskSalesRate;
import com.brilalix.sfzn.model.saler.entity.InsureRiskSalerInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface InsureRiskSalesRateMapper extends Mapper<InsureRiskSalesRate> {

    /**
     * Returns one COMPANY_ID for each company link of the user, so an unknown user code gives an
     * empty list.
     */
    @Select("select ccu.COMPANY_ID from core_user cu join core_company_user ccu on cu.ID = ccu.USER_ID where cu.USER_CODE = #{userCode}")
    List<String> findComcodeByUserCode(String userCode);

    /**
     * The script wrapper lets the planCode filter drop out when planCode is null or empty, and it
     * needs the &lt;/&gt; escapes because it is parsed as XML. A rate is current if LONG_TIME_FLAG
     * is 1 or now lies between its effective and invalid times, ends included.
     */
    @Select("<script> SELECT" +
            "        info.*," +
            "        rate.SALES_RATE" +
            "        FROM" +
            "        insure_risk_saler_info info" +
            "        JOIN insure_risk_sales_rate rate ON info.COMCODE = rate.COMPANY_CODE" +
            "        WHERE" +
            "        info.comcode = #{comCode}" +
            "        AND rate.RISK_CODE = #{riskCode}" +
            "        <if test=\"planCode!=null and planCode!=''\">" +
            "            AND rate.PLAN_CODE = #{planCode}" +
            "        </if>" +
            "        AND ( rate.LONG_TIME_FLAG = 1 OR ( rate.EFFECTIVE_TIME &lt;= now() AND rate.INVALID_TIME &gt;= now() ) )" +
            "        AND rate.VALID_FLAG = 1</script>")
    List<InsureRiskSalerInfoVo> findInsureRiskSalerInfoVo(String comCode, String riskCode, String planCode);
}

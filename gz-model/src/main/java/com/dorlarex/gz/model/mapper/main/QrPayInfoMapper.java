/*
 * Reads QR payment data through MyBatis, with generic CRUD on QrPayInfo inherited from tk.mybatis.
 * One query fetches a pay record as a raw column map. The other two find recommendations linked to
 * a pay record through the extattr row named qrPayInfoId, and keep only those with a non-empty
 * POLICY_NO. One query counts them and the other lists class and parent names.
 */
package com.dorlarex.gz.model.mapper.main;

import com.dorlarex.gz.model.model.InsuredParentVo;
import com.dorlarex.gz.model.model.QrPayInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.type.JdbcType;

import tk.mybatis.mapper.common.Mapper;

public interface QrPayInfoMapper extends Mapper<QrPayInfo> {

    /**
     * Only the listed info columns are selected, so the returned Map carries just those keys,
     * named as in the SQL.
     */
    @Select("SELECT " +
            "info.ID," +
            "info.SCHOOL_ID," +
            "info.SALESMAN_CODE," +
            "info.INVALID_TIME," +
            "info.PREMIUM," +
            "info.SCHOOL_TYPE," +
            "info.SCHOOL_NAME," +
            "info.PRODUCT_CODE," +
            "info.INITIAL_INSURANCE_DATE," +
            "info.IS_INPUT_NUMBER " +
            "FROM qr_pay_info info " +
            "LEFT JOIN qr_pay_info_ext ex ON info.ID = ex.INFO_ID " +
            "WHERE info.ID=#{qrPayInfoID}")
    Map queryPayInfoById(String qrPayInfoId);

    /**
     * count(0) always yields one row, so a pay record with no issued policies gives 0 rather than
     * null. A POLICY_NO that is empty or NULL leaves the recommendation out.
     */
    @Select("SELECT count(0) from sfzn_cus_recommend r \n" +
            "JOIN sfzn_cus_recommend_extattr re on re.RECOMMEND_ID = r.ID AND re.ATTR_NAME = 'qrPayInfoId'\n" +
            "WHERE re.ATTR_VALUE = #{qrPayInfoid} AND r.POLICY_NO != '' AND r.POLICY_NO is not NULL\n")
    Integer getInsuredCounts(@Param("qrPayInfoid") String qrPayInfoid);

    /**
     * Only CLASS_NAME, which is taken from the incomeSource attribute, and PARENT_NAME are
     * selected, so only className and parentName are filled. The other mapped properties stay
     * unset. Inner joins drop any recommendation that lacks a TYPE 1 personnel row or either
     * extattr. A recommendation with two TYPE 1 people yields two rows.
     */
    @Results(id="InsuredParentMap",value={
            @Result(column="QR_PAY_TYPE", property="qrPayType",jdbcType= JdbcType.VARCHAR),
            @Result(column="SCHOOL_NAME", property="schoolName",jdbcType= JdbcType.TIMESTAMP),
            @Result(column="GRADE_NAME", property="gradeName",jdbcType= JdbcType.TIMESTAMP),
            @Result(column="CLASS_NAME", property="className",jdbcType= JdbcType.VARCHAR),
            @Result(column="PARENT_NAME", property="parentName",jdbcType= JdbcType.TIMESTAMP),

    })
    @Select("SELECT incomeSource.ATTR_VALUE as CLASS_NAME, a.`NAME` as PARENT_NAME from sfzn_cus_recommend r \n" +
            "JOIN sfzn_cus_recommend_extattr re on re.RECOMMEND_ID = r.ID AND re.ATTR_NAME = 'qrPayInfoId'\n" +
            "JOIN sfzn_cus_recommend_personnel a on a.RECOMMEND_ID = r.ID AND a.TYPE = 1\n" +
            "JOIN sfzn_cus_recommend_extattr incomeSource on incomeSource.RECOMMEND_ID = r.ID AND incomeSource.ATTR_NAME = 'incomeSource'\n" +
            "JOIN sfzn_cus_recommend_extattr school on school.RECOMMEND_ID = r.ID AND school.ATTR_NAME = 'schoolId'\n" +
            "WHERE r.POLICY_NO != '' AND r.POLICY_NO is not NULL AND re.ATTR_VALUE = #{qrPayInfoId} AND school.ATTR_VALUE = #{schoolId}")
    List<InsuredParentVo> getInsuredParents(@Param("qrPayInfoId") String qrPayInfoId, @Param("schoolId") String schoolId);
}

/*
 * Reads schools attached to QR payment records through MyBatis, joining qr_pay_school with
 * sfzn_school_list for location and company details. Two queries return QrPaySchoolVo rows that
 * share one result map: one selects by pay record with an optional type filter, the other by
 * school. A third query lists the distinct school types of a pay record.
 */
package com.dorlarex.gz.model.mapper.main;

import com.dorlarex.gz.model.model.QrPaySchool;
import com.dorlarex.gz.model.model.QrPaySchoolVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface QrPaySchoolMapper extends Mapper<QrPaySchool> {

    /**
     * The result map is defined here under the id QrPaySchoolVoMap, which queryById reuses, so
     * both queries must keep the same column list. The inner join drops any qr_pay_school row
     * whose SCHOOL_ID has no sfzn_school_list entry. The type filter applies only when schoolType
     * is neither null nor empty.
     */
    @Results(id="QrPaySchoolVoMap",value = {
            @Result(property="schoolId",column="SCHOOL_ID"),
            @Result(property="schoolType",column="SCHOOL_TYPE"),
            @Result(property="schoolName",column="SCHOOL_NAME"),
            @Result(property="studentTotal",column="STUDENT_TOTAL"),
            @Result(property ="qrPayInfoId",column="QR_PAY_INFO_ID"),
            @Result(property="productCode",column="PRODUCT_CODE"),
            @Result(property="salesRate",column="SALES_RATE"),
            @Result(property="cityName",column="CITY_NAME"),
            @Result(property="areaCode",column="AREA_CODE"),
            @Result(property="deptName",column="DEPT_NAME"),
            @Result(property="comCode",column="COM_CODE"),
            @Result(property="companyName",column="COMPANY_NAME"),
            @Result(property="schoolRemarks",column="SCHOOL_REMARKS")

    })
    @Select("<script>"+
            "SELECT qps.SCHOOL_ID,qps.SCHOOL_TYPE,qps.SCHOOL_NAME,qps.STUDENT_TOTAL,qps.QR_PAY_INFO_ID,qps.PRODUCT_CODE,qps.SALES_RATE, sl.CITY_NAME,sl.AREA_CODE,sl.DEPT_NAME,sl.COM_CODE,sl.COMPANY_NAME,sl.SCHOOL_REMARKS from qr_pay_school qps "+
            "JOIN sfzn_school_list sl on sl.ID = qps.SCHOOL_ID "+
            "WHERE qps.QR_PAY_INFO_ID = #{qrPayInfoId}"+
            "<if test=\"schoolType != null and schoolType !=''\" > "+
            "  AND qps.SCHOOL_TYPE = #{schoolType}"+
            "</if> "+
            " </script>")
     List<QrPaySchoolVo> findByQrpay(@Param(value="qrPayInfoId")String qrPayInfoId,@Param(value="schoolType")String schoolType);

    /**
     * Returns every qr_pay_school row for the school, each joined to its list entry, which is why
     * a list comes back.
     */
    @ResultMap(value = "QrPaySchoolVoMap")
    @Select("SELECT qps.SCHOOL_ID,qps.SCHOOL_TYPE,qps.SCHOOL_NAME,qps.STUDENT_TOTAL,qps.QR_PAY_INFO_ID,qps.PRODUCT_CODE,qps.SALES_RATE, sl.CITY_NAME,sl.AREA_CODE,sl.DEPT_NAME,sl.COM_CODE,sl.COMPANY_NAME,sl.SCHOOL_REMARKS from qr_pay_school qps "+
            "JOIN sfzn_school_list sl on sl.ID = qps.SCHOOL_ID "+
            "WHERE qps.SCHOOL_ID = #{schoolId}")
    List<QrPaySchoolVo> queryById(@Param(value="schoolId")String schoolId);
    /**
     * The types come from sfzn_school_list, not qr_pay_school. DISTINCT collapses them, so ten
     * schools of two types give two entries.
     */
    @Select("SELECT DISTINCT sl.SCHOOL_TYPE from qr_pay_school ps \n" +
            "join sfzn_school_list sl on sl.ID = ps.SCHOOL_ID\n" +
            "WHERE ps.QR_PAY_INFO_ID = #{qrpayInfoId};")
    List<String> querySchoolTypes(@Param("qrpayInfoId")String qrpayInfoId);
}

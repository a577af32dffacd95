/*
 * Reads policy and insured-person data by id number, risk code, policy number, credit code or
 * proposal number. The three provider methods take their SQL from RenewalDaoProvider, while their
 * @Results blocks bind the listed columns to InsureDO or LastInsuredInfo properties by name and
 * type. The plain queries count claim rows for a policy and look up an organization code.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.admin.dao.provider.RenewalDaoProvider;
import com.dorlarex.gz.admin.vo.insure.LastInsuredInfo;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.InsureDO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.type.JdbcType;

import tk.mybatis.mapper.common.Mapper;

public interface RenewalMapper extends Mapper<CusRecommend> {
    @SelectProvider(type = RenewalDaoProvider.class, method = "getRenewal")
    @Results({
            // flag_lp is the only column whose property name differs, mapped to flagLp as an
            // Integer; the start and end dates come back as TIMESTAMP values in java.util.Date.
            @Result(column = "policyno",property = "policyno",javaType = String.class, jdbcType = JdbcType.VARCHAR),
            @Result(column = "proposalno",property = "proposalno",javaType = String.class, jdbcType = JdbcType.VARCHAR),
            @Result(column = "startdate",property = "startdate",javaType = Date.class, jdbcType = JdbcType.TIMESTAMP),
            @Result(column = "enddate",property = "enddate", javaType = Date.class, jdbcType = JdbcType.TIMESTAMP),
            @Result(column = "flag_lp",property = "flagLp", javaType = Integer.class, jdbcType = JdbcType.INTEGER) })
    List<InsureDO> getRenewal(@Param("idNumber")String idNumber, @Param("riskCode")String riskCode);
    
    /**
     * count(*) always yields one row, so a policy with no claims gives 0 rather than null.
     */
    @Select("select  count(*)  from gd4400prplpdb_prplclaim c where c.policyno = #{policyno};")
    Integer countClaim(@Param("policyno") String policyno);

    /**
     * MAX collapses several valid matches into one code and yields null when no row has
     * validstatus '1'.
     */
    @Select("select max(organizecode) from Prpdcstg where unifiedsocialcreditcode= #{applicantIdNumber} and validstatus='1';")
    String findCode(@Param("applicantIdNumber") String applicantIdNumber);
    
    /**
     * Single-object result: the provider's SQL must return at most one row, since MyBatis throws
     * on more and returns null on none.
     */
    @SelectProvider(type = RenewalDaoProvider.class, method = "findXuBaoApplicantInfo")
    @Results({
            @Result(column = "identifynumber",property = "identifynumber",javaType = String.class, jdbcType = JdbcType.VARCHAR),
            @Result(column = "insuredname",property = "insuredname",javaType = String.class, jdbcType = JdbcType.VARCHAR),
            @Result(column = "insuredaddress",property = "insuredaddress",javaType = String.class, jdbcType = JdbcType.VARCHAR)
    })
    LastInsuredInfo findXuBaoApplicantInfo(@Param("proposalno") String proposalno);
    
    /**
     * Same column-to-property mapping as findXuBaoApplicantInfo, with its SQL taken from a
     * different provider method.
     */
    @SelectProvider(type = RenewalDaoProvider.class, method = "findXuBaoCusRecommendPersonnel")
    @Results({
            @Result(column = "identifynumber",property = "identifynumber",javaType = String.class, jdbcType = JdbcType.VARCHAR),
            @Result(column = "insuredname",property = "insuredname",javaType = String.class, jdbcType = JdbcType.VARCHAR),
            @Result(column = "insuredaddress",property = "insuredaddress",javaType = String.class, jdbcType = JdbcType.VARCHAR)
    })
    LastInsuredInfo findXuBaoCusRecommendPersonnel(@Param("proposalno") String proposalno);
}

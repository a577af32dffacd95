/*
 * MyBatis mapper for people attached to a recommendation. It adds a filtered select on top of the
 * generic CRUD methods.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.CusRecommendPersonnel;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

/**
 * 向导流程-客户名称-人员信息
 */
public interface CusRecommendPersonnelMapper extends Mapper<CusRecommendPersonnel> {
    /**
     * The column list is spelled out and maps onto CusRecommendPersonnel. Rows must match all
     * three of the delete flag, person type and recommendation id, so passing isDelete 0 with a
     * type returns only the live people of that type.
     */
    @Select("SELECT " +
            "DATE_CREATED," +
            "DELETE_DATE," +
            "IS_DELETE," +
            "LAST_UPDATED," +
            "VERSION," +
            "ID," +
            "NAME," +
            "ID_TYPE," +
            "ID_NUMBER," +
            "GENDER," +
            "BIRTH_DAY," +
            "MOBILE," +
            "EMAIL," +
            "ADDRESS," +
            "TYPE," +
            "INSURED_IDENTITY," +
            "APPLICANT_IS_SOCIAL_SE," +
            "RECOMMEND_ID," +
            "IN_CITY_INFO," +
            "PROVINCE," +
            "CITY," +
            "AREA " +
            "FROM SFZN_CUS_RECOMMEND_PERSONNEL " +
            "WHERE IS_DELETE = #{isDelete} and TYPE =  #{type} and RECOMMEND_ID = #{recommendId} ")
    List<CusRecommendPersonnel> selectByRecommendId(@Param("isDelete") int isDelete, @Param("recommendId") String recommendId,@Param("type") String type);
}

/*
 * Loads school grades for a set of schools through MyBatis, adding one batch query to the
 * inherited tk.mybatis CRUD for QrPaySchoolGrade. It follows the same pattern as the
 * class-by-grade query.
 */
package com.dorlarex.gz.model.mapper.main;

import com.dorlarex.gz.model.model.QrPaySchoolGrade;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.type.JdbcType;

import tk.mybatis.mapper.common.Mapper;

public interface QrPaySchoolGradeMapper extends Mapper<QrPaySchoolGrade> {

    /**
     * The result map named BaseEntyMap binds each column to its property. For schoolIds [s1, s2],
     * the foreach yields "DELETE_FLAG != 1 AND (SCHOOL_ID = ? OR SCHOOL_ID = ?)". An empty list
     * adds no school filter and returns every grade not flagged deleted, while rows with a NULL
     * DELETE_FLAG never match.
     */
    @Results(id = "BaseEntyMap", value = {
            @Result(column = "ID", property = "id", jdbcType = JdbcType.VARCHAR),
            @Result(column = "DATE_CREATED", property = "dateCreated", jdbcType = JdbcType.TIMESTAMP),
            @Result(column = "DELETE_DATE", property = "deleteDate", jdbcType = JdbcType.TIMESTAMP),
            @Result(column = "DELETE_FLAG", property = "deleteFlag", jdbcType = JdbcType.VARCHAR),
            @Result(column = "LAST_UPDATED", property = "lastUpdated", jdbcType = JdbcType.TIMESTAMP),
            @Result(column = "VERSION", property = "version", jdbcType = JdbcType.INTEGER),
            @Result(column = "SCHOOL_ID", property = "schoolId", jdbcType = JdbcType.VARCHAR),
            @Result(column = "GRADE_NAME", property = "gradeName", jdbcType = JdbcType.VARCHAR),
            @Result(column = "GRADE_CODE", property = "gradeCode", jdbcType = JdbcType.VARCHAR),
            @Result(column = "SERIAL_NO", property = "serialNo", jdbcType = JdbcType.INTEGER)

    })
    @Select("<script>" +
            "select * from qr_pay_school_grade\n" +
            "    <where>\n" +
            "        DELETE_FLAG != 1 \n" +
            "        <foreach collection='schoolIds' item='i' open=' AND (' separator=' OR ' close=')'>\n" +
            "          SCHOOL_ID = #{i}\n" +
            "        </foreach>\n" +
            "    </where>" +
            "</script>")
    List<QrPaySchoolGrade> batchQueryBySchool(@Param("schoolIds") List<String> schoolIds);

}

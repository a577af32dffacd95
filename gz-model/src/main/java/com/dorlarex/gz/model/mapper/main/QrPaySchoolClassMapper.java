/*
 * Loads school classes for a set of grades through MyBatis, adding one batch query to the CRUD
 * that tk.mybatis provides for QrPaySchoolClass. Each column is mapped to its property by an
 * explicit result map.
 */
package com.dorlarex.gz.model.mapper.main;

import com.dorlarex.gz.model.model.QrPaySchoolClass;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.type.JdbcType;

import tk.mybatis.mapper.common.Mapper;

public interface QrPaySchoolClassMapper extends Mapper<QrPaySchoolClass> {

    /**
     * For gradeIds [g1, g2], the foreach builds "DELETE_FLAG != 1 AND (GRADE_ID = ? OR GRADE_ID =
     * ?)". An empty list emits nothing, so every class not flagged deleted is returned. A NULL
     * DELETE_FLAG fails the != test in SQL, so those rows are left out too.
     */
    @Results({

            // Column names map to properties exactly as the table spells them, including SUDENTS
            // to sudents. DELETE_FLAG is read as a VARCHAR even though the query compares it with
            // 1.
            @Result(column = "ID", property = "id", jdbcType = JdbcType.VARCHAR),
            @Result(column = "DATE_CREATED", property = "dateCreated", jdbcType = JdbcType.TIMESTAMP),
            @Result(column = "DELETE_DATE", property = "deleteDate", jdbcType = JdbcType.TIMESTAMP),
            @Result(column = "DELETE_FLAG", property = "deleteFlag", jdbcType = JdbcType.VARCHAR),
            @Result(column = "LAST_UPDATED", property = "lastUpdated", jdbcType = JdbcType.TIMESTAMP),
            @Result(column = "VERSION", property = "version", jdbcType = JdbcType.INTEGER),
            @Result(column = "GRADE_ID", property = "gradeId", jdbcType = JdbcType.VARCHAR),
            @Result(column = "CLASS_NAME", property = "className", jdbcType = JdbcType.VARCHAR),
            @Result(column = "CLASS_CODE", property = "classCode", jdbcType = JdbcType.VARCHAR),
            @Result(column = "SERIAL_NO", property = "serialNo", jdbcType = JdbcType.INTEGER),
            @Result(column = "SUDENTS", property = "sudents", jdbcType = JdbcType.INTEGER)
    })
    @Select("<script>" +
            "    select * from qr_pay_school_class\n" +
            "    <where>\n" +
            "      DELETE_FLAG != 1 \n" +
            "      <foreach collection='gradeIds' item='i' open=' AND (' separator=' OR ' close=')'>\n" +
            "        GRADE_ID = #{i}\n" +
            "      </foreach>\n" +
            "    </where>" +
            "</script>")
    List<QrPaySchoolClass> batchQueryByGrade(@Param("gradeIds")List<String> gradeIds);
}

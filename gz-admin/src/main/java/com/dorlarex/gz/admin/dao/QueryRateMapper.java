/*
 * Reads and soft-deletes sales rate rows in insure_risk_sales_rate.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.InsureRiskSalesRate;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

import tk.mybatis.mapper.common.Mapper;

/**
 * 获取费率信息
 *
 */
public interface QueryRateMapper extends Mapper<InsureRiskSalesRate> {
    /**
     * Returns only rows with DELETE_FLAG 0; page is used as the row offset, so the second page of
     * 10 rows passes 10.
     */
    @Select("SELECT * from insure_risk_sales_rate where DELETE_FLAG = 0 limit #{page},#{limit} ")
    List<InsureRiskSalesRate> findRate(@Param("page") Integer page,@Param("limit") Integer limit);

    /**
     * Soft delete: setting DELETE_FLAG to 1 makes findRate stop returning the row.
     */
    @Update("UPDATE insure_risk_sales_rate s set s.DELETE_FLAG = 1 where id = #{id} ")
    void updateById(@Param("id") String id);
}

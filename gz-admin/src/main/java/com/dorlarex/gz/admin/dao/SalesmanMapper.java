/*
 * Looks up salesman rows by user code or by group name.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.Salesman;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface SalesmanMapper extends Mapper<Salesman> {

    @Select("SELECT * from salesman s where s.usercode = #{usercode}")
    Salesman findByUsercode(@Param("usercode") String usercode);

    /**
     * Rows whose posttype is NULL are dropped too, because NOT IN yields unknown for NULL.
     */
    @Select("SELECT * from salesman s where s.groupname = #{groupname} and s.posttype NOT IN ('M', 'L')")
    List<Salesman> findByGroupname(@Param("groupname") String groupname);
}

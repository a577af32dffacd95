/*
 * MyBatis mapper that lists the salesmen attached to an organisation code.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.sfzn.api.vo.recommend.Attachedsalesman;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface AttachedsalesmanMapper extends Mapper<Attachedsalesman> {

    /**
     * Only rows with validflag '1' are returned, matching comcode against either the comcode or
     * the salesmancomcode column.
     */
    @Select("SELECT " +
            "  id, salesmancode,  salesmanname, comcode,handlercode,handlername,handler1code,handler1name,handlermakecom,handlercomcode,operatorcode,operatorname,agentcode,sellfeerate " +
            "from attachedsalesman " +
            "where validflag ='1' and (comcode=#{comcode}  or salesmancomcode = #{comcode})")

    List<Attachedsalesman> getAllAttachedsalesman(@Param("comcode")String comcode);
}

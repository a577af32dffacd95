/*
 * MyBatis mapper over the region table, which links rows through PARENT_ID and ranks them by
 * LEVEL_TYPE. Lookups work by parent, by name or by level. Level 1 rows are fetched outright,
 * while level 2 and 3 rows are fetched under a given parent.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.Address;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface AddressMapper extends Mapper<Address> {

    /**
     * Unlike the other queries here, this one does not restrict STORE_CODE to 'common'.
     */
    @Select("SELECT * FROM SFZN_ADDRESS t WHERE t.PARENT_ID = #{parentId}")
    List<Address> findByParent(@Param("parentId") String parentId);

    @Select("SELECT * FROM SFZN_ADDRESS t WHERE t.NAME = #{name} and t.STORE_CODE ='common' ")
    List<Address> findByName(@Param("name") String  name);

    @Select("SELECT * FROM SFZN_ADDRESS t WHERE t.NAME = #{name} and t.PARENT_ID = #{parentId} and t.STORE_CODE ='common' ")
    List<Address> findByNameAndParent(@Param("name")String name,
                                      @Param("parentId")String parentId);

    @Select("SELECT * FROM SFZN_ADDRESS t WHERE t.LEVEL_TYPE = 1 and t.STORE_CODE ='common' ")
    List<Address> getAllProvince();

    @Select("SELECT * FROM SFZN_ADDRESS t WHERE t.PARENT_ID = #{parentId} and t.LEVEL_TYPE = 2 and t.STORE_CODE ='common' ")
    List<Address> getAllCtiy(@Param("parentId")String parentId);

    @Select("SELECT * FROM SFZN_ADDRESS t WHERE t.PARENT_ID = #{parentId} and t.LEVEL_TYPE = 3 and t.STORE_CODE ='common' ")
    List<Address> getAllArea(@Param("parentId")String parentId);
}

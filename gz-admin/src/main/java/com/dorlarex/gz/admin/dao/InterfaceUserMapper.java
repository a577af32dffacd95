/*
 * Mapper for InterfaceUser rows, using only the inherited generic CRUD methods.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.model.model.InterfaceUser;

import tk.mybatis.mapper.common.Mapper;

public interface InterfaceUserMapper extends Mapper<InterfaceUser> {

}

/*
 * Entity for one province, city or district row of sfzn_address. tk.mybatis maps each field to an
 * upper-case underscore column, so parentId becomes PARENT_ID, and the audit columns come from
 * BaseDomain.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * 省市区地址
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_address")
@Data
public class Address extends BaseDomain implements Serializable {

    /**
     * Filled before the insert from the database's UUID() result, so callers need not set it.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private String name;

    private String parentId;

    /**
     * 1 省，2 市，3 区
     */
    private Integer levelType;

    private String storeCode;

    /**
     * 邮政编码
     */
    private String zipCode;
}

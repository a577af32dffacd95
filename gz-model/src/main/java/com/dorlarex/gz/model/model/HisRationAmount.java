/*
 * Entity for sfzn_his_ration_amount, pairing a product code with an insured amount beside
 * BaseDomain's audit columns. The amount is text, so any arithmetic or comparison must parse it
 * first.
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
 * 历史应收表：已下架产品的保额
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_his_ration_amount")
@Data
public class HisRationAmount extends BaseDomain implements Serializable {

    /**
     * Filled from UUID() before the insert.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    /**
     * 产品代码
     */
    private String productCode;

    /**
     * 保险金额，如 2000000.00
     */
    private String amount;
}

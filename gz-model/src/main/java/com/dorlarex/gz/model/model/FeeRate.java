/*
 * Entity for a fee-rate row in sfzn_fee_rate. Besides its UUID key and productCode, it carries
 * only BaseDomain's audit columns.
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
 * 手续费率
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_fee_rate")
@Data
public class FeeRate extends BaseDomain implements Serializable {

    /**
     * Assigned from the database's UUID() before the insert.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    /**
     * 产品代码（FeeRateService.getByProductCode）
     */
    private String productCode;
}

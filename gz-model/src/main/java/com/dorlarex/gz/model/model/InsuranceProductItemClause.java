/*
 * Holds one clause row of an insurance product, linked to its item through productCode. Two
 * integer flags, each 1 for yes and 0 for no, mark whether the front end shows the clause and
 * whether its underwriting data must be passed on.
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
 * Column names follow the same rule, so clauseCode maps to CLAUSE_CODE.
 */
@NameStyle(value = Style.camelhumpAndUppercase)
@Table(name = "sfzn_insurance_product_item_clause")
@Data
public class InsuranceProductItemClause extends BaseDomain implements Serializable {


    /**
     * The key comes from SELECT UUID(), run ahead of each insert.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    /**
     * 险种代码
     */
    private String productCode;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 插款代码（用于识别插款信息）
     */
    private String clauseCode;
    /**
     * 插款名称
     */
    private String clauseName;
    /**
     * 插款详情
     */
    private String clauseDesc;
    /**
     * 前端是否显示(1:显示 0:不显示)
     */
    private Integer showFlag;
    /**
     * 是否需要传递承包信息(1:需要 0:不需要)
     */
    private Integer sendFlag;


}

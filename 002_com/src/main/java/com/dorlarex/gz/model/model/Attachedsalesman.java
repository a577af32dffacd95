package com.dorlarex.gz.model.model;

import javax.persistence.Id;
import javax.persistence.Table;

import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.code.ORDER;

/**
 * The backticks stay in the emitted SQL as written, so the name is quoted exactly as given here.
 */
@Table(name = "`attachedsalesman`")
public class Attachedsalesman {
    /**
     * ID
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    /**
     * 销售人员代码
     */
    private String salesmancode;

    /**
     * 图拓机构代码
     */
    private String comcode;

    /**
     * 图拓人员队伍代码，主要用于销售人员配合段

     */
    private String salesmancomcode;

    /**
     * 实收手续费率
     */
    private String sellfeerate;

    /**
     * The ID is filled by SELECT UUID() before the insert runs, so callers normally leave it null
     * on new rows.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取销售人员代码
     *
     * @return salesmancode - 销售人员代码
     */
    public String getSalesmancode() {
        return salesmancode;
    }

    /**
     * 设置销售人员代码
     *
     * @param salesmancode 销售人员代码
     */
    public void setSalesmancode(String salesmancode) {
        this.salesmancode = salesmancode;
    }

    /**
     * 获取图拓机构代码
     *
     * @return comcode - 图拓机构代码
     */
    public String getComcode() {
        return comcode;
    }

    /**
     * 设置图拓机构代码
     *
     * @param comcode 图拓机构代码
     */
    public void setComcode(String comcode) {
        this.comcode = comcode;
    }

    /**
     * 获取图拓人员队伍代码，主要用于销售人员配合段

     *
     * @return salesmancomcode - 图拓人员队伍代码，主要用于销售人员配合段

     */
    public String getSalesmancomcode() {
        return salesmancomcode;
    }

    /**
     * 设置图拓人员队伍代码，主要用于销售人员配合段

     *
     * @param salesmancomcode 图拓人员队伍代码，主要用于销售人员配合段

     */
    public void setSalesmancomcode(String salesmancomcode) {
        this.salesmancomcode = salesmancomcode;
    }

    /**
     * 获取实收手续费率
     *
     * @return sellfeerate - 实收手续费率
     */
    public String getSellfeerate() {
        // The fee rate is kept as a string, so any numeric parsing and its format checks are left
        // to the caller.
        return sellfeerate;
    }

    /**
     * 设置实收手续费率
     *
     * @param sellfeerate 实收手续费率
     */
    public void setSellfeerate(String sellfeerate) {
        this.sellfeerate = sellfeerate;
    }
}

/*
 * Maps one row of the sfzn_cus_recommend_saler table for tk.mybatis, with Lombok generating the
 * accessors; camel-case field names become uppercase underscored columns, so recommendId reads
 * RECOMMEND_ID.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

@Table(name = "sfzn_cus_recommend_saler")
@NameStyle(Style.camelhumpAndUppercase)
@Data
public class CusRecommendSaler extends BaseDomain implements Serializable {
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private String recommendId;

    private String comCode;

    private String makeCode;

    private String handlerCode;

    private String handler1Code;

    private String operatorCode;

    private String sellerno;

    private String sellername;

    private BigDecimal sellfeerate;

    private String agentcode;

    private BigDecimal commissionLimit;

    private Integer mainFlag;
}

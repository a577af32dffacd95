/*
 * Entity for one recommendation request batch in sfzn_cus_recommend_batch, holding the raw request
 * packet and a hash of it beside BaseDomain's audit columns.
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
 * 向导流程-客户推荐-批次（一次 /api/recommend 请求）
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_cus_recommend_batch")
@Data
public class CusRecommendBatch extends BaseDomain implements Serializable {

    /**
     * Assigned from UUID() by a query that runs before the insert.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    /**
     * 请求报文哈希值（不含签名和时间戳）
     */
    private String packetHash;

    /**
     * 请求报文
     */
    private String packet;
}

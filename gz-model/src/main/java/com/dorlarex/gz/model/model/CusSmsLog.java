/*
 * Entity for an SMS send record in sfzn_cus_sms_log. Apart from the key, the only columns it maps
 * are BaseDomain's audit fields.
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
 * 短信发送记录
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_cus_sms_log")
@Data
public class CusSmsLog extends BaseDomain implements Serializable {

    /**
     * Filled from UUID() before the insert.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;
}

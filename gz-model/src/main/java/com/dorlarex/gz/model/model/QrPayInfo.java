/*
 * Entity for a QR-code payment setup in qr_pay_info. It ties a school, a salesman and a product to
 * a premium, an invalid time and an initial insurance date, under a UUID string key.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * 二维码支付信息
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "qr_pay_info")
@Data
public class QrPayInfo implements Serializable {

    /**
     * Filled from UUID() before the insert.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private String schoolId;

    private String salesmanCode;

    private Date invalidTime;

    private BigDecimal premium;

    private String schoolType;

    private String schoolName;

    private String productCode;

    private Date initialInsuranceDate;

    private Integer isInputNumber;
}

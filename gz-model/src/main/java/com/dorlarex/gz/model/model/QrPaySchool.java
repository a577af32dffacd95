/*
 * Row of qr_pay_school linking a school to a QR payment setup through qrPayInfoId, with a student
 * total, product and sales rate. No field here is marked @Id.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Table;

import lombok.Data;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

/**
 * 二维码支付关联的学校
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "qr_pay_school")
@Data
public class QrPaySchool implements Serializable {

    private String schoolId;

    private String schoolType;

    private String schoolName;

    private Integer studentTotal;

    private String qrPayInfoId;

    private String productCode;

    private BigDecimal salesRate;
}

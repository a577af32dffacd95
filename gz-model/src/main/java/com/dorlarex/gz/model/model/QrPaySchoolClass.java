/*
 * Entity for a class within a grade in qr_pay_school_class. It inherits the UUID key and audit
 * columns from BaseEntity, and because callSuper is true, equals and hashCode include those
 * inherited fields.
 */
package com.dorlarex.gz.model.model;

import com.brilalix.sfzn.model.common.entity.BaseEntity;

import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

/**
 * 学校班级
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "qr_pay_school_class")
@Data
@EqualsAndHashCode(callSuper = true)
public class QrPaySchoolClass extends BaseEntity {

    private String gradeId;

    private String className;

    private String classCode;

    private Integer serialNo;

    private Integer sudents;
}

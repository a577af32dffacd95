/*
 * Entity for one grade of a school in qr_pay_school_grade. It inherits the UUID key and the
 * deleteFlag audit columns from BaseEntity, and equals and hashCode include them.
 */
package com.dorlarex.gz.model.model;

import com.brilalix.sfzn.model.common.entity.BaseEntity;

import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

/**
 * 学校年级
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "qr_pay_school_grade")
@Data
@EqualsAndHashCode(callSuper = true)
public class QrPaySchoolGrade extends BaseEntity {

    private String schoolId;

    private String gradeName;

    private String gradeCode;

    private Integer serialNo;
}

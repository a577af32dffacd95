/*
 * Entity for one person named in a recommendation, a row of sfzn_cus_recommend_personnel. It has
 * the same identity and contact fields as CusRecommendCustomer, plus role, residence and region
 * fields, with columns in the upper-case underscore style.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

/**
 * 向导流程-客户名称-人员信息
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_cus_recommend_personnel")
@Data
public class CusRecommendPersonnel extends BaseDomain implements Serializable {

    /**
     * Set from UUID() before the insert.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private String name;

    private String idType;

    private String idNumber;

    private Integer gender;

    private Date birthDay;

    private String mobile;

    private String email;

    private String address;

    /**
     * 1 投保人，2 被保险人，3 受益人
     */
    private String type;

    private String insuredIdentity;

    private String applicantIsSocialSe;

    private String recommendId;

    private String inCityInfo;

    /**
     * The region is kept in three separate columns, PROVINCE, CITY and AREA, stored apart from the
     * free-text address.
     */
    private String province;

    private String city;

    private String area;
}

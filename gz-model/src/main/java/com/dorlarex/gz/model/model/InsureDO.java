/*
 * Groups a policy number, a proposal number, cover dates, a claim flag and a plan code; it
 * declares two secondary tables but no primary table or id.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.SecondaryTable;
import javax.persistence.SecondaryTables;

import lombok.Data;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

/**
 * flagLp maps to the FLAG_LP column.
 */
@NameStyle(value = Style.camelhumpAndUppercase)
@SecondaryTables({@SecondaryTable(name = "gd4400prp3gdb_prpcinsured"),
        @SecondaryTable(name = "gd4400prplpdb_prplclaim")})
@Data
public class InsureDO implements Serializable {

    private String policyno;
    private String proposalno;
    private Date startdate;
    private Date enddate;
    private Integer flagLp;
    private String plancode;

}

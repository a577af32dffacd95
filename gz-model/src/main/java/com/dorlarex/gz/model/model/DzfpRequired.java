/*
 * Maps one row of sfzn_dzfp_required_info through tk.mybatis with Lombok accessors, turning
 * camel-case fields into uppercase underscored columns, such as kpCode to KP_CODE.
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

@Table(name = "sfzn_dzfp_required_info")
@NameStyle(Style.camelhumpAndUppercase)
@Data
public class DzfpRequired extends BaseDomain implements Serializable {
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private String comCode;

    private String titleType;

    private String fhName;

    private String kpCode;
}

/*
 * Entity for an API caller in sfzn_interface_user. The secret is the value SignUtil.signRequest
 * appends to the parameter string before taking the SHA-1.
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
 * 接口用户：appKey 识别调用方，secret 用于签名
 */
@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_interface_user")
@Data
public class InterfaceUser extends BaseDomain implements Serializable {

    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;", order = ORDER.BEFORE)
    private String id;

    private String name;

    private String appKey;

    private String secret;

    /**
     * A Boolean wrapper, so a row can hold null as well as true or false.
     */
    private Boolean enable;

    private String remarks;
}

/*
 * Maps a row of the wx_user_info table, linking an openid to a customer id, an identity document
 * type and number, an insured name and a com value. Lombok supplies chained setters, and equals
 * also compares BaseEntity's fields.
 */
package com.brilalix.sfzn.model.waf.entity;

import com.brilalix.sfzn.model.common.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

@Data
@ApiModel(value="WxUserInfo对象",description="")
@NameStyle(Style.camelhumpAndUppercase)
@Table(name="wx_user_info")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class WxUserInfo extends BaseEntity implements Serializable{

    private static final long serialVersionUID = 1L;


    private Long wcustId;

    private String openid;

    private String idType;

    private String idCardExplicit;

    private String insuredname;

    private String com;


    /**
     * These constants are lower-case snake_case column names, such as wcust_id for wcustId,
     * whereas the camelhumpAndUppercase style makes the mapper generate upper-case names like
     * WCUST_ID.
     */
    public static final String WCUST_ID = "wcust_id";

    public static final String OPENID = "openid";

    public static final String ID_TYPE = "id_type";

    public static final String ID_CARD_EXPLICIT = "id_card_explicit";

    public static final String INSUREDNAME = "insuredname";

    public static final String COM = "com";

}

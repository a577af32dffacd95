/*
 * Holds one organisation (机构) record as a plain data object. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. @Accessors(chain = true) makes each setter return this,
 * so calls such as new Prpdcompany().setComcode(a).setComflag(b) can chain. Two constants give the
 * allowed comflag values, and the block at the end repeats each field's name as a string so code
 * can refer to a property without a bare literal.
 */
package com.brilalix.sfzn.model.admin.entity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 机构
 **/
@Accessors(chain = true)
@Data
@ApiModel(value = "Prpdcompany", description = "机构")
public class Prpdcompany implements Serializable {
    /**
     * Value of comflag for a company-level unit, matching the field comment where 1 is company
     * level. comflag is a String, so compare with equals against this constant, not against the
     * number 1.
     */
    public static final String COMFLAG_COMPANY = "1";

    /**
     * Value of comflag for a department-level unit, the 2 in the field comment.
     */
    public static final String COMFLAG_DEPARTMENT = "2";

    /**
     * A fixed id means Java serialization does not compute one from the class shape. Adding a
     * field therefore does not by itself make previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 机构代码
     */
    private String comcode;

    /**
     * 机构名称
     */
    private String comcname;

    /**
     * 机构简称
     */
    private String comshortname;

    /**
     * 机构英文名称
     */
    private String comename;

    /**
     * 地址
     */
    private String addresscname;

    /**
     * 地址（英文)
     */
    private String addressename;

    /**
     * 邮编
     */
    private String postcode;

    /**
     * 电话号码
     */
    private String phonenumber;

    /**
     * 传真号码
     */
    private String faxnumber;

    /**
     * 管辖上级机构
     */
    private String uppercomcode;

    /**
     * 保险公司名称
     */
    private String insurername;

    /**
     * 机构类型
     */
    private String comtype;

    /**
     * 1:公司级，2为部门级
     */
    private String comflag;

    /**
     * 中心级标识. :否,1:是
     */
    private String centerflag;

    /**
     * 机构级别
     */
    private Integer comlevel;

    /**
     * 分公司类型
     */
    private String branchtype;

    /**
     * 隶属于上层机构的路径
     */
    private String upperpath;

    /**
     * O段的保险公司标识:A总公司，B是，C否
     */
    private String comcodecirc;

    /**
     * 营业执照号码 '
     */
    private String licenseno;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 代理机构类别
     */
    private String remark1;

    private String comkind;

    /**
     * 经理
     */
    private String manager;

    /**
     * 财务负责人
     */
    private String accountant;

    /**
     * 备注
     */
    private String remark;

    /**
     * 新机构代码
     */
    private String newcomcode;

    /**
     * 生效时间
     */
    private LocalDateTime validdate;

    /**
     * 失效时间
     */
    private LocalDateTime invaliddate;

    /**
     * 生效状态
     */
    private String validstatus;

    /**
     * 核算单位
     */
    private String acntunit;

    private String articlecode;

    /**
     * 界面显示修改标志显示时第3位为0则允许删除
     */
    private String updateflag;

    /**
     * 上传核心最后修改日期
     */
    private LocalDateTime updatedate;

    /**
     * 上级机构
     */
    private String operatorcomcode;

    /**
     * 有效标志
     */
    private String flag;

    /**
     * 对应hrslevel.levelcode，标志机构位于城市的等级，与佣金计算相关
     */
    private String hrlevelcode;

    /**
     * 机构的工作时间：正常工作日的各时间点：时(0-23)|分(0-59),节假日：时(0-23)|分(0-59)
     */
    private String worktime;

    /**
     * 机构的特殊标识（预留接口)：
     */
    private String specialflag;

    /**
     * Latitude and longitude are stored as strings, so any distance or range arithmetic has to
     * parse them first and must handle null or non-numeric text.
     */
    private String latitude;

    private String longitude;

    /**
     * Each constant below holds exactly its field's lowercase name, in field order. The compiler
     * does not link a constant to its field, so renaming a field means updating the matching
     * constant by hand.
     */
    public static final String COMCODE = "comcode";

    public static final String COMCNAME = "comcname";

    public static final String COMSHORTNAME = "comshortname";

    public static final String COMENAME = "comename";

    public static final String ADDRESSCNAME = "addresscname";

    public static final String ADDRESSENAME = "addressename";

    public static final String POSTCODE = "postcode";

    public static final String PHONENUMBER = "phonenumber";

    public static final String FAXNUMBER = "faxnumber";

    public static final String UPPERCOMCODE = "uppercomcode";

    public static final String INSURERNAME = "insurername";

    public static final String COMTYPE = "comtype";

    /**
     * COMFLAG is the field name, not a flag value. The values themselves are COMFLAG_COMPANY and
     * COMFLAG_DEPARTMENT.
     */
    public static final String COMFLAG = "comflag";

    public static final String CENTERFLAG = "centerflag";

    /**
     * comlevel is an Integer field, unlike the string fields around it, so a value looked up by
     * this name is numeric.
     */
    public static final String COMLEVEL = "comlevel";

    public static final String BRANCHTYPE = "branchtype";

    public static final String UPPERPATH = "upperpath";

    public static final String COMCODECIRC = "comcodecirc";

    public static final String LICENSENO = "licenseno";

    public static final String EMAIL = "email";

    public static final String REMARK1 = "remark1";

    public static final String COMKIND = "comkind";

    public static final String MANAGER = "manager";

    public static final String ACCOUNTANT = "accountant";

    public static final String REMARK = "remark";

    public static final String NEWCOMCODE = "newcomcode";

    /**
     * validdate, invaliddate and updatedate are LocalDateTime fields, which carry no time zone or
     * offset.
     */
    public static final String VALIDDATE = "validdate";

    public static final String INVALIDDATE = "invaliddate";

    public static final String VALIDSTATUS = "validstatus";

    public static final String ACNTUNIT = "acntunit";

    public static final String ARTICLECODE = "articlecode";

    public static final String UPDATEFLAG = "updateflag";

    public static final String UPDATEDATE = "updatedate";

    public static final String OPERATORCOMCODE = "operatorcomcode";

    public static final String FLAG = "flag";

    public static final String HRLEVELCODE = "hrlevelcode";

    public static final String WORKTIME = "worktime";

    public static final String SPECIALFLAG = "specialflag";

    /**
     * LATITUDE and LONGITUDE name the two string coordinate fields. Like every constant in this
     * list, they must be kept in step with the field names.
     */
    public static final String LATITUDE = "latitude";

    public static final String LONGITUDE = "longitude";

}

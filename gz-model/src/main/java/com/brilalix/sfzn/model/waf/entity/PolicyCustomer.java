/*
 * Holds one policy customer record, a person or a company, as a plain data carrier. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString; the generated equals and hashCode
 * compare only fields declared here, not those inherited from BaseEntity. The Swagger annotations
 * describe each field for API docs. Only idType names its column explicitly. The string constants
 * below spell each field's column as upper-case words split at camel-case humps. Flags and codes
 * are strings or boxed integers, so any of them can be null when unset.
 */
package com.brilalix.sfzn.model.waf.entity;

import com.brilalix.sfzn.model.common.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

import lombok.Data;

/**
 * 保单客户Entity
 */
@Data
public class PolicyCustomer extends BaseEntity implements Serializable {
	/**
	 * Changing this value makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	// @formatter:off
	@ApiModelProperty(value = "客户姓名/企业名称")
	private String name;

	/** * 证件类型： 01  --  身份证
    	02  --   户口薄
    	03   --  护照
    	04   --  军人证件
    	05   --  驾驶执照
    	06   --  返乡证
    	07   --  港澳身份证
    	08   --  工号
    	09   --  赴台通行证
    	10   --  港澳通行证
    	15   --  士兵证
    	21   --  外国护照
    	22   --  旅行证
    	23   --  回乡证
    	24  --   居留证件
    	25   --  港澳居民来往内地通行证
    	26   --  台湾居民来往内地通行证
    	29   --  其他个人证件
    	31  --  组织机构代码证
    	32   --  工商登记证
    	33   --  税务登记证
    	34   --  营业执照
    	99   --  其他
    	37   --  统一社会信用代码**/
	@Column(name="ID_TYPE")
	@ApiModelProperty(value = "* 证件类型： 01  --  身份证\n     02  --   户口薄\n     03   --  护照\n     04   --  军人证件\n     05   --  驾驶执照\n     06   --  返乡证\n     07   --  港澳身份证\n     08   --  工号\n     09   --  赴台通行证\n     10   --  港澳通行证\n     15   --  士兵证\n     21   --  外国护照\n     22   --  旅行证\n     23   --  回乡证\n     24  --   居留证件\n     25   --  港澳居民来往内地通行证\n     26   --  台湾居民来往内地通行证\n     29   --  其他个人证件\n     31  --  组织机构代码证\n     32   --  工商登记证\n     33   --  税务登记证\n     34   --  营业执照\n     99   --  其他\n     37   --  统一社会信用代码")
	private String idType;

	@ApiModelProperty(value = "证件号")
	private String idNumber;

	/**
	 * Boxed Integer, so null stands for an unknown gender instead of defaulting to 0.
	 */
	@ApiModelProperty(value = "性别：1--男 2--女")
	private Integer gender;

	@ApiModelProperty(value = "生日")
	private String birthDay;

	@ApiModelProperty(value = "手机")
	private String mobile;

	@ApiModelProperty(value = "邮箱")
	private String email;

	@ApiModelProperty(value = "家庭地址（全）")
	private String address;

	/**
	 * Kept alongside province, city and area; nothing in this class joins or splits them, so
	 * callers keep them consistent.
	 */
	@ApiModelProperty(value = "所在城市省-市-区")
	private String inCityInfo;
	
	@ApiModelProperty(value = "省")
	private String province;
	
	@ApiModelProperty(value = "市")
	private String city;
	
	@ApiModelProperty(value = "区")
	private String area;

	@ApiModelProperty(value = "客户类型，1：个人客户;2：企业客户")
	private String customerType;

	@ApiModelProperty(value = "客户备注")
	private String remark;

	/**
	 * The three premium totals use BigDecimal to avoid binary floating-point rounding in money
	 * sums, and each may be null.
	 */
	@ApiModelProperty(value = "客户历史投保总保费")
	private BigDecimal sumHisPremium;

	@ApiModelProperty(value = "客户有效保费")
	private BigDecimal sumPremium;

	@ApiModelProperty(value = "客户当前在保总保费")
	private BigDecimal sumCurPremium;

	/**
	 * focusOn and recommendFlag hold 1 or 0 as boxed Integers, so null is a third state distinct
	 * from 0.
	 */
	@ApiModelProperty(value = "关注标志：1--已关注,0--不关注")
	private Integer focusOn;

	@ApiModelProperty(value = "推荐标志：1--推荐客户,0--非推荐客户")
	private Integer recommendFlag;

	@ApiModelProperty(value = "客户推荐等级")
	private String recommendLevel;

	@ApiModelProperty(value = "关系人类型：1--投保人;2--被保险人")
	private String personType;

	@ApiModelProperty(value = "关系人姓名,当为企业客户时，关系人姓名可以为企业主要联系人或投保人;当为个人客户时，同客户姓名")
	private String personName;
	
	@ApiModelProperty(value = "默认推荐标志")
	private Integer defaultRecommendFlag;

	@ApiModelProperty(value = "车牌号")
	private String plateNumber;

	@ApiModelProperty(value = "车型")
	private String model;

	@ApiModelProperty(value = "企业人数")
	private Integer employees;

	/**
	 * Single-word field, so its column constant is ISEXPAND with no underscore, unlike camel-case
	 * fields such as birthDay, whose constant is BIRTH_DAY.
	 */
	@ApiModelProperty(value = "是否是拓展客户；0：保险客户，1：拓展客户")
	private Integer isexpand;
	// @formatter:on
	
	// @formatter:off
    public static final String NAME = "NAME";
    /**
     * Each value is its field name split at camel humps and upper-cased, for example sumHisPremium
     * becoming SUM_HIS_PREMIUM; keep the two in step when renaming a field.
     */
    public static final String ID_TYPE ="ID_TYPE";
    public static final String ID_NUMBER="ID_NUMBER";
    public static final String GENDER="GENDER";
    public static final String BIRTH_DAY="BIRTH_DAY";
    public static final String MOBILE="MOBILE";
    public static final String EMAIL="EMAIL";
    public static final String ADDRESS="ADDRESS";
    public static final String IN_CITY_INFO="IN_CITY_INFO";
    public static final String PROVINCE="PROVINCE";
    public static final String CITY="CITY";
    public static final String AREA="AREA";
    public static final String CUSTOMER_TYPE="CUSTOMER_TYPE";
    public static final String REMARK="REMARK";
    public static final String SUM_HIS_PREMIUM="SUM_HIS_PREMIUM";
    public static final String SUM_PREMIUM="SUM_PREMIUM";
    public static final String SUM_CUR_PREMIUM="SUM_CUR_PREMIUM";
    public static final String FOCUS_ON="FOCUS_ON";
    public static final String RECOMMEND_FLAG="RECOMMEND_FLAG";
    public static final String RECOMMEND_LEVEL="RECOMMEND_LEVEL";
    public static final String PERSON_TYPE="PERSON_TYPE";
    public static final String PERSON_NAME="PERSON_NAME";
    public static final String DEFAULT_RECOMMEND_FLAG="DEFAULT_RECOMMEND_FLAG";
    public static final String PLATE_NUMBER="PLATE_NUMBER";
    public static final String MODEL="MODEL";
    public static final String EMPLOYEES="EMPLOYEES";
    public static final String ISEXPAND="ISEXPAND";
	// @formatter:on
}

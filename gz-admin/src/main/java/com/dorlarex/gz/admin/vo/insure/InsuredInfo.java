/*
 * String-only Lombok holder aliased insuredInfo for XStream. It has the same fields as
 * ApplicantInfo, except for the name of the social-security flag and four extra occupation and
 * income fields.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 被保人信息
 */
@Data
@XStreamAlias("insuredInfo")
public class InsuredInfo {

	private String name;
	private String idType;
	private String idNumber;
	private String gender;
	private String birthDay;
	private String mobile;
	private String email;
	private String address;
	private String insuredIdentity;
	//是否有社保
	private String insuredIsSocialSe;
	//ECD：职业代码、经营内容、房屋性质、收入来源
	private String occupationCode;
	private String businessDetail;
	private String houseProperty;
	private String incomeSource;
}

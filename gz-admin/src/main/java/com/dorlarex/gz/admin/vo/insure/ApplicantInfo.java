/*
 * Lombok holder of applicant fields, all strings. @XStreamAlias names the class applicantInfo when
 * XStream reads or writes it as XML.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 投保人信息
 */
@Data
@XStreamAlias("applicantInfo")
public class ApplicantInfo {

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
	private String applicantIsSocialSe;
}

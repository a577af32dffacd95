/*
 * Lombok holder aliased stakeHolderInfo for XStream. Every field is a string, including birth and
 * the type code.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 受益人/利益相关人信息
 */
@Data
@XStreamAlias("stakeHolderInfo")
public class StakeHolderInfo {

	//关系人类型 1受益人
	private String type;
	private String name;
	private String identifytype;
	private String identifynumber;
	private String gender;
	private String birth;
	private String address;
}

/*
 * Lombok holder of an address split into province, city, area and street line, aliased
 * jabRequiredInfo for XStream.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 伯康组合短期意外：被保人地址
 */
@Data
@XStreamAlias("jabRequiredInfo")
public class JabRequiredInfo {

	private String province;
	private String city;
	private String area;
	private String address;
	//邮编，没有时取地区编码
	private String postCode;
}

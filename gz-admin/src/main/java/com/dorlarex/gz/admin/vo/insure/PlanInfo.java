/*
 * String-only Lombok holder aliased planInfo for XStream, with premium and amount kept as text.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 险种信息
 */
@Data
@XStreamAlias("planInfo")
public class PlanInfo {

	private String riskCode;
	//方案代码（产品代码）
	private String rationType;
	private String premium;
	private String amount;
}

/*
 * Same four string fields as PlanInfo, aliased productInfo for XStream, with premium and amount
 * kept as text.
 */
package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 保险产品信息
 */
@Data
@XStreamAlias("productInfo")
public class ProductInfo {

	private String riskCode;
	//方案代码，有受益人时加后缀a
	private String rationType;
	private String premium;
	private String amount;
}

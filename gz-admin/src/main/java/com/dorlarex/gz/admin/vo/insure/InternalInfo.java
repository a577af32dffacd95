package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 内部信息
 * </p>
 *
 * 描述 内部信息
 */
@Data
@XStreamAlias("internalInfo")
public class InternalInfo {

	/**
	 * Element names come from these field names, so keep the lowercase businessnature. No field
	 * has a default, and XStream leaves out null fields, so required codes must be set before
	 * sending.
	 */
	private String agencyCode;     //业务来源代码  （必填）
	private String businessnature;      //业务大类  （必填）
	private String comCode;      //归属机构代码  牌照所在地的保险机构代码 出单的业务员所在分公司机构
	private String makeCode;      //进方单位  （必填）
	private String handlerCode;      //经办人代码  （必填）
	private String handler1Code;      //业务员代码  （必填）
	private String operatorCode;      //操作员  （必填）

	/**
	 * 业务拓展
	 */
	private List<ReqSellerInfo> reqSellerInfos;

}

package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 出单报文根节点
 */
@Data
@XStreamAlias("insureResponse")
public class InsureResponse {

	/**
	 * 响应报文头
	 */
	private ResponseHead responseHead ;

	/**
	 * 响应报文体
	 */
	private ResponseBody responseBody ;
}

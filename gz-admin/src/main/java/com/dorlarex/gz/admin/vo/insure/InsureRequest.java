package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 出单报文根节点
 */
@Data
@XStreamAlias("insureRequest")
public class InsureRequest {

	/**
	 * 请求报文头
	 */
	private RequestHead requestHead ;
	/**
	 * 请求报文体
	 */
	private RequestBody requestBody ;
}

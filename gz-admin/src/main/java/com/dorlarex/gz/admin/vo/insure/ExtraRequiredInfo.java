package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

import java.io.Serializable;

/**
 * @描述 其他信息（非必填）
 */
@Data
@XStreamAlias("extraRequiredInfo")
public class ExtraRequiredInfo implements Serializable {

	//备注
	private String remark;
	//原保单号
	private String oldPolicyNo;
}

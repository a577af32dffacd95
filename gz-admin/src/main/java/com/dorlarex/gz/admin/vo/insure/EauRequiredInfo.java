package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 车辆信息
 */
@Data
@XStreamAlias("eauRequiredInfo")
public class EauRequiredInfo {

	//是否有车牌号 0=无   1= 有正式车牌号  2= 有临时车牌号
	private String isCarNo;
	//车牌号  当isCarNo=1 或者 2 的时候该栏位必填
	private String  licenseNo;
	//发动机号  当isCarNo=1 的时候该栏位必填
	private String  engineNo;
	//车架号 必填 （一般为17位）
	private String  vinNo;
	//车辆使用性质编码 必填 如：02-非营业个人-家庭自有（非营业客车）
	private String  useNatureCode;
	//默认 5
	private String vehicleSeat="5";
	//默认 1
	private String unit="1";
	//默认 是否安装GPS 是否安装GPS 1：没有安装  2：其他GPS  3：奇安特  4：智易
	private String isGps="1";
	//车辆品牌
	private String brandName;
}

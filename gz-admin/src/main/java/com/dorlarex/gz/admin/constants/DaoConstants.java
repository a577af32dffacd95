/*
 * Groups the code values used for insurance orders, people, risk types, vehicle and property
 * extras, SMS messages and salesman posts, each set in its own nested class. Most codes are
 * strings, so they must be compared with equals, and exact spelling counts, for example 01 versus
 * 1. The SMS flag and status sets use int instead. The nested classes are inner classes but hold
 * only compile-time constants, so code reads them as DaoConstants.PayType.SUCCESS without creating
 * any instance.
 */
package com.dorlarex.gz.admin.constants;

/**
 * Holds no state of its own; it only scopes the nested constant classes.
 */
public class DaoConstants {

	/**
	 * 投保人或被保人类型
	 */
	public class PersonnelType {
		/**
		 * 投保人
		 */
		public final static String APPLICANTINFO = "1";
		/**
		 * 被保人
		 */
		public final static String INSUREDINFO = "2";
		/**
		 * 受益人
		 */
		public final static String BENEFICIARY =  "3";
	}
	
	/**
	 * 证件类型
	 */
	public class IdType {
		/**
		 * 身份证
		 */
		public final static String IDCARD = "01";
		/**
		 * 护照
		 */
		public final static String PASSPORT = "02";
	}
	
	/**
	 * 支付状态
	 */
	public class PayType {
		/**
		 * 订单初始化
		 */
		public final static String INIT = "0";
		/**
		 * 等待支付
		 */
		public final static String WAITPAY = "1";
		/**
		 * 支付中
		 */
		public final static String PAYING = "2";
		/**
		 * 支付成功
		 */
		public final static String SUCCESS = "3";
		
		/**
		 * 支付失败
		 */
		public final static String FAIL = "4";
	}
	

	
	
	/**
	 * Mixes one-character and two-character codes: INIT is 0, REQUESTED is 01 and INSURED is 1. A
	 * value must be matched as a whole string and not parsed as a number, or 01 and 1 would both
	 * become 1 and clash.
	 */
	public class RecommendStatus {
		/**
		 * INIT is 0 here and in PayType, so the same text marks the first state in both sets; the
		 * class a value is checked against decides its meaning.
		 */
		public final static String INIT = "0";
		public final static String REQUESTED = "01";
		public final static String VALIDED = "02";
		public final static String OPERATED = "03";
		public final static String INSURED = "1";
		public final static String POLICY_SUCCESSED = "2";
		/**
		 * The failure codes 91, 92 and 93 are kept apart from the success-path codes 1 and 2.
		 */
		public final static String INSUR_FAILD = "91";
		public final static String FAIL = "92";
		public final static String TIME_OUT = "93";
	}
	
	/**
	 * Stored as single-digit strings from 0 to 3, so they compare and sort correctly as text only
	 * while they stay one character long; 10 would sort before 2.
	 */
	public class InsuredType {
		/**
		 * Values are strings despite being digits, so an int 0 must be converted before comparing
		 * it with equals.
		 */
		public final static String SELF = "0";	//本人
		public final static String SPOUSE = "1";// 配偶
		public final static String PARENT = "2";// 父母
		public final static String CHLIDREN = "3";// 子女
	}
	
	/**
	 * 险种代码
	 */
	public class RiskCodeType {
		/**
		 * 标准老客户终身寿险
		 */
		public final static String WBK = "WBK";
		/**
		 * WBK_2 contains SPEC_RISK_SPLITER, so splitting it on that separator gives WBK and 2,
		 * which leads back to the base code WBK.
		 */
		public final static String WBK_2 = "WBK_2";
		/**
		 * 住宅综合保险（尊-贵）
		 */
		public final static String EDD = "EDD";
		
		/**
		 * 家用汽车损失险-互联网
		 */
		public final static String EAU = "EAU";
		
		/**
		 * 太享宝典个人终身寿险
		 */
		public final static String YEL = "YEL";
		
		/**
		 * 尊享人生重大疾病保险
		 */
		public final static String YEJ = "YEJ";
		/**
		 * 尊-贵另人住宅财产损失保险
		 */
		public final static String LDO = "LDO";
		/**
		 * 尊-贵另人责任综合保险
		 */
		public final static String ZCI = "ZCI";
		
		/**
		 * 老人尊享中风保险
		 */
		public final static String ZFO = "ZFO";
		
		/**
		 *精英保典个人重大疾病保险
		 */
		public final static String JEB = "JEB";
		
		/**
		 * 精英一生定期寿险
		 */
		public final static String JAH = "JAH";
		
		/**
		 * 吾爱你微型家庭安顺综合保险（家庭意外险-微信售卖）
		 */
		public final static String WCD = "WCD";
		
		/**
		 * 吾爱你e宅管家家庭综合保险（家庭意外险-电商平台售卖）
		 */
		public final static String ECD = "ECD";
		
		/*特殊险种分隔符*/
		public final static String SPEC_RISK_SPLITER = "_";
	}
	
	/**
	 * -贵购车特约对象
	 *
	 */
	public class EauCarType{
		/**
		 * 是否承运车辆
		 */
		public final static String isCarNo = "isCarNo";
		
		/**
		 * 车牌号码
		 */
		public final static String licenseNo = "licenseNo";
		
		/**
		 * 发动机号
		 */
		public final static String engineNo = "engineNo";
		
		/**
		 * 车架号码
		 */
		public final static String vinNo = "vinNo";
		
		/**
		 * 使用性质类型码
		 */
		public final static String useNatureCode = "useNatureCode";
		
		/**
		 * 核定乘员（人）
		 */
		public final static String vehicleSeat = "vehicleSeat";
		
		/**
		 * 吨位（吨）
		 */
		public final static String unit = "unit";
		
		/**
		 * 安装GPS
		 */
		public final static String isGps = "isGps";
		
		/**
		 * 品牌名称
		 */
		public final static String brandName = "brandName";
	}
	
	/**
	 * -贵另人住宅财产损失特约对象
	 *
	 */
	public class LdoType{
		/**
		 * 保险标的坐落地点区域码（请参考区域码表）(0级地区287806)
		 */
		public final static String insureAreaCode = "insureAreaCode";
		
		/**
		 * 住房抵押贷款保单标识号(住房抵押贷款保单标识号)
		 */
		public final static String mortgageNo = "mortgageNo";
		
		/**
		 * 贷款银行机构码（填认字码）（LPYH001-LPYH007）
		 */
		public final static String loanBankCode = "loanBankCode";
		
		/**
		 * 贷款用途(1购房贷款， 2其他贷款)
		 */
		public final static String loanUsage = "loanUsage";
		
		/**
		 * 投保人记名投保序号(车牌号码)
		 */
		public final static String preChar1 = "preChar1";
		
		/**
		 * 赔偿基础(见范围约定)
		 */
		public final static String claimBase = "claimBase";
		
		/**
		 * 销售区域(销售区域) 17	0级
		 */
		public final static String saleArea = "saleArea";
		
		/**
		 * 办公场所类别(1开放写字间， 2其它)
		 */
		public final static String officeType = "officeType";
		
		/**
		 * 担保单名称(担保单名称)
		 */
		public final static String guaranteeName = "guaranteeName";
		
		/**
		 * 车牌号码(车牌号码)
		 */
		public final static String licenseNo = "licenseNo";
		
		/**
		 * 核定座位(核定座位)
		 */
		public final static String vehicleSeat = "vehicleSeat";
	}
	
	/**
	 * -贵另人责任综合保险特约对象
	 *
	 */
	public class ZciType{
		/**
		 * 试销期间(试销期间)
		 */
		public final static String trySailPeriod = "trySailPeriod";
		
		/**
		 * 试销区域(试销区域)
		 */
		public final static String trySailArea = "trySailArea";
		
		/**
		 * 船管理人地址(船管理人地址)
		 */
		public final static String shipManagerAddress = "shipManagerAddress";
		
		/**
		 * 船港口(船港口)
		 */
		public final static String shipPort = "shipPort";
	}
	
	
	/**
	 * 使用性质编码表
	 *
	 */
	public class UseNatureCodeType{
		/**
		 * 租赁
		 */
		public final static String RentalLease = "111";
		/**
		 * 高速公路客运
		 */
		public final static String HighwayPassenger = "113";
		/**
		 * 旅游客运
		 */
		public final static String TouristPassenger = "114";
		/**
		 * 出租／租赁转非营业
		 */
		public final static String businessVan = "120";
		/**
		 * 家庭自用汽车
		 */
		public final static String FamilyCar = "211";
		/**
		 * 非营业用客车
		 */
		public final static String NonBusinessPassengerCars = "212";
		/**
		 * 非营业用机关企事业团体
		 */
		public final static String NonBusinessInstitutions = "213";
		/**
		 * 非营业用货车
		 */
		public final static String NonBusinessTruck = "220";
		/**
		 * 非营业用车辆
		 */
		public final static String NonBusinessPassengerCar = "210";
		/**
		 * 营业用客运
		 */
		public final static String BusinessCoaches = "110";
	}

	/**
	 * Each value equals its field name, so policySuccess is both the constant's name and the exact
	 * string compared against.
	 */
	public class SmsBussinessType {
		/**
		 * 保单成功
		 */
		public final static String policySuccess = "policySuccess";
		/**
		 * 投保成功
		 */
		public final static String insureSuccess = "insureSuccess";
		
		/**
		 * 电子保单已生成
		 */
		public final static String policyDownload = "policyDownload";
		
		/**
		 *客户签字确认提醒
		 */
		public final static String cusSignRemind = "cusSignRemind";
		
		/**
		 *经纪人签字确认提醒
		 */
		public final static String needSignRemind = "needSignRemind";
	}
	/**
	 * Single-letter string codes that are case-sensitive, so a lowercase a does not equal
	 * ServiceCommissioner. The two int sets after this class both use 1 for success and 99 for
	 * error, but only SmsSendStatus has the waiting value 0.
	 */
	public class SalesmanPostType {
		/**
		 * 业务员
		 */
		public final static String ServiceCommissioner = "A";
		/**
		 * 支持人员
		 */
		public final static String SupportPersonnel = "S";
		/**
		 * 主管
		 */
		public final static String Leader = "L";
		/**
		 * 经理
		 */
		public final static String Management = "M";
		/**
		 * 其他
		 */
		public final static String Else = "O";
	}
	
	/***
	 * 保单发送标志
	 *
	 */
	public class PolicySmsFlag {
		/**
		 * 短信发送成功更新
		 */
		public final static int SUCCESS = 1;
		/**
		 * 短信发送失败更新
		 */
		public final static int ERROR = 99;
	}
	/**
	 * 短信发送状态
	 *
	 */
	public class SmsSendStatus {
		/**
		 * 等待短信发送结果  （未处理）
		 */
		public final static int WAITTING = 0;
		/**
		 * 短信发送成功
		 */
		public final static int SUCCESS = 1;
		/**
		 * 短信发送保存失败
		 */
		public final static int ERROR = 99;
	}
}

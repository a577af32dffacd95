/*
 * Holds string codes and lookup tables for account logging and channel naming. SOURCE_RESULT maps
 * event codes and API paths to descriptions, and CHANNEL_CODE_MAP maps numeric client ids to
 * channel keys. Channel keys in turn map back to id strings and to display names. All maps are
 * LinkedHashMaps filled once in the static initializer, so iteration follows insertion order and
 * their contents are complete as soon as the class is first used.
 */
package com.dorlarex.gz.admin.constants;

import java.util.LinkedHashMap;
import java.util.Map;

public class Constants {

	/**
	 * Compared as a string, so a value must equal exactly this lowercase text; TRUE in capitals
	 * does not match with equals.
	 */
	public static final String TRUE = "true";
	
	/** 手机校验标的SESSION */
	public static final String SESSION_KEY_IDNUM_VALIDFLAG_PREFIX = "VALID_FLAG_ID_";
	
	/** 手机校验标的回调 SESSION */
	public static final String SESSION_KEY_VALIDSUC_CALLBACK = "VALIDSUC_CALLBACK";
	
	/**
	 * Keyed by both event codes and API paths. Keys not put in the static block, such as
	 * AUTHENTICATION_ACCOUNT_WRONG_PASSWORD, return null from get.
	 */
	public static final Map<String, String> SOURCE_RESULT = new LinkedHashMap<String, String>();
	/*记录注册日志*/
	public static final String ACCOUNT_MOBILE_REGISTER_SUCCESS = "ACCOUNT_MOBILE_REGISTER_SUCCESS";
	public static final String ACCOUNT_MOBILE_REGISTER_FAILED = "ACCOUNT_MOBILE_REGISTER_FAILED";
	public static final String ACCOUNT_PC_REGISTER_SUCCESS = "ACCOUNT_PC_REGISTER_SUCCESS";
	public static final String ACCOUNT_PC_REGISTER_FAILED = "ACCOUNT_PC_REGISTER_FAILED";
	
	/*记录登录日志*/
	public static final String AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED";
	public static final String AUTHENTICATION_SUCCESS = "AUTHENTICATION_SUCCESS";
	public static final String UPDATE_PASSWORD_FAILED = "UPDATE_PASSWORD_FAILED";
	public static final String UPDATE_PASSWORD_SUCCESS = "UPDATE_PASSWORD_SUCCESS";
	public static final String UPDATE_PC_PASSWORD_SUCCESS = "UPDATE_PC_PASSWORD_SUCCESS";
	public static final String UPDATE_PC_PASSWORD_FAILED = "UPDATE_PC_PASSWORD_FAILED";
	
	/**日志记录接口*/
	public static final String MODIFYACCOUNT = "/ssoapi/api/modifyAccount";
	public static final String MODIFYPASSWORD = "/ssoapi/api/modifyPassword";
	public static final String ADDACCOUNT = "/ssoapi/api/addAccount";
	public static final String SEARCHACCOUNT = "/ssoapi/api/searchAccount";
	public static final String VALIDATEPASSWORD = "/ssoapi/api/validatePassword";
	
	/**
	 * Keyed by the same ten channel names that are the values of CHANNEL_CODE_MAP and the keys of
	 * CHANNEL_CLIENT_ID, so a client id can be turned into a display name here.
	 */
	public static final Map<String, String> CHANNEL_MAP = new LinkedHashMap<String, String>();
	/**
	 * Keys are Long, so get must be given a Long. get(10001L) finds center, while an Integer 10001
	 * or the string 10001 finds nothing, because neither ever equals a Long.
	 */
	public static final Map<Long, String> CHANNEL_CODE_MAP = new LinkedHashMap<Long, String>();
	/**
	 * The inverse of CHANNEL_CODE_MAP, with the ids kept as strings: itpChangyou gives 10005, and
	 * Long.parseLong of that gives back the key 10005L.
	 */
	public static final Map<String, String> CHANNEL_CLIENT_ID = new LinkedHashMap<String, String>();
	
	/**
	 * A wider set of registration source codes than CHANNEL_MAP. Lookups are case-sensitive, which
	 * is why p2p and P2P, and cas and CAS, each have their own entry.
	 */
	public static final Map<String, String> CHANNEL_CODE_CHINESE = new LinkedHashMap<String, String>();
	
	/**登录成功，存入日志表的常量key*/
	public static final String ADMINLOGININLOG = "ADMIN_LOGIN_IN_LOG";
	
	/**用户中心客户端号*/
	public static final String CENTER_CLIENTID = "10001";
	
	/**
	 * 10004 has no entry in CHANNEL_CODE_MAP or CHANNEL_CLIENT_ID, so looking it up there returns
	 * null.
	 */
	public static final String CENTER_CLIENTID2 = "10004";
	
	/**登录错误码：锁定账号*/
	public static final String AUTHENTICATION_ACCOUNT_LOCK_USER = "AUTHENTICATION_ACCOUNT_LOCK_USER";
	/**登录错误码：密码错误*/
	public static final String AUTHENTICATION_ACCOUNT_WRONG_PASSWORD = "AUTHENTICATION_ACCOUNT_WRONG_PASSWORD";
	
	static {
		/* 错误码信息 */
		SOURCE_RESULT.put(ACCOUNT_MOBILE_REGISTER_SUCCESS, "手机账户注册成功");
		SOURCE_RESULT.put(ACCOUNT_MOBILE_REGISTER_FAILED, "手机账户注册失败");
		SOURCE_RESULT.put(ACCOUNT_PC_REGISTER_SUCCESS, "PC账户注册成功");
		SOURCE_RESULT.put(ACCOUNT_PC_REGISTER_FAILED, "PC账户注册失败");
		SOURCE_RESULT.put(AUTHENTICATION_FAILED, "登录失败");
		SOURCE_RESULT.put(AUTHENTICATION_SUCCESS, "登录成功");
		SOURCE_RESULT.put(UPDATE_PASSWORD_FAILED, "手机修改密码失败");
		SOURCE_RESULT.put(UPDATE_PASSWORD_SUCCESS, "手机修改密码成功");
		SOURCE_RESULT.put(UPDATE_PC_PASSWORD_FAILED, "PC修改密码失败");
		SOURCE_RESULT.put(UPDATE_PC_PASSWORD_SUCCESS, "PC修改密码成功");
		/*日志记录接口*/
		SOURCE_RESULT.put(MODIFYACCOUNT, "用户修改");
		SOURCE_RESULT.put(MODIFYPASSWORD, "单独修改密码");
		SOURCE_RESULT.put(ADDACCOUNT, "用户注册");
		SOURCE_RESULT.put(SEARCHACCOUNT, "用户查询");
		SOURCE_RESULT.put(VALIDATEPASSWORD, "密码校验");
		SOURCE_RESULT.put(AUTHENTICATION_ACCOUNT_LOCK_USER, "账户锁定");
		/*渠道名称信息*/
		CHANNEL_MAP.put("center", "用户中心");
		CHANNEL_MAP.put("p2p", "P2P用户主动注册");
		CHANNEL_MAP.put("itaiping", "Itaiping用户主动注册");
		CHANNEL_MAP.put("itpChangyou", "畅游");
		CHANNEL_MAP.put("mallStore", "移动商城");
		CHANNEL_MAP.put("integrationiPlatform", "积分平台");
		CHANNEL_MAP.put("ecService", "移动电商短信和邮件外围服务系统");
		CHANNEL_MAP.put("ecAgent", "转介绍用户主动注册");
		CHANNEL_MAP.put("fsWechatRedEnvelope", "红包活动");
		CHANNEL_MAP.put("itpMallMobileGb", "太平购物拼团");
		
		// Long.parseLong turns each id string into the Long key type. For 10005 this gives 10005L,
		// which maps to itpChangyou, and CHANNEL_MAP then resolves that to its display name.
		CHANNEL_CODE_MAP.put(Long.parseLong("10001"), "center");
		CHANNEL_CODE_MAP.put(Long.parseLong("10002"), "p2p");
		CHANNEL_CODE_MAP.put(Long.parseLong("10003"), "itaiping");
		CHANNEL_CODE_MAP.put(Long.parseLong("10005"), "itpChangyou");
		CHANNEL_CODE_MAP.put(Long.parseLong("10006"), "mallStore");
		CHANNEL_CODE_MAP.put(Long.parseLong("10007"), "integrationiPlatform");
		CHANNEL_CODE_MAP.put(Long.parseLong("10008"), "ecService");
		CHANNEL_CODE_MAP.put(Long.parseLong("10009"), "ecAgent");
		CHANNEL_CODE_MAP.put(Long.parseLong("10010"), "fsWechatRedEnvelope");
		CHANNEL_CODE_MAP.put(Long.parseLong("10011"), "itpMallMobileGb");
		
		CHANNEL_CLIENT_ID.put("center","10001");
		CHANNEL_CLIENT_ID.put("p2p","10002");
		CHANNEL_CLIENT_ID.put("itaiping","10003");
		CHANNEL_CLIENT_ID.put("itpChangyou","10005");
		CHANNEL_CLIENT_ID.put("mallStore","10006");
		CHANNEL_CLIENT_ID.put("integrationiPlatform","10007");
		CHANNEL_CLIENT_ID.put("ecService","10008");
		CHANNEL_CLIENT_ID.put("ecAgent","10009");
		CHANNEL_CLIENT_ID.put("fsWechatRedEnvelope","10010");
		CHANNEL_CLIENT_ID.put("itpMallMobileGb","10011");
		
		CHANNEL_CODE_CHINESE.put("ecAutoReg","保险承保自动注册");
		CHANNEL_CODE_CHINESE.put("ecMallM", "移动商城用户主动注册");
		CHANNEL_CODE_CHINESE.put("ecWxf", "保险微幸福商城用户主动注册");
		CHANNEL_CODE_CHINESE.put("ecMall", "网上商城（PC端）用户主动注册");
		CHANNEL_CODE_CHINESE.put("ecAgent", "转介绍用户主动注册");
		CHANNEL_CODE_CHINESE.put("ecRetailAutoReg", "实物商城用户自动注册");
		CHANNEL_CODE_CHINESE.put("ecPoints", "积分商城用户主动注册");
		CHANNEL_CODE_CHINESE.put("ecCi", "0元购机用户主动注册");
		CHANNEL_CODE_CHINESE.put("ecCiagentAutoReg", "0元购机客户经理自动注册");
		CHANNEL_CODE_CHINESE.put("p2p", "P2P用户主动注册");
		CHANNEL_CODE_CHINESE.put("P2P", "P2P用户主动注册");
		CHANNEL_CODE_CHINESE.put("itaiping", "Itaiping用户主动注册");
		CHANNEL_CODE_CHINESE.put("itaipingMob", "itaiping用户移动端主动注册");
		CHANNEL_CODE_CHINESE.put("itpMall", "太平购物用户主动注册");
		CHANNEL_CODE_CHINESE.put("itpMallMob", "太平购物用户移动端主动注册");
		CHANNEL_CODE_CHINESE.put("itpCoupon", "优惠券用户主动注册");
		CHANNEL_CODE_CHINESE.put("itpCouponMob", "优惠券用户移动端主动注册");
		CHANNEL_CODE_CHINESE.put("itpAct88y", "88周年活动用户注册");
		CHANNEL_CODE_CHINESE.put("itpAct88yMob", "88周年活动用户移动端主动注册");
		CHANNEL_CODE_CHINESE.put("ecCiagentNewAutoReg", "平台自营跑批数");
		CHANNEL_CODE_CHINESE.put("itpAct88yAutoReg", "88周年活动用户移动端主动注册");
		CHANNEL_CODE_CHINESE.put("B2B", "B2B用户主动注册");
		CHANNEL_CODE_CHINESE.put("B2B2C", "B2B2C用户主动注册");
		CHANNEL_CODE_CHINESE.put("gwPC", "官网pc端注册");
		CHANNEL_CODE_CHINESE.put("gwWechat", "官微注册数");
		CHANNEL_CODE_CHINESE.put("GW_itaiping", "官网引流I太平注册数");
		CHANNEL_CODE_CHINESE.put("LX_APP", "乐享App注册数");
		CHANNEL_CODE_CHINESE.put("MOBILE", "官网手机端注册数");
		CHANNEL_CODE_CHINESE.put("UC", "官网用户中心注册数");
		CHANNEL_CODE_CHINESE.put("WANG_TING", "官网手机端注册数");
		CHANNEL_CODE_CHINESE.put("MINI_SITE", "MINI_SITE注册数");
		// sso, CAS and cas share one display name; only these exact spellings match, so Cas
		// returns null.
		CHANNEL_CODE_CHINESE.put("sso", "统一身份认证");
		CHANNEL_CODE_CHINESE.put("CAS", "统一身份认证");
		CHANNEL_CODE_CHINESE.put("cas", "统一身份认证");
		CHANNEL_CODE_CHINESE.put("itaiping-mall-mobile","太平购物移动端注册");
		CHANNEL_CODE_CHINESE.put("itaipingPC","Itaiping 购物PC");
		CHANNEL_CODE_CHINESE.put("itaipingphone","Itaiping手机");
		CHANNEL_CODE_CHINESE.put("ecCoupon", "优惠券");
		CHANNEL_CODE_CHINESE.put("ecAnniversary88th", "88周年活动");
		CHANNEL_CODE_CHINESE.put("itpChangyou", "畅游");
		// This second put for itaipingPC replaces the value put above, so get returns this name.
		// The key keeps its first place in iteration order, because LinkedHashMap ignores
		// re-insertion for ordering.
		CHANNEL_CODE_CHINESE.put("itaipingPC", "电商礼包活动");
	}
	
}

/*
 * Holds the shared literals for calls to the WeWork API: the JSON field names read from responses,
 * the placeholder names used in the URL templates, and enums that pair each code with a Chinese
 * description. The placeholder constants match the brace tokens in the WeworkApiProperties path
 * templates. WeworkApiErrors holds codes the API returns. ApiInvokeErrors holds local codes for
 * failures before any valid reply is parsed.
 */
package com.dorlarex.gz.platform.weworkapi.common;

public class Constant {

	/**
	 * 返回 JSON 字段名
	 */
	public static final String JSON_PROP_NAME_ERRCODE = "errcode";
	public static final String JSON_PROP_NAME_ERRMSG = "errmsg";
	
	/**
	 * 变量参数
	 */
	public static final String WEWORK_API_URL_PARAM_CORPID = "CORPID";
	public static final String WEWORK_API_URL_PARAM_ACCESS_TOKEN = "ACCESS_TOKEN";
	public static final String WEWORK_API_URL_PARAM_ID = "ID";
	public static final String WEWORK_API_URL_PARAM_CODE = "CODE";
	public static final String WEWORK_API_URL_PARAM_SECRECT = "SECRECT";
	public static final String WEWORK_API_URL_PARAM_DEPARTMENTID = "DEPARTMENT_ID";
	public static final String WEWORK_API_URL_PARAM_USERID = "USERID";
	public static final String WEWORK_API_URL_PARAM_FETCH_CHILD = "FETCH_CHILD";
	public static final String WEWORK_API_URL_PARAM_TYPE = "TYPE";

	/**
	 * 性别：1 表示男性，2 表示女性
	 */
	public enum Gender {
		/**
		 * Gender codes are strings ("1", "2"), whereas user status codes are Integers, so compare
		 * each against a value of the same type.
		 */
		MALE("1","男性"),
		FEMALE("2","女性");
		
		private String value;
		private String desp;

		Gender(final String value, final String desp) {
			this.value = value;
			this.desp = desp;
		}
		public String getValue() {
			return value;
		}

		public String getDesp() {
			return desp;
		}
	};
	
	/**
	 * 
	 * WeworkUserStatus:用户激活状态: 1=已激活，<br>
	 * 2=已禁用，4=未激活。
	 */
	public enum WeworkUserStatus {
		/**
		 * The codes 1, 2 and 4 are not contiguous, so ordinal() cannot stand in for getValue():
		 * NOT_ACTIVITED has ordinal 2 but value 4.
		 */
		ACTIVITED(1,"已激活"),
		DISABLED(2,"已禁用"),
		NOT_ACTIVITED(4,"未激活");
		
		private Integer value;
		private String desp;

		WeworkUserStatus(final Integer value, final String desp) {
			this.value = value;
			this.desp = desp;
		}

		public Integer getValue() {
			return value;
		}

		public String getDesp() {
			return desp;
		}
	}
	
	/**
	 * 企业微信错误码  调用微信接口，返回错误码字段 
	 * errcode	返回码
	 */
	public enum WeworkApiErrors {
		/**
		 * Codes are kept as strings, including "-1" and "0", to be compared against the errcode
		 * field's text.
		 */
		SERVER_BUSY("-1","系统繁忙"),
		SUCCESS("0","请求成功"),
		ILLEGAL_SECRET("40001","不合法的secret参数"),
		ILLEGAL_CORPID("40013","不合法的CorpID"),
		ILLEGAL_ACCESS_TOKEN("40014","不合法的access_token\t");
		
		private String value;
		private String desp;

		WeworkApiErrors(final String value, final String desp) {
			this.value = value;
			this.desp = desp;
		}

		public String getValue() {
			return value;
		}

		public String getDesp() {
			return desp;
		}
	};
	
	/**
	 *  调用企业微信接口 错误 主要为 网络错误 json解析错误等情况 
	 * 
	 */
	public enum ApiInvokeErrors {
		/**
		 * These zero-padded codes are local, separate from the API's errcode values.
		 */
		NETWORK_ERROR("0001","网络故障"),
		RESPONSE_PARSE_ERROR("0002","返回结果JSON解析失败");
		
		private String value;
		private String message;

		ApiInvokeErrors(final String value, final String message) {
			this.value = value;
			this.message = message;
		}

		public String getValue() {
			return value;
		}

		public String getMessage() {
			return message;
		}
	};
}

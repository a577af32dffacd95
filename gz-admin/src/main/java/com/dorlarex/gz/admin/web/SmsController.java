/*
 * Spring MVC controller with two endpoints that each build an SMS text from a named template and
 * send it through SmsService. Each endpoint answers with a JSON map whose respCode is "0000" only
 * when sendSms returns 0. The insure-success flow loads the recommendation and picks a link type
 * from its risk code. It shortens that link and falls back to the full URL when the shortener
 * gives back nothing. The policy-download flow takes the first policy found for the recommendation
 * and asks an external HTTP service for an e-invoice link before filling the template.
 */
package com.dorlarex.gz.admin.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.factory.ShortenUrlSupplierFactory;
import com.dorlarex.gz.admin.filter.InjectionAttackWrapperDataStr;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.service.HttpClientService;
import com.dorlarex.gz.admin.service.SmsService;
import com.dorlarex.gz.admin.vo.SmsVo;
import com.dorlarex.gz.admin.vo.policy.PolicyQuery;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPolicy;
import com.dorlarex.gz.utils.Lang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 信息接口
 */
@Controller
@RequestMapping("sms")
public class SmsController {
	private static final Logger log = LoggerFactory.getLogger(SmsController.class);

	/**
	 * Host for the non-WBK base-info link; scheme below supplies its protocol.
	 */
	@Value("${reinsurance.basicUrl}")
	private String basicUrl;
	@Value("${reinsurance.protocol}")
	private String scheme;

	/**
	 * Keys and codes of the JSON reply; any non-zero send result or send exception maps to
	 * RESULT_FAIL.
	 */
	private static final String RESP_CODE = "respCode";
	private static final String RESP_MSG = "respMsg";
	private static final String RESULT_SUCCESS = "0000";

	private static final String RESULT_FAIL = "0001";

	/**
	 * Only the value "2" selects the health-declaration page; any other value, including null,
	 * selects the plain signature page.
	 */
	public static final String CUSTOMER_SIGN_TYPE_SIGNONLY = "1";
	public static final String CUSTOMER_SIGN_TYPE_SIGNANDPAY = "2";
	public static final String SIGN_REMIND_URL_CUSTOMER = "/reinsurance/signature.do";
	public static final String SIGN_REMIND_URL_CUSTOMER_HEALTH = "/reinsurance/health.do";
	public static final String SIGN_REMIND_URL_VIEW = "/reinsurance/signature/view.do";

	@Autowired
	private SmsService smsService;

	@Autowired
	private ShortenUrlSupplierFactory shortenUrlSupplierFactory;

	@Autowired
	private CusRecommendService cusRecommendService;

	@Autowired
	private HttpClientService httpClientService;

	/**
	 * Host and protocol for the signature links built for WBK and WBK_2 risk codes.
	 */
	@Value("${signature.basicUrl}")
	private String signBasicUrl;
	@Value("${signature.protocol}")
	private String signProtocol;
	@Value("${signature.shorten}")
	private Boolean signShorten;

	//获取电子发票地址
	@Value("${yeePay.downDzfpUrl}")
	private String downDzfpUrl;

	/**
	 * 核保通过短信提醒
	 * 
	 * @param cusSignType  1仅需签字,2经过健康告知并签字
	 */
	@RequestMapping(value = "/sendInsureSms.do")
	@ResponseBody
	public String sendInsureSms(HttpServletRequest request, String recommendId, String mobile,String cusSignType) {
		recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
		Map<String, Object> returnMap = new HashMap<>();
		// Content is built before the try, so only exceptions from the send call are turned into
		// RESULT_FAIL.
		String smsContent = getInsureSuccessContent(request, recommendId,cusSignType);// 获取短信内容
		try {
			int result = smsService.sendSms(mobile, smsContent);
			returnMap.put(RESP_CODE, result == 0 ? RESULT_SUCCESS : RESULT_FAIL);
		} catch (Exception e) {
			log.error("请求/query/sendInsureSms.do失败", e);
			returnMap.put(RESP_CODE, RESULT_FAIL);
		}

		return JSON.toJSONString(returnMap);
	}

	/**
	 * 承保成功发送发票和电子保单下载链接
	 */
	@RequestMapping(value = "/sendPolicyDownloadSms.do")
	@ResponseBody
	public String sendPolicyDownloadSms(HttpServletRequest request, String recommendId, String mobile) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
		// If template rendering failed, the returned content is the empty string and that is still
		// sent.
		String smsContent = getPolicyDownloadSms(recommendId);// 获取短信内容
		try {
			int result = smsService.sendSms(mobile, smsContent);
			returnMap.put(RESP_CODE, result == 0 ? RESULT_SUCCESS : RESULT_FAIL);
		} catch (Exception e) {
			log.error("请求/sms/sendPolicyDownloadSms.do失败", e);
			returnMap.put(RESP_CODE, RESULT_FAIL);
		}
		return JSON.toJSONString(returnMap);
	}

	
	
	/**
	 * 承保成功拼接下载URL发送
	 */
	private String getPolicyDownloadSms(String recommendId) {
		String smsContent ="";
		SmsVo smsVo = new SmsVo();
		PolicyQuery policyQuery = new PolicyQuery();
		policyQuery.setRecommendId(recommendId);
		List<CusRecommendPolicy> cusRecommendPolicies  = cusRecommendService.queryPolicy(policyQuery);//投保信息
		// With no policy found, an empty CusRecommendPolicy is kept, so its download URL, policy
		// number and request id are passed on unset.
		CusRecommendPolicy cusRecommendPolicy = new CusRecommendPolicy();
		if(cusRecommendPolicies.size()>0) {
			cusRecommendPolicy = cusRecommendPolicies.get(0);
		}
		smsVo.setDownloadUrl(cusRecommendPolicy.getDownloadUrl());
		//获取发票url
		JSONObject respJsonObject = getDownDzfpUrl(cusRecommendPolicy.getPolicyNo(), cusRecommendPolicy.getRequestId());
		String resultMsg = respJsonObject.getString("resultMsg");
		// The invoice link is set only when the service reports resultMsg "success"; otherwise the
		// template is filled without it.
		if( "success".equals(resultMsg)  ) {
			smsVo.setDownDzfpUrl(respJsonObject.getString("dzfpUrl"));
		}
		try {
			smsContent = smsService.getSmsByBusinessTypeTemplate("policyDownload", recommendId, smsVo);
		} catch (Exception e) {
			// Template errors are only logged; the caller then gets an empty string.
			log.error("", e);
		}
		
		return smsContent;
	}
	
	/**
	 * 调核心获取电子发票
	 */
	private JSONObject getDownDzfpUrl(String policyNo,String requestId){
		List<NameValuePair> formParams = new ArrayList<NameValuePair>();
		// The policy's requestId is sent under the parameter name requestUUID.
		formParams.add(new BasicNameValuePair("policyNo", policyNo));
		formParams.add(new BasicNameValuePair("requestUUID", requestId));
		String respStr = httpClientService.getHttpRequest(downDzfpUrl, formParams);
		return JSONObject.parseObject(respStr);
	}
	
	/**
	 * 获取短信内容
	 */
	private String getInsureSuccessContent(HttpServletRequest request, String recommendId,String cusSignType) {
		String smsContent = "";
		CusRecommend cusRecommend =cusRecommendService.findById(recommendId);
	    // Both WBK variants get a signature link and the needSignRemind template; every other risk
	    // code gets the base-info link and insureSuccess.
	    if("WBK".equals(cusRecommend.getRiskCode()) || "WBK_2".equals(cusRecommend.getRiskCode())) {
			String customerUri = "";
			if (CUSTOMER_SIGN_TYPE_SIGNANDPAY.equals(cusSignType)) {
				customerUri = SIGN_REMIND_URL_CUSTOMER_HEALTH;
			} else {
				customerUri = SIGN_REMIND_URL_CUSTOMER;
			}
			String url = String.format("%s://%s%s%s?recommendId=%s", signProtocol, signBasicUrl, request.getContextPath(),
					customerUri, recommendId);
			String shortUrl = shortenUrlSupplierFactory.get().shortenUrl(url);
			SmsVo smsVo = new SmsVo();
			// An empty shortener result falls back to the full URL, so the message always carries
			// a link.
			smsVo.setShortUrl(Lang.isEmpty(shortUrl) ? url : shortUrl);
			try {
				smsContent = smsService.getSmsByBusinessTypeTemplate("needSignRemind", recommendId, smsVo);
			} catch (Exception e) {
				log.error("", e);
			}
			// Runs after content is built, whether or not template rendering succeeded.
			cusRecommendService.resetSignUrl(recommendId);
	    }else {
		// 当不能成功缩短url的时候使用
			String basePath = scheme + "://" + basicUrl + request.getContextPath() + "/"; // 项目地址+项目名称(如果不是放在跟路径下)
			String redirectUrl = basePath + "reinsurance/baseInfo.do?recommendId=" + recommendId;
			String shortUrl = shortenUrlSupplierFactory.get().shortenUrl(redirectUrl);
			SmsVo smsVo = new SmsVo();
			smsVo.setShortUrl(Lang.isEmpty(shortUrl) ? redirectUrl : shortUrl);
			try {
				smsContent = smsService.getSmsByBusinessTypeTemplate("insureSuccess", recommendId, smsVo);
			} catch (Exception e) {
				log.error("", e);
			}
	    }
		return smsContent;
	}

}

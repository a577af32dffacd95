/*
 * Builds message text from a template and sends it through HttpClientService to the configured
 * gateway, whose reply must be an integer that becomes the return value.
 * sendSmsByBusinessTypeTemplate chains both steps. It looks the template up by business type,
 * fills it from the SmsVo and sends it with the two-argument sendSms.
 */
package com.dorlarex.gz.admin.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.service.HttpClientService;
import com.dorlarex.gz.admin.service.SmsService;
import com.dorlarex.gz.admin.service.SmsTemplateService;
import com.dorlarex.gz.admin.vo.SmsVo;
import com.dorlarex.gz.model.model.SmsTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 短信服务：模板文案中的 ${字段} 取 SmsVo 的同名属性，短信经 sms.url 的短信网关发送
 */
@Service
public class SmsServiceImpl implements SmsService {

    private static final Logger log = LoggerFactory.getLogger(SmsServiceImpl.class);

    /**
     * Matches ${name} where the name is letters, digits or underscores. Group 1 holds the bare
     * name, so ${shortUrl} yields shortUrl.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\w+)}");

    @Autowired
    private SmsTemplateService smsTemplateService;

    @Autowired
    private HttpClientService httpClientService;

    @Value("${sms.url}")
    private String smsUrl;

    /** 无调用方 */
    @Override
    public int policySuccess(String mobile, String type, SmsVo smsVo) {
        throw new UnsupportedOperationException();
    }

    /** 无调用方 */
    @Override
    public int insureSuccess(String mobile, String type, SmsVo smsVo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int sendSmsByBusinessTypeTemplate(String smsType, String mobile, String userCode, SmsVo smsVo) {
        return sendSms(mobile, getSmsByBusinessTypeTemplate(smsType, userCode, smsVo));
    }

    @Override
    public String getSmsByBusinessTypeTemplate(String businessType, String userCode, SmsVo smsVo) {
        SmsTemplate template = smsTemplateService.findByBusinessType(businessType);
        if (template == null) {
            throw new IllegalArgumentException("短信模板不存在：" + businessType);
        }
        JSONObject values = (JSONObject) JSON.toJSON(smsVo);
        Matcher m = PLACEHOLDER.matcher(template.getContent());
        StringBuffer text = new StringBuffer();
        while (m.find()) {
            String value = values.getString(m.group(1));
            // Keys come from the SmsVo properties, and a missing or null value becomes empty text.
            // quoteReplacement keeps any $ or backslash in a value literal. For example, "Open
            // ${shortUrl}" with shortUrl "abc" gives "Open abc".
            m.appendReplacement(text, Matcher.quoteReplacement(value == null ? "" : value));
        }
        return m.appendTail(text).toString();
    }

    @Override
    public int sendSms(String mobile, String message) {
        // Unlike the three-argument form, this one lets failures escape, such as a
        // NumberFormatException when the gateway reply is not a number.
        return send(mobile, message, null);
    }

    @Override
    public int sendSms(String mobile, String message, String smsType) {
        try {
            return send(mobile, message, smsType);
        } catch (RuntimeException e) {
            log.error("短信发送异常", e);
            return -1;
        }
    }

    private int send(String mobile, String message, String smsType) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("content", message));
        // The type parameter is only sent when given, and the two-argument sendSms never sends it.
        if (smsType != null) {
            params.add(new BasicNameValuePair("type", smsType));
        }
        return Integer.parseInt(httpClientService.getHttpRequest(smsUrl, params).trim());
    }
}

package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.admin.vo.SmsVo;

/**
 * 短信服务接口
 */
public interface SmsService {

    /**
     * 保单通知
     * @param type 类型 1-保单生成成功 2-保单生成失败
     * @return
     */
    int policySuccess(String mobile,String type,SmsVo smsVo) throws Exception;

    /**
     * 核保通知
     * @param type 类型 1-核保通过
     * @return
     */
    int insureSuccess(String mobile,String type,SmsVo smsVo) throws Exception;

    /**
     * 根据短信业务模版发送短信
     * @param smsType 业务模版
     * @param mobile 电话
     * @param userCode 用户Code
     * @param smsVo 短信门面VO
     * @return
     * @throws Exception
     */
    int sendSmsByBusinessTypeTemplate(String smsType,String mobile,String userCode, SmsVo smsVo) throws Exception;

    /**
     * 根据业务类型获取短信文案
     * @param businessType 业务类型
     * @param userCode 用户Code
     * @param smsVo 短信门面VO
     * @return
     * @throws Exception
     */
    String getSmsByBusinessTypeTemplate(String businessType, String userCode, SmsVo smsVo) throws Exception;


    /**
     * 发送短讯
     * @param mobile 手机号
     * @param message 短信文本内容
     * @return 发送结果 0:成功 1:语法错误 2:余额不足 3:传输错误
     * @throws Exception
     */
    int sendSms(String mobile,String message) throws Exception;

    /**
     * 发送短讯
     * @param mobile 手机号
     * @param message 短信文本内容
     * @param smsType 短信类型
     * @return 发送结果 0:成功 1:语法错误 2:余额不足 3:传输错误 -1:发送异常
     * @throws Exception
     */
    int sendSms(String mobile, String message, String smsType) throws Exception;

}

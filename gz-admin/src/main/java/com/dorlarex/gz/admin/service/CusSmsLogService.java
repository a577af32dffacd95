package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.CusSmsLog;

public interface CusSmsLogService {

    /**
     * 记录短信发送，短信发送成功，根据返回码记录发送结果，缺省短信通道
     * @param id
     * @param mobile
     * @param statuscode 短信发送返回码
     * @return
     */
    CusSmsLog log(String id, String mobile, int statuscode);
    /**
     * 记录短信发送，短信发送成功，根据返回码记录发送结果，缺省短信通道，同时记录短信内容
     * @param id
     * @param mobile
     * @param statuscode 短信发送返回码
     * @param content 短信内容
     * @return
     */
    CusSmsLog log(String id, String mobile, int statuscode, String content);

    /**
     * 记录短信发送，短信发送失败
     * @param id
     * @param mobile
     * @param content 短信内容
     * @param smsType 短信通道
     * @param exceptionMsg 错误内容
     * @return
     */
    CusSmsLog log(String id, String mobile, String content, int smsType, String exceptionMsg);
    /**
     * 记录短信发送，短信发送成功
     * @param id
     * @param mobile
     * @return
     */
    CusSmsLog logSuccess(String id, String mobile);

    /**
     * 记录短信发送，短信发送成功，同时记录短信内容
     * @param id
     * @param mobile
     * @param content 短信内容
     * @return
     */
    CusSmsLog logSuccess(String id, String mobile, String content);

    /**
     * 记录短信发送，短信发送失败，指定短信通道（string类型）
     * @param id
     * @param mobile
     * @param smsType 短信通道
     * @return
     */
    CusSmsLog logError(String id, String mobile, String smsType);

    /**
     * 记录短信发送，短信发送失败，指定短信通道（string类型），同时记录错误内容
     * @param id
     * @param mobile
     * @param smsType 短信通道
     * @param exceptionMsg 错误内容
     * @return
     */
    CusSmsLog logError(String id, String mobile, String smsType, String exceptionMsg);

}

/*
 * Declares the single message push call, which takes a MessageBase request and returns a
 * BaseResponse wrapping MessageSendResp, or throws ApiInvokeException or IOException.
 */
package com.dorlarex.gz.platform.weworkapi.api;

import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.vo.message.request.MessageBase;
import com.dorlarex.gz.platform.weworkapi.vo.message.response.MessageSendResp;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;

import java.io.IOException;

/**
 * 微信消息推送接口
 */
public interface MessageApi {
    BaseResponse<MessageSendResp> send(MessageBase request) throws ApiInvokeException, IOException;
}

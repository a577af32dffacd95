/*
 * Request payload pairing an app code, message id and message model with a text card message;
 * Lombok @Data generates accessors, equals and hashCode.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class MessageBaseRequestDTO implements Serializable {
    /**
     * 代码生成plan code，用于前台定义区分的key
     */
    private String appCode;

    // 消息的唯一标识
    private String messageId;

    //消息模型: 指生成企业微信消息时的逻辑模型
    private String messageModel;

    /**
     * Typed as TextcardMessage, so this request only carries text card messages.
     */
    private TextcardMessage messageBase;
}

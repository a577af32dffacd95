/*
 * Carries a robot message request: the app code, message id and message model shared with the
 * other request DTOs, plus a target url, a content map and a message type.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Map;

@Getter
@Setter
public class RobotVo  implements Serializable {
    /**
     * 代码生成plan code，用于前台定义区分的key
     */
    private String appCode;

    // 消息的唯一标识
    private String messageId;

    //消息模型: 指生成企业微信消息时的逻辑模型
    private String messageModel;

    private String url;
    /**
     * Raw Map, so its keys and values are not type-checked.
     */
    private Map content ;
    /**
     * Starts as text when the no-arg constructor is used; the full constructor overwrites it with
     * whatever it is given, null included.
     */
    private RobotType msgtype = RobotType.text;

    public RobotVo(){

    }

    public RobotVo(String appCode, String messageId, String messageModel, String url, Map content, RobotType msgtype) {
        this.appCode = appCode;
        this.messageId = messageId;
        this.messageModel = messageModel;
        this.url = url;
        this.content = content;
        this.msgtype = msgtype;
    }
}

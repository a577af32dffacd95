/*
 * Fields common to every message type, serialized under their own names; Lombok supplies accessors
 * and toString.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 应用消息的公共字段；多个接收者以"|"分隔
 */
@Getter
@Setter
@ToString
public class MessageBase implements Serializable {

    private String touser;

    private String toparty;

    private String msgtype;

    /** 应用id；不大于0时发送时取配置的appId */
    private int agentid;
}

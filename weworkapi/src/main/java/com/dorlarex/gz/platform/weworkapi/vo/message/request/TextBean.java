/*
 * Holds the content of a text message; the only constructor takes it, and Lombok adds a getter,
 * setter and toString.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TextBean implements Serializable {
    /** 消息内容 */
    private String content;

    public TextBean(String content) {
        this.content = content;
    }
}

/*
 * Builds a text message: every constructor sets the inherited msgtype to text, and a content
 * string or TextBean becomes the text field.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>@Description 文本消息<p/>
 *
 */
@Getter
@Setter
@ToString
public class TextMessage extends MessageBase {
    /** 文本请求参数 */
    private TextBean text;

    /**
     * Leaves text null for a setter to fill in later.
     */
    public TextMessage() {
        super.setMsgtype("text");
    }

    public TextMessage(String content) {
        this(new TextBean(content));
    }

    public TextMessage(TextBean text) {
        this.text = text;
        super.setMsgtype("text");
    }
}

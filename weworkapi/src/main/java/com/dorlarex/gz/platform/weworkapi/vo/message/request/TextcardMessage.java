/*
 * Builds a text card message; both constructors set the inherited msgtype to textcard, and one
 * also takes the card body.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>@Description 文本卡片消息<p/>
 *
 */
@Getter
@Setter
@ToString
public class TextcardMessage extends MessageBase {
    //文本卡片请求参数
    private TextcardBean textcard;

    /**
     * The card body stays null until setTextcard is called.
     */
    public TextcardMessage() {
        super.setMsgtype("textcard");
    }

    public TextcardMessage(TextcardBean textcard) {
        this.textcard = textcard;
        super.setMsgtype("textcard");
    }
}

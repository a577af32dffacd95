/*
 * Builds an image message: either constructor ends with an ImageBean in the image field and the
 * inherited msgtype set to image.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>@Description 图片消息</p>
 */
@Getter
@Setter
@ToString
public class ImageMessage extends MessageBase {
    /** 图片 */
    private ImageBean image;

    /**
     * Delegates so that the msgtype is set in one place only.
     */
    public ImageMessage(String mediaId) {
        this(new ImageBean(mediaId));
    }

    public ImageMessage(ImageBean image) {
        this.image = image;
        super.setMsgtype("image");
    }
}

/*
 * Holds the single media id of an image in a message body, read and written by fastjson.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
public class ImageBean implements Serializable {
    /**
     * fastjson reads and writes this field under the key media_id rather than mediaId.
     */
    @JSONField(name = "media_id")
    /** 图片媒体文件id，可以调用上传临时素材接口获取 */
    private String mediaId;

    public ImageBean() {}

    public ImageBean(String mediaId) {
        this.mediaId = mediaId;
    }
}

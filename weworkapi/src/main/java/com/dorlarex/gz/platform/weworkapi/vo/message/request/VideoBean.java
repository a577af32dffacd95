/*
 * Media id of a video message; fastjson writes and reads it as media_id, and the only constructor
 * takes it.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class VideoBean implements Serializable {
    /** 视频媒体文件id */
    @JSONField(name = "media_id")
    private String mediaId;

    public VideoBean(String mediaId) {
        this.mediaId = mediaId;
    }
}

/*
 * Builds a video message by wrapping a media id in a VideoBean and setting the inherited msgtype
 * to video.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>@Description 视频消息<p/>
 *
 */
@Getter
@Setter
@ToString
public class VideoMessage extends MessageBase {

    // 视频
    private VideoBean video;

    /**
     * Delegates to the VideoBean constructor so the msgtype is set in one place.
     */
    public VideoMessage(String mediaId) {
        this(new VideoBean(mediaId));
    }

    public VideoMessage(VideoBean video) {
        this.video = video;
        super.setMsgtype("video");
    }
}

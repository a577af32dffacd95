/*
 * Title, description and link of a text card message, built with the default constructor and
 * filled through Lombok setters.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TextcardBean implements Serializable {

    private String title;

    private String description;

    /** 点击后跳转的链接 */
    private String url;
}

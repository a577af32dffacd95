package com.dorlarex.gz.admin.vo;

import lombok.Data;

/**
 * 短信门面VO：短信模板中替换的链接
 */
@Data
public class SmsVo {
    /** 短链接（缩短失败时为原链接） */
    private String shortUrl;
    /** 电子保单下载地址 */
    private String downloadUrl;
    /** 电子发票下载地址 */
    private String downDzfpUrl;
}

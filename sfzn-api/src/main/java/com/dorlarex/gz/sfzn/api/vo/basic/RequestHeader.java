package com.dorlarex.gz.sfzn.api.vo.basic;

import lombok.Data;

import java.io.Serializable;

/**
 * 请求头
 */
@Data
public class RequestHeader implements Serializable {

    private String appKey; // 接口用户的 appKey
    private String timeStamp; // 请求时间，格式 ApiConstants.TIMESTRAMP_FORMAT_STRING
    private String sign; // 签名，见 SignUtil.signRequest
}

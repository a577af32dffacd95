/*
 * Outcome of one library call. The hand-written isSuccess and getSuccess replace Lombok's
 * accessor, and both read the same field.
 */
package com.dorlarex.gz.platform.weworkapi.vo.response;

import lombok.Data;

/**
 * API调用结果：success为true时data有值，否则errcode/errmsg为企业微信（或本库）的错误
 */
@Data
public class BaseResponse<T> {

    private boolean success;

    private String errcode;

    private String errmsg;

    private T data;

    public boolean isSuccess() {
        return success;
    }

    public Boolean getSuccess() {
        return success;
    }
}

/*
 * Response envelope made through two factories. createSuc sets the flag true with the success code
 * and the default message, while createError leaves successFlag at its false default and data
 * null.
 */
package com.dorlarex.gz.sfzn.api.vo.basic;

import com.dorlarex.gz.sfzn.api.ApiConstants;

import lombok.Data;

import java.io.Serializable;

/**
 * 基础响应；errorCode 取 ApiConstants.BASE_RESPONSE_ERRORCODE_* 的值
 */
@Data
public class BaseResponse<T> implements Serializable {

    /**
     * Starts false, so a response built directly or by createError reports failure unless this is
     * set.
     */
    private Boolean successFlag = false;
    private String errorCode;
    private String message;
    private T data;

    public static <T> BaseResponse<T> createSuc(T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setSuccessFlag(true);
        response.setErrorCode(ApiConstants.BASE_RESPONSE_ERRORCODE_SUCCESS);
        response.setMessage(ApiConstants.BASE_RESPONSE_DEFAULT_MESSAGE);
        response.setData(data);
        return response;
    }

    public static <T> BaseResponse<T> createError(String errorCode, String message) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setErrorCode(errorCode);
        response.setMessage(message);
        return response;
    }
}

package com.dorlarex.gz.platform.weworkapi.exceptions;

import com.dorlarex.gz.platform.weworkapi.common.Constant;

/**
 * Checked exception carrying a Constant.ApiInvokeErrors code alongside the message, so callers can
 * branch on the code rather than parse text.
 */
public class ApiInvokeException extends Exception {

    /**
     * 错误的状态码
     */
    private Constant.ApiInvokeErrors error;

    /**
     * 构造函数
     *
     * @param message
     * @param error
     */
    public ApiInvokeException(String message, Constant.ApiInvokeErrors error) {
        super(message);
        this.error = error;
    }

    /**
     * 构造函数
     *
     * @param message
     * @param error
     * @param cause
     */
    public ApiInvokeException(String message, Constant.ApiInvokeErrors error, Throwable cause) {
        super(message, cause);
        this.error = error;
    }

    /**
     * 构造函数
     *
     * @param error
     */
    public ApiInvokeException(Constant.ApiInvokeErrors error) {
        // The message comes from the error code, so error must not be null here or construction
        // throws NullPointerException.
        super(error.getMessage());
        this.error = error;
    }

    /**
     * 构造函数
     *
     * @param error
     * @param cause
     */
    public ApiInvokeException(Constant.ApiInvokeErrors error, Throwable cause) {
        super(error.getMessage(), cause);
        this.error = error;
    }

    /**
     * 获取错误代码
     *
     * @return
     */
    public Constant.ApiInvokeErrors getError() {
        return error;
    }

    /**
     * 修改错误代码
     *
     * @param error
     */
    public void setError(Constant.ApiInvokeErrors error) {
        // The code is mutable, so a caught exception can be rethrown with a different code without
        // losing its cause.
        this.error = error;
    }
}

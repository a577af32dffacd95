/*
 * Declares a per-key record of a request: start processing, store the finished BaseResponse, read
 * it back, or stop.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.sfzn.api.vo.basic.BaseResponse;

public interface DuplicateRequestDefender {
    BaseResponse getResult(String key);
    void startProcessing(String key);
    void finish(String key, BaseResponse response);
    void stop(String key);
}

package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.sfzn.api.vo.basic.BaseResponse;

public interface DuplicateRequestDefender {
    /**
     * The parameter is a request key string; getResult returns the stored response for a key that
     * has finished.
     */
    BaseResponse getResult(String createOderVo);
    /**
     * The expected order is startProcessing, then finish with the response, or stop if the work is
     * abandoned.
     */
    void startProcessing(String createOderVo);
    void finish(String createOderVo, BaseResponse response);
    void stop(String createOderVo);
}

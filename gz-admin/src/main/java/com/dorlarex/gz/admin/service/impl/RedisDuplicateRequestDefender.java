/*
 * Guards each request key with one Redis string entry. startProcessing claims the key with a
 * processing marker. After that, finish replaces the marker with the response as JSON, or stop
 * removes it so the request can be retried. getResult returns null both when nothing is stored and
 * while the first request is still running.
 */
package com.dorlarex.gz.admin.service.impl;

import com.alibaba.fastjson.JSON;
import com.dorlarex.gz.admin.service.DuplicateRequestDefender;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseResponse;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 重复请求防护：同一请求键在窗口期内只处理一次，处理中的再次请求被拒绝，处理完的再次请求得到保存的结果
 */
@Service
public class RedisDuplicateRequestDefender implements DuplicateRequestDefender {

    private static final String PREFIX = "duplicateRequest:";
    private static final String PROCESSING = "processing";
    private static final long WINDOW_SECONDS = 60;

    @Autowired
    private StringRedisTemplate redis;

    @Override
    public BaseResponse getResult(String key) {
        String value = redis.opsForValue().get(PREFIX + key);
        return value == null || PROCESSING.equals(value) ? null : JSON.parseObject(value, BaseResponse.class);
    }

    @Override
    public void startProcessing(String key) {
        // setIfAbsent fails whenever any value exists, so a repeat is refused both during
        // processing and for the 60 seconds a finished result is kept.
        if (!redis.opsForValue().setIfAbsent(PREFIX + key, PROCESSING)) {
            throw new IllegalStateException("请求正在处理中，请勿重复提交");
        }
        redis.expire(PREFIX + key, WINDOW_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void finish(String key, BaseResponse response) {
        redis.opsForValue().set(PREFIX + key, JSON.toJSONString(response), WINDOW_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void stop(String key) {
        redis.delete(PREFIX + key);
    }
}

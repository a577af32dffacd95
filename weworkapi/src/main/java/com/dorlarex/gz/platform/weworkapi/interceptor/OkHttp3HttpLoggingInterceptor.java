/*
 * Wraps the rest of the OkHttp chain, times it in wall-clock milliseconds and logs one info line
 * per call that gets a response.
 */
package com.dorlarex.gz.platform.weworkapi.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 记录每个HTTP请求的方法、地址、响应码与耗时
 */
public class OkHttp3HttpLoggingInterceptor implements Interceptor {

    private static final Logger log = LoggerFactory.getLogger(OkHttp3HttpLoggingInterceptor.class);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        // If proceed throws, the exception passes through and nothing is logged; the time covers
        // the call up to the returned response, not the later reading of its body.
        Response response = chain.proceed(request);
        log.info("{} {} --> {} ({}ms)", request.method(), request.url(), response.code(), System.currentTimeMillis() - start);
        return response;
    }
}

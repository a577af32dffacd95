/*
 * Sends synchronous HTTP requests through one shared OkHttpClient and returns the response body,
 * either as raw text or parsed by fastjson into a class the caller gives. Every method builds a
 * Request, runs it with execute() on the calling thread, reads the whole body into a string, logs
 * it, and turns an empty body into Optional.empty(). The client has no default, so it must be
 * supplied through the constructor or setOkHttpClient before the first call.
 */
package com.dorlarex.gz.platform.weworkapi.helper.http.impl;

import com.alibaba.fastjson.JSON;
import com.dorlarex.gz.platform.weworkapi.helper.http.HttpHelper;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class OkHttpHelper implements HttpHelper {

    private static final Logger log = LoggerFactory.getLogger(OkHttpHelper.class);

    /**
     * 媒体格式
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * http客户端
     */
    private OkHttpClient okHttpClient;

    /**
     * 构造函数
     */
    public OkHttpHelper() {

    }


    /**
     * With the no-argument constructor okHttpClient stays null, so any request made before
     * setOkHttpClient fails at newCall.
     */
    public OkHttpHelper(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Optional<String> get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = okHttpClient.newCall(request).execute();
        // string() reads the whole body; the HTTP status is not consulted, so an error page's text
        // comes back like any other body.
        String responseBody = response.body().string();
        log.info("responseBody-->{}",responseBody);
        // As in post, an empty body yields Optional.empty().
        return StringUtils.isEmpty(responseBody) ? Optional.empty() : Optional.of(responseBody);
    }

    @Override
    public Optional<String> post(String url, Map<String, String> postData) throws IOException {
        //构建requestBody
        FormBody.Builder requestBodyBuilder = new FormBody.Builder();
        // A null map sends an empty form body instead of failing; fields go in the map's iteration
        // order.
        if (postData != null) {
            for (Map.Entry<String, String> e : postData.entrySet()) {
                requestBodyBuilder.add(e.getKey(), e.getValue());
            }
        }
        RequestBody requestBody = requestBodyBuilder.build();
        //发送Post请求
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Response response = okHttpClient.newCall(request).execute();
        String responseBody = response.body().string();
        log.info("responseBody-->{}",responseBody);
        if(StringUtils.isEmpty(responseBody)){
            log.warn("服务器返回信息为空");
            return Optional.empty();
        }
        return Optional.of(responseBody);
    }

    @Override
    public <T> Optional<T> getJSON(String url,Object data, Class<T> respClass) throws IOException {
        //发送Get请求
        Request request = new Request.Builder().url(url).build();
        Response response = okHttpClient.newCall(request).execute();
        String responseBody = response.body().string();
        log.info("responseBody-->{}",responseBody);
        if(StringUtils.isEmpty(responseBody)){
            log.warn("服务器返回信息为空");
            return Optional.empty();
        }
        // fastjson can yield null, for example when the body is the literal null, and that also
        // becomes Optional.empty(); malformed JSON throws from parseObject instead of returning
        // empty.
        T parsedObject = JSON.parseObject(responseBody, respClass);
        return parsedObject == null ? Optional.empty() : Optional.of(parsedObject);
    }

    @Override
    public <T> Optional<T> postJSON(String url, Object data,Class<T> respClass) throws IOException {
        // The payload object is serialized with fastjson and sent with JSON_TYPE, that is
        // application/json in UTF-8.
        RequestBody requestBody = RequestBody.create(JSON_TYPE,JSON.toJSONString(data));
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Response response = okHttpClient.newCall(request).execute();
        String responseBody = response.body().string();
        log.info("responseBody-->{}",responseBody);
        if(StringUtils.isEmpty(responseBody)){
            log.warn("服务器返回信息为空");
            return Optional.empty();
        }
        T parsedObject = JSON.parseObject(responseBody, respClass);
        return parsedObject == null ? Optional.empty() : Optional.of(parsedObject);
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}

package com.dorlarex.gz.platform.weworkapi.helper.http;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;

/**
 * All methods return Optional so an empty or absent response body is reported as empty rather than
 * as null.
 */
public interface HttpHelper {

    /**
     * 简单的Get请求
     * @param url
     * @return
     */
    Optional<String> get(String url) throws IOException;


    /**
     * 简单的FormData Post请求
     * @param url
     * @param postData
     * @return
     */
    Optional<String> post(String url,Map<String,String> postData) throws IOException;

    /**
     * 简单的JSON get请求
     * @param url
     * @param data
     * @return
     * @throws IOException
     */
    <T>Optional<T> getJSON(String url,Object data,Class<T> respClass) throws IOException;


    /**
     * 简单的JSON Post请求
     * @param url
     * @param data
     * @return
     * @throws IOException
     */
    <T>Optional<T> postJSON(String url, Object data,Class<T> respClass) throws IOException;
}

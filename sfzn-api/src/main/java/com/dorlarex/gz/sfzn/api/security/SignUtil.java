package com.dorlarex.gz.sfzn.api.security;

import com.alibaba.fastjson.JSON;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseRequest;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名：sign = SHA1(参数串 + secret)，参数串由请求在 sign 为空时算出
 */
public class SignUtil {

    /**
     * The caller clears header.sign first, so the signature covers appKey, timeStamp and body.
     */
    public static String signRequest(BaseRequest request, String secret)
            throws IntrospectionException, InvocationTargetException, IllegalAccessException {
        return encodeSHA1(getParamStr(request) + secret);
    }

    /**
     * name=value pairs of the object's non-null properties, sorted by name and joined with '&';
     * a String value is taken as is, any other value as fastjson JSON (bean fields sorted by name,
     * dates as milliseconds).
     */
    public static String getParamStr(Object obj)
            throws IntrospectionException, InvocationTargetException, IllegalAccessException {
        Map<String, String> params = new TreeMap<>();
        for (PropertyDescriptor pd : Introspector.getBeanInfo(obj.getClass(), Object.class).getPropertyDescriptors()) {
            Object value = pd.getReadMethod() == null ? null : pd.getReadMethod().invoke(obj);
            if (value != null) {
                params.put(pd.getName(), value instanceof String ? (String) value : JSON.toJSONString(value));
            }
        }
        StringBuilder sb = new StringBuilder();
        params.forEach((name, value) -> sb.append(sb.length() == 0 ? "" : "&").append(name).append('=').append(value));
        return sb.toString();
    }

    /** 40 lowercase hex characters of the SHA-1 of the UTF-8 text */
    public static String encodeSHA1(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

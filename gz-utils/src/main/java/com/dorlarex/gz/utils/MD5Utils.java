package com.dorlarex.gz.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public abstract class MD5Utils {

    /** 32 lowercase hex characters of the MD5 of the UTF-8 text */
    public static String encode(String text) {
        // A null text throws NullPointerException.
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /** MD5 of the text followed by the key */
    public static String encode(String text, String key) {
        // This is plain concatenation with no separator, so encode("ab", "c") equals encode("a",
        // "bc").
        return encode(text + key);
    }
}

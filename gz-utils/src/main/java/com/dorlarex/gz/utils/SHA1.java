package com.dorlarex.gz.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class SHA1 {

    /**
     * 40 lowercase hex characters of the SHA-1 of the UTF-8 text, or null when SHA-1 is unavailable.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, and %040x pads back to 40 characters. Signum 1
            // keeps the value non-negative, so no minus sign appears.
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

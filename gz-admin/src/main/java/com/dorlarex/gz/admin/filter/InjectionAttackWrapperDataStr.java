/*
 * Strips CR and LF, then turns angle brackets into entities, and lets null pass through; for
 * example "a\r\n<b>" becomes "a&lt;b&gt;".
 */
package com.dorlarex.gz.admin.filter;

/**
 * 清理单个取值（参数、URL、JSON报文、base64）：去掉换行（防响应拆分和日志伪造），转义尖括号；
 * URL和JSON中的其余字符保持不变
 */
public class InjectionAttackWrapperDataStr {

    public static String getDataStr(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\r", "").replace("\n", "").replace("<", "&lt;").replace(">", "&gt;");
    }
}

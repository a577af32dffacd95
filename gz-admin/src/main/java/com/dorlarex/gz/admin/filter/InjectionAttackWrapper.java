/*
 * Replaces <, > and the single quote with HTML entities, and lets null pass through; for example
 * "<b>" becomes "&lt;b&gt;".
 */
package com.dorlarex.gz.admin.filter;

/**
 * 防XSS：将请求内容中的HTML/脚本字符转义，JSON结构字符（引号、括号、冒号、逗号）保持不变
 */
public class InjectionAttackWrapper {

    public static String filtXss(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}

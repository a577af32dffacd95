/*
 * Holds the name of the cookie that carries the user's logout ticket.
 */
package com.dorlarex.gz.utils;

public interface CasCustomConstants {
    /** 用户页面登出ticket cookie的名字*/
    String LOGOUT_OUT_COOKIE_NAME = "_o_";
}

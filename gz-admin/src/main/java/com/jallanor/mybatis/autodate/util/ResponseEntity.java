package com.jallanor.mybatis.autodate.util;

import lombok.Data;

/**
 * Result of an admin action: code 0 on success, 1 on failure, with a message to show.
 */
@Data
public class ResponseEntity {
    private int code;
    private String msg;

    public static ResponseEntity success(String msg) {
        return of(0, msg);
    }

    public static ResponseEntity failure(String msg) {
        return of(1, msg);
    }

    /**
     * The two results differ only in code; the message is passed through as given.
     */
    private static ResponseEntity of(int code, String msg) {
        ResponseEntity entity = new ResponseEntity();
        entity.setCode(code);
        entity.setMsg(msg);
        return entity;
    }
}

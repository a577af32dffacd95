/*
 * Lombok holder pairing a long count with one list of rows.
 */
package com.jallanor.mybatis.autodate.util;

import java.util.List;

import lombok.Data;

@Data
public class PageData<T> {
    private long count;
    private List<T> data;
}

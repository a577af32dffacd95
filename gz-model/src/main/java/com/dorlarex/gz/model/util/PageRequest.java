/*
 * Immutable holder of page number, page size and Sort. The fields are final and set only by the
 * constructor, and any of them may be null because nothing is checked.
 */
package com.dorlarex.gz.model.util;

/**
 * 分页请求：页码、每页条数、排序
 */
public class PageRequest {

    private final Integer page;

    private final Integer size;

    private final Sort sort;

    public PageRequest(Integer page, Integer size, Sort sort) {
        this.page = page;
        this.size = size;
        this.sort = sort;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }

    public Sort getSort() {
        return sort;
    }
}

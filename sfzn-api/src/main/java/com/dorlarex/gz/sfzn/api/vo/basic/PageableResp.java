package com.dorlarex.gz.sfzn.api.vo.basic;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 分页响应；字段名与 PageHelper 的 PageInfo 相同，可直接复制
 */
@Data
public class PageableResp<T> implements Serializable {

    private int pageNum; // 当前页，从 1 开始
    private int pageSize; // 每页条数
    private long total; // 总条数
    private int pages; // 总页数
    private List<T> list;
}

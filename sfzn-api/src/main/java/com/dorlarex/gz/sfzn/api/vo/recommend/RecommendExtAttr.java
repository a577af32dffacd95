/*
 * Name and value pair, an element of RecommendRequest.extAttrs; both parts are strings.
 */
package com.dorlarex.gz.sfzn.api.vo.recommend;

import lombok.Data;

import java.io.Serializable;

/**
 * 扩展属性
 */
@Data
public class RecommendExtAttr implements Serializable {

    private String name; // 属性名
    private String value; // 属性值
}

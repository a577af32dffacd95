package com.dorlarex.gz.sfzn.api.vo.basic;

import java.io.Serializable;

/**
 * <p>
 * 基础请求体 对所有请求体进行统一封装
 */
public interface RequestBody extends Serializable {

}

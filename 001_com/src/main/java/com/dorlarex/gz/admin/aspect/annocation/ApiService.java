package com.dorlarex.gz.admin.aspect.annocation;

/**
 * 标记对外提供的API服务方法
 */
public @interface ApiService {
}

package com.dorlarex.gz.admin.aspect.annocation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记对外提供的API服务方法
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiService {
}

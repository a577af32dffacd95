package com.dorlarex.gz.admin.factory;

import com.dorlarex.gz.admin.service.ShortenUrlSupplier;

/**
 * 短链接提供商工厂类
 */
public interface ShortenUrlSupplierFactory {

    /**
     * 获取短链接生成处理方法
     * @return
     */
    ShortenUrlSupplier get();
}

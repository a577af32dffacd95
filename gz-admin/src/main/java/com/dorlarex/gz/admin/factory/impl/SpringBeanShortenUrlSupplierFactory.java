/*
 * Resolves the short-link provider at call time by fetching the Spring bean whose name is the
 * configured supplier value. Spring hands in the application context through
 * setApplicationContext, and get must not be used before that. An empty supplier name makes get
 * throw a RuntimeException before any bean lookup.
 */
package com.dorlarex.gz.admin.factory.impl;

import com.dorlarex.gz.admin.config.ShortenUrlProperties;
import com.dorlarex.gz.admin.factory.ShortenUrlSupplierFactory;
import com.dorlarex.gz.admin.service.ShortenUrlSupplier;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * SpringBean短链接提供商工厂类实现类
 */
@Component("shortenUrlSupplierFactory")
public class SpringBeanShortenUrlSupplierFactory implements ShortenUrlSupplierFactory,ApplicationContextAware {

    @Autowired
    ShortenUrlProperties configs;

    private ApplicationContext applicationContext;

    @Override
    public ShortenUrlSupplier get() {
        if (StringUtils.isEmpty(configs.getSupplier())) {
            throw new RuntimeException(String.format("urlshorten.supplier未配置!", configs.getSupplier()));
        }

        // The named bean must implement ShortenUrlSupplier, or the cast throws ClassCastException.
        // Changing the configured name switches the provider without a code change.
        ShortenUrlSupplier handlerBean =
                (ShortenUrlSupplier)applicationContext.getBean(configs.getSupplier());
        if (handlerBean != null) {
            return handlerBean;
        }

        throw new RuntimeException(String.format("短链接供应商处理Bean【%s】获取失败!", configs.getSupplier()));
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }


}

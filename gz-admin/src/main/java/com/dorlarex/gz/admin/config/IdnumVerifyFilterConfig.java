/*
 * Builds the IdnumVerifyFilter bean from InsureSecurityPorperties settings and the
 * CusRecommendService bean.
 */
package com.dorlarex.gz.admin.config;

import com.dorlarex.gz.admin.filter.IdnumVerifyFilter;
import com.dorlarex.gz.admin.service.CusRecommendService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 证件号码验证过滤器，取 security.insure.* 的设置（Spring Boot 把 Filter 类型的 bean 注册到所有请求，排在 Redis 会话过滤器之后）
 */
@Configuration
public class IdnumVerifyFilterConfig {

    @Bean
    public IdnumVerifyFilter idnumVerifyFilter(InsureSecurityPorperties p, CusRecommendService cusRecommendService) {
        // Arguments are positional: enable, urls, excludes, verify URL, default success URL, then
        // the service. Swapping two arguments of the same type would still compile.
        return new IdnumVerifyFilter(p.getEnable(), p.getUrls(), p.getExcludes(), p.getVerifyUrl(),
                p.getDefaultSuccessUrl(), cusRecommendService);
    }
}

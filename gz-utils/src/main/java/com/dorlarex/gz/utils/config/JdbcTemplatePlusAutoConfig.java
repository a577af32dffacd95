/*
 * Spring Boot auto-configuration that registers a JdbcTemplatePlus bean over the application's
 * DataSource. It runs after DataSourceAutoConfiguration, so a DataSource exists to inject through
 * the constructor. The bean is skipped if the context already defines a JdbcTemplatePlus.
 */
package com.dorlarex.gz.utils.config;

import com.dorlarex.gz.utils.jdbc.JdbcTemplatePlus;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

/**
 * @classname:JdbcTemplatePlusAutoConfig
 * @package: com.dorlarex.gz.utils.config
 * @description: dataSource通过构造方法自动注入.
 */
@Configuration
@ConditionalOnClass({ DataSource.class, JdbcTemplatePlus.class})
@AutoConfigureAfter(DataSourceAutoConfiguration.class)
public class JdbcTemplatePlusAutoConfig {

    private final DataSource dataSource;

    public JdbcTemplatePlusAutoConfig(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    // Primary lets this bean win injection points typed as JdbcTemplate when another JdbcTemplate,
    // such as Boot's default, is also present.
    @Bean
    @Primary
    @ConditionalOnMissingBean(JdbcTemplatePlus.class)
    public JdbcTemplatePlus jdbcTemplatePlus() {
        return new JdbcTemplatePlus(dataSource);
    }
}

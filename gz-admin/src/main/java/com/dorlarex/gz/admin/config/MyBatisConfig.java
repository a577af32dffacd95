/*
 * Registers a MyBatis interceptor that is told which columns hold the creation and last-update
 * timestamps. DatasourceConfig picks it up as a plugin when it builds the SqlSessionFactory.
 */
package com.dorlarex.gz.admin.config;

import com.jallanor.mybatis.autodate.interceptor.CommonDataInterceptor;

import java.util.Properties;

import org.apache.ibatis.plugin.Interceptor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import tk.mybatis.spring.annotation.MapperScan;

@Configuration
@MapperScan(basePackages = "com.dorlarex.gz.admin.dao")
public class MyBatisConfig {

    @Bean
    public Interceptor interceptor() {
        CommonDataInterceptor commonDataInterceptor = new CommonDataInterceptor();
        Properties properties = new Properties();
        // The column names must match the table definitions exactly. A mismatch would leave the
        // interceptor without a matching column to set.
        properties.setProperty("createDateColumn", "DATE_CREATED");
        properties.setProperty("updateDateColumn", "LAST_UPDATED");
        commonDataInterceptor.setProperties(properties);

        return commonDataInterceptor;
    }
}

/*
 * Starts the admin web application, either from main or as a servlet deployment through the
 * SpringBootServletInitializer base class, and enables mapper scanning of the admin dao package.
 */
package com.dorlarex.gz.admin;

import com.dorlarex.gz.utils.config.JdbcTemplatePlusAutoConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.web.support.SpringBootServletInitializer;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.WebApplicationInitializer;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * Boot's own DataSource auto-configuration is excluded so the routing source from DatasourceConfig
 * is the only one. proxyTargetClass makes transactional proxies subclass the bean class, so beans
 * without interfaces still get transactions.
 */
@SpringBootApplication(exclude = {DataSourceAutoConfiguration.class})
@ImportAutoConfiguration({JdbcTemplatePlusAutoConfig.class})
@EnableTransactionManagement(proxyTargetClass = true)
@MapperScan(basePackages = "com.dorlarex.gz.admin.dao")
public class AdminApp extends SpringBootServletInitializer implements WebApplicationInitializer{

	public static void main(String[] args) {
		 SpringApplication.run(AdminApp.class, args);
	  }

	
}

/*
 * Builds two Druid connection pools from separate property prefixes and wraps them in a primary
 * routing data source keyed by DatabaseType. The sfzn pool is the default. MyBatis gets one
 * SqlSessionFactory on top of the routing source, so every mapper query goes through it and
 * reaches whichever pool the current routing key selects. At startup, a schema script is run
 * directly against the sfzn pool.
 */
package com.dorlarex.gz.admin.config;

import com.alibaba.druid.spring.boot.autoconfigure.DruidDataSourceBuilder;
import com.dorlarex.gz.admin.datasource.DatabaseType;
import com.dorlarex.gz.admin.datasource.DynamicDataSource;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * This scan adds the shared main mapper package to the admin dao package that the application
 * class also scans.
 */
@Configuration
@MapperScan(basePackages = {"com.dorlarex.gz.admin.dao", "com.dorlarex.gz.model.mapper.main"})
public class DatasourceConfig {

    @Autowired
    private Environment env;

    // region 数据源
    @Bean
    @ConfigurationProperties("spring.datasource.druid.sfzn")
    public DataSource sfznDataSource() {
        // DruidDataSourceBuilder creates an empty pool, and @ConfigurationProperties then fills in
        // its URL, credentials and pool settings from the spring.datasource.druid.sfzn keys.
        return DruidDataSourceBuilder.create().build();
    }

    @Bean
    @ConfigurationProperties(prefix="spring.datasource.druid.hdr")
    public DataSource hdrDataSource() throws Exception {
        return DruidDataSourceBuilder.create().build();
    }

    // Marked primary, so anything asking for a plain DataSource gets this routing source, not one
    // of the two pools.
    @Bean
    @Primary
    public DynamicDataSource dataSource(@Qualifier("sfznDataSource") DataSource sfznDataSource,
                                        @Qualifier("hdrDataSource") DataSource hdrDataSource) {
        Map<Object, Object> targetDataSources = new HashMap<>();
        targetDataSources.put(DatabaseType.sfzn, sfznDataSource);
        targetDataSources.put(DatabaseType.hdr, hdrDataSource);

        DynamicDataSource dataSource = new DynamicDataSource();
        dataSource.setTargetDataSources(targetDataSources);// 该方法是AbstractRoutingDataSource的方法
        // AbstractRoutingDataSource uses this default when the lookup key is null, so code that
        // never sets a key reaches sfzn.
        dataSource.setDefaultTargetDataSource(sfznDataSource);// 默认的datasource设置为sfznDataSource

        return dataSource;
    }


    // endregion

    // 启动时建立运营中台的表（已存在则跳过）
    @Bean
    public DataSourceInitializer sfznSchemaInitializer(@Qualifier("sfznDataSource") DataSource sfznDataSource) {
        DataSourceInitializer initializer = new DataSourceInitializer();
        // The initializer is bound to the sfzn pool itself, not the routing source, so the script
        // always runs on sfzn. A failing statement stops startup, since continueOnError keeps its
        // default of false.
        initializer.setDataSource(sfznDataSource);
        initializer.setDatabasePopulator(new ResourceDatabasePopulator(new ClassPathResource("schema/sfzn.sql")));
        return initializer;
    }

    @Bean
    public SqlSessionFactory sqlSessionFactory(DynamicDataSource dataSource, Interceptor[] interceptors) throws Exception {
        SqlSessionFactoryBean fb = new SqlSessionFactoryBean();
        fb.setDataSource(dataSource);
        // Spring injects every Interceptor bean here, including the date-column interceptor from
        // MyBatisConfig.
        fb.setPlugins(interceptors);
        // 手写SQL（SELECT *）返回的 ID_NUMBER 等列映射到驼峰属性
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        configuration.setMapUnderscoreToCamelCase(true);
        fb.setConfiguration(configuration);
        // getObject builds the factory from the settings above. It must come last, after the data
        // source, plugins and configuration are set.
        return fb.getObject();
    }
}

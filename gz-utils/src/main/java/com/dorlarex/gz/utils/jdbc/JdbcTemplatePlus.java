/*
 * JdbcTemplate subclass with no added behaviour yet; it only passes the DataSource to the parent
 * constructor.
 */
package com.dorlarex.gz.utils.jdbc;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * @classname:JdbcTemplatePlus
 * @package: com.dorlarex.gz.utils.jdbc
 * @description: jdbcTemplate增强类, 可扩展各种方法操作数据库
 */
public class JdbcTemplatePlus extends JdbcTemplate {

    public JdbcTemplatePlus(DataSource dataSource) {
        super(dataSource);
    }
}

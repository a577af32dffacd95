/*
 * Routes each JDBC connection to the target data source whose key
 * DatabaseContextHolder.getDatabaseType returns when AbstractRoutingDataSource asks for the
 * current lookup key.
 */
package com.dorlarex.gz.admin.datasource;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * @Descriptoin 继承AbstractRoutingDataSource ,并且实现determineCurrentLookupKey()，该方法返回被选择的数据源
 */
public class DynamicDataSource extends AbstractRoutingDataSource {
    @Override
    protected Object determineCurrentLookupKey() {
        //如果不使用DatabaseContextHolder，这里返回的就是配置文件中的default-target-data-source默认值
        return DatabaseContextHolder.getDatabaseType();
    }
}

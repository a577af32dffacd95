package com.dorlarex.gz.admin.datasource;

/**
 * @Descriptoin 建立枚举类，列出切换的数据库
 */
public enum DatabaseType {
    /**
     * Each constant's name is the lookup key that DynamicDataSource routes on, so renaming one
     * breaks the routing.
     */
    sfzn, //运营中台数据库
    hdr //核心系统数据库
}

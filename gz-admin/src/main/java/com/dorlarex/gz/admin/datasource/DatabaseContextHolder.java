/*
 * Keeps one DatabaseType choice per thread in a ThreadLocal. Set it before the queries and clear
 * it afterwards, because pooled threads would otherwise carry it into later requests.
 */
package com.dorlarex.gz.admin.datasource;

/**
 * @Descriptoin 保存当前线程选用的数据源，未设置时为null，DynamicDataSource随即使用默认的sfzn
 */
public class DatabaseContextHolder {

    private static final ThreadLocal<DatabaseType> contextHolder = new ThreadLocal<>();

    public static void setDatabaseType(DatabaseType type) {
        contextHolder.set(type);
    }

    public static DatabaseType getDatabaseType() {
        return contextHolder.get();
    }

    public static void clearDatabaseType() {
        contextHolder.remove();
    }
}

/*
 * MyBatis plugin on Executor.update, the entry point for inserts, updates and deletes. It stamps
 * the current time onto the entity parameter before the statement runs. setProperties must run
 * first, because it turns the configured column names into the property names that setDate reads
 * and writes through a MetaObject. Deletes and other commands pass through untouched.
 */
package com.jallanor.mybatis.autodate.interceptor;

import com.jallanor.mybatis.autodate.util.TypeUtil;

import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;

/**
 * Fills the entity properties of the create/update date columns: on insert both when null, on
 * update the update date always. Map parameters (several @Param arguments) and simple values are
 * left alone.
 */
@Intercepts(@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class}))
public class CommonDataInterceptor implements Interceptor {
    private String createDateProperty;
    private String updateDateProperty;

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        MappedStatement ms = (MappedStatement) invocation.getArgs()[0];
        Object parameter = invocation.getArgs()[1];
        if (parameter != null && !(parameter instanceof Map) && !TypeUtil.isSimpleType(parameter.getClass())) {
            MetaObject metaObject = ms.getConfiguration().newMetaObject(parameter);
            // One timestamp serves both properties, so an inserted row gets equal create and
            // update dates unless the caller set either one.
            Date now = new Date();
            if (ms.getSqlCommandType() == SqlCommandType.INSERT) {
                setDate(metaObject, createDateProperty, now, false);
                setDate(metaObject, updateDateProperty, now, false);
            } else if (ms.getSqlCommandType() == SqlCommandType.UPDATE) {
                setDate(metaObject, updateDateProperty, now, true);
            }
        }
        return invocation.proceed();
    }

    private static void setDate(MetaObject metaObject, String property, Date now, boolean always) {
        // An entity without both a getter and a setter for the property is skipped without error.
        // When always is false, a value the caller already set is kept.
        if (metaObject.hasSetter(property) && metaObject.hasGetter(property)
                && (always || metaObject.getValue(property) == null)) {
            metaObject.setValue(property, now);
        }
    }

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    /**
     * createDateColumn / updateDateColumn are column names such as DATE_CREATED, matched to the
     * camel-case properties (dateCreated).
     */
    @Override
    public void setProperties(Properties properties) {
        // Both column properties must be configured, because a missing one is null and toLowerCase
        // throws on it.
        createDateProperty = toProperty(properties.getProperty("createDateColumn"));
        updateDateProperty = toProperty(properties.getProperty("updateDateColumn"));
    }

    // Lower-cases the column, drops each underscore and upper-cases the letter after it.
    // UPDATE_TIME becomes updateTime, and two underscores in a row act like one.
    private static String toProperty(String column) {
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : column.toLowerCase().toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}

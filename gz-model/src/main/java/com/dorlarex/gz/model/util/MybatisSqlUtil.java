/*
 * Builds SQL text fragments from an entity class: a select list of columns, a table name with
 * optional alias, and a single column reference. Each public method reads the class's bean
 * properties through Introspector and resolves names in the same order: an explicit @Column or
 * @Table name if it is non-blank, otherwise the property or simple class name converted by
 * nameStyleFormat under the class's @NameStyle, or Style.normal if there is none. The only shared
 * state is the fixed excludeProps list. The shorter overloads pass null for the omitted column
 * list or alias and end in the three-argument columnSelect.
 */
package com.dorlarex.gz.model.util;

import com.google.common.base.CaseFormat;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Table;

import org.springframework.util.ReflectionUtils;

import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

public class MybatisSqlUtil {

    /**
     * 表，列，属性联合查询时连接词
     */
    private static final String SQLKEYWORD_AS = "AS";

    /**
     * Property names left out of every select list; "class" comes from getClass(), which
     * Introspector reports as a bean property.
     */
    private static List<String> excludeProps = new ArrayList<>();

    static {
        excludeProps.add("class");
        excludeProps.add("CLASS");

    }

    /**
     * 查询所有列的sql片段
     * @param entityClass 数据库表对应的实体类
     * @return 查询列的sql片段
     */
    public static String allColumnSelect(Class<?> entityClass) {
        return allColumnSelect(entityClass, null);
    }

    /**
     * 查询所有列的sql片段
     * 所有的列都会需要加上表的别名，例如org_code，需要加上el，sa等前缀
     * @param entityClass 数据库表对应的实体类
     * @param tableAlias  表的别名
     * @return 查询列的sql片段
     */
    public static String allColumnSelect(Class<?> entityClass, String tableAlias) {
        // A null column list makes columnSelect keep every property except those in excludeProps.
        return columnSelect(entityClass, null, tableAlias);
    }

    /**
     * 查询指定列的sql片段
     * @param entityClass 数据库表对应的实体类
     * @param colNames    要查询的列（以实体类属性名为准，数组）
     * @return 查询列的sql片段
     */
    public static String columnSelect(Class<?> entityClass, String[] colNames) {
        return columnSelect(entityClass, colNames, null);
    }

    /**
     * 查询指定列的sql片段
     * 所有的列都会需要加上表的别名，例如org_code，需要加上el，sa等前缀
     * @param entityClass 数据库表对应的实体类
     * @param colNames    要查询的列（以实体类属性名为准，数组）
     * @param tableAlias  表的别名
     * @return 查询列的sql片段
     */
    public static String columnSelect(Class<?> entityClass, String[] colNames, String tableAlias) {
        // Null or empty colNames means no filter; entries are matched against bean property names,
        // not column names.
        List<String> colNameList = colNames == null ? null : Arrays.asList(colNames);
        BeanInfo beanInfo = null;
        try {
            beanInfo = Introspector.getBeanInfo(entityClass);
        } catch (IntrospectionException e) {
            throw new RuntimeException("Faild on getBeanInfo", e);
        }
        if (beanInfo != null) {
            // Style.normal reaches the default branch of nameStyleFormat, which returns the
            // property name unchanged.
            Style nameStyle = Style.normal;
            if (entityClass.isAnnotationPresent(NameStyle.class)) {
                NameStyle nameStyleAnno = entityClass.getDeclaredAnnotation(NameStyle.class);
                nameStyle = nameStyleAnno.value();
            }
            StringBuilder cols = new StringBuilder();
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();

            Column colAnnotation = null;
            for (PropertyDescriptor pd : propertyDescriptors) {
                if (excludeProps.contains(pd.getName())
                        || (colNameList != null && colNameList.size() > 0 && !colNameList.contains(pd.getName()))) {
                    continue;
                }

                String colName = null;
                Field propField = ReflectionUtils.findField(entityClass, pd.getName());
                // @Column name() defaults to "", so an annotation with a blank name falls through
                // to the name-style conversion below.
                if (propField != null && propField.isAnnotationPresent(Column.class)) {
                    colAnnotation = propField.getDeclaredAnnotation(Column.class);
                    if (colAnnotation != null) {
                        colName = colAnnotation.name();
                    }
                }
                // Each entry gets a leading ", ", and substring(1) later removes only the first
                // comma, so the result starts with a space.
                cols.append(", ");
                if (colName == null || colName.trim().length() <= 0) {
                    colName = nameStyleFormat(pd.getName(), nameStyle);
                }
                if (tableAlias != null && tableAlias.trim().length() > 0) {
                    cols.append(tableAlias).append(".");
                }
                // Example: under camelhump with alias "sa", property schoolId yields ",
                // sa.school_id AS schoolId", so each result column carries the property name.
                cols.append(colName).append(" ").append(SQLKEYWORD_AS).append(" ").append(pd.getName());
            }
            return cols.substring(1);
        }
        return null;
    }

    /**
     * 获取表的名字
     * @param entityClass 数据库表对应的实体类
     * @param alias       表的别名
     * @return 表名的sql片段
     */
    public static String getTableName(Class<?> entityClass, String alias) {
        String tableName = null;
        BeanInfo beanInfo = null;
        try {
            beanInfo = Introspector.getBeanInfo(entityClass);
        } catch (IntrospectionException e) {
            throw new RuntimeException("Faild on getBeanInfo", e);
        }
        if (beanInfo != null) {
            // The @Table name is used verbatim, backticks included: SfznSchoolProduct with alias
            // "p" gives " `sfzn_school_product` AS p ".
            if (entityClass.isAnnotationPresent(Table.class)) {
                Table tableAnno = entityClass.getDeclaredAnnotation(Table.class);
                tableName = tableAnno.name();
            }

            // A missing or blank @Table name falls back to the simple class name converted by the
            // class's name style.
            if (tableName == null || tableName.trim().length() <= 0) {
                Style nameStyle = Style.normal;
                if (entityClass.isAnnotationPresent(NameStyle.class)) {
                    NameStyle nameStyleAnno = entityClass.getDeclaredAnnotation(NameStyle.class);
                    if (nameStyleAnno != null && nameStyleAnno.value() != null) {
                        nameStyle = nameStyleAnno.value();
                    }
                }

                tableName = nameStyleFormat(entityClass.getSimpleName(), nameStyle);
            }
        }
        // Spaces on both sides let the fragment be concatenated between other SQL words without
        // extra spacing.
        return alias != null && alias.trim().length() > 0 ? String.format(" %s %s %s ", tableName, SQLKEYWORD_AS, alias)
                : String.format(" %s ", tableName);
    }

    /**
     * 获取表的列
     * @param entityClass 数据库表对应的实体类
     * @param col         列名
     * @param tableAlias  表的别名
     * @return 列名的sql片段
     */
    public static String getColumnName(Class<?> entityClass, String col, String tableAlias) {
        BeanInfo beanInfo = null;
        try {
            beanInfo = Introspector.getBeanInfo(entityClass);
        } catch (IntrospectionException e) {
            throw new RuntimeException("Faild on getBeanInfo", e);
        }
        if (beanInfo != null) {
            Style nameStyle = Style.normal;
            if (entityClass.isAnnotationPresent(NameStyle.class)) {
                NameStyle nameStyleAnno = entityClass.getDeclaredAnnotation(NameStyle.class);
                nameStyle = nameStyleAnno.value();
            }
            StringBuilder cols = new StringBuilder();
            // The leading space is kept even when no property matches, so the method then returns
            // just " ".
            cols.append(" ");
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();

            Column colAnnotation = null;
            for (PropertyDescriptor pd : propertyDescriptors) {
                // Exact, case-sensitive match on the property name; the loop stops at the first
                // match.
                if (!pd.getName().equals(col)) {
                    continue;
                }

                String colName = null;
                Field propField = ReflectionUtils.findField(entityClass, pd.getName());
                if (propField != null && propField.isAnnotationPresent(Column.class)) {
                    colAnnotation = propField.getDeclaredAnnotation(Column.class);
                    if (colAnnotation != null) {
                        colName = colAnnotation.name();
                    }
                }

                if (colName == null || colName.trim().length() <= 0) {
                    colName = nameStyleFormat(pd.getName(), nameStyle);
                }
                if (tableAlias != null && tableAlias.trim().length() > 0) {
                    cols.append(tableAlias).append(".");
                }
                // Example: col "policyEndDate" with alias "sa" under camelhump gives "
                // sa.policy_end_date ".
                cols.append(colName).append(" ");
                break;
            }
            return cols.toString();
        }
        return null;
    }

    /**
     * 按命名风格转换名称
     */
    public static String nameStyleFormat(String name, Style nameStyle) {
        String formatedName = "";
        switch (nameStyle) {
            // camelhump and camelhumpAndLowercase both turn "insuranceAmount" into
            // "insurance_amount".
            case camelhump:
                formatedName = CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, name);
                break;
            case uppercase:
                // Only the case changes, with no underscores added: "insuranceAmount" becomes
                // "INSURANCEAMOUNT".
                formatedName = name.toUpperCase();
                break;
            case lowercase:
                formatedName = name.toLowerCase();
                break;
            case camelhumpAndLowercase:
                formatedName = CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, name);
                break;
            case camelhumpAndUppercase:
                // "insuranceAmount" becomes "INSURANCE_AMOUNT".
                formatedName = CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, name);
                break;
            default:
                formatedName = name;
                break;
        }
        return formatedName;
    }

}

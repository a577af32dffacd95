package com.dorlarex.gz.model.util;

import static org.junit.Assert.assertEquals;

import com.dorlarex.gz.model.model.CusRecommendExtAttr;
import com.dorlarex.gz.model.model.RiskCode;

import org.junit.Test;

import tk.mybatis.mapper.code.Style;

/** The SQL fragments the policy query (CusRecommendDaoProvider) is built from. */
public class MybatisSqlUtilTest {

    /**
     * This relies on the Column annotation on CusRecommendExtAttr.arrtType. The expected strings
     * keep the leading and trailing spaces that the fragments carry.
     */
    @Test
    public void columnAnnotationNamesTheColumn() {
        // the field arrtType is mapped to ATTR_TYPE by its Column annotation
        assertEquals(" ext.ATTR_TYPE AS arrtType", MybatisSqlUtil.columnSelect(CusRecommendExtAttr.class, new String[]{"arrtType"}, "ext"));
        assertEquals(" ext.ATTR_TYPE ", MybatisSqlUtil.getColumnName(CusRecommendExtAttr.class, "arrtType", "ext"));
    }

    @Test
    public void namesWithoutAnnotationFollowTheNameStyle() {
        // RiskCode has neither Table nor NameStyle, so the class name is used as written.
        assertEquals(" RiskCode AS r ", MybatisSqlUtil.getTableName(RiskCode.class, "r"));
        assertEquals("insurance_amount", MybatisSqlUtil.nameStyleFormat("insuranceAmount", Style.camelhump));
    }
}

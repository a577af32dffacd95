/*
 * Builds the SQL that lists the schools tied to one QR payment info ID, each joined to its
 * sfzn_school_list row by school ID.
 */
package com.dorlarex.gz.model.mapper.main.provider;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.MapperTemplate;

/**
 * 按二维码支付信息ID查询关联学校及其所属机构信息的SQL提供类。
 */
public class QrPaySchoolProvider   extends MapperTemplate {
    public QrPaySchoolProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }


    /**
     * Schools with no matching sfzn_school_list row are dropped by the inner JOIN, so the result
     * can hold fewer rows than qr_pay_school has for that ID.
     */
    public String findByQrpay( @Param("qrPayInfoId")String qrpayInfoId) {
        return "SELECT qps.SCHOOL_ID,qps.SCHOOL_TYPE,qps.SCHOOL_NAME,qps.STUDENT_TOTAL,qps.QR_PAY_INFO_ID,qps.PRODUCT_CODE,qps.SALES_RATE,\n" +
                "           sl.CITY_NAME,sl.AREA_CODE,sl.DEPT_NAME,sl.COM_CODE,sl.COMPANY_NAME,sl.SCHOOL_REMARKS\n" +
                "\n" +
                "    from qr_pay_school qps\n" +
                "           JOIN sfzn_school_list sl on sl.ID = qps.SCHOOL_ID\n" +
                "    WHERE qps.QR_PAY_INFO_ID = '#{qrPayInfoId}';";
    }
}

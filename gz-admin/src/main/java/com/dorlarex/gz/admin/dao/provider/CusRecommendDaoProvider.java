/*
 * Builds MyBatis provider SQL for searching recommendation records. Each public method uses the
 * MyBatis SQL builder to join the main record table to its personnel rows, and optionally to
 * product data. Each WHERE clause is appended only for a filter argument that Lang.isEmpty reports
 * as non-empty. Most filters become #{...} placeholders that MyBatis fills from the @Param names.
 * The tsUserCode list in queryPolicy and the date bounds in the signed queries are written into
 * the SQL text as quoted literals. Table and column names come from MybatisSqlUtil by model class,
 * field name and alias.
 */
package com.dorlarex.gz.admin.dao.provider;

import com.dorlarex.gz.admin.constants.DaoConstants;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendExtAttr;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;
import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.model.model.RecommendRequest;
import com.dorlarex.gz.utils.Lang;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.jdbc.SQL;

import static com.dorlarex.gz.model.util.MybatisSqlUtil.columnSelect;
import static com.dorlarex.gz.model.util.MybatisSqlUtil.getColumnName;
import static com.dorlarex.gz.model.util.MybatisSqlUtil.getTableName;

public class CusRecommendDaoProvider {
    /**
     * Returns SQL for records that carry a policy number. Each record is joined to one applicant
     * row, one insured row and the request row with the same proposal number. Because these are
     * inner joins, a record missing any of them is not returned. Product and licence attribute are
     * left joins, so their columns may be null. DISTINCT removes repeated identical rows produced
     * when several join rows match.
     */
    public String queryPolicy(@Param("recommendId")String recommendId,
                              @Param("idNumber")String idNumber,
                              @Param("policyTimeStart")Date policyTimeStart,
                              @Param("policyTimeEnd")Date policyTimeEnd,
                              @Param("tsUserCode") String tsUserCode,
                              @Param("licenseNo")String licenseNo,
                              @Param("name") String name,
                              @Param("comCode") String comCode){
        String sql = new SQL(){{
            SELECT("DISTINCT cr.ID AS id");
            SELECT(columnSelect(CusRecommend.class, new String[]{
                    "proposalNo", "policyNo", "policyTime", "premium"}, "cr"));

            SELECT(columnSelect(CusRecommendPersonnel.class, new String[]{
                    "name", "mobile"}, "applican"));
            SELECT(columnSelect(InsuranceProductItem.class, new String[]{
                    "productName"}, "pro"));
            SELECT(columnSelect(CusRecommendExtAttr.class, new String[]{
                    "attrValue"}, "ext"));
            SELECT(columnSelect(RecommendRequest.class, new String[]{
                    "requestId"}, "req"));
            // The insur join supplies only this name column, but as an inner join it still
            // requires an insured-type row to exist.
            SELECT("insur.name insureName");
            FROM(getTableName(CusRecommend.class, "cr"));
            // JOIN 投保人
            JOIN(getTableName(CusRecommendPersonnel.class, "applican") + " ON " +
                    getColumnName(CusRecommendPersonnel.class, "recommendId", "applican") + " = cr.ID AND "
                    + getColumnName(CusRecommendPersonnel.class, "type", "applican") + " = " + "\"" + DaoConstants.PersonnelType.APPLICANTINFO + "\"");
            JOIN(getTableName(CusRecommendPersonnel.class, "insur") + " ON " +
                    getColumnName(CusRecommendPersonnel.class, "recommendId", "insur") + " = cr.ID AND "
                    + getColumnName(CusRecommendPersonnel.class, "type", "insur") + " = " + "\"" + DaoConstants.PersonnelType.INSUREDINFO + "\"");
            // Matching on both record id and proposal number excludes request rows that belong to
            // the same record but a different proposal.
            JOIN(
                   getTableName(RecommendRequest.class, "req") + " ON "+getColumnName(RecommendRequest.class, "recommendId", "req") + " = cr.id AND "
                   + getColumnName(RecommendRequest.class, "proposalNo", "req")+" = "+getColumnName(CusRecommend.class,"proposalNo","cr")
            );
            LEFT_OUTER_JOIN(getTableName(InsuranceProductItem.class, "pro") + " ON " +
                    getColumnName(InsuranceProductItem.class, "productCode", "pro") + " = cr.PRODUCT_ITEM_CODE AND "
                    + getColumnName(InsuranceProductItem.class, "isDelete", "pro") + " = 0 ");
            // Only the attribute row named licenseNo is joined. A record without one is kept with
            // a null attrValue unless the licenseNo filter below is set, which then drops it.
            LEFT_OUTER_JOIN(getTableName(CusRecommendExtAttr.class, "ext") + " ON " +
                    getColumnName(CusRecommendExtAttr.class, "recommendId", "ext") + " = cr.ID AND "
                    + getColumnName(CusRecommendExtAttr.class, "isDelete", "ext") + " = 0  AND"
                    + getColumnName(CusRecommendExtAttr.class, "attrName", "ext") + " = 'licenseNo' ");
            // A NULL policy number makes this comparison unknown rather than true, so both empty
            // and NULL policy numbers are excluded.
            WHERE(getColumnName(CusRecommend.class, "policyNo", "cr") + " <> ''");
            if (!Lang.isEmpty(idNumber)){
                WHERE(getColumnName(CusRecommendPersonnel.class, "idNumber", "applican")+ " = #{idNumber} ");
            }
            if (!Lang.isEmpty(tsUserCode)){
                // tsUserCode may hold several comma-separated codes written as literals. For
                // example, "A01, 'B02'" becomes IN ('A01','B02').
                WHERE(getColumnName(CusRecommend.class,"tsUserCode","cr") + " in (" + quoteCsvLiterals(tsUserCode) + ") " );
            }
            if (!Lang.isEmpty(policyTimeStart)){
                WHERE(getColumnName(CusRecommend.class,"policyTime","cr") + " >= #{policyTimeStart} ");
            }

            if (!Lang.isEmpty(policyTimeEnd)){
                // The start bound is inclusive and this end bound exclusive, giving a half-open
                // range that adjacent searches can share without overlap.
                WHERE(getColumnName(CusRecommend.class,"policyTime","cr") + " < #{policyTimeEnd} ");
            }

            if (!Lang.isEmpty(licenseNo)){
                WHERE(getColumnName(CusRecommendExtAttr.class,"attrValue","ext") + " = #{licenseNo} ");
            }

            if (!Lang.isEmpty(name)){
                // This is a substring match, so "Li" finds any applicant whose name contains Li.
                // Any % or _ in the argument also act as wildcards.
                WHERE(getColumnName(CusRecommendPersonnel.class,"name","applican") + " like CONCAT('%', #{name}, '%') ");
            }

            if (!Lang.isEmpty(recommendId)){
                WHERE(getColumnName(CusRecommend.class,"id","cr") + " = #{recommendId} ");
            }
            if(!Lang.isEmpty(comCode)){
                // A comCode containing % switches to LIKE, so "AB%" matches every code starting
                // with AB. Without %, the match is exact.
                if (comCode.contains("%"))WHERE(getColumnName(CusRecommend.class,"comCode","cr") + " like #{comCode} ");
                else WHERE(getColumnName(CusRecommend.class,"comCode","cr") + " = #{comCode} ");
            }

        }}.toString();
        return sql;
    }

    /**
     * Shared by querySigned and queryCusSigned to format date bounds to the second in the JVM
     * default time zone before they are embedded as string literals.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Turns a comma-separated string into a list of SQL string literals for an IN clause. Each
     * part is trimmed, and one surrounding pair of matching single or double quotes is removed.
     * The length check keeps a lone quote character from reaching substring(1, 0), which would
     * throw. A blank part such as the middle of "A,,B" yields ''.
     */
    private static String quoteCsvLiterals(String csv) {
        StringBuilder sb = new StringBuilder();
        for (String part : csv.split(",")) {
            String v = part.trim();
            if (v.length() >= 2 && ((v.startsWith("'") && v.endsWith("'"))
                    || (v.startsWith("\"") && v.endsWith("\"")))) {
                v = v.substring(1, v.length() - 1);
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Backslashes are doubled and single quotes doubled, so O'Neil becomes 'O''Neil' and
            // stays inside its literal.
            sb.append("'").append(v.replace("\\", "\\\\").replace("'", "''")).append("'");
        }
        return sb.toString();
    }

    /**
     * Emits one indexed placeholder per non-null entry and keeps the original index so MyBatis
     * binds the right element. For ["A", null, "C"] named riskCode, the result is
     * #{riskCode[0]},#{riskCode[2]}. If every entry is null, it returns '' so the IN list is never
     * empty.
     */
    private static String inPlaceholders(String paramName, List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("#{").append(paramName).append("[").append(i).append("]}");
        }
        return sb.length() > 0 ? sb.toString() : "''";
    }

    /**
     * Returns SQL for signed records, meaning those with a sign URL. The date filters apply to the
     * creation date, not the policy time. The insured join adds no columns but still requires an
     * insured-type row.
     */
    public String querySigned(@Param("tsUserCode") String tsUserCode,
                              @Param("customerName") String customerName,
                              @Param("insureDateStart") Date insureDateStart,
                              @Param("insureDateEnd") Date insureDateEnd,
                              @Param("riskCode") List<String> riskCode) {
        String sql = new SQL() {{
            SELECT("DISTINCT cr.ID AS id");
            SELECT(columnSelect(CusRecommend.class, new String[]{
                    "proposalNo", "dateCreated", "policyTime", "riskCode", "signUrl","premium"}, "cr"));

            SELECT(columnSelect(CusRecommendPersonnel.class, new String[]{
                    "name","mobile"}, "applican"));
            SELECT(columnSelect(InsuranceProductItem.class, new String[]{
                    "productName"}, "pro"));
            FROM(getTableName(CusRecommend.class, "cr"));
            // JOIN 投保人
            JOIN(getTableName(CusRecommendPersonnel.class, "applican") + " ON " +
                    getColumnName(CusRecommendPersonnel.class, "recommendId", "applican") + " = cr.ID AND "
                    + getColumnName(CusRecommendPersonnel.class, "type", "applican") + " = " + "\"" + DaoConstants.PersonnelType.APPLICANTINFO + "\"");
            JOIN(getTableName(CusRecommendPersonnel.class, "insur") + " ON " +
                    getColumnName(CusRecommendPersonnel.class, "recommendId", "insur") + " = cr.ID AND "
                    + getColumnName(CusRecommendPersonnel.class, "type", "insur") + " = " + "\"" + DaoConstants.PersonnelType.INSUREDINFO + "\"");
            LEFT_OUTER_JOIN(getTableName(InsuranceProductItem.class, "pro") + " ON " +
                    getColumnName(InsuranceProductItem.class, "productCode", "pro") + " = cr.PRODUCT_ITEM_CODE AND "
                    + getColumnName(InsuranceProductItem.class, "isDelete", "pro") + " = 0 ");
            // Together with the IS NOT NULL check below, this excludes both empty and missing sign
            // URLs.
            AND().WHERE(getColumnName(CusRecommend.class,"signUrl","cr") + " <> '' ");
            AND().WHERE(getColumnName(CusRecommend.class,"signUrl","cr") + " IS NOT NULL ");
            if (!Lang.isEmpty(tsUserCode)) {
                AND().WHERE(getColumnName(CusRecommend.class, "tsUserCode", "cr") + " = #{tsUserCode} ");
            }
            if (!Lang.isEmpty(insureDateStart)) {
                // The creation-date bounds are inclusive at the start and exclusive at the end.
                // The column is named directly here rather than through getColumnName.
                AND().WHERE(" cr.DATE_CREATED >= '" + simpleDateFormat.format(insureDateStart) + "' ");
            }
            if (!Lang.isEmpty(insureDateEnd)) {
                AND().WHERE(" cr.DATE_CREATED < '" + simpleDateFormat.format(insureDateEnd) + "' ");
            }
            if (!Lang.isEmpty(customerName)) {
                AND().WHERE(getColumnName(CusRecommendPersonnel.class,"name","applican") + " like CONCAT('%', #{customerName}, '%') ");
            }
            if (!Lang.isEmpty(riskCode)) {
                // Each list element is bound through its own indexed placeholder rather than
                // inlined.
                AND().WHERE(getColumnName(CusRecommend.class, "riskCode", "cr") + " IN ("
                        + inPlaceholders("riskCode", riskCode) + ") ");
            }
        }}.toString();
        return sql;
    }

    /**
     * Applies the same filters as querySigned but returns only id, name and mobile. Here the
     * applican alias is joined to insured-type rows, so name, mobile and the customerName filter
     * all refer to those rows. The product left join contributes no columns.
     */
    public String queryCusSigned(@Param("tsUserCode") String tsUserCode,
                              @Param("customerName") String customerName,
                              @Param("insureDateStart") Date insureDateStart,
                              @Param("insureDateEnd") Date insureDateEnd,
                              @Param("riskCode") List<String> riskCode) {
        String sql = new SQL() {{
            SELECT("DISTINCT cr.ID AS id");
            SELECT(columnSelect(CusRecommendPersonnel.class, new String[]{
                    "name","mobile"}, "applican"));
            FROM(getTableName(CusRecommend.class, "cr"));
            JOIN(getTableName(CusRecommendPersonnel.class, "applican") + " ON " +
                    getColumnName(CusRecommendPersonnel.class, "recommendId", "applican") + " = cr.ID AND "
                    + getColumnName(CusRecommendPersonnel.class, "type", "applican") + " = " + "\"" + DaoConstants.PersonnelType.INSUREDINFO + "\"");
            LEFT_OUTER_JOIN(getTableName(InsuranceProductItem.class, "pro") + " ON " +
                    getColumnName(InsuranceProductItem.class, "productCode", "pro") + " = cr.PRODUCT_ITEM_CODE AND "
                    + getColumnName(InsuranceProductItem.class, "isDelete", "pro") + " = 0 ");
            AND().WHERE(getColumnName(CusRecommend.class,"signUrl","cr") + " <> '' ");
            AND().WHERE(getColumnName(CusRecommend.class,"signUrl","cr") + " IS NOT NULL ");
            if (!Lang.isEmpty(tsUserCode)) {
                AND().WHERE(getColumnName(CusRecommend.class, "tsUserCode", "cr") + " = #{tsUserCode} ");
            }
            if (!Lang.isEmpty(insureDateStart)) {
                AND().WHERE(" cr.DATE_CREATED >= '" + simpleDateFormat.format(insureDateStart) + "' ");
            }
            if (!Lang.isEmpty(insureDateEnd)) {
                AND().WHERE(" cr.DATE_CREATED < '" + simpleDateFormat.format(insureDateEnd) + "' ");
            }
            if (!Lang.isEmpty(customerName)) {
                AND().WHERE(getColumnName(CusRecommendPersonnel.class,"name","applican") + " like CONCAT('%', #{customerName}, '%') ");
            }
            if (!Lang.isEmpty(riskCode)) {
                AND().WHERE(getColumnName(CusRecommend.class, "riskCode", "cr") + " IN ("
                        + inPlaceholders("riskCode", riskCode) + ") ");
            }
        }}.toString();
        return sql;
    }
}

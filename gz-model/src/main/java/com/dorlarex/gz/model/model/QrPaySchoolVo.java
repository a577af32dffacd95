/*
 * Flat view of one school in the QR payment flow: its identifiers, student count, linked QR pay
 * record, product code, rate, the city, district, department and company it belongs to, plus a
 * nested list of grade entries. NameStyle camelhumpAndUppercase maps the camel-case properties to
 * upper-case underscored columns. The ApiModelProperty labels only feed the Swagger model
 * description and have no effect on the mapping. equals, hashCode and toString cover all fifteen
 * fields, gradeList included, so two schools are equal only when their grade lists are equal
 * element by element.
 */
package com.dorlarex.gz.model.model;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

/**
 * Column names come from the style, for example qrPayInfoId maps to QR_PAY_INFO_ID and
 * schoolRemarks to SCHOOL_REMARKS.
 */
@NameStyle(Style.camelhumpAndUppercase)
public class QrPaySchoolVo {
    private String schoolId;
    private String schoolType;//:学校来源编号,
    private String schoolName;//:学校名称,
    /**
     * Boxed Integer, so a missing count stays null rather than 0, and equals treats null and 0 as
     * different.
     */
    private Integer studentTotal;//:学生总数,
    private String qrPayInfoId;//:二维码id,
    private String productCode;//:产品编号,
    /**
     * BigDecimal equality includes scale, so a rate of 0.5 and one of 0.50 make two otherwise
     * identical schools unequal and usually give different hash codes.
     */
    private BigDecimal salesRate;
    /**
     * The Swagger labels on this and the following fields repeat the inline notes; they do not
     * alter column mapping or validation.
     */
    @ApiModelProperty(value = "市级机构")
    private String cityName;//:市级机构,
    @ApiModelProperty(value = "区县机构")
    private String areaName;//:区县机构,
    @ApiModelProperty(value = "区域代码")
    private String areaCode;//:区域代码,
    @ApiModelProperty(value = "部门")
    private String deptName;//: 部门,
    @ApiModelProperty(value = "归属的机构代码")
    private String comCode;//:归属的机构代码,
    @ApiModelProperty(value = "公司名称")
    private String companyName;//:公司名称,
    @ApiModelProperty(value = "备注")
    private String schoolRemarks;//: 备注
    /**
     * Nested grades: each element's own equals and hashCode decide this object's equality, and a
     * null list differs from an empty one.
     */
    private List<QrPaySchoolGradeVo> gradeList;

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSchoolType() {
        return this.schoolType;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public Integer getStudentTotal() {
        return this.studentTotal;
    }

    public String getQrPayInfoId() {
        return this.qrPayInfoId;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public BigDecimal getSalesRate() {
        return this.salesRate;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public String getComCode() {
        return this.comCode;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getSchoolRemarks() {
        return this.schoolRemarks;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing grades through it changes
     * this object's equals and hashCode results.
     */
    public List<QrPaySchoolGradeVo> getGradeList() {
        return this.gradeList;
    }

    public void setSchoolId(final String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolType(final String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSchoolName(final String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStudentTotal(final Integer studentTotal) {
        this.studentTotal = studentTotal;
    }

    public void setQrPayInfoId(final String qrPayInfoId) {
        this.qrPayInfoId = qrPayInfoId;
    }

    public void setProductCode(final String productCode) {
        this.productCode = productCode;
    }

    public void setSalesRate(final BigDecimal salesRate) {
        this.salesRate = salesRate;
    }

    public void setCityName(final String cityName) {
        this.cityName = cityName;
    }

    public void setAreaName(final String areaName) {
        this.areaName = areaName;
    }

    public void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }

    public void setDeptName(final String deptName) {
        this.deptName = deptName;
    }

    public void setComCode(final String comCode) {
        this.comCode = comCode;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setSchoolRemarks(final String schoolRemarks) {
        this.schoolRemarks = schoolRemarks;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setGradeList(final List<QrPaySchoolGradeVo> gradeList) {
        this.gradeList = gradeList;
    }

    /**
     * Walks all fifteen fields in declaration order, returning false at the first one that
     * differs; two nulls match.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QrPaySchoolVo)) return false;
        final QrPaySchoolVo other = (QrPaySchoolVo) o;
        // Asking the other object's canEqual keeps the comparison symmetric if a subclass narrows
        // what it will equal.
        if (!other.canEqual(this)) return false;
        final Object this$schoolId = this.getSchoolId();
        final Object other$schoolId = other.getSchoolId();
        if (this$schoolId == null ? other$schoolId != null : !this$schoolId.equals(other$schoolId)) return false;
        final Object this$schoolType = this.getSchoolType();
        final Object other$schoolType = other.getSchoolType();
        if (this$schoolType == null ? other$schoolType != null : !this$schoolType.equals(other$schoolType))
            return false;
        final Object this$schoolName = this.getSchoolName();
        final Object other$schoolName = other.getSchoolName();
        if (this$schoolName == null ? other$schoolName != null : !this$schoolName.equals(other$schoolName))
            return false;
        final Object this$studentTotal = this.getStudentTotal();
        final Object other$studentTotal = other.getStudentTotal();
        if (this$studentTotal == null ? other$studentTotal != null : !this$studentTotal.equals(other$studentTotal))
            return false;
        final Object this$qrPayInfoId = this.getQrPayInfoId();
        final Object other$qrPayInfoId = other.getQrPayInfoId();
        if (this$qrPayInfoId == null ? other$qrPayInfoId != null : !this$qrPayInfoId.equals(other$qrPayInfoId))
            return false;
        final Object this$productCode = this.getProductCode();
        final Object other$productCode = other.getProductCode();
        if (this$productCode == null ? other$productCode != null : !this$productCode.equals(other$productCode))
            return false;
        // Uses BigDecimal.equals, so a difference in scale alone, such as 2.0 against 2.00, makes
        // the objects unequal.
        final Object this$salesRate = this.getSalesRate();
        final Object other$salesRate = other.getSalesRate();
        if (this$salesRate == null ? other$salesRate != null : !this$salesRate.equals(other$salesRate)) return false;
        final Object this$cityName = this.getCityName();
        final Object other$cityName = other.getCityName();
        if (this$cityName == null ? other$cityName != null : !this$cityName.equals(other$cityName)) return false;
        final Object this$areaName = this.getAreaName();
        final Object other$areaName = other.getAreaName();
        if (this$areaName == null ? other$areaName != null : !this$areaName.equals(other$areaName)) return false;
        final Object this$areaCode = this.getAreaCode();
        final Object other$areaCode = other.getAreaCode();
        if (this$areaCode == null ? other$areaCode != null : !this$areaCode.equals(other$areaCode)) return false;
        final Object this$deptName = this.getDeptName();
        final Object other$deptName = other.getDeptName();
        if (this$deptName == null ? other$deptName != null : !this$deptName.equals(other$deptName)) return false;
        final Object this$comCode = this.getComCode();
        final Object other$comCode = other.getComCode();
        if (this$comCode == null ? other$comCode != null : !this$comCode.equals(other$comCode)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$schoolRemarks = this.getSchoolRemarks();
        final Object other$schoolRemarks = other.getSchoolRemarks();
        if (this$schoolRemarks == null ? other$schoolRemarks != null : !this$schoolRemarks.equals(other$schoolRemarks))
            return false;
        // List.equals compares size and then each pair in order, so the same grades in a different
        // order are not equal.
        final Object this$gradeList = this.getGradeList();
        final Object other$gradeList = other.getGradeList();
        if (this$gradeList == null ? other$gradeList != null : !this$gradeList.equals(other$gradeList)) return false;
        return true;
    }

    /**
     * Overriding this in a subclass lets it refuse equality with plain QrPaySchoolVo instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof QrPaySchoolVo;
    }

    /**
     * Folds each field in as result * 59 + hash, with 43 standing in for null. With fifteen fields
     * the int overflows and wraps silently, which is harmless here because only consistency with
     * equals matters.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $schoolId = this.getSchoolId();
        result = result * PRIME + ($schoolId == null ? 43 : $schoolId.hashCode());
        final Object $schoolType = this.getSchoolType();
        result = result * PRIME + ($schoolType == null ? 43 : $schoolType.hashCode());
        final Object $schoolName = this.getSchoolName();
        result = result * PRIME + ($schoolName == null ? 43 : $schoolName.hashCode());
        final Object $studentTotal = this.getStudentTotal();
        result = result * PRIME + ($studentTotal == null ? 43 : $studentTotal.hashCode());
        final Object $qrPayInfoId = this.getQrPayInfoId();
        result = result * PRIME + ($qrPayInfoId == null ? 43 : $qrPayInfoId.hashCode());
        final Object $productCode = this.getProductCode();
        result = result * PRIME + ($productCode == null ? 43 : $productCode.hashCode());
        final Object $salesRate = this.getSalesRate();
        result = result * PRIME + ($salesRate == null ? 43 : $salesRate.hashCode());
        final Object $cityName = this.getCityName();
        result = result * PRIME + ($cityName == null ? 43 : $cityName.hashCode());
        final Object $areaName = this.getAreaName();
        result = result * PRIME + ($areaName == null ? 43 : $areaName.hashCode());
        final Object $areaCode = this.getAreaCode();
        result = result * PRIME + ($areaCode == null ? 43 : $areaCode.hashCode());
        final Object $deptName = this.getDeptName();
        result = result * PRIME + ($deptName == null ? 43 : $deptName.hashCode());
        final Object $comCode = this.getComCode();
        result = result * PRIME + ($comCode == null ? 43 : $comCode.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $schoolRemarks = this.getSchoolRemarks();
        result = result * PRIME + ($schoolRemarks == null ? 43 : $schoolRemarks.hashCode());
        // The list hash is built from every grade's hash, so an object stored in a HashSet or used
        // as a HashMap key is lost if its list is changed afterwards.
        final Object $gradeList = this.getGradeList();
        result = result * PRIME + ($gradeList == null ? 43 : $gradeList.hashCode());
        return result;
    }

    /**
     * gradeList prints through List.toString, which calls each grade's toString, so the output
     * grows with the number of grades.
     */
    @Override
    public String toString() {
        return "QrPaySchoolVo(schoolId=" + this.getSchoolId() + ", schoolType=" + this.getSchoolType() + ", schoolName=" + this.getSchoolName() + ", studentTotal=" + this.getStudentTotal() + ", qrPayInfoId=" + this.getQrPayInfoId() + ", productCode=" + this.getProductCode() + ", salesRate=" + this.getSalesRate() + ", cityName=" + this.getCityName() + ", areaName=" + this.getAreaName() + ", areaCode=" + this.getAreaCode() + ", deptName=" + this.getDeptName() + ", comCode=" + this.getComCode() + ", companyName=" + this.getCompanyName() + ", schoolRemarks=" + this.getSchoolRemarks() + ", gradeList=" + this.getGradeList() + ")";
    }
}

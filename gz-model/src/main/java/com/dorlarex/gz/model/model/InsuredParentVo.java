/*
 * Value holder for five strings: a QR pay type plus the school, grade, class and parent names.
 * NameStyle camelhumpAndUppercase maps each property to an upper-case underscored column, for
 * example qrPayType to QR_PAY_TYPE. equals, hashCode and toString all cover these same five
 * fields, so two holders with matching strings count as one key in hash-based collections.
 */
package com.dorlarex.gz.model.model;

import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.Style;

//二维码支付-承保-获取控制台首页数据:当前用户已投保学年信息
@NameStyle(Style.camelhumpAndUppercase)
public class InsuredParentVo {

    /**
     * The fields have no access modifier, so code in the same package can read and write them
     * without going through the setters.
     */
    String qrPayType;

    String schoolName;

    String gradeName;

    String className;

    String parentName;

    public String getQrPayType() {
        return this.qrPayType;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public String getClassName() {
        return this.className;
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setQrPayType(final String qrPayType) {
        this.qrPayType = qrPayType;
    }

    public void setSchoolName(final String schoolName) {
        this.schoolName = schoolName;
    }

    public void setGradeName(final String gradeName) {
        this.gradeName = gradeName;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public void setParentName(final String parentName) {
        this.parentName = parentName;
    }

    /**
     * Compares the five fields in declaration order and stops at the first mismatch. Two nulls
     * count as equal, but null and a value do not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof InsuredParentVo)) return false;
        final InsuredParentVo other = (InsuredParentVo) o;
        // The reverse canEqual check keeps equals symmetric when a subclass overrides canEqual to
        // refuse instances of this base class.
        if (!other.canEqual(this)) return false;
        final Object this$qrPayType = this.getQrPayType();
        final Object other$qrPayType = other.getQrPayType();
        if (this$qrPayType == null ? other$qrPayType != null : !this$qrPayType.equals(other$qrPayType)) return false;
        final Object this$schoolName = this.getSchoolName();
        final Object other$schoolName = other.getSchoolName();
        if (this$schoolName == null ? other$schoolName != null : !this$schoolName.equals(other$schoolName))
            return false;
        final Object this$gradeName = this.getGradeName();
        final Object other$gradeName = other.getGradeName();
        if (this$gradeName == null ? other$gradeName != null : !this$gradeName.equals(other$gradeName)) return false;
        final Object this$className = this.getClassName();
        final Object other$className = other.getClassName();
        if (this$className == null ? other$className != null : !this$className.equals(other$className)) return false;
        final Object this$parentName = this.getParentName();
        final Object other$parentName = other.getParentName();
        if (this$parentName == null ? other$parentName != null : !this$parentName.equals(other$parentName))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to return false for plain InsuredParentVo
     * objects, so they never compare equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof InsuredParentVo;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 if it is
     * null. With all five fields null this gives 102, 6061, 357642, 21100921 and finally
     * 1244954382.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $qrPayType = this.getQrPayType();
        result = result * PRIME + ($qrPayType == null ? 43 : $qrPayType.hashCode());
        final Object $schoolName = this.getSchoolName();
        result = result * PRIME + ($schoolName == null ? 43 : $schoolName.hashCode());
        final Object $gradeName = this.getGradeName();
        result = result * PRIME + ($gradeName == null ? 43 : $gradeName.hashCode());
        final Object $className = this.getClassName();
        result = result * PRIME + ($className == null ? 43 : $className.hashCode());
        final Object $parentName = this.getParentName();
        result = result * PRIME + ($parentName == null ? 43 : $parentName.hashCode());
        return result;
    }

    /**
     * Null fields appear as the text "null"; nothing is escaped or shortened.
     */
    @Override
    public String toString() {
        return "InsuredParentVo(qrPayType=" + this.getQrPayType() + ", schoolName=" + this.getSchoolName() + ", gradeName=" + this.getGradeName() + ", className=" + this.getClassName() + ", parentName=" + this.getParentName() + ")";
    }
}

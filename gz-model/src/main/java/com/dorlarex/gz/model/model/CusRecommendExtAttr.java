/*
 * Describes one name and value attribute row attached to a recommendation record, mapped for
 * tk.mybatis Mapper to the table sfzn_cus_recommend_extattr. Fields without @Column get their
 * column names from the camel-hump-and-uppercase style, so recommendId maps to RECOMMEND_ID, while
 * the attribute fields are mapped explicitly. Before an insert the mapper runs the key query and
 * writes its result into id. Equality, hashing and toString read only the five fields declared
 * here, not any state from BaseDomain.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import tk.mybatis.mapper.annotation.KeySql;
import tk.mybatis.mapper.annotation.NameStyle;
import tk.mybatis.mapper.code.ORDER;
import tk.mybatis.mapper.code.Style;

@NameStyle(Style.camelhumpAndUppercase)
@Table(name = "sfzn_cus_recommend_extattr")
public class CusRecommendExtAttr extends BaseDomain implements Serializable {


    /**
     * ORDER.BEFORE runs the UUID query ahead of the INSERT, so the generated key is already set on
     * this object when the row is written.
     */
    @Id
    @KeySql(sql = "SELECT UUID() FROM DUAL;",order = ORDER.BEFORE)
    private String id;

    /**
     * This field links the attribute to its recommendation record through the RECOMMEND_ID column,
     * which the name style derives.
     */
    private String recommendId;

    @Column(name = "ATTR_NAME")
    private String attrName;

    @Column(name = "ATTR_VALUE")
    private String attrValue;

    /**
     * The field is spelt arrtType but is bound to ATTR_TYPE; a new instance starts with "1" until
     * setArrtType replaces it, and passing null clears it.
     */
    @Column(name = "ATTR_TYPE")
    private String arrtType="1";


    public String getId() {
        return this.id;
    }

    public String getRecommendId() {
        return this.recommendId;
    }

    public String getAttrName() {
        return this.attrName;
    }

    public String getAttrValue() {
        return this.attrValue;
    }

    public String getArrtType() {
        return this.arrtType;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setRecommendId(final String recommendId) {
        this.recommendId = recommendId;
    }

    public void setAttrName(final String attrName) {
        this.attrName = attrName;
    }

    public void setAttrValue(final String attrValue) {
        this.attrValue = attrValue;
    }

    public void setArrtType(final String arrtType) {
        this.arrtType = arrtType;
    }

    /**
     * Compares the five fields in declaration order and treats two nulls as equal, so two unsaved
     * objects with identical values count as equal even though their ids are both null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CusRecommendExtAttr)) return false;
        final CusRecommendExtAttr other = (CusRecommendExtAttr)o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to reject plain instances.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$recommendId = this.getRecommendId();
        final Object other$recommendId = other.getRecommendId();
        if (this$recommendId == null ? other$recommendId != null : !this$recommendId.equals(other$recommendId)) return false;
        final Object this$attrName = this.getAttrName();
        final Object other$attrName = other.getAttrName();
        if (this$attrName == null ? other$attrName != null : !this$attrName.equals(other$attrName)) return false;
        final Object this$attrValue = this.getAttrValue();
        final Object other$attrValue = other.getAttrValue();
        if (this$attrValue == null ? other$attrValue != null : !this$attrValue.equals(other$attrValue)) return false;
        final Object this$arrtType = this.getArrtType();
        final Object other$arrtType = other.getArrtType();
        if (this$arrtType == null ? other$arrtType != null : !this$arrtType.equals(other$arrtType)) return false;
        return true;
    }

    /**
     * Subclasses that add state can override this method so that their instances never compare
     * equal to plain CusRecommendExtAttr objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CusRecommendExtAttr;
    }

    /**
     * This method combines the same fields as equals, with 43 for each null, so equal objects hash
     * equally; for a fresh object whose only value is the default "1" (hash 49), the steps run
     * 102, 6061, 357642, 21100921, then 21100921*59+49 = 1244954388. The result changes whenever a
     * field is set, so an instance should not be mutated while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $recommendId = this.getRecommendId();
        result = result * PRIME + ($recommendId == null ? 43 : $recommendId.hashCode());
        final Object $attrName = this.getAttrName();
        result = result * PRIME + ($attrName == null ? 43 : $attrName.hashCode());
        final Object $attrValue = this.getAttrValue();
        result = result * PRIME + ($attrValue == null ? 43 : $attrValue.hashCode());
        final Object $arrtType = this.getArrtType();
        result = result * PRIME + ($arrtType == null ? 43 : $arrtType.hashCode());
        return result;
    }

    /**
     * Prints all five fields as they are, including the full attrValue.
     */
    @Override
    public String toString() {
        return "CusRecommendExtAttr(id=" + this.getId() + ", recommendId=" + this.getRecommendId() + ", attrName=" + this.getAttrName() + ", attrValue=" + this.getAttrValue() + ", arrtType=" + this.getArrtType() + ")";
    }
}

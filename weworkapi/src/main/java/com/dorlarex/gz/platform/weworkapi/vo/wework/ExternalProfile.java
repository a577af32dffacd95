/*
 * Wraps the list of external attributes of a user profile so that fastjson can read and write it
 * under the key external_attr. Equality, hashing and toString all defer to that list.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ExternalProfile implements Serializable{
	/**
	 * Maps the JSON key external_attr onto this camel-case field for both parsing and serialising.
	 */
	@JSONField(name="external_attr")
	private List<ExternalAttr> externalAttr;

	public List<ExternalAttr> getExternalAttr() {
		return externalAttr;
	}

	public void setExternalAttr(List<ExternalAttr> externalAttr) {
		this.externalAttr = externalAttr;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ExternalProfile)) return false;
		final ExternalProfile other = (ExternalProfile) o;
		if (!other.canEqual(this)) return false;
		final Object this$externalAttr = this.getExternalAttr();
		final Object other$externalAttr = other.getExternalAttr();
		// Relies on List.equals, so the same attributes in a different order make the two profiles
		// unequal.
		if (this$externalAttr == null ? other$externalAttr != null : !this$externalAttr.equals(other$externalAttr))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof ExternalProfile;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $externalAttr = this.getExternalAttr();
		// A null list gives 1*59+43 = 102.
		result = result * PRIME + ($externalAttr == null ? 43 : $externalAttr.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ExternalProfile(externalAttr=" + this.getExternalAttr() + ")";
	}
}

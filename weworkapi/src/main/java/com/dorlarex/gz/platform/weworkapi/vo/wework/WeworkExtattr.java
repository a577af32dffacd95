/*
 * Holds a list of attributes and compares, hashes and prints by that list alone, treating two null
 * lists as equal.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import java.io.Serializable;
import java.util.List;

public class WeworkExtattr implements Serializable{

	 /**
	  * Has no access modifier, so classes in the same package can read and write it without going
	  * through the accessors.
	  */
	 List<Attr> attrs;

	public List<Attr> getAttrs() {
		return attrs;
	}

	public void setAttrs(List<Attr> attrs) {
		this.attrs = attrs;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof WeworkExtattr)) return false;
		final WeworkExtattr other = (WeworkExtattr) o;
		if (!other.canEqual(this)) return false;
		final Object this$attrs = this.getAttrs();
		final Object other$attrs = other.getAttrs();
		if (this$attrs == null ? other$attrs != null : !this$attrs.equals(other$attrs)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof WeworkExtattr;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $attrs = this.getAttrs();
		// With attrs null the hash is 1*59+43 = 102; otherwise it is 59 plus the list's own hash.
		result = result * PRIME + ($attrs == null ? 43 : $attrs.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "WeworkExtattr(attrs=" + this.getAttrs() + ")";
	}
}

/*
 * Carries a user record paired with a company name string as one serializable value; it defines no
 * equals or hashCode, so two instances compare by identity.
 */
package com.dorlarex.gz.platform.weworkapi.vo.response;

import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUser;

import java.io.Serializable;

public class WeworkUserVo implements Serializable{
	private static final long serialVersionUID = 1L;
	private WeworkUser weworkUser;
	private String comName;

	public WeworkUserVo(WeworkUser weworkUser, String comName) {
		this.weworkUser = weworkUser;
		this.comName = comName;
	}
	/**
	 * The no-argument form leaves both fields null.
	 */
	public WeworkUserVo() {
		super();
	}
	public WeworkUser getWeworkUser() {
		return weworkUser;
	}
	public void setWeworkUser(WeworkUser weworkUser) {
		this.weworkUser = weworkUser;
	}
	public String getComName() {
		return comName;
	}
	public void setComName(String comName) {
		this.comName = comName;
	}

	
}

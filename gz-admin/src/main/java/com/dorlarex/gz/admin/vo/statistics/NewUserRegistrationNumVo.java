/*
 * Serializable holder for one row of user-registration figures, with a getter and a setter for
 * each field. The date is kept as a String and the counts as boxed Long, so a field that is never
 * set reads back as null, not zero.
 */
package com.dorlarex.gz.admin.vo.statistics;

import java.io.Serializable;

public class NewUserRegistrationNumVo implements Serializable { //  用户注册数量

	/**
	 * 一天用户的平均注册数量
	 */
	private Long averageOfDay;
	/**
	 * 日期
	 */
	private String dateCreated;
	/**
	 * 注册用户数量
	 */
	private Long  currentRegistNum;
	/**
	 * 用户来源的网站
	 */
	private String  source;


	/**
	 * Nothing here computes the average; it holds whatever the setter was last given.
	 */
	public Long getAverageOfDay() {
		return averageOfDay;
	}

	public void setAverageOfDay(Long averageOfDay) {
		this.averageOfDay = averageOfDay;
	}

	public String getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	public Long getCurrentRegistNum() {
		return currentRegistNum;
	}

	public void setCurrentRegistNum(Long currentRegistNum) {
		this.currentRegistNum = currentRegistNum;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}

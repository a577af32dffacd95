/*
 * Serializable holder for one website source, with its access count, its registered-user total and
 * the share of registered users. The proportion is a String, so any percentage or decimal
 * formatting is done before setRegisteredProportion is called. No method here derives it from the
 * two counts.
 */
package com.dorlarex.gz.admin.vo.statistics;

import java.io.Serializable;

/**
 * 网站渠道注册用户占比
 **/
public class WebsiteRegisteredProportionVo implements Serializable {

	/**
	 * 网站来源
	 */
	private String  source;
	/**
	 * 网站访问来源数量
	 */
	private Long  sourceSum;
	/**
	 * 已注册用户总数
	 */
	private Long  registeredSum;

	/**
	 * 已注册用户占比
	 */
	private String   registeredProportion;

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Long getSourceSum() {
		return sourceSum;
	}

	public void setSourceSum(Long sourceSum) {
		this.sourceSum = sourceSum;
	}

	public Long getRegisteredSum() {
		return registeredSum;
	}

	public void setRegisteredSum(Long registeredSum) {
		this.registeredSum = registeredSum;
	}

	public String getRegisteredProportion() {
		return registeredProportion;
	}

	public void setRegisteredProportion(String registeredProportion) {
		this.registeredProportion = registeredProportion;
	}

	/**
	 * Null fields print as the word null. Only source is wrapped in quotes: source "a" with a
	 * proportion of 0.5 prints as source='a', registeredProportion=0.5.
	 */
	@Override
	public String toString() {
		return "WebsiteRegisteredProportionVo{" +
				"source='" + source + '\'' +
				", sourceSum=" + sourceSum +
				", registeredSum=" + registeredSum +
				", registeredProportion=" + registeredProportion +
				'}';
	}
}

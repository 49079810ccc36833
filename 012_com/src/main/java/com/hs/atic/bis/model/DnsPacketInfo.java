/*
 * Carries DNS statistics: a total DNS count and its share of all protocol packets, plus one name
 * with its count and percentage for each of four domain levels. It only holds values through
 * getters and setters and computes nothing.
 */
package com.hs.atic.bis.model;

/**
 * Counts are Integer and start as null, while percentages are primitive float and start at 0.0, so
 * a fresh instance reports a 0 share but no count until setters run.
 */
public class DnsPacketInfo {

	// dns总条数
	private Integer dnsNum;
	// 占所有协议包的比例
	private float dnsPerecnt;
	
	// 一级域名
	private String firstLevelDomainName;
	// 数量
	private Integer firstLevelDomainNameNum;
	// 百分比
	private float firstLevelDomainNamePercent;
	
	// 二级域名
	private String secondLevelDomainName;
	// 数量 
	private Integer secondLevelDomainNameNum;
	// 百分比
	private float secondLevelDomainNamePercent;
	
	//三级域名
	private String threeLevelDomainName;
	// 数量 
	private Integer threeLevelDomainNameNum;
	// 百分比
	private float threeLevelDomainNamePercent;
	
	// 四级域名
	private String fourLevelDomainName;
	// 数量 
	private Integer fourLevelDomainNameNum;
	// 百分比
	private float fourLevelDomainNamePercent;
	
	/**
	 * dnsNum may be null when unset, and unboxing it into an int then throws NullPointerException.
	 */
	public Integer getDnsNum() {
		return dnsNum;
	}

	public void setDnsNum(Integer dnsNum) {
		this.dnsNum = dnsNum;
	}

	/**
	 * The property name follows the getter spelling dnsPerecnt, so bean-based binding and callers
	 * must use that exact name.
	 */
	public float getDnsPerecnt() {
		return dnsPerecnt;
	}

	public void setDnsPerecnt(float dnsPerecnt) {
		this.dnsPerecnt = dnsPerecnt;
	}

	/**
	 * Each domain level keeps a name, a count and a percentage as three independent fields;
	 * nothing ties the percentage to the count or to dnsNum.
	 */
	public String getFirstLevelDomainName() {
		return firstLevelDomainName;
	}

	public void setFirstLevelDomainName(String firstLevelDomainName) {
		this.firstLevelDomainName = firstLevelDomainName;
	}

	public Integer getFirstLevelDomainNameNum() {
		return firstLevelDomainNameNum;
	}

	public void setFirstLevelDomainNameNum(Integer firstLevelDomainNameNum) {
		this.firstLevelDomainNameNum = firstLevelDomainNameNum;
	}

	/**
	 * A primitive float cannot hold null, so an unset percentage cannot be told apart from a real
	 * 0.
	 */
	public float getFirstLevelDomainNamePercent() {
		return firstLevelDomainNamePercent;
	}

	public void setFirstLevelDomainNamePercent(float firstLevelDomainNamePercent) {
		this.firstLevelDomainNamePercent = firstLevelDomainNamePercent;
	}

	public String getSecondLevelDomainName() {
		return secondLevelDomainName;
	}

	public void setSecondLevelDomainName(String secondLevelDomainName) {
		this.secondLevelDomainName = secondLevelDomainName;
	}

	public Integer getSecondLevelDomainNameNum() {
		return secondLevelDomainNameNum;
	}

	public void setSecondLevelDomainNameNum(Integer secondLevelDomainNameNum) {
		this.secondLevelDomainNameNum = secondLevelDomainNameNum;
	}

	public float getSecondLevelDomainNamePercent() {
		return secondLevelDomainNamePercent;
	}

	public void setSecondLevelDomainNamePercent(float secondLevelDomainNamePercent) {
		this.secondLevelDomainNamePercent = secondLevelDomainNamePercent;
	}

	public String getThreeLevelDomainName() {
		return threeLevelDomainName;
	}

	public void setThreeLevelDomainName(String threeLevelDomainName) {
		this.threeLevelDomainName = threeLevelDomainName;
	}

	public Integer getThreeLevelDomainNameNum() {
		return threeLevelDomainNameNum;
	}

	public void setThreeLevelDomainNameNum(Integer threeLevelDomainNameNum) {
		this.threeLevelDomainNameNum = threeLevelDomainNameNum;
	}

	public float getThreeLevelDomainNamePercent() {
		return threeLevelDomainNamePercent;
	}

	public void setThreeLevelDomainNamePercent(float threeLevelDomainNamePercent) {
		this.threeLevelDomainNamePercent = threeLevelDomainNamePercent;
	}

	/**
	 * The fourth level is the deepest one kept; deeper domain levels have no fields here.
	 */
	public String getFourLevelDomainName() {
		return fourLevelDomainName;
	}

	public void setFourLevelDomainName(String fourLevelDomainName) {
		this.fourLevelDomainName = fourLevelDomainName;
	}

	public Integer getFourLevelDomainNameNum() {
		return fourLevelDomainNameNum;
	}

	public void setFourLevelDomainNameNum(Integer fourLevelDomainNameNum) {
		this.fourLevelDomainNameNum = fourLevelDomainNameNum;
	}

	public float getFourLevelDomainNamePercent() {
		return fourLevelDomainNamePercent;
	}

	public void setFourLevelDomainNamePercent(float fourLevelDomainNamePercent) {
		this.fourLevelDomainNamePercent = fourLevelDomainNamePercent;
	}
	
}

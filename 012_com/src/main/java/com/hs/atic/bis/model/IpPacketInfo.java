/*
 * Carries IP statistics: the total IP count with its share of all protocol packets, a source
 * address with its count and percentage, and an IP length value with its count and percentage.
 */
package com.hs.atic.bis.model;

/**
 * Counts are Integer and can be null; percentages are primitive float starting at 0.0.
 */
public class IpPacketInfo {

	// ip总条数
	private Integer ipNum;
	// 占所有协议包的比例
	private float ipPerecnt;

	// 源ip
	private String srcIpAddress;
	// 源ip数量
	private Integer srcIpNum;
	// 源ip占比(百分比)
	private float srcIpPercent;
	
	// ip长度
	private String ipLength;
	// ip长度数量
	private Integer ipLengthNum;
	// ip长度占比(百分比)
	private float ipLengthPercent;

	public Integer getIpNum() {
		return ipNum;
	}

	public void setIpNum(Integer ipNum) {
		this.ipNum = ipNum;
	}

	public float getIpPerecnt() {
		return ipPerecnt;
	}

	public void setIpPerecnt(float ipPerecnt) {
		this.ipPerecnt = ipPerecnt;
	}

	public String getSrcIpAddress() {
		return srcIpAddress;
	}

	public void setSrcIpAddress(String srcIpAddress) {
		this.srcIpAddress = srcIpAddress;
	}

	public Integer getSrcIpNum() {
		return srcIpNum;
	}

	public void setSrcIpNum(Integer srcIpNum) {
		this.srcIpNum = srcIpNum;
	}

	public float getSrcIpPercent() {
		return srcIpPercent;
	}

	public void setSrcIpPercent(float srcIpPercent) {
		this.srcIpPercent = srcIpPercent;
	}

	/**
	 * ipLength is kept as a String, so nothing here compares or sums it numerically.
	 */
	public String getIpLength() {
		return ipLength;
	}

	public void setIpLength(String ipLength) {
		this.ipLength = ipLength;
	}

	public Integer getIpLengthNum() {
		return ipLengthNum;
	}

	public void setIpLengthNum(Integer ipLengthNum) {
		this.ipLengthNum = ipLengthNum;
	}

	public float getIpLengthPercent() {
		return ipLengthPercent;
	}

	public void setIpLengthPercent(float ipLengthPercent) {
		this.ipLengthPercent = ipLengthPercent;
	}

}

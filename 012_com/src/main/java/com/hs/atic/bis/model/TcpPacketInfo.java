/*
 * Plain holder for TCP statistics: a total with its share, plus one port and one flag, each with a
 * count and share. The getters and setters only read and write the fields, with no checks or
 * derived values.
 */
package com.hs.atic.bis.model;

public class TcpPacketInfo {
	
	/**
	 * Integer fields can be null when unset, while the float shares default to 0 on a new object.
	 */
	private Integer tcpNum;
	private float tcpPerecnt;
	private Integer tcpPort;
	private Integer tcpPortNum;
	private float tcpPortPercent;
	/**
	 * The flag is kept as text exactly as set; nothing here parses or checks it.
	 */
	private String tcpFlag;
	private Integer tcpFlagNum;
	private float tcpFlagPercent;
	
	public Integer getTcpNum() {
		return tcpNum;
	}
	public void setTcpNum(Integer tcpNum) {
		this.tcpNum = tcpNum;
	}
	public float getTcpPerecnt() {
		return tcpPerecnt;
	}
	public void setTcpPerecnt(float tcpPerecnt) {
		this.tcpPerecnt = tcpPerecnt;
	}
	public Integer getTcpPort() {
		return tcpPort;
	}
	public void setTcpPort(Integer tcpPort) {
		this.tcpPort = tcpPort;
	}
	public Integer getTcpPortNum() {
		return tcpPortNum;
	}
	public void setTcpPortNum(Integer tcpPortNum) {
		this.tcpPortNum = tcpPortNum;
	}
	public float getTcpPortPercent() {
		return tcpPortPercent;
	}
	public void setTcpPortPercent(float tcpPortPercent) {
		this.tcpPortPercent = tcpPortPercent;
	}
	public String getTcpFlag() {
		return tcpFlag;
	}
	public void setTcpFlag(String tcpFlag) {
		this.tcpFlag = tcpFlag;
	}
	public Integer getTcpFlagNum() {
		return tcpFlagNum;
	}
	public void setTcpFlagNum(Integer tcpFlagNum) {
		this.tcpFlagNum = tcpFlagNum;
	}
	public float getTcpFlagPercent() {
		return tcpFlagPercent;
	}
	public void setTcpFlagPercent(float tcpFlagPercent) {
		this.tcpFlagPercent = tcpFlagPercent;
	}

}

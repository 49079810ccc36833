/*
 * Plain holder for UDP statistics: a total with its share, one port with its count and share, and
 * fingerprint details with their count and share. It also carries a PcapAnalysisResultUdpfinger
 * object, which the getter and setter pass through without copying.
 */
package com.hs.atic.bis.model;

public class UdpPacketInfo {
	/**
	 * Integer counts may be null when unset; the float shares default to 0 on a new object.
	 */
	private Integer udpNum;
	private float udpPerecnt;
	private Integer udpPort;
	private Integer udpPortNum;
	private float udpPortPercent;
	/**
	 * The fingerprint text, its content and its offset are stored as strings exactly as set;
	 * nothing here parses or checks them.
	 */
	private String fingerAnalysis;
	private String content;
	private String offset;
	private Integer fingerNum;
	private float fingerPercent;
	/**
	 * Held by reference, so changes made through the getter's result also show in this object.
	 */
	private PcapAnalysisResultUdpfinger pcapAnalysisResultUdpfinger;
	


	public Integer getUdpNum() {
		return udpNum;
	}
	public void setUdpNum(Integer udpNum) {
		this.udpNum = udpNum;
	}
	public float getUdpPerecnt() {
		return udpPerecnt;
	}
	public void setUdpPerecnt(float udpPerecnt) {
		this.udpPerecnt = udpPerecnt;
	}
	public Integer getUdpPort() {
		return udpPort;
	}
	public void setUdpPort(Integer udpPort) {
		this.udpPort = udpPort;
	}
	public Integer getUdpPortNum() {
		return udpPortNum;
	}
	public void setUdpPortNum(Integer udpPortNum) {
		this.udpPortNum = udpPortNum;
	}
	public float getUdpPortPercent() {
		return udpPortPercent;
	}
	public void setUdpPortPercent(float udpPortPercent) {
		this.udpPortPercent = udpPortPercent;
	}
	public void setFingerAnalysis(String fingerAnalysis) {
		this.fingerAnalysis = fingerAnalysis;
	}
	public String getFingerAnalysis() {
		return fingerAnalysis;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getOffset() {
		return offset;
	}
	public void setOffset(String offset) {
		this.offset = offset;
	}
	public Integer getFingerNum() {
		return fingerNum;
	}
	public void setFingerNum(Integer fingerNum) {
		this.fingerNum = fingerNum;
	}
	public float getFingerPercent() {
		return fingerPercent;
	}
	public void setFingerPercent(float fingerPercent) {
		this.fingerPercent = fingerPercent;
	}
	public PcapAnalysisResultUdpfinger getPcapAnalysisResultUdpfinger() {
		return pcapAnalysisResultUdpfinger;
	}
	public void setPcapAnalysisResultUdpfinger(PcapAnalysisResultUdpfinger pcapAnalysisResultUdpfinger) {
		this.pcapAnalysisResultUdpfinger = pcapAnalysisResultUdpfinger;
	}

}

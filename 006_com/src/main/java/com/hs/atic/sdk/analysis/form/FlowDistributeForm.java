/*
 * Serializable record of how flow is spread for a log time and device. It has separate TCP, UDP,
 * ICMP and other totals, and also fields for one protocol, application protocol, port or zone
 * entry with a flow amount and a percentage. Members only store and return values; nothing here
 * computes percent from flow or keeps the totals consistent.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class FlowDistributeForm implements Serializable {
	private static final long serialVersionUID = -2968783741825737163L;
	private Long logTime;
	private String deviceIp;
	private Long tcpFlow;
	private Long udpFlow;
	private Long icmpFlow;
	private Long otherFlow;
	
	/**
	 * appProtocol and port are primitive ints defaulting to 0, while protocol is a nullable
	 * Integer. An unset protocol therefore reads null, but an unset port reads 0.
	 */
	private int appProtocol;
	private Long zoneId;
	private int port;
	
	private Integer protocol;
	private String protocolStr;
	
	/**
	 * flow is a primitive double and percent is a nullable Float; percent is only whatever the
	 * caller stored.
	 */
	private double flow;
	private Float percent;

	public Integer getProtocol() {
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}

	public Float getPercent() {
		return percent;
	}

	public void setPercent(Float percent) {
		this.percent = percent;
	}

	public String getProtocolStr() {
		return protocolStr;
	}

	public void setProtocolStr(String protocolStr) {
		this.protocolStr = protocolStr;
	}

	public int getAppProtocol() {
		return appProtocol;
	}

	public void setAppProtocol(int appProtocol) {
		this.appProtocol = appProtocol;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public double getFlow() {
		return flow;
	}

	public void setFlow(double flow) {
		this.flow = flow;
	}

	public Long getLogTime() {
		return logTime;
	}

	public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public Long getTcpFlow() {
		return tcpFlow;
	}

	public void setTcpFlow(Long tcpFlow) {
		this.tcpFlow = tcpFlow;
	}

	public Long getUdpFlow() {
		return udpFlow;
	}

	public void setUdpFlow(Long udpFlow) {
		this.udpFlow = udpFlow;
	}

	public Long getIcmpFlow() {
		return icmpFlow;
	}

	public void setIcmpFlow(Long icmpFlow) {
		this.icmpFlow = icmpFlow;
	}

	public Long getOtherFlow() {
		return otherFlow;
	}

	public void setOtherFlow(Long otherFlow) {
		this.otherFlow = otherFlow;
	}
	
	
}

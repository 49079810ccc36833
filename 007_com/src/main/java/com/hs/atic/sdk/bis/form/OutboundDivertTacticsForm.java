/*
 * Carries one outbound traffic rule: the flow match (source and destination address and port,
 * protocol), the action, threshold and next hop, plus device, operator and creation data. Besides
 * accessors, two methods render values for display: getProtocolDesc turns the protocol number into
 * a name, and getCreateTimeStr formats createTime, read as seconds, with the DATE_FORMATE pattern.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OutboundDivertTacticsForm implements Serializable{
	private static final long serialVersionUID = 6783398022307400534L;
	/**
	 * Pattern handed to a new SimpleDateFormat on each getCreateTimeStr call.
	 */
	private static final String DATE_FORMATE = "yyyy-MM-dd HH:mm:ss";
	
	private Long id;//序号
	
	private Long deviceId;//设备ID
	
	private Long zoneId;//出向流量控制策略ID

	private String sourceIp;//源IP

	private String sourcePort;//源端口

	private String desIp;//目的IP

	private String desPort;//目的端口

	private Integer protocol;//协议

	private Integer action;//动作 0-drop 1-divert
	
	private Long threshold;//流量阀值
	
	private String nextHop;//VFW下一跳地址 
	
	private Integer divertMode;//流量下发模式
	
	private Integer divertStatus;//下发状态
	
	private String deviceName;//设备名称

	private String zoneDesc;//策略描述
	
	private Long createTime;//创建时间
	
	private String operator; // 操作者
	
	private String clientIp; // 客户端IP

	/**
	 * Maps the IP protocol number to a label: 0 gives "ALL"; 1, 6 and 17 give ICMP, TCP and UDP;
	 * null or any other value, such as 47, gives "--".
	 */
	public String getProtocolDesc() {
		if (null == protocol)
			return "--";
		// The null check above must stay first, because switching on a null Integer throws
		// NullPointerException during unboxing.
		switch (protocol) {
		case 0:
			return "ALL";
		case 1:
			return "ICMP";
		case 6:
			return "TCP";
		case 17:
			return "UDP";
		default:
			return "--";
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getSourceIp() {
		return sourceIp;
	}

	public void setSourceIp(String sourceIp) {
		this.sourceIp = sourceIp;
	}

	public String getSourcePort() {
		return sourcePort;
	}

	public void setSourcePort(String sourcePort) {
		this.sourcePort = sourcePort;
	}

	public String getDesIp() {
		return desIp;
	}

	public void setDesIp(String desIp) {
		this.desIp = desIp;
	}

	public String getDesPort() {
		return desPort;
	}

	public void setDesPort(String desPort) {
		this.desPort = desPort;
	}

	public Integer getProtocol() {
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}

	public Integer getAction() {
		return action;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

	public Long getThreshold() {
		return threshold;
	}

	public void setThreshold(Long threshold) {
		this.threshold = threshold;
	}

	public String getNextHop() {
		return nextHop;
	}

	public void setNextHop(String nextHop) {
		this.nextHop = nextHop;
	}

	public Integer getDivertMode() {
		return divertMode;
	}

	public void setDivertMode(Integer divertMode) {
		this.divertMode = divertMode;
	}

	public Integer getDivertStatus() {
		return divertStatus;
	}

	public void setDivertStatus(Integer divertStatus) {
		this.divertStatus = divertStatus;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getZoneDesc() {
		return zoneDesc;
	}

	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	/**
	 * Lists every field except operator, which is left out of the string.
	 */
	@Override
	public String toString() {
		return "OutboundDivertTacticsForm [id=" + id + ", deviceId=" + deviceId
				+ ", zoneId=" + zoneId + ", sourceIp=" + sourceIp
				+ ", sourcePort=" + sourcePort + ", desIp=" + desIp
				+ ", desPort=" + desPort + ", protocol=" + protocol
				+ ", action=" + action + ", threshold=" + threshold
				+ ", nextHop=" + nextHop + ", divertMode=" + divertMode
				+ ", divertStatus=" + divertStatus + ", deviceName=" + deviceName
				+ ", zoneDesc=" + zoneDesc + ", createTime=" + createTime
				+ ", clientIp=" + clientIp + "]";
	}
	
	public String getCreateTimeStr(){
		// createTime counts seconds and is scaled to milliseconds for Date, e.g. 1700 becomes
		// 1700000; a null time gives an empty string. A fresh formatter is built on each call
		// because SimpleDateFormat is not thread-safe, and it uses the JVM's default time zone.
		return (null == createTime) ? "" : new SimpleDateFormat(DATE_FORMATE).format(new Date(createTime * 1000));
	}

}

/*
 * Serializable carrier of one service-flow statistic: log time, device and zone, protocol, port,
 * service type, state and flow. It also holds fields used by the traffic recommendation: names,
 * DPI, sub-application and service IDs, and packet rate. Identity rests only on zoneIp,
 * serviceType, port and protocolNum, so records that differ only in time, flow or the
 * recommendation fields collapse into one entry in hash-based collections. Every field is boxed
 * and starts as null.
 */
package com.hs.atic.rmi;

import java.io.Serializable;
import java.rmi.Remote;

/**
 * <p>
 * <b>Title:</b> <i>业务流量统计共享实体类</i>
 * </p>
 */
public class ServiceLearningData implements Remote, Serializable {

	private static final long serialVersionUID = -7889098052294635494L;

	private Long logTime;
	private String deviceIp;
	private Long zoneId;
	private String zoneIp;
	/**
	 * Kept separately from protocolNum; only protocolNum takes part in equals and hashCode.
	 */
	private Long protocol;
	private Long port;
	private String serviceType;
	private String state;
	private Long flow;

	// 植入业务流量分析推荐使用的字段

	/** 业务名称 */
	private String serviceName;

	/** 设备类型 */
	private Long deviceType;

	/** 应用ID */
	private Long dpiId;
	/** 应用名称 */
	private String dpiName;
	/** 子应用ID */
	private Long appId;
	/** 子应用名称 */
	private String appName;
	/** 服务ID */
	private Long srvId;
	/** 服务名称 */
	private String srvName;
	/** 业务包速 */
	private Long bizPps;

	/**
	 * The protocol value that takes part in identity, as an Integer. It must be set before the
	 * object is compared or hashed.
	 */
	private Integer protocolNum;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public Integer getProtocolNum() {
		return protocolNum;
	}

	public void setProtocolNum(Integer protocolNum) {
		this.protocolNum = protocolNum;
	}

	public Long getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Long deviceType) {
		this.deviceType = deviceType;
	}

	public Long getDpiId() {
		return dpiId;
	}

	public void setDpiId(Long dpiId) {
		this.dpiId = dpiId;
	}

	public String getDpiName() {
		return dpiName;
	}

	public void setDpiName(String dpiName) {
		this.dpiName = dpiName;
	}

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Long getSrvId() {
		return srvId;
	}

	public void setSrvId(Long srvId) {
		this.srvId = srvId;
	}

	public String getSrvName() {
		return srvName;
	}

	public void setSrvName(String srvName) {
		this.srvName = srvName;
	}

	public Long getBizPps() {
		return bizPps;
	}

	public void setBizPps(Long bizPps) {
		this.bizPps = bizPps;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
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

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public Long getProtocol() {
		return protocol;
	}

	public void setProtocol(Long protocol) {
		this.protocol = protocol;
	}

	public Long getPort() {
		return port;
	}

	public void setPort(Long port) {
		this.port = port;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Long getFlow() {
		return flow;
	}

	public void setFlow(Long flow) {
		this.flow = flow;
	}

	/**
	 * Calls equals and unboxing on this object's zoneIp, serviceType, port and protocolNum, so all
	 * four must be non-null here. Other fields such as flow, logTime and state are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ServiceLearningData) {
			ServiceLearningData data = (ServiceLearningData) obj;
			return zoneIp.equals(data.zoneIp) && serviceType.equals(data.serviceType)
					&& port.equals(data.port) && protocolNum.equals(data.protocolNum);
		}

		return false;
	}

	/**
	 * Adds 19 times each key field's hash to a seed of 19, so the field order does not change the
	 * result. Example: port 80 folds to 80 and adds 1520, and protocolNum 6 adds 114. Because port
	 * and protocolNum are unboxed, a null in either throws.
	 */
	@Override
	public int hashCode() {
		int result = 19;
		result += 19 * zoneIp.hashCode();
		result += 19 * serviceType.hashCode();
		// Folds the 64-bit port into an int by XOR-ing its high and low halves; for ports below
		// 2^32 this is the port itself.
		result += 19 * ((int)(port ^ (port >>> 32)));
		result += 19 * protocolNum;
		return result;
	}
}

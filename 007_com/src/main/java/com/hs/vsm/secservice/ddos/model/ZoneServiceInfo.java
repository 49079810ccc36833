/*
 * Describes one protected service inside a zone on a device: its name, type, protocol name and
 * number, application type and subtype, port and IP lists kept as single strings, group, direction
 * and port type. It also carries a current/deployed CRC pair and a deploy flag. It has only
 * accessors and toString. Because equals and hashCode are not overridden, instances compare by
 * identity, so two objects for the same service are separate entries in a set.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;

/**
 * 分区保护服务实体类
 * 
 */
public class ZoneServiceInfo  implements Serializable {

	/**
	 * REF and the PROP_ constants are strings equal to field names, such as PROP_IP_LIST =
	 * "ipList", so renaming one of those fields means updating its constant too.
	 */
	public static final String REF = "ZoneServiceInfo";
	public static final String PROP_PKID = "pkid";
	public static final String PROP_ZONE_ID = "zoneId";
	public static final String PROP_SERVICE_NAME = "serviceName";
	public static final String PROP_SERVICE_TYPE = "serviceType";
	public static final String PROP_PROTOCOL = "protocol";
	public static final String PROP_APP_TYPE = "appType";
	public static final String PROP_APP_SUB_TYPE = "appSubType";
	public static final String PROP_IP_LIST = "ipList";
	public static final String PROP_PORT_LIST = "portList";
	public static final String PROP_CURRENT_CRC = "currentCrc";
	public static final String PROP_DEPLOYED_CRC = "deployedCrc";

	private static final long serialVersionUID = 7599898960156633589L;
	
	
	
	private Long pkid;
	/**
	 * 分区ID
	 */
	private Long zoneId;

	
	/**
	 * 设备ID
	 */
	private Long deviceId;

	/**
	 * 服务名
	 */
	private String serviceName;
	
	/**
	 * 描述
	 */
	private String description;


	/**
	 * 服务类型
	 */
	private Integer serviceType;


	/**
	 * 协议
	 */
	private String protocol;
	
	
	/**
	 * 服务应用类型
	 */
	private String appType;

	/**
	 * 服务应用子类型
	 */
	private String appSubType;
	
	
	/**
	 * 端口列表
	 */
	private String portList;
	
	
	/**
	 * IP列表
	 */
	private String ipList;
	
	
	
	/**
	 * 当前配置CRC
	 */
	
	private Long currentCrc = CrcUtil.getCrcValue(0);
	
	/**
	 * 已部署CRC
	 */
	
	private Long deployedCrc = CrcUtil.getCrcValue(0);
	
	/**
	 * This boxed Boolean is null until set, and the class never derives it from whether currentCrc
	 * equals deployedCrc.
	 */
	private Boolean deployState;//CRC 是否部署

	/**
	 * A primitive int, so unlike the boxed fields it defaults to 0 and can never be null.
	 */
	private int infoFrom;//信息来源
	/**
	 * 协议号
	 */
	private Integer protocolNum;
	
	private Long serviceGroupId;

	
	private Integer direction;
	
	private Integer portType;//端口类型

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}	  
	
	
	public Long getServiceGroupId() {
		return serviceGroupId;
	}

	public void setServiceGroupId(Long serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}

	public int getInfoFrom() {
		return infoFrom;
	}

	public void setInfoFrom(int infoFrom) {
		this.infoFrom = infoFrom;
	}

	
	
	public Boolean getDeployState() {
		return deployState;
	}

	public void setDeployState(Boolean deployState) {
		this.deployState = deployState;
	}

	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public Long getPkid() {
		return pkid;
	}
	public void setPkid(Long pkid) {
		this.pkid = pkid;
	}
	public Long getZoneId() {
		return zoneId;
	}
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public Integer getServiceType() {
		return serviceType;
	}
	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}
	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public String getAppType() {
		return appType;
	}
	public void setAppType(String appType) {
		this.appType = appType;
	}
	public String getAppSubType() {
		return appSubType;
	}
	public void setAppSubType(String appSubType) {
		this.appSubType = appSubType;
	}
	/**
	 * Returns the port list exactly as the single string it was stored as; this class neither
	 * parses nor checks its format. getIpList works the same way.
	 */
	public String getPortList() {
		return portList;
	}
	public void setPortList(String portList) {
		this.portList = portList;
	}
	public String getIpList() {
		return ipList;
	}
	public void setIpList(String ipList) {
		this.ipList = ipList;
	}
	public Long getCurrentCrc() {
		return currentCrc;
	}
	public void setCurrentCrc(Long currentCrc) {
		this.currentCrc = currentCrc;
	}
	public Long getDeployedCrc() {
		return deployedCrc;
	}
	public void setDeployedCrc(Long deployedCrc) {
		this.deployedCrc = deployedCrc;
	}
	
	/**
	 * Prints every field except direction, in the order written here rather than the declaration
	 * order.
	 */
	@Override
	public String toString() {
		return "ZoneServiceInfo [appSubType=" + appSubType + ", appType="
				+ appType + ", currentCrc=" + currentCrc
				+ ", deployState=" + deployState + ", deployedCrc="
				+ deployedCrc + ", description=" + description + ", deviceId="
				+ deviceId + ", infoFrom=" + infoFrom + ", ipList=" + ipList
				+ ", pkid=" + pkid + ", portList=" + portList + ", protocol="
				+ protocol + ", protocolNum=" + protocolNum
				+ ", serviceGroupId=" + serviceGroupId + ", serviceName="
				+ serviceName + ", serviceType=" + serviceType + ", zoneId="
				+ zoneId + ", portType=" + portType + "]";
	}

	/**
	 * protocolNum is stored apart from the protocol string, and nothing here keeps the two
	 * consistent.
	 */
	public Integer getProtocolNum() {
		return protocolNum;
	}

	public void setProtocolNum(Integer protocolNum) {
		this.protocolNum = protocolNum;
	}

	

	/**
	 * Here direction is a boxed Integer and null until set, whereas ZoneTemplateInfo keeps
	 * direction as an int that defaults to 0.
	 */
	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public Integer getPortType() {
		return portType;
	}

	public void setPortType(Integer portType) {
		this.portType = portType;
	}
	

	
	
	
	
}

/*
 * Serializable bean for one manual defence entry: zone IP and id, device IP, business id, port,
 * and an attack type held both as an Integer and as a text form.
 */
package com.hs.vsm.secservice.ddos.policy.beans;

import java.io.Serializable;

public class ManualDefendInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	// 主键编号
	private String pkId;
	// zone的ip
	private String zoneIp;
	// 设备Ip
	private String deviceIp;
	// ZoneId
	private String zoneId;
	// 防护类型
	private Integer attackType;
	/**
	 * Set independently of attackType; no code here keeps the two in step.
	 */
	private String attackTypeStr;
	// 业务Id
	private String bizId;
	// 端口
	private Integer port;

	public String getAttackTypeStr() {
		return attackTypeStr;
	}

	public void setAttackTypeStr(String attackTypeStr) {
		this.attackTypeStr = attackTypeStr;
	}

	public String getPkId() {
		return pkId;
	}

	public void setPkId(String pkId) {
		this.pkId = pkId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public Integer getAttackType() {
		return attackType;
	}

	public void setAttackType(Integer attackType) {
		this.attackType = attackType;
	}

	public String getBizId() {
		return bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}
}

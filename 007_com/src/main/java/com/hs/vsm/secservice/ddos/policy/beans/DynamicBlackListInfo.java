/*
 * Serializable bean for one dynamic blacklist entry: the blacklisted IP with its protocol and
 * port, the zone and device it belongs to, a business id, and a protection type held both as a
 * Long and as a separate string. debugPrint writes the fields to the shared module logger.
 */
package com.hs.vsm.secservice.ddos.policy.beans;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;

public class DynamicBlackListInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * The logger is static and is shared by every instance. Being static, it is never written out
	 * with the object.
	 */
	private static Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private String pkId;        // 主键编号
	private String zoneId;      // Zone的id
	private String blackIp;     // 黑名单IP
	private String protocol;    // 协议
	private Integer port;       // 端口号
	private String deviceIp;    // 设备的ip
	private Long bizId;         // 业务id
	/**防护类型 */
	private Long blackType;
	private String zoneIp;      // zoneip
	/**
	 * Set on its own through setBlackTypeStr; nothing in this class derives it from blackType.
	 */
	private String blackTypeStr;
	public Long getBlackType() {
		return blackType;
	}

	public void setBlackType(Long blackType) {
		this.blackType = blackType;
	}

	public String getBlackTypeStr() {
		return blackTypeStr;
	}

	public void setBlackTypeStr(String blackTypeStr) {
		this.blackTypeStr = blackTypeStr;
	}

	/**
	 * Logs pkId through blackType at info level, one bracketed line each, and ends with an empty
	 * line. zoneIp and blackTypeStr are not written, and null fields appear as "null" inside the
	 * brackets.
	 */
	public void debugPrint() {
		log.info("--- DynamicBlackListInfo ---");
		log.info("pkId=[" + pkId + "]");
		log.info("zoneId=[" + zoneId + "]");
		log.info("blackIp=[" + blackIp + "]");
		log.info("protocol=[" + protocol + "]");
		log.info("port=[" + port + "]");
		log.info("deviceIp=[" + deviceIp + "]");
		log.info("bizId=[" + bizId + "]");
		log.info("blackType=[" + blackType + "]");
		log.info("");
	}
	
	public String getPkId() {
		return pkId;
	}

	/**
	 * The snake_case parameter names in this and the other setters only name the argument; each
	 * one stores straight into the camelCase field.
	 */
	public void setPkId(String pk_id) {
		this.pkId = pk_id;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zone_id) {
		this.zoneId = zone_id;
	}

	public String getBlackIp() {
		return blackIp;
	}

	public void setBlackIp(String black_ip) {
		this.blackIp = black_ip;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String device_ip) {
		this.deviceIp = device_ip;
	}

	public Long getBizId() {
		return bizId;
	}

	public void setBizId(Long biz_id) {
		this.bizId = biz_id;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
}

/*
 * Serializable policy record tied to a zone and a service by id, carrying a direction, a name, an
 * overall enable flag, and separate pps and bps settings that each consist of an enable flag, a
 * threshold and a unit string. Accessors copy fields in and out without checks, and toString lists
 * every field for logging.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class NfaPolicyInfo implements Serializable{

	private static final long serialVersionUID = 670693984578811002L;
	private Long pkid;
	private Long zoneId;
	private Long serviceId;
	/**
	 * Primitive int, so an unset direction reads as 0 rather than null, unlike the wrapper fields
	 * beside it.
	 */
	private int direction;   //方向
	private String name;     //过滤器名称
	private Integer enable;  //防护使能
	/**
	 * Integer flags such as this one are null until set, and no value range is enforced.
	 */
	private Integer ppsEnable;
	private Long ppsThreshold;  //包计数告警阀值
	private String ppsUnit;     //包计数告警阀值单位
	private Integer bpsEnable;
	/**
	 * Counterpart of ppsThreshold for the bps settings, paired with bpsUnit; the threshold and its
	 * unit are stored apart, so any scaling between them happens outside this class.
	 */
	private Long bpsThreshold;
	private String bpsUnit;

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
	public Long getServiceId() {
		return serviceId;
	}
	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Long getPpsThreshold() {
		return ppsThreshold;
	}
	public void setPpsThreshold(Long ppsThreshold) {
		this.ppsThreshold = ppsThreshold;
	}
	public String getPpsUnit() {
		return ppsUnit;
	}
	public void setPpsUnit(String ppsUnit) {
		this.ppsUnit = ppsUnit;
	}
	public Integer getEnable() {
		return enable;
	}
	public void setEnable(Integer enable) {
		this.enable = enable;
	}
	public Integer getPpsEnable() {
		return ppsEnable;
	}
	public void setPpsEnable(Integer ppsEnable) {
		this.ppsEnable = ppsEnable;
	}
	public Integer getBpsEnable() {
		return bpsEnable;
	}
	public void setBpsEnable(Integer bpsEnable) {
		this.bpsEnable = bpsEnable;
	}
	public Long getBpsThreshold() {
		return bpsThreshold;
	}
	public void setBpsThreshold(Long bpsThreshold) {
		this.bpsThreshold = bpsThreshold;
	}
	public String getBpsUnit() {
		return bpsUnit;
	}
	public void setBpsUnit(String bpsUnit) {
		this.bpsUnit = bpsUnit;
	}
	@Override
	public String toString() {
		// Output is labelled NfaPolicyForm, not with the class name, and lists fields
		// alphabetically; null wrapper fields print as the word null.
		return "NfaPolicyForm [bpsEnable=" + bpsEnable + ", bpsThreshold="
				+ bpsThreshold + ", bpsUnit=" + bpsUnit + ", direction="
				+ direction + ", enable=" + enable + ", name=" + name
				+ ", pkid=" + pkid + ", ppsEnable=" + ppsEnable
				+ ", ppsThreshold=" + ppsThreshold + ", ppsUnit=" + ppsUnit
				+ ", serviceId=" + serviceId + ", zoneId=" + zoneId + "]";
	}
}

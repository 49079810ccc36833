/*
 * Serializable bean holding one address entry for a zone: its id, zone id, IP address string,
 * mask, delete flag and list type. Fields are stored as given, with no checks or defaults, and all
 * six appear in toString.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class BlackWhiteListInfo implements Serializable{

	/**
	 * A fixed value keeps serialized instances readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -530199342027785705L;
	private Long pkid;
	private Long zoneId;
	private String ipAddress;
	private Integer deleteFlag;
	/**
	 * Kept apart from ipAddress and typed Integer, and no range is enforced here.
	 */
	private Integer mask;
	/**
	 * 黑名单还是白名单
	 */
	private Integer blackWhiteType;
	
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
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public Integer getDeleteFlag() {
		return deleteFlag;
	}
	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
	public Integer getMask() {
		return mask;
	}
	public void setMask(Integer mask) {
		this.mask = mask;
	}
	
	public Integer getBlackWhiteType() {
		return blackWhiteType;
	}
	public void setBlackWhiteType(Integer blackWhiteType) {
		this.blackWhiteType = blackWhiteType;
	}

	@Override
	public String toString() {
		return "BlackWhiteListInfo [pkid=" + pkid + ", zoneId=" + zoneId
				+ ", ipAddress=" + ipAddress + ", deleteFlag=" + deleteFlag
				+ ", mask=" + mask + ", blackWhiteType=" + blackWhiteType
				+ "]";
	}
	public BlackWhiteListInfo() {
		super();
	}
	
	/**
	 * Arguments follow field order; deleteFlag, mask and blackWhiteType are all Integer, so
	 * swapping them compiles without error.
	 */
	public BlackWhiteListInfo(Long pkid, Long zoneId, String ipAddress,
			Integer deleteFlag, Integer mask, Integer blackWhiteType) {
		super();
		this.pkid = pkid;
		this.zoneId = zoneId;
		this.ipAddress = ipAddress;
		this.deleteFlag = deleteFlag;
		this.mask = mask;
		this.blackWhiteType = blackWhiteType;
	}
	
	
	
}

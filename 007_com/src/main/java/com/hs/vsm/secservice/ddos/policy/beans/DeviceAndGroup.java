/*
 * Plain serializable bean that carries one device row: id, default group name, device name, state
 * and state value, IP address, VPN, device type, DDoS type and a selection flag.
 */
package com.hs.vsm.secservice.ddos.policy.beans;

import java.io.Serializable;

public class DeviceAndGroup implements Serializable {
	private static final long serialVersionUID = -2400231774040065147L;
	/**
	 * A primitive, so it reads 0 until it is set and can never be null.
	 */
	private long id;
	private String defGroupName;
	private String deviceName;
	private String deviceState;
	private String deviceStateVal;
	private String ipAddress;
	/**
	 * A boxed Integer that may be null, unlike ddosType below, which defaults to 0.
	 */
	private Integer devType;
	private int ddosType;
	/**
	 * A Boolean that may be null. Its accessors are getIsSelect and setIsSelect rather than an isX
	 * form.
	 */
	private Boolean isSelect;
	private String deviceVpn;
	
	public int getDdosType() {
		return this.ddosType;
	}

	public void setDdosType(int ddosType) {
		this.ddosType = ddosType;
	}

	public String getDefGroupName() {
		return this.defGroupName;
	}

	public void setDefGroupName(String defGroupName) {
		this.defGroupName = defGroupName;
	}

	public String getDeviceName() {
		return this.deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceState() {
		return this.deviceState;
	}

	public void setDeviceState(String deviceState) {
		this.deviceState = deviceState;
	}

	public String getIpAddress() {
		return this.ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDeviceStateVal() {
		return deviceStateVal;
	}

	public void setDeviceStateVal(String deviceStateVal) {
		this.deviceStateVal = deviceStateVal;
	}

	public Integer getDevType() {
		return devType;
	}

	public void setDevType(Integer devType) {
		this.devType = devType;
	}

	public Boolean getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(Boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getDeviceVpn() {
		return deviceVpn;
	}

	public void setDeviceVpn(String deviceVpn) {
		this.deviceVpn = deviceVpn;
	}

}

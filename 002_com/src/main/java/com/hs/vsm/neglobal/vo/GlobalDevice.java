/*
 * Mutable bean for one managed device's global settings: ids, name and IP, raw params and IP list
 * strings, one deploy state per category, a last-save time, an error key and a location switch.
 * Getters and setters pass values straight through with no checks.
 */
package com.hs.vsm.neglobal.vo;

public class GlobalDevice {
	/**
	 * The ids are boxed Long, unlike the primitive ids in GlobalDeployStatus, so they stay null
	 * until set, and auto-unboxing an unset one throws NullPointerException.
	 */
	private Long id;
	private Long deviceId;
	private String deviceName;
	private String deviceIP;
	/**
	 * params and ipList are held as opaque strings; nothing in this class parses or splits them.
	 */
	private String params;
	private String ipList;
	/**
	 * Each deploy state field is stored on its own, so a device can hold a different state string
	 * for each category at once.
	 */
	private String deployState;
	private String blackDepState;
	private String bypassDepState;
	private String proxyIpDepState;
	private String domainDeployState;
	/**
	 * recentSaveTime is a String, not a date type, so its format is whatever the caller passes in.
	 */
	private String recentSaveTime;
	/**
	 * Only errorMsgKey has a default ("--"); every other field starts as null.
	 */
	private String errorMsgKey = "--";
	/**
	 * locationSwitch is a boxed Integer and may be null.
	 */
	private Integer locationSwitch;
	private String filterDepState;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceIP() {
		return deviceIP;
	}

	public void setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getIpList() {
		return ipList;
	}

	public void setIpList(String ipList) {
		this.ipList = ipList;
	}

	public String getRecentSaveTime() {
		return recentSaveTime;
	}

	public void setRecentSaveTime(String recentSaveTime) {
		this.recentSaveTime = recentSaveTime;
	}

	public String getDeployState() {
		return deployState;
	}

	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}

	public String getErrorMsgKey() {
		return errorMsgKey;
	}

	public void setErrorMsgKey(String errorMsgKey) {
		this.errorMsgKey = errorMsgKey;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getBlackDepState() {
		return blackDepState;
	}

	public void setBlackDepState(String blackDepState) {
		this.blackDepState = blackDepState;
	}

	public String getBypassDepState() {
		return bypassDepState;
	}

	public void setBypassDepState(String bypassDepState) {
		this.bypassDepState = bypassDepState;
	}

	public Integer getLocationSwitch() {
		return locationSwitch;
	}

	/**
	 * The parameter name differs from the field name, so the assignment needs no this qualifier.
	 */
	public void setLocationSwitch(Integer locationSwitchs) {
		locationSwitch = locationSwitchs;
	}

	public String getFilterDepState() {
		return filterDepState;
	}

	public void setFilterDepState(String filterDepState) {
		this.filterDepState = filterDepState;
	}

	public String getProxyIpDepState() {
		return proxyIpDepState;
	}

	public void setProxyIpDepState(String proxyIpDepState) {
		this.proxyIpDepState = proxyIpDepState;
	}

    public String getDomainDeployState() {
        return domainDeployState;
    }

    public void setDomainDeployState(String domainDeployState) {
        this.domainDeployState = domainDeployState;
    }

}

/*
 * Serializable link record tying a protected-IP entry to a cleaning device by their ids, with
 * plain getters and setters and no validation.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

public class CloudCleanProtectIpDeviceForm implements Serializable {
	
	private static final long serialVersionUID = 1590995261426621395L;
	
	private Long id;
	private Long protectIpId;// 防护ID
	private Long devId;// 清洗设备ID
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getProtectIpId() {
		return protectIpId;
	}
	public void setProtectIpId(Long protectIpId) {
		this.protectIpId = protectIpId;
	}
	public Long getDevId() {
		return devId;
	}
	public void setDevId(Long devId) {
		this.devId = devId;
	}
	
}

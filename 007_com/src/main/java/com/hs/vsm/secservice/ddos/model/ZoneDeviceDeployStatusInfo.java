/*
 * Holds the deployment status of one zone on one device: ids, a Boolean deploy state, a type code,
 * a time and error details. Defaults give a new record the error key "--", an empty error
 * parameter and hasChange false. The deploy time is copied in and out.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.Date;

public class ZoneDeviceDeployStatusInfo implements Serializable{
	private static final long serialVersionUID = 1241464809502913936L;

	public static final String REF = "ZoneDeployStatus";
	public static final String PROP_DEVICE_ID = "deviceId";
	public static final String PROP_DEPLOY_STATE = "deployState";
	public static final String PROP_ID = "id";
	public static final String PROP_ZONE_ID = "zoneId";

	private Long id;
	private Long zoneId;
	private Long deviceId;
	private Boolean deployState;
	private Integer deployType;
	private Date deployTime;

	/**
	 * Defaults to "--" so a record with no error still has a displayable key.
	 */
	private String errorMsgKey = "--";

	/**
	 * Starts false rather than null, so unboxing it is safe until setHasChange(null) is called.
	 */
	private Boolean hasChange = false;
	// 下发错误信息参数
	private String errorParam = "";

	public String getErrorParam() {
		return errorParam;
	}


	public void setErrorParam(String errorParam) {
		this.errorParam = errorParam;
	}


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Boolean getDeployState() {
		return deployState;
	}

	public void setDeployState(Boolean deployState) {
		this.deployState = deployState;
	}

	public Date getDeployTime() {
		// Returns a clone, so changing the returned Date leaves the stored time untouched; null
		// stays null.
		return (null == this.deployTime) ? null : (Date)this.deployTime.clone();
	}

	/**
	 * Stores a clone, so later changes to the caller's Date do not reach this record; null clears
	 * the time.
	 */
	public void setDeployTime(Date deployTime) {
		if(null != deployTime){
			this.deployTime = (Date)deployTime.clone();
		}else{
			this.deployTime = null;
		}
	}

	public String getErrorMsgKey() {
		return errorMsgKey;
	}

	public void setErrorMsgKey(String errorMsgKey) {
		this.errorMsgKey = errorMsgKey;
	}


	public Boolean getHasChange() {
		return hasChange;
	}


	public void setHasChange(Boolean hasChange) {
		this.hasChange = hasChange;
	}


	public Integer getDeployType() {
		return deployType;
	}


	public void setDeployType(Integer deployType) {
		this.deployType = deployType;
	}
}

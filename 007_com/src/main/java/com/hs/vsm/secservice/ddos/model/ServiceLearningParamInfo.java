/*
 * Serializable parameter record for a learning task, with public constants naming its properties
 * and plain accessors. Unlike ServiceLearningInfo, the zone id here is a String and the start time
 * is named startupTime.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class ServiceLearningParamInfo implements Serializable {

	/**
	 * These constants give the class and property names as text, so callers can use them in place
	 * of string literals; keep each one in step with the field it names when renaming.
	 */
	public static final String REF = "ServiceLearningParamInfo";
	public static final String PROP_TOP_OBJ = "topObj";
	public static final String PROP_STARTUP_TIME = "startupTime";
	public static final String PROP_STOP_TIME = "stopTime";
	public static final String PROP_ID = "id";
	public static final String PROP_START_BTN_DISABLED = "startBtnDisabled";
	public static final String PROP_ZONE_ID = "zoneId";
	public static final String PROP_CONFIRM_TYPE = "confirmType";
	public static final String PROP_ALERT_RATE = "alertRate";


	private static final long serialVersionUID = -4912667231804268800L;

	private Long id;

	/**
	 * Held as text rather than a number; nothing here parses it or checks its format.
	 */
	private String zoneId;

	/**
	 * Start and stop times are plain strings; nothing here parses them or checks their order.
	 */
	private String startupTime;

	private String stopTime;

	// 学习对象
	private Integer topObj;
	//学习对象确认模式
	private String confirmType;
	//学习任务安装状态
	private Boolean taskStatus;
	//告警阈值
	private Long alertRate;
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getStartupTime() {
		return startupTime;
	}

	public void setStartupTime(String startupTime) {
		this.startupTime = startupTime;
	}

	public String getStopTime() {
		return stopTime;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public Long getAlertRate() {
		return alertRate;
	}

	public void setAlertRate(Long alertRate) {
		this.alertRate = alertRate;
	}

	public Integer getTopObj() {
		return topObj;
	}

	public void setTopObj(Integer topObj) {
		this.topObj = topObj;
	}

	public String getConfirmType() {
		return confirmType;
	}

	public void setConfirmType(String confirmType) {
		this.confirmType = confirmType;
	}

	public Boolean getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Boolean taskStatus) {
		this.taskStatus = taskStatus;
	}

	
}

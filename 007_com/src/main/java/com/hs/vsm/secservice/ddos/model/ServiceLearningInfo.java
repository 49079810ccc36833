/*
 * Serializable record of a learning task on a device zone. It keeps start and stop times as
 * "yyyy-MM-dd HH:mm:ss" strings, next to rate, period, deployment status and descriptive zone and
 * device fields. calculatePeriod derives the duration in seconds and writes it into period.
 * isTimeToStart and isTimeOut each compare one of the times with the current clock. Both pairs of
 * period accessors read and write the same field.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ServiceLearningInfo implements Serializable {

	private static final long serialVersionUID = -8606518943444544975L;

	/**
	 * 挂载设备时指定的zoneid
	 */
	private long zoneId;

	/**
	 * 防护流量(pps)
	 */
	private long rate;

	/**
	 * 学习时间(second)
	 */
	private long period;

	/**
	 * 设备的主键id
	 */
	private long deviceId;

	/**
	 * 部署状态
	 */
	private int deployStatus;

	/**
	 * 任务开始时间
	 */
	private String startTime;

	/**
	 * 任务结束时间
	 */
	private String stopTime;

	/**
	 * 任务状态
	 */
	private Boolean taskStatus;

	/**
	 * 学习模式
	 */
	private Integer topObj;

	/**
	 * 学习对象确认类型
	 */
	private String confirmType;

	/**
	 * 设备ip
	 */
	private String deviceIp;

	private String zoneName;
	
	private String deviceName;
	
	private int zoneType;
	
	private String zoneAccount;
	
	/**
	 * 设备的启动状态
	 */
	private static final int STARTUP = 1;

	/**
	 * 获取学习用时
	 * 
	 * @return
	 */
	public long calculatePeriod() {

		// Period is recomputed only when both times are set; otherwise the stored value is
		// returned unchanged. Example: a start of 10:00:00 and a stop of 10:05:30 on the same day
		// differ by 330000 ms, which divided by 1000 gives 330; a stop before the start gives a
		// negative result.
		if (startTime != null && stopTime != null) {
			try {
				// A fresh formatter per call avoids sharing a SimpleDateFormat, which is not
				// thread-safe; parsing uses the default time zone.
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				period = (format.parse(stopTime).getTime() - format.parse(
						startTime).getTime()) / 1000;
			} catch (ParseException e) {
				// Failure to parse either string sets period to 0, overwriting any earlier value.
				period = 0;
			}
		}
		return period;
	}

	/**
	 * 判断任务的启动状态
	 * 
	 * @return
	 */
	public boolean isStartUp() {
		return deployStatus == STARTUP;
	}

	/**
	 * 判断是否到开始时间
	 * 
	 * @return
	 */
	public boolean isTimeToStart() {

		// With no start time the task is never due; otherwise it is due once the start instant is
		// at or before now, and a start time that cannot be parsed also yields false.
		if (startTime == null)
			return false;
		try {
			SimpleDateFormat formats = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			return (formats.parse(startTime).getTime() - System
					.currentTimeMillis()) <= 0;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 判断定时任务是否过期
	 * 
	 * @return
	 */
	public boolean isTimeOut() {
		// A missing stop time counts as expired, while one that cannot be parsed counts as not
		// expired, so these two cases give opposite answers.
		if (stopTime == null)
			return true;
		try {
			SimpleDateFormat formater = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			return ((formater.parse(stopTime).getTime() - System
					.currentTimeMillis()) <= 0);
		} catch (ParseException e) {
			return false;
		}
	}

	
	
	public String getZoneAccount() {
		return zoneAccount;
	}

	public void setZoneAccount(String zoneAccount) {
		this.zoneAccount = zoneAccount;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public int getZoneType() {
		return zoneType;
	}

	public void setZoneType(int zoneType) {
		this.zoneType = zoneType;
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

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public long getPeriod() {
		return period;
	}

	public void setPeriod(long period) {
		this.period = period;
	}

	public Boolean getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Boolean taskStatus) {
		this.taskStatus = taskStatus;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStopTime() {
		return stopTime;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	/**
	 * @return the zoneId
	 */
	public long getZoneId() {
		return zoneId;
	}

	/**
	 * @param zoneId
	 *            the zoneId to set
	 */
	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public long getRate() {
		return rate;
	}

	public void setRate(long rate) {
		this.rate = rate;
	}

	/**
	 * getPierd and setPierd share the period field with getPeriod, setPeriod and calculatePeriod.
	 */
	public long getPierd() {
		return period;
	}

	public void setPierd(long periodL) {
		this.period = periodL;
	}

	/**
	 * @return the deviceId
	 */
	public long getDeviceId() {
		return deviceId;
	}

	/**
	 * @param deviceId
	 *            the deviceId to set
	 */
	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @return the deployStatus
	 */
	public int getDeployStatus() {
		return deployStatus;
	}

	/**
	 * @param deployStatus
	 *            the deployStatus to set
	 */
	public void setDeployStatus(int deployStatus) {
		this.deployStatus = deployStatus;
	}

	@Override
	public String toString() {
		return "ServiceLearningInfo [zoneId=" + zoneId + ", rate=" + rate
				+ ", period=" + period + ", deviceId=" + deviceId
				+ ", startTime=" + startTime + ", stopTime=" + stopTime
				+ ", taskStatus=" + taskStatus + ", topObj=" + topObj
				+ ", confirmType=" + confirmType + ", deviceIp=" + deviceIp
				+ "]";
	}

}

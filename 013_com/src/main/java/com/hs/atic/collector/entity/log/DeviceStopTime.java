/*
 * A bean recording, per device IP, when the device was started and when it lost power, with an
 * availability flag, an alarm type and the IP of the collector it belongs to.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 设备断电时间，开机时间
 *
 */
public class DeviceStopTime implements Serializable{
	private static final long serialVersionUID = -4454670527537604805L;
	private String deviceIp;//设备ip
	/**
	 * Both times are nullable Longs, and nothing here checks that stopTime comes after startTime.
	 */
	private Long startTime;//设备开启时间
	private Long stopTime; //设备断电时间
	/**
	 * Stored as an Integer, so it may be null as well as 0 or 1.
	 */
	private Integer have;//是否可用 0可用 1不可用
	private Integer deviceType;//设备所挂告警类型
	private String collectorIp;//设备所属采集器ip
	
	
	
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public Long getStopTime() {
		return stopTime;
	}
	public void setStopTime(Long stopTime) {
		this.stopTime = stopTime;
	}
	public Integer getHave() {
		return have;
	}
	public void setHave(Integer have) {
		this.have = have;
	}
	public Integer getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}
	public String getCollectorIp() {
		return collectorIp;
	}
	public void setCollectorIp(String collectorIp) {
		this.collectorIp = collectorIp;
	}

}

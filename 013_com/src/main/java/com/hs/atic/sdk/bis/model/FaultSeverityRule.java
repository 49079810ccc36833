/*
 * Serializable holder for one alarm-severity rule tied to a zone id. It carries a severity level
 * and four metric thresholds (pps, Mbps, current and new connections) plus a duration, each with
 * its own on/off status int, along with a diversion flag and a direction. Nothing here computes or
 * validates: accessors copy values in and out verbatim, and toString renders every field for
 * logging. The public int constants name the values for the status and action fields, but the
 * setters accept any int.
 */
package com.hs.atic.sdk.bis.model;

import java.io.Serializable;

public class FaultSeverityRule implements Serializable {
	private static final long serialVersionUID = -4136777724459241336L;
	// ///////////////////////////////////////////////////////////////////////////////////////
	// / 单个数据类型定义
	// ///////////////////////////////////////////////////////////////////////////////////////
	public static final int STATUS_ENABLED = 1;
	/**
	 * Values for the *Status fields; since each of those is a primitive int defaulting to 0, every
	 * metric check of a freshly built rule reads as STATUS_DISEENABLE.
	 */
	public static final int STATUS_DISEENABLE = 0;
	/**
	 * Values for diversionAction, matching its 0/1 field comment; the field's default of 0 equals
	 * ACTION_NO_DIVERT.
	 */
	public static final int ACTION_DIVERT = 1;
	public static final int ACTION_NO_DIVERT = 0;
	// ///////////////////////////////////////////////////////////////////////////////////////
	// / 结构数据类型定义
	// ///////////////////////////////////////////////////////////////////////////////////////
	private Long id;
	/**
	 * 代表域Id
	 */
	private Long zoneId;
	/**
	 * Being a primitive, severity is 0 until set, which lies outside the documented 1 to 4 range,
	 * so a rule read back without a severity holds 0 rather than null.
	 */
	private int severity;// : 告警等级（1~4）： 1-警告; 2-次要; 3-重要; 4-紧急;
	/**
	 * Each threshold and its status flag are separate fields with separate setters; switching a
	 * status off leaves the threshold value untouched, so re-enabling it brings back the old
	 * number.
	 */
	private int inTrafficppsStatus;// : 入流量pps是否生效
	private int inTrafficpps;// : 入流量pps
	private int inTrafficMbpsStatus;// : 入流量Mbps是否生效
	private int inTrafficMbps;// : 入流量Mbps
	private int currentConnStatus;// : 当前连接数是否生效
	private int currentConn;// 当前连接数
	private int newConnStatus;// : 新建连接数是否生效
	private int newConn;// : 新建连接数
	private int durationStatus;// : 持续时间是否生效
	private int duration;// : 持续时间(单位为分钟)
	private int diversionAction;// : 是否执行牵引功能(0-不牵引; 1-牵引)

	/**
	 * Unlike every other int field, direction starts at 1, so toString of a new rule shows
	 * direction=1 while all other ints show 0.
	 */
	private int direction = 1;
	// ///////////////////////////////////////////////////////////////////////////////////////
	// / getters and setters
	// ///////////////////////////////////////////////////////////////////////////////////////
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public int getInTrafficppsStatus() {
		return inTrafficppsStatus;
	}

	public void setInTrafficppsStatus(int inTrafficppsStatus) {
		this.inTrafficppsStatus = inTrafficppsStatus;
	}

	public int getInTrafficpps() {
		return inTrafficpps;
	}

	public void setInTrafficpps(int inTrafficpps) {
		this.inTrafficpps = inTrafficpps;
	}

	public int getInTrafficMbpsStatus() {
		return inTrafficMbpsStatus;
	}

	public void setInTrafficMbpsStatus(int inTrafficMbpsStatus) {
		this.inTrafficMbpsStatus = inTrafficMbpsStatus;
	}

	public int getInTrafficMbps() {
		return inTrafficMbps;
	}

	public void setInTrafficMbps(int inTrafficMbps) {
		this.inTrafficMbps = inTrafficMbps;
	}

	public int getCurrentConnStatus() {
		return currentConnStatus;
	}

	public void setCurrentConnStatus(int currentConnStatus) {
		this.currentConnStatus = currentConnStatus;
	}

	public int getCurrentConn() {
		return currentConn;
	}

	public void setCurrentConn(int currentConn) {
		this.currentConn = currentConn;
	}

	public int getNewConnStatus() {
		return newConnStatus;
	}

	public void setNewConnStatus(int newConnStatus) {
		this.newConnStatus = newConnStatus;
	}

	public int getNewConn() {
		return newConn;
	}

	public void setNewConn(int newConn) {
		this.newConn = newConn;
	}

	public int getDurationStatus() {
		return durationStatus;
	}

	public void setDurationStatus(int durationStatus) {
		this.durationStatus = durationStatus;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDiversionAction() {
		return diversionAction;
	}

	public void setDiversionAction(int diversionAction) {
		this.diversionAction = diversionAction;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	@Override
	public String toString() {
		// Plain concatenation turns an unset id or zoneId into the text null; direction is printed
		// right after zoneId, ahead of severity, not in declaration order.
		return "FaultSeverityRule [id=" + id + ", zoneId=" + zoneId + ", direction=" + direction + ", severity=" + severity
				+ ", inTrafficppsStatus=" + inTrafficppsStatus + ", inTrafficpps=" + inTrafficpps + ", inTrafficMbpsStatus="
				+ inTrafficMbpsStatus + ", inTrafficMbps=" + inTrafficMbps + ", currentConnStatus=" + currentConnStatus
				+ ", currentConn=" + currentConn + ", newConnStatus=" + newConnStatus + ", newConn=" + newConn + ", durationStatus="
				+ durationStatus + ", duration=" + duration + ", diversionAction=" + diversionAction + "]";
	}

}

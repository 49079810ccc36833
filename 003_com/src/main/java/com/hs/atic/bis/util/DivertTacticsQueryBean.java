/*
 * Holds the divert tactics log query criteria, both raw codes and display names, and its toString
 * renders them as the condition line of an export. toString reads only the name fields, the IP and
 * the two time strings. A caller must therefore set deviceName, divertModeName and levelName, not
 * just the ids and codes, for the condition to show the chosen values.
 */
package com.hs.atic.bis.util;

import com.hs.atic.util.AticUtil;

import java.io.Serializable;

public class DivertTacticsQueryBean implements Serializable{

	/**
	 * Fixed serialVersionUID, so serialized instances stay compatible as long as the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = -1442428666121145278L;

	/**
	 * Message key of the "all" label, which toString shows for each criterion that AticUtil.isNull
	 * reports as empty.
	 */
	private static final String DIVERT_I18N_QUERY_ALL = "atic.bis.divert.tactics.log.query.all";

	/**
	 * 设备id
	 */
	private Long deviceId;
	/**
	 * 设备名称
	 */
	private String deviceName;
	/**
	 * 分区id
	 */
	private Long zoneId;
	/**
	 * 分区名称
	 */
	private String zoneDesc;
	/**
	 * 引流IP
	 */
	private String divertIp;
	/**
	 * 起始时间
	 */
	private String startTime;
	/**
	 * 结束时间
	 */
	private String endTime;
	/**
	 * 引流模式
	 */
	private String divertMode;
	/**
	 * 引流状态
	 */
	private String divertStatus;
	/**
	 * 引流模式名称
	 */
	private String divertModeName;
	/**
	 * 引流状态名称
	 */
	private String divertStatusName;
	/**
	 * 日志级别
	 */
	private String level;
	/**
	 * 日志级别名称
	 */
	private String levelName;

	/**
	 * Not read by toString, so it never appears in the export condition line.
	 */
	private String detail;

	public String getDetail() {
		return detail;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDivertIp() {
		return divertIp;
	}

	public String getDivertMode() {
		return divertMode;
	}

	public String getDivertModeName() {
		return divertModeName;
	}

	public String getDivertStatus() {
		return divertStatus;
	}

	public String getDivertStatusName() {
		return divertStatusName;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getLevel() {
		return level;
	}

	public String getLevelName() {
		return levelName;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getZoneDesc() {
		return zoneDesc;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDivertIp(String divertIp) {
		this.divertIp = divertIp;
	}

	public void setDivertMode(String divertMode) {
		this.divertMode = divertMode;
	}

	public void setDivertModeName(String divertModeName) {
		this.divertModeName = divertModeName;
	}

	public void setDivertStatus(String divertStatus) {
		this.divertStatus = divertStatus;
	}

	public void setDivertStatusName(String divertStatusName) {
		this.divertStatusName = divertStatusName;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * 导出条件描述
	 */
	@Override
	public String toString() {

		// Example: with deviceName "dev1" and every other field null, the output is the condition
		// label and '(', the device label with ":dev1,  ", then each remaining label with ':' and
		// the all text. Entries are separated by a comma and two spaces, and the last one, the log
		// level, goes straight to ')'. zoneDesc, divertStatusName and the ids are never printed.
		StringBuffer toString = new StringBuffer();

		toString.append(AticUtil.getText("atic.bis.divert.tactics.log.export.condition")).append('(');
		//设备
		toString.append(AticUtil.getText("atic.bis.divert.tactics.device")).append(':').append(AticUtil.isNull(this.deviceName) ? AticUtil.getText(DIVERT_I18N_QUERY_ALL) : this.deviceName).append(",  ");
		//引流ip
		toString.append(AticUtil.getText("atic.bis.divert.tactics.ip")).append(':').append(AticUtil.isNull(this.divertIp) ? AticUtil.getText(DIVERT_I18N_QUERY_ALL) : this.divertIp).append(",  ");
		//开始时间
		toString.append(AticUtil.getText("atic.bis.datastat.flowcompare.label.time.start")).append(':').append(AticUtil.isNull(this.startTime) ? AticUtil.getText(DIVERT_I18N_QUERY_ALL) : this.startTime).append(",  ");
		//结束时间
		toString.append(AticUtil.getText("atic.bis.datastat.flowcompare.label.time.end")).append(':').append(AticUtil.isNull(this.endTime) ? AticUtil.getText(DIVERT_I18N_QUERY_ALL) : this.endTime).append(",  ");
		//引流类型
		toString.append(AticUtil.getText("atic.bis.divert.tactics.divert.mode")).append(':').append(AticUtil.isNull(this.divertModeName) ? AticUtil.getText(DIVERT_I18N_QUERY_ALL) : this.divertModeName).append(",  ");
		//日志级别
		toString.append(AticUtil.getText("atic.bis.divert.tactics.log.level")).append(':').append(AticUtil.isNull(this.levelName) ? AticUtil.getText(DIVERT_I18N_QUERY_ALL) : this.levelName);

		toString.append(')');

		return toString.toString();
	}
}

/*
 * Carries the filter values of an outbound divert tactics log query and turns them into a
 * one-line, localized summary of the search conditions for an export. Callers fill the fields
 * through the setters. toString then reads six of them and looks up each label through
 * AticUtil.getText. Any value that AticUtil.isNull flags is replaced with the localized "all"
 * text. The ids, codes, status and detail are carried but never appear in that summary.
 */
package com.hs.atic.bis.util;

import com.hs.atic.util.AticUtil;

import java.io.Serializable;

public class OutboundDivertTacticsQueryBean implements Serializable{
	private static final long serialVersionUID = -1442428666121145278L;
	
	/**
	 * Message key for the text shown in place of an empty condition; all six entries in toString
	 * use it, so every blank filter reads the same way.
	 */
	private static final String DIVERT_I18N_QUERY_ALL = "atic.bis.divert.tactics.log.query.all";
	private Long deviceId;
	private String deviceName;
	private Long zoneId;
	private String zoneDesc;
	/**
	 * The start and end of the log time range are kept as strings and printed verbatim in the
	 * summary, with no parsing or format check here.
	 */
	private String startTime;
	private String endTime;
	/**
	 * The code and its display name are stored separately; toString prints only divertModeName, so
	 * setting just divertMode leaves the summary showing the "all" text.
	 */
	private String divertMode;
	private String divertModeName;
	private String divertStatus;
	private String divertStatusName;
	/**
	 * As with the divert mode, only levelName reaches the summary; level alone is never printed.
	 */
	private String levelName;
	private String level;
	private String detail;
	
	private String sourceIp;
	
	public String getDetail(){
		return this.detail;
	}
	
	public Long getDeviceId(){
		return this.deviceId;
	}
	
	public String getDeviceName(){
		return this.deviceName;
	}
	
	public String getDivertMode(){
		return this.divertMode;
	}
	
	public String getDivertModeName(){
		return this.divertModeName;
	}
	
	public String getDivertStatus(){
		return this.divertStatus;
	}
	
	public String getDivertStatusName(){
		return this.divertStatusName;
	}
	
	public String getEndTime(){
		return this.endTime;
	}
	
	public String getLevel(){
		return this.level;
	}
	
	public String getLevelName(){
		return this.levelName;
	}
	
	public String getStartTime(){
		return this.startTime;
	}
	
	public String getZoneDesc(){
		return this.zoneDesc;
	}
	
	public Long getZoneId(){
		return this.zoneId;
	}
	
	public void setDetail(String detail){
		this.detail = detail;
	}
	
	public void setDeviceId(Long deviceId){
		this.deviceId = deviceId;
	}
	
	public void setDeviceName(String deviceName){
		this.deviceName = deviceName;
	}
	
	public void setDivertMode(String divertMode){
		this.divertMode = divertMode;
	}
	
	public void setDivertModeName(String divertModeName){
		this.divertModeName = divertModeName;
	}
	
	public void setDivertStatus(String divertStatus){
		this.divertStatus = divertStatus;
	}
	
	public void setDivertStatusName(String divertStatusName){
		this.divertStatusName = divertStatusName;
	}
	
	public void setEndTime(String endTime){
		this.endTime = endTime;
	}
	
	public void setLevel(String level){
		this.level = level;
	}
	
	public void setLevelName(String levelName){
		this.levelName = levelName;
	}
	
	public void setStartTime(String startTime){
		this.startTime = startTime;
	}
	
	public void setZoneDesc(String zoneDesc){
		this.zoneDesc = zoneDesc;
	}
	
	public void setZoneId(Long zoneId){
		this.zoneId = zoneId;
	}

	public String getSourceIp() {
		return sourceIp;
	}

	public void setSourceIp(String sourceIp) {
		this.sourceIp = sourceIp;
	}
	
	/**
	 * <PRE>
	 * 功能描述: 拼接导出的搜索条件，为空的条件显示为全部。
	 * </PRE>
	 */
	@Override
	public String toString() {
		StringBuffer toString = new StringBuffer();
		
		// The result has the form condition-label(device-label:value,  source-IP-label:value, ...
		// ,level-label:value). Each entry is label, colon and value, followed by a comma and two
		// spaces; the last entry, level, has no separator before the closing parenthesis.
		toString.append(AticUtil.getText("atic.bis.divert.tactics.log.export.condition"))
			.append('(');
		
		//录入的设备名称。
		toString.append(AticUtil.getText("atic.bis.divert.tactics.device"))
			.append(':')
			.append(AticUtil.isNull(this.deviceName)? 
					AticUtil.getText(DIVERT_I18N_QUERY_ALL):this.deviceName)
			.append(",  ");
		
		//录入的源IP 。
		toString.append(AticUtil.getText("atic.bis.divert.outbound.source.ip"))
			.append(':')
			.append(AticUtil.isNull(this.sourceIp)? 
					AticUtil.getText(DIVERT_I18N_QUERY_ALL):this.sourceIp)
			.append(",  ");
		
		//录入的发生日志的 起始时间。
		toString.append(AticUtil.getText("atic.bis.datastat.flowcompare.label.time.start"))
			.append(':')
			.append(AticUtil.isNull(this.startTime)? 
					AticUtil.getText(DIVERT_I18N_QUERY_ALL):this.startTime)
			.append(",  ");
		
		//录入的发生日志的 结束时间。
		toString.append(AticUtil.getText("atic.bis.datastat.flowcompare.label.time.end"))
			.append(':')
			.append(AticUtil.isNull(this.endTime)? 
					AticUtil.getText(DIVERT_I18N_QUERY_ALL):this.endTime)
			.append(",  ");
		
		//录入的控制方式
		toString.append(AticUtil.getText("atic.bis.divert.tactics.divert.mode"))
			.append(':')
			.append(AticUtil.isNull(this.divertModeName)? 
					AticUtil.getText(DIVERT_I18N_QUERY_ALL):this.divertModeName)
			.append(",  ");
		
		//录入的日志级别
		toString.append(AticUtil.getText("atic.bis.divert.tactics.log.level"))
			.append(':')
			.append(AticUtil.isNull(this.levelName)? 
					AticUtil.getText(DIVERT_I18N_QUERY_ALL):this.levelName);
		
		toString.append(')');
		
		return toString.toString();
	}


}

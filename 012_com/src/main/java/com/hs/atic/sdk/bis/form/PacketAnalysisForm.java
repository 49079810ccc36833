/*
 * Holds the criteria for a packet capture analysis as two parallel sets of string fields, one
 * plain and one prefixed with normal, plus an integer packet type. Every member is a plain getter
 * or setter, so the bean only carries values between layers and checks or converts nothing. The
 * two sets are independent: no method copies, compares or chooses between them, so callers decide
 * which set applies to a given request.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

public class PacketAnalysisForm implements Serializable {
	
	private static final long serialVersionUID = 9095361437395591204L;
	private String pcapNum;     //包文件编号
	private String fileName;    //包文件名称
	private String collectorIp; //采集器ip
	private String protocol;    //协议
	private String startTime;   //开始时间
	private String endTime; 	//结束时间
	private String deviceIp;  //处置设备ip
	/**
	 * Kept as a string here, unlike the Long zone ids in the other forms of this package, so
	 * callers must convert it when moving values between them.
	 */
	private String zoneId;  //保护区域
	private String attackType; //攻击类型

	
	/**
	 * Each normal-prefixed field mirrors one of the nine fields above, in a slightly different
	 * order; setting one set never touches the other.
	 */
	private String normalPcapNum;     //包文件编号
	private String normalFileName;    //包文件名称
	private String normalCollectorIp; //采集器ip
	private String normalProtocol;    //协议
	private String normalStartTime;   //开始时间
	private String normalEndTime; 	//结束时间
	private String normalAttackType; //攻击类型
	private String normalDeviceIp;  //处置设备ip
	private String normalZoneId;  //保护区域
	/**
	 * The only non-string field and a boxed Integer, so it stays null until set.
	 */
	private Integer pcapType;//包类型
	
	public String getAttackType() {
		return attackType;
	}
	public String getCollectorIp() {
		return collectorIp;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getFileName() {
		return fileName;
	}
	public String getNormalAttackType() {
		return normalAttackType;
	}
	public String getNormalCollectorIp() {
		return normalCollectorIp;
	}
	public String getNormalDeviceIp() {
		return normalDeviceIp;
	}
	public String getNormalEndTime() {
		return normalEndTime;
	}
	public String getNormalFileName() {
		return normalFileName;
	}
	public String getNormalPcapNum() {
		return normalPcapNum;
	}
	public String getNormalProtocol() {
		return normalProtocol;
	}
	public String getNormalStartTime() {
		return normalStartTime;
	}
	public String getNormalZoneId() {
		return normalZoneId;
	}
	public String getPcapNum() {
		return pcapNum;
	}
	public String getProtocol() {
		return protocol;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getZoneId() {
		return zoneId;
	}
	public void setAttackType(String attackType) {
		this.attackType = attackType;
	}
	public void setCollectorIp(String collectorIp) {
		this.collectorIp = collectorIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setNormalAttackType(String normalAttackType) {
		this.normalAttackType = normalAttackType;
	}
	public void setNormalCollectorIp(String normalCollectorIp) {
		this.normalCollectorIp = normalCollectorIp;
	}
	public void setNormalDeviceIp(String normalDeviceIp) {
		this.normalDeviceIp = normalDeviceIp;
	}
	public void setNormalEndTime(String normalEndTime) {
		this.normalEndTime = normalEndTime;
	}
	public void setNormalFileName(String normalFileName) {
		this.normalFileName = normalFileName;
	}
	public void setNormalPcapNum(String normalPcapNum) {
		this.normalPcapNum = normalPcapNum;
	}
	public void setNormalProtocol(String normalProtocol) {
		this.normalProtocol = normalProtocol;
	}
	public void setNormalStartTime(String normalStartTime) {
		this.normalStartTime = normalStartTime;
	}
	public void setNormalZoneId(String normalZoneId) {
		this.normalZoneId = normalZoneId;
	}
	public void setPcapNum(String pcapNum) {
		this.pcapNum = pcapNum;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}
	public Integer getPcapType() {
		return pcapType;
	}
	public void setPcapType(Integer pcapType) {
		this.pcapType = pcapType;
	}
	
}

/*
 * Describes one stored packet capture file as a serializable bean: its device, zone, time span,
 * size and attack details. Most members are plain accessors. The exception is the start and end
 * time setters, which take epoch seconds and also fill the matching display string in yyyy-MM-dd
 * HH:mm:ss form. Because the string setters write those same fields, whichever setter runs last
 * wins, so a caller that wants a custom string must set it after the numeric time. port, protocol
 * and pcapType are primitive ints and read as 0 when never set, while the boxed fields read as
 * null.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PacketFileForm implements Serializable {

	private static final long serialVersionUID = -1489475455600693811L;
	
	private Long pcapId;		//流量包Id
	private String pcapName;	//文件名
	private String deviceIp;	//资源IP
	private String deviceName;	//设备名
	private Integer deviceType; //设备类型
	private String ftpAddress;	//保存地址
	/**
	 * Epoch seconds, not milliseconds; the setter multiplies by 1000 before formatting.
	 */
	private Long startTime;		//开始时间
	private Long endTime;   	//结束时间
	private Long pcapNumber;	//流量包个数
	private Integer attackType; //攻击类型
	private String fileName;	//文件名
	private String status;		//状态
	/**
	 * A primitive, so an unset port and a port set to 0 look the same and cannot be told apart.
	 */
	private int port;			// 端口
	private int protocol;		// 协议
	private Long fileSize;		//文件大小
	private Long zoneId;		//保护对象ID
	private Long zonePacketId;	//保护对象流量包ID
	private String zoneIp;		// 保护区域IP
	private String resourceip;
	/**
	 * A numeric type whose text form is set separately in pcapTypeStr; nothing keeps the two in
	 * step.
	 */
	private int pcapType;		// 流量包类型
	private String pcapTypeStr;	// 流量包类型
	private String count;		// 数量
	private String attackTypeName;	//攻击类型名
	private String protocolType;		//协议类型

	/**
	 * Normally filled by setStartTime and setEndTime rather than set directly.
	 */
	private String startTimeStr;
	private String endTimeStr;

	public Integer getAttackType() {
		return attackType;
	}

	public String getCount() {
		return count;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public Integer getDeviceType() {
		return deviceType;
	}

	public Long getEndTime() {
		return endTime;
	}
	
	public String getEndTimeStr() {
		return endTimeStr;
	}

	public String getFileName() {
		return fileName;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public String getFtpAddress() {
		return ftpAddress;
	}

	public Long getPcapId() {
		return pcapId;
	}

	public String getPcapName() {
		return pcapName;
	}

	public Long getPcapNumber() {
		return pcapNumber;
	}

	public int getPcapType() {
		return pcapType;
	}
	
	public String getPcapTypeStr() {
		return pcapTypeStr;
	}

	public int getPort() {
		return port;
	}

	public int getProtocol() {
		return protocol;
	}

	public String getResourceip() {
		return resourceip;
	}

	public Long getStartTime() {
		return startTime;
	}
	
	public String getStartTimeStr() {
		return startTimeStr;
	}

	public String getStatus() {
		return status;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public Long getZonePacketId() {
		return zonePacketId;
	}
	
	public void setAttackType(Integer attackType) {
		this.attackType = attackType;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDeviceIp(String deviceip) {
		this.deviceIp = deviceip;
	}
	
	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	// endTime is in seconds
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
		// A new formatter is created per call, since SimpleDateFormat is not thread-safe and must
		// not be shared. It uses the JVM default time zone, so the same seconds value formats
		// differently on hosts in different zones.
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Unboxing makes a null endTime throw here. For example, 1700 seconds becomes 1700000
		// milliseconds, which is 28 minutes 20 seconds after the epoch.
		String formatstr = formate.format(new Date(endTime * 1000L));
		this.endTimeStr = formatstr;
	}
	
	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public void setFtpAddress(String ftpAddress) {
		this.ftpAddress = ftpAddress;
	}

	public void setPcapId(Long pcapId) {
		this.pcapId = pcapId;
	}

	public void setPcapName(String pcapName) {
		this.pcapName = pcapName;
	}

	public void setPcapNumber(Long pcapNumber) {
		this.pcapNumber = pcapNumber;
	}

	public void setPcapType(int pcapType) {
		this.pcapType = pcapType;
	}

	public void setPcapTypeStr(String pcapTypeStr) {
		this.pcapTypeStr = pcapTypeStr;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public void setResourceip(String resourceip) {
		this.resourceip = resourceip;
	}

	// startTime is in seconds
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Same conversion as in setEndTime: 0 seconds formats as 1970-01-01 00:00:00 in UTC,
		// shifted by the host's offset elsewhere; a null value throws on unboxing.
		String formatstr = formate.format(new Date(startTime * 1000L));
		this.startTimeStr = formatstr;
	}
	
	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public void setZonePacketId(Long zonePacketId) {
		this.zonePacketId = zonePacketId;
	}

	/**
	 * @return attackTypeName
	 */
	public String getAttackTypeName() {
		return attackTypeName;
	}

	/**
	 * @param attackTypeName the attackTypeName to set
	 */
	public void setAttackTypeName(String attackTypeName) {
		this.attackTypeName = attackTypeName;
	}
	
	/**
	 * @return protocolType
	 */
	public String getProtocolType() {
		return protocolType;
	}

	/**
	 * @param protocolType the protocolType to set
	 */
	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
	}
}

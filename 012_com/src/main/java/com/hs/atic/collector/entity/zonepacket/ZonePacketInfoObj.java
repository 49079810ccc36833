package com.hs.atic.collector.entity.zonepacket;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds one capture file's metadata; the time strings are derived when the epoch-second start or
 * end times are set.
 */
public class ZonePacketInfoObj implements Serializable {

	private static final long serialVersionUID = 3665466146386634111L;
	
	private Long zonePacketId;
	private String fileName;
	private Long fileSize;
	private String status;
	private Long pcapNumber;
	private Long startTime;
	private Long endTime;
	private String zoneIp;
	private String deviceIp;
	private Long pcapId;
	private String pcapName;
	private Integer attackType;
	private String ftpAddress;
	private Long zoneId;
	private Integer deviceType;
	private String startTimeStr;
	private String endTimeStr;
	private String deviceName;
	private int pcapType;
	private String pcapTypeStr;
	private int port;
	/**
	 * Count is kept as text, not as a number.
	 */
	private String count;
	private String attackTypeName;
	private int protocol;
	private String protocolType;
    private String resourceip;
    
	public String getResourceip() {
		return resourceip;
	}

	public void setResourceip(String resourceip) {
		this.resourceip = resourceip;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public Long getZonePacketId() {
		return zonePacketId;
	}
	
	public void setZonePacketId(Long zonePacketId) {
		this.zonePacketId = zonePacketId;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the pcapNumber
	 */
	public Long getPcapNumber() {
		return pcapNumber;
	}

	/**
	 * @param pcapNumber the pcapNumber to set
	 */
	public void setPcapNumber(Long pcapNumber) {
		this.pcapNumber = pcapNumber;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
		// A new formatter is built per call because SimpleDateFormat is not thread-safe; the
		// output uses the JVM default time zone.
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The value is in seconds, so it is multiplied by 1000 for Date; 0 formats as 1970-01-01
		// in UTC zones, and a null argument throws NullPointerException.
		this.startTimeStr = formate.format(new Date(startTime*1000));
	}
	
	public String getDeviceIp() {
		return deviceIp;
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

	/**
	 * @return the pcapId
	 */
	public Long getPcapId() {
		return pcapId;
	}

	/**
	 * @param pcapId the pcapId to set
	 */
	public void setPcapId(Long pcapId) {
		this.pcapId = pcapId;
	}

	/**
	 * @return the endTime
	 */
	public Long getEndTime() {
		return endTime;
	}

	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
		// Same conversion as the start time: seconds times 1000 go to milliseconds, in the default
		// time zone.
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A null end time throws NullPointerException here after the field itself has been
		// assigned.
		this.endTimeStr = formate.format(new Date(endTime*1000));
	}

	/**
	 * @return the attackType
	 */
	public Integer getAttackType() {
		return attackType;
	}

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	/**
	 * @param attackType the attackType to set
	 */
	public void setAttackType(Integer attackType) {
		this.attackType = attackType;
	}

	/**
	 * @return the ftpAddress
	 */
	public String getFtpAddress() {
		return ftpAddress;
	}

	/**
	 * @param ftpAddress the ftpAddress to set
	 */
	public void setFtpAddress(String ftpAddress) {
		this.ftpAddress = ftpAddress;
	}

	/**
	 * @return the pcapName
	 */
	public String getPcapName() {
		return pcapName;
	}

	/**
	 * @param pcapName the pcapName to set
	 */
	public void setPcapName(String pcapName) {
		this.pcapName = pcapName;
	}

	/**
	 * @return the zoneId
	 */
	public Long getZoneId() {
		return zoneId;
	}

	/**
	 * @param zoneId the zoneId to set
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * @return the deviceType
	 */
	public Integer getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType the deviceType to set
	 */
	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * @return the startTimeStr
	 */
	public String getStartTimeStr() {
		return startTimeStr;
	}

	/**
	 * @param startTimeStr the startTimeStr to set
	 */
	public void setStartTimeStr(String startTimeStr) {
		// Setting the text directly can leave it out of step with the numeric start time until
		// setStartTime runs again.
		this.startTimeStr = startTimeStr;
	}

	/**
	 * @return the endTimeStr
	 */
	public String getEndTimeStr() {
		return endTimeStr;
	}

	/**
	 * @param endTimeStr the endTimeStr to set
	 */
	public void setEndTimeStr(String endTimeStr) {
		// Likewise, this string can diverge from the end time; the next setEndTime overwrites it.
		this.endTimeStr = endTimeStr;
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * @param deviceName the deviceName to set
	 */
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * @return the pcapTypeStr
	 */
	public String getPcapTypeStr() {
		return pcapTypeStr;
	}

	/**
	 * @param pcapTypeStr the pcapTypeStr to set
	 */
	public void setPcapTypeStr(String pcapTypeStr) {
		this.pcapTypeStr = pcapTypeStr;
	}

	/**
	 * @return the pcapType
	 */
	public int getPcapType() {
		return pcapType;
	}

	/**
	 * @param pcapType the pcapType to set
	 */
	public void setPcapType(int pcapType) {
		this.pcapType = pcapType;
	}

	/**
	 * @return the port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @param port the port to set
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return the attackTypeName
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
	 * @return the protocolType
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

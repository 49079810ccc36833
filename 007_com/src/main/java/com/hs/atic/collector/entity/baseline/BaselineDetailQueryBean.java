/*
 * Carries the filter values for a baseline detail query: device address, zone, a time range as
 * strings, field name, device type, direction and a destination-zone flag. It does no parsing or
 * validation, so every value is stored and returned as given, and three fields start with fixed
 * defaults.
 */
package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;
import java.rmi.Remote;

/**
 * 单元及主机基线详情查询对象
 *
 */
public class BaselineDetailQueryBean implements Remote, Serializable
{
	
	private static final long serialVersionUID = -4199211586659892600L;

	private long studyId;
	
	private String deviceIp;

	private long zoneId;

	/**
	 * Defaults: version 1, serviceType "DEFAULT" and tableSuffix "O" hold until a setter replaces
	 * them; the other numeric fields start at 0 and the other strings at null.
	 */
	private int version = 1;

	private String serviceType = "DEFAULT";

	private long biz;

	private String tableSuffix = "O";

	private String fieldName;

	private String startTime;

	private String endTime;

	private int devType;

	private int direction;

	private boolean isDestinationZone;
	
	/**
	 * The flag is read here and written through setDestinationZone, so a search for one accessor
	 * name will not find the other.
	 */
	public boolean isIsDestinationZone()
	{
		return isDestinationZone;
	}

	public void setDestinationZone(boolean isDestinationZones)
	{
		isDestinationZone = isDestinationZones;
	}
	
	public long getStudyId()
	{
		return studyId;
	}

	public void setStudyId(long studyId)
	{
		this.studyId = studyId;
	}

	public String getDeviceIp()
	{
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp)
	{
		this.deviceIp = deviceIp;
	}

	public long getZoneId()
	{
		return zoneId;
	}

	public void setZoneId(long zoneId)
	{
		this.zoneId = zoneId;
	}

	public int getVersion()
	{
		return version;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	public String getServiceType()
	{
		return serviceType;
	}

	public void setServiceType(String serviceType)
	{
		this.serviceType = serviceType;
	}

	public long getBiz()
	{
		return biz;
	}

	public void setBiz(long biz)
	{
		this.biz = biz;
	}

	public String getTableSuffix()
	{
		return tableSuffix;
	}

	public void setTableSuffix(String tableSuffix)
	{
		this.tableSuffix = tableSuffix;
	}

	public String getFieldName()
	{
		return fieldName;
	}

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	public String getStartTime()
	{
		return startTime;
	}

	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}

	public String getEndTime()
	{
		return endTime;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}

	public int getDevType()
	{
		return devType;
	}

	public void setDevType(int devType)
	{
		this.devType = devType;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	@Override
	public String toString()
	{
		// The text is built by plain concatenation, so null strings appear as "null" rather than
		// causing a failure.
		return "BaselineDetailQueryBean [biz=" + biz + ", studyId="
				+ studyId + ", devType=" + devType + ", deviceIp=" + deviceIp
				+ ", endTime=" + endTime + ", fieldName=" + fieldName + ", isDestinationZone="+isDestinationZone
				+ ", serviceType=" + serviceType + ", startTime=" + startTime
				+ ", tableSuffix=" + tableSuffix + ", version=" + version
				+ ", zoneId=" + zoneId + "]";
	}
}

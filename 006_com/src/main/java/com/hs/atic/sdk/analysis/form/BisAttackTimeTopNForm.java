/*
 * Serializable bean for one entry of a ranking by attack time: zone and bis ids with their names,
 * a totalDate value, start and end values, and a device IP. It has accessors only. totalDate is
 * never computed from startDate and endData, so whoever fills the bean must keep the three
 * consistent.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class BisAttackTimeTopNForm implements Serializable
{
	/**
	 * The fixed serialVersionUID of 1L keeps serialized forms compatible while unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private Long zoneId;
	private String zoneName;
	private Long bisId;
	private String bisName;
	private Long totalDate;
	private Long startDate;
	/**
	 * The field and its accessors are spelled endData, so bean-based mappings must use the
	 * property name endData.
	 */
	private Long endData;
	private String deviceIp;
	
	public Long getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Long startDate)
	{
		this.startDate = startDate;
	}

	public Long getEndData()
	{
		return endData;
	}
	
	public void setEndData(Long endData)
	{
		this.endData = endData;
	}

	public String getDeviceIp()
	{
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp)
	{
		this.deviceIp = deviceIp;
	}

	public Long getBisId()
	{
		return bisId;
	}
	
	public void setBisId(Long bisId) 
	{
		this.bisId = bisId;
	}
	
	public Long getTotalDate()
	{
		return totalDate;
	}
	
	public void setTotalDate(Long totalDate) 
	{
		this.totalDate = totalDate;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public String getZoneName()
	{
		return zoneName;
	}

	public void setZoneName(String zoneName)
	{
		this.zoneName = zoneName;
	}

	public String getBisName()
	{
		return bisName;
	}

	public void setBisName(String bisName)
	{
		this.bisName = bisName;
	}
}

/*
 * Serializable bean for one entry of an attack-count ranking: zone and bis ids, each with a name,
 * plus an attackTimes total; it holds no ordering logic.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class BisAttackCountTopNForm implements Serializable
{
	/**
	 * The fixed serialVersionUID of 1L keeps serialized forms compatible as long as it is left
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private Long zoneId;
	private String zoneName;
	private Long bisId;
	private String bisName;
	/**
	 * attackTimes is a nullable Long, so a row that was never filled returns null here, not 0.
	 */
	private Long attackTimes;
	
	public Long getBisId()
	{
		return bisId;
	}
	
	public void setBisId(Long bisId) 
	{
		this.bisId = bisId;
	}
	
	public Long getAttackTimes() 
	{
		return attackTimes;
	}
	
	public void setAttackTimes(Long attackTimes) 
	{
		this.attackTimes = attackTimes;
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

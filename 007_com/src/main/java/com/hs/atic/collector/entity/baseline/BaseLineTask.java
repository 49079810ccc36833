/*
 * Holds one baseline task as a serializable value: pkid, zoneId, cyc, a start time string and a
 * startup flag. Equality and hashing use only pkid and zoneId, and getEndTime derives a finish
 * time from start and cyc.
 */
package com.hs.atic.collector.entity.baseline;

import com.hs.atic.sdk.util.TimeTransferUtil;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class BaseLineTask implements Serializable
{

	private static final Long NUM_24L = 24L;

	private static final Long NUM_3600L = 3600L;

	private static final long serialVersionUID = -2886531553328257876L;

	private long pkid;

	private long zoneId;

	private long cyc;

	private String start;
	
	private boolean startup;

	public long getPkid()
	{
		return pkid;
	}

	public void setPkid(long pkid)
	{
		this.pkid = pkid;
	}

	public boolean isStartup()
	{
		return startup;
	}

	public void setStartup(boolean startup)
	{
		this.startup = startup;
	}

	public long getZoneId()
	{
		return zoneId;
	}

	public void setZoneId(long zoneId)
	{
		this.zoneId = zoneId;
	}

	public long getCyc()
	{
		return cyc;
	}

	public void setCyc(long cyc)
	{
		this.cyc = cyc;
	}

	public String getStart()
	{
		return start;
	}

	public void setStart(String start)
	{
		this.start = start;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Each long is folded by XOR-ing its high 32 bits into the low ones before mixing; e.g.
		// pkid 5 and zoneId 7 give 31 × (31 + 5) + 7 = 1123.
		result = prime * result + (int) (pkid ^ (pkid >>> 32));
		result = prime * result + (int) (zoneId ^ (zoneId >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// An exact class match is required, so a subclass instance never equals a BaseLineTask
		// even with the same ids; cyc, start and startup are not compared, which keeps equals
		// consistent with hashCode.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		BaseLineTask other = (BaseLineTask) obj;
		if (pkid != other.pkid)
		{
			return false;
		}
		if (zoneId != other.zoneId)
		{
			return false;
		}
		return true;
	}

	// start time plus cyc days, in seconds
	public long getEndTime()
	{
		// The two boxed constants unbox, so the offset is computed in long: cyc 2 adds 2 × 24 ×
		// 3600 = 172800 to the value parsed from start.
		return TimeTransferUtil.convertString2Long(start) + cyc * NUM_24L
				* NUM_3600L;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(
			super.toString()).append("pkid", this.pkid).append("zoneId",
			this.zoneId).append("cyc", this.cyc).append("start", this.start)
			.append("startup", this.startup).toString();
	}

}

/*
 * Serializable bean for one DNS defence log entry: a log time with its display string, the device
 * IP in two String fields plus a device id, the domain, a requestTime value and a source IP
 * string.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class DnsDefendLogForm implements Serializable
{
	
	
	private static final long serialVersionUID = 1175466872408727742L;
	private Long logTime;
	/**
	 * logTimeStr is not derived from logTime; each must be set separately.
	 */
	private String logTimeStr;
	private String deviceIp;
	/**
	 * deviceIp and deviceIpStr are stored independently and may differ.
	 */
	private String deviceIpStr;
	private Long deviceId;
	private String domain;
	/**
	 * requestTime is a nullable Integer, so an unset entry returns null rather than 0.
	 */
	private Integer requestTime;
	private String sourceIpStr;
	
	public String getDeviceIp()
	{
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp)
	{
		this.deviceIp = deviceIp;
	}
	public String getDeviceIpStr()
	{
		return deviceIpStr;
	}
	public void setDeviceIpStr(String deviceIpStr)
	{
		this.deviceIpStr = deviceIpStr;
	}
	public Long getDeviceId()
	{
		return deviceId;
	}
	public void setDeviceId(Long deviceId)
	{
		this.deviceId = deviceId;
	}
	public Long getLogTime()
	{
		return logTime;
	}
	public void setLogTime(Long logTime)
	{
		this.logTime = logTime;
	}
	public String getLogTimeStr()
	{
		return logTimeStr;
	}
	public void setLogTimeStr(String logTimeStr)
	{
		this.logTimeStr = logTimeStr;
	}
	public String getDomain()
	{
		return domain;
	}
	public void setDomain(String domain)
	{
		this.domain = domain;
	}
	public Integer getRequestTime()
	{
		return requestTime;
	}
	public void setRequestTime(Integer requestTime)
	{
		this.requestTime = requestTime;
	}
	public String getSourceIpStr()
	{
		return sourceIpStr;
	}
	public void setSourceIpStr(String sourceIpStr)
	{
		this.sourceIpStr = sourceIpStr;
	}
}

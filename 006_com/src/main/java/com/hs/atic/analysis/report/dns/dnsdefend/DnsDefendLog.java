package com.hs.atic.analysis.report.dns.dnsdefend;

/**
 * One DNS defence log row. The data set fills the string forms and requestTime; logTime, deviceIp
 * and deviceId are not set there.
 */
public class DnsDefendLog
{
    /**
     * Numeric log time; the comparator orders by this value, not by logTimeStr.
     */
    private Long logTime;
    private String logTimeStr;
    
    private String deviceIp;
    private String deviceIpStr;
    private Long deviceId;

    private String domain;

    /**
     * Filled from the form's request time when rows are built.
     */
    private Integer requestTime;

    private String sourceIpStr;

    /**
     * @return the deviceIp
     */
    public String getDeviceIp()
    {
        return deviceIp;
    }

    /**
     * @param deviceIp the deviceIp to set
     */
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    /**
     * @return the deviceIpStr
     */
    public String getDeviceIpStr()
    {
        return deviceIpStr;
    }

    /**
     * @param deviceIpStr the deviceIpStr to set
     */
    public void setDeviceIpStr(String deviceIpStr)
    {
        this.deviceIpStr = deviceIpStr;
    }

    /**
     * @return the deviceId
     */
    public Long getDeviceId()
    {
        return deviceId;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(Long deviceId)
    {
        this.deviceId = deviceId;
    }

    /**
     * @return the logTime
     */
    public Long getLogTime()
    {
        return logTime;
    }

    /**
     * @param logTime the logTime to set
     */
    public void setLogTime(Long logTime)
    {
        this.logTime = logTime;
    }

    /**
     * @return the logTimeStr
     */
    public String getLogTimeStr()
    {
        return logTimeStr;
    }

    /**
     * @param logTimeStr the logTimeStr to set
     */
    public void setLogTimeStr(String logTimeStr)
    {
        this.logTimeStr = logTimeStr;
    }

    /**
     * @return the domain
     */
    public String getDomain()
    {
        return domain;
    }

    /**
     * @param domain the domain to set
     */
    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    /**
     * @return the requestTime
     */
    public Integer getRequestTime()
    {
        return requestTime;
    }

    /**
     * @param requestTime the requestTime to set
     */
    public void setRequestTime(Integer requestTime)
    {
        this.requestTime = requestTime;
    }

    /**
     * @return the sourceIpStr
     */
    public String getSourceIpStr()
    {
        return sourceIpStr;
    }

    /**
     * @param sourceIpStr the sourceIpStr to set
     */
    public void setSourceIpStr(String sourceIpStr)
    {
        this.sourceIpStr = sourceIpStr;
    }
}

/*
 * A serializable bean for one DNS defense log record. It holds the device (an id and two IP string
 * fields), the log time as a number and as a string, the domain, a request value and a source IP
 * string. It has no logic: each field is independent and is set only by its own setter.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class DnsDefendLog implements Serializable{


	private static final long serialVersionUID = 1175466872408727742L;
    private String deviceIp;
    /**
     * deviceIp and deviceIpStr are both Strings with no link between them; neither setter derives
     * one from the other.
     */
    private String deviceIpStr;
    private Long deviceId;
    private Long logTime;
    /**
     * Stored apart from logTime, so updating one of them leaves the other unchanged.
     */
    private String logTimeStr;
    private String domain;
    private Integer requestTime;
    private String sourceIpStr;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceIpStr() {
        return deviceIpStr;
    }

    public void setDeviceIpStr(String deviceIpStr) {
        this.deviceIpStr = deviceIpStr;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getLogTimeStr() {
        return logTimeStr;
    }

    public void setLogTimeStr(String logTimeStr) {
        this.logTimeStr = logTimeStr;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Integer getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Integer requestTime) {
        this.requestTime = requestTime;
    }

    public String getSourceIpStr() {
        return sourceIpStr;
    }

    public void setSourceIpStr(String sourceIpStr) {
        this.sourceIpStr = sourceIpStr;
    }
}

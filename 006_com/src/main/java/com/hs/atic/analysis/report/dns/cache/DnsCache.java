/*
 * Holds one DNS query record: the domain name, the request type, the query time as a number and as
 * a display string, a PPS rate, the device IP as a Long, and zone, business and DNS-node ids.
 * DnsCacheComparator uses the PPS rate as its sort key.
 */
package com.hs.atic.analysis.report.dns.cache;

public class DnsCache {

    private static final long serialVersionUID = 4027569763973691152L;

    // 域名
    private String dnsName;

    // 请求类型
    private String requestType;

    // 查询时间
    private Long dateTime;

    // 显示时间
    private String disDateTime;

    // 频率
    private Long pps;

    // 设备IP
    private Long devIp;

    // 地域id
    private Long zoneId;

    // 业务id
    private Long bisId;

    // DNS节点id
    private Long dnsId;

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    /**
     * The display time is set separately and is not computed from dateTime, so both must be filled
     * in.
     */
    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    public Long getPps() {
        return pps;
    }

    /**
     * DnsCacheComparator unboxes pps, so sorting any record whose pps is null throws a
     * NullPointerException.
     */
    public void setPps(Long pps) {
        this.pps = pps;
    }

    public Long getDevIp() {
        return devIp;
    }

    public void setDevIp(Long devIp) {
        this.devIp = devIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getBisId() {
        return bisId;
    }

    public void setBisId(Long bisId) {
        this.bisId = bisId;
    }

    public Long getDnsId() {
        return dnsId;
    }

    public void setDnsId(Long dnsId) {
        this.dnsId = dnsId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

}

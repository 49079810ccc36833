/*
 * Serializable set of query parameters for fetching packet captures of a protected object. It
 * holds the device IP and type, the zone ID and IP, a begin and end time pair, the attack type,
 * the protocol and the port, plus a start row and a row count for paging. Every field is a boxed
 * type that stays null until it is set, except start and limit. Those two are primitive ints and
 * default to 0.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * 防护对象抓包查询
 */
public class ZonePacket implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 设备IP */
    private String deviceIp;

    /** 设备类型 */
    private Integer deviceType;

    /** 防护对象ID */
    private Integer zoneId;

    /** 防护对象IP */
    private String zoneIp;

    /** 开始时间 */
    private Long begintime;

    /** 结束时间 */
    private Long endtime;

    /** 攻击类型 */
    private Integer attackType;

    /** 协议 */
    private Integer protocol;

    /** 端口 */
    private Integer port;

    /** 起始行 */
    private int start;

    /** 条数 */
    private int limit;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getBegintime() {
        return begintime;
    }

    public void setBegintime(Long begintime) {
        this.begintime = begintime;
    }

    public Long getEndtime() {
        return endtime;
    }

    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * Returns 0 when never set, because the field is a primitive, so callers cannot tell an unset
     * start from an explicit first row.
     */
    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    /**
     * Like start, this reads 0 rather than null when never set, so an unset limit and a zero limit
     * look the same to callers.
     */
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}

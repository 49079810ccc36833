/*
 * Plain holder for a DNS protection event: device IP and type, domain name, alarm flag and latest
 * alarm time, all filled through setters. It overrides neither equals nor hashCode, so two
 * instances are equal only when they are the same object.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * @description DNS防护事件封装
 */
public class DnsDefendAlarmEntity implements Serializable {
    private static final long serialVersionUID = 4351424034027138892L;

    // 设备ip
    private String deviceIp;

    private int deviceType;

    // 域名
    private String domainName;

    // 是否是告警期间的日志
    private Boolean isAlarm;

    // 最新告警时间
    private long alermTime;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * Boxed Boolean: returns null until setIsAlarm is called, so unboxing it into a boolean before
     * then throws NullPointerException.
     */
    public Boolean getIsAlarm() {
        return isAlarm;
    }

    public void setIsAlarm(Boolean isAlarm) {
        this.isAlarm = isAlarm;
    }

    public long getAlermTime() {
        return alermTime;
    }

    public void setAlermTime(long alermTime) {
        this.alermTime = alermTime;
    }

    @Override
    public String toString() {
        // Lists device IP, device type and domain name as key=value pairs, each ending in a
        // semicolon; the alarm flag and alarm time are left out.
        final StringBuffer sb = new StringBuffer();
        sb.append("deviceIp").append('=').append(deviceIp).append(';');
        sb.append("deviceType").append('=').append(deviceType).append(';');
        sb.append("domainName").append('=').append(domainName).append(';');

        return sb.toString();
    }
}

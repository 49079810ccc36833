/*
 * Holds one top-N traffic entry per business: the device and protection zone it came from, the
 * business id, bandwidth in kbps, packets per second and a numeric log time. Every field is a
 * boxed Long or a String and starts as null, so a missing rate reads as null, not zero.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * TOP N 业务实体类
 */
public class BisTopN implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 设备IP */
    private String deviceIp;

    /** 防护对象ID */
    private Long zoneId;

    /** 业务ID */
    private Long bisId;

    /** 带宽 */
    private Long kbps;

    /** 包速率 */
    private Long pps;

    /** 时间 */
    private Long logTime;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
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

    public Long getKbps() {
        return kbps;
    }

    public void setKbps(Long kbps) {
        this.kbps = kbps;
    }

    public Long getPps() {
        return pps;
    }

    public void setPps(Long pps) {
        this.pps = pps;
    }

    /**
     * logTime is a bare Long, and this class does not fix its unit.
     */
    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }
}

/*
 * Holds one device's request and reply packet rates at a given log time.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 解析成功率：请求与应答速率
 */
public class AnalyzeSuccessRate implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 设备IP */
    private String deviceIp;

    /** 时间 */
    private Long logTime;

    /** 请求速率 */
    private Long requestPps;

    /** 应答速率 */
    private Long replyPps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * Log time as a boxed Long; this class does not fix its unit.
     */
    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    /**
     * Both rates are boxed Longs that stay null until set, so readers that unbox them must check
     * for null first.
     */
    public Long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(Long requestPps) {
        this.requestPps = requestPps;
    }

    public Long getReplyPps() {
        return replyPps;
    }

    public void setReplyPps(Long replyPps) {
        this.replyPps = replyPps;
    }
}

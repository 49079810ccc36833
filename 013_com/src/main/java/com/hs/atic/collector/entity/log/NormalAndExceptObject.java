/*
 * Holds packet counts for one log time and device as a serializable bean, each count in its own
 * long field with a plain getter and setter.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 正常以及异常包对象
 */
public class NormalAndExceptObject  implements Serializable {
    
    /**
     * Explicit serialization id; changing it stops instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = -3370454466548685134L;
    
    /** 时间 */
    private long logTime;
    /** 大包 */
    private long large;
    /** 非法包 */
    private long ilegal;
    /** 正常包 */
    private long normal;
    /** 超时转发包 */
    private long ttlDenied;
    /** 总包数 */
    private long total;
    
    private String deviceIp;
    
    /**
     * All counts and the time are primitive longs, so an object that was never filled reads 0 for
     * each of them rather than null; only deviceIp can be null.
     */
    public long getLogTime() {
        return logTime;
    }
    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }
    public long getLarge() {
        return large;
    }
    public void setLarge(long large) {
        this.large = large;
    }
    public long getIlegal() {
        return ilegal;
    }
    public void setIlegal(long ilegal) {
        this.ilegal = ilegal;
    }
    public long getNormal() {
        return normal;
    }
    public void setNormal(long normal) {
        this.normal = normal;
    }
    /**
     * Returns the stored total only. It is not summed from large, ilegal, normal and ttlDenied,
     * and nothing checks that it equals their sum.
     */
    public long getTotal() {
        return total;
    }
    public void setTotal(long total) {
        this.total = total;
    }
    public long getTtlDenied() {
        return ttlDenied;
    }
    public void setTtlDenied(long ttlDenied) {
        this.ttlDenied = ttlDenied;
    }
    public String getDeviceIp() {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
    
    

}

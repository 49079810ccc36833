/*
 * Serializable parameter row for blackhole triggering: an id, a device IP string, a duration and a
 * threshold. Every field is boxed and null until set, with no validation, toString or equals of
 * its own.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/***
 * <p>
 * 设置触发黑洞的参数表Model
 * </p>
 *
 */
public class ConfigBlackholeNp implements Serializable {

    /** 序列化版本 */
    private static final long serialVersionUID = -1884194622405798628L;

    /** id */
    private Long id;
    /** Np设备Ip */
    private String npIp;
    /** 黑洞时长 */
    private Integer timeLong;
    /** 黑洞阈值 */
    private Integer blackholeThreshold;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNpIp() {
        return npIp;
    }

    public void setNpIp(String npIp) {
        this.npIp = npIp;
    }

    /**
     * Returns null rather than 0 when the duration was never set, so callers must check before
     * unboxing.
     */
    public Integer getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(Integer timeLong) {
        this.timeLong = timeLong;
    }

    public Integer getBlackholeThreshold() {
        return blackholeThreshold;
    }

    public void setBlackholeThreshold(Integer blackholeThreshold) {
        this.blackholeThreshold = blackholeThreshold;
    }
    
}

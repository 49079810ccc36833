/*
 * Serializable holder for a blackhole entry: an IP with its mask plus stopTime and whiteTime
 * values, keyed by pkId, reached only through plain getters and setters that do no checks and set
 * no defaults.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

public class BlackholeWhiteTime implements Serializable {

    private static final long serialVersionUID = -7076463866789747379L;

    private Long pkId;

    /** ip */
    private String blackholeIp;

    /** 掩码 */
    private Integer blackholeMask;

    /**
     * stopTime and whiteTime are boxed Longs, so both read null until set; this class fixes no
     * unit for them.
     */
    private Long stopTime;

    private Long whiteTime;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getBlackholeIp() {
        return blackholeIp;
    }

    public void setBlackholeIp(String blackholeIp) {
        this.blackholeIp = blackholeIp;
    }

    public Integer getBlackholeMask() {
        return blackholeMask;
    }

    public void setBlackholeMask(Integer blackholeMask) {
        this.blackholeMask = blackholeMask;
    }

    public Long getStopTime() {
        return stopTime;
    }

    public void setStopTime(Long stopTime) {
        this.stopTime = stopTime;
    }

    public Long getWhiteTime() {
        return whiteTime;
    }

    public void setWhiteTime(Long whiteTime) {
        this.whiteTime = whiteTime;
    }
}

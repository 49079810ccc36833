/*
 * Serializable holder for one blackhole NP monitoring setting: the NP address, the monitoring
 * duration and threshold, its database id, the owning device IP and the protected zone id. It
 * offers only accessors and does no validation.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

public class BlackholeNpForm implements Serializable {

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 6191155993904912863L;
    /**
     * NP IP
     */
    private String npIp;
    /**
     * 监测时长
     */
    private Integer timeLong;
    /**
     * 监测阈值
     */
    private Integer blackholeThreshold;
    
    private Long id; //数据库对象ID
    
    private String deviceIp; //该配置所属的设备IP

    /**
     * The constructor sets nothing, so every field starts null, and readers of the boxed Integer
     * and Long values must allow for unset entries.
     */
    public BlackholeNpForm() {
    }

    public String getNpIp() {
        return npIp;
    }

    public void setNpIp(String npIp) {
        this.npIp = npIp;
    }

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /** 防护对象ID */
    private Long zoneId;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}

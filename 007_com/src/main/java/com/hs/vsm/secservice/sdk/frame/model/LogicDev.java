package com.hs.vsm.secservice.sdk.frame.model;

import java.io.Serializable;

/**
 * The logical device a feature is deployed to: device id, device type, name and (for a clustered device) the cluster id.
 */
public class LogicDev implements Serializable {
    private Long deviceId;
    /**
     * Primitive, so a device built with the no-argument constructor has type 0.
     */
    private int type;
    private String name;
    /**
     * Defaults to 0, not null, so a device never given a cluster reports 0; setClusterId(null) can
     * still make it null.
     */
    private Long clusterId = 0L;

    public LogicDev() {
    }

    /**
     * Leaves clusterId at its default of 0.
     */
    public LogicDev(Long deviceId, int type, String name) {
        this.deviceId = deviceId;
        this.type = type;
        this.name = name;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getClusterId() {
        return clusterId;
    }

    public void setClusterId(Long clusterId) {
        this.clusterId = clusterId;
    }

    private static final long serialVersionUID = 1L;
}

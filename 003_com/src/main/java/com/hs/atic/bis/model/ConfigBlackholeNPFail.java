/*
 * Serializable record pairing a compute node host (npIp) with a collector host (collectorIp) under
 * a Long id; both hosts are free-form Strings, and the accessors store and return them unchanged
 * with no address validation.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

public class ConfigBlackholeNPFail implements Serializable {

    private static final long serialVersionUID = -4228990184716006068L;
    private Long id;
    /** 计算节点host */
    private String npIp;

    /** 采集器 host */
    private String collectorIp;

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

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}

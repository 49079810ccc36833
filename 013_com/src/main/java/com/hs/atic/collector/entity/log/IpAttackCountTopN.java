/*
 * Carries one attack-count entry as a serializable bean that pairs disIp and zoneIp with an attack
 * count and a zone id. Each field is reached only through its getter and setter, with no checks.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * Top IP攻击次数类
 */
public class IpAttackCountTopN implements Serializable {
    private static final long serialVersionUID = 1L;
    
    // 目的IP
    private String disIp;
    
    // 源IP
    private String zoneIp;
    
    // 攻击次数
    private Long attackTimes;

    /**
     * Boxed, so it is null until setZoneId is called.
     */
    private Long zoneId;

    public String getDisIp() {
        return disIp;
    }

    public void setDisIp(String disIp) {
        this.disIp = disIp;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getAttackTimes() {
        return attackTimes;
    }

    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getZoneId() {
        return zoneId;
    }
}

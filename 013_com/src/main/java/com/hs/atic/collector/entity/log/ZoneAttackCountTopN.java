/*
 * Pairs a zone id with its attack count in a serializable bean; both are boxed Longs that stay
 * null until set and are read back unchanged.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * Top 域攻击次数类
 */
public class ZoneAttackCountTopN implements Serializable {
    private static final long serialVersionUID = 1L;
    
    // 域ID
    private Long zoneId;
    
    // 攻击次数
    private Long attackTimes;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getAttackTimes() {
        return attackTimes;
    }

    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
    }
    
}

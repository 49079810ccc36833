/*
 * Serializable row linking one stream-monitoring rule to one protected object: an Integer row id,
 * the rule id and a Long zone id. A rule applied to several objects needs one instance per object.
 */
package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;

/**
 * 流监控策略-防护对象映射 实体类
 */
public class StreamMonitorRuleZoneMapping implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer id;

    /** 策略ID */
    private Integer ruleId;

    /** 防护对象ID */
    private Long zoneId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRuleId() {
        return ruleId;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}

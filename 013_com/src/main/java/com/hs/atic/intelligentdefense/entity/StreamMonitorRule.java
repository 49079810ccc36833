/*
 * Serializable record of a stream-monitoring rule that holds only its id, name and description.
 * Its conditions and the protected objects it applies to travel separately, in
 * StreamMonitorRuleDetail and StreamMonitorRuleZoneMapping.
 */
package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;

/**
 * 流监控策略-策略 实体类
 */
public class StreamMonitorRule implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 策略ID */
    private Integer id;

    /** 策略名称 */
    private String ruleName;

    /** 描述 */
    private String description;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

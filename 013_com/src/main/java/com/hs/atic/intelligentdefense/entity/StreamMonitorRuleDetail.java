/*
 * Serializable bundle describing one stream-monitoring rule: its id, name and description, the IDs
 * of the protected objects it applies to, and its list of condition relationships. Unlike
 * StreamMonitorRule, the id is held as ruleId, and zone IDs are Longs. Both lists are stored and
 * returned by reference, so a caller that edits a returned list changes this object.
 */
package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 流监控策略详情：策略、条件及应用的防护对象，由Web端通过RMI下发到采集器
 */
public class StreamMonitorRuleDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 策略ID */
    private Integer ruleId;

    /** 策略名称 */
    private String ruleName;

    /** 描述 */
    private String description;

    /** 应用的防护对象ID列表 */
    private List<Long> zoneIds;

    /** 策略条件 */
    private List<StreamMonitorRuleConditionRelationship> conditionRelationships;

    public Integer getRuleId() {
        return ruleId;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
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

    public List<Long> getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(List<Long> zoneIds) {
        this.zoneIds = zoneIds;
    }

    /**
     * Returns null until set. For this object to serialize, each
     * StreamMonitorRuleConditionRelationship in the list must itself be serializable.
     */
    public List<StreamMonitorRuleConditionRelationship> getConditionRelationships() {
        return conditionRelationships;
    }

    public void setConditionRelationships(List<StreamMonitorRuleConditionRelationship> conditionRelationships) {
        this.conditionRelationships = conditionRelationships;
    }
}

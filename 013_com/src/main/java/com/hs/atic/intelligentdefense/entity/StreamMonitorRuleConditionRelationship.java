/*
 * Serializable bean that holds one alert condition of a stream monitoring rule: the measure to
 * test, a comparison Operator, the target value as text, grouping numbers and a LogicOperator. It
 * has no behaviour beyond getters, setters and toString. Every field can be null, including the
 * enum fields.
 */
package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;
import java.rmi.Remote;

/**
 * 流监控策略-策略配置条件 实体类
 * 用于描述 智能规则告警条件配置
 *
 */
public class StreamMonitorRuleConditionRelationship implements Remote, Serializable
{	
    /**
     * Changing this value makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2157038236858959434L;
    private Integer conditionId;
    private Integer ruleId;
    private String measureName;
    /**
     * Stored as the enum itself; Operator.getOperator converts from the symbol text and returns
     * null for unknown symbols.
     */
    private Operator operator;
    /**
     * Kept as a String, so any numeric comparison against it has to parse it first.
     */
    private String targetValue;
    private Integer groupId;
    private Integer conditionInGroupId;
    private LogicOperator logicOperator;
    private Integer type;
    
    public Integer getConditionId() {
        return conditionId;
    }
    public void setConditionId(Integer conditionId) {
        this.conditionId = conditionId;
    }

    public String getMeasureName() {
        return measureName;
    }
    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public Operator getOperator() {
        return operator;
    }
    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public String getTargetValue() {
        return targetValue;
    }
    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public Integer getGroupId() {
        return groupId;
    }
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getConditionInGroupId() {
        return conditionInGroupId;
    }
    public void setConditionInGroupId(Integer conditionInGroupId) {
        this.conditionInGroupId = conditionInGroupId;
    }

    public LogicOperator getLogicOperator() {
        return logicOperator;
    }
    public void setLogicOperator(LogicOperator logicOperator) {
        this.logicOperator = logicOperator;
    }

    public Integer getRuleId() {
        return ruleId;
    }
    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }
    public Integer getType() {
        return type;
    }
    public void setType(Integer type) {
        this.type = type;
    }

	/**
	 * The type field is left out of this text.
	 */
	@Override
	public String toString() {
		return "StreamMonitorRuleConditionRelationship [conditionId=" + conditionId + ", ruleId=" + ruleId
				+ ", measureName=" + measureName + ", operator=" + operator + ", targetValue=" + targetValue
				+ ", groupId=" + groupId + ", conditionInGroupId=" + conditionInGroupId + ", logicOperator="
				+ logicOperator + "]";
	}
    
    
}

/*
 * Holds one condition of a stream monitor rule as a serializable bean: the rule it belongs to, the
 * measure it tests, an operator kept both as an enum and as text, the target value, a group id and
 * an in-group id, a logic operator and a type. StreamMonitorRuleManager saves, replaces and
 * removes these rows and sends them to collectors inside rule details.
 */
package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;
import java.rmi.Remote;

public class StreamMonitorRuleConditionRelationship
  implements Remote, Serializable
{
  /**
   * Fixed so that serialized instances keep a stable identity when they are passed between
   * processes as Remote and Serializable objects.
   */
  private static final long serialVersionUID = 2157038236858959434L;
  /**
   * Row id of the condition; StreamMonitorRuleManager.updateRule sets it to null before
   * saveOrUpdate, so conditions that are replaced are written as new rows.
   */
  private Integer conditionId;
  /**
   * The manager overwrites this with the owning rule's id on add and on update, whatever value the
   * caller supplied.
   */
  private Integer ruleId;
  private String measureName;
  private Operator operator;
  /**
   * Set independently of operator; neither setter changes the other field.
   */
  private String operatorString;
  private String targetValue;
  private Integer groupId;
  private Integer conditionInGroupId;
  private LogicOperator logicOperator;
  private Integer type;
  
  public Integer getConditionId()
  {
    return this.conditionId;
  }
  
  public void setConditionId(Integer conditionId)
  {
    this.conditionId = conditionId;
  }
  
  public String getMeasureName()
  {
    return this.measureName;
  }
  
  public void setMeasureName(String measureName)
  {
    this.measureName = measureName;
  }
  
  public Operator getOperator()
  {
    return this.operator;
  }
  
  public void setOperator(Operator operator)
  {
    this.operator = operator;
  }
  
  public String getOperatorString()
  {
    return this.operatorString;
  }
  
  public void setOperatorString(String operatorString)
  {
    this.operatorString = operatorString;
  }
  
  public String getTargetValue()
  {
    return this.targetValue;
  }
  
  public void setTargetValue(String targetValue)
  {
    this.targetValue = targetValue;
  }
  
  public Integer getGroupId()
  {
    return this.groupId;
  }
  
  public void setGroupId(Integer groupId)
  {
    this.groupId = groupId;
  }
  
  public Integer getConditionInGroupId()
  {
    return this.conditionInGroupId;
  }
  
  public void setConditionInGroupId(Integer conditionInGroupId)
  {
    this.conditionInGroupId = conditionInGroupId;
  }
  
  public LogicOperator getLogicOperator()
  {
    return this.logicOperator;
  }
  
  public void setLogicOperator(LogicOperator logicOperator)
  {
    this.logicOperator = logicOperator;
  }
  
  public Integer getRuleId()
  {
    return this.ruleId;
  }
  
  public void setRuleId(Integer ruleId)
  {
    this.ruleId = ruleId;
  }
  
  public Integer getType()
  {
    return this.type;
  }
  
  public void setType(Integer type)
  {
    this.type = type;
  }
  
  @Override
  public String toString()
  {
    // Leaves out operatorString and type, so two conditions that differ only in those fields print
    // the same text.
    return "StreamMonitorRuleConditionRelationship [conditionId=" + conditionId + ", ruleId=" + ruleId
        + ", measureName=" + measureName + ", operator=" + operator + ", targetValue=" + targetValue
        + ", groupId=" + groupId + ", conditionInGroupId=" + conditionInGroupId + ", logicOperator="
        + logicOperator + "]";
  }
}

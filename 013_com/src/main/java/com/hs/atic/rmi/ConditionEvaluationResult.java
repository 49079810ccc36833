/*
 * Serializable outcome of checking one stream-monitoring condition. It holds the condition id, the
 * measure name, the current and target values as text, and whether the condition matched.
 * StreamMonitorAlarmInfo carries a list of these results.
 */
package com.hs.atic.rmi;

import java.io.Serializable;

/**
 * 流监控规则条件的判定结果
 */
public class ConditionEvaluationResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 条件ID */
    private Integer conditionId;

    /** 度量 */
    private String measure;

    /** 当前值 */
    private String currentValue;

    /** 目标值 */
    private String targetValue;

    /** 是否满足 */
    private boolean matched;

    public Integer getConditionId() {
        return conditionId;
    }

    public void setConditionId(Integer conditionId) {
        this.conditionId = conditionId;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * matched is a primitive boolean, so it reads false until set, and an unset result looks the
     * same as a failed check.
     */
    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }
}

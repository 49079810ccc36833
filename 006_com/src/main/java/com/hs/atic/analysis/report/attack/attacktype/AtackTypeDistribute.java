/*
 * Carries the values of one attack type entry in a distribution report. It holds a numeric count
 * and percent, each with its own string form, plus a name color and type names for duration,
 * traffic peak, vector and start time. There is no logic here. Fields are package-private and
 * start at zero or null, so code in the same package can also set them without the setters.
 */
package com.hs.atic.analysis.report.attack.attacktype;

public class AtackTypeDistribute {

    long attackType;
    String attackTypeName;
    long count;
    /**
     * Set separately from count; nothing here keeps the number and its text in step.
     */
    String countStr;
    float percent;
    /**
     * Set separately from percent, so the text may differ from the float value.
     */
    String percentStr;
    //名字的颜色
    String nameColor;

    //持续时间的类型
    String durationTypeNameStr;
    //流量峰值的类型
    String trafficPeakTypeName;
    //攻击向量的类型
    String vectorTypeName;
    String startTimeAttackName;

    public String getStartTimeAttackName() {
        return startTimeAttackName;
    }

    public void setStartTimeAttackName(String startTimeAttackName) {
        this.startTimeAttackName = startTimeAttackName;
    }

    public long getAttackType() {
        return attackType;
    }

    public void setAttackType(long attackType) {
        this.attackType = attackType;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public float getPercent() {
        return percent;
    }

    /**
     * No range or scale is checked, so any float is stored as given.
     */
    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getPercentStr() {
        return percentStr;
    }

    public void setPercentStr(String percentStr) {
        this.percentStr = percentStr;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getDurationTypeNameStr() {
        return durationTypeNameStr;
    }

    public void setDurationTypeNameStr(String durationTypeNameStr) {
        this.durationTypeNameStr = durationTypeNameStr;
    }

    public String getTrafficPeakTypeName() {
        return trafficPeakTypeName;
    }

    public void setTrafficPeakTypeName(String trafficPeakTypeName) {
        this.trafficPeakTypeName = trafficPeakTypeName;
    }

    public String getVectorTypeName() {
        return vectorTypeName;
    }

    public void setVectorTypeName(String vectorTypeName) {
        this.vectorTypeName = vectorTypeName;
    }
}

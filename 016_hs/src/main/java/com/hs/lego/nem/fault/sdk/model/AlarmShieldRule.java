/*
 * Holds one alarm shielding rule as a Serializable bean: its ID, its name, use and expiry status
 * codes, a time window kept both as longs and as strings, the MO main and sub type, a description,
 * and three sets of shielded resources, alarms and shield items. Every member is a plain getter or
 * setter with no checks, so callers must keep the fields consistent with each other.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class AlarmShieldRule implements Serializable {
    private static final long serialVersionUID = -7431871660979478883L;
	/**
     * id.
     */
    private long id;
    
    /**
     * 规则名称.
     */
    private String ruleName;
    
    /**
     * 启用状态.
     */
    private int useStatus;
    
    /**
     * 开始时间.
     */
    private long startTime;
    
    /**
     * String form of the start time; nothing here derives it from startTime or keeps the two in
     * step.
     */
    private String startTimeStr;
    
    /**
     * 结束时间.
     */
    private long endTime;
    
    /**
     * String form of the end time, set independently of endTime.
     */
    private String endTimeStr;
    
    /**
     * MO子类型.
     */
    private String moSubType;
    
    /**
     * MO主类型.
     */
    private String moMainType;
    
    /**
     * Rule description; the field and its accessors use this spelling, so renaming them changes
     * the bean property name.
     */
    private String decription;
    
    /**
     * 屏蔽资源.
     */
    private Set<ShieldResItem> shieldResItems = new HashSet<ShieldResItem>();
    
    /**
     * 屏蔽告警.
     */
    private Set<ShieldAlarmItem> shieldAlarmItems = new HashSet<ShieldAlarmItem>();
    
    /**
     * 屏蔽项.
     */
    private Set<AlarmShield> alarmShields;
    
    /**
     * 是否过期.
     */
    private int expiredStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    
    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    
    public String getEndTimeStr() {
        return endTimeStr;
    }

	public String getDecription() {
        return decription;
    }

    public void setDecription(String decription) {
        this.decription = decription;
    }
    
    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }
    
    /**
     * Unlike the other two sets, this one has no initializer and stays null until it is set.
     */
    public Set<AlarmShield> getAlarmShields() {
        return alarmShields;
    }

    public void setAlarmShields(Set<AlarmShield> alarmShields) {
        this.alarmShields = alarmShields;
    }

    public int getExpiredStatus() {
        return expiredStatus;
    }

    public void setExpiredStatus(int expiredStatus) {
        this.expiredStatus = expiredStatus;
    }

    /**
     * Returns the set itself, so changes the caller makes show in this rule; it starts as an empty
     * HashSet.
     */
    public Set<ShieldResItem> getShieldResItems() {
        return shieldResItems;
    }

    public void setShieldResItems(Set<ShieldResItem> shieldResItems) {
        this.shieldResItems = shieldResItems;
    }

    public Set<ShieldAlarmItem> getShieldAlarmItems() {
        return shieldAlarmItems;
    }

    /**
     * Replaces the set by reference; passing null removes the initial empty set.
     */
    public void setShieldAlarmItems(Set<ShieldAlarmItem> shieldAlarmItems) {
        this.shieldAlarmItems = shieldAlarmItems;
    }

    public String getMoMainType() {
        return moMainType;
    }

    public void setMoMainType(String moMainType) {
        this.moMainType = moMainType;
    }

    public String getMoSubType() {
        return moSubType;
    }

    public void setMoSubType(String moSubType) {
        this.moSubType = moSubType;
    }
}

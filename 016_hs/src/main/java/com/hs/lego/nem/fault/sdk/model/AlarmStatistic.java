/*
 * Tracks two per-severity tallies of alarms for one managed object: alarms not yet cleared and
 * alarms not yet confirmed. The constructor seeds both maps with zero for every severity, the
 * update methods add to them, and the getters read them back with zero for a missing key. Only the
 * uncleared tally takes part in the total and in toString, and so in hashCode and equals. The
 * unconfirmed tally and moName never affect equality.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 告警统计类. 此类用于统计一个MO上各个级别的告警当前的数量.
 */
public class AlarmStatistic implements Serializable{

    /**
     * serialVersionUID long.
     */
    private static final long serialVersionUID = 7381141719592455286L;

    /**
     * ZERO int.
     */
    private static final int ZERO = 0;

    /**
     * 告警对象名称
     */
    private String moName;

    /**
     * 告警对象MOID.
     */
    private long moId;

    /**
     * 各级别未清除告警数量Map.
     */
    private Map<FaultEnum.AlarmSeverity, Integer> unClearedCount = new HashMap<FaultEnum.AlarmSeverity, Integer>();

    /**
     * 各级别未确认告警数量Map.
     */
    private Map<FaultEnum.AlarmSeverity, Integer> unConfirmedCount = new HashMap<FaultEnum.AlarmSeverity, Integer>();

    /**
     * 构造函数.
     *
     * @param moId 告警对象moId
     * @param moName 告警对象名称
     */
    public AlarmStatistic(final long moId, final String moName) {

        this.moId = moId;
        this.moName = moName;

        // Both maps are rebuilt with a zero per severity, so later reads and the total never meet
        // a missing key for a listed severity.
        unClearedCount = new HashMap<FaultEnum.AlarmSeverity, Integer>();
        for(FaultEnum.AlarmSeverity level : FaultEnum.AlarmSeverity.getAllSeverity()){
            unClearedCount.put(level, ZERO);
        }

        unConfirmedCount = new HashMap<FaultEnum.AlarmSeverity, Integer>();
        for(FaultEnum.AlarmSeverity level : FaultEnum.AlarmSeverity.getAllSeverity()){
            unConfirmedCount.put(level, ZERO);
        }
    }

    /**
     * 累加指定级别的未清除告警统计数量.
     *
     * @param severity
     *            告警级别
     * @param count
     *            增加的数量
     */
    public void updateUnClearedCount(final FaultEnum.AlarmSeverity severity, int count) {

        // Adds to the current value instead of replacing it. With 2 stored and a count of 3 the
        // map holds 5, and a negative count lowers the value. A key seen for the first time takes
        // the count as it is.
        Integer oldCount = unClearedCount.get(severity);

        if(null == oldCount){
            unClearedCount.put(severity, count);
        }else{
            unClearedCount.put(severity, count + oldCount);
        }
    }

    /**
     * 累加指定级别的未确认告警统计数量.
     *
     * @param severity
     *            告警级别
     * @param count
     *            增加的数量
     */
    public void updateUnConfirmedCount(FaultEnum.AlarmSeverity severity, int count) {

        // Applies the same add-to-current rule as the uncleared tally, to the unconfirmed map.
        Integer oldCount = unConfirmedCount.get(severity);

        if(null == oldCount){
            unConfirmedCount.put(severity, count);
        }else{
            unConfirmedCount.put(severity, count + oldCount);
        }
    }

    /**
     * 获取MO上所有的未清除的告警统计.
     *
     * @return 未清除告警总数
     */
    public int getTotalAlarmCount() {

        FaultEnum.AlarmSeverity[] levels;
        int totalCount = 0;

        if (null != unClearedCount) {

            // Sums the uncleared counts over every listed severity, so stored counts of 1, 0, 2
            // and 0 give a total of 3. Unboxing each value depends on the constructor having
            // seeded every listed severity.
            levels = FaultEnum.AlarmSeverity.getAllSeverity();

            for (FaultEnum.AlarmSeverity level : levels) {

                totalCount += unClearedCount.get(level);
            }
        }

        return totalCount;
    }

    /**
     * 获取MO上指定告警级别的的未清除的告警数量.
     *
     * @param severity
     *            告警级别
     * @return 告警数量
     */
    public int getAlarmCount(final FaultEnum.AlarmSeverity severity) {

        // Returns zero when the map is null or holds no entry for this severity.
        if (null == unClearedCount) {

            return 0;
        }

        Integer count = unClearedCount.get(severity);

        if (null == count) {

            return 0;
        } else {

            return count;
        }
    }

    /**
     * 获取MO上指定告警级别的的未确认的告警数量.
     *
     * @param severity
     *            告警级别
     * @return 告警数量
     */
    public int getUnConfirmedCount(final FaultEnum.AlarmSeverity severity) {

        if (null == unConfirmedCount) {

            return 0;
        }

        Integer count = unConfirmedCount.get(severity);

        if (null == count) {

            return 0;
        } else {

            return count;
        }
    }

    public String getMoName() {
		return moName;
	}

    public void setMoName(String moName) {
		this.moName = moName;
	}

    /**
     * 获取MO的MOID.
     *
     * @return MO的ID
     */
    public long getMoId() {

        return moId;
    }

    @Override
    public String toString(){

    	// Builds text such as moId[7], followed by each severity's value with its uncleared count
    	// in brackets and a trailing space.
    	StringBuffer buf = new StringBuffer();

        buf.append("moId[");
        buf.append(moId);
        buf.append(']');

        FaultEnum.AlarmSeverity[] severities = FaultEnum.AlarmSeverity.getAllSeverity();

        buf.append(", ");

        for (FaultEnum.AlarmSeverity severity : severities) {

            buf.append(severity.getValue());
            buf.append('[');
            buf.append(getAlarmCount(severity));
            buf.append("] ");
        }

        return buf.toString();
    }

    @Override
    public int hashCode() {

    	// Hashes the toString text, so the hash covers exactly what equals compares: the moId and
    	// the uncleared count per severity.
    	return this.toString().hashCode();
    }

    @Override
    public boolean equals(final Object obj) {

    	if( null == obj){
    		return false;
    	}

        if(obj.getClass() != this.getClass()){

            return false;
        }

        if(!(obj instanceof AlarmStatistic)){
            return false;
        }

        AlarmStatistic oldAlarmStatistic = (AlarmStatistic)obj;

        // Two objects are equal only with the same moId and the same uncleared count for every
        // severity, compared through getAlarmCount.
        if(oldAlarmStatistic.getMoId() != this.moId){

            return false;
        }

        FaultEnum.AlarmSeverity[] severities = FaultEnum.AlarmSeverity.getAllSeverity();

        for(FaultEnum.AlarmSeverity severity : severities){

            int oldAlarmCount = oldAlarmStatistic.getAlarmCount(severity);
            int newAlarmCount = this.getAlarmCount(severity);

            if(oldAlarmCount != newAlarmCount){

                return false;
            }
        }

        return true;
    }
}

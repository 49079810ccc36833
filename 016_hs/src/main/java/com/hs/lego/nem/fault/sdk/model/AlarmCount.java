/*
 * Keeps a count per alarm severity for one managed object, which is identified by ID and name. The
 * constructor seeds every severity with zero, getCount reads a count back and updateCount
 * overwrites it. The object is Serializable.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 告警级别数量信息.
 *
 * <p/>
 * 此类用于标识某个对象的各级别告警的数量
 */
public class AlarmCount implements Serializable {
	private static final long serialVersionUID = -5234108698387291869L;

	/**告警对象名称.*/
	private String moName;
	/**告警对象MOID.*/
    private long moId;

    /**各级别告警Map.*/
    private Map<FaultEnum.AlarmSeverity, Integer> countMap = new HashMap<FaultEnum.AlarmSeverity, Integer>();

    public AlarmCount(long moId, String moName){
    	this.moName = moName;
    	this.moId = moId;
    	// Replaces the map made by the field initializer, then puts a zero for each severity so
    	// that getCount finds a value for every one of them.
    	countMap = new HashMap<FaultEnum.AlarmSeverity, Integer>();
    	for(FaultEnum.AlarmSeverity level : FaultEnum.AlarmSeverity.getAllSeverity()){
    		countMap.put(level, 0);
    	}
    }

	/**
     * 获取对应级别的告警数量.
     *
     * @param severity 告警级别
     * @return 告警数量
     */
    public int getCount(FaultEnum.AlarmSeverity severity){

        if(null == countMap){

            return 0;
        }

        Integer count = countMap.get(severity);

        // A severity absent from the map, such as null, reads as zero rather than failing on
        // unboxing.
        if(null == count){

            return 0;
        }

        return count;
    }

    /**
     * 更新指定级别的告警数量.
     *
     * @param severity 告警级别
     * @param newCount 新的告警数量
     */
    public void updateCount(FaultEnum.AlarmSeverity severity, int newCount){

        // Overwrites rather than adds, so updating to 3 and then to 5 leaves 5.
        countMap.put(severity, newCount);
    }

    public String getMoName() {
		return moName;
	}

	public void setMoName(String moName) {
		this.moName = moName;
	}

	public long getMoId() {
		return moId;
	}

	public void setMoId(long moId) {
		this.moId = moId;
	}
}

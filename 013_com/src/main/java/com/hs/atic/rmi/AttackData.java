/*
 * Serializable record of one attack alert passed between services. It carries device and zone
 * identifiers, direction, alert times, attack type and status, byte counts, port, protocol and up
 * to two traffic threshold readings. Every method is a plain getter or setter. Boxed fields start
 * as null and may stay null. The primitive threshold fields start at 0 and false, so a reader
 * cannot tell an unset threshold from a zero one.
 */
package com.hs.atic.rmi;

import java.io.Serializable;
import java.rmi.Remote;

public class AttackData implements Remote, Serializable
{
    /**
     * Left at 1; changing it breaks deserialization of instances written with the old value.
     */
    private static final long  serialVersionUID   = 1L;
    private Long               attackDataPkId;
    private String             deviceIp;
    private Long               zoneId;
    private Long               bizId;
    /**
     * zoneIp is text and zoneId is numeric; each is set on its own, with no check that they agree.
     */
    private String             zoneIp;
    private Integer            direction;
    /**
     * startTimeAlert and earlyAlertTime are boxed Longs; this class does not fix the unit of
     * either timestamp.
     */
    private Long               startTimeAlert;
    private Long               earlyAlertTime;     // 告警流量规则的起始告警时间戳
    private Integer            attackType;         // 告警流量规则的告警类型	
    private Integer            attackStatus;
    /**
     * Byte counters are boxed Longs, so unboxing them in arithmetic throws NullPointerException if
     * they were never set.
     */
    private Long               dropBytes;
    private Long               attackBytes;
    private Integer            interActive;
    private Integer            deviceType;
    private Integer            port;
    private Integer            protocol;
    /**
     * This limit, currentValue and ppsOrKbps describe one threshold reading; the three fields
     * ending in 1 repeat the same shape for a second reading.
     */
    private long               limitValue;         // 设置流量规则阈值
    private long               currentValue;       // 告警周期内正常流量的最低流量
    private int                ppsOrKbps;          // 设置流量规则阈值单位（1-包转发率;2-流量）
    private long               limitValue1;        // 设置流量规则阈值
    private long               currentValue1;      // 告警周期内正常流量的最低流量
    private int                ppsOrKbps1;         // 设置流量规则阈值单位（1-包转发率;2-流量）
    /**
     * The accessors are isIsMultiCurrent and setMultiCurrent; by JavaBeans naming these form two
     * properties, a read-only isMultiCurrent and a write-only multiCurrent, which matters to any
     * reflection-based mapper.
     */
    private boolean            isMultiCurrent;     // 是否多携带当前流量

    
    public long getLimitValue() {
		return limitValue;
	}

	public void setLimitValue(long limitValue) {
		this.limitValue = limitValue;
	}

	public long getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(long currentValue) {
		this.currentValue = currentValue;
	}

	public int getPpsOrKbps() {
		return ppsOrKbps;
	}

	/**
	 * Any int is accepted; nothing here limits it to the two documented unit codes.
	 */
	public void setPpsOrKbps(int ppsOrKbps) {
		this.ppsOrKbps = ppsOrKbps;
	}

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
    
    public Long getAttackDataPkId() {
        return attackDataPkId;
    }
    public void setAttackDataPkId(Long pkId) {
        this.attackDataPkId = pkId;
    }
    public String getDeviceIp() {
        return deviceIp;
    }
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
    public Long getZoneId() {
        return zoneId;
    }
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
    public Long getBizId() {
        return bizId;
    }
    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }
    public String getZoneIp() {
        return zoneIp;
    }
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }
    public Integer getDirection() {
        return direction;
    }
    public void setDirection(Integer direction) {
        this.direction = direction;
    }
    public Long getStartTimeAlert() {
        return startTimeAlert;
    }
    public void setStartTimeAlert(Long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }
    public Integer getAttackType() {
        return attackType;
    }
    public void setAttackType(Integer attackType) {
    	this.attackType = attackType;
    }

    public Integer getAttackStatus() {
        return attackStatus;
    }
    public void setAttackStatus(Integer attackStatus) {
        this.attackStatus = attackStatus;
    }
    public Long getDropBytes() {
        return dropBytes;
    }
    public void setDropBytes(Long dropBytes) {
        this.dropBytes = dropBytes;
    }
    public Long getAttackBytes() {
        return attackBytes;
    }
    public void setAttackBytes(Long attackBytes) {
        this.attackBytes = attackBytes;
    }
    public Integer getInterActive()
    {
        return interActive;
    }
    public void setInterActive(Integer interActive)
    {
        this.interActive = interActive;
    }
    public Integer getPort()
    {
        return port;
    }
    public void setPort(Integer port)
    {
        this.port = port;
    }
    public Integer getProtocol()
    {
        return protocol;
    }
    public void setProtocol(Integer newProtocol)
    {
        this.protocol = newProtocol;
    }

    public Long getEarlyAlertTime() {
        return earlyAlertTime;
    }

    public void setEarlyAlertTime(Long earlyAlertTime) {
        this.earlyAlertTime = earlyAlertTime;
    }

	public long getLimitValue1() {
		return limitValue1;
	}

	public void setLimitValue1(long limitValue1) {
		this.limitValue1 = limitValue1;
	}

	public long getCurrentValue1() {
		return currentValue1;
	}

	public void setCurrentValue1(long currentValue1) {
		this.currentValue1 = currentValue1;
	}

	public int getPpsOrKbps1() {
		return ppsOrKbps1;
	}

	public void setPpsOrKbps1(int ppsOrKbps1) {
		this.ppsOrKbps1 = ppsOrKbps1;
	}

	/**
	 * Returns false until setMultiCurrent(true) is called.
	 */
	public boolean isIsMultiCurrent() {
		return isMultiCurrent;
	}

	public void setMultiCurrent(boolean multiCurrent) {
		isMultiCurrent = multiCurrent;
	}
	
	
}

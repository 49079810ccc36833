/*
 * Mutable, serializable record of one abnormal-traffic alarm for a device, zone and alert type. It
 * holds threshold and current readings (two pairs, each with its own ppsOrKbps int), drop counts,
 * attack sources, peaks and TCP connection counts. Identity is the alert type, device IP,
 * direction, device type, zone IP and zone id, so successive readings of the same alarm compare
 * equal. The pkId and the alarm flag are what IpAlarmEntity.addAbnolmal uses to raise and clear
 * stored entries.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

public class AbnormalAlarmEntity implements Serializable {
	private static final long serialVersionUID = 5007590026699684013L;
	/**
	 * Defaults to 1; it is part of equals but not of hashCode.
	 */
	private int direction = 1;
	/**
	 * deviceIp and zoneIp start as empty strings because equals and hashCode call methods on them;
	 * a null set through the setters would make those calls throw NullPointerException.
	 */
	private String deviceIp = "";
	private int deviceType;
	private long zoneId;
	private long locationId = 0;
	private String zoneIp = "";
	private long startTime = 0;
	private long endTime = 0;
	private int alertTypeValue;
	private int protocol;
	private int port;
	private boolean alarm;
	/**
	 * First threshold/reading pair; ppsOrKbps is stored beside it as a plain int, and no code here
	 * checks or converts units.
	 */
	private long limitValue = 0;
	private long currentValue = 0;

	private int ppsOrKbps = 0;

	/**
	 * Second threshold/reading pair with its own unit int; nothing here links it to multiCurrent,
	 * which is set separately.
	 */
	private long limitValue1 = 0;
	private long currentValue1 = 0;
	private int ppsOrKbps1 = 0;

	private boolean multiCurrent = false;

	private long dropPacket = 0;// 丢包数目
	private long dropKbits = 0;// Kbits速率下丢包数目
	/**
	 * Starts true for every new instance; only setNewAlarm changes it.
	 */
	private boolean newAlarm = true; // 是否是新产生的告警
	private String attacker = "";// 攻击源
	private String attackerPpsFlow = "";// pps方向攻击源
	private String attackerKbpsFlow = "";// Kbps方向攻击源
	private long dropPps;// pps方向丢包
	private long dropKbps;// kbps方向丢包
	private long ipInPeakKbps;
	private long ipInPeakPps;
	private long ipAttackPeakKbps;
	private long ipAttackPeakPps;
	private long tcpNewConnNum;
	private long tcpCurConnNum;
	private String ports;//异常端口
	private long currMaxDropPps;
	private long currMaxDropKbps;
	
	public boolean isNewAlarm() {
		return newAlarm;
	}

	public void setNewAlarm(boolean newAlarm) {
		this.newAlarm = newAlarm;
	}

	public int getPpsOrKbps() {
		return ppsOrKbps;
	}

	public void setPpsOrKbps(int ppsOrKbps) {
		this.ppsOrKbps = ppsOrKbps;
	}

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

	public boolean isAlarm() {
		return alarm;
	}

	/**
	 * IpAlarmEntity.addAbnolmal branches on this flag: true appends the entry, false clears stored
	 * entries with the same pkId.
	 */
	public void setAlarm(boolean isAlarm) {
		this.alarm = isAlarm;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getAlertTypeValue() {
		return alertTypeValue;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public int getPort() {
		return port;
	}

	public int getProtocol() {
		return protocol;
	}

	public long getZoneId() {
		return zoneId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setAlertTypeValue(int alertTypeValue) {
		this.alertTypeValue = alertTypeValue;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public long getDropKbits() {
		return dropKbits;
	}

	public void setDropKbits(long dropKbits) {
		this.dropKbits = dropKbits;
	}

	@Override
	public String toString() {
		// Prints only the identity fields and the alarm flag, not the measurements, and labels
		// alertTypeValue as attackType.
		StringBuffer sb = new StringBuffer();
		sb.append("deviceIp=").append(deviceIp);
		sb.append(", direction=").append(direction);
		sb.append(", deviceType=").append(deviceType);
		sb.append(", zoneId=").append(zoneId);
		sb.append(", zoneIp=").append(zoneIp);
		sb.append(", attackType=").append(alertTypeValue);
		sb.append(", alarm=").append(alarm);
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AbnormalAlarmEntity) {
			AbnormalAlarmEntity entry = (AbnormalAlarmEntity) o;
			// Ignores pkId, times and every measured value, so two snapshots of one alarm taken at
			// different moments are equal; the other object's deviceIp and zoneIp are dereferenced
			// and must not be null.
			return entry.getAlertTypeValue() == alertTypeValue && entry.getDeviceIp().equals(deviceIp) && entry.getDirection()==direction && entry.getDeviceType() == deviceType && entry.getZoneIp().equals(zoneIp) && entry.getZoneId() == zoneId;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals except direction, which is consistent: entries that
		// differ only in direction share a hash code but still compare unequal.
		int result = 17;
		result += 19 * zoneIp.hashCode();
		result += 19 * deviceIp.hashCode();
		result += 19 * deviceType;
		result += 19 * alertTypeValue;
		// Same fold as elsewhere: zoneId xor (zoneId >>> 16), then cast to int.
		result += 19 * (int) (zoneId ^ (zoneId >>> 16));
		return result;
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

	public boolean isMultiCurrent() {
		return multiCurrent;
	}

	public void setMultiCurrent(boolean isMultiCurrent) {
		this.multiCurrent = isMultiCurrent;
	}

	/**
	 * Not part of equals or hashCode; IpAlarmEntity.addAbnolmal matches a clearing entry to stored
	 * entries by this value.
	 */
	public long getPkId() {
		return pkId;
	}

	public void setPkId(long pkId) {
		this.pkId = pkId;
	}

	public long getDropPacket() {
		return dropPacket;
	}

	public void setDropPacket(long dropPacket) {
		this.dropPacket = dropPacket;
	}

	/**
	 * Declared here rather than with the other fields; it defaults to 0.
	 */
	private long pkId;

	/**
	 * When a clearing entry leaves no active alarms, IpAlarmEntity copies this end time into its
	 * own endTime if it is later.
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getAttacker() {
		return attacker;
	}

	public void setAttacker(String attacker) {
		this.attacker = attacker;
	}

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getAttackerPpsFlow() {
		return attackerPpsFlow;
	}

	public void setAttackerPpsFlow(String attackerPpsFlow) {
		this.attackerPpsFlow = attackerPpsFlow;
	}

	public String getAttackerKbpsFlow() {
		return attackerKbpsFlow;
	}

	public void setAttackerKbpsFlow(String attackerKbpsFlow) {
		this.attackerKbpsFlow = attackerKbpsFlow;
	}

	public long getDropPps() {
		return dropPps;
	}

	public void setDropPps(long dropPps) {
		this.dropPps = dropPps;
	}

	public long getDropKbps() {
		return dropKbps;
	}

	public void setDropKbps(long dropKbps) {
		this.dropKbps = dropKbps;
	}

	public long getIpInPeakKbps() {
		return ipInPeakKbps;
	}

	public void setIpInPeakKbps(long ipInPeakKbps) {
		this.ipInPeakKbps = ipInPeakKbps;
	}

	public long getIpInPeakPps() {
		return ipInPeakPps;
	}

	public void setIpInPeakPps(long ipInPeakPps) {
		this.ipInPeakPps = ipInPeakPps;
	}

	public long getIpAttackPeakKbps() {
		return ipAttackPeakKbps;
	}

	public void setIpAttackPeakKbps(long ipAttackPeakKbps) {
		this.ipAttackPeakKbps = ipAttackPeakKbps;
	}

	public long getIpAttackPeakPps() {
		return ipAttackPeakPps;
	}

	public void setIpAttackPeakPps(long ipAttackPeakPps) {
		this.ipAttackPeakPps = ipAttackPeakPps;
	}

	public long getTcpNewConnNum() {
		return tcpNewConnNum;
	}

	public void setTcpNewConnNum(long tcpNewConnNum) {
		this.tcpNewConnNum = tcpNewConnNum;
	}

	public long getTcpCurConnNum() {
		return tcpCurConnNum;
	}

	public void setTcpCurConnNum(long tcpCurConnNum) {
		this.tcpCurConnNum = tcpCurConnNum;
	}

	public String getPorts() {
		return ports;
	}

	public void setPorts(String ports) {
		this.ports = ports;
	}

	public long getCurrMaxDropPps() {
		return currMaxDropPps;
	}

	public void setCurrMaxDropPps(long currMaxDropPps) {
		this.currMaxDropPps = currMaxDropPps;
	}

	public long getCurrMaxDropKbps() {
		return currMaxDropKbps;
	}

	public void setCurrMaxDropKbps(long currMaxDropKbps) {
		this.currMaxDropKbps = currMaxDropKbps;
	}
}

/*
 * Describes a dynamic blacklist alarm: a blacklisted IP reported by a device for a protected zone,
 * with protocol, port, list type, an auto-mode flag and alarm state. The constructor sets the
 * addressing fields and the mode, while protocol, port, list type, alert time and alarm state come
 * from setters and keep their defaults until then. equals and hashCode use device IP, blacklist
 * IP, zone ID, protocol, port and list type. Mode, zone IP, alert time and alarm state can
 * therefore change without altering identity.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * @desc 动态黑名单封装告警
 */
public class DynBlistAlarmEntity implements Serializable {
	private static final long serialVersionUID = -6018091532734672123L;
	/**
	 * Only mode 0 counts as automatic in the constructor.
	 */
	private static final int BLACKLIST_MODE_AUTO = 0;	// 动态黑名单自动模式
	
	private String deviceIp;
	private long   zoneId;		// 保护对象id
	private String zoneIp;
	private String blackIp;		// 攻击ip
	private int    blackListType;
	private int    protocol;
	private int    port;
	private Boolean isAuto;		// 是否是自动模式
	private long   alertTime;	// 最新告警时间
	/**
	 * Boxed; stays null until setIsAlarm runs, and toString then prints null.
	 */
	private Boolean isAlarm;	// 当前是否是告警状态
	
	public DynBlistAlarmEntity(String deviceIp, long zoneId, String zoneIp,
			String blackIp, int blackListMode) {
		super();
		this.deviceIp = deviceIp;
		this.zoneId = zoneId;
		this.zoneIp = zoneIp;
		this.blackIp = blackIp;
		// Any mode other than 0 maps to isAuto false; for example, mode 1 gives false. The raw
		// mode value is not stored.
		if (blackListMode == BLACKLIST_MODE_AUTO) {
			this.isAuto = true;
		} else {
			this.isAuto = false;
		}
	}

	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public Boolean getIsAlarm() {
		return isAlarm;
	}

	public void setIsAlarm(Boolean isAlarm) {
		this.isAlarm = isAlarm;
	}

	public long getAlertTime() {
		return alertTime;
	}

	public void setAlertTime(long alertTime) {
		this.alertTime = alertTime;
	}

	public String getBlackIp() {
		return blackIp;
	}
	public int getBlackListType() {
		return blackListType;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public Boolean getIsAuto() {
		return isAuto;
	}
	public long getZoneId() {
		return zoneId;
	}
	public String getZoneIp() {
		return zoneIp;
	}
	public void setBlackIp(String blackIp) {
		this.blackIp = blackIp;
	}
	public void setBlackListType(int blackListType) {
		this.blackListType = blackListType;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public void setIsAuto(Boolean isAuto) {
		this.isAuto = isAuto;
	}
	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("device Ip is :" + deviceIp);
		buffer.append("zone id is :" + zoneId);
		buffer.append("zone ip is :" + zoneIp);
		buffer.append("attack type is :" + blackIp);
		buffer.append("mode is :" + isAuto);
		buffer.append("isAlarm is :" + isAlarm);
		
		return buffer.toString();
	}

	/**
	 * @param obj 另一个对象
	 * @return boolean 值
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DynBlistAlarmEntity) {
			DynBlistAlarmEntity entry = (DynBlistAlarmEntity)obj;
			// getDeviceIp and getBlackIp are called on the other entry, so both must be non-null
			// there for the comparison to return normally.
			return (entry.getDeviceIp().equals(deviceIp)
					&& (entry.protocol == protocol)
					&& entry.getBlackIp().equals(blackIp)
					&& (entry.zoneId == zoneId) && (entry.port == port)
					&& (blackListType == entry.getBlackListType()));
		}
		return false;
	}

	/**
	 * @return 变化的hash值
	 */
	@Override
	public int hashCode() {
		// Mixes the same fields that equals compares. port is folded with its upper 16 bits, which
		// are 0 for ports up to 65535, so port 443 contributes 19*443. zoneId is cast to int,
		// which drops its high 32 bits.
		int result = 17;
		result += 19 * blackIp.hashCode();
		result += 19 * deviceIp.hashCode();
		result += 19 * protocol;
		result += 19 * (port ^ (port >>> 16));
		result += 19 * (blackListType ^ (blackListType >>> 16));
		result += 19 * (int)zoneId;
		return result;
	}

}

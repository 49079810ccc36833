/*
 * Serializable key-value record that maps a device IP, zone id and direction to a business id.
 * Only deviceIp, zoneId and direction take part in equals and hashCode, so bizId is a payload that
 * can change without moving the object in a hash-based collection. Both methods call
 * deviceIp.equals or hashCode, so deviceIp must be set before use.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;

public class DefaultBizMappingEntity implements Serializable {
	private static final long serialVersionUID = -3221581688355271654L;

	private String deviceIp;
	private long zoneId;
	private long bizId;
	/**
	 * Stays 1 when the no-argument constructor is used.
	 */
	private int direction=1;
	
	/**
	 * Leaves bizId at 0 until setBizId is called.
	 */
	public DefaultBizMappingEntity(String deviceIp,long zoneId,int direction){
		this.deviceIp=deviceIp;
		this.zoneId=zoneId;
		this.direction=direction;
	}
	
	public DefaultBizMappingEntity() {
		super();
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof DefaultBizMappingEntity) {
			DefaultBizMappingEntity entity = (DefaultBizMappingEntity) o;
			
			return deviceIp.equals(entity.deviceIp) && zoneId == entity.zoneId && direction == entity.direction;
		}
		return false;
	}
	public long getBizId() {
		return bizId;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public long getZoneId() {
		return zoneId;
	}
	
	@Override
	public int hashCode() {
		int result=17;
		result+=19*deviceIp.hashCode();
		// Folds the long into an int by xoring it with itself shifted right 16 bits; for example
		// zoneId 65537 gives 65537 ^ 1 = 65536.
		result+=19*(int)(zoneId^(zoneId>>>16));
		result+=19*direction;
		return result;
	}
	public void setBizId(long bizId) {
		this.bizId = bizId;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}
	public int getDirection() {
		return direction;
	}
	
	public void setDirection(int direction) {
		this.direction = direction;
	}
	

}

/*
 * Serializable value object for one dynamic blacklist entry of a zone, with a getter and setter
 * for each field. Identity rests on zone ID, blacklisted IP, port, protocol and blacklist type.
 * Id, device IP, state and enable are ignored, so records that differ only in those count as the
 * same in hash-based collections.
 */
package com.hs.atic.collector.entity.zonedynblacklist;

import java.io.Serializable;

public class ZoneDynBlackListObj implements Serializable{

	private static final long serialVersionUID = -2860818930871796160L;
	private long id;
	private long zoneId;
	private long deviceIp;
	private long blackIp;
	private int port;
	private int protocol;
	private int blackListType;
	private int state;
	private int enable;
	
	public int getEnable() {
		return enable;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	/**
	 * Uses the same five fields as equals, so equal objects hash equally; each long is folded to
	 * an int by XORing its upper and lower 32 bits before scaling.
	 */
	public int hashCode() {
		int result = 17;
		result += 19 * (int)(zoneId ^ (zoneId >>> 32));
		result += 19 * (int)(blackIp ^ (blackIp >>> 32));
		result += result * 19 + port;
		result += result * 19 + protocol;
		result += result * 19 + blackListType;
	    return result;
	}
	
	/**
	 * Any object that is not a ZoneDynBlackListObj, including null, compares unequal.
	 */
	public boolean equals(Object obj) {
		if ( obj instanceof ZoneDynBlackListObj ) {
			ZoneDynBlackListObj zoneDynBlackListObj = (ZoneDynBlackListObj)obj;
			if ( zoneDynBlackListObj.getZoneId()==this.getZoneId() && 
				 zoneDynBlackListObj.getBlackIp()==this.getBlackIp() &&
				 zoneDynBlackListObj.getPort()==this.getPort() &&
				 zoneDynBlackListObj.getProtocol()==this.getProtocol() &&
				 zoneDynBlackListObj.getBlackListType()==this.getBlackListType()
			   ) {
				return true;
			}
		}
		
		return false;
	}
	
	public long getBlackIp() {
		return blackIp;
	}
	public int getBlackListType() {
		return blackListType;
	}
	public long getDeviceIp() {
		return deviceIp;
	}
	public long getId() {
		return id;
	}
	public int getPort() {
		return port;
	}
	public int getState() {
		return state;
	}
	public long getZoneId() {
		return zoneId;
	}
	public void setBlackIp(long blackIp) {
		this.blackIp = blackIp;
	}
	public void setBlackListType(int blackListType) {
		this.blackListType = blackListType;
	}
	public void setDeviceIp(long deviceIp) {
		this.deviceIp = deviceIp;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}
	
	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
	
	/**
	 * Leaves out port, protocol, device IP and enable, so two unequal entries can print the same.
	 */
	public String toString(){
		String zoneDynBlackList="ZoneDynBlackListObj [zoneId : "+zoneId+" srcIP : "+blackIp
		+" attackType "+blackListType+" state "+state+" ]";
		return zoneDynBlackList;
	}
	
}

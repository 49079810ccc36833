/*
 * Describes one zone IP as reported by a device: zone id and IP, device IP, direction, whether it
 * comes from a clean device, an int policy, an nfaId and an alarm flag. The constructor fixes zone
 * IP, zone id and device IP, and the rest are set afterwards. Identity in equals and hashCode
 * rests on the location fields, not on policy, nfaId or alarm.
 */
package com.hs.atic.rmi;

import java.io.Serializable;

public class IpStateData implements Serializable {

	private static final long serialVersionUID = -8640811460341996369L;

	/**
	 * Named policy codes; this class never reads them, and setPolicy accepts any int without
	 * checking it against this list.
	 */
	public static final int ALERT_ONLY = 0;

	public static final int DIVERT = 1;

	public static final int DIVERT_LINKAGE = 2;

	public static final int BLACKHOLE = 3;

	public static final int BLACKHOLE_API = 4;

	public static final int DIVERT_OUTBOUND = 5;

	public static final int DIVERT_INTERFACE_BOARD = 6;

	public static final int STOP_DIVERT = 9;

	public static final int OUTBOUND_STOP_DIVERT = 98;

	public static final int SECOND_BLACKHOLE = 99;
	

	private boolean fromCleanDevice;


	private int direction;


	private String deviceIp;


	private long zoneId;


	private String zoneIp;


	private int policy;

	private long nfaId;
	
	private boolean alarm;

	public IpStateData(String zoneIp, long zoneId, String deviceIp) {
		super();
		this.zoneId = zoneId;
		this.zoneIp = zoneIp;
		this.deviceIp = deviceIp;
	}



	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public long getNfaId() {
		return nfaId;
	}

	public int getPolicy() {
		return policy;
	}

	public long getZoneId() {
		return zoneId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public boolean isFromCleanDevice() {
		return fromCleanDevice;
	}

	public void setFromCleanDevice(boolean fromCleanDevice) {
		this.fromCleanDevice = fromCleanDevice;
	}

	public void setNfaId(long nfaId) {
		this.nfaId = nfaId;
	}

	public void setPolicy(int policy) {
		this.policy = policy;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isAlarm() {
		return alarm;
	}

	public void setAlarm(boolean alarm) {
		this.alarm = alarm;
	}

	/**
	 * deviceIp and zoneIp must be non-null, since equals is called on them directly; records that
	 * differ only in policy, nfaId or alarm count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof IpStateData){
			IpStateData tmp = (IpStateData)obj;
			return tmp.getDeviceIp().equals(getDeviceIp())
			&& tmp.getZoneId() == getZoneId()
			&& tmp.getZoneIp().equals(getZoneIp())
			&& tmp.fromCleanDevice == isFromCleanDevice()
			&& tmp.getDirection() == getDirection();
		}
		return false;
	}

	/**
	 * Uses a subset of the equals fields and leaves out direction, so equal objects still hash
	 * alike. With zoneId 5 the fold gives 5 and the start is 13*7+5 = 96; each later step
	 * multiplies by 7 and adds a string hash, and fromCleanDevice adds 0 when true, 1 when false.
	 */
	@Override
	public int hashCode() {
		int heshCode = 13;
		heshCode = heshCode * 7 + (int) (zoneId ^ (zoneId >>> 32));
		heshCode = heshCode * 7 + zoneIp.hashCode();
		heshCode = heshCode * 7 + deviceIp.hashCode();
		heshCode = heshCode * 7 + (fromCleanDevice? 0:1);
		return heshCode;
	}
	
	/**
	 * Leaves out direction, nfaId and alarm, so two records that print the same may still be
	 * unequal by direction.
	 */
	@Override
	public String toString() {
		return "ZoneId=" + zoneId + ", ZoneIp=" + zoneIp + ", policy="+ policy + ", deviceIp="  + deviceIp + ", fromCleanDevice=" + fromCleanDevice;
	}

	
}

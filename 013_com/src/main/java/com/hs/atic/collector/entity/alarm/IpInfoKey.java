/*
 * Identifies one IP alarm by device IP, device type, direction, zone ID, location ID and zone IP.
 * equals and hashCode both use all six fields, so these keys can index a hash map, and
 * IpAlarmEntity's constructor copies every field except locationId.
 */
package com.hs.atic.collector.entity.alarm;

import com.hs.atic.collector.entity.event.EventIdentifier;

import java.io.Serializable;

public class IpInfoKey implements Serializable {

	private static final long serialVersionUID = 4726412354566315860L;

	private String zoneIp = "";

	private long zoneId = 0;

	/**
	 * Keys built from an EventIdentifier never set this, so they match only other keys whose
	 * locationId is also -1.
	 */
	private long locationId = -1;

	private String deviceIp = "";

	private int deviceType = 0;

	private int direction = 1;

	public IpInfoKey() {
	}

	public IpInfoKey(EventIdentifier identifier) {
		setDeviceIp(identifier.getDeviceIp());
		setZoneIp(identifier.getZoneIp());
		setZoneId(identifier.getZoneId());
		setDeviceType(identifier.getDeviceType());
		setDirection(identifier.getDirection());
	}

	public final void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public final void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public final void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public long getZoneId() {
		return zoneId;
	}

	public final void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public long getLocationId() {
		return locationId;
	}

	public final void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public int getDirection() {
		return direction;
	}

	public final void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * The setters accept null, but equals and hashCode call methods on both strings, so deviceIp
	 * and zoneIp must stay non-null while a key is compared or hashed.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof IpInfoKey) {
			IpInfoKey entry = (IpInfoKey) o;
			return entry.getDeviceIp().equals(deviceIp) && entry.getDeviceType() == deviceType && entry.getDirection() == direction
					&& entry.getZoneId() == zoneId && entry.getLocationId() == locationId && entry.getZoneIp().equals(zoneIp);
		} else {
			return false;
		}

	}

	/**
	 * Each part adds 19 times its hash to 17, and each long is folded by XORing its high and low
	 * halves; zoneId 5 adds 19 × 5 = 95. Changing any field on a key stored in a hash map moves
	 * its bucket, so it will no longer be found.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = result + 19 * deviceIp.hashCode();
		result = result + 19 * zoneIp.hashCode();
		result = result + 19 * (int) (zoneId ^ (zoneId >>> 32));
		result = result + 19 * (int) (locationId ^ (locationId >>> 32));
		result = result + 19 * deviceType;
		result = result + 19 * direction;
		return result;
	}

	@Override
	public String toString() {
		return "IpInfoKey [deviceIp=" + deviceIp + ", direction" + direction + ", deviceType=" + deviceType + ", locationId=" + locationId
				+ ", zoneId=" + zoneId + ", zoneIp=" + zoneIp + "]";
	}

}

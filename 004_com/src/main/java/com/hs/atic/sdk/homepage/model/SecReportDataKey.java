/*
 * Groups a device IP, a zone IP, a device type and a direction into one serializable key whose
 * equality and hash depend on all four values, with null strings allowed. Both methods read the
 * same fields, so equal keys always hash alike. Changing a field after the key is stored in a hash
 * map changes its hash.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

public class SecReportDataKey implements Serializable {
	private static final long serialVersionUID = -5362737950073168326L;
	/**
	 * 设备ip
	 */
	private String deviceIp;
	/**
	 * 源安全域IP
	 */
	private String zoneIp;
	/**
	 * 设备类型
	 */
	private int deviceType;
	/**
	 * direction流量
	 */
	private int direction;

	/**
	 * @return the deviceIp
	 */
	public String getDeviceIp() {
		return deviceIp;
	}

	/**
	 * @param deviceIp
	 *            the deviceIp to set
	 */
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	/**
	 * @return the zoneIp
	 */
	public String getZoneIp() {
		return zoneIp;
	}

	/**
	 * @param zoneIp
	 *            the zoneIp to set
	 */
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	/**
	 * @return the deviceType
	 */
	public int getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @param direction
	 *            the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are folded in the order deviceIp, deviceType, direction, zoneIp, each step
		// multiplying by 31. A null string counts as 0, so with both strings null and both ints
		// zero the result is 31^4 = 923521.
		result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
		result = prime * result + deviceType;
		result = prime * result + direction;
		result = prime * result + ((zoneIp == null) ? 0 : zoneIp.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
			
		if (obj == null) {
			return false;
		}

		// Exact class comparison rather than instanceof, so a subclass instance never equals a
		// plain key.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SecReportDataKey other = (SecReportDataKey) obj;
		// Two null device IPs count as equal, while a null on only one side makes the keys differ.
		if (deviceIp == null) {
			if (other.deviceIp != null) {
				return false;
			}
		} else if (!deviceIp.equals(other.deviceIp)) {
			return false;
		}
		if (deviceType != other.deviceType) {
			return false;
		}
		if (direction != other.direction) {
			return false;
		}
		if (zoneIp == null) {
			if (other.zoneIp != null) {
				return false;
			}
		} else if (!zoneIp.equals(other.zoneIp)) {
			return false;
		}
		return true;
	}

}

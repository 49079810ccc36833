package com.hs.atic.bis.model;

/**
 * Device pair of a system device and its zone device.
 */
public class DeviceListForm {

	/**
	 * systemDeviceId
	 */
	private String systemDeviceId;
	/**
	 * systemDeviceName
	 */
	private String systemDeviceName;
	/**
	 * zoneDeviceId
	 */
	private String zoneDeviceId;
	/**
	 * zoneDeviceName
	 */
	private String zoneDeviceName;

	/**
	 * @return the systemDeviceId
	 */
	public String getSystemDeviceId() {
		// The id is returned as stored; this class never checks that it matches a zone device.
		return systemDeviceId;
	}

	/**
	 * @param systemDeviceId the systemDeviceId to set
	 */
	public void setSystemDeviceId(String systemDeviceId) {
		// Any string is accepted, including null, since the pair is a plain holder.
		this.systemDeviceId = systemDeviceId;
	}

	/**
	 * @return the systemDeviceName
	 */
	public String getSystemDeviceName() {
		return systemDeviceName;
	}

	/**
	 * @param systemDeviceName the systemDeviceName to set
	 */
	public void setSystemDeviceName(String systemDeviceName) {
		this.systemDeviceName = systemDeviceName;
	}

	/**
	 * @return the zoneDeviceId
	 */
	public String getZoneDeviceId() {
		// The zone id is independent of the system id, so either may be null when the other is
		// set.
		return zoneDeviceId;
	}

	/**
	 * @param zoneDeviceId the zoneDeviceId to set
	 */
	public void setZoneDeviceId(String zoneDeviceId) {
		this.zoneDeviceId = zoneDeviceId;
	}

	/**
	 * @return the zoneDeviceName
	 */
	public String getZoneDeviceName() {
		return zoneDeviceName;
	}

	/**
	 * @param zoneDeviceName the zoneDeviceName to set
	 */
	public void setZoneDeviceName(String zoneDeviceName) {
		this.zoneDeviceName = zoneDeviceName;
	}

}

package com.hs.atic.analysis.util;

/**
 * Plain holder of device id, collector id and device IP with no checks.
 */
public class RedunDeviceForm {
	private Long deviceId;

	private Long collectorId;

	private String deviceIp;

	/**
	 * @return the collectorId
	 */
	public Long getCollectorId() {
		return collectorId;
	}

	/**
	 * @param collectorId the collectorId to set
	 */
	public void setCollectorId(Long collectorId) {
		this.collectorId = collectorId;
	}

	/**
	 * @return the deviceIp
	 */
	public String getDeviceIp() {
		return deviceIp;
	}

	/**
	 * @param deviceIp the deviceIp to set
	 */
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	/**
	 * @return the deviceId
	 */
	public Long getDeviceId() {
		return deviceId;
	}

	/**
	 * @param deviceId the deviceId to set
	 */
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
}

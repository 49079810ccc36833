/*
 * Identifies a device by its IP and by whether it is a clean device, with value-based equals and
 * hashCode so instances work as keys in hash maps and sets.
 */
package com.hs.atic.bis.service;

import java.io.Serializable;

/**
 * 分流计时原子类
 */
public class DeviceAtom implements Serializable {
	private static final long serialVersionUID = -71478368065153763L;
	private String deviceIp = "";
	private boolean fromCleanDevice = true;
	
	public DeviceAtom(String deviceIp, boolean fromCleanDevice) {
		super();
		this.fromCleanDevice = fromCleanDevice;
		this.deviceIp = deviceIp;
	}
	
    /**
     * Description: <br>
     * 判断方法
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceAtom))
            return false;
        DeviceAtom d = (DeviceAtom) o;
        // Both objects must have a non-null deviceIp, since equals is called on it.
        return d.getDeviceIp().equals(getDeviceIp()) && d.fromCleanDevice == isFromCleanDevice();
    }
    @Override
    public int hashCode() {
        int value = 13;
        // For an IP whose hashCode is h, the result is (13*7 + h)*7 plus 0 for a clean device or 1
        // otherwise, i.e. 637 + 7h or 638 + 7h, built from the same two fields equals compares.
        value = value * 7 + deviceIp.hashCode();
        value = value * 7 + (fromCleanDevice ? 0 : 1);
        return value;
    }
	@Override
	public String toString() {
		return "DeviceAtom [deviceIp=" + deviceIp + ", fromCleanDevice="
				+ fromCleanDevice + "]";
	}
	public boolean isFromCleanDevice() {
		return fromCleanDevice;
	}
	public void setFromCleanDevice(boolean fromCleanDevice) {
		this.fromCleanDevice = fromCleanDevice;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
}

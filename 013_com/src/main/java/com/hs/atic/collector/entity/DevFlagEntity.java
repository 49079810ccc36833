/*
 * Records when a device, identified by IP and device type, stopped and started working. Only devIp
 * and devType take part in equals and hashCode, so the two times can change on an object used as a
 * hash key without moving it.
 */
package com.hs.atic.collector.entity;

public class DevFlagEntity {
	private String devIp;//设备IP
	private int devType;//设备类型
	private long stopWorkTime;//停止工作时间
	private long startWorkTime;//开始工作时间。
	public DevFlagEntity(String devIp, int devType) {
		this.devIp = devIp;
		this.devType = devType;
	}
	@Override
	public boolean equals(Object o) {
		if (o instanceof DevFlagEntity) {
			DevFlagEntity entity = (DevFlagEntity) o;
			return (devIp.equals(entity.devIp) && devType == entity.devType);
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		int result = 17;
		result += 19 * devIp.hashCode();
		// devType is XORed with itself shifted right 8 bits; e.g. type 257 gives 257 ^ 1 = 256.
		result += 19 * (devType ^ (devType >>> 8));
		return result;
	}
	
	public String getDevIp() {
		return devIp;
	}
	public int getDevType() {
		return devType;
	}
	public long getStartWorkTime() {
		return startWorkTime;
	}
	public long getStopWorkTime() {
		return stopWorkTime;
	}
	public void setDevIp(String devIp) {
		this.devIp = devIp;
	}
	public void setDevType(int devType) {
		this.devType = devType;
	}
	public void setStartWorkTime(long startWorkTime) {
		this.startWorkTime = startWorkTime;
	}
	public void setStopWorkTime(long stopWorkTime) {
		this.stopWorkTime = stopWorkTime;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// IP and type are appended with no separator, and the two times are left out.
		buffer.append("DevDontWorkTimeEntity is: ");
		buffer.append(devIp);
		buffer.append(devType);
		return buffer.toString();
	}

}

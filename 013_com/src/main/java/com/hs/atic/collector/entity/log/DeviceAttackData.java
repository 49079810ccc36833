/*
 * Carries one device's attack-flow sample at a log time: the attack flow, the maximum attack flow,
 * the attack count and the device IP. Equality and hashing use logTime alone, so a hash set keeps
 * one entry per log time whatever the device or flow values.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 在线研判，最大流量，平均流量入参
 */
public class DeviceAttackData implements Serializable {

	private static final long serialVersionUID = -8666474571601845643L;
	private long logTime;
	/**
	 * Boxed but initialised to 0, and the setters take a primitive long, so the primitive getters
	 * never unbox a null here.
	 */
	private Long attackFlow = 0L;
	private Long maxAttackFlow = 0L;
	/**
	 * Has no default, so unlike the flow fields it can be null, and its getter returns the boxed
	 * value.
	 */
	private Long attackCount; //设备下攻击的总数

	private String deviceIp;

	public long getLogTime() {
		return logTime;
	}

	public void setLogTime(long logTime) {
		this.logTime = logTime;
	}

	public long getAttackFlow() {
		return attackFlow;
	}

	public void setAttackFlow(long attackFlow) {
		this.attackFlow = attackFlow;
	}

	public long getMaxAttackFlow() {
		return maxAttackFlow;
	}

	public void setMaxAttackFlow(long maxAttackFlow) {
		this.maxAttackFlow = maxAttackFlow;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public Long getAttackCount() {
		return attackCount;
	}

	public void setAttackCount(Long attackCount) {
		this.attackCount = attackCount;
	}

	/*
	 * 以logTime判断是否相等
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if(null == obj){
			return false;
		}
		if (obj instanceof DeviceAttackData) {
			return logTime == ((DeviceAttackData) obj).logTime;
		} else {
			return false;
		}

	}

	/*
	 * 与equals一致，按logTime计算
	 */
	@Override
	public int hashCode() {
		// Folds the 64-bit time into 32 bits the same way Long.hashCode does, so equal logTimes
		// always give equal hashes.
		return (int) (logTime ^ (logTime >>> 32));
	}
 
	

}

/*
 * Extends Fault with the time of the first alarm, the time of the last alarm or clearance, and
 * counts of raised and cleared alarms. The two Date fields go in and out through
 * ArrayDeepClone.deepClone. The counts are plain ints that start at 0 and are set and read
 * directly.
 */
package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.util.Date;

/**
 * 发送短信信息时查询用
 */
public class FaultForSms extends Fault {

	private static final long serialVersionUID = 6607115524369040330L;

	/**
	 * 第一条告警的时间
	 */
	private Date firstTime;
	/**
	 * 最后一条告警（清除）的时间
	 */
	private Date endTime;
	/**
	 * 告警个数
	 */
	private int createCount;
	/**
	 * 清除告警个数
	 */
	private int clearCount;

	public Date getFirstTime() {
		return ArrayDeepClone.deepClone(firstTime);
	}

	public void setFirstTime(Date firstTime) {
		this.firstTime = ArrayDeepClone.deepClone(firstTime);
	}

	public Date getEndTime() {
		return ArrayDeepClone.deepClone(endTime);
	}

	public void setEndTime(Date endTime) {
		this.endTime = ArrayDeepClone.deepClone(endTime);
	}

	public int getCreateCount() {
		return createCount;
	}

	public void setCreateCount(int createCount) {
		this.createCount = createCount;
	}

	public int getClearCount() {
		return clearCount;
	}

	public void setClearCount(int clearCount) {
		this.clearCount = clearCount;
	}

}

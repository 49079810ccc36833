/*
 * One time-series point: a monitoring time and a Long value.
 */
package com.hs.atic.analysis.util;

import java.util.Date;

public class TimeSeriesReport {

	/**
	 * 时间
	 */
	private Date monitorTime;

	/**
	 * 值
	 */
	private Long value;

	public Date getMonitorTime() {
		if(null != monitorTime){
			// Dates are cloned on both get and set, so changing a Date held by a caller never
			// alters the stored time.
			return (Date)this.monitorTime.clone();
		}
		return null;

	}

	public void setMonitorTime(Date time) {
		if(null != time){
			this.monitorTime = (Date)time.clone();
		}else{
			this.monitorTime = null;
		}
	}

	/**
	 * @return the value
	 */
	public Long getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(final Long value) {
		this.value = value;
	}

}

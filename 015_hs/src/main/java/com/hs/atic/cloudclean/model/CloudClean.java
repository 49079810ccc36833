/*
 * Represents one cloud-cleaning record for an IP mask on a device, with its operator, status,
 * event id, policy type, begin and end times, reinject device name and protected-IP id. Hashing
 * and equality use only the provider, device id and IP mask, so records that differ only in state
 * compare equal. Begin and end times are held as strings of epoch milliseconds and turned into
 * readable text on demand by their Str getters.
 */
package com.hs.atic.cloudclean.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CloudClean {
	/**
	 * Pattern shared by both Str getters: 24-hour clock, second precision.
	 */
	private static final String DATE_FORMATE="yyyy-MM-dd HH:mm:ss";
	private Long id;
	private String ipMask;
	private Long deviceId;
	private String deviceName;
	/**
	 * These defaults hold until a setter replaces them: defendAction starts as "clean",
	 * defendScope as 1 and serviceProvider as "CTCC".
	 */
	private String defendAction = "clean";
	private Integer defendScope = 1;
	private String unblockTime;
	/**
	 * serviceProvider takes part in equals and hashCode, so records built without setting it still
	 * compare using this default.
	 */
	private String serviceProvider = "CTCC";
	private String status;
	/**
	 * Must hold a decimal count of milliseconds since the epoch, because getBeginTimeStr parses it
	 * with Long.parseLong.
	 */
	private String beginTime;
	private String beginTimeStr;
	private String endTime;
	private String endTimeStr;
	private String operator;
	private String policyType;
	private String firstEnableTime;
	private String eventId;
	private Long protectIpId;
	private String reInjectDeviceName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIpMask() {
		return ipMask;
	}

	public void setIpMask(String ipMask) {
		this.ipMask = ipMask;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDefendAction() {
		return defendAction;
	}

	public void setDefendAction(String defendAction) {
		this.defendAction = defendAction;
	}

	public Integer getDefendScope() {
		return defendScope;
	}

	public void setDefendScope(Integer defendScope) {
		this.defendScope = defendScope;
	}

	public String getUnblockTime() {
		return unblockTime;
	}

	public void setUnblockTime(String unblockTime) {
		this.unblockTime = unblockTime;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getBeginTimeStr() {
		// Whenever beginTime is non-null, beginTimeStr is recomputed and overwritten, so a value
		// given to setBeginTimeStr is only returned while beginTime is null. A non-numeric
		// beginTime throws NumberFormatException. For example, beginTime "0" yields "1970-01-01
		// 00:00:00" when the JVM runs in UTC, since the output follows the JVM default time zone.
		if (null != getBeginTime()) {
			Date date = new Date(Long.parseLong(getBeginTime()));
			// A new formatter is made on each call because SimpleDateFormat is not thread-safe and
			// must not be shared across threads.
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATE);
			beginTimeStr = sdf.format(date);
		}
		return beginTimeStr;
	}

	public void setBeginTimeStr(String beginTimeStr) {
		this.beginTimeStr = beginTimeStr;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTimeStr() {
		// Same rule as getBeginTimeStr: a non-null endTime overrides any endTimeStr set earlier.
		if (null != getEndTime()) {
			Date date = new Date(Long.parseLong(getEndTime()));
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATE);
			endTimeStr = sdf.format(date);
		}
		return endTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public String getFirstEnableTime() {
		return firstEnableTime;
	}

	public void setFirstEnableTime(String firstEnableTime) {
		this.firstEnableTime = firstEnableTime;
	}

	public String getReInjectDeviceName() {
		return reInjectDeviceName;
	}

	public void setReInjectDeviceName(String reInjectDeviceName) {
		this.reInjectDeviceName = reInjectDeviceName;
	}

	public Long getProtectIpId() {
		return protectIpId;
	}

	public void setProtectIpId(Long protectIpId) {
		this.protectIpId = protectIpId;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the three fields that equals compares, chained with the usual multiplier
		// of 31, so equal objects get equal hash codes. Changing serviceProvider, deviceId or
		// ipMask while the object is in a hash set or is a map key leaves it in the wrong bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((serviceProvider == null) ? 0 : serviceProvider.hashCode());
		result = prime * result + ((deviceId == null) ? 0 : deviceId.hashCode());
		result = prime * result + ((ipMask == null) ? 0 : ipMask.hashCode());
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
		// Uses an exact class comparison, so an instance of a subclass never equals a CloudClean,
		// even when the fields match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CloudClean other = (CloudClean) obj;
		// Each field comparison treats two nulls as equal and a null against a value as unequal.
		if (serviceProvider == null) {
			if (other.serviceProvider != null) {
				return false;
			}
		} else if (!serviceProvider.equals(other.serviceProvider)) {
			return false;
		}
		if (deviceId == null) {
			if (other.deviceId != null) {
				return false;
			}
		} else if (!deviceId.equals(other.deviceId)) {
			return false;
		}
		if (ipMask == null) {
			if (other.ipMask != null) {
				return false;
			}
		} else if (!ipMask.equals(other.ipMask)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Lists the state that changes over a record's life, for logs. serviceProvider and
		// deviceId, two of the identity fields, are left out.
		return "device name is: " + deviceName + "; ipMask: " + ipMask + "; eventId: " + eventId + 
				"; the status is " + status + "; the reInjectDevice is " + reInjectDeviceName + 
				"; the protectIp ID is " + protectIpId;
	}
}

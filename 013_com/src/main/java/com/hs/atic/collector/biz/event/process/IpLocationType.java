/*
 * Grouping key for IP-location events, used as a HashMap key by IpLocation5minSumHandler. Two keys
 * are equal when device IP, device type, drop flag and IP location id match, and also the Type
 * when this key has one. zoneId is stored but takes no part in equality or hashing.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class IpLocationType extends FilterType {

	//identifier for events
	private String ipLocationdeviceIp;
	private int deviceType;
	private long zoneId;
	private long ipLocationId;
	private boolean isDrop;

	/**
	 * Only this constructor keeps a Type, taken from the event; isDrop stays false.
	 */
	public IpLocationType(Event event) {
		super(event.getType());
		this.ipLocationdeviceIp = event.getDeviceIp();
		this.deviceType = event.getDeviceType();
		this.zoneId = event.getZoneId();
		this.ipLocationId = event.getIpLocationId();
	}

	public IpLocationType(EventIdentifier identifier,boolean isDrop) {
		this(identifier);
		this.isDrop = isDrop;
	}

	/**
	 * Identifier-based keys pass null as the Type, so equals takes the branch without a type
	 * check.
	 */
	public IpLocationType(EventIdentifier identifier) {
		super(null);
		this.ipLocationdeviceIp = identifier.getDeviceIp();
		this.deviceType = identifier.getDeviceType();
		this.zoneId = identifier.getZoneId();
		this.ipLocationId = identifier.getIpLocationId();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof IpLocationType) {
			IpLocationType  ipLocationType = (IpLocationType) o;
			if (null != super.type) {
				return super.type.equals(ipLocationType.getType()) &&
						this.ipLocationdeviceIp.equals(ipLocationType.getipLocationDeviceIp())
						&& this.deviceType == ipLocationType.getDeviceType() 
						&& this.isDrop == ipLocationType.isIsDrop()
						&& this.ipLocationId== ipLocationType.getIpLocationId();
			}
			// ipLocationdeviceIp is dereferenced without a null check, so both equals and hashCode
			// need it set.
			return this.ipLocationdeviceIp.equals(ipLocationType.getipLocationDeviceIp())
					&& this.deviceType == ipLocationType.getDeviceType() 
					&& this.isDrop == ipLocationType.isIsDrop()
					&& this.ipLocationId== ipLocationType.getIpLocationId();
		}
		return false;
	}

	public String getipLocationDeviceIp() {
		return this.ipLocationdeviceIp;
	}

	public int getDeviceType() {
		return this.deviceType;
	}

	@Override
	public Type getType() {
		return this.type;
	}

	@Override
	public int hashCode() {
		// Adds 19 times each field's hash, folding the long id by XOR of its halves; id 5 folds to
		// 5 and adds 95. The drop flag adds 0 when true and 1 when false.
		int result = 17;
		if (null != super.type) {
			result = result + 19 * this.type.hashCode();
		}
		result = result + 19 * this.ipLocationdeviceIp.hashCode();
		result = result + 19 * this.deviceType;
		result = result + 19 * (int) (this.ipLocationId ^ (this.ipLocationId >>> 32));
		result = result +  (this.isDrop?0:1);
		return result;
	}

	public boolean isIsDrop() {
		return this.isDrop;
	}

	/**
	 * Setters alter fields that equals and hashCode read, so a key must not change while it is
	 * held in a HashMap.
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setDrop(boolean drop) {
		this.isDrop = drop;
	}

	public long getZoneId() {
		return this.zoneId;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public long getIpLocationId() {
		return ipLocationId;
	}

	public void setIpLocationId(long ipLocationId) {
		this.ipLocationId = ipLocationId;
	}

	public void setIpLocationDeviceIp(String deviceIp) {
		this.ipLocationdeviceIp = deviceIp;
	}

	@Override
	public String toString() {
		// deviceType is shown through DeviceObj's descriptor rather than as its number.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.appendSuper(super.toString())
				.append("deviceIp", this.ipLocationdeviceIp)
				.append("deviceType", DeviceObj.getDeviceTypeDescriptor(this.deviceType))
				.append("Type", this.type)
				.append("zoneId",this.zoneId)
				.append("ipLocationId", this.ipLocationId)
				.toString();
	}

}

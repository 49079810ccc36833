/*
 * A mutable, serializable data holder for one traffic top-N row. It keeps device, collector and
 * zone identity plus current inbound, drop and connection counters, with separate peak ("max")
 * values. Every field is reached through plain getters and setters that do no validation, so null
 * strings and any int or long are accepted as given. getFlowTopNObjCopy builds an independent
 * instance so a caller can change one row without changing the source.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

public class FlowTopNForm implements Serializable
{

    /**
     * The UID is explicit, so recompiling does not change the serialized class identity. Change it
     * only if older serialized instances must be rejected.
     */
    private static final long serialVersionUID = -4892898127212331988L;

    // 流量来源TOP5的采集器ip或者流量去向TOP5的防火墙ip
    private String deviceIp;

    private int devType;

    // 流量去向 入向/丢包  流量来源 in 
    private int topnType;

    // 处理后的采集器ip
    private String collectorIp;

    // 区域id
    private long zoneId;
    private long locationId;
    private String zoneIp;
    /**
     * Primitive int that defaults to 0 when unset. No setter checks its range, and the same holds
     * for devType, topnType, inOrDrop, avgOrPeak and unit.
     */
    private int direction;
    private long bisId;

    private int inOrDrop;
    private int avgOrPeak;
    private int unit;
    /**
     * The current counters default to 0, so a row whose counter was never set looks the same as
     * one that measured zero traffic.
     */
    private long inKbps;
    private long inPps;
    private long dropKbps;
    private long dropPps;
    /**
     * Copied by getFlowTopNObjCopy but left out of toString, so log output cannot tell apart two
     * rows that differ only in position.
     */
    private int index;
    
    
    /**
     * Peak values are stored apart from the current ones: setInPps does not touch maxInPps. A
     * caller tracking a running peak must compare and write both fields itself.
     */
    private long maxInPps;
    private long maxInKbps;
    private long currConn;
    private long newConn;
    private long maxDropPps;
    private long maxDropKbps;
    private long maxCurrConn;
    private long maxNewConn;
    private long maxForwardPps;
    private long maxForwardKbps;

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public long getZoneId() {
		return zoneId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public String getCollectorIp() {
		return collectorIp;
	}

	public void setCollectorIp(String collectorIp) {
		this.collectorIp = collectorIp;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public int getInOrDrop() {
		return inOrDrop;
	}

	public void setInOrDrop(int inOrDrop) {
		this.inOrDrop = inOrDrop;
	}

	public int getTopnType() {
		return topnType;
	}

	public void setTopnType(int topnType) {
		this.topnType = topnType;
	}

	public long getInKbps() {
		return inKbps;
	}

	public void setInKbps(long inKbps) {
		this.inKbps = inKbps;
	}

	public long getInPps() {
		return inPps;
	}
	
	public long getDropKbps() {
		return dropKbps;
	}

	public void setDropKbps(long dropKbps) {
		this.dropKbps = dropKbps;
	}

	public long getDropPps() {
		return dropPps;
	}

	public void setDropPps(long dropPps) {
		this.dropPps = dropPps;
	}

	public void setInPps(long inPps) {
		this.inPps = inPps;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Prints only deviceIp, zoneId, zoneIp, collectorIp, direction and inOrDrop, under the label
	 * FlowTopNObj. Counters, peaks, index and bisId are left out, so two rows with different
	 * traffic can log the same text.
	 */
	@Override
    public String toString()
    {
        String zoneCompareObjInfo = "FlowTopNObj [deviceIp:" + deviceIp + ";zoneId:" + zoneId + ";zoneIp:" + zoneIp + ";collectorIp:" + collectorIp
                + ";direction:" + direction + ";inOrDrop:" + inOrDrop + "]";
        return zoneCompareObjInfo;
    }

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public long getMaxInPps() {
		return maxInPps;
	}

	public void setMaxInPps(long maxInPps) {
		this.maxInPps = maxInPps;
	}

	public long getMaxInKbps() {
		return maxInKbps;
	}

	public void setMaxInKbps(long maxInKbps) {
		this.maxInKbps = maxInKbps;
	}

	public long getCurrConn() {
		return currConn;
	}

	public void setCurrConn(long currConn) {
		this.currConn = currConn;
	}

	public long getNewConn() {
		return newConn;
	}

	public void setNewConn(long newConn) {
		this.newConn = newConn;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	
	/**
	 * Copies all 27 instance fields through their setters into a new object. Primitives are copied
	 * by value; the three String fields are shared, which is harmless because String is immutable.
	 * Any field added to the class must also be added here, or copies will silently carry its
	 * default value.
	 */
	public FlowTopNForm getFlowTopNObjCopy()
	{
		FlowTopNForm FlowTopNObj = new FlowTopNForm();
		FlowTopNObj.setDeviceIp(deviceIp);
		FlowTopNObj.setDevType(devType);
		FlowTopNObj.setTopnType(topnType);
		FlowTopNObj.setCollectorIp(collectorIp);
		FlowTopNObj.setZoneId(zoneId);
		FlowTopNObj.setLocationId(locationId);
		FlowTopNObj.setZoneIp(zoneIp);
		FlowTopNObj.setIndex(index);
		FlowTopNObj.setDirection(direction);
		FlowTopNObj.setInOrDrop(inOrDrop);
		FlowTopNObj.setAvgOrPeak(avgOrPeak);
		FlowTopNObj.setInKbps(inKbps);
		FlowTopNObj.setInPps(inPps);
		FlowTopNObj.setDropKbps(dropKbps);
		FlowTopNObj.setDropPps(dropPps);
		FlowTopNObj.setMaxDropKbps(maxDropKbps);
		FlowTopNObj.setMaxDropPps(maxDropPps);
		FlowTopNObj.setMaxInKbps(maxInKbps);
		FlowTopNObj.setMaxInPps(maxInPps);
		FlowTopNObj.setCurrConn(currConn);
		FlowTopNObj.setNewConn(newConn);
		FlowTopNObj.setMaxCurrConn(maxCurrConn);
		FlowTopNObj.setMaxNewConn(maxNewConn);
		FlowTopNObj.setMaxForwardKbps(maxForwardKbps);
		FlowTopNObj.setMaxForwardPps(maxForwardPps);
		FlowTopNObj.setUnit(unit);
		FlowTopNObj.setBisId(bisId);
		return FlowTopNObj;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public int getAvgOrPeak() {
		return avgOrPeak;
	}

	public void setAvgOrPeak(int avgOrPeak) {
		this.avgOrPeak = avgOrPeak;
	}

	public long getMaxDropPps() {
		return maxDropPps;
	}

	public void setMaxDropPps(long maxDropPps) {
		this.maxDropPps = maxDropPps;
	}

	public long getMaxDropKbps() {
		return maxDropKbps;
	}

	public void setMaxDropKbps(long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}

	public long getMaxCurrConn() {
		return maxCurrConn;
	}

	public void setMaxCurrConn(long maxCurrConn) {
		this.maxCurrConn = maxCurrConn;
	}

	public long getMaxNewConn() {
		return maxNewConn;
	}

	public void setMaxNewConn(long maxNewConn) {
		this.maxNewConn = maxNewConn;
	}

	public long getMaxForwardPps() {
		return maxForwardPps;
	}

	public void setMaxForwardPps(long maxForwardPps) {
		this.maxForwardPps = maxForwardPps;
	}

	public long getMaxForwardKbps() {
		return maxForwardKbps;
	}

	public void setMaxForwardKbps(long maxForwardKbps) {
		this.maxForwardKbps = maxForwardKbps;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * The primitive bisId is autoboxed into a Long, so the result is never null. Callers comparing
	 * two results with == instead of equals may get false outside the small-value boxing cache.
	 */
	public Long getBisId() {
		return bisId;
	}

	public void setBisId(long bisId) {
		this.bisId = bisId;
	}
    
    

}

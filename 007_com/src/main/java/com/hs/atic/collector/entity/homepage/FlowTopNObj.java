/*
 * Holds one row of a top N traffic list, together with the fields a query for such a list is built
 * from, as serializable plain fields. getFlowTopNObjCopy builds an independent duplicate through
 * the setters, and toString prints a short summary of six of the fields.
 */
package com.hs.atic.collector.entity.homepage;

import java.io.Serializable;

/**
 * One entry of a top N traffic list of the overview, and the query that asks for it.
 */
public class FlowTopNObj implements Serializable {
    /**
     * Java serialization matches stored streams against this value, so it has to change whenever a
     * field change breaks compatibility with older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Text IP fields such as this one and zoneIp start as null; they are not parsed or checked
     * here.
     */
    private String deviceIp;
    /**
     * The type and mode fields from here to unit are plain int codes that are not interpreted in
     * this class; each reads 0 until set.
     */
    private int devType;
    private int topnType;
    private String collectorIp;
    private long zoneId;
    private long locationId;
    private String zoneIp;
    private int direction;
    private long bisId;
    private int inOrDrop;
    private int avgOrPeak;
    private int unit;
    /**
     * The rate and connection counters from here on are longs that start at 0, so a counter that
     * was never set cannot be told apart from a measured zero.
     */
    private long inKbps;
    private long inPps;
    private long dropKbps;
    private long dropPps;
    /**
     * A plain int position that reads 0 until set; nothing in this class keeps it unique or in
     * range.
     */
    private int index;
    /**
     * Each max field sits beside the matching current field, but this class never compares or
     * updates one from the other.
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

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getTopnType() {
        return topnType;
    }

    public void setTopnType(int topnType) {
        this.topnType = topnType;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getBisId() {
        return bisId;
    }

    public void setBisId(long bisId) {
        this.bisId = bisId;
    }

    public int getInOrDrop() {
        return inOrDrop;
    }

    public void setInOrDrop(int inOrDrop) {
        this.inOrDrop = inOrDrop;
    }

    public int getAvgOrPeak() {
        return avgOrPeak;
    }

    public void setAvgOrPeak(int avgOrPeak) {
        this.avgOrPeak = avgOrPeak;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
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

    public void setInPps(long inPps) {
        this.inPps = inPps;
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    /**
     * Gives a new object with the same values.
     *
     * @return the copy
     */
    public FlowTopNObj getFlowTopNObjCopy() {
        // Copies all 27 fields one by one through the setters; the String fields share the same
        // immutable objects and the rest are primitives, so the copy shares no mutable state with
        // this object. A field added to the class must be added here as well, or copies will leave
        // it at its default.
        FlowTopNObj copy = new FlowTopNObj();
        copy.setDeviceIp(deviceIp);
        copy.setDevType(devType);
        copy.setTopnType(topnType);
        copy.setCollectorIp(collectorIp);
        copy.setZoneId(zoneId);
        copy.setLocationId(locationId);
        copy.setZoneIp(zoneIp);
        copy.setDirection(direction);
        copy.setBisId(bisId);
        copy.setInOrDrop(inOrDrop);
        copy.setAvgOrPeak(avgOrPeak);
        copy.setUnit(unit);
        copy.setInKbps(inKbps);
        copy.setInPps(inPps);
        copy.setDropKbps(dropKbps);
        copy.setDropPps(dropPps);
        copy.setIndex(index);
        copy.setMaxInPps(maxInPps);
        copy.setMaxInKbps(maxInKbps);
        copy.setCurrConn(currConn);
        copy.setNewConn(newConn);
        copy.setMaxDropPps(maxDropPps);
        copy.setMaxDropKbps(maxDropKbps);
        copy.setMaxCurrConn(maxCurrConn);
        copy.setMaxNewConn(maxNewConn);
        copy.setMaxForwardPps(maxForwardPps);
        copy.setMaxForwardKbps(maxForwardKbps);
        return copy;
    }

    @Override
    public String toString() {
        // Only deviceIp, zoneId, zoneIp, collectorIp, direction and inOrDrop appear in the text; a
        // fresh object prints "FlowTopNObj
        // [deviceIp:null;zoneId:0;zoneIp:null;collectorIp:null;direction:0;inOrDrop:0]".
        return "FlowTopNObj [deviceIp:" + deviceIp + ";zoneId:" + zoneId + ";zoneIp:" + zoneIp + ";collectorIp:"
                + collectorIp + ";direction:" + direction + ";inOrDrop:" + inOrDrop + "]";
    }
}

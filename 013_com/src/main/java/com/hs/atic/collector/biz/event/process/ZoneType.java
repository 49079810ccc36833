/*
 * A value key built from an event's zone id, device IP, device type and direction, plus the type
 * inherited from FilterType and four flags: drop, forward, destination zone and max event. The
 * Event constructor copies the event type and leaves all flags false. The EventIdentifier
 * constructors set no type, and the four-argument one also copies the flags. equals and hashCode
 * read the same fields, so instances can serve as hash keys.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ZoneType extends FilterType {

    private long zoneId;
    private String deviceIp;
    /**
     * Every constructor overwrites this default of 1 with the source's direction.
     */
    private int direction = 1;
    private int deviceType;
    private boolean isDrop;
    private boolean isForward;
    private boolean desZone = false;  //目的区域标识
    private boolean isMaxEvent;

    public ZoneType(Event event) {
        super(event.getType());
        this.deviceIp = event.getDeviceIp();
        this.deviceType = event.getDeviceType();
        this.zoneId = event.getZoneId();
        this.direction = event.getDirection();
    }

    /**
     * Delegates to the identifier constructor first, so type stays null; desZone is taken from the
     * identifier and the other flags from the arguments.
     */
    public ZoneType(EventIdentifier identifer, boolean isDrop, boolean isMaxEvent, boolean isForward) {
        this(identifer);
        this.isDrop = isDrop;
        this.isForward = isForward;
        this.desZone = identifer.isDesZone();
        this.isMaxEvent = isMaxEvent;
    }

    public ZoneType(EventIdentifier identifer) {
        super(null);
        this.deviceIp = identifer.getDeviceIp();
        this.deviceType = identifer.getDeviceType();
        this.zoneId = identifer.getZoneId();
        this.direction = identifer.getDirection();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ZoneType) {
            ZoneType zoneType = (ZoneType) o;
            // When this instance has a type, the other's type must match too; when it has none,
            // type is not compared. Either way all the other fields must be equal, and a null
            // deviceIp here throws NullPointerException.
            if (this.type != null) {
                return this.type.equals(zoneType.getType()) && this.zoneId == zoneType.getZoneId()
                        && this.deviceIp.equals(zoneType.getDeviceIp())
                        && this.deviceType == zoneType.getDeviceType() && this.isDrop == zoneType.isDrop
                        && this.isForward == zoneType.isForward && this.desZone == zoneType.desZone
                        && this.isMaxEvent == zoneType.isMaxEvent && this.direction == zoneType.getDirection();
            }
            return this.zoneId == zoneType.getZoneId()
                    && this.deviceIp.equals(zoneType.getDeviceIp()) && this.deviceType == zoneType.getDeviceType()
                    && this.isDrop == zoneType.isIsDrop() && this.isForward == zoneType.isIsForward()
                    && this.desZone == zoneType.desZone && this.isMaxEvent == zoneType.isMaxEvent && this.direction == zoneType.getDirection();
        }
        return false;
    }

    public String getDeviceIp() {
        return this.deviceIp;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    @Override
    public Type getType() {
        return type;
    }

    public long getZoneId() {
        return this.zoneId;
    }

    @Override
    public int hashCode() {
        // Each field adds 19 times its hash. The type adds only when non-null, and each flag adds
        // 1 when false and 0 when true. Example: flags false, true, false, true add 1+0+1+0 = 2.
        int result = 17;
        if (null != this.type) {
            result += 19 * this.type.hashCode();
        }
        // Folds the 64-bit zone id into an int by XOR-ing its high and low halves, as
        // Long.hashCode does.
        result += 19 * (int) (this.zoneId ^ (this.zoneId >>> 32));
        result += 19 * this.deviceIp.hashCode();
        result += 19 * this.deviceType;
        result += this.isDrop ? 0 : 1;
        result += this.isForward ? 0 : 1;
        result += this.desZone ? 0 : 1;
        result += this.isMaxEvent ? 0 : 1;
        result += 19 * this.direction;
        return result;
    }

    public boolean isIsDrop() {
        return this.isDrop;
    }

    public boolean isIsForward() {
        return this.isForward;
    }

    /**
     * Setters change fields used by equals and hashCode, so an instance must not be changed while
     * it is a key in a hash-based collection.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDrop(boolean drop) {
        this.isDrop = drop;
    }

    public void setForward(boolean forward) {
        this.isForward = forward;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        // The device type is printed through its descriptor. The drop, forward and max-event flags
        // are left out of the output.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .append("deviceIp", deviceIp).append("direction", direction).append("zoneId", zoneId).append("type", type)
                .append("deviceType", DeviceObj.getDeviceTypeDescriptor(deviceType))
                .append("desZone", desZone ? "true" : "false").toString();
    }
}

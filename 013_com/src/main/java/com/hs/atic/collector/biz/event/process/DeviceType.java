/*
 * A key built from an event, an event identifier or explicit values, made of device IP, device
 * type, direction, event type, and the drop, forward and max-event flags. equals and hashCode
 * cover these fields, so instances can group events in maps. The setters change compared fields
 * and must not be used on a key already stored in a hash collection.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 *  DeviceType 一个组合体 eg. deviceType, deviceIp, direction
 * 
 */
public class DeviceType extends FilterType {

    private String typeDeviceIp;
    private int deviceTypeValue;
    /**
     * The default of 1 stays only with the String constructor; the other constructors take
     * direction from the event or identifier.
     */
    private int direction = 1;
    private boolean isDrop;
    private boolean isForward;
    private boolean isMaxEvent;

    
    /**
     * The drop, forward and max-event flags stay false here.
     */
    public DeviceType(Event event) {
        super(event.getType());
        this.typeDeviceIp = event.getDeviceIp();
        this.deviceTypeValue = event.getDeviceType();
        this.direction = event.getDirection() ;
    }

    public DeviceType(EventIdentifier identifier, boolean isDrop, boolean isMaxEvent, boolean isForward) {
        this(identifier);
        this.isDrop = isDrop;
        this.isForward = isForward;
        this.isMaxEvent = isMaxEvent;
    }

    /**
     * The type is null here, so equals on such a key skips the type comparison.
     */
    public DeviceType(EventIdentifier identifier) {
        super(null);
        this.typeDeviceIp = identifier.getDeviceIp();
        this.deviceTypeValue = identifier.getDeviceType();
        this.direction = identifier.getDirection();
    }

    /**
     * Direction stays 1 and all flags stay false.
     */
    public DeviceType(String typeDeviceIp, int typeDeviceType, Type type) {
        super(type);
        this.typeDeviceIp = typeDeviceIp;
        this.deviceTypeValue = typeDeviceType;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DeviceType) {
            DeviceType deviceType = (DeviceType)o;
            // When this key has a type, the other key's type must equal it; when this key's type
            // is null, the other key's type is ignored. typeDeviceIp must be non-null.
            if (null != this.type) {
                return this.type.equals(deviceType.getType()) && this.typeDeviceIp.equals(deviceType.getTypeDeviceIp()) && this.deviceTypeValue == deviceType.getDeviceType()
                        && this.isDrop == deviceType.isIsDrop() && this.isForward == deviceType.isIsForward() && this.isMaxEvent == deviceType.isMaxEvent
                        && this.direction == deviceType.getDirection();
            } else {
                return this.typeDeviceIp.equals(deviceType.getTypeDeviceIp()) && this.deviceTypeValue == deviceType.getDeviceType() && this.isDrop == deviceType.isIsDrop()
                        && this.isForward == deviceType.isIsForward() && this.isMaxEvent == deviceType.isMaxEvent && this.direction == deviceType.getDirection();
            }
        }
        return false;
    }

    /**
     * @return the typeDeviceIp
     */
    public String getTypeDeviceIp() {
        return typeDeviceIp;
    }

    /**
     * @return the device type value
     */
    public int getDeviceType() {
        return deviceTypeValue;
    }

    @Override
    public Type getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Each flag adds 1 when false and 0 when true. For example, a null type, all flags false
        // and direction 2 give 17 + 19*ipHash + 19*deviceType + 3 + 38.
        int result = 17;
        if (null != this.type) {
            result += this.type.hashCode() * 19;
        }
        result += this.typeDeviceIp.hashCode() * 19;
        result += this.deviceTypeValue * 19;
        result += this.isDrop ? 0 : 1;
        result += this.isForward ? 0 : 1;
        result += this.isMaxEvent ? 0 : 1;
        result += this.direction * 19;

        return result;
    }

    /**
     * @return the isDrop
     */
    public boolean isIsDrop() {
        return isDrop;
    }

    public boolean isIsForward() {
        return isForward;
    }

    /**
     * @param typeDeviceType the device type to set
     */
    public void setDeviceType(int typeDeviceType) {
        this.deviceTypeValue = typeDeviceType;
    }

    /**
     * @param isDrop the isDrop to set
     */
    public void setDrop(boolean isDrop) {
        this.isDrop = isDrop;
    }

    public void setForward(boolean isForward) {
        this.isForward = isForward;
    }

    
    public int getDirection() {
        return this.direction;
    }
    
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        // The flags are not printed, and the device type is shown through DeviceObj's descriptor.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("device", this.typeDeviceIp).append("direction", this.direction)
                .append("deviceType", DeviceObj.getDeviceTypeDescriptor(this.deviceTypeValue)).append("Type", this.type).toString();
    }
}

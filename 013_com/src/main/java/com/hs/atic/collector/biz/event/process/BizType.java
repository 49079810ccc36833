/*
 * Key that identifies a business stream when events are grouped or cached. It combines device IP,
 * device type, zone id, business id and direction with optional drop, forward and max-event flags,
 * on top of the event type held by FilterType. Constructors build it from an Event including its
 * type, from an explicit type plus an Event, or from an EventIdentifier with no type. equals and
 * hashCode let it serve as a HashMap key. Every field has a setter, so changing a key already
 * stored in a hash map leaves it in the wrong bucket.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class BizType extends FilterType {
    private int deviceType;
    /**
     * The default of 1 is overwritten by every constructor from the event or identifier.
     */
    private int direction =1;
    private long zoneId;
    private long bizId;
    private String deviceIpBiz;
    /**
     * The flags default to false. Drop and forward are set only by the four-argument constructor
     * and setters; max-event is also set from an Event when not ignored.
     */
    private boolean isDrop;
    private boolean isForward;
    private boolean isMaxEvent;



    public BizType(Event event) {
        super(event.getType());
        this.deviceIpBiz = event.getDeviceIp();
        this.deviceType = event.getDeviceType();
        this.zoneId = event.getZoneId();
        this.bizId = event.getBizId();
        this.direction =event.getDirection();
    }

    public BizType(Type type, Event event) {
        super(type);
        this.deviceIpBiz = event.getDeviceIp();
        this.deviceType = event.getDeviceType();
        this.zoneId = event.getZoneId();
        this.bizId = event.getBizId();
        this.direction =event.getDirection();
    }
    
    public BizType(EventIdentifier identifer,boolean isDrop,boolean isMaxEvent,boolean isForward) {
    	this(identifer);
    	this.isDrop = isDrop;
    	this.isForward = isForward;
    	this.isMaxEvent = isMaxEvent;
    }
    
    /**
     * Passing true leaves isMaxEvent false, so max and non-max events of the same stream map to
     * the same key.
     */
    public BizType(Event event,boolean ignoreMaxEvent) {
    	this(event);
    	if(!ignoreMaxEvent) {
    		this.isMaxEvent = event.isIsMaxEvent();
    	}
    }
    
    /**
     * A null type sends equals down its typeless branch for this key.
     */
    public BizType(EventIdentifier identifer) {
        super(null);
        this.deviceIpBiz = identifer.getDeviceIp();
        this.deviceType = identifer.getDeviceType();
        this.zoneId = identifer.getZoneId();
        this.bizId = identifer.getBizId();
        this.direction =identifer.getDirection();
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof BizType) {
            BizType bizType = (BizType)o;
            // When this key has a type, the other's type must equal it; when this key has none,
            // the other key's type is not compared.
            if(null != this.type) {
                // The receiver's device IP is dereferenced, so a null device IP on this key throws
                // NullPointerException.
                return this.type.equals(bizType.getType()) && this.deviceIpBiz.equals(bizType.getDeviceIpBiz())
                        && this.zoneId == bizType.getZoneId() && this.bizId == bizType.getBizId() && this.deviceType == bizType.getDeviceType()
                        && this.isDrop == bizType.isIsDrop()&& this.isForward == bizType.isIsForward()&& this.isMaxEvent == bizType.isMaxEvent && this.direction == bizType.direction;
            }
            else {
                return this.zoneId == bizType.getZoneId() && this.deviceIpBiz.equals(bizType.getDeviceIpBiz())
                        && this.bizId == bizType.getBizId() && this.deviceType == bizType.getDeviceType() 
                        && this.isDrop == bizType.isIsDrop()&& this.isForward == bizType.isIsForward()&& this.isMaxEvent == bizType.isMaxEvent && this.direction == bizType.direction;
            }

        }
        return false;
    }

    /**
     * @return the bizId
     */
    public long getBizId() {
        return bizId;
    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIpBiz() {
        return deviceIpBiz;
    }

    /**
     * @return the deviceType
     */
    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public Type getType() {
        return this.type;
    }

    /**
     * @return the zoneId
     */
    public long getZoneId() {
        return zoneId;
    }

    @Override
    public int hashCode() {
        // Device IP is not hashed, so keys differing only by IP share a hash while equals still
        // tells them apart.
        int result = 17;
        if(null != this.type) {
            //两个重要的奇数
            result += 19 * type.hashCode();
        }
        // Long fields are folded high-half XOR low-half into an int, as Long.hashCode does.
        result += 19 *((int) (this.zoneId ^ (this.zoneId >>> 32)));
        result += 17 * ((int) (this.bizId ^ (this.bizId >>> 32)));
        result += 19 * this.deviceType;
        // Each false flag adds 1 and each true flag adds 0; for example, two keys differing only
        // in isDrop have hashes 1 apart.
        result += this.isDrop?0:1;
        result += this.isForward?0:1;
        result += this.isMaxEvent?0:1;
        result += 19 * this.direction;

        return result;
    }

    /**
     * @return the isDrop
     */
    public boolean isIsDrop() {
        return isDrop;
    }
    /**
     * @return the isForward
     */
    public boolean isIsForward() {
        return isForward;
    }
    /**
     * @param bizId the bizId to set
     */
    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    /**
     * @param deviceIp the deviceIp to set
     */
    public void setDeviceIpBiz(String deviceIp) {
        this.deviceIpBiz = deviceIp;
    }

    /**
     * @param deviceType the deviceType to set
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @param isDrops the isDrop to set
     */
    public void setDrop(boolean isDrops) {
        this.isDrop = isDrops;
    }
    /**
     * @param isForwards the isForward to set
     */
    public void setForwrad(boolean isForwards) {
        this.isForward = isForwards;
    }

    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return the isMaxEvent
     */
	public boolean isIsMaxEvent() {
		return isMaxEvent;
	}

	/**
	 * @param isMaxEvents the isMaxEvent to set
	 */
	public void setMaxEvent(boolean isMaxEvents) {
		this.isMaxEvent = isMaxEvents;
	}


    /**
     * @return the direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        // bizId and the three flags are left out of this text.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("deviceIp", this.deviceIpBiz).append("direction",this.direction)
        		.append("zoneId", this.zoneId)
                .append("type", this.type).append("deviceType",DeviceObj.getDeviceTypeDescriptor(this.deviceType)).toString();
    }

}

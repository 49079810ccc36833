/*
 * Builds a composite key over an event identifier's fields, with equals and hashCode so keys can
 * group events in hash-based collections. The constructors choose which identifier fields enter
 * the key: an ignored zone id or biz id is stored as -1, and ignored destination-zone or
 * IP-location fields stay false and 0. equals works in three modes: by Type when this key has one,
 * by event class name when it has none but a class name, or by the fields alone. hashCode gives
 * the three flow classes one shared value, matching flowEqual.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ForwardFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class IpType  extends FilterType {

    //identifier for events 
    private long zoneId;
    private long bizId;
    private String ip;
    private String deviceIp;
    private int deviceType;
    /**
     * Defaults to 1, but every constructor overwrites it from the identifier.
     */
    private int direction = 1;
    private boolean isDrop;
    private boolean isForward;
    private boolean desZone;// to host zone
    /**
     * No constructor sets this; it stays false unless setDeviceEvent is called, yet it still takes
     * part in equals and hashCode.
     */
    private boolean deviceEvent;// device event who has no  biz id ,device ip 
    private boolean ipLocation;
    private long ipLocationId;
    /**
     * Set only by the String constructors; a non-null value selects the class-name mode in equals.
     */
    private String clazzName; // event name
    private boolean isMaxEvent;

       
    /**
     * This and the next three constructors delegate to the four-argument Type form with zone id
     * kept; that form never reads desZone or IP-location fields, so those stay false and 0.
     */
    public IpType(EventIdentifier eventIdentifier) {
        this(null, eventIdentifier, false, false);
    }

    public IpType(boolean ignoreBizId, EventIdentifier eventIdentifier) {
        this(null, eventIdentifier, false, ignoreBizId);
    }

    public IpType(EventIdentifier identifier, Type type, boolean ignoreBizId){
        this(type, identifier, false, ignoreBizId);
    }

    public IpType(Type type, EventIdentifier identifier) {
        this(type, identifier, false, false);
    }
    
    /**
     * Array order is ignoreZoneId, ignoreBizId, ignoreDesZone, ignoreIpLocation; only the zone id
     * may be ignored here, and the other fields are kept.
     */
    public IpType(Type type, EventIdentifier identifier, boolean ignoreZoneId) {
        this(type, identifier, new boolean[] {ignoreZoneId, false, false, false});
      }
    
    public IpType(String clazzName, EventIdentifier identifier, boolean ignoreZoneId) {
        this(clazzName, identifier, new boolean[] {ignoreZoneId, false, false, false});
      }

    /**
     * params must hold at least four flags in the order above, or reading them throws
     * ArrayIndexOutOfBoundsException. The Type is null, so equality rests on the class name.
     */
    public IpType(String clazzName, EventIdentifier identifier, boolean[] params) {
        super(null);
        boolean ignoreZoneId = params[0];
        boolean ignoreBizId = params[1];
        boolean ignoreDesZone = params[2];
        boolean ignoreIpLocation = params[3];
        this.deviceIp = identifier.getDeviceIp();
        this.deviceType = identifier.getDeviceType();
        this.direction = identifier.getDirection();
        this.clazzName = clazzName;

        // An ignored id is stored as -1 for every event, so events that differ only in zone id
        // build equal keys.
        if(ignoreZoneId) {
            this.zoneId = -1;
        } else {
            this.zoneId = identifier.getZoneId();
        }

        if(ignoreBizId) {
            this.bizId = -1;
        } else {
            this.bizId = identifier.getBizId();
        }

        this.ip = identifier.getZoneIp();
        // When ignored, desZone keeps its default false and no longer separates events.
        if (!ignoreDesZone) {
            this.desZone = identifier.isDesZone();
        }
        
        if(!ignoreIpLocation) {
            this.ipLocation = identifier.isIpLocation();
            this.ipLocationId = identifier.getIpLocationId();
        }
      }
    
    /**
     * Same field rules as the class-name form, but keyed by Type with no class name, so equals
     * uses the Type branch whenever the Type is non-null.
     */
    public IpType(Type type, EventIdentifier identifier, boolean[] params ) {
        super(type);
        boolean ignoreZoneId = params[0];
        boolean ignoreBizId = params[1];
        boolean ignoreDesZone = params[2];
        boolean ignoreIpLocation = params[3];
        this.deviceIp = identifier.getDeviceIp();
        this.deviceType = identifier.getDeviceType();
        this.direction = identifier.getDirection();
        if(ignoreZoneId) {
            this.zoneId = -1;
        } else {
            this.zoneId = identifier.getZoneId();
        }

        if(ignoreBizId) {
            this.bizId = -1;
        } else {
            this.bizId = identifier.getBizId();
        }

        this.ip = identifier.getZoneIp();
        if (!ignoreDesZone) {
            this.desZone = identifier.isDesZone();
        }
        
        if(!ignoreIpLocation) {
            this.ipLocation = identifier.isIpLocation();
            this.ipLocationId = identifier.getIpLocationId();
        }
      }

    public IpType(Type type, EventIdentifier identifier,boolean ignoreZoneId,boolean ignoreBizId) {
        super(type);
        this.deviceIp = identifier.getDeviceIp();
        this.deviceType = identifier.getDeviceType();
        this.direction = identifier.getDirection();
        if(ignoreZoneId) {
            this.zoneId = -1;
        } else {
            this.zoneId = identifier.getZoneId();
        }

        if(ignoreBizId) {
            this.bizId = -1;
        } else {
            this.bizId = identifier.getBizId();
        }

        this.ip = identifier.getZoneIp();
    }

    /**
     * Only this constructor sets the drop, forward and max flags; biz id is always -1 here and
     * zone id is always kept.
     */
    public IpType(EventIdentifier identifier, boolean isDrop,boolean isMaxEvent,boolean isForward) {
        super(null);
        this.deviceIp = identifier.getDeviceIp();
        this.deviceType = identifier.getDeviceType();
        this.zoneId = identifier.getZoneId();
        this.bizId = -1;
        this.ip = identifier.getZoneIp();
        this.isDrop = isDrop;
        this.isForward = isForward;
        this.isMaxEvent = isMaxEvent;
        this.direction = identifier.getDirection();
    }
    
    /**
     * Treats the InFlowEvent, DiscardFlowEvent and ForwardFlowEvent names as one group: any two of
     * those match, while any other name matches only itself. So an InFlowEvent key equals a
     * DiscardFlowEvent key, but a TcpBizFlowEvent key equals only another TcpBizFlowEvent key.
     * Both names must be non-null.
     */
    private boolean flowEqual(IpType o) {
        if(!(
                o.clazzName.equals(InFlowEvent.class.getName())
                || o.clazzName.equals(DiscardFlowEvent.class.getName())
                || o.clazzName.equals(ForwardFlowEvent.class.getName())
                )) {
                
                return o.clazzName.equals(clazzName);
        } else {
             return 
                     clazzName.equals(InFlowEvent.class.getName()) ||
                     clazzName.equals(DiscardFlowEvent.class.getName()) ||
                     clazzName.equals(ForwardFlowEvent.class.getName()) ;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IpType) {
            IpType  ipType = (IpType) o;
            // With a Type, class names are not compared at all; the Type and every identifier
            // field must match.
            if (null != super.type) {
                return super.type.equals(ipType.getType()) 
                        && this.ip.equals(ipType.getIp())
                        && this.deviceIp.equals(ipType.getDeviceIp())
                        && this.zoneId == ipType.getZoneId() 
                        && this.deviceType == ipType.getDeviceType() 
                        && this.bizId == ipType.getBizId() 
                        && this.isDrop == ipType.isIsDrop() 
                        && this.isForward == ipType.isIsForward() 
                        && this.desZone == ipType.desZone
                        && this.ipLocation == ipType.ipLocation
                        && this.ipLocationId == ipType.getIpLocationId()
                        && this.isMaxEvent == ipType.isMaxEvent
                        && this.direction == ipType.getDirection()
                        && this.deviceEvent == ipType.isDeviceEvent();
            } 
            
            // Without a Type, a key with a class name never equals a key without one, and the same
            // holds the other way round.
            if (null!= this.clazzName) {
            	if( ipType.clazzName == null) {
                    return false;
                } else {
                	 return  flowEqual(ipType)
                            &&  this.ip.equals(ipType.getIp())
                            && this.deviceIp .equals(ipType.getDeviceIp()) 
                            && this.zoneId == ipType.getZoneId() 
                            &&this.deviceType == ipType.getDeviceType() 
                            && this.bizId == ipType.getBizId() 
                            && this.isDrop == ipType.isIsDrop() 
                            && this.isForward == ipType.isIsForward() 
                            && this.ipLocation == ipType.ipLocation
                            && this.ipLocationId == ipType.getIpLocationId()
                            && this.desZone == ipType.desZone
                            && this.isMaxEvent == ipType.isMaxEvent
                            && this.direction == ipType.getDirection()
                            && this.deviceEvent == ipType.isDeviceEvent();
                }
            } else {
                if( null != ipType.clazzName) {
                    return false;
                }  
                return this.ip.equals(ipType.getIp())
	                    && this.deviceIp .equals(ipType.getDeviceIp())
	                    && this.zoneId == ipType.getZoneId()
	                    && this.deviceType == ipType.getDeviceType()
	                    && this.bizId == ipType.getBizId()
	                    && this.isDrop == ipType.isIsDrop()
	                    && this.isForward == ipType.isIsForward()
	                    && this.ipLocation == ipType.ipLocation
	                    && this.ipLocationId == ipType.getIpLocationId()
	                    && this.desZone == ipType.desZone
	                    && this.isMaxEvent == ipType.isMaxEvent
	                    && this.direction == ipType.getDirection()
	                    && this.deviceEvent == ipType.isDeviceEvent();
            }
        }
        return false;
    }

    public long getBizId() {
        return this.bizId;
    }

    public String getDeviceIp() {
        return this.deviceIp;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public String getIp() {
        return this.ip;
    }

    @Override
    public Type getType() {
        return this.type;
    }

    public long getZoneId() {
        return this.zoneId;
    }

    /**
     * Returns 19 for the three flow classes, so keys that flowEqual joins get the same
     * contribution; other names use their own hash, and a missing name gives 0.
     */
    private int flowEspHashCode() {
        if(null == clazzName) {
            return 0;
        }
       if(!(
        clazzName.equals(InFlowEvent.class.getName())
        || clazzName.equals(DiscardFlowEvent.class.getName())
        || clazzName.equals(ForwardFlowEvent.class.getName())
        )) {
            return  clazzName.hashCode();
        } else {
            return 19;
        }
    }
    
    @Override
    public int hashCode() {
        // Adds 19 times each field's hash, folding long ids by XOR of their two halves. An ignored
        // id of -1 folds to 0: -1 XOR (-1 >>> 32) is 0xFFFFFFFF00000000, whose low 32 bits are 0,
        // so it adds nothing.
        int result = 17;
        if (null != super.type) {
            result = result + 19 * this.type.hashCode();
        }
        result = result + 19 * flowEspHashCode();
        result = result + 19 * (int) (this.zoneId ^ (this.zoneId >>> 32));
        // ip and deviceIp are called without null checks here and in equals, so every key needs
        // both set.
        result = result + 19 * this.ip.hashCode();
        result = result + 19 *  this.deviceIp.hashCode();
        result = result + 19 *  this.deviceType;
        // Boolean flags add 0 or 1 without the multiplier; isDrop and isForward add 1 when false,
        // while the other flags add 1 when true.
        result = result + (this.isDrop?0:1);
        result = result + (this.isForward?0:1);
        result = result + 19 * (int) (this.bizId ^ (this.bizId >>> 32));
        result = result + (this.desZone?1:0);
        result = result + (this.ipLocation?1:0);
        result = result + 19 * (int) (this.ipLocationId ^ (this.ipLocationId >>> 32));
        result = result + (this.isMaxEvent?1:0);
        result = result + 19 * this.direction;
        result = result + (this.deviceEvent?1:0);
        return result;
    }

    public boolean isIsDrop() {
        return this.isDrop;
    }

    public boolean isIsForward() {
    	return this.isForward;
    }


    /**
     * Setters change fields that equals and hashCode read, so a key must not be modified while it
     * sits in a hash map.
     */
    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDrop(boolean isDrops) {
        this.isDrop = isDrops;
    }

    public void setForward(boolean isForwards) {
    	this.isForward = isForwards;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isIsMaxEvent() {
        return isMaxEvent;
    }

    public void setMaxEvent(boolean isMaxEvents) {
        this.isMaxEvent = isMaxEvents;
    }

    public long getIpLocationId() {
        return ipLocationId;
    }

    public void setIpLocationId(long ipLocationId) {
        this.ipLocationId = ipLocationId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isDeviceEvent() {
        return deviceEvent;
    }

    public void setDeviceEvent(boolean deviceEvent) {
        this.deviceEvent = deviceEvent;
    }

    @Override
    public String toString() {
    	// isDrop, isForward, bizId, isMaxEvent and clazzName are not printed, so two keys that
    	// print alike may still be unequal.
    	return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString())
                .append("deviceIp", this.deviceIp)
                .append("direction", this.direction)
                .append("zoneId",this.zoneId)
                .append("ip", this.ip)
                .append("type",this.type)
                .append("deviceType", DeviceObj.getDeviceTypeDescriptor(this.deviceType))
                .append("desZone",this.desZone?"true":"false")
                .append("ipLocation",this.ipLocation?"true":"false")
                .append("ipLocationId",this.ipLocationId)
                .append("deviceEvent",this.deviceEvent)
                .toString();
    }

    

}

/*
 * Captures a CPU event's zone IP, device IP, device type, CPU value, business id, zone id and
 * des-zone flag as a value key, read from the event when the key is built. Its equals and hashCode
 * let instances group events in maps and sets. The setters change fields that both methods use, so
 * a key must not be changed while it is stored in a hash collection.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 *  CPU utilization rate filter type
 * 
 */
public class CpuType extends FilterType{
    
    private long bizId;
    private String ip;
    private String deviceIpCpu;
   
    private int cpu;
    private int deviceTypeCpu;
    private boolean desZone;
    private long zoneIdCpu;
    
    /**
     * Sets desZone to false without reading the event's identifier; the two-argument constructor
     * with ignoreDesZone false is the one that reads the flag.
     */
    public CpuType(Event event) {
        super(event.getType());
        this.ip = event.getZoneIp();
        this.deviceIpCpu = event.getDeviceIp();
        this.cpu = event.getCpu();
        this.deviceTypeCpu = event.getDeviceType();
        this.bizId = event.getBizId();
        this.desZone = false;
        this.zoneIdCpu = event.getZoneId();
    }
    
    /**
     * With ignoreDesZone false the event must carry a non-null identifier, and its isDesZone value
     * is copied; with true the flag is false.
     */
    public CpuType(Event event, boolean ignoreDesZone) {
        super(event.getType());
        this.ip = event.getZoneIp();
        this.deviceIpCpu = event.getDeviceIp();
        this.cpu = event.getCpu();
        this.deviceTypeCpu = event.getDeviceType();
        this.bizId = event.getBizId();
        this.zoneIdCpu = event.getZoneId();
        if (ignoreDesZone) {
            this.desZone = false;
        } else {
            this.desZone = event.getIdentifier().isDesZone();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Fields are compared directly, so ip and deviceIpCpu of this key must be non-null.
        if (o instanceof CpuType) {
            CpuType cpuType = (CpuType)o;
            // The type is compared only when this key's type is set; when it is null, the other
            // key's type is not looked at.
            if (null != this.type) {
                return this.type.equals(cpuType.getType()) && this.ip.equals(cpuType.getIp()) && this.deviceIpCpu.equals(cpuType.getDeviceIpCpu())
                        && this.deviceTypeCpu == cpuType.getDeviceTypeCpu() && this.cpu == cpuType.getCpu() && this.bizId == cpuType.bizId && this.desZone == cpuType.desZone
                        && this.zoneIdCpu == cpuType.zoneIdCpu;
            } else {
                return this.ip.equals(cpuType.getIp()) && this.deviceIpCpu.equals(cpuType.getDeviceIpCpu())
                        && this.deviceTypeCpu == cpuType.getDeviceTypeCpu() && this.cpu == cpuType.getCpu() && this.bizId == cpuType.bizId && this.desZone == cpuType.desZone
                        && this.zoneIdCpu == cpuType.zoneIdCpu;
            }
        } else {
            return false;
        }
    }

    public long getBizId() {
        return bizId;
    }

    public int getCpu() {
        return cpu;
    }

    public String getDeviceIpCpu() {
        return deviceIpCpu;
    }

    public int getDeviceTypeCpu() {
        return deviceTypeCpu;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Type (only when non-null), ip, deviceIpCpu, deviceTypeCpu and bizId are added with
        // weight 19, then 1 for desZone and the low 32 bits of zoneIdCpu. The cpu value is left
        // out, so keys that differ only in CPU share a bucket and equals separates them.
        int result = 17;
        if (null != this.type) {
            result += 19 * type.hashCode();
        }
        result += 19 * this.ip.hashCode();
        result += 19 * this.deviceIpCpu.hashCode();
        result += 19 * this.deviceTypeCpu;
        // The high and low 32 bits are XORed, e.g. bizId 5 gives 5 and bizId 4294967296 gives 1.
        result += 19 * (int) (this.bizId ^ (this.bizId >>> 32));
        result += this.desZone ? 1 : 0;
        result += (int) this.zoneIdCpu;
        return result;
    }
    
    public long getZoneIdCpu() {
        return zoneIdCpu;
    }
    
    public void setZoneIdCpu(long zoneIdCpu) {
        this.zoneIdCpu = zoneIdCpu;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public void setCpu(int cpu) {
        this.cpu = cpu;
    }

    public void setDeviceIpCpu(String deviceIpCpu) {
        this.deviceIpCpu = deviceIpCpu;
    }

    public void setDeviceTypeCpu(int deviceType) {
        this.deviceTypeCpu = deviceType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        // The device type is printed through DeviceObj's descriptor rather than as a number, and
        // bizId is not printed.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("deviceIp", this.deviceIpCpu).append("ip", this.ip)
                .append("type", this.type).append("deviceType", DeviceObj.getDeviceTypeDescriptor(this.deviceTypeCpu)).append("cpu", this.cpu).append("desZone", this.desZone ? "true" : "false").append("zoneid", this.zoneIdCpu)
                .toString();
    }

}

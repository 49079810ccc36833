/*
 * Key for grouping business events within a learning task. Two events share a key when the ip
 * field (from getZoneIp), device IP, device type, zone ID, destination port and IP protocol all
 * match. pkidEvent and saved are mutable state carried on the key and left out of hashCode and
 * equals, so changing them does not move the key inside a hash map.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.BizEvent;
import com.hs.atic.collector.entity.event.Event;

public class SeviceLearningEventType extends FilterType {
    private String ip;
    private String deviceIp;
    private int deviceType;
    /**
     * Primary key assigned at the first output for this key; 0 until then.
     */
    private long pkidEvent;
   

    private long zoneId;
    private boolean saved;

    private int ipProtocol;
    private int bizDstPort;

    @SuppressWarnings("rawtypes")
    public SeviceLearningEventType(Event event) {
        super(null);
        // hashCode and equals need ip and deviceIp to be non-null, so only a key built from a
        // BizEvent with both set can be hashed or compared.
        if (null != event && event instanceof BizEvent) {
            
            BizEvent o = ((BizEvent) event);
      
            this.deviceIp = o.getDeviceIp();
            this.deviceType = o.getDeviceType();
            this.zoneId = o.getZoneId();
            this.ip = o.getZoneIp();
            this.bizDstPort = o.getBizDstPort();
            this.ipProtocol = o.getIpProtocol();

        }
    }

    

    public long getPkidEvent() {
        return pkidEvent;
    }

    public void setPkidEvent(long pkid) {
        this.pkidEvent = pkid;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }


    public int getIpProtocol() {
        return ipProtocol;
    }

    public void setIpProtocol(int ipProtocol) {
        this.ipProtocol = ipProtocol;
    }

    public int getBizDstPort() {
        return bizDstPort;
    }

    public void setBizDstPort(int bizDstPort) {
        this.bizDstPort = bizDstPort;
    }

    @Override
    public int hashCode() {
        // Each field adds 19 times its hash, so the order of the terms does not change the sum.
        int result = 17;
        result += 19 * ip.hashCode();
        result += 19 * deviceIp.hashCode();
        result += 19 * deviceType;
        // Folds the high 32 bits of zoneId into the low ones; zoneId 5 gives 5.
        result += 19 * (int) (zoneId ^ (zoneId >>> 32));
        result += 19 * bizDstPort;
        result += 19 * ipProtocol;

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SeviceLearningEventType) {
            SeviceLearningEventType type = (SeviceLearningEventType) o;
            return this.ip.equals(type.ip)
                    && this.deviceIp.equals(type.deviceIp)
                    && this.deviceType == type.deviceType
                    && this.zoneId == type.zoneId
                    && this.bizDstPort == type.bizDstPort
                    && this.ipProtocol == type.ipProtocol;

        }
        return false;
    }

    @Override
    public String toString() {
        // Only FilterType's text is produced; none of this class's fields appear.
        StringBuilder sBuilder = new StringBuilder(super.toString());
        

        return sBuilder.toString();
    }

}

package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.entity.monitor.DeviceObj;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 事件身份描述，主要是对事件提取特征属性<br>
 * 主要包括domain/device/biz 分层次的不同级别的身份，主要为去来识别 事件之间是否可以合并，比较<br>
 * 主要包括比较，set get 操作 基本非function property<br>
 */
public class EventIdentifier {

    /**
     * 标记攻击事件的类型 事件类型,这里可以设置成枚举
     */
    private static final int CPU = 0;

    private static final int IP = 1;

    private static final int ZONE = 2;

    private static final int DEVICE = 3;

    private static final int BIZ = 4;

    private static final int SLOT = 5;

    private static final int IPLOCATION = 6;

    private static final int IPREPUTATION = 7;

    /**
     * The default 0 makes a new identifier a CPU-level event.
     */
    private int type = 0;

    /**
     * cpu number of the device
     */
    private int cpu;

    /**
     * sequence number of this event
     */
    private int usSeqNum;

    /**
     * 1 for in bound
     */
    private int direction = 1;

    /**
     * ip for the device
     */
    private String deviceIp = "0.0.0.0";

    /**
     * syslog version of packages
     */
    private int version;

    /**
     * 0 for clean device, 1 for detect device
     */
    private int deviceType;

    /**
     * log time from device
     */
    private long logTime;

    /**
     * zone id of this event
     */
    private long zoneId;

    /**
     * zone ip of this event
     */
    private String zoneIp = "0.0.0.0";

    /**
     * biz id of this event
     */
    private long bizId;

    /**
     * dns server id
     */
    private long dnsId;

    /**
     * protocol number
     */
    private int protocol;

    /**
     * port
     */
    private int port;

    private boolean desZone = false;

    private boolean ipLocation = false;

    private long ipLocationId;

    /**
     * the slot
     */
    private int slotId;

    /**
     * is it a default biz event?
     */
    private Boolean isDefaultBiz = true;

    /**
     * vpn index;
     */
    private int vpnIndex;

    /**
     * 根据设备类型获取的类型名称
     */
    private String deviceTypeName;

    /**
     * Type and direction must match first. The fields compared after that grow with the level:
     * device ip and type; then zone id; then biz id. Any other level, including CPU, slot and ip
     * location, also compares zone ip. Cpu, slot, port and ipLocationId never take part in the
     * comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EventIdentifier) {
            EventIdentifier other = (EventIdentifier)obj;

            if (other.getType() != this.getType() || other.getDirection() != this.getDirection()) {
                return false;
            }

            if (this.isDeviceEvent()) {
                return other.getDeviceIp().equals(this.deviceIp) && other.getDeviceType() == this.deviceType;
            } else if (this.isZoneEvent()) {
                return other.getDeviceIp().equals(this.deviceIp) && other.getDeviceType() == this.deviceType
                       && other.getZoneId() == this.zoneId;
            } else if (this.isBizEvent()) {
                return other.getDeviceIp().equals(this.deviceIp) && other.getDeviceType() == this.deviceType
                       && other.getZoneId() == this.zoneId && other.getBizId() == this.bizId;
            } else {
                return other.getDeviceIp().equals(this.deviceIp) && other.getDeviceType() == this.deviceType
                       && other.getZoneId() == this.zoneId && other.getBizId() == this.bizId
                       && other.getZoneIp().equals(this.zoneIp);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // hashCode must agree with equals, so only fields that equals compares are used. The type
        // is not mixed in, and for biz events bizId is left out, so unequal identifiers may share
        // a hash.
        int result = 17;
        result += 19 * this.deviceType;
        result += 19 * this.direction;

        if (this.isDeviceEvent()) {
            result += 19 * this.deviceIp.hashCode();
        } else if (this.isZoneEvent()) {
            // This folds the 64-bit zone id into an int, the way Long.hashCode does.
            result += 19 * (int)(this.zoneId ^ (this.zoneId >>> 32));
            result += 19 * this.deviceIp.hashCode();
        } else {
            // This branch covers the biz level too, so zone ip is only hashed for the levels whose
            // equals compares it.
            result += 19 * (int)(this.zoneId ^ (this.zoneId >>> 32));
            result += 19 * this.deviceIp.hashCode();
            if (!this.isBizEvent()) {
                result += 19 * this.zoneIp.hashCode();
            }
        }

        return result;
    }

    /**
     * @return the desZone
     */
    public boolean isDesZone() {
        return desZone;
    }

    /**
     * @param desZone the desZone to set
     */
    public void setDesZone(boolean desZone) {
        this.desZone = desZone;
    }

    /**
     * @return the ipLocation
     */
    public boolean isIpLocation() {
        return ipLocation;
    }

    /**
     * @param ipLocation the ipLocation to set
     */
    public void setIpLocation(boolean ipLocation) {
        this.ipLocation = ipLocation;
    }

    /**
     * @return the ipLocationId
     */
    public long getIpLocationId() {
        return ipLocationId;
    }

    /**
     * @param ipLocationId the ipLocationId to set
     */
    public void setIpLocationId(long ipLocationId) {
        this.ipLocationId = ipLocationId;
    }

    /**
     * @return the bizId
     */
    public long getBizId() {
        return bizId;
    }

    /**
     * @return the cpu
     */
    public int getCpu() {
        return cpu;
    }

    public int getUsSeqNum() {
        return usSeqNum;
    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @return the deviceType
     */
    public int getDeviceType() {
        return deviceType;
    }

    /**
     * @return the dnsId
     */
    public long getDnsId() {
        return dnsId;
    }

    /**
     * @return the isDefaultBiz
     */
    public Boolean getIsDefaultBiz() {
        return isDefaultBiz;
    }

    /**
     * @return the logTime
     */
    public long getLogTime() {
        return logTime;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @return the protocol
     */
    public int getProtocol() {
        return protocol;
    }

    /**
     * @return the slotId
     */
    public int getSlotId() {
        return slotId;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the version
     */
    public int getVersion() {
        return version;
    }

    /**
     * @return the zoneId
     */
    public long getZoneId() {
        return zoneId;
    }

    /**
     * @return the zoneIp
     */
    public String getZoneIp() {
        return zoneIp;
    }

    public boolean isBizEvent() {
        return this.type == BIZ;
    }

    public boolean isCpuEvent() {
        return this.type == CPU;
    }

    public boolean isDeviceEvent() {
        return this.type == DEVICE;
    }

    /**
     * Device type 1 is the detect device.
     */
    public boolean isFromDetectDevice() {
        return this.deviceType == 1;
    }

    public boolean isSlotEvent() {
        return this.type == SLOT;
    }

    public boolean isIpLocationEvent() {
        return this.type == IPLOCATION;
    }

    public boolean isIPREPUTATIONEvent() {
        return this.type == IPREPUTATION;
    }

    public boolean isZoneEvent() {
        return this.type == ZONE;
    }

    public boolean isZoneIp() {
        return this.type == IP;
    }

    /**
     * @param bizId the bizId to set
     */
    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    /**
     * set type to a biz event
     */
    public void setBizType() {
        this.type = BIZ;
    }

    /**
     * @param cpu the cpu to set
     */
    public void setCpu(int cpu) {
        this.cpu = cpu;
    }

    public void setUsSeqNum(int usSeqNum) {
        this.usSeqNum = usSeqNum;
    }

    /**
     * set type to a cpu event
     */
    public void setCpuType() {
        this.type = CPU;
    }

    /**
     * @param deviceIp the deviceIp to set
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * set type to a device event
     */
    public void setDeviceType() {
        this.type = DEVICE;
    }

    /**
     * set type to a ip reputation event
     */
    public void setIPReputationType() {
        this.type = IPREPUTATION;
    }

    /**
     * @param deviceType the deviceType to set
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @param dnsId the dnsId to set
     */
    public void setDnsId(long dnsId) {
        this.dnsId = dnsId;
    }

    /**
     * @param isDefaultBiz the isDefaultBiz to set
     */
    public void setIsDefaultBiz(Boolean isDefaultBiz) {
        this.isDefaultBiz = isDefaultBiz;
    }

    /**
     * @param logTime the logTime to set
     */
    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    /**
     * @param port the port to set
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * @param protocol the protocol to set
     */
    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    /**
     * @param slotId the slotId to set
     */
    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    /**
     * set type to a slot event
     */
    public void setSlotType() {
        this.type = SLOT;
    }

    /**
     * set type to a iplocation event
     */
    public void setIpLocationType() {
        this.type = IPLOCATION;
    }

    /**
     * @param type the type to set
     */
    public void setTypeValue(int type) {
        // Any int is accepted. Values outside 0 to 7 match no level check and fall into the last
        // branch of equals.
        this.type = type;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @param zoneIp the zoneIp to set
     */
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    /**
     * set type to a zone ip event
     */
    public void setZoneIpType() {
        this.type = IP;
    }

    /**
     * set type to a zone event
     */
    public void setZoneType() {
        this.type = ZONE;
    }

    public int getVpnIndex() {
        return vpnIndex;
    }

    public void setVpnIndex(int vpnIndex) {
        this.vpnIndex = vpnIndex;
    }

    @Override
    public String toString() {
        // The IP reputation and BIZ levels, and unknown codes, all print as DEVICE.
        String typed = null;
        if (type == ZONE) {
            typed = "ZONE";
        } else if (type == IP) {
            typed = "IP";
        } else if (type == CPU) {
            typed = "CPU";
        } else if (type == SLOT) {
            typed = "SLOT";
        } else if (type == IPLOCATION) {
            typed = "IPLOCATION";
        } else {
            typed = "DEVICE";
        }
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.appendSuper(super.toString());
        builder.append("device ip", deviceIp);
        builder.append("device type", DeviceObj.getDeviceTypeDescriptor(deviceType));
        builder.append("direction", direction);
        builder.append("slot", slotId);
        builder.append("zone id", zoneId);
        builder.append("zone ip", zoneIp);
        builder.append("type", typed);
        builder.append("vpnIndex", vpnIndex);
        builder.append("bizId", bizId);
        builder.append("cpu", cpu);
        builder.append("logTime", new Date(logTime));
        builder.append("desZone", desZone ? "true" : "false");
        builder.append("ipLocation", ipLocation ? "true,ipLocationId," + ipLocationId : "false");
        builder.append("deviceTypeName", deviceTypeName);
        return builder.toString();
    }

    /**
     * 设置事件的设备类型名称
     */
    public void setDeviceTypeName(String devTypeName) {
        this.deviceTypeName = devTypeName;
    }

    /**
     * 获取事件的设备类型名称
     */
    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    /**
     * @return 获取事件的方向
     */
    public int getDirection() {
        return direction;
    }

    /**
     * @param direction 设置事件的方向
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }
}

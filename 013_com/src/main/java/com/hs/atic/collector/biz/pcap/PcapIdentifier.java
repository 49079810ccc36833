/*
 * Key describing where a pcap record came from: its category (DROP, ACL, ATTACK or ALERT), the
 * sending device's IP and type, and the zone. equals and hashCode compare different fields per
 * category, so the zone categories are told apart by zone id while the others ignore it. Zone IP
 * and version are carried along but never compared. Only the constructor checks the category; the
 * setters accept any value.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.entity.monitor.DeviceObj;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class PcapIdentifier implements Serializable{

    private static final long serialVersionUID = -3410276262811384288L;
    /**
     * device type
     */
    public static final int DROP = 0;
    /**
     * access control list
     */
    public static final int ACL = 1;
    /**
     * attack type
     */
    public static final int ATTACK = 2;
    /**
     * the alert's type is similar to the zone type
     */
    public static final int ALERT = 3;

    private int deviceType;
    private int type;
    private String pcapDeviceIP;
    private long zoneId;
    private String zoneIp;
    private int version;

    /**
     * Rejects any category outside 0..3 with IllegalArgumentException. Device type and version
     * stay 0, and zone IP stays null, until their setters are called.
     */
    public PcapIdentifier(int type, String deviceIp, long zoneId) {
        if (type != ACL && type != ATTACK && type != DROP && type != ALERT) {
            throw new IllegalArgumentException(" type is error" + type);
        }
        this.pcapDeviceIP = deviceIp;
        this.type = type;
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    /**
     * Requires the same category first. DROP and ACL then match on device IP and device type, and
     * ATTACK and ALERT also on zone id. A category outside the four, reachable only through
     * setType, never matches. A null device IP on this side throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PcapIdentifier) {
            PcapIdentifier task = (PcapIdentifier) obj;
            if (this.type == task.getType()) {
                if (task.getType() == DROP) {
                    if (this.pcapDeviceIP.equals(task.getPcapDeviceIP())
                            && this.deviceType == task.getDeviceType()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (task.getType() == ATTACK) {
                    if (this.pcapDeviceIP.equals(task.getPcapDeviceIP())
                            && this.deviceType == task.getDeviceType()
                            && this.zoneId == task.getZoneId()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (task.getType() == ACL) {
                    if (this.pcapDeviceIP.equals(task.getPcapDeviceIP())
                            && this.deviceType == task.getDeviceType()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (task.getType() == ALERT) {
                    if (this.pcapDeviceIP.equals(task.getPcapDeviceIP())
                            && this.deviceType == task.getDeviceType()
                            && this.zoneId == task.getZoneId()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }


    public String getPcapDeviceIP() {
        return pcapDeviceIP;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public long getZoneId() {
        return zoneId;
    }

    /**
     * Uses only fields that equals compares, so equal identifiers hash alike: 19 + 289 * type +
     * the IP's hash, plus 17 times the folded zone id for ATTACK. Example: ATTACK with zone id 5
     * gives 19 + 578 + 85 = 682, plus the IP's hash. ALERT leaves the zone id out, which still
     * keeps equal objects on equal hashes.
     */
    @Override
    public int hashCode() {
        if (this.getType() == DROP) {
            return 19 + 17 * 17 * type + this.pcapDeviceIP.hashCode();
        } else if (this.getType() == ATTACK) {
            return 19 + 17 * 17 * type + 17 * ((int) (this.zoneId ^ (this.zoneId >>> 32))) + this.pcapDeviceIP.hashCode();
        }
        return 19 + 17 * 17 * type + this.pcapDeviceIP.hashCode();
    }

    /**
     * True for exactly the two categories whose equality also depends on the zone id.
     */
    public boolean isZoneType() {
        return type == ATTACK || type == ALERT;
    }

    public void setPcapDeviceIP(String deviceIP) {
        this.pcapDeviceIP = deviceIP;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * DROP and any unrecognised category print as "device", and ATTACK prints as "zone". The
     * device type is shown through DeviceObj's descriptor rather than as a number.
     */
    @Override
    public String toString() {
        String types = "";
        switch (type) {
            case ACL:
                types = "Acl";
                break;
            case ATTACK:
                types = "zone";
                break;
            case ALERT:
                types = "alert";
                break;
            default:
                types = "device";
                break;
        }

        return new ToStringBuilder(this,
                ToStringStyle.DEFAULT_STYLE).append("Type", types)
                .append("DeviceIP", this.pcapDeviceIP)
                .append("DeviceType", DeviceObj.getDeviceTypeDescriptor(deviceType))
                .append("ZoneId", zoneId)
                .append("ZoneIp", zoneIp)
                .toString();
    }
}

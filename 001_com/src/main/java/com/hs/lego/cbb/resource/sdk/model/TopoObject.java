/*
 * Extends the managed object with topology fields: main and sub device type names, IP address,
 * netmask and location, all free strings stored without any format check, plus a boxed
 * ping-support flag that starts true.
 */
package com.hs.lego.cbb.resource.sdk.model;

/**
 * 拓扑对象：带主/子设备类型、IP地址、掩码和位置的管理对象.
 */
public class TopoObject extends ManagedObject {

    /**
     * A fixed serialization id; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 3197418853072465920L;

    /**
     * 设备主类型
     */
    private String mainType;

    /**
     * 设备子类型
     */
    private String subType;

    /**
     * IP地址
     */
    private String ipAddress;

    /**
     * 子网掩码
     */
    private String netMask;

    /**
     * 位置
     */
    private String location;

    /**
     * 是否支持 ping 检测
     */
    private Boolean supportPing = true;

    public TopoObject() {
        super();
    }

    /**
     * Hands the id to the managed-object constructor; in both constructors the topology strings
     * start null and the ping flag starts true.
     */
    public TopoObject(Long moId) {
        super(moId);
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * The flag is boxed, so it can be set to null, and readers then get null instead of the
     * default true.
     */
    public Boolean getSupportPing() {
        return supportPing;
    }

    public void setSupportPing(Boolean supportPing) {
        this.supportPing = supportPing;
    }
}

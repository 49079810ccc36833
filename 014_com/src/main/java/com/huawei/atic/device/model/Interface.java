/*
 * Bean for one interface of a device, holding the ifTable values (index, description, type, speed,
 * admin and oper status) plus its own record id and the owning device id. Every number is a
 * primitive, so unset values read 0.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 类Interface.设备接口（取自ifTable）
 * 
 */
public class Interface implements Serializable {
    /*
     * 序列号id
     */
    private static final long serialVersionUID = 2871040495516720963L;

    /**
     * 接口记录ID
     */
    private long id;

    /**
     * 所属设备ID（网元moid）
     */
    private long deviceId;

    /**
     * 接口索引（ifIndex）
     */
    private int ifIndex;

    /**
     * 接口描述（ifDescr）
     */
    private String ifDescr;

    /**
     * 接口类型（ifType）
     */
    private int ifType;

    /**
     * 接口速率（ifSpeed，bit/s）
     */
    private long ifSpeed;

    /**
     * 管理状态（1为up）
     */
    private int ifAdminStatus;

    /**
     * 运行状态（1为up）
     */
    private int ifOperStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    /**
     * ifIndex values are unique only within one agent, so interfaces of different devices can
     * share an index, and the deviceId field tells them apart.
     */
    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    public String getIfDescr() {
        return ifDescr;
    }

    public void setIfDescr(String ifDescr) {
        this.ifDescr = ifDescr;
    }

    public int getIfType() {
        return ifType;
    }

    public void setIfType(int ifType) {
        this.ifType = ifType;
    }

    public long getIfSpeed() {
        return ifSpeed;
    }

    /**
     * In bits per second. ifSpeed is a 32-bit gauge that can reach about 4.29e9, which a long
     * holds, while an int would go negative.
     */
    public void setIfSpeed(long ifSpeed) {
        this.ifSpeed = ifSpeed;
    }

    public int getIfAdminStatus() {
        return ifAdminStatus;
    }

    /**
     * An unset value reads 0, which is not one of the SNMP status values (those start at 1).
     */
    public void setIfAdminStatus(int ifAdminStatus) {
        this.ifAdminStatus = ifAdminStatus;
    }

    public int getIfOperStatus() {
        return ifOperStatus;
    }

    public void setIfOperStatus(int ifOperStatus) {
        this.ifOperStatus = ifOperStatus;
    }
}

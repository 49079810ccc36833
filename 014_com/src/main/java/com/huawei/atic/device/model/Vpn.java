/*
 * Serializable row holding a VPN name owned by a device, with its own id. Both ids are boxed Long
 * and null until set, and the name is stored unchanged.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/***
 * <p>
 * VPN信息表模型
 * </p>
 *
 */
public class Vpn implements Serializable {
    /**
     * 序列化版本
     */
    private static final long serialVersionUID = 637914463711337825L;

    /**
     * 主键id
     */
    private Long id;

    /**
     * ddos设备id
     */
    private Long moid;

    /**
     * Vpn名称
     */
    private String vpnName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public String getVpnName() {
        return vpnName;
    }

    /**
     * Links the VPN to a device id; the setter stores the value without checking it.
     */
    public void setMoid(Long moid) {
        this.moid = moid;
    }

    public Long getMoid() {
        return moid;
    }

}

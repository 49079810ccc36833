/*
 * Serializable pair of a VPN name and an address family, both plain strings stored as given. It
 * has no id field and no equals or toString override.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/***
 * <p>
 * VPN与地址族对应关系
 * </p>
 *
 */
public class VpnAddressFamily implements Serializable {

    /**
     * 序列化版本
     */
    private static final long serialVersionUID = 8600662162582758536L;

    /**
     * vpnName
     */
    private String vpnName;

    /**
     * addressFamily
     */
    private String addressFamily;

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public String getAddressFamily() {
        return addressFamily;
    }

    public void setAddressFamily(String addressFamily) {
        this.addressFamily = addressFamily;
    }

}

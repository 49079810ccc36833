/*
 * Serializable key made of a device type, an OS version and a device version, with equals and
 * hashCode over all three. Both versions start at the defaults in CapabilityConstant, so new
 * DeviceTypeInfo("X") prints as X-DEFAULTOSVERSION-Default.
 */
package com.huawei.atic.secne.adapter.capability.model;

import com.huawei.atic.secne.adapter.capability.common.CapabilityConstant;

import java.io.Serializable;

/**
 * 保存的主键
 */

public class DeviceTypeInfo implements Serializable {

    private static final long serialVersionUID = -3906895324482776855L;

    private String msDevType = "";

    private String devOSVersion = CapabilityConstant.DEFAULT_OS_VERSION;

    private String devVersion = CapabilityConstant.DEFAULT_VERSION;

    public DeviceTypeInfo() {
        super();
    }

    public DeviceTypeInfo(String devType) {
        super();

        msDevType = devType;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public String getDevOSVersion() {
        return devOSVersion;
    }

    public void setDevOSVersion(String devOSVersion) {
        this.devOSVersion = devOSVersion;
    }

    public String getDevType() {
        return msDevType;
    }

    public void setDevType(String devType) {
        this.msDevType = devType;
    }

    @Override
    public boolean equals(Object obj) {

        // Equality holds only when all three fields are non-null on both sides and each pair
        // matches by String.equals; if any field is null, the result is false.
        if ((null != obj) && (obj instanceof DeviceTypeInfo) && (null != getDevType())
                && (null != getDevOSVersion()) && (null != getDevVersion())
                && (null != ((DeviceTypeInfo) obj).getDevType())
                && (null != ((DeviceTypeInfo) obj).getDevOSVersion())
                && (null != ((DeviceTypeInfo) obj).getDevVersion())
                && getDevType().equals(((DeviceTypeInfo) obj).getDevType())
                && getDevOSVersion().equals(((DeviceTypeInfo) obj).getDevOSVersion())
                && getDevVersion().equals(((DeviceTypeInfo) obj).getDevVersion())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {

        int hash = 1;

        // The hash is 31 plus the three field hashes, with null counting as 0. For example, a type
        // hash of 5, an OS hash of 7 and a version hash of 2 give 31+5+7+2=45. Because the OS and
        // version hashes are simply added, swapping the two values keeps the same hash, but equals
        // still tells them apart.
        hash = hash * 31 + (msDevType == null ? 0 : msDevType.hashCode());
        hash += (devOSVersion == null ? 0 : devOSVersion.hashCode());
        hash += (devVersion == null ? 0 : devVersion.hashCode());
        return hash;
    }

    @Override
    public String toString() {

        return msDevType + "-" + devOSVersion + "-" + devVersion;
    }

}

/*
 * Serializable description of a monitored device holding its address, service type, SNMP access
 * settings, deployment type, interface indexes and login credential fields. Identity rests only on
 * deviceIp and serviceType: equals and hashCode use just those two, so two objects with different
 * SNMP or credential settings count as the same device in sets and maps. The static descriptor
 * method turns the three device-type constants into display text.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;
import java.util.List;

public class DeviceObj implements Serializable {

    /**
     * 0, 1 and 2 are the values getDeviceTypeDescriptor recognizes.
     */
    public final static int CLEAN_DEVICE = 0;

    public final static int DETECT_DEVICE = 1;

    public final static int DETECT_CLEAN_DEVICE = 2;

    private static final long serialVersionUID = -7493334255146522190L;

    private String deviceIp;

    private int serviceType;

    private String snmpGet;

    private int snmpPort;

    private int snmpVer;

    private int deployType;

    private List<Integer> ifIndex;

    private String logPwd;

    private int encryptType;

    @Override
    public boolean equals(Object obj) {

        // Subclass instances pass this check too, and obj being null fails it.
        if (obj instanceof DeviceObj) {
            DeviceObj device = (DeviceObj) obj;
            // A device with a null IP is equal only to itself, in line with hashCode.
            if (device == this || (device.getDeviceIp() != null && device.getDeviceIp().equals(deviceIp)
                    && device.getServiceType() == serviceType)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int getDeployType() {
        return deployType;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getSnmpGet() {
        return snmpGet;
    }

    public int getSnmpPort() {
        return snmpPort;
    }

    public int getSnmpVer() {
        return snmpVer;
    }

    @Override
    public int hashCode() {
        if (null != deviceIp) {
            // Example: deviceIp "a" (hashCode 97) with serviceType 1 gives 17 + 361*97 + 361*1 =
            // 35395. Do not change deviceIp or serviceType while the object is stored in a
            // hash-based collection.
            return 17 + (19 * 19) * deviceIp.hashCode() + (19 * 19) * serviceType;
        } else {
            // Without an IP it falls back to identity hashing, which matches equals treating such
            // objects as equal only to themselves.
            return super.hashCode();
        }
    }

    public void setDeployType(int deployType) {
        this.deployType = deployType;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setSnmpGet(String snmpGet) {
        this.snmpGet = snmpGet;
    }

    public void setSnmpPort(int snmpPort) {
        this.snmpPort = snmpPort;
    }

    public void setSnmpVer(int serviceVer) {
        this.snmpVer = serviceVer;
    }

    public String getLogPwd() {
        return logPwd;
    }

    public void setLogPwd(String logPwd) {
        this.logPwd = logPwd;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    /**
     * Any value other than 0 or 1, including negatives, maps to "DETECT CLEAN DEVICE".
     */
    public static String getDeviceTypeDescriptor(int deviceType) {
        if (deviceType == 0) {
            return "CLEAN DEVICE";
        } else if (deviceType == 1) {
            return "DETECT DEVICE";
        } else {
            return "DETECT CLEAN DEVICE";
        }
    }

    @Override
    public String toString() {
        // Prints only the address, service type and SNMP fields; deployType, ifIndex, logPwd and
        // encryptType are not included.
        String deviceInfo = "DeviceObj [ deviceIp:" + deviceIp + ";serviceType:" + serviceType + ";snmpGet:" + snmpGet
                + ";snmpPort:" + snmpPort + ";snmpVer:" + snmpVer + "]";
        return deviceInfo;
    }

    public List<Integer> getIfIndex() {
        // Returns the stored list itself, so changes the caller makes to it are visible through
        // this object.
        return ifIndex;
    }

    public void setIfIndex(List<Integer> ifIndex) {
        this.ifIndex = ifIndex;
    }

}

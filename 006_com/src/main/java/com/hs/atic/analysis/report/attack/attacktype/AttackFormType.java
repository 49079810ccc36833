/*
 * Holds the device IP, zone id, protocol and port of an AttackTypeDistributeForm as a key whose
 * equality and hash code depend on those four fields.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;

public class AttackFormType {
    String deviceIp;
    long zoneId;
    long protocol;
    long port;
    /**
     * The four fields are copied once, so later changes to the form are not reflected.
     */
    public AttackFormType(AttackTypeDistributeForm form) {
        this.deviceIp = form.getDeviceIp();
        this.zoneId = form.getZoneId();
        this.protocol = form.getProtocol();
        this.port = form.getPort();
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getProtocol() {
        return protocol;
    }

    public void setProtocol(long protocol) {
        this.protocol = protocol;
    }

    public long getPort() {
        return port;
    }

    public void setPort(long port) {
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AttackFormType) {
            AttackFormType attackFormType = (AttackFormType) o;
            // Two keys are equal only when all four fields match, with device IPs compared as
            // strings.
            return (attackFormType.getDeviceIp().equals(deviceIp) && attackFormType.getZoneId() == zoneId && attackFormType.getPort() == port && attackFormType.getProtocol() == protocol);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 19;
        result += 19 * deviceIp.hashCode();
        // Only the bits above the lowest 24 of each number affect the hash, so a port of 443 adds
        // 0; equal keys still hash alike.
        result += 19 * (int)(zoneId >>> 24);
        result += 19 * (int)(port >>> 24);
        result += 19 * (int)(protocol >>> 24);
        return result;
    }

}

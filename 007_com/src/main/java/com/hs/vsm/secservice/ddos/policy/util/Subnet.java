/*
 * Mutable holder of an ip and mask pair as strings; the two-argument constructor stores them
 * unchecked and the empty one leaves both null.
 */
package com.hs.vsm.secservice.ddos.policy.util;

/**
 * A subnet as dotted ip and dotted mask.
 */
public class Subnet {
    private String ip;
    private String mask;

    public Subnet() {
    }

    public Subnet(String ip, String mask) {
        this.ip = ip;
        this.mask = mask;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }
}

/*
 * Mutable holder whose full constructor sets both bounds and the type at once, while the
 * no-argument constructor leaves the bounds null and the type 0.
 */
package com.hs.vsm.secservice.ddos.policy.util;

/**
 * An ip segment from startIp to endIp (ips as long values) with its type.
 */
public class SESubNet {
    private Long startIp;
    private Long endIp;
    private int type;

    public SESubNet() {
    }

    /**
     * No check that startIp is at or below endIp; either bound may also be null.
     */
    public SESubNet(Long startIp, Long endIp, int type) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.type = type;
    }

    public Long getStartIp() {
        return startIp;
    }

    public void setStartIp(Long startIp) {
        this.startIp = startIp;
    }

    public Long getEndIp() {
        return endIp;
    }

    public void setEndIp(Long endIp) {
        this.endIp = endIp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

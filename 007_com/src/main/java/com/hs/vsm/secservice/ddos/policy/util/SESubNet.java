package com.hs.vsm.secservice.ddos.policy.util;

/**
 * An ip segment from startIp to endIp (ips as long values) with its type.
 */
public class SESubNet {
    private long startIp;
    private long endIp;
    private int type;

    public SESubNet() {
    }

    public SESubNet(long startIp, long endIp, int type) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.type = type;
    }

    public long getStartIp() {
        return startIp;
    }

    public void setStartIp(long startIp) {
        this.startIp = startIp;
    }

    public long getEndIp() {
        return endIp;
    }

    public void setEndIp(long endIp) {
        this.endIp = endIp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

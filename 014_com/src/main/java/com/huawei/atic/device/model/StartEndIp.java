/*
 * Holder of a range's first and last IP address as plain text. Nothing here parses them or orders
 * start before end.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 类StartEndIp.IP地址段（起始IP、结束IP）
 * 
 */
public class StartEndIp implements Serializable {
    /*
     * 序列号id
     */
    private static final long serialVersionUID = -3064718259204756127L;

    /**
     * 起始IP
     */
    private String startIp;

    /**
     * 结束IP
     */
    private String endIp;

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }
}

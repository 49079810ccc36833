package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 类AticDeviceNexthop.
 */
public class AticDeviceNexthop implements Serializable {
    private static final long serialVersionUID = -71478368065153763L;
    /** moid */
    private long moId;
    /** ddos入方向IP */
    private String jyqxIp;
    /** ddos出方向IP */
    private String jmdqxIp;
    /** ddos入方向IPV6 */
    private String jyqxIpv6;
    /** ddos出方向IPV6 */
    private String jmdqxIpv6;

    /**
     * The no-argument constructor leaves moId at 0 and all four addresses null; serialization and
     * bean frameworks need it.
     */
    public AticDeviceNexthop() {

    }

    /**
     * 初始化
     * @param moId moid
     * @param jyqxIp ddos入方向IP地址
     * @param jmdqxIp ddos出方向IP地址
     * @param jyqxIpv6 ddos入方向IPV6地址
     * @param jmdqxIpv6 ddos出方向IPV6地址
     */
    public AticDeviceNexthop(long moId, String jyqxIp, String jmdqxIp,
            String jyqxIpv6, String jmdqxIpv6) {
        // Arguments are stored exactly as given, with no format check, so an IPv4 value passed in
        // an IPv6 position is kept as is.
        this.moId = moId;
        this.jyqxIp = jyqxIp;
        this.jmdqxIp = jmdqxIp;
        this.jyqxIpv6 = jyqxIpv6;
        this.jmdqxIpv6 = jmdqxIpv6;
    }

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    /**
     * Method getJyqxIp.
     * @return ddos入方向IP
     */
    public String getJyqxIp() {
        return jyqxIp;
    }

    /**
     * Method setJyqxIp.
     * @param jyqxIp ddos入方向IP
     */
    public void setJyqxIp(String jyqxIp) {
        this.jyqxIp = jyqxIp;
    }

    /**
     * Method getJmdqxIp.
     * @return ddos出方向IP
     */
    public String getJmdqxIp() {
        return jmdqxIp;
    }

    /**
     * Method setJmdqxIp.
     * @param jmdqxIp ddos出方向IP
     */
    public void setJmdqxIp(String jmdqxIp) {
        this.jmdqxIp = jmdqxIp;
    }

    /**
     * Method getJyqxIpv6.
     * @return String
     */
    public String getJyqxIpv6() {
        return jyqxIpv6;
    }

    /**
     * Method setJyqxIpv6.
     * @param jyqxIpv6 入方向ipv6地址
     */
    public void setJyqxIpv6(String jyqxIpv6) {
        this.jyqxIpv6 = jyqxIpv6;
    }

    /**
     * Method getJmdqxIpv6.
     * @return String
     */
    public String getJmdqxIpv6() {
        return jmdqxIpv6;
    }

    /**
     * Method setJmdqxIpv6.
     * @param jmdqxIpv6 出方向ipv6地址
     */
    public void setJmdqxIpv6(String jmdqxIpv6) {
        this.jmdqxIpv6 = jmdqxIpv6;
    }

    @Override
    public String toString() {
        // Every field, including both IPv6 addresses, appears in this text.
        return "AticDeviceNexthop [moId=" + moId + ", jyqxIp=" + jyqxIp
                + ", jmdqxIp=" + jmdqxIp + ", jyqxIpv6=" + jyqxIpv6
                + ", jmdqxIpv6=" + jmdqxIpv6 + "]";
    }

}

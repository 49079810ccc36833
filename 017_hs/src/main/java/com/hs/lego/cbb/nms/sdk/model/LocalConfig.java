package com.hs.lego.cbb.nms.sdk.model;

import java.io.Serializable;

/**
 * This server as it introduces itself to an upper network management server: name, address and
 * port.
 */
public class LocalConfig implements Serializable {

    private static final long serialVersionUID = 3172863050214418215L;

    /**
     * 本地网管名称
     */
    private String nmsName;

    /**
     * 本地网管IP
     */
    private String nmsIp;

    /**
     * 本地网管端口
     */
    private int nmsPort;

    public String getNmsName() {
        return nmsName;
    }

    public void setNmsName(String nmsName) {
        this.nmsName = nmsName;
    }

    public String getNmsIp() {
        return nmsIp;
    }

    public void setNmsIp(String nmsIp) {
        this.nmsIp = nmsIp;
    }

    /**
     * Primitive int, so an unset port reads 0; the setter takes any int, with no check against the
     * 1 to 65535 port range.
     */
    public int getNmsPort() {
        return nmsPort;
    }

    public void setNmsPort(int nmsPort) {
        this.nmsPort = nmsPort;
    }
}

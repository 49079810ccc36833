/*
 * Holds one static blacklist entry of a zone: a single ip/mask string, the protocol as a String,
 * and a port, as a plain bean with no checks.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * One static blacklist entry of a zone: ip/mask, protocol and port.
 */
public class ZoneBlacklistForm implements Serializable {
    private Long zoneId;
    /**
     * Address and mask travel as one string, unlike ZoneBlackWhiteForm, which stores them
     * separately and joins them in getIpAddressAndMask.
     */
    private String ipAndMask;
    private String protocol;
    private Integer port;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getIpAndMask() {
        return ipAndMask;
    }

    public void setIpAndMask(String ipAndMask) {
        this.ipAndMask = ipAndMask;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    private static final long serialVersionUID = 1L;
}

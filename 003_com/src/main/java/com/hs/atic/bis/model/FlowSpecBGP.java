/*
 * Serializable BGP FlowSpec settings record: a router id, a local address and a local AS number
 * under a Long id, with plain accessors and no validation.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

public class FlowSpecBGP implements Serializable {

    private static final long serialVersionUID = -2534748660394661668L;
    private Long id;

    /** route id */
    private String bgpRouterId;

    /** local ip */
    private String localAddress;

    /** 本地as号 */
    private Long localAs;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBgpRouterId() {
        return bgpRouterId;
    }

    public void setBgpRouterId(String bgpRouterId) {
        this.bgpRouterId = bgpRouterId;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    /**
     * localAs is a Long, so AS numbers beyond the int range fit, and it is null until set.
     */
    public Long getLocalAs() {
        return localAs;
    }

    public void setLocalAs(Long localAs) {
        this.localAs = localAs;
    }
}

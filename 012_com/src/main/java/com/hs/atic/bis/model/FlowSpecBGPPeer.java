package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * One BGP peer that receives the flow specification rules. peerAs is a Long like FlowSpecBGP.localAs.
 */
public class FlowSpecBGPPeer implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String peerIp;    // 对端ip
    /**
     * A Long is used because 4-byte AS numbers reach 4294967295, above Integer.MAX_VALUE
     * (2147483647).
     */
    private Long peerAs;    // 对端as号
    /**
     * Plain string; nothing here restricts it to the listed values.
     */
    private String routerType;    // 路由器类型: Huawei, Cisco

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public Long getPeerAs() {
        return peerAs;
    }

    public void setPeerAs(Long peerAs) {
        this.peerAs = peerAs;
    }

    public String getRouterType() {
        return routerType;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }
}

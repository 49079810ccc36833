/*
 * Topology object for a network segment, carrying discovery flags and its parent network and mask.
 * The constructor stamps the type with the runtime class name, and equality, hashing and cloning
 * are all left to TopoObject. The fields start at false, 0 and empty strings, not null.
 */
package com.huawei.atic.resource.model;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;

/**
 * 网络模型
 */
public class Network extends TopoObject implements Cloneable {
    private static final long serialVersionUID = -5561328548130294952L;

    /** 自动发现发现与否 */
    private Boolean discover = false;

    /** 自动发现状态 */
    private Integer discoveryStatus = 0;

    /** 子网掩码 */
    private String parentNetMask = "";

    /** 父网络 */
    private String parentNetwork = "";

    /**
     * Records the runtime class name as the type; for a subclass that is the subclass's name, not
     * Network.
     */
    public Network() {
        super();
        this.setType(this.getClass().getName());
    }

    public Boolean getDiscover() {
        return discover;
    }

    public Integer getDiscoveryStatus() {
        return discoveryStatus;
    }

    public String getParentNetMask() {
        return parentNetMask;
    }

    public String getParentNetwork() {
        return parentNetwork;
    }

    public void setDiscover(Boolean discover) {
        this.discover = discover;
    }

    public void setDiscoveryStatus(Integer discoveryStatus) {
        this.discoveryStatus = discoveryStatus;
    }

    public void setParentNetMask(String parentNetMask) {
        this.parentNetMask = parentNetMask;
    }

    public void setParentNetwork(String parentNetwork) {
        this.parentNetwork = parentNetwork;
    }

    @Override
    public boolean equals(final Object obj) {
        // Only TopoObject's fields take part; discovery state and the parent network are ignored
        // by equality.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Only narrows the return type; the String and wrapper fields are immutable, so sharing them
     * with the copy does no harm.
     */
    @Override
    public Network clone() throws CloneNotSupportedException {
        return (Network) super.clone();
    }

}

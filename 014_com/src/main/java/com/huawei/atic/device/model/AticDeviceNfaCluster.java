/*
 * Serializable row linking one member device to a cluster by their ids, with its own key, the
 * member's device type and an outbound flag. All ids are boxed Long and stay null until set.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 集群
 * 
 */
public class AticDeviceNfaCluster implements Serializable {

    /**
     * Keeps the serialized form compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = -7877432318817712633L;

    /**
     * 主键 ID
     */
    private Long pkid;

    /**
     * 集群MoId
     */
    private Long clusterId;

    /**
     * 成员设备MoId
     */
    private Long deviceId;

    /**
     * 设备type
     */
    private Long deviceType;

    /**
     * 集群出方向标识
     */
    private Boolean clusterOutbound = false;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Long getClusterId() {
        return clusterId;
    }

    public void setClusterId(Long clusterId) {
        this.clusterId = clusterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Defaults to false, but setClusterOutbound accepts null, so callers unboxing the result must
     * handle null.
     */
    public Boolean getClusterOutbound() {
        return clusterOutbound;
    }

    public void setClusterOutbound(Boolean clusterOutbound) {
        this.clusterOutbound = clusterOutbound;
    }

    /**
     * Prints all five fields, and unset boxed values appear as "null".
     */
    @Override
    public String toString() {
        return "AticDeviceNfaCluster [pkid=" + pkid + ", clusterId=" + clusterId
                + ", deviceId=" + deviceId + ", deviceType=" + deviceType
                + ", clusterOutbound=" + clusterOutbound + "]";
    }

}

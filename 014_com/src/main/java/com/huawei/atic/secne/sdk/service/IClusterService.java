package com.huawei.atic.secne.sdk.service;

import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;

import java.util.List;

/**
 * Service contract for cluster membership: which NFA devices and bypass routers belong to which
 * virtual cluster device.
 */
public interface IClusterService {
    
    /**
     * 获取集群设备绑定的nfa设备列表
     * @param clusterId
     * @return
     */
    public List<AticDeviceNfaCluster> getBindNfaDevice(Long clusterId);
    
    /**
     * 判断物理设备是否属于某个集群nfa设备
     * @param deviceId
     * @return
     */
    public boolean isBelongCluster(Long deviceId);
    
    /**
     * 判断路由器和nfa设备是否属于某个集群
     * @param deviceId
     * @return
     */
    public boolean isRouterAndNfaBelongCluster(Long deviceId);
    
    /**
     * 保存nfa和集群关联表
     * @param clusterId
     * @param addIds
     * @param delIds
     * @param clusterOutbound 
     */
    public void saveCluster(Long clusterId,List<Long> addIds,List<Long> delIds, Boolean clusterOutbound);
    
    /**
     * 查询nfa设备所属的集群设备信息
     * @param deviceId
     * @return
     */
    public AticDeviceNfaCluster getClusterByNfaId(Long deviceId);
    
    /**
     * 获取集群下关联的所有单台设备
     * @param ip
     * @return
     */
    public List<AticDevice> getDeviceListByVirtualIp(String ip);
    
    /**
     * Same lookup as getDeviceListByVirtualIp but by the cluster's moid; the implementation may
     * return null instead of an empty list.
     */
    public List<AticDevice> getDeviceListByVirtualId(Long virtualId);
    
    /**
     * 根据路由器Id查询集群和路由器关联的信息
     * @param routerId
     * @return
     */
    public AticDeviceNfaCluster findClusterByRouterId(Long routerId);
    
    /**
     * 获取集群绑定的路由器列表
     * @param clusterId
     * @return
     */
    public List<AticDeviceNfaCluster> getBindRouterDevice(Long clusterId);
    /**
     * 删除集群下关联的旁挂路由器和nfa设备
     * @param clusterId
     */
    public void deleteByClusterId(Long clusterId);

    /**
     * Sets the outbound flag on every record of the cluster.
     */
    public void updateClusterOutbound(Long clusterId, Boolean clusterOutbound);
}

package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;

import java.util.List;

/**
 * 描述：ZoneDeviceDeployStatus表的操作接口
 */

public interface IZoneDeviceDeployStatusService extends IDAOService<ZoneDeviceDeployStatusForm, Long> {

    /**
     * 根据zoneId查询表
     *
     * @param zoneId 区域id
     * @return
     */
    List<ZoneDeviceDeployStatusForm> queryByZoneId(Long zoneId);

    /**
     * 根据zoneId查询表
     *
     * @param zoneId 区域id
     * @return
     */
    List<ZoneDeviceDeployStatusForm> queryAllByZoneId(Long zoneId);

    /**
     * 根据zoneId删除
     * @param zoneId
     */
    void deleteByZoneId(long zoneId);

    /**
     * 根据设备Id删除策略部署结果表
     * @param deviceId
     */
    void deleteByDeviceId(long deviceId);

    /**
     * 通过区域id更新部署表里面的部署策略设备
     *
     * @param zoneId 区域id
     * @param oldDeviceId 设备id
     * @param newDeviceId 设备id
     */
    void updateDeviceIdByZoneId(Long zoneId, Long oldDeviceId, Long newDeviceId);

    /**
     * 根据设备id和区域id删除
     *
     * @param deviceId
     * @param zoneId
     */
    void deleteByDeviceIdAndZoneId(long deviceId,long zoneId);

    /**
     * 根据zoneId和关联的Id查询表ZoneDeviceDeployStatus
     *
     * @param zoneId 区域id
     * @param relatedId 关联id
     */
    public ZoneDeviceDeployStatusForm getByZoneIdAndDeviceId(Long zoneId, Long relatedId);

    /**
     * 根据区域id获取能处理安全服务的所有虚类设备id
     *
     * @param zoneId 区域id
     * @param isVirtual 是否为虚
     * @param userId 用户id
     * @return
     */
    List<Long> getDevByZone4Secutity(Long zoneId, Boolean isVirtual, Long userId);

    /**
     * 根据区域id和类型删除部署状态表数据
     *
     * @param zoneId 区域id
     * @param deployType
     */
    void deleteByDeployType(Long zoneId, int deployType);

    /**
     * 查询所有状态数据
     * @return
     */
    List<ZoneDeviceDeployStatusForm> getAllStatus();

    /**
     * 根据区域id查询zoneDeviceDeploy状态
     *
     * @param zoneId 区域id
     * @return
     */
    List<ZoneDeviceDeployStatusInfo> queryPolicyDeployResult(Long zoneId);
}

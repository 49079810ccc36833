package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFeatureStatusForm;

/**
 * 描述：ZoneFeatureStatus表的操作接口
 */

public interface IZoneFeatureStatusService {

    /**
     * save and update
     *
     * @param zoneFeatureStatus ZoneFeatureStatusForm对象
     */
    void saveZoneFeatureStatusForm(ZoneFeatureStatusForm zoneFeatureStatus);

    /**
     * 根据zoneId删除
     *
     * @param zoneId
     */
    void deleteByZoneId(long zoneId);

    /**
     * 根据zoneId 和 ipaddr查询该区域特征部署情况
     *
     * @param zoneId 区域id
     * @param ipaddr
     * @param type
     * @param deviceId
     */
    ZoneFeatureStatusForm getZoneFeatureByZoneIdAndDeviceId(Long zoneId, String ipaddr, String type, Long deviceId);

    /**
     * 根据deviceId删除
     * @param deviceId
     */
    void deleteByDeviceId(long deviceId);

    /**
     * 更新区域特征部署表中部署对象
     *
     * @param zoneId
     * @param oldDeviceId
     * @param newDeviceId
     */
    void updateDeviceIdByZoneId(Long zoneId, Long oldDeviceId, Long newDeviceId);

    /**
     * 根据deviceId和zoneId删除
     * @param deviceId
     * @param zoneId
     */
    void deleteByDeviceIdAndZoneId(long deviceId,long zoneId);

    /**
     * 根据 ipaddr 标识IP地址及其关联的信息查询该IP地址在设备上的部署情况,该接口用于IP地址
     *
     * @param zoneId 区域id
     * @param relatedId 关联id
     * @param type
     * @param featureId
     * @return
     */
    ZoneFeatureStatusForm getByZoneIdAndDeviceIdAndFeatureTypeAndFeatureId(Long zoneId, Long relatedId,
                                                                           String type, Long featureId);

    /**
     * 创建或更新区域IP特征部署状态
     *
     * @param newZone
     * @param deviceId
     */
    void createOrUpdateZoneIpFeatureStatus(ZoneInfoForm newZone, Long deviceId);
}

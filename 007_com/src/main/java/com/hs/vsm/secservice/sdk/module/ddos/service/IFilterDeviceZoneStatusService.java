package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;

import java.util.List;

public interface IFilterDeviceZoneStatusService {

    /**
     * Returns every status row for the filter across devices and zones.
     */
    public List<FilterDeviceZoneStatusForm> getByFilterId(Long filterId);
    
    /**
     * 删除设备上的策略应用状态
     * @param deviceId
     */
    public void deleteByDeviceId(Long deviceId);
    
    /**
     * 返回filter管理错误码
     * @param id
     * @return
     */
    public String getErrorCode(Long id);
    
    /**
     * 取某个filter在某设备某zone下的状态
     * @param filterId
     * @param deviceId
     * @param zoneId
     * @return
     */
    public FilterDeviceZoneStatusForm getFilterStatusByIdAndDeviceIdAndZoneId(Long filterId, Long deviceId,Long zoneId);

    /**
     * Returns a list, where the overload with the same triple returns a single form.
     */
    public List<FilterDeviceZoneStatusForm> getInfosByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId);
    
    /**
     * 多级跟单，根据zoneId和deviceId获取库信息
     * @param filterId
     * @param deviceId
     * @return
     */
    public List<FilterDeviceZoneStatusForm> getInfosByFilterIdAndDeviceId(Long filterId, Long deviceId);

    /**
     * 通过zoneId和direction得到某个filter某个设备管理的状态
     * @param filterId 
     * @param deviceId 
     * @param zoneId 
     * @param direction 
     * @return
     */
    public FilterDeviceZoneStatusForm getFilterStatusByIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId, int direction);

    /**
     * 全局策略更新定义信息状态
     * @param filterId
     * @param deviceId
     * @param id
     */
    public void updateFilterDefineState(Long filterId, Long deviceId, Long id);

    /**
     * 全局策略更新取消定义信息状态
     * @param filterId
     * @param deviceId
     * @param id
     */
    public void updateDeploydFilterDefineState(Long filterId, Long deviceId, Long id);

    /**
     * @param filterId
     * @return
     */
    public String getFilterDeployErrorCode(Long filterId);

    /**
     * 日志说明
     * 尝试取ZoneDesc
     * @param filterId
     * @return
     */
    public FilterDeviceZoneStatusInfo getFilterDeviceZoneStatusInfo(Long filterId);

    /**
     * 返回该全局策略已经应用过的区域  用于提示说明
     * @param filterId
     * @param deviceId
     * @return
     */
    public List<FilterDeviceZoneStatusInfo> getFilterDefineDeployedByFilterIdAndDeviceId(Long filterId, Long deviceId);
}

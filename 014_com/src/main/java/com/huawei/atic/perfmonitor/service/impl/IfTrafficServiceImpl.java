/*
 * Implements the interface traffic service over IfTrafficDao: saving, windowed queries, pruning
 * and the index-to-description map pass straight through, while getInterStatus turns an Interface
 * record's numeric operational status into text. The DAO must be injected through its setter
 * before any data method runs, or the first call throws a NullPointerException.
 */
package com.huawei.atic.perfmonitor.service.impl;

import com.huawei.atic.device.model.Interface;
import com.huawei.atic.perfmonitor.dao.IfTrafficDao;
import com.huawei.atic.sdk.perfmonitor.model.DeviceIfTraffic;
import com.huawei.atic.sdk.perfmonitor.model.PerfMonitorForm;
import com.huawei.atic.sdk.perfmonitor.service.IfTrafficService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.List;
import java.util.Map;

public class IfTrafficServiceImpl implements IfTrafficService {

    private IAticDeviceService aticDeviceService;

    private IfTrafficDao ifTrafficDao;

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IfTrafficDao getIfTrafficDao() {
        return ifTrafficDao;
    }

    public void setIfTrafficDao(IfTrafficDao ifTrafficDao) {
        this.ifTrafficDao = ifTrafficDao;
    }

    /**
     * 保存接口流量
     *
     * @param trafficList
     */
    @Override
    public void saveIfTraffic(List<DeviceIfTraffic> trafficList) {
        ifTrafficDao.saveIfTraffic(trafficList);
    }

    /**
     * 获取设备接口索引及描述
     *
     * @param moId
     * @return
     */
    @Override
    public Map<Integer, String> getIfIndexById(long moId) {
        // null when the device has no Interface rows; callers must check before iterating.
        Map<Integer, String> ifIndexMap = ifTrafficDao.getIfIndexById(moId);

        return ifIndexMap;
    }

    /**
     * 获取查询端口流量
     *
     * @param form
     * @return
     */
    @Override
    public List<DeviceIfTraffic> queryIfTaffic(PerfMonitorForm form) {
        // Both bounds of the form's window are inclusive and results come oldest first.
        return ifTrafficDao.getIfTraffic(form);
    }

    /**
     * 根据设备Id和端口标识查询端口状态
     *
     * @param moId    设备id
     * @param ifIndex 端口标识
     * @return 端口状态
     */
    @Override
    public String getInterStatus(long moId, String ifIndex) {

        Interface inter = ifTrafficDao.getOperStatus(moId,ifIndex);

        // No interface matched the device and index, so there is no status to report.
        if (null == inter) {
            return null;
        }

        // Only status value 1 yields "up"; any other value, such as 2, is reported as "down".
        return inter.getIfOperStatus() == 1 ? "up" : "down";
    }

    @Override
    public void deleteDataByTime(Long time) {
        // Removes traffic samples with monitorTime strictly before time, for every device.
        ifTrafficDao.deleteDataByTime(time);
    }
}

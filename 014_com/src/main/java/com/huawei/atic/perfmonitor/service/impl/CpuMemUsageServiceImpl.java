/*
 * Implements the CPU and memory usage service by handing each call directly to CpuMemUsageDao,
 * with no checks or conversion, so null and empty results reach callers exactly as the DAO
 * produces them. Both collaborators are injected through setters and must be set before any data
 * method runs.
 */
package com.huawei.atic.perfmonitor.service.impl;

import com.huawei.atic.perfmonitor.dao.CpuMemUsageDao;
import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.model.PerfMonitorForm;
import com.huawei.atic.sdk.perfmonitor.service.ICpuMemUsageService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.List;

public class CpuMemUsageServiceImpl implements ICpuMemUsageService {

    private IAticDeviceService aticDeviceService;


    /**
     * Set through setCpuMemUsageDao; every data method dereferences it, so calling one before
     * injection throws a NullPointerException.
     */
    private CpuMemUsageDao cpuMemUsageDao;

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }


    public CpuMemUsageDao getCpuMemUsageDao() {
        return cpuMemUsageDao;
    }

    public void setCpuMemUsageDao(CpuMemUsageDao cpuMemUsageDao) {
        this.cpuMemUsageDao = cpuMemUsageDao;
    }

    /**
     * 保存CPU,内存数据
     */
    @Override
    public void saveCpuMemUsage(List<CpuMemUsage> cpuMemUsageList) {
        cpuMemUsageDao.saveCpuMemUsage(cpuMemUsageList);
    }

    /**
     * 获取查询设备CpuIndex
     *
     * @param moId
     * @return
     */
    @Override
    public List<Integer> getCpuIndexById(long moId, long startTime, long endTime) {
        // Yields null rather than an empty list when the window holds no samples, because the DAO
        // does.
        List<Integer> cpuIndexList = cpuMemUsageDao.getCpuIndexById(moId,startTime,endTime);

        return cpuIndexList;
    }

    /**
     * 获取查询设备CPU，内存信息
     *
     * @param perfMonitorForm
     * @return
     */
    @Override
    public List<CpuMemUsage> getCpuMemUsage(PerfMonitorForm perfMonitorForm) {
        // The form supplies device id, CPU index and both window bounds, all four bound into the
        // DAO query.
        List<CpuMemUsage> usageList = cpuMemUsageDao.getCpuMemUsage(perfMonitorForm);

        return usageList;
    }

    /**
     * 获取查询设备所有时间
     *
     * @param moId
     * @param startTime
     * @param endTime
     * @return
     */
    @Override
    public List<CpuMemUsage> getTimeByIndex(long moId, long startTime, long endTime) {
        // Only CPU index 0 rows come back, since the DAO fixes the index.
        List<CpuMemUsage> usageList = cpuMemUsageDao.getTimeByIndex(moId,startTime,endTime);

        return usageList;
    }

    @Override
    public void deleteDataByTime(Long time) {
        // Removes samples strictly older than time, across all devices.
        cpuMemUsageDao.deleteDataByTime(time);
    }

    /**
     * 根据全局查询条件获取数据信息
     *
     * @param startTime
     * @param endTime
     * @return
     */
    @Override
    public List<CpuMemUsage> getCpuMemUsageByTime(long startTime, long endTime) {
        // Spans all devices and returns index-0 rows only, oldest first.
        List<CpuMemUsage> usageList = cpuMemUsageDao.getCpuMemUsageByTime(startTime,endTime);

        return usageList;
    }


}

/*
 * Declares the contract for CpuMemUsage samples: bulk save, deletion keyed by a start time, and
 * queries by device, time window, CPU index or a PerfMonitorForm. Only signatures are declared
 * here, so time-range bounds are defined by implementations.
 */
package com.huawei.atic.sdk.perfmonitor.service;

import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.model.PerfMonitorForm;

import java.util.List;

/**
 * 设备的CPU和内存的使用率信息
 */
public interface ICpuMemUsageService {

    void saveCpuMemUsage(List<CpuMemUsage> cpuMemUsages);

    List<Integer> getCpuIndexById(long deviceId, long startTime, long endTime);

    void deleteDataByTime(Long startTime);

    List<CpuMemUsage> getCpuMemUsage(PerfMonitorForm perfForm);

    List<CpuMemUsage> getTimeByIndex(long deviceId, long index, long date);

    List<CpuMemUsage> getCpuMemUsageByTime(long deviceId, long startTime);
}

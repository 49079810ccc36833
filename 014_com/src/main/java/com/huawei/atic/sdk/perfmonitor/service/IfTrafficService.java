/*
 * Declares the contract for DeviceIfTraffic records: bulk save, deletion keyed by a start time,
 * queries by PerfMonitorForm, a device's interface index-to-name map, and an interface status as a
 * string.
 */
package com.huawei.atic.sdk.perfmonitor.service;

import com.huawei.atic.sdk.perfmonitor.model.DeviceIfTraffic;
import com.huawei.atic.sdk.perfmonitor.model.PerfMonitorForm;

import java.util.List;
import java.util.Map;

/**
 * 设备接口流量service
 */
public interface IfTrafficService {

    void saveIfTraffic(List<DeviceIfTraffic> ifTraffics);

    Map<Integer, String> getIfIndexById(long deviceId);

    void deleteDataByTime(Long startTime);

    List<DeviceIfTraffic> queryIfTaffic(PerfMonitorForm perfForm);

    String getInterStatus(long deviceId, String ifName);
}

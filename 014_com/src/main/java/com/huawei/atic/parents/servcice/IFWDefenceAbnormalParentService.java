/*
 * Declares per-device operations: creating by device id, reading a global IP reputation flag, and
 * listing devices by an integer selector.
 */
package com.huawei.atic.parents.servcice;

import java.util.List;

public interface IFWDefenceAbnormalParentService {
    void createByDeviceId(Long deviceId);

    boolean queryGlobalIpRepuationEnableByDeviceId(Long deviceId);

    List<String> getAllDeviceByStatistics(int i);
}

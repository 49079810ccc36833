/*
 * Declares one lookup that returns a Long zone id for a device id.
 */
package com.huawei.atic.parents.servcice;

public interface IZoneDeviceParentService {

    //通过设备id获取默认安全域
    Long getDefaultZoneIdByDevIdToSecne(Long devId);
}

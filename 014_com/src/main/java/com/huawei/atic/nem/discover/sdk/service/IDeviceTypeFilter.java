package com.huawei.atic.nem.discover.sdk.service;

import com.huawei.atic.nem.discover.model.DeviceSubType;

import java.util.Map;
import java.util.Set;

/***
 * 对于"是否是准入设备"进一步定制的开放接口(一般是基础数据日志开放的)
 * 
 * 
 */
public interface IDeviceTypeFilter
{
    /***
     * 
     * 基础数据-发现-获取准入的设备类型和设备子类型-过滤开放接口(一般是基础数据开放的) <br/>
     * 
     * @param deviceAccessMap 基础数据准入的设备配置
     * @return 配置界面开放的设备配置
     */
    Map<String, Set<DeviceSubType>> filterDeviceType(Map<String, Set<DeviceSubType>> deviceAccessMap);
}

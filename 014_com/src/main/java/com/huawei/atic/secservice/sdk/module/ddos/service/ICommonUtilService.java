package com.huawei.atic.secservice.sdk.module.ddos.service;

import com.huawei.atic.device.model.AticDevice;

/**
 * Most queries come in two overloads, one taking the device IP address and one taking an
 * AticDevice object.
 */
public interface ICommonUtilService {
    
    /**
     * 判断设备是否支持ddos服务端问询
     * 
     * @param artificialCount 计数
     * @param ipAddress 设备IP地址
     * @return 是：true 否：false
     */
    boolean isSuportInterActiveAttack(Integer artificialCount, String ipAddress);
    
    /**
     * 获取ddos设备版本号
     * 
     * @param ipAddress 设备ip地址
     * @return 版本号
     */
    String getDDoSVersion(String ipAddress);
    
    /**
     * 获取ddos设备版本号
     * 
     * @param targetDevice 设备对象
     * @return 版本号
     */
    String getDDoSVersion(AticDevice targetDevice);
    
    /**
     * 获取设备的Firewall版本号
     * 
     * @param targetDevice 设备对象
     * @return Firewall版本号
     */
    String getDDosFirewallVersion(AticDevice targetDevice);
    
    /**
     * 通过ip判断设备是否支持ddos服务学习
     * 
     * @param ipAddress 设备IP地址
     * @return true 支持，false不支持
     */
    boolean isSupportSrvLearning(String ipAddress);
    
    /**
     * 判断设备是否支持ddos服务学习
     * 
     * @param targetDevice 设备对象
     * @return true 支持，false不支持
     */
    boolean isSupportSrvLearning(AticDevice targetDevice);
}

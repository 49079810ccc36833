package com.huawei.atic.service;

/**
 * IAlarmInitService，初始化告警服务接口
 */
public interface IAlarmInitService {

    /**
     * 调用告警初始化
     * 
     * @param vpnType    当前vrf类型
     * @param configInfo 配置信息
     */
    void callinitAlarm(String vpnType, String configInfo);

}

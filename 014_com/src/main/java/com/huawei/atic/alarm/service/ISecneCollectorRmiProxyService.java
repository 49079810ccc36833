package com.huawei.atic.alarm.service;

/**
 * <P>
 * Title : 提供远程调用接口
 * </P>
 *
 */
public interface ISecneCollectorRmiProxyService {

    /**
     * 获取故障告警实体对象
     * 
     * @return SecneAlarmEntryBuffer 告警实体对象
     */
    SecneAlarmEntryBuffer getAlarmEntityBuffer();
}

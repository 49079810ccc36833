package com.huawei.atic.secservice.sdk.module.ddos.service;

import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;

import java.util.Map;
import java.util.Set;

/**
 * Capability lookups. The returned maps are keyed by capability key and hold one ParaBean per key.
 */
public interface IDdosDevCapabilityService
{

    /**
     * 功能描述：获取设备类型信息的paraBean 
     * @param devTypeInfo DeviceTypeInfo
     * @param capability String
     * @return ParaBean
     */
    ParaBean getParaBean(DeviceTypeInfo devTypeInfo, String capability);
    

    /**
     * 根据策略模板ID获取所有的paramBean实例列表 
     * @param policyTemplateId 策略模板ID
     * @return Map<String,ParaBean> ParaBean结果列表
     */
    Map<String, ParaBean> getAllParaBeanMap(long policyTemplateId);
    
    /**
     * 根据版本信息返回所有能力的paramBean实例列表 
     * @param devTypeInfo DeviceTypeInfo 设备类型信息
     * @return Map<String,ParaBean> 所有能力键的实例列表
     */
    Map<String, ParaBean> getAllParaBeanMap(DeviceTypeInfo devTypeInfo);
    /**
     * 获取所有支持的能力键值列表 
     * @param devInfo DeviceTypeInfo 设备类型信息
     * @return Set<String> 所有支持的能力键值列表
     */
    Set<String> getAllSupportedAttr(DeviceTypeInfo devInfo);
    
}

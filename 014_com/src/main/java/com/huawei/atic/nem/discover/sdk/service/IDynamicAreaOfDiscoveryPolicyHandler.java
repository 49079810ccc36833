package com.huawei.atic.nem.discover.sdk.service;

import com.huawei.atic.nem.discover.model.DynamicFieldOfDiscovery;

import java.util.Map;

/**
 * 发现动态域定制扩展点
 * 
 */
@Deprecated
public interface IDynamicAreaOfDiscoveryPolicyHandler {
    /**
     * 获取文件模板上动态域
     * 
     * @return 动态域
     */
    public Map<String, Map<String, DynamicFieldOfDiscovery>> getDeviceTypeDynamicFieldMap();
}

package com.huawei.atic.nem.discover.sdk.service;

import com.huawei.atic.nem.discover.model.ProtocolAndUrl;

import java.util.List;

/**
 * 配置管理信息定制扩展点
 * 
 */
public interface IManagementProtocolAndPageUrlHandler
{
    /**
     *
     * 配置管理信息url以及具体实现类
     * 
     * @return List<ProtocolAndUrl> 返回具体实现
     */
    List<ProtocolAndUrl> getManagementProtocolPageUrl();
}

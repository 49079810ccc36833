package com.hs.atic.sdk.bis.service;

/**
 * 初始化默认业务、区域（网络、子网、IP、主机组）的defaultId标识<br/>
 */
public interface IFoundDefaultIdService {

    /**
     * 缓存默认区域、defaultid<br/>
     */
    void refeshDefaultZoneData();

    /**
     * 缓存默认业务、defaultid<br/>
     */
    void refeshDefaultBizData();
    
    /**
     * 缓存自定义业务<br/>
     */
    void refreshUserDefBizData();

}

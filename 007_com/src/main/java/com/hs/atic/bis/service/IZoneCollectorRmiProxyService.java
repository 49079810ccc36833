/*
 * Declares getters through which callers obtain the collaborators used for zone collection: DDoS
 * policy, filter and learning-parameter services, zone and device services, DAOs, the system
 * config manager and an alarm buffer. It holds no state or logic of its own, and each method names
 * a single collaborator. Implementations decide where each one comes from.
 */
package com.hs.atic.bis.service;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
import com.hs.atic.common.service.impl.FoundDefaultIdCommonServiceImpl;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.system.SysConfigManager;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

/**
 * 域采集器调用代理服务。
 */
public interface IZoneCollectorRmiProxyService {
    /**
     * 获取策略配置自定义服务
     * @return {@link com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService}
     */
    IZonePolicyCustomService getZonePolicyCustomService();


    /**
     * 获取域服务
     * @return {@link com.hs.atic.sdk.zone.service.IZoneService}
     */
    IZoneService getZoneService();


    /**
     * 获取设备服务
     * @return {@link IAticDeviceService}
     */
    IAticDeviceService getAticDeviceService();

    /**
     * 获取通用工具服务
     * @return {@link ICommonUtilService}
     */
    ICommonUtilService getCommonUtilService();

    /**
     * 获取流量画像参数配置服务
     * @return {@link IServiceLearningParamService}
     */
    IServiceLearningParamService getServiceLearningParamService();
    
    /**
     * 获取异常包过滤服务
     * @return {@link IFilterService}
     */
    IFilterService getFilterService();

    /**
     * 获取协议过滤服务
     * @return {@link INpFilterService}
     */
    INpFilterService getNpFilterService();

    /**
     * 获取位置设备实体DAO
     * @return {@link LocationDevEntityDao}
     */
    LocationDevEntityDao getLocationDevEntityDao();

    /**
     * Getter for the zone baseline-study DAO, declared without the javadoc the getters above
     * carry.
     */
    ZoneBaseLineStudyDao getZoneBaseLineStudyDao();

    /**
     * Getter for the system configuration manager.
     */
    SysConfigManager getSysConfigManager();

    /**
     * Returns the concrete default-id common service class rather than an interface type, so
     * callers depend on that implementation.
     */
    FoundDefaultIdCommonServiceImpl getFoundDefaultIdCommonServiceImpl();
    
    /**
     * Getter for the zone alarm entity buffer.
     */
    ZoneAlarmEntityBuffer getAlarmEntityBuffer();
}

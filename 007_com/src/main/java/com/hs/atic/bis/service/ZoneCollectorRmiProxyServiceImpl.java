/*
 * Holds the collaborators needed by zone collector RMI handling and hands them out through
 * getters. It calls none of them itself. Every field is assigned only through its setter, since
 * there is no constructor, so each getter returns null until the matching setter has run. Getters
 * marked @Override implement IZoneCollectorRmiProxyService, which lets callers of that interface
 * reach DAOs, configuration, filter services and alarm buffers through one object.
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

public class ZoneCollectorRmiProxyServiceImpl implements IZoneCollectorRmiProxyService
{
    /**
     * DAO reached through getLocationDevEntityDao; its Javadoc describes it as the device binding
     * of protected objects.
     */
    private LocationDevEntityDao locationDevEntityDao;

    /**
     * Parameter reader exposed through getSysConfigManager; its setter's Javadoc calls it the
     * reader of cleaning parameters.
     */
    private SysConfigManager sysConfigManager;

    /**
     * Baseline DAO, handed out as is through getZoneBaseLineStudyDao.
     */
    private ZoneBaseLineStudyDao zoneBaseLineStudyDao;

    private ICommonUtilService commonUtilService;

    /**
     * Exposed through getServiceLearningParamService; its setter's Javadoc describes it as the
     * service-learning capability service.
     */
    private IServiceLearningParamService serviceLearningParamService;

    /**
     * Filter services: filterService and npFilterService are set and read separately, and nothing
     * here links the two.
     */
    private IFilterService filterService;

    private INpFilterService npFilterService;

    private IZoneService zoneService;

    private ZoneAlarmHandler alarmHandler;

    private IAticDeviceService aticDeviceService;

    /**
     * Held as the concrete class FoundDefaultIdCommonServiceImpl, not an interface, so changing
     * its type also changes the getter's signature.
     */
    private FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl;

    private IZonePolicyCustomService zonePolicyCustomService;
    
    /**
     * Alarm entity buffer, read through getAlarmEntityBuffer and replaced only by its setter.
     */
    private ZoneAlarmEntityBuffer alarmEntityBuffer;    
    
    /**
     * 策略定制化服务
     *
     * @return 返回策略定制化服务
     */
    @Override
    public IZonePolicyCustomService getZonePolicyCustomService()
    {
        return zonePolicyCustomService;
    }

    /**
     * 设置策略定制化服务
     *
     * @param zonePolicyCustomService 策略定制化服务
     */
    public void setZonePolicyCustomService(IZonePolicyCustomService zonePolicyCustomService)
    {
        this.zonePolicyCustomService = zonePolicyCustomService;
    }

    /**
     * 获取公共服务类
     *
     * @return<br>
     */
    @Override
    public FoundDefaultIdCommonServiceImpl getFoundDefaultIdCommonServiceImpl()
    {
        return foundDefaultIdCommonServiceImpl;
    }

    /**
     * 设置公共服务类
     *
     * @param foundDefaultIdCommonServiceImpl 公共服务类
     */
    public void setFoundDefaultIdCommonServiceImpl(FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl)
    {
        this.foundDefaultIdCommonServiceImpl = foundDefaultIdCommonServiceImpl;
    }

    /**
     * 区域业务接口
     *
     * @return 返回区域业务接口
     */
    @Override
    public IZoneService getZoneService()
    {
        return zoneService;
    }

    /**
     * 设置区域业务接口
     *
     * @param zoneService 区域业务接口
     */
    public void setZoneService(IZoneService zoneService)
    {
        this.zoneService = zoneService;
    }

    /**
     * 区域告警接口
     *
     * @return 返回区域告警接口
     */
    public ZoneAlarmHandler getAlarmHandler()
    {
        return alarmHandler;
    }

    /**
     * 设置区域告警接口
     *
     * @param alarmHandler 区域告警接口
     */
    public void setAlarmHandler(ZoneAlarmHandler alarmHandler)
    {
        this.alarmHandler = alarmHandler;
    }

    /**
     * 设备service
     *
     * @return 返回设备service<br>
     */
    @Override
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    /**
     * 设置设备service
     *
     * @param aticDeviceService 设备service<br>
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * 基线dao
     *
     * @return 返回基线dao
     */
    @Override
    public ZoneBaseLineStudyDao getZoneBaseLineStudyDao()
    {
        return zoneBaseLineStudyDao;
    }

    /**
     * 设置基线dao
     *
     * @param zoneBaseLineStudyDao 基线dao
     */
    public void setZoneBaseLineStudyDao(ZoneBaseLineStudyDao zoneBaseLineStudyDao)
    {
        this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
    }

    /**
     * 公用service
     *
     * @return 返回公用service
     */
    @Override
    public ICommonUtilService getCommonUtilService()
    {
        return commonUtilService;
    }

    /**
     * 设置公用service
     *
     * @param commonUtilService 公用service
     */
    public void setCommonUtilService(ICommonUtilService commonUtilService)
    {
        this.commonUtilService = commonUtilService;
    }

    /**
     * Returns the injected service-learning parameter service, which is null until its setter has
     * run.
     */
    @Override
    public IServiceLearningParamService getServiceLearningParamService()
    {
        return serviceLearningParamService;
    }

    /**
     * 设置服务学习能力Service类
     *
     * @param serviceLearningParamService 服务学习能力Service类
     */
    public void setServiceLearningParamService(IServiceLearningParamService serviceLearningParamService)
    {
        this.serviceLearningParamService = serviceLearningParamService;
    }

    /**
     * 过滤服务
     *
     * @return 返回过滤服务
     */
    @Override
    public IFilterService getFilterService()
    {
        return filterService;
    }

    /**
     * 设置过滤服务
     * 
     * @param filterService
     */
    public void setFilterService(IFilterService filterService)
    {
        this.filterService = filterService;
    }

    /**
     * 保护对象关联设备服务
     * 
     * @return
     */
    @Override
    public LocationDevEntityDao getLocationDevEntityDao()
    {
        return locationDevEntityDao;
    }

    /**
     * 设置保护对象关联设备服务
     * 
     * @param locationDevEntityDao
     */
    public void setLocationDevEntityDao(LocationDevEntityDao locationDevEntityDao)
    {
        this.locationDevEntityDao = locationDevEntityDao;
    }

    /**
     * Returns the injected configuration manager without copying it.
     */
    @Override
	public SysConfigManager getSysConfigManager() {
		return sysConfigManager;
	}
    
    /**
     * 设置清洗参数读取器
     * 
     * @param sysConfigManager
     */
    public void setSysConfigManager(SysConfigManager sysConfigManager)
    {
        this.sysConfigManager = sysConfigManager;
    }

	/**
	 * Returns the same buffer instance the setter stored; callers share it.
	 */
	@Override
	public ZoneAlarmEntityBuffer getAlarmEntityBuffer()
	{
		return alarmEntityBuffer;
	}

	/**
	 * No other code in this class writes this field, so the last call to this setter decides what
	 * every caller of the getter sees.
	 */
	public void setAlarmEntityBuffer(ZoneAlarmEntityBuffer alarmEntityBuffer)
	{
		this.alarmEntityBuffer = alarmEntityBuffer;
	}

    /**
     * Returns the injected NP filter service; it may be null if it was never set.
     */
    @Override
    public INpFilterService getNpFilterService()
    {
        return npFilterService;
    }

    /**
     * Setter for the NP filter service, separate from setFilterService.
     */
    public void setNpFilterService(INpFilterService npFilterService)
    {
        this.npFilterService = npFilterService;
    }
}

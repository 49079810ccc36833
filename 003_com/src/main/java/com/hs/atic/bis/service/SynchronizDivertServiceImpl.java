/*
 * Wraps each divert-sync request in a ZoneInfoData record and hands it to the ZoneThread worker
 * returned by ZoneThread.getInstance. Every public overload sets the zone id and stores
 * operateType as the record's proType. Some overloads also add a device id or a divert mode. Each
 * then calls startSynchroniz, which queues the record and starts the worker if its isActive flag
 * is false. The injected divertTacticsService and zoneService are passed to getInstance on every
 * call, so both setters must run before the first sync request.
 */
package com.hs.atic.bis.service;

import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.util.ZoneInfoData;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.atic.util.ZoneThread;
import com.huawei.atic.policy.third.service.ISynchronizDivertService;

public class SynchronizDivertServiceImpl implements ISynchronizDivertService
{
    private IDivertTacticsService divertTacticsService;
    
    private IZoneService zoneService;
    
    /**
     * 同步引流策略接口
     * 同步引流策略接口
     * @param zoneId
     * @param operateType
     */
    public void synchronizDivert(Long zoneId, int operateType)
    {
        ZoneInfoData zoneInfoData = new ZoneInfoData();
        zoneInfoData.setZoneId(zoneId);
        zoneInfoData.setProType(operateType);
        this.startSynchroniz(zoneInfoData);
    }
    
    /**
     * 重载方法，同时指定设备<br/>
     * 
     * @param zoneId
     * @param devId
     * @param operateType
     */
    public void synchronizDivert(Long zoneId, Long devId, int operateType)
    {
        // Same as the zone-only overload, except that the queued record also carries devId.
        ZoneInfoData zoneInfoData = new ZoneInfoData();
        zoneInfoData.setZoneId(zoneId);
        zoneInfoData.setProType(operateType);
        zoneInfoData.setDevId(devId);
        this.startSynchroniz(zoneInfoData);
    }
    
    /**
     * 同步引流策略接口
     * 同步引流策略接口
     * @param zoneId
     * @param divertMode
     * @param operateType
     */
    public void synchronizDivertMode(Long zoneId, int divertMode, int operateType)
    {
        ZoneInfoData zoneInfoData = new ZoneInfoData();
        zoneInfoData.setZoneId(zoneId);
        zoneInfoData.setProType(operateType);
        // This record carries divertMode and no device id.
        zoneInfoData.setDivertMode(divertMode);
        this.startSynchroniz(zoneInfoData);
    }
    
    /**
     *启动线程，同步引流策略
     *启动线程，同步引流策略
     *@param zoneInfoData
     */
    private synchronized void startSynchroniz(ZoneInfoData zoneInfoData)
    {
        // The method is synchronized on this service object, so queuing the record and the
        // isActive check-then-start run as one step; two callers interleaving here could both see
        // the flag false and both call start.
        ZoneThread zoneThread = ZoneThread.getInstance(divertTacticsService,zoneService);
        zoneThread.addZone(zoneInfoData);
        if (!zoneThread.getIsActive())
        {
            // The flag is raised before start, so the next caller, entering once this lock is
            // released, sees it true and only queues its record.
            zoneThread.setIsActive(true);
            // The crash handler is attached before start, so it is already in place if the
            // worker's run throws.
            zoneThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            zoneThread.start();
        }
    }
    
    /**
     * 
     * @return the divertTacticsService
     */
    public IDivertTacticsService getDivertTacticsService()
    {
        return divertTacticsService;
    }

    /**
     * @param divertTacticsService the divertTacticsService to set
     */
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService)
    {
        this.divertTacticsService = divertTacticsService;
    }
    
    public IZoneService getZoneService()
    {
        return zoneService;
    }
    
    public void setZoneService(IZoneService zoneService)
    {
        this.zoneService = zoneService;
    }

    
}

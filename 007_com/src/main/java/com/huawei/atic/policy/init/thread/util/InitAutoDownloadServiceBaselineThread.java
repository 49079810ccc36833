/*
 * Takes eight worker threads supplied through the setters, names them and queues them in the
 * shared start-up list, then runs the zone state initialization once. A single instance is created
 * eagerly and reached through getInstance. Every field must be set before init is called, because
 * init dereferences each one. init does not start the threads: they only run when the servlet
 * listener calls startAutoSecDownloadThreads. So init must run before the servlet context
 * initializes, or the list is still empty at that point and nothing starts.
 */
package com.huawei.atic.policy.init.thread.util;

import com.hs.atic.alarm.bis.AdvancedAntiDDoSAlarmThread;
import com.hs.atic.alarm.bis.ZoneAlarmTransformThread;
import com.hs.atic.alarm.bis.ZoneBlackholeTransformThread;
import com.hs.atic.alarm.bis.ZoneDivertTransformThread;
import com.hs.atic.bis.lus.AutoSecDownloadThread;
import com.hs.atic.bis.lus.SCPFeedBackThread;
import com.hs.atic.bis.service.BaselineThread;
import com.hs.atic.bis.service.ZoneStateHandler;
import com.hs.atic.highdefense.domain.util.DefenseTaskThread;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

public class InitAutoDownloadServiceBaselineThread
{

    /**
     * Created when the class loads, so every getInstance call returns this object and the setters
     * fill in its one set of fields.
     */
    private static InitAutoDownloadServiceBaselineThread initAutoSecDownloadThread = new InitAutoDownloadServiceBaselineThread();

    private Log                                          logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private AutoSecDownloadThread                        autoSecDownloadThread;
    private BaselineThread                               baselineThread;
    private ZoneAlarmTransformThread zoneAlarmTransformThread;
    private ZoneDivertTransformThread zoneDivertTransformThread;
    private ZoneBlackholeTransformThread zoneBlackholeTransformThread;
    /**
     * Unlike the other fields, this is never queued as a thread; init calls initZoneState on it
     * directly, on the calling thread.
     */
    private ZoneStateHandler          zoneStateHandler;
    private DefenseTaskThread             defenseTaskThread;
    private AdvancedAntiDDoSAlarmThread advancedAlarmThread;
    private SCPFeedBackThread             scpFeedBackThread;

    public static InitAutoDownloadServiceBaselineThread getInstance()
    {
        return initAutoSecDownloadThread;
    }

    public void init()
    {
        AutoDownloadServiceBaselineThreadUtil autoDownloadServiceBaselineThreadUtil = AutoDownloadServiceBaselineThreadUtil
                .getIntance();
        // Each thread is named before it is queued, so the name is in place when it starts. The
        // queue order here, from autoSecDownloadThread to scpFeedBackThread, is also the start
        // order. If a field is still null, setName throws NullPointerException: the threads queued
        // before it stay in the list and the rest are never added.
        autoSecDownloadThread.setName("autoSecDownloadThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(autoSecDownloadThread);
        baselineThread.setName("baselineThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(baselineThread);
        zoneAlarmTransformThread.setName("zoneAlarmTransformThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(zoneAlarmTransformThread);
        zoneDivertTransformThread.setName("zoneDivertTransformThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(zoneDivertTransformThread);
        zoneBlackholeTransformThread.setName("zoneBlackholeTransformThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(zoneBlackholeTransformThread);
        defenseTaskThread.setName("defenseTaskThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(defenseTaskThread);
        advancedAlarmThread.setName("advancedAlarmThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(advancedAlarmThread);
        scpFeedBackThread.setName("scpFeedBackThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(scpFeedBackThread);
        // Runs only after all eight threads are queued, so a failure here cannot keep them from
        // being started later.
        try
        {
            zoneStateHandler.initZoneState();
        }
        catch (Exception e)
        {
            // Only the message is logged and nothing is rethrown, so init returns normally even
            // when initZoneState fails. The same holds when zoneStateHandler was never set,
            // because the NullPointerException is caught here too.
            logger.error("initZoneState error. " + e.getMessage());
            
        }
    }

    public AutoSecDownloadThread getAutoSecDownloadThread()
    {
        return autoSecDownloadThread;
    }

    public void setAutoSecDownloadThread(AutoSecDownloadThread autoSecDownloadThread)
    {
        this.autoSecDownloadThread = autoSecDownloadThread;
    }

    public BaselineThread getBaselineThread()
    {
        return baselineThread;
    }

    public void setBaselineThread(BaselineThread baselineThread)
    {
        this.baselineThread = baselineThread;
    }

    public ZoneAlarmTransformThread getZoneAlarmTransformThread()
    {
        return zoneAlarmTransformThread;
    }

    public void setZoneAlarmTransformThread(ZoneAlarmTransformThread zoneAlarmTransformThread)
    {
        this.zoneAlarmTransformThread = zoneAlarmTransformThread;
    }

    public ZoneStateHandler getZoneStateHandler()
    {
        return zoneStateHandler;
    }

    public void setZoneStateHandler(ZoneStateHandler zoneStateHandler)
    {
        this.zoneStateHandler = zoneStateHandler;
    }

    public ZoneDivertTransformThread getZoneDivertTransformThread()
    {
        return zoneDivertTransformThread;
    }

    public void setZoneDivertTransformThread(ZoneDivertTransformThread zoneDivertTransformThread)
    {
        this.zoneDivertTransformThread = zoneDivertTransformThread;
    }

    public ZoneBlackholeTransformThread getZoneBlackholeTransformThread()
    {
        return zoneBlackholeTransformThread;
    }

    public void setZoneBlackholeTransformThread(ZoneBlackholeTransformThread zoneBlackholeTransformThread)
    {
        this.zoneBlackholeTransformThread = zoneBlackholeTransformThread;
    }

    public DefenseTaskThread getDefenseTaskThread()
    {
        return defenseTaskThread;
    }

    public void setDefenseTaskThread(DefenseTaskThread defenseTaskThread)
    {
        this.defenseTaskThread = defenseTaskThread;
    }

    public AdvancedAntiDDoSAlarmThread getAdvancedAlarmThread()
    {
        return advancedAlarmThread;
    }

    public void setAdvancedAlarmThread(AdvancedAntiDDoSAlarmThread advancedAlarmThread)
    {
        this.advancedAlarmThread = advancedAlarmThread;
    }
    
    public SCPFeedBackThread getScpFeedBackThread()
    {
        return scpFeedBackThread;
    }
    
    public void setScpFeedBackThread(SCPFeedBackThread scpFeedBackThread)
    {
        this.scpFeedBackThread = scpFeedBackThread;
    }
    
    

}

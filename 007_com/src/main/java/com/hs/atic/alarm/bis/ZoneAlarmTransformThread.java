/*
 * Polls the shared ZoneAlarmEntityBuffer forever on its own thread and feeds a ZoneAlarmHandler on
 * each pass. It first passes at most 100 zone alarms, the buffer's per-call cap, then all pending
 * dynamic blacklist alarms, and then calls clearCache() before sleeping SLEEP_TIME milliseconds.
 * The buffer and handler come in through setters and must be set before start(). A failure
 * anywhere in a pass is logged, and the loop resumes after the same pause.
 */
package com.hs.atic.alarm.bis;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.service.ZoneAlarmHandler;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class ZoneAlarmTransformThread extends Thread {
    /**
     * Each pass takes at most 100 zone alarms and pauses 100 ms, so the zone queue drains at up to
     * about 1000 alarms a second and a larger backlog waits for later passes.
     */
    private static final long SLEEP_TIME = 100;
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ZoneAlarmEntityBuffer entityBuffer;

    private ZoneAlarmHandler alarmHandler;

    @Override
    public void run() {
        while (true) {
            try {
                List<IpAlarmEntity> zoneAlarmList = entityBuffer.getZoneAlarmList();
                alarmHandler.abnormalAlarm(zoneAlarmList);
                List<DynBlistAlarmEntity> dynBlackAlarmList = entityBuffer.getDynBlackAlarmList();
                alarmHandler.blackListAlarm(dynBlackAlarmList);
                alarmHandler.clearCache();
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    logger.error("Thread.sleep error." + e.getMessage());
                }
            } catch (Exception ex) {
                // If the zone alarm step throws, the blacklist alarms stay in the buffer for the
                // next pass, but the zone batch already taken is not re-queued.
                logger.error("transform alarm data error." + ex.getMessage());
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    logger.error("Thread.sleep error." + e.getMessage());
                }
            }
        }
    }

    public ZoneAlarmEntityBuffer getEntityBuffer() {
        return entityBuffer;
    }

    public void setEntityBuffer(ZoneAlarmEntityBuffer entityBuffer) {
        this.entityBuffer = entityBuffer;
    }

    public ZoneAlarmHandler getAlarmHandler() {
        return alarmHandler;
    }

    public void setAlarmHandler(ZoneAlarmHandler alarmHandler) {
        this.alarmHandler = alarmHandler;
    }
}

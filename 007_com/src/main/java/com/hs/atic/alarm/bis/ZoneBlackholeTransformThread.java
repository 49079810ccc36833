/*
 * Drives blackhole alarm processing on a dedicated thread. It logs a start message, then endlessly
 * takes every pending blackhole alarm from the shared ZoneAlarmEntityBuffer, passes the batch to
 * ZoneAlarmHandler.zoneBlackholeAlarm and sleeps SLEEP_TIME milliseconds. Both collaborators are
 * set through setters before start(). Exceptions and interrupts are logged and never end the loop.
 */
package com.hs.atic.alarm.bis;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.service.ZoneAlarmHandler;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class ZoneBlackholeTransformThread extends Thread {
    /**
     * The 10 ms pause is a tenth of the zone and advanced threads' interval, so blackhole alarms
     * are picked up sooner. Unlike zone alarms, they are taken with no per-pass cap.
     */
    private static final long SLEEP_TIME = 10;
    /**
     * Logs under the blackhole diversion module rather than the policy module used by the zone and
     * advanced alarm threads.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
    private ZoneAlarmEntityBuffer entityBuffer;
    private ZoneAlarmHandler alarmHandler;

    @Override
    public void run() {
        logger.info("thread start");
        while (true) {
            try {
                List<IpAlarmEntity> zoneBlackholeAlarmList = entityBuffer.getZoneBlackholeAlarmList();
                // The whole backlog arrives as one batch, which may be empty.
                alarmHandler.zoneBlackholeAlarm(zoneBlackholeAlarmList);
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    logger.error("Thread.sleep error." + e.getMessage());
                }
            } catch (Exception ex) {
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

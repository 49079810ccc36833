/*
 * Runs an endless polling loop on its own thread. Each pass takes all queued advanced alarms from
 * the shared ZoneAlarmEntityBuffer, hands them to AdvancedAlarmHandler.abnormalAlarm, calls
 * checkAdvancedIpState, and then sleeps SLEEP_TIME milliseconds. Both collaborators arrive through
 * setters and must be set before start(), because the first pass uses them.
 */
package com.hs.atic.alarm.bis;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.service.AdvancedAlarmHandler;
import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class AdvancedAntiDDoSAlarmThread extends Thread {
    private static final long SLEEP_TIME = 100;
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ZoneAlarmEntityBuffer entityBuffer;

    private AdvancedAlarmHandler advancedHandler;

    @Override
    public void run() {
        while (true) {
            try {
                List<AbnormalAlarmEntity> advancedAlarmList = entityBuffer.getAdvancedAlarmList();
                advancedHandler.abnormalAlarm(advancedAlarmList);
                // Runs on every pass, even when no alarms arrived.
                advancedHandler.checkAdvancedIpState();
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    // Catching the interrupt clears its status and the loop keeps going, so
                    // interrupt() does not stop this thread.
                    logger.error("Thread.sleep error." + e.getMessage());
                }
            } catch (Exception ex) {
                // A failed pass is logged and followed by the same pause, and the batch already
                // drained from the buffer is not put back.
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

    public AdvancedAlarmHandler getAdvancedHandler() {
        return advancedHandler;
    }

    public void setAdvancedHandler(AdvancedAlarmHandler advancedHandler) {
        this.advancedHandler = advancedHandler;
    }
}

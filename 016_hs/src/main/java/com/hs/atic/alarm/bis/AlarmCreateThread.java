/*
 * Drains queued alarm objects from a shared buffer in an endless loop and turns each one into a
 * fault-service alarm raise or clear. run polls the buffer every 100 ms, taking at most 1000
 * entries per poll, and passes each entry to generateEvent. generateEvent copies the fields onto a
 * LegoAlarm and calls generateAlarm or generateRestoreAlarm depending on the isAlarm flag. Both
 * collaborators are injected through setters and must be set before the thread starts.
 */
package com.hs.atic.alarm.bis;

import com.hs.atic.alarm.entity.AlarmObjectBuffer;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.lego.nem.fault.sdk.model.LegoAlarm;
import com.hs.lego.nem.fault.sdk.service.IFaultGenerateService;

import java.util.List;

public class AlarmCreateThread extends Thread {
    /**
     * Pause in milliseconds after every poll and after every failure, so an empty or failing
     * buffer is not polled in a tight loop.
     */
    private static final long SLEEP_TIME = 100;
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private IFaultGenerateService faultGenerateService;

    private AlarmObjectBuffer alarmObjectBuffer;

    public void run() {
        while (true) {
            try {
                // getData removes what it returns, so these entries are gone from the buffer even
                // if a later step throws. An exception stops the rest of this batch, and those
                // entries are not retried.
                List<AticAlarmObject> aticAlarmObjects = alarmObjectBuffer.getData();
                if (!aticAlarmObjects.isEmpty()) {
                    // 根据AticAlarmObject产生告警上报到FM
                    for (AticAlarmObject obj : aticAlarmObjects) {
                        generateEvent(obj);
                    }
                }
                Thread.sleep(SLEEP_TIME);
            } catch (Exception e) {
                LOGGER.error("create alarm error." + e.getMessage());
                // 防止数据异常导致出现一直循环报错的情况
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e1) {
                    LOGGER.error("Thread.sleep." + e1.getMessage());
                }
            }
        }
    }

    private void generateEvent(AticAlarmObject alarmObject) {
        LegoAlarm alarm = new LegoAlarm();
        alarm.setAlarmId(alarmObject.getAlarmId());
        alarm.setAlarmTime(System.currentTimeMillis());
        alarm.setAlarmParam(alarmObject.getAlarmParam());
        if (null != alarmObject.getAlertLevel()) {
            alarm.setAlarmLevel(alarmObject.getAlertLevel());
        }
        // An alarm carries managed-object fields only when moId is non-null and moName is
        // non-empty; otherwise it is sent without moId, extendMoId, moName or moIp. getIsAlarm is
        // unboxed below, so a null flag throws, and run catches it.
        if (alarmObject.getMoId() == null || alarmObject.getMoName() == null || alarmObject.getMoName().isEmpty()) {
            if (alarmObject.getIsAlarm()) {
                alarm.setAlarmTime(alarmObject.getAlertTime());
                faultGenerateService.generateAlarm(alarm);
            } else {
                alarm.setClearStatus(FaultEnum.ClearState.CLEARED);
                alarm.setClearUser("--");
                // On this branch the alarm time keeps the current clock value set above, while the
                // managed-object branch overwrites it with alertTime.
                alarm.setClearTime(alarmObject.getAlertTime());
                faultGenerateService.generateRestoreAlarm(alarm);
            }
        } else {
            alarm.setMoId(alarmObject.getMoId());
            alarm.setExtendMoId(alarmObject.getExtendMoId());
            alarm.setMoName(alarmObject.getMoName());
            alarm.setMoIp(alarmObject.getMoIp());
            if (alarmObject.getIsAlarm()) {
                alarm.setAlarmTime(alarmObject.getAlertTime());
                faultGenerateService.generateAlarm(alarm);
            } else {
                alarm.setClearStatus(FaultEnum.ClearState.CLEARED);
                alarm.setClearUser("--");
                alarm.setAlarmTime(alarmObject.getAlertTime());
                alarm.setClearTime(alarmObject.getAlertTime());
                faultGenerateService.generateRestoreAlarm(alarm);

            }
        }
    }

    public IFaultGenerateService getFaultGenerateService() {
        return faultGenerateService;
    }

    public void setFaultGenerateService(IFaultGenerateService faultGenerateService) {
        this.faultGenerateService = faultGenerateService;
    }

    public AlarmObjectBuffer getAlarmObjectBuffer() {
        return alarmObjectBuffer;
    }

    public void setAlarmObjectBuffer(AlarmObjectBuffer alarmObjectBuffer) {
        this.alarmObjectBuffer = alarmObjectBuffer;
    }
}

/*
 * Producer side of the alarm pipeline: it accepts single or batched alarm objects and hands them
 * to the injected buffer, and it builds one fixed critical alarm for an initialisation event. When
 * no buffer has been injected, the queueing calls do nothing. Exceptions from queueing are logged
 * rather than passed to the caller.
 */
package com.hs.atic.bis.service;

import com.hs.atic.alarm.entity.AlarmObjectBuffer;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.util.List;

public class AlarmServiceImpl implements IAlarmService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private AlarmObjectBuffer alarmObjectBuffer;

    public AlarmObjectBuffer getAlarmObjectBuffer() {
        return alarmObjectBuffer;
    }

    public void setAlarmObjectBuffer(AlarmObjectBuffer alarmObjectBuffer) {
        this.alarmObjectBuffer = alarmObjectBuffer;
    }

    @Override
    public void callAlarmQueue(AticAlarmObject alarmObject) {
        try {
            if (null != alarmObjectBuffer) {
                alarmObjectBuffer.addData(alarmObject);
            }
        } catch (Exception e) {
            LOGGER.error("AticAlarmObject alarmObject:" + alarmObject + ". " + e.getMessage());
        }
    }

    @Override
    public void callAlarmQueue(List<AticAlarmObject> aAlarmObject) {
        try {
            if (null != alarmObjectBuffer) {
                alarmObjectBuffer.addBatchData(aAlarmObject);
            }
        } catch (Exception e) {
            LOGGER.error("aAlarmObject size:" + aAlarmObject.size() + ". " + e.getMessage());
        }
    }

    @Override
    public void callinitAlarm(String taskName, String databaseName) {
        // The task name and database name become the alarm's parameters, in that order.
        String[] alarm = { taskName, databaseName };
        AticAlarmObject alarmObject = new AticAlarmObject();
        alarmObject.setAlarmId("0x0000000803240809");
        alarmObject.setAlarmParam(alarm);
        alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
        alarmObject.setAlertTime(System.currentTimeMillis());
        alarmObject.setIsAlarm(true);
        // Managed-object id 0, with the name System and the loopback address, sends this alarm
        // down the worker's branch that carries managed-object fields.
        alarmObject.setMoId(0L);
        alarmObject.setMoIp("127.0.0.1");
        alarmObject.setMoName("System");
        // The buffer must be injected before this call, because it is used here without a null
        // check.
        alarmObjectBuffer.addData(alarmObject);
    }
}

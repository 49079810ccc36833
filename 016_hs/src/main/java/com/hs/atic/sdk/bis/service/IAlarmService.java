/*
 * Alarm-queueing contract: single or batch enqueue, plus the initialisation-alarm call inherited
 * from the parent interface.
 */
package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.huawei.atic.service.IAlarmInitService;

import java.util.List;

public interface IAlarmService extends IAlarmInitService {

    void callAlarmQueue(AticAlarmObject alarmObject);

    void callAlarmQueue(List<AticAlarmObject> aAlarmObject);

    @Override
    void callinitAlarm(String taskName, String databaseName);
}

/*
 * Lazily created singleton that holds the injected alarm worker. On init it names the worker and
 * registers it with the backend thread utility so that it runs.
 */
package com.hs.atic.alarm.bis;

import com.huawei.atic.schedule.AticBackendThreadUtil;

public class InitAticAlarmThread {
    AlarmCreateThread alarmCreateThread;

    private InitAticAlarmThread() {
    }

    private static class InitAticSecneThreadHolder {
        private static InitAticAlarmThread instance = new InitAticAlarmThread();
    }

    public static InitAticAlarmThread getInstance() {
        return InitAticSecneThreadHolder.instance;
    }

    /**
     * setAlarmCreateThread must be called first, because with no worker set, setName is called on
     * null.
     */
    public void init() {
        AticBackendThreadUtil aticSecneBackgroupThreadUtil = AticBackendThreadUtil.getInstance();

        alarmCreateThread.setName("alarmCreateThread");
        aticSecneBackgroupThreadUtil.addAticBackendThread(alarmCreateThread);
    }

    public AlarmCreateThread getAlarmCreateThread() {
        return alarmCreateThread;
    }

    public void setAlarmCreateThread(AlarmCreateThread alarmCreateThread) {
        this.alarmCreateThread = alarmCreateThread;
    }
}

/*
 * Lazily created singleton that holds six injected background threads and, in init, names each one
 * and passes it to AticBackendThreadUtil.addAticBackendThread. Each of the six setters must be
 * called before init, because init dereferences every field. Before handing them over, init sets
 * start to true on checkCollectorStateThread and deleteMonitorData, since their run loops exit at
 * once while it is false.
 */
package com.huawei.atic.init.thread.util;

import com.huawei.atic.alarm.service.SenceAlarmTransformThread;
import com.huawei.atic.schedule.AticBackendThreadUtil;

public class InitAticSecneThread {
    private InitAticSecneThread() {}

    /**
     * The holder class is loaded on the first getInstance call. JVM class initialization then
     * creates exactly one instance, even with concurrent callers.
     */
    private static class InitAticSecneThreadHolder {
        private static InitAticSecneThread instance = new InitAticSecneThread();
    }

    public static InitAticSecneThread getInstance() {
        return InitAticSecneThreadHolder.instance;
    }

    private AddCollectorThread addCollectorThread;

    private CheckCollectorStateThread checkCollectorStateThread;

    private MonitorDevIfTrafficThread monitorDevIfTrafficThread;

    private DeleteMonitorData deleteMonitorData;

    private SenceAlarmTransformThread senceAlarmTransformThread;

    private MonitorCpuMemUsageThread monitorCpuMemUsageThread;

    /**
     * Registers the threads in a fixed order, with the collector-adding thread first. A null field
     * throws NullPointerException and the threads after it are not registered.
     */
    public void init() {
        // 启动状态信息
        AticBackendThreadUtil aticSecneBackgroupThreadUtil = AticBackendThreadUtil.getInstance();

        // 获取添加采集器的线程并执行
        addCollectorThread.setName("addCollectorThread");
        aticSecneBackgroupThreadUtil.addAticBackendThread(addCollectorThread);
        // 采集器状态监测启动
        checkCollectorStateThread.setName("checkCollectorStateThread");
        // Must be set before registration so that the flag is already true when run first checks
        // it.
        checkCollectorStateThread.setStart(true);
        aticSecneBackgroupThreadUtil.addAticBackendThread(checkCollectorStateThread);

        monitorDevIfTrafficThread.setName("monitorDevIfTrafficThread");
        aticSecneBackgroupThreadUtil.addAticBackendThread(monitorDevIfTrafficThread);

        deleteMonitorData.setName("deleteMonitorData");
        // Same reason as for checkCollectorStateThread: without this, the cleanup loop would not
        // run even once.
        deleteMonitorData.setStart(true);
        aticSecneBackgroupThreadUtil.addAticBackendThread(deleteMonitorData);
        senceAlarmTransformThread.setName("senceAlarmTransformThread");
        aticSecneBackgroupThreadUtil.addAticBackendThread(senceAlarmTransformThread);

        // Registered last, so a missing thread earlier in init leaves this one unregistered too.
        monitorCpuMemUsageThread.setName("monitorCpuMemUsageThread");
        aticSecneBackgroupThreadUtil.addAticBackendThread(monitorCpuMemUsageThread);
    }

    public AddCollectorThread getAddCollectorThread() {
        return addCollectorThread;
    }

    public void setAddCollectorThread(AddCollectorThread addCollectorThread) {
        this.addCollectorThread = addCollectorThread;
    }

    public CheckCollectorStateThread getCheckCollectorStateThread() {
        return checkCollectorStateThread;
    }

    public void setCheckCollectorStateThread(CheckCollectorStateThread checkCollectorStateThread) {
        this.checkCollectorStateThread = checkCollectorStateThread;
    }

    public MonitorDevIfTrafficThread getMonitorDevIfTrafficThread() {
        return monitorDevIfTrafficThread;
    }

    public void setMonitorDevIfTrafficThread(MonitorDevIfTrafficThread monitorDevIfTrafficThread) {
        this.monitorDevIfTrafficThread = monitorDevIfTrafficThread;
    }

    public DeleteMonitorData getDeleteMonitorData() {
        return deleteMonitorData;
    }

    public void setDeleteMonitorData(DeleteMonitorData deleteMonitorData) {
        this.deleteMonitorData = deleteMonitorData;
    }

    public SenceAlarmTransformThread getSenceAlarmTransformThread() {
        return senceAlarmTransformThread;
    }

    public void setSenceAlarmTransformThread(SenceAlarmTransformThread senceAlarmTransformThread) {
        this.senceAlarmTransformThread = senceAlarmTransformThread;
    }

    public MonitorCpuMemUsageThread getMonitorCpuMemUsageThread() {
        return monitorCpuMemUsageThread;
    }

    public void setMonitorCpuMemUsageThread(MonitorCpuMemUsageThread monitorCpuMemUsageThread) {
        this.monitorCpuMemUsageThread = monitorCpuMemUsageThread;
    }
}

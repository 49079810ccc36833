/*
 * Takes the packet file manager and the alarm transform worker through setters, then on init()
 * names each one. The file manager is handed to the shared backend thread registry, and the alarm
 * transform worker is started directly with the crash handler attached. A single lazily created
 * instance is reached through getInstance(). The setters must run before init(), because any
 * worker still null at that point is skipped.
 */
package com.huawei.atic.start;

import com.hs.atic.alarm.bis.PacketAlarmTransformThread;
import com.hs.atic.bis.util.PacketFileManager;
import com.hs.atic.util.CrashThreadHandler;
import com.huawei.atic.schedule.AticBackendThreadUtil;

/**
 * 初始化后台任务
 */
public class InitPacketBackendThread {
    PacketFileManager packetFileManager = null;

    PacketAlarmTransformThread packetAlarmTransformThread = null;

    /**
     * Private so that the holder's instance is the only one.
     */
    private InitPacketBackendThread() {
    }

    protected void init() {
        AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil.getInstance();

        // 文件管理线程
        if (null != packetFileManager) {
            packetFileManager.setName("packetFileManager");
            // Only registered here; this method does not start it.
            aticBackendThreadUtil.addAticBackendThread(packetFileManager);
        }

        // 告警转换线程
        if (null != packetAlarmTransformThread) {
            packetAlarmTransformThread.setName("packetAlarmTransformThread");
            // The handler is set before start() so that an exception escaping this worker goes to
            // the shared crash handler.
            packetAlarmTransformThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            packetAlarmTransformThread.start();
        }
    }

    public PacketFileManager getPacketFileManager() {
        return packetFileManager;
    }

    public void setPacketFileManager(PacketFileManager packetFileManager) {
        this.packetFileManager = packetFileManager;
    }

    public static InitPacketBackendThread getInstance() {
        return InitBackendThreadHolder.instance;
    }

    private static class InitBackendThreadHolder {
        private static InitPacketBackendThread instance = new InitPacketBackendThread();
    }

    public PacketAlarmTransformThread getPacketAlarmTransformThread() {
        return packetAlarmTransformThread;
    }

    public void setPacketAlarmTransformThread(
            PacketAlarmTransformThread packetAlarmTransformThread) {
        this.packetAlarmTransformThread = packetAlarmTransformThread;
    }
}

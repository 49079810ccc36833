/*
 * Holds one shared instance, created on first getInstance call through the holder class, that
 * wraps a configured ReportFileDataThread in a named Thread and hands it to AticBackendThreadUtil.
 */
package com.hs.atic.report.util;

import com.huawei.atic.schedule.AticBackendThreadUtil;

/**
 * 初始化线程
 *
 */
public class InitReportFileDataThread {
    private ReportFileDataThread reportFileDataThread;

    /**
     * <p>Creates a new InitReportFileDataThread.java instance</p>
     *
     */
    private InitReportFileDataThread() {

    }

    private static class InitReportFileDataThreadHolder {
        private static InitReportFileDataThread instance = new InitReportFileDataThread();
    }

    public static InitReportFileDataThread getInstance() {
        return InitReportFileDataThreadHolder.instance;
    }


    public void init() {
        AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil.getInstance();
        // setReportFileDataThread must be called before init, because the Thread captures whatever
        // runnable the field holds at this moment; a later setter call does not change it.
        Thread thread = new Thread(reportFileDataThread, "reportFileDataThread");
        aticBackendThreadUtil.addAticBackendThread(thread);
    }

    public ReportFileDataThread getReportFileDataThread() {
        return reportFileDataThread;
    }

    public void setReportFileDataThread(ReportFileDataThread reportFileDataThread) {
        this.reportFileDataThread = reportFileDataThread;
    }

}

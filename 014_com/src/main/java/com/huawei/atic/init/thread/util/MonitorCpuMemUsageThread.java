package com.huawei.atic.init.thread.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * MonitorCpuMemUsageThread Class.
 */
public final class MonitorCpuMemUsageThread extends Thread {

    /**
     * thread to monitor.
     */
    private static MonitorCpuMemUsageThread cpuMemUsageThread = null;

    /**
     * The sleep time for a minute.
     */
    private static final int SLEEP_FOR_A_MINUTE = 60000;

    /**
     * The sleep time for a second.
     */
    private static final int SLEEP_FOR_A_SECOND = 1000;

    /**
     * Define Log.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Default constructor.
     */
    private MonitorCpuMemUsageThread() {
        super("MonitorCpuMemUsageThread");
    }

    /**
     * Get a instance of MonitorCpuMemUsageThread class.
     *
     * @return MonitorCpuMemUsageThread instance
     */
    public static MonitorCpuMemUsageThread getInstance() {
        // The instance is created lazily without synchronization, so two threads calling this at
        // the same time could each create one.
        if (null == cpuMemUsageThread) {
            cpuMemUsageThread = new MonitorCpuMemUsageThread();
        }

        return cpuMemUsageThread;
    }

    @Override
    public void run() {
        MonitorCpuMemUsage monitorCpuMemUsage = null;

        try {
            monitorCpuMemUsage = new MonitorCpuMemUsage();
        } catch (Exception e) {
            // If construction fails, monitorCpuMemUsage stays null and every turn then fails with
            // an exception that the loop catches and logs.
            logger.error("unknow error: " + e.getMessage());
        }

        while (true) {

            // the start time of a turn to monitor.
            long startTimeMill = System.currentTimeMillis();

            // catch the runtime error, not to make the thread terminated.
            try {
                monitorCpuMemUsage.monitor();
            } catch (Exception e) {
                logger.error("When MonitorCpuMemUsageThread thread run,some errors happend!" + e.getMessage());
            }

            // the end time of a turn to monitor.
            long endTimeMill = System.currentTimeMillis();

            // the time that monitor takes for the current turn.
            int runTimeMill = (int) (endTimeMill - startTimeMill);

            // the sleep time for next turn to monitor.
            try {
                // Turns start about one minute apart. A turn that takes a minute or more is
                // followed by a one-second pause only.
                if (SLEEP_FOR_A_MINUTE - runTimeMill > 0) {
                    Thread.sleep(SLEEP_FOR_A_MINUTE - runTimeMill);
                } else {
                    Thread.sleep(SLEEP_FOR_A_SECOND);
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged and the loop keeps running, so interrupting this
                // thread does not stop it.
                logger.error("MonitorCpuMemUsageThread thread InterruptedException happened!" + e.getMessage());
            }
        }
    }
}

/*
 * Once a day, at the first check at or after 03:00, deletes CPU/memory usage samples and interface
 * traffic samples older than 90 days. run polls once a minute while start is true, and beforeDay
 * records the day of the year already handled. setStart(true) must be called before the thread
 * starts, and both services must be injected.
 */
package com.huawei.atic.init.thread.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.sdk.perfmonitor.service.ICpuMemUsageService;
import com.huawei.atic.sdk.perfmonitor.service.IfTrafficService;

import java.util.Calendar;

public class DeleteMonitorData extends Thread {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    private boolean start = false;
    /**
     * Starts at 0, which never matches a DAY_OF_YEAR value (1–366). The first check at or after
     * 03:00 therefore always runs the cleanup.
     */
    private int beforeDay = 0;
    private static final long RETENTION_TIME = 90;
    private static final long HOUR = 1000 * 60 * 60;
    private static final int SLEEP_FOR_A_WHILE = 60000;

    private ICpuMemUsageService iCpuMemUsageService;
    private IfTrafficService ifTrafficService;

    @Override
    public void run() {
        logger.info("DeleteLogDataThread run!");
        // Checks start only between one-minute sleeps, so clearing it takes up to a minute to stop
        // the loop.
        while (start) {
            if (isTime2Run(getCurrentDay())) {
                try {
                    deleteMonitorData();
                } catch (Exception e) {
                    logger.error("delete device monitor data some errors happend!" 
                    + e.getMessage());
                }
            }
            try {
                Thread.sleep(SLEEP_FOR_A_WHILE);// 1mins
            } catch (InterruptedException e) {
                logger.error("DeleteLogDataThread InterruptedException error: " + e.getMessage());
            }
        }
        logger.info("DeleteLogDataThread stop!");

    }

    /**
     * 获取今天在一年中的第几天
     */
    private int getCurrentDay() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Example: on day 45 at 02:59 this returns false. At 03:00 it returns true and sets beforeDay
     * to 45, so every later check on day 45 returns false.
     */
    private Boolean isTime2Run(int currentDay) {
        Calendar cal = Calendar.getInstance();
        if (currentDay != beforeDay) {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if (hour >= 3) {
                beforeDay = currentDay;
                return true;
            }
        }
        return false;
    }

    private void deleteMonitorData() {
        // 保留90天的监控数据
        long time = RETENTION_TIME * 24 * HOUR;
        long curTime = System.currentTimeMillis();
        // If this call throws, traffic data is not deleted either. The day is already marked as
        // done, so there is no retry until the next day.
        iCpuMemUsageService.deleteDataByTime(curTime - time);
        ifTrafficService.deleteDataByTime(curTime - time);
    }

    public ICpuMemUsageService getiCpuMemUsageService() {
        return iCpuMemUsageService;
    }

    public void setiCpuMemUsageService(ICpuMemUsageService cpuMemUsageService) {
        this.iCpuMemUsageService = cpuMemUsageService;
    }

    public IfTrafficService getIfTrafficService() {
        return ifTrafficService;
    }

    public void setIfTrafficService(IfTrafficService ifTrafficService) {
        this.ifTrafficService = ifTrafficService;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

}

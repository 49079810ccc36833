/*
 * Runs a polling loop that, once per calendar day at or after 03:00 local time, asks
 * ReportFileHoldManager to delete aged report files, then sleeps a minute and repeats until
 * setAlive(false) is called. Cleanup errors are logged so the loop keeps going.
 */
package com.hs.atic.report.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Calendar;

/**
 * 定时清理报表
 *
 * <p>Title: ReportFileDataThread.java</p>
 *
 */
public class ReportFileDataThread implements Runnable {

    private static final int SLEEP_FOR_A_WHILE = 1000 * 60;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    private boolean isAlive = true;
    
    /**
     * Starts at 0, which DAY_OF_YEAR (1 to 366) never returns, so the first check at or after
     * 03:00 runs cleanup on the start day.
     */
    private int beforeDay = 0;

    private ReportFileHoldManager reportFileHoldManager = new ReportFileHoldManager();

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void run() {
        logger.info("ReportFileDataThread run!");

        while (isAlive) {
            if (isTime2Run(getCurrentDay())) {
                try {
                    reportFileHoldManager.deleteReportFileData();
                } catch (Exception e) {
                    logger.error("reportFileHoldManager deleteReportFileData some errors happend!" + e.getMessage());
                }
            }
            try {
            	// An interrupt is only logged; the loop ends only when isAlive is false, which is
            	// checked after this sleep.
            	Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (InterruptedException e) {
            	logger.error("ReportFileDataThread InterruptedException error: " + e.getMessage());
            }
        }

        logger.info("ReportFileDataThread stop!");
    }

    /**
     * 判断是否要运行 按天
     *
     * @param currentDay a int.
     * @return a {@link java.lang.Boolean} object.
     */
    private Boolean isTime2Run(int currentDay) {
        Calendar cal = Calendar.getInstance();

        // 日期变化（含跨年）且已过凌晨3点时运行
        if (currentDay != beforeDay) {
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if (hour >= 3) {
                beforeDay = currentDay;
                return true;
            }
        }

        return false;
    }

    private int getCurrentDay() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * <p>Setter for the field <code>isAlive</code>.</p>
     *
     * @param isAliveBool a boolean.
     */
    public void setAlive(boolean isAliveBool) {
        logger.info("ReportFileDataThread isAlive: " + isAliveBool);
        isAlive = isAliveBool;
    }

}

/*
 * Runs a background loop that, about every five minutes, reloads cloud-clean data from the
 * database through CloudCleanThreadDeal and then runs its policy listen-and-delete pass. Spring
 * starts it once properties are injected.
 */
package com.hs.atic.cloudclean.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import org.springframework.beans.factory.InitializingBean;

public class CloudCleanThread implements InitializingBean, Runnable {
    private final Log logger = LogFactory
            .getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    private boolean start = false;

    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final long TIME = 5 * 60 * 1000;

    private CloudCleanThreadDeal cloudCleanThreadDeal;

    public void afterPropertiesSet() throws Exception {
        Thread thread = new Thread(this);
        thread.setName("cloudCleanThread");
        // The flag is set before start so that run does not exit on its first check.
        setStart(true);
        thread.start();

    }

    @Override
    public void run() {
        while (start) {

            try {
                // The database load runs first and is kept out of the timed span below.
                cloudCleanThreadDeal.getCloudCleanFromDataBase();
            } catch (Exception e) {
                logger.error("get cloud clean from database error. " + e.getMessage());
            }
            Long startTime = System.currentTimeMillis();

            try {
                cloudCleanThreadDeal.listenAndDeletePolicy();
            } catch (Exception e) {
                logger.error("cloud clean thread error: " + e.getMessage());
            }

            Long endTime = System.currentTimeMillis();
            Long processTime = endTime - startTime;
            try {
                // The sleep tops the cycle up to TIME. A 40000 ms pass sleeps 260000 ms, a pass
                // over 300000 ms sleeps only 1000 ms, and a pass of exactly 300000 ms sleeps 0.
                if (processTime > TIME) {
                    Thread.sleep(1000);
                } else {
                    Thread.sleep(TIME - processTime);
                }

            } catch (InterruptedException e) {
                // An interrupt is logged and the loop continues.
                logger.error("sleep get error." + e.getMessage());
            }
        }

    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean isStart) {
        start = isStart;
    }

    public CloudCleanThreadDeal getCloudCleanThreadDeal() {
        return cloudCleanThreadDeal;
    }

    public void setCloudCleanThreadDeal(CloudCleanThreadDeal cloudCleanThreadDeal) {
        this.cloudCleanThreadDeal = cloudCleanThreadDeal;
    }
}

/*
 * Runs a background loop that asks CloudCleanThreadDeal to handle delayed cancellations every five
 * seconds; the loop starts once Spring has injected its properties.
 */
package com.hs.atic.cloudclean.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import org.springframework.beans.factory.InitializingBean;

public class CloudCleanCancelThread implements InitializingBean, Runnable {
    private final Log logger = LogFactory
            .getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    private boolean start = false;

    private CloudCleanThreadDeal cloudCleanThreadDeal;

    /**
     * Spring calls this after the setters, so cloudCleanThreadDeal is set before the thread's
     * first pass. The flag is set true before start so that run does not exit at once.
     */
    public void afterPropertiesSet() throws Exception {
        Thread thread = new Thread(this);
        thread.setName("cloudCleanCancelThread");
        setStart(true);
        thread.start();

    }

    @Override
    public void run() {
        // setStart(false) stops the loop after the current pass and sleep.
        while (start) {

            try {
                // Failures are logged and the loop keeps going, so one bad pass does not end the
                // thread.
                cloudCleanThreadDeal.monitorCancelDelay();
            } catch (Exception e) {
                logger.error("cancel cloud clean thread error. " + e.getMessage());
            }
          
            try {
                // Fixed 5000 ms pause; an interrupt is logged and the loop simply continues.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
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

    public void setCloudCleanThreadDeal(
            CloudCleanThreadDeal cloudCleanThreadDeal) {
        this.cloudCleanThreadDeal = cloudCleanThreadDeal;
    }
}

/*
 * Runs forever, asking the DevDontWorkBuffer singleton once a minute to flush devices that have
 * gone silent. A failure or an interrupted sleep is only logged, so the loop keeps going.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

/**
 * class for check work status of device
 */
public class CheckDevWorkThread implements Runnable{
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();
    private static final int SLEEP_FOR_A_WHILE = 60 * 1000;
    
    @Override
    public void run() {
        while (true) {
            try {
                DevDontWorkBuffer.getInstance().checkCache();
            } catch (Exception e) {
                LOGGER.error("CheckDevWorkThread run error. " + e.getMessage());
            }
            // Make the thread sleep a while.
            try {
                // An interrupt cuts the pause short, and the next check runs at once.
                Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (InterruptedException e) {
                LOGGER.error("CheckDevWorkThread interrupt  error. " + e.getMessage());
            }
        }
    }
    
}

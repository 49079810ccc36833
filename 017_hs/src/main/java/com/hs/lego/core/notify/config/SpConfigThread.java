/*
 * Background thread that re-reads the SP type configuration every five minutes for as long as the
 * process runs. startSpConfigThread installs a crash handler before starting, so an uncaught error
 * in the loop reaches that handler.
 */
package com.hs.lego.core.notify.config;

import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.concurrent.TimeUnit;

/**
 * SP类型配置文件读取
 * 
 *
 */
public class SpConfigThread extends Thread {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final int I_WANNA_SLEEP_FOR_A_WHILE = 5 * 60 * 1000;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * startSpConfigThread. <Br>
     * 
     * 
     */
    public void startSpConfigThread() {
        this.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        start();
    }

    @Override
    public void run() {
        while (true) {
            try {
                // A runtime failure is logged and the loop goes on, so one bad read does not stop
                // later refreshes.
                SpTypeConfig.readSpConfFile();
            } catch (RuntimeException e) {
                LOGGER.error("read unicom config file failed");
            }
            // 立即休眠
            try {
                TimeUnit.MILLISECONDS.sleep(I_WANNA_SLEEP_FOR_A_WHILE);
            } catch (InterruptedException e) {
                LOGGER.error("sleep method failed." + e.getMessage());
            }
        }
    }
}

/*
 * Runs an endless loop that asks PcapBuilder to refresh capture, then sleeps one second, and
 * shares one lazily created instance through getInstane. An exception in either step is logged and
 * the loop carries on, so the thread never ends on its own.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.pcap.PcapBuilder;

import org.apache.log4j.Logger;

/**
 * 此类是刷新打包线程， 每隔1秒钟刷新一次
 */
public class RefreshCaptureThread implements Runnable {
    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    /**
     * 每次刷新之间的休眠时间(毫秒)
     */
    private static final int SLEEP_FOR_A_WHILE = 1000;

    /**
     * 唯一实例
     */
    private static RefreshCaptureThread instance = null;

    /**
     * 获取唯一实例,首次调用时创建
     *
     * @return instance
     */
    public static RefreshCaptureThread getInstane() {
        // The object is created on the first call only; later calls return that same instance.
        if (null == instance) {
            instance = new RefreshCaptureThread();
        }
        return instance;
    }

    /**
     * 循环刷新抓包
     */
    @Override
    public void run() {

        // 死循环等待
        while (true) {
            // 1. 刷新抓包
            try {
                // Catching Exception here keeps one failed refresh from ending the loop.
                PcapBuilder.getInstance().refreshCapture();
            } catch (Exception e) {
                LOGGER.error("refreshCapture error!" + e.getMessage());
            }

            // 2. 睡眠一秒钟
            try {
                // If the sleep is interrupted, the error is only logged and the loop continues.
                Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (Exception e) {
                LOGGER.error("CountAnomalyTimeThread run error!" + e.getMessage());
            }
        }
    }
}

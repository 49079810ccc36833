/*
 * Background thread that checks the RMI heartbeat service once a minute and records whether it
 * answered. Other threads read the latest result through getRmiConnection. The service stub is
 * looked up once and cached, and it is dropped only when a call throws. That makes the next cycle
 * look it up again. The caller must start the thread; nothing here calls start.
 */
package com.hs.atic.collector.conn;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.HeartBeatService;

import org.apache.log4j.Logger;

/**
 * 文件名称 ：ConnectionRmiThread
 * 描述 ： 单例的定时任务，监控RMI通信
 */
public final class ConnectionRmiThread extends Thread {
    /**
     * Created when the class loads, so the null check in getInstance does not fire in normal use.
     */
    private static ConnectionRmiThread instance = new ConnectionRmiThread();

    private static final String SERVICE_NAME = "HeartBeatService";
    /**
     * 1000 * 60 = 60,000 ms, one check per minute.
     */
    private static final long TIME_INTERVAL = 1000 * 60;
    private static final String RETURN_STR = "hello";

    private HeartBeatService heartBeatService;

    private Logger logger;

    private Boolean rmiConnected = false;

    /**
     * 构造方法
     */
    private ConnectionRmiThread() {
        logger = LogManager.getInstance().getRMILog();
    }

    /**
     * 方法描述 ：获取该类唯一的实例
     * @return instance
     */
    public static ConnectionRmiThread getInstance() {
        if (null == instance) {
            instance = new ConnectionRmiThread();
        }
        return instance;
    }

    /**
     * 方法描述 ：获取RMI连接状态
     * @return rmi连接状态
     */
    public Boolean getRmiConnection() {
        return rmiConnected;
    }

    /**
     * 方法描述 ：定时监控RMI连接
     */
    @Override
    public void run() {
        // The loop has no exit condition; an interrupt during sleep is only logged, and checking
        // continues.
        while (true) {
            // 检测RMI连接
            try {
                // The lookup runs only while no stub is cached, which is at start and after a
                // failed call.
                if (heartBeatService == null) {
                    heartBeatService = (HeartBeatService) CommonUtil.retreiveAticRmiService(SERVICE_NAME);
                    if (logger.isDebugEnabled()) {
                        logger.debug("SERVICE_NAME is" + heartBeatService);
                    }
                }
                if (null == heartBeatService) {
                    this.rmiConnected = false;
                    if (logger.isDebugEnabled()) {
                        logger.debug("RMI CONNECTION false!!");
                    }
                } else {
                    String backStr = heartBeatService.sayHello();
                    // The connection counts as up only when the reply is exactly "hello"; a null
                    // or different reply marks it down without dropping the cached stub.
                    if (null != backStr && backStr.equals(RETURN_STR)) {
                        this.rmiConnected = true;
                    } else {
                        this.rmiConnected = false;
                    }
                    if (logger.isDebugEnabled()) {
                        logger.debug("RMI CONNECTION true!!");
                    }
                }
            } catch (Exception e) {
                logger.error("RMI CONNECTION false!!" + e.getMessage());
                this.rmiConnected = false;
                // Clearing the stub forces a fresh lookup on the next cycle instead of reusing a
                // broken one.
                heartBeatService = null;
            }

            try {
                Thread.sleep(TIME_INTERVAL);
            } catch (InterruptedException e) {
                logger.error("Thread.sleep InterruptedException! " + e.getMessage());
            }
        }
    }
}

/*
 * Registers this host as a collector once at startup, but only if the host runs a collector
 * service and fewer than 100 collectors already exist. run builds a CollectorInfo from fixed
 * values, the local collector IP and the initPcapKey entry of conf.properties, and passes it to
 * collectorService.addCollector. A failed attempt is retried every 10 seconds until it succeeds or
 * one of three listed error codes comes back. collectorService must be injected before the thread
 * starts.
 */
package com.huawei.atic.init.thread.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.Collector;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

/**
 * The thread does nothing until setCollectorService has been called, because run calls
 * getAllCollector on that field first.
 */
public class AddCollectorThread extends Thread {
    private ICollectorService collectorService;

    private ICommonUtilService commonUtilService;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * Type code set on every collector this thread creates.
     */
    private static final int ANTI_DDOS = 3;

    private static final int COLLECTOR_MAX_NUM = 100;

    // 默认的name的值：DDoSCollector
    private static final String DEFAULT_NAME = "DDoSCollector";

    /**
     * Passed as the second argument of every addCollector call made here.
     */
    private static final Long ADMIN_ID = 1L;

    @Override
    public void run() {
        logger.info("add collector thread start.");
        // Declared outside the loop so the finally block can close whichever stream the current
        // pass opened.
        InputStream iStream = null;
        // 提示当前collector超过100台
        boolean needAdd = true;

        boolean hasLocalCollector = AticUtil.hasCollectorService();

        List<Collector> listCollectot = collectorService.getAllCollector();

        // The limit is inclusive: with 99 collectors one more is added, but with 100 or more none
        // is.
        if (!listCollectot.isEmpty() && listCollectot.size() >= COLLECTOR_MAX_NUM) {
            logger.warn("Collector has hit the maximum total 100, cannot be auto created.");
            needAdd = false;
        }

        // Exits at once when the host has no local collector service. Otherwise it loops until
        // needAdd is cleared by a success or a stop code.
        while (needAdd && hasLocalCollector) {
            try {
                CollectorInfo info = new CollectorInfo();

                info.setType(ANTI_DDOS);
                info.setName(DEFAULT_NAME);
                info.setIpAddress(getCollectorIpAdress());
                iStream =
                        AddCollectorThread.class.getResourceAsStream("/conf.properties");
                Properties properties = new Properties();
                // Properties.load throws NullPointerException when conf.properties is not on the
                // classpath. The RuntimeException branch catches it, so the attempt is retried.
                properties.load(iStream);
                String key = properties.getProperty("initPcapKey");
                info.setEncrypKey(key);

                logger.info("collector info is : " + info.toString());
                collectorService.addCollector(info, ADMIN_ID);

                // Reached only when addCollector returns normally.
                needAdd = false;
            } catch (LegoCheckedException ex) {
                // Only these three codes end the retries. Any other LegoCheckedException leaves
                // needAdd true and is retried without being logged.
                if (ex.getErrorCode() == 570004L || ex.getErrorCode() == 570003L
                        || ex.getErrorCode() == 570005L) {
                    needAdd = false;
                }
            } catch (IOException e) {
                // I/O errors are logged and retried. The loop has no attempt limit.
                logger.error("add collector IOException error ");
            } catch (RuntimeException e) {
                logger.error("add collector RuntimeException error! " +e.getMessage());
            } finally {
                closeStream(iStream);
            }

            try {
                // The 10 s pause also runs after a successful add, so the thread ends about 10 s
                // later. An interrupt is only logged and does not end the loop.
                Thread.sleep(10000);
            } catch (InterruptedException e1) {
                logger.error(e1.getMessage());
            }
        }
    }

    private void closeStream(InputStream is) {
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                logger.error("is close error");
            }
        }
    }

    /**
     * The address is looked up again on every attempt, so a retry picks up a changed local IP.
     */
    private String getCollectorIpAdress() {
        return AddressUtil.getRealLocalColletorIp();
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public ICollectorService getCollectorService() {
        return collectorService;
    }

    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }
}

package com.huawei.atic.secne.service.impl;

import static org.junit.Assert.assertEquals;

import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.ShowCollectorCounterService;

import java.lang.reflect.Proxy;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The web application's reading of a collector's counters (the collector's counter page). */
public class CollectorCounterImplTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** The capture packets not yet resolved come from the collector's capture count, not its flow count. */
    @Test
    public void unresolvedCapturePacketsAreTheCollectorsCaptureCount() {
        ShowCollectorCounterService collector = (ShowCollectorCounterService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ShowCollectorCounterService.class},
                (proxy, method, args) -> "getUnresolvedCapturePacketCount".equals(method.getName()) ? 7
                        : "getUnresoledFlowPacketCount".equals(method.getName()) ? 3 : null);
        CollectorCounterImpl counter = new CollectorCounterImpl();
        counter.setCollectorRMIProxy(new SecneCollectorRMIProxy() {
            private static final long serialVersionUID = 1L;

            @Override
            public ShowCollectorCounterService getShowCollectorCounterService(String collectorIpStr) {
                return collector;
            }
        });
        assertEquals(7, counter.getUnresolvedCapturePacketCount("127.0.0.1"));
    }
}

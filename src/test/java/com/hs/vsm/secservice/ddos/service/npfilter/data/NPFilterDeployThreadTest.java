/*
 * Deploys NP filters from sixteen NPFilterDeployThread tasks run at once on a cached pool. Each
 * task serves its own logical device, but all of them share one NPFilterDeployInfo. The test
 * checks that the shared result collection ends with one entry per device and filter. Each
 * filter's doDeploy is overridden so no device is contacted, and the only device service the
 * threads can find is a proxy placed in the web application context for this run.
 */
package com.hs.vsm.secservice.ddos.service.npfilter.data;

import static org.junit.Assert.assertEquals;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.NPFilterData;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.StaticWebApplicationContext;

/** Deploying NP filters to the cleaning devices, one thread a device. */
public class NPFilterDeployThreadTest {

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** Job: the devices' threads, run together, each record the result of every filter they deploy. */
    @Test
    public void everyDeviceRecordsEveryFilterResult() throws Exception {
        // Sixteen devices of 4000 filters each make 64000 results, the count the final assertion
        // expects.
        int devices = 16;
        int filters = 4000;
        NPFilterDeployInfo info = new NPFilterDeployInfo();
        Map<Long, List<IFeature>> toDeploy = new HashMap<>();
        for (long device = 1; device <= devices; device++) {
            List<IFeature> features = new ArrayList<>();
            for (long filter = 1; filter <= filters; filter++) {
                NPFilterInfo filterInfo = new NPFilterInfo();
                filterInfo.setId(filter);
                // the device accepts the filter: it answers nothing
                features.add(new NPFilterData(filterInfo, null) {
                    @Override
                    public Object doDeploy(LogicDev logicDev, Object object) {
                        return Collections.emptyList();
                    }
                });
            }
            toDeploy.put(device, features);
        }
        info.setFilterInfoToDeployData(toDeploy);

        StaticWebApplicationContext context = new StaticWebApplicationContext();
        context.getBeanFactory().registerSingleton("aticDeviceService", Proxy.newProxyInstance(
                IAticDeviceService.class.getClassLoader(), new Class<?>[] {IAticDeviceService.class},
                (proxy, method, args) -> {
                    // A new AticDevice of type 1 is built on every call, but only getDeviceByMoid
                    // returns it; every other method of the service returns null.
                    AticDevice device = new AticDevice();
                    device.setDeviceType(1);
                    return "getDeviceByMoid".equals(method.getName()) ? device : null;
                }));
        context.refresh();
        ServiceContext.getInstance();
        ServiceContext.setWebApplicationContext(context);
        try {
            ExecutorService pool = Executors.newCachedThreadPool();
            for (long device = 1; device <= devices; device++) {
                pool.submit(new NPFilterDeployThread(new LogicDev(device, 1, "--"), info));
            }
            // shutdown lets the submitted threads finish, and awaitTermination waits at most one
            // minute; its result is not checked, so threads still running at that point show only
            // as a count below 64000.
            pool.shutdown();
            pool.awaitTermination(1, TimeUnit.MINUTES);
        } finally {
            // The context is cleared even when a submit throws, so later tests in the same JVM do
            // not find this proxy service.
            ServiceContext.setWebApplicationContext(null);
        }
        assertEquals(devices * filters, info.getFilterDeployResult().size());
    }
}

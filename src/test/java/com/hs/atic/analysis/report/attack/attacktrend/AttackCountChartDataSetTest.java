/*
 * Checks that AttackCountChartDataSet.prepareData fails with a LegoCheckedException of code 570504
 * when the collector's DataStatService either throws on getAbnormalOrAttackCount or is null. chart
 * builds a StaticWebApplicationContext of proxy services: an admin user, no zones, no outbound
 * support, device 5 and its collector 1. It also registers a DataStatServiceImpl whose RMI proxy
 * hands out the given collector. It installs that context in ServiceContext and asks for the last
 * hour's chart. restore puts back the context captured in the field before, so each test leaves
 * ServiceContext as it found it.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hs.atic.analysis.service.DataStatServiceImpl;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.ReportCollectorRMIProxy;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.model.vo.JsonValueObj;

import java.io.File;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

/** The attack count chart of one device, whose counts its collector gives. */
public class AttackCountChartDataSetTest {

    /**
     * JUnit 4 builds a new instance for each test method, so this holds the context that was
     * current just before that test ran.
     */
    private final WebApplicationContext before = ServiceContext.getWebApplicationContext();

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            // PropertyConfigurator.configure(String) reads a file path relative to the working
            // directory, so the run must start where 001_com/config exists.
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @After
    public void restore() {
        // Without this, later tests in the same JVM would find this test's Spring beans behind
        // ServiceContext.
        ServiceContext.setWebApplicationContext(before);
    }

    /** a service answering the named methods with the given values and the rest with nothing */
    private static <T> T service(Class<T> type, Object... answers) {
        // The answers come in name/value pairs: even indexes are method names and odd indexes
        // their values, so an odd count throws ArrayIndexOutOfBoundsException.
        Map<String, Object> byName = new HashMap<>();
        for (int i = 0; i < answers.length; i += 2) {
            byName.put((String) answers[i], answers[i + 1]);
        }
        // Matching is by method name only, so all overloads share one answer; an unnamed method
        // returns null, which for a primitive return type makes the proxy throw
        // NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object answer = byName.get(m.getName());
            // An Exception answer is thrown instead of returned; this is how the failing collector
            // raises its RemoteException.
            if (answer instanceof Exception) {
                throw (Exception) answer;
            }
            return answer;
        }));
    }

    private static JsonValueObj item(String value, String text) {
        // The query's entries carry either a value or a text, and the unused one is left empty.
        return new JsonValueObj("", value, text);
    }

    /** the chart of device 5 over the last hour, its collector's service as the proxy finds it */
    private static void chart(DataStatService collector) {
        AticDevice device = new AticDevice();
        // Mo id 5 matches the "5" in the netDevice_combobox value below, and getDeviceByMoid
        // returns this device for any id.
        device.setMoId(5);
        device.setIpAddress("192.0.2.5");
        CollectorInfo info = new CollectorInfo();
        // Id 1 is the one that getCollectorIdByDevId answers, and getCollectorInfo returns this
        // info for any id.
        info.setId(1);
        info.setIpAddress("192.0.2.1");
        info.setStatus(1);
        DataStatServiceImpl stats = new DataStatServiceImpl();
        // Any collector IP, including null, gets the test's collector, so passing null means no
        // service at all.
        stats.setReportCollectorRMIProxy(new ReportCollectorRMIProxy() {
            @Override
            public DataStatService getDataStatService(String collectorIp) {
                return collector;
            }
        });
        StaticWebApplicationContext spring = new StaticWebApplicationContext();
        spring.getBeanFactory().registerSingleton("userMgr", service(IUserMgr.class, "checkUserIsAdmin", true));
        spring.getBeanFactory().registerSingleton("zoneService",
                service(IZoneService.class, "getAll", Collections.emptyList()));
        spring.getBeanFactory().registerSingleton("licenseOutboundService",
                service(ILicenseOutboundService.class, "isSupportOutbound", false));
        spring.getBeanFactory().registerSingleton("aticDeviceService",
                service(IAticDeviceService.class, "getDeviceByMoid", device));
        spring.getBeanFactory().registerSingleton("collectorDeviceService",
                service(ICollectorDeviceService.class, "getCollectorIdByDevId", 1L));
        spring.getBeanFactory().registerSingleton("collectorService",
                service(ICollectorService.class, "getCollectorInfo", info));
        spring.getBeanFactory().registerSingleton("dataStatService", stats);
        // An AbstractApplicationContext must be refreshed before getBean works on it.
        spring.refresh();
        // the context's first use looks for the web application's Spring, so it comes first
        ServiceContext.getInstance();
        ServiceContext.setWebApplicationContext(spring);

        // The time is in seconds, and the start is one hour back: with now = 1700003600 the window
        // runs from 1700000000 to 1700003600.
        long now = System.currentTimeMillis() / 1000;
        Map<String, JsonValueObj> query = new HashMap<>();
        query.put("netDevice_combobox", item("5_1", ""));
        query.put("direction_combobox", item("1", ""));
        query.put("zone_combobox", item("-1", ""));
        query.put("bis_combobox", item("0", ""));
        query.put("startTime", item("", "" + (now - 3600)));
        query.put("endTime", item("", "" + now));
        query.put("logType", item("1", ""));
        query.put("attackType_combobox", item("1", "SYN flood"));
        query.put("unit", item("0", ""));
        new AttackCountChartDataSet().prepareData("r1", "ds1", query, 1L);
    }

    @Test
    public void aCollectorThatFailsTheQueryFailsTheChart() {
        // the collector's query fails, and a collector that cannot be reached has no service
        DataStatService failing = service(DataStatService.class, "getAbnormalOrAttackCount",
                new RemoteException("connection refused"));
        // The same chart is drawn twice, first with the throwing collector and then with none, and
        // each run must end in the same error.
        for (DataStatService collector : new DataStatService[] {failing, null}) {
            try {
                chart(collector);
                // This is reached only if prepareData returns normally, which would mean the
                // missing counts were drawn as an empty chart.
                fail("the chart shows no attacks though the collector gave none");
            } catch (LegoCheckedException e) {
                // Only LegoCheckedException is caught, so any other exception type also fails the
                // test.
                assertEquals(570504L, e.getErrorCode());
            }
        }
    }
}

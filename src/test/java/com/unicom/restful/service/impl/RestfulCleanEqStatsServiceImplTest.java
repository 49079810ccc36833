/*
 * Calls RestfulCleanEqStatsServiceImpl.queryCleanEqStats with a fake request carrying a token
 * header. The services it fetches from a static Spring context are proxies that return this test's
 * device and CPU sample lists. setUp installs that context and an ActionContext before each test,
 * and tearDown clears both. Each result is checked by its status and by substrings of the JSON
 * reply.
 */
package com.unicom.restful.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.service.ICpuMemUsageService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.torvirio.util.RestAuthUtil;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;

import org.apache.log4j.PropertyConfigurator;
import org.apache.struts2.ServletActionContext;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.StaticWebApplicationContext;

/** The REST query of the cleaning devices' capacity that the partner uses to divert traffic. */
public class RestfulCleanEqStatsServiceImplTest {

    /**
     * The fakes return these live lists, so devices and samples added inside a test after setUp
     * are still seen.
     */
    private final List<AticDevice> devices = new ArrayList<>();
    private final List<CpuMemUsage> samples = new ArrayList<>();

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // The token maps to user admin; the fake user service returns a user with id 1 for any
        // name.
        RestAuthUtil.registerToken("stats-token", "admin", 0);
    }

    @Before
    public void setUp() {
        // the web application's context holds the device, user and CPU usage services
        ServiceContext.getInstance();
        StaticWebApplicationContext context = new StaticWebApplicationContext();
        context.getBeanFactory().registerSingleton("aticDeviceService", fake(IAticDeviceService.class));
        context.getBeanFactory().registerSingleton("userMgr", fake(IUserMgr.class));
        context.getBeanFactory().registerSingleton("iCpuMemUsageService", fake(ICpuMemUsageService.class));
        context.refresh();
        ServiceContext.setWebApplicationContext(context);
        // The query helper's setRequest stores the request in this context, so the context must
        // exist first.
        ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
    }

    @After
    public void tearDown() {
        ActionContext.setContext(null);
        ServiceContext.setWebApplicationContext(null);
    }

    /**
     * Job: each cleaning device reports 20 units per cleaning CPU (or per CPU) and the share left
     * by its latest CPU usage; devices without a usage sample are left out.
     */
    @Test
    public void cleaningCapacityPerDevice() {
        // Device 1 has 4 cleaning CPUs, so its total is 4 × 20 = 80. Its latest sample (time 200)
        // shows 25 percent usage, so its current ability is 80 × 0.75 = 60, not the 48 that the
        // older 40 percent sample would give.
        devices.add(device(1, "10.0.0.1", 4, 8, 0));
        // With no cleaning CPU count, the 2 CPUs give 2 × 20 = 40, and 50 percent usage leaves 20.
        // Status 3 is expected as clean_eq_status 1, "not good", while status 0 gives 0, "good".
        devices.add(device(2, "10.0.0.2", null, 2, 3));
        // This device has no sample, so it must be absent from the reply.
        devices.add(device(3, "10.0.0.3", 4, 8, 0));
        // The fake returns every sample for any query, so the expected values require the service
        // to match samples to devices by id.
        samples.add(sample(1, 100, 40));
        samples.add(sample(1, 200, 25));
        samples.add(sample(2, 100, 50));

        Response r = query("stats-token", "{\"command\":\"cleanEqStats\"}");

        assertEquals(200, r.getStatus());
        String body = String.valueOf(r.getEntity());
        assertTrue(body, body.contains("\"command\":\"cleanEqStats\""));
        assertTrue(body, body.contains("\"clean_eq_ip\":\"10.0.0.1\",\"stat_time\""));
        assertTrue(body, body.contains("\"clean_eq_status\":0,\"eq_status_desc\":\"good\",\"total_ability\":80.0,\"current_ability\":60.0"));
        assertTrue(body, body.contains("\"clean_eq_status\":1,\"eq_status_desc\":\"not good\",\"total_ability\":40.0,\"current_ability\":20.0"));
        assertFalse(body, body.contains("10.0.0.3"));
    }

    /** Error paths: no token, another command, a device without any CPU count. */
    @Test
    public void refusedQueries() {
        // No token gives 412, another command gives 400 with "illegal parameter.", and an
        // unparsable body gives 400.
        assertEquals(412, query(null, "{\"command\":\"cleanEqStats\"}").getStatus());
        Response other = query("stats-token", "{\"command\":\"cleanEqList\"}");
        assertEquals(400, other.getStatus());
        assertEquals("illegal parameter.", other.getEntity());
        assertEquals(400, query("stats-token", "{").getStatus());
        // Zero cleaning CPUs and zero CPUs give a total of 0, which makes the whole query fail
        // with 500 rather than skipping the device.
        devices.add(device(4, "10.0.0.4", 0, 0, 0));
        Response noCpu = query("stats-token", "{\"command\":\"cleanEqStats\"}");
        assertEquals(500, noCpu.getStatus());
        assertEquals("TotalAbility is a illegal parameter.", noCpu.getEntity());
    }

    private Response query(String token, String json) {
        // The request answers only getHeader for X-Auth-Token; every other call returns null.
        ServletActionContext.setRequest((HttpServletRequest) Proxy.newProxyInstance(
                HttpServletRequest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
                (proxy, method, args) -> "getHeader".equals(method.getName()) && "X-Auth-Token".equals(args[0])
                        ? token : null));
        // A new service for each call.
        return new RestfulCleanEqStatsServiceImpl().queryCleanEqStats(json);
    }

    /**
     * cleanCpus is an Integer so a device can be built with no cleaning CPU count.
     */
    private static AticDevice device(long moId, String ip, Integer cleanCpus, int cpus, int status) {
        AticDevice d = new AticDevice();
        d.setMoId(moId);
        d.setIpAddress(ip);
        d.setCleanCpuNumber(cleanCpus);
        d.setCpuNumber(cpus);
        d.setStatus(status);
        return d;
    }

    private static CpuMemUsage sample(long deviceId, long time, int usage) {
        CpuMemUsage u = new CpuMemUsage();
        u.setDeviceId(deviceId);
        u.setMonitorTime(time);
        u.setCpuUsage(usage);
        return u;
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        // Dispatches on the method name alone across all three interfaces; anything else returns
        // null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getCleanDevice":
                    return devices;
                case "getUserInfoByName":
                    UserInfo user = new UserInfo();
                    user.setId(1L);
                    return user;
                case "getCpuMemUsageByTime":
                    return samples;
                default:
                    return null;
            }
        });
    }
}

/*
 * Tests how ReportConditionUtil turns a report task (ReportCondModel) into maps of JsonValueObj
 * query conditions keyed by control name. Class setup configures logging once and starts
 * LocaleUtil inside a temporary xwork ActionContext whose TextProvider echoes each text key, so
 * labels come back as keys. Before each test a Spring context is installed with a proxied device
 * service; the device it returns carries the static deviceVersion, and tearDown removes that
 * context. The tests build tasks with condition() and read the first value of an entry with
 * value().
 */
package com.hs.atic.report.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.analysis.util.ReportAticUtil;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.TextProvider;
import com.opensymphony.xwork2.inject.Container;
import com.opensymphony.xwork2.inject.ContainerBuilder;
import com.opensymphony.xwork2.inject.Context;
import com.opensymphony.xwork2.inject.Factory;
import com.opensymphony.xwork2.inject.Scope;
import com.security.ireport.model.vo.JsonValueObj;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.StaticWebApplicationContext;

/** Query conditions of the integrated (linked) report that a report task runs with. */
public class ReportConditionUtilTest {

    /**
     * Read by the device proxy at each call, not when the context is built, so a test can change
     * the version after setUp and later lookups see it.
     */
    private static String deviceVersion;

    @BeforeClass
    public static void configure() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            // Set before configure reads the properties, because log4j substitutes system
            // properties only while configuring.
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // the texts' first lookup comes from a request, whose action context holds the text provider
        ContainerBuilder builder = new ContainerBuilder();
        builder.factory(TextProvider.class, "system", new Factory<TextProvider>() {
            @Override
            public TextProvider create(Context context) {
                // Every call answers with its first argument, so getText(key) returns the key
                // itself; that is why the zone's text is expected to be
                // "atic.analysis.common.all".
                return (TextProvider) Proxy.newProxyInstance(TextProvider.class.getClassLoader(),
                        new Class<?>[] {TextProvider.class}, (proxy, method, args) -> args[0]);
            }

            @Override
            public Class<? extends TextProvider> type() {
                return TextProvider.class;
            }
        }, Scope.PROTOTYPE);
        // False skips eager singletons; the container only has to serve the TextProvider factory.
        Container container = builder.create(false);
        ActionContext context = new ActionContext(new HashMap<String, Object>());
        context.setContainer(container);
        ActionContext.setContext(context);
        try {
            // Called while the context is set, so the first text lookup finds the echoing
            // provider.
            LocaleUtil.getInstance();
        } finally {
            // Cleared in finally, so the tests run without an action context unless they set their
            // own.
            ActionContext.setContext(null);
        }
    }

    @Before
    public void setUp() {
        // the web application's context holds the device service the conditions ask about a device
        ServiceContext.getInstance();
        StaticWebApplicationContext context = new StaticWebApplicationContext();
        // Registered under "aticDeviceService", the name the conditions look the device service up
        // by.
        context.getBeanFactory().registerSingleton("aticDeviceService", Proxy.newProxyInstance(
                IAticDeviceService.class.getClassLoader(), new Class<?>[] {IAticDeviceService.class},
                (proxy, method, args) -> {
                    // Only getDeviceByMoid is answered; every other service call yields null.
                    if ("getDeviceByMoid".equals(method.getName())) {
                        AticDevice d = new AticDevice();
                        d.setVersion(deviceVersion);
                        return d;
                    }
                    return null;
                }));
        // Refresh readies the context to serve the registered bean.
        context.refresh();
        ServiceContext.setWebApplicationContext(context);
        // Resets the first-generation version that dataViewFollowsDeviceTypeAndGeneration sets, so
        // each test starts from a later generation.
        deviceVersion = "V600R003C00";
    }

    @After
    public void tearDown() {
        ServiceContext.setWebApplicationContext(null);
    }

    /**
     * Job: a task's settings become the report's query conditions: device, date range in seconds,
     * zone (all when unnamed), the user, and a TopN entry for each sub-report whose TopN is not 0.
     */
    @Test
    public void integratedReportConditionsFromTask() {
        // TopN values pair with report ids by position: attackTrend gets 10, dnsTopN gets 0 and so
        // has no entry, attackLog gets 5.
        ReportCondModel cond = condition("12_0", "attackTrend,dnsTopN,attackLog", "10,0,5");
        User user = new User();
        user.setUserID(42L);
        user.setUserName("operator");

        Map<String, JsonValueObj> map = ReportConditionUtil.prepareReportList4SelectInte(cond, user);

        assertEquals("12_0", value(map, "netDevice_combobox"));
        // The direction id 3 from condition() comes back as text.
        assertEquals("3", value(map, "direction_combobox"));
        JsonValueObj range = map.get("dateRange");
        assertEquals("dateRange", range.getType());
        // The start entry's value is the time converted to seconds; the end entry keeps the
        // original string as its text.
        assertEquals(String.valueOf(ReportAticUtil.convertTimeString("2020-01-01 00:00:00")), range.getValueList().get(0).getValue());
        assertEquals("2020-01-02 00:00:00", range.getValueList().get(1).getText());
        // No zone is named, so the value is "0" and the text is the echoed "all" key.
        assertEquals("0", value(map, "zone_combobox"));
        assertEquals("atic.analysis.common.all", map.get("zone_combobox").getValueList().get(0).getText());
        // Device "12_0" with version V600R003C00 selects "clean".
        assertEquals("clean", value(map, "switchOption"));
        assertEquals("42", value(map, "currentLogUserId"));
        // The user id is passed as a hidden entry.
        assertEquals("hidden", map.get("currentLogUserId").getType());
        assertEquals("10", value(map, "attackTrendTOPN"));
        assertFalse(map.containsKey("dnsTopNTOPN"));
        assertEquals("5", value(map, "attackLogTOPN"));
        assertEquals("attackTrend,dnsTopN,attackLog", value(map, "reportIds"));
        assertEquals("true", value(map, "isInteReport"));
    }

    /** Rule: cleaning devices of the first generation get their own data view; detecting devices another. */
    @Test
    public void dataViewFollowsDeviceTypeAndGeneration() {
        User user = new User();
        // Device "12_1" under the default version selects "detect".
        assertEquals("detect", value(ReportConditionUtil.prepareReportList4SelectInte(
                condition("12_1", "attackTrend", "10"), user), "switchOption"));
        // A first-generation version makes isV1R1 true for "12_0" and switches its view to
        // "clean2".
        deviceVersion = "V100R001C00";
        assertTrue(ReportConditionUtil.isV1R1("12_0"));
        assertEquals("clean2", value(ReportConditionUtil.prepareReportList4SelectInte(
                condition("12_0", "attackTrend", "10"), user), "switchOption"));
        assertFalse(ReportConditionUtil.isV1R1(""));
    }

    /** Job: a report task's sub-reports get their query conditions, with the flow's direction. */
    @Test
    public void reportListConditionsCarryTheDirection() {
        User user = new User();
        user.setUserID(42L);
        user.setUserName("operator");
        // The session answers every call with the user, and the request answers every call with
        // the session, so getSession().getAttribute(...) ends at the user.
        HttpSession session = (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(),
                new Class<?>[] {HttpSession.class}, (proxy, method, args) -> user);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) -> session);
        Map<String, Object> values = new HashMap<String, Object>();
        // Stored under the key xwork's servlet action context reads the current request from.
        values.put("com.opensymphony.xwork2.dispatcher.HttpServletRequest", request);
        ActionContext.setContext(new ActionContext(values));
        List<String> reportIds = new ArrayList<String>();
        List<Map<String, JsonValueObj>> conditions = new ArrayList<Map<String, JsonValueObj>>();
        try {
            // Fills reportIds and conditions in parallel, one map per sub-report.
            ReportConditionUtil.prepareReportList(condition("12_0", "normalAndException", "10"), reportIds, conditions);
        } finally {
            ActionContext.setContext(null);
        }

        assertEquals("normalAndException", reportIds.get(0));
        assertEquals("3", value(conditions.get(0), "direction_combobox"));
        assertEquals("42", value(conditions.get(0), "currentLogUserId"));
    }

    /**
     * Every task built here has the same device name, direction 3, a one-day range and schedule
     * type "1".
     */
    private static ReportCondModel condition(String deviceId, String reportIds, String topNs) {
        ReportCondModel cond = new ReportCondModel();
        cond.setDeviceId(deviceId);
        cond.setDeviceName("dev");
        cond.setDirectionId(3);
        cond.setStartTime("2020-01-01 00:00:00");
        cond.setEndTime("2020-01-02 00:00:00");
        cond.setReportIds(reportIds);
        cond.setTopNValues(topNs);
        cond.setScheduleType("1");
        return cond;
    }

    private static String value(Map<String, JsonValueObj> map, String key) {
        // Reads only the first value of the entry; for an entry that should be absent, the tests
        // use containsKey instead.
        return map.get(key).getValueList().get(0).getValue();
    }
}

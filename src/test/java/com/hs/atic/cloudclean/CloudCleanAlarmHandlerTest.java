/*
 * Drives CloudCleanAlarmHandler with a dynamic proxy for IAlarmService that records each
 * AticAlarmObject passed to callAlarmQueue, then checks the alarm id, raise or clear flag, managed
 * object and parameter array of each recorded alarm. Start, end and start-failed alarms describe
 * the provider and policy of a clean; threshold alarms describe a device's flows; static route
 * alarms describe the reinjection device and mask. Each test starts from an empty list, since
 * JUnit makes a new instance per test.
 */
package com.hs.atic.cloudclean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.cloudclean.util.CloudCleanAlarmHandler;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.huawei.atic.device.model.AticDevice;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cloud clean alarms: the alarm objects the handler hands to the alarm queue when a clean starts,
 * ends, fails, a device exceeds its threshold or a static route is made.
 */
public class CloudCleanAlarmHandlerTest {

    /**
     * Alarms in the order the handler queued them; tests read them by index.
     */
    private final List<AticAlarmObject> queued = new ArrayList<AticAlarmObject>();
    private CloudCleanAlarmHandler handler;

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @Before
    public void setUp() {
        handler = new CloudCleanAlarmHandler();
        // Only callAlarmQueue calls whose first argument is an AticAlarmObject are recorded; any
        // other call is ignored and returns null.
        handler.setAlarmService((IAlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IAlarmService.class}, (proxy, method, args) -> {
                    if ("callAlarmQueue".equals(method.getName()) && args[0] instanceof AticAlarmObject) {
                        queued.add((AticAlarmObject) args[0]);
                    }
                    return null;
                }));
    }

    /**
     * A device with current flow 12 and device flow value 10, the pair the threshold alarm
     * reports.
     */
    private static CloudCleanConfigDevFlow device() {
        CloudCleanConfigDevFlow device = new CloudCleanConfigDevFlow();
        device.setDeviceId(9L);
        device.setDeviceName("fw-1");
        device.setDeviceIp("10.0.0.9");
        device.setCurFlowValue("12");
        device.setDevFlowValue("10");
        return device;
    }

    private static CloudCleanConfigForm form(String provider) {
        CloudCleanConfigForm form = new CloudCleanConfigForm();
        form.setServiceProvider(provider);
        form.setIpStatus("attack");
        form.setIpFlowValue("100");
        form.setIpFlowTopn("5");
        form.setUnblockTime("30");
        return form;
    }

    private static CloudClean clean(String action, int scope) {
        CloudClean info = new CloudClean();
        info.setIpMask("192.0.2.0/24");
        info.setDefendAction(action);
        info.setDefendScope(scope);
        return info;
    }

    @Test
    public void startAlarmDescribesProviderAndPolicyAndEndClearsIt() {
        handler.cloudCleanAlarmStart(device(), form("HW"), clean("block", 1));
        AticAlarmObject start = queued.get(0);
        // The managed object is the device by id and name, but it takes the cleaned mask as its
        // IP.
        assertEquals("0x0000000803240819", start.getAlarmId());
        assertTrue(start.getIsAlarm());
        assertEquals(Long.valueOf(9L), start.getMoId());
        assertEquals("fw-1", start.getMoName());
        assertEquals("192.0.2.0/24", start.getMoIp());
        // Order: device name, mask, provider message key with the provider lowercased, IP status,
        // flow value, top N, defend action key, unblock time.
        assertArrayEquals(new String[] {"fw-1", "192.0.2.0/24", "atic.bis.cloudclean.service.provider.hw", "attack", "100",
                "5", "atic.bis.cloud.clean.defend.block", "30"}, start.getAlarmParam());

        // The end call takes its arguments in a different order from the start call and yields a
        // clear with the same id and parameters.
        handler.cloudCleanAlarmEnd(clean("block", 1), form("HW"), device());
        AticAlarmObject end = queued.get(1);
        assertEquals(start.getAlarmId(), end.getAlarmId());
        assertFalse(end.getIsAlarm());
        assertArrayEquals(start.getAlarmParam(), end.getAlarmParam());

        handler.cloudCleanAlarmStartFailed(device(), form("HW"), clean("clean", 1));
        // A failed start has its own id, and slot 6 follows the action, here clean.
        assertEquals("0x0000000803240820", queued.get(2).getAlarmId());
        assertEquals("atic.bis.cloud.clean.defend.clean", queued.get(2).getAlarmParam()[6]);
    }

    @Test
    public void ctccProviderIsDescribedByDefendScope() {
        String[] scopes = {"atic.bis.cloudclean.default.policy.all", "atic.bis.cloudclean.default.policy.other.domestic.provider",
                "atic.bis.cloudclean.default.policy.other.foreign.provider", "atic.bis.cloudclean.default.policy.other", ""};
        // For ctcc, slot 6 is chosen by defend scope rather than action: scopes 1 to 4 map to the
        // policy keys in order and 5 gives an empty string. Each call queues one alarm, so scope n
        // is read at index n - 1.
        for (int scope = 1; scope <= 5; scope++) {
            handler.cloudCleanAlarmStart(device(), form("ctcc"), clean("block", scope));
            String[] param = queued.get(scope - 1).getAlarmParam();
            assertEquals("atic.bis.cloudclean.service.provider.ctcc", param[2]);
            assertEquals(scopes[scope - 1], param[6]);
        }
    }

    @Test
    public void thresholdAlarmRaisesAndClearsWithFlowsAndSwallowsBadRecord() {
        handler.cloudCleanAbnormalAlarm(device());
        handler.cloudCleanAbnormalAlarmClear(device());
        assertEquals(2, queued.size());
        assertEquals("0x0000000803240818", queued.get(0).getAlarmId());
        assertEquals(queued.get(0).getAlarmId(), queued.get(1).getAlarmId());
        assertTrue(queued.get(0).getIsAlarm());
        assertFalse(queued.get(1).getIsAlarm());
        // Threshold parameters are device name, device IP, current flow and device flow value, and
        // here the managed object IP is the device's own.
        assertArrayEquals(new String[] {"fw-1", "10.0.0.9", "12", "10"}, queued.get(0).getAlarmParam());
        assertEquals("10.0.0.9", queued.get(0).getMoIp());

        // a record without device id or no record at all is logged, not thrown
        CloudCleanConfigDevFlow noId = device();
        noId.setDeviceId(null);
        handler.cloudCleanAbnormalAlarm(noId);
        handler.cloudCleanAbnormalAlarmClear(null);
        // The count staying at 2 shows neither bad call queued anything.
        assertEquals(2, queued.size());
    }

    @Test
    public void staticRouteAlarmsOfNoDeviceAreFiledUnderSystem() {
        CloudCleanForm cleanForm = new CloudCleanForm();
        cleanForm.setDeviceId(4L);
        // A device name of -- files the create alarm under object 1 named system, even though the
        // device id is 4.
        cleanForm.setDeviceName("--");
        cleanForm.setIpMask("198.51.100.0/24");
        AticDevice reinject = new AticDevice();
        reinject.setName("router-2");

        handler.staticRouterCreate(cleanForm, reinject);
        // Renamed before the delete, so that alarm carries the real id 4 and name fw-4.
        cleanForm.setDeviceName("fw-4");
        handler.staticRouterDelete(cleanForm, reinject);

        AticAlarmObject create = queued.get(0);
        assertEquals("0x0000000803240866", create.getAlarmId());
        assertEquals(Long.valueOf(1L), create.getMoId());
        assertEquals("system", create.getMoName());
        // Route parameters are the reinjection device's name and the mask.
        assertArrayEquals(new String[] {"router-2", "198.51.100.0/24"}, create.getAlarmParam());
        AticAlarmObject delete = queued.get(1);
        assertEquals("0x0000000803240855", delete.getAlarmId());
        assertTrue(delete.getIsAlarm());
        assertEquals(Long.valueOf(4L), delete.getMoId());
        assertEquals("fw-4", delete.getMoName());
        assertEquals("198.51.100.0/24", delete.getMoIp());
    }
}

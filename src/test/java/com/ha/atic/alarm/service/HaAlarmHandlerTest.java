/*
 * Drives HaAlarmHandler against an IAlarmService proxy that records each alarm it accepts in a
 * list. The proxy throws for any alarm that has more than one parameter and whose first parameter
 * is "bad". The tests check the switchover, per-device deploy and database alarms by their ids,
 * parameter order, severity and raise/clear flag.
 */
package com.ha.atic.alarm.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.huawei.atic.device.model.AticDevice;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** HA events become alarms on the alarm queue. */
public class HaAlarmHandlerTest {

    /**
     * Runs once per test class, and only when no default appender exists yet. It points log4j at a
     * zip-rolling appender in a fresh temporary directory, so the handler's logging has a target.
     */
    @BeforeClass
    public static void moduleLogs() throws Exception {
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
    }

    /**
     * JUnit creates a new test instance for every test method, so this list and the handler start
     * empty in each test.
     */
    private final List<AticAlarmObject> queued = new ArrayList<>();

    private final HaAlarmHandler handler = new HaAlarmHandler();

    @Before
    public void wire() {
        // Every method called on the proxy goes through this lambda and is treated as a queued
        // alarm, so the handler must pass the alarm as the first argument.
        handler.setAlarmService((IAlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {IAlarmService.class}, (proxy, method, args) -> {
                AticAlarmObject a = (AticAlarmObject) args[0];
                // The length check lets the single-parameter database alarm through even if its IP
                // were "bad". The device named "bad" produces three parameters and is refused.
                if (a.getAlarmParam().length > 1 && "bad".equals(a.getAlarmParam()[0])) {
                    throw new IllegalStateException("queue full");
                }
                queued.add(a);
                return null;
            }));
    }

    @Test
    public void switchoverRaisesAnAlarmNamingNewThenOldActiveServer() {
        handler.haSwitchAlarm("10.0.0.1", "10.0.0.2");
        assertEquals(1, queued.size());
        AticAlarmObject a = queued.get(0);
        assertEquals("0x0000000803240807", a.getAlarmId());
        assertArrayEquals(new String[] {"10.0.0.2", "10.0.0.1"}, a.getAlarmParam());
        assertTrue(a.getIsAlarm());
    }

    private static AticDevice device(String name, String ip) {
        AticDevice d = new AticDevice();
        d.setName(name);
        d.setIpAddress(ip);
        return d;
    }

    @Test
    public void deployAlarmsOnePerDeviceAndAFailureDoesNotStopTheRest() {
        Map<AticDevice, String> devices = new LinkedHashMap<>();
        // The insertion order puts the failing device first. fw2 still being queued shows that one
        // refusal does not end the loop.
        devices.put(device("bad", "1.1.1.1"), "10.0.0.9");
        devices.put(device("fw2", "2.2.2.2"), "10.0.0.9");
        handler.haDeployAlarm(devices);
        assertEquals(1, queued.size());
        assertEquals("0x0000000803240808", queued.get(0).getAlarmId());
        // The parameters are the device's name, then its IP, then the address that the map holds
        // for it.
        assertArrayEquals(new String[] {"fw2", "2.2.2.2", "10.0.0.9"}, queued.get(0).getAlarmParam());
    }

    @Test
    public void databaseAlarmIsRaisedOrClearedAsTheMessageSays() {
        Map<String, String> m = new HashMap<>();
        m.put("alarmId", "0x0000000803240809");
        m.put("ip", "10.0.0.5");
        m.put("isAlarm", "true");
        handler.haDatabaseHaAlarm(m);
        // The same map is reused. The value "no" produces a clearing alarm with the same id and
        // IP.
        m.put("isAlarm", "no");
        handler.haDatabaseHaAlarm(m);
        assertEquals(2, queued.size());
        assertEquals("0x0000000803240809", queued.get(0).getAlarmId());
        assertEquals("10.0.0.5", queued.get(0).getMoIp());
        assertArrayEquals(new String[] {"10.0.0.5"}, queued.get(0).getAlarmParam());
        // A raised database alarm is sent with CRITICAL severity.
        assertEquals(FaultEnum.AlarmSeverity.CRITICAL, queued.get(0).getAlertLevel());
        assertTrue(queued.get(0).getIsAlarm());
        assertFalse(queued.get(1).getIsAlarm());
    }
}

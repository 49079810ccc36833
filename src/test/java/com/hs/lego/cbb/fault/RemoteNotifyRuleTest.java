/*
 * Checks RemoteNotifyRuleServiceImpl.addRule, which turns page fields into a RemoteNotifyRule and
 * stores it, and RemoteNotifyRule.contains, which decides whether an alarm falls under the rule. A
 * proxy dao records each stored rule in a caller-supplied list and returns id "42" from addRule.
 * Resource and alarm strings use "###" between fields and are parsed into item objects; time
 * strings use FMT and become epoch milliseconds in the default time zone. The last test covers
 * checkRuleEndTime's error codes for an ended or unparseable time.
 */
package com.hs.lego.cbb.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.lego.cbb.fault.dao.IRemoteNotifyRuleDao;
import com.hs.lego.cbb.fault.service.RemoteNotifyRuleServiceImpl;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Remote notify rules: a rule made on the page (receivers, content fields, time window, resources and
 * alarms) and the match that decides whether an alarm is sent under it.
 */
public class RemoteNotifyRuleTest {

    /**
     * Same pattern as the rule's time strings, so the parsed values here match what the service
     * computes.
     */
    private static final String FMT = "yyyy-MM-dd HH:mm:ss";

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Every dao method except addRule returns null; the stored list is shared across services
     * built from it.
     */
    private static RemoteNotifyRuleServiceImpl service(final List<RemoteNotifyRule> stored) {
        RemoteNotifyRuleServiceImpl service = new RemoteNotifyRuleServiceImpl();
        service.setRemoteNotifyRuleDao((IRemoteNotifyRuleDao) Proxy.newProxyInstance(RemoteNotifyRuleTest.class.getClassLoader(),
                new Class<?>[] {IRemoteNotifyRuleDao.class}, (proxy, method, args) -> {
                    if ("addRule".equals(method.getName())) {
                        stored.add((RemoteNotifyRule) args[0]);
                        return "42";
                    }
                    return null;
                }));
        return service;
    }

    private static RemoteNotifyRule window(String start, String end) {
        RemoteNotifyRule rule = new RemoteNotifyRule();
        rule.setRuleName("night shift");
        rule.setStartTimeStr(start);
        rule.setEndTimeStr(end);
        return rule;
    }

    @Test
    public void ruleFromPageIsParsedStoredAndMatchesItsAlarms() throws Exception {
        List<RemoteNotifyRule> stored = new ArrayList<RemoteNotifyRule>();
        RemoteNotifyRule rule = window("2026-01-01 00:00:00", "2026-12-31 23:59:59");

        // Fields are source id, name, two type fields and an optional IP; the second entry has no
        // IP.
        String[] resources = {"1024###fw-1###USG###firewall###10.0.0.1", "2048###sw-2###S5700###switch"};
        // without the native key library the receivers can't be encrypted: the rule is refused, not stored as plain text
        try {
            service(stored).addRule(window("2026-01-01 00:00:00", "2026-12-31 23:59:59"), new String[] {"a@example.com", "b@example.com"},
                    new String[] {"13800000000"}, new String[] {"alarmName:1"}, resources, new String[] {"3###0x0000000803240818###flow over"});
            fail("receivers stored unencrypted");
        } catch (IllegalStateException e) {
            assertTrue(stored.isEmpty());
        }
        // Null mail and phone receivers avoid the encryption that refused the rule above.
        String id = service(stored).addRule(rule, null, null, new String[] {"alarmName:1", "source:1"}, resources,
                new String[] {"3###0x0000000803240818###flow over"});

        assertEquals("42", id);
        assertEquals(1, stored.size());
        // The string id from the dao is set on the rule as a long: "42" becomes 42.
        assertEquals(42L, rule.getId());
        assertEquals("alarmName:1,source:1", rule.getSendContent());
        long start = new SimpleDateFormat(FMT).parse("2026-01-01 00:00:00").getTime();
        long end = new SimpleDateFormat(FMT).parse("2026-12-31 23:59:59").getTime();
        assertEquals(start, rule.getStartTime());
        assertEquals(end, rule.getEndTime());
        assertEquals(2, rule.getNotifyResItems().size());
        for (NotifyResItem item : rule.getNotifyResItems()) {
            // Source 1024 carries its fifth field as IP; source 2048 has none and gets "".
            assertEquals("1024".equals(item.getAlarmSource()) ? "10.0.0.1" : "", item.getMoIp());
        }
        NotifyAlarmItem alarm = rule.getNotifyAlarmItems().iterator().next();
        // "3###...###flow over" splits into severity 3, the alarm id and the name.
        assertEquals(3, alarm.getAlarmLevel());
        assertEquals("0x0000000803240818", alarm.getAlarmId());
        assertEquals("flow over", alarm.getAlarmName());

        // an uncleared alarm of a listed device, alarm id and severity inside the window is sent
        long inside = start + 1000;
        // The alarm id is compared without case ("0X" matches "0x"); both window ends are
        // inclusive, as the next two calls show.
        assertTrue(rule.contains("0X0000000803240818", "fw-1", 0, inside, 0, 1024, 3));
        assertTrue(rule.contains("0x0000000803240818", "sw-2", 0, start, 0, 2048, 3));
        assertTrue(rule.contains("0x0000000803240818", "sw-2", 0, end, 0, 2048, 3));
    }

    @Test
    public void matchNeedsDeviceAlarmSeverityAndTimeOfTheRightKind() throws Exception {
        RemoteNotifyRule rule = window("2026-01-01 00:00:00", "2026-01-31 00:00:00");
        service(new ArrayList<RemoteNotifyRule>()).addRule(rule, null, null, null, new String[] {"1024###fw-1###USG###firewall"},
                new String[] {"3###0x0000000803240818###flow over"});
        long start = rule.getStartTime();
        long end = rule.getEndTime();

        assertFalse("other device", rule.contains("0x0000000803240818", "x", 0, start, 0, 1025, 3));
        assertFalse("other alarm", rule.contains("0x0000000803240819", "x", 0, start, 0, 1024, 3));
        assertFalse("other severity", rule.contains("0x0000000803240818", "x", 0, start, 0, 1024, 4));
        assertFalse("before window", rule.contains("0x0000000803240818", "x", 0, start - 1, 0, 1024, 3));
        assertFalse("after window", rule.contains("0x0000000803240818", "x", 0, end + 1, 0, 1024, 3));
        // a cleared alarm is judged by its clear time
        assertTrue(rule.contains("0x0000000803240818", "x", 1, start - 1, start + 1, 1024, 3));
        assertFalse(rule.contains("0x0000000803240818", "x", 1, start + 1, end + 1, 1024, 3));
        // A clear state other than 0 or 1 never matches, even at the window start.
        assertFalse("unknown clear state", rule.contains("0x0000000803240818", "x", 2, start, start, 1024, 3));
    }

    @Test
    public void ruleTimesMustParseAndEndInTheFuture() {
        RemoteNotifyRuleServiceImpl service = service(new ArrayList<RemoteNotifyRule>());
        assertTrue(service.checkRuleEndTime(window("2026-01-01 00:00:00", "2999-01-01 00:00:00")));
        try {
            service.checkRuleEndTime(window("2026-01-01 00:00:00", "2000-01-01 00:00:00"));
            fail("ended rule accepted");
        } catch (LegoCheckedException e) {
            // The test expects code 1565 for an end time already in the past.
            assertEquals(1565L, e.getErrorCode());
        }
        try {
            // The slash-separated start does not parse with FMT, giving code 1538.
            service.checkRuleEndTime(window("2026/01/01", "2999-01-01 00:00:00"));
            fail("bad time accepted");
        } catch (LegoCheckedException e) {
            assertEquals(1538L, e.getErrorCode());
        }
    }
}

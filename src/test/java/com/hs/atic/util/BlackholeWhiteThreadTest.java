/*
 * Tests the blackhole whitelist expiry by building a BlackholeWhiteThread whose two services are
 * dynamic proxies. The white-time service hands back a fixed entry list and records what the
 * thread batch-deletes. The config service answers with a default white time or with nothing. Each
 * test calls run() once to load the entries into the singleton buffer, then drives one pass
 * through the thread's private methods by reflection, and checks what was deleted and what stayed.
 * The buffer outlives each test, so it is emptied after every test.
 */
package com.hs.atic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;
import com.hs.atic.sdk.bis.service.IBlackHoleWhiteTimeService;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Blackhole whitelist: an address stays whitelisted for its white time after its blackhole stops. */
public class BlackholeWhiteThreadTest {

    /**
     * Milliseconds in a minute; turns the minute offsets of the entries into stop times.
     */
    private static final long MINUTE = 60000L;

    /**
     * Collects every entry the thread passes to batchDeleteBWhiteTime; JUnit creates a new test
     * instance for each test, so each test starts with an empty list.
     */
    private final List<Object> deleted = new ArrayList<Object>();

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * The buffer is a process-wide singleton, so entries left by one test would be seen by the
     * next; this removes exactly the list the buffer currently returns.
     */
    @After
    public void emptyBuffer() {
        BlackholeWhiteTimeDataBuffer buffer = BlackholeWhiteTimeDataBuffer.getInstance();
        buffer.removeIpStateDate(buffer.getIpStateData());
    }

    /**
     * The stop time lies stoppedMinutesAgo minutes before now, for example 6 gives now minus
     * 360000 ms; in these tests a white time of -1 marks an entry that is judged by the default
     * white time, as the results show.
     */
    private static BlackholeWhiteTimeForm entry(String ip, long whiteMinutes, long stoppedMinutesAgo) {
        BlackholeWhiteTimeForm form = new BlackholeWhiteTimeForm();
        form.setBlackholeIp(ip);
        form.setWhiteTime(whiteMinutes);
        form.setStopTime(System.currentTimeMillis() - stoppedMinutesAgo * MINUTE);
        return form;
    }

    /**
     * The getAllBWhiteTimeList proxy method returns the given list, and batchDeleteBWhiteTime adds
     * its first argument to deleted; every other call returns null. The config proxy answers any
     * call with an empty list when defaultMinutes is null, else with one config holding that
     * value. The suppression covers the unchecked cast of the delete argument.
     */
    @SuppressWarnings("unchecked")
    private BlackholeWhiteThread thread(List<BlackholeWhiteTimeForm> stored, String defaultMinutes) {
        BlackholeWhiteThread thread = new BlackholeWhiteThread();
        thread.setBlackHoleWhiteTimeService((IBlackHoleWhiteTimeService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IBlackHoleWhiteTimeService.class}, (p, m, a) -> {
                    if ("getAllBWhiteTimeList".equals(m.getName())) {
                        return stored;
                    }
                    if ("batchDeleteBWhiteTime".equals(m.getName())) {
                        deleted.addAll((List<Object>) a[0]);
                    }
                    return null;
                }));
        thread.setPageSizeConfigService((PageSizeConfigService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {PageSizeConfigService.class}, (p, m, a) -> {
                    // No configured default: the thread then falls back to 30 minutes, as the
                    // second test checks.
                    if (null == defaultMinutes) {
                        return Collections.emptyList();
                    }
                    PageSizeConfig config = new PageSizeConfig();
                    config.setSysValue(defaultMinutes);
                    return Collections.singletonList(config);
                }));
        return thread;
    }

    /** One pass of the thread's loop: read the default white time, then expire entries. */
    private static void pass(BlackholeWhiteThread thread) throws Exception {
        // Both steps are private and looked up by name; renaming either or changing its parameters
        // makes getDeclaredMethod throw NoSuchMethodException.
        Method defaults = BlackholeWhiteThread.class.getDeclaredMethod("findBlackHoleWhiteTime");
        defaults.setAccessible(true);
        defaults.invoke(thread);
        Method check = BlackholeWhiteThread.class.getDeclaredMethod("checkWhiteTimeOut", List.class);
        check.setAccessible(true);
        // The check runs over the buffer's current list, that is, the entries run() loaded.
        check.invoke(thread, BlackholeWhiteTimeDataBuffer.getInstance().getIpStateData());
    }

    @Test
    public void expiredEntriesLeaveBufferAndDatabase() throws Exception {
        // White time 5 and stopped 6 minutes ago expires, since 6 > 5, while 1 minute ago stays;
        // the two -1 entries use the default of 10, so 11 minutes expires and 9 stays.
        BlackholeWhiteTimeForm expired = entry("192.0.2.1", 5, 6);
        BlackholeWhiteTimeForm kept = entry("192.0.2.2", 5, 1);
        BlackholeWhiteTimeForm expiredByDefault = entry("192.0.2.3", -1, 11);
        BlackholeWhiteTimeForm keptByDefault = entry("192.0.2.4", -1, 9);
        BlackholeWhiteThread thread = thread(Arrays.asList(expired, kept, expiredByDefault, keptByDefault), "10");
        // not started: run() only loads the stored entries
        thread.run();
        // The lookup trims the address, so the padded form still matches the stored entry.
        assertTrue(thread.isExistWhiteTimeList(" 192.0.2.1 "));
        assertFalse(thread.isExistWhiteTimeList("192.0.2.9"));

        pass(thread);
        assertEquals(10L, thread.getDefaultWhiteTime());
        // The deleted entries arrive in buffer order, and the survivors keep their original order
        // in the buffer.
        assertEquals(Arrays.asList(expired, expiredByDefault), deleted);
        assertEquals(Arrays.asList(kept, keptByDefault), BlackholeWhiteTimeDataBuffer.getInstance().getIpStateData());
        assertFalse(thread.isExistWhiteTimeList("192.0.2.1"));
    }

    @Test
    public void defaultWhiteTimeIs30MinutesWithoutConfiguration() throws Exception {
        // Default 30 minutes: the entry stopped 29 minutes ago stays, the one stopped 31 minutes
        // ago is the single deletion.
        BlackholeWhiteTimeForm young = entry("192.0.2.5", -1, 29);
        BlackholeWhiteThread thread = thread(Arrays.asList(young, entry("192.0.2.6", -1, 31)), null);
        thread.run();
        pass(thread);
        assertEquals(30L, thread.getDefaultWhiteTime());
        assertEquals(1, deleted.size());
        assertEquals(Arrays.asList(young), BlackholeWhiteTimeDataBuffer.getInstance().getIpStateData());
    }
}

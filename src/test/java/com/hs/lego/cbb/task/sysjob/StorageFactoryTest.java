/*
 * Runs StorageFactory.dateStorage against proxies built by one helper, `stand`. queryTasks calls
 * record their criteria map in `queries`, and any other call records its arguments in `exports`;
 * every call returns the fixed result given. factory() gives the task service one task whose three
 * parameters hold file style, days kept and language. The tests check which storage service gets
 * the export, how the parameters map to style, cut-off time and language, and that "" comes back
 * when no task or no known kind applies.
 */
package com.hs.lego.cbb.task.sysjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.validity.service.ILogStorage;
import com.hs.lego.nem.fault.sdk.service.IFaultBackupService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The data dump job: the dump task of a kind (operation logs or alarms) is looked up, and its
 * parameters (file style, days kept, language) become the export of the records older than that.
 */
public class StorageFactoryTest {

    /**
     * The long literal makes products like 30 * DAY long: 2,592,000,000 ms would overflow int,
     * whose maximum is 2,147,483,647.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Per-test lists, since JUnit 4 creates a new instance for each test method.
     */
    private final List<Object[]> exports = new ArrayList<Object[]>();
    private final List<Map<String, Object>> queries = new ArrayList<Map<String, Object>>();

    @SuppressWarnings("unchecked")
    private <T> T stand(Class<T> type, final Object result) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if ("queryTasks".equals(method.getName())) {
                queries.add((Map<String, Object>) args[0]);
            } else {
                exports.add(args);
            }
            return result;
        });
    }

    private StorageFactory factory(String style, String days, String lang) {
        TaskParameter parameter = new TaskParameter();
        // Mapped as the tests expect: style "1" is csv and "2" is excel; days are kept as text;
        // language "1" is en and "2" is zh.
        parameter.setParameter1(style);
        parameter.setParameter2(days);
        parameter.setParameter3(lang);
        Task task = new Task();
        task.setParameter(parameter);
        StorageFactory factory = new StorageFactory();
        // The task service returns a one-element list, so the lookup always finds this task.
        factory.setTaskService(stand(ITaskService.class, Collections.singletonList(task)));
        factory.setLogService(stand(ILogStorage.class, "/dump/log.csv"));
        factory.setFaultBackupService(stand(IFaultBackupService.class, "/dump/alarm.xls"));
        return factory;
    }

    @Test
    public void logDumpTaskExportsLogsOlderThanItsDaysInItsStyle() {
        long before = System.currentTimeMillis();
        // Worked example: 30 days kept gives an end time 2,592,000,000 ms before the call. The
        // assertion allows an hour either side, measured from just before and just after the call.
        assertEquals("/dump/log.csv", factory("1", "30", "1").dateStorage("log_bk"));

        assertEquals("log_bk", queries.get(0).get("taskType"));
        Object[] export = exports.get(0);
        assertEquals("csv", export[0]);
        long endTime = (Long) export[1];
        assertTrue(endTime >= before - 30 * DAY - 3600 * 1000L && endTime <= System.currentTimeMillis() - 30 * DAY + 3600 * 1000L);
        assertEquals("en", export[2]);
    }

    @Test
    public void alarmDumpTaskGoesToFaultBackupWithDefaultsForOtherValues() {
        // An empty days value gives an end time of -1, and exactly one export is recorded, so the
        // log service is not called for the alarm kind.
        assertEquals("/dump/alarm.xls", factory("2", "", "2").dateStorage("alarm_bk"));

        assertEquals("alarm_bk", queries.get(0).get("taskType"));
        assertEquals(1, exports.size());
        Object[] export = exports.get(0);
        assertEquals("excel", export[0]);
        assertEquals(-1L, export[1]);
        assertEquals("zh", export[2]);
    }

    @Test
    public void noTaskOrUnknownKindGivesNoExport() {
        StorageFactory factory = new StorageFactory();
        // An empty task list leaves nothing to read parameters from, so "" comes back; an unknown
        // kind also gives "". Neither case exports anything.
        factory.setTaskService(stand(ITaskService.class, Collections.emptyList()));
        factory.setLogService(stand(ILogStorage.class, "x"));
        assertEquals("", factory.dateStorage("log_bk"));
        assertEquals("", factory("1", "30", "1").dateStorage("other_bk"));
        assertEquals(0, exports.size());
    }
}

/*
 * Checks, against the running web application that WebApp.get() returns, the four system task
 * types in TYPES. Each must be registered in t_tasktype with its job class, have exactly one
 * t_task row and have a Quartz trigger. The jobs, run through ITaskService, must write results,
 * store old rows in zips and purge them. run is the path most tests share: it reads the task id
 * and the highest result_id, then retries runTask while it throws. It then polls t_task_result for
 * a newer row, all within one 20-second deadline. Tests that need the divert or fault backup beans
 * skip through Assume when those beans are null. Rows are marked with values from nanoTime or the
 * current second, so earlier runs' rows do not match, and several tests delete their rows in
 * finally.
 */
package com.hs.lego.cbb.task.initlizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.homepage.action.HomepageWebTest;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsLogService;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.cbb.validity.service.ICertificateProvider;
import com.hs.lego.cbb.validity.service.ILogStorage;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.nem.fault.sdk.service.IFaultBackupService;
import com.hs.lego.ui.plat.storage.webapp.action.StorageWebTest;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.sql.DataSource;

import org.junit.Assume;
import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.FileSystemUtils;

/**
 * The system's tasks that part 018 registers at the start (InitTaskTypeThread) and the jobs they run on
 * the task manager: the certificate validity check and the storage of the operation logs, the events
 * and the divert logs. Each job is run at once through the task service, as its schedule runs it.
 */
public class SystemTasksWebTest {

    /**
     * Each pair is a task type key and the job class expected for it; the trigger key is that
     * class name, a dash and the task id.
     */
    private static final String[][] TYPES = {
        {"log_bk", "com.hs.lego.cbb.task.sysjob.SysOpLogStorageJob"},
        {"alarm_bk", "com.hs.lego.cbb.task.sysjob.EventStorageJob"},
        {"cert_bk", "com.hs.lego.cbb.task.certjob.CertificateValidityJob"},
        {"divert_log_bk", "com.hs.lego.cbb.task.sysjob.DivertLogStorageJob"}};

    private static long taskId(WebApp app, String type) throws Exception {
        // The id is read as a Number so that it works whatever integer type the row holds.
        return ((Number) StorageWebTest.task(app, type).get("task_id")).longValue();
    }

    /** runs the task of the type at once (once no run of it is under way) and waits for its result */
    private static Map<String, Object> run(WebApp app, String type) throws Exception {
        long id = taskId(app, type);
        // One deadline covers both starting the run and waiting for its result.
        long deadline = System.currentTimeMillis() + 20000;
        // COALESCE gives 0 on an empty table, so a first result with id 1 still counts as new;
        // reading this before runTask keeps a fast run's result from being taken as old.
        long last = ((Number) app.rows("SELECT COALESCE(MAX(result_id), 0) AS id FROM t_task_result").get(0).get("id"))
                .longValue();
        ITaskService tasks = app.bean("taskService", ITaskService.class);
        // runTask throwing LegoCheckedException counts as not started, and the call is retried
        // every 100 ms until the deadline assertion fails.
        for (boolean started = false; !started;) {
            try {
                app.inApplication(() -> {
                    tasks.runTask(id);
                    return null;
                });
                started = true;
            } catch (LegoCheckedException running) {
                assertTrue(System.currentTimeMillis() < deadline);
                Thread.sleep(100);
            }
        }
        while (System.currentTimeMillis() < deadline) {
            // Only results newer than last are taken; the first row is returned in whatever order
            // the database gives, since the query has no ORDER BY.
            List<Map<String, Object>> results = app.rows("SELECT * FROM t_task_result WHERE task_id = ? AND result_id > ?",
                    id, last);
            if (!results.isEmpty()) {
                return results.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no result of the " + type + " task");
    }

    @Test
    public void theStartRegistersEachTaskTypeAndSchedulesItsTask() throws Exception {
        WebApp app = WebApp.get();
        Scheduler scheduler = app.bean("quartzScheduler", Scheduler.class);
        for (String[] type : TYPES) {
            // get(0) throws IndexOutOfBoundsException if the type was never registered.
            assertEquals(type[1], app.rows("SELECT task_type_class_name FROM t_tasktype WHERE task_type = ?", type[0])
                    .get(0).get("task_type_class_name"));
            long id = taskId(app, type[0]);
            assertEquals(type[0], 1, app.rows("SELECT task_id FROM t_task WHERE task_type = ?", type[0]).size());
            // The trigger is looked up in Quartz's default group under the class-dash-id name.
            assertNotNull(type[0], scheduler.getTrigger(new TriggerKey(type[1] + "-" + id, Scheduler.DEFAULT_GROUP)));
        }
        // the certificate task runs daily at the time of CertValidity.properties (03:00 by default)
        assertTrue(app.rows("SELECT base_time FROM t_task WHERE task_type = 'cert_bk'").get(0).get("base_time").toString()
                .contains(" 03:00:00"));
    }

    @Test
    public void certificateJobRecordsItsRunWhoseResultIsListedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        Map<String, Object> result = run(app, "cert_bk");
        assertEquals(1, result.get("result"));
        assertEquals("success", result.get("result_link"));
        Object resultId = result.get("result_id");
        // the web application's key store, where the job's provider finds it (legoCertInfo.properties of the setup)
        CertificateValidity store = app.inApplication(() -> app.bean("certificateValidityImpl",
                ICertificateProvider.class).getKeyStores()).get(0);
        // KeyStore.load throws on a wrong password, so this proves the provider's path and
        // password match.
        try (InputStream in = new FileInputStream(store.getPath())) {
            KeyStore.getInstance("JKS").load(in, store.getKeyStorePass().toCharArray());
        }

        // The new result's id must appear as a table cell of the task's results page.
        String page = app.get("/core/system/queryTaskResults.do?pageSize=1000&taskId=" + taskId(app, "cert_bk")).body;
        assertTrue(page, page.contains("<td>" + resultId + "</td>"));
        WebApp.Response deleted = app.post("/core/system/deleteTaskResult.do", "box", resultId.toString(),
                "boxNames", "lego.dic.warningaralm.noexist");
        assertEquals("success", deleted.body);
        assertTrue(app.rows("SELECT * FROM t_task_result WHERE result_id = ?", resultId).isEmpty());
    }

    @Test
    public void operationLogJobStoresOldLogsInAZipAndPurgesThem() throws Exception {
        WebApp app = WebApp.get();
        // the divert logs go into the same zip: their services are part 003's
        Assume.assumeNotNull(app.bean("divertTacticsLogService", IDivertTacticsLogService.class));
        // A name unique to this run keeps rows left from other runs out of the assertions.
        String target = "storage-test-" + System.nanoTime();
        SysOptLog old = new SysOptLog();
        old.setOperation("lego.lab.com.modify");
        old.setModule("lego.dic.module.system");
        old.setOperator("admin");
        old.setTerminalIp("127.0.0.1");
        old.setTarget(target);
        old.setResult(1);
        // The date is set 200 days back, beyond the 90 kept days set below.
        old.setDate(new Date(System.currentTimeMillis() - 200L * 24 * 3600 * 1000));
        ISysOptLog logs = app.bean("sysLogService", ISysOptLog.class);
        app.inApplication(() -> {
            logs.writeOptLog(old);
            return null;
        });
        // the outbound divert logs keep their time in seconds: only the one older than the kept days goes
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        long now = System.currentTimeMillis() / 1000;
        String sql = "INSERT INTO t_atic_outbound_divert_log (source_ip, zone_id, log_time, operator, oper_type, oper_result, log_level)"
                + " VALUES ('192.0.2.1', 0, ?, ?, 0, 1, 1)";
        // 200 days is 17,280,000 seconds, so only the "old" row is past the kept days.
        jdbc.update(sql, now - 200L * 24 * 3600, "old" + now);
        jdbc.update(sql, now, "new" + now);
        // kept 90 days, as csv in English
        app.post("/core/system/saveSysOptStorage.do", "cycleDate", "30", "reserDate", "90", "filestyleValue", "1",
                "langValue", "1", "time", "02:00:00");

        Map<String, Object> result = run(app, "log_bk");
        assertEquals(1, result.get("result"));
        String zipName = (String) result.get("result_link");
        assertTrue(zipName, zipName.endsWith(".zip"));
        assertTrue(app.rows("SELECT * FROM t_opt_log WHERE op_target = ?", target).isEmpty());
        // The zip lies in the folder held in parameter5 of the log_bk task, under the name from
        // result_link.
        File zip = new File((String) StorageWebTest.task(app, "log_bk").get("parameter5"), zipName);
        String stored = "";
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                // All entries are joined as UTF-8, so the checks do not depend on the names of the
                // files inside the zip.
                stored += new String(file.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        assertTrue("the stored logs are in " + zip, stored.contains(target) && stored.contains("old" + now));
        assertFalse("a kept outbound divert log is not stored", stored.contains("new" + now));

        // the result's file, checked and downloaded from the settings page, then deleted with the result
        WebApp.Response check = app.get("/core/system/isExitDownFile.do?downFileName=" + zipName);
        // For an existing file the check is expected to answer 200 with an empty body.
        assertEquals(200, check.status);
        assertEquals("", check.body);
        // Zip files start with the "PK" signature.
        assertTrue(app.get("/core/system/downloadFile.do?downFileName=" + zipName).body.startsWith("PK"));
        assertEquals("success", app.post("/core/system/deleteTaskResult.do", "box", result.get("result_id").toString(),
                "boxNames", zipName).body);
        // Deleting the result must also remove its zip.
        assertFalse(zip.exists());
    }

    @Test
    public void divertLogJobStoresNothingBelowItsCountAndSaysSo() throws Exception {
        WebApp app = WebApp.get();
        Assume.assumeNotNull(app.bean("divertTacticsLogService", IDivertTacticsLogService.class));
        // Taking one second less lets a log written in the same second as the run still match
        // op_time >= before.
        long before = System.currentTimeMillis() - 1000;
        Map<String, Object> result = run(app, "divert_log_bk");
        assertEquals(1, result.get("result"));
        // When nothing is stored, result_link holds a message key instead of a zip name.
        assertEquals("lego.dic.warningaralm.noexist", result.get("result_link"));
        assertFalse(app.rows("SELECT * FROM t_opt_log WHERE op_name = 'lego.lab.storage.sysOptLog'"
                + " AND op_detail = 'lego.dic.warningaralm.noexist' AND op_time >= ?", before).isEmpty());
    }

    @Test
    public void divertLogStorageKeepsTheLogsOfATableItDoesNotStore() throws Exception {
        WebApp app = WebApp.get();
        Assume.assumeNotNull(app.bean("divertTacticsLogService", IDivertTacticsLogService.class));
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        long now = System.currentTimeMillis() / 1000;
        long old = now - 200L * 24 * 3600;
        // With now = 1,700,000,000 the cutoff is 1,700,000,000 − 7,776,000 = 1,692,224,000, while
        // old lies 200 days back, before it.
        long cutoff = now - 90L * 24 * 3600;
        String kept = "kept" + now;
        jdbc.update("INSERT INTO t_atic_outbound_divert_log (source_ip, zone_id, log_time, operator, oper_type, oper_result, log_level)"
                + " VALUES ('192.0.2.1', 0, ?, ?, 0, 1, 1)", old, kept);
        // the outbound logs, at the count, are not stored; the inbound ones, above it, are
        int count = jdbc.queryForObject("SELECT COUNT(*) FROM t_atic_outbound_divert_log WHERE log_time < ?", Integer.class, cutoff);
        String inbound = "SELECT COUNT(*) FROM t_atic_divert_tactics_log WHERE log_time < ?";
        // Inbound rows are added until they outnumber count; for example, with count 3 the loop
        // stops at 4 old inbound rows.
        while (jdbc.queryForObject(inbound, Integer.class, cutoff) <= count) {
            jdbc.update("INSERT INTO t_atic_divert_tactics_log (divert_ip, zone_id, log_time, operator, oper_type, oper_result, log_level)"
                    + " VALUES ('192.0.2.2', 0, ?, 'stored', 0, 1, 1)", old);
        }
        ILogStorage storage = app.bean("logStorageImpl", ILogStorage.class);
        // The cutoff is passed in milliseconds, hence the factor of 1000.
        String zipName = app.inApplication(() -> storage.transferDivertTacticsLog("csv", cutoff * 1000, "en", count));
        try {
            assertTrue(zipName, zipName.endsWith(".zip"));
            // Every old inbound row must be purged, while the outbound row stays.
            assertEquals(0, (int) jdbc.queryForObject(inbound, Integer.class, cutoff));
            assertEquals(1, app.rows("SELECT * FROM t_atic_outbound_divert_log WHERE operator = ?", kept).size());
        } finally {
            // The zip is written to the log_bk task's folder, so it is removed from there.
            new File((String) StorageWebTest.task(app, "log_bk").get("parameter5"), zipName).delete();
            jdbc.update("DELETE FROM t_atic_outbound_divert_log WHERE operator = ?", kept);
        }
    }

    @Test
    public void outboundDivertLogsWhoseZipFailsAreKept() throws Exception {
        WebApp app = WebApp.get();
        IOutboundDivertTacticsLogService outbound = app.bean("outboundDivertTacticsLogService",
                IOutboundDivertTacticsLogService.class);
        Assume.assumeNotNull(outbound);
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        String kept = "zip" + System.nanoTime();
        jdbc.update("INSERT INTO t_atic_outbound_divert_log (source_ip, zone_id, log_time, operator, oper_type, oper_result, log_level)"
                + " VALUES ('192.0.2.1', 0, 1000, ?, 0, 1, 1)", kept);
        // in the storage folder, folders in the way of the zips the next seconds would name (by their pattern)
        File folder = new File(AticInstallUtil.getInstance().getAticInstallPath(), kept);
        SimpleDateFormat name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-ms");
        // Thirty-one directories, from one second back to 29 seconds ahead, take the names a zip
        // of this pattern would get, so no zip file can be created in that window.
        for (int i = -1; i < 30; i++) {
            assertTrue(new File(folder, name.format(new Date(System.currentTimeMillis() + i * 1000L)) + ".zip").mkdirs());
        }
        try {
            // With log_time 1000 below the bound of 1001 the row is due, yet the failed zip gives
            // an empty name and the row is kept.
            assertEquals("", app.inApplication(() -> outbound.transferLog("csv", 1001, "en", kept)));
            assertEquals(1, app.rows("SELECT * FROM t_atic_outbound_divert_log WHERE operator = ?", kept).size());
        } finally {
            FileSystemUtils.deleteRecursively(folder);
            jdbc.update("DELETE FROM t_atic_outbound_divert_log WHERE operator = ?", kept);
        }
    }

    @Test
    public void eventJobStoresTheClearedAlarms() throws Exception {
        WebApp app = WebApp.get();
        // the alarms' backup is part 016's
        Assume.assumeNotNull(app.bean("faultBackupService", IFaultBackupService.class));
        // two alarms of the collector's table raised and cleared; one of them last changed 200 days ago
        String old = "bk" + System.nanoTime();
        String kept = old + "k";
        // A mo id is derived from nanoTime and stepped once per alarm, so the two alarms never
        // share one.
        long moId = System.nanoTime() % 1000000000L;
        for (String name : new String[] {old, kept}) {
            // Each alarm is raised and then cleared, and poll waits until its single row shows a
            // clear_status other than 0.
            HomepageWebTest.raise(app, HomepageWebTest.DB_TABLE, moId, true, name, "127.0.0.1", name);
            HomepageWebTest.raise(app, HomepageWebTest.DB_TABLE, moId, false, name, "127.0.0.1", name);
            HomepageWebTest.poll(app, "select id from t_fault where source = ? and clear_status <> 0", name, 1);
            moId++;
        }
        // Only the old alarm's times are moved 200 days back; the kept one stays current.
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update("UPDATE t_fault SET"
                + " create_time = create_time - INTERVAL 200 DAY, mod_time = mod_time - INTERVAL 200 DAY WHERE source = ?", old);
        // kept 90 days, as csv in English
        assertEquals(200, app.post("/core/system/saveEventOptStorage.do", "cycleDate", "30", "reserDate", "90",
                "filestyleValue", "1", "langValue", "1", "time", "02:00:00").status);

        Map<String, Object> result = run(app, "alarm_bk");
        assertEquals(1, result.get("result"));
        String zipName = (String) result.get("result_link");
        assertTrue(zipName, zipName.endsWith(".zip"));
        assertTrue(app.rows("SELECT * FROM t_fault WHERE source = ?", old).isEmpty());
        // The alarm within the 90 kept days must stay in t_fault.
        assertEquals(1, app.rows("SELECT * FROM t_fault WHERE source = ?", kept).size());
        File zip = new File((String) StorageWebTest.task(app, "alarm_bk").get("parameter5"), zipName);
        String stored = "";
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                stored += new String(file.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // The zip must hold the old alarm and not the kept one.
        assertTrue("the old alarm is stored in " + zip, stored.contains(old) && !stored.contains(kept));
    }
}

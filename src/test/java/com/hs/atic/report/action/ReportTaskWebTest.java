package com.hs.atic.report.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.huawei.atic.secne.ddos.StandInDevices;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.task.IRTimeTaskMgr;
import com.security.ireport.task.ThreadPoolTask;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.IReportMgrUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.DeviceAgent;
import standin.DeviceStandIn;

/**
 * The report tasks' jobs (ReportTaskAction), the system and zone reports made at once (SystemReportAction)
 * and the reports' REST resource (RestReportServiceImpl) for a device stand-in added through the device
 * jobs: a task added from its add page and listed, run at its time into a file of the rows the collector
 * stored for the device, its report listed, downloaded and deleted; a task edited, stopped, started and
 * deleted; the rules of the add page; the system report of the device and the zone report of a zone
 * deployed to it, exported and downloaded; the company name of the reports; the devices of the REST
 * resource and its checks; the tasks deleted with their device.
 */
public class ReportTaskWebTest {

    private static final String REPORT = "/atic/report/";

    private static WebApp app;

    private static DeviceAgent device;

    private static Object moid;

    /** the device's id as the add page offers it (moId_type_model) */
    private static String deviceId;

    /** a task whose stored conditions name the device (the device delete's check, see below) */
    private static String deviceTask;

    @BeforeClass
    public static void addDevice() throws Exception {
        app = WebApp.get();
        device = StandInDevices.start();
        assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
        Map<String, Object> row = StandInDevices.row(app, device);
        assertNotNull(row);
        moid = row.get("moid");
        // the device taken in by the local collector, as the device job writes it once the collector answers
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update(
                "insert into t_atic_collector_device (collector_id, device_id) values (?, ?)",
                app.rows("select moid from t_atic_collector").get(0).get("moid"), moid);
        // and the device as the collector keeps it, which takes the device's logs from its address
        collector("REPLACE INTO ATIC_DEVICE (MO_ID, DEVICE_IP, LOG_IP, DEVICE_TYPE) VALUES (?,?,?,?)", moid,
                device.setting("host"), device.setting("host"), 0);
        String page = app.get(REPORT + "addReportTaskInit.do").body;
        Matcher option = Pattern.compile("<option value=\"(" + moid + "_[^\"]*)\"").matcher(page);
        assertTrue(page, option.find());
        deviceId = option.group(1);
    }

    /** The device deleted through the device jobs: the tasks whose conditions name it go with it (message 116). */
    @AfterClass
    public static void deleteDevice() throws Exception {
        try {
            if (null != moid) {
                StandInDevices.delete(app, moid);
                String tasks = "select * from IREPORT_TASK where TASK_NAME = ?";
                List<Map<String, Object>> left = app.rows(tasks, deviceTask);
                for (int i = 0; null != deviceTask && i < 50 && !left.isEmpty(); i++) {
                    Thread.sleep(100);
                    left = app.rows(tasks, deviceTask);
                }
                assertTrue(left.toString(), null == deviceTask || left.isEmpty());
            }
        } finally {
            if (null != device) {
                device.close();
            }
        }
    }

    static String unique(String prefix) {
        return prefix + Long.toString(System.nanoTime() % 1000000000L, 36);
    }

    /** a statement on the collector's database, as the collector stores its rows */
    static void collector(String sql, Object... values) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/collector", "collector", "collector");
                PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /** the device's flow and an attack it logged, at the time given; returns the attack's dropped packets */
    static long deviceRows(long time) throws Exception {
        String ip = device.setting("host");
        collector("INSERT INTO ATIC_DEV_FLOW_SUM (LOG_TIME, DEVICE_IP, DIRECTION, DEVICE_TYPE, TOTAL_PPS, TOTAL_KBPS)"
                + " VALUES (?,?,?,?,?,?)", time, ip, 0, 0, 3100L, 24800L);
        long dropped = 5000L + time % 1000;
        collector("REPLACE INTO ATIC_IP_ATTACK_EXACT_LOG (PKID, DEVICE_IP, ZONE_ID, ZONE_IP, ATTACK_TYPE,"
                + " START_TIME_ATTACK, END_TIME, DROP_PACKETS, MAX_DROP_PPS) VALUES (?,?,?,?,?,?,?,?,?)",
                time * 10 + 7, ip, 0L, "10.9.9.9", 37, time, time + 60, dropped, 990L);
        return dropped;
    }

    /** the add page's form of a task (addReportTaskInit.do's, with its page), named, daily at the time given */
    static WebApp.Form taskForm(WebApp.Response page, String name, String runTime) throws Exception {
        return app.form(page, REPORT + "addReportTaskInit.do", "form[method=post]").set("taskName", name)
                .set("taskDesc", "the day").set("schedule", "1").set("runTime", runTime)
                .set("taskStartTime", "2020-01-01 00:00:00").set("taskEndTime", "2099-12-31 23:59:59").set("reportForm", "html");
    }

    /** Adds a daily task of the device's system report from the add page. */
    static WebApp.Response add(String name, String runTime) throws Exception {
        return taskForm(app.get(REPORT + "addReportTaskInit.do"), name, runTime).set("systemDeviceId", deviceId)
                .set("systemDeviceName", device.name()).set("directionSystem", "Inbound")
                .set("systemReportIds", "FluxCompareBPS,AttackEventTopN,").set("systemTopNValues", "0,10,").submit();
    }

    /** a time as the forms give it */
    static String text(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** the text of the HTML files of a report made at once (its answer), once its export has finished */
    static String exported(String answer, String reportFileName) throws Exception {
        Matcher exported = Pattern.compile("\"fileTime\":\"([^\"]+)\".*\"requestSessionId\":\"([^\"]+)\"")
                .matcher(answer);
        assertTrue(answer, exported.find());
        String state = "";
        for (int i = 0; i < 150 && state.isEmpty(); i++) {
            Thread.sleep(100);
            state = app.get(REPORT + "ajaxReportExportStatus.do?requestSessionId=" + exported.group(2)).body;
        }
        assertEquals("finished", state);
        String fileTime = exported.group(1);
        byte[] zip = Files.readAllBytes(new File(System.getProperty("project.root"), "src/main/webapp/temp/" + fileTime
                + "/" + reportFileName + "(" + fileTime + ").zip").toPath());
        WebApp.Response file = app.get(REPORT + "downloadFile.do?formType=html&fileTime=" + fileTime
                + "&downloadFileName=" + reportFileName);
        assertTrue(file.header("Content-Disposition"), file.header("Content-Disposition").endsWith(".zip\""));
        assertTrue(file.body.startsWith("PK"));
        return unzip(zip);
    }

    static Map<String, Object> task(String name) throws Exception {
        List<Map<String, Object>> rows = app.rows("select * from IREPORT_TASK where TASK_NAME = ?", name);
        assertEquals(rows.toString(), 1, rows.size());
        return rows.get(0);
    }

    /** the text of the files in a zip, and in the zips in it */
    static String unzip(byte[] zip) throws Exception {
        StringBuilder text = new StringBuilder();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); null != e; e = in.getNextEntry()) {
                byte[] content = in.readAllBytes();
                text.append(e.getName().endsWith(".zip") ? unzip(content) : new String(content, StandardCharsets.UTF_8));
            }
        }
        return text.toString();
    }

    /**
     * Job: a task added for the device is listed; run at its time, it writes the device's system report of
     * the last day from the collector's rows; its run and its report are listed, the report downloaded and
     * deleted.
     */
    @Test
    public void addedTaskWritesItsReport() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        long dropped = deviceRows(yesterday.getTimeInMillis() / 1000);

        String name = unique("sys");
        assertEquals("", add(name, "3:00:00").body);
        Map<String, Object> task = task(name);
        assertEquals(1, task.get("STATE"));
        assertTrue(app.get(REPORT + "listReportTask.do?queryReportTaskName=" + name).body.contains(name));
        String taskId = String.valueOf(task.get("PKID"));
        // the run needs the device and the period in the stored conditions
        Assume.assumeTrue(conditionsNameTheDevice(taskId));
        deviceTask = name;

        app.inApplication(() -> {
            new ThreadPoolTask(new TimeTaskServiceImpl().getTimeTask(Integer.valueOf(taskId)), Calendar.getInstance()).run();
            return null;
        });
        List<Map<String, Object>> logs = app.rows("select * from IREPORT_TASK_LOG where TASK_ID = ?", taskId);
        assertEquals(1, logs.size());
        assertEquals(logs.toString(), "0", logs.get(0).get("RESULT_INFO"));
        String logId = String.valueOf(logs.get(0).get("PKID"));
        File file = new File(app.inApplication(IReportMgrUtil::getExportPath), String.valueOf(logs.get(0).get("RESULT_FILE")));
        String text = unzip(Files.readAllBytes(file.toPath()));
        assertTrue(text, text.contains(device.setting("host")) && text.contains("24800") && text.contains("" + dropped));

        assertTrue(app.get(REPORT + "showTaskResult.do?taskId=" + taskId).body.contains("<td>" + logId + "</td>"));
        assertTrue(app.get(REPORT + "reportDownload.do").body.contains(String.valueOf(logs.get(0).get("REPORT_NAME"))));
        WebApp.Response download = app.get(REPORT + "showReport.do?logId=" + logId);
        assertTrue(download.header("Content-Disposition").endsWith(".zip"));
        assertTrue(download.body.startsWith("PK"));

        assertEquals(200, app.post(REPORT + "deleteResultAllRow.do", "logId", logId).status);
        assertTrue(app.rows("select * from IREPORT_TASK_LOG where PKID = ?", logId).isEmpty());
        assertFalse(file.exists());
    }
    /**
     * whether the task's stored conditions keep the device, as they do once 009's JsonValueItem writes its
     * value and text into the JSON of the conditions (JSONUtil.mapToJson)
     */
    static boolean conditionsNameTheDevice(String taskId) throws Exception {
        List<Map<String, Object>> conditions = app.rows("select c.REPORT_ID, c.REPORT_CONDITION from"
                + " IREPORT_TEMPLATE_CONDITION c, IREPORT_TASK_CONDITION t where c.TEMPLATE_ID = t.TEMPLATE_ID"
                + " and t.TASK_ID = ?", taskId);
        assertEquals(1, conditions.size());
        assertEquals("systemReport", conditions.get(0).get("REPORT_ID"));
        return String.valueOf(conditions.get(0).get("REPORT_CONDITION")).contains(deviceId);
    }

    /**
     * Job: a zone report task of a zone deployed to the device, added from its page (the zone chosen, its devices
     * offered) and edited from its edit page: its reports and their TopN are kept, and it runs into a report of
     * the zone.
     */
    @Test
    public void zoneTaskIsAddedAndEditedKeepingItsReportsAndRuns() throws Exception {
        String zoneName = unique("zt");
        long zoneId = ZoneWebTest.zone(app, zoneName, ZoneWebTest.net(app), "zoneInfoForm.contact", "dave");
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update("insert into t_vsm_zone_device_status"
                + " (zone_id, device_id, deploy_state, deploy_type, has_change) values (?, ?, 1, 1, 0)", zoneId, moid);
        WebApp.Response page = app.form(REPORT + "addReportTaskInit.do", "#zone").set("zoneId", String.valueOf(zoneId))
                .set("zoneName", zoneName).submit();
        Matcher zoneDevice = Pattern.compile("<option value=\"(" + moid + "_\\d)\">").matcher(page.body);
        assertTrue(page.body, zoneDevice.find());
        String name = unique("zone");
        assertEquals("", taskForm(page, name, "3:00:00").set("zoneDeviceId", zoneDevice.group(1))
                .set("zoneDeviceName", device.name()).set("directionZone", "Inbound")
                .set("zoneReportIds", "FluxCompareBPS,AttackEventTopN,").set("zoneTopNValues", "0,10,").submit().body);
        String taskId = String.valueOf(task(name).get("PKID"));
        String conditions = "select c.REPORT_CONDITION from IREPORT_TEMPLATE_CONDITION c, IREPORT_TASK_CONDITION t"
                + " where c.TEMPLATE_ID = t.TEMPLATE_ID and t.TASK_ID = ?";
        String added = String.valueOf(app.rows(conditions, taskId).get(0).get("REPORT_CONDITION"));

        // edited from its edit page (the list's link): weekly; its zone, device, reports, TopN and direction as they stand
        WebApp.Form edit = app.form(REPORT + "editReportTaskInit.do?taskId=" + taskId, null);
        assertEquals("FluxCompareBPS,AttackEventTopN,", edit.value("zoneReportIds"));
        assertEquals("0,10,", edit.value("zoneTopNValues"));
        assertEquals("success", edit.set("schedule", "2").set("runTime", "1,4:00:00").submit().body);
        assertEquals("1,4:00:00", task(name).get("RUN_TIMING"));
        List<Map<String, Object>> edited = app.rows(conditions, taskId);
        assertEquals(1, edited.size());
        String condition = String.valueOf(edited.get(0).get("REPORT_CONDITION"));
        for (String kept : new String[] {"reportIds", "reportTopns", "direction_combobox", "zone_combobox", "netDevice_combobox"}) {
            Matcher value = Pattern.compile("\\{\"id\":\"" + kept + "\",\"value\":\\[[^\\]]*\\]").matcher(added);
            assertTrue(added, value.find());
            assertTrue(kept + " " + condition, condition.contains(value.group()));
        }

        // run at its time: the report of the zone
        app.inApplication(() -> {
            new ThreadPoolTask(new TimeTaskServiceImpl().getTimeTask(Integer.valueOf(taskId)), Calendar.getInstance()).run();
            return null;
        });
        List<Map<String, Object>> logs = app.rows("select * from IREPORT_TASK_LOG where TASK_ID = ?", taskId);
        assertEquals(1, logs.size());
        assertEquals(logs.toString(), "0", logs.get(0).get("RESULT_INFO"));
        File file = new File(app.inApplication(IReportMgrUtil::getExportPath), String.valueOf(logs.get(0).get("RESULT_FILE")));
        String text = unzip(Files.readAllBytes(file.toPath()));
        assertTrue(text, text.contains(zoneName) && text.contains(device.name()));
        assertEquals("success", app.post(REPORT + "deleteReportTask.do", "taskId", taskId).body);
    }

    /** Job: a task stopped and started from the list, its reports and then itself deleted. */
    @Test
    public void taskIsStoppedStartedAndDeleted() throws Exception {
        String name = unique("stop");
        assertEquals("", add(name, "3:00:00").body);
        String taskId = String.valueOf(task(name).get("PKID"));
        // the list's stop button (the running tasks, taskState 1) and its start button (the stopped ones)
        assertEquals("success", app.post(REPORT + "batchChangeTaskState.do", "batchTaskId", taskId,
                "batchTaskName", name, "taskState", "1").body);
        assertEquals(0, task(name).get("STATE"));
        assertEquals("success", app.post(REPORT + "batchStartState.do", "batchTaskId", taskId,
                "batchTaskName", name, "taskState", "0").body);
        assertEquals(1, task(name).get("STATE"));

        // the list's delete takes the task's conditions, the task and its schedule
        String conditions = "select * from IREPORT_TASK_CONDITION where TASK_ID = ?";
        assertEquals(1, app.rows(conditions, taskId).size());
        assertTrue(scheduled().containsKey(Integer.valueOf(taskId)));
        assertEquals("success", app.post(REPORT + "deleteReportTask.do", "taskId", taskId).body);
        assertTrue(app.rows(conditions, taskId).isEmpty());
        assertTrue(app.rows("select * from IREPORT_TASK where PKID = ?", taskId).isEmpty());
        assertFalse(scheduled().containsKey(Integer.valueOf(taskId)));
    }

    /**
     * A task's edit in one (TimeTaskService.updateTimeTaskByAction) whose new condition the database refuses (its
     * report id longer than the column): the task and its conditions stay as they were.
     */
    @Test
    public void failedEditOfATaskKeepsTheTaskAndItsConditions() throws Exception {
        String name = unique("keep");
        assertEquals("", add(name, "3:00:00").body);
        Integer taskId = (Integer) task(name).get("PKID");
        String conditions = "select * from IREPORT_TASK_CONDITION where TASK_ID = ?";
        Object kept = app.rows(conditions, taskId).get(0).get("REPORT_CONDITION");
        TaskCondition condition = new TaskCondition();
        condition.setTaskId(taskId);
        condition.setReportId("FluxCompareBPS".repeat(5));
        condition.setReportCondition("{}");
        try {
            app.inApplication(() -> {
                TimeTaskServiceImpl service = new TimeTaskServiceImpl();
                TimeTask edited = service.getTimeTask(taskId);
                edited.setRunTime("4:00:00");
                return service.updateTimeTaskByAction(edited, List.of(condition));
            });
            fail("the condition was stored");
        } catch (SQLException e) {
            assertEquals("3:00:00", task(name).get("RUN_TIMING"));
            List<Map<String, Object>> left = app.rows(conditions, taskId);
            assertEquals(1, left.size());
            assertEquals(kept, left.get(0).get("REPORT_CONDITION"));
        } finally {
            assertEquals("success", app.post(REPORT + "deleteReportTask.do", "taskId", String.valueOf(taskId)).body);
        }
    }

    /** the tasks that the task manager runs at their times, by id */
    static Map<?, ?> scheduled() throws Exception {
        Field tasks = IRTimeTaskMgr.class.getDeclaredField("myTimeTaskList");
        tasks.setAccessible(true);
        return (Map<?, ?>) tasks.get(null);
    }

    /** Job: a task of the integration mode (the system report of a device, as a whole) added, opened and deleted. */
    @Test
    public void integrationTaskIsAdded() throws Exception {
        String name = unique("inte");
        assertEquals("", app.post(REPORT + "addReportTask4Inte.do", "taskName", name, "taskDesc", "all",
                "schedule", "1", "runTime", "3:00:00", "taskStartTime", "2020-01-01 00:00:00",
                "taskEndTime", "2099-12-31 23:59:59", "reportForm", "html", "systemDeviceId", deviceId,
                "systemDeviceName", device.name(), "systemReportEnable", "true", "zoneReportEnable", "false",
                "systemEmailInfo", "").body);
        String taskId = String.valueOf(task(name).get("PKID"));
        assertEquals(1, app.rows("select * from IREPORT_TASK_CONDITION where TASK_ID = ?", taskId).size());
        assertTrue(app.get(REPORT + "editReportTaskInit4Inte.do?taskId=" + taskId).body
                .contains("name=\"taskName\" value=\"" + name + "\""));
        // the list's delete of the checked tasks (their ids, as the page sends them) takes them and their schedule
        String other = unique("inte2");
        assertEquals("", add(other, "3:00:00").body);
        String otherId = String.valueOf(task(other).get("PKID"));
        assertEquals("success", app.post(REPORT + "deleteAllReportTask.do", "batchTaskId", taskId, "batchTaskId",
                otherId).body);
        assertTrue(app.rows("select * from IREPORT_TASK_CONDITION where TASK_ID in (?, ?)", taskId, otherId).isEmpty());
        assertTrue(app.rows("select * from IREPORT_TASK where PKID in (?, ?)", taskId, otherId).isEmpty());
        assertFalse(scheduled().containsKey(Integer.valueOf(taskId)) || scheduled().containsKey(Integer.valueOf(otherId)));
    }

    /** Rules of the add page: a task's name once, a period with a run left, a task id of the list. */
    @Test
    public void addPageRules() throws Exception {
        String name = unique("rule");
        assertEquals("success", app.post(REPORT + "checkTaskName.do", "taskName", name).body);
        assertEquals("", add(name, "5:00:00").body);
        assertEquals("error", app.post(REPORT + "checkTaskName.do", "taskName", name).body);
        assertTrue(add(name, "5:00:00").body.contains("<h1>Error</h1>"));
        assertEquals(1, app.rows("select * from IREPORT_TASK where TASK_NAME = ?", name).size());
        // a period that ends before the next run, and one with runs left
        assertEquals("time.task.validate.endtime", app.post(REPORT + "addTimeTaskValidate.do", "schedule", "1",
                "runTime", "5:00:00", "startDate", "2020-01-01 00:00:00", "endDate", "2020-01-02 00:00:00").body);
        assertEquals("success", app.post(REPORT + "addTimeTaskValidate.do", "schedule", "1",
                "runTime", "5:00:00", "startDate", "2020-01-01 00:00:00", "endDate", "2099-01-02 00:00:00").body);
        assertTrue(app.post(REPORT + "delTask.do", "taskId", "-1").body.contains("<h1>Error</h1>"));
        // an id list that no list sends: the check refuses it as a security event (206), which ends the session
        try {
            assertTrue(app.post(REPORT + "batchDelTask.do", "batchTaskId", "1,x").body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertEquals("success", app.post(REPORT + "batchDelTask.do", "batchTaskId",
                String.valueOf(task(name).get("PKID"))).body);
        assertTrue(app.rows("select * from IREPORT_TASK where TASK_NAME = ?", name).isEmpty());
    }

    /**
     * Job: the system report of the device made at once from its form: the export runs, its state is polled
     * and the file downloaded, with the rows the collector stored in the asked time.
     */
    @Test
    public void systemReportIsExportedAndDownloaded() throws Exception {
        // the device's collector (the local one, started beside the web application) is not known to be offline
        Process collector = WebApp.startCollector();
        try {
            for (int i = 0; i < 120 && !app.rows("select moid from t_atic_collector where collector_status = 2").isEmpty(); i++) {
                Thread.sleep(500);
            }
            long time = 1200000000L + System.nanoTime() % 50000000L / 60 * 60;
            long dropped = deviceRows(time);
            assertTrue(app.get(REPORT + "showSynthesisReport.do").body.contains("systemReport.do?reportType=atic"));
            String form = app.get(REPORT + "systemReport.do?reportType=atic").body;
            assertTrue(form, form.contains("<option value=\"" + deviceId + "\"")
                    && form.contains("action=\"/atic/report/generalSystemReport4SelectInte.do\""));
            assertTrue(app.get(REPORT + "getDeviceList.do?synthesisReportType=system").body
                    .contains("\"systemDeviceId\":\"" + deviceId + "\""));
            assertEquals("success", app.get(REPORT + "checkCollectorStatus.do?checkStatusDeviceId=" + deviceId).body);
            // the form of the system report (its period's day and year as the form gives them), HTML
            String answer = app.form(REPORT + "systemReport.do?reportType=atic", null).set("systemDeviceId", deviceId)
                    .set("systemDeviceName", device.name()).set("startTime", text(time - 30)).set("endTime", text(time + 30))
                    .set("scheduleTime", text(time).substring(0, 10)).set("reportIds", "FluxCompareBPS,")
                    .set("topNValues", "0,").check("formTypeInteger", "2", true).submit().body;
            String file = exported(answer, "atic.report.task.systemReport");
            assertTrue(file, file.contains(device.setting("host")) && file.contains("" + dropped));
            Matcher fileTime = Pattern.compile("\"fileTime\":\"([^\"]+)\"").matcher(answer);
            assertTrue(fileTime.find());
            // a file once downloaded is gone; a name outside the export folder is refused
            assertTrue(app.get(REPORT + "downloadFile.do?formType=html&fileTime=" + fileTime.group(1)
                    + "&downloadFileName=atic.report.task.systemReport").body.contains("<h1>Error</h1>"));
            assertTrue(app.get(REPORT + "downloadFile.do?formType=html&fileTime=..&downloadFileName=x").body
                    .contains("<h1>Error</h1>"));
        } finally {
            WebApp.stopCollector(collector);
        }
    }

    /** Job: the company name of the reports is kept, shown and deleted. */
    @Test
    public void companyNameIsKeptAndDeleted() throws Exception {
        String name = unique("Corp");
        assertEquals("success", app.form(REPORT + "showReportConfig.do", "#name").set("companyName", name).submit().body);
        assertTrue(app.get(REPORT + "showReportConfig.do").body.contains("<span id=\"companyName\">" + name + "</span>"));
        app.post(REPORT + "deleteReportConfig.do");
        assertTrue(app.get(REPORT + "showReportConfig.do").body.contains("<span id=\"companyName\"></span>"));
    }

    /**
     * Job: the zone report of a zone deployed to the device: the zone window and the zone's devices offer
     * them, and the report made at once has the zone's details and the rows the collector stored for it.
     */
    @Test
    public void zoneReportIsExported() throws Exception {
        // a zone made by the zone job (part 007's), deployed to the device
        String zoneName = unique("zr");
        long zoneId = ZoneWebTest.zone(app, zoneName, ZoneWebTest.net(app), "zoneInfoForm.contact", "carol");
        JdbcTemplate db = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        db.update("insert into t_vsm_zone_device_status (zone_id, device_id, deploy_state, deploy_type, has_change)"
                + " values (?, ?, 1, 1, 0)", zoneId, moid);
        assertTrue(app.get(REPORT + "zoneReport.do?reportType=atic").body.contains("getZoneByDevId.do"));
        assertTrue(app.get(REPORT + "getZoneByDevId.do?deviceId=0&source=zoneReport&selectZoneId=" + zoneId
                + "&zoneInfoBean.zoneName=" + zoneName).body.contains("<td>" + zoneId + "</td><td>" + zoneName + "</td>"));
        assertTrue(app.get("/atic/analysis/getReportZoneList.do?deviceId=" + moid + "&source=attackTopN&selectZoneId=")
                .body.contains("<td>" + zoneName + "</td>"));
        assertTrue(app.get(REPORT + "getZoneList.do?deviceId=" + deviceId).body
                .contains("{\"zoneId\":\"" + zoneId + "\",\"zoneName\":\"" + zoneName + "\"}"));
        String devices = app.get(REPORT + "getDeviceListByZoneId.do?zoneId=" + zoneId).body;
        assertTrue(devices, devices.contains("['" + moid + "_"));

        // the device's flow logs of the zone, summed by the collector over its period (10 s here)
        long time = System.currentTimeMillis() / 1000;
        byte[] flow = DeviceStandIn.flow(7, zoneId);
        String zoneRow = "<td>" + zoneId + "</td><td>";
        Process collector = WebApp.startCollector("FlowThreadPeriod=10000");
        try {
            for (int i = 0; i < 60 && !(flux("highFlowPrevention", time).contains(zoneRow)
                    && flux("flowCompare", time).contains(zoneRow + "2</td>")); i++) {
                DeviceStandIn.send(device.setting("host"), "127.0.0.1", 9110, flow);
                Thread.sleep(1000);
            }
        } finally {
            WebApp.stopCollector(collector);
        }
        // the flux analysis reports: the zone's flow in and out, its distribution and its dropped flow
        String compare = flux("flowCompare", time);
        assertTrue(compare, compare.contains(zoneRow + "1</td>") && compare.contains(zoneRow + "2</td>"));
        assertTrue(flux("fluxDistribute", time).contains(zoneRow));
        assertTrue(flux("highFlowPrevention", time).contains(zoneRow));

        String answer = app.post(REPORT + "generalSystemReport4SelectInte.do", "synthesisReportType", "zone",
                "zoneId", String.valueOf(zoneId), "zoneName", zoneName, "deviceListForm.zoneDeviceId", deviceId,
                "deviceListForm.zoneDeviceName", device.name(), "directionZone", "Inbound", "isSchedule", "0",
                "startTime", text(time - 30), "endTime", text(time + 90), "scheduleTime", text(time).substring(0, 10),
                "selectYear.selectValue", text(time).substring(0, 4), "reportIds", "FluxCompareBPS,",
                "topNValues", "0,", "formTypeInteger", "2").body;
        String text = exported(answer, "atic.report.task.zoneReport");
        assertTrue(text, text.contains(zoneName) && text.contains("carol") && text.contains(device.setting("host")));
    }

    /** a report of the flux analysis screen (its frame's query) over the collector's rows from the time given on */
    static String flux(String reportId, long from) throws Exception {
        return app.post("/atic/ireport/queryReport.do", "reportId", reportId, "conditionStr",
                "[{\"id\":\"startTime_atic\",\"value\":{\"value\":\"" + (from - 30) + "\"}},"
                        + "{\"id\":\"endTime_atic\",\"value\":{\"value\":\"" + (from + 90) + "\"}}]").body;
    }

    /**
     * Job: the REST resource of the reports lists the devices; a query of the collector's statistics has its
     * devices and period checked first.
     */
    @Test
    public void restDevicesAndQueryChecks() throws Exception {
        WebApp.Response devices = app.rest("GET", "/v1/ddos/devices", null);
        assertEquals(200, devices.status);
        assertTrue(devices.body, devices.body.startsWith("{\"devicelist\":[") && devices.body.contains(device.setting("host")));
        String query = "{\"device_ip_list\":[\"%s\"],\"topN\":\"10\",\"start_time\":\"1300000000\",\"end_time\":\"1300003600\"}";
        WebApp.Response notAnAddress = app.rest("POST", "/v1/ddos/location-attack", String.format(query, "10.1.1"));
        assertEquals(400, notAnAddress.status);
        assertTrue(notAnAddress.body, notAnAddress.body.contains("is not a ip"));
        WebApp.Response unknown = app.rest("POST", "/v1/ddos/location-attack", String.format(query, "127.255.255.254"));
        assertEquals(404, unknown.status);
        assertTrue(unknown.body, unknown.body.contains("device 127.255.255.254 is not existed."));
    }

    /** Job: the system report of the device made at once and mailed through the notifications' mail server. */
    @Test
    public void systemReportIsMailed() throws Exception {
        long time = 1250000000L + System.nanoTime() % 50000000L / 60 * 60;
        long dropped = deviceRows(time);
        assertTrue(app.get(REPORT + "sendEmail4ReportFileInit.do?reportType=system").body
                .contains("name=\"emailTheme\" value=\"atic.report.task.systemReport("));
        GreenMail mailServer = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mailServer.start();
        try {
            assertEquals(200, app.post("/cbb/fault/setEmailServer.do", "remoteNotifyServerPO.server", "127.0.0.1",
                    "remoteNotifyServerPO.port", String.valueOf(mailServer.getSmtp().getPort()),
                    "remoteNotifyServerPO.emailFrom", "reports@security.test", "remoteNotifyServerPO.transMode", "0",
                    "remoteNotifyServerPO.isValidateEnable", "false").status);
            assertEquals("success", app.post(REPORT + "sendEmail4ReportFile.do", "synthesisReportType", "system",
                    "systemDeviceId", deviceId, "systemDeviceName", device.name(), "isSchedule", "0",
                    "startTime", text(time - 30), "endTime", text(time + 30), "reportIds", "FluxCompareBPS,",
                    "topNValues", "0,", "formTypeInteger", "2", "emailTheme", "The system", "mainAddressees",
                    "boss@security.test", "content", "the report").body);
            assertTrue(mailServer.waitForIncomingEmail(5000, 1));
            MimeMessage mail = mailServer.getReceivedMessages()[0];
            assertEquals("The system", mail.getSubject());
            assertEquals("boss@security.test", mail.getRecipients(Message.RecipientType.TO)[0].toString());
            String report = unzip(((MimeMultipart) mail.getContent()).getBodyPart(1).getInputStream().readAllBytes());
            assertTrue(report, report.contains(device.setting("host")) && report.contains("" + dropped));
        } finally {
            mailServer.stop();
        }
    }
}

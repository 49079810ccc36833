/*
 * Drives the running application end to end. raise hands alarms to the alarm service bean inside
 * the application's context, and the test then reads the database through WebApp.rows and the
 * fault pages through get, post and form. Alarms are stored asynchronously, so every check after a
 * raise goes through poll, which queries again until the expected number of rows appears or about
 * ten seconds pass. Each test draws a random mo id and names its collector after it, so one test's
 * rows and list filters do not pick up another's alarms. Tests that change shared state restore it
 * in finally blocks: the dump settings, the syslog server map, the signed-in session and the audio
 * rows.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.service.FaultDumpThread;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.lego.nem.fault.sdk.service.IAlertNotifyService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The alarm jobs on the running web application: an alarm raised through its alarm service (as the
 * collector's callbacks raise them) is stored, counted, listed, shown, confirmed, cleared, exported and
 * sent to the syslog servers that take alarms; the oldest go to the history by the alarm dump; the user's
 * alarm sound.
 */
public class FaultWebTest {

    /** a collector's database table alarm (fault-define.xml: critical, collector, keyed by the table) */
    static final String DB_TABLE_ALARM = "0x0000000803240817";

    /** a collector offline (fault-define.xml: critical, collector; its syslog names the collector) */
    static final String COLLECTOR_OFFLINE = "0x0000000803240802";

    @Test
    public void raisedAlarmIsStoredCountedListedAndClearedByTheCollector() throws Exception {
        WebApp app = WebApp.get();
        long moId = newMoId();
        String collector = "collector" + moId;
        raise(app, DB_TABLE_ALARM, moId, true, collector, "127.0.0.1", "attack_log");
        // A second raise for the same table must merge into the first alarm, not create another
        // row.
        raise(app, DB_TABLE_ALARM, moId, true, collector, "127.0.0.1", "attack_log");
        // A different table makes a second alarm for the same mo id, which is why poll waits for
        // two rows.
        raise(app, DB_TABLE_ALARM, moId, true, collector, "127.0.0.1", "flow_log");
        // one alarm a table: the same table counts up, the severity is the definition's
        List<Map<String, Object>> faults = poll(app, "select * from t_fault where mo_id = ? order by id", moId, 2);
        // Ordered by id, the first row is the attack_log alarm, raised first.
        Map<String, Object> attack = faults.get(0);
        assertEquals(2, ((Number) attack.get("fault_count")).intValue());
        // Severity 4 comes from the alarm's definition; raise sets MINOR as the level on every
        // alarm.
        assertEquals(4, ((Number) attack.get("severity")).intValue());
        assertEquals(2, ((Number) attack.get("source_type")).intValue());
        // The parameters are stored joined by ###, in the order raise received them.
        assertEquals(collector + "###127.0.0.1###attack_log", attack.get("fault_param"));
        assertNotNull(attack.get("param_sha_code"));
        Object id = attack.get("id");
        // Each raise of the merged alarm leaves a detail row, so two raises give two details.
        assertEquals(2, app.rows("select * from t_fault_detail where fault_id = ?", id).size());
        // counted by severity for the page header (001's faultStatistic.do) while uncleared
        assertEquals(1, app.rows("select * from t_fault_statistic where fault_id = ? and severity = 4", id).size());
        // The check is at least two, not exactly two, because other critical alarms of the
        // application are counted too.
        assertTrue(criticalCount(app) >= 2);

        // the list's query form: the source's critical alarms, none of another severity
        String list = listed(app, "/cbb/fault/listFault.do", collector, "4");
        assertTrue(list, list.contains("<p id=\"total\">2</p>"));
        assertTrue(list, list.contains(DB_TABLE_ALARM));
        // Ticking only severity 3 for the same source matches none of this test's alarms.
        assertTrue(listed(app, "/cbb/fault/listFault.do", collector, "3").contains("<p id=\"total\">0</p>"));

        // the collector clears the table's alarm: history, no longer counted
        raise(app, DB_TABLE_ALARM, moId, false, collector, "127.0.0.1", "attack_log");
        // The clear is asynchronous too, so it is polled. The row stays in t_fault, marked cleared
        // by the system user.
        poll(app, "select * from t_fault where id = ? and clear_status = 1 and clear_user = 'system'", id, 1);
        assertEquals(0, app.rows("select * from t_fault_statistic where fault_id = ?", id).size());
        String history = listed(app, "/cbb/fault/listHistoryFault.do", collector);
        assertTrue(history, history.contains("<p id=\"total\">1</p>"));
        // the alarm names to query by, the chosen one marked by its row
        WebApp.Response names = app.get("/cbb/fault/selectAlarmName.do?selFaultDefineId=" + DB_TABLE_ALARM);
        // (?s) lets .* cross line breaks. The chosen definition's row number appears between
        // commas.
        assertTrue(names.body, names.body.matches("(?s).*<p id=\"selAlarmNameNum\">,\\d+,</p>.*"));
    }

    @Test
    public void alarmWithAnMoIdButNoMoNameIsStoredWithoutTheMo() throws Exception {
        WebApp app = WebApp.get();
        String collector = "collector" + newMoId();
        IAlarmService alarms = app.bean("alarmService", IAlarmService.class);
        AticAlarmObject alarm = new AticAlarmObject();
        alarm.setAlarmId(DB_TABLE_ALARM);
        alarm.setAlarmParam(new String[] {collector, "127.0.0.1", "unnamed_log"});
        alarm.setIsAlarm(true);
        // setMoName is never called here, unlike in raise, so the stored alarm is found by its
        // joined parameters rather than by mo id.
        alarm.setMoId(newMoId());
        alarm.setAlertTime(System.currentTimeMillis());
        app.inApplication(() -> {
            alarms.callAlarmQueue(alarm);
            return null;
        });
        // The parameters are unique to this test through the collector name, so exactly one row is
        // expected.
        poll(app, "select * from t_fault where fault_param = ?", collector + "###127.0.0.1###unnamed_log", 1);
    }

    @Test
    public void userConfirmsCancelsAndClearsAnAlarmAndSeesItsDetail() throws Exception {
        WebApp app = WebApp.get();
        long moId = newMoId();
        Object id = raiseTableAlarm(app, moId, "dns_log");

        WebApp.Response show = app.get("/cbb/fault/showCurtFault.do?id=" + id);
        assertTrue(show.body, show.body.contains("<li>dns_log</li>"));
        WebApp.Response detail = app.get("/cbb/fault/listCurtFaultDetail.do?faultId=" + id);
        assertTrue(detail.body, detail.body.contains("id=\"faultDetailGrid\""));
        assertTrue(detail.body, detail.body.contains(DB_TABLE_ALARM + ".alarm.brief"));

        // Confirming records the signed-in WebApp.USER as the confirming user.
        assertEquals(200, app.post("/cbb/fault/confirmFault.do", "ids", id.toString()).status);
        Map<String, Object> fault = app.rows("select * from t_fault where id = ?", id).get(0);
        assertEquals(1, ((Number) fault.get("confirm_status")).intValue());
        assertEquals(WebApp.USER, fault.get("confirm_user"));
        // Cancelling the confirmation sets confirm_status back to 0.
        app.post("/cbb/fault/cancelConfirmFault.do", "ids", id.toString());
        assertEquals(0, ((Number) app.rows("select * from t_fault where id = ?", id).get(0).get("confirm_status")).intValue());
        app.post("/cbb/fault/clearFault.do", "ids", id.toString());
        fault = app.rows("select * from t_fault where id = ?", id).get(0);
        assertEquals(1, ((Number) fault.get("clear_status")).intValue());
        assertEquals(WebApp.USER, fault.get("clear_user"));
        // Clearing by the user also marks the alarm's detail rows cleared.
        assertEquals(1, app.rows("select * from t_fault_detail where fault_id = ? and clear_status = 1", id).size());

        // no alarm chosen: the error view; the confirm's check refuses it as a security event (206)
        assertTrue(app.get("/cbb/fault/showCurtFault.do").body.contains("<h1>Error</h1>"));
        try {
            // The confirm with no ids is answered with the 206 error text. The finally signs in
            // again so that later tests run with a signed-in user, whatever this refused request
            // did to the session.
            assertTrue(app.post("/cbb/fault/confirmFault.do").body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
    }

    @Test
    public void chosenAlarmsAreExportedAndDownloadedOnce() throws Exception {
        WebApp app = WebApp.get();
        long moId = newMoId();
        Object id = raiseTableAlarm(app, moId, "export_log");
        // With one current alarm, the too-much check answers SUCCESS, so the export may go on.
        assertEquals("SUCCESS", app.post("/cbb/fault/exportCurtTooMuch.do").body);

        // The export answers with the file's name, CurrentAlarms_ followed by digits, which the
        // download takes as displayName.
        String name = app.post("/cbb/fault/exportCurtFault.do", "ids", id.toString()).body;
        assertTrue(name, name.matches("CurrentAlarms_\\d+"));
        WebApp.Response file = app.post("/cbb/fault/downloadCurtExport.do", "displayName", name);
        assertEquals(200, file.status);
        // an Excel workbook with the alarm's source
        assertTrue(file.header("Content-Disposition"), file.header("Content-Disposition").contains(name + ".xls"));
        assertTrue(file.body.contains("collector" + moId));
        // the export is gone once downloaded
        assertEquals("", app.post("/cbb/fault/downloadCurtExport.do", "displayName", name).body);
    }

    @Test
    public void clearAllClearsEveryCurrentAlarm() throws Exception {
        WebApp app = WebApp.get();
        long moId = newMoId();
        Object id = raiseTableAlarm(app, moId, "all_log");
        // clearAllFault takes no ids. Every current alarm, this one included, is cleared by the
        // user and leaves the statistics.
        assertEquals(200, app.post("/cbb/fault/clearAllFault.do").status);
        Map<String, Object> fault = app.rows("select * from t_fault where id = ?", id).get(0);
        assertEquals(1, ((Number) fault.get("clear_status")).intValue());
        assertEquals(WebApp.USER, fault.get("clear_user"));
        assertEquals(0, app.rows("select * from t_fault_statistic where fault_id = ?", id).size());
    }

    @Test
    public void dumpMovesTheOldestCurrentAlarmsToTheHistoryDownToTheStopFigure() throws Exception {
        WebApp app = WebApp.get();
        long moId = newMoId();
        String collector = "collector" + moId;
        // Three tables give three separate alarms for one mo id.
        for (String table : new String[] {"dump_a", "dump_b", "dump_c"}) {
            raise(app, DB_TABLE_ALARM, moId, true, collector, "127.0.0.1", table);
        }
        List<Map<String, Object>> faults = poll(app, "select id from t_fault where mo_id = ? order by id", moId, 3);
        // the three become the oldest alarms (first raised first)
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update("update t_fault f join (select min(create_time)"
                + " oldest from t_fault) o set f.create_time = o.oldest - interval 1 day where f.mo_id = ?", moId);
        FaultDao dao = app.bean("faultDao", FaultDao.class);
        // count is the current total across the whole application, not only this test's alarms, so
        // the settings below are set relative to it.
        int count = (int) dao.getCurrentAlarmTotalCount();
        // the dump's settings lowered for this run (from the current count down to two less, a step of one),
        // fault-dump.properties' read again after it
        FaultDumpThread dump = app.bean("faultDumpThread", FaultDumpThread.class);
        // The threshold equals count so the dump starts, and stopping two below means exactly two
        // alarms move, one per step. For example, a count of 10 gives threshold 10 and stop figure
        // 8, so the total falls from 10 to 8.
        String[] settings = {"currentFaultDumpThreshold", "currentFaultStopDump", "currentFaultDumpStep"};
        int[] values = {count, count - 2, 1};
        for (int i = 0; i < settings.length; i++) {
            // The fields are private, so reflection writes them straight into the bean.
            Field field = FaultDumpThread.class.getDeclaredField(settings[i]);
            field.setAccessible(true);
            field.setInt(dump, values[i]);
        }
        // CurrentFaultDumper is a nested class whose constructor takes the FaultDumpThread. It is
        // built by reflection and run once, on this thread, inside the application.
        Constructor<?> dumper = Class.forName(FaultDumpThread.class.getName() + "$CurrentFaultDumper")
                .getDeclaredConstructor(FaultDumpThread.class);
        dumper.setAccessible(true);
        try {
            app.inApplication(() -> {
                ((Runnable) dumper.newInstance(dump)).run();
                return null;
            });
        } finally {
            // initDumpProperties reads the properties file again, undoing the lowered values even
            // when the run throws.
            dump.initDumpProperties();
        }
        // The total falls by exactly two, down to the stop figure.
        assertEquals(count - 2, dao.getCurrentAlarmTotalCount());
        String history = listed(app, "/cbb/fault/listHistoryFault.do", collector);
        assertTrue(history, history.contains("<p id=\"total\">2</p>"));
        // The three alarms share one create time, and the two with the lowest ids are the ones
        // moved to the history; the third stays current.
        for (int i = 0; i < 2; i++) {
            assertTrue(history, history.contains("<tr><td>" + faults.get(i).get("id") + "</td>"));
        }
        String current = listed(app, "/cbb/fault/listFault.do", collector);
        assertTrue(current, current.contains("<tr><td>" + faults.get(2).get("id") + "</td>"));
        // no longer counted
        assertEquals(1, app.rows("select * from t_fault_statistic s join t_fault f on s.fault_id = f.id where f.mo_id = ?",
                moId).size());
    }

    @Test
    public void raisedAlarmGoesToTheSyslogServersThatTakeAlarms() throws Exception {
        WebApp app = WebApp.get();
        ISyslogSendService syslog = app.bean("syslogSendService", ISyslogSendService.class);
        // A UDP socket on a free loopback port receives the syslog messages. The 10-second timeout
        // makes receive throw instead of hang when nothing arrives.
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(10000);
            String key = "127.0.0.1," + server.getLocalPort();
            SyslogServerEntity entity = new SyslogServerEntity();
            entity.setServerIp("127.0.0.1");
            entity.setServerPort(server.getLocalPort());
            // Marked to take alarms, with the minimum level set to 1.
            entity.setAlarmSyslog(1);
            entity.setAlarmMinLevel(1);
            // The entry is added and setSyslogServer reloads the servers, both inside the
            // application. The finally undoes them the same way.
            app.inApplication(() -> {
                syslog.putSyslogServerMap(key, entity);
                syslog.setSyslogServer();
                return null;
            });
            try {
                long moId = newMoId();
                // COLLECTOR_OFFLINE gets two parameters: the collector's name and an address.
                raise(app, COLLECTOR_OFFLINE, moId, true, "collector" + moId, "127.0.0.9");
                // (other alarms of the application may come first)
                String line = "";
                // Packets are read until one names this test's collector, skipping messages from
                // other alarms. Any receive may throw on the socket timeout.
                while (!line.contains("name=collector" + moId)) {
                    DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
                    server.receive(packet);
                    // Only the received length is decoded, not the whole 4096-byte buffer.
                    line = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                }
                assertTrue(line, line.contains("alarm_type=collectorOffline"));
                assertTrue(line, line.contains("alarm_status=start"));
                assertTrue(line, line.contains("name=collector" + moId));
            } finally {
                app.inApplication(() -> {
                    syslog.removeSyslogServerMap(key);
                    syslog.setSyslogServer();
                    return null;
                });
            }
        }
    }

    @Test
    public void userSetsTheAlarmSound() throws Exception {
        WebApp app = WebApp.get();
        assertTrue(app.get("/cbb/fault/getAudioSetting.do").body.contains("criticalHidden"));
        // The row of alert user 1, which the settings page above was read for.
        Object id = app.rows("select id from t_alert_audio_setting where alert_user_id = 1").get(0).get("id");
        WebApp.Response set = app.post("/cbb/fault/setAudioSetting.do", "setting.id", id.toString(),
                "setting.isEnabledCritical", "true", "setting.audioCritical", "2", "setting.isEnabledMajor", "false",
                "setting.audioMajor", "1");
        assertTrue(set.body, set.body.contains("id=\"setting\""));
        Map<String, Object> row = app.rows("select * from t_alert_audio_setting where id = ?", id).get(0);
        assertEquals(2, ((Number) row.get("audio_critical")).intValue());
        // Major was sent disabled, so its sound is stored as -1 whatever audioMajor was sent.
        assertEquals(-1, ((Number) row.get("audio_major")).intValue());

        // Each call toggles the enabled flag and answers its new value. The database holds that
        // value, and a second call answers the opposite.
        boolean on = Boolean.parseBoolean(app.post("/cbb/fault/modifyAudioStatus.do").body);
        assertEquals(on, app.rows("select is_enabled from t_alert_audio_setting where id = ?", id).get(0).get("is_enabled"));
        assertFalse(on == Boolean.parseBoolean(app.post("/cbb/fault/modifyAudioStatus.do").body));
    }

    @Test
    public void userWhoseSoundRowIdIsNotTheUserIdSavesTheAlarmSound() throws Exception {
        WebApp app = WebApp.get();
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        IAlertNotifyService sounds = app.bean("alertNotifyService", IAlertNotifyService.class);
        long other = newMoId();
        // the user's row made anew after another user's (whose row reloads the service's cache): its id is not 1
        jdbc.update("delete from t_alert_audio_setting where alert_user_id = 1");
        // Asking the service for the other id's setting creates that row first, so the user's row
        // that the page makes next gets a later id.
        app.inApplication(() -> sounds.getAudioSetting(other));
        try {
            // The id is read from the page's own form, so the save must use the row id it carries
            // rather than the user id.
            String id = app.form("/cbb/fault/getAudioSetting.do", "#audioForm").value("setting.id");
            assertFalse("1".equals(id));
            WebApp.Response set = app.post("/cbb/fault/setAudioSetting.do", "setting.id", id,
                    "setting.isEnabledCritical", "true", "setting.audioCritical", "2");
            assertTrue(set.body, set.body.contains("id=\"setting\""));
            assertEquals(2, jdbc.queryForObject("select audio_critical from t_alert_audio_setting where id = ?",
                    Integer.class, Integer.valueOf(id)).intValue());
        } finally {
            // Deletes the row made for the other id, even when an assertion failed.
            jdbc.update("delete from t_alert_audio_setting where alert_user_id = ?", other);
        }
    }

    /** the alarm list's query form (of listFault.do, or listHistoryFault.do) submitted for a source and the severities ticked */
    static String listed(WebApp app, String page, String source, String... severities) throws Exception {
        // form(page, null) loads the page's form and sets the source filter. Each given severity
        // is ticked; with none given, the severity boxes stay as the page has them.
        WebApp.Form form = app.form(page, null).set("fault.source", source);
        for (String severity : severities) {
            form.check("fault.severity", severity, true);
        }
        return form.submit().body;
    }

    /**
     * Ids start at 1000000, and drawing at random keeps tests that run against the same database
     * apart.
     */
    static long newMoId() {
        return ThreadLocalRandom.current().nextLong(1000000, Long.MAX_VALUE);
    }

    /** the critical alarms of the page header's statistics (001's faultStatistic.do) */
    private static int criticalCount(WebApp app) throws Exception {
        String body = app.get("/cbb/fault/faultStatistic.do").body;
        // The replace keeps only the digits after "criticalCount":. If the key is missing, the
        // whole body is left and parseInt throws.
        return Integer.parseInt(body.replaceAll("(?s).*\"criticalCount\":(\\d+).*", "$1"));
    }

    /** a collector's table alarm, raised and stored: its id */
    private static Object raiseTableAlarm(WebApp app, long moId, String table) throws Exception {
        raise(app, DB_TABLE_ALARM, moId, true, "collector" + moId, "127.0.0.1", table);
        // This test's mo id has exactly one alarm, so the single polled row is the one just
        // raised.
        return poll(app, "select id from t_fault where mo_id = ?", moId, 1).get(0).get("id");
    }

    /** an alarm given to the alarm service, as the collector's callbacks' handlers give theirs */
    static void raise(WebApp app, String alarmId, long moId, boolean isAlarm, String... params) throws Exception {
        IAlarmService alarms = app.bean("alarmService", IAlarmService.class);
        AticAlarmObject alarm = new AticAlarmObject();
        alarm.setAlarmId(alarmId);
        alarm.setAlarmParam(params);
        alarm.setIsAlarm(isAlarm);
        alarm.setMoId(moId);
        // The first parameter doubles as the mo name. The address is always loopback and the level
        // always MINOR.
        alarm.setMoName(params[0]);
        alarm.setMoIp("127.0.0.1");
        alarm.setAlertLevel(FaultEnum.AlarmSeverity.MINOR);
        alarm.setAlertTime(System.currentTimeMillis());
        // The call runs through inApplication, in the application's context. It only queues the
        // alarm; the row appears later, hence poll.
        app.inApplication(() -> {
            alarms.callAlarmQueue(alarm);
            return null;
        });
    }

    /** the rows of a query once there are as many as expected (the alarm thread drains its buffer every 100 ms) */
    static List<Map<String, Object>> poll(WebApp app, String sql, Object arg, int expected) throws Exception {
        List<Map<String, Object>> rows = app.rows(sql, arg);
        // At most 100 waits of 100 ms, about ten seconds, stopping early once there are enough
        // rows. More rows than expected still fail the assertion below.
        for (int i = 0; i < 100 && rows.size() < expected; i++) {
            Thread.sleep(100);
            rows = app.rows(sql, arg);
        }
        // The rows serve as the failure message, showing what was there.
        assertEquals(rows.toString(), expected, rows.size());
        return rows;
    }
}

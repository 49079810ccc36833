package com.hs.lego.ui.plat.fault.webapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

/**
 * The alarm jobs on the running web application: an alarm raised through its alarm service (as the
 * collector's callbacks raise them) is stored, counted, listed, shown, confirmed and cleared.
 */
public class FaultWebTest {

    /** a collector's database table alarm (fault-define.xml: critical, collector, keyed by the table) */
    private static final String DB_TABLE_ALARM = "0x0000000803240817";

    @Test
    public void raisedAlarmIsStoredListedAndClearedByTheCollector() throws Exception {
        WebApp app = WebApp.get();
        long moId = ThreadLocalRandom.current().nextLong(1000000, Long.MAX_VALUE);
        String collector = "collector" + moId;
        raise(app, DB_TABLE_ALARM, moId, collector, true, collector, "127.0.0.1", "attack_log");
        raise(app, DB_TABLE_ALARM, moId, collector, true, collector, "127.0.0.1", "attack_log");
        raise(app, DB_TABLE_ALARM, moId, collector, true, collector, "127.0.0.1", "flow_log");
        List<Map<String, Object>> faults = poll(app, "select * from t_fault where mo_id = ? order by id", moId, 2);
        Map<String, Object> attack = faults.get(0);
        assertEquals(2, ((Number) attack.get("fault_count")).intValue());
        assertEquals(4, ((Number) attack.get("severity")).intValue());
        assertEquals(2, ((Number) attack.get("source_type")).intValue());
        assertEquals(collector + "###127.0.0.1###attack_log", attack.get("fault_param"));
        assertNotNull(attack.get("param_sha_code"));
        Object id = attack.get("id");
        assertEquals(2, app.rows("select * from t_fault_detail where fault_id = ?", id).size());
        assertEquals(1, app.rows("select * from t_fault_statistic where fault_id = ?", id).size());

        WebApp.Response list = app.post("/cbb/fault/listFault.do", "fault.source", collector);
        assertEquals(list.body, 200, list.status);
        assertTrue(list.body, list.body.contains("<p id=\"total\">2</p>"));
        assertTrue(list.body, list.body.contains(DB_TABLE_ALARM));

        // the collector clears the table's alarm: history, statistics no longer count it
        raise(app, DB_TABLE_ALARM, moId, collector, false, collector, "127.0.0.1", "attack_log");
        poll(app, "select * from t_fault where id = ? and clear_status = 1 and clear_user = 'system'", id, 1);
        assertEquals(0, app.rows("select * from t_fault_statistic where fault_id = ?", id).size());
        WebApp.Response history = app.post("/cbb/fault/searchListHistoryFault.do", "fault.source", collector);
        assertTrue(history.body, history.body.contains("<p id=\"total\">1</p>"));
    }

    private static void raise(WebApp app, String alarmId, long moId, String moName, boolean isAlarm, String... params)
            throws Exception {
        IAlarmService alarms = app.bean("alarmService", IAlarmService.class);
        AticAlarmObject alarm = new AticAlarmObject();
        alarm.setAlarmId(alarmId);
        alarm.setAlarmParam(params);
        alarm.setIsAlarm(isAlarm);
        alarm.setMoId(moId);
        alarm.setMoName(moName);
        alarm.setMoIp("127.0.0.1");
        alarm.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
        alarm.setAlertTime(System.currentTimeMillis());
        app.inApplication(() -> {
            alarms.callAlarmQueue(alarm);
            return null;
        });
    }

    /** the rows of a query once there are as many as expected (the alarm thread drains its buffer every 100 ms) */
    private static List<Map<String, Object>> poll(WebApp app, String sql, Object arg, int expected) throws Exception {
        List<Map<String, Object>> rows = app.rows(sql, arg);
        for (int i = 0; i < 100 && rows.size() < expected; i++) {
            Thread.sleep(100);
            rows = app.rows(sql, arg);
        }
        assertEquals(rows.toString(), expected, rows.size());
        return rows;
    }
}

/*
 * Drives the notification rule pages of the shared running web application with HTTP posts and
 * gets, then checks the outcome by SQL in t_notify_rule, t_notify_alarm_item and
 * t_notify_res_item. Each request form comes from rule(), which returns flat name-value pairs, and
 * most tests create their rule through createRule(). The tests delete the rules they create in
 * finally blocks, so a failed assertion after the add leaves no rule behind. Rule names carry a
 * fresh number from FaultWebTest.newMoId(), so tests do not collide on the name check. The
 * scheduler test swaps the scheduler's SMS sender for one that queues what it gets, and restores
 * both the sender and the cycle setting afterwards.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.cbb.fault.service.NotifyScheduler;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.system.notify.sdk.service.IShortMsgSendService;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The notification rule jobs on the running web application: a rule is created, listed, shown, changed,
 * switched off and on, given objects and alarms, and deleted; the alarms it matches are handed to the SMS
 * sender by the notification scheduler.
 */
public class NotifyRuleWebTest {

    /**
     * Milliseconds in a day, 86,400,000: 24 * 3600 is worked out as int and the 1000L factor makes
     * the product long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** a number and its remark (the data protection stand-in's cipher text of a shorter one is shorter than
     * what LegoDataProtectorWrapper takes for cipher text, and it is not decrypted) */
    private static final String PHONE = "13800000000###operations on duty";

    /**
     * One rule through its whole life; the id read right after the add is what the finally block
     * deletes by, so any later failure still removes the rule.
     */
    @Test
    public void ruleIsCreatedListedChangedSwitchedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        String name = "rule" + FaultWebTest.newMoId();
        // An empty body means the name is free; after the add the same check answers "exist".
        assertEquals("", app.post("/cbb/fault/checkUniqueNotifyName.do", "ruleName", name).body);
        WebApp.Response add = app.post("/cbb/fault/addNotifyRuleBase.do", rule(name, PHONE));
        // The add answers an empty body on success; the body also serves as the failure message.
        assertEquals(add.body, "", add.body);
        // Rows come back as column name to value maps; get(0) needs the add to have written the
        // row.
        Map<String, Object> row = app.rows("select * from t_notify_rule where rule_name = ?", name).get(0);
        Object id = row.get("id");
        try {
            assertEquals(WebApp.USER, row.get("user_name"));
            // The selective field from rule(), stored behind the alarmName: prefix.
            assertEquals("alarmName:lego.lab.fault.saveAlarm.name", row.get("send_content"));
            // the addresses stand encrypted
            assertFalse(row.get("sms_phone").toString().contains("13800000000"));
            // rules and error paths: the name is taken, a time that does not parse (refused by the add's check as a
            // security event, 206: nothing added)
            assertEquals("exist", app.post("/cbb/fault/checkUniqueNotifyName.do", "ruleName", name).body);
            // A second add under the taken name answers "exist" and adds nothing.
            assertEquals("exist", app.post("/cbb/fault/addNotifyRuleBase.do", rule(name, PHONE)).body);
            try {
                assertTrue(app.post("/cbb/fault/addNotifyRuleBase.do", rule(name + "x", PHONE,
                        "remoteNotifyRulePO.endTimeStr", "tomorrow")).body.contains("lego.err.206"));
            } finally {
                // Signed in again whatever the refused add did, so the later requests still run as
                // WebApp.USER.
                app.signIn();
            }
            // The refused add under name + "x" left no row.
            assertTrue(app.rows("select id from t_notify_rule where rule_name = ?", name + "x").isEmpty());
            // A window from two days ago to one day ago has already ended, and the check answers
            // "time".
            assertEquals("time", app.post("/cbb/fault/checkNotifyEndTime.do", "startTime", time(-2 * DAY),
                    "endTime", time(-DAY)).body);

            // Filtered by the unique name, so the total is 1; the row shows the name, then the
            // enabled flag set by isUseEnable.
            WebApp.Response list = app.post("/cbb/fault/getNotifyRuleList.do", "queryName", name);
            assertTrue(list.body, list.body.contains("<p id=\"total\">1</p>"));
            assertTrue(list.body, list.body.contains("<td>" + name + "</td><td>true</td>"));
            assertTrue(app.get("/cbb/fault/notifyRule.do").body.contains("getNotifyRuleList.do"));
            // the detail masks the number, the address page shows it to change it
            assertTrue(app.get("/cbb/fault/notifyRuleDetail.do?id=" + id).body.contains("<td>138****0000</td>"));
            assertTrue(app.get("/cbb/fault/notifyBaseInfo.do?id=" + id).body.contains("13800000000"));
            // Phones and emails are sent as value###remark pairs; after the change the detail
            // masks the new number by its first three and last four digits, 139****0000.
            app.post("/cbb/fault/modifyNotifyObj.do", "remoteNotifyRulePO.id", id.toString(),
                    "remoteNotifyRulePO.ruleName", name, "phoneList", "13900000000###night shift on duty", "emailList",
                    "night@example.com###night");
            assertTrue(app.get("/cbb/fault/notifyRuleDetail.do?id=" + id).body.contains("<td>139****0000</td>"));
            // The whole row's text is searched, so the new number must also be stored encrypted.
            assertFalse(app.rows("select sms_phone from t_notify_rule where id = ?", id).get(0).toString().contains("13900000000"));
            // This job takes the name as plain ruleName, and notifyRuleVO.isLevel set to true
            // switches send_content to the severity field.
            app.post("/cbb/fault/modifyNotifyBaseInfo.do", "remoteNotifyRulePO.id", id.toString(), "ruleName", name,
                    "remoteNotifyRulePO.isUseEnable", "true", "remoteNotifyRulePO.startTimeStr", time(-DAY),
                    "remoteNotifyRulePO.endTimeStr", time(2 * DAY), "remoteNotifyRulePO.description", "night shift",
                    "remoteNotifyRulePO.language", "1", "notifyRuleVO.isLevel", "true");
            row = app.rows("select * from t_notify_rule where id = ?", id).get(0);
            assertEquals("night shift", row.get("description"));
            assertEquals("severity:lego.lab.fault.alarmLevel", row.get("send_content"));

            // Switch jobs take ids in paramsContainer and names in boxStr; the flag is read back
            // from the table after each.
            assertEquals("success", app.post("/cbb/fault/stopUse.do", "paramsContainer", id.toString(), "boxStr", name).body);
            assertEquals(false, app.rows("select is_use_enable from t_notify_rule where id = ?", id).get(0).get("is_use_enable"));
            app.post("/cbb/fault/startUse.do", "paramsContainer", id.toString(), "boxStr", name);
            assertEquals(true, app.rows("select is_use_enable from t_notify_rule where id = ?", id).get(0).get("is_use_enable"));
            assertEquals("", app.post("/cbb/fault/exceedMaxNotifyRule.do").body);
        } finally {
            // The delete's own answer is checked; the row count below runs only if the body
            // passed.
            assertEquals("success", app.post("/cbb/fault/deleteRules.do", "paramsContainer", id.toString(), "boxStr", name).body);
        }
        assertEquals(0, app.rows("select * from t_notify_rule where id = ?", id).size());
    }

    /**
     * createRule gives the rule one object, moId, and the collector offline alarm at level 4; a
     * second alarm type is added, then one alarm and the object are removed.
     */
    @Test
    public void ruleIsGivenObjectsAndAlarmsAndLosesThem() throws Exception {
        WebApp app = WebApp.get();
        long moId = FaultWebTest.newMoId();
        String name = "rule" + moId;
        Object id = createRule(app, name, moId);
        try {
            // Objects are listed as id, then name, as createRule's deviceList gave them.
            WebApp.Response objects = app.get("/cbb/fault/queryResource.do?id=" + id);
            assertTrue(objects.body, objects.body.contains("<td>" + moId + "</td><td>collector" + moId + "</td>"));
            // Commas around the id keep it from matching inside a longer number.
            assertTrue(app.get("/cbb/fault/popNotifyRes.do?ruleId=" + id).body.contains("," + moId + ","));

            // the alarms a collector raises, less the one the rule has
            WebApp.Response pick = app.get("/cbb/fault/popNotifyAlarm.do?ruleId=" + id);
            // The rule's alarm is listed as id_level, 4 being the level createRule set.
            assertTrue(pick.body, pick.body.contains("," + FaultWebTest.COLLECTOR_OFFLINE + "_4,"));
            // The choice for the collector main type and ddos subtype offers the database table
            // alarm with cells 4 and 2, and no longer the one the rule already has.
            WebApp.Response types = app.get("/cbb/fault/refreshAlarmType.do?moMainType=atic.portal.mainType.collector"
                    + "&moSubType=atic.portal.subType.ddosCollector");
            assertTrue(types.body, types.body.contains("<td>" + FaultWebTest.DB_TABLE_ALARM + "</td><td>4</td><td>2</td>"));
            assertFalse(types.body, types.body.contains(FaultWebTest.COLLECTOR_OFFLINE));
            // The pair is level###alarm id; afterwards the rule holds two alarms.
            app.post("/cbb/fault/addAlarm.do", "ruleId", id.toString(), "queryName", name, "alarmTypeList",
                    "4###" + FaultWebTest.DB_TABLE_ALARM);
            WebApp.Response alarms = app.get("/cbb/fault/queryAlarm.do?id=" + id);
            assertTrue(alarms.body, alarms.body.contains("<p id=\"total\">2</p>"));
            assertTrue(alarms.body, alarms.body.contains(FaultWebTest.DB_TABLE_ALARM + ".alarm.name"));

            // deleteAlarm takes the item's own id, looked up by rule and alarm id.
            Object alarmItem = app.rows("select id from t_notify_alarm_item where rule_id = ? and alarm_id = ?", id,
                    FaultWebTest.DB_TABLE_ALARM).get(0).get("id");
            app.post("/cbb/fault/deleteAlarm.do", "paramsContainer", alarmItem.toString(), "boxStr", "alarm", "queryName", name);
            // Only the collector offline alarm is left.
            assertEquals(1, app.rows("select * from t_notify_alarm_item where rule_id = ?", id).size());
            // The rule's only object item, the one createRule added.
            Object resItem = app.rows("select id from t_notify_res_item where rule_id = ?", id).get(0).get("id");
            app.post("/cbb/fault/deleteResource.do", "paramsContainer", resItem.toString(), "boxStr", "object", "queryName", name);
            assertEquals(0, app.rows("select * from t_notify_res_item where rule_id = ?", id).size());
        } finally {
            app.post("/cbb/fault/deleteRules.do", "paramsContainer", id.toString(), "boxStr", name);
        }
        // Deleting the rule also removes its alarm items.
        assertEquals(0, app.rows("select * from t_notify_alarm_item where rule_id = ?", id).size());
    }

    /** a rule added with no selective field chosen, on both add jobs */
    @Test
    public void ruleWithoutSelectiveFieldsIsAdded() throws Exception {
        WebApp app = WebApp.get();
        // Each add job is tried with a fresh name; null for selectiveField makes rule() drop that
        // field rather than send it empty.
        for (String add : new String[] {"/cbb/fault/notifyAddNotifyRuleBase.do", "/cbb/fault/addNotifyRuleBase.do"}) {
            String name = "rule" + FaultWebTest.newMoId();
            WebApp.Response added = app.post(add, rule(name, PHONE, "selectiveField", null));
            // Rows are read before the asserts so the finally deletes whatever was added even if
            // the count is wrong.
            List<Map<String, Object>> rows = app.rows("select id, send_content from t_notify_rule where rule_name = ?", name);
            try {
                assertEquals(add + " " + added.body, 1, rows.size());
                assertEquals(add, "", added.body);
            } finally {
                // Every row found is deleted, which also covers a duplicate add.
                for (Map<String, Object> row : rows) {
                    app.post("/cbb/fault/deleteRules.do", "paramsContainer", row.get("id").toString(), "boxStr", name);
                }
            }
        }
    }

    /**
     * A fresh user id is mapped to both of the rule's objects, and one page of size 1 must hold
     * one object while the count reports both.
     */
    @Test
    public void userGetsTheTotalOfTheRulesObjectsTheyMaySeeWithEachPage() throws Exception {
        WebApp app = WebApp.get();
        long moId = FaultWebTest.newMoId();
        long other = FaultWebTest.newMoId();
        long user = FaultWebTest.newMoId();
        String name = "rule" + moId;
        Object id = createRule(app, name, moId);
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        try {
            // Same deviceList format as createRule: id###name###subtype###main type.
            app.post("/cbb/fault/addResource.do", "ruleId", id.toString(), "queryName", name, "deviceList",
                    other + "###collector" + other + "###atic.portal.subType.ddosCollector###atic.portal.mainType.collector");
            // Direct rows in the user-object table, is_group 0; removed again in the finally
            // block.
            jdbc.update("insert into t_user_r_mo (user_id, mo_id, is_group) values (?, ?, 0), (?, ?, 0)", user, moId, user, other);
            IRemoteNotifyRuleService rules = app.bean("remoteNotifyRuleService", IRemoteNotifyRuleService.class);
            // The service runs inside the application; with 0 and 1 as paging arguments the page
            // holds one of the two objects.
            Paging page = app.inApplication(() -> rules.queryResourceItem(id.toString(), "", 0, 1, null, true, user));
            assertEquals(1, page.getData().size());
            assertEquals(2, page.getCount());
        } finally {
            jdbc.update("delete from t_user_r_mo where user_id = ?", user);
            app.post("/cbb/fault/deleteRules.do", "paramsContainer", id.toString(), "boxStr", name);
        }
    }

    @Test
    public void alarmOfARuleIsHandedToTheSmsSender() throws Exception {
        WebApp app = WebApp.get();
        long moId = FaultWebTest.newMoId();
        String name = "rule" + moId;
        Object id = createRule(app, name, moId);
        NotifyScheduler scheduler = app.bean("notifyScheduler", NotifyScheduler.class);
        PageSizeConfigService settings = app.bean("pageSizeConfigService", PageSizeConfigService.class);
        // The real sender, put back in the finally block.
        IShortMsgSendService sender = scheduler.getSmsService();
        // Holds 16 sends; add throws IllegalStateException once full.
        BlockingQueue<Object[]> sent = new ArrayBlockingQueue<Object[]>(16);
        // Records the content and phone array of each send; smsMode is not kept.
        scheduler.setSmsService((content, phones, smsMode) -> sent.add(new Object[] {content, phones}));
        // the scheduler on its shortest cycle, 10 seconds (the settings row is made where missing)
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        if (jdbc.queryForList("select * from atic_system_conf where SYS_VAR = 'notifyTime'").isEmpty()) {
            jdbc.update("insert into atic_system_conf (SYS_VAR, SYS_VALUE) values ('notifyTime', '600')");
        }
        // 600 is also the value put back afterwards.
        app.inApplication(() -> settings.saveSysValue("notifyTime", "10"));
        try {
            // An alarm on moId of the type createRule chose, so the rule matches it.
            FaultWebTest.raise(app, FaultWebTest.COLLECTOR_OFFLINE, moId, true, "collector" + moId, "127.0.0.9");
            // Up to 30 seconds, three 10-second cycles; poll gives null on timeout, which the next
            // assert reports.
            Object[] sms = sent.poll(30, TimeUnit.SECONDS);
            assertNotNull("no SMS handed over", sms);
            // The sender gets the bare number: the remark after ### is gone, and the stored
            // encrypted address has been turned back into digits.
            assertArrayEquals(new String[] {"13800000000"}, (String[]) sms[1]);
            assertFalse(sms[0].toString().isEmpty());
        } finally {
            app.inApplication(() -> settings.saveSysValue("notifyTime", "600"));
            scheduler.setSmsService(sender);
            app.post("/cbb/fault/deleteRules.do", "paramsContainer", id.toString(), "boxStr", name);
        }
    }

    /**
     * A rule made through createRule.do belongs to the signed-in user.
     */
    @Test
    public void ruleCreatedByTheWizardIsTheUsers() throws Exception {
        WebApp app = WebApp.get();
        long moId = FaultWebTest.newMoId();
        String name = "rule" + moId;
        Object id = createRule(app, name, moId);
        try {
            assertEquals(WebApp.USER,
                    app.rows("select user_name from t_notify_rule where id = ?", id).get(0).get("user_name"));
        } finally {
            app.post("/cbb/fault/deleteRules.do", "paramsContainer", id.toString(), "boxStr", name);
        }
    }

    /** a rule for the collector offline alarms of one object (createRule.do takes objects as given): its id */
    private static Object createRule(WebApp app, String name, long moId) throws Exception {
        // The alarm pair here is level###id###remark and replaces rule()'s two-part default.
        WebApp.Response create = app.post("/cbb/fault/createRule.do", rule(name, PHONE,
                "deviceList", moId + "###collector" + moId + "###atic.portal.subType.ddosCollector###atic.portal.mainType.collector",
                "alarmTypeList", "4###" + FaultWebTest.COLLECTOR_OFFLINE + "###collector offline"));
        assertEquals(create.body, "", create.body);
        // Looked up by the rule's unique name.
        return app.rows("select id from t_notify_rule where rule_name = ?", name).get(0).get("id");
    }

    /** the fields of the create wizard, in force from a day ago for two days, with other or more names and values */
    private static String[] rule(String name, String phone, String... more) {
        // LinkedHashMap keeps insertion order: an override of an existing name keeps that field's
        // place, and new names go at the end.
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("remoteNotifyRulePO.ruleName", name);
        fields.put("remoteNotifyRulePO.language", "2");
        fields.put("remoteNotifyRulePO.isUseEnable", "true");
        // From one day back to two days ahead, so the rule is in force while the test runs.
        fields.put("remoteNotifyRulePO.startTimeStr", time(-DAY));
        fields.put("remoteNotifyRulePO.endTimeStr", time(2 * DAY));
        fields.put("remoteNotifyRulePO.smsMode", "0");
        fields.put("phoneList", phone);
        fields.put("emailList", "ops@example.com###operations on duty");
        fields.put("selectiveField", "lego.lab.fault.saveAlarm.name");
        fields.put("alarmTypeList", "4###" + FaultWebTest.COLLECTOR_OFFLINE);
        // more is read as name, value pairs; a last name with no value is skipped by the i + 1
        // bound, and a null value removes the field, as with {"selectiveField", null}.
        for (int i = 0; i + 1 < more.length; i += 2) {
            if (null == more[i + 1]) {
                fields.remove(more[i]);
            } else {
                fields.put(more[i], more[i + 1]);
            }
        }
        // Flattened to name, value, name, value, the form app.post takes.
        List<String> all = new ArrayList<String>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            all.add(field.getKey());
            all.add(field.getValue());
        }
        return all.toArray(new String[0]);
    }

    private static String time(long offset) {
        // Local time shifted by offset; time(-DAY) gives the same clock time a day earlier, e.g. 2
        // days' offset moves only the date part.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis() + offset);
    }
}

package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.text.SimpleDateFormat;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

/**
 * The parameter checks of the business, capture, cloud cleaning, notification and server jobs, joined by their
 * validation descriptors: a mistake typed into a page's form is refused as a security event (206, the session ended)
 * and nothing of the job is saved or run. Tried: a log hold time out of its range (LogHoldTimeAction), a missed-fault
 * defence rule whose zones are no ids (MissFaultDefenseAction), an address that is none and a command with a sign that
 * the one-key collection's forms refuse (OneKeyCollectAction), a capture task's name with a character the name does
 * not take, a loopback protected address, a rule's alarm given by its name in place of its id, a mail server's port
 * out of range, a REST password without digits and symbols.
 */
public class BusinessChecksWebTest {

    /** the entries of the operation log of an operation */
    private static int libraryOperationLogs(WebApp app, String operation) throws Exception {
        // The tests compare counts taken before and after a refused submit.
        return app.rows("SELECT id FROM t_opt_log WHERE op_name = ?", operation).size();
    }

    @Test
    public void aHoldTimeOutOfItsRangeIsRefusedAndNotSaved() throws Exception {
        WebApp app = WebApp.get();
        // Read first, so the value can be shown unchanged after the refusal.
        Object holdDay = app.rows("SELECT hold_day FROM t_atic_log_hold_time").get(0).get("hold_day");
        // the raw logs are kept 1 to 5 days
        try {
            // A refusal (206) ends the session. The sign-in in finally restores it for the
            // following steps and tests.
            assertTrue(app.form("/atic/system/antiDdosData.do", null).set("logHoldTime.holdDay", "6").submit().body
                    .contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertEquals(holdDay, app.rows("SELECT hold_day FROM t_atic_log_hold_time").get(0).get("hold_day"));
    }

    @Test
    public void aRuleWhoseZonesAreNoIdsIsRefusedAndNotSaved() throws Exception {
        WebApp app = WebApp.get();
        // Unique per run. "7 8" separates the ids with a space instead of a comma.
        String name = "Rule" + System.nanoTime() % 1000000000L;
        // the zones' ids are joined by commas
        try {
            assertTrue(app.form("/atic/business/createMissFaultDefenseConfig.do", null)
                    .set("streamMonitorRule.ruleName", name).set("zoneIds", "7 8").submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("SELECT id FROM StreamMonitorRule WHERE ruleName = ?", name).isEmpty());
    }

    @Test
    public void theOneKeyCollectionsMistakesAreRefusedAndNothingIsRun() throws Exception {
        WebApp app = WebApp.get();
        String page = "/atic/business/onekeyCollection.do";
        // the display commands of a destination address that is none
        String collect = "atic.bis.onekeyCollection.operation.download";
        int collections = libraryOperationLogs(app, collect);
        try {
            // 256 is beyond an octet's 0 to 255.
            assertTrue(app.form(page, "form[action$=sendCommand.do]")
                    .set("collectModel.collectParam['destIPMonitoring'].destIp", "10.1.1.256").submit().body
                    .contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        // An unchanged count shows that nothing was collected.
        assertEquals(collections, libraryOperationLogs(app, collect));
        // the user's command with a redirection, a sign that the commands may not hold
        String run = "atic.bis.onekeyCollection.operation.run";
        int runs = libraryOperationLogs(app, run);
        try {
            // The '>' is the redirection sign.
            assertTrue(app.form(page, "form[action$=sendUserCommand.do]").set("userCommand", "display version > version.txt")
                    .submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertEquals(runs, libraryOperationLogs(app, run));
    }

    @Test
    public void captureTaskNamedWithACharacterTheNameDoesNotTakeIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // The nanoTime suffix in base 36 keeps the name unique. '#' is the refused character.
        String name = "cap#" + Long.toString(System.nanoTime(), 36);
        try {
            assertTrue(app.form("/atic/business/addPacketTask.do", null).set("addPacketTaskForm.pcapTaskName", name)
                    .set("addPacketTaskForm.pcapNumber", "500").submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("select id from t_atic_packet_task where pcap_task_name = ?", name).isEmpty());
    }

    @Test
    public void loopbackProtectedAddressIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // A random 127.x.0.0/16 network. The row is looked up by its network address, net +
        // ".0.0".
        String net = "127." + ThreadLocalRandom.current().nextInt(1, 255);
        try {
            assertTrue(app.form("/atic/business/addProtectIp.do", null).set("ipMask", net + ".0.0/16")
                    .set("reInjectDeviceId", "1").submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("select id from t_atic_cloud_clean_protect_ip where protect_ip = ?", net + ".0.0").isEmpty());
    }

    /** A rule's alarm added from the rule's alarm page, the alarm's name typed where its id goes. */
    @Test
    public void ruleAlarmGivenByItsNameIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // A random id makes the rule name unique per run.
        long moId = ThreadLocalRandom.current().nextLong(1000000, Long.MAX_VALUE);
        String name = "rule" + moId;
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // An empty body means the rule was created. It runs from an hour ago to a day ahead, so it
        // is in force now. The list fields are joined by "###".
        assertEquals("", app.post("/cbb/fault/createRule.do", "remoteNotifyRulePO.ruleName", name,
                "remoteNotifyRulePO.language", "2", "remoteNotifyRulePO.isUseEnable", "true",
                "remoteNotifyRulePO.startTimeStr", time.format(now - 3600000L), "remoteNotifyRulePO.endTimeStr",
                time.format(now + 86400000L), "remoteNotifyRulePO.smsMode", "0", "emailList",
                "ops@example.com###operations", "selectiveField", "lego.lab.fault.saveAlarm.name", "deviceList",
                moId + "###collector" + moId + "###atic.portal.subType.ddosCollector###atic.portal.mainType.collector",
                "alarmTypeList", "4###0x0000000803240802###collector offline").body);
        Object id = app.rows("select id from t_notify_rule where rule_name = ?", name).get(0).get("id");
        String alarms = "select id from t_notify_alarm_item where rule_id = ?";
        try {
            assertEquals(1, app.rows(alarms, id).size());
            try {
                // The name sits where "4###<id>###<name>" puts the id, so the alarm count must
                // stay at 1.
                assertTrue(app.form("/cbb/fault/popNotifyAlarm.do?ruleId=" + id, "#addAlarm")
                        .set("alarmTypeList", "4###collector offline").submit().body.contains("lego.err.206"));
            } finally {
                app.signIn();
            }
            assertEquals(1, app.rows(alarms, id).size());
        } finally {
            // The rule is deleted even when an assertion fails.
            app.post("/cbb/fault/deleteRules.do", "paramsContainer", id.toString(), "boxStr", name);
        }
    }

    /** The mail server's edit page with a port out of range, the REST settings' page with a password of letters only. */
    @Test
    public void notificationServersPortOutOfRangeAndRestPasswordOfLettersAreRefused() throws Exception {
        WebApp app = WebApp.get();
        try {
            // 70000 is above the highest TCP port, 65535.
            assertTrue(app.form("/cbb/fault/getEditServerInfo.do", "#emailServer")
                    .set("remoteNotifyServerPO.server", "127.0.0.1").set("remoteNotifyServerPO.port", "70000")
                    .submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("select id from t_remote_notify_server where port = ?", "70000").isEmpty());

        String login = "https://192.0.2.1:8443/v3/" + Long.toString(System.nanoTime(), 36);
        try {
            assertTrue(app.form("/cbb/fault/showRestfulServer.do", "#restfulConfig")
                    .set("restfulConfigForm.loginUrl", login).set("restfulConfigForm.password", "restpassword")
                    .submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("select id from t_atic_restful_config where login_url = ?", login).isEmpty());
    }
}

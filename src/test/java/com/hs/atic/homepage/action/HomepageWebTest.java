package com.hs.atic.homepage.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.homepage.util.CollectSecReportTraffic;
import com.hs.atic.homepage.util.CollectZoneComTraffic;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import standin.DeviceAgent;
import standin.DeviceStandIn;

/**
 * The home page of 004_com (HomepageAction) on the running web application: contents added, listed, shown as
 * portlets and deleted by the user; the alarms of the fault service, the devices' traffic that the device
 * monitor (a dashboard thread) reads from the device stand-in over SNMP, the IP's second report deployed to the
 * device; the contents of a deleted zone or device go with it.
 */
public class HomepageWebTest {

    /**
     * The actions are posted to this path with their .do names appended; the zone delete uses
     * another path.
     */
    private static final String HOME = "/atic/homepage/";

    /** a zone attack (fault-define.xml: type 6, the home page's DDoS alarms) */
    private static final String ZONE_ATTACK = "0x0000000803240801";

    /** a collector's database table (type 2: the home page's other alarms) */
    public static final String DB_TABLE = "0x0000000803240817";

    @Test
    public void zonePortletsShowTheZonesAlarmsAndGoWithTheZone() throws Exception {
        WebApp app = WebApp.get();
        // A name unique to the run: the nanosecond clock modulo 10^9 in base 36 is at most six
        // characters (999999999 gives "gjdgxr"), so the name is at most eight.
        String name = "hz" + Long.toString(System.nanoTime() % 1000000000L, 36);
        String net = ZoneWebTest.net(app);
        // A host inside the zone's network, given as the attacked address in the alarm's
        // parameters.
        String host = net + ".7";
        long zoneId = ZoneWebTest.zone(app, name, net);
        assertEquals("", app.get(HOME + "checkZoneHasOneIp.do?zoneId=" + zoneId).body);

        // the DDoS alarms of the zone, all severities; the zone's traffic on all cleaning devices (-1), under the
        // add page's statistic (the average)
        assertEquals("success", app.post(HOME + "addHomePageEntity.do", "flowTypeValue", "3", "directionValue", "1",
                "alarmType", "1", "alarmZoneId", "" + zoneId, "severity", "1").body);
        assertEquals("success", app.form(HOME + "addHomePageEntityInit.do", "#zoneFlowCompare").set("zoneId", "" + zoneId)
                .set("zoneDeviceId", "-1").submit().body);
        // Each lookup requires exactly one row, so a second content of the same zone and flow type
        // fails here.
        long alarms = id(app, "select id from t_atic_homepage where zone_id = ? and flow_type = 3", zoneId);
        long traffic = id(app, "select id from t_atic_homepage where zone_id = ? and flow_type = 2", zoneId);
        // a zone of more than one host address is compared on its own sums, not on an address
        assertEquals("", app.rows("select zone_ip from t_atic_homepage where id = ?", traffic).get(0).get("zone_ip"));
        String list = app.get(HOME + "listHomePageConfig.do").body;
        assertTrue(list, list.contains("<td>" + alarms + "</td>") && list.contains("<td>" + traffic + "</td>"));
        String home = app.get(HOME + "showHomePage.do").body;
        // The page writes the portlet URL HTML-escaped, hence &amp; where the request below uses
        // &.
        assertTrue(home, home.contains("url:'showHomePageReport.do?homePageEntityId=" + alarms + "&amp;flowType4Interval=3"));
        assertTrue(app.get(HOME + "showHomePageReport.do?homePageEntityId=" + alarms + "&flowType4Interval=3").body
                .contains("<input id=\"homePageEntityId\" type=\"hidden\" value=\"" + alarms + "\"/>"));

        // an attack on the zone (on its managed object) is shown, the collector's alarm on the same object is not
        // (not a DDoS alarm)
        long moId = id(app, "select moid from t_atic_zone_info where zone_id = ?", zoneId);
        String[] attack = {name, "" + zoneId, host, "dev", "127.0.0.1", "SYN flood", "0", "in"};
        raise(app, ZONE_ATTACK, moId, true, attack);
        raise(app, DB_TABLE, moId, true, "collector", "127.0.0.1", "home_log");
        // The alarm thread stores alarms in turns. Waiting for both uncleared faults keeps the
        // read below from running ahead of it.
        poll(app, "select id from t_fault where mo_id = ? and clear_status = 0", moId, 2);
        String shown = app.get(HOME + "getHomePageReportData.do?homePageEntityId=" + alarms).body;
        assertTrue(shown, shown.contains(ZONE_ATTACK + ".alarm.name") && !shown.contains(DB_TABLE));
        // the zone's traffic (its average statistic): the series that turns of the dashboard thread take of the
        // zone's own sums in the flow reports of two cleaning devices, summed. The collector sums a device's reports
        // until its own sums come again more than 5 s later: a report each 6 s is one a turn, 13031 kbit/s in each
        Process collector = WebApp.startCollector();
        DeviceAgent device = StandInDevices.start();
        DeviceAgent other = StandInDevices.start();
        try {
            // Waits up to 60 s (120 × 500 ms) for the started collector to come online, because
            // the devices are added only after that.
            for (int i = 0; i < 120 && app.rows("select moid from t_atic_collector where collector_status = 1").isEmpty(); i++) {
                Thread.sleep(500);
            }
            addDevice(app, device);
            addDevice(app, other);
            String key = logKey(app, device);
            String otherKey = logKey(app, other);
            String series = "";
            // At most ten turns of 6 s. 26062 is 2 × 13031, so it shows only once both devices'
            // reports fall in the same turn.
            for (int i = 0; i < 10 && !series.contains(",26062]"); i++) {
                // Each device sends its flow encrypted under its own log key, read back from the
                // application.
                DeviceStandIn.send(device.setting("host"), "127.0.0.1", 9110, DeviceStandIn.encrypt(DeviceStandIn.flow(7, zoneId), key));
                DeviceStandIn.send(other.setting("host"), "127.0.0.1", 9110, DeviceStandIn.encrypt(DeviceStandIn.flow(7, zoneId), otherKey));
                Thread.sleep(6000);
                // The turn is run inside the application right after the reports are sent, so the
                // series gains one point per loop.
                app.inApplication(() -> {
                    new CollectZoneComTraffic().collect();
                    return null;
                });
                series = app.get(HOME + "getHomePageReportData.do?homePageEntityId=" + traffic).body;
            }
            assertTrue(series, series.startsWith("{label: 'atic.homepage.common.in (kbps)'") && series.contains(",26062]"));
            // read again: the same values
            assertEquals(series, app.get(HOME + "getHomePageReportData.do?homePageEntityId=" + traffic).body);
        } finally {
            // Both devices are removed whatever failed. The row is null for a device that never
            // got added.
            for (DeviceAgent agent : new DeviceAgent[] {device, other}) {
                Map<String, Object> row = StandInDevices.row(app, agent);
                if (null != row) {
                    StandInDevices.delete(app, row.get("moid"));
                }
                agent.close();
            }
            WebApp.stopCollector(collector);
        }
        // cleared alarms are not shown
        raise(app, ZONE_ATTACK, moId, false, attack);
        raise(app, DB_TABLE, moId, false, "collector", "127.0.0.1", "home_log");
        // No uncleared fault may remain on the object before the page is read; otherwise the old
        // alarms could still show.
        poll(app, "select id from t_fault where mo_id = ? and clear_status = 0", moId, 0);
        assertEquals("", app.get(HOME + "getHomePageReportData.do?homePageEntityId=" + alarms).body);

        // the zone's delete (message 7001) removes its contents and their places on the portal
        app.post("/vsm/policy/ddos/deleteZone.do", "zoneIdList", "" + zoneId);
        // The message thread carries out the delete, so the rows are polled for rather than
        // checked once.
        poll(app, "select id from t_atic_homepage where zone_id = ?", zoneId, 0);
        assertTrue(app.rows("select id from t_atic_homepage_portal where home_page_entity_id in (?, ?)", alarms, traffic)
                .isEmpty());
    }

    @Test
    public void deviceContentsReadTheDeviceAndGoWithIt() throws Exception {
        WebApp app = WebApp.get();
        // the device's collector: the local one, online before the device is added
        Process collector = WebApp.startCollector();
        DeviceAgent device = StandInDevices.start();
        // Null until the device exists, and set back to null once the test has deleted it, so the
        // finally block deletes at most once.
        Object moid = null;
        try {
            for (int i = 0; i < 120 && app.rows("select moid from t_atic_collector where collector_status = 1").isEmpty(); i++) {
                Thread.sleep(500);
            }
            moid = addDevice(app, device);
            String ip = device.setting("host");
            // the device monitor and one of its interfaces
            String init = app.get(HOME + "addHomePageEntityInit.do").body;
            assertTrue(init, init.contains("<li>" + moid + " " + device.name() + "</li>"));
            // -1 stands for all interfaces. The others are the device's three interfaces by
            // ifIndex.
            assertEquals("[['-1','All'],['1','GigabitEthernet0/0/1'],['2','GigabitEthernet0/0/2'],"
                    + "['3','GigabitEthernet0/0/3']]", app.get(HOME + "getDeviceInterfaceList4Ajax.do?deviceId=" + moid).body);
            assertEquals("success", app.post(HOME + "addHomePageEntity.do", "flowTypeValue", "7", "directionValue", "1",
                    "devId4DevMonitor", "" + moid, "ifName", "All").body);
            assertEquals("success", app.post(HOME + "addHomePageEntity.do", "flowTypeValue", "1", "directionValue", "1",
                    "deviceId", "" + moid, "ifIndex", "2", "ifName", "GigabitEthernet0/0/2", "flowUnitValue", "1").body);
            long monitor = id(app, "select id from t_atic_homepage where device_ip = ? and flow_type = 7", ip);
            long port = id(app, "select id from t_atic_homepage where device_ip = ? and flow_type = 1", ip);

            // the IP's second report, deployed to the device
            String zoneIp = "10.42." + ThreadLocalRandom.current().nextInt(256) + ".9";
            String command = "anti-ddos real-time-statistics ip " + zoneIp;
            // Index 7 is the secReportIp value; it is changed further down.
            String[] report = {"flowTypeValue", "8", "directionValue", "1", "devId4SecReport", moid + "_0",
                "secReportIp", zoneIp, "flowUnitValue", "1"};
            assertEquals("success", app.post(HOME + "addHomePageEntity.do", report).body);
            assertTrue(device.currentConfiguration().contains(command));
            long secReport = id(app, "select id from t_atic_homepage where device_ip = ? and flow_type = 8", ip);
            // the cleaning device's forwarded and incoming series: the IP's per-second flow that the device sends
            // its collector (4000 kbit/s in, 1000 dropped), taken by a turn of the dashboard thread
            byte[] flow = DeviceStandIn.packet(7, DeviceStandIn.record(DeviceStandIn.ZONE, zoneIp, DeviceStandIn.RECORD_BIZ,
                    DeviceStandIn.BIZ, DeviceStandIn.block(DeviceStandIn.LOG_SECOND_FLOW, 1,
                            DeviceStandIn.secondFlow(4000, 1000, 9000, 2000))));
            flow[3] = 0; // device type: the cleaning device of the report ("_0")
            String key = logKey(app, device);
            String series = "";
            // Up to 40 tries of 250 ms, about 10 s.
            for (int i = 0; i < 40 && !series.contains(",4000]"); i++) {
                // sent again until the collector has taken the device from the web application
                DeviceStandIn.send(ip, "127.0.0.1", 9110, DeviceStandIn.encrypt(flow, key));
                Thread.sleep(250);
                app.inApplication(() -> {
                    new CollectSecReportTraffic().collect();
                    return null;
                });
                series = app.get(HOME + "getHomePageReportData.do?homePageEntityId=" + secReport).body;
            }
            // the turn that took it is the series' last point (turns before it, 0)
            assertTrue(series, Pattern.compile("out \\(kbps\\)'[^}]*,3000\\]\\]").matcher(series).find());
            assertTrue(series, Pattern.compile("in \\(kbps\\)'[^}]*,4000\\]\\]").matcher(series).find());
            // the same report again, or one of no IP (which the check refuses as a security event, 206, ending the
            // session), is refused: nothing stored or sent
            int sent = device.receivedCommands().size();
            assertTrue(app.post(HOME + "addHomePageEntity.do", report).body.contains("<h1>Error</h1>"));
            // An octet of 300 makes this no IP address.
            report[7] = "10.42.0.300";
            try {
                assertTrue(app.post(HOME + "addHomePageEntity.do", report).body.contains("lego.err.206"));
            } finally {
                // The refusal ends the session, so the next requests need a fresh sign-in even if
                // the assertion fails.
                app.signIn();
            }
            // Three rows: the monitor, the port and the first report. The refused posts added
            // none.
            assertEquals(3, app.rows("select id from t_atic_homepage where device_ip = ?", ip).size());
            assertEquals(sent, device.receivedCommands().size());
            // its delete undoes it on the device
            assertEquals("success", app.post(HOME + "deleteHomePageEntity.do", "ids", "" + secReport, "flowTypes", "8",
                    "deviceIps", ip, "ifNames", "", "zoneIds", "").body);
            assertTrue(device.receivedCommands().contains("undo " + command));
            assertFalse(device.currentConfiguration().contains(command));

            // the monitor thread reads the counters each 10 s: a rate once it has read them twice. The device's
            // three ports carry 10, 20 and 30 packets a second in; its performance line is devConf.properties'
            // AntiDDoS1600 (millions of packets a second)
            String shown = app.get(HOME + "getHomePageReportData.do?homePageEntityId=" + monitor).body;
            // Waits up to 30 s for the monitor's first rate.
            for (int i = 0; i < 60 && shown.contains("data: []"); i++) {
                Thread.sleep(500);
                shown = app.get(HOME + "getHomePageReportData.do?homePageEntityId=" + monitor).body;
            }
            long[] in = firstPoint(shown, "atic.homepage.common.in \\(pps\\)");
            // The three ports carry 10 + 20 + 30 = 60 packets a second in all, the top of the
            // accepted range.
            assertTrue(shown, in[1] >= 50 && in[1] <= 60);
            assertTrue(shown, shown.contains("data: [[" + in[0] + ",1.5E7]"));
            // the second port: 2000 bytes a second in, 1000 out (kbit/s of 1024 bits)
            shown = app.get(HOME + "getHomePageReportData.do?homePageEntityId=" + port).body;
            long inKbps = firstPoint(shown, "atic.homepage.common.in \\(kbps\\)")[1];
            long outKbps = firstPoint(shown, "atic.homepage.common.out \\(kbps\\)")[1];
            // 2000 bytes/s × 8 / 1024 ≈ 15.6 kbit/s in and 1000 × 8 / 1024 ≈ 7.8 kbit/s out, each
            // checked with some room on either side.
            assertTrue(shown, inKbps >= 14 && inKbps <= 17 && outKbps >= 6 && outKbps <= 9);

            // the device's delete removes its contents
            StandInDevices.delete(app, moid);
            moid = null;
            assertTrue(app.rows("select id from t_atic_homepage where device_ip = ?", ip).isEmpty());
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
            WebApp.stopCollector(collector);
        }
    }

    @Test
    public void layoutIsSavedAndTheRulesOfTheContentsHold() throws Exception {
        WebApp app = WebApp.get();
        // the home page gives each user the attack portlet, which stays
        app.get(HOME + "showHomePage.do");
        // Showing the page first makes the attack content exist, so exactly one row is found.
        long attack = id(app, "select id from t_atic_homepage where user_id = 1 and flow_type = 6");
        long portal = id(app, "select id from t_atic_homepage_portal where home_page_entity_id = ?", attack);
        // portalIds reads id-x-y-collapsed, as read back below: column 3, row 2, collapsed.
        assertEquals("success", app.post(HOME + "saveHomePagePortal.do", "portalIds", portal + "-3-2-true").body);
        Map<String, Object> place = app.rows("select * from t_atic_homepage_portal where id = ?", portal).get(0);
        assertEquals(3, ((Number) place.get("x")).intValue());
        assertEquals(2, ((Number) place.get("y")).intValue());
        assertEquals(Boolean.TRUE, place.get("collapsed"));
        // The attack portlet cannot be deleted: the error page comes back and its row stays.
        assertTrue(app.post(HOME + "deleteHomePageEntity.do", "ids", "" + attack, "flowTypes", "6", "deviceIps", "",
                "ifNames", "", "zoneIds", "").body.contains("<h1>Error</h1>"));
        assertEquals(1, app.rows("select id from t_atic_homepage where id = ?", attack).size());

        int contents = app.rows("select id from t_atic_homepage where user_id = 1").size();
        // The limit is 25 contents a user, and the check answers true while fewer exist.
        assertEquals(contents < 25 ? "true" : "false", app.get(HOME + "checkHomePageEntityNum.do").body);
        // an alarm severity outside 1-4; an outbound direction, which the licence does not give
        assertTrue(app.post(HOME + "addHomePageEntity.do", "flowTypeValue", "3", "directionValue", "1", "alarmType",
                "0", "alarmZoneId", "0", "severity", "5").body.contains("<h1>Error</h1>"));
        assertTrue(app.post(HOME + "addHomePageEntity.do", "flowTypeValue", "3", "directionValue", "2", "alarmType",
                "0", "alarmZoneId", "0", "severity", "1").body.contains("<h1>Error</h1>"));
        // The refused posts added no row.
        assertEquals(contents, app.rows("select id from t_atic_homepage where user_id = 1").size());
        // the top N types are 1 to 4
        assertTrue(app.get(HOME + "getDeviceList4AjaxTopnType.do?topnTypeValue=5").body.contains("<h1>Error</h1>"));
    }

    /** the device stand-in added as an Anti-DDoS device (its logs encrypted) and synchronized (its interfaces stored): its moid */
    private static Object addDevice(WebApp app, DeviceAgent device) throws Exception {
        assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD, "logPwd", "Log@pass123").body
                .startsWith("success,"));
        Object moid = StandInDevices.row(app, device).get("moid");
        // Waits until all three interfaces are stored, so interface lists and port contents find
        // them.
        poll(app, "select if_index from t_atic_interface where device_id = ?", moid, 3);
        return moid;
    }

    /** the key of the device's encrypted logs: its log password as the web application keeps it */
    private static String logKey(WebApp app, DeviceAgent device) throws Exception {
        IDataProtectService protect = app.bean("dataProtectService", IDataProtectService.class);
        // The stored log_pwd is protected. Decrypting it inside the application gives the key the
        // flows are encrypted with.
        return app.inApplication(() -> protect.sdpDecrypt((String) StandInDevices.row(app, device).get("log_pwd"), 0L)
                .toString());
    }

    /** an alarm given to the alarm service, as the handlers of the collectors' and devices' notices give theirs */
    public static void raise(WebApp app, String alarmId, long moId, boolean isAlarm, String... params)
            throws Exception {
        IAlarmService alarms = app.bean("alarmService", IAlarmService.class);
        AticAlarmObject alarm = new AticAlarmObject();
        alarm.setAlarmId(alarmId);
        alarm.setAlarmParam(params);
        alarm.setIsAlarm(isAlarm);
        alarm.setMoId(moId);
        // The managed object's name is the first parameter, so params must not be empty.
        alarm.setMoName(params[0]);
        alarm.setMoIp("127.0.0.1");
        alarm.setAlertLevel(FaultEnum.AlarmSeverity.MAJOR);
        alarm.setAlertTime(System.currentTimeMillis());
        app.inApplication(() -> {
            // The alarm is queued, so its fault row appears later; that is why callers poll.
            alarms.callAlarmQueue(alarm);
            return null;
        });
    }

    private static long id(WebApp app, String sql, Object... args) throws Exception {
        List<Map<String, Object>> rows = app.rows(sql, args);
        // Exactly one row is required. Its first column is taken as the id, so the query should
        // select a single numeric column.
        assertEquals(rows.toString(), 1, rows.size());
        return ((Number) rows.get(0).values().iterator().next()).longValue();
    }

    /** the rows of a query once there are as many as expected (the alarm and message threads work in turns) */
    public static void poll(WebApp app, String sql, Object arg, int expected) throws Exception {
        List<Map<String, Object>> rows = app.rows(sql, arg);
        // At most 100 reads 100 ms apart, about 10 s. The last read is asserted, with its rows
        // shown on failure.
        for (int i = 0; i < 100 && rows.size() != expected; i++) {
            Thread.sleep(100);
            rows = app.rows(sql, arg);
        }
        assertEquals(rows.toString(), expected, rows.size());
    }

    /** the time and value of a portlet series' first point */
    private static long[] firstPoint(String data, String label) {
        // [^\[]* stops at the first bracket after the label, so the match is that series' own
        // first point and not a later series'.
        Matcher point = Pattern.compile("label: '" + label + "'[^\\[]*data: \\[\\[(\\d+),(\\d+)").matcher(data);
        assertTrue(data, point.find());
        return new long[] {Long.parseLong(point.group(1)), Long.parseLong(point.group(2))};
    }
}

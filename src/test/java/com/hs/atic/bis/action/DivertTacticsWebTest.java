package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceAgent;

/**
 * Traffic diversion to a clean device (the device stand-in, added by the device job): the inbound
 * diversions that a zone's page adds (created, or created and started on the device), their REST status and
 * removal, their log and its export, and the device's black holes (a static route to the next hop), from
 * its page and over REST.
 */
public class DivertTacticsWebTest {

    private static DeviceAgent device;

    private static Object moid;

    /** a zone, made by the zone job (part 007's) */
    private static long zone;

    @BeforeClass
    public static void cleanDevice() throws Exception {
        WebApp app = WebApp.get();
        device = StandInDevices.start();
        // The add answers "success," followed by more text.
        assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
        Map<String, Object> row = StandInDevices.row(app, device);
        moid = row.get("moid");
        // synchronized: its slots say it cleans
        for (int i = 0; i < 40 && 0 == ((Number) row.get("ddos_type")).intValue(); i++) {
            Thread.sleep(250);
            row = StandInDevices.row(app, device);
        }
        // The zone name is unique per run and kept short by base 36 of nanoTime mod 10^9.
        zone = ZoneWebTest.zone(app, "divert" + Long.toString(System.nanoTime() % 1000000000L, 36), ZoneWebTest.net(app));
    }

    @AfterClass
    public static void removeDevice() throws Exception {
        // Each step is guarded, so a partial setup still releases what it made.
        if (0 != zone) {
            WebApp.get().post("/vsm/policy/ddos/deleteZone.do", "zoneIdList", "" + zone);
        }
        if (null != moid) {
            StandInDevices.delete(WebApp.get(), moid);
        }
        if (null != device) {
            device.close();
        }
    }

    /** the zone page's batch add: each row "device id;device name;address;mask" */
    private static WebApp.Response add(WebApp app, boolean start, String... addresses) throws Exception {
        String[] form = new String[addresses.length * 4];
        for (int i = 0; i < addresses.length; i++) {
            form[4 * i] = "ids";
            form[4 * i + 1] = String.valueOf(i + 1);
            form[4 * i + 2] = "names";
            form[4 * i + 3] = moid + ";" + device.name() + ";" + addresses[i] + ";32";
        }
        return app.post("/atic/business/batchAddDivertTactics.do?creatStart=" + start + "&zoneId=" + zone + "&neId=" + moid,
                form);
    }

    @Test
    public void startedDiversionIsSentToTheCleanDevice() throws Exception {
        WebApp app = WebApp.get();
        String ip = address();
        assertEquals("success", add(app, true, ip).body);
        // 1 means started. A created-only diversion stays at 0.
        assertEquals(1, ((Number) app.rows("SELECT divert_status FROM t_atic_divert_tactics WHERE divert_ip = ?", ip)
                .get(0).get("divert_status")).intValue());
        // the diversion's command line on the device (its check, "display anti-ddos divert", waits on the
        // device stand-in's answer)
        List<String> commands = device.receivedCommands();
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.trim().equals("anti-ddos divert ip " + ip
                + " 32")));
    }

    @Test
    public void createdDiversionIsStoredStoppedAddedOnceLoggedAndRemovedOverRest() throws Exception {
        WebApp app = WebApp.get();
        String ip = address();
        // Counted before the add, to show that an unstarted diversion sends no command.
        int commands = device.receivedCommands().size();
        assertEquals("success", add(app, false, ip).body);
        Map<String, Object> row = app.rows("SELECT * FROM t_atic_divert_tactics WHERE divert_ip = ?", ip).get(0);
        assertEquals(0, ((Number) row.get("divert_status")).intValue());
        assertEquals(device.name(), row.get("device_name"));
        assertEquals(commands, device.receivedCommands().size());
        String list = app.get("/atic/business/listDivertTactics.do?queryBean.divertIp=" + ip).body;
        assertTrue(list, list.contains("<td>" + ip + "</td>") && list.contains("<span id=\"total\">1</span>"));
        // the same address on the same device again: the batch fails, its result page names the error
        assertEquals("failure", add(app, false, ip).body);
        assertTrue(app.get("/atic/business/batchDivertOper.do").body.contains("lego.err.571204"));
        assertEquals(1, app.rows("SELECT * FROM t_atic_divert_tactics WHERE divert_ip = ?", ip).size());

        // stopped: not diverted (507)
        assertEquals(507, app.rest("GET", "/ddos/divert/divertstatus/" + ip, null).status);
        WebApp.Response deleted = app.rest("DELETE", "/ddos/divert/" + ip, null);
        assertEquals(deleted.body, 200, deleted.status);
        assertTrue(app.rows("SELECT * FROM t_atic_divert_tactics WHERE divert_ip = ?", ip).isEmpty());

        // the log: created, refused, deleted; its export, downloaded once
        String log = app.get("/atic/business/listDivertTacticsLog.do?pageSize=50&queryBean.divertIp=" + ip).body;
        assertTrue(log, log.contains("<td>" + ip + "</td>"));
        // At least the creation and the refusal are logged.
        assertTrue(app.rows("SELECT * FROM t_atic_divert_tactics_log WHERE divert_ip = ?", ip).size() >= 2);
        String export = "/atic/business/showExportDivertTacticsLog.do";
        WebApp.Response page = app.get(export);
        // The export's submit answers with the generated file name.
        String file = app.form(page, export, null).submit().body;
        assertTrue(file, file.matches("divertLog_\\d+\\.xls"));
        WebApp.Form download = app.form(page, export, "form[action$=downloadNameFile.do]").set("downFileName", file);
        WebApp.Response xls = download.submit();
        assertEquals(200, xls.status);
        assertTrue(xls.body.length() > 100 && !xls.body.contains("<html"));
        // A second download of the same name returns nothing.
        assertTrue(download.submit().body.isEmpty());
        // the outbound diversions' log, exported from its page as its list queried it
        app.get("/atic/business/listOutboundDivertLog.do");
        export = "/atic/business/showExportOutboundDivertTacticsLog.do";
        page = app.get(export);
        file = app.form(page, export, null).submit().body;
        assertTrue(file, file.matches("outbounddivertLog_\\d+\\.xls"));
        assertEquals(200, app.form(page, export, "form[action$=downloadOutboundNameFile.do]").set("downFileName", file)
                .submit().status);
    }

    @Test
    public void blackHoleOnTheDeviceIsAStaticRoute() throws Exception {
        WebApp app = WebApp.get();
        String ip = address();
        // from the create page: route mode (ticked at first), the device chosen by its id and its name, enabled
        assertEquals("success", app.form("/atic/business/showCteatePage.do", null).set("deviceId", String.valueOf(moid))
                .set("deviceName", device.name()).set("ip", ip).set("mask", "32").set("nexthopIP", "NULL0")
                .check("autoAvailble", "true", true).submit().body);
        // the route's next hop as the device writes it
        String route = "ip route-static " + ip + " 255.255.255.255 NULL 0";
        assertTrue(device.currentConfiguration().toString(), device.currentConfiguration().contains(route));
        Map<String, Object> row = app.rows("SELECT * FROM t_atic_divert_blackhole WHERE black_ip = ?", ip).get(0);
        assertEquals(1, ((Number) row.get("enable_status")).intValue());
        assertEquals("success", app.form("/atic/business/simpleQuery.do?ip=" + ip, "form[action$=deleteBlackholeDivert.do]")
                .submit().body);
        assertFalse(device.currentConfiguration().contains(route));
        assertTrue(app.rows("SELECT * FROM t_atic_divert_blackhole WHERE black_ip = ?", ip).isEmpty());

        // over REST: a black hole on each clean device, then removed
        String other = address();
        // A /32 in zone_ip gives a black hole on each clean device.
        WebApp.Response created = app.rest("POST", "/ddos/blackhole", "{\"zone_ip\":[\"" + other + "/32\"]}");
        assertTrue(created.toString(), created.status < 300);
        String otherRoute = "ip route-static " + other + " 255.255.255.255 NULL 0";
        assertTrue(device.currentConfiguration().toString(), device.currentConfiguration().contains(otherRoute));
        WebApp.Response deleted = app.rest("DELETE", "/ddos/blackhole/" + other, null);
        assertTrue(deleted.toString(), deleted.status < 300);
        assertFalse(device.currentConfiguration().contains(otherRoute));
        assertTrue(app.rows("SELECT * FROM t_atic_divert_blackhole WHERE black_ip = ?", other).isEmpty());
    }

    /** an address of a test network that no other row has */
    private static String address() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return "172." + random.nextInt(16, 32) + "." + random.nextInt(0, 256) + "." + random.nextInt(1, 255);
    }
}

/*
 * Exercises FlowSpec through the running web application from WebApp.get(): pages and actions are
 * called over HTTP, and their effects are read back from the database tables and from the log of a
 * separate BGP speaker process. The class setup starts that process as a child JVM, waits for its
 * pid file and saves the local BGP settings, so each test starts with a configured speaker; the
 * class teardown destroys it. Tests add peers and diversions at random 10.x addresses, wait
 * through waitForLog for the speaker's up, down, announce and withdraw lines, and delete what they
 * added.
 */
package com.huawei.atic.flowspec.bgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.rmi.IpStateData;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;
import com.huawei.atic.policy.third.service.IDelDivertScheduler;
import com.huawei.atic.policy.third.util.ThirdServiceFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * FlowSpec through the web application: the BGP settings and peers, and the outbound diversions (made by
 * the user, or by the IP state thread from a zone's outbound alarm), whose rules reach the BGP speaker (stand-in stubs/standin/BgpSpeaker, a process whose pid file and
 * configuration file are those of flowSpec.properties) while they are started.
 */
public class FlowSpecWebTest {

    private static Process speaker;

    /**
     * The temporary file the speaker writes to; waitForLog reads it, and so does the failure
     * message of waitFor.
     */
    private static File log;

    @BeforeClass
    public static void speaker() throws Exception {
        WebApp app = WebApp.get();
        File pid = new File(FlowSpecCfg.getExaBGPPidFilePath()).getAbsoluteFile();
        log = File.createTempFile("bgp-speaker", ".log");
        // The child JVM uses this JVM's java binary and has only the project's target/classes on
        // its class path; it gets the sample configuration, pid file and log file paths as
        // arguments. Its output is discarded, so the log file is the only trace of what it
        // received.
        speaker = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("project.root") + "/target/classes", "standin.BgpSpeaker",
                new File(FlowSpecCfg.getConfSampleFilePath()).getAbsolutePath(), pid.getPath(), log.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The speaker counts as started once its pid file exists and is not empty; the BGP
        // settings are saved only after that.
        waitFor(() -> pid.isFile() && pid.length() > 0, "the speaker's pid file");
        // the local BGP settings: the speaker gets a configuration at each change from now on
        assertEquals("success", app.post("/atic/business/saveFlowSpecBgp.do", "flowSpecBGP.bgpRouterId", "1.1.1.1",
                "flowSpecBGP.localAddress", "127.0.0.1", "flowSpecBGP.localAs", "65000").body);
    }

    @AfterClass
    public static void stopSpeaker() throws Exception {
        if (null != speaker) {
            // destroy asks the process to end, and the wait of at most ten seconds gives it time
            // to exit.
            speaker.destroy();
            speaker.waitFor(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void bgpSettingsAndPeersReachTheSpeaker() throws Exception {
        WebApp app = WebApp.get();
        // The settings saved in the class setup show on the edit page and in the table as local AS
        // 65000.
        assertTrue(app.get("/atic/business/editFlowSpecBgp.do").body.contains("value=\"65000\""));
        assertEquals(65000L, ((Number) app.rows("SELECT local_as FROM t_atic_flowspec_bgp").get(0).get("local_as"))
                .longValue());

        String peer = address();
        // Router type 2 is kept in the peer row as the name Cisco, and the speaker logs the peer
        // as up with its AS.
        assertEquals("success", app.post("/atic/business/saveBgpPeerInfo.do", "flowSpecBGPPeer.peerIp", peer,
                "flowSpecBGPPeer.peerAs", "65001", "flowSpecBGPPeer.routerType", "2").body);
        List<Map<String, Object>> rows = app.rows("SELECT * FROM t_atic_flowspec_bgp_peer WHERE peer_ip = ?", peer);
        assertEquals("Cisco", rows.get(0).get("router_type"));
        waitForLog("up " + peer + " as 65001");
        assertTrue(app.get("/atic/business/editBGPPeer.do").body.contains(peer));

        // a peer is added once; an address that is none is refused
        assertEquals("repeat", app.post("/atic/business/saveBgpPeerInfo.do", "flowSpecBGPPeer.peerIp", peer,
                "flowSpecBGPPeer.peerAs", "65002", "flowSpecBGPPeer.routerType", "1").body);
        // The last octet, 300, is above 255, so this address is refused with failure rather than
        // saved.
        assertEquals("failure", app.post("/atic/business/saveBgpPeerInfo.do", "flowSpecBGPPeer.peerIp", "10.0.0.300",
                "flowSpecBGPPeer.peerAs", "65002", "flowSpecBGPPeer.routerType", "1").body);

        assertEquals("success", app.post("/atic/business/deleteBgpPeerInfo.do", "bgpPeerId",
                rows.get(0).get("id").toString()).body);
        waitForLog("down " + peer);
        assertTrue(app.rows("SELECT * FROM t_atic_flowspec_bgp_peer WHERE peer_ip = ?", peer).isEmpty());
    }

    @Test
    public void outboundDiversionIsAnnouncedWhileStartedAndLogged() throws Exception {
        WebApp app = WebApp.get();
        String peer = address();
        assertEquals("success", app.post("/atic/business/saveBgpPeerInfo.do", "flowSpecBGPPeer.peerIp", peer,
                "flowSpecBGPPeer.peerAs", "65003", "flowSpecBGPPeer.routerType", "1").body);
        String source = address().replaceAll("\\.\\d+$", ".0/24");
        // Port ranges are sent as low~high: the announce line below shows 1000~2000 as
        // >=1000&<=2000 and 80~80 as >=80&<=80, and action 1 as discard.
        String[] form = {"outboundDivertTacticsForm.sourceIp", source, "outboundDivertTacticsForm.desIp", "",
            "outboundDivertTacticsForm.protocol", "6", "outboundDivertTacticsForm.action", "1",
            "sourcePortList", "1000~2000", "desPortList", "80~80"};
        assertEquals("success", app.post("/atic/business/addOutboundDivert.do", form).body);
        assertEquals("repeat", app.post("/atic/business/addOutboundDivert.do", form).body);
        Map<String, Object> row = app.rows("SELECT * FROM t_atic_outbound_divert_tactics WHERE source_ip = ?", source)
                .get(0);
        // A newly added diversion has status 0; starting it sets the status to 1.
        assertEquals(0, ((Number) row.get("divert_status")).intValue());
        String id = row.get("id").toString();
        assertTrue(app.get("/atic/business/listOutboundDivert.do?queryBean.sourceIp=" + source).body.contains(source));

        assertEquals("success", app.post("/atic/business/startOutboundDivertTactics.do", "ids", id, "names", source).body);
        assertEquals(1, ((Number) app.rows("SELECT divert_status FROM t_atic_outbound_divert_tactics WHERE id = ?", id)
                .get(0).get("divert_status")).intValue());
        // The rule is named rule- plus the table id and is announced to the peer added above.
        waitForLog("announce " + peer + " rule-" + id + " match <source " + source + "> <protocol =6> "
                + "<source-port [ >=1000&<=2000 ]> <destination-port [ >=80&<=80 ]> then <discard>");
        // started already: the batch fails, its result page names the error
        assertEquals("failure", app.post("/atic/business/startOutboundDivertTactics.do", "ids", id, "names",
                source).body);
        // The batch result page carries the refused start's error key.
        assertTrue(app.get("/atic/business/batchOutDivertOper.do").body.contains("lego.err.571206"));

        assertEquals("success", app.post("/atic/business/stopOutboundDivertTactics.do", "ids", id, "names", source).body);
        waitForLog("withdraw " + peer + " rule-" + id);
        assertEquals("success", app.post("/atic/business/deleteOutboundDivertTactics.do", "ids", id, "names",
                source).body);
        assertTrue(app.rows("SELECT * FROM t_atic_outbound_divert_tactics WHERE id = ?", id).isEmpty());

        // the log of the diversion: created, started, refused, stopped, deleted
        List<Map<String, Object>> logs = app.rows(
                "SELECT oper_type, oper_result FROM t_atic_outbound_divert_log WHERE source_ip = ? ORDER BY id", source);
        // There are seven operations but only five rows, so one is not logged; index 2, the
        // refused start, has result 0.
        assertEquals(5, logs.size());
        assertEquals(0, ((Number) logs.get(2).get("oper_result")).intValue());
        String page = app.get("/atic/business/listOutboundDivertLog.do?pageSize=100&queryBean.sourceIp=" + source).body;
        assertTrue(page, page.contains("<span id=\"total\">5</span>"));
        app.post("/atic/business/deleteBgpPeerInfo.do", "bgpPeerId", app.rows(
                "SELECT id FROM t_atic_flowspec_bgp_peer WHERE peer_ip = ?", peer).get(0).get("id").toString());
    }

    @Test
    public void outboundDiversionWithoutPortsIsAdded() throws Exception {
        WebApp app = WebApp.get();
        // the add page sends no port lists when its port grids are empty
        String source = address().replaceAll("\\.\\d+$", ".0/24");
        // Without sourcePortList and desPortList the add still succeeds, and an identical second
        // add is refused as repeat.
        String[] form = {"outboundDivertTacticsForm.sourceIp", source, "outboundDivertTacticsForm.desIp", "",
            "outboundDivertTacticsForm.protocol", "6", "outboundDivertTacticsForm.action", "1"};
        assertEquals("success", app.post("/atic/business/addOutboundDivert.do", form).body);
        assertEquals("repeat", app.post("/atic/business/addOutboundDivert.do", form).body);
        List<Map<String, Object>> rows = app.rows("SELECT * FROM t_atic_outbound_divert_tactics WHERE source_ip = ?",
                source);
        assertEquals(1, rows.size());
        assertEquals(6, ((Number) rows.get(0).get("protocol")).intValue());
        // The port column may hold either null or an empty string; both pass.
        assertTrue(rows.toString(), null == rows.get(0).get("source_port") || "".equals(rows.get(0).get("source_port")));
        app.post("/atic/business/deleteOutboundDivertTactics.do", "ids", rows.get(0).get("id").toString(), "names",
                source);
    }

    @Test
    public void abnormalOutboundAddressOfAZoneIsDiverted() throws Exception {
        WebApp app = WebApp.get();
        String peer = address();
        assertEquals("success", app.post("/atic/business/saveBgpPeerInfo.do", "flowSpecBGPPeer.peerIp", peer,
                "flowSpecBGPPeer.peerAs", "65004", "flowSpecBGPPeer.routerType", "1").body);
        // a zone made by the zone job (part 007's), its outbound policy set to block
        long zone = ZoneWebTest.zone(app, "flowspec" + Long.toString(System.nanoTime() % 1000000000L, 36),
                ZoneWebTest.net(app));
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        // Setting out_bound_filter_action to 1 in the table gives the zone its blocking outbound
        // policy before the alarm is raised.
        jdbc.update("UPDATE t_vsm_zone_policy_apply SET out_bound_filter_action = 1 WHERE zone_id = ?", zone);
        try {
            // the zone's outbound alarm (policy 5), handed on as 007's ZoneAlarmHandler does
            String ip = address();
            IpStateData alarm = new IpStateData(ip, zone, "127.0.0.1");
            alarm.setPolicy(5);
            alarm.setDirection(2);
            alarm.setAlarm(true);
            // inApplication runs the call inside the web application; the lambda returns null
            // because only its effect, queuing the alarm, is wanted.
            app.inApplication(() -> {
                ((IDelDivertScheduler) ThirdServiceFactory.getInstance().getThirdServiceByName("DelDivertScheduler"))
                        .addIpStateData(Collections.singletonList(alarm));
                return null;
            });
            // The diversion is not made during the call, so the test polls for a started row whose
            // source is the address as a /32 host.
            waitFor(() -> !app.rows("SELECT * FROM t_atic_outbound_divert_tactics WHERE source_ip = ? AND divert_status = 1",
                    ip + "/32").isEmpty(), "the diversion of " + ip);
            Object id = app.rows("SELECT id FROM t_atic_outbound_divert_tactics WHERE source_ip = ?", ip + "/32").get(0)
                    .get("id");
            // This diversion has no protocol or ports, so its announce line has only the source
            // match and discard.
            waitForLog("announce " + peer + " rule-" + id + " match <source " + ip + "/32> then <discard>");
            assertEquals("success", app.post("/atic/business/deleteOutboundDivertTactics.do", "ids", id.toString(),
                    "names", ip + "/32").body);
            waitForLog("withdraw " + peer + " rule-" + id);
        } finally {
            // Cleanup runs even when an assertion fails: the zone and the peer are deleted, and
            // their results are not checked.
            app.post("/vsm/policy/ddos/deleteZone.do", "zoneIdList", "" + zone);
            app.post("/atic/business/deleteBgpPeerInfo.do", "bgpPeerId", app.rows(
                    "SELECT id FROM t_atic_flowspec_bgp_peer WHERE peer_ip = ?", peer).get(0).get("id").toString());
        }
    }

    /** an address of a test network that no other row has */
    private static String address() {
        // nextInt(origin, bound) excludes the bound, so the second and last octets run from 1 to
        // 254 and the third from 0 to 255, giving addresses such as 10.37.0.201.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return "10." + random.nextInt(1, 255) + "." + random.nextInt(0, 256) + "." + random.nextInt(1, 255);
    }

    @Test
    public void outboundDiversionAddedFromTheZonePageReloadsTheListAtItsOwnAddress() throws Exception {
        WebApp app = WebApp.get();
        // showDivertType=policy opens the add page as reached from the zone page; its list address
        // must get WEB_ROOT_ABS_PATH once, not again on top of outUrl.
        String page = app.get("/atic/business/showAddOutboundDivertTactics.do?showDivertType=policy").body;
        // the list's address already starts at the application's root, and the list frame loads it as it is
        assertTrue(page, page.contains("var outUrl = WEB_ROOT_ABS_PATH + \"/atic/business/listOutboundDivert.do"));
        assertTrue(page, page.contains("frames[1].location= outUrl;") && !page.contains("WEB_ROOT_ABS_PATH + outUrl"));
    }

    private static void waitForLog(String line) throws Exception {
        // readAllLines compares whole lines, so the expected text must equal a log line exactly,
        // spaces included.
        waitFor(() -> Files.readAllLines(log.toPath(), StandardCharsets.UTF_8).contains(line), line);
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Polls up to 100 times with 100 ms between tries, about ten seconds in all; an exception from
     * the condition is thrown on and fails the test at once.
     */
    private static void waitFor(Condition condition, String what) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (condition.holds()) {
                return;
            }
            Thread.sleep(100);
        }
        // assertFalse on true always fails, and its message carries what was awaited and the
        // speaker's whole log.
        assertFalse("no " + what + " in " + new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8), true);
    }
}

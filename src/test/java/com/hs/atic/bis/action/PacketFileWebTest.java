package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceAgent;
import standin.DeviceStandIn;

/**
 * The capture files' jobs (PacketFileAction): the files of a device with a capture task but no collector,
 * and those of a collector that does not answer (an address of this machine where none listens); a file
 * that the local collector wrote, its attack source black-listed and the file deleted from the pages; the
 * rules of the fingerprints taken from a file.
 */
public class PacketFileWebTest {

    private static WebApp app;

    /** an address of this machine where no collector listens */
    private static String silentCollector;

    /**
     * Runs PacketTaskWebTest's setup so that its static device and moid are set for this class
     * too. The device is deleted again in deleteDevice.
     */
    @BeforeClass
    public static void addDevice() throws Exception {
        PacketTaskWebTest.addDevice();
        app = WebApp.get();
        // Any 127.x.y.z address is loopback, so this is always an address of this machine. The
        // last octet stays within 1..254, which keeps clear of .0 and .255.
        silentCollector = "127.1." + ThreadLocalRandom.current().nextInt(0, 256) + "."
                + ThreadLocalRandom.current().nextInt(1, 255);
    }

    @AfterClass
    public static void deleteDevice() throws Exception {
        PacketTaskWebTest.deleteDevice();
    }

    @Test
    public void filesOfADeviceWithoutAnsweringCollector() throws Exception {
        // The nanoTime suffix in base 36 makes the task name differ from run to run, so rows left
        // by earlier runs don't match.
        String name = "file" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", PacketTaskWebTest.deploy(name, "0").body);
        String deviceIp = PacketTaskWebTest.device.setting("host");
        // the tab's first list, then the device's files: the devices with tasks are offered; this one has
        // no collector
        assertEquals(200, app.get("/atic/business/listPacketFile.do").status);
        String list = app.get("/atic/business/listPacketFile.do?packetQueryBean.queryDeviceIp=" + deviceIp).body;
        assertTrue(list, list.contains("<span id=\"deviceDisplay\">" + PacketTaskWebTest.device.name() + "</span>"));
        assertTrue(list, list.contains("<span id=\"collectorStatus\">noAssociateCollector</span>"));
        assertTrue(list, list.contains("<span id=\"total\">0</span>"));

        // a collector that is not one of the collectors is off line
        assertEquals("offLine", app.get("/atic/business/queryPcapFileExist.do?fileName=" + name
                + "&collectorAddress=" + silentCollector).body);
        // The file name is the task name plus a fixed suffix, and the collector address points at
        // nothing listening. Both are reused for every request below.
        String file = "&packetFileForm.fileName=" + name + "_20261212_101010_CLEAN&packetFileForm.ftpAddress="
                + silentCollector;
        // its packets: none, with the version of the file's device; a device that is not one is refused
        String packets = app.get("/atic/business/packetPcapResolution.do?packetFileForm.deviceIp=" + deviceIp + file).body;
        assertTrue(packets, packets.contains("<span id=\"deviceVersion\">V500R005C00SPC100</span>")
                && packets.contains("<span id=\"total\">0</span>"));
        assertTrue(app.get("/atic/business/packetPcapResolutionData.do?num=1").body.contains("pcapResolutionIp:"));
        // The silent collector's address is given as the device IP. It matches no device, so the
        // page must be the error page.
        assertTrue(app.get("/atic/business/packetPcapResolution.do?packetFileForm.deviceIp=" + silentCollector + file)
                .body.contains("<h1>Error</h1>"));
        assertTrue(app.get("/atic/business/findPacketAttackSource.do?packetFileForm.attackType=0&packetFileForm.pcapType=0"
                + file).body.contains("<span id=\"attackerNumber\">0</span>"));
        String analysis = app.get("/atic/business/packetAnalysis.do?packetAnalysisForm.fileName=" + name
                + "&packetAnalysisForm.collectorIp=" + silentCollector + "&packetAnalysisForm.attackType=0"
                + "&packetAnalysisForm.protocol=1&packetAnalysisForm.pcapType=0").body;
        assertTrue(analysis, analysis.contains("<span id=\"protocol\">TCP</span>")
                && analysis.contains("<span id=\"hasData\">false</span>"));
        // the download: an empty file of the asked name
        WebApp.Response download = app.get("/atic/business/pcapFileDownload.do?fileName=" + name
                + "&collectorAddress=" + silentCollector);
        // With no collector answering, the download is an empty body, but the header still names
        // the file with ".pcap" appended.
        assertEquals("attachment;filename=" + name + ".pcap", download.header("Content-Disposition"));
        assertEquals("", download.body);
        // the report's files and the attack logs of its capture
        assertEquals(200, app.get("/atic/business/listPcapFileFromReport.do?zoneId=0&deviceId="
                + PacketTaskWebTest.moid + "&collectorIp=" + silentCollector).status);
        assertEquals(200, app.get("/atic/business/pcap2AttackLogDetail.do").status);
    }

    /**
     * The dropped packets of a device stand-in that encrypts its logs (added once the local collector is online),
     * captured by a task added and started on the add page: the collector's file is listed; the attack source that
     * the file's sources page finds goes to a zone's black list from that page; the list's delete removes the file.
     */
    @Test
    public void capturedFileGivesItsSourceToABlackListAndIsDeleted() throws Exception {
        Process collector = WebApp.startCollector();
        DeviceAgent capturing = StandInDevices.start();
        // null and 0 mean "not created yet". The finally block deletes only what got this far.
        Object deviceId = null;
        long zone = 0;
        try {
            // Waits at most 120 × 500 ms = 60 s for a collector to report status 1. If none does,
            // the loop just ends and the device add goes on.
            for (int i = 0; i < 120 && app.rows("select moid from t_atic_collector where collector_status = 1").isEmpty(); i++) {
                Thread.sleep(500);
            }
            assertTrue(StandInDevices.add(app, capturing, 1, StandInDevices.PASSWORD, "logPwd", "Log@pass123").body
                    .startsWith("success,"));
            deviceId = StandInDevices.row(app, capturing).get("moid");
            // the add job's thread gives it to the collector
            for (int i = 0; i < 120 && app.rows("select id from t_atic_collector_device where device_id = ?", deviceId)
                    .isEmpty(); i++) {
                Thread.sleep(250);
            }
            String ip = capturing.setting("host");
            // With creatStart checked, the task is started as soon as it is added.
            assertEquals("success", app.form("/atic/business/addPacketTask.do", null).set("addPacketTaskForm.pcapTaskName",
                    "cap" + Long.toString(System.nanoTime(), 36)).set("addPacketTaskForm.pcapType", "0")
                    .set("addPacketTaskForm.pcapNumber", "1").set("neIds", deviceId + ";-1").set("neIps", ip)
                    .check("creatStart", "true", true).submit().body);
            String key = app.inApplication(() -> app.bean("dataProtectService", IDataProtectService.class)
                    .sdpDecrypt((String) StandInDevices.row(app, capturing).get("log_pwd"), 0L).toString());
            byte[] pcap = DeviceStandIn.encrypt(DeviceStandIn.log("pcap", 7), key);
            String list = "/atic/business/listPacketFile.do?packetQueryBean.queryDeviceIp=" + ip;
            String files = app.get(list).body;
            // The packet is resent on each round, up to 60 rounds of 500 ms. Early sends may reach
            // the collector before it serves the device, so one send alone is not enough.
            for (int i = 0; i < 60 && !files.contains("<span id=\"total\">1</span>"); i++) {
                DeviceStandIn.send(ip, "127.0.0.1", 9112, pcap);
                Thread.sleep(500);
                files = app.get(list).body;
            }
            assertTrue(files, files.contains("<span id=\"total\">1</span>"));

            // the source of the file's packets (192.0.2.7, TCP to port 80) black-listed in a zone from its row
            Matcher sources = Pattern.compile("href=\"(/atic/business/findPacketAttackSource.do[^\"]*)\"").matcher(files);
            assertTrue(files, sources.find());
            zone = ZoneWebTest.zone(app, "cap" + Long.toString(System.nanoTime(), 36), ZoneWebTest.net(app));
            String entries = "select h.pkid from t_vsm_http_filter h join t_vsm_filter f on f.pkid = h.filter_id"
                    + " where h.filter_key = 'source-ip' and h.filter_content = '192.0.2.7/32' and f.filter_type = 'TCP'";
            // Counts the matching filter rows first, so rows left by earlier runs don't matter;
            // exactly one more is expected.
            int before = app.rows(entries).size();
            // The selector picks the form whose black-list IP input holds the file's source.
            assertEquals("success", app.form(sources.group(1).replace("&amp;", "&"),
                    "form:has(input[name=ipsOfBlack][value=192.0.2.7])").set("zoneIdOfBlack", "" + zone).submit().body);
            assertEquals(before + 1, app.rows(entries).size());

            // the file deleted from its row
            assertEquals("success", app.form(list, "form[action$=delPacketFiles.do]").submit().body);
            assertTrue(app.get(list).body.contains("<span id=\"total\">0</span>"));
        } finally {
            if (0 != zone) {
                app.post("/vsm/policy/ddos/deleteZone.do", "zoneIdList", "" + zone);
            }
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            capturing.close();
            WebApp.stopCollector(collector);
        }
    }

    /**
     * A fingerprint taken from a file: its content cut to what the device takes (16 characters for a
     * V100R001 device, 64 for others), a content of half a byte refused; the fingerprint of a zone that does
     * not exist is refused.
     */
    @Test
    public void fingerprintsAreCutToTheDevicesLengthAndNeedTheirZone() throws Exception {
        // 32 hex characters, i.e. 16 bytes. The V100R001 device keeps the first 16 characters; the
        // other device keeps all 32, which is under its 64.
        String content = "4142434445464748494A4B4C4D4E4F50";
        String old = app.get("/atic/business/analyzeSelFinger.do?offset=2&deviceVersion=V100R001C00SPC100&content="
                + content).body;
        assertTrue(old, old.contains("value=\"4142434445464748\""));
        String current = app.get("/atic/business/analyzeSelFinger.do?offset=2&deviceVersion=V500R005C00SPC100&content="
                + content).body;
        assertTrue(current, current.contains("value=\"" + content + "\""));
        // Three hex characters leave half a byte over, so the content is refused.
        assertTrue(app.get("/atic/business/analyzeSelFinger.do?offset=2&deviceVersion=V500R005C00&content=414")
                .body.contains("<h1>Error</h1>"));

        // Zone 987654321 is taken to exist nowhere. Both jobs answer "UserNotExist" for it.
        String zone = "&zoneId=987654321&deviceIp=" + PacketTaskWebTest.device.setting("host");
        assertEquals("UserNotExist", app.post("/atic/business/addManualFinger.do?fingerName=finger"
                + Long.toString(System.nanoTime(), 36) + "&content=4142&offset=0" + zone).body);
        assertEquals("UserNotExist", app.post("/atic/business/deployZoneFinger.do?protocol=UDP&contents=4142&offsets=0"
                + zone).body);
    }
}

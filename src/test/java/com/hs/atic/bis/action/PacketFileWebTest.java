package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The capture files' jobs (PacketFileAction) as far as they go without a collector: the files of a
 * device with a capture task but no collector, and those of a collector that does not answer (an
 * address of this machine where none listens); the rules of the fingerprints taken from a file.
 */
public class PacketFileWebTest {

    private static WebApp app;

    /** an address of this machine where no collector listens */
    private static String silentCollector;

    @BeforeClass
    public static void addDevice() throws Exception {
        PacketTaskWebTest.addDevice();
        app = WebApp.get();
        silentCollector = "127.1." + ThreadLocalRandom.current().nextInt(0, 256) + "."
                + ThreadLocalRandom.current().nextInt(1, 255);
    }

    @AfterClass
    public static void deleteDevice() throws Exception {
        PacketTaskWebTest.deleteDevice();
    }

    @Test
    public void filesOfADeviceWithoutAnsweringCollector() throws Exception {
        String name = "file" + Long.toString(System.nanoTime(), 36);
        assertEquals("success", PacketTaskWebTest.deploy(name, "0", "", "false").body);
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
        String file = "&packetFileForm.fileName=" + name + "_20261212_101010_CLEAN&packetFileForm.ftpAddress="
                + silentCollector;
        // its packets: none, with the version of the file's device; a device that is not one is refused
        String packets = app.get("/atic/business/packetPcapResolution.do?packetFileForm.deviceIp=" + deviceIp + file).body;
        assertTrue(packets, packets.contains("<span id=\"deviceVersion\">V500R005C00SPC100</span>")
                && packets.contains("<span id=\"total\">0</span>"));
        assertTrue(app.get("/atic/business/packetPcapResolutionData.do?num=1").body.contains("pcapResolutionIp:"));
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
        assertEquals("attachment;filename=" + name + ".pcap", download.header("Content-Disposition"));
        assertEquals("", download.body);
        // the report's files and the attack logs of its capture
        assertEquals(200, app.get("/atic/business/listPcapFileFromReport.do?zoneId=0&deviceId="
                + PacketTaskWebTest.moid + "&collectorIp=" + silentCollector).status);
        assertEquals(200, app.get("/atic/business/pcap2AttackLogDetail.do").status);
    }

    /**
     * A fingerprint taken from a file: its content cut to what the device takes (16 characters for a
     * V100R001 device, 64 for others), a content of half a byte refused; the fingerprint and the black list
     * of a zone that does not exist are refused.
     */
    @Test
    public void fingerprintsAreCutToTheDevicesLengthAndNeedTheirZone() throws Exception {
        String content = "4142434445464748494A4B4C4D4E4F50";
        String old = app.get("/atic/business/analyzeSelFinger.do?offset=2&deviceVersion=V100R001C00SPC100&content="
                + content).body;
        assertTrue(old, old.contains("value=\"4142434445464748\""));
        String current = app.get("/atic/business/analyzeSelFinger.do?offset=2&deviceVersion=V500R005C00SPC100&content="
                + content).body;
        assertTrue(current, current.contains("value=\"" + content + "\""));
        assertTrue(app.get("/atic/business/analyzeSelFinger.do?offset=2&deviceVersion=V500R005C00&content=414")
                .body.contains("<h1>Error</h1>"));

        String zone = "&zoneId=987654321&deviceIp=" + PacketTaskWebTest.device.setting("host");
        assertEquals("UserNotExist", app.post("/atic/business/addManualFinger.do?fingerName=finger"
                + Long.toString(System.nanoTime(), 36) + "&content=4142&offset=0" + zone).body);
        assertEquals("UserNotExist", app.post("/atic/business/deployZoneFinger.do?protocol=UDP&contents=4142&offsets=0"
                + zone).body);
        assertEquals("UserNotExist", app.post("/atic/business/addBlacklist.do?zoneIdOfBlack=987654321"
                + "&ipsOfBlack=10.2.2.2&protocolsOfBlack=UDP&portsOfBlack=53").body);
    }
}

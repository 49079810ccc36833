package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;
import com.huawei.atic.secne.ddos.StandInDevices;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.security.ireport.action.ReportWebTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.DeviceAgent;

/**
 * The one-key collection (OnekeyCollectionAction, OneKeyAttackDefenceAction, OneKeyCollectAction): the
 * progress window; the attack data of a zone's device collected (its attack report in pps and in kbps asked
 * of the web application's own report export, /rest/openapi/ireport/export) into a zip, whose progress is
 * followed and which is downloaded; a device's display commands collected from the page's form, no zone asked;
 * the collections of the devices' information refused without a device.
 */
public class OnekeyCollectionWebTest {

    @Test
    public void theAttackDataOfAZoneIsCollectedIntoAZip() throws Exception {
        WebApp app = WebApp.get();
        long n = System.nanoTime() % 100000000L;
        long deviceId = 700000000L + n;
        // a zone and its policy made by the zone job (part 007's), its device as the job writes it
        long zoneId = ZoneWebTest.zone(app, "zone" + n, ZoneWebTest.net(app));
        JdbcTemplate jdbc = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        jdbc.update("INSERT INTO t_vsm_zone_device (zone_id, device_id) VALUES (?, ?)", zoneId, deviceId);
        // the device as the collector keeps it, and attacks that it logged on the zone: two in the day, one after it
        String ip = "10.63." + n % 250 + "." + n / 250 % 250;
        ReportWebTest.collector("REPLACE INTO ATIC_DEVICE (MO_ID, DEVICE_IP, DEVICE_TYPE) VALUES (?,?,?)", deviceId, ip, 1);
        long day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-01-01 00:00:00").getTime() / 1000;
        for (long time : new long[] {day + 3600, day + 7200, day + 86400 + 3600}) {
            ReportWebTest.collector("INSERT INTO ATIC_IP_ATTACK_LOG (DEVICE_IP, ZONE_ID, ZONE_IP, ATTACK_TYPES,"
                    + " START_TIME_ATTACK, END_TIME, DROP_PACKETS) VALUES (?,?,?,?,?,?,?)", ip, zoneId, "10.1.2.3", "SYN",
                    time, time + 60, 6300000L + time - day);
        }
        try {
            assertTrue(app.get("/atic/business/popProgressbarWin.do").body.contains("/device/collect/downloadCollectZip.do"));
            String param = "collectParamMap['ANOMALY_ATTACK_DETAILS'].";
            String started = app.post("/attack/defences/collect/execDownload.do", param + "deviceId", "" + deviceId,
                    param + "zoneId", "" + zoneId, param + "deviceName", "dev" + n + "-Detecting", param + "zoneName", "zone" + n,
                    param + "ipAddr", "", param + "startTimeSimpleDate", "2026-01-01 00:00:00",
                    param + "endTimeSimpleDate", "2026-01-01 23:59:59").body;
            Matcher progressId = Pattern.compile("\"progressId\":(\\d+)").matcher(started);
            assertTrue(started, progressId.find());
            assertEquals("{\"progress\":100}", progress(app, progressId.group(1)));
            // the zip holds the device's attack report of the day in each unit, with its attacks of the day
            File zipFile = new File(System.getProperty("project.root"), "src/main/webapp/temp/one_key/zip/"
                    + progressId.group(1) + "/" + progressId.group(1) + ".zip");
            Map<String, String> reports = new TreeMap<>();
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(Files.readAllBytes(zipFile.toPath())))) {
                for (ZipEntry e = in.getNextEntry(); null != e; e = in.getNextEntry()) {
                    PdfReader pdf = new PdfReader(in.readAllBytes());
                    reports.put(e.getName().replaceAll("^\\d+/|\\(\\d+\\)", ""), new PdfTextExtractor(pdf).getTextFromPage(1));
                }
            }
            assertEquals("[attackLogAnalysis/attackLogAnalysis_kbps.pdf, attackLogAnalysis/attackLogAnalysis_pps.pdf]",
                    reports.keySet().toString());
            for (String unit : new String[] {"kbps", "pps"}) {
                String report = reports.get("attackLogAnalysis/attackLogAnalysis_" + unit + ".pdf");
                assertTrue(report, report.contains("Unit: " + unit) && report.contains("6303600") && report.contains("6307200"));
                assertFalse(report, report.contains("6390000"));
            }
            WebApp.Response zip = app.post("/device/collect/downloadCollectZip.do", "progressId", progressId.group(1));
            assertTrue(zip.header("Content-Disposition").matches("attachment;filename=\"output_\\d+\\.zip\""));
            assertTrue(zip.body.startsWith("PK"));
            // downloaded once: gone
            assertTrue(app.post("/device/collect/downloadCollectZip.do", "progressId", progressId.group(1)).body
                    .contains("<title>Error</title>"));
        } finally {
            jdbc.update("DELETE FROM t_vsm_zone_device WHERE zone_id = ?", zoneId);
            app.post("/vsm/policy/ddos/deleteZone.do", "zoneIdList", "" + zoneId);
        }
    }

    /** the collection's progress, followed until done or for 20 s */
    private static String progress(WebApp app, String progressId) throws Exception {
        String progress = "";
        for (int i = 0; i < 200 && !progress.contains("\"progress\":100"); i++) {
            Thread.sleep(100);
            progress = app.post("/device/collect/fetchCollectProgress.do", "progressId", progressId).body;
        }
        return progress;
    }

    @Test
    public void theDisplayCommandsOfADeviceAreCollectedWithoutAZone() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent agent = StandInDevices.start();
        Object deviceId = null;
        try {
            assertTrue(StandInDevices.add(app, agent, 0, StandInDevices.PASSWORD).body.startsWith("success,"));
            deviceId = StandInDevices.row(app, agent).get("moid");
            String started = app.form("/atic/business/onekeyCollection.do", "form[action$=sendCommand.do]")
                    .set("collectModel.deviceId", "" + deviceId).submit().body;
            Matcher progressId = Pattern.compile("\"progressId\":(\\d+)").matcher(started);
            assertTrue(started, progressId.find());
            assertEquals("{\"progress\":100}", progress(app, progressId.group(1)));
            assertTrue(app.post("/device/collect/downloadCollectZip.do", "progressId", progressId.group(1)).body
                    .startsWith("PK"));
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            agent.close();
        }
    }

    @Test
    public void theDevicesInformationIsNotCollectedWithoutADevice() throws Exception {
        WebApp app = WebApp.get();
        // a device of no one (none such): nothing to send the commands to
        String device = "" + (600000000L + System.nanoTime() % 100000000L);
        assertTrue(app.post("/device/collect/sendUserCommand.do", "collectModel.deviceId", device,
                "userCommand", "display version").body.contains("<title>Error</title>"));
        assertTrue(app.post("/device/collect/sendCommand4Log.do", "collectModel.deviceId", device).body
                .contains("<title>Error</title>"));
        assertTrue(app.post("/device/collect/sendCommand.do", "collectModel.deviceId", device,
                "collectModel.collectParam['tableResources'].sourceIp", "").body.contains("<title>Error</title>"));
        assertTrue(app.post("/device/collect/fetchCollectProgress.do", "progressId", "1").body.contains("<title>Error</title>"));
    }

    @Test
    public void collectedZipIsDownloadedUnderTheApplicationsRoot() throws Exception {
        WebApp app = WebApp.get();
        // the attack tab's and the progress window's download form post under the root that their other requests use
        String tab = app.get("/atic/business/informationCollectionTab.do?type=1").body;
        assertTrue(tab, tab.contains("var url= WEB_ROOT_ABS_PATH + \"/device/collect/downloadCollectZip.do\";"));
        String window = app.get("/atic/business/popProgressbarWin.do?progressId=42").body;
        assertTrue(window, window.contains("var url= WEB_ROOT_ABS_PATH + \"/device/collect/downloadCollectZip.do\";"));
    }

    @Test
    public void progressWindowsCancelReadsOnlyFieldsThatItRenders() throws Exception {
        WebApp app = WebApp.get();
        String page = app.get("/atic/business/popProgressbarWin.do?progressId=42").body;
        // each field that the cancel button reads for its request is on the page
        String cancel = page.substring(page.indexOf("function cancelDeployOrUndeploy"), page.indexOf("</script>",
                page.indexOf("function cancelDeployOrUndeploy")));
        Matcher read = Pattern.compile("getElementById\\(\"(\\w+)\"\\)\\.value").matcher(cancel);
        assertTrue(cancel, read.find());
        do {
            assertTrue(read.group(1), page.contains("id=\"" + read.group(1) + "\""));
        } while (read.find());
    }
}

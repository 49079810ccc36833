package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The one-key collection (OnekeyCollectionAction, OneKeyAttackDefenceAction, OneKeyCollectAction): the
 * progress window; the attack data of a zone's device collected (its report asked of the web application's own
 * report export) into a zip, whose progress is followed and which is downloaded; the collections of
 * the devices' information refused without a device.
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
        try {
            assertTrue(app.get("/atic/business/popProgressbarWin.do").body.contains("/device/collect/downloadCollectZip.do"));
            String param = "collectParamMap['ANOMALY_ATTACK_DETAILS'].";
            String started = app.post("/attack/defences/collect/execDownload.do", param + "deviceId", "" + deviceId,
                    param + "zoneId", "" + zoneId, param + "deviceName", "dev" + n + "-Detecting", param + "zoneName", "zone" + n,
                    param + "ipAddr", "", param + "startTimeSimpleDate", "2026-01-01 00:00:00",
                    param + "endTimeSimpleDate", "2026-01-01 23:59:59").body;
            Matcher progressId = Pattern.compile("\"progressId\":(\\d+)").matcher(started);
            assertTrue(started, progressId.find());
            String progress = "";
            for (int i = 0; i < 100 && !progress.contains("\"progress\":100"); i++) {
                Thread.sleep(100);
                progress = app.post("/device/collect/fetchCollectProgress.do", "progressId", progressId.group(1)).body;
            }
            assertEquals("{\"progress\":100}", progress);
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
}

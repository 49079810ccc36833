package com.hs.atic.analysis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import org.junit.Test;

/**
 * The analysis screens (AnalysisAction, GetReportZoneAction) through HTTP on the running web application:
 * each screen with the report engine's search pages as its frames, and the lists of their search conditions.
 */
public class AnalysisWebTest {

    private static final String ANALYSIS = "/atic/analysis/";

    /** Job: the attack, flow, DNS and HTTP screens open with their reports' frames and windows. */
    @Test
    public void screensOpenWithTheirReports() throws Exception {
        // Needs the web application running; every request below goes through it.
        WebApp app = WebApp.get();
        // The page body is the assertion message, so a failure shows what the screen returned.
        String attack = app.get(ANALYSIS + "showAttackAnalysisReport.do?reportType=atic").body;
        assertTrue(attack, attack.contains("/atic/ireport/reportPage.do?reportId=attackTopN")
                && attack.contains("/atic/analysis/getReportZoneList.do?deviceId="));
        assertTrue(app.get(ANALYSIS + "showAttackAnalysisReport.do?reportType=ipsReport").body
                .contains("/atic/ireport/reportPage.do?reportId=attackTypeDistribute"));
        assertTrue(app.get(ANALYSIS + "showFluxAnalysisReport.do?reportType=atic").body
                .contains("/atic/ireport/reportPage.do?reportId=flowTotalData"));
        assertTrue(app.get(ANALYSIS + "showDnsAnalysisReport.do?reportType=atic").body
                .contains("/atic/ireport/reportPage.do?reportId=dnsTopN"));
        assertTrue(app.get(ANALYSIS + "showHttpAnalysisReport.do?reportType=atic").body
                .contains("<span id=\"reportType\">atic</span>"));
        // Device 0 and zone 0 still render the zone table.
        String zones = app.get(ANALYSIS + "getReportZoneList.do?deviceId=0&source=attackTopN&selectZoneId=0").body;
        assertTrue(zones, zones.contains("<table id=\"zoneList\">"));
        // An empty zone id still renders the table.
        assertTrue(app.get(ANALYSIS + "getIpLocaList.do?selectZoneId=").body.contains("<table id=\"zoneList\">"));
    }

    /** Job: the lists of the search conditions, by the device's type and the flow's direction. */
    @Test
    public void conditionLists() throws Exception {
        WebApp app = WebApp.get();
        // all cleaning devices (-1): incoming and attack flow; all detecting devices (-2): incoming flow
        assertTrue(app.get(ANALYSIS + "getReportTypeList.do?deviceId=-1").body.contains(
                "\"data\":[{\"key\":\"1\",\"value\":\"atic.analysis.common.flux.in\"},"
                        + "{\"key\":\"2\",\"value\":\"atic.analysis.common.flux.attack\"}]"));
        assertTrue(app.get(ANALYSIS + "getReportTypeList.do?deviceId=-2").body.contains(
                "\"data\":[{\"key\":\"1\",\"value\":\"atic.analysis.common.flux.in\"}]"));
        // outgoing flow (direction 2) has no second TopN type
        String in = app.get(ANALYSIS + "getReportTopnType.do?direction=1").body;
        String out = app.get(ANALYSIS + "getReportTopnType.do?direction=2").body;
        // split gives one piece more than there are keys, e.g. 4 keys give 5 pieces. Equality here
        // means the outgoing list has exactly one key fewer than the incoming one.
        assertEquals(in.split("\"key\"").length - 1, out.split("\"key\"").length);
        // Asking for devices with NFA included must still answer with success.
        assertTrue(app.get(ANALYSIS + "getDeviceList.do?needNfa=true").body.contains("\"success\":true"));
    }
}

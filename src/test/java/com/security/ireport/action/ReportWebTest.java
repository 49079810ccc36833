package com.security.ireport.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The report engine's jobs: the report pages of the analysis screens with the rows the collector
 * stored, their tables, exports, data drill and the conditions' data (mail and timed report tasks:
 * ReportMailWebTest).
 */
public class ReportWebTest {

    /** the reports that the analysis screens and their links name */
    private static final String[] REPORTS = {"flowTotalData", "flowCompare", "flowTopN", "fluxDistribute",
        "connCompare", "appFlow", "ipLocationTopN", "ipLocationFlow", "highFlowPrevention", "dnsTopN", "dnsReplyTopN",
        "requestTrend", "analyzeSuccessRate", "normalAndException", "attackLogAnalysis", "attackTopN",
        "attackTopnAnalysis", "attackTypeDistribute", "attackSrcTopN", "attackLogDetailAnalysis4AttackEvent"};

    /**
     * Package-private so ReportMailWebTest draws from the same generator.
     */
    static final Random RANDOM = new Random();

    /** Job: a report frame of the analysis screens lists its conditions and shows the collector's rows. */
    @Test
    public void reportShowsTheRowsTheCollectorStored() throws Exception {
        WebApp app = WebApp.get();
        // A window and an address prefix of its own keep rows of other tests and runs out of the
        // counts.
        long from = window();
        String ip = flowRows(from, 3);

        WebApp.Response page = app.get("/atic/ireport/reportPage.do?reportId=flowTotalData");
        assertEquals(200, page.status);
        assertTrue(page.body, page.body.contains("id=\"condition_startTime_atic\""));
        // the unit's choices come from the condition's data source bean
        assertTrue(page.body, page.body.contains("<span class=\"choice\">1=</span>"));

        WebApp.Response report = query(app, "flowTotalData", from, from + 59);
        assertEquals(200, report.status);
        assertTrue(report.body, report.body.contains("<th>Device</th><th>Packets (pps)</th>"));
        // Device ip + "1" was written with TOTAL_PPS 100 + 1 = 101 and TOTAL_KBPS 800 + 1 = 801.
        assertTrue(report.body, report.body.contains("<td>" + ip + "1</td><td>101</td><td>801</td><td>801</td>"));
        assertEquals(3, count(report.body, "<td>" + ip));

        // the next page of the table, in the asked order, in the same report session
        String session = sessionOf(report);
        // Ordered DESC by DEVICE_IP the rows are ip2, ip1, ip0. With pages of 2, page 2 holds only
        // ip0.
        WebApp.Response second = app.get("/atic/ireport/queryReport.do?sessionId=" + session
                + "&pageNum=2&pageSize=2&orderField=DEVICE_IP&orderType=DESC");
        assertEquals(1, count(second.body, "<td>" + ip));
        assertTrue(second.body, second.body.contains("<td>" + ip + "0</td>"));
        // Index 0 is the first table of the session. A page size of 10 covers all three rows.
        WebApp.Response table = app.get("/atic/ireport/queryTable.do?sessionId=" + session + "&index=0&pageNum=1&pageSize=10");
        assertTrue(table.body, table.body.contains(ip + "2"));

        // rows out of the conditions' time are left out; an unknown report or a condition that is no JSON is refused
        assertEquals(0, count(query(app, "flowTotalData", from + 60, from + 120).body, "<td>" + ip));
        assertTrue(app.post("/atic/ireport/queryReport.do", "reportId", "noSuchReport", "conditionStr", "").body
                .contains("<title>Error</title>"));
        assertTrue(app.post("/atic/ireport/queryReport.do", "reportId", "flowTotalData", "conditionStr", "[{x")
                .body.contains("<title>Error</title>"));
    }

    /** Rule: every report that the analysis screens name opens with its conditions and its table. */
    @Test
    public void everyReportOfTheScreensOpens() throws Exception {
        WebApp app = WebApp.get();
        // Each report is queried with an empty condition string, so only its own defaults apply.
        for (String reportId : REPORTS) {
            WebApp.Response page = app.get("/atic/ireport/reportPage.do?reportId=" + reportId);
            assertTrue(reportId + page.body, page.body.contains("<tr id=\"condition_"));
            WebApp.Response report = app.post("/atic/ireport/queryReport.do", "reportId", reportId, "conditionStr", "");
            assertTrue(reportId + report.body, report.body.contains("<table id=\"reportTable\">\n<tr><th>"));
        }
    }

    /** Job: the report is exported to files of each type and downloaded. */
    @Test
    public void reportIsExportedToFiles() throws Exception {
        WebApp app = WebApp.get();
        long from = window();
        String ip = flowRows(from, 2);
        String session = sessionOf(query(app, "flowTotalData", from, from + 59));

        WebApp.Response pdf = app.get("/atic/ireport/exportFile.do?type=pdf&sessionId=" + session);
        assertTrue(pdf.header("Content-Disposition"), pdf.header("Content-Disposition").matches(
                "attachment;filename=\"Total flow\\(\\d{8}_\\d\\d_\\d\\d_\\d\\d\\)\\.pdf\""));
        assertTrue(pdf.body.startsWith("%PDF"));
        WebApp.Response excel = app.get("/atic/ireport/exportFile.do?type=excel&sessionId=" + session);
        assertTrue(excel.header("Content-Disposition").endsWith(".xls\""));
        assertTrue(excel.body.contains(ip + "1"));
        // Each pair is a file type and the end of its download name.
        for (String[] type : new String[][] {{"csv", "_csv.zip"}, {"html", ".zip"}, {"rtf", ".rtf"}}) {
            WebApp.Response file = app.get("/atic/ireport/exportFile.do?type=" + type[0] + "&sessionId=" + session);
            assertTrue(type[0] + file.headers, file.header("Content-Disposition").endsWith(type[1] + "\""));
        }
        // no such report session, or no file type of the engine
        assertTrue(app.get("/atic/ireport/exportFile.do?type=pdf&sessionId=999999").body.contains("<title>Error</title>"));
        assertTrue(app.get("/atic/ireport/exportFile.do?type=doc&sessionId=" + session).body.contains("<title>Error</title>"));
    }

    /** Job: data drill opens the linked report with the link's conditions, with or without a report session. */
    @Test
    public void dataDrillOpensTheLinkedReport() throws Exception {
        WebApp app = WebApp.get();
        long from = window();
        // pkid = from*10 + 0..9. For example from 1000000020 gives 10000000200..10000000209, so it
        // is unique to the window and fits a long.
        long pkid = from * 10 + RANDOM.nextInt(10);
        // The attack starts and ends inside from..from+59, the window asked for below.
        collector("INSERT INTO ATIC_IP_ATTACK_EXACT_LOG (PKID, DEVICE_IP, ZONE_ID, ZONE_IP, ATTACK_TYPE, START_TIME_ATTACK,"
                + " END_TIME, DROP_PACKETS, MAX_DROP_PPS, SRC_IP, SRC_IP_FLOW) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                pkid, "127.0.0.1", 7L, "10.1.2.3", 3, from + 5, from + 50, 4400L, 880L, "192.0.2.9", "192.0.2.9:4400");

        // from an attack event (home page, zone defence): no report session
        WebApp.Response event = app.get("/atic/ireport/dataDrillWithNoSession.do?reportId=attackLogDetailAnalysis4AttackEvent"
                + "&direction_combobox=0&switchOption=clean_less1day_pps&netDevice_combobox=1_0&zone_ip=10.1.2.3"
                + "&zone_combobox=7&startTime=" + from + "&endTime=" + (from + 59) + "&dataDrillTitle=&IREPORT_WOS_CODE=");
        assertTrue(event.body, event.body.contains("<td>" + pkid + "</td><td>127.0.0.1</td><td>10.1.2.3</td><td>3</td>"));
        // a case that the report has no view for shows no table
        assertFalse(app.get("/atic/ireport/dataDrillWithNoSession.do?reportId=attackLogDetailAnalysis4AttackEvent"
                + "&switchOption=other&zone_ip=10.1.2.3").body.contains("<td>" + pkid));

        // from an attack log of a report session: the sources of the attack
        String session = sessionOf(app.post("/atic/ireport/queryReport.do", "reportId", "attackLogAnalysis", "conditionStr", ""));
        WebApp.Response sources = app.get("/atic/ireport/dataDrill.do?reportId=attackSrcTopN&attackExactLogPkid=" + pkid
                + "&reportSessionId=" + session + "&collectorIp=127.0.0.1&dataDrillTitle=&IREPORT_WOS_CODE=");
        assertTrue(sources.body, sources.body.contains("<td>" + pkid + "</td><td>10.1.2.3</td><td>192.0.2.9</td>"));
        // Exactly one source row for this attack.
        assertEquals(1, count(sources.body, "<td>" + pkid));
        assertTrue(app.get("/atic/ireport/dataDrill.do?reportId=attackSrcTopN&attackExactLogPkid=" + pkid
                + "&reportSessionId=999999").body.contains("<title>Error</title>"));
    }

    /** Job: a condition's list comes from its data source bean; the pages' texts are served. */
    @Test
    public void conditionDataAndTexts() throws Exception {
        WebApp app = WebApp.get();
        app.get("/atic/ireport/reportPage.do?reportId=flowTotalData");
        WebApp.Response units = app.get("/atic/ireport/getAjaxData.do?conditionGroupId=flowTotalData"
                + "&subConditionGroupId=subGroup_2_flowTotalData&conditionId=unit");
        assertTrue(units.body, units.body.contains("\"data\":[{\"key\":\"1\""));
        assertTrue(units.body, units.body.contains("{\"key\":\"0\""));
        WebApp.Response none = app.get("/atic/ireport/getAjaxData.do?conditionGroupId=flowTotalData"
                + "&subConditionGroupId=subGroup_0_flowTotalData&conditionId=unit");
        // Sub-group 0 has no data for the unit condition, so data is null.
        assertTrue(none.body, none.body.contains("\"data\":null"));
        // a grid's data source is a grid class of the product's own packages only
        assertTrue(app.get("/atic/ireport/changeGridDataSource.do?conditionGroupId=flowTotalData"
                + "&subConditionGroupId=subGroup_3_flowTotalData&conditionId=zoneGrid&interfaceClass=java.lang.Runtime")
                .body.contains("\"returnCode\":5000,\"success\":false"));
        WebApp.Response texts = app.get("/atic/ireport/getReportPluginResource.do");
        assertTrue(texts.body, texts.body.contains("\"report.condition.unit\":\"Unit\""));
    }

    /** Job: the search page's empty frame and its windows of a grid or tree condition. */
    @Test
    public void searchPageWindows() throws Exception {
        WebApp app = WebApp.get();
        assertTrue(app.get("/atic/ireport/getNullPage.do").body.contains("<title>Report</title>"));
        assertTrue(app.get("/atic/ireport/showWinGrid.do").body.contains("<title>winGrid</title>"));
        assertTrue(app.get("/atic/ireport/showWinTree.do").body.contains("<div id=\"tree\"></div>"));
    }

    /** a time window of its own (seconds of a past year that no device reports) */
    static long window() {
        // Integer division rounds down to a whole minute. For example nextInt 1234567 gives
        // 1234560, so from is 1001234560 and from..from+59 is one minute.
        return 1000000000L + RANDOM.nextInt(50000000) / 60 * 60;
    }

    /** flow rows of devices of their own in the collector's table; returns their addresses' prefix */
    static String flowRows(long time, int count) throws Exception {
        // The prefix ends in ".", so "10.3.4." never matches "10.3.40.".
        String ip = "10." + RANDOM.nextInt(250) + "." + RANDOM.nextInt(250) + ".";
        for (int i = 0; i < count; i++) {
            // Device i is written at time + i with TOTAL_PPS 100 + i and TOTAL_KBPS 800 + i.
            collector("INSERT INTO ATIC_DEV_FLOW_SUM (LOG_TIME, DEVICE_IP, DIRECTION, DEVICE_TYPE, TOTAL_PPS, TOTAL_KBPS)"
                    + " VALUES (?,?,?,?,?,?)", time + i, ip + i, 0, 1, 100L + i, 800L + i);
        }
        return ip;
    }

    public static void collector(String sql, Object... values) throws Exception {
        // Each call opens its own connection. JDBC auto-commit is on by default, so the row is
        // visible to the application once the call returns.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/collector", "collector", "collector");
                PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are numbered from 1.
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    static WebApp.Response query(WebApp app, String reportId, long from, long to) throws Exception {
        // The start and end times are sent as text values in the condition JSON.
        return app.post("/atic/ireport/queryReport.do", "reportId", reportId, "conditionStr",
                "[{\"id\":\"startTime_atic\",\"value\":{\"value\":\"" + from + "\"}},"
                        + "{\"id\":\"endTime_atic\",\"value\":{\"value\":\"" + to + "\"}}]");
    }

    static String sessionOf(WebApp.Response report) {
        // The session id is read from the report page's hidden field. The test fails when it is
        // absent.
        Matcher m = Pattern.compile("id=\"sessionId\" name=\"sessionId\" value=\"(\\d+)\"").matcher(report.body);
        assertTrue(report.body, m.find());
        return m.group(1);
    }

    private static int count(String text, String part) {
        // The limit -1 keeps trailing empty strings, so a match at the very end still counts. For
        // example "a<td>b<td>" splits into 3 pieces, which gives 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}

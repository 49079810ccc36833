package com.hs.lego.ui.plat.monitor.webapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The system monitor (SysMonitorAction): the samples that the monitor thread of the start takes of
 * this machine and of the MariaDB that the application uses, drawn against the thresholds that
 * SystemInitializeHold stored at the start, and the thresholds' form and save.
 */
public class SysMonitorWebTest {

    /**
     * The threshold rows by id are 1 CPU, 2 memory, 3 disk and 4 database, as the form saves them.
     * Row 5 has no field in the form.
     */
    private static long threshold(WebApp app, int type) throws Exception {
        return ((Number) app.rows("SELECT percent FROM t_sysm_treshold WHERE id = ?", type).get(0).get("percent")).longValue();
    }

    @Test
    public void theMonitorShowsTheSamplesOfTheMachineAndItsDatabases() throws Exception {
        WebApp app = WebApp.get();
        String database = (String) app.rows("SELECT DATABASE() AS name").get(0).get("name");
        // the first sample (CPU, memory, the disks by df and the databases) comes some seconds after the start
        long deadline = System.currentTimeMillis() + 30000;
        String page;
        // Polls every half second until the page lists the current database or 30 seconds pass.
        // The assertion below prints the last page either way.
        while (!(page = app.get("/core/system/perforView.do").body).contains("<td>" + database + "</td>")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(500);
        }
        // The database row must appear with its kind and version, and the support flags must be
        // on.
        assertTrue(page, page.contains("<td>" + database + "</td>") && page.contains("MySQL 10."));
        assertTrue(page, page.contains("<td id=\"displayDB\">true</td>") && page.contains("<td id=\"dbSupportHold\">true</td>"));
        long cpu = threshold(app, 1);
        assertTrue(page, page.contains("<td id=\"cpuPercent\">" + cpu + "</td>"));
        // the disk chart: used and available space of the mounts, the used space of each database
        assertTrue(page, page.matches("(?s).*id=\"optionResultDisk\">[^<]*&quot;name&quot;:&quot;Used&quot;.*&quot;Available&quot;.*"));
        assertTrue(page, page.matches("(?s).*id=\"optionResultDataBase\">[^<]*&quot;" + database + "&quot;.*"));
        // the CPU history with its threshold line, as the page refreshes it
        String cpuChart = app.get("/core/system/refreshCPU.do").body;
        // The threshold line is drawn as a float series, so a threshold of 80 shows as "80.0".
        assertTrue(cpuChart, cpuChart.contains("\"name\":\"CPU\"") && cpuChart.contains(cpu + ".0"));
        // the memory history (the first series): this machine's use as free prints it, not 0
        String memoChart = app.get("/core/system/refreshMemo.do").body;
        // The first series' data must start with a digit from 1 to 9, so a first sample of 0
        // fails.
        assertTrue(memoChart, memoChart.matches("(?s).*\"series\":\\[\\{\"name\":\"[^\"]*\",\"type\":\"line\",\"stack\":\"\",\"data\":\\[[1-9].*"));
    }

    @Test
    public void thresholdsAreSavedFromTheirFormAndRefusedOutOf1To99() throws Exception {
        WebApp app = WebApp.get();
        // Saved first so the finally block can restore them. Row 5 is only read, to prove a save
        // leaves it alone.
        long[] before = {threshold(app, 1), threshold(app, 2), threshold(app, 3), threshold(app, 4), threshold(app, 5)};
        try {
            WebApp.Response saved = app.post("/core/system/setSysmTreshold.do", "cpuPercent", "81", "memPercent", "82",
                    "diskPercent", "83", "dbPercent", "84");
            // A good save redirects (302) back to the form rather than answering a page.
            assertEquals(saved.body, 302, saved.status);
            assertTrue(saved.header("Location").endsWith("/core/system/preSysMonitorRuleSet.do"));
            assertEquals(81, threshold(app, 1));
            assertEquals(82, threshold(app, 2));
            assertEquals(83, threshold(app, 3));
            assertEquals(84, threshold(app, 4));
            assertEquals(before[4], threshold(app, 5));
            String form = app.get("/core/system/preSysMonitorRuleSet.do").body;
            assertTrue(form, form.matches("(?s).*name=\"cpuPercent\"[^>]*value=\"81\".*name=\"dbPercent\"[^>]*value=\"84\".*"));

            // 0 and 100 lie just outside 1 to 99, and each must answer the error page.
            for (String percent : new String[] {"0", "100"}) {
                WebApp.Response refused = app.post("/core/system/setSysmTreshold.do", "cpuPercent", percent,
                        "memPercent", "50", "diskPercent", "50", "dbPercent", "50");
                assertTrue(refused.body, refused.body.contains("<h1>Error</h1>"));
            }
            // The refused posts carried a memory threshold of 50, yet 82 stays, so no field of a
            // refused form is saved.
            assertEquals(82, threshold(app, 2));
        } finally {
            // Restores the start's thresholds even when an assertion failed, because other tests
            // read them.
            app.post("/core/system/setSysmTreshold.do", "cpuPercent", "" + before[0], "memPercent", "" + before[1],
                    "diskPercent", "" + before[2], "dbPercent", "" + before[3]);
        }
        // Proves the restore itself took.
        List<Map<String, Object>> rows = app.rows("SELECT percent FROM t_sysm_treshold ORDER BY id");
        assertEquals(before[0], ((Number) rows.get(0).get("percent")).longValue());
    }
}

/*
 * A storage save posts cycleDate, reserDate, filestyleValue, langValue and time, and the test
 * finds them in the task's period and parameters 1 to 4. task() reads t_task joined with
 * t_task_parameter by task type: alarm_bk for events and log_bk for the operation logs. It waits
 * for the rows because the start adds them. A refused save ends the session, so the test signs in
 * again after each one.
 */
package com.hs.lego.ui.plat.storage.webapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The storage settings of the operation logs and of the events (StorageAction): each kind's page
 * shows the settings of its storage task, and saving them rewrites that task.
 */
public class StorageWebTest {

    /** the system task of a type with its parameters, once the start's backend threads have added it */
    public static Map<String, Object> task(WebApp app, String type) throws Exception {
        // Polls every 100 ms for up to 10 s. If the rows are still missing then, get(0) throws
        // IndexOutOfBoundsException and the test fails. When a type has several tasks, the one
        // with the lowest task_id is returned.
        long deadline = System.currentTimeMillis() + 10000;
        List<Map<String, Object>> tasks;
        while ((tasks = app.rows("SELECT t.task_id, t.period, t.base_time, p.parameter1, p.parameter2, p.parameter3,"
                + " p.parameter4, p.parameter5 FROM t_task t JOIN t_task_parameter p ON p.task_id = t.task_id"
                + " WHERE t.task_type = ? ORDER BY t.task_id", type)).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        return tasks.get(0);
    }

    @Test
    public void eachKindsSettingsAreSavedToItsTaskAndShownOnItsPage() throws Exception {
        WebApp app = WebApp.get();
        // cycleDate 7 becomes the period, filestyleValue 1 becomes parameter1, reserDate 45
        // becomes parameter2 and langValue 2 becomes parameter3. The time 3:5:0 is padded to
        // 03:05:00 for parameter4, for the page and for base_time's time of day.
        WebApp.Response saved = app.post("/core/system/saveEventOptStorage.do", "cycleDate", "7", "reserDate", "45",
                "filestyleValue", "1", "langValue", "2", "time", "3:5:0");
        assertEquals(saved.body, 200, saved.status);
        assertTrue(saved.body, saved.body.contains("<td id=\"time\">03:05:00</td>"));

        Map<String, Object> events = task(app, "alarm_bk");
        assertEquals(7, events.get("period"));
        assertEquals("1", events.get("parameter1"));
        assertEquals("45", events.get("parameter2"));
        assertEquals("2", events.get("parameter3"));
        assertEquals("03:05:00", events.get("parameter4"));
        assertTrue(events.get("base_time").toString(), events.get("base_time").toString().contains(" 03:05:00"));

        String page = app.get("/core/system/eventStorage.do").body;
        assertTrue(page, page.contains("name=\"taskId\" value=\"" + events.get("task_id") + "\""));
        assertTrue(page, page.matches("(?s).*t-f-comp\">\\s*7\\s*<.*t-f-comp\">\\s*45\\s*<.*"));
        // The page shows the stored file style and language as label keys; language 2 appears as
        // the zh label.
        assertTrue(page, page.contains("lego.lab.storage.filestyle.1") && page.contains("lego.lab.com.lang.zh"));
        // the operation logs' page shows the other task
        page = app.get("/core/system/sysOptStorage.do").body;
        assertTrue(page, page.contains("name=\"taskId\" value=\"" + task(app, "log_bk").get("task_id") + "\""));
    }

    /**
     * Days out of range: the save's check refuses them as a security event (206, the session ended), logged as a
     * failed operation of bad data; the task keeps its settings.
     */
    @Test
    public void settingsOutOfRangeAreRefusedAndLoggedAsFailed() throws Exception {
        WebApp app = WebApp.get();
        Object period = task(app, "log_bk").get("period");
        long before = System.currentTimeMillis() - 1000;
        // Two saves out of range: a cycleDate of 121, and a reserDate of 0 with a cycleDate of 30.
        for (String[] days : new String[][] {{"121", "90"}, {"30", "0"}}) {
            try {
                WebApp.Response refused = app.post("/core/system/saveSysOptStorage.do", "cycleDate", days[0],
                        "reserDate", days[1], "filestyleValue", "2", "langValue", "1", "time", "02:00:00");
                assertTrue(refused.body, refused.body.contains("lego.err.206"));
            } finally {
                // signIn runs in finally, so later requests and tests have a session even when the
                // assertion fails.
                app.signIn();
            }
        }
        assertEquals(period, task(app, "log_bk").get("period"));
        // Exactly two failed entries with the data-error detail are logged since a second before
        // the loop, one for each refused save.
        assertEquals(2, app.rows("SELECT op_detail FROM t_opt_log WHERE op_name = 'lego.err.error' AND op_result = 0"
                + " AND op_detail = 'lego.err.dataerror' AND op_time >= ?", before).size());
    }

    @Test
    public void onlyAStoredFileOfTheStorageFolderIsDownloaded() throws Exception {
        WebApp app = WebApp.get();
        long before = System.currentTimeMillis() - 1000;
        String missing = "2000-01-01_00-00-00-" + System.nanoTime() + ".zip";
        // Each name must be refused: an encoded ../../ path out of the folder, a name with a
        // second dot, and a well-formed name of a file that does not exist.
        for (String name : new String[] {"..%2F..%2Fweb.zip", "a.b.zip", missing}) {
            assertTrue(name, app.get("/core/system/isExitDownFile.do?downFileName=" + name).body.contains("<h1>Error</h1>"));
        }
        assertTrue(app.get("/core/system/downloadFile.do?downFileName=" + missing).body.contains("<h1>Error</h1>"));
        // Across the check and the download of the missing name, exactly one failed download entry
        // with detail lego.err.1291 is logged for that name.
        assertEquals(1, app.rows("SELECT * FROM t_opt_log WHERE op_name = 'lego.lab.storage.downlog' AND op_target = ?"
                + " AND op_result = 0 AND op_detail = 'lego.err.1291' AND op_time >= ?", missing, before).size());
    }
}

/*
 * Drives the system-time endpoints of the running WebApp and reads back the first line of the file
 * at CLOCK, which the clock command writes, plus the operation log. The second test first sets a
 * known time so that the file's unchanged content proves the refused times never reached the
 * command.
 */
package com.hs.atic.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The system time (SysTimeAction): its window with the server's time, the current time the window asks
 * for, and the new time given to the command that sets the clock (here the stand-in
 * stubs/standin/system-clock.sh, which keeps its clock in target/system-clock).
 */
public class SysTimeWebTest {

    /**
     * Falls back to the working directory when project.root is not set.
     */
    private static final File CLOCK = new File(System.getProperty("project.root", "."), "target/system-clock");

    @Test
    public void theNewTimeGoesToTheClockCommandAndIsLogged() throws Exception {
        WebApp app = WebApp.get();
        long before = System.currentTimeMillis();
        long now = Long.parseLong(app.get("/core/system/getCurrentTime.do").body.trim());
        // The server's time must fall between the readings taken just before and after the
        // request.
        assertTrue(now >= before && now <= System.currentTimeMillis());
        String window = app.get("/core/system/preModifySysTime.do").body;
        assertTrue(window, window.matches("(?s).*name=\"currentSysTime\" value=\"\\d{13}\".*"));

        WebApp.Response set = app.post("/core/system/modifySysTime.do", "sysTime", "2031-02-03 04:05:06");
        assertEquals("success", set.body);
        assertEquals("2031-02-03 04:05:06", Files.readAllLines(CLOCK.toPath(), StandardCharsets.UTF_8).get(0));
        // op_time >= before limits the count to log rows written by this run.
        assertEquals(1, app.rows("SELECT * FROM t_opt_log WHERE op_name = 'lego.lab.usr.modifysystemtime' AND op_target = ?"
                + " AND op_result = 1 AND op_time >= ?", "2031-02-03 04:05:06", before).size());
    }

    @Test
    public void aTimeThatIsNoDateIsIllegalAndReachesNoClock() throws Exception {
        WebApp app = WebApp.get();
        app.post("/core/system/modifySysTime.do", "sysTime", "2031-02-03 04:05:06");
        // An impossible date, a date without a time, a time followed by command text and an empty
        // value must each be answered with illegal.
        for (String time : new String[] {"2031-02-30 04:05:06", "2031-02-03", "2031-02-03 04:05:06; reboot", ""}) {
            assertEquals(time, "illegal", app.post("/core/system/modifySysTime.do", "sysTime", time).body);
        }
        assertEquals("2031-02-03 04:05:06", Files.readAllLines(CLOCK.toPath(), StandardCharsets.UTF_8).get(0));
    }
}

/*
 * Posts the log hold-time form twice through the running WebApp, then checks the single row of
 * t_atic_log_hold_time, two atic_system_conf values and the settings page. Values are derived from
 * the current second so a run cannot pass on values left by an earlier one. Saving days - 1 first
 * shows the second save overwrites the row instead of adding one.
 */
package com.hs.atic.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * How long the logs are kept (LogHoldTimeAction): the settings saved from their page, the rule in its
 * one row (no collector is added here, so none is sent it) and the system values in atic_system_conf,
 * which the page shows again.
 */
public class LogHoldTimeWebTest {

    /**
     * Returns the response body; the tactics, black-hole delay and packet-file fields are derived
     * from days so each can be checked against its own number.
     */
    private static String save(WebApp app, int days) throws Exception {
        return app.post("/atic/system/saveLogHoldTime.do", "logHoldTime.holdTime", "1", "logHoldTime.holdOriginal", "" + days,
                "logHoldTime.holdHour", "12", "logHoldTime.holdDay", "2", "logHoldTime.tacticsLogTime", "" + (days + 1),
                "logHoldTime.devSyslogTime", "90", "logHoldTime.dayReportTime", "60", "logHoldTime.weekReportTime", "6",
                "logHoldTime.monthReportTime", "1", "logHoldTime.yearReportTime", "5", "logHoldTime.divertDelayTime", "300",
                "logHoldTime.pageSizeNum", "10", "notifyTime", "600", "blackHoleDelayTime", "" + (days % 100 + 2),
                "blackHoleWhiteTime", "30", "packetFileDelayTime", "" + (days % 300 + 1)).body;
    }

    private static String value(WebApp app, String name) throws Exception {
        // Takes the first matching row and throws IndexOutOfBoundsException when the variable has
        // no row.
        return (String) app.rows("SELECT SYS_VALUE FROM atic_system_conf WHERE SYS_VAR = ?", name).get(0).get("SYS_VALUE");
    }

    @Test
    public void theSettingsAreSavedInTheirRowAndShownAgain() throws Exception {
        WebApp app = WebApp.get();
        // days lies in 100..399; at 250, for example, the hold is 250, tactics 251, unblockTime
        // 250 % 100 + 2 = 52 and packetFile 250 % 300 + 1 = 251.
        int days = 100 + (int) (System.currentTimeMillis() / 1000 % 300);
        assertEquals("true", save(app, days - 1));
        assertEquals("true", save(app, days));
        List<Map<String, Object>> rows = app.rows("SELECT hold_original, tactics_log_time FROM t_atic_log_hold_time");
        // Still exactly one row after two saves.
        assertEquals(1, rows.size());
        assertEquals(days, rows.get(0).get("hold_original"));
        assertEquals(days + 1, rows.get(0).get("tactics_log_time"));
        assertEquals("" + (days % 100 + 2), value(app, "unblockTime"));
        assertEquals("" + (days % 300 + 1), value(app, "packetFile"));

        String page = app.get("/atic/system/antiDdosData.do").body;
        assertTrue(page, page.contains("name=\"logHoldTime.holdOriginal\" value=\"" + days + "\""));
        assertTrue(page, page.contains("name=\"blackHoleDelayTime\" value=\"" + (days % 100 + 2) + "\""));
        assertTrue(page, page.contains("name=\"packetFileDelayTime\" value=\"" + (days % 300 + 1) + "\""));
    }
}

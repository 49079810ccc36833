package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import org.junit.Test;

/**
 * The parameter checks of the business jobs, joined by their validation descriptors: a mistake typed into a page's
 * form is refused as a security event (206, the session ended) and nothing of the job is saved or run. Tried: a log
 * hold time out of its range (LogHoldTimeAction), a missed-fault defence rule whose zones are no ids
 * (MissFaultDefenseAction), an address that is none and a command with a sign that the one-key collection's forms
 * refuse (OneKeyCollectAction).
 */
public class BusinessChecksWebTest {

    /** the entries of the operation log of an operation */
    private static int libraryOperationLogs(WebApp app, String operation) throws Exception {
        return app.rows("SELECT id FROM t_opt_log WHERE op_name = ?", operation).size();
    }

    @Test
    public void aHoldTimeOutOfItsRangeIsRefusedAndNotSaved() throws Exception {
        WebApp app = WebApp.get();
        Object holdDay = app.rows("SELECT hold_day FROM t_atic_log_hold_time").get(0).get("hold_day");
        // the raw logs are kept 1 to 5 days
        try {
            assertTrue(app.form("/atic/system/antiDdosData.do", null).set("logHoldTime.holdDay", "6").submit().body
                    .contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertEquals(holdDay, app.rows("SELECT hold_day FROM t_atic_log_hold_time").get(0).get("hold_day"));
    }

    @Test
    public void aRuleWhoseZonesAreNoIdsIsRefusedAndNotSaved() throws Exception {
        WebApp app = WebApp.get();
        String name = "Rule" + System.nanoTime() % 1000000000L;
        // the zones' ids are joined by commas
        try {
            assertTrue(app.form("/atic/business/createMissFaultDefenseConfig.do", null)
                    .set("streamMonitorRule.ruleName", name).set("zoneIds", "7 8").submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertTrue(app.rows("SELECT id FROM StreamMonitorRule WHERE ruleName = ?", name).isEmpty());
    }

    @Test
    public void theOneKeyCollectionsMistakesAreRefusedAndNothingIsRun() throws Exception {
        WebApp app = WebApp.get();
        String page = "/atic/business/onekeyCollection.do";
        // the display commands of a destination address that is none
        String collect = "atic.bis.onekeyCollection.operation.download";
        int collections = libraryOperationLogs(app, collect);
        try {
            assertTrue(app.form(page, "form[action$=sendCommand.do]")
                    .set("collectModel.collectParam['destIPMonitoring'].destIp", "10.1.1.256").submit().body
                    .contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertEquals(collections, libraryOperationLogs(app, collect));
        // the user's command with a redirection, a sign that the commands may not hold
        String run = "atic.bis.onekeyCollection.operation.run";
        int runs = libraryOperationLogs(app, run);
        try {
            assertTrue(app.form(page, "form[action$=sendUserCommand.do]").set("userCommand", "display version > version.txt")
                    .submit().body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        assertEquals(runs, libraryOperationLogs(app, run));
    }
}

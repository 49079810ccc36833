/*
 * Tests the missed-fault defence rule pages against the running application and reads the results
 * back from the StreamMonitorRule tables. A rule's condition items are first posted through the
 * item editor and kept in the session, and the rule save then uses them, so the item save must
 * come before the rule save within the same WebApp client. A collector process is started once for
 * the class and stopped after all its tests. Rules and zones get names derived from nanoTime, and
 * the zone is deleted in finally.
 */
package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.ddos.policy.action.ZoneWebTest;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The missed-fault defence rules (MissFaultDefenseAction through StreamMonitorRuleManager): a rule's
 * condition items kept in the session, the rule saved with them for a zone, listed (also for a zone's
 * choice), opened for editing, a second rule of its name refused, deleted.
 */
public class MissFaultDefenseWebTest {

    private static final String BUSINESS = "/atic/business/";

    /** the collectors that a rule is handed to (the local one, registered at the start) */
    private static Process collector;

    /**
     * The application is obtained first, so it is running before the collector process starts.
     */
    @BeforeClass
    public static void startTheCollector() throws Exception {
        WebApp.get();
        collector = WebApp.startCollector();
    }

    @AfterClass
    public static void stopTheCollector() throws Exception {
        // Stops the collector process once, after all tests of the class.
        WebApp.stopCollector(collector);
    }

    @Test
    public void aRuleIsConfiguredSavedForAZoneListedEditedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        // Kept below 10^9; for n = 123456789 the names become zone123456789 and Rule123456789.
        long n = System.nanoTime() % 1000000000L;
        // a zone and its policy, made by the zone job (part 007's)
        long zoneId = ZoneWebTest.zone(app, "zone" + n, ZoneWebTest.net(app));
        String name = "Rule" + n;
        try {
            // Opens a new rule's form, which must post to saveMissFaultDefense.do.
            assertTrue(app.post(BUSINESS + "createMissFaultDefenseConfig.do").body.contains("saveMissFaultDefense.do"));
            String items = app.get(BUSINESS + "configMissFaultDefenseItem.do?mode=0").body;
            assertTrue(items, items.contains("<td>1</td><td>atic.bis.missFaultDefense.miss.synPps</td>"));
            // (synPps >= 1000 AND ackPps <= 10), one group
            assertEquals("success", app.post(BUSINESS + "saveMissFaultDefenseItem.do", "mode", "0",
                    "itemData", "1,0,1000,1;AND;3,1,10,0", "itemGgroupData", "@,1").body);
            // The paged key list must echo itemData followed by itemGgroupData exactly as posted,
            // showing that the session kept both.
            String keys = app.post(BUSINESS + "pagingDefenseKey.do", "mode", "0").body;
            assertTrue(keys, keys.contains("1,0,1000,1;AND;3,1,10,0@,1"));
            // Asked about mode 1 after only mode 0 items were saved, the check must still answer
            // true.
            assertEquals("true", app.post(BUSINESS + "checkDefenseKeyHasData.do", "mode", "1").body);

            assertEquals("success", app.post(BUSINESS + "saveMissFaultDefense.do", "streamMonitorRule.ruleName", name,
                    "streamMonitorRule.description", "missed SYN floods", "zoneIds", "" + zoneId).body);
            // The saved rule's key, found by its unique name, drives the checks of the condition
            // and zone tables.
            Object id = app.rows("SELECT id FROM StreamMonitorRule WHERE ruleName = ?", name).get(0).get("id");
            List<Map<String, Object>> conditions = app.rows(
                    "SELECT * FROM StreamMonitorRuleConditionRelationship WHERE ruleId = ? ORDER BY conditionInGroupId", id);
            // One condition per item, in conditionInGroupId order: the synPps one with >= first,
            // then the one with <=.
            assertEquals(2, conditions.size());
            assertEquals("synPps", conditions.get(0).get("measureName"));
            assertEquals("GreaterEqualThan", conditions.get(0).get("operator"));
            assertEquals("LessEqualThan", conditions.get(1).get("operator"));
            // Read as Number and widened to long, so the comparison does not depend on the
            // driver's integer type.
            assertEquals(zoneId, ((Number) app.rows("SELECT zoneId FROM StreamMonitorRuleZoneMapping WHERE ruleId = ?", id).get(0)
                    .get("zoneId")).longValue());
            // Saving another rule with the same name must answer isExist instead of success.
            assertEquals("isExist", app.post(BUSINESS + "saveMissFaultDefense.do", "streamMonitorRule.ruleName", name,
                    "zoneIds", "" + zoneId).body);

            // Searching for a part of the name, ule plus n, must find exactly this rule, with a
            // total of 1.
            String list = app.post(BUSINESS + "listMissFaultDefense.do", "ruleName", "ule" + n).body;
            assertTrue(list, list.contains("<td>" + name + "</td>") && list.contains("<span id=\"total\">1</span>"));
            assertTrue(app.get(BUSINESS + "listMissFaultDefenseForZone.do").body.contains(name));
            String edit = app.get(BUSINESS + "editMissFaultDefenseConfig.do?id=" + id).body;
            assertTrue(edit, edit.contains("<td>ackPps</td>") && edit.contains("<td>" + zoneId + "</td>"));

            // The delete must remove the rule together with its condition rows and its zone
            // mapping rows.
            assertEquals("success", app.post(BUSINESS + "deleteMissFaultDefense.do", "ids", "" + id, "names", name).body);
            assertTrue(app.rows("SELECT * FROM StreamMonitorRule WHERE id = ?", id).isEmpty());
            assertTrue(app.rows("SELECT * FROM StreamMonitorRuleConditionRelationship WHERE ruleId = ?", id).isEmpty());
            assertTrue(app.rows("SELECT * FROM StreamMonitorRuleZoneMapping WHERE ruleId = ?", id).isEmpty());
        } finally {
            // The zone is removed whatever happened above.
            app.post("/vsm/policy/ddos/deleteZone.do", "zoneIdList", "" + zoneId);
        }
    }

    /** Job: saving the item editor empty in one mode leaves the other mode's condition items. */
    @Test
    public void emptyItemsInOneModeKeepTheOtherModesItems() throws Exception {
        WebApp app = WebApp.get();
        assertTrue(app.post(BUSINESS + "createMissFaultDefenseConfig.do").body.contains("saveMissFaultDefense.do"));
        assertEquals("success", app.post(BUSINESS + "saveMissFaultDefenseItem.do", "mode", "0",
                "itemData", "1,0,1000,1", "itemGgroupData", "@,1").body);
        // An empty item list for mode 1 must still answer success.
        assertEquals("success", app.post(BUSINESS + "saveMissFaultDefenseItem.do", "mode", "1", "itemData", "").body);
        // Afterwards the mode 1 check must still answer true, which shows the mode 0 items were
        // kept.
        assertEquals("true", app.post(BUSINESS + "checkDefenseKeyHasData.do", "mode", "1").body);
    }
}

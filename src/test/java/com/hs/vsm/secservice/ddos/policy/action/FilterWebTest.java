/*
 * Drives the filter pages over HTTP through the shared WebApp and checks the results in the
 * database, in the pages, and in what a DeviceAgent received or now holds as configuration. The
 * tests that need a device start an agent, register it through ZonePolicyWebTest.device, and in
 * finally delete that device and close the agent. Every flow opens createFilter.do first, so the
 * items and form posts that follow act on the new filter held in the session. Saving answers the
 * new filter id, which later posts reuse for deploy, edit, delete and the REST calls.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;
import com.huawei.atic.secservice.policyengine.commandutil.CrcUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Workbook;

import org.junit.Test;

import standin.DeviceAgent;

/**
 * The filters of 007_com (EditFilterAction, SaveFilterFormAction, ViewAllFilterAction) through HTTP on the
 * running web application: a filter's items kept in the session while it is edited, the filter saved for a
 * device of the device stand-in, listed, deployed to the device and deleted from it; the items exported to a
 * workbook and imported from it (FilterImportAndExportAction); the devices and zones a filter may go to
 * (FilterTemplateAction); a deployed filter's destination IPs added, queried and deleted through
 * /rest/openapi/ddos/filter (RestFilterServiceImpl).
 */
public class FilterWebTest {

    /**
     * The base path is shared with ZonePolicyWebTest, so both tests call the same action
     * namespace.
     */
    private static final String DDOS = ZonePolicyWebTest.DDOS;

    @Test
    public void filterIsSavedListedDeployedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent agent = StandInDevices.start();
        // It stays null until registration succeeds, so finally deletes only a device this test
        // created.
        Object deviceId = null;
        try {
            deviceId = ZonePolicyWebTest.device(app, agent);
            // This starts a new filter in the session; the items posted next attach to it, and its
            // page must post to saveFilterForm.do.
            WebApp.Response create = app.get(DDOS + "createFilter.do");
            assertTrue(create.body, create.body.contains("action=\"saveFilterForm.do\""));
            // The create page must carry a numeric filterIdValue field.
            Matcher filterId = Pattern.compile("name=\"filterIdValue\" value=\"(\\d+)\"").matcher(create.body);
            assertTrue(create.body, filterId.find());

            // the items stand in the session: a second same item is refused
            assertEquals("success", app.post(DDOS + "saveFilterKey.do", "filterKeyVlue", "source-ip", "filterContent",
                    "10.20.0.0/24").body);
            assertNotEquals("success", app.post(DDOS + "saveFilterKey.do", "filterKeyVlue", "source-ip",
                    "filterContent", "10.20.0.0/24").body);
            // The paging view lists the session's items as key and content cells.
            assertTrue(app.get(DDOS + "pagingfilterKey.do").body.contains("<td>source-ip</td><td>10.20.0.0/24</td>"));
            assertEquals("success", app.post(DDOS + "saveFilterKey.do", "filterKeyVlue", "ttl", "filterContent", "64").body);
            assertEquals("success", app.post(DDOS + "saveFilterKey.do", "filterKeyVlue", "dscp", "filterContent", "10").body);

            String name = ZoneWebTest.unique("f");
            // The form is taken from the create page and filled in; deviceIds is a
            // comma-terminated list, and the body answered is the new filter's pkid.
            String pkid = app.form(create, DDOS + "createFilter.do", null).set("filterForm.filterName", name)
                    .set("filterForm.filterType", "HTTP").set("deviceIds", deviceId + ",").submit().body;
            assertTrue(pkid, pkid.matches("\\d+"));
            // Once the filter is saved, its session items are stored in the HTTP filter table
            // under its id.
            assertEquals(1, app.rows("select * from t_vsm_http_filter where filter_id = ? and filter_key = 'source-ip'",
                    Long.valueOf(pkid)).size());
            WebApp.Response list = app.get(DDOS + "viewAllFilterTemplate.do?filterName=" + name);
            assertTrue(list.body, list.body.contains(">" + name + "</a>") && list.body.contains("<td>HTTP</td>"));

            // With isGlobalApplyFilter false, the filter is deployed to its own devices; the agent
            // must then hold the filter line and each condition.
            assertEquals("success", app.post(DDOS + "deployFilter.do", "filterId", pkid, "isGlobalApplyFilter", "false")
                    .body);
            assertTrue(agent.currentConfiguration().toString(),
                    ZonePolicyWebTest.configured(agent, "anti-ddos filter name " + name + " type HTTP"));
            // each match condition follows the undo of every key's conditions
            for (String condition : new String[] {"source-ip 10.20.0.0 24", "ttl 64", "dscp 10"}) {
                assertTrue(agent.currentConfiguration().toString(), ZonePolicyWebTest.configured(agent, condition));
            }

            // its edit page shows its action; taken off its device there (saved without it, deployed), then deleted
            WebApp.Form edit = app.form(DDOS + "editFilter.do?id=" + pkid, null);
            assertEquals("3", edit.value("filterAction"));
            // Saving with no devices answers the filter id and the device taken off, joined by a
            // semicolon.
            assertEquals(pkid + ";" + deviceId, edit.set("deviceIds", "").submit().body);
            // deleteDeviceIds names the device to clear, and the deploy sends it the undo of the
            // filter.
            assertEquals("success", app.post(DDOS + "deployFilter.do", "filterId", pkid, "isGlobalApplyFilter", "false",
                    "deleteDeviceIds", "" + deviceId).body);
            assertTrue(agent.receivedCommands().toString(),
                    agent.receivedCommands().contains("undo anti-ddos filter name " + name));
            // Any status under 400 passes; the empty pkid lookup then confirms the delete.
            assertTrue(app.post(DDOS + "deleteFilter.do", "deleteFilterIds", pkid, "deleteFilterNames", name).status < 400);
            assertTrue(app.rows("select * from t_vsm_filter where pkid = ?", Long.valueOf(pkid)).isEmpty());
        } finally {
            // Runs even after a failed assertion, so the registered device never outlives the
            // test.
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            agent.close();
        }
    }

    @Test
    public void filterDeployedToAZoneIsRecordedForTheZone() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent agent = StandInDevices.start();
        Object deviceId = null;
        try {
            deviceId = ZonePolicyWebTest.device(app, agent);
            // A uniquely named zone gets a policy for the device and is deployed; a deploy answer
            // of "100" is required before the filter step.
            long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zf"), ZoneWebTest.net(app));
            assertEquals("success", ZonePolicyWebTest.savePolicy(app, zoneId, deviceId).body);
            assertEquals("100", ZonePolicyWebTest.deploy(app, "doDeploy.do", "" + zoneId));

            // a filter given to the deployed zone, then deployed from the filters' page
            app.get(DDOS + "createFilter.do");
            String name = ZoneWebTest.unique("f");
            // The form is posted directly with filterIdValue 0, after createFilter.do has set up
            // the session filter.
            String pkid = app.post(DDOS + "saveFilterForm.do", "filterForm.filterName", name, "filterForm.filterType",
                    "IP", "deviceType", "AntiDDoS", "filterAction", "3", "filterIdValue", "0").body;
            assertTrue(pkid, pkid.matches("\\d+"));
            // Linking the filter to the zone answers an empty body; zoneIds is comma-terminated.
            assertEquals("", app.post(DDOS + "saveFilterForZone.do", "filterId", pkid, "zoneIds", zoneId + ",",
                    "deviceType", "AntiDDoS").body);
            assertEquals("success", app.post(DDOS + "deployFilter.do", "filterId", pkid, "isGlobalApplyFilter", "false")
                    .body);
            // A filter deployed through a zone reaches the device as a "filter apply <name> "
            // command.
            assertTrue(agent.receivedCommands().toString(), agent.receivedCommands().stream()
                    .anyMatch(c -> c.startsWith("filter apply " + name + " ")));
            // the zone records the filters now deployed in it
            Map<String, Object> apply = app.rows("select filter_state, deployed_crc from t_vsm_zone_policy_apply"
                    + " where zone_id = ?", zoneId).get(0);
            assertEquals("SUCCESS", apply.get("filter_state"));
            // The stored CRC is CrcUtil's value over the bracketed list of deployed filter ids,
            // here just "[pkid]".
            assertEquals(CrcUtil.getCrcValue("[" + pkid + "]"), ((Number) apply.get("deployed_crc")).longValue());
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            agent.close();
        }
    }

    @Test
    public void filterNamesAreChecked() throws Exception {
        WebApp app = WebApp.get();
        // a name outside the list's rules (its check lets a * through) lists nothing; a name taken is told
        assertEquals("", app.get(DDOS + "viewAllFilterTemplate.do?filterName=a*").body);
        app.get(DDOS + "createFilter.do");
        String name = ZoneWebTest.unique("f");
        String pkid = app.post(DDOS + "saveFilterForm.do", "filterForm.filterName", name, "filterForm.filterType", "IP",
                "deviceType", "AntiDDoS", "filterAction", "3", "filterIdValue", "0").body;
        assertTrue(pkid, pkid.matches("\\d+"));
        // With pkid 0, meaning a filter not yet saved, the check answers "yes" for a taken name
        // and "no" for a free one.
        assertEquals("yes", app.post(DDOS + "checkFilterNameExist.do", "filterForm.pkid", "0", "filterForm.filterName",
                name).body);
        assertEquals("no", app.post(DDOS + "checkFilterNameExist.do", "filterForm.pkid", "0", "filterForm.filterName",
                name + "x").body);
        WebApp.Response again = app.post(DDOS + "saveFilterForm.do", "filterForm.filterName", name,
                "filterForm.filterType", "IP", "deviceType", "AntiDDoS", "filterAction", "3", "filterIdValue", "0");
        // Saving the same name again renders the error page, and at most one row may hold the
        // name.
        assertTrue(again.body, again.body.contains("<h1>Error</h1>"));
        assertFalse(app.rows("select * from t_vsm_filter where filter_name = ?", name).size() > 1);
    }

    @Test
    public void filterItemsAreExportedAndImported() throws Exception {
        WebApp app = WebApp.get();
        app.get(DDOS + "createFilter.do");
        assertEquals("success", app.post(DDOS + "saveFilterKey.do", "filterKeyVlue", "source-ip", "filterContent",
                "10.21.0.0/24").body);
        // The export answers only the file name; the file is written under project.root in
        // src/main/webapp/export.
        String name = app.post(DDOS + "exportFilter.do").body;
        assertTrue(name, name.matches("filterInfo_\\d+\\.xls"));
        File exported = new File(System.getProperty("project.root"), "src/main/webapp/export/" + name);
        try {
            Workbook book = Workbook.getWorkbook(exported);
            // jxl getCell takes the column first, then the row; row 0 holds the titles and row 1
            // the first item, and the cell text is trimmed.
            assertEquals("source-ip", book.getSheet(0).getCell(0, 1).getContents().trim());
            assertEquals("10.21.0.0/24", book.getSheet(0).getCell(1, 1).getContents().trim());
            book.close();

            // read back into a new filter's items from the import page; the same file again adds nothing
            app.get(DDOS + "createFilter.do");
            byte[] content = Files.readAllBytes(exported.toPath());
            String page = DDOS + "showImportFilter.do?filterType=IP&filterDeviceTypeValue=AntiDDoS&filterId=0";
            // The exported bytes are uploaded as filterFile through the form of the import page,
            // and the new session filter receives the item.
            assertEquals("success", app.form(page, null).file("filterFile", name, content).set("filterFileName", name)
                    .submit().body);
            assertTrue(app.get(DDOS + "pagingfilterKey.do").body.contains("<td>source-ip</td><td>10.21.0.0/24</td>"));
            // The same file imported again answers "failure", since its item is already in the
            // session.
            assertEquals("failure", app.form(page, null).file("filterFile", name, content).set("filterFileName", name)
                    .submit().body);
        } finally {
            // The export file is removed even when an assertion fails.
            Files.deleteIfExists(exported.toPath());
        }
    }

    @Test
    public void filterTemplateOffersDevicesAndZones() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent agent = StandInDevices.start();
        Object deviceId = null;
        try {
            deviceId = ZonePolicyWebTest.device(app, agent);
            // The device is offered as a row of id and name cells.
            String offered = "<td>" + deviceId + "</td><td>" + agent.name() + "</td>";
            assertTrue(app.get(DDOS + "addDevice.do?deviceType=AntiDDoS").body.contains(offered));
            // Devices already chosen, passed in deviceIdList, are left out of the offer.
            assertFalse(app.get(DDOS + "addDevice.do?deviceType=AntiDDoS&deviceIdList=" + deviceId + ",").body
                    .contains(offered));
            // Clearing the session with filterId 0 is checked only for a 200 answer.
            assertEquals(200, app.get(DDOS + "relationZoneDeploy.do?isClearSession=true&filterId=0").status);
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            agent.close();
        }
    }

    @Test
    public void filterDestinationIpsThroughRest() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent agent = StandInDevices.start();
        Object deviceId = null;
        try {
            deviceId = ZonePolicyWebTest.device(app, agent);
            app.get(DDOS + "createFilter.do");
            String name = ZoneWebTest.unique("f");
            // The filter is saved with the device in deviceIds and deployed, so the REST calls
            // find it on the device.
            String pkid = app.post(DDOS + "saveFilterForm.do", "filterForm.filterName", name, "filterForm.filterType",
                    "IP", "deviceType", "AntiDDoS", "filterAction", "3", "filterIdValue", "0", "deviceIds",
                    deviceId + ",").body;
            assertEquals("success", app.post(DDOS + "deployFilter.do", "filterId", pkid, "isGlobalApplyFilter", "false")
                    .body);

            // The REST body names the filter and lists the destination subnets.
            String json = "{\"filter_name\":\"" + name + "\",\"filter_ip\":[\"10.40.0.0/24\"]}";
            WebApp.Response added = app.rest("POST", "/ddos/filter/add_filter_dst_ip", json);
            assertEquals(added.body, 200, added.status);
            assertTrue(agent.currentConfiguration().toString(), ZonePolicyWebTest.configured(agent,
                    "destination-ip 10.40.0.0 24"));
            WebApp.Response listed = app.rest("GET", "/ddos/filter/filter_dst_ip/" + name, null);
            assertTrue(listed.body, listed.body.contains("10.40.0.0/24"));
            // The same subnet with a /4 prefix is answered with 418.
            assertEquals(418, app.rest("POST", "/ddos/filter/add_filter_dst_ip", json.replace("/24", "/4")).status);

            // DELETE with the same body sends the device the undo of the destination line and
            // removes it from the listing.
            assertEquals(200, app.rest("DELETE", "/ddos/filter/delete_filter_dst_ip", json).status);
            assertTrue(agent.receivedCommands().toString(),
                    agent.receivedCommands().contains("undo destination-ip 10.40.0.0 24"));
            assertFalse(app.rest("GET", "/ddos/filter/filter_dst_ip/" + name, null).body.contains("10.40.0.0/24"));
        } finally {
            if (null != deviceId) {
                StandInDevices.delete(app, deviceId);
            }
            agent.close();
        }
    }

    @Test
    public void subnetItemOverlappingAStoredSubnetIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // The session is started fresh so that only this test's item is stored.
        app.get(DDOS + "createFilter.do");
        assertEquals("success", app.post(DDOS + "saveFilterKey.do", "filterKeyVlue", "source-ip", "filterContent",
                "10.20.9.0/24").body);
        // 10.20.0.0/16 holds 10.20.9.0/24
        assertNotEquals("success", app.post(DDOS + "saveFilterKey.do", "filterKeyVlue", "source-ip", "filterContent",
                "10.20.0.0/16").body);
    }

    @Test
    public void itemPagePastTheEndIsEmpty() throws Exception {
        WebApp app = WebApp.get();
        app.get(DDOS + "createFilter.do");
        assertEquals("success", app.post(DDOS + "saveFilterKey.do", "filterKeyVlue", "ttl", "filterContent", "64").body);
        // the last page reloaded after its items are gone
        String page = app.get(DDOS + "pagingfilterKey.do?start=10&pageSize=10").body;
        // The total still counts one item, while a page starting at 10 shows no rows.
        assertTrue(page, page.contains("<span id=\"total\">1</span>") && !page.contains("<td>ttl</td>"));
    }

    @Test
    public void outboundFiltersChosenForAZoneAreEncodedWhereTheirRowShowsThem() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zo"), ZoneWebTest.net(app));
        try {
            String page = app.get(DDOS + "viewAllOutboundFilterForZone.do?zoneId=" + zoneId).body;
            // each value that the OK button writes as markup into the zone's row is HTML-encoded first
            Matcher shown = Pattern.compile("body:\"<div>\"\\+grid\\[i\\]\\.(\\w+)\\+\"</div>\"").matcher(page);
            int fields = 0;
            for (; shown.find(); fields++) {
                String field = "grid[i]." + shown.group(1);
                assertTrue(field, page.contains(field + " = htmlEncode(" + field + ");"));
            }
            // Exactly three fields are required, so a page with no match cannot pass the loop
            // without checking anything.
            assertEquals(page, 3, fields);
        } finally {
            // The zone is deleted even when an assertion fails.
            app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId);
        }
    }
}

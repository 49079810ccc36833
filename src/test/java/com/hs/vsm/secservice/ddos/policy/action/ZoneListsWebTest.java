package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.util.IpLocationUtil;
import com.hs.lego.core.base.startup.WebApp;

import org.junit.Test;

/**
 * A zone's black and white lists, kept for the zone's page until its policy is saved
 * (ZoneBlackWhiteListAction), and its IP locations, kept in the session (ZoneIpLocationAction),
 * through HTTP on the running web application.
 */
public class ZoneListsWebTest {

    private static final String DDOS = "/vsm/policy/ddos/";

    @Test
    public void blackAndWhiteListsTakeEachAddressOnce() throws Exception {
        WebApp app = WebApp.get();
        String net = ZoneWebTest.net(app);
        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zb"), net);
        String page = ZoneWebTest.unique("p");
        assertEquals("success", app.post(DDOS + "saveZoneBlackList.do", "zoneId", "" + zoneId, "zoneBlackWhitePageId",
                page, "addZoneBlackListForm.ipAddress", net + ".9", "addZoneBlackListForm.mask", "32").body);
        assertEquals("zone black list is exist", app.post(DDOS + "saveZoneBlackList.do", "zoneId", "" + zoneId,
                "zoneBlackWhitePageId", page, "addZoneBlackListForm.ipAddress", net + ".9",
                "addZoneBlackListForm.mask", "32").body);
        assertEquals("blacklist ip format is incorrect", app.post(DDOS + "saveZoneBlackList.do", "zoneId", "" + zoneId,
                "zoneBlackWhitePageId", page, "addZoneBlackListForm.ipAddress", net,
                "addZoneBlackListForm.mask", "32").body);
        // an address of the black list can't be on the white list too
        assertEquals("zone black list is exist", app.post(DDOS + "saveZoneWhiteList.do", "zoneId", "" + zoneId,
                "zoneBlackWhitePageId", page, "addZoneWhiteListForm.ipAddress", net + ".9",
                "addZoneWhiteListForm.mask", "32").body);
        assertEquals("success", app.post(DDOS + "saveZoneWhiteList.do", "zoneId", "" + zoneId, "zoneBlackWhitePageId",
                page, "addZoneWhiteListForm.ipAddress", net + ".10", "addZoneWhiteListForm.mask", "32").body);

        WebApp.Response white = app.get(DDOS + "showZoneWhiteList.do?zoneId=" + zoneId + "&zoneBlackWhitePageId=" + page);
        assertTrue(white.body, white.body.contains("<span id=\"total\">1</span>")
                && white.body.contains("<td>" + net + ".10</td><td>32</td>"));
        WebApp.Response black = app.get(DDOS + "showZoneBlackList.do?zoneId=" + zoneId + "&zoneBlackWhitePageId=" + page);
        assertEquals(200, black.status);
        assertTrue(black.body, black.body.contains(net + ".9"));
    }

    /** A zone's black list delete takes only the zone's own entries: another zone's entry stays when the zone is saved. */
    @Test
    public void blackListDeleteLeavesAnotherZonesEntry() throws Exception {
        WebApp app = WebApp.get();
        ZonePolicyWebTest.deployedZone(app);
        Object deviceId = ZonePolicyWebTest.deployedZoneDeviceId();
        String net = ZoneWebTest.net(app);
        long other = ZoneWebTest.zone(app, ZoneWebTest.unique("zb"), net);
        String otherPage = ZoneWebTest.unique("p");
        assertEquals("success", app.post(DDOS + "saveZoneBlackList.do", "zoneId", "" + other, "zoneBlackWhitePageId",
                otherPage, "addZoneBlackListForm.ipAddress", net + ".9", "addZoneBlackListForm.mask", "32").body);
        assertEquals("success", ZonePolicyWebTest.savePolicy(app, other, deviceId, "zoneBlackWhitePageId", otherPage).body);
        Object pkid = app.rows("select pkid from t_vsm_zone_blackwhitelist where zone_id = ?", other).get(0).get("pkid");

        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zb"), ZoneWebTest.net(app));
        String page = ZoneWebTest.unique("p");
        app.post(DDOS + "deleteZoneBlackList.do", "zoneId", "" + zoneId, "zoneBlackWhitePageId", page, "pkids", "" + pkid,
                "ipAddressAndMasks", net + ".9/32", "delZoneBlackListFormCacheListString", "[]");
        assertEquals("success", ZonePolicyWebTest.savePolicy(app, zoneId, deviceId, "zoneBlackWhitePageId", page).body);
        assertEquals(1, app.rows("select * from t_vsm_zone_blackwhitelist where pkid = ?", pkid).size());
    }

    @Test
    public void ipLocationsAreChosenFromTheLocationLibrary() throws Exception {
        WebApp app = WebApp.get();
        // a custom location of the location library, as its start loads the custom locations
        LocationCustom custom = new LocationCustom();
        custom.setPkId(3999L);
        custom.setLocationName("ZoneTestLand");
        IpLocationUtil.loadIpLocCusDataToMemery(custom);

        // the zone policy editor (007's policy jobs) loads the zone's locations into the session; here
        // the list starts empty
        assertEquals("success", app.post(DDOS + "deleteAllIpLocation.do").body);
        WebApp.Response add = app.get(DDOS + "addIpLocation.do");
        assertTrue(add.body, add.body.contains("ZoneTestLand"));
        assertEquals("isnull", app.post(DDOS + "saveIpLocation.do", "locationAction", "2").body);
        assertEquals("success", app.post(DDOS + "saveIpLocation.do", "selectedNodeNames", "/ZoneTestLand",
                "locationAction", "2").body);
        WebApp.Response chosen = app.get(DDOS + "pagingZoneIpLocation.do");
        assertTrue(chosen.body, chosen.body.contains("ZoneTestLand") && chosen.body.contains("OtherLocation"));
        // its action is changed from blocking (2) to passing (1)
        String modify = DDOS + "modifyIpLocation.do?locationId=3999";
        assertTrue(app.get(modify).body.contains("<option value=\"2\" selected=\"selected\">"));
        app.post(DDOS + "editIpLocation.do", "locationId", "3999", "zoneIpLocationForm.locationId", "3999",
                "zoneIpLocationForm.locationNameEn", "/ZoneTestLand", "zoneIpLocationForm.locationNameZh", "/ZoneTestLand",
                "zoneIpLocationForm.locationAction", "1");
        assertTrue(app.get(modify).body.contains("<option value=\"1\" selected=\"selected\">"));
        // a chosen location is left out of the ones still offered
        assertTrue(!app.get(DDOS + "addIpLocation.do").body.contains("ZoneTestLand"));
    }

    @Test
    public void batchDeleteOfIpLocationsPostsTheNamesLeftAfterTheProtectedOne() throws Exception {
        WebApp app = WebApp.get();
        String page = app.get(DDOS + "pagingZoneIpLocation.do").body;
        String script = page.substring(page.indexOf("function batchDeleteIpLocation"), page.indexOf("function getRecord"));
        // with every row selected, the protected location '10000' is taken out of the ids and the names, if it is
        // there, and the names posted are the ones left
        assertTrue(script, script.contains("else if (otherIndex != -1)"));
        assertTrue(script, script.contains("locationNameEn[i]") && !script.contains("data[i].locationNameEn"));
    }
}

package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The zone jobs of 007_com (ZoneManageAction, ZoneImportAndExportAction) through HTTP on the running web
 * application: a new zone's IPs, port mappings and diversion IPs, its rules, a zone's view, edit and
 * export, the import templates.
 */
public class ZoneWebTest {

    private static final String DDOS = "/vsm/policy/ddos/";

    /**
     * A zone made by the add job (addZone.do, saveZoneIp.do, saveZone.do) with the IP range net.0/24, its
     * form's fields given in more (name, value, ...) in place of the plain form's; its id.
     */
    public static long zone(WebApp app, String name, String net, String... more) throws Exception {
        app.get(DDOS + "addZone.do");
        assertEquals("success", app.post(DDOS + "saveZoneIp.do", "zoneListIpForm.zoneIp", net + ".0",
                "zoneListIpForm.intMask", "24", "zoneListIpForm.ipType", "0", "zoneListIpForm.maskType", "0").body);
        assertEquals("success", app.post(DDOS + "saveZone.do", zoneForm(name, name, "", more)).body);
        return ((Number) app.rows("select zone_id from t_atic_zone_info where zone_name = ?", name).get(0)
                .get("zone_id")).longValue();
    }

    /** the first three parts of an IPv4 network 10.x.y.0/24 that no zone of the database holds */
    public static String net(WebApp app) throws Exception {
        while (true) {
            String net = "10." + ThreadLocalRandom.current().nextInt(16, 250) + "."
                    + ThreadLocalRandom.current().nextInt(0, 256);
            if (app.rows("select zone_id from t_atic_zone_list_ip where start_ip like ?", net + ".%").isEmpty()) {
                return net;
            }
        }
    }

    static String unique(String prefix) {
        return prefix + Long.toString(System.nanoTime() % 1000000000L, 36);
    }

    /** a zone's form as the add and edit pages post it; the fields in more (name, value, ...) replace its own */
    public static String[] zoneForm(String name, String desc, String contact, String... more) {
        List<String> form = new ArrayList<>(Arrays.asList("zoneInfoForm.zoneName", name, "zoneInfoForm.zoneDesc", desc,
            "zoneInfoForm.zoneType", "2", "zoneInfoForm.industry", "Gaming", "zoneInfoForm.contact", contact,
            "zoneInfoForm.telephone", "", "zoneInfoForm.mobile", "", "zoneInfoForm.email", "", "zoneInfoForm.post", "",
            "zoneInfoForm.address", "", "zoneInfoForm.remark", "", "deviceIds", "", "argDeviceVpn", "", "templateId",
            "0", "bandWidth", "0", "zoneAttackPcapEnable", "false", "deployFlag", "false", "ruleIds", ""));
        for (int i = 0; i < more.length; i += 2) {
            int at = form.indexOf(more[i]);
            if (at < 0) {
                form.add(more[i]);
                form.add(more[i + 1]);
            } else {
                form.set(at + 1, more[i + 1]);
            }
        }
        return form.toArray(new String[0]);
    }

    /**
     * The add job as its page runs it, to the end: the new zone's IPs, port mappings and diversion IPs wait in
     * the session until the zone is saved (which clears what the flow left there).
     */
    @Test
    public void zoneIsAddedWithTheIpsAndPortMappingsOfItsSession() throws Exception {
        WebApp app = WebApp.get();
        WebApp.Response add = app.get(DDOS + "addZone.do");
        assertTrue(add.body, add.body.contains("action=\"saveZone.do\"")
                && add.body.contains("name=\"zoneInfoForm.zoneName\""));
        String net = net(app);
        String[] ip = {"zoneListIpForm.zoneIp", net + ".0", "zoneListIpForm.intMask", "24", "zoneListIpForm.ipType", "0",
            "zoneListIpForm.maskType", "0"};
        assertEquals("success", app.post(DDOS + "saveZoneIp.do", ip).body);
        assertEquals("same", app.post(DDOS + "saveZoneIp.do", ip).body);
        WebApp.Response ips = app.get(DDOS + "pagingZoneIp.do");
        assertTrue(ips.body, ips.body.contains("<td>" + net + ".0</td><td>24</td><td>" + net + ".0</td><td>" + net
                + ".255</td>"));

        // a port mapping must lie in the zone's IPs
        for (String address : new String[] {net + ".8", net + ".9"}) {
            assertEquals("success", app.post(DDOS + "saveZonePortMapping.do", "ipAddress", address, "ipPort", "80",
                    "protocol", "HTTP").body);
        }
        assertEquals("ipNotContain", app.post(DDOS + "saveZonePortMapping.do", "ipAddress", "10.8.0.8", "ipPort", "80",
                "protocol", "HTTP").body);
        assertEquals("success", app.post(DDOS + "deleteZonePortMapping.do", "zonePortMappingList", net + ".9,80,HTTP")
                .body);
        WebApp.Response mappings = app.get(DDOS + "pagingZonePortMapping.do");
        assertTrue(mappings.body, mappings.body.contains("<span id=\"total\">1</span>")
                && mappings.body.contains("<td>" + net + ".8</td><td>80</td><td>HTTP</td>"));

        // the diversion IPs are split from the zone's IPs; a zone diverted needs a device
        assertEquals("{data : [{ip : \"" + net + ".0\",mask : \"24\"},]}", app.get(DDOS + "getZoneDivertIpList.do").body);
        assertEquals("success", app.post(DDOS + "saveZoneSplitedIp.do", "divertList", net + ".128,25").body);
        assertEquals("{data : [{ip : \"" + net + ".128\",mask : \"25\"},]}", app.get(DDOS + "getZoneSplitedIp.do").body);
        assertEquals("20", app.post(DDOS + "getBitByMask.do", "mask", "255.255.240.0").body);
        String name = unique("za");
        assertEquals("com.hs.vsm.secservice.ddos.quickaddzone.ne.divert.but.no.ne",
                app.post(DDOS + "saveZone.do", zoneForm(name, name, "")).body);
        assertEquals("success", app.post(DDOS + "deleteZoneSplitedIp.do", "divertList", net + ".128,25").body);

        assertEquals("success", app.post(DDOS + "saveZone.do", zoneForm(name, name, "")).body);
        List<Map<String, Object>> zones = app.rows("select zone_id from t_atic_zone_info where zone_name = ?", name);
        assertEquals(1, zones.size());
        Object zoneId = zones.get(0).get("zone_id");
        assertEquals(1, app.rows("select * from t_atic_zone_list_ip where zone_id = ? and start_ip = ?", zoneId,
                net + ".0").size());
        assertEquals(net + ".8", app.rows("select ip_address from t_atic_zone_portmap where zone_id = ? and delete_flag = 0",
                zoneId).get(0).get("ip_address"));
        // its managed object (014_com) and its policy
        assertEquals(1, app.rows("select * from T_managedobject where moid = (select moid from t_atic_zone_info"
                + " where zone_id = ?)", zoneId).size());
        assertEquals(1, app.rows("select * from t_vsm_zone_policy_apply where zone_id = ?", zoneId).size());
    }

    @Test
    public void zoneNamesOutsideTheRulesAreRefused() throws Exception {
        WebApp app = WebApp.get();
        JdbcTemplate db = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        app.get(DDOS + "addZone.do");
        for (String name : new String[] {"1zone", "default", "zone-a", "a23456789012345678901234567890123"}) {
            WebApp.Response save = app.post(DDOS + "saveZone.do", zoneForm(name, "d", ""));
            assertTrue(name + ": " + save.body, save.body.contains("<h1>Error</h1>"));
            assertEquals(0, db.queryForObject("select count(*) from t_atic_zone_info where zone_name = ?", Integer.class,
                    name).intValue());
        }
    }

    @Test
    public void zoneIsViewedEditedAndUpdated() throws Exception {
        WebApp app = WebApp.get();
        String name = unique("zv");
        String net = net(app);
        long zoneId = zone(app, name, net);
        WebApp.Response view = app.get(DDOS + "viewZone.do?zoneId=" + zoneId);
        assertTrue(view.body, view.body.contains("<h1>Zone " + name + "</h1>") && view.body.contains("<td>" + net
                + ".0</td><td>24</td><td>" + net + ".0</td><td>" + net + ".255</td>"));
        WebApp.Response edit = app.get(DDOS + "editZone.do?zoneId=" + zoneId);
        assertTrue(edit.body, edit.body.contains("name=\"zoneInfoForm.zoneName\" value=\"" + name + "\"")
                && edit.body.contains("<td>" + net + ".0</td>"));
        // updating keeps the zone's diversions in step (003_com, bound by name)
        Object moid = app.rows("select moid from t_atic_zone_info where zone_id = ?", zoneId).get(0).get("moid");
        assertTrue(edit.body, edit.body.contains("name=\"zoneInfoForm.moId\" value=\"" + moid + "\""));
        assertEquals("updatesuccess", app.post(DDOS + "updateZone.do",
                zoneForm(name, name, "bob", "zoneId", "" + zoneId, "zoneInfoForm.zoneId", "" + zoneId,
                        "zoneInfoForm.moId", "" + moid)).body);
        assertEquals("bob", app.rows("select contact from t_atic_zone_info where zone_id = ?", zoneId).get(0)
                .get("contact"));
    }

    @Test
    public void zonesAreExportedAndImported() throws Exception {
        WebApp app = WebApp.get();
        String name = unique("ze");
        String net = net(app);
        long zoneId = zone(app, name, net);
        String export = DDOS + "selectExportContent.do?dimension=zone&idStr=" + zoneId + ",";
        WebApp.Response content = app.get(export);
        assertEquals(200, app.form(content, export, null).set("exportContentStr", "basicInformation,ipAddress").submit()
                .status);
        // the file downloaded from the page's download form
        String text = app.form(content, export, "form[action$=downloadNameFile.do]").submit().body;
        byte[] xml = text.getBytes(StandardCharsets.UTF_8);
        assertTrue(text, text.contains(name) && text.contains(net + ".0"));
        // an export tag other than the two known ones is refused before anything is written, by the check as a
        // security event (206), which ends the session
        try {
            assertTrue(app.post(DDOS + "exportByZone.do", "idStr", zoneId + ",", "exportContentStr", "basicInformation",
                    "dimension", "zone", "exportTag", "other").body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }

        // the zone deleted comes back from the file, uploaded and imported on the import page
        assertEquals("success", app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId).body);
        WebApp.Response page = app.get(DDOS + "showImportZone.do");
        assertEquals("policy-zone.xml", app.form(page, DDOS + "showImportZone.do", "form[enctype]")
                .file("fileNameImportZonePolicy", "policy-zone.xml", xml).submit().body);
        assertEquals(200, app.form(page, DDOS + "showImportZone.do", "form[action=importZonePolicy.do]").submit()
                .status);
        for (int i = 0; i < 100 && app.rows("select * from t_atic_zone_info where zone_name = ?", name).isEmpty();
                i++) {
            Thread.sleep(100);
        }
        assertEquals(1, app.rows("select * from t_atic_zone_list_ip where start_ip = ?", net + ".0").size());
    }

    @Test(timeout = 60000)
    public void anExportThatFailsIsAnsweredAsFailed() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = zone(app, unique("zf"), net(app));
        // the range asked for goes past the one zone chosen, so the export's thread fails
        WebApp.Response export = app.post(DDOS + "exportByZone.do", "idStr", zoneId + ",", "exportContentStr",
                "basicInformation", "dimension", "zone", "exportTag", "export", "progressBarId", "7", "startNum", "1",
                "endNum", "2");
        assertTrue(export.body, export.body.contains("lego.err.571984"));
    }

    @Test
    public void importTemplatesAreDownloaded() throws Exception {
        WebApp app = WebApp.get();
        WebApp.Response csv = app.get(DDOS + "downLoadTemplateIpDomain.do");
        assertEquals("attachment;filename=ipDescription.csv", csv.header("Content-Disposition"));
        assertEquals("IP,Domain", csv.body.trim());
        WebApp.Response xls = app.get(DDOS + "downLoadTemplateFilter.do");
        assertEquals("attachment;filename=filterInfo.xls", xls.header("Content-Disposition"));
        assertFalse(xls.body.isEmpty());
    }

    @Test
    public void zoneIsDeleted() throws Exception {
        WebApp app = WebApp.get();
        // its policy, its packet captures (012_com) and diversions (003_com) go with it, and its managed
        // object (014_com's discoveryService)
        long zoneId = zone(app, unique("zd"), net(app));
        Object moid = app.rows("select moid from t_atic_zone_info where zone_id = ?", zoneId).get(0).get("moid");
        assertEquals("success", app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId).body);
        assertTrue(app.rows("select * from t_atic_zone_info where zone_id = ?", zoneId).isEmpty());
        assertTrue(app.rows("select * from t_atic_zone_list_ip where zone_id = ?", zoneId).isEmpty());
        assertTrue(app.rows("select * from t_vsm_zone_policy_apply where zone_id = ?", zoneId).isEmpty());
        assertTrue(app.rows("select * from T_managedobject where moid = ?", moid).isEmpty());
    }
}

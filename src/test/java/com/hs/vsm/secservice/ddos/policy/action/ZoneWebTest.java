package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.ICurrentZoneIdService;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.policy.third.util.ThirdServiceFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Assume;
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
     * A zone as ZoneServiceImpl.createZone stores it: its row (its managed object is the zone itself)
     * and its policy, with one IP range. saveZone.do needs 014_com's resourceService for the zone's
     * managed object, which is not a bean yet (zoneIsAdded runs once it is).
     */
    static long zone(WebApp app, String name) throws Exception {
        ICurrentZoneIdService ids = app.bean("currentZoneIdService", ICurrentZoneIdService.class);
        long zoneId = app.inApplication(() -> ids.initZoneId(new ZoneInfoForm()).getZoneId());
        JdbcTemplate db = new JdbcTemplate(app.bean("dataSource", DataSource.class));
        db.update("insert into t_atic_zone_info (zone_id, moid, zone_name, zone_desc, zone_type, industry, contact,"
                + " remark) values (?, ?, ?, ?, 2, 'Gaming', '', '')", zoneId, zoneId, name, name);
        db.update("insert into t_atic_zone_list_ip (zone_id, zone_ip, int_mask, start_ip, end_ip, ip_type, mask_type,"
                + " deploy_state, delete_flag) values (?, '10.6.0.0', 24, '10.6.0.0', '10.6.0.255', 0, 0, 0, 0)", zoneId);
        IZonePolicyApplyService policy = app.bean("zonePolicyApplyService", IZonePolicyApplyService.class);
        app.inApplication(() -> {
            policy.createDDOSPolicy(zoneId, 1L);
            return null;
        });
        return zoneId;
    }

    static String unique(String prefix) {
        return prefix + Long.toString(System.nanoTime() % 1000000000L, 36);
    }

    /** a zone's form as the add and edit pages post it */
    private static String[] zoneForm(String name, String desc, String contact, String... more) {
        String[] form = {"zoneInfoForm.zoneName", name, "zoneInfoForm.zoneDesc", desc, "zoneInfoForm.zoneType", "2",
            "zoneInfoForm.industry", "Gaming", "zoneInfoForm.contact", contact, "zoneInfoForm.telephone", "",
            "zoneInfoForm.mobile", "", "zoneInfoForm.email", "", "zoneInfoForm.post", "", "zoneInfoForm.address", "",
            "zoneInfoForm.remark", "", "deviceIds", "", "argDeviceVpn", "", "templateId", "0", "bandWidth", "0",
            "zoneAttackPcapEnable", "false", "deployFlag", "false", "ruleIds", ""};
        String[] all = new String[form.length + more.length];
        System.arraycopy(form, 0, all, 0, form.length);
        System.arraycopy(more, 0, all, form.length, more.length);
        return all;
    }

    @Test
    public void newZoneKeepsItsIpsPortMappingsAndDiversionIpsInTheSession() throws Exception {
        WebApp app = WebApp.get();
        WebApp.Response add = app.get(DDOS + "addZone.do");
        assertTrue(add.body, add.body.contains("action=\"saveZone.do\"")
                && add.body.contains("name=\"zoneInfoForm.zoneName\""));

        String[] ip = {"zoneListIpForm.zoneIp", "10.7.0.0", "zoneListIpForm.intMask", "24", "zoneListIpForm.ipType", "0",
            "zoneListIpForm.maskType", "0"};
        assertEquals("success", app.post(DDOS + "saveZoneIp.do", ip).body);
        assertEquals("same", app.post(DDOS + "saveZoneIp.do", ip).body);
        WebApp.Response ips = app.get(DDOS + "pagingZoneIp.do");
        assertTrue(ips.body, ips.body.contains("<td>10.7.0.0</td><td>24</td><td>10.7.0.0</td><td>10.7.0.255</td>"));

        // a port mapping must lie in the zone's IPs
        assertEquals("success", app.post(DDOS + "saveZonePortMapping.do", "ipAddress", "10.7.0.8", "ipPort", "80",
                "protocol", "HTTP").body);
        assertEquals("ipNotContain", app.post(DDOS + "saveZonePortMapping.do", "ipAddress", "10.8.0.8", "ipPort", "80",
                "protocol", "HTTP").body);
        assertTrue(app.get(DDOS + "pagingZonePortMapping.do").body.contains("<td>10.7.0.8</td><td>80</td><td>HTTP</td>"));
        assertEquals("success", app.post(DDOS + "deleteZonePortMapping.do", "zonePortMappingList", "10.7.0.8,80,HTTP").body);
        assertTrue(app.get(DDOS + "pagingZonePortMapping.do").body.contains("<span id=\"total\">0</span>"));

        // the diversion IPs are split from the zone's IPs
        assertEquals("{data : [{ip : \"10.7.0.0\",mask : \"24\"},]}", app.get(DDOS + "getZoneDivertIpList.do").body);
        assertEquals("success", app.post(DDOS + "saveZoneSplitedIp.do", "divertList", "10.7.0.128,25").body);
        assertEquals("{data : [{ip : \"10.7.0.128\",mask : \"25\"},]}", app.get(DDOS + "getZoneSplitedIp.do").body);
        assertEquals("20", app.post(DDOS + "getBitByMask.do", "mask", "255.255.240.0").body);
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
    public void zoneIsAdded() throws Exception {
        WebApp app = WebApp.get();
        // the zone's managed object (014_com) and its diversions (003_com, bound by name) must be there
        Assume.assumeNotNull(app.bean("resourceService", Object.class));
        Assume.assumeNotNull(ThirdServiceFactory.getInstance().getThirdServiceByName("SynchronizDivertService"));
        String name = unique("za");
        app.get(DDOS + "addZone.do");
        app.post(DDOS + "saveZoneIp.do", "zoneListIpForm.zoneIp", "10.9.0.0", "zoneListIpForm.intMask", "24",
                "zoneListIpForm.ipType", "0", "zoneListIpForm.maskType", "0");
        assertEquals("success", app.post(DDOS + "saveZone.do", zoneForm(name, name, "")).body);
        List<Map<String, Object>> zones = app.rows("select zone_id from t_atic_zone_info where zone_name = ?", name);
        assertEquals(1, zones.size());
        assertEquals(1, app.rows("select * from t_atic_zone_list_ip where zone_id = ? and start_ip = '10.9.0.0'",
                zones.get(0).get("zone_id")).size());
    }

    @Test
    public void zoneIsViewedEditedAndUpdated() throws Exception {
        WebApp app = WebApp.get();
        String name = unique("zv");
        long zoneId = zone(app, name);
        WebApp.Response view = app.get(DDOS + "viewZone.do?zoneId=" + zoneId);
        assertTrue(view.body, view.body.contains("<h1>Zone " + name + "</h1>")
                && view.body.contains("<td>10.6.0.0</td><td>24</td><td>10.6.0.0</td><td>10.6.0.255</td>"));
        WebApp.Response edit = app.get(DDOS + "editZone.do?zoneId=" + zoneId);
        assertTrue(edit.body, edit.body.contains("name=\"zoneInfoForm.zoneName\" value=\"" + name + "\"")
                && edit.body.contains("<td>10.6.0.0</td>"));
        // updating keeps the zone's diversions in step (003_com, bound by name)
        Assume.assumeNotNull(ThirdServiceFactory.getInstance().getThirdServiceByName("SynchronizDivertService"));
        Assume.assumeNotNull(ThirdServiceFactory.getInstance().getThirdServiceByName("DivertForPolicy"));
        assertEquals("updatesuccess", app.post(DDOS + "updateZone.do",
                zoneForm(name, name, "bob", "zoneId", "" + zoneId, "zoneInfoForm.zoneId", "" + zoneId,
                        "zoneInfoForm.moId", "" + zoneId)).body);
        assertEquals("bob", app.rows("select contact from t_atic_zone_info where zone_id = ?", zoneId).get(0)
                .get("contact"));
    }

    @Test
    public void zonesAreExported() throws Exception {
        WebApp app = WebApp.get();
        String name = unique("ze");
        long zoneId = zone(app, name);
        WebApp.Response content = app.get(DDOS + "selectExportContent.do?dimension=zone&idStr=" + zoneId + ",");
        assertTrue(content.body, content.body.contains("value=\"basicInformation\""));
        assertEquals(200, app.post(DDOS + "exportByZone.do", "idStr", zoneId + ",", "exportContentStr",
                "basicInformation,ipAddress", "dimension", "zone", "exportTag", "export", "progressBarId", "1").status);
        String xml = new String(Files.readAllBytes(new File(System.getProperty("project.root"),
                "src/main/webapp/export/policy-zone.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains(name) && xml.contains("10.6.0.0"));
        // an export tag other than the two known ones is refused before anything is written
        assertTrue(app.post(DDOS + "exportByZone.do", "idStr", zoneId + ",", "exportContentStr", "basicInformation",
                "dimension", "zone", "exportTag", "other").body.contains("<h1>Error</h1>"));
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
        // a zone's packet captures (012_com) and diversions (003_com) go with it, and its managed object
        // (014_com's discoveryService)
        ThirdServiceFactory factory = ThirdServiceFactory.getInstance();
        Assume.assumeNotNull(factory.getThirdServiceByName("PacketTaskService"));
        Assume.assumeNotNull(factory.getThirdServiceByName("DivertForPolicy"));
        Assume.assumeNotNull(app.bean("discoveryService", Object.class));
        long zoneId = zone(app, unique("zd"));
        assertEquals("success", app.post(DDOS + "deleteZone.do", "zoneIdList", "" + zoneId).body);
        assertTrue(app.rows("select * from t_atic_zone_info where zone_id = ?", zoneId).isEmpty());
        assertTrue(app.rows("select * from t_vsm_zone_policy_apply where zone_id = ?", zoneId).isEmpty());
    }
}

package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The zone templates with their defence policies (ViewAllZoneTemplateAction), a zone's services, attack
 * data and baseline learning (ViewAllZoneServiceAction, AttackDataAction, ZoneManageAction) through HTTP
 * on the running web application.
 */
public class ZoneServicesWebTest {

    private static final String DDOS = "/vsm/policy/ddos/";

    @Test
    public void templatesAreListedAndDeletedWithTheirPolicies() throws Exception {
        WebApp app = WebApp.get();
        // saveTemplate.do reads the devices' capabilities (the device adapter files, not there yet):
        // the template is kept as that job keeps it, by the template service
        ZoneTemplateForm form = new ZoneTemplateForm();
        String name = ZoneWebTest.unique("tpl");
        form.setTemplateName(name);
        form.setTemplateDesc("web test");
        form.setProtocol("DEFAULT");
        form.setDeviceType("AntiDDoS");
        TcpDefendPolicyForm tcp = new TcpDefendPolicyForm();
        tcp.setSynfloodAlertRate(4321);
        form.setTcpDefendPolicyForm(tcp);
        UdpDefendPolicyForm udp = new UdpDefendPolicyForm();
        udp.setAlertSpeed(77);
        form.setUdpDefendPolicyForm(udp);
        DnsDefendPolicyForm dns = new DnsDefendPolicyForm();
        DnsDomainCacheForm cache = new DnsDomainCacheForm();
        cache.setDomain(name + ".example");
        cache.setIpAddress("10.6.0.53");
        dns.getDnsDomainCacheForms().add(cache);
        form.setDnsDefendPolicyForm(dns);
        IZoneTemplateService templates = app.bean("zoneTemplateService", IZoneTemplateService.class);
        app.inApplication(() -> {
            templates.createOrUpdate(form);
            return null;
        });
        List<Map<String, Object>> rows = app.rows("select pkid from t_vsm_zone_template where template_name = ?", name);
        assertEquals(1, rows.size());
        Object pkid = rows.get(0).get("pkid");
        Object tcpId = app.rows("select children_id from t_vsm_zone_template_items where template_id = ? and type = 'TCP'",
                pkid).get(0).get("children_id");
        assertEquals(4321, app.rows("select synflood_alert_rate from t_vsm_zone_tcpflood where id = ?", tcpId).get(0)
                .get("synflood_alert_rate"));
        assertEquals(1, app.rows("select * from t_vsm_zone_dns_domain_cache where domain = ?", name + ".example").size());

        WebApp.Response list = app.get(DDOS + "viewAllZoneTemplate.do?templateName=" + name);
        assertTrue(list.body, list.body.contains("<span id=\"total\">1</span>")
                && list.body.contains("<td>" + name + "</td>"));
        assertEquals("success", app.post(DDOS + "deleteZoneTemplate.do", "deleteIds", "" + pkid, "deleteServiceNames",
                name).body);
        assertTrue(app.rows("select * from t_vsm_zone_template where pkid = ?", pkid).isEmpty());
        assertTrue(app.rows("select * from t_vsm_zone_tcpflood where id = ?", tcpId).isEmpty());
        assertTrue(app.rows("select * from t_vsm_zone_dns_domain_cache where domain = ?", name + ".example").isEmpty());
        // a template that is gone can't be deleted again
        assertEquals("failure", app.post(DDOS + "deleteZoneTemplate.do", "deleteIds", "" + pkid, "deleteServiceNames",
                name).body);
    }

    @Test
    public void zoneServicesAttackDataAndBaselineLearningAreShown() throws Exception {
        WebApp app = WebApp.get();
        long zoneId = ZoneWebTest.zone(app, ZoneWebTest.unique("zs"), ZoneWebTest.net(app));
        WebApp.Response services = app.get(DDOS + "viewAllZoneServices.do?zoneId=" + zoneId);
        assertTrue(services.body, services.body.contains("<span id=\"total\">0</span>")
                && services.body.contains("<option value=\"TCP\">TCP</option>"));
        // a zone's attack data come from its devices' collectors: with no device nothing is asked
        WebApp.Response attacks = app.get(DDOS + "showAttackDatas.do?zoneId=" + zoneId);
        assertTrue(attacks.body, attacks.body.contains("<span id=\"defendMode\">0</span>")
                && attacks.body.contains("<option value=\"all\">"));
        WebApp.Response baseline = app.get(DDOS + "baseLineStudy.do?zoneIdselected=" + zoneId);
        assertTrue(baseline.body, baseline.body.contains("Zones selected: 1,")
                && baseline.body.contains("<span id=\"started\">0</span>")
                && baseline.body.contains("name=\"zoneIds\" value=\"" + zoneId + "\""));
        // a zone learns its baseline once it is deployed to its devices
        WebApp.Response start = app.post(DDOS + "startBaselineTaskBatch.do", "zoneIds", "" + zoneId,
                "baseLineStudyFormBatch.startTime", "2099-01-01 00:00:00", "newEndTime", "2099-01-03 00:00:00",
                "baseLineStudyFormBatch.cyc", "1", "baseLineStudyFormBatch.historyHeft", "0",
                "baseLineStudyFormBatch.autoInure", "false", "baseLineStudyFormBatch.effectMode", "0");
        assertTrue(start.body, start.body.contains("<h1>Error</h1>"));
        assertTrue(app.rows("select * from t_vsm_zone_baseline_study where zone_id = ?", zoneId).isEmpty());
    }
}

/*
 * Drives the high defence pages and the REST callback of the running web application against a
 * local HTTPS cloud service, whose certificate the class uploads first and deletes last. Each test
 * registers its own account in that service and saves it as the cloud identity through the
 * identity form. It then checks both sides: the rows the application writes, and the groups,
 * address nodes and flush counts the cloud service records. A per-run suffix keeps names,
 * addresses and the certificate alias apart from those of earlier runs on the same database.
 */
package com.hs.atic.highdefense.domain.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.CloudServiceStandIn;

/**
 * The high defence against the cloud service's stand-in (HTTPS, its certificate trusted through the
 * certificates' job): the cloud account saved (the cloud's answer decides an independent account or the
 * accounts it manages), an address protected (its group, address and ports made in the cloud), listed,
 * switched to the cloud and back (with the switch history), deleted; without a device licence an address
 * of a licensed account is refused; the licence callback of the REST interface.
 */
public class HighDefenseWebTest {

    /**
     * Prefix of every high defence action path used below.
     */
    private static final String DOMAIN = "/vsm/policy/high/defense/domain/";

    /**
     * Created once in trustTheCloud and stopped in forgetTheCloud; its port is read each time a
     * cloud URL is built.
     */
    private static CloudServiceStandIn cloud;

    /**
     * Certificate alias made unique with suffix; it is saved in trustTheCloud, sent with every
     * identity, and used to find the certificate row to delete.
     */
    private static String alias;

    /**
     * Up to eight digits of the clock; with 12345678 the first test's account is aad12345678.
     */
    private static long suffix = System.nanoTime() % 100000000L;

    /**
     * Runs before any test: the certificate must be stored under alias before an identity can name
     * it, and the identity table is emptied so the tests count only the identities they save.
     */
    @BeforeClass
    public static void trustTheCloud() throws Exception {
        WebApp app = WebApp.get();
        cloud = new CloudServiceStandIn(0);
        alias = "cloud" + suffix;
        String saved = app.upload("/atic/system/saveCert.do", "cert", "cloud.cer", cloud.certificate(),
                "certManagementForm.alias", alias, "certManagementForm.certType", "cloudclean").body;
        assertTrue(saved, saved.contains("<td id=\"result\">success</td>"));
        // the accounts of earlier runs belong to clouds that are gone
        jdbc(app).update("DELETE FROM t_atic_cloud_identity");
    }

    @AfterClass
    public static void forgetTheCloud() throws Exception {
        // Skipped when setup failed before the cloud was created; get(0) expects the certificate
        // row that setup saved.
        if (null != cloud) {
            cloud.stop();
            WebApp app = WebApp.get();
            Object pkid = app.rows("SELECT pkid FROM t_atic_cert_management WHERE alias = ?", alias).get(0).get("pkid");
            app.post("/atic/system/deleteCert.do", "certManagementForm.pkids", "" + pkid);
        }
    }

    private static JdbcTemplate jdbc(WebApp app) throws Exception {
        // Plain SQL on the application's own data source, used for the deletes the tests make
        // directly.
        return new JdbcTemplate(app.bean("dataSource", DataSource.class));
    }

    private static String saveIdentity(WebApp app, String user, String password) throws Exception {
        // The user name also serves as the domain name.
        return saveIdentity(app, user, password, user);
    }

    private static String saveIdentity(WebApp app, String user, String password, String domainName) throws Exception {
        // The token URL is this base plus /v3/auth/tokens, and the high defence URL is the base
        // itself, both on the loopback address.
        String cloudUrl = "https://127.0.0.1:" + cloud.port();
        // Both certificate alias fields name the certificate uploaded in trustTheCloud; the
        // project name is fixed.
        return app.post(DOMAIN + "saveIdentity.do", "huaweiCloudIdentityForm.url", cloudUrl + "/v3/auth/tokens",
                "huaweiCloudIdentityForm.userIdentity", user, "huaweiCloudIdentityForm.pwdIdentity", password,
                "huaweiCloudIdentityForm.domainName", domainName, "huaweiCloudIdentityForm.projectName", "region-1",
                "huaweiCloudIdentityForm.highDefenseUrl", cloudUrl, "huaweiCloudIdentityForm.defenceAuthCertAlias", alias,
                "huaweiCloudIdentityForm.defenceAuthAdvancedCertAlias", alias).body;
    }

    @Test
    public void anIndependentAccountProtectsAnAddressInTheCloudAndSwitchesIt() throws Exception {
        WebApp app = WebApp.get();
        String account = "aad" + suffix;
        // The last argument is true here and false in the licensed-account test, which also adds a
        // user under its account.
        cloud.addAccount(account, "Cloud@" + suffix, true);
        String saved = saveIdentity(app, account, "Cloud@" + suffix);
        // The response must carry saveResult 5000, the value every successful identity save in
        // this class is checked against.
        assertTrue(saved, saved.contains("\"saveResult\":5000"));
        List<Map<String, Object>> identities = app.rows("SELECT * FROM t_atic_cloud_identity WHERE is_aad_account = 1");
        assertEquals(1, identities.size());
        // Setup emptied the table, so one independent identity is expected, and its stored high
        // defence user is not the sign-in name itself.
        assertFalse(account.equals(identities.get(0).get("high_defense_user")));
        assertTrue(app.post(DOMAIN + "judgeAuth.do").body.contains("\"haveAuth\":\"success\""));
        assertTrue(app.get(DOMAIN + "preAddIdentity.do").body.contains("https://127.0.0.1:" + cloud.port()));

        String domainName = "d" + suffix + ".example.com";
        // With suffix 12345678 the third part is 78 and the fourth is 12345678 % 250 + 1 = 179;
        // the +1 keeps the last part above 0.
        String ip = "198.51." + (suffix % 200) + "." + (suffix % 250 + 1);
        String added = app.post(DOMAIN + "addDefenseConfig.do", "defenseConfigForm.deviceId", "0",
                "defenseConfigForm.domainName", domainName, "defenseConfigForm.zoneIp", ip,
                "defenseConfigForm.deviceArea", "northchina", "defenseConfigForm.deviceLine", "BGP",
                "defenseConfigForm.tcpPort", "80,443", "defenseConfigForm.udpPort", "53",
                "defenseConfigForm.switchBandwidth", "1000").body;
        // After saveResult 1000 the cloud must hold a group keyed by the domain name, whose first
        // address node and first transfer rule carry the form's address and TCP ports.
        assertTrue(added, added.contains("\"saveResult\":1000"));
        CloudServiceStandIn.Group group = cloud.groups(account).get(domainName);
        assertEquals(ip, group.ipNodes.values().iterator().next().path("ip").asText());
        assertEquals("80,443", group.transferRules.get(0).path("tcpPort").asText());
        // The row keeps the cloud's group id and cname, which the list page and the JSON lookup
        // below show again.
        Map<String, Object> row = app.rows("SELECT * FROM t_atic_defense_config WHERE zone_ip = ?", ip).get(0);
        assertEquals(group.groupId, row.get("group_id"));
        assertEquals(group.cname, row.get("cname"));
        assertEquals("00", row.get("license_number"));
        assertTrue(app.post(DOMAIN + "queryDefensePage.do", "defenseConfigForm.zoneIp", ip).body.contains("<td>" + group.cname + "</td>"));
        // The existence check, the edit form and the JSON lookup all find the address just added;
        // the edit form shows its domain and the selected area.
        assertTrue(app.post(DOMAIN + "ajaxExistIp.do", "defenseConfigForm.zoneIp", ip).body.contains("\"exist\":true"));
        String edit = app.post(DOMAIN + "preEditDefenseConfig.do", "defenseConfigForm.id", "" + row.get("id")).body;
        assertTrue(edit, edit.contains("value=\"" + domainName + "\"") && edit.contains("<option value=\"northchina\" selected>"));
        String json = app.post(DOMAIN + "getDefenseConfig.do", "defenseConfigForm.domainName", domainName).body;
        assertTrue(json, json.contains("\"zoneIp\":\"" + ip + "\"") && json.contains("\"cname\":\"" + group.cname + "\""));

        // Each switch changes the online flag of the cloud's address node; going online leaves the
        // row's state at 0.
        assertEquals("success", app.post(DOMAIN + "switchToOnline.do", "ips", ip).body);
        assertTrue(group.ipNodes.values().iterator().next().path("online").asBoolean());
        assertEquals(0, app.rows("SELECT state FROM t_atic_defense_config WHERE zone_ip = ?", ip).get(0).get("state"));
        assertEquals("success", app.post(DOMAIN + "switchToOffline.do", "ips", ip).body);
        assertFalse(group.ipNodes.values().iterator().next().path("online").asBoolean());
        String history = app.post(DOMAIN + "listDefenseSwitchHistory.do", "zoneIp", ip).body;
        // Two switches give two history entries.
        assertTrue(history, history.contains("<span id=\"total\">2</span>"));
        // the DNS refresh of the group, offline: asked of the cloud, its result (flushed) kept as the state
        String refreshed = app.post(DOMAIN + "dnsRefresh.do", "ips", ip, "dnsRefreshGroupId", group.groupId,
                "dnsRefreshId", "" + row.get("id"), "state", "4").body;
        // The refresh reaches the cloud once, and the returned state 10 replaces the state 4 that
        // was posted.
        assertTrue(refreshed, refreshed.contains("\"state\":10") && refreshed.contains("\"isAadUser\":1"));
        assertEquals(1, group.flushes);
        assertEquals(10, app.rows("SELECT state FROM t_atic_defense_config WHERE zone_ip = ?", ip).get(0).get("state"));

        // Deleting removes both the row and the cloud's group, so this test leaves neither behind.
        assertEquals("success", app.post(DOMAIN + "deleteDefenseIp.do", "ips", ip).body);
        assertTrue(app.rows("SELECT * FROM t_atic_defense_config WHERE zone_ip = ?", ip).isEmpty());
        assertFalse(cloud.groups(account).containsKey(domainName));
    }

    @Test
    public void anAccountWithoutADomainSignsInAndProtectsAnAddress() throws Exception {
        WebApp app = WebApp.get();
        String account = "nod" + suffix;
        cloud.addAccount(account, "Cloud@" + suffix, true);
        // the account's own sign-in is the only one of the high defence
        jdbc(app).update("DELETE FROM t_atic_cloud_identity WHERE is_aad_account = 1");
        // An empty domain name is passed instead of the user name, and the save must still
        // succeed.
        String saved = saveIdentity(app, account, "Cloud@" + suffix, "");
        assertTrue(saved, saved.contains("\"saveResult\":5000"));

        String domainName = "n" + suffix + ".example.com";
        String ip = "100.64." + (suffix % 200) + "." + (suffix % 250 + 1);
        String added = app.post(DOMAIN + "addDefenseConfig.do", "defenseConfigForm.deviceId", "0",
                "defenseConfigForm.domainName", domainName, "defenseConfigForm.zoneIp", ip,
                "defenseConfigForm.deviceArea", "northchina", "defenseConfigForm.deviceLine", "BGP",
                "defenseConfigForm.tcpPort", "80", "defenseConfigForm.udpPort", "53",
                "defenseConfigForm.switchBandwidth", "1000").body;
        assertTrue(added, added.contains("\"saveResult\":1000"));
        // The group is keyed by the address's domain name, not by the account's.
        assertTrue(cloud.groups(account).containsKey(domainName));
        assertEquals("success", app.post(DOMAIN + "deleteDefenseIp.do", "ips", ip).body);
        // The address and the identity are removed so that other tests do not meet this account.
        jdbc(app).update("DELETE FROM t_atic_cloud_identity WHERE is_aad_account = 1");
    }

    @Test
    public void theAccountsOfALicensedAccountAreSavedButItsAddressesNeedTheDevicesLicence() throws Exception {
        WebApp app = WebApp.get();
        String account = "lic" + suffix;
        // With suffix 12345678 the bandwidth is 678 + 10 = 688, a value that picks out the saved
        // identity row.
        int bandwidth = (int) (suffix % 1000) + 10;
        cloud.addAccount(account, "Cloud@" + suffix, false);
        cloud.addUser(account, "user" + suffix, "User@" + suffix, bandwidth);
        // A wrong password gives saveResult 5100; the right one then saves.
        assertTrue(saveIdentity(app, account, "Wrong@" + suffix).contains("\"saveResult\":5100"));
        String saved = saveIdentity(app, account, "Cloud@" + suffix);
        assertTrue(saved, saved.contains("\"saveResult\":5000"));
        // Exactly one identity row carries the added user's bandwidth.
        assertEquals(1, app.rows("SELECT * FROM t_atic_cloud_identity WHERE band_width = ?", bandwidth).size());

        String ip = "203.0." + (suffix % 200) + "." + (suffix % 250 + 1);
        // Only the domain, the address and an expiration date are posted, with no area, line or
        // ports, and the request is answered with saveResult 6001.
        String refused = app.post(DOMAIN + "addDefenseConfig.do", "defenseConfigForm.deviceId", "0",
                "defenseConfigForm.domainName", "l" + suffix + ".example.com", "defenseConfigForm.zoneIp", ip,
                "defenseConfigForm.expirationDateString", "2099-01-01").body;
        assertTrue(refused, refused.contains("\"saveResult\":6001"));
        // After the refusal neither a row nor a cloud group may exist.
        assertTrue(app.rows("SELECT * FROM t_atic_defense_config WHERE zone_ip = ?", ip).isEmpty());
        assertTrue(cloud.groups(account).isEmpty());
    }

    @Test
    public void theLicenceCallbackIsTakenFromThisServerOnly() throws Exception {
        WebApp app = WebApp.get();
        // The %s fills the Ip field; the same body is posted once with the loopback address and
        // once with another address.
        String body = "{\"licenseNumber\":\"LIC" + suffix + "\",\"defenseBindwidth\":\"100\",\"expirationDate\":\"\",\"Ip\":\"%s\"}";
        assertEquals("success", app.rest("POST", "/defense/updategroup", String.format(body, "127.0.0.1")).body);
        // A body naming another address gets the abnormal attack answer.
        assertEquals("Abnormal attack!", app.rest("POST", "/defense/updategroup", String.format(body, "192.0.2.1")).body);
        // A body with no expirationDate, a shorter license number and a bandwidth with a leading
        // zero gets the parameter error.
        assertEquals("param error", app.rest("POST", "/defense/updategroup",
                "{\"licenseNumber\":\"LIC\",\"defenseBindwidth\":\"0100\",\"Ip\":\"127.0.0.1\"}").body);
    }
}

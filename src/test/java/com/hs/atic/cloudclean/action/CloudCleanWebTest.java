/*
 * Drives the web application's cloud cleaning pages end to end, against a CloudCleanPlatform and a
 * DeviceAgent that are started once for the whole class. startPlatformAndDevice uploads the
 * platform's certificate under a new alias and adds the device, setting the shared static fields
 * that every helper reads. Each test saves the settings first, then claims a random protected /16
 * of its own, and creates, enables or polls policies on it. Each test deletes its protected
 * network in a finally block. stopPlatformAndDevice removes the device and the certificate rows
 * and closes both agents.
 */
package com.hs.atic.cloudclean.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.cloudclean.util.CloudCleanThreadDeal;
import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.init.thread.util.InitAticSecneThread;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ThreadLocalRandom;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.CloudCleanPlatform;
import standin.DeviceAgent;

/**
 * The cloud cleaning (CloudCleanAction, CloudCleanConfigAction): its settings pointed at the cloud
 * cleaning platform's stand-in (trusted through a certificate of the trust store), protected addresses
 * whose re-injection device is a device stand-in, static policies that enabling routes to LoopBack100 on
 * that device and starts as an event at the platform, and the cleaning thread that ends an automatic
 * policy once the platform ended its event.
 */
public class CloudCleanWebTest {

    /**
     * Prefix of every business action URL; action names such as saveCloudClean.do are appended to
     * it.
     */
    private static final String BUSINESS = "/atic/business/";

    private static CloudCleanPlatform platform;

    private static DeviceAgent device;

    /**
     * Id of the device from its row in the device list, as stored by startPlatformAndDevice; it
     * stays null if that setup fails before the add, so the teardown checks it.
     */
    private static Object moid;

    /**
     * Unique each run because of the nanoTime suffix, so certificates left in the database by
     * earlier runs do not clash; the settings form and the teardown's delete query both use it.
     */
    private static String alias;

    @BeforeClass
    public static void startPlatformAndDevice() throws Exception {
        WebApp app = WebApp.get();
        Properties settings = new Properties();
        // The port the platform listens on is read back later through platform.port() to build the
        // settings URL.
        settings.setProperty("port", "0");
        platform = CloudCleanPlatform.start(settings);
        alias = "cloudclean" + System.nanoTime();
        // The certificate must exist under this alias before any settings save, because
        // saveSettingsWith sets configForm.certAlias to it.
        assertTrue(app.upload("/atic/system/saveCert.do", "cert", "platform.cer", platform.certificate(),
                "certManagementForm.alias", alias, "certManagementForm.certType", "cloudclean",
                "certManagementForm.certFile", "platform.cer").body.contains("success"));
        device = StandInDevices.start();
        // This must run before any test, since saveSettings builds its threshold JSON from moid.
        moid = add(app, device);
    }

    /** the device added by the device add job, once its discovery and sync are done (the page's progress): its id */
    private static Object add(WebApp app, DeviceAgent agent) throws Exception {
        assertTrue(StandInDevices.add(app, agent, 0, StandInDevices.PASSWORD).body.startsWith("success"));
        Object id = StandInDevices.row(app, agent).get("moid");
        // Polls the progress page up to 40 times, 250 ms apart, which is about 10 s, until its
        // body starts with "100,". If it never does, the id is still returned and no assertion
        // fails here.
        for (int i = 0; i < 40 && !app.get("/VSM-SecNE-UI/refreshProgress.do").body.startsWith("100,"); i++) {
            Thread.sleep(250);
        }
        return id;
    }

    @AfterClass
    public static void stopPlatformAndDevice() throws Exception {
        WebApp app = WebApp.get();
        // Skips the device delete when setup stopped before the device was added.
        if (null != moid) {
            StandInDevices.delete(app, moid);
        }
        device.close();
        platform.close();
        // Deletes every certificate row with this run's alias through the page's delete action,
        // one post per pkid; if there are no rows, nothing is posted.
        for (Map<String, Object> cert : app.rows("select pkid from t_atic_cert_management where alias = ?", alias)) {
            app.post("/atic/system/deleteCert.do", "certManagementForm.pkids", String.valueOf(cert.get("pkid")));
        }
    }

    /**
     * The same URL serves both as the page that is fetched and as the source of the form that is
     * filled and submitted.
     */
    private static final String SETTINGS = BUSINESS + "showConfigCloudClean.do";

    /**
     * the settings saved from their page's form: provider HW at the platform, its keys typed, an empty white
     * list, the device's threshold; the given fields (name, value...) typed (devEdit ticked) besides
     */
    private static String saveSettings(WebApp app, String... more) throws Exception {
        // A single threshold entry for moid; for example, moid 7 gives
        // [{'deviceId':7,'devFlowValue':'10'}].
        return saveSettingsWith(app, "[{'deviceId':" + moid + ",'devFlowValue':'10'}]", more);
    }

    private static String saveSettingsWith(WebApp app, String thresholds, String... more) throws Exception {
        // Every save resets the settings to the same baseline: mode auto, ipStatus attack, block,
        // no unblock delay, the platform's local https URL, and an empty white list. The extra
        // fields in "more" are applied after this baseline.
        WebApp.Form form = app.form(SETTINGS, null).set("serviceProvider", "HW").check("configForm.mode", "auto", true)
                .check("configForm.ipStatus", "attack", true).check("configForm.defendAction", "block", true)
                .set("configForm.unblockTime", "0").set("configForm.url", "https://127.0.0.1:" + platform.port())
                .set("configForm.certAlias", alias).set("configForm.publicKey", "standin")
                .set("configForm.privateKey", "Standin@123").set("ipWhite", "").set("selectedJsonItems", thresholds);
        for (int i = 0; i < more.length; i += 2) {
            if ("devEdit".equals(more[i])) {
                form.check(more[i], more[i + 1], true);
            } else {
                form.set(more[i], more[i + 1]);
            }
        }
        // Returns the raw body so that callers can compare it with "success" or with a refusal
        // code.
        return form.submit().body;
    }

    /** a protected /16 of its own (the database outlives a run), re-injected by the device: its first part */
    private static String protectedNetwork(WebApp app) throws Exception {
        return protectedNetwork(app, moid);
    }

    private static String protectedNetwork(WebApp app, Object reinjection) throws Exception {
        // Tries up to 20 random networks. A reply of "exist" means the network is already saved,
        // for example by an earlier run, so another one is tried. Any other reply that is not
        // "success" fails the test.
        for (int i = 0; i < 20; i++) {
            String net = "10." + ThreadLocalRandom.current().nextInt(20, 250);
            String saved = app.post(BUSINESS + "saveProtectIp.do", "ipMask", net + ".0.0/16",
                    "reInjectDeviceId", String.valueOf(reinjection)).body;
            if (!"exist".equals(saved)) {
                assertEquals("success", saved);
                return net;
            }
        }
        throw new AssertionError("no free network");
    }

    /** the policy made automatic for the device, as the traffic monitor's overrun makes one */
    private static void makeAutomatic(WebApp app, Object id, Object deviceId, String name) throws Exception {
        // Writes the row directly, outside the web actions, so that a static policy becomes an
        // automatic one owned by the given device. The cleaning thread and the device delete act
        // only on such automatic policies.
        new JdbcTemplate(app.bean("dataSource", DataSource.class)).update(
                "update t_atic_cloud_clean set policy_type = 'auto', device_id = ?, device_name = ? where id = ?",
                deviceId, name, id);
    }

    private static Object protectIpId(WebApp app, String net) throws Exception {
        // The protected address is stored without its mask, for example 10.137.0.0. get(0) throws
        // if the network was never saved.
        return app.rows("select id from t_atic_cloud_clean_protect_ip where protect_ip = ?", net + ".0.0").get(0).get("id");
    }

    /** a static HW policy blocking the address, saved by the add job: its row */
    private static Map<String, Object> addPolicy(WebApp app, String ipMask) throws Exception {
        assertEquals("success", app.post(BUSINESS + "saveCloudClean.do", "ipMask", ipMask, "cloudSp", "HW",
                "defendAction", "block").body);
        // Reads back the whole row, by its ip_mask, that the add just saved, so that callers can
        // check its type, status and id.
        return app.rows("select * from t_atic_cloud_clean where ip_mask = ?", ipMask).get(0);
    }

    @Test
    public void settingsAreSavedShownKeptAndTheAccountTestedAtThePlatform() throws Exception {
        WebApp app = WebApp.get();
        // Saves a white list that mixes a CIDR and a range, with devEdit ticked so that the
        // threshold is saved too.
        assertEquals("success", saveSettings(app, "ipWhite", "10.1.0.0/16,10.2.0.1-10.2.0.9", "devEdit", "true"));
        Map<String, Object> row = app.rows("select * from t_atic_cloud_clean_config order by id").get(0);
        assertEquals("HW", row.get("service_provider"));
        assertEquals(alias, row.get("cert_alias"));
        // The comma-separated list comes back stored with CRLF between its entries.
        assertEquals("10.1.0.0/16\r\n10.2.0.1-10.2.0.9", row.get("ip_white_list"));
        // the keys are stored encrypted
        assertNotEquals("Standin@123", row.get("private_key"));
        assertTrue(row.get("private_key").toString().length() > 20);
        List<Map<String, Object>> flows = app.rows("select * from t_atic_cloud_clean_config_dev_flow where config_id = ?",
                row.get("id"));
        assertEquals(1, flows.size());
        assertEquals(device.name(), flows.get(0).get("device_name"));
        assertEquals("10", flows.get(0).get("dev_flow_value"));
        // the traffic monitor of 014 compares the device's inflow with it
        assertEquals("10", app.inApplication(() -> InitAticSecneThread.getInstance().getMonitorDevIfTrafficThread()
                .getTrafficMonitor().getDevFlowMap().get(((Number) moid).longValue()).getDevFlowValue()));

        String page = app.get(SETTINGS).body;
        assertTrue(page, page.contains("value=\"https://127.0.0.1:" + platform.port() + "\""));
        assertTrue(page.contains("<option value=\"" + alias + "\" selected>"));
        assertTrue(page.contains("<textarea name=\"ipWhite\">10.1.0.0/16\r\n10.2.0.1-10.2.0.9</textarea>"));
        assertTrue(page.contains("name=\"configForm.cloudCleanConfigDevFlows[0].devFlowValue\" value=\"10\""));

        // saved again as the page stands (the keys left blank): the stored keys are kept
        assertEquals("success", app.form(SETTINGS, null).submit().body);
        Map<String, Object> kept = app.rows("select * from t_atic_cloud_clean_config order by id").get(0);
        assertEquals(row.get("public_key"), kept.get("public_key"));
        assertEquals(row.get("private_key"), kept.get("private_key"));
        // the page's account test with the stored keys (********), then with a wrong one typed (the platform answers 401)
        String test = "form[action$=testCloudCleanConfig.do]";
        // Selects the form whose action ends with testCloudCleanConfig.do, not the save form.
        assertEquals("success", app.form(SETTINGS, test).submit().body);
        // Types a private key that differs from the one that was saved; the reply must carry code
        // 571951.
        assertTrue(app.form(SETTINGS, test).set("privateKey", "Wrong@123").submit().body.contains("571951"));
    }

    @Test
    public void theFormsAndDeviceListsShowTheDeviceAndItsDetail() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("success", saveSettings(app));
        assertTrue(app.get(BUSINESS + "viewCloudCleanTab.do").body.contains("src=\"viewCloudClean.do\""));
        String form = app.get(BUSINESS + "addCloudClean.do").body;
        assertTrue(form, form.contains("action=\"/atic/business/saveCloudClean.do\"")
                && form.contains("<input type=\"hidden\" name=\"cloudSp\" value=\"HW\">"));
        assertTrue(app.get(BUSINESS + "addProtectIp.do").body.contains("action=\"/atic/business/saveProtectIp.do\""));
        // The cells that the three device list pages must each contain: id, name and host, in that
        // order.
        String row = "<td>" + moid + "</td><td>" + device.name() + "</td><td>" + device.setting("host") + "</td>";
        for (String list : new String[] {"selectDeviceView.do", "addDevFlowConfig.do", "selectCleanDeviceView.do"}) {
            String page = app.get(BUSINESS + list).body;
            assertTrue(list + page, page.contains(row));
        }
        // its top addresses come from its collector (none here): the device and its threshold
        String detail = app.get(BUSINESS + "viewDetail.do?deviceId=" + moid).body;
        assertTrue(detail, detail.contains("<tr><th>deviceName</th><td>" + device.name() + "</td></tr>")
                && detail.contains("<tr><th>threshold</th><td>10</td></tr>"));
    }

    @Test
    public void settingsOutOfRangeOrWithABadWhiteListAreRefused() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("success", saveSettings(app, "ipWhite", "10.1.0.0/16"));
        // an unblock delay out of range: the save's check refuses it as a security event (206, the session ended)
        try {
            assertTrue(saveSettings(app, "configForm.unblockTime", "1201").contains("lego.err.206"));
        } finally {
            // Signing in again restores the session for the rest of the test and for later tests,
            // whether or not the assertion passed.
            app.signIn();
        }
        assertTrue(saveSettings(app, "ipWhite", "10.3.0.1").contains("571913"));
        assertTrue(saveSettings(app, "ipWhite", "10.1.0.0/16,10.1.2.0/24").contains("571909"));
        Map<String, Object> row = app.rows("select * from t_atic_cloud_clean_config order by id").get(0);
        assertEquals("0", row.get("unblock_time"));
        assertEquals("10.1.0.0/16", row.get("ip_white_list"));
    }

    @Test
    public void aStaticPolicyIsEnabledOnTheDeviceAndThePlatformThenDisabledAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("success", saveSettings(app));
        // The provider check answers "success" once the settings have been saved.
        assertEquals("success", app.get(BUSINESS + "checkCloudCleanSp.do").body);
        String net = protectedNetwork(app);
        try {
            // pageSize=1000 keeps the new network on the one page that is fetched.
            String ips = app.get(BUSINESS + "configReInjectDev4Ip.do?pageSize=1000").body;
            assertTrue(ips, ips.contains("<td>" + net + ".0.0/16</td>\n      <td>" + device.name() + "</td>"));
            // A new policy starts as static and disabled, and takes the name of the device that
            // re-injects its protected network.
            Map<String, Object> policy = addPolicy(app, net + ".1.1/32");
            assertEquals("static", policy.get("policy_type"));
            assertEquals("disable", policy.get("status"));
            assertEquals(device.name(), policy.get("re_inject_device_name"));
            Object id = policy.get("id");
            // changed to another address of the network
            assertTrue(app.get(BUSINESS + "editCloudClean.do?cloudCleanId=" + id).body.contains("value=\"" + net + ".1.1/32\""));
            // Moves the policy to .1.2/32 of the same protected network; the list and every later
            // check use this new address.
            assertEquals("success", app.post(BUSINESS + "saveEditCloudClean.do", "cloudCleanId", "" + id,
                    "ipMask", net + ".1.2/32", "cloudSp", "HW", "defendAction", "block").body);
            assertTrue(app.get(BUSINESS + "viewCloudClean.do?pageSize=1000").body.contains(net + ".1.2/32"));

            assertEquals("success", app.post(BUSINESS + "enableCloudClean.do", "batchCloudCleanId", "" + id).body);
            policy = app.rows("select * from t_atic_cloud_clean where id = ?", id).get(0);
            assertEquals("enable", policy.get("status"));
            // The event is looked up by the event_id that enabling stored. The same map is read
            // again after disabling and must then show "stop".
            Map<String, Object> event = platform.events().get(policy.get("event_id"));
            assertEquals(net + ".1.2/32", event.get("cidr"));
            assertEquals("block", event.get("action"));
            assertEquals("ongoing", event.get("status"));
            String route = "ip route-static " + net + ".1.2 32 LoopBack100";
            assertTrue(device.currentConfiguration().contains(route));
            // a protected address in use is kept
            assertEquals("574001", app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId",
                    "" + protectIpId(app, net)).body);

            assertEquals("success", app.post(BUSINESS + "disableCloudClean.do", "batchCloudCleanId", "" + id).body);
            assertEquals("stop", event.get("status"));
            assertFalse(device.currentConfiguration().contains(route));
            assertEquals("disable", app.rows("select status from t_atic_cloud_clean where id = ?", id).get(0).get("status"));

            // The policy is disabled before it is deleted, so the delete runs on a policy that no
            // longer has a route or a running event.
            assertEquals("success", app.post(BUSINESS + "deleteCloudClean.do", "batchCloudCleanId", "" + id).body);
            assertTrue(app.rows("select id from t_atic_cloud_clean where id = ?", id).isEmpty());
        } finally {
            app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId", "" + protectIpId(app, net));
        }
        assertTrue(app.rows("select id from t_atic_cloud_clean_protect_ip where protect_ip = ?", net + ".0.0").isEmpty());
    }

    @Test
    public void theListsSortedAsAskedShowTheirRows() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("success", saveSettings(app));
        String net = protectedNetwork(app);
        try {
            Object id = addPolicy(app, net + ".6.1/32").get("id");
            // Sorts by id, descending, on one page of 1000 rows.
            String sorted = "?pageSize=1000&sortField=id&sortType=desc";
            assertTrue(app.get(BUSINESS + "viewCloudClean.do" + sorted).body.contains(net + ".6.1/32"));
            assertTrue(app.get(BUSINESS + "configReInjectDev4Ip.do" + sorted).body.contains("<td>" + net + ".0.0/16</td>"));
            // Deleted inside the try, so the protected network no longer has a policy when the
            // finally block deletes it.
            app.post(BUSINESS + "deleteCloudClean.do", "batchCloudCleanId", "" + id);
        } finally {
            app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId", "" + protectIpId(app, net));
        }
    }

    @Test
    public void policiesOutsideTheRulesAreRefused() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("success", saveSettings(app));
        String net = protectedNetwork(app);
        try {
            // a protected address (from its add page, with its re-injection device): a mask of 16 to 24, not crossing
            // another
            for (String[] refused : new String[][] {{net + ".0.0/8", "error"}, {net + ".3.0/24", "exist"}}) {
                assertEquals(refused[1], app.form(BUSINESS + "addProtectIp.do", null).set("ipMask", refused[0])
                        .set("reInjectDeviceId", String.valueOf(moid)).submit().body);
            }
            // a policy: blocking takes one address, it lies in a protected address, it is there once
            assertEquals("error", app.post(BUSINESS + "saveCloudClean.do", "ipMask", net + ".1.0/24", "cloudSp", "HW",
                    "defendAction", "block").body);
            assertEquals("notProtected", app.post(BUSINESS + "saveCloudClean.do", "ipMask", "10.255.1.1/32",
                    "cloudSp", "HW", "defendAction", "block").body);
            Object id = addPolicy(app, net + ".1.1/32").get("id");
            assertEquals("exist", app.post(BUSINESS + "saveCloudClean.do", "ipMask", net + ".1.1/32", "cloudSp", "HW",
                    "defendAction", "block").body);
            app.post(BUSINESS + "deleteCloudClean.do", "batchCloudCleanId", "" + id);
        } finally {
            app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId", "" + protectIpId(app, net));
        }
    }

    @Test
    public void enablingFailsWhenThePlatformRefusesTheKeys() throws Exception {
        WebApp app = WebApp.get();
        // The wrong private key is saved, so the platform refuses the enable request.
        assertEquals("success", saveSettings(app, "configForm.privateKey", "Wrong@123"));
        String net = protectedNetwork(app);
        try {
            Object id = addPolicy(app, net + ".4.1/32").get("id");
            // The failed enable leaves the policy disabled with no event_id. It must also write an
            // operation log row with op_result 0 whose parameter starts with the address.
            assertEquals("failed", app.post(BUSINESS + "enableCloudClean.do", "batchCloudCleanId", "" + id).body);
            Map<String, Object> policy = app.rows("select * from t_atic_cloud_clean where id = ?", id).get(0);
            assertEquals("disable", policy.get("status"));
            assertEquals(null, policy.get("event_id"));
            assertFalse(app.rows("select id from t_opt_log where op_result = 0 and op_detail = "
                    + "'atic.bis.cloudclean.enable.failed.policy.oplog.restful.failed' and op_detail_pama like ?",
                    net + ".4.1/32%").isEmpty());
            app.post(BUSINESS + "deleteCloudClean.do", "batchCloudCleanId", "" + id);
        } finally {
            // Restores the valid keys so that later tests can enable policies.
            saveSettings(app);
            app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId", "" + protectIpId(app, net));
        }
    }

    /**
     * An enabled automatic policy of the device whose event the platform ended, polled by three turns of
     * the cleaning thread (the third "stop" in a row ends it): the policy's id
     */
    private static Object endedAndPolled(WebApp app, String ipMask) throws Exception {
        Object id = addPolicy(app, ipMask).get("id");
        // Enabling comes first, because makeAutomatic keeps the event_id that the enable stored
        // and only changes the type and the owning device.
        assertEquals("success", app.post(BUSINESS + "enableCloudClean.do", "batchCloudCleanId", "" + id).body);
        makeAutomatic(app, id, moid, device.name());
        Object event = app.rows("select event_id from t_atic_cloud_clean where id = ?", id).get(0).get("event_id");
        // Ends the event on the platform's side only; the application's row is still enabled.
        platform.setStatus(event.toString(), "stop");
        CloudCleanThreadDeal deal = app.bean("cloudCleanThreadDeal", CloudCleanThreadDeal.class);
        // Each turn reloads the policies from the database, then polls the platform. The loop
        // stops early once the row is gone, and at most three turns run.
        for (int turn = 0; turn < 3 && !app.rows("select id from t_atic_cloud_clean where id = ?", id).isEmpty(); turn++) {
            app.inApplication(() -> {
                deal.getCloudCleanFromDataBase();
                deal.listenAndDeletePolicy();
                return null;
            });
        }
        return id;
    }

    @Test
    public void theCleaningThreadEndsAnAutomaticPolicyWhoseEventEnded() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("success", saveSettings(app));
        String net = protectedNetwork(app);
        try {
            Object id = endedAndPolled(app, net + ".2.1/32");
            assertTrue(app.rows("select id from t_atic_cloud_clean where id = ?", id).isEmpty());
            // The automatic end must also remove the LoopBack100 route and log the delete as the
            // system user.
            assertFalse(device.currentConfiguration().contains("ip route-static " + net + ".2.1 32 LoopBack100"));
            assertFalse(app.rows("select id from t_opt_log where op_user = 'system' and op_detail = "
                    + "'atic.bis.cloudclean.delete.policy.success.oplog.autocreate' and op_detail_pama = ?",
                    net + ".2.1/32").isEmpty());
        } finally {
            app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId", "" + protectIpId(app, net));
        }
    }

    @Test
    public void aRunningEventAnsweredWithoutEndTimeIsKeptAndAnEndedOneStillEnds() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("success", saveSettings(app));
        String net = protectedNetwork(app);
        try {
            Object running = addPolicy(app, net + ".7.1/32").get("id");
            assertEquals("success", app.post(BUSINESS + "enableCloudClean.do", "batchCloudCleanId", "" + running).body);
            makeAutomatic(app, running, moid, device.name());
            Object event = app.rows("select event_id from t_atic_cloud_clean where id = ?", running).get(0).get("event_id");
            // the platform answers a running event's end time as null
            platform.events().get(event.toString()).put("end_time", null);

            Object ended = endedAndPolled(app, net + ".7.2/32");
            assertTrue(app.rows("select id from t_atic_cloud_clean where id = ?", ended).isEmpty());
            // The running policy is still enabled after the polls; it is then disabled and deleted
            // by hand.
            assertEquals("enable", app.rows("select status from t_atic_cloud_clean where id = ?", running).get(0).get("status"));
            app.post(BUSINESS + "disableCloudClean.do", "batchCloudCleanId", "" + running);
            app.post(BUSINESS + "deleteCloudClean.do", "batchCloudCleanId", "" + running);
        } finally {
            app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId", "" + protectIpId(app, net));
        }
    }

    @Test
    public void withAnUnblockDelayTheCancelThreadEndsThePolicyOnceTheDelayRanOut() throws Exception {
        WebApp app = WebApp.get();
        // An unblock delay of 1 makes the end go through LoopBack200 and the cancel thread instead
        // of an immediate delete.
        assertEquals("success", saveSettings(app, "configForm.unblockTime", "1"));
        String net = protectedNetwork(app);
        try {
            Object id = endedAndPolled(app, net + ".5.1/32");
            // the traffic goes back through LoopBack200 for the delay, and the cancel thread (every 5 s) ends it
            String route200 = "ip route-static " + net + ".5.1 32 LoopBack200 preference 59";
            List<String> configuration = device.currentConfiguration();
            // Either the delay route is present, or the cancel thread has already ended the policy
            // before the configuration was read.
            assertTrue(configuration.toString(), configuration.contains(route200)
                    || app.rows("select id from t_atic_cloud_clean where id = ?", id).isEmpty());
            // Waits up to 100 turns of 100 ms, which is about 10 s, for the cancel thread to
            // delete the row.
            for (int i = 0; i < 100 && !app.rows("select id from t_atic_cloud_clean where id = ?", id).isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertTrue(app.rows("select id from t_atic_cloud_clean where id = ?", id).isEmpty());
            configuration = device.currentConfiguration();
            assertFalse(configuration.contains(route200));
            assertFalse(configuration.contains("ip route-static " + net + ".5.1 32 LoopBack100"));
        } finally {
            // Restores the baseline with unblockTime 0 for the tests that follow.
            saveSettings(app);
            app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId", "" + protectIpId(app, net));
        }
    }

    @Test
    public void aDeletedDevicesPoliciesThresholdAndReinjectionLinksGoWithIt() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent other = StandInDevices.start();
        // Both stay null until they are created, so the finally block deletes only what this test
        // made.
        Object otherId = null;
        String net = null;
        try {
            otherId = add(app, other);
            // Thresholds for both devices, 10 and 20, so the test can show that only the deleted
            // device's entry goes.
            assertEquals("success", saveSettingsWith(app, "[{'deviceId':" + moid + ",'devFlowValue':'10'},{'deviceId':"
                    + otherId + ",'devFlowValue':'20'}]"));
            // The protected network is re-injected by the second device, so deleting that device
            // must remove its links.
            net = protectedNetwork(app, otherId);
            Object id = addPolicy(app, net + ".3.1/32").get("id");
            assertEquals("success", app.post(BUSINESS + "enableCloudClean.do", "batchCloudCleanId", "" + id).body);
            makeAutomatic(app, id, otherId, other.name());
            Object event = app.rows("select event_id from t_atic_cloud_clean where id = ?", id).get(0).get("event_id");

            StandInDevices.delete(app, otherId);
            // the device delete's message (116) is handled on the message center's thread: its links go last
            String links = "select id from t_atic_cloud_clean_protect_ip_device where dev_id = ?";
            // Waits up to 50 turns of 100 ms, which is about 5 s, for the protect-IP device links
            // to go.
            for (int i = 0; i < 50 && !app.rows(links, otherId).isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertTrue(app.rows(links, otherId).isEmpty());
            assertTrue(app.rows("select id from t_atic_cloud_clean where id = ?", id).isEmpty());
            assertEquals("stop", platform.events().get(event.toString()).get("status"));
            assertTrue(app.rows("select id from t_atic_cloud_clean_config_dev_flow where device_id = ?", otherId).isEmpty());
            // The remaining device keeps exactly its own threshold row.
            assertEquals(1, app.rows("select id from t_atic_cloud_clean_config_dev_flow where device_id = ?", moid).size());
            // Cleared after the successful delete, so the finally block does not delete the device
            // a second time.
            otherId = null;
        } finally {
            if (null != otherId) {
                StandInDevices.delete(app, otherId);
            }
            // Closes the second agent whether or not the test passed.
            other.close();
            if (null != net) {
                app.post(BUSINESS + "deleteProtectIp.do", "batchCloudCleanId", "" + protectIpId(app, net));
            }
        }
    }
}

package com.hs.atic.bis.lus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import standin.DeviceAgent;
import standin.DeviceStandIn;
import standin.ScpFeedbackStandIn;

/**
 * The black list and IP reputation feedback (SCPFeedBackThread) to the feedback server of the seeded settings (its
 * stand-in on this machine, its certificate added on the certificates page): a device stand-in added by the device
 * job, its IP reputation statistics feedback on and deployed, whose black list entry and IP reputation hit the
 * running collector takes from its logs.
 */
public class ScpFeedbackWebTest {

    /**
     * The operation name under which the feedback sends are written to t_opt_log; logs() selects
     * on it.
     */
    private static final String OPERATION = "com.hs.vsm.secservice.policy.scpfeedback";

    private static String setting(WebApp app, String name) throws Exception {
        // Throws if the setting has no row, since the first row is taken unchecked.
        return (String) app.rows("select SYS_VALUE from atic_system_conf where SYS_VAR = ?", name).get(0).get("SYS_VALUE");
    }

    /**
     * Log rows of one feedback type (op_target) and result (1 after a delivered send, 0 after a
     * failed one), whose detail starts with the device IP.
     */
    private static List<Map<String, Object>> logs(WebApp app, String type, int result, String ip) throws Exception {
        return app.rows("select op_detail_pama from t_opt_log where op_name = ? and op_target = ? and op_result = ?"
                + " and op_detail_pama like ?", OPERATION, type, result, ip + "%");
    }

    @Test
    public void blackListAndIpReputationReachTheFeedbackServer() throws Exception {
        WebApp app = WebApp.get();
        assertEquals("127.0.0.1", setting(app, "scpFeedbackServerIP"));
        ScpFeedbackStandIn scp = new ScpFeedbackStandIn(Integer.parseInt(setting(app, "scpFeedbackServerPort")));
        // A fresh alias per run, so runs never clash and the clean-up deletes only this run's
        // certificate.
        String alias = "scp" + System.nanoTime();
        Process collector = WebApp.startCollector();
        DeviceAgent device = StandInDevices.start();
        String ip = device.setting("host");
        Object moid = null;
        try {
            assertTrue(app.upload("/atic/system/saveCert.do", "cert", "scp.cer", scp.certificate(),
                    "certManagementForm.alias", alias, "certManagementForm.certType", "cloudclean",
                    "certManagementForm.certFile", "scp.cer").body.contains("<td id=\"result\">success</td>"));
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD, "logPwd", "Log@pass123").body
                    .startsWith("success,"));
            Map<String, Object> row = StandInDevices.row(app, device);
            moid = row.get("moid");
            // the key that the device encrypts its logs under, as the web application hands it to the collector
            IDataProtectService protect = app.bean("dataProtectService", IDataProtectService.class);
            // Decrypted inside the application, where the bean's data protection is set up.
            String key = app.inApplication(() -> protect.sdpDecrypt((String) row.get("log_pwd"), 0L).toString());
            // the device's IP reputation with its statistics feedback, saved on the page and deployed to the device
            Object id = app.rows("select id from t_vsm_neconf_fw_defence_abnormal where device_id = ?", moid).get(0).get("id");
            assertEquals("success", app.post("/neglobalconf/business/saveAbnormalDefence.do", "id", "" + id,
                    "levelListCheck", "", "captureModeValue", "1", "blackholeModeDefValue", "1",
                    "abnormalMsg.ipRepuationEnable", "1", "abnormalMsg.grayThreshold", "30",
                    "abnormalMsg.blackThreshold", "60", "abnormalMsg.statisticsFeedback", "1", "abnormalMsg.sampleRate", "1").body);
            // A fresh admin id for this deploy; the progress page is read by the same id, and
            // "100" means the deploy has ended.
            String admin = String.valueOf(System.currentTimeMillis());
            app.post("/neglobalconf/business/doDeploy1.do", "deviceId", "" + moid, "adminId", admin);
            assertEquals("100", app.get("/neglobalconf/business/showProgressbarPage.do?adminId=" + admin).body);
            assertEquals("SUCCESS", app.rows("select deploy_state from t_vsm_neconf_fw_defence_abnormal where device_id = ?",
                    moid).get(0).get("deploy_state"));

            // the device's logs: a black list entry added and ended (into the collector's history), an IP reputation hit
            long since = System.currentTimeMillis() / 1000 - 1;
            SCPFeedBackThread thread = app.bean("scpFeedBackThread", SCPFeedBackThread.class);
            ScpFeedbackStandIn.Feedback black = null;
            ScpFeedbackStandIn.Feedback reputation = null;
            // At most 30 rounds, each waiting up to 2 s for feedback, ending once both kinds have
            // arrived.
            for (int i = 0; i < 30 && (null == black || null == reputation); i++) {
                // sent again until the collector has taken the device from the web application
                for (byte[] log : new byte[][] {DeviceStandIn.bizPacket(7, DeviceStandIn.block(DeviceStandIn.LOG_BLACKLIST, 1,
                        DeviceStandIn.blacklist("192.0.2.45", 1))), DeviceStandIn.bizPacket(7, DeviceStandIn.block(
                        DeviceStandIn.LOG_BLACKLIST, 1, DeviceStandIn.blacklist("192.0.2.45", 5))),
                        DeviceStandIn.log("ipreputation", 8)}) {
                    // Encrypted under the device's key, which the collector uses to read the logs.
                    DeviceStandIn.send(ip, "127.0.0.1", 9110, DeviceStandIn.encrypt(log, key));
                }
                // a pass of the thread's black list and of its buffer of IP reputation hits, as its run makes them
                app.inApplication(() -> {
                    thread.sendBlackWhile(since);
                    thread.sendIpReputation(thread.getEntityBuffer().getIpReputationList());
                    return null;
                });
                // Waits up to 2 s for the first feedback, then drains what has already arrived
                // without waiting.
                for (ScpFeedbackStandIn.Feedback each = scp.poll(2000); null != each; each = scp.poll(0)) {
                    // A later feedback of the same type replaces an earlier one.
                    black = each.body.contains("\"log_type\":\"ad_antiddos_blacklist\"") ? each : black;
                    reputation = each.body.contains("\"log_type\":\"antiddos_iprpu_hit_rec\"") ? each : reputation;
                }
            }
            assertNotNull("the black list came", black);
            assertTrue(black.body, black.body.contains("\"black_ip\":\"192.0.2.45\"") && black.body.contains(ip));
            assertNotNull("the IP reputation came", reputation);
            assertTrue(reputation.body, reputation.body.contains("\"sip\":\"192.0.2.66\""));
            // the device's headers: its model, version and ESN as discovery found them
            for (ScpFeedbackStandIn.Feedback each : new ScpFeedbackStandIn.Feedback[] {black, reputation}) {
                assertEquals("AntiDDoS1880", each.productName);
                assertEquals(StandInDevices.row(app, device).get("version"), each.productVersion);
                assertEquals(device.setting("esn"), each.productEsn);
                assertEquals("FEEDBACK_SERVER", each.productCtrlItem);
            }
            assertFalse(logs(app, "ad_antiddos_blacklist", 1, ip).isEmpty());
            assertFalse(logs(app, "antiddos_iprpu_hit_rec", 1, ip).isEmpty());

            // with the server stopped the send fails, and so is it logged
            scp.close();
            app.inApplication(() -> {
                thread.sendBlackWhile(since);
                return null;
            });
            // The failed send is logged with result 0 and this error key in its detail.
            assertTrue(logs(app, "ad_antiddos_blacklist", 0, ip).toString().contains("lego.err.733049"));
        } finally {
            scp.close();
            // Null when the device was never added, and then there is no row to delete.
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
            WebApp.stopCollector(collector);
            // Deletes every certificate with this run's alias; none if the upload failed.
            for (Map<String, Object> cert : app.rows("select pkid from t_atic_cert_management where alias = ?", alias)) {
                app.post("/atic/system/deleteCert.do", "certManagementForm.pkids", String.valueOf(cert.get("pkid")));
            }
        }
    }
}

/*
 * Saves the mail server and the short-message gateway through the fault pages of the running
 * application, then checks each against a live local server: a GreenMail SMTP or SMTPS server for
 * mail, and SmsGatewayStandIn on a free port for messages. The results of the test-send buttons
 * are read from the operation log through logOf, which polls because the row is written after the
 * response. The services the notification rules use, emailSendService and smsService, are then
 * called directly to show that alarm traffic follows the stored settings. The SSL test rewrites
 * the setup's cacerts.properties and writes its original bytes back in finally.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.sp.sdk.service.ISpTypeService;
import com.hs.lego.core.system.notify.sdk.service.IEmailSendService;
import com.hs.lego.core.system.notify.sdk.service.IShortMsgSendService;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

import standin.SmsGatewayStandIn;

/**
 * The notification servers' settings and their tests (NotifyServerAction): the mail server with a test
 * mail to a mail server of this machine, the short-message gateway with a test message to the gateway
 * stand-in.
 */
public class NotifyServerWebTest {

    /**
     * Returns a new array with settings followed by more, so the shared settings array is never
     * changed. For example, 18 entries plus two give 20.
     */
    private static String[] with(String[] settings, String... more) {
        String[] all = Arrays.copyOf(settings, settings.length + more.length);
        System.arraycopy(more, 0, all, settings.length, more.length);
        return all;
    }

    /** the operation log's row of an operation that a request wrote after answering (polled) */
    private static Map<String, Object> logOf(WebApp app, String operation, String path, String... form) throws Exception {
        return logOf(app, operation, () -> app.post(path, form));
    }

    /**
     * The highest id for the operation is taken before the request, so only a newer row counts;
     * coalesce makes that id 0 when the log has none. The query is tried 50 times, 100 ms apart
     * (about five seconds), and the newest matching row is returned.
     */
    private static Map<String, Object> logOf(WebApp app, String operation, Callable<?> request) throws Exception {
        String newest = "select coalesce(max(id), 0) as id from t_opt_log where op_name = ?";
        Object before = app.rows(newest, operation).get(0).get("id");
        request.call();
        for (int i = 0; i < 50; i++) {
            List<Map<String, Object>> rows = app.rows(
                    "select op_result, op_detail from t_opt_log where op_name = ? and id > ? order by id desc", operation, before);
            if (!rows.isEmpty()) {
                return rows.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no log of " + operation);
    }

    @Test
    public void mailServerIsSavedFromItsEditPageKeepingItsPasswordAndItsTestMailArrives() throws Exception {
        WebApp app = WebApp.get();
        // Port 0 with dynamicPort picks a free port. The user and password are what the saved
        // settings must sign in with.
        GreenMail mailServer = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mailServer.setUser("ops@security.test", "ops", "Mail-Pass1");
        mailServer.start();
        String edit = "/cbb/fault/getEditServerInfo.do";
        try {
            String port = String.valueOf(mailServer.getSmtp().getPort());
            String to = "ops-" + UUID.randomUUID() + "@security.test";
            // The form is loaded from the edit page, so fields that are not set keep the page's
            // values. Validation is ticked and the password is typed.
            assertEquals(200, app.form(edit, "#emailServer").set("remoteNotifyServerPO.server", "127.0.0.1")
                    .set("remoteNotifyServerPO.port", port).set("remoteNotifyServerPO.emailFrom", "security-alarms@notify.security.test")
                    .set("remoteNotifyServerPO.testEmail", to).set("remoteNotifyServerPO.transMode", "0")
                    .check("remoteNotifyServerPO.isValidateEnable", "true", true).set("remoteNotifyServerPO.userName", "ops")
                    .set("remoteNotifyServerPO.password", "Mail-Pass1").submit().status);
            String stored = "select server, port, password from t_remote_notify_server where id = 1";
            Map<String, Object> row = app.rows(stored).get(0);
            assertEquals(port, row.get("port"));
            assertNotEquals("the password is kept encrypted", "Mail-Pass1", row.get("password"));
            // the settings' view shows them masked, with no form to save the masks
            String view = app.get("/cbb/fault/getServer.do").body;
            // Server and port appear together, and the view has no form element at all.
            assertTrue(view, view.contains("127.0.0.1:" + port) && !view.contains("<form"));

            // saved again from the edit page as it stands (no password typed): the stored password is kept,
            // and signs in for the page's test mail
            assertEquals(200, app.form(edit, "#emailServer").submit().status);
            assertEquals(row.get("password"), app.rows(stored).get(0).get("password"));
            // op_result is 1 for the test mail that went out here, and 0 for the failed one at the
            // end.
            assertEquals(1, logOf(app, "lego.lab.log.func.send.testemail",
                    () -> app.form(edit, "#emailServer").submit("Send a test mail")).get("op_result"));
            // Waits up to five seconds for the first message.
            assertTrue(mailServer.waitForIncomingEmail(5000, 1));
            MimeMessage mail = mailServer.getReceivedMessages()[0];
            assertEquals("test", mail.getSubject());
            assertTrue(GreenMailUtil.getBody(mail).contains("this is a test!"));
            assertArrayEquals(new InternetAddress[] {new InternetAddress(to)}, mail.getRecipients(Message.RecipientType.TO));

            // an alarm mail, as the notification rules send it (016's notifyScheduler): to the stored server
            String ops = "oncall-" + UUID.randomUUID() + "@security.test";
            // With one recipient, the result is {0} when the mail is sent.
            int[] sent = app.bean("emailSendService", IEmailSendService.class)
                    .sendEmail("Critical alarm", "device 192.0.2.1 is down", new String[] {ops});
            assertArrayEquals(new int[] {0}, sent);
            assertTrue(mailServer.waitForIncomingEmail(5000, 2));
            // Index 1, because the test mail above is message 0.
            MimeMessage alarm = mailServer.getReceivedMessages()[1];
            assertEquals("Critical alarm", alarm.getSubject());
            assertTrue(GreenMailUtil.getBody(alarm).contains("device 192.0.2.1 is down"));
            assertEquals(new InternetAddress(ops), alarm.getRecipients(Message.RecipientType.TO)[0]);

            // a wrong password typed fails the sign-in
            assertEquals("lego.ver.fault.email.checkfail", logOf(app, "lego.lab.log.func.send.testemail",
                    () -> app.form(edit, "#emailServer").set("remoteNotifyServerPO.password", "Wrong-Pass1")
                            .submit("Send a test mail")).get("op_detail"));
        } finally {
            mailServer.stop();
        }
        // no mail server on the port
        int closed;
        // Binding port 0 and closing the socket at once leaves a port with nothing listening on
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Only the port changes from the stored settings, and op_result 0 marks the failed send.
        assertEquals(0, logOf(app, "lego.lab.log.func.send.testemail", () -> app.form(edit, "#emailServer")
                .set("remoteNotifyServerPO.port", String.valueOf(closed)).submit("Send a test mail")).get("op_result"));
    }

    @Test
    public void alarmMailGoesOverSslTrustingTheRuntimeTrustStoreOfTheSetup() throws Exception {
        WebApp app = WebApp.get();
        // the SSL mode sends to port 465 (MailSendService); the server shows GreenMail's own certificate
        GreenMail mailServer = new GreenMail(new ServerSetup(465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS));
        mailServer.start();
        // the setup's cacerts.properties: the Java runtime's trust store and its password
        File cacerts = new File(System.getProperty("project.root"), "013_com/Runtime/LegoRuntime/cert/cacerts.properties");
        // The file's bytes are kept so that finally can write them back, leaving the setup as it
        // was whatever happens.
        byte[] written = Files.readAllBytes(cacerts.toPath());
        File copy = File.createTempFile("cacerts", ".jks");
        try {
            // transMode 1 with validation unticked, so no user name or password is sent.
            assertEquals(200, app.form("/cbb/fault/getEditServerInfo.do", "#emailServer").set("remoteNotifyServerPO.server",
                    "127.0.0.1").set("remoteNotifyServerPO.port", "465").set("remoteNotifyServerPO.emailFrom",
                    "security-alarms@notify.security.test").set("remoteNotifyServerPO.testEmail", "ops@security.test")
                    .set("remoteNotifyServerPO.transMode", "1").check("remoteNotifyServerPO.isValidateEnable", "true", false)
                    .submit().status);
            IEmailSendService mail = app.bean("emailSendService", IEmailSendService.class);
            // The first send must not answer 0, because the store does not yet hold GreenMail's
            // certificate.
            String[] to = {"oncall-" + UUID.randomUUID() + "@security.test"};
            // the runtime's store does not trust the test server
            assertNotEquals(0, mail.sendEmail("Critical alarm", "device 192.0.2.1 is down", to)[0]);

            // a copy of it (opened with the JDK's password) that holds the test server's certificate does
            Properties settings = new Properties();
            try (InputStream in = new FileInputStream(cacerts)) {
                settings.load(in);
            }
            // The JDK store is opened with changeit, the certificate from GreenMail's bundled
            // greenmail.p12 is added under the alias greenmail, and the result is written to the
            // temporary copy.
            KeyStore store = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(settings.getProperty("truststore.jre.path"))) {
                store.load(in, "changeit".toCharArray());
            }
            KeyStore server = KeyStore.getInstance("PKCS12");
            try (InputStream in = GreenMail.class.getResourceAsStream("/greenmail.p12")) {
                server.load(in, "changeit".toCharArray());
            }
            store.setCertificateEntry("greenmail", server.getCertificate(server.aliases().nextElement()));
            try (OutputStream out = new FileOutputStream(copy)) {
                store.store(out, "changeit".toCharArray());
            }
            // Only the path entry changes. The rewritten file points the mail service at the copy,
            // and the send below then succeeds.
            settings.setProperty("truststore.jre.path", copy.getAbsolutePath());
            try (OutputStream out = new FileOutputStream(cacerts)) {
                settings.store(out, null);
            }
            assertArrayEquals(new int[] {0}, mail.sendEmail("Critical alarm", "device 192.0.2.1 is down", to));
            assertTrue(mailServer.waitForIncomingEmail(5000, 1));
            MimeMessage alarm = mailServer.getReceivedMessages()[0];
            assertEquals("Critical alarm", alarm.getSubject());
            assertEquals(new InternetAddress(to[0]), alarm.getRecipients(Message.RecipientType.TO)[0]);
        } finally {
            // Restores the original bytes, deletes the copy and stops the server, even on failure.
            Files.write(cacerts.toPath(), written);
            Files.delete(copy.toPath());
            mailServer.stop();
        }
    }

    @Test
    public void gatewayIsSavedAndItsTestMessageReachesTheGateway() throws Exception {
        WebApp app = WebApp.get();
        // the SP provider of the install (LegoRuntime/spconfig/spTypeConf.properties): this gateway channel
        ISpTypeService spType = app.bean("spTypeService", ISpTypeService.class);
        // The SP type may not be loaded yet, so it is checked up to 50 times, 100 ms apart, until
        // it is 1, the channel this test drives.
        for (int i = 0; i < 50 && 1 != spType.getSpType(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, spType.getSpType());
        // The gateway listens on a free port and accepts only the login name and password given
        // here. Try-with-resources closes it before the no-gateway check below.
        try (SmsGatewayStandIn gateway = new SmsGatewayStandIn(0, "sp-h44", "Sms-Pass1")) {
            // Pairs of name and value with no password, so each call can add one with with or
            // leave it out.
            String[] settings = {"uniPo.unicomIp", "127.0.0.1", "uniPo.unicomPort", String.valueOf(gateway.getPort()),
                "uniPo.nodeId", "3000012345", "uniPo.loginName", "sp-h44", "uniPo.serviceType", "ALARM",
                "uniPo.chargeNumber", "10655000", "uniPo.corpId", "41234", "uniPo.spNumber", "10655",
                "uniPo.testPhone", "13800000001"};
            // The save carries the password; the row checks below show it was stored.
            assertEquals(200, app.post("/cbb/fault/setSmsUnicomServer.do", with(settings, "uniPo.loginPassword", "Sms-Pass1")).status);
            Map<String, Object> row = app.rows("select unicom_port, login_password from t_unicom_sp_config where id = 1").get(0);
            assertEquals(String.valueOf(gateway.getPort()), row.get("unicom_port"));
            assertNotEquals("the password is kept encrypted", "Sms-Pass1", row.get("login_password"));
            // The edit page shows the saved test phone.
            assertTrue(app.get("/cbb/fault/getEditServerInfo.do").body.contains("value=\"13800000001\""));

            // no password given: the stored one binds
            assertEquals(1, logOf(app, "lego.lab.log.func.send.testsms", "/cbb/fault/testConSmsUnicomServer.do", settings)
                    .get("op_result"));
            // Waits up to five seconds for the test message. Its text, phones and SP number are
            // the ones sent.
            SmsGatewayStandIn.Message message = gateway.poll(5000);
            assertNotNull(message);
            assertEquals("this is a test!", message.text);
            assertEquals(Arrays.asList("13800000001"), message.phones);
            assertEquals("10655", message.spNumber);

            // the gateway's answers: a wrong login, a phone that is not one
            assertEquals("lego.ver.fault.unicom.error.4", logOf(app, "lego.lab.log.func.send.testsms",
                    "/cbb/fault/testConSmsUnicomServer.do", with(settings, "uniPo.loginPassword", "Wrong-Pass1")).get("op_detail"));
            // A copy with its last value, the test phone, replaced by a non-number. The stored
            // password binds again.
            String[] badPhone = settings.clone();
            badPhone[badPhone.length - 1] = "ops";
            assertEquals("lego.ver.fault.unicom.error.8", logOf(app, "lego.lab.log.func.send.testsms",
                    "/cbb/fault/testConSmsUnicomServer.do", badPhone).get("op_detail"));
            // an alarm message, as the notification rules send it (016's notifyScheduler, SP mode 1)
            app.bean("smsService", IShortMsgSendService.class).sendSms("device 192.0.2.1 is down",
                    new String[] {"13800000002"}, 1);
            // The alarm text arrives prefixed with <1/1>.
            SmsGatewayStandIn.Message alarm = gateway.poll(5000);
            assertNotNull(alarm);
            assertEquals("<1/1>device 192.0.2.1 is down", alarm.text);
            assertEquals(Arrays.asList("13800000002"), alarm.phones);

            // a password longer than 16 is refused before anything is saved
            app.post("/cbb/fault/setSmsUnicomServer.do", with(settings, "uniPo.loginPassword", "Sms-Pass1-Longer-Than-16"));
            // The overlong password is refused, so the stored password still equals the one read
            // earlier.
            assertEquals(row.get("login_password"),
                    app.rows("select login_password from t_unicom_sp_config where id = 1").get(0).get("login_password"));
        }
        // no gateway on the port
        assertEquals("lego.ver.fault.unicom.connectfail", logOf(app, "lego.lab.log.func.send.testsms",
                "/cbb/fault/testConSmsUnicomServer.do", "uniPo.unicomIp", "127.0.0.1", "uniPo.unicomPort", "1",
                "uniPo.loginPassword", "Sms-Pass1", "uniPo.testPhone", "13800000001").get("op_detail"));
        // the reset empties the settings
        app.post("/cbb/fault/resetUnicomServer.do");
        // After the reset, the IP and the password read back as empty strings.
        Map<String, Object> reset = app.rows("select unicom_ip, login_password from t_unicom_sp_config where id = 1").get(0);
        assertEquals("", reset.get("unicom_ip"));
        assertEquals("", reset.get("login_password"));
    }
}

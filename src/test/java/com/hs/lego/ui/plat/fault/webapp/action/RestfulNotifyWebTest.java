/*
 * Exercises the REST notification settings page through its forms: save() fills and submits the
 * settings form, and the tests read back the stored row, the operation log and the page's answers.
 * The first test needs no REST server. The second makes a key pair with keytool, uploads its
 * certificate through the certificate job under a random alias, and starts an HTTPS server on the
 * loopback address that queues each request it gets. The server and the uploaded certificate are
 * removed in a finally block.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Assume;
import org.junit.Test;

/**
 * The REST notification settings (NotifyServerAction): saved with the password encrypted, and their
 * tests against a REST receiver of this machine whose certificate the third-party trust store trusts.
 */
public class RestfulNotifyWebTest {

    /**
     * Every form in these tests is read from this page.
     */
    private static final String PAGE = "/cbb/fault/showRestfulServer.do";

    /** the page's settings form saved with the REST server at base, trusted by the certificate of the alias */
    private static WebApp.Response save(WebApp app, String base, String alias) throws Exception {
        // Login, attack and release URLs all share base; the alias is set as both the cloud and
        // the blackhole certificate alias.
        return app.form(PAGE, "#restfulConfig").set("restfulConfigForm.loginUrl", base + "/v3/auth/tokens")
                .set("restfulConfigForm.attackUrl", base + "/blackhole/attack").set("restfulConfigForm.releaseUrl",
                base + "/blackhole/release").set("restfulConfigForm.userName", "notify").set("restfulConfigForm.password",
                "Rest-Pass1").set("restfulConfigForm.domainName", "ops").set("restfulConfigForm.projectName", "alarms")
                .set("restfulConfigForm.cloudCertAlias", alias).set("restfulConfigForm.blackCertAlias", alias).submit();
    }

    @Test
    public void settingsAreSavedKeepingThePasswordAndAnUntrustedServerIsRefused() throws Exception {
        WebApp app = WebApp.get();
        // Port 1 with an empty alias: nothing to connect to and no certificate to trust.
        assertEquals(200, save(app, "https://127.0.0.1:1", "").status);
        String stored = "select login_url, password from t_atic_restful_config where `type` = 1";
        List<Map<String, Object>> rows = app.rows(stored);
        // One row of type 1, so saving replaces the settings rather than adding a row.
        assertEquals(1, rows.size());
        assertEquals("https://127.0.0.1:1/v3/auth/tokens", rows.get(0).get("login_url"));
        assertNotEquals("the password is kept encrypted", "Rest-Pass1", rows.get(0).get("password"));
        // saved again as the page stands (no password typed): the stored password is kept
        WebApp.Form form = app.form(PAGE, "#restfulConfig");
        // The page's form comes filled with the stored values.
        assertEquals("https://127.0.0.1:1/v3/auth/tokens", form.value("restfulConfigForm.loginUrl"));
        assertEquals(200, form.submit().status);
        // The rows, encrypted password included, are unchanged by the resave.
        assertEquals(rows, app.rows(stored));

        // no certificate to trust: refused before connecting (9600300)
        app.form(PAGE, "#restfulLoginTest").submit();
        // The login test's outcome is read from the newest operation-log row for that operation.
        assertEquals("lego.err.9600300", app.rows("select op_detail from t_opt_log where op_name = "
                + "'atic.server.restful.login.server' order by id desc limit 1").get(0).get("op_detail"));
        // Submitting with a button label presses that button of the form.
        assertTrue(app.form(PAGE, "#restfulConfig").submit("Test the attack and release URLs").body.contains("certfailed"));
    }

    @Test
    public void theTestsReachTheRestServer() throws Exception {
        WebApp app = WebApp.get();
        File cert = new File(System.getProperty("project.root"), "013_com/Runtime/LegoRuntime/cert");
        // the install's third-party trust store and its settings (the web application's certificate setup)
        Assume.assumeTrue(new File(cert, "third_truststore").exists() && new File(cert, "legoCertInfo.properties").exists());
        // Deleted so keytool creates the key store at that path rather than reading an empty file.
        File keyFile = File.createTempFile("rest", ".p12");
        keyFile.delete();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "rest", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-keystore", keyFile.getPath(), "-storetype", "PKCS12", "-storepass", "rest-pass").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keys.load(in, "rest-pass".toCharArray());
        }
        // The keys are in memory now, so the file is no longer needed.
        keyFile.delete();
        // Twelve random hex characters keep aliases of separate runs apart.
        String alias = "rest" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        byte[] certificate = keys.getCertificate("rest").getEncoded();
        // trusted through the certificates' job, which the page's lists offer
        assertTrue(app.upload("/atic/system/saveCert.do", "cert", "rest.cer", certificate, "certManagementForm.alias", alias,
                "certManagementForm.certType", "cloudclean").body.contains("success"));

        // The server only presents its key; null trust managers leave the defaults.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, "rest-pass".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, read back below.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        BlockingQueue<String> received = new LinkedBlockingQueue<String>();
        // Each request is queued as method, path and body; -1 sends no response body, and token
        // paths get 201, others 200.
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(body, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("tokens") ? 201 : 200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "https://127.0.0.1:" + server.getAddress().getPort();
            assertEquals(200, save(app, base, alias).status);
            // the page's login test, its password as it stands: the stored one opens the server
            assertEquals("{\"resultCode\":201}", app.form(PAGE, "#restfulLoginTest").submit().body);
            String login = received.poll(5, TimeUnit.SECONDS);
            assertTrue(login, login.startsWith("POST /v3/auth/tokens {\"auth\":{\"identity\":{\"methods\":[\"password\"],"
                    + "\"password\":{\"user\":{\"name\":\"notify\",\"password\":\"Rest-Pass1\",\"domain\":{\"name\":\"ops\"}}}},"
                    + "\"scope\":{\"project\":{\"name\":\"alarms\",\"domain\":{\"name\":\"ops\"}}}}}"));

            // Both URLs are called, attack first, each a GET with an empty body.
            assertTrue(app.form(PAGE, "#restfulConfig").submit("Test the attack and release URLs").body.contains(">success<"));
            assertEquals("GET /blackhole/attack ", received.poll(5, TimeUnit.SECONDS));
            assertEquals("GET /blackhole/release ", received.poll(5, TimeUnit.SECONDS));

            // a trusted certificate, but no server at the URLs: the test fails
            assertEquals(200, save(app, "https://127.0.0.1:1", alias).status);
            String refused = app.form(PAGE, "#restfulConfig").submit("Test the attack and release URLs").body;
            assertTrue(refused, refused.contains(">certfailed<") && refused.contains(">attackurl<"));
        } finally {
            // Stopped at once; the certificate is deleted by the pkid found under its alias.
            server.stop(0);
            app.post("/atic/system/deleteCert.do", "certManagementForm.pkids", String.valueOf(
                    app.rows("select pkid from t_atic_cert_management where alias = ?", alias).get(0).get("pkid")));
        }
    }
}

/*
 * Runs against the live web application from WebApp.get(): it uploads a keytool-made certificate
 * through saveCert.do, then checks the result cell, the database row, the trust store looked up
 * inside the application, the list page, and finally deletion through deleteCert.do. Each test
 * makes its alias unique with System.nanoTime so rows left by earlier runs don't collide.
 */
package com.hs.atic.cert.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.util.CertManagementUtil;
import com.hs.lego.core.base.startup.WebApp;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The certificates (CertManagementAction): an X.509 file uploaded under an alias goes into the web
 * application's third-party trust store (made by 013_com/setup.sh) and its row, is listed and is
 * deleted from both; what is not a certificate is refused.
 */
public class CertWebTest {

    /** an X.509 certificate of the subject, made by keytool */
    private static byte[] certificate(String subject) throws Exception {
        File dir = Files.createTempDirectory("cert").toFile();
        // keytool is taken from the running JDK's java.home, so no tool on the PATH is needed.
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String store = new File(dir, "store.p12").getPath();
        File cer = new File(dir, "cert.cer");
        // First makes an RSA key pair in a throwaway PKCS12 store, then exports its certificate;
        // each command must exit with 0, with stderr merged into stdout.
        for (String[] command : new String[][] {
            {keytool, "-genkeypair", "-alias", "c", "-keyalg", "RSA", "-dname", subject, "-validity", "30", "-keystore", store,
                "-storepass", "changeit", "-keypass", "changeit", "-noprompt"},
            {keytool, "-exportcert", "-alias", "c", "-keystore", store, "-storepass", "changeit", "-file", cer.getPath()}}) {
            assertEquals(0, new ProcessBuilder(command).redirectErrorStream(true).start().waitFor());
        }
        byte[] bytes = Files.readAllBytes(cer.toPath());
        // The temp store and the exported file are removed once their bytes are read, so only the
        // certificate bytes leave the method.
        for (File file : dir.listFiles()) {
            file.delete();
        }
        dir.delete();
        return bytes;
    }

    private static boolean inTrustStore(WebApp app, String alias) throws Exception {
        // The lookup runs through inApplication, so it uses the application's own
        // CertManagementUtil instance.
        return app.inApplication(() -> CertManagementUtil.getInstance().isExistByAlias(alias));
    }

    @Test
    public void aCertificateGoesToTheTrustStoreIsListedAndIsDeleted() throws Exception {
        WebApp app = WebApp.get();
        String alias = "cert" + System.nanoTime();
        // The add page must offer the cloudclean type that the upload below uses.
        assertTrue(app.get("/atic/system/preAddCert.do").body.contains("<option value=\"cloudclean\">"));
        String saved = app.upload("/atic/system/saveCert.do", "cert", "peer.cer", certificate("CN=" + alias + ",O=Peer"),
                "certManagementForm.alias", alias, "certManagementForm.certType", "cloudclean",
                "certManagementForm.certFile", "peer.cer").body;
        assertTrue(saved, saved.contains("<td id=\"result\">success</td>"));
        List<Map<String, Object>> rows = app.rows("SELECT * FROM t_atic_cert_management WHERE alias = ?", alias);
        // The stored subject uses comma-space separators, not the bare comma given to keytool.
        assertEquals("CN=" + alias + ", O=Peer", rows.get(0).get("dname"));
        // validity_period holds two dates in the form yyyy-MM-dd joined by a spaced hyphen.
        assertTrue(rows.get(0).get("validity_period").toString().matches("\\d{4}-\\d\\d-\\d\\d - \\d{4}-\\d\\d-\\d\\d"));
        assertTrue(inTrustStore(app, alias));
        Object pkid = rows.get(0).get("pkid");
        // A page size of 1000 keeps the new row on the one page fetched.
        String page = app.get("/atic/system/queryCertPage.do?pageSize=1000").body;
        assertTrue(page, page.contains("<td>" + alias + "</td>"));

        app.post("/atic/system/deleteCert.do", "certManagementForm.pkids", "" + pkid);
        assertFalse(inTrustStore(app, alias));
        assertTrue(app.rows("SELECT * FROM t_atic_cert_management WHERE alias = ?", alias).isEmpty());
    }

    @Test
    public void aFileThatIsNoCertificateOrNoAliasIsRefused() throws Exception {
        WebApp app = WebApp.get();
        String alias = "cert" + System.nanoTime();
        String refused = app.upload("/atic/system/saveCert.do", "cert", "peer.cer", "not a certificate".getBytes(),
                "certManagementForm.alias", alias, "certManagementForm.certType", "CTCC").body;
        assertTrue(refused, refused.contains("<td id=\"result\">notx509</td>"));
        // A valid certificate sent without an alias field gets failed rather than notx509, and
        // leaves no store entry or row.
        refused = app.upload("/atic/system/saveCert.do", "cert", "peer.cer", certificate("CN=" + alias),
                "certManagementForm.certType", "CTCC").body;
        assertTrue(refused, refused.contains("<td id=\"result\">failed</td>"));
        assertFalse(inTrustStore(app, alias));
        assertTrue(app.rows("SELECT * FROM t_atic_cert_management WHERE alias = ?", alias).isEmpty());
    }
}

package com.hs.vsm.secservice.ddos.policy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

/**
 * The descriptions of addresses (IpDomainAction, ImportAndExportIpDomainAction) through HTTP on the running
 * web application: one added, listed, edited, exported to a CSV file and deleted; a CSV file imported; the
 * rules of the add, import and delete jobs.
 */
public class IpDomainWebTest {

    private static final String DDOS = "/vsm/policy/ddos/";

    /** an address of its own (the database outlives a run) */
    private static String address() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // The last octet is drawn from 1..254, never 0 or 255. Across runs a clash is unlikely but
        // possible.
        return "10." + random.nextInt(256) + "." + random.nextInt(256) + "." + random.nextInt(1, 255);
    }

    private static List<Map<String, Object>> rows(WebApp app, String ip) throws Exception {
        return app.rows("select * from t_atic_ip_domain where dest_ip = ?", ip);
    }

    /** Job: a description added is listed, edited, exported and deleted; an address is described once. */
    @Test
    public void descriptionIsAddedEditedExportedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        String ip = address();
        // Base 36 of nanoTime makes the domain unique for each run.
        String domain = "www" + Long.toString(System.nanoTime(), 36) + ".example";
        assertTrue(app.get(DDOS + "addIpDomain.do").body.contains("action=\"/vsm/policy/ddos/deployIpDomain.do\""));
        assertEquals("success", app.post(DDOS + "deployIpDomain.do", "addIpDomainForm.destIp", ip,
                "addIpDomainForm.domain", domain).body);
        // A second description for the same address is refused with this message key, so the
        // address keeps a single row.
        assertEquals("atic.zone.ip.domain.ip.exist", app.post(DDOS + "deployIpDomain.do", "addIpDomainForm.destIp", ip,
                "addIpDomainForm.domain", "other.example").body);
        List<Map<String, Object>> rows = rows(app, ip);
        assertEquals(1, rows.size());
        String id = String.valueOf(rows.get(0).get("id"));
        String list = app.get(DDOS + "listIpDomain.do?queryIp=" + ip).body;
        assertTrue(list, list.contains("<td>" + domain + "</td>") && list.contains("<span id=\"total\">1</span>"));

        assertTrue(app.get(DDOS + "showEditIpDomain.do?id=" + id).body.contains(domain));
        String edited = "new" + domain;
        assertTrue(app.post(DDOS + "editIpDomain.do", "ipDomainForm.id", id, "ipDomainForm.destIp", ip,
                "ipDomainForm.domain", edited).body.contains("success"));
        assertEquals(edited, rows(app, ip).get(0).get("domain"));

        String path = DDOS + "listIpDomain.do?queryIp=" + ip;
        WebApp.Response page = app.get(path);
        // The export form is picked by its action. Its answer is the name of the file written,
        // which the download form then fetches.
        String file = app.form(page, path, "form[action$=exportIpDomain.do]").submit().body;
        assertTrue(file, file.matches("ipDescription_\\d+\\.csv"));
        String csv = app.form(page, path, "form[action$=downloadNameFile.do]").set("downFileName", file).submit().body;
        // The CSV starts with a UTF-8 byte order mark, and each field after it is prefixed with a
        // space.
        assertTrue(csv, csv.startsWith("\uFEFF IP,Domain") && csv.contains(" " + ip + ", " + edited));

        assertEquals("success", app.post(DDOS + "deleteIpDomain.do", "ids", id, "destIps", ip).body);
        assertTrue(rows(app, ip).isEmpty());
    }

    /** Job: the addresses of a CSV file (a title line first) are imported; a file of another type is refused. */
    @Test
    public void csvFileIsImported() throws Exception {
        WebApp app = WebApp.get();
        String first = address();
        String second = address();
        // The title line comes first. The bytes are UTF-8.
        byte[] csv = ("IP,Domain\n" + first + ",a.example\n" + second + ",b.example\n").getBytes(StandardCharsets.UTF_8);
        assertTrue(app.get(DDOS + "showImportIpDomain.do").body.contains("name=\"ipDomainFileName\""));
        assertEquals("success", app.upload(DDOS + "importIpDomain.do", "fileName", "ips.csv", csv,
                "ipDomainFileName", "ips.csv").body);
        assertEquals("a.example", rows(app, first).get(0).get("domain"));
        assertEquals("b.example", rows(app, second).get(0).get("domain"));

        // a file of another type, from the import page: the check of its name refuses it as a security event (206),
        // which ends the session
        String third = address();
        try {
            assertTrue(app.form(DDOS + "showImportIpDomain.do", null).file("fileName", "ips.txt",
                    ("IP,Domain\n" + third + ",c.example\n").getBytes(StandardCharsets.UTF_8)).set("ipDomainFileName", "ips.txt")
                    .submit().body.contains("lego.err.206"));
        } finally {
            // The 206 refusal ends the session, so signing in again is needed before any later
            // request.
            app.signIn();
        }
        assertTrue(rows(app, third).isEmpty());
        // ids and destIps go in the same order, pairing each id with its address.
        app.post(DDOS + "deleteIpDomain.do", "ids", String.valueOf(rows(app, first).get(0).get("id")),
                "ids", String.valueOf(rows(app, second).get(0).get("id")), "destIps", first, "destIps", second);
        assertTrue(rows(app, first).isEmpty() && rows(app, second).isEmpty());
    }

    /**
     * Rule: a delete names the ids and their addresses, each a real address; the check refuses another as a
     * security event (206), which ends the session.
     */
    @Test
    public void deleteNeedsIdsAndAddresses() throws Exception {
        WebApp app = WebApp.get();
        try {
            // A delete without destIps is refused just as one with a malformed address is.
            assertTrue(app.post(DDOS + "deleteIpDomain.do", "ids", "1").body.contains("lego.err.206"));
        } finally {
            app.signIn();
        }
        try {
            assertTrue(app.post(DDOS + "deleteIpDomain.do", "ids", "1", "destIps", "not.an.address").body
                    .contains("lego.err.206"));
        } finally {
            app.signIn();
        }
    }
}

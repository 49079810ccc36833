/*
 * Drives the signature library pages of the running web application and checks what they leave in
 * the database, in the library folder on disk and on a device agent. Each test gets the shared
 * application from WebApp.get(), makes uniquely named data from the clock, and removes it again in
 * finally blocks so that other tests see no leftovers. The helper zip builds a one-entry archive,
 * library looks a library row up by name, and delete removes it through the page's own delete
 * action using that row's key. Because delete reads the row's key, library must find a row before
 * delete is called.
 */
package com.hs.atic.bis.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.startup.WebApp;
import com.huawei.atic.secne.ddos.StandInDevices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

import standin.DeviceAgent;
import standin.SignatureServerStandIn;

/**
 * The signature library files (LibraryFileAction): imported into the install's library folder and the
 * list, downloaded, deployed to the device stand-in, deleted; the import's checks; the automatic download's switch; the
 * synchronization from the signature server's stand-in through the update library's stand-in
 * (stubs/appupdate).
 */
public class LibraryFileWebTest {

    /**
     * Prefix of every business action path used here; the .do names are appended to it.
     */
    private static final String BUSINESS = "/atic/business/";

    /**
     * Folder where imported libraries land: under the project.root system property, or under the
     * working directory when that property is unset. The tests look for files in its libFile
     * subfolder.
     */
    private static final File LIBRARIES = new File(System.getProperty("project.root", "."), "013_com/Runtime/ddosLibFile");

    /**
     * Builds in memory a zip with a single entry of the given name that holds a one-line CSV
     * header.
     */
    private static byte[] zip(String entry) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip stream, which writes the archive's central directory;
        // reading the bytes before the close would give an incomplete archive.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write("id,location\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * Returns the first library row with this name, or null when there is none, so callers can
     * also check for absence after a delete.
     */
    private static Map<String, Object> library(WebApp app, String name) throws Exception {
        List<Map<String, Object>> rows = app.rows("SELECT * FROM t_atic_library_file WHERE lib_name = ?", name);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Deletes by the row's key and name, as the list page sends them. It dereferences library's
     * result, so the row must exist.
     */
    private static void delete(WebApp app, String name) throws Exception {
        app.post(BUSINESS + "delLibraryFile.do", "libIdList", "" + library(app, name).get("pk_id"), "libNameList", name);
    }

    @Test
    public void aLibraryIsImportedListedDownloadedDeployedAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        // nanoTime makes the name unique per run, so a file or row left by an earlier run cannot
        // trigger the duplicate-name refusal.
        String name = "IPRPU_H" + System.nanoTime() + ".zip";
        // The import page must list AntiDDoS1880 as the selected option before its form is
        // submitted.
        assertTrue(app.get(BUSINESS + "importLibFile.do").body.contains("<option value=\"AntiDDoS1880\" selected>"));
        assertEquals("success", app.form(BUSINESS + "importLibFile.do", null).file("libFile", name, zip("ipr.csv"))
                .set("libName", name).submit().body);
        // Everything after a successful import runs inside this try, so the library is deleted
        // even when an assertion fails.
        try {
            Map<String, Object> row = library(app, name);
            assertEquals("Lib_IpReputation", row.get("lib_type"));
            assertEquals("Upload", row.get("import_type"));
            assertEquals("undeployed", row.get("deploy_status"));
            assertTrue(new File(LIBRARIES, "libFile/" + name).isFile());
            String list = app.get(BUSINESS + "listLibraryFile.do?pageSize=1000").body;
            assertTrue(list, list.contains(name));
            // a name imported already is refused
            assertTrue(app.form(BUSINESS + "importLibFile.do", null).file("libFile", name, zip("ipr.csv")).set("libName", name)
                    .submit().body.contains("lego.err.571901"));
            // The refused second import must leave exactly one row with this name.
            assertEquals(1, app.rows("SELECT * FROM t_atic_library_file WHERE lib_name = ?", name).size());

            String downloaded = app.get(BUSINESS + "downloadLibFile.do?libId=" + row.get("pk_id") + "&libName=" + name).body;
            // A zip body starts with the PK signature and holds its entry name as plain text,
            // which is enough to recognise the archive without unpacking it.
            assertTrue(downloaded.startsWith("PK") && downloaded.contains("ipr.csv"));

            // deployed to the Anti-DDoS devices: the device stand-in, over SFTP and the CLI
            DeviceAgent device = StandInDevices.start();
            // Stays null until the device is registered, so the finally block only deletes a
            // device that was actually added.
            Object moid = null;
            try {
                assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
                moid = StandInDevices.row(app, device).get("moid");
                // Waits up to 40 times 250 ms, that is 10 s, for the device row's version to be
                // filled. If the loop runs out it ends silently, and the assertions below fail
                // instead.
                for (int i = 0; i < 40 && null == StandInDevices.row(app, device).get("version"); i++) {
                    Thread.sleep(250);
                }
                // its file transfer: SFTP on its SSH port
                assertEquals("success", app.post("/secne/NEProtocol/saveFtp.do", "moid", "" + moid, "ftpTemplate.protocolType",
                        "1", "ftpTemplate.port", "" + device.sshPort(), "ftpTemplate.loginUser", StandInDevices.USER,
                        "ftpTemplate.loginPwd", StandInDevices.PASSWORD).body);
                // Starting the deploy must return a page that refers to refreshDeployStatus.do.
                // The library may still read deploying when the response arrives, hence the wait
                // that follows.
                assertTrue(app.post(BUSINESS + "listLibDeployResult.do", "libId", "" + row.get("pk_id"), "libType",
                        "Lib_IpReputation").body.contains("refreshDeployStatus.do"));
                // Polls at most 100 times 100 ms, that is 10 s, while the library's status is
                // still deploying.
                for (int i = 0; i < 100 && "deploying".equals(library(app, name).get("deploy_status")); i++) {
                    Thread.sleep(100);
                }
                // the stand-in's result (other Anti-DDoS devices that tests left have their own)
                assertEquals("success", app.rows("SELECT deploy_status FROM t_atic_globe_deploy_status WHERE object_id = ?"
                        + " AND object_type = 'Lib_IpReputation' AND target_id = ?", row.get("pk_id"), moid).get(0)
                        .get("deploy_status"));
                // The file must have arrived under the agent's SFTP root with its library name
                // unchanged.
                assertTrue(Files.isRegularFile(device.sftpRoot().resolve(name)));
                // At least one received command must be the update command naming the file. Here
                // \w+ admits any storage prefix before :/, and the dots of the name are escaped so
                // that they match literally.
                assertTrue(device.receivedCommands().toString(), device.receivedCommands().stream()
                        .anyMatch(c -> c.trim().matches("update local ip-reputation file \\w+:/" + name.replace(".", "\\."))));
            } finally {
                if (null != moid) {
                    StandInDevices.delete(app, moid);
                }
                // The agent is closed even when removing the device fails or the device was never
                // added.
                device.close();
            }
        } finally {
            // Runs after the device block, so the library is removed whatever happened above.
            delete(app, name);
        }
        // After the delete, neither the row nor the file in libFile may remain.
        assertEquals(null, library(app, name));
        assertFalse(new File(LIBRARIES, "libFile/" + name).exists());
    }

    @Test
    public void theAutomaticDownloadIsSwitchedInTheInstallsSettings() throws Exception {
        WebApp app = WebApp.get();
        File settings = new File(System.getProperty("project.root"), "013_com/Runtime/vsm_conf/policy/autoSecDownload.conf");
        // The shipped bytes are kept first so that the finally block can restore the file exactly.
        byte[] shipped = Files.readAllBytes(settings.toPath());
        try {
            app.post(BUSINESS + "autoSyncLibraryFile.do", "autoSyncSwith", "true");
            // Read as ISO-8859-1 so that any byte decodes; the checks only look for ASCII keys.
            String text = new String(Files.readAllBytes(settings.toPath()), StandardCharsets.ISO_8859_1);
            // Switching on must also write downLoadTime=4. The assertion message shows the whole
            // file on failure.
            assertTrue(text, text.contains("autoSyncSwith=true") && text.contains("downLoadTime=4"));
            app.post(BUSINESS + "autoSyncLibraryFile.do", "autoSyncSwith", "false");
            assertTrue(new String(Files.readAllBytes(settings.toPath()), StandardCharsets.ISO_8859_1).contains("autoSyncSwith=false"));
        } finally {
            // Restores the file whatever the assertions did, so later tests see the original
            // settings.
            Files.write(settings.toPath(), shipped);
        }
    }

    @Test
    public void theNewestLibraryIsDownloadedFromTheSignatureServer() throws Exception {
        WebApp app = WebApp.get();
        // A temporary folder that the signature server serves as its file tree, with one subfolder
        // per library kind.
        File folder = Files.createTempDirectory("signatures").toFile();
        File kind = new File(folder, "REGION_E10010000");
        kind.mkdirs();
        // The millisecond stamp keeps the version unique per run and makes it differ from the V1
        // file written beside it.
        String version = "V" + System.currentTimeMillis();
        String name = "REGION_H10010000_" + version + ".zip";
        Files.write(new File(kind, "REGION_H10010000_V1.zip").toPath(), zip("old.csv"));
        Files.write(new File(kind, name).toPath(), zip("id_loc.csv"));
        // the server of the install's settings (data.sql): the stand-in on this machine
        String setting = "SELECT SYS_VALUE FROM atic_system_conf WHERE SYS_VAR = ?";
        // The configured server address must be the loopback one; otherwise the sync could not
        // reach the server started below.
        assertEquals("127.0.0.1", app.rows(setting, "secDownHttpUrl").get(0).get("SYS_VALUE"));
        // Listens on the port read from the same settings table; the setting is stored as text,
        // hence the parse.
        SignatureServerStandIn server = new SignatureServerStandIn(folder,
                Integer.parseInt((String) app.rows(setting, "secDownHttpPort").get(0).get("SYS_VALUE")));
        try {
            // The sync action answers success on its own; the per-file results are read back from
            // showListSyncLibFile.do.
            assertEquals("success", app.post(BUSINESS + "listSyncLibFile.do").body);
            Map<String, Object> row = library(app, name);
            assertEquals("Update", row.get("import_type"));
            assertEquals("Lib_Location", row.get("lib_type"));
            // lib_version must equal the V-stamp carried in the file name.
            assertEquals(version, row.get("lib_version"));
            assertTrue(new File(LIBRARIES, "libFile/" + name).isFile());
            String shown = app.get(BUSINESS + "showListSyncLibFile.do").body;
            assertTrue(shown, shown.contains("<td>" + name + "</td>") && shown.contains("<td>success</td>"));

            // the same version again: known already (420)
            assertEquals("success", app.post(BUSINESS + "listSyncLibFile.do").body);
            assertTrue(app.get(BUSINESS + "showListSyncLibFile.do").body.contains("atic.bis.libraryFile.sync.error.420"));
            assertEquals(1, app.rows("SELECT * FROM t_atic_library_file WHERE lib_name = ?", name).size());
        } finally {
            // Stopped first, so the server ends even if the delete fails. The row is deleted only
            // when the sync created it, because delete needs an existing row.
            server.stop();
            if (null != library(app, name)) {
                delete(app, name);
            }
        }
    }
}

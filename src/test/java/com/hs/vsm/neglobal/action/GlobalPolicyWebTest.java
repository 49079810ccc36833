package com.hs.vsm.neglobal.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.secne.ddos.StandInDevices;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import standin.DeviceAgent;

/**
 * The devices' global policies (part 002) through the running web application: the abnormal-defence
 * settings, the black, white, domain white and proxy IP lists, their import and export, the export and
 * import of a device's policies, the deploy and the device jobs.
 */
public class GlobalPolicyWebTest {

    /**
     * Prefix of every action URL these tests call.
     */
    private static final String NS = "/neglobalconf/business/";

    /** the first moid of the devices these tests add */
    private static final long FIRST_MOID = 29_000_000_000L;

    /**
     * A device as the device job adds one: its row, then the default abnormal-defence settings that
     * its createByDeviceId writes. Its address is on this machine (127.x.y.z) and unique.
     */
    static AticDevice addDevice(WebApp app, String model) throws Exception {
        // The next moid is one above the largest moid already above FIRST_MOID. With no such rows,
        // coalesce gives 29 000 000 000 and m is 29 000 000 001. Each call therefore takes a
        // number above all earlier ones.
        long moid = ((Number) app.rows("select coalesce(max(moid), ?) + 1 m from t_atic_device where moid > ?",
                FIRST_MOID, FIRST_MOID).get(0).get("m")).longValue();
        AticDevice device = new AticDevice();
        device.setMoId(moid);
        device.setName("neglobal" + moid);
        // The address is built from the moid's low three bytes. For 29 000 000 001 (0x6C088E201)
        // the bytes are 0x08, 0xE2 and 0x01, which gives 127.8.226.1.
        device.setIpAddress("127." + (moid >> 16 & 0xff) + "." + (moid >> 8 & 0xff) + "." + (moid & 0xff));
        device.setDeviceType(1);
        device.setDdosType(1);
        device.setDeviceModel(model);
        device.setVersion("V500R005C00SPC100");
        AticDeviceDao dao = app.bean("aticDeviceDao", AticDeviceDao.class);
        // The save runs in its own transaction through inApplication, so the device row is
        // committed before the settings service and the later HTTP requests read it.
        TransactionTemplate transaction = new TransactionTemplate(app.bean("transactionManager",
                PlatformTransactionManager.class));
        app.inApplication(() -> transaction.execute(status -> {
            dao.saveOrUpdate(device);
            return null;
        }));
        FWDefenceAbnormalForm settings = new FWDefenceAbnormalForm();
        // Each item is name:switch:value:unit:min:max, and every switch starts at 0. The save test
        // shows that an enabled item gets 1. LARGE_ICMP carries 4000 Bytes and the bounds 28 and
        // 65535 that the edit page checks.
        settings.setParams("FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,"
                + "LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,"
                + "TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-");
        settings.setDeviceId(moid);
        // The CRC is taken from the form's calc string, so it must follow the setting of params
        // and the device id.
        settings.setCurrentCrc(CrcUtil.getCrcValue(settings.getCalcCrcString()));
        settings.setDeployState("UNDEPLOY");
        // Goes through the service bean, as the device job does, rather than a direct insert.
        app.inApplication(() -> app.bean("iFWDefenceAbnormalService", IFWDefenceAbnormalService.class).create(settings));
        return device;
    }

    private static String id(AticDevice device) {
        // The moid as text, the form every action takes for deviceId.
        return String.valueOf(device.getMoId());
    }

    private static int count(WebApp app, String table, AticDevice device) throws Exception {
        // The table name is concatenated into the SQL; callers pass only the constant table names
        // written in these tests.
        return ((Number) app.rows("select count(*) c from " + table + " where device_id = ?", device.getMoId()).get(0)
                .get("c")).intValue();
    }

    private static Map<String, Object> settings(WebApp app, Object moid) throws Exception {
        // get(0) expects the settings row that addDevice or the device job wrote, and fails if
        // there is none.
        return app.rows("select * from t_vsm_neconf_fw_defence_abnormal where device_id = ?", moid).get(0);
    }

    @Test
    public void blackAndWhiteListsAreAddedShownAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        AticDevice device = addDevice(app, "AntiDDoS1880");
        // Mask type 0 is an address with a mask length; mask type 1, below, is a start and end
        // address.
        assertEquals("success", app.post(NS + "saveBlackListIp.do", "deviceId", id(device),
                "gloBlackListIpForm.maskType", "0", "gloBlackListIpForm.blacklistIp", "10.1.2.0",
                "gloBlackListIpForm.intMask", "24").body);
        // a range is kept as one block and sent as its subnets
        assertEquals("success", app.post(NS + "saveBlackListIp.do", "deviceId", id(device),
                "gloBlackListIpForm.maskType", "1", "gloBlackListIpForm.startIp", "10.9.0.1",
                "gloBlackListIpForm.endIp", "10.9.0.6").body);
        assertEquals(2, count(app, "t_vsm_neconf_blacklist_ip", device));
        assertEquals(5, count(app, "t_vsm_neconf_blacklist", device));
        // an address of the black list is refused on the white list
        assertEquals("exist in blacklist", app.post(NS + "saveWhiteListIp.do", "deviceId", id(device),
                "gloWhiteListIpForm.maskType", "0", "gloWhiteListIpForm.whitelistIp", "10.1.2.7",
                "gloWhiteListIpForm.intMask", "32").body);
        assertEquals("success", app.post(NS + "saveWhiteListIp.do", "deviceId", id(device),
                "gloWhiteListIpForm.maskType", "0", "gloWhiteListIpForm.whitelistIp", "10.7.0.0",
                "gloWhiteListIpForm.intMask", "16").body);

        String black = app.get(NS + "showBlackList.do?deviceId=" + id(device)).body;
        // The range is shown by its end address, next to the /24 with its mask.
        assertTrue(black, black.contains("<td>10.1.2.0</td><td>24</td>") && black.contains("<td>10.9.0.6</td>"));
        assertTrue(app.get(NS + "showWhiteList.do?deviceId=" + id(device)).body.contains("<td>10.7.0.0</td><td>16</td>"));
        // searched by an address inside it, the page lists the range alone
        black = app.form(NS + "showBlackList.do?deviceId=" + id(device), null).set("blacklistIp", "10.9.0.3").submit().body;
        assertTrue(black, black.contains("<td>10.9.0.6</td>") && !black.contains("<td>10.1.2.0</td>"));
        String found = app.form(NS + "showWhiteList.do?deviceId=" + id(device), null).set("whitelistIp", "10.7.200.1")
                .submit().body;
        assertTrue(found, found.contains("<td>10.7.0.0</td><td>16</td>"));
        String tab = app.get(NS + "blackAndWhiteTab.do?deviceId=" + id(device)).body;
        assertTrue(tab, tab.contains("showWhiteList.do?deviceId="));
        // the tabs' script names the device in both its URLs (not "...deviceId="%{deviceId}, a syntax error)
        assertTrue(tab, tab.contains("\"/neglobalconf/business/showBlackList.do?deviceId=" + id(device) + "\"")
                && tab.contains("\"/neglobalconf/business/showWhiteList.do?deviceId=" + id(device) + "\""));
        assertFalse(tab, tab.contains("%{deviceId}"));

        // The range row is picked by mask_type 1, leaving the /24 row for the count after the
        // delete.
        Object range = app.rows("select pkid from t_vsm_neconf_blacklist_ip where device_id = ? and mask_type = 1",
                device.getMoId()).get(0).get("pkid");
        assertEquals("success", app.post(NS + "deleteBlackListIp.do", "deviceId", id(device), "pkid", range.toString()).body);
        assertEquals(1, count(app, "t_vsm_neconf_blacklist_ip", device));
        Object white = app.rows("select pkid from t_vsm_neconf_whitelist_ip where device_id = ?", device.getMoId()).get(0)
                .get("pkid");
        // The batch delete takes a pkids list; here it holds the single white-list row.
        assertEquals("success", app.post(NS + "deleteBathWhiteListIp.do", "deviceId", id(device), "pkids",
                white.toString()).body);
        assertEquals(0, count(app, "t_vsm_neconf_whitelist_ip", device));
        assertEquals("success", app.post(NS + "deleteAllBlackListIp.do", "deviceId", id(device)).body);
        assertEquals(0, count(app, "t_vsm_neconf_blacklist_ip", device));
    }

    @Test
    public void abnormalDefenceIsListedEditedAndSaved() throws Exception {
        WebApp app = WebApp.get();
        AticDevice device = addDevice(app, "AntiDDoS1880");
        // The list is filtered by name, so only the device added by this test is expected in it.
        String list = app.get(NS + "abnormalConfig.do?deviceName=" + device.getName()).body;
        assertTrue(list, list.contains("<td>" + device.getName() + "</td><td>" + device.getIpAddress() + "</td>"));
        String edit = app.get(NS + "editAbnormalDefence.do?selectedDeviceIds=" + id(device)).body;
        // The edit page shows the LARGE_ICMP default of 4000 that addDevice wrote.
        assertTrue(edit, edit.contains("<td>LARGE_ICMP") && edit.contains("<td>4000 Bytes</td>"));

        String page = NS + "editAbnormalDefence.do?selectedDeviceIds=" + id(device);
        // levelListCheck lists name:value pairs, with "-" for items without a value, and the
        // listed items are saved as enabled. The capture mode 3 and length 100 land in pcap_mode
        // and pcap_length.
        assertEquals("success", app.form(page, null).set("levelListCheck", "LAND:-,LARGE_ICMP:1500")
                .check("captureModeValue", "3", true).set("pcapLength", "100").check("blackholeModeDefValue", "0", true)
                .submit().body);
        Map<String, Object> saved = settings(app, device.getMoId());
        assertTrue(saved.toString(), saved.get("params").toString().contains("LAND:1:-:-:-:-,")
                && saved.get("params").toString().contains("LARGE_ICMP:1:1500:Bytes:28:65535"));
        assertEquals(3, ((Number) saved.get("pcap_mode")).intValue());
        assertEquals(100, ((Number) saved.get("pcap_length")).intValue());
        // never deployed to the device yet
        assertEquals("UNDEPLOY", saved.get("deploy_state"));

        // a large ICMP packet under 28 bytes, a gray threshold not under the black one: refused, nothing saved
        app.form(page, null).set("levelListCheck", "LARGE_ICMP:27").submit();
        assertEquals("ipRepuationError", app.form(page, null).check("abnormalMsg.ipRepuationEnable", "1", true)
                .set("abnormalMsg.grayThreshold", "60").set("abnormalMsg.blackThreshold", "60").submit().body);
        // Params equal to the ones saved before prove that neither refused submission wrote
        // anything.
        assertEquals(saved.get("params"), settings(app, device.getMoId()).get("params"));
    }

    @Test
    public void domainWhiteListIsAddedShownAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        AticDevice device = addDevice(app, "AntiDDoS1880");
        // The leading blank and capitals are accepted; the page below shows the domain in lower
        // case.
        assertEquals("wlsuccess", app.post(NS + "saveAddWhiteDomainList.do", "deviceId", id(device),
                "addDomainWhiteListForm.domainWhite", " WWW.Example.com").body);
        assertEquals("wlsuccess", app.post(NS + "saveAddWhiteDomainList.do", "deviceId", id(device),
                "addDomainWhiteListForm.domainWhite", "b.example.org").body);
        assertEquals("atic.user.domain.invalid", app.post(NS + "saveAddWhiteDomainList.do", "deviceId", id(device),
                "addDomainWhiteListForm.domainWhite", "bad_domain").body);
        // only the anti-DDoS devices take domains
        AticDevice router = addDevice(app, "Router");
        assertEquals("atic.user.domain.device.version.error", app.post(NS + "saveAddWhiteDomainList.do", "deviceId",
                id(router), "addDomainWhiteListForm.domainWhite", "a.example.org").body);
        assertEquals(0, count(app, "t_vsm_neconf_domain_whitelist", router));

        String page = app.get(NS + "showWhiteDomainList.do?deviceId=" + id(device)).body;
        assertTrue(page, page.contains("www.example.com") && page.contains("b.example.org"));
        Object pkid = app.rows("select pkid from t_vsm_neconf_domain_whitelist where device_id = ? and domain_white = ?",
                id(device), "b.example.org").get(0).get("pkid");
        // The delete takes the row ids and the domain names together.
        assertEquals("success", app.post(NS + "deleteWhiteDomainList.do", "deviceId", id(device), "dwids", pkid.toString(),
                "domainWhites", "b.example.org").body);
        assertEquals(1, count(app, "t_vsm_neconf_domain_whitelist", device));
        assertEquals("success", app.post(NS + "deleteAllDomainWhiteList.do", "deviceId", id(device)).body);
        assertEquals(0, count(app, "t_vsm_neconf_domain_whitelist", device));
    }

    @Test
    public void proxyIpListIsAddedShownAndDeleted() throws Exception {
        WebApp app = WebApp.get();
        AticDevice device = addDevice(app, "AntiDDoS1880");
        // The proxy IP form uses the same two mask types as the black list.
        assertEquals("success", app.post(NS + "saveAddCdnIpList.do", "deviceId", id(device), "addCdnIpListForm.maskType",
                "0", "addCdnIpListForm.ipAddress", "20.1.1.0", "addCdnIpListForm.mask", "24").body);
        assertEquals("success", app.post(NS + "saveAddCdnIpList.do", "deviceId", id(device), "addCdnIpListForm.maskType",
                "1", "addCdnIpListForm.startIp", "20.2.0.1", "addCdnIpListForm.endIp", "20.2.0.9").body);
        // an overlapping block is refused
        assertEquals("existInCdnIpList", app.post(NS + "saveAddCdnIpList.do", "deviceId", id(device),
                "addCdnIpListForm.maskType", "0", "addCdnIpListForm.ipAddress", "20.1.1.9", "addCdnIpListForm.mask", "32").body);
        assertEquals(2, count(app, "t_vsm_neconf_cdn_iplist", device));
        String page = app.get(NS + "showCdnIpList.do?deviceId=" + id(device)).body;
        assertTrue(page, page.contains("<td>20.1.1.0</td><td>24</td>") && page.contains("<td>20.2.0.9</td>"));

        // the delete of the block's row (its id, its first address)
        Object pkid = app.rows("select pkid from t_vsm_neconf_cdn_iplist where device_id = ? and mask_type = 0",
                device.getMoId()).get(0).get("pkid");
        // The page has one delete form per row; the selector picks the form whose hidden ids input
        // holds this pkid.
        assertEquals("success", app.form(NS + "showCdnIpList.do?deviceId=" + id(device),
                "form:has(input[name=ids][value=" + pkid + "])").submit().body);
        assertEquals(1, count(app, "t_vsm_neconf_cdn_iplist", device));
        assertEquals("success", app.post(NS + "deleteAllCdnIpList.do", "deviceId", id(device)).body);
        assertEquals(0, count(app, "t_vsm_neconf_cdn_iplist", device));
    }

    @Test
    public void listsAreImportedFromCsvAndExported() throws Exception {
        WebApp app = WebApp.get();
        AticDevice device = addDevice(app, "AntiDDoS1880");
        // Asked for as .xls, the template is served as a CSV file with just its header line.
        WebApp.Response template = app.get(NS + "downLoadTemplate.do?downFileName=newIpBlacklist.xls");
        assertEquals("attachment;filename=newIpBlacklist.csv", template.header("Content-Disposition"));
        assertEquals("IP address/mask or start IP-end IP\n", template.body);

        // the first line is the template's header; the bad line is the one failure
        byte[] csv = "IP address/mask or start IP-end IP\n10.50.0.0/16\n10.60.0.1-10.60.0.9\nbad\n"
                .getBytes(StandardCharsets.UTF_8);
        // The answer is "failure" although the two good lines were imported; per-line results go
        // to the batch operation page.
        assertEquals("failure", app.upload(NS + "importBlackList.do", "fileName", "black.csv", csv, "deviceId", id(device),
                "iplistFileName", "black.csv").body);
        // The failed line is listed with its text and error code.
        assertTrue(app.get("/batchOper.do").body.contains("<td>bad</td><td>lego.err.570701</td>"));
        assertEquals(2, count(app, "t_vsm_neconf_blacklist_ip", device));
        // a file that is no CSV file: the import's check answers 572055 and refuses it as a security event (206),
        // which ends the session
        try {
            assertEquals("572055", app.upload(NS + "importWhiteList.do", "fileName", "white.txt", csv, "deviceId",
                    id(device), "iplistFileName", "white.txt").body);
        } finally {
            // Signing in again sits in finally, so the later requests run in a session even if the
            // assertion fails.
            app.signIn();
        }
        // The refused file adds no white-list rows.
        assertEquals(0, count(app, "t_vsm_neconf_whitelist_ip", device));
        assertEquals("success", app.upload(NS + "importCdnIpList.do", "fileName", "proxy.csv",
                "IP address/mask\n30.1.1.0/24\n".getBytes(StandardCharsets.UTF_8), "deviceId", id(device),
                "iplistFileName", "proxy.csv").body);
        assertEquals(1, count(app, "t_vsm_neconf_cdn_iplist", device));
        // the domain file has no header: every line is a domain
        assertEquals("success", app.upload(NS + "importDomainWhiteList.do", "domainFileName", "domains.csv",
                "a.example.org\nB.example.org,\n".getBytes(StandardCharsets.UTF_8), "deviceId", id(device),
                "domainListFileName", "domains.csv").body);

        // Exported files are written under the webapp's export folder below the project.root
        // property, and the test reads them from there.
        File exports = new File(System.getProperty("project.root"), "src/main/webapp/export");
        // The answer is a path, and only its file name is used.
        String blackName = new File(app.get(NS + "exportIpBlackList.do?deviceId=" + id(device)).body).getName();
        File blackFile = new File(exports, blackName);
        try {
            assertEquals("IP address/mask or start IP-end IP\n10.50.0.0/16\n10.60.0.1-10.60.0.9\n",
                    new String(Files.readAllBytes(blackFile.toPath()), StandardCharsets.UTF_8));
        } finally {
            // Removed in finally so the exported file never remains in the source tree.
            Files.deleteIfExists(blackFile.toPath());
        }
        String domainName = app.get(NS + "exportWhiteDomainList.do?deviceId=" + id(device)).body;
        WebApp.Response download = app.get(NS + "downloadNameFile.do?downFileName=" + domainName);
        assertEquals("attachment;filename=domainWhitelist.csv", download.header("Content-Disposition"));
        // The export writes each domain in lower case with a leading blank and a trailing comma;
        // the comma after "B.example.org" in the import did not become part of the name.
        assertEquals(" a.example.org,\n b.example.org,\n", download.body);
        // the action deletes the file once it has written it out
        for (int i = 0; i < 50 && new File(exports, domainName).exists(); i++) {
            Thread.sleep(100);
        }
        assertFalse(new File(exports, domainName).exists());
    }

    @Test
    public void devicePoliciesAreExportedAndImportedBack() throws Exception {
        WebApp app = WebApp.get();
        AticDevice device = addDevice(app, "AntiDDoS1880");
        app.post(NS + "saveBlackListIp.do", "deviceId", id(device), "gloBlackListIpForm.maskType", "0",
                "gloBlackListIpForm.blacklistIp", "10.3.0.0", "gloBlackListIpForm.intMask", "16");
        app.post(NS + "saveAddWhiteDomainList.do", "deviceId", id(device), "addDomainWhiteListForm.domainWhite", "c.example.org");
        // The count check must answer success before the export page is used.
        assertEquals("success", app.get(NS + "selectExportByDeviceValateCount.do?deviceId=" + id(device)).body);
        // the export page of the device list's link, all contents ticked: the export writes the file
        String path = NS + "selectExportContentByDevice.do?idStr=" + id(device) + "&deviceIp=" + device.getIpAddress();
        WebApp.Response shown = app.get(path);
        // The form is read from the already fetched page, so its progressBarId is the one the
        // export will report on.
        WebApp.Form page = app.form(shown, path, null);
        page.submit();
        // "100" is the progress of a finished export, looked up by the form's progress bar id.
        assertEquals("100", app.get(NS + "getExportZoneProgressResult.do?progressBarId=" + page.value("progressBarId")).body);
        // its name (the page's link), then the file from the page's download form
        String name = app.get(NS + "exportByDeviceGetFileName.do?deviceIp=" + device.getIpAddress()).body;
        // A second form on the same page, selected by its action's suffix, downloads the file by
        // the name just asked for.
        String text = app.form(shown, path, "form[action$=downloadNameFile.do]").set("downFileName", name).submit().body;
        byte[] xml = text.getBytes(StandardCharsets.UTF_8);
        assertTrue(text, text.contains("<device-ip>" + device.getIpAddress() + "</device-ip>") && text.contains("10.3.0.0")
                && text.contains("c.example.org"));

        // the lists are emptied, then the file brings them back
        app.post(NS + "deleteAllBlackListIp.do", "deviceId", id(device));
        app.post(NS + "deleteAllDomainWhiteList.do", "deviceId", id(device));
        // The same XML under a .txt name is refused with 572055.
        assertEquals("572055", app.upload(NS + "uploadFileImportPolicy.do", "fileNameImportZonePolicy", "policy.txt",
                xml, "importType", "device", "importFileName", "policy.txt").body);
        // The accepted upload answers the name it was stored under, which the import below takes
        // as importFilePath.
        assertEquals("policy-device.xml", app.upload(NS + "uploadFileImportPolicy.do", "fileNameImportZonePolicy",
                "policy.xml", xml, "importType", "device", "importFileName", "policy.xml").body);
        // A fresh progress bar id for the import, obtained from the application.
        long importBar = Long.parseLong(app.get(NS + "generateProgressBarId.do").body);
        app.post(NS + "importZonePolicyByDevice.do", "importFilePath", "policy-device.xml", "progressBarId",
                String.valueOf(importBar));
        // The import continues after the request returns, so the test waits up to 100 × 100 ms for
        // the domain row before counting both tables.
        for (int i = 0; i < 100 && 0 == count(app, "t_vsm_neconf_domain_whitelist", device); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, count(app, "t_vsm_neconf_blacklist_ip", device));
        assertEquals(1, count(app, "t_vsm_neconf_domain_whitelist", device));
    }

    @Test
    public void deployRunsToTheDeviceAndRecordsItsOutcome() throws Exception {
        WebApp app = WebApp.get();
        DeviceAgent device = StandInDevices.start();
        Object moid = null;
        try {
            assertTrue(StandInDevices.add(app, device, 1, StandInDevices.PASSWORD).body.startsWith("success,"));
            moid = StandInDevices.row(app, device).get("moid");
            String page = NS + "editAbnormalDefence.do?selectedDeviceIds=" + moid;
            // Enables LAND, SMURF and LARGE_ICMP with a maximum of 3000; saving alone leaves the
            // state UNDEPLOY.
            assertEquals("success", app.form(page, null).set("levelListCheck", "LAND:-,SMURF:-,LARGE_ICMP:3000").submit()
                    .body);
            assertEquals("UNDEPLOY", settings(app, moid).get("deploy_state"));
            // one import or deploy at a time: the lock is taken, refused a second time, released by the deploy
            app.post(NS + "importBlackAndWhiteLockerd.do");
            assertTrue(app.post(NS + "importBlackAndWhiteLockerd.do").body.contains("<h1>Error</h1>"));

            // the deploy of the device's row on the list
            WebApp.Form deploy = app.form(NS + "abnormalConfig.do?deviceName=" + device.name(), "form[action=doDeploy1.do]");
            String admin = deploy.value("adminId");
            deploy.submit();
            assertEquals("100", app.get(NS + "showProgressbarPage.do?adminId=" + admin).body);
            // the settings' commands went to the device, which keeps the items enabled on the page with their values
            assertEquals("SUCCESS", settings(app, moid).get("deploy_state"));
            List<String> configuration = device.currentConfiguration();
            assertTrue(configuration.toString(), configuration.containsAll(Arrays.asList(
                    "anti-ddos abnormal-packet land enable", "anti-ddos abnormal-packet smurf enable",
                    "anti-ddos abnormal-packet large-icmp enable", "anti-ddos abnormal-packet large-icmp max-length 3000",
                    "anti-ddos packet-capture length header")));
            // SMURF switched off on the page as it shows the saved settings: the next deploy takes it off the device
            WebApp.Form again = app.form(page, null);
            // The page's current levelListCheck value reflects the saved settings; dropping
            // "SMURF:-," switches SMURF off and keeps the rest.
            assertEquals("success", again.set("levelListCheck", again.value("levelListCheck").replace("SMURF:-,", ""))
                    .submit().body);
            deploy.submit();
            assertEquals("100", app.get(NS + "showProgressbarPage.do?adminId=" + admin).body);
            assertEquals("SUCCESS", settings(app, moid).get("deploy_state"));
            assertFalse(device.currentConfiguration().contains("anti-ddos abnormal-packet smurf enable"));
            assertTrue(device.currentConfiguration().contains("anti-ddos abnormal-packet land enable"));
            // the deploy released the lock; a deploy of a device that is not there releases it too
            assertFalse(app.post(NS + "importBlackAndWhiteLockerd.do").body.contains("<h1>Error</h1>"));
            // A moid below FIRST_MOID, which no test adds, stands for a device that is not there;
            // the next line checks that the lock was released.
            app.post(NS + "doDeploy1.do", "deviceId", String.valueOf(FIRST_MOID - 1), "adminId", admin);
            // Reads the lock flag inside the application, where the Locker instance lives.
            assertFalse(app.inApplication(() -> Locker.getInstance().isImportBlackAndWhiteFlag()));

            assertTrue(app.get(NS + "viewDeployFailedReason.do?deviceId=" + moid).body.contains("id=\"deployFailedDataList\""));
            app.post(NS + "writeDeploySysLog.do", "deviceId", "" + moid);
            // The deploy log call writes exactly one operation log entry, keyed by the operation
            // name and the device's name.
            assertEquals(1, app.rows("select id from t_opt_log where op_name = ? and op_target = ?",
                    "com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg", device.name()).size());

            // the IP location switch's result, device by device
            app.post(NS + "startIpLocation.do", "selectedDeviceIds", moid + ";");
            assertTrue(app.get(NS + "viewSwitchResult.do").body.contains(device.setting("host")));
        } finally {
            if (null != moid) {
                StandInDevices.delete(app, moid);
            }
            device.close();
        }
    }

    @Test
    public void deletedDeviceLosesItsGlobalPolicies() throws Exception {
        WebApp app = WebApp.get();
        AticDevice device = addDevice(app, "AntiDDoS1880");
        app.post(NS + "saveBlackListIp.do", "deviceId", id(device), "gloBlackListIpForm.maskType", "0",
                "gloBlackListIpForm.blacklistIp", "10.4.0.0", "gloBlackListIpForm.intMask", "16");
        app.post(NS + "saveAddWhiteDomainList.do", "deviceId", id(device), "addDomainWhiteListForm.domainWhite", "d.example.org");
        // the message the device job sends when it deletes devices
        AticDeviceForm deleted = new AticDeviceForm();
        deleted.setMoId(device.getMoId());
        List<AticDeviceForm> devices = new ArrayList<AticDeviceForm>();
        devices.add(deleted);
        MessageUnit message = new MessageUnit();
        message.setMt(MessageTopic.DATA);
        message.setCmdcode(116L);
        message.setObj(devices);
        app.bean("messageCenter", IMessageCenter.class).sendMessage(message);
        // the subscriber empties the tables one after the other
        for (int i = 0; i < 100 && 0 < count(app, "t_vsm_neconf_fw_defence_abnormal", device)
                + count(app, "t_vsm_neconf_blacklist_ip", device) + count(app, "t_vsm_neconf_domain_whitelist", device); i++) {
            Thread.sleep(100);
        }
        assertEquals(0, count(app, "t_vsm_neconf_fw_defence_abnormal", device));
        assertEquals(0, count(app, "t_vsm_neconf_blacklist_ip", device));
        assertEquals(0, count(app, "t_vsm_neconf_domain_whitelist", device));
    }
}

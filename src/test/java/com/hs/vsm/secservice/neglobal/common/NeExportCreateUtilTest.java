/*
 * Builds a device's global-policy export with NeExportCreateUtil.createXml into a temporary file,
 * checks elements in the written XML, and parses the file back with ImportParserUtil to compare
 * fields with what went in. Class setup configures log4j only when the root logger has no
 * appenders and opens an XWork action context, which tearDown clears. Each test writes through the
 * shared export helper, whose selection string decides which parts carry values.
 */
package com.hs.vsm.secservice.neglobal.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.vsm.neglobal.util.ImportParserUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.XWorkTestCaseHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

import org.apache.log4j.PropertyConfigurator;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Export of a device's global policy to the import file format. */
public class NeExportCreateUtilTest {

    /**
     * Gives each test its own folder, removed after it, so the fixed name export.xml never
     * collides between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void setUp() throws Exception {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // export and import run inside a web request
        XWorkTestCaseHelper.setUp();
    }

    @AfterClass
    public static void tearDown() {
        // Drops the thread's action context so classes run later on the same thread do not inherit
        // the one set up here.
        ActionContext.setContext(null);
    }

    /**
     * Exports at device dimension to a new export.xml and returns it; selected is a
     * comma-separated list of content names, and the two empty maps and the progress state are
     * fixed inputs not checked here.
     */
    private File export(ImportForm form, String selected) throws Exception {
        File out = tmp.newFile("export.xml");
        ExportZoneConditionForm condition = new ExportZoneConditionForm();
        condition.setDimension("device");
        condition.setExportSelectedContent(selected);
        condition.setExportFilePath(out.getPath());
        NeExportCreateUtil.createXml(form, new HashMap<Long, String>(), new HashMap<Long, String>(),
                condition, new ProgressState(3, 1L), false);
        return out;
    }

    @Test
    public void exportedGlobalPolicyImportsBack() throws Exception {
        ImportForm form = new ImportForm();
        form.setDimension("device");
        form.setTime("2020-01-02 10:20:30");
        form.setSystemVersion("ATIC");
        form.setDeviceName("dev1");
        form.setDeviceIp("10.1.1.1");
        FWDefenceAbnormalForm abnormal = new FWDefenceAbnormalForm();
        // Entries are comma-separated and their fields colon-separated; the third field is the
        // value the export writes into the matching packet element, 1500 for LARGE_ICMP and 2000
        // for LARGE_UDP.
        abnormal.setParams("LAND:1:-:-:-:-,LARGE_ICMP:1:1500:Bytes:28:65535,LARGE_UDP:0:2000:Bytes:28:65535");
        abnormal.setPcapMode(3);
        abnormal.setPcapLength(256);
        form.setAbnormalForm(abnormal);
        GloBlackListIpForm black = new GloBlackListIpForm();
        black.setMaskType(1);
        black.setBlacklistIp("1.2.3.0");
        black.setIntMask(24);
        form.setBlackListIpFormList(Collections.singletonList(black));

        File out = export(form, "globalPolicy,filter");
        String xml = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // need-filter is true because filter is in the selection; location is not named, so
        // need-location is false.
        assertTrue(xml, xml.contains("<need-filter>true</need-filter>"));
        assertTrue(xml, xml.contains("<need-location>false</need-location>"));
        assertTrue(xml, xml.contains("<large-icmp-packet-value>1500</large-icmp-packet-value>"));
        assertTrue(xml, xml.contains("<large-udp-packet-value>2000</large-udp-packet-value>"));

        // Reading the file back must restore device identity, the one blacklist entry and the
        // abnormal settings.
        ImportForm back = ImportParserUtil.parseZoneImport(out.getPath());
        assertEquals("dev1", back.getDeviceName());
        assertEquals("10.1.1.1", back.getDeviceIp());
        assertEquals("1.2.3.0", back.getBlackListIpFormList().get(0).getBlacklistIp());
        assertEquals(Integer.valueOf(24), back.getBlackListIpFormList().get(0).getIntMask());
        assertEquals(Integer.valueOf(256), back.getAbnormalForm().getPcapLength());
        // The rebuilt params join entries with commas and put none after the last, so the last
        // entry is checked with endsWith and the others with a trailing comma.
        String params = back.getAbnormalForm().getParams();
        assertTrue(params, params.contains("LAND:1:-:-:-:-,"));
        assertTrue(params, params.contains("LARGE_ICMP:1:1500:Bytes:28:65535,"));
        assertTrue(params, params.endsWith("LARGE_UDP:0:2000:Bytes:28:65535"));
    }

    @Test
    public void globalSwitchesStayEmptyWhenGlobalPolicyIsNotSelected() throws Exception {
        // The form has no device fields and no blacklist, so the export must cope with unset
        // values.
        ImportForm form = new ImportForm();
        FWDefenceAbnormalForm abnormal = new FWDefenceAbnormalForm();
        abnormal.setParams("LAND:1:-:-:-:-");
        abnormal.setPcapMode(3);
        form.setAbnormalForm(abnormal);
        String xml = new String(Files.readAllBytes(export(form, "filter").toPath()), StandardCharsets.UTF_8);
        // Either empty-element form is accepted, since both mean an empty value in the written
        // XML.
        assertTrue(xml, xml.contains("<land-enable></land-enable>") || xml.contains("<land-enable/>"));
        assertTrue(xml, xml.contains("<packet-capture-length-type></packet-capture-length-type>")
                || xml.contains("<packet-capture-length-type/>"));
        // an empty list still writes one empty item, so the file keeps its shape
        assertTrue(xml, xml.contains("<blacklist-item>"));
    }
}

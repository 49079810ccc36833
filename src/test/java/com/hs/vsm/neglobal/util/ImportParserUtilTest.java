/*
 * Checks ImportParserUtil.parseZoneImport against XML files that each test writes into a temporary
 * folder. Each file starts with a header of dimension, time and system-version and then carries
 * the global policy and the location, filter and zone lists. Two tests trace parsed values into
 * the returned ImportForm, and one test expects a LegoCheckedException with a given error code for
 * each bad file. Before the class, log4j is configured and an XWork action context is built on the
 * thread; after the class, the context is cleared.
 */
package com.hs.vsm.neglobal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.log4j.PropertyConfigurator;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.XWorkTestCaseHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Import of a device's global policy file. */
public class ImportParserUtilTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            // Set before configure, since PropertyConfigurator substitutes system properties while
            // it reads the properties file.
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** The import runs inside a web request: its texts come from the request's action context. */
    @BeforeClass
    public static void actionContext() throws Exception {
        // Builds an XWork configuration and action context on the test thread, which the parser
        // needs in order to look up its texts.
        XWorkTestCaseHelper.setUp();
    }

    @AfterClass
    public static void noActionContext() {
        // Clears the thread's action context so that later test classes do not see the one built
        // here.
        ActionContext.setContext(null);
    }

    /**
     * JUnit creates a new folder before each test and deletes it afterwards, so files written by
     * one test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * parseZoneImport takes a path, so the body is written as UTF-8 to a new file and that file's
     * path is returned.
     */
    private String write(String body) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    /**
     * Leaves the import element open: callers append the sections and the closing tag, e.g.
     * header("device", "t", "ATIC") starts "<import><dimension>device</dimension><time>t</time>".
     */
    private static String header(String dimension, String time, String version) {
        return "<import><dimension>" + dimension + "</dimension><time>" + time + "</time>"
                + "<system-version>" + version + "</system-version>";
    }

    /**
     * Empty location, filter and zone sections, for files where only the header varies.
     */
    private static final String EMPTY_LISTS = "<ip-location-list/><filter-list/><zone-list/>";

    @Test
    public void importsDeviceGlobalPolicy() throws Exception {
        // Capture type 3 keeps its length; the blacklist uses mask type 1 with an address and
        // mask, the whitelist mask type 2 with a start and end; two domains differ only in case,
        // one is invalid; the XML parser turns "&amp;nbsp;" into the text "&nbsp;".
        String xml = header("device", "2020-01-02 10:20:30", "ATIC")
                + "<need-location>true</need-location><need-filter>false</need-filter>"
                + "<device-info><device-name>dev1</device-name><device-ip>10.1.1.1</device-ip></device-info>"
                + "<global-policy><land-enable>1</land-enable><large-udp-packet-enable>1</large-udp-packet-enable>"
                + "<large-udp-packet-value>1500</large-udp-packet-value>"
                + "<packet-capture-length-type>3</packet-capture-length-type>"
                + "<packet-capture-length-value>128</packet-capture-length-value>"
                + "<blacklist><blacklist-item><mask-type>1</mask-type><ip-address>1.2.3.0</ip-address>"
                + "<subnet-mask>24</subnet-mask></blacklist-item></blacklist>"
                + "<whitelist><whitelist-item><mask-type>2</mask-type><start-ip>5.5.5.1</start-ip>"
                + "<end-ip>5.5.5.9</end-ip></whitelist-item></whitelist>"
                + "<domainwhiteList><domainwhite-item><domainwhite>Example.COM</domainwhite></domainwhite-item>"
                + "<domainwhite-item><domainwhite>example.com</domainwhite></domainwhite-item>"
                + "<domainwhite-item><domainwhite>bad domain!</domainwhite></domainwhite-item></domainwhiteList>"
                + "</global-policy>"
                + "<ip-location-list><ip-location><name>loc</name><ip-address-list>"
                + "<ip-address>1.1.1.1-1.1.1.5</ip-address></ip-address-list></ip-location></ip-location-list>"
                + "<filter-list><filter><name>f1</name><protocol>HTTP</protocol><action>5</action>"
                + "<threshold>100</threshold><keyword-list><keyword><keyword-key>k</keyword-key>"
                + "<keyword-content>a&amp;nbsp;b</keyword-content></keyword></keyword-list></filter></filter-list>"
                + "<zone-list/></import>";

        ImportForm form = ImportParserUtil.parseZoneImport(write(xml));

        assertEquals("dev1", form.getDeviceName());
        assertEquals("10.1.1.1", form.getDeviceIp());
        assertFalse(form.isNeedFilter());
        // The file has no need-policy element, and the flag reads as false.
        assertFalse(form.isNeedPolicy());
        assertEquals("1.2.3.0", form.getBlackListIpFormList().get(0).getBlacklistIp());
        assertEquals(Integer.valueOf(24), form.getBlackListIpFormList().get(0).getIntMask());
        assertEquals("5.5.5.9", form.getWhiteListIpFormList().get(0).getEndIp());
        // duplicates fold case-insensitively, invalid domains are dropped
        assertEquals(1, form.getDomainWhiteListFormList().size());
        assertEquals("example.com", form.getDomainWhiteListFormList().get(0).getDomainWhite());
        String params = form.getAbnormalForm().getParams();
        // Params is a comma-joined list of NAME:fields entries; LAND has dashes for fields it does
        // not use, and LARGE_UDP carries the file's 1500 and a unit, followed by two numbers the
        // file does not hold.
        assertEquals(true, params.contains("LAND:1:-:-:-:-,"));
        assertEquals(true, params.endsWith("LARGE_UDP:1:1500:Bytes:28:65535"));
        // The length 128 survives because the capture length type is 3; the next test shows it is
        // dropped for type 2.
        assertEquals(Integer.valueOf(128), form.getAbnormalForm().getPcapLength());
        assertEquals("1.1.1.1-1.1.1.5",
                form.getLocationFormList().get(0).getLocationIpList().get(0).getIpString());
        // The filter names no device-type, so the parser fills in "AntiDDoS"; a given one is kept,
        // as the next test shows.
        assertEquals("AntiDDoS", form.getFilterFormList().get(0).getDeviceType());
        // Action 5 keeps the threshold as the filter's alert value.
        assertEquals(Integer.valueOf(100), form.getFilterFormList().get(0).getFilterAlert());
        // The "&nbsp;" left after XML decoding becomes a plain space.
        assertEquals("a b", form.getFilterFormList().get(0).getHttpFilterFormList().get(0).getFilterContent());
        // An empty zone-list gives an empty list, not null.
        assertEquals(0, form.getZoneFormList().size());
    }

    @Test
    public void filterThresholdOnlyForActions5And7AndCaptureLengthOnlyForType3() throws Exception {
        String xml = header("device", "2020-01-02 10:20:30", "ATIC")
                + "<global-policy><packet-capture-length-type>2</packet-capture-length-type>"
                + "<packet-capture-length-value>128</packet-capture-length-value>"
                + "<blacklist/><whitelist/><domainwhiteList/></global-policy>"
                + "<ip-location-list/><filter-list><filter><name>f</name><device-type>X</device-type>"
                + "<action>3</action><threshold>100</threshold><keyword-list/></filter></filter-list>"
                + "<zone-list/></import>";
        ImportForm form = ImportParserUtil.parseZoneImport(write(xml));
        // Action 3 is neither 5 nor 7, so the threshold of 100 is dropped and the alert is null.
        assertNull(form.getFilterFormList().get(0).getFilterAlert());
        assertEquals("X", form.getFilterFormList().get(0).getDeviceType());
        // Capture type 2 resets the length to 0 even though the file gives 128, while the mode
        // keeps the 2.
        assertEquals(Integer.valueOf(0), form.getAbnormalForm().getPcapLength());
        assertEquals(Integer.valueOf(2), form.getAbnormalForm().getPcapMode());
        assertEquals(Integer.valueOf(0), form.getAbnormalForm().getLocationSwitch());
    }

    /**
     * Fails if the parse returns normally; any exception other than LegoCheckedException escapes
     * and fails the test.
     */
    private void expectCode(long code, String path) {
        try {
            ImportParserUtil.parseZoneImport(path);
            fail("expected error " + code);
        } catch (LegoCheckedException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    @Test
    public void rejectsBadFilesWithTheirErrorCodes() throws Exception {
        // A path in the temporary folder that was never written.
        expectCode(571980L, new File(tmp.getRoot(), "missing.xml").getPath());
        expectCode(571981L, write("<import><time>x</time></import>"));
        // Only the system-version differs from the good header.
        expectCode(571981L, write(header("device", "2020-01-02 10:20:30", "OTHER") + EMPTY_LISTS + "</import>"));
        // The time is not in the "yyyy-MM-dd HH:mm:ss" form that the good files use.
        expectCode(571981L, write(header("device", "02/01/2020", "ATIC") + EMPTY_LISTS + "</import>"));
        // The dimension "zone" is refused, while "device" passes.
        expectCode(571981L, write(header("zone", "2020-01-02 10:20:30", "ATIC") + EMPTY_LISTS + "</import>"));
        // An unclosed document gets the same code as a bad header.
        expectCode(571981L, write("<import><dimension>"));
        // A valid header with a non-numeric location_switch gets a code of its own.
        expectCode(632010L, write(header("device", "2020-01-02 10:20:30", "ATIC")
                + "<global-policy><location_switch>x</location_switch><blacklist/><whitelist/>"
                + "<domainwhiteList/></global-policy>" + EMPTY_LISTS + "</import>"));
    }
}

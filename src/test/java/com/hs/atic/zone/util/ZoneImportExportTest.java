/*
 * Checks the zone XML export and import, both as a round trip and on bad input. Before the tests
 * run, log4j is configured if it is not yet. LocaleUtil is also initialised once inside a
 * temporary Struts ActionContext, whose container supplies a TextProvider proxy that returns each
 * key unchanged; the context is cleared afterwards. The round-trip test builds a zone policy,
 * writes it with ZoneExportCreateUtil.createXml into a temporary folder and reads it back with
 * ZoneImportParserUtil.parseZoneImport. The other tests write hand-made files and check either the
 * LegoCheckedException error code or the parsed flags.
 */
package com.hs.atic.zone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;

import com.hs.atic.util.LocaleUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.TextProvider;
import com.opensymphony.xwork2.inject.Context;
import com.opensymphony.xwork2.inject.ContainerBuilder;
import com.opensymphony.xwork2.inject.Factory;
import com.opensymphony.xwork2.inject.Scope;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Zone export file and zone import file. */
public class ZoneImportExportTest {

    /**
     * Gives each test a fresh folder, deleted after the test, for the exported and the
     * hand-written files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
        // the texts' first lookup comes from a request, whose action context holds the text provider
        ContainerBuilder builder = new ContainerBuilder();
        // Registers the TextProvider factory under the name "system"; with PROTOTYPE scope each
        // lookup gets a new proxy.
        builder.factory(TextProvider.class, "system", new Factory<TextProvider>() {
            @Override
            public TextProvider create(Context context) {
                // The proxy answers every call with its first argument, so a text lookup yields
                // the key itself.
                return (TextProvider) Proxy.newProxyInstance(TextProvider.class.getClassLoader(),
                        new Class<?>[] {TextProvider.class}, (proxy, method, args) -> args[0]);
            }

            @Override
            public Class<? extends TextProvider> type() {
                return TextProvider.class;
            }
        }, Scope.PROTOTYPE);
        // A new context over an empty map, whose container is built from the builder above.
        ActionContext context = new ActionContext(new HashMap<String, Object>());
        context.setContainer(builder.create(false));
        ActionContext.setContext(context);
        // LocaleUtil is first called while the context is set, so its first text lookup reaches
        // the proxy; the finally clears the thread's context even if that call throws.
        try {
            LocaleUtil.getInstance();
        } finally {
            ActionContext.setContext(null);
        }
    }

    /** Job: a zone exported to a file is read back by the import with its name, IPs and defence mode. */
    @Test
    public void exportedZoneIsImportedBack() throws Exception {
        // The zone's basic information, exported in the basicInformation section.
        ZoneInfoForm info = new ZoneInfoForm();
        info.setZoneName("zone_a");
        info.setZoneDesc("shop");
        info.setZoneType(1);
        ZoneListIpForm ip = new ZoneListIpForm();
        ip.setIpType(1);
        ip.setMaskType(1);
        ip.setZoneIp("10.1.1.0");
        ip.setIntMask(24);
        List<ZoneListIpForm> ips = new ArrayList<>();
        ips.add(ip);
        info.setZoneListIpFormList(ips);
        ZonePolicyApplyForm zone = new ZonePolicyApplyForm();
        zone.setZoneInfoForm(info);
        // the zone's defence mode
        zone.setDivertMode(1);
        zone.setDefendMode(2);
        zone.setZoneLimitEnable(true);
        zone.setZoneLimitRate(500);
        // The IP limit is off but still given a value, so the import can show that the value of a
        // disabled limit is dropped.
        zone.setIpLimitEnable(false);
        zone.setIpLimit(100);
        zone.setIpReputationEnable(true);
        zone.setIpReputationServiceType(2);
        zone.setNewDestSessionLimitEnable(true);
        zone.setDestSessionLimit(1000L);
        zone.setFilterDropThreshold(50L);
        zone.setAuditEnable(true);
        // The file header: dimension, time and system version, all three of which the import later
        // requires.
        ZonePolicyIOForm out = new ZonePolicyIOForm();
        out.setDimension("zone");
        out.setTime("2020-01-02 10:20:30");
        out.setSystemVersion("ATIC");
        out.setZoneFormList(Collections.singletonList(zone));
        ExportZoneConditionForm cond = new ExportZoneConditionForm();
        cond.setDimension("zone");
        // Three sections are chosen; the import then reports need-ip and need-mode as true and
        // need-filter as false, as checked below.
        cond.setExportSelectedContent("basicInformation,ipAddress,defenseMode");
        File file = new File(tmp.getRoot(), "zones.xml");
        cond.setExportFilePath(file.getPath());

        // Writes the file at the path set in cond, and the import then parses that same path.
        ZoneExportCreateUtil.createXml(out, new HashMap<Long, String>(), new HashMap<Long, String>(), cond,
                new ProgressState(3, 1L), false);
        ZonePolicyIOForm in = ZoneImportParserUtil.parseZoneImport(file.getPath());

        assertEquals("zone", in.getDimension());
        assertTrue(in.isNeedIp());
        assertTrue(in.isNeedMode());
        assertFalse(in.isNeedFilter());
        assertEquals(1, in.getZoneFormList().size());
        ZoneInfoForm back = in.getZoneFormList().get(0).getZoneInfoForm();
        assertEquals("zone_a", back.getZoneName());
        assertEquals("shop", back.getZoneDesc());
        assertEquals(Integer.valueOf(1), back.getZoneType());
        assertEquals("10.1.1.0", back.getZoneListIpFormList().get(0).getZoneIp());
        assertEquals(24, back.getZoneListIpFormList().get(0).getIntMask());
        ZonePolicyApplyForm mode = in.getZoneFormList().get(0);
        assertEquals(Integer.valueOf(1), mode.getDivertMode());
        assertEquals(Integer.valueOf(2), mode.getDefendMode());
        assertEquals(Boolean.TRUE, mode.getZoneLimitEnable());
        assertEquals(Integer.valueOf(500), mode.getZoneLimitRate());
        // a limit that is off is not carried over
        assertEquals(Boolean.FALSE, mode.getIpLimitEnable());
        assertEquals(null, mode.getIpLimit());
        assertEquals(Boolean.TRUE, mode.getIpReputationEnable());
        assertEquals(Integer.valueOf(2), mode.getIpReputationServiceType());
        assertEquals(Long.valueOf(1000), mode.getDestSessionLimit());
        assertEquals(Long.valueOf(50), mode.getFilterDropThreshold());
        assertEquals(Boolean.TRUE, mode.getAuditEnable());
        // The blackhole setting was never set on the exported zone and comes back as FALSE rather
        // than null.
        assertEquals(Boolean.FALSE, mode.getBlackholeEnable());
    }

    /** Error paths of the import: each kind of bad file gives its own error code. */
    @Test
    public void badImportFilesAreRejectedWithCodes() throws Exception {
        // A missing file gives 571980; unparsable text or a header that is absent or bad gives
        // 571981; a non-numeric zone type gives 632010.
        assertImportFails(571980L, new File(tmp.getRoot(), "missing.xml").getPath());
        assertImportFails(571981L, write("not xml"));
        // the header needs dimension, time and system version
        assertImportFails(571981L, write("<root><dimension>zone</dimension><time>2020-01-02 10:20:30</time></root>"));
        // The header values are checked, not only their presence: the version "V0.0" and the time
        // "yesterday" are both rejected.
        assertImportFails(571981L, write(header("V0.0", "2020-01-02 10:20:30") + "<zone-list/></root>"));
        assertImportFails(571981L, write(header("ATIC", "yesterday") + "<zone-list/></root>"));
        // a zone type that is not a number
        assertImportFails(632010L, write(header("ATIC", "2020-01-02 10:20:30")
                + "<zone-list><zone><zone-info><account>a</account><type>x</type><name>n</name></zone-info>"
                + "</zone></zone-list></root>"));
    }

    /** Rule: need-* flags are kept only when exactly "true"; an empty zone list imports no zone. */
    @Test
    public void importFlagsNeedExactTrue() throws Exception {
        // need-ip "true" is kept, need-filter "TRUE" is not, and the absent need-policy is false.
        ZonePolicyIOForm in = ZoneImportParserUtil.parseZoneImport(write(header("ATIC", "2020-01-02 10:20:30")
                + "<need-ip>true</need-ip><need-filter>TRUE</need-filter><zone-list/></root>"));
        assertTrue(in.isNeedIp());
        assertFalse(in.isNeedFilter());
        assertFalse(in.isNeedPolicy());
        assertTrue(in.getZoneFormList().isEmpty());
        // the upload check looks at the file's first bytes
        assertTrue(ZoneUtil.checkFileTypeIsXml(new File(write("<?xml version=\"1.0\"?><root/>"))));
        // A file without the XML declaration is not taken for XML, even though its content is
        // well-formed XML.
        assertFalse(ZoneUtil.checkFileTypeIsXml(new File(write("<root/>"))));
    }

    /**
     * Opens the root and writes the three header elements; callers append the rest and close root
     * themselves.
     */
    private static String header(String version, String time) {
        return "<root><system-version>" + version + "</system-version><dimension>zone</dimension><time>" + time
                + "</time>";
    }

    /**
     * Writes the text as UTF-8 into a new file in the temporary folder and returns its path.
     */
    private String write(String body) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    /**
     * Passes only when the import throws LegoCheckedException with exactly this code. The
     * AssertionError from fail() is not caught here, so a file that is accepted fails the test,
     * and other exception types propagate.
     */
    private static void assertImportFails(long code, String path) {
        try {
            ZoneImportParserUtil.parseZoneImport(path);
            fail("import accepted " + path);
        } catch (LegoCheckedException e) {
            assertEquals(code, e.getErrorCode());
        }
    }
}

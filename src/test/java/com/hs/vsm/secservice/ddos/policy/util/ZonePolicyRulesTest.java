package com.hs.vsm.secservice.ddos.policy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.atic.zone.util.CheckImportXml;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Rules of DDoS zones, their IP segments, filters, no-flow thresholds and list files. */
public class ZonePolicyRulesTest {

    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** Job: an IP range of a zone is deployed as the fewest aligned subnets. */
    @Test
    public void ipRangeBecomesAlignedSubnets() {
        List<Subnet> subnets = ZoneUtil.getSubnetList(ZoneUtil.convertIpFromStr2Long("10.0.0.1"),
                ZoneUtil.convertIpFromStr2Long("10.0.0.6"));
        List<String> s = new ArrayList<>();
        for (Subnet n : subnets) {
            s.add(n.getIp() + "/" + n.getMask());
        }
        assertEquals(Arrays.asList("10.0.0.1/255.255.255.255", "10.0.0.2/255.255.255.254",
                "10.0.0.4/255.255.255.254", "10.0.0.6/255.255.255.255"), s);
        List<Subnet> block = ZoneUtil.getSubnetList(ZoneUtil.convertIpFromStr2Long("10.0.0.0"),
                ZoneUtil.convertIpFromStr2Long("10.0.0.255"));
        assertEquals(1, block.size());
        assertEquals("255.255.255.0", block.get(0).getMask());
    }

    /** Job: excluded IP segments are cut out of a zone's segments, the rest merged. */
    @Test
    public void excludedSegmentsAreCutOut() {
        List<SESubNet> include = new ArrayList<>(Arrays.asList(new SESubNet(100L, 200L, 0), new SESubNet(201L, 250L, 0)));
        List<SESubNet> exclude = Arrays.asList(new SESubNet(150L, 160L, 0), new SESubNet(240L, 300L, 0));
        List<SESubNet> result = ZoneUtil.getFinalSESubNetList(include, exclude);
        assertEquals(2, result.size());
        assertEquals(Long.valueOf(100), result.get(0).getStartIp());
        assertEquals(Long.valueOf(149), result.get(0).getEndIp());
        // 161-200 and 201-239 touch and are merged
        assertEquals(Long.valueOf(161), result.get(1).getStartIp());
        assertEquals(Long.valueOf(239), result.get(1).getEndIp());
    }

    /** Rule: zone names start with a letter, max 32 word characters, not reserved or "sig...". */
    @Test
    public void zoneNameRules() {
        assertTrue(ZoneUtil.isValidZoneName("shop_1"));
        assertFalse(ZoneUtil.isValidZoneName("1shop"));
        assertFalse(ZoneUtil.isValidZoneName("default"));
        assertFalse(ZoneUtil.isValidZoneName("admin"));
        assertFalse(ZoneUtil.isValidZoneName("sigzone"));
        assertFalse(ZoneUtil.isValidZoneName("a-b"));
        assertFalse(ZoneUtil.isValidZoneName("a23456789012345678901234567890123"));
        assertFalse(ZoneUtil.isValidZoneName(null));
        assertTrue(ZoneUtil.isValidZoneDesc("web.shop+{1}"));
        assertFalse(ZoneUtil.isValidZoneDesc("null"));
        assertTrue(ZoneUtil.isIp("192.168.0.1"));
        assertFalse(ZoneUtil.isIp("192.168.0.256"));
        assertFalse(ZoneUtil.isIp("1.2.3"));
        assertEquals(Arrays.asList(3L, 15L), ZoneUtil.splitDeviceIds("3||15|"));
    }

    /**
     * Rule: the zone types and file types are known before the i18n service is there; the zone
     * types' texts are then their keys.
     */
    @Test
    public void zoneConstantsLoadWithoutTheI18nService() {
        assertEquals("atic.user.type.custome", ZoneConstants.getMapZoneTypeIdI18n().get(ZoneConstants.ZONE_TYPE_CUSTOME));
        assertTrue(ZoneConstants.getFileTypeList().contains("xls"));
        assertEquals("atic.user.type.default", ZoneConstants.ZONE_TYPE_DEFALUT_EN);
    }

    /** Rule: numeric fields of an imported policy are checked against their ranges. */
    @Test
    public void importedPolicyValueRanges() {
        assertFalse(CheckImportXml.isNumber("-1"));
        assertFalse(CheckImportXml.isNumber(""));
        assertTrue(CheckImportXml.isRange10("10"));
        assertFalse(CheckImportXml.isRange10("0"));
        assertFalse(CheckImportXml.isRange10("11"));
        assertTrue(CheckImportXml.isRangeZero15("15"));
        assertFalse(CheckImportXml.isRangeZero15("05"));
        assertTrue(CheckImportXml.isRange1Or2Or3("3"));
        assertFalse(CheckImportXml.isRange1Or2Or3("|"));
        assertTrue(CheckImportXml.isRange120000("120000"));
        assertFalse(CheckImportXml.isRange120000("120001"));
        assertFalse(CheckImportXml.isRange120000("0"));
        assertTrue(CheckImportXml.isGreaterThan0("1"));
    }

    /** Rule: an imported TCP port service without a TCP defence section has no TCP values to check. */
    @Test
    public void importedTcpPortServiceWithoutTcpPolicyPasses() {
        ZoneServiceForm service = new ZoneServiceForm();
        service.setServiceName("web");
        service.setProtocol("TCP");
        service.setPortType(1);
        List<BatchOperation> errors = new ArrayList<>();
        assertTrue(CheckImportXml.checkPolicyItem(service, new ArrayList<ZoneServiceForm>(), errors,
                new String[] {"zone1", "policy/", "zone/"}));
        assertEquals(0, errors.size());
    }

    /** Rule: a filter holds a limited number of rules per key. */
    @Test
    public void filterRuleCountLimits() {
        List<HttpFilterForm> filters = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HttpFilterForm f = new HttpFilterForm();
            f.setFilterKey("fingerprint");
            filters.add(f);
        }
        assertTrue(CheckImportXml.isTooMuchForFilter(filters, "fingerprint"));
        HttpFilterForm extra = new HttpFilterForm();
        extra.setFilterKey("fingerprint");
        filters.add(extra);
        assertFalse(CheckImportXml.isTooMuchForFilter(filters, "fingerprint"));
        assertEquals(1000, FilterUtil.getNumber("source-ip"));
        assertEquals(0, FilterUtil.getNumber("unknown"));
    }

    /** Rule: a filter fingerprint is "offset content [depth]" with checked escapes and ranges. */
    @Test
    public void fingerprintChecks() {
        assertEquals("ok", FilterUtil.validateContent("abc"));
        assertEquals("ok", FilterUtil.validateContent("\\x41\\x42"));
        assertEquals("670717", FilterUtil.validateContent("\\x41\\xzz"));
        assertEquals("670725", FilterUtil.validateContent("\\x41"));
        assertEquals("670725", FilterUtil.validateContent("a"));
        assertEquals("670717", FilterUtil.validateContent(""));
        FilterUtil.checkFingerprint("0 abc");
        expectCode(670737L, "0 a");
        expectCode(570505L, "0 \\x41\\xzz");
        expectCode(570505L, "0 abc 1 2");
    }

    /** Job: a zone's no-flow (NFA) alarm thresholds are checked per attack type and unit. */
    @Test
    public void nfaThresholdsAreCheckedPerAttackType() {
        NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicy());
        // each attack type is checked with its own thresholds
        NfaPolicyEditForm dns = nfaPolicy();
        dns.getDnsQueryFlood().setPpsThreshold(5000000L);
        expectNfaCode(670801L, dns);
        NfaPolicyEditForm udp = nfaPolicy();
        udp.getUdpFragmentFlood().setBpsUnit("Mbps");
        udp.getUdpFragmentFlood().setBpsThreshold(4294968L);
        expectNfaCode(670806L, udp);
        NfaPolicyEditForm unit = nfaPolicy();
        unit.getHttpFlood().setPpsUnit("kpps");
        expectNfaCode(570505L, unit);
        NfaPolicyEditForm id = nfaPolicy();
        id.getIcmpFlood().setZoneId(-1L);
        expectNfaCode(570505L, id);
        NfaPolicyEditForm zero = nfaPolicy();
        zero.getDarkIp().setPpsThreshold(0L);
        expectNfaCode(670801L, zero);
        NfaPolicyEditForm missing = nfaPolicy();
        missing.getSipFlood().setBpsThreshold(null);
        expectNfaCode(670808L, missing);
    }

    /** Job: a CSV list file (black/white list import) is read by rows and columns. */
    @Test
    public void csvListFileIsRead() throws Exception {
        File f = File.createTempFile("list", ".csv");
        f.deleteOnExit();
        Files.write(f.toPath(), "ip,mask\n1.1.1.0,24\n2.2.2.2,32\n".getBytes(StandardCharsets.UTF_8));
        CSVReader csv = new CSVReader(f.getPath(), "UTF-8");
        assertEquals(3, csv.getRowNum());
        assertEquals(2, csv.getColNum());
        assertEquals("ip,1.1.1.0,2.2.2.2", csv.getCol(0));
        assertEquals("32", csv.getString(2, 1));
        try {
            new CSVReader(f.getPath() + ".missing", "utf-8");
            fail("a missing file is reported, not read as an empty one");
        } catch (FileNotFoundException e) {
            // the caller can tell a missing file from an empty one
        }
        try {
            new CSVReader(f.getPath(), "GBK");
            fail("only UTF-8 files are read with an explicit encoding");
        } catch (IllegalArgumentException e) {
            assertEquals("encode is not correct", e.getMessage());
        }
    }

    /** Job: closing a list file the reader could not open, as the import's cleanup does, is harmless. */
    @Test
    public void closingAListFileThatWasNeverOpenedIsHarmless() throws Exception {
        CSVReader csv = new CSVReader(null, "UTF-8");
        assertEquals(0, csv.getRowNum());
        csv.csvClose();
    }

    /** Job: an export starts from a copy of its template file, which is smaller than the copy buffer. */
    @Test
    public void templateFileIsCopiedWhole() throws Exception {
        File from = File.createTempFile("template", ".csv");
        File to = File.createTempFile("export", ".csv");
        from.deleteOnExit();
        to.deleteOnExit();
        String text = "ip,mask\n1.1.1.0,24\n";
        Files.write(from.toPath(), text.getBytes(StandardCharsets.UTF_8));
        ZoneUtil.copyFile(from.getPath(), to.getPath());
        assertEquals(text, new String(Files.readAllBytes(to.toPath()), StandardCharsets.UTF_8));
    }

    private static final String[] NFA_NAMES = {"Host_Traffic_Overflow", "Tcp_Syn_Flood", "Tcp_Fragment_Flood",
        "Tcp_Ack_Flood", "Tcp_Malformed_Flood", "Tcp_RstFin_Flood", "Udp_Flood", "Udp_Fragment_Flood",
        "Dns_Query_Flood", "Dns_Reply_Flood", "Http_Flood", "Https_Flood", "Sip_Flood", "Icmp_Flood",
        "Other_Flood", "Dark_Ip"};

    /** All sixteen attack types with valid thresholds (1000 Kpps, 1000 Kbps). */
    private static NfaPolicyEditForm nfaPolicy() {
        NfaPolicyEditForm edit = new NfaPolicyEditForm();
        edit.setDirection(1);
        NfaPolicyForm[] forms = new NfaPolicyForm[NFA_NAMES.length];
        for (int i = 0; i < forms.length; i++) {
            NfaPolicyForm f = new NfaPolicyForm();
            f.setName(NFA_NAMES[i]);
            f.setPkid((long) i);
            f.setZoneId(7L);
            f.setPpsThreshold(1000L);
            f.setPpsUnit("Kpps");
            f.setBpsThreshold(1000L);
            f.setBpsUnit("Kbps");
            forms[i] = f;
        }
        edit.setHostTotal(forms[0]);
        edit.setTcpSynFlood(forms[1]);
        edit.setTcpFragmentFlood(forms[2]);
        edit.setTcpAckFlood(forms[3]);
        edit.setTcpAbnormalFlood(forms[4]);
        edit.setTcpRstFinFlood(forms[5]);
        edit.setUdpFlood(forms[6]);
        edit.setUdpFragmentFlood(forms[7]);
        edit.setDnsQueryFlood(forms[8]);
        edit.setDnsReplyFlood(forms[9]);
        edit.setHttpFlood(forms[10]);
        edit.setHttpsFlood(forms[11]);
        edit.setSipFlood(forms[12]);
        edit.setIcmpFlood(forms[13]);
        edit.setOtherFlood(forms[14]);
        edit.setDarkIp(forms[15]);
        return edit;
    }

    private static void expectNfaCode(long code, NfaPolicyEditForm form) {
        try {
            NfaCheckUtil.checkNfaPolicyThreashold(form);
            fail("thresholds accepted");
        } catch (LegoCheckedException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    private static void expectCode(long code, String fingerprint) {
        try {
            FilterUtil.checkFingerprint(fingerprint);
            fail("fingerprint accepted: " + fingerprint);
        } catch (LegoCheckedException e) {
            assertEquals(code, e.getErrorCode());
        }
    }
}

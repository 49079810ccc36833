/*
 * Checks, without a server, the static rules for packet files: which download names the two name
 * checks pass, how PacketFileSort orders rows by a named column and direction, how
 * PacketSystemUtil turns a retention unit and count into seconds, and how PcapAnalysisUtil reads
 * zero-terminated fields and unsigned bytes.
 */
package com.hs.atic.bis.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.rmi.PcapAnalysisUtil;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Packet files: download name checks, list sorting, retention and the byte helpers of pcap analysis. */
public class PacketFileRulesTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // Configures logging only when no default appender exists, so a JVM that another test
        // class already set up keeps its logging; the log file sits in a new temporary directory.
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
    }

    @Test
    public void downloadNamesMustBePlainNamesOfTheAskedType() {
        // Spaces, brackets and extra dots in the base name pass, and the extension matches without
        // regard to case.
        assertTrue(PacketAticUtil.checkPacpFileName("zone1_10.1.1.1_20261212 [a].pcap", "pcap"));
        assertTrue(PacketAticUtil.checkPacpFileName("x.PCAP", "pcap"));
        assertFalse(PacketAticUtil.checkPacpFileName("x.cap", "pcap"));
        // Path segments are refused even with the right extension, as are angle brackets, a bare
        // extension and the literal text null.
        assertFalse(PacketAticUtil.checkPacpFileName("../../etc/passwd.pcap", "pcap"));
        assertFalse(PacketAticUtil.checkPacpFileName("a<b>.pcap", "pcap"));
        assertFalse(PacketAticUtil.checkPacpFileName(".pcap", "pcap"));
        assertFalse(PacketAticUtil.checkPacpFileName("null", "pcap"));
        // the strict name check refuses what the pcap one allows
        assertTrue(PacketAticUtil.checkFileName("report-1.CSV", "csv"));
        assertFalse(PacketAticUtil.checkFileName("a b.csv", "csv"));
        assertFalse(PacketAticUtil.checkFileName("a..b.csv", "csv"));

        assertTrue(PacketAticUtil.isNum("0123"));
        assertFalse(PacketAticUtil.isNum("12a"));
        assertFalse(PacketAticUtil.isNum(""));
    }

    private static PacketFileForm file(String name, long size) {
        PacketFileForm f = new PacketFileForm();
        f.setFileName(name);
        f.setFileSize(size);
        return f;
    }

    @Test
    public void fileListSortsByTheChosenColumnAndDirection() {
        List<PacketFileForm> rows = new ArrayList<>(Arrays.asList(file("b", 30), file("a", 200), file("c", 4)));
        PacketFileSort<PacketFileForm> sort = new PacketFileSort<>();
        sort.setSortField("fileSize");
        // With no sort type set the order is ascending, and sizes compare as numbers: 4, 30, 200,
        // where a text compare would put 200 first.
        rows.sort(sort);
        assertEquals("c", rows.get(0).getFileName());
        assertEquals("a", rows.get(2).getFileName());
        sort.setSortField("fileName");
        sort.setSortType("desc");
        // Changing field and type on the same comparator applies to the next sort, so names
        // descending give c, b, a.
        rows.sort(sort);
        assertEquals("c", rows.get(0).getFileName());
        assertEquals("a", rows.get(2).getFileName());
    }

    @Test
    public void retentionIsCountedInDaysMonthsOrYears() {
        // Unit 1 counts days (90 × 86400 = 7,776,000 seconds), unit 2 months of 31 days and unit 3
        // years of 366 days; the unknown unit 9 with count 1 gives 86400, one day's worth.
        assertEquals(Long.valueOf(90L * 86400), PacketSystemUtil.getDataKeepTime(1, 90));
        assertEquals(Long.valueOf(3L * 31 * 86400), PacketSystemUtil.getDataKeepTime(2, 3));
        assertEquals(Long.valueOf(10L * 366 * 86400), PacketSystemUtil.getDataKeepTime(3, 10));
        assertEquals(Long.valueOf(86400L), PacketSystemUtil.getDataKeepTime(9, 1));
    }

    @Test
    public void pcapFieldsAreReadUpToTheirZeroTerminator() {
        byte[] field = {'e', 't', 'h', '0', 0, 'x', 0};
        // Only the bytes before the first zero are kept, so the x after it is dropped; a leading
        // zero gives an empty result.
        assertArrayEquals(new byte[] {'e', 't', 'h', '0'}, PcapAnalysisUtil.getRealByte(field));
        assertEquals("eth0", PcapAnalysisUtil.byteToString(field));
        assertEquals(0, PcapAnalysisUtil.getRealByte(new byte[] {0, 'a'}).length);
        assertEquals("", PcapAnalysisUtil.byteToString(new byte[3]));
        // Each two-byte pair reads back as é, so the kept bytes are decoded as UTF-8.
        assertEquals("\u00e9t\u00e9", PcapAnalysisUtil.byteToString(new byte[] {(byte) 0xc3, (byte) 0xa9, 't',
            (byte) 0xc3, (byte) 0xa9}));
        // Bytes are read as unsigned: -1 gives 255, -128 gives 128, and non-negative values stay
        // as they are.
        assertEquals(255, PcapAnalysisUtil.byteToInt((byte) -1));
        assertEquals(128, PcapAnalysisUtil.byteToInt((byte) -128));
        assertEquals(127, PcapAnalysisUtil.byteToInt((byte) 127));
    }
}

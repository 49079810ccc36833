package com.hs.atic.analysis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.report.attack.attacktype.AttackTypeComparator;
import com.hs.atic.analysis.report.dns.topn.DnsGraph;
import com.hs.atic.analysis.report.dns.topn.DnsRequestInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestSrcIpOutTopNStaticData;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.report.util.SystemUtil;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.lego.core.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Report computations of the analysis part: time spans, formats, IP ranges, device on-time. */
public class ReportAnalysisUtilTest {

    /**
     * Seconds in a day. Times here are epoch seconds, while getGapTime answers in milliseconds.
     */
    private static final long DAY = 86400L;

    /** The modules' logs need the program's log configuration, as the web application sets it. */
    @BeforeClass
    public static void configureLogs() {
        // once per JVM, as the web application does: the modules' logs copy its default appender
        if (null == LogUtil.getInstance().getAticDefaultAppender()) {
            // Set before configuring, since the properties file takes the log folder from it. The
            // file path is relative, so the test must run from the folder that holds it.
            System.setProperty("web.log.dir", new File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** Job: a report's query range picks its granularity and aligns its start to it. */
    @Test
    public void reportRangeSelectsGranularityAndAlignsStart() {
        // getTimeSpanType takes the end first, then the start. DAY - 1 is under a day, exactly DAY
        // falls in the week band, and exactly 7 DAY is over seven days.
        assertEquals(AnalysisConstants.LESS_THAN_ONE_DAY, ReportAnalysisUtil.getTimeSpanType(1000 + DAY - 1, 1000));
        assertEquals(AnalysisConstants.LESS_THAN_SEVEN_DAYS, ReportAnalysisUtil.getTimeSpanType(1000 + DAY, 1000));
        assertEquals(AnalysisConstants.MORE_THAN_SEVEN_DAYS, ReportAnalysisUtil.getTimeSpanType(1000 + 7 * DAY, 1000));
        // under a day: five-minute buckets; under a week: hourly buckets
        assertEquals(900L, ReportAnalysisUtil.getRealStartTime(1000, 2000));
        assertEquals(3600L, ReportAnalysisUtil.getRealStartTime(5000, 5000 + 2 * DAY));
        // point widths in milliseconds match the span type
        assertEquals(300000, ReportAnalysisUtil.getGapTime(AnalysisConstants.LESS_THAN_ONE_DAY));
        assertEquals(3600000, ReportAnalysisUtil.getGapTime(AnalysisConstants.LESS_THAN_SEVEN_DAYS));
        assertEquals(86400000, ReportAnalysisUtil.getGapTime(AnalysisConstants.MORE_THAN_SEVEN_DAYS));
        // an hour in five-minute points counts both ends
        assertEquals(13, ReportAnalysisUtil.getGra(0L, 3600L));
    }

    /** Rule: spans of a week or more start at local midnight of the start day. */
    @Test
    public void longRangeStartsAtMidnight() {
        // Both times are parsed in the same local zone, so the equality holds in any time zone.
        long noon = ReportAticUtil.convertTimeString("2020-03-04 12:34:56");
        long midnight = ReportAticUtil.convertTimeString("2020-03-04 00:00:00");
        assertEquals(midnight, ReportAnalysisUtil.getRealStartTime(noon, noon + 8 * DAY));
        assertEquals("2020-03-04 12:34:56", ReportAnalysisUtil.formateTime(noon));
        // Time 0 is shown as empty text, not as the epoch.
        assertEquals("", ReportAnalysisUtil.formateTime(0));
        assertEquals("2020-03-04", ReportAticUtil.convertTime2DayString(noon));
        // Text that does not parse gives 0 instead of throwing.
        assertEquals(0L, ReportAticUtil.convertTimeString("not a time"));
    }

    /** Job: durations in reports are shown as hh:mm:ss. */
    @Test
    public void durationFormatsAsHoursMinutesSeconds() {
        // 3725 s = 1 h 2 min 5 s. 90061 s = 25 h 1 min 1 s: hours do not wrap at 24.
        assertEquals("01:02:05", ReportAnalysisUtil.longTimeToHMS(3725));
        assertEquals("25:01:01", ReportAnalysisUtil.longTimeToHMS(90061));
        assertEquals("00:00:00", ReportAnalysisUtil.longTimeToHMS(0));
    }

    /** Job: an export file name loses the characters file systems refuse. */
    @Test
    public void exportFileNameIsCleaned() {
        // Each of / \ : * ? " < > becomes "-".
        assertEquals("a-b-c-d-e-f-g-h-i", ReportAnalysisUtil.changeReportFileName("a/b\\c:d*e?f\"g<h>i"));
        assertEquals("report-1.pdf", ReportAnalysisUtil.toIsoCode("report|1.pdf"));
        // Known types map to a suffix with a dot; "print" gives PDF and csv gives a zip. An
        // unknown type comes back as it is, without a dot.
        assertEquals(".pdf", SystemUtil.getExportSuffix("print"));
        assertEquals(".rtf", SystemUtil.getExportSuffix("3"));
        assertEquals(".doc", SystemUtil.getExportSuffix("word"));
        assertEquals(".xls", SystemUtil.getExportSuffix("excel"));
        assertEquals(".zip", SystemUtil.getExportSuffix("csv"));
        assertEquals("odt", SystemUtil.getExportSuffix("odt"));
    }

    /** Job: data hold time in seconds by day, month and year units. */
    @Test
    public void dataKeepTimeByUnit() {
        // Unit 1 is days, 2 is months of 31 days, and 3 is years of 366 days. An unknown unit
        // counts as days.
        assertEquals(Long.valueOf(3 * DAY), SystemUtil.getDataKeepTime(1, 3));
        assertEquals(Long.valueOf(2 * 31 * DAY), SystemUtil.getDataKeepTime(2, 2));
        assertEquals(Long.valueOf(5 * 366 * DAY), SystemUtil.getDataKeepTime(3, 5));
        assertEquals(Long.valueOf(DAY), SystemUtil.getDataKeepTime(9, 1));
    }

    /** Job: a report's font colour "r,g,b" becomes #rrggbb; bad numbers fall back to black. */
    @Test
    public void fontColourFromRgb() {
        // Spaces after commas are allowed: 255, 0, 16 give ff, 00, 10. Any part that is not a
        // number turns the whole colour black.
        assertEquals("#ff0010", ReportAnalysisUtil.getFontColor("255, 0, 16"));
        assertEquals("#000000", ReportAnalysisUtil.getFontColor("x,0,0"));
    }

    /** Job: long unbroken text in HTML reports gets a break after every n word characters. */
    @Test
    public void htmlContentBreaksLongWords() {
        // A "\r" goes after every 3 word characters in a row; a space starts the count again. Null
        // and empty come back unchanged.
        assertEquals("abc\rdef\rg h", ReportAnalysisUtil.getStrContent4HtmlFile("abcdefg h", 3));
        assertEquals("a b", ReportAnalysisUtil.getStrContent4HtmlFile("a b", 3));
        assertEquals(null, ReportAnalysisUtil.getStrContent4HtmlFile(null, 3));
        assertEquals("", ReportAnalysisUtil.getStrContent4HtmlFile("", 3));
    }

    /** Job: peak units and string-to-number conversions of report conditions. */
    @Test
    public void unitsAndNumberConversions() {
        assertEquals("pps", ReportAnalysisUtil.getUnitFromIntType(0));
        assertEquals("kbps", ReportAnalysisUtil.getUnitFromIntType(1));
        assertEquals("qps", ReportAnalysisUtil.getUnitFromIntType(2));
        // Type 3 has no unit, and type 5 is the per-mille sign.
        assertEquals("", ReportAnalysisUtil.getUnitFromIntType(3));
        assertEquals("\u2030", ReportAnalysisUtil.getUnitFromIntType(5));
        assertEquals(Long.valueOf(42), ReportAnalysisUtil.processStr2Long("42"));
        // A partly numeric string gives 0, not 4.
        assertEquals(Long.valueOf(0), ReportAnalysisUtil.processStr2Long("4x"));
        assertEquals(Long.valueOf(0), ReportAnalysisUtil.processStr2Long(null));
        assertEquals(Integer.valueOf(7), ReportAnalysisUtil.processStr2Integer("7"));
        assertEquals(Integer.valueOf(0), ReportAnalysisUtil.processStr2Integer(""));
        // A blank attack type is shown as "-".
        assertEquals("-", ReportAnalysisUtil.getDisplayAttackType(" "));
        assertEquals("", ReportAnalysisUtil.processBizParam(0L));
    }

    /** Job: a report condition's combined device id "id_type" is split into id and type. */
    @Test
    public void combinedDeviceIdIsSplit() {
        // The id comes before the underscore and the type after it. Without an underscore the
        // whole text is the id, negative values included.
        assertEquals(Long.valueOf(12), ReportConditionUtil.getLongDeviceId("12_1"));
        assertEquals(Long.valueOf(-2), ReportConditionUtil.getLongDeviceId("-2"));
        assertEquals("1", ReportConditionUtil.getDeviceTypeByCombId("12_1"));
    }

    /** Job: IPs convert between dotted text and numbers, masks between length and text. */
    @Test
    public void ipAndMaskConversions() {
        // 192·2^24 + 168·2^16 + 1·2^8 + 1 = 3232235777.
        assertEquals(3232235777L, ReportAticUtil.convertIpFromStr2Long("192.168.1.1"));
        assertEquals("192.168.1.1", ReportAticUtil.convertIpFromLong2Str(3232235777L));
        assertEquals("255.255.255.255", ReportAticUtil.convertIpFromLong2Str(0xffffffffL));
        // Unparseable text and the word "null" both give 0.
        assertEquals(0L, ReportAticUtil.convertIpFromStr2Long("a.b.c.d"));
        assertEquals(0L, ReportAticUtil.convertIpFromStr2Long("null"));
        assertEquals("255.255.255.0", ReportAticUtil.getMask(24));
        // A 9-bit mask: the second octet has only its top bit set, giving 128.
        assertEquals("255.128.0.0", ReportAticUtil.getMask(9));
        assertEquals("0.0.0.0", ReportAticUtil.getMask(0));
        assertEquals("255.255.255.255", ReportAticUtil.getMask(32));
        assertEquals(Integer.valueOf(24), ReportAticUtil.getMaskBit("255.255.255.0"));
        assertEquals(Integer.valueOf(25), ReportAticUtil.getMaskBit("255.255.255.128"));
        assertEquals(Integer.valueOf(0), ReportAticUtil.getMaskBit(""));
    }

    /** Job: a subnet is split into smaller subnets of a given mask length. */
    @Test
    public void subnetSplitsIntoSmallerSubnets() {
        // The host bits are cleared first. A /24 split into /26 gives 2^(26-24) = 4 subnets of 64
        // addresses.
        assertEquals(Arrays.asList("10.0.0.0", "10.0.0.64", "10.0.0.128", "10.0.0.192"),
                ReportAticUtil.splitIpUtil("10.0.0.5", "255.255.255.0", 26));
        // At /32 the address itself is the only subnet.
        assertEquals(Arrays.asList("10.0.0.5"), ReportAticUtil.splitIpUtil("10.0.0.5", "255.255.255.255", 32));
        assertEquals(null, ReportAticUtil.splitIpUtil(null, "255.255.255.0", 26));
    }

    /** Rule: names of files to download: allowed characters, no "..", type must match. */
    @Test
    public void downloadFileNameRules() {
        // The extension check ignores case. Spaces, "..", a name made only of the extension, and
        // empty names are refused.
        assertTrue(ReportAticUtil.checkFileName("report_1.pdf", "pdf"));
        assertTrue(ReportAticUtil.checkFileName("report_1.PDF", "pdf"));
        assertFalse(ReportAticUtil.checkFileName("report_1.pdf", "xls"));
        assertFalse(ReportAticUtil.checkFileName("a b.pdf", "pdf"));
        assertFalse(ReportAticUtil.checkFileName("a..b.pdf", "pdf"));
        assertFalse(ReportAticUtil.checkFileName(".pdf", "pdf"));
        assertFalse(ReportAticUtil.checkFileName("", "pdf"));
        assertTrue(ReportAticUtil.checkFilePath("/tmp/export", "/tmp/export/a.pdf"));
        // A path that climbs out of the base folder with ".." is refused.
        assertFalse(ReportAticUtil.checkFilePath("/tmp/export", "/tmp/export/../secret"));
    }

    /** Job: a device's on-time intervals follow from its stop intervals in the query window. */
    @Test
    public void deviceWorkTimeFromStops() {
        DeviceWrokTimeUtil util = new DeviceWrokTimeUtil();
        // The stops are given out of order; the on-time still comes back sorted. stop() takes the
        // stop time, then the restart.
        List<DeviceStopTimeForm> stops = new ArrayList<>(Arrays.asList(stop("1.1.1.1", 50, 60), stop("1.1.1.1", 10, 20)));
        List<DeviceWorkTimeForm> work = util.getDeviceWorkList(stops, 0L, 100L);
        assertEquals("[0-10, 20-50, 60-100]", spans(work));
        // the stop intervals rebuilt from the on-time are the original gaps
        List<DeviceStopTimeForm> gaps = util.getDeviceStopList(work, 0L, 100L);
        assertEquals(2, gaps.size());
        // A gap's stop time is when the device went down (10), its start time when it came back
        // (20).
        assertEquals(Long.valueOf(10), gaps.get(0).getStopTime());
        assertEquals(Long.valueOf(20), gaps.get(0).getStartTime());
        assertEquals(Long.valueOf(60), gaps.get(1).getStartTime());
    }

    /** Job: the on-time of several devices is merged; a second device fills the first's gaps. */
    @Test
    public void workTimeMergesAcrossDevices() {
        DeviceWrokTimeUtil util = new DeviceWrokTimeUtil();
        Map<String, List<DeviceStopTimeForm>> stopMap = new LinkedHashMap<>();
        stopMap.put("a", new ArrayList<>(Arrays.asList(stop("a", 10, 40))));
        stopMap.put("b", new ArrayList<>(Arrays.asList(stop("b", 30, 90))));
        List<DeviceWorkTimeForm> all = util.getDeviceWorkTimeList(stopMap, 0L, 100L);
        // Summing lengths would count overlapping intervals twice, so 90 also shows the merged
        // list has no overlaps.
        long covered = 0;
        for (DeviceWorkTimeForm w : all) {
            covered += w.getEndTime() - w.getStartTime();
        }
        // device a is off 10-40, device b covers 10-30 of that; only 30-40 is uncovered
        assertEquals(90L, covered);
        // A null map gives an empty list, not null.
        assertTrue(util.getDeviceWorkTimeList(null, 0L, 100L).isEmpty());
    }

    /** Job: the attack type distribution lists types by count, most first, then by name. */
    @Test
    public void attackTypesRankByCountThenName() {
        // syn and icmp tie at 300, so the name decides and icmp comes first.
        List<AtackTypeDistribute> rows = new ArrayList<>(Arrays.asList(type("udp", 5), type("syn", 300),
                type("icmp", 300), type("ack", 1)));
        rows.sort(new AttackTypeComparator());
        List<String> names = new ArrayList<>();
        for (AtackTypeDistribute r : rows) {
            names.add(r.getAttackTypeName());
        }
        assertEquals(Arrays.asList("icmp", "syn", "udp", "ack"), names);
    }

    /**
     * Job: a DNS/HTTP/SIP TopN result is kept per report session for its chart and table, served
     * once, then dropped; request types keep source-IP results apart.
     */
    @Test
    public void topNResultIsCachedPerSessionAndServedOnce() {
        List<DnsGraph> rows = new ArrayList<>(Arrays.asList(new DnsGraph(), new DnsGraph()));
        ReportAnalysisUtil.processSaveDataToStaticData(rows, 77L, 6, false);
        // Clearing the caller's list does not empty the cached entry; two rows are still served
        // below.
        rows.clear();
        // query types 6 and 8 share the inbound request cache
        List<DnsGraph> served = ReportAnalysisUtil.getDataFromStaticData(topN(8, 77L, false));
        assertEquals(2, served.size());
        // Serving a result removes it from the cache.
        assertFalse(DnsRequestInTopNStaticData.getInstance().getDataList().containsKey(77L));

        ReportAnalysisUtil.processSaveDataToStaticData(served, 78L, 7, true);
        // With the source-IP flag, type 7 goes to the source-IP outbound cache, not the plain
        // outbound one.
        assertTrue(DnsRequestSrcIpOutTopNStaticData.getInstance().getDataList().containsKey(78L));
        assertFalse(DnsRequestOutTopNStaticData.getInstance().getDataList().containsKey(78L));
        ReportAnalysisUtil.processDeleteDataToStaticData(78L, 7, true);
        assertFalse(DnsRequestSrcIpOutTopNStaticData.getInstance().getDataList().containsKey(78L));

        ReportAnalysisUtil.processSaveDataToStaticData(served, 79L, 16, false);
        // Saved under type 16 and read back under type 1, so those types share one cache.
        assertEquals(2, ReportAnalysisUtil.getDataFromStaticData(topN(1, 79L, false)).size());
        ReportAnalysisUtil.processSaveDataToStaticData(served, 80L, 12, false);
        assertEquals(2, ReportAnalysisUtil.getDataFromStaticData(topN(12, 80L, false)).size());
        // Type 5 reads another cache, which holds nothing for this session.
        assertTrue(ReportAnalysisUtil.getDataFromStaticData(topN(5, 80L, false)).isEmpty());
    }

    private static TopNPara4ReportPrepareObj topN(int type, long session, boolean srcIp) {
        TopNPara4ReportPrepareObj p = new TopNPara4ReportPrepareObj();
        p.setTopnType(type);
        p.setSessionId(session);
        p.setSrcIp(srcIp);
        return p;
    }

    private static AtackTypeDistribute type(String name, long count) {
        AtackTypeDistribute d = new AtackTypeDistribute();
        d.setAttackTypeName(name);
        d.setCount(count);
        return d;
    }

    private static DeviceStopTimeForm stop(String ip, long stopTime, long restart) {
        DeviceStopTimeForm f = new DeviceStopTimeForm();
        f.setDeviceIp(ip);
        f.setStopTime(stopTime);
        f.setStartTime(restart);
        return f;
    }

    private static String spans(List<DeviceWorkTimeForm> work) {
        List<String> s = new ArrayList<>();
        for (DeviceWorkTimeForm w : work) {
            s.add(w.getStartTime() + "-" + w.getEndTime());
        }
        return s.toString();
    }
}

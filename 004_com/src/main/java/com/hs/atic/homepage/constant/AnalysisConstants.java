/*
 * Holds shared codes, strings and lookup tables for analysis reports and the home page, plus one
 * singleton carrying two mutable report settings. The int, long and String constants initialised
 * from literals are compile-time constants that the compiler copies into the classes that use
 * them, so after changing one, those classes must be recompiled. The Integer and Long ones are not
 * constants of that kind. The collections are filled once, in static blocks that run in textual
 * order when the class loads. Private tables go out only as read-only views from static getters,
 * while the package-private ones stay directly changeable within the package.
 */
package com.hs.atic.homepage.constant;

import com.hs.atic.analysis.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final with a private constructor, so SINGLE is the only instance; the static members are used
 * without it.
 */
public final class AnalysisConstants {
    public static final String DEVICE_SERVICE_TYPE_V5R1_CLEAN = "includeV1R1Clean";
    public static final String DEVICE_SERVICE_TYPE_V5R1_DETECT = "includeV1R1Detect";
    public static final String DEVICE_TYPE_CLEAN_I18N = "atic.bis.datastat.flowcompare.device.type.clean";
    public static final String DEVICE_TYPE_DETECT_I18N = "atic.bis.datastat.flowcompare.device.type.detect";
    /**
     * This set numbers KBPS 0 and PPS 1, the reverse of REPORT_FLUX_UNIT_PPS 0 and
     * REPORT_FLUX_UNIT_KBPS 1 further down, so a code from one set read as the other swaps the
     * unit; UNIT_COMB_MAP is keyed by this set.
     */
    public static final int REPORT_IP_FLUX_PPS = 1;
    public static final int REPORT_IP_FLUX_KBPS = 0;
    public static final int REPORT_IP_FLUX_QPS = 2;
    public static final int MAXDROPKBPS = 0;
    public static final int DURATION = 1;
    public static final int DROPKBITS = 2;
    public static final int DROPPACKETS = 3;
    public static final int MAXDROPPPS = 4;
    public static final int REPORT_IP_FLUX_IN = 1;
    public static final int REPORT_IP_FLUX_DROP = 2;
    public static final int REPORT_IP_FLUX_OUT = 3;
    public static final int FLUX_MAX = 1;
    public static final int FLUX_AVG = 2;
    public static final int FLUX_ATTACK_AVG = 3;
    public static final int USED_DEFINED_TYPE = 2;

    /**
     * 设备类型设计：0是清洗设备 , 1是探测设备 ,  2是清洗设备+探测设备，3是所有设备
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;
    public static final int DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;
    /**
     * Shares the value 2 with DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT but belongs to a separate
     * status code set, so equal numbers across the two sets mean nothing.
     */
    public static final int COLLECTOR_STATUS_OFFLINE = 2;
    public static final int DEVICE_SERVICE_TYPE_ALL = 3; // 所有设备(包含清洗，检测，清洗加检测设备)

    public static final int SUB_ZONENAME = 30;
    public static final int ALL_DEVICE = 0;
    /**
     * These two are negative, unlike every other device code here; DEV_CLEAN and DEV_DETECT hold
     * the same -1 and -2 as strings.
     */
    public static final int ALL_CLEAN_DEVICE_SELECT_ALL = -1;
    public static final int ALL_DETECT_DEVICE_SELECT_ALL = -2;
    /**
     * Codes 1 to 4 match the string forms PROTCO_TYPE_TCP through PROTCO_TYPE_OTHER, while 0 has
     * no string counterpart there.
     */
    public static final int TOTAL = 0;
    public static final int TCP = 1;
    public static final int UDP = 2;
    public static final int ICMP = 3;
    public static final int OTHER = 4;
    public static final int DNS_TOPN_REQUEST_TYPE_DNS = 0;
    public static final int DNS_TOPN_REQUEST_TYPE_IP = 1;
    /**
     * Codes 0 to 8 are the same strings that BIZ_TO_ID and BIZ_STR_TO_ID give for service names;
     * -1 appears in neither map.
     */
    public static final String BIZ_TYPE_ALL = "-1";
    public static final String BIZ_TYPE_DEFAULT = "0";
    public static final String BIZ_TYPE_TCP = "1";
    public static final String BIZ_TYPE_UDP = "2";
    public static final String BIZ_TYPE_HTTP = "3";
    public static final String BIZ_TYPE_HTTPS = "4";
    public static final String BIZ_TYPE_TCP_DNS_NUM = "5";
    public static final String BIZ_TYPE_UDP_DNS_NUM = "6";
    public static final String BIZ_TYPE_SIP = "7";
    public static final String BIZ_TYPE_OTHER = "8";
    /**
     * These are boxed Integer values, not int, so the compiler does not copy them into other
     * classes. 86400 and 604800 lie outside the Integer cache of -128 to 127, so == between two
     * separately boxed copies can be false.
     */
    public static final Integer LESS_THAN_ONE_DAY = 0;
    public static final Integer LESS_THAN_SEVEN_DAYS = 1;
    public static final Integer MORE_THAN_SEVEN_DAYS = 2;
    /**
     * 86400 = 24 × 3600 seconds and 604800 = 7 × 86400.
     */
    public static final Integer ONE_DAY_BY_SECOND = 86400;
    public static final Integer SEVEN_DAY_BY_SECOND = 604800;
    /**
     * Milliseconds: 300000 = 5 × 60 × 1000, 3600000 = 60 × 60 × 1000 and 86400000 = 24 × 3600000.
     * In int arithmetic a day count times the day value overflows past about 24 days, since
     * 2147483647 / 86400000 ≈ 24.86.
     */
    public static final int GAP_TIME_FIVE_MINUTE_IN_MILLISECOND = 300000;
    public static final int GAP_TIME_ONE_HOUR_IN_MILLISECOND = 3600000;
    public static final int GAP_TIME_ONE_DAY_MILLISECOND = 86400000;
    public static final long BIZ_SELECT_ALL = 0L;
    public static final String E8000E = "Eudemon8000E";
    public static final String USG9300 = "USG9300";
    public static final String EUDEMON1000E = "Eudemon1000E";
    public static final String USG5300 = "USG5300";
    public static final String V_100_R_001 = "VSP1.20 V100R001C00SPC400";
    public static final String UNDER_LINE = "_";
    public static final int ATTACK_TYPE_NOT_CUSTOMER_INIT = 10;
    /**
     * Seconds as boxed Long: 300 = 5 × 60, 604800 = 7 × 86400 and 31536000 = 365 × 86400, so a
     * year here counts no leap day.
     */
    public static final Long FIVE_MIN = 300L;
    public static final Long ONE_HOUR = 3600L;
    public static final Long ONE_DAY = 86400L;
    public static final Long ONE_WEEK = 604800L;
    public static final Long ONE_YEAR = 31536000L;
    /**
     * TCP, HTTP and HTTPS together with BIZ_TYPE_TCP_DNS make up CONN_BIZ_TYPE_LIST; DEFAULT and
     * UDP_DNS are left out of it.
     */
    public static final String CONN_BIZ_TYPE_TCP = "TCP";
    public static final String CONN_BIZ_TYPE_DEFAULT = "DEFAULT";
    public static final String CONN_BIZ_TYPE_HTTP = "HTTP";
    public static final String CONN_BIZ_TYPE_HTTPS = "HTTPS";
    public static final String BIZ_TYPE_TCP_DNS = "TCP_DNS";
    public static final String BIZ_TYPE_UDP_DNS = "UDP_DNS";
    public static final String SERVICE_TYPE_SINGLE = "service";
    public static final String REPORT_TYPE4BIZ_COMMON = "common";

    public static final String REPORT_TYPE4BIZ_DNS = "dns";

    public static final String REPORT_TYPE4BIZ_UDP_DNS = "udp_dns";

    public static final String REPORT_TYPE4BIZ_CONN = "conn";

    public static final int ATTACK_TIME_TOPN = 0;
    public static final int ATTACK_PACKET_TOPN = 1;

    /** 主页面显示（表格和饼图）协议类型 */
    public static final String PROTOCOL_TCP = "TCP";
    public static final String PROTOCOL_UDP = "UDP";
    public static final String PROTOCOL_ICMP = "ICMP";
    /**
     * Two spellings of other: only the mixed-case Other is a key in BIZ_TO_ID and BIZ_STR_TO_ID,
     * and HashMap lookups are case-sensitive, so OTHER finds nothing there.
     */
    public static final String PROTOCOL_OTHER = "OTHER";
    public static final String PROTOCOL_OTHER_TYPE = "Other";
    public static final String PROTOCOL_DEFAULT = "DEFAULT";

    /** 展示流量用户选择查看的流量时间位置:清洗前还是清洗后 */
    public static final int FLOW_DIS_BEFORE_CLEAN = 1;
    public static final int FLOW_DIS_AFTER_CLEAN = 2;

    public static final String LEGO_ANALYSIS_SERVICE_NAME = "ireport/reportEmailInfoService";
    public static final String DEVICE_MODEL_FIREWALL = "0";
    public static final String DEVICE_MODEL_SECNESIGSAS = "1";
    public static final String DEVICE_MODEL_NFA = "2";

    public static final String DEFAULT_DISPLAY_LINE = "-";

    /**
     * Attack type bounds 0 and 2000; FILTER_ATTACK_TYPE_INIT holds the same 2000.
     */
    public static final int ATTACKTYPE_FROMNUM = 0;
    public static final int ATTACKTYPE_ENDNUM = 2000;
    public static final String WORM = "Worm";
    public static final String BOT_NET = "Botnet";
    public static final String DDOS = "DDoS";
    public static final String PROTCO_TYPE_TCP = "1";
    public static final String PROTCO_TYPE_UDP = "2";
    public static final String PROTCO_TYPE_ICMP = "3";
    public static final String PROTCO_TYPE_OTHER = "4";
    public static final String IS_INTE_REPORT = "isInteReport";
    public static final String IS_NEED_TRANS_CHART_DATA = "isNeedTransmitChartData";
    public static final String IP_COUNT_KEY = "ipCount";
    public static final String ABNORMAL_COUNT_KEY = "abnormalCount";
    public static final String ATTACK_COUNT_KEY = "attackCount";
    public static final String LOCAL_LANGUAGE_TYPE = "localLanguageType";
    public static final String COMPANY_NAME = "companyName";
    public static final String COMPANY_LOGO = "companyLogo";
    public static final String COMPANY_NAME_DEFAULT_VALUE = "ATIC";
    public static final String COMPANY_LOGO_DEFAULE_VALUE = "pageHeaderIcon_hw.JPG";
    public static final int HTML_CONTENT_LENGHT = 16;
    public static final long DEFAULT_BIZ_HTTP = -2L;
    public static final String REPORT_UNIT_KB = "Kb";

    /**页面上diplayport流量（pps或者kbps)导出转换的位置常量：pps*/
    public static final int REPORT_FLUX_UNIT_PPS = 0;
    /**页面上diplayport流量（pps或者kbps)导出转换的位置常量：kbps*/
    public static final int REPORT_FLUX_UNIT_KBPS = 1;
    /** zone和device的报表和首页：单位QPS*/
    public static final int REPORT_FLUX_UNIT_QPS = 2;

    /**
     * Codes 3 to 5 continue the REPORT_FLUX_UNIT_* series after QPS at 2, so the series runs 0 to
     * 5 without gaps.
     */
    public static final int REPORT_FLUX_UNIT_BLANK = 3;

    public static final int REPORT_FLUX_UNIT_PER_SENCOND = 4;

    public static final int REPORT_FLUX_UNIT_PERMILLAGE = 5;
    /**
     * Neither / nor # is a regular-expression metacharacter, so either can be passed to
     * String.split without escaping.
     */
    public static final String ATTACKLOG_THRESHOLD_SEPARATOR = "/";
    public static final String ATTACK_TIME_AND_COUNT_SPLIT = "#";

    /**不需要展现年份*/
    public static final int TIME_NOYEAR = 5;
    /**导出报表时最多显示多少行*/
    public static final int MOST_NUM_EXPORT = 100;

    public static final String NEXT_LINE_BR = "<br>";
    public static final String NEXT_LINE_N = "\n";

    public static final int FILTER_ATTACK_TYPE_INIT = 2000;

    /**
     * ALL_DIRECT is 0 here, while the REPORT_IP_FLUX_* direction set starts at 1.
     */
    public static final int OUT_BOUND = 2;
    public static final int IN_BOUND = 1;
    public static final int ALL_DIRECT = 0;

    public static final String SORT_DESC = "DESC";
    public static final String DEV_CLEAN = "-1";
    public static final String DEV_DETECT = "-2";

    /**atic虚拟角色*/
    private String reportType = "atic";
    /**
     * Both instance fields live on the one SINGLE object, so a value set through a setter is seen
     * by every caller of getInstance. This one is a boxed Boolean, so it can hold null, and
     * unboxing it then throws NullPointerException.
     */
    private Boolean reportTypeIpsReport = false;

    public String getReportType() {
        return reportType;
    }

    /**
     * Replaces the default atic value for every user of the shared instance; null is stored as
     * given.
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public Boolean getReportTypeIpsReport() {
        return reportTypeIpsReport;
    }

    public void setReportTypeIpsReport(Boolean reportTypeIpsReport) {
        this.reportTypeIpsReport = reportTypeIpsReport;
    }

    /**
     * Package-private and not wrapped, so classes in this package can read and change it directly;
     * keyed by PPS 1 and KBPS 0, so a get with QPS 2 returns null.
     */
    static final Map<Integer, String> UNIT_COMB_MAP = new HashMap<Integer, String>();
    static {
        UNIT_COMB_MAP.put(Integer.valueOf(REPORT_IP_FLUX_PPS), "PPS");
        UNIT_COMB_MAP.put(Integer.valueOf(REPORT_IP_FLUX_KBPS), "KBPS");
    }

    /**
     * Same nine entries as the private BIZ_TO_ID below, but reachable without a wrapper within the
     * package; keys are case-sensitive, so Other gives 8 while OTHER gives null.
     */
    static final Map<String, String> BIZ_STR_TO_ID = new HashMap<String, String>();
    static {
        BIZ_STR_TO_ID.put("DEFAULT", "0");
        BIZ_STR_TO_ID.put("TCP", "1");
        BIZ_STR_TO_ID.put("UDP", "2");
        BIZ_STR_TO_ID.put("HTTP", "3");
        BIZ_STR_TO_ID.put("HTTPS", "4");
        BIZ_STR_TO_ID.put("TCP_DNS", "5");
        BIZ_STR_TO_ID.put("UDP_DNS", "6");
        BIZ_STR_TO_ID.put("SIP", "7");
        BIZ_STR_TO_ID.put("Other", "8");
    }

    /**
     * ArrayList keeps insertion order, so iteration yields codes 11 to 15 in sequence; the DNS and
     * SIP labels have two spaces between their words, so a comparison with single-spaced text
     * fails.
     */
    static final List<Pair<String, String>> PROTOCOL_V1_LIST = new ArrayList<Pair<String, String>>();
    static {
        PROTOCOL_V1_LIST.add(new Pair<String, String>("11", "HTTP"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("12", "HTTPS"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("13", "DNS  REQUEST"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("14", "DNS  REPLY"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("15", "SIP  INVITE"));
    }

    /**
     * A List, so a contains check scans it linearly; 43 and 51 also appear in
     * NIP_NOT_CONTAIN_ATTACK_TYPE.
     */
    static final List<Integer> NOT_REPORT_ATTACKTYPE = new ArrayList<Integer>();
    static {
        NOT_REPORT_ATTACKTYPE.add(43);
        NOT_REPORT_ATTACKTYPE.add(51);
        NOT_REPORT_ATTACKTYPE.add(52);
        NOT_REPORT_ATTACKTYPE.add(54);
    }

    /**
     * Eleven codes: 42 through 51 without gaps, then 56.
     */
    static final List<Integer> NIP_NOT_CONTAIN_ATTACK_TYPE = new ArrayList<Integer>();
    static {
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(42);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(43);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(44);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(45);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(46);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(47);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(48);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(49);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(50);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(51);
        NIP_NOT_CONTAIN_ATTACK_TYPE.add(56);
    }

    /**
     * Maps a camel-case field name to an upper-case sort name; a name not in the map gives null
     * from get, and logTime maps to LOG_TIME both here and in NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.
     */
    static final Map<String, String> ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP = new HashMap<String, String>();
    static {
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("replyPps", "REPLY_PPS");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("requestPps", "REQUEST_PPS");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("logTime", "LOG_TIME");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("successRatePercent", "SUCCESS_RATE");
    }

    static final Map<String, String> NORMAL_AND_EXCEPTION_SORT_FIELD_MAP = new HashMap<String, String>();
    static {
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("total", "TOTAL_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("ilegal", "ILEGAL_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("large", "LARGE_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("logTime", "LOG_TIME");
    }

    /**
     * Built during class initialisation, after the static blocks above it have run; the
     * constructor and field initialisers read no static collection, so that order does not affect
     * it.
     */
    private static final AnalysisConstants SINGLE = new AnalysisConstants();

    private AnalysisConstants() {}

    /**
     * Always returns the same eagerly built object, so no creation or null check happens here.
     */
    public static AnalysisConstants getInstance() {
        return SINGLE;
    }

    /**
     * Six codes, 34 to 39 without gaps; private, so it is reached only through
     * getAllDiscardRelateAttackType.
     */
    private static final List<Integer> ALL_DISCARD_RELATE_ATTACK_TYPE = new ArrayList<Integer>();
    static {
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(34);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(35);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(36);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(37);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(38);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(39);
    }

    /**
     * Each call wraps the same backing list in a new read-only view rather than copying it, so add
     * or remove on the result throws UnsupportedOperationException.
     */
    public static List<Integer> getAllDiscardRelateAttackType() {
        return Collections.unmodifiableList(ALL_DISCARD_RELATE_ATTACK_TYPE);
    }

    /**
     * Matches BIZ_STR_TO_ID entry for entry, so a mapping changed in one must be changed in the
     * other to keep them in step.
     */
    private static final Map<String, String> BIZ_TO_ID = new HashMap<String, String>();
    static {
        BIZ_TO_ID.put("DEFAULT", "0");
        BIZ_TO_ID.put("TCP", "1");
        BIZ_TO_ID.put("UDP", "2");
        BIZ_TO_ID.put("HTTP", "3");
        BIZ_TO_ID.put("HTTPS", "4");
        BIZ_TO_ID.put("TCP_DNS", "5");
        BIZ_TO_ID.put("UDP_DNS", "6");
        BIZ_TO_ID.put("SIP", "7");
        BIZ_TO_ID.put("Other", "8");
    }

    /**
     * Read-only view: put on the result throws UnsupportedOperationException, and get with an
     * unknown name returns null.
     */
    public static Map<String, String> getBizToId() {
        return Collections.unmodifiableMap(BIZ_TO_ID);
    }

    /**
     * Keys run 0 to 43 without gaps, 44 colours in all, so a get with 44 or a negative index
     * returns null. HashMap iteration order is not defined, so ordered use must go by key.
     */
    private static final Map<Integer, String> COLOR_POOL = new HashMap<Integer, String>();
    static {
        COLOR_POOL.put(0, "#0066cc");
        COLOR_POOL.put(1, "#cc99ff");
        COLOR_POOL.put(2, "#55b0db");
        COLOR_POOL.put(3, "#339966");
        COLOR_POOL.put(4, "#e4c857");
        COLOR_POOL.put(5, "#eca237");
        COLOR_POOL.put(6, "#ec7461");
        COLOR_POOL.put(7, "#ccccff");
        COLOR_POOL.put(8, "#99cc00");
        COLOR_POOL.put(9, "#00ccff");
        COLOR_POOL.put(10, "#00ff00");
        COLOR_POOL.put(11, "#9999ff");
        COLOR_POOL.put(12, "#8f51af");
        COLOR_POOL.put(13, "#5f5546");
        COLOR_POOL.put(14, "#d14e39");
        COLOR_POOL.put(15, "#a58dc4");
        COLOR_POOL.put(16, "#5eed4f");
        COLOR_POOL.put(17, "#f94de7");
        COLOR_POOL.put(18, "#9aff8f");
        COLOR_POOL.put(19, "#4d82f9");
        COLOR_POOL.put(20, "#fff600");
        COLOR_POOL.put(21, "#ff0000");
        COLOR_POOL.put(22, "#008080");
        COLOR_POOL.put(23, "#808000");
        COLOR_POOL.put(24, "#800000");
        COLOR_POOL.put(25, "#a5a5a5");
        COLOR_POOL.put(26, "#3366ff");
        COLOR_POOL.put(27, "#ff8080");
        COLOR_POOL.put(28, "#ffff00");
        COLOR_POOL.put(29, "#333333");
        COLOR_POOL.put(30, "#ff6600");
        COLOR_POOL.put(31, "#ff9900");
        COLOR_POOL.put(32, "#ffcc99");
        COLOR_POOL.put(33, "#00ffff");
        COLOR_POOL.put(34, "#ff99cc");
        COLOR_POOL.put(35, "#800080");
        COLOR_POOL.put(36, "#ccffff");
        COLOR_POOL.put(37, "#993366");
        COLOR_POOL.put(38, "#993300");
        COLOR_POOL.put(39, "#666699");
        COLOR_POOL.put(40, "#969696");
        COLOR_POOL.put(41, "#808080");
        COLOR_POOL.put(42, "#a9882e");
        COLOR_POOL.put(43, "#660066");
    }

    /**
     * Read-only view of the colour table; each value is a six-digit hex colour string with a
     * leading #.
     */
    public static Map<Integer, String> getColorPool() {
        return Collections.unmodifiableMap(COLOR_POOL);
    }

    /**
     * Four entries in the order TCP, HTTP, HTTPS, TCP_DNS. They are read from the String constants
     * above, which are constant variables and so already hold their values when this block runs.
     */
    private static final List<String> CONN_BIZ_TYPE_LIST = new ArrayList<String>();
    static {
        CONN_BIZ_TYPE_LIST.add(CONN_BIZ_TYPE_TCP);
        CONN_BIZ_TYPE_LIST.add(CONN_BIZ_TYPE_HTTP);
        CONN_BIZ_TYPE_LIST.add(CONN_BIZ_TYPE_HTTPS);
        CONN_BIZ_TYPE_LIST.add(BIZ_TYPE_TCP_DNS);
    }

    /**
     * Read-only view, so callers can iterate it but not reorder or extend it.
     */
    public static List<String> getConnBizTypeList() {
        return Collections.unmodifiableList(CONN_BIZ_TYPE_LIST);
    }

    /**
     * Ten report names; a contains check on this List scans it and compares with case-sensitive
     * equals.
     */
    private static final List<String> NOT_NEED_NFA_ZONE_REPORT = new ArrayList<String>();
    static {
        NOT_NEED_NFA_ZONE_REPORT.add("dnsTopN");
        NOT_NEED_NFA_ZONE_REPORT.add("dnsReplyTopN");
        NOT_NEED_NFA_ZONE_REPORT.add("dnsCache");
        NOT_NEED_NFA_ZONE_REPORT.add("requestTrend");
        NOT_NEED_NFA_ZONE_REPORT.add("analyzeSuccessRate");
        NOT_NEED_NFA_ZONE_REPORT.add("normalAndException");
        NOT_NEED_NFA_ZONE_REPORT.add("httpSrcTopN");
        NOT_NEED_NFA_ZONE_REPORT.add("httpsSrcTopN");
        NOT_NEED_NFA_ZONE_REPORT.add("httpUrlTopN");
        NOT_NEED_NFA_ZONE_REPORT.add("httpHostTopN");
    }

    /**
     * Returns a new unmodifiable wrapper over the same ten-entry list on every call.
     */
    public static List<String> getNotNeedNfaZoneReport() {
        return Collections.unmodifiableList(NOT_NEED_NFA_ZONE_REPORT);
    }
}

/*
 * Keeps the shared codes that the analysis reports use: numeric and string constants for units,
 * business types, protocols, device kinds and time spans, plus lookup tables that static
 * initializer blocks fill once, in source order, when the class loads. Tables declared without an
 * access modifier are read directly by classes in the same package, while the private ones are
 * handed out only through static getters that wrap them in read-only views. One instance, built
 * during class loading and returned by getInstance(), carries two settable report settings that
 * every caller shares.
 */
package com.hs.atic.analysis.util;

import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分析相关常量类
 * 
 */
public final class AnalysisConstants {

    /**
     * 
     * 服务类型，v5r1清洗设备
     */
    public static final String DEVICE_SERVICE_TYPE_V5R1_CLEAN = "includeV1R1Clean";

    /**
     * 
     * 服务类型，v5r1检测设备
     */
    public static final String DEVICE_SERVICE_TYPE_V5R1_DETECT = "includeV1R1Detect";

    /**
     * 设备类型枚举，清洗
     */
    public static final String DEVICE_TYPE_CLEAN_I18N = "atic.bis.datastat.flowcompare.device.type.clean";

    /**
     * 设备类型枚举，检测
     */
    public static final String DEVICE_TYPE_DETECT_I18N = "atic.bis.datastat.flowcompare.device.type.detect";

    /**
     * kbps 单位
     */
    public static final int REPORT_IP_FLUX_KBPS = 0;

    /**
     * pps 单位
     */
    public static final int REPORT_IP_FLUX_PPS = 1;

    /**
     * qps 单位
     */
    public static final int REPORT_IP_FLUX_QPS = 2;
    
    /**
     * 最大kbps
     */
    public static final int MAXDROPKBPS = 0;
    
    /**
     * 丢包时长
     */
    public static final int DURATION = 1;
    
    /**
     * 丢弃k byte数
     */
    public static final int DROPKBITS = 2;
    
    /**
     * 丢弃包数
     */
    public static final int DROPPACKETS = 3;
    
    /**
     * 最大pps
     */
    public static final int MAXDROPPPS = 4;
    
    /**
     * 进入流量
     */
    public static final int REPORT_IP_FLUX_IN = 1;
    
    /**
     * 丢弃流量
     */
    public static final int REPORT_IP_FLUX_DROP = 2;
    
    /**
     * 取流量峰值
     */
    public static final int FLUX_MAX = 1;
    
    /**
     * 取流量均值
     */
    public static final int FLUX_AVG = 2;
    
    /**
     * 攻击持续期间，无论是否有流量也只去攻击时间段内的值进行平均
     */
    public static final int FLUX_ATTACK_AVG = 3;
    
    /**
     * 自定义类型
     */
    public static final int USED_DEFINED_TYPE = 2;
    
    /**
     * 设备分类为清洗服务
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;
    
    /**
     * 设备分类为检测服务
     */
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;
    
    /**
     * 清洗兼顾检测
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;

    /**
     * 设备状态：离线
     */
    public static final int COLLECTOR_STATUS_OFFLINE = 2;
    
    /**
     * 查询设备的所有类型
     */
    public static final int DEVICE_SERVICE_TYPE_ALL = 3;
    
    /**
     * 子域名截取长度
     */
    public static final int SUB_ZONENAME = 30;
    
    /**
     * 全部设备
     */
    public static final int ALL_DEVICE = 0;
    
    /**
     * 返回以用户为单位的所有清洗设备的防护数据 
     */
    public static final int ALL_CLEAN_DEVICE_SELECT_ALL = -1;
    
    /**
     * 返回以用户为单位的所有检测设备的防护数据 
     */
    public static final int ALL_DETECT_DEVICE_SELECT_ALL = -2;
    
    /**
     * total应用类型
     */
    public static final int TOTAL = 0;
    
    /**
     * tcp应用类型
     */
    public static final int TCP = 1;
    /**
     * udp应用类型
     */
    public static final int UDP = 2;
    
    /**
     * icmp应用类型
     */
    public static final int ICMP = 3;
    
    /**
     * other应用类型
     */
    public static final int OTHER = 4;
    
    /**
     * top请求类型--DNS请求
     */
    public static final int DNS_TOPN_REQUEST_TYPE_DNS = 0;
    
    /**
     * dns请求类型--IP请求
     */
    public static final int DNS_TOPN_REQUEST_TYPE_IP = 1;

    /**
     * 全部, 包含用户可选择的所有类型
     */
    public static final String BIZ_TYPE_ALL = "-1";

    /**
     * 默认
     */
    public static final String BIZ_TYPE_DEFAULT = "0";
    
    /**
     * tcp
     */
    public static final String BIZ_TYPE_TCP = "1";
    
    /**
     * udp
     */
    public static final String BIZ_TYPE_UDP = "2";
    
    /**
     * http
     */
    public static final String BIZ_TYPE_HTTP = "3";
    
    /**
     * https
     */
    public static final String BIZ_TYPE_HTTPS = "4";
    
    /**
     * tcp_dns_num
     */
    public static final String BIZ_TYPE_TCP_DNS_NUM = "5";
    
    /**
     * udp_dns_num
     */
    public static final String BIZ_TYPE_UDP_DNS_NUM = "6";
    
    /**
     * sip
     */
    public static final String BIZ_TYPE_SIP = "7";
    
    /**
     * other
     */
    public static final String BIZ_TYPE_OTHER = "8";
    
    /**
     * 一天
     */
    public static final Integer LESS_THAN_ONE_DAY = 0;
    
    /**
     * 一周
     */
    public static final Integer LESS_THAN_SEVEN_DAYS = 1;
    
    /**
     * 超过 七天
     */
    public static final Integer MORE_THAN_SEVEN_DAYS = 2;
    
    /**
     * 一天，单位为秒
     */
    public static final Integer ONE_DAY_BY_SECOND = 86400;
    
    /**
     * 七天，单位为秒
     */
    public static final Integer SEVEN_DAY_BY_SECOND = 604800;
    
    /**
     * 间隔时间-5分钟，单位毫秒
     */
    public static final int GAP_TIME_FIVE_MINUTE_IN_MILLISECOND = 300000;
    
    /**
     * 间隔时间-1小时，单位毫秒
     */
    public static final int GAP_TIME_ONE_HOUR_IN_MILLISECOND = 3600000;
    
    /**
     * 间隔时间-1天，单位毫秒
     */
    public static final int GAP_TIME_ONE_DAY_MILLISECOND = 86400000;
    
    /**
     * biz选择-0
     */
    public static final long BIZ_SELECT_ALL = 0;
    
    /**
     * 8000E型号
     */
    public static final String E8000E = "Eudemon8000E";
    
    /**
     * USG9300型号
     */
    public static final String USG9300 = "USG9300";
    
    /**
     * 1000E型号
     */
    public static final String EUDEMON1000E = "Eudemon1000E";
    
    /**
     * USG5300型号
     */
    public static final String USG5300 = "USG5300";
    
    /**
     *VSP1.20 V100R001C00SPC400
     */
    public static final String V_100_R_001 = "VSP1.20 V100R001C00SPC400";
    
    /**
     *下划线
     */
    public static final String UNDER_LINE = "_";
    
    /**
     * 非用户自定义的攻击类型初始值
     */
    public static final int ATTACK_TYPE_NOT_CUSTOMER_INIT = 10;
    
    /**
     * 5分钟
     */
    public static final Long FIVE_MIN = 5 * 60L;
    
    /**
     * 1小时
     */
    public static final Long ONE_HOUR = 60 * 60L;

    /**
     * 1天
     */
    public static final Long ONE_DAY = 24 * 60 * 60L;
    
    /**
     * 1周
     */
    public static final Long ONE_WEEK = 7 * 24 * 60 * 60L;
    
    /**
     * 1年
     */
    public static final Long ONE_YEAR = 365 * 24 * 60 * 60L;
    
    /**
     * connection TCP
     */
    public static final String CONN_BIZ_TYPE_TCP = "TCP";
    
    /**
     * connection DEFAULT
     */
    public static final String CONN_BIZ_TYPE_DEFAULT = "DEFAULT";
    
    /**
     * connection HTTP
     */
    public static final String CONN_BIZ_TYPE_HTTP = "HTTP";
    
    /**
     * connection HTTPS
     */
    public static final String CONN_BIZ_TYPE_HTTPS = "HTTPS";
    
    /**
     * biz type tcp dns
     */
    public static final String BIZ_TYPE_TCP_DNS = "TCP_DNS";
    
    /**
     * biz type udp dns
     */
    public static final String BIZ_TYPE_UDP_DNS = "UDP_DNS";
   
    /**
     * 单产品服务
     */
    public static final String SERVICE_TYPE_SINGLE = "service";
    
    /**
     * 各个biz综合汇总报表
     */
    public static final String REPORT_TYPE4BIZ_COMMON = "common";
    
    /**
     * 各个biz的dns综合汇总报表
     */
    public static final String REPORT_TYPE4BIZ_DNS = "dns";
    
    /**
     * biz的UDP DNS综合汇总报表
     */
    public static final String REPORT_TYPE4BIZ_UDP_DNS = "udp_dns";
    
    /**
     * 各个biz的connection综合汇总报表
     */
    public static final String REPORT_TYPE4BIZ_CONN = "conn";
    
    /**
     * 时间top
     */
    public static final int ATTACK_TIME_TOPN = 0;
    
    /**
     * 报文top
     */
    public static final int ATTACK_PACKET_TOPN = 1;
    
    /**
     * tcp 协议
     */
    public static final String PROTOCOL_TCP = "TCP";
    
    /**
     * udp 协议
     */
    public static final String PROTOCOL_UDP = "UDP";
    
    /**
     * icmp
     */
    public static final String PROTOCOL_ICMP = "ICMP";
    
    /**
     * other
     */
    public static final String PROTOCOL_OTHER = "OTHER";
    
    /**
     * ip 
     */
    public static final String PROTOCOL_IP = "IP";
    
    /**
     *  tcp协议号
     */
    public static final int TCP_PROTOCOL_NUM = 6;
    
    /**
     * udp协议号
     */
    public static final int UDP_PROTOCOL_NUM = 17;
    
    /**
     * icmp协议号
     */
    public static final int ICMP_PROTOCOL_NUM = 1;
    
    /**
     * hash大小
     */
    public static final int PROTOCOL_CONTAINER_SIZE = 3;
    
    /**
     * protocol type为其他时显示的名字
     */
    public static final String PROTOCOL_OTHER_TYPE = "Other";
    
    /**
     * protocol default
     */
    public static final String PROTOCOL_DEFAULT = "DEFAULT";
    
    /**
     * 丢弃流量分布数据类型，清洗前
     */
    public static final int FLOW_DIS_BEFORE_CLEAN = 1;
    
    /**
     * 丢弃流量分布数据类型，清洗后
     */
    public static final int FLOW_DIS_AFTER_CLEAN = 2;
    
    /**
     * lego 报表邮件信息服务名称
     */
    public static final String LEGO_ANALYSIS_SERVICE_NAME = "ireport/reportEmailInfoService";

    /**
     * 设备类型-（防火墙）
     */
    public static final String DEVICE_MODEL_FIREWALL = "0";
    
    /**
     * 设备类型
     */
    public static final String DEVICE_MODEL_SECNESIGSAS = "1";
    
    /**
     * 设备类型-（NFA）
     */
    public static final String DEVICE_MODEL_NFA = "2";
    
    /**
     * 默认空字符
     */
    public static final String DEFAULT_DISPLAY_LINE = "-";
    
    /**
     * 攻击类型-- 开始
     */
    public static final int ATTACKTYPE_FROMNUM = 0;
    
    /**
     * 攻击类型--结束
     */
    public static final int ATTACKTYPE_ENDNUM = 2000;
    
    /**
     * 攻击类型名--Worm
     */
    public static final String WORM = "Worm";

    /**
     * 攻击类型名--Botnet
     */
    public static final String BOT_NET = "Botnet";
    
    /**
     * 攻击类型名--DDoS
     */
    
    public static final String DDOS = "DDoS";
    
    /**
     * TCP协议类型
     */
    public static final String PROTCO_TYPE_TCP = "1";
    
    /**
     * UDP协议类型
     */
    public static final String PROTCO_TYPE_UDP = "2";
    
    /**
     * ICMP协议类型
     */
    public static final String PROTCO_TYPE_ICMP = "3";
    
    /**
     * OTHER协议类型
     */
    public static final String PROTCO_TYPE_OTHER = "4";
    
    /**
     * 参数--是否外部业务报表
     */
    public static final String IS_INTE_REPORT = "isInteReport";
    
    /**
     * 参数--是否需要传图表数据
     */
    public static final String IS_NEED_TRANS_CHART_DATA = "isNeedTransmitChartData";
    
    /**
     *
     * 参数--IP总数
     */
    public static final String IP_COUNT_KEY = "ipCount";
    
    /**
     * 参数--异常总数
     */
    public static final String ABNORMAL_COUNT_KEY = "abnormalCount";
    
    /**
     * 参数--攻击次数
     */
    
    public static final String ATTACK_COUNT_KEY = "attackCount";
    
    /**
     * 参数--本地语言类型
     */
    public static final String LOCAL_LANGUAGE_TYPE = "localLanguageType";
    
    /**
     * 参数--公司名称
     */
    public static final String COMPANY_NAME = "companyName";
    
    /**
     * 参数 -- 公司logo
     */
    public static final String COMPANY_LOGO = "companyLogo";
    
    /**
     * 公司名称默认值
     */
    public static final String COMPANY_NAME_DEFAULT_VALUE = "ATIC";
    
    /**
     * 公司logo 默认值
     */
    public static final String COMPANY_LOGO_DEFAULE_VALUE = "pageHeaderIcon_hw.JPG";

    
    /**
     * 正文内容长度
     */
    public static final int HTML_CONTENT_LENGHT =16;
    
    /**
     * 默认的HTTP biz
     */
    public static final long DEFAULT_BIZ_HTTP = -2;
    
    /** 
     * kb单位
     */
    public static final String REPORT_UNIT_KB = "Kb";
    
    /**
     * PPS流量单位
     */
    public static final int REPORT_FLUX_UNIT_PPS = 0;
    
    /**
     * kb流量单位
     */
    public static final int REPORT_FLUX_UNIT_KBPS = 1;
    
    /**
     * qps流量单位
     */
    public static final int REPORT_FLUX_UNIT_QPS = 2;
    
    /**
     * 字符单位
     */
    public static final int REPORT_FLUX_UNIT_BLANK = 3;
    
    /**
     * per second单位
     */
    public static final int REPORT_FLUX_UNIT_PER_SENCOND = 4;
    
    /**
     * 千分比单位
     */
    public static final int REPORT_FLUX_UNIT_PERMILLAGE = 5;
    
    /**
     * 攻击日志的门限与单位的combination的分隔符定义
     */
    public static final String ATTACKLOG_THRESHOLD_SEPARATOR = "/";
    
    /**
     * 攻击时间与次数的分隔符
     */
    public static final String ATTACK_TIME_AND_COUNT_SPLIT = "#";
    
    /**
     * 时间格式不带年份
     */
    public static final int TIME_NOYEAR = 5; 
    
    /**
     * 导出的最大条数
     */
    public static final int MOST_NUM_EXPORT = 100;
    
    /**
     * 表格换行标签&lt;br&gt;
     */
    public static final String NEXT_LINE_BR = "<br>";
    
    /**
     * 文本框换行标记 \n
     */
    public static final String NEXT_LINE_N = "\n";
    
    /**
     * 用户指定过滤的攻击类型开始值
     */
    public static final int FILTER_ATTACK_TYPE_INIT = 2000;
    
    /**
     * NP 用户指定过滤的攻击类型开始值
     */
    public static final int NP_FILTER_ATTACK_TYPE_INIT = 80000;
    
    /**
     * NP 用户指定过滤的攻击类型开始值
     */
    public static final int NP_FILTER_ATTACK_TYPE_INIT_2 = 77;
    
    /**
     * 返回NP 全局防护信息的结果类型值
     */
    public static final int GLOBAL_DEFENSE_TYPE79 = 79;
    
    /**
     * 流量作向－出
     */
    public static final int OUT_BOUND = 2;
    
    /**
     * 流量作向－入
     */
    public static final int IN_BOUND = 1;
    
    /**
     * 不区分方向
     */
    public static final int ALL_DIRECT = 0;
    
    /**
     * 排序方式--降序:DESC
     */
    public static final String SORT_DESC = "DESC";
    
    /**
     * 以自定义设备组为单位的所有清洗设备报表 
     */
    public static final String DEV_CLEAN = "-1";
    
    /**
     * 以自定义设备组为单位的所有检测设备报表
     */
    public static final String DEV_DETECT = "-2";
    
    /**
     * Maps a flux unit code to its display label. Keys are the REPORT_IP_FLUX_* codes, where KBPS
     * is 0 and PPS is 1, which is the reverse of the REPORT_FLUX_UNIT_* numbering, so passing
     * REPORT_FLUX_UNIT_PPS (0) here yields "KBPS". REPORT_IP_FLUX_QPS (2) has no entry, so a
     * lookup of it returns null.
     */
    static final Map<Integer, String> UNIT_COMB_MAP;
    
    /**
     * biz转id
     */
    static final Map<String, String> BIZ_STR_TO_ID;
    /**
     * 不向用户展示的攻击类型
     */
    static final List<Integer> NOT_REPORT_ATTACKTYPE;

    /**
     * NP不向用户展示的攻击类型
     */
    static final List<Integer> NIP_NOT_CONTAIN_ATTACK_TYPE;

    /**
     * 解析成功率排序字段映射
     */
    static final Map<String, String> ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP;

    /**
     * 正常与异常流量排序字段映射
     */
    static final Map<String, String> NORMAL_AND_EXCEPTION_SORT_FIELD_MAP;

    static {
        // This block runs once when the class is initialized, before SINGLE and before the second
        // static block, because Java runs static initializers and static field initializers in the
        // order they appear. The collections built here have no getters and no read-only wrapper,
        // so same-package code works on the shared instances directly.
        UNIT_COMB_MAP = new HashMap<Integer, String>();
        UNIT_COMB_MAP.put(REPORT_IP_FLUX_PPS, "PPS");
        UNIT_COMB_MAP.put(REPORT_IP_FLUX_KBPS, "KBPS");

        // Turns a business type name into its numeric string id, for example "TCP_DNS" gives "5"
        // and "HTTP" gives "3". Lookups are exact and case-sensitive, so a name such as "udp"
        // returns null.
        BIZ_STR_TO_ID = new HashMap<String, String>();
        BIZ_STR_TO_ID.put(AnalysisConstants.CONN_BIZ_TYPE_DEFAULT, AnalysisConstants.BIZ_TYPE_DEFAULT);
        BIZ_STR_TO_ID.put(AnalysisConstants.CONN_BIZ_TYPE_TCP, AnalysisConstants.BIZ_TYPE_TCP);
        // UDP is keyed through PROTOCOL_UDP, which holds "UDP", because there is no
        // CONN_BIZ_TYPE_UDP constant.
        BIZ_STR_TO_ID.put(AnalysisConstants.PROTOCOL_UDP, AnalysisConstants.BIZ_TYPE_UDP);
        BIZ_STR_TO_ID.put(AnalysisConstants.CONN_BIZ_TYPE_HTTP, AnalysisConstants.BIZ_TYPE_HTTP);
        BIZ_STR_TO_ID.put(AnalysisConstants.CONN_BIZ_TYPE_HTTPS, AnalysisConstants.BIZ_TYPE_HTTPS);
        BIZ_STR_TO_ID.put(AnalysisConstants.BIZ_TYPE_TCP_DNS, AnalysisConstants.BIZ_TYPE_TCP_DNS_NUM);
        BIZ_STR_TO_ID.put(AnalysisConstants.BIZ_TYPE_UDP_DNS, AnalysisConstants.BIZ_TYPE_UDP_DNS_NUM);
        // The "SIP" key is a literal rather than a constant, so it has to be kept in step by hand
        // with the name callers look up.
        BIZ_STR_TO_ID.put("SIP", AnalysisConstants.BIZ_TYPE_SIP);
        // The key is the mixed-case "Other" from PROTOCOL_OTHER_TYPE, so "Other" finds "8" while
        // "OTHER" from PROTOCOL_OTHER returns null.
        BIZ_STR_TO_ID.put(AnalysisConstants.PROTOCOL_OTHER_TYPE, AnalysisConstants.BIZ_TYPE_OTHER);
        
        // Holds four attack type ids, and 43 and 51 also appear in NIP_NOT_CONTAIN_ATTACK_TYPE. On
        // this List<Integer>, contains(43) autoboxes and matches by value, whereas remove(43)
        // would pick the int overload and remove by position.
        NOT_REPORT_ATTACKTYPE = new ArrayList<Integer>();
        NOT_REPORT_ATTACKTYPE.add(43);
        NOT_REPORT_ATTACKTYPE.add(51);
        NOT_REPORT_ATTACKTYPE.add(52);
        NOT_REPORT_ATTACKTYPE.add(54);
        
        // Holds eleven ids, the run 42 through 51 plus 56. The list keeps insertion order and
        // allows duplicates, so adding an id already present makes it appear twice while contains
        // still returns true.
        NIP_NOT_CONTAIN_ATTACK_TYPE = new ArrayList<Integer>();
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


        // Translates the sort key a caller supplies into an upper-case field name, for example
        // "successRatePercent" gives "SUCCESS_RATE". A key that is not listed yields null.
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP = new HashMap<String, String>();
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("replyPps", "REPLY_PPS");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("requestPps", "REQUEST_PPS");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("logTime", "LOG_TIME");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("successRatePercent", "SUCCESS_RATE");

        // Follows the same pattern for the normal-versus-exception view: "total", "ilegal" and
        // "large" map to their *_PPS names, and "logTime" maps to "LOG_TIME", the same target as
        // in the success-rate map.
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP = new HashMap<String, String>();
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("total", "TOTAL_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("ilegal", "ILEGAL_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("large", "LARGE_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("logTime", "LOG_TIME");

        
    }
    
    /**
     * SINGLE is created here, after the first static block but before the second, so at
     * construction time ALL_DISCARD_RELATE_ATTACK_TYPE and the other private tables below are
     * still null. The empty constructor reads none of them, and any code added to the constructor
     * must not rely on them either.
     */
    private static final AnalysisConstants SINGLE = new AnalysisConstants();
    
    /**
     * 返回综合报表中的所有抛弃包相关攻击类型
     */
    private static final List<Integer> ALL_DISCARD_RELATE_ATTACK_TYPE;

    /**
     * biz转业务号
     */
    private static final Map<String, String> BIZ_TO_ID ;

    /**
     * 用户自定义的——报表中的业务部分对应的-颜色库
     */
    private static final Map<Integer, String> COLOR_POOL;

    /**
     * connection biz 类型
     */
    private static final List<String> CONN_BIZ_TYPE_LIST;

    /**
     * 攻击协议映射，包括tcp，udp，icmp
     */
    private static final Map<Integer, String> PROTOCOL_MAP;

    /**
     * 清洗服务不需要的nfa zone展示报表
     */
    private static final List<String> NOT_NEED_NFA_ZONE_REPORT;
    
    static {
        // Holds six consecutive attack type ids, 34 through 39, which are exposed read-only
        // through getAllDiscardRelateAttackType().
        ALL_DISCARD_RELATE_ATTACK_TYPE = new ArrayList<Integer>();
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(34);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(35);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(36);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(37);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(38);
        ALL_DISCARD_RELATE_ATTACK_TYPE.add(39);

        // Holds the same nine key/value pairs as BIZ_STR_TO_ID, but it is private and reached only
        // through getBizToId(). A change to one map's entries must be repeated in the other for
        // the two to agree.
        BIZ_TO_ID = new HashMap<String, String>();
        BIZ_TO_ID.put(AnalysisConstants.CONN_BIZ_TYPE_DEFAULT, AnalysisConstants.BIZ_TYPE_DEFAULT);
        BIZ_TO_ID.put(AnalysisConstants.CONN_BIZ_TYPE_TCP, AnalysisConstants.BIZ_TYPE_TCP);
        BIZ_TO_ID.put(AnalysisConstants.PROTOCOL_UDP, AnalysisConstants.BIZ_TYPE_UDP);
        BIZ_TO_ID.put(AnalysisConstants.CONN_BIZ_TYPE_HTTP, AnalysisConstants.BIZ_TYPE_HTTP);
        BIZ_TO_ID.put(AnalysisConstants.CONN_BIZ_TYPE_HTTPS, AnalysisConstants.BIZ_TYPE_HTTPS);
        BIZ_TO_ID.put(AnalysisConstants.BIZ_TYPE_TCP_DNS, AnalysisConstants.BIZ_TYPE_TCP_DNS_NUM);
        BIZ_TO_ID.put(AnalysisConstants.BIZ_TYPE_UDP_DNS, AnalysisConstants.BIZ_TYPE_UDP_DNS_NUM);
        BIZ_TO_ID.put("SIP", AnalysisConstants.BIZ_TYPE_SIP);
        BIZ_TO_ID.put(AnalysisConstants.PROTOCOL_OTHER_TYPE, AnalysisConstants.BIZ_TYPE_OTHER);

        // Holds color strings in #rrggbb form keyed by consecutive indexes 0 through 43, which is
        // 44 entries. A lookup with a negative index, or with one of 44 or more, returns null, so
        // a report with more than 44 series gets no color for the extra ones unless the caller
        // maps the index into range.
        COLOR_POOL = new HashMap<Integer, String>();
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
        // 43 is the highest key, so a new color belongs at index 44 to keep the keys contiguous.
        COLOR_POOL.put(43, "#660066");

        // Holds four business types in this order: TCP, HTTP, HTTPS, TCP_DNS. DEFAULT and UDP_DNS
        // are left out, so a contains check on either returns false even though both are keys in
        // BIZ_TO_ID.
        CONN_BIZ_TYPE_LIST = new ArrayList<String>();
        CONN_BIZ_TYPE_LIST.add(AnalysisConstants.CONN_BIZ_TYPE_TCP);
        CONN_BIZ_TYPE_LIST.add(AnalysisConstants.CONN_BIZ_TYPE_HTTP);
        CONN_BIZ_TYPE_LIST.add(AnalysisConstants.CONN_BIZ_TYPE_HTTPS);
        CONN_BIZ_TYPE_LIST.add(AnalysisConstants.BIZ_TYPE_TCP_DNS);

        // The initial capacity is 3 (PROTOCOL_CONTAINER_SIZE), which HashMap rounds up to a table
        // of 4 with a resize threshold of 4 × 0.75 = 3, so the three entries below fit without a
        // resize. Keys are IP protocol numbers (17 UDP, 6 TCP, 1 ICMP), and any other number, such
        // as 47, returns null.
        PROTOCOL_MAP = new HashMap<Integer, String>(AnalysisConstants.PROTOCOL_CONTAINER_SIZE);
        PROTOCOL_MAP.put(AnalysisConstants.UDP_PROTOCOL_NUM, AnalysisConstants.PROTOCOL_UDP);
        PROTOCOL_MAP.put(AnalysisConstants.TCP_PROTOCOL_NUM, AnalysisConstants.PROTOCOL_TCP);
        PROTOCOL_MAP.put(AnalysisConstants.ICMP_PROTOCOL_NUM, AnalysisConstants.PROTOCOL_ICMP);

        // Holds ten report names that are matched as exact, case-sensitive strings through
        // getNotNeedNfaZoneReport(). A name outside the list, or one that differs only in case, is
        // treated as absent.
        NOT_NEED_NFA_ZONE_REPORT = new ArrayList<String>();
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
     * 
     * 报表类型
     */
    private String reportType = "atic";
    
    /**
     * 
     * 是否IPS报表
     */
    private Boolean reportTypeIpsReport = false;
    
    /**
     * The constructor is private, so no other class can create an instance, and SINGLE is the one
     * instance this class makes.
     */
    private AnalysisConstants() {
    }

    /**
     * Returns the same object every time, so reportType and reportTypeIpsReport act as settings
     * shared by every caller of this method.
     */
    public static AnalysisConstants getInstance(){
        return SINGLE;
    }

    /**
     * Returns "atic" until setReportType is called.
     */
    public String getReportType() {
        return reportType;
    }

    /**
     * Changes the value that every later caller of getInstance() sees. Null is accepted and is
     * then returned by getReportType().
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * Returns a boxed Boolean that is false until set. After setReportTypeIpsReport(null) it
     * returns null, and unboxing that in an if test throws NullPointerException.
     */
    public Boolean getReportTypeIpsReport() {
        return reportTypeIpsReport;
    }

    public void setReportTypeIpsReport(Boolean reportTypeIpsReport) {
        this.reportTypeIpsReport = reportTypeIpsReport;
    }

    /**
     * Each call makes a new read-only view backed by the static list, so reads reflect the list,
     * and add, remove or set through the view throw UnsupportedOperationException.
     */
    public static List<Integer> getAllDiscardRelateAttackType() {
        return Collections.unmodifiableList(ALL_DISCARD_RELATE_ATTACK_TYPE);
    }

    /**
     * Returns a read-only view of BIZ_TO_ID, on which put or remove throws
     * UnsupportedOperationException. get behaves as on the map itself and returns null for an
     * unknown name.
     */
    public static Map<String, String> getBizToId() {
        return Collections.unmodifiableMap(BIZ_TO_ID);
    }

    /**
     * Returns a read-only view of the 44-entry color table, so get(44) returns null.
     */
    public static Map<Integer, String> getColorPool() {
        return Collections.unmodifiableMap(COLOR_POOL);
    }

    /**
     * Returns a read-only view that keeps the order TCP, HTTP, HTTPS, TCP_DNS.
     */
    public static List<String> getConnBizTypeList() {
        return Collections.unmodifiableList(CONN_BIZ_TYPE_LIST);
    }

    /**
     * Returns a read-only view of the ten report names, so contains is an exact string match.
     */
    public static List<String> getNotNeedNfaZoneReport() {
        return Collections.unmodifiableList(NOT_NEED_NFA_ZONE_REPORT);
    }

    /**
     * Returns a read-only view that is keyed by protocol number and gives null for numbers other
     * than 1, 6 and 17.
     */
    public static Map<Integer, String> getProtocolMap() {
        return Collections.unmodifiableMap(PROTOCOL_MAP);
    }

    /**
     * This list is package-private and not wrapped, so same-package code reads the ArrayList
     * directly. Entries keep the order they were added, ids "11" to "15".
     */
    final static List<Pair<String, String>> PROTOCOL_V1_LIST = new ArrayList<Pair<String, String>>();

    static {
        // 第一个key是数据库存id,另一个是起别名,告警使用
        PROTOCOL_V1_LIST.add(new Pair<String, String>("11", "HTTP"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("12", "HTTPS"));
        // This label and the two after it have two spaces inside ("DNS  REQUEST", "DNS  REPLY",
        // "SIP  INVITE"), so any code comparing against them must match the text exactly, spaces
        // included.
        PROTOCOL_V1_LIST.add(new Pair<String, String>("13", "DNS  REQUEST"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("14", "DNS  REPLY"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("15", "SIP  INVITE"));
    }

}

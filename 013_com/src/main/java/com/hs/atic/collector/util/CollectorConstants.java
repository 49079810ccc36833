/*
 * Holds the collector's shared codes, labels, time spans and lookup tables: business-type ids,
 * protocol indexes, chart query types, TopN selectors and the names of flow tables. Plain
 * constants are read directly. The lookup maps are filled once by static blocks while the class
 * initializes and are exposed only through getters that wrap them in unmodifiable views. Two
 * groups of int constants are positions into table-name lists: FLOW_SUM_* index the three lists
 * kept for query types 1 to 3, and TABLE_* index the two lists kept for query types 4 and 5, the
 * same five types QUERY_TYPE_METHOD_MAP sends to one of two handler class names. The business-type
 * maps are linked through the same nine names, so a new business type needs an entry in each of
 * them.
 */
package com.hs.atic.collector.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static fields and static blocks run once, top to bottom, when the class initializes. Primitive
 * and String fields with constant initializers are copied into the classes that read them at
 * compile time, so reading one of those does not start initialization. Reading a Long, Integer or
 * path field, or calling any getter, does start it. That step calls AticInstallUtil to build
 * PATH_LEGORUNTIME, so an exception there makes class initialization fail, and every later use of
 * the class fails with it.
 */
public final class CollectorConstants {
    //host日志中业务类型字符串转Int类型计算数字
    public static final int BIZ_TYPE_DEFAULT_HTTP = -2;
    /**
     * Host-log business types are negative ints spaced one apart, from -2 to -5, so each of them
     * is distinct from the others.
     */
    public static final int BIZ_TYPE_DEFAULT_HTTPS = -3;
    public static final int BIZ_TYPE_DEFAULT_DNS = -4;
    public static final int BIZ_TYPE_DEFAULT_SIP_INVITE = -5;

    //Detect日志业务类型
    public static final String BIZ_TYPE_DEFAULT = "0";
    /**
     * Detect business ids are Strings "0" to "8", not ints. Compare them with equals. They are the
     * keys of BIZ_ID_TO_STR and the values of BIZ_STR_TO_ID.
     */
    public static final String BIZ_TYPE_TCP = "1";
    public static final String BIZ_TYPE_UDP = "2";
    public static final String BIZ_TYPE_HTTP = "3";
    public static final String BIZ_TYPE_HTTPS = "4";
    /**
     * Id "5" is named "TCP_DNS" in the business maps below, and "6" is named "UDP_DNS".
     */
    public static final String BIZ_TYPE_TCP_DNS_NUM = "5";
    public static final String BIZ_TYPE_UDP_DNS_NUM = "6";
    public static final String BIZ_TYPE_SIP = "7";
    public static final String BIZ_TYPE_OTHER = "8";

    //一天时长
    public static final Long ONE_DAY = 24 * 60 * 60L;
    //一天时长-1
    public static final Long LITTER_ONE_DAY = 24 * 60 * 60 - 1L;
    //整型0
    public static final int ZERO_NUM = 0;
    //字符串"0"
    public static final String ZERO = "0";
    //一年时长(天数)
    public static final int DAYS_OF_YEAR = 365;
    //计算字符串
    public static final String QRA_D = "24*3600";
    /**
     * These two spans are held as text and are not evaluated in this class. Worked out, 24*3600 is
     * 86,400, the same seconds as ONE_DAY above, and 24*3600*30 is 2,592,000, thirty such days.
     * The Long spans above work out the same way: ONE_WEEK is 7 * 86,400 = 604,800 and ONE_YEAR is
     * 365 * 86,400 = 31,536,000. Because those fields are boxed Long objects, compare them with
     * equals or after unboxing, not with ==.
     */
    public static final String QRA_M = "24*3600*30";
    //截取参数
    public static final int SUB_YEAR_START = 2;
    /**
     * Each START/END pair has the begin-inclusive, end-exclusive form that String.substring takes.
     * On the text "12345678" the year pair picks "34", the month pair "56" and the day pair "78".
     * For a yyyyMMdd string that gives the last two year digits, the month and the day, and it
     * needs at least eight characters.
     */
    public static final int SUB_YEAR_END = 4;
    public static final int SUB_MONTH_START = 4;
    public static final int SUB_MONTH_END = 6;
    public static final int SUB_DAY_START = 6;
    public static final int SUB_DAY_END = 8;
    //100
    public static final int HUNDRED_INT = 100;
    /**
     * Dividing by this double keeps the fraction that int division would drop: 57 / HUNDRED_INT is
     * 0, while 57 / HUNDRED_DOUBLE is 0.57.
     */
    public static final double HUNDRED_DOUBLE = 100.0;
    //1周时长
    public static final Long ONE_WEEK = 7 * ONE_DAY;
    //1年时长
    public static final Long ONE_YEAR = DAYS_OF_YEAR * ONE_DAY;
    //5分钟时长
    public static final Long FIVE_MIN = 5 * 60L;
    //1小时时长
    public static final Long ONE_HOUR = 60 * 60L;
    //清洗前日志
    public static final int BEFORE_CLEAN = 1;
    //清洗后日志
    public static final int AFTER_CLEAN = 2;
    //Flow日志计算
    public static final int KBPS = 0;
    /**
     * KBPS, PPS and QPS (0, 1, 2) are the keys of UNIT_MAP. QPS is labelled "GET_PPS" there, not
     * "QPS".
     */
    public static final int PPS = 1;
    public static final int QPS = 2;
    //流量"上升"标识
    public static final int INCREASE = 1;
    //当前日志
    public static final int CURRENT = 0;
    //目的IP处理项目
    public static final int FIND_ALL = 0;
    /**
     * TOTAL shares the value 0 with FIND_ALL. TOTAL through PROCO_OTHER run without gaps from 0 to
     * 16, and each of them is a key of PROTOCOL_MAP.
     */
    public static final int TOTAL = 0;
    public static final int TCP = 1;
    public static final int UDP = 2;
    public static final int ICMP = 3;
    /**
     * OTHER (4) and PROCO_OTHER (16) both carry the label "OTHER" in PROTOCOL_MAP, so the label
     * alone cannot tell which code a value came from.
     */
    public static final int OTHER = 4;
    public static final int TCPFRAG = 5;
    public static final int UDPFRAG = 6;
    /**
     * SYN and SYNACK, with TOTAL, TCP and UDP, are the only five codes that REBOUND_PROTOCOL_MAP
     * keeps.
     */
    public static final int SYN = 7;
    public static final int SYNACK = 8;
    public static final int ACK = 9;
    public static final int FINRST = 10;
    public static final int HTTP = 11;
    /**
     * The _P suffix keeps this apart from the HTTP constant above, but its label in PROTOCOL_MAP
     * is plain "HTTPS".
     */
    public static final int HTTPS_P = 12;
    /**
     * The label string in PROTOCOL_MAP is spelled the same way as this name, so renaming the label
     * changes the text sent out for code 13.
     */
    public static final int DNS_REQUSET = 13;
    public static final int DNS_REPLY = 14;
    public static final int SIP_INVITE = 15;
    public static final int PROCO_OTHER = 16;

    //集中控制rmi端口号
    public static final int COLLECTOR_RMI_PORT = 11099;
    //集中控制rmi服务端口号
    public static final int COLLECTOR_RMI_SERVICE_PORT = 33099;
    //集中控制web中获取rmi端口号
    public static final int ATIC_RMI_PORT = 11098;
    //log version
    public static final int LOG_VERSION_DDOS_CPUSUM = 5;

    public static final int ATTACK_TYPE_FILTER = 62;
    public static final int ATTACK_TYPE_FILTER_INIT = 2000;
    //设备类型NFA
    public static final int DEVICE_TYPE_NFA = 5;
    public static final int DEVICE_TYPE_ANTIDDOS1820_N = 8;

    //攻击源IP列表最大个数
    public static final int ATTACK_SRC_IP_MAX_LENGTH = 5000;
    // cacert存放路径
    public static final String PATH_LEGORUNTIME = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator +
            "cert" + File.separator;
    // 第三方信任证书库名称
    public static final String THIRD_TRUST_KEYSTORE = "third_truststore";
    // 集中控制证书标识存放的文件
    public static final String COLLECTOR_CERT_INFO = "collectorCertInfo.properties";
    // 第三方证书keystore密码key
    public static final String THIRD_TRUSTSTORE_PWD_KEY = "truststore.third.password";

    public static final String ALL_PCAP_TYPE = "4";
    public static final String FILE_STAT = "2";
    public static final Long ZONE_PACKET_TIME = 0L;

    /**
     * Service types 0 and 1 are non-negative. The two "select all" values below are -1 and -2, so
     * neither of them can equal one of these.
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;

    /**
     * 所有清洗设备选择
     */
    public static final int ALL_CLEAN_DEVICE_SELECT_ALL = -1;

    /**
     * 所有检测设备选择
     */
    public static final int ALL_DETECT_DEVICE_SELECT_ALL = -2;

    /**
     * 1天以内或等于（攻检次数TOPN推送，攻击类型TOPN推送，溯源取包）
     */
    public static final int LESS_THAN_OR_EQUALS_ONE_DAY = 0;

    /**
     * 7天以内（攻检次数TOPN推送，攻击类型TOPN推送，溯源取包）
     */
    public static final int LESS_THAN_SEVEN_DAYS = 1;

    /**
     * 大于7天（攻检次数TOPN推送，攻击类型TOPN推送，溯源取包）
     */
    public static final int MORE_THAN_SEVEN_DAYS = 2;

    /**
     * 图表-查询类型-仅设备
     */
    public static final Integer QUERY_TYPE_ONLY_DEVICE = 1;

    /**
     * 图表-查询类型-设备、防护对象
     */
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID = 2;

    /**
     * 图表-查询类型-设备、防护对象、防护对象IP
     */
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP = 3;

    /**
     * 图表-查询类型-设备、防护对象、业务种类
     */
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID = 4;

    /**
     * 图表-查询类型-设备、防护对象、业务种类、防护对象IP
     */
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP = 5;

    /**
     * 流量TOPN推送-流量MAX
     */
    public static final int FLUX_MAX = 1;

    /**
     * 流量TOPN推送-流量AVG
     */
    public static final int FLUX_AVG = 2;

    /**
     * 流量TOPN推送-流量ATTACK_AVG
     */
    public static final int FLUX_ATTACK_AVG = 3;

    /**
     * 流量TOPN推送-流量入口
     */
    public static final int FLUX_IN = 1;

    /**
     * 流量TOPN推送-流量清洗后
     */
    public static final int FLUX_ATTACK = 2;

    /**
     * 流量TOPN推送-汇总、业务
     */
    public static final int FLOW_SUM_TABLE = 0;
    /**
     * Each FLOW_SUM_* value is the position of the matching table in all three lists held by
     * TYPE_WITHOUT_BIZ_TABLE_NAMS_MAP. For example, FLOW_SUM_D_TABLE = 3 picks
     * ATIC_DEV_FLOW_SUM_D, ATIC_ZONE_FLOW_SUM_D or ATIC_IP_FLOW_SUM_D, depending on the query
     * type. Reordering a list without changing these numbers would point every later constant at
     * the wrong table.
     */
    public static final int FLOW_SUM_H_TABLE = 1;
    public static final int FLOW_SUM_MAX_H_TABLE = 2;
    public static final int FLOW_SUM_D_TABLE = 3;
    public static final int FLOW_SUM_MAX_D_TABLE = 4;
    public static final int FLOW_SUM_DROP = 5;
    public static final int FLOW_SUM_DROP_H = 6;
    public static final int FLOW_SUM_DROP_MAX_H = 7;
    public static final int FLOW_SUM_DROP_D = 8;
    public static final int FLOW_SUM_DROP_MAX_D = 9;
    /**
     * Positions 10 to 14 come after the DROP group of five in each list, which is why MAX and
     * FORWARD_MAX start at 10 instead of sitting next to their hour and day forms.
     */
    public static final int FLOW_SUM_MAX_TABLE = 10;
    public static final int FLOW_SUM_DROP_MAX = 11;
    public static final int FLOW_SUM_FORWARD_MAX = 12;
    public static final int FLOW_SUM_FORWARD_MAX_H = 13;
    public static final int FLOW_SUM_FORWARD_MAX_D = 14;

    /**
     * 图表-查询类型/图表-协议-对应表名称
     */
    public static final int TABLE_IN = 0;
    /**
     * Each TABLE_* value is the position of its table in both type4List (zone tables) and
     * type5List (IP tables), each of which has 109 entries. For example, TABLE_BIZ_HTTP_MAX_H = 16
     * picks ATIC_ZONE_BIZ_HTTP_MAX_H for query type 4 and ATIC_IP_BIZ_HTTP_MAX_H for query type 5.
     * The numbers follow list order, not name order, so a constant and its list entry must move
     * together.
     */
    public static final int TABLE_IN_H = 1;
    public static final int TABLE_IN_D = 2;
    public static final int TABLE_BIZ_TCP = 3;
    public static final int TABLE_BIZ_TCP_H = 4;
    public static final int TABLE_BIZ_TCP_D = 5;
    public static final int TABLE_BIZ_TCP_MAX_H = 6;
    public static final int TABLE_BIZ_TCP_MAX_D = 7;
    public static final int TABLE_BIZ_UDP = 8;
    public static final int TABLE_BIZ_UDP_H = 9;
    public static final int TABLE_BIZ_UDP_D = 10;
    public static final int TABLE_BIZ_UDP_MAX_H = 11;
    public static final int TABLE_BIZ_UDP_MAX_D = 12;
    public static final int TABLE_BIZ_HTTP = 13;
    public static final int TABLE_BIZ_HTTP_H = 14;
    public static final int TABLE_BIZ_HTTP_D = 15;
    public static final int TABLE_BIZ_HTTP_MAX_H = 16;
    public static final int TABLE_BIZ_HTTP_MAX_D = 17;
    public static final int TABLE_BIZ_HTTPS = 18;
    public static final int TABLE_BIZ_HTTPS_H = 19;
    public static final int TABLE_BIZ_HTTPS_D = 20;
    public static final int TABLE_BIZ_HTTPS_MAX_H = 21;
    public static final int TABLE_BIZ_HTTPS_MAX_D = 22;
    public static final int TABLE_BIZ_TCP_DNS = 23;
    public static final int TABLE_BIZ_TCP_DNS_H = 24;
    public static final int TABLE_BIZ_TCP_DNS_D = 25;
    public static final int TABLE_BIZ_TCP_DNS_MAX_H = 26;
    public static final int TABLE_BIZ_TCP_DNS_MAX_D = 27;
    public static final int TABLE_BIZ_UDP_DNS = 28;
    public static final int TABLE_BIZ_UDP_DNS_H = 29;
    public static final int TABLE_BIZ_UDP_DNS_D = 30;
    public static final int TABLE_BIZ_UDP_DNS_MAX_H = 31;
    public static final int TABLE_BIZ_UDP_DNS_MAX_D = 32;
    /**
     * The SIP hour, day and max constants take positions 34 to 37. The plain SIP constant,
     * TABLE_BIZ_SIP, is set further down to 57, where the list holds another SIP entry.
     */
    public static final int TABLE_BIZ_SIP_H = 34;
    public static final int TABLE_BIZ_SIP_D = 35;
    public static final int TABLE_BIZ_SIP_MAX_H = 36;
    public static final int TABLE_BIZ_SIP_MAX_D = 37;
    /**
     * Positions 38 to 40 start the drop tables, which run in the lists in the same order as these
     * constants.
     */
    public static final int TABLE_DROP = 38;
    public static final int TABLE_DROP_H = 39;
    public static final int TABLE_DROP_D = 40;
    public static final int TABLE_BIZ_TCP_DROP = 41;
    public static final int TABLE_BIZ_TCP_DROP_H = 42;
    public static final int TABLE_BIZ_TCP_DROP_D = 43;
    public static final int TABLE_BIZ_UDP_DROP = 44;
    public static final int TABLE_BIZ_UDP_DROP_H = 45;
    public static final int TABLE_BIZ_UDP_DROP_D = 46;
    public static final int TABLE_BIZ_TCP_DNS_DROP_MAX_H = 47;
    public static final int TABLE_BIZ_TCP_DNS_DROP_MAX_D = 48;
    public static final int TABLE_BIZ_UDP_DNS_DROP_MAX_H = 49;
    public static final int TABLE_BIZ_UDP_DNS_DROP_MAX_D = 50;
    public static final int TABLE_BIZ_HTTP_DROP = 51;
    public static final int TABLE_BIZ_HTTP_DROP_H = 52;
    public static final int TABLE_BIZ_HTTPS_DROP = 53;
    public static final int TABLE_BIZ_HTTPS_DROP_H = 54;
    public static final int TABLE_BIZ_TCP_DNS_DROP = 55;
    public static final int TABLE_BIZ_UDP_DNS_DROP = 56;
    public static final int TABLE_BIZ_SIP = 57;
    public static final int TABLE_BIZ_SIP_DROP = 58;
    public static final int TABLE_BIZ_TCP_DROP_MAX_H = 59;
    public static final int TABLE_BIZ_TCP_DROP_MAX_D = 60;
    public static final int TABLE_BIZ_UDP_DROP_MAX_H = 61;
    public static final int TABLE_BIZ_UDP_DROP_MAX_D = 62;
    public static final int TABLE_BIZ_HTTP_DROP_D = 63;
    public static final int TABLE_BIZ_HTTP_DROP_MAX_H = 64;
    public static final int TABLE_BIZ_HTTP_DROP_MAX_D = 65;
    public static final int TABLE_BIZ_HTTPS_DROP_D = 66;
    public static final int TABLE_BIZ_HTTPS_DROP_MAX_H = 67;
    public static final int TABLE_BIZ_HTTPS_DROP_MAX_D = 68;
    public static final int TABLE_BIZ_TCP_DNS_DROP_H = 69;
    public static final int TABLE_BIZ_TCP_DNS_DROP_D = 70;
    public static final int TABLE_BIZ_UDP_DNS_DROP_H = 71;
    public static final int TABLE_BIZ_UDP_DNS_DROP_D = 72;
    public static final int TABLE_BIZ_SIP_DROP_H = 73;
    public static final int TABLE_BIZ_SIP_DROP_D = 74;
    public static final int TABLE_BIZ_SIP_DROP_MAX_H = 75;
    public static final int TABLE_BIZ_SIP_DROP_MAX_D = 76;
    /**
     * Positions 77 to 86 are the ten Other-business tables, which the lists hold in the same order
     * as these constants.
     */
    public static final int TABLE_BIZ_OTHER = 77;
    public static final int TABLE_BIZ_OTHER_H = 78;
    public static final int TABLE_BIZ_OTHER_D = 79;
    public static final int TABLE_BIZ_OTHER_MAX_H = 80;
    public static final int TABLE_BIZ_OTHER_MAX_D = 81;
    public static final int TABLE_BIZ_OTHER_DROP = 82;
    public static final int TABLE_BIZ_OTHER_DROP_H = 83;
    public static final int TABLE_BIZ_OTHER_DROP_D = 84;
    public static final int TABLE_BIZ_OTHER_DROP_MAX_H = 85;
    public static final int TABLE_BIZ_OTHER_DROP_MAX_D = 86;
    /**
     * The max constants are not in numeric order. In the lists, the seven plain max tables come
     * first at positions 87 to 93 (TCP, UDP, HTTP, HTTPS, TCP_DNS, UDP_DNS, SIP). The drop-max
     * tables follow from 94, starting with the two DNS forms, and Other fills 101 and 102. A new
     * entry appended to both lists would take position 109.
     */
    public static final int TABLE_BIZ_TCP_MAX = 87;
    public static final int TABLE_BIZ_TCP_DROP_MAX = 96;
    public static final int TABLE_BIZ_UDP_MAX = 88;
    public static final int TABLE_BIZ_UDP_DROP_MAX = 97;
    public static final int TABLE_BIZ_OTHER_MAX = 101;
    public static final int TABLE_BIZ_OTHER_DROP_MAX = 102;
    public static final int TABLE_BIZ_HTTP_MAX = 89;
    public static final int TABLE_BIZ_HTTP_DROP_MAX = 98;
    public static final int TABLE_BIZ_HTTPS_MAX = 90;
    public static final int TABLE_BIZ_HTTPS_DROP_MAX = 99;
    public static final int TABLE_BIZ_TCP_DNS_MAX = 91;
    public static final int TABLE_BIZ_TCP_DNS_DROP_MAX = 94;
    public static final int TABLE_BIZ_UDP_DNS_MAX = 92;
    public static final int TABLE_BIZ_UDP_DNS_DROP_MAX = 95;
    public static final int TABLE_BIZ_SIP_MAX = 93;
    public static final int TABLE_BIZ_SIP_DROP_MAX = 100;
    /**
     * The overall in-max and drop-max tables sit at positions 103 and 104, after all the
     * per-business max tables.
     */
    public static final int TABLE_IN_MAX = 103;
    public static final int TABLE_DROP_MAX = 104;
    /**
     * The four forward tables are the last entries in both lists, at positions 105 to 108.
     */
    public static final int TABLE_FORWARD = 105;
    public static final int TABLE_FORWARD_H = 106;
    public static final int TABLE_FORWARD_D = 107;
    public static final int TABLE_FORWARD_MAX = 108;

    //DNS_TOPN请求类型域名
    public static final int DNS_TOPN_REQUEST_TYPE_DNS = 0;
    //DNS_TOPN请求类型地址
    public static final int DNS_TOPN_REQUEST_TYPE_IP = 1;

    //DNS_TOPN统计类型当前
    public static final int DNS_TOPN_STAT_TYPE_CURRENT = 0;
    //DNS_TOPN统计类型平均
    public static final int DNS_TOPN_STAT_TYPE_AVERAGE = 1;

    //攻击日志类型异常
    public static final int ATTACK_LOG_TYPE_ABNORMAL = 1;
    //攻击日志类型攻击
    public static final int ATTACK_LOG_TYPE_ATTACK = 2;

    /**
     * "DEFAULT" is also the key that BIZ_STR_TO_ID, BIS_TYPE_TABLE_NAME and
     * GET_CONN_COMPARE_TABLE_MIDDLE_NAME use for the default business, so this constant can be
     * passed to any of them.
     */
    public static final String CONN_COMPARE_BIZ_TYPE_DEFAULT = "DEFAULT";

    //推送最大值
    public static final int CONN_COMMPARE_TYPE_MAX = 1;
    //推送或请求平均值
    public static final int CONN_COMMPARE_TYPE_AVG = 2;

    //day表定义文件
    public static final String DAY_TABLE_PATH = "tables" + File.separator + "dayTable.conf";

    //清洗策略设置-防护策略TOPN推送-最大丢弃流量
    public static final int MAX_DROP_KBPS_TOPN = 0;
    //清洗策略设置-防护策略TOPN推送-攻击持续时间
    public static final int ATTACK_TIME_TOPN = 1;
    //清洗策略设置-防护策略TOPN推送-丢弃流量
    public static final int DROP_KBITS_TOPN = 2;
    //清洗策略设置-防护策略TOPN推送-攻击包数
    public static final int ATTACK_PACKET_TOPN = 3;
    //清洗策略设置-防护策略TOPN推送-最大丢弃包数
    public static final int MAX_DROP_PPS_TOPN = 4;

    /**
     * 全防护
     */
    public static final int ALL_DEFEND = 2;
    /**
     * 未防护
     */
    public static final int NO_DEFEND = 0;
    /**
     * 部分防护
     */
    public static final int PART_DEFEND = 1;

    /**
     * 无异常事件
     */
    public static final int NO_EXCEPTIONE_EVENT = 4;

    /**
     * 默认防护对象id
     */
    public static final int DEFAULT_ZONE_ID = 1;

    /**
     * 攻击类型、攻击类型（非自定义类型）初始编号
     */
    public static final int ATTACK_TYPE_NOT_CUSTOM_INIT = 10;

    /**
     * 防护对象状态--正常
     */
    public static final int ZONE_NORMAL_STATE = 1;

    /**
     * 业务分析时间轴分段
     */
    public static final String TIME_TYPE_MINUTE = "MINUTE";
    /**
     * Time segment names are compared as exact, case-sensitive Strings, so "Hour" would not match
     * TIME_TYPE_HOUR.
     */
    public static final String TIME_TYPE_HOUR = "HOUR";
    public static final String TIME_TYPE_DAY = "DAY";
    public static final String DAY_COUNT_TIME = "day_count_time";
    public static final String HOUR_COUNT_TIME = "hour_count_time";

    /**
     * 数据合并周期（毫秒）
     */
    public static final long DATA_MERGE_70SEC_CYC = 70000;
    /**
     * Merge cycles are in milliseconds: 70,000 ms is 70 seconds and 80,000 ms is 80 seconds,
     * unlike the second-based spans such as FIVE_MIN.
     */
    public static final long DATA_MERGE_80SEC_CYC = 80000;

    /**
     * 日志中Encrypt和Mac拼接字段长度
     */
    public static final int LOG_ENCRYPT_AND_MAC_LENGTH = 64;

    /**
     * 二级黑洞动作
     */
    public static final int ACTION_SECOND_BLACKHOLE = 99;

    /**
     * 防护对象方向：入向
     */
    public static final int DIRECTION_INBOUND = 1;

    /**
     * 防护对象方向：出向
     */
    public static final int DIRECTION_OUTBOUND = 2;

    /**
     * 防护对象方向：全部
     */
    public static final int DIRECTION_ALL = 3;

    /**
     * 日志版本1
     */
    public static final int LOG_VERSION_1 = 1;

    /**
     * 日志版本2
     */
    public static final int LOG_VERSION_2 = 2;

    /**
     * 日志版本3
     */
    public static final int LOG_VERSION_3 = 3;

    /**
     * 日志版本4
     */
    public static final int LOG_VERSION_4 = 4;

    /**
     * 日志版本5
     */
    public static final int LOG_VERSION_5 = 5;

    /**
     * 日志版本6
     */
    public static final int LOG_VERSION_6 = 6;

    /**
     * 日志版本7
     */
    public static final int LOG_VERSION_7 = 7;

    /**
     * 日志版本8
     */
    public static final int LOG_VERSION_8 = 8;

    /**
     * 日志加密模式cbc
     */
    public static final int LOG_ENCRYPT_TYPE_CBC = 1;

    /**
     * 日志加密模式gcm
     */
    public static final int LOG_ENCRYPT_TYPE_GCM = 2;

    /**
     * 一千
     */
    public static final int ONE_THOUSAND = 1000;

    /**
     * 分流板卡类型
     */
    public static final int DIVERT_INTERFACE_BOARD = 6;

    /**
     * 峰值大小分段标识
     */
    public static final int PEAK_SEGMENTATION_1G = 1000000;
    /**
     * The three bounds step 1,000,000, 5,000,000 and 10,000,000. When the peak is counted in kbps,
     * these are 1, 5 and 10 Gbps, the borders named in the peak labels further down.
     */
    public static final int PEAK_SEGMENTATION_5G = 5000000;
    public static final int PEAK_SEGMENTATION_10G = 10000000;

    /**
     * 持续时间分段时间
     */
    public static final int DURATION_SEGMENTATION_5_MINUTES = 300;
    /**
     * Duration borders are in seconds: 300 = 5 * 60, 600 = 10 * 60 and 3600 = 60 * 60. They line
     * up with the "<5 min" to ">60min" labels below.
     */
    public static final int DURATION_SEGMENTATION_10_MINUTES = 600;
    public static final int DURATION_SEGMENTATION_60_MINUTES = 3600;

    /**
     * 数字0
     */
    public static final long NUMBER_0 = 0L;

    /**
     * 数字1
     */
    public static final long NUMBER_1 = 1L;

    /**
     * 峰值: <= 1Gbps
     */
    public static final String LESS_THAN_1G = "<=1 Gbps";

    /**
     * 峰值: 1-5Gbps
     */
    public static final String BETWEEN_1G_AND_5G = "1-5 Gbps";

    /**
     * 峰值: 5-10Gbps
     */
    public static final String BETWEEN_5G_AND_10G = "5-10 Gbps";

    /**
     * 峰值: > 10Gbps
     */
    public static final String MORE_THAN_10G = ">10 Gbps";

    /**
     * 持续时间: < 5分钟
     */
    public static final String DURATION_LESS_FIVE_MIN = "<5 min";

    /**
     * 持续时间:  5-10分钟
     */
    public static final String DURATION_FIVE_AND_TEN_MIN = "5-10min";

    /**
     * 持续时间: 10-60分钟
     */
    public static final String DURATION_TEN_AND_SIXTY_MIN = "10-60min";

    /**
     * 持续时间: > 60分钟
     */
    public static final String DURATION_MORE_THAN_SIXT_YMIN = ">60min";

    //私有构造
    private CollectorConstants() {
    }

    // 查询类型对应的flow处理类名
    private static final Map<Integer, String> QUERY_TYPE_METHOD_MAP = new HashMap<Integer, String>();

    /**
     * Handler classes are named by fully qualified strings, so the compiler does not check them.
     * Renaming or moving either class means editing these strings by hand.
     */
    private static final String QUERY_TYPE_WITHOUT_BIZ_CLASS_NAME = "com.hs.atic.rmi.impl.FlowCompareQueryTypeWithoutBiz";

    private static final String QUERY_TYPE_WITH_BIZ_CLASS_NAME = "com.hs.atic.rmi.impl.FlowCompareQueryTypeWithBiz";

    static {
        // Query types 1 to 3 go to the without-business handler and types 4 and 5 go to the
        // with-business handler. This is the same split as TYPE_WITHOUT_BIZ_TABLE_NAMS_MAP (keys 1
        // to 3) and TYPE4_AND_TYPE5_TABLE_NAMS_MAP (keys 4 and 5). The query-type keys are Integer
        // fields that are assigned during initialization. They are declared above this block, so
        // they already hold their values when these puts run.
        QUERY_TYPE_METHOD_MAP.put(QUERY_TYPE_ONLY_DEVICE, QUERY_TYPE_WITHOUT_BIZ_CLASS_NAME);
        QUERY_TYPE_METHOD_MAP.put(QUERY_TYPE_DEVICE_AND_ZONEID, QUERY_TYPE_WITHOUT_BIZ_CLASS_NAME);
        QUERY_TYPE_METHOD_MAP.put(QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP, QUERY_TYPE_WITHOUT_BIZ_CLASS_NAME);
        QUERY_TYPE_METHOD_MAP.put(QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID, QUERY_TYPE_WITH_BIZ_CLASS_NAME);
        QUERY_TYPE_METHOD_MAP.put(QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP, QUERY_TYPE_WITH_BIZ_CLASS_NAME);
    }

    // 业务类型和表名关系
    private static final Map<String, List<String>> BIS_TYPE_TABLE_NAMES_MAP = new HashMap<String, List<String>>();

    //采集器推送前端， 业务id对应的业务类型字符串
    private static final Map<String, String> BIZ_ID_TO_STR = new HashMap<String, String>();

    static {
        // The nine entries are the exact inverse of BIZ_STR_TO_ID below: id "0" maps to "DEFAULT"
        // and back, and so on up to id "8" and "Other". A new business type needs an entry in both
        // maps.
        BIZ_ID_TO_STR.put(BIZ_TYPE_DEFAULT, "DEFAULT");
        BIZ_ID_TO_STR.put(BIZ_TYPE_TCP, "TCP");
        BIZ_ID_TO_STR.put(BIZ_TYPE_UDP, "UDP");
        BIZ_ID_TO_STR.put(BIZ_TYPE_HTTP, "HTTP");
        BIZ_ID_TO_STR.put(BIZ_TYPE_HTTPS, "HTTPS");
        BIZ_ID_TO_STR.put(BIZ_TYPE_TCP_DNS_NUM, "TCP_DNS");
        BIZ_ID_TO_STR.put(BIZ_TYPE_UDP_DNS_NUM, "UDP_DNS");
        BIZ_ID_TO_STR.put(BIZ_TYPE_SIP, "SIP");
        // This name is "Other", with a capital O only. Lookups in the name-keyed maps are
        // case-sensitive, so "OTHER" or "other" finds nothing.
        BIZ_ID_TO_STR.put(BIZ_TYPE_OTHER, "Other");
    }

    /**
     * 当前单位
     */
    private static final Map<Integer, String> UNIT_MAP = new HashMap<Integer, String>();
    static {
        // A unit code outside 0 to 2 has no entry, so a lookup for it returns null.
        UNIT_MAP.put(KBPS, "KBPS");
        UNIT_MAP.put(PPS, "PPS");
        UNIT_MAP.put(QPS, "GET_PPS");
    }

    /**
     * 采集器推送前端协议定义
     */
    private static final Map<Integer, String> PROTOCOL_MAP = new HashMap<Integer, String>();

    /**
     * The rebound map holds a subset of PROTOCOL_MAP's keys, with the same label for each key it
     * shares.
     */
    private static final Map<Integer, String> REBOUND_PROTOCOL_MAP = new HashMap<Integer, String>();

    static {
        // Every code from 0 to 16 gets a label, so get returns null only for codes outside that
        // range.
        PROTOCOL_MAP.put(TOTAL, "TOTAL");
        PROTOCOL_MAP.put(TCP, "TCP");
        PROTOCOL_MAP.put(UDP, "UDP");
        PROTOCOL_MAP.put(ICMP, "ICMP");
        PROTOCOL_MAP.put(OTHER, "OTHER");
        PROTOCOL_MAP.put(TCPFRAG, "TCPFRAG");
        PROTOCOL_MAP.put(UDPFRAG, "UDPFRAG");
        PROTOCOL_MAP.put(SYN, "SYN");
        PROTOCOL_MAP.put(SYNACK, "SYNACK");
        PROTOCOL_MAP.put(ACK, "ACK");
        PROTOCOL_MAP.put(FINRST, "FINRST");
        PROTOCOL_MAP.put(HTTP, "HTTP");
        PROTOCOL_MAP.put(HTTPS_P, "HTTPS");
        PROTOCOL_MAP.put(DNS_REQUSET, "DNS_REQUSET");
        PROTOCOL_MAP.put(DNS_REPLY, "DNS_REPLY");
        PROTOCOL_MAP.put(SIP_INVITE, "SIP_INVITE");
        // This entry reuses the label "OTHER" already given to code 4, so the map's values are not
        // unique.
        PROTOCOL_MAP.put(PROCO_OTHER, "OTHER");

        // Only TOTAL, TCP, UDP, SYN and SYNACK are entered here. A lookup for any other protocol
        // code in this map returns null.
        REBOUND_PROTOCOL_MAP.put(TOTAL, "TOTAL");
        REBOUND_PROTOCOL_MAP.put(TCP, "TCP");
        REBOUND_PROTOCOL_MAP.put(UDP, "UDP");
        REBOUND_PROTOCOL_MAP.put(SYN, "SYN");
        REBOUND_PROTOCOL_MAP.put(SYNACK, "SYNACK");
    }

    /**
     * 业务类型字符串对应的业务id
     */
    private static final Map<String, String> BIZ_STR_TO_ID = new HashMap<String, String>();
    static {
        // Keys are the names pushed to the front end. A lookup with a name in other case, such as
        // "other", returns null rather than "8".
        BIZ_STR_TO_ID.put("DEFAULT", BIZ_TYPE_DEFAULT);
        BIZ_STR_TO_ID.put("TCP", BIZ_TYPE_TCP);
        BIZ_STR_TO_ID.put("UDP", BIZ_TYPE_UDP);
        BIZ_STR_TO_ID.put("HTTP", BIZ_TYPE_HTTP);
        BIZ_STR_TO_ID.put("HTTPS", BIZ_TYPE_HTTPS);
        BIZ_STR_TO_ID.put("TCP_DNS", BIZ_TYPE_TCP_DNS_NUM);
        BIZ_STR_TO_ID.put("UDP_DNS", BIZ_TYPE_UDP_DNS_NUM);
        BIZ_STR_TO_ID.put("SIP", BIZ_TYPE_SIP);
        BIZ_STR_TO_ID.put("Other", BIZ_TYPE_OTHER);
    }

    /**
     * flow对应表名称
     * <p>查询类型-仅设备、设备与防护对象、设备与防护对象与防护对象IP</p>
     * <code>1、2、3</code>
     */
    private static final Map<Integer, List<String>> TYPE_WITHOUT_BIZ_TABLE_NAMS_MAP = new HashMap<Integer, List<String>>();
    static {
        // The device list follows the FLOW_SUM_* positions: the base table, then hour, max-hour,
        // day and max-day, then the same five for drop, then the max, drop-max and three
        // forward-max tables, 15 in all.
        List<String> devTableNameList = new ArrayList<String>();
        devTableNameList.add("ATIC_DEV_FLOW_SUM");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_H");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_MAX_H");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_D");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_MAX_D");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_DROP");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_DROP_H");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_DROP_MAX_H");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_DROP_D");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_DROP_MAX_D");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_MAX");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_DROP_MAX");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_FORWARD_MAX");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_FORWARD_MAX_H");
        devTableNameList.add("ATIC_DEV_FLOW_SUM_FORWARD_MAX_D");
        // The zone list keeps exactly the device list's suffix order, so one FLOW_SUM_* index
        // picks the same kind of table at zone level.
        List<String> zoneTableNameList = new ArrayList<String>();
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_H");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_MAX_H");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_D");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_MAX_D");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_DROP");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_DROP_H");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_DROP_MAX_H");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_DROP_D");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_DROP_MAX_D");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_MAX");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_DROP_MAX");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_FORWARD_MAX");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_FORWARD_MAX_H");
        zoneTableNameList.add("ATIC_ZONE_FLOW_SUM_FORWARD_MAX_D");
        // The IP list uses the same 15-suffix order, now with the ATIC_IP_FLOW_SUM prefix.
        List<String> ipTableNameList = new ArrayList<String>();
        ipTableNameList.add("ATIC_IP_FLOW_SUM");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_H");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_MAX_H");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_D");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_MAX_D");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_DROP");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_DROP_H");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_DROP_MAX_H");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_DROP_D");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_DROP_MAX_D");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_MAX");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_DROP_MAX");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_FORWARD_MAX");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_FORWARD_MAX_H");
        ipTableNameList.add("ATIC_IP_FLOW_SUM_FORWARD_MAX_D");
        // Query type 1 (device only) gets the device tables, type 2 adds zone and gets the zone
        // tables, and type 3 adds zone IP and gets the IP tables.
        TYPE_WITHOUT_BIZ_TABLE_NAMS_MAP.put(QUERY_TYPE_ONLY_DEVICE, devTableNameList);
        TYPE_WITHOUT_BIZ_TABLE_NAMS_MAP.put(QUERY_TYPE_DEVICE_AND_ZONEID, zoneTableNameList);
        TYPE_WITHOUT_BIZ_TABLE_NAMS_MAP.put(QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP, ipTableNameList);
    }

    /**
     * 业务类型与数据表名片段的关系
     */
    private static final Map<String, String> BIS_TYPE_TABLE_NAME = new HashMap<String, String>();
    static {
        // DEFAULT maps to the empty fragment, so appending it leaves a base name unchanged. TCP
        // adds "_BIZ_TCP", so ATIC_ZONE becomes ATIC_ZONE_BIZ_TCP, a name found in type4List.
        BIS_TYPE_TABLE_NAME.put("DEFAULT", "");
        BIS_TYPE_TABLE_NAME.put("TCP", "_BIZ_TCP");
        BIS_TYPE_TABLE_NAME.put("UDP", "_BIZ_UDP");
        BIS_TYPE_TABLE_NAME.put("HTTP", "_BIZ_HTTP");
        BIS_TYPE_TABLE_NAME.put("HTTPS", "_BIZ_HTTPS");
        BIS_TYPE_TABLE_NAME.put("TCP_DNS", "_BIZ_TCP_DNS");
        BIS_TYPE_TABLE_NAME.put("UDP_DNS", "_BIZ_UDP_DNS");
        BIS_TYPE_TABLE_NAME.put("SIP", "_BIZ_SIP");
        BIS_TYPE_TABLE_NAME.put("Other", "_BIZ_OTHER");
    }

    /**
     * flow表名称
     * <p>查询类型-设备、防护对象、业务种类</P>
     * <code>4</code>
     * <p>查询类型-设备、防护对象、业务种类、防护对象IP</p>
     * <code>5</code>
     */
    private static final Map<Integer, List<String>> TYPE4_AND_TYPE5_TABLE_NAMS_MAP = new HashMap<Integer, List<String>>();

    static {
        // Zone list for query type 4. Each entry's position is the value of its TABLE_* constant,
        // from ATIC_ZONE_IN at 0 to ATIC_ZONE_FORWARD_MAX at 108, so edits must keep that order.
        List<String> type4List = new ArrayList<String>();
        type4List.add("ATIC_ZONE_IN");
        type4List.add("ATIC_ZONE_IN_H");
        type4List.add("ATIC_ZONE_IN_D");
        type4List.add("ATIC_ZONE_BIZ_TCP");
        type4List.add("ATIC_ZONE_BIZ_TCP_H");
        type4List.add("ATIC_ZONE_BIZ_TCP_D");
        type4List.add("ATIC_ZONE_BIZ_TCP_MAX_H");
        type4List.add("ATIC_ZONE_BIZ_TCP_MAX_D");
        type4List.add("ATIC_ZONE_BIZ_UDP");
        type4List.add("ATIC_ZONE_BIZ_UDP_H");
        type4List.add("ATIC_ZONE_BIZ_UDP_D");
        type4List.add("ATIC_ZONE_BIZ_UDP_MAX_H");
        type4List.add("ATIC_ZONE_BIZ_UDP_MAX_D");
        type4List.add("ATIC_ZONE_BIZ_HTTP");
        type4List.add("ATIC_ZONE_BIZ_HTTP_H");
        type4List.add("ATIC_ZONE_BIZ_HTTP_D");
        type4List.add("ATIC_ZONE_BIZ_HTTP_MAX_H");
        type4List.add("ATIC_ZONE_BIZ_HTTP_MAX_D");
        type4List.add("ATIC_ZONE_BIZ_HTTPS");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_H");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_D");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_MAX_H");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_MAX_D");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_H");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_D");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_MAX_H");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_MAX_D");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_H");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_D");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_MAX_H");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_MAX_D");
        type4List.add("ATIC_ZONE_BIZ_SIP");
        type4List.add("ATIC_ZONE_BIZ_SIP_H");
        type4List.add("ATIC_ZONE_BIZ_SIP_D");
        type4List.add("ATIC_ZONE_BIZ_SIP_MAX_H");
        type4List.add("ATIC_ZONE_BIZ_SIP_MAX_D");
        // Position 38 begins the drop tables, matching TABLE_DROP.
        type4List.add("ATIC_ZONE_DROP ");
        type4List.add("ATIC_ZONE_DROP_H ");
        type4List.add("ATIC_ZONE_DROP_D ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DROP ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DROP_H ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DROP_D ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DROP");
        type4List.add("ATIC_ZONE_BIZ_UDP_DROP_H ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DROP_D ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_DROP_MAX_H ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_DROP_MAX_D ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_DROP_MAX_H ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_DROP_MAX_D ");
        type4List.add("ATIC_ZONE_BIZ_HTTP_DROP ");
        type4List.add("ATIC_ZONE_BIZ_HTTP_DROP_H ");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_DROP ");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_DROP_H ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_DROP ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_DROP ");
        // This entry is at position 57, the value of TABLE_BIZ_SIP.
        type4List.add("ATIC_ZONE_BIZ_SIP ");
        type4List.add("ATIC_ZONE_BIZ_SIP_DROP ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DROP_MAX_H ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DROP_MAX_D ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DROP_MAX_H ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DROP_MAX_D ");
        type4List.add("ATIC_ZONE_BIZ_HTTP_DROP_D");
        type4List.add("ATIC_ZONE_BIZ_HTTP_DROP_MAX_H ");
        type4List.add("ATIC_ZONE_BIZ_HTTP_DROP_MAX_D ");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_DROP_D");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_DROP_MAX_H ");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_DROP_MAX_D ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_DROP_H ");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_DROP_D ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_DROP_H ");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_DROP_D ");
        type4List.add("ATIC_ZONE_BIZ_SIP_DROP_H ");
        type4List.add("ATIC_ZONE_BIZ_SIP_DROP_D ");
        type4List.add("ATIC_ZONE_BIZ_SIP_DROP_MAX_H ");
        type4List.add("ATIC_ZONE_BIZ_SIP_DROP_MAX_D ");
        // Positions 77 to 86 hold the Other-business tables, matching TABLE_BIZ_OTHER through
        // TABLE_BIZ_OTHER_DROP_MAX_D.
        type4List.add("atic_zone_biz_other");
        type4List.add("atic_zone_biz_other_h");
        type4List.add("atic_zone_biz_other_d");
        type4List.add("atic_zone_biz_other_max_h");
        type4List.add("atic_zone_biz_other_max_d");
        type4List.add("atic_zone_biz_other_drop");
        type4List.add("atic_zone_biz_other_drop_h");
        type4List.add("atic_zone_biz_other_drop_d");
        type4List.add("atic_zone_biz_other_drop_max_h");
        type4List.add("atic_zone_biz_other_drop_max_d");
        // Positions 87 to 104 hold the max tables in the order TABLE_BIZ_*_MAX and *_DROP_MAX
        // number them. For example, ATIC_ZONE_BIZ_TCP_DNS_DROP_MAX is at 94 and
        // ATIC_ZONE_BIZ_TCP_DROP_MAX is at 96.
        type4List.add("ATIC_ZONE_BIZ_TCP_MAX");
        type4List.add("ATIC_ZONE_BIZ_UDP_MAX");
        type4List.add("ATIC_ZONE_BIZ_HTTP_MAX");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_MAX");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_MAX");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_MAX");
        type4List.add("ATIC_ZONE_BIZ_SIP_MAX");
        type4List.add("ATIC_ZONE_BIZ_TCP_DNS_DROP_MAX");
        type4List.add("ATIC_ZONE_BIZ_UDP_DNS_DROP_MAX");
        type4List.add("ATIC_ZONE_BIZ_TCP_DROP_MAX");
        type4List.add("ATIC_ZONE_BIZ_UDP_DROP_MAX");
        type4List.add("ATIC_ZONE_BIZ_HTTP_DROP_MAX");
        type4List.add("ATIC_ZONE_BIZ_HTTPS_DROP_MAX");
        type4List.add("ATIC_ZONE_BIZ_SIP_DROP_MAX");
        type4List.add("atic_zone_biz_other_max");
        type4List.add("atic_zone_biz_other_drop_max");
        type4List.add("ATIC_ZONE_IN_MAX");
        type4List.add("ATIC_ZONE_DROP_MAX");

        // Positions 105 to 108, matching TABLE_FORWARD through TABLE_FORWARD_MAX.
        type4List.add("ATIC_ZONE_FORWARD");
        type4List.add("ATIC_ZONE_FORWARD_H");
        type4List.add("ATIC_ZONE_FORWARD_D");
        type4List.add("ATIC_ZONE_FORWARD_MAX");

        // Stored under query type 4 (device, zone and business type).
        TYPE4_AND_TYPE5_TABLE_NAMS_MAP.put(QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID, type4List);
        // The IP list for query type 5 has the same 109 positions as the zone list, with the
        // ATIC_IP prefix, so one TABLE_* value works for both query types.
        List<String> type5List = new ArrayList<String>();
        type5List.add("ATIC_IP_IN");
        type5List.add("ATIC_IP_IN_H");
        type5List.add("ATIC_IP_IN_D");
        type5List.add("ATIC_IP_BIZ_TCP");
        type5List.add("ATIC_IP_BIZ_TCP_H");
        type5List.add("ATIC_IP_BIZ_TCP_D");
        type5List.add("ATIC_IP_BIZ_TCP_MAX_H");
        type5List.add("ATIC_IP_BIZ_TCP_MAX_D");
        type5List.add("ATIC_IP_BIZ_UDP");
        type5List.add("ATIC_IP_BIZ_UDP_H");
        type5List.add("ATIC_IP_BIZ_UDP_D");
        type5List.add("ATIC_IP_BIZ_UDP_MAX_H");
        type5List.add("ATIC_IP_BIZ_UDP_MAX_D");
        type5List.add("ATIC_IP_BIZ_HTTP");
        type5List.add("ATIC_IP_BIZ_HTTP_H");
        type5List.add("ATIC_IP_BIZ_HTTP_D");
        type5List.add("ATIC_IP_BIZ_HTTP_MAX_H");
        type5List.add("ATIC_IP_BIZ_HTTP_MAX_D");
        type5List.add("ATIC_IP_BIZ_HTTPS");
        type5List.add("ATIC_IP_BIZ_HTTPS_H");
        type5List.add("ATIC_IP_BIZ_HTTPS_D");
        type5List.add("ATIC_IP_BIZ_HTTPS_MAX_H");
        type5List.add("ATIC_IP_BIZ_HTTPS_MAX_D");
        type5List.add("ATIC_IP_BIZ_TCP_DNS");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_H");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_D");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_MAX_H");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_MAX_D");
        type5List.add("ATIC_IP_BIZ_UDP_DNS");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_H");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_D");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_MAX_H");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_MAX_D");
        type5List.add("ATIC_IP_BIZ_SIP");
        type5List.add("ATIC_IP_BIZ_SIP_H");
        type5List.add("ATIC_IP_BIZ_SIP_D");
        type5List.add("ATIC_IP_BIZ_SIP_MAX_H");
        type5List.add("ATIC_IP_BIZ_SIP_MAX_D");
        type5List.add("ATIC_IP_DROP ");
        type5List.add("ATIC_IP_DROP_H ");
        type5List.add("ATIC_IP_DROP_D ");
        type5List.add("ATIC_IP_BIZ_TCP_DROP ");
        type5List.add("ATIC_IP_BIZ_TCP_DROP_H ");
        type5List.add("ATIC_IP_BIZ_TCP_DROP_D ");
        type5List.add("ATIC_IP_BIZ_UDP_DROP");
        type5List.add("ATIC_IP_BIZ_UDP_DROP_H ");
        type5List.add("ATIC_IP_BIZ_UDP_DROP_D ");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_DROP_MAX_H ");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_DROP_MAX_D ");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_DROP_MAX_H ");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_DROP_MAX_D ");
        type5List.add("ATIC_IP_BIZ_HTTP_DROP ");
        type5List.add("ATIC_IP_BIZ_HTTP_DROP_H ");
        type5List.add("ATIC_IP_BIZ_HTTPS_DROP ");
        type5List.add("ATIC_IP_BIZ_HTTPS_DROP_H ");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_DROP ");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_DROP ");
        type5List.add("ATIC_IP_BIZ_SIP ");
        type5List.add("ATIC_IP_BIZ_SIP_DROP ");
        type5List.add("ATIC_IP_BIZ_TCP_DROP_MAX_H ");
        type5List.add("ATIC_IP_BIZ_TCP_DROP_MAX_D ");
        type5List.add("ATIC_IP_BIZ_UDP_DROP_MAX_H ");
        type5List.add("ATIC_IP_BIZ_UDP_DROP_MAX_D ");
        type5List.add("ATIC_IP_BIZ_HTTP_DROP_D");
        type5List.add("ATIC_IP_BIZ_HTTP_DROP_MAX_H ");
        type5List.add("ATIC_IP_BIZ_HTTP_DROP_MAX_D ");
        type5List.add("ATIC_IP_BIZ_HTTPS_DROP_D");
        type5List.add("ATIC_IP_BIZ_HTTPS_DROP_MAX_H ");
        type5List.add("ATIC_IP_BIZ_HTTPS_DROP_MAX_D ");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_DROP_H ");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_DROP_D ");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_DROP_H ");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_DROP_D ");
        type5List.add("ATIC_IP_BIZ_SIP_DROP_H ");
        type5List.add("ATIC_IP_BIZ_SIP_DROP_D ");
        type5List.add("ATIC_IP_BIZ_SIP_DROP_MAX_H ");
        type5List.add("ATIC_IP_BIZ_SIP_DROP_MAX_D ");
        type5List.add("atic_ip_biz_other");
        type5List.add("atic_ip_biz_other_h");
        type5List.add("atic_ip_biz_other_d");
        type5List.add("atic_ip_biz_other_max_h");
        type5List.add("atic_ip_biz_other_max_d");
        type5List.add("atic_ip_biz_other_drop");
        type5List.add("atic_ip_biz_other_drop_h");
        type5List.add("atic_ip_biz_other_drop_d");
        type5List.add("atic_ip_biz_other_drop_max_h");
        type5List.add("atic_ip_biz_other_drop_max_d");
        type5List.add("ATIC_IP_BIZ_TCP_MAX");
        type5List.add("ATIC_IP_BIZ_UDP_MAX");
        type5List.add("ATIC_IP_BIZ_HTTP_MAX");
        type5List.add("ATIC_IP_BIZ_HTTPS_MAX");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_MAX");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_MAX");
        type5List.add("ATIC_IP_BIZ_SIP_MAX");
        type5List.add("ATIC_IP_BIZ_TCP_DNS_DROP_MAX");
        type5List.add("ATIC_IP_BIZ_UDP_DNS_DROP_MAX");
        type5List.add("ATIC_IP_BIZ_TCP_DROP_MAX");
        type5List.add("ATIC_IP_BIZ_UDP_DROP_MAX");
        type5List.add("ATIC_IP_BIZ_HTTP_DROP_MAX");
        type5List.add("ATIC_IP_BIZ_HTTPS_DROP_MAX");
        type5List.add("ATIC_IP_BIZ_SIP_DROP_MAX");
        type5List.add("atic_ip_biz_other_max");
        type5List.add("atic_ip_biz_other_drop_max");
        type5List.add("ATIC_IP_IN_MAX");
        type5List.add("ATIC_IP_DROP_MAX");
        type5List.add("ATIC_IP_FORWARD");
        type5List.add("ATIC_IP_FORWARD_H");
        type5List.add("ATIC_IP_FORWARD_D");
        type5List.add("ATIC_IP_FORWARD_MAX");
        // Stored under query type 5, which adds the zone IP to query type 4.
        TYPE4_AND_TYPE5_TABLE_NAMS_MAP.put(QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP, type5List);
    }

    // 连接对比：业务类型对应的表名中间部分
    private static final Map<String, String> GET_CONN_COMPARE_TABLE_MIDDLE_NAME = new HashMap<String, String>();
    static {
        // This map differs from BIS_TYPE_TABLE_NAME only for DEFAULT, which gets "_IN" instead of
        // the empty fragment. Appended after ATIC_ZONE, DEFAULT therefore gives ATIC_ZONE_IN and
        // HTTP gives ATIC_ZONE_BIZ_HTTP, both entries of type4List.
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("DEFAULT", "_IN");
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("TCP", "_BIZ_TCP");
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("UDP", "_BIZ_UDP");
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("HTTP", "_BIZ_HTTP");
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("HTTPS", "_BIZ_HTTPS");
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("TCP_DNS", "_BIZ_TCP_DNS");
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("UDP_DNS", "_BIZ_UDP_DNS");
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("SIP", "_BIZ_SIP");
        GET_CONN_COMPARE_TABLE_MIDDLE_NAME.put("Other", "_BIZ_OTHER");
    }

    // 攻击日志排序：前端字段对应的数据库列
    private static final Map<String, String> ATTACK_LOG_SORT_FIELD = new HashMap<String, String>();
    static {
        // Maps a front-end field name to the column it sorts on. A field with no entry returns
        // null from get, so callers must handle names that are missing here.
        ATTACK_LOG_SORT_FIELD.put("displayZoneIp", "ZONE_IP");
        ATTACK_LOG_SORT_FIELD.put("zoneName", "ZONE_ID");
        ATTACK_LOG_SORT_FIELD.put("abnormalStartTime", "START_TIME_ALERT");
        ATTACK_LOG_SORT_FIELD.put("attackStartTime", "START_TIME_ATTACK");
        ATTACK_LOG_SORT_FIELD.put("endTime", "END_TIME");
        ATTACK_LOG_SORT_FIELD.put("displayDuration", "DURATION");
        ATTACK_LOG_SORT_FIELD.put("attackTimes", "ATTACK_TIMES");
        ATTACK_LOG_SORT_FIELD.put("abnormalType", "ALERT_TYPES");
        ATTACK_LOG_SORT_FIELD.put("attackType", "ATTACK_TYPES");
        ATTACK_LOG_SORT_FIELD.put("status", "ATTACK_STATUS");
        ATTACK_LOG_SORT_FIELD.put("dropPackets", "DROP_PACKETS");
        // accessTimeStr and logTimeStr both sort on LOG_TIME, so more than one key can map to the
        // same column.
        ATTACK_LOG_SORT_FIELD.put("accessTimeStr", "LOG_TIME");
        ATTACK_LOG_SORT_FIELD.put("name", "BOT_ID");
        ATTACK_LOG_SORT_FIELD.put("sourceIpStr", "SRC_IP");
        ATTACK_LOG_SORT_FIELD.put("descIpStr", "DEST_IP");
        ATTACK_LOG_SORT_FIELD.put("type", "BOT_TYPE");
        ATTACK_LOG_SORT_FIELD.put("deviceIpStr", "DEVICE_IP");
        ATTACK_LOG_SORT_FIELD.put("domain", "DNS_NAME");
        ATTACK_LOG_SORT_FIELD.put("requestTime", "REQUEST_TIME");
        ATTACK_LOG_SORT_FIELD.put("logTimeStr", "LOG_TIME");
        ATTACK_LOG_SORT_FIELD.put("filterPackets", "FILTER_PACKETS");
        ATTACK_LOG_SORT_FIELD.put("passPackets", "PASS_PACKETS");
        ATTACK_LOG_SORT_FIELD.put("tcpCurConnNum", "IP_TCP_CONCUR_CONN");
        ATTACK_LOG_SORT_FIELD.put("tcpNewConnNum", "IP_TCP_NEW_CONN");
        ATTACK_LOG_SORT_FIELD.put("dropBytes", "DROP_BYTES");

    }

    /**
     * Each call returns a new read-only view over the same backing map. Calls such as put on the
     * view throw UnsupportedOperationException, and nothing in this class writes to the maps after
     * the static blocks.
     */
    public static Map<Integer, String> getUnitMap() {
        return Collections.unmodifiableMap(UNIT_MAP);
    }

    /**
     * The view has labels for codes 0 to 16; both 4 and 16 read "OTHER".
     */
    public static Map<Integer, String> getProtocolMap() {
        return Collections.unmodifiableMap(PROTOCOL_MAP);
    }

    public static Map<Integer, String> getReboundProtocalMap() {
        return Collections.unmodifiableMap(REBOUND_PROTOCOL_MAP);
    }

    /**
     * Use this to turn a pushed name into a Detect id. It is the reverse of getBizIdToStr.
     */
    public static Map<String, String> getBizStrToId() {
        return Collections.unmodifiableMap(BIZ_STR_TO_ID);
    }

    public static Map<String, String> getBizIdToStr() {
        return Collections.unmodifiableMap(BIZ_ID_TO_STR);
    }

    /**
     * Fragments to append to a base table name. DEFAULT yields "", so the base name is used
     * unchanged.
     */
    public static Map<String, String> getBisTypeTable() {
        return Collections.unmodifiableMap(BIS_TYPE_TABLE_NAME);
    }

    public static Map<String, List<String>> getBizTypeTableNameMap() {
        return Collections.unmodifiableMap(BIS_TYPE_TABLE_NAMES_MAP);
    }

    /**
     * Gives the handler class name for query types 1 to 5. Any other type has no entry, so get
     * returns null.
     */
    public static Map<Integer, String> queryTypeMethodMap() {
        return Collections.unmodifiableMap(QUERY_TYPE_METHOD_MAP);
    }

    /**
     * Keys 1 to 3. Index the returned lists with FLOW_SUM_* constants.
     */
    public static Map<Integer, List<String>> getTypeWithoutBizTableNamsMap() {
        return Collections.unmodifiableMap(TYPE_WITHOUT_BIZ_TABLE_NAMS_MAP);
    }

    /**
     * Keys 4 and 5. Index the returned lists with TABLE_* constants, which are valid from 0 to
     * 108.
     */
    public static Map<Integer, List<String>> getType4AndTypesTableNamsMap() {
        return Collections.unmodifiableMap(TYPE4_AND_TYPE5_TABLE_NAMS_MAP);
    }

    /**
     * Same nine business names as getBisTypeTable, but DEFAULT maps to "_IN".
     */
    public static Map<String, String> getConnCompare(){
        return Collections.unmodifiableMap(GET_CONN_COMPARE_TABLE_MIDDLE_NAME);
    }

    /**
     * Front-end sort field to database column, for attack log listings.
     */
    public static Map<String, String> getAttackLog(){
        return Collections.unmodifiableMap(ATTACK_LOG_SORT_FIELD);
    }
}

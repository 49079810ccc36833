/*
 * Holds the constant codes, names and lookup tables that the analysis and report code shares, plus
 * one eagerly created instance that carries two mutable report settings. Most constants are fixed
 * literals; the maps and lists are filled by static blocks that run in textual order when the
 * class is first loaded, so they are complete before any getter can return them. The private
 * collections are handed out only through read-only views, while the package-private ones are
 * reached directly by classes in this package. Callers get the settings object through
 * getInstance, and a change made through its setters is seen by every other caller.
 */
package com.hs.atic.analysis.util;

import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * lego工程通用常量定义单例类
 */
public final class AnalysisConstants {

    /**
     * 8000清洗设备类型常量名称
     */
    public static final String DEVICE_SERVICE_TYPE_V5R1_CLEAN = "includeV1R1Clean";
    
    /**
     * 8000检测设备类型常量名称
     */
    public static final String DEVICE_SERVICE_TYPE_V5R1_DETECT = "includeV1R1Detect";

    /**
     * 清洗设备类型国际化key
     */
    public static final String DEVICE_TYPE_CLEAN_I18N = "atic.bis.datastat.flowcompare.device.type.clean";

    /**
     * 检测设备类型国际化key
     */
    public static final String DEVICE_TYPE_DETECT_I18N = "atic.bis.datastat.flowcompare.device.type.detect";

    /**
     * IP流量报表单位
     */
    public static final String REPORT_IP_UNIT_PPS = "pps";

    /**
     * Has no label in UNIT_COMB_MAP, which holds entries only for codes 0 and 1.
     */
    public static final String REPORT_IP_UNIT_QPS = "qps";

    /**
     * These unit labels are lowercase while UNIT_COMB_MAP holds "PPS" and "KBPS", so an exact
     * equals between the two fails.
     */
    public static final String REPORT_IP_UNIT_KBPS = "kbps";

    /**
     * IP流量报表单位类型
     */
    public static final int REPORT_IP_FLUX_PPS = 1;

    /**
     * Unit type codes for IP flux are 0 kbps, 1 pps and 2 qps. UNIT_COMB_MAP, KBPS_UNIT/PPS_UNIT
     * and UNITTYPE_* use the same 0/1 assignment, while REPORT_FLUX_UNIT_* numbers pps as 0 and
     * kbps as 1, so a code has to be read in the scheme it came from.
     */
    public static final int REPORT_IP_FLUX_KBPS = 0;

    /**
     * Looking up code 2 in UNIT_COMB_MAP returns null because only 0 and 1 are put there.
     */
    public static final int REPORT_IP_FLUX_QPS = 2;

    /**
     * 丢弃流量统计项
     */
    public static final int MAXDROPKBPS = 0;

    /**
     * Drop statistics items run 0 to 4 without gaps (MAXDROPKBPS 0, DURATION 1, DROPKBITS 2,
     * DROPPACKETS 3, MAXDROPPPS 4), so each can serve as a position in a five-slot array.
     */
    public static final int DURATION = 1;

    public static final int DROPKBITS = 2;

    public static final int DROPPACKETS = 3;

    public static final int MAXDROPPPS = 4;

    /**
     * IP流量方向:入流量
     */
    public static final int REPORT_IP_FLUX_IN = 1;

    /**
     * IP流量方向:丢弃流量
     */
    public static final int REPORT_IP_FLUX_DROP = 2;

    /**
     * 流量统计方式:最大值
     */
    public static final int FLUX_MAX = 1;

    /**
     * 流量统计方式:平均值
     */
    public static final int FLUX_AVG = 2;

    /**
     * 流量统计方式:攻击期间平均值
     */
    public static final int FLUX_ATTACK_AVG = 3;

    /**
     * Shares the value 2 with FLUX_AVG, REPORT_IP_FLUX_DROP and
     * DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT, so the number alone does not tell which code set it
     * belongs to.
     */
    public static final int USED_DEFINED_TYPE = 2;
    
    /**
     * 清洗设备类型:清洗
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;

    /**
     * 清洗设备类型:检测
     */
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;

    /**
     * 清洗设备类型:清洗+检测
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;

    /**
     * 采集器状态:离线
     */
    public static final int COLLECTOR_STATUS_OFFLINE = 2;

    /**
     * 清洗设备类型:设备类别为0：清洗，1：检测，2：清洗＋检测
     */
    public static final int DEVICE_SERVICE_TYPE_ALL = 3;
    
    /**
     * 国际化日志流量子标题的起始截取位置
     */
    public static final int SUB_ZONENAME = 30;
    
    /**
     * 所有清洗设备的ID定义
     */
    public static final int ALL_DEVICE = 0;
    
    /**
     * 全部清洗设备的UI选择ID
     */
    public static final int ALL_CLEAN_DEVICE_SELECT_ALL = -1;
    
	/**
	 * 全部检测设备的UI选择ID
	 */
    public static final int ALL_DETECT_DEVICE_SELECT_ALL = -2;
    
    
    /**
     * 总业务ID定义
     */
    public static final int TOTAL = 0;

    /**
     * TCP业务ID定义
     */
    public static final int TCP = 1;

    /**
     * UDP业务ID定义
     */
    public static final int UDP = 2;

    /**
     * ICMP业务ID定义
     */
    public static final int ICMP = 3;

    /**
     * OTHER业务ID定义
     */
    public static final int OTHER = 4;
    
    /**
     * dns查询topN
     */
	public static final int DNS_TOPN_REQUEST_TYPE_DNS = 0;//dns
	
	/**
	 * dns查询topN
	 */
	public static final int DNS_TOPN_REQUEST_TYPE_IP = 1;//ip

    /**
     * 后台定义业务集总集
     */
    public static final String BIZ_TYPE_ALL = "-1";
    
    /**
     * 后台定义业务集默认总集
     */
    public static final String BIZ_TYPE_DEFAULT= "0";
    
    /**
     * 后台定义TCP业务集总集
     */
    public static final String BIZ_TYPE_TCP = "1";
    
    /**
     * 后台定义UDP业务集总集
     */
    public static final String BIZ_TYPE_UDP = "2";
    
    /**
     * 后台定义HTTP业务集总集
     */
    public static final String BIZ_TYPE_HTTP = "3";
    /**
     * Continues the business-set string IDs after BIZ_TYPE_HTTP. IDs "0" through "8" are the same
     * strings that BIZ_STR_TO_ID and BIZ_TO_ID map names to, for example "HTTPS" to "4".
     */
    public static final String BIZ_TYPE_HTTPS = "4";
    /**
     * The _NUM suffix keeps these IDs apart from BIZ_TYPE_TCP_DNS and BIZ_TYPE_UDP_DNS, which hold
     * the names "TCP_DNS" and "UDP_DNS". The maps take those names to "5" and "6".
     */
    public static final String BIZ_TYPE_TCP_DNS_NUM = "5";
    public static final String BIZ_TYPE_UDP_DNS_NUM = "6";
    public static final String BIZ_TYPE_SIP = "7";
    /**
     * ID "8" pairs in the maps with the name "Other", in mixed case like PROTOCOL_OTHER_TYPE, not
     * with "OTHER".
     */
    public static final String BIZ_TYPE_OTHER = "8";
    
    /**
     * 1天之内
     */
    public static final Integer LESS_THAN_ONE_DAY = 0;
    
    /**
     * 1天-7天
     */
    public static final Integer LESS_THAN_SEVEN_DAYS = 1;
    
    /**
     * 7天之外 
     */
    public static final Integer MORE_THAN_SEVEN_DAYS = 2;
    
    /**
     * 单位时间长度:1天的秒数 : 1440X60
     */
    public static final Integer ONE_DAY_BY_SECOND = 24 * 60 * 60;
    
    /**
     * 单位时间长度:7天的秒数 : 10080 X60
     */
    public static final Integer SEVEN_DAY_BY_SECOND = 7 * 24 * 60 * 60;
    
    /**
     * 流量间隔5分钟时的毫秒数
     */
    public static final int GAP_TIME_FIVE_MINUTE_IN_MILLISECOND = 5 * 60 * 1000;
    
    /**
     * 流量间隔：1小时时的毫秒数
     */
    public static final int GAP_TIME_ONE_HOUR_IN_MILLISECOND = 60 * 60 * 1000;
    
    /**
     * 流量间隔：1天时的毫秒数
     */
    public static final int GAP_TIME_ONE_DAY_MILLISECOND = 24 * 60 * 60 * 1000;
    
    /**
     * 后台定义业务集ALL值
     */
    public static final long BIZ_SELECT_ALL = 0l;
    
    /**
     * 8000
     */
    public static final String E8000E = "Eudemon8000E";
  
    /**
     * 9300
     */
    public static final String USG9300 = "USG9300";
    
    /**
     * 1000
     */
    public static final String EUDEMON1000E = "Eudemon1000E";

    /**
     * USG5300
     */
    public static final String USG5300 = "USG5300";
    
    /**
     * VSP1.20
     */
    public static final String V_100_R_001 = "VSP1.20 V100R001C00SPC400";
    
    /**
     * 下划线
     */
    public static final String UNDER_LINE = "_";
    
    /**
     * 自定义攻击类型初始值
     */
    public static final int ATTACK_TYPE_NOT_CUSTOMER_INIT = 10;
	
    /****************************************简单流量统计相关*******************************************/

    /**
     * 最近5min
     */
    public final static Long FIVE_MIN = 300L;

    /**
     * 最近1小时
     */
    public final static Long ONE_HOUR = 3600L;

    /**
     * 最近1天
     */
    public final static Long ONE_DAY = 86400L;

    /**
     * 最近1周
     */
    public final static Long ONE_WEEK = 86400 * 7L;

    /**
     * 最近1年
     */
    public final static Long ONE_YEAR = 86400 * 365L;

    /**
     * TCP
     */
    public final static String CONN_BIZ_TYPE_TCP = "TCP";

    /**
     * 默认，用于其它
     */
    public final static String CONN_BIZ_TYPE_DEFAULT = "DEFAULT";

    /**
     * http
     */
    public final static String CONN_BIZ_TYPE_HTTP = "HTTP";

    /**
     * https
     */
    public final static String CONN_BIZ_TYPE_HTTPS = "HTTPS";

    /**
     * tcp dns
     */
    public final static String BIZ_TYPE_TCP_DNS = "TCP_DNS";

    /**
     * udp dns
     */
    public final static String BIZ_TYPE_UDP_DNS = "UDP_DNS";

    /**
     * 8000
     */
    public final static String SERVICE_TYPE_SINGLE = "service";

    /**
     * Report category strings are compared by value, and String equality is case-sensitive, so
     * "DNS" would not match REPORT_TYPE4BIZ_DNS.
     */
    public final static String REPORT_TYPE4BIZ_COMMON = "common";

    public final static String REPORT_TYPE4BIZ_DNS = "dns";

    public final static String REPORT_TYPE4BIZ_UDP_DNS = "udp_dns";

    public final static String REPORT_TYPE4BIZ_CONN = "conn";

	/*******************************************自动攻防********************************************/
    /**
     * 攻击时长TopN
     */
    public final static int ATTACK_TIME_TOPN = 0;

    /**
     * 攻击包速TopN
     */
    public final static int ATTACK_PACKET_TOPN = 1;

    /**
     * 协议类型TCP
     */
    public final static String PROTOCOL_TCP = "TCP";
    /**
     * 协议类型UDP
     */
    public final static String PROTOCOL_UDP = "UDP";
    /**
     * 协议类型ICMP
     */
    public final static String PROTOCOL_ICMP = "ICMP";

    /**
     * 协议类型OTHER
     */
    public final static String PROTOCOL_OTHER = "OTHER";

    /**
     * 协议类型OTHER
     */
    public final static String PROTOCOL_OTHER_TYPE = "Other";

    /**
     * 默认
     */
    public final static String PROTOCOL_DEFAULT = "DEFAULT";
    /**
     * <p>
     * 清洗前流量分布
     * </p>
     */
    public final static int FLOW_DIS_BEFORE_CLEAN = 1;
    /**
     * <p>
     * 清洗后流量分布
     * </p>
     */
    public final static int FLOW_DIS_AFTER_CLEAN = 2;

    /**
     * lego分析工程定义的邮件服务名
     */
    public final static String LEGO_ANALYSIS_SERVICE_NAME = "reportEmailInfoService";

    /**
     * 防火墙机型
     */
    public final static String DEVICE_MODEL_FIREWALL = "0";

    /**
     * 二代安全SAS机型
     */
    public final static String DEVICE_MODEL_SECNESIGSAS = "1";

    /**
     * NFA机型
     */
    public final static String DEVICE_MODEL_NFA = "2";

    /**
     * 默认展示1个横线
     */
    public final static String DEFAULT_DISPLAY_LINE = "-";
    
    /**
     * 攻击类型的起始
     */
    final public static int ATTACKTYPE_FROMNUM = 0;
    /**
     * 攻击类型的结束
     */
    final public static int ATTACKTYPE_ENDNUM = 2000;
    /**
     * 蠕虫攻击,用于告警
     */
    final public static String WORM = "Worm";

    /**
     * 僵尸主机,用于告警
     */
    final public static String BOT_NET = "Botnet";

    /**
     * 分布式拒绝服务攻击,用于告警
     */
    final public static String DDOS = "DDoS";

    /**
     * TCP协议类型编码: 1
     */
    final public static String PROTCO_TYPE_TCP = "1";

    /**
     * UDP协议类型编码: 2
     */
    final public static String PROTCO_TYPE_UDP = "2";

    /**
     * ICMP协议类型编码: 3
     */
    final public static String PROTCO_TYPE_ICMP = "3";

    /**
     * OTHER协议类型编码: 4
     */
    final public static String PROTCO_TYPE_OTHER = "4";
    
    final public static String IS_INTE_REPORT = "isInteReport";
    
    /**
     * 智能分析/报表导出的时候是否应该传给前端图表数据
     */
    final public static String IS_NEED_TRANS_CHART_DATA = "isNeedTransmitChartData";
    
    /**
     * ipcount的标识
     */
    final public static String IP_COUNT_KEY = "ipCount";
	
    final public static String ABNORMAL_COUNT_KEY = "abnormalCount";
    
    final public static String ATTACK_COUNT_KEY = "attackCount";
    
    final public static String LOCAL_LANGUAGE_TYPE = "localLanguageType";

    /**
     * 公司名称
     */
    final public static String COMPANY_NAME = "companyName";

    /**
     * 公司Logo
     */
    final public static String COMPANY_LOGO = "companyLogo";

    /**
     * 公司名称默认值
     */
    final public static String COMPANY_NAME_DEFAULT_VALUE = "ATIC";

    /**
     * 公司Logo默认值
     */
    final public static String COMPANY_LOGO_DEFAULE_VALUE = "pageHeaderIcon_hw.JPG";

    /**
     * html content默认长度
     */
    public final static int HTML_CONTENT_LENGHT = 16;

    /**
     * The four negative long IDs run from -2 to -5. 0 is BIZ_SELECT_ALL, so each of these stays
     * distinct from it and from the others.
     */
    public final static long DEFAULT_BIZ_HTTP = -2l;

    public final static long DEFAULT_BIZ_HTTPS = -3l;

    public final static long DEFAULT_BIZ_UDP_DNS = -4l;

    public final static long DEFAULT_BIZ_SIP = -5l;

    /**
     * 单位 kb
     */
    public final static String REPORT_UNIT_KB = "Kb";

    /** pps单位 */
    public final static int REPORT_FLUX_UNIT_PPS = 0;

    /** kbps单位 */
    public final static int REPORT_FLUX_UNIT_KBPS = 1;

    /** qps单位 */
    public final static int REPORT_FLUX_UNIT_QPS = 2;

    /** ""单位 */
    public final static int REPORT_FLUX_UNIT_BLANK = 3;
    
    /** 次/秒单位 */
    public final static int REPORT_FLUX_UNIT_PER_SENCOND = 4;
    
    /** 千分比单位 */
    public final static int REPORT_FLUX_UNIT_PERMILLAGE = 5;
	
	/**
   * 攻击日志阈值分隔符
   */
  public static final String ATTACKLOG_THRESHOLD_SEPARATOR = "/";
  
  /**
   * 攻击报表趋势图的URL信息: 时间#计数
   */
  public static final String ATTACK_TIME_AND_COUNT_SPLIT = "#";
  
  /**
   * 时间格式：没有年
   */
  public static final int TIME_NOYEAR = 5;
  
  /**
   * 最后导出的条数
   */
  public static final int MOST_NUM_EXPORT = 100;
  
  // IP流量分析导出时，用于计算获取表格里弟几列的值
  
  /**
   * 用于计算流量流量分析的入流量列
   */
  public static final int NUM_27 = 27;
  
  /**
   * 用于计算流量流量分析的丢包列
   */
  public static final int NUM_41 = 41;
  
  
  /**
   * 用于计算告警分析中IP列的列
   */
  public static final int NUM_54 = 54;
  
  /**
   * 用于计算告警分析中攻击类型的列
   */
  public static final int NUM_55 = 55;
  
  
  /**
   * 用于计算告警分析中防御动作的列
   */
  public static final int NUM_60 = 60;
  
  /**
   * 用于计算告警分析中最大值的列
   */
  public static final int NUM_61 = 61;
  
  /**
   * 用于计算日志流量分析中结束时间的列
   */
  public static final int NUM_63 = 63;
  
  /**
   * 用于计算安全审计中拒绝次数的倒数第二列
   */
  public static final int NUM_99 = 99;
  
  /**
   * 换行标识
   */
  public static final String NEXT_LINE_BR = "<br>";
  
  /**
   * 换行标识
   */
  public static final String NEXT_LINE_N = "\n";
  
  /**
   * key值，值1：表示攻击类型，值2：表示过滤是否大于2000的自定义攻击类型
   */
  public static final int FILTER_ATTACK_TYPE_INIT = 2000;
  
  /**
   * key值，值1：表示攻击类型，值2：表示过滤是否大于80000的自定义攻击类型
   */
  public static final int NP_FILTER_ATTACK_TYPE_INIT = 80000;
  
  /**
   * key值，值1：80000自定义攻击名称（新增攻击类型）
   */
  public static final String NP_FILTER_ATTACK_TYPE_INIT_80000_NAME = "atic.attack.type.80000";
  
  /**
   * 单位简写K对应的数值
   */
  public static final double KB = 1e3;
  /**
   * 单位简写M对应的数值
   */
  public static final double MB = 1e6;
  /**
   * 单位简写G对应的数值
   */
  public static final double GB = 1e9;
  /**
   * 单位简写T对应的数值
   */
  public static final double TB = 1e12;
  /**
   * 单位简写P对应的数值
   */
  public static final double PB = 1e15;
  /**
   * 单位简写E对应的数值
   */
  public static final double EB = 1e18;
  /**
   * 单位简写Z对应的数值
   */
  public static final double ZB = 1e21;
  /**
   * 单位简写Y对应的数值
   */
  public static final double YB = 1e24;
  /**
   * 单位简写B对应的数值
   */
  public static final double BB = 1e27;
  
  /**
   * 表示查询为out_bound
   */
  public final static int OUT_BOUND = 2;
  
  /**
   * 表示查询为in_bound
   */
  public final static int IN_BOUND = 1;
  
  /**
   * 表示查询为全部
   */
  public final static int ALL_DIRECT = 0;
  
  /**
   * 按降序排序
   */
  public final static String SORT_DESC = "DESC";
  
  /**
   * 清洗设备总集参数 同 UI前端的一致
   */
  public final static String DEV_CLEAN = "-1";

  /**
   * 检测设备总集参数ID 同 UI前端的一致
   */
  public final static String DEV_DETECT = "-2";
  
  /**
   * 业务总集参数ID 同 UI前端的一致
   */
  public final static String BIS_ALL = "0";
  
  /**
   * 协议总集参数ID 同 UI前端的一致
   */
  public final static String PROTOCOL_ALL = "0";

  /**
   * ip流量单位kbps
   */
  public final static String UNITTYPE_KBPS= "0";
  
  /**
   * ip流量单位pps
   */
  public final static String UNITTYPE_PPS = "1";
  
  /**
	 * ip流量单位--kbps
	 */
  public final static int KBPS_UNIT = 0;
 
  /**
   * ip流量单位--pps
   */
  public final static int PPS_UNIT = 1;
  /**
   * 0时
   */
  public final static int HOUR_ZERO = 0;
  /**
   * 7时
   */
  public final static int HOUR_SEVEN = 7;
  /**
   * 12时
   */
  public final static int HOUR_TWELVE = 12;
  /**
   * 18时
   */
  public final static int HOUR_EIGHTEEN = 18;
  /**
   * 24时
   */
  public final static int HOUR_TWENTYFOUR = 24;
  
    /**
     * 为了在流量报表展示中能够det单位->字母组合
     */
    final static Map<Integer, String> UNIT_COMB_MAP = new HashMap<Integer, String>();

    static {
        // Keys follow REPORT_IP_FLUX_KBPS 0 and REPORT_IP_FLUX_PPS 1. get(2) or any other key
        // returns null. The map is package-private and mutable, so a put from any class in this
        // package changes it for every reader.
        UNIT_COMB_MAP.put(1, "PPS");
        UNIT_COMB_MAP.put(0, "KBPS");
    }

    /**
     * 业务名称->业务ID
     */
    final static Map<String, String> BIZ_STR_TO_ID = new HashMap<String, String>();

    static {
        // Each name maps to the matching BIZ_TYPE_* string ID, for example "UDP_DNS" to "6".
        // HashMap keys are case-sensitive, so "OTHER" or "tcp" returns null. BIZ_TO_ID below holds
        // the same nine pairs and is the copy exposed read-only through getBizToId.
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
     * ArrayList keeps insertion order, so iterating yields the IDs "11" through "15" in sequence.
     * The IDs are strings, so numeric comparison needs parsing first.
     */
    final static List<Pair<String, String>> PROTOCOL_V1_LIST = new ArrayList<Pair<String, String>>();

    static {
        // 第一个key是数据库存id,另一个是起别名,告警使用
        PROTOCOL_V1_LIST.add(new Pair<String, String>("11", "HTTP"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("12", "HTTPS"));
        // Aliases are stored exactly as written, including two spaces between the words, so they
        // equal only strings with the same spacing.
        PROTOCOL_V1_LIST.add(new Pair<String, String>("13", "DNS  REQUEST"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("14", "DNS  REPLY"));
        PROTOCOL_V1_LIST.add(new Pair<String, String>("15", "SIP  INVITE"));
    }

    // 不展示的攻击类型
    final static List<Integer> NOT_REPORT_ATTACKTYPE = new ArrayList<Integer>();

    static {
        // The list holds attack type codes 43, 51, 52 and 54. contains with an int argument
        // autoboxes it, so contains(51) is true and contains(53) is false.
        NOT_REPORT_ATTACKTYPE.add(43);
        NOT_REPORT_ATTACKTYPE.add(51);
        NOT_REPORT_ATTACKTYPE.add(52);
        NOT_REPORT_ATTACKTYPE.add(54);
    }

    // NIP不展示的攻击类型
    final static List<Integer> NIP_NOT_CONTAIN_ATTACK_TYPE = new ArrayList<Integer>();

    static {
        // Eleven codes: 42 through 51 without gaps, then 56. Codes 43 and 51 also appear in
        // NOT_REPORT_ATTACKTYPE, so either list can filter them.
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
     * Maps a sort field name to a column name, for example "successRatePercent" to "SUCCESS_RATE".
     * A field not listed here returns null, so no column is found for it.
     */
    final static Map<String, String> ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP = new HashMap<String, String>();

    static {
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("replyPps", "REPLY_PPS");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("requestPps", "REQUEST_PPS");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("logTime", "LOG_TIME");
        ANALYZE_SUCCESS_RATE_SORT_FIELD_MAP.put("successRatePercent", "SUCCESS_RATE");
    }

    /**
     * Same shape as the success-rate map. Keys are the exact strings below, including the spelling
     * "ilegal". "logTime" maps to "LOG_TIME" in both maps.
     */
    final static Map<String, String> NORMAL_AND_EXCEPTION_SORT_FIELD_MAP = new HashMap<String, String>();
    
    static {
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("total", "TOTAL_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("ilegal", "ILEGAL_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("large", "LARGE_PPS");
        NORMAL_AND_EXCEPTION_SORT_FIELD_MAP.put("logTime", "LOG_TIME");
    }
    
    /**
     * Created during class initialization among the static collections. The constructor reads no
     * static field, so its place among the static blocks does not affect it. getInstance returns
     * this object.
     */
    private final static AnalysisConstants SINGLE = new AnalysisConstants();
    
    /**
     * This is instance state, but SINGLE is the only instance, so it works as one shared setting.
     * It reads "atic" until setReportType changes it.
     */
    private String reportType = "atic";
    
    /**
     * A boxed Boolean that starts as false. The setter accepts null, after which unboxing the
     * getter's result into a boolean throws NullPointerException.
     */
    private Boolean reportTypeIpsReport = false;
 /**
  * 全部丢弃相关的攻击类型
  */
    private static  final List<Integer> ALL_DISCARD_RELATE_ATTACK_TYPE =new ArrayList<Integer>();
   
     static{
    	 // Six contiguous attack type codes, 34 through 39, reached from outside only as the
    	 // read-only view from getAllDiscardRelateAttackType.
    	 ALL_DISCARD_RELATE_ATTACK_TYPE.add(34);
    	 ALL_DISCARD_RELATE_ATTACK_TYPE.add(35);
    	 ALL_DISCARD_RELATE_ATTACK_TYPE.add(36);
    	 ALL_DISCARD_RELATE_ATTACK_TYPE.add(37);
    	 ALL_DISCARD_RELATE_ATTACK_TYPE.add(38);
    	 ALL_DISCARD_RELATE_ATTACK_TYPE.add(39);
     }
     
     /**
      * Holds the same nine name-to-ID pairs as BIZ_STR_TO_ID, but it is private. getBizToId
      * exposes it as an unmodifiable view, and a put on that view throws
      * UnsupportedOperationException.
      */
     private final static Map<String, String> BIZ_TO_ID = new HashMap<String, String>();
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
     * 配色池，序号->颜色
     */
    private final static Map<Integer, String> COLOR_POOL = new HashMap<Integer, String>();
    static{
    	// Keys run from 0 through 43 without gaps, 44 colors in all. Index n gives a color for 0
    	// <= n <= 43 and null for any other key, such as 44 or -1.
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
     * 连接型业务类型
     */
    private final static List<String> CONN_BIZ_TYPE_LIST = new ArrayList<String>();
	
    static{
    		// Only these four names count as connection business types. UDP, UDP_DNS, SIP and
    		// DEFAULT are absent, and contains is case-sensitive, so "http" is not found.
    		CONN_BIZ_TYPE_LIST.add("TCP");
    		CONN_BIZ_TYPE_LIST.add("HTTP");
    		CONN_BIZ_TYPE_LIST.add("HTTPS");
    		CONN_BIZ_TYPE_LIST.add("TCP_DNS");
    }
     /**
      * Report identifiers are checked by exact string. getNotNeedNfaZoneReport hands out only a
      * read-only view of this list.
      */
     private final static List<String>  NOT_NEED_NFA_ZONE_REPORT = new ArrayList<String>();

	static {
		// The ten entries are camelCase identifiers, so a lookup has to use the same
		// capitalization, for example "dnsTopN", not "dnstopn".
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
     * The private constructor and the final class mean the shown code creates no instance besides
     * SINGLE. Callers go through getInstance.
     */
    private AnalysisConstants() {

    }

    /**
     * Returns the same object on every call, so both settings are shared by all callers.
     */
    public static AnalysisConstants getInstance() {
        return AnalysisConstants.SINGLE;
    }

    public String getReportType() {
        return reportType;
    }

    /**
     * Overwrites the shared value for every caller of getInstance. A null argument is stored as
     * is.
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
	 * @return 全部丢弃相关攻击类型的只读列表
	 */
	public static List<Integer> getAllDiscardRelateAttackType() {
		// Each call returns a new wrapper, but every wrapper is backed by the same list. add,
		// remove or set on it throws UnsupportedOperationException.
		return Collections.unmodifiableList(ALL_DISCARD_RELATE_ATTACK_TYPE);
	}

	/**
	 * @return 业务名称到业务ID的只读映射
	 */
	public static Map<String, String> getBizToId() {
		// Lookups behave as on BIZ_TO_ID: get("SIP") gives "7" and get("sip") gives null. put
		// throws UnsupportedOperationException.
		return Collections.unmodifiableMap(BIZ_TO_ID);
	}

	/**
	 * @return 只读配色池
	 */
	public static Map<Integer, String> getColorPool() {
		// get(n) on this view yields a color for 0 to 43 and null beyond that, so the caller
		// decides what to do with a larger index.
		return Collections.unmodifiableMap(COLOR_POOL);
	}

	/**
	 * @return 连接型业务类型的只读列表
	 */
	public static List<String> getConnBizTypeList() {
		// Returns a read-only view, so contains works as on the backing list, but adding a type
		// through it throws.
		return Collections.unmodifiableList(CONN_BIZ_TYPE_LIST);
	}

	/**
	 * @return NFA区域不需要的报表的只读列表
	 */
	public static List<String> getNotNeedNfaZoneReport() {
		return Collections.unmodifiableList(NOT_NEED_NFA_ZONE_REPORT);
	}

}

/*
 * Holds the program's shared named values as public static final fields, with no methods and no
 * changing state. They cover request and session key strings, service names, numeric codes for
 * device, zone, diversion, alarm and attack states, report dataset keys, message keys, limits and
 * time spans. Code reads them by name, but at run time only the value counts. Constants holding
 * the same value (several hold "-1", "-", "deviceName" or 0) are therefore interchangeable, and
 * editing a value changes every place that uses it. Time spans use two units: milliseconds for the
 * values built by multiplying by 1000, and seconds for the ONE_DAY family.
 */
package com.hs.atic.system.util;

public class AticConstants {

	public static final String CUS_RESOURCE_PATH = "ApplicationResources";

	/**
	 * A long holding 100000, the same count as the boxed Integer ZONE_NUM further down, so
	 * comparisons against this one need no unboxing.
	 */
	public static final long MAX_ZONE_NUMBER = 100000;

	/**
	 * Here 1 means enabled and 0 disabled, the opposite polarity from CONNECTSUCCESS and
	 * LINK_SUCCESS, where 0 is the good outcome.
	 */
	public static final int ZONE_POLICY_ENABLE = 1;
	public static final int ZONE_POLICY_DISABLE = 0;

	/**
	 * Plain key strings; lookups by equals are exact and case-sensitive, so "start" and "Start"
	 * are different keys.
	 */
	public static final String START = "start";
	public static final String LIMIT = "limit";

	/**
	 * Holds "deviceName" whatever this constant is called; SP_DEVICEINFO_DEVICE_NAME and
	 * ZONE_ZONEINFO_DEVICE_NAME hold the same string, so all three address one key.
	 */
	public static final String DEVIC_ENAME = "deviceName";
	public static final String SERVICE_TYPE = "serviceType";
	public static final String DEVICE_IP = "deviceIP";
	public static final String DEVICE_TYPE = "deviceType";
	/**
	 * Starts with a capital C, unlike the camel-case keys around it, so a match must use
	 * "Collector" exactly.
	 */
	public static final String COLLECTOR = "Collector";
	public static final String STANDBY_COLLECTOR = "standByCollector";
	public static final String SSH_NAME = "sshName";
	public static final String SSH_PASSWORD = "sshPassword";
	public static final String SNMP_VERSION = "snmpVersion";
	public static final String SNMP_GET = "snmpGet";
	public static final String DEV_GROUP_ID = "devGroupId";
	public static final String REMARK = "remark";
	public static final String DEVICE_ID = "deviceId";
	public static final String DEVICE_IDS = "deviceIds";
	public static final String DEVICE_NAMES = "deviceNames";
	/**
	 * A single semicolon, which has no special regex meaning, so String.split on it splits
	 * literally: "3;7;9" gives "3", "7", "9", and the trailing empty part of "3;7;" is dropped.
	 */
	public static final String DELIMITER = ";";

	/**
	 * 0 and 1 are the same numbers as DEVICE_SERVICE_TYPE_CLEAN and DEVICE_SERVICE_TYPE_DETECT, so
	 * values of one pair also match the other.
	 */
	public final static int CLEAN_BOARD = 0;
	public final static int DETECT_BOARD = 1;

	/**
	 * Zero means success for both connect and link results, the reverse of ZONE_POLICY_ENABLE and
	 * IP_NORMAL, where 1 is the good value.
	 */
	public static final int CONNECTSUCCESS = 0;
	public static final int CONNECTFAILURE = 1;

	public static final int LINK_SUCCESS = 0;
	public static final int LINK_FAILURE = 1;

	/**
	 * collectorIp here and collectorIpStr (COLLECTOR_IP_STR) are distinct keys despite the shared
	 * stem.
	 */
	public static final String COLLECTOR_ID = "collectorID";
	public static final String COLLECTOR_NAME = "collectorName";
	public static final String COLLECTOR_IP = "collectorIp";
	public static final String COLLECTOR_STATUS = "collectorStatus";
	public static final String LOG_SERVER = "logServer";
	public static final String SNMP_SET = "snmpSet";

	public static final String COLLECTOR_IDS = "collectorIds";
	public static final String COLLECTOR_NAMES = "collectorNames";


	/**
	 * Modes run 0 to 2 and statuses 0 or 1; a stored mode outside 0..2 matches none of these.
	 */
	public final static int DIVERT_MODE_MANUAL = 0;
	public final static int DIVERT_MODE_AUTO = 1;
	public final static int DIVERT_MODE_STATIC = 2;

	public final static int DIVERT_STATUS_OFF = 0;
	public final static int DIVERT_STATUS_ON = 1;

	/**
	 * Starts at 1, so an int field left at its default 0 matches neither IP_NORMAL nor
	 * IP_ABNORMAL.
	 */
	public final static int IP_NORMAL = 1;
	public final static int IP_ABNORMAL = 2;

	/**
	 * Literal English text, unlike the dotted message keys such as DB_ERROR near the end; spacing
	 * and punctuation, including the space before '!' and the lack of one after "Error:", are part
	 * of each value.
	 */
	public final static String DIVERT_ERROR_IP_CONFLICT = "Error: Traffic IP addresses conflict !";
	public final static String DIVERT_ERROR_NO_NEXT_HOP = "Error: Please specify IP address of next hop first !";
	public final static String DIVERT_ERROR_TOO_MANY = "Error: The number of IP addresses of traffic diversion reaches limit already ! No more IP addresses could be added to the device.";
	public final static String DIVERT_ERROR_IP_ADDRESS_INVALID = "Error: Invalid IP address !";
	public final static String DIVERT_ERROR_WRONG_PARAMETER = "Error:Wrong parameter found at '^' position.";
	public final static int MAX_DIVERT_NUMBER_FOR_ATIC = 20000;
	/**
	 * Consecutive codes 0 to 3, so a value v is one of these exactly when 0 <= v <= 3.
	 */
	public final static int DIVERT_OPER_TYPE_ADD = 0;
	public final static int DIVERT_OPER_TYPE_DEPLOY = 1;
	public final static int DIVERT_OPER_TYPE_UNDO = 2;
	public final static int DIVERT_OPER_TYPE_DELETE = 3;

	/**
	 * A primitive long, so comparing a boxed Long id against it with == unboxes the id and
	 * compares values; a null id then throws NullPointerException.
	 */
	public static final long DEFAULT_ZONE_ID = 1;
	/**
	 * Three constants share the one-character value "-", so at run time a dash cannot tell the
	 * system placeholder apart from an invalid device name or zone description.
	 */
	public final static String SYSTEM = "-";
	public final static String INVALID_DEVICE_NAME = "-";
	public final static String INVALID_ZONE_DESC = "-";

	/**
	 * All five diversion query keys and ZONE_LOG_QUERY_KEY_ALL_ZONE are the string "-1" and
	 * compare as text, so an Integer -1 or " -1" with a space will not match via equals.
	 */
	public final static String DIVERT_QUERY_KEY_ALL_DEVICE = "-1";
	public final static String DIVERT_QUERY_KEY_ALL_ZONE = "-1";
	public final static String DIVERT_QUERY_KEY_ALL_DIVERT_MODE = "-1";
	public final static String DIVERT_QUERY_KEY_ALL_DIVERT_LEVEL = "-1";
	public final static String DIVERT_QUERY_KEY_ALL_DIVERT_STATUS = "-1";

	public final static String ZONE_LOG_QUERY_KEY_ALL_ZONE = "-1";
	/**
	 * The string "0", the same value as ZERO_STR, distinct from the "-1" all-zone key just above
	 * it.
	 */
	public final static String ZONE_LOG_QUERY_KEY_ALL_DEFAULT = "0";
	public final static String TOTAL = "0All_TotalFlux";

	public final static String COLLECTOR_IP_STR = "collectorIpStr";

	/**
	 * A boxed Long -1. Compare with equals or unbox it, because == between two Long objects
	 * compares references. Values in -128..127 share cached boxes, so an == test near -1 can pass
	 * while larger values fail.
	 */
	public final static Long RUN_TIME = (long) -1;
	public final static String ZERO_STR = "0";
	/**
	 * The cast applies to 5 before the multiplications, so 5 * 60 * 1000 = 300000 is computed in
	 * long arithmetic; read as milliseconds that is five minutes, stored as a boxed Long.
	 */
	public final static Long MONITOR_TIMEOUT = (long) 5 * 60 * 1000;

	/**
	 * Computed as 30 * 60 * 1000 = 1800000 in long arithmetic.
	 */
	public final static long VALUE_OF_ANHOUR = (long) 30 * 60 * 1000;
	public final static long RUNTIME_ZERO = (long) 0;

	public final static String SYS_MANAGER_SERVICE = "sysManagerService";
	public final static String DATA_STAT_SERVICE = "dataStatService";
	public final static String SP_REPORT_SERVICE = "spReportService";
	public final static String ZONE_REPORT_SERVICE = "zoneReportService";
	public final static String ZONE_PACKET_SERVICE = "zonePacketService";
	public final static String CAPTURE_PCAP_SERVICE = "capturePcapService";
	public final static String PCAP_PROTOCOL_QUERY_SERVICE = "pcapProtocolQueryService";

	/**
	 * Go by the strings, not the constant names: ZONE_BASELINE_SERIVCE holds
	 * "dynamicBaseLineService" and NOTIFY_BASELINE_SERVICE holds "zoneBaseLineService".
	 */
	public final static String ZONE_BASELINE_SERIVCE = "dynamicBaseLineService";
	public final static String NOTIFY_BASELINE_SERVICE = "zoneBaseLineService";
	public final static String ZONE_STATE_SERVICE = "zoneStateService";
	public final static String ZONE_DYN_BLACK_LIST_SERVICE = "zoneDynBlackListService";


	public final static int TIMEOUT_PERIOD = 3000;
	public final static int RMI_PORT = 11099;
	/**
	 * 161 is the well-known UDP port on which an SNMP agent answers get and set requests.
	 */
	public final static int SNMP_PORT = 161;

	/**
	 * A short 0; in arithmetic with ints it widens to int, so == against an int compares by value.
	 */
	public final static short TOTAL_VALUE = 0;

	public static final int CPU_NUMBER = 2;

	/**
	 * Lowercase names with underscores, unlike the camel-case request keys above; each is matched
	 * as exact text.
	 */
	public static final String REPORT_PATH = "report_path";
	public static final String REPORT_WEEK = "report_week";
	public static final String REPORT_MONTH = "report_month";
	public static final String REPORT_YEAR = "report_year";
	public static final String PCAP_PATH = "pcap_path";
	public static final String ALARM_TYPE_DIVERT_AUTO = "alarm_type_divert_auto";
	public static final String ALARM_TYPE_DIVERT_MANUAL = "alarm_type_divert_manual";

	public static final String ALARM_TYPE_DDOS_AUTO = "alarm_type_ddos_auto";
	public static final String ALARM_TYPE_DDOS_MANUAL = "alarm_type_ddos_manual";
	public static final String ALARM_MODE_EMAIL = "alarm_mode_email";
	public static final String ALARM_MODE_SMS = "alarm_mode_sms";
	public static final String ALARM_MODE_SOUND = "alarm_mode_sound";


	public static final String SOUND_FILE = "sound_file";
	public static final String SOUND_FILE_SUFFIX = "soundFileSuffix";
    /**
     * A relative path with forward slashes and no leading separator, so it names a location under
     * whatever directory it is joined to; java.io.File also accepts forward slashes on Windows.
     */
    public static final String SOUND_FILE_PATH_TAIL ="atic-lib/resource/sound/alarmsound.wav";
	/**
	 * An HTML checkbox without a value attribute submits "on" when ticked and nothing when not, so
	 * a missing parameter, not "off", means unchecked.
	 */
	public static final String CHECKED_STRING = "on";
	public static final String CHECKED_VALUE = "1";
	public static final String UNCHECKED_VALUE = "0";

	public static final int SUB_ZONENAME = 30;
	/**
	 * The same "1" and "0" strings as CHECKED_VALUE and UNCHECKED_VALUE.
	 */
	public static final String IS_SELECTED = "1";
	public static final String IS_NOT_SELECTED = "0";
	
	/**
	 * Each period is a distinct power of two, one bit apiece, so several fit in one int. Day plus
	 * month is 1 | 4 = 5, and (5 & STAT_PERIOD_WEEK) is 0, so week is not set.
	 */
	public static final Integer STAT_PERIOD_DAY = 1;
	public static final Integer STAT_PERIOD_WEEK = 2;
	public static final Integer STAT_PERIOD_MONTH = 4;
	public static final Integer STAT_PERIOD_SEASON = 8;
	public static final Integer STAT_PERIOD_YEAR = 16;
	
	/**
	 * Boxed Integers 0 and 1; Integer.equals against a Long 0 or the String "0" is false, so the
	 * compared value must also be an Integer.
	 */
	public static final Integer FILE_CWAY_MANUAL = 0;  //报表手动生成
	public static final Integer FILE_CWAY_AUTO = 1;  //报表自动生成
	
	public static final Integer SERVICE_TYPE_OTHER = 0;  //服务供应商名称，用以判断登录用户是否允许登录
	public static final Integer SERVICE_TYPE_SP = 1;  //服务供应商登录
	public static final Integer SERVICE_TYPE_ZONE = 2;  //用户登录

	public static final String LOCALE = "locale";

	/**
	 * These hold the same strings as COLLECTOR_SNMP_VER and COLLECTOR_SNMP_GET. SNMP_VERSION and
	 * SNMP_GET near the top hold "snmpVersion" and "snmpGet", which are different keys.
	 */
	public static final String SNMP = "snmp_ver";
	public static final String SNMP_VALUE = "snmp_get";

	public static final String CUS_NAME = "cus_name";
	/**
	 * CUS_TEL holds "cus_telephone", not "cus_tel"; as with all keys, the value is what must
	 * match.
	 */
	public static final String CUS_TEL = "cus_telephone";
	public static final String CUS_MIANPAGE = "cus_mainpage";
	public static final String LOGO_FILE = "logo_file";

	/**
	 * Holds the generic "filePath", unrelated in spelling to LOGO_FILE's "logo_file".
	 */
	public static final String LOGO_FILE_PATH = "filePath";

	public static final String TABLE_D_HOLD_DAYS = "table_d_hold_days" ;
	public static final String TABLE_M_HOLD_MONTHS = "table_m_hold_months" ;
	public static final String TABLE_Y_HOLD_YEARS = "table_y_hold_years" ;

	public static final String ZONELOG_HOLD_DAYS = "zoneLog_hold_days" ;
	public static final String DIVERTLOG_HOLD_DAYS = "divertLog_hold_days" ;
	/**
	 * DEVLOG_HOLD_DAYS holds "devMonitor_hold_days". These keys mix camel case and underscores and
	 * must be written exactly.
	 */
	public static final String DEVLOG_HOLD_DAYS = "devMonitor_hold_days" ;
	public static final String SERVER_MONITOR_HOLD_DAYS = "serverMonitor_hold_days" ;
	public static final String COLLECTOR_MONITOR_HOLD_DAYS = "collectorMonitor_hold_days" ;
	public static final String DIVERT_DELAY_TIME = "divert_delay_time" ;


    /**
     * Three outcomes: 0 success, 1 failure, and 2 where validation passed but SNMP did not. A test
     * of == VALIDATE_SUCCESS alone treats 2 as not-success.
     */
    public static final int VALIDATE_SUCCESS = 0;
    public static final int VALIDATE_FAIL = 1;
    public static final int VALIDATE_SUCCESS_SNMP_ERROR = 2;

    public final static String CHECK_SERVICE_DS = "checkServiceDS";

    //供应商统计报表
    public static final int SP_DEVICEINFO = 0 ;
    /**
     * Section ids step by 5 and then by 10, from 0 up to 100. The zone ids below reuse 0 to 60 for
     * other sections, so an id has meaning only together with the report kind.
     */
    public static final int SP_FLOW_COMPARE_STAT = 5;
    public static final int SP_ATTACK_FLOW_STAT = 10;
    public static final int SP_ATTACK_TYPE_DISTRIBUT = 20;
    public static final int SP_ZONE_IN_FLOW_TOPN = 30;
    public static final int SP_ZONE_ATTACK_COUNT_TOPN = 40;
    public static final int SP_ZONE_ATTACK_FLOW_TOPN = 50;
    public static final int SP_ZONE_ATTACK_TIME_TOPN = 60;
    public static final int SP_IP_IN_FLOW_TOPN = 70;
    public static final int SP_IP_ATTACK_COUNT_TOPN = 80;
    public static final int SP_IP_ATTACK_FLOW_TOPN = 90;
    public static final int SP_IP_ATTACK_TIME_TOPN = 100;

    //用户统计报表
    //用户信息特殊，接口中不用，zoneId为-1
    public static final int ZONE_ZONEIP = -1 ;
    /**
     * ZONE_ZONEIP is -1, below ZONE_ZONEINFO's 0, so a loop or range check starting at 0 leaves it
     * out.
     */
    public static final int ZONE_ZONEINFO = 0 ;
    public static final int ZONE_FLOW_COMPARE_STAT = 5;
    public static final int ZONE_ATTACK_FLOW_STAT = 10;
    public static final int ZONE_ATTACK_TYPE_DISTRIBUT = 20;
    public static final int ZONE_IP_IN_FLOW_TOPN = 30;
    public static final int ZONE_IP_ATTACK_COUNT_TOPN = 40;
    public static final int ZONE_IP_ATTACK_FLOW_TOPN = 50;
    public static final int ZONE_IP_ATTACK_TIME_TOPN = 60;
    

    /**
     * Lowercase format names. String.equals is case-sensitive, so "PDF" does not match
     * REPORT_FORMAT_PDF, while equalsIgnoreCase would.
     */
    public static final String REPORT_FORMAT_HTML = "html" ;
    public static final String REPORT_FORMAT_EXCEL = "excel" ;
    public static final String REPORT_FORMAT_PDF = "pdf" ;
    
    //客户端显示设备类型
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1; //侦测设备
    /**
     * The four types are 0 to 3 but not in declaration order: clean 0, detect 1, clean with detect
     * port 2, all 3. Because type 2 also detects, a detection test on == 1 alone leaves it out.
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0; //清洗设备
    public static final int DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2; //清洗设备+侦测口，本身有侦测功能
    public static final int DEVICE_SERVICE_TYPE_ALL = 3; //元件侦测功能
    

//  供应商统计报表数据集KEY
    public static final String SP_REPORT_COVER_TITLE = "title";
    /**
     * The value "teliphone" is spelled as it stands and must be used exactly so.
     */
    public static final String SP_REPORT_COVER_DATE = "statDate";
    public static final String SP_REPORT_COVER_TELIPHONE = "teliphone";
    public static final String SP_REPORT_COVER_MAINPAGE = "mainpage";
    
    /**
     * Declared double, so an int divided by it keeps the fraction: 45 / SP_GROUP_NUMBER is 2.25,
     * and Math.ceil gives 3, whereas 45 / 20 in int arithmetic is 2.
     */
    public static final double  SP_GROUP_NUMBER = 20;

    
    public static final String SP_DEVICEINFO_MAP = "spReportDeviceInfoMap";
    public static final String SP_DEVICEINFO_CHECK_MAP = "spReportDeviceInfoCheckMap";
    public static final String SP_DEVICEINFO_DEVICE_IP = "devIP";
    /**
     * SP_DEVICEINFO_ZONE_COUNT holds "cusCount"; keys go by value, not by constant name.
     */
    public static final String SP_DEVICEINFO_ZONE_COUNT = "cusCount";
    public static final String SP_DEVICEINFO_IN_FLOW = "inFlow";
    public static final String SP_DEVICEINFO_OUT_FLOW = "outFlow";
    /**
     * "CARFlow" in capitals, while ZONE_ZONEINFO_CAR_FLOW is "carFlow"; as case-sensitive keys
     * they differ.
     */
    public static final String SP_DEVICEINFO_CAR_FLOW = "CARFlow";
    public static final String SP_DEVICEINFO_ATTACK_FLOW = "attackFlow";
    public static final String SP_DEVICEINFO_ATTACK_COUNT = "attackCount";
    public static final String SP_DEVICEINFO_DEVICE_NAME = "deviceName";
    
    //省调流量统计DS
    public static final String SP_FLOW_COMPARE_STAT_DS = "spReportFlowCompareStatDS";
    /**
     * Dataset keys come in families: a base DS, a DSMap, a ChartDS and Check versions of these.
     * Each value orders its parts in its own way, so go by the string.
     */
    public static final String SP_FLOW_COMPARE_STAT_DS_MAP = "spReportFlowCompareStatDSMap";
    public static final String SP_FLOW_COMPARE_STAT_CHART_DS = "spReportFlowCompareStatChartDS";
    public static final String SP_FLOW_COMPARE_STAT_CHECK_DS = "spReportFlowCompareStatCheckDS";
    public static final String SP_FLOW_COMPARE_STAT_CHECK_DS_MAP = "spReportFlowCompareStatCheckDSMap";
    public static final String SP_FLOW_COMPARE_STAT_CHECK_CHART_DS = "spReportFlowCompareStatCheckChartDS";
    
    public static final String SP_ATTACK_FLOW_STAT_DS = "spReportAttackFlowStatDS";
    public static final String SP_ATTACK_FLOW_STAT_DS_MAP = "spReportAttackFlowStatDSMap";
    /**
     * Resolves to "spReportAttackFlowStatChartDS", with no second "DS" in the middle despite the
     * name.
     */
    public static final String SP_ATTACK_FLOW_STAT_DS_CHART_DS = "spReportAttackFlowStatChartDS";
    
    public static final String SP_ATTACK_TYPE_DISTRIBUT_BYCOUNT_DS = "spReportAttackKindDistributeByCountDS";
    public static final String SP_ATTACK_TYPE_DISTRIBUT_BYCOUNT_CHECK_DS = "spReportAttackKindDistributeByCountCheckDS";
    public static final String SP_ATTACK_TYPE_DISTRIBUT_BYFLOW_DS = "spReportAttackKindDistributeByFlowDS";
    
    /**
     * Provider-side second-level values are spelled "Secend", while the zone-side keys below use
     * "Second"; the two spellings are different strings.
     */
    public static final String SP_ATTACK_TYPE_DISTRIBUT_BYCOUNT_DS_SECEND = "spReportAttackKindDistributeByCountSecendDS";
    public static final String SP_ATTACK_TYPE_DISTRIBUT_BYCOUNT_CHECK_DS_SECEND = "spReportAttackKindDistributeByCountCheckSecendDS";
    public static final String SP_ATTACK_TYPE_DISTRIBUT_BYFLOW_DS_SECEND = "spReportAttackKindDistributeByFlowSecendDS";
    


    
   
    
    public static final String SP_ZONE_IN_FLOW_TOPN_DS = "spReportZoneInFlowTopnDS";
    public static final String SP_ZONE_IN_FLOW_TOPN_SECEND_DS = "spReportZoneInFlowTopnSecendDS";
    public static final String SP_ZONE_IN_FLOW_TOPN_CHECK_DS = "spReportZoneInFlowTopnCheckDS";
    public static final String SP_ZONE_IN_FLOW_TOPN_CHECK_SECEND_DS = "spReportZoneInFlowTopnCheckSecendDS";
    
    public static final String SP_ZONE_ATTACK_COUNT_TOPN_DS = "spReportZoneAttackCountTopnDS";
    public static final String SP_ZONE_ATTACK_COUNT_TOPN_SECEND_DS = "spReportZoneAttackCountTopnSecendDS";
    public static final String SP_ZONE_ATTACK_COUNT_TOPN_CHECK_DS = "spReportZoneAttackCountTopnCheckDS";
    public static final String SP_ZONE_ATTACK_COUNT_TOPN_CHECK_SECEND_DS = "spReportZoneAttackCountTopnCheckSecendDS";
    
    public static final String SP_ZONE_ATTACK_FLOW_TOPN_DS = "spReportZoneAttackFlowTopnDS";
    public static final String SP_ZONE_ATTACK_FLOW_TOPN_SECEND_DS = "spReportZoneAttackFlowTopnSecendDS";
    
    public static final String SP_ZONE_ATTACK_TIME_TOPN_DS = "spReportZoneAttackTimeTopnDS";
    public static final String SP_ZONE_ATTACK_TIME_TOPN_SECEND_DS = "spReportZoneAttackTimeTopnSecendDS";
    public static final String SP_ZONE_ATTACK_TIME_TOPN_CHECK_DS = "spReportZoneAttackTimeTopnCheckDS";
    public static final String SP_ZONE_ATTACK_TIME_TOPN_CHECK_SECEND_DS = "spReportZoneAttackTimeTopnCheckSecendDS";
    
    
    public static final String SP_IP_IN_FLOW_TOPN_DS = "spReportIpInFlowTopnDS";
    public static final String SP_IP_IN_FLOW_TOPN_SECEND_DS = "spReportIpInFlowTopnSecendDS";
    public static final String SP_IP_IN_FLOW_TOPN_CHECK_DS = "spReportIpInFlowTopnCheckDS";
    public static final String SP_IP_IN_FLOW_TOPN_CHECK_SECEND_DS = "spReportIpInFlowTopnCheckSecendDS";
    
    public static final String SP_IP_ATTACK_COUNT_TOPN_DS = "spReportIpAttackCountTopnDS";
    public static final String SP_IP_ATTACK_COUNT_TOPN_SECEND_DS = "spReportIpAttackCountTopnSecendDS";
    public static final String SP_IP_ATTACK_COUNT_TOPN_CHECK_DS = "spReportIpAttackCountTopnCheckDS";
    public static final String SP_IP_ATTACK_COUNT_TOPN_CHECK_SECEND_DS = "spReportIpAttackCountTopnCheckSecendDS";
    
    public static final String SP_IP_ATTACK_FLOW_TOPN_DS = "spReportIpAttackFlowTopnDS";
    public static final String SP_IP_ATTACK_FLOW_TOPN_SECEND_DS = "spReportIpAttackFlowTopnSecendDS";
    
    /**
     * The "AttackMaxFlow" keys are separate from the "AttackFlow" keys just above.
     */
    public static final String SP_IP_ATTACK_MAX_FLOW_TOPN_DS = "spReportIpAttackMaxFlowTopnDS";
    public static final String SP_IP_ATTACK_MAX_FLOW_TOPN_SECEND_DS = "spReportIpAttackMaxFlowTopnSecendDS";
    
    public static final String SP_IP_ATTACK_TIME_TOPN_DS = "spReportIpAttackTimeTopnDS";
    public static final String SP_IP_ATTACK_TIME_TOPN_SECEND_DS = "spReportIpAttackTimeTopnSecendDS";
    public static final String SP_IP_ATTACK_TIME_TOPN_CHECK_DS = "spReportIpAttackTimeTopnCheckDS";
    public static final String SP_IP_ATTACK_TIME_TOPN_CHECK_SECEND_DS = "spReportIpAttackTimeTopnCheckSecendDS";

    /**
     * The string "100", not an int. ANTI_DDOS_ONEHUNDRED has the same digits, but an Integer and a
     * String never compare equal.
     */
    public static final String ATTACK_TYPE_CUSTOM_SERVICE = "100" ;
 // 用户报表数据集kEY
    public static final String ZONE_REPORT_ZONE_DESC = "zoneDesc";
    /**
     * ZONE_REPORT_ZONE_START and _END share "zoneStart" and "zoneEnd" with
     * ZONE_ZONEINFO_ZONE_START and _END, and ZONE_REPORT_ZONE_NAME equals ZONE_ZONEINFO_ZONE_NAME.
     * Used in one map, each pair writes the same entry.
     */
    public static final String ZONE_REPORT_ZONE_START = "zoneStart";
    public static final String ZONE_REPORT_ZONE_END = "zoneEnd";
    public static final String ZONE_REPORT_ZONE_NAME = "zoneName";
    public static final String ZONE_REPORT_ZONE_SERVICE_TELIPHONE = "serviceTel";
    public static final String ZONE_REPORT_ZONE_MAINPAGE = "mainPage";

    public static final String ZONE_ZONEINFO_MAP = "zoneReportZoneInfoMap";
    public static final String ZONE_ZONEINFO_CHECK_MAP = "zoneReportZoneInfoCheckMap";
    public static final String ZONE_ZONEINFO_ZONE_NAME = "zoneName";
    public static final String ZONE_ZONEINFO_ZONE_CONTACT = "zoneContact";
    public static final String ZONE_ZONEINFO_ZONE_ADDRESS = "zoneAddress";
    public static final String ZONE_ZONEINFO_ZONE_POST = "zonePost";
    public static final String ZONE_ZONEINFO_ZONE_TELEPHONE = "zoneTelephone";
    public static final String ZONE_ZONEINFO_ZONE_MOBILE = "zoneMobile";
    public static final String ZONE_ZONEINFO_ZONE_EMAIL = "zoneEmail";
    public static final String ZONE_ZONEINFO_ZONE_CAR = "zoneCar";
    public static final String ZONE_ZONEINFO_ZONE_START = "zoneStart";
    public static final String ZONE_ZONEINFO_ZONE_END = "zoneEnd";
    public static final String ZONE_ZONEINFO_ZONE_IP_DS = "zoneIpDS";
    public static final String ZONE_ZONEINFO_DEVICE_NAME = "deviceName";
    public static final String ZONE_ZONEINFO_DEVICE_COUNT = "deviceCount";
    public static final String ZONE_ZONEINFO_IN_FLOW = "inFlow";
    public static final String ZONE_ZONEINFO_OUT_FLOW = "outFlow";
    public static final String ZONE_ZONEINFO_CAR_FLOW = "carFlow";
    public static final String ZONE_ZONEINFO_ATTACK_FLOW = "attackFlow";
    public static final String ZONE_ZONEINFO_ATTACK_COUNT = "attackCount";
    public static final String ZONE_ZONEINFO_ATTACK_TIME = "attackTime";
    

    public final static String ZONE_FLOW_COMPARE_STAT_DS = "zoneReportFlowCompareStatDS";
    public final static String ZONE_FLOW_COMPARE_STAT_DS_MAP = "zoneReportFlowCompareStatDSMap";
    public final static String ZONE_FLOW_COMPARE_STAT_CHART_DS = "zoneReportFlowCompareStatChartDS";
    public final static String ZONE_FLOW_COMPARE_STAT_CHECK_DS = "zoneReportFlowCompareStatCheckDS";
    /**
     * The name ends in _DS_CHECK_MAP, but the value ends in "CheckDSMap" with Check before DS; the
     * name order does not follow the value order.
     */
    public final static String ZONE_FLOW_COMPARE_STAT_DS_CHECK_MAP = "zoneReportFlowCompareStatCheckDSMap";
    public final static String ZONE_FLOW_COMPARE_STAT_CHART_CHECK_DS = "zoneReportFlowCompareStatCheckChartDS";
    
    public final static String ZONE_ATTACK_FLOW_STAT_DS = "zoneReportAttackFlowStatDS";
    public final static String ZONE_ATTACK_FLOW_STAT_DS_MAP = "zoneReportAttackFlowStatDSMap";
    public final static String ZONE_ATTACK_FLOW_STAT_CHART_DS = "zoneReportAttackFlowStatChartDS";
    
    
    public final static String ZONE_ATTACK_TYPE_DISTRIBUT_BYCOUNT_DS = "zoneReportAttackKindDistributeByCountDS";
    public final static String ZONE_ATTACK_TYPE_DISTRIBUT_BYCOUNT_SECOND_DS = "zoneReportAttackKindDistributeByCountSecondDS";
    public final static String ZONE_ATTACK_TYPE_DISTRIBUT_BYFLOW_DS = "zoneReportAttackKindDistributeByFlowDS";
    public final static String ZONE_ATTACK_TYPE_DISTRIBUT_BYFLOW_SECOND_DS = "zoneReportAttackKindDistributeByFlowSecondDS";
    public final static String ZONE_ATTACK_TYPE_DISTRIBUT_BYCOUNT_CHECK_DS = "zoneReportAttackKindDistributeByCountCheckDS";
    /**
     * The value puts Check before Second ("...ByCountCheckSecondDS"), although the constant name
     * puts SECOND first.
     */
    public final static String ZONE_ATTACK_TYPE_DISTRIBUT_BYCOUNT_SECOND_CHECK_DS = "zoneReportAttackKindDistributeByCountCheckSecondDS";
    
    public final static String ZONE_IP_IN_FLOW_TOPN_DS = "zoneReportIpInFlowTopnDS";
    public final static String ZONE_IP_IN_FLOW_TOPN_DS_MAP = "zoneReportIpInFlowTopnDSMap";
    public final static String ZONE_IP_IN_FLOW_TOPN_CHART_DS = "zoneReportIpInFlowTopnChartDS";
    public final static String ZONE_IP_IN_FLOW_TOPN_CHECK_DS = "zoneReportIpInFlowTopnCheckDS";
    public final static String ZONE_IP_IN_FLOW_TOPN_DS_CHECK_MAP = "zoneReportIpInFlowTopnCheckDSMap";
    public final static String ZONE_IP_IN_FLOW_TOPN_CHART_CHECK_DS = "zoneReportIpInFlowTopnCheckChartDS";
    
    public final static String ZONE_IP_ATTACK_COUNT_TOPN_DS = "zoneReportIpAttackCountTopnDS";
    public final static String ZONE_IP_ATTACK_COUNT_TOPN_DS_MAP = "zoneReportIpAttackCountTopnDSMap";
    public final static String ZONE_IP_ATTACK_COUNT_TOPN_CHART_DS = "zoneReportIpAttackCountTopnChartDS";
    public final static String ZONE_IP_ATTACK_COUNT_TOPN_CHECK_DS = "zoneReportIpAttackCountTopnCheckDS";
    public final static String ZONE_IP_ATTACK_COUNT_TOPN_DS_CHECK_MAP = "zoneReportIpAttackCountTopnCheckDSMap";
    public final static String ZONE_IP_ATTACK_COUNT_TOPN_CHART_CHECK_DS = "zoneReportIpAttackCountTopnCheckChartDS";
    
    public final static String ZONE_IP_ATTACK_FLOW_TOPN_DS = "zoneReportIpAttackFlowTopnDS";
    public final static String ZONE_IP_ATTACK_FLOW_TOPN_DS_MAP = "zoneReportIpAttackFlowTopnDSMap";

    public final static String ZONE_IP_ATTACK_MAX_FLOW_TOPN_DS = "zoneReportIpAttackMaxFlowTopnDS";
    public final static String ZONE_IP_ATTACK_MAX_FLOW_TOPN_DS_MAP = "zoneReportIpAttackMaxFlowTopnDSMap";

    public final static String ZONE_IP_ATTACK_FLOW_TOPN_CHART_DS = "zoneReportIpAttackFlowTopnChartDS";
    /**
     * The max-flow chart key sits here, apart from its DS and DSMap keys two lines above.
     */
    public final static String ZONE_IP_ATTACK_MAX_FLOW_TOPN_CHART_DS = "zoneReportIpAttackMaxFlowTopnChartDS";
    public final static String ZONE_IP_ATTACK_TIME_TOPN_DS = "zoneReportIpAttackTimeTopnDS";
    public final static String ZONE_IP_ATTACK_TIME_TOPN_DS_MAP = "zoneReportIpAttackTimeTopnDSMap";
    public final static String ZONE_IP_ATTACK_TIME_TOPN_CHART_DS = "zoneReportIpAttackTimeTopnChartDS";
    public final static String ZONE_IP_ATTACK_TIME_TOPN_CHECK_DS = "zoneReportIpAttackTimeTopnCheckDS";
    public final static String ZONE_IP_ATTACK_TIME_TOPN_DS_CHECK_MAP = "zoneReportIpAttackTimeTopnCheckDSMap";
    public final static String ZONE_IP_ATTACK_TIME_TOPN_CHART_CHECK_DS = "zoneReportIpAttackTimeTopnCheckChartDS";
    
    
    public final static String DATASTAT_ZONETOPN_DS = "dataStatZoneTopnDS";
    public final static String DATASTAT_IPTOPN_DS = "dataStatIpTopnDS";
    /**
     * Unit and title entries carry "Param" in their values, unlike the two dataset keys.
     */
    public final static String DATASTAT_UNIT_PARAM = "dataUnitParam";
    public final static String DATASTAT_TITLE = "dataTitleParam";
    
    /**
     * A pattern in java.text.SimpleDateFormat syntax: HH is the 24-hour hour 00–23, MM the month,
     * mm the minute and ss the second. Quarter past two in the afternoon therefore renders its
     * time as 14:15:00.
     */
    public final static String GENERAL_REPORT_TIMEFORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * These spans are in seconds, not milliseconds: ONE_DAY 86400 = 24 * 3600, ONE_WEEK 604800 = 7
     * * 86400, ONE_YEAR 31536000 = 365 * 86400 with no leap day, FIVE_MIN 300 = 5 * 60. Multiply
     * by 1000 before mixing them with MONITOR_TIMEOUT.
     */
    public static final Long ONE_DAY =86400L;
    public static final Long ONE_WEEK =604800L;
    public static final Long ONE_YEAR =31536000L;
    public static final Long FIVE_MIN =300L;
    public static final Long ONE_HOUR =3600L;
    /**
     * A boxed Long -1, the same value as RUN_TIME; compare it by value with equals or after
     * unboxing.
     */
    public static final Long UNEXIST = -1L;
    /**
     * Dotted message keys rather than display text. The whole string is the key, so renaming a
     * constant is harmless, but editing its value changes what gets looked up. The prefixes differ
     * between entries and must be copied exactly.
     */
    public static final String DB_ERROR = "com.huasai.atic.device.ddosDevice.action.common.error.dataBaseError";
    public static final String NET_ERROR = "com.huasai.atic.device.ddosDevice.action.common.error.netError";
    public static final String EDIT_ERROR = "com.huasai.atic.device.collector.action.collectorAdmin.editError";
    public static final String DATA_FORMAT_ERROR = "com.huasai.atic.device.ddosDevice.action.common.error.exception";
    public static final String IP_EXIST = "com.huasai.atic.device.ddosDevice.action.validator.ipExist";
    public static final String DEVICE_NAME_EXIST = "com.huasai.atic.device.ddosDevice.action.deviceName.exist";
    public static final String SAVE_ERROR = "com.huasai.atic.device.collector.action.collectorAdmin.saveError";
    public static final String DELETE_NO_SELECTE = "com.huasai.atic.device.collector.action.delete.noSelecte";
    public static final String DELETE_SELECTE_ERROR = "com.huasai.atic.device.collector.action.delete.selecteError";
    public static final String DELETE_IN_USE = "com.huasai.atic.device.collector.action.delete.inUse";
    public static final String COLLECTOR_ID_NOT_NULL = "com.huasai.atic.device.collector.action.collectorAdmin.validator.idNotNull";
    public static final String COLLECTOR_NOT_EXIST = "com.huasai.atic.device.collector.action.collectorAdmin.notExist";
    public static final String INVALID_IP_STRING = "com.huasai.sweb.plat.webapp.action.ServerConfigAction.addIpBound.invalidIpString";
    public static final String COLLECTOR_LOGIN_ERROR = "com.huasai.atic.device.collector.action.collector.login.error";
    public static final String COLLECTOR_DELETE_SQL_ERROR = "com.huasai.atic.device.collector.action.delete.sqlError";
    public static final String CANNOT_EDIT_COLLECTOR = "com.huasai.atic.device.collector.action.edit.cannotEdit";
    /**
     * Lowercase type strings; the Integer PCAP_ACL below is a separate numeric code with no link
     * to "acl" here.
     */
    public static final String PCAP_TYPE_DROP = "drop";
    public static final String PCAP_TYPE_ACL = "acl";

    /**
     * 10000 and 10001 lie outside the 100–599 range of standard HTTP status codes, so they cannot
     * be mistaken for a real response status.
     */
    public static final int HTTP_STATUS_ZONE_DELETE = 10000;
    public static final int HTTP_STATUS_ZONE_MAX_NUM = 10001;

    /**
     * The same letters as PCAP_POSTFIX, without the dot.
     */
    public static final String DOWNLOAD_PCAP = "pcap";

    public static final int PCAP_RESOLUTION_DATA = 48;
    public static final String OPTION = "option";
    public static final String PAGE = "page";

	/**
	 * SESSION_DEVICE_IP is "deviceIp" with a lowercase p, while DEVICE_IP near the top is
	 * "deviceIP", so the two are distinct keys.
	 */
	public static final String SESSION_DEVICE_IP="deviceIp";
	public static final String SESSION_ATTACK_STATUS="attackStatus";
	public static final String SESSION_INTERACTIVE="interactive";
	/**
	 * A dotted quad with all four parts empty: three dots joining four empty strings. Splitting it
	 * on "\\." yields an empty array, because split drops trailing empty strings.
	 */
	public static final String EMPTY_IP="...";

    /**
     * Zone states 2 and 3 as Integers; ZONE_STATE_ALL below is 4, a value apart from both.
     */
    public static final Integer ZONE_ATTACK_STATE = 3;
	public static final Integer ZONE_ABNORMAL_STATE = 2;
	/**
	 * An int -1, while EMPTY_PORT is the string "-1" and PORT_ALL is 0. -1 lies outside the
	 * 0–65535 port range, so it cannot clash with a real port.
	 */
	public static final int ADVANCE_PORT = -1;

	/**
	 * Numeric kinds 1 to 3 as Integers, separate from the lowercase PCAP_TYPE_ strings above.
	 */
	public static final Integer PCAP_ACL = 1;
	public static final Integer PCAP_ZONE = 2;
	public static final Integer PCAP_ZONE_ALERT = 3;
	public static final String EMPTY_PORT = "-1";
	public static final String FTP_HEAD = "ftp://";

	/**
	 * Includes the leading dot, so a file name is base + PCAP_POSTFIX: "a" becomes "a.pcap".
	 */
	public static final String PCAP_POSTFIX =".pcap";

	/**
	 * Boxed -1. Integer.valueOf(-1) returns a cached box, so == happens to work, but equals is the
	 * reliable comparison.
	 */
	public static final Integer  EMPTY_PCAPNUM=-1;

	/**
	 * A boxed 100000, outside the Integer cache range -128..127, so two separately boxed 100000
	 * values are different objects and == between them is false; use equals or intValue.
	 */
	public static final Integer ZONE_NUM=100000;
	/**
	 * A row has 12 cells while the column indexes below run 1 to 11, so none of them names index
	 * 0; a row of only 11 cells has no index 11, the IP column.
	 */
	public static final Integer IMPORT_ROW_LENGTH=12;
	public static final Integer ZONE_IP_NUM=50;


	/**
	 * Column positions in an imported row, consecutive from the name at 1 to the IP at 11.
	 */
	public static final Integer IMPORT_ZONE_NAME = 1;
	public static final Integer IMPORT_ZONE_DESC = 2;
	public static final Integer IMPORT_ZONE_TYPE = 3;
	public static final Integer IMPORT_ZONE_CONTACT = 4;
	public static final Integer IMPORT_ZONE_TELEPHONE = 5;
	public static final Integer IMPORT_ZONE_MOBILE = 6;
	public static final Integer IMPORT_ZONE_POST = 7;
	public static final Integer IMPORT_ZONE_EMAIL = 8;
	public static final Integer IMPORT_ZONE_ADDRESS = 9;
	public static final Integer IMPORT_ZONE_REMASK = 10;
	public static final Integer IMPORT_ZONE_IP = 11;

	public static final Integer PASSWORD_MIN_LENGTH = 6;
	/**
	 * ZONE_STATE_ALL is 4, above ZONE_ATTACK_STATE 3 and ZONE_ABNORMAL_STATE 2. ZONE_TIME_ALL is
	 * 0, below the ZONE_TIME_FELL_ values 1 to 3.
	 */
	public static final Integer ZONE_STATE_ALL = 4;
	public static final Integer ZONE_DDOSMODE_ALL =3;
	public static final Integer ZONE_BIZMODE_ALL =3;
	public static final Integer ZONE_TIME_ALL= 0;

	public static final int ZONE_TIME_FELL_IN= 1;
	public static final int ZONE_TIME_FELL_NOT= 2;
	public static final int ZONE_TIME_FELL_NEAR= 3;

	/**
	 * "ddos-zone " + DEFALUT_ZONE_NAME equals DDOS_ZONE_DEFAULT exactly.
	 */
	public static final String DEFALUT_ZONE_NAME="default";
	public static final String DEVICE_TYPES ="deviceTypes";

	public static final int DEVICE_TYPE_SAS = 6;
	/**
	 * String.length counts UTF-16 units, so each Chinese character counts as one toward this 100.
	 */
	public static final int ZONE_DESC_LENGTH=100;

	public static final int DEVICE_TYPE_E8000E = 1;//(E8000E/T8000E  HeaRoll)
	public static final int DEVICE_TYPE_E1000E = 7;//(E1000E  HeaRoll)

	/**
	 * The same values as SNMP and SNMP_VALUE above.
	 */
	public static final String COLLECTOR_SNMP_VER = "snmp_ver";
	public static final String COLLECTOR_SNMP_GET = "snmp_get";


	//联动模式
	//省调联动方式：信号信息是否以交互形式上报， on代表交互模式，off代表自主模式
	public static final Integer AUTO = 0; // 自动模式
	public static final Integer INTERACTIVE = 1;// 交互模式

	//处置结果（省调联动交互模式下接口新增字段）
	//1:失效：超时未处置； 2：生效:下联关系； 3：失效：上联关系预切直送; 4:失效：上联关系; 5:失效：退出处置。
	public static final int EFFECT_TIMEOUT=1;//失效：超时未处置
	/**
	 * Result codes 1 to 5. Three overlap in value with the shorter set below: EFFECT_TIMEOUT 1
	 * equals INEFFECT, EFFECT_RELATION 2 equals EFFECT, and INEFFECT_TIMEOUT 3 equals CANCEL. A
	 * bare number does not say which set it came from.
	 */
	public static final int EFFECT_RELATION=2;//生效:下联关系
	public static final int INEFFECT_TIMEOUT = 3;//失效：上联关系预切直送
	public static final int INEFFECT_RELATION = 4;//失效：上联
	public static final int EXIT = 5;//失效：退出处置

	public static final int EFFECT=2;//生效
	public static final int INEFFECT=1;//失效：
	public static final int CANCEL=3;//失效：退出处置


	//客户端用户接口日志级别
//	[1：日志级别为致命 2：日志级别为错误 3：日志级别为警告4：日志级别为信息]
	public static final int LOG_LEVEL_CRITICAL=1;//critical
	/**
	 * Lower numbers are more severe, so a filter for warning or worse keeps level <=
	 * LOG_LEVEL_WARNING, that is 1, 2 and 3.
	 */
	public static final int LOG_LEVEL_ERROR = 2;//error
	public static final int LOG_LEVEL_WARNING = 3;//warning
	public static final int LOG_LEVEL_INFO = 4;//info

	//客户端用户接口日志类型
//	[日志类型  1：同步数据文件 2：下发清洗策略3：导入用户]
	public static final int LOG_TYPE_SYNC = 1;//同步数据文件
	public static final int LOG_TYPE_POLICY =2;//下发清洗策略
	/**
	 * Declared long while the other two log types are int. Comparing an int against it widens the
	 * int and compares by value, but a long constant cannot be a case label in a switch over int.
	 */
	public static final long LOG_TYPE_IMPORT =3;//导入用户

	//  动态黑名单控制模式枚举
    public static final String DYNAMIC_BLACKLIST_MODE_TIMEOUT_AUTO_STRING = "timeout_auto";
    /**
     * The string and int forms pair by position: timeout_auto with 0, timeout_query with 1, off
     * with 2. Changing one side needs the matching change on the other.
     */
    public static final String DYNAMIC_BLACKLIST_MODE_TIMEOUT_QUERY_STRING = "timeout_query";
    public static final String DYNAMIC_BLACKLIST_MODE_OFF_STRING = "off";

    public static final int DYNAMIC_BLACKLIST_MODE_TIMEOUT_AUTO_VALUE = 0;
    public static final int DYNAMIC_BLACKLIST_MODE_TIMEOUT_QUERY_VALUE = 1;
    public static final int DYNAMIC_BLACKLIST_MODE_OFF_VALUE = 2;
    
    public static final int DEFAULT_BLACKLIST_TIMEOUT = 180;
    
	/**
	 * ZONE_TYPE_DEFAULT shares the value 1 with DEFAULT_ZONE_ID, but as an int rather than a long.
	 */
	public static final int ZONE_TYPE_DEFAULT = 1;//默认用户
	public static final int ZONE_TYPE_CUSTOM = 2;//自定义用户
	public static final String DDOS_ZONE_DEFAULT = "ddos-zone default";

	//接口新增字段 zone_state：1：健康 2：攻击  3：故障
	public static final String DIAGNOSIS_GOOD = "1";//良
	/**
	 * Diagnosis values are the strings "1" to "3", so a numeric state must be converted first:
	 * String.valueOf(2) gives "2", which matches DIAGNOSIS_NORMAL.
	 */
	public static final String DIAGNOSIS_NORMAL = "2";//平
	public static final String DIAGNOSIS_BAD = "3";//恶

    //接口新增字段 attack_status：0：正常  1：预警 2：攻击中
	//接口新增字段 attackStatus：0：正常  1：预警 2：攻击中 3：清洗
	public static final int ATTACKSTATUS_NOMAL = 0;
	/**
	 * Uses the same numbers 0 to 2 as ANTI_DDOS_ZERO, ONE and TWO below.
	 */
	public static final int ATTACKSTATUS_ALERT = 1;
	public static final int ATTACKSTATUS_ATTACK = 2;

	//  攻击是否终止：
	public final static int RECOVERY_NOT_CONFIRM = 0;
	public final static int RECOVERY_CONFIRM = 1;

	//  IP防御结果：
	public final static int IP_DEFEND_SUCCESS = 1;
	/**
	 * The numbers do not follow the order of meaning: not defended 0, success 1, all 2, confirmed
	 * 3. A range such as >= 1 therefore also takes in IP_DEFEND_ALL.
	 */
	public final static int IP_NOT_DEFEND = 0;
	public static final int IP_DEFEND_CONFIRMED = 3;
	public static final int IP_DEFEND_ALL = 2;

	//协议：1为icmp，6为tcp，17为UDP, 0全选
	public static final int PROTOCOL_TCP = 6;
	/**
	 * These are the protocol numbers carried in the IP header; 0 for all is this code's own value,
	 * not one of them.
	 */
	public static final int PROTOCOL_UDP = 17;
	public static final int PROTOCOL_ICMP = 1;
	public static final int PROTOCOL_ALL = 0;

	//port 0为全部
	public static final int PORT_ALL = 0 ;

	//pps, kbps, 0:kbps 1:pps
	public static final int KBPS_UNIT = 0;
	public static final int PPS_UNIT = 1;

	//攻击事件恢复状态：联动版本使用，用于上报最终的攻击状态。State为变化前的状态，恢复时为0 即ANTI_DDOS_ZERO .

	public static final int ANTI_DDOS_ZERO = 0;//已恢复
	/**
	 * The series jumps from 3 to 5, so the meanings for 4 come from no constant here.
	 */
	public static final int ANTI_DDOS_ONE = 1;//预警
	public static final int ANTI_DDOS_TWO = 2;//攻击
	public static final int ANTI_DDOS_THREE = 3;//清洗
	public static final int ANTI_DDOS_FIVE = 5;//未能清洗
	//用户日志类型：1 -10 用户数据  10以上系统数据。1为新增用户，2为修改用户，3为删除用户，4为收集用户流量，5为日志级别为：Info的攻击事件，6为导入用户, 10为系统安全日志，11为防火墙
	public static final int ANTI_DDOS_TEN = 10;//防火墙日志类型
	public static final int ANTI_DDOS_TWENTYFOUR = 24 ;//邮件配置变更
	public static final int ANTI_DDOS_THIRTYSIX = 36 ;//拷贝用户
	//过滤方式：1 PCAP接口重命名名称为防火墙过滤，0 PCAP接口重命名名称为StandardAttackEvent
	public static final int ANTI_DDOS_ONEHUNDRED = 100;
	//设备in 上报之前,拟合计算用
	public static final int ANTI_DDOS_ONEYEAR = 365;

	//丢包
	public static final int ANTI_DDOS_FIVEHUNDRED = 500;
	//综合日志操作 noc
	public static final int ANTI_DDOS_SIXEHUNDRED= 600;
	/**
	 * 7200 minutes is 120 hours, five days; times 60000 it is 432000000 milliseconds, which still
	 * fits in an int.
	 */
	public static final int ANTI_DDOS_SEVENTHOUSANDANDTWOHUNDRED =7200;//分钟数

	/**
	 * Both are kept as strings with the 0x prefix and leading zeros, so they match only as exact
	 * text, not as numbers.
	 */
	public static final String HA_NOTIFY_ALARM = "0x0000000803240807";
	public static final String HA_DEPLOY_ALARM = "0x0000000803240808";

	
}

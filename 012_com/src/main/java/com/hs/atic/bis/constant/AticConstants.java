/*
 * Holds the program's shared constant values as static members of one holder class. These include
 * numeric log codes, logger location names, RMI service names, hex-style alarm code strings,
 * status and type codes, resource-key strings, time spans in seconds, file names and size limits.
 * Most members are public static final fields that other classes read directly. Primitive and
 * String members with constant initializers are compile-time constants, so Java copies them into
 * each reading class, and a changed value only takes effect once those classes are recompiled. Two
 * private maps and one package-private list are filled by static initializer blocks when the class
 * first initializes, and the two maps reach callers only through getters that return read-only
 * views.
 */
package com.hs.atic.bis.constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declared final so it can't be subclassed, and every member is static, so no instance is needed
 * to read any value; the boxed Long and Integer fields are not compile-time constants and are read
 * from this class at run time.
 */
public final class AticConstants {
    /**
     * 流量牵引分析日志 code.
     */
    public static final long ATIC_BUNDLE_LOG_ID = 653110176256000L;
    /**
     * 流量牵引日志 code.
     */
    public static final long ATIC_DIVERT_LOG_ID = 653110176256256L;

    /**
     * Derived rather than written out: 653110176256256 + 16 gives 653110176256272, so changing
     * ATIC_DIVERT_LOG_ID also moves this code. The expression uses only constants, so it is still
     * folded at compile time like the literal codes around it.
     */
    public static final long ATIC_OUTBOUND_DIVERT_LOG_ID = ATIC_DIVERT_LOG_ID + 16L;

    /**
     * 抓包日志 code.
     */
    public static final long ATIC_PCAP_LOG_ID = 653110176256512L;
    /**
     * 僵尸网络日志 code
     */
    public static final long ATIC_REPORT_BOT_LOG_ID = 653110176257792L;
    /**
     * DNS流量日志 code
     */
    public static final long ATIC_REPORT_DNS_LOG_ID = 653110176256768L;
    /**
     * IP流量日志 code
     */
    public static final long ATIC_REPORT_FLOW_LOG_ID = 653110176257024L;
    /**
     * 攻击事件日志code
     */
    public static final long ATIC_REPORT_ATTACK_LOG_ID = 653110176257280L;
    /**
     * 采集上报服务请求日志code
     */
    public static final long ATIC_COLLECTOR_SERVICE_LOG_ID = 653110176257536L;
    /**
     * 防护组部署、删除code
     */
    public static final long ATIC_DEFEND_GROUP_LOG_ID = 653110176258048L;
    /**
     * RMI调用日志
     */
    public static final long ATIC_RMI_LOG_ID = 653110176258304L;

    /**
     * 告警日志code.
     */
    public static final long ATIC_ALARM_LOG_ID = 653110176258560L;

    /**
     * 服务自学习code.
     */
    public static final long ATIC_SERVICE_LEARNING = 653110176258816L;

    /**
     * 防护域调用线程编号
     */
    public static final long ATIC_DIVERT_ZONE_THREAD_LOG_ID = 653110176258832L;

    /**
     * NIPLOGCODE
     */
    public static final long ATIC_NIP_LOG_ID = 653110176258848L;
    /**
     * backup log id.
     */

    public static final long ATIC_BACKUP_LOG_ID = 653110176259072L;

    /**
     * Holds the same value as ATIC_BACKUP_LOG_ID, 653110176259072, so the two compare equal and
     * any map or check keyed by the number treats backup and this blackhole code as one. Other
     * pairs in this class also share values: ATIC_CLOUD_CLEAN_LOG_ID with
     * ATIC_DEVICE_MONITOR_LOG_ID (653110176259174), ATIC_ATTACK_PROCESS_LOG_ID with
     * ATIC_RMI_LOG_ID (653110176258304), and ATIC_REST_LOG_ID with ATIC_DIVERT_LOG_ID
     * (653110176256256).
     */
    public static final long ATIC_ERT_BLACKHOLE_LOG_ID = 653110176259072L;

    /**
     * 清洗操作日志 code.
     */
    public static final long ATIC_CLOUD_CLEAN_LOG_ID = 653110176259174L;

    /**
     * 设备监控日志ID
     */
    public static final long ATIC_DEVICE_MONITOR_LOG_ID= 653110176259174L;



    /**
     * libray告警日志code.
     */
    public static final long ATIC_LIBRARY_LOCATION_LOG_ID = 653110176259104L;

    /**
     * library location 日志.
     */
    public static final String LIBRARY_LOCATION_LOGGER = "vsm_atic_library_location";
    /**
     * rmi 端口.
     */
    public static final int RMI_PORT = 11099;

    /**
     * manager service.
     */
    public static final String SYS_MANAGER_SERVICE = "sysManagerService";

    /**
     * 数据统计 service.
     */
    public static final String DATA_STAT_SERVICE = "dataStatService";

    /**
     * 域基线 service.
     */
    public static final String ZONE_BASELINE_SERVICE = "zoneBaselineService";

    /**
     * 域源地址TopN.
     */
    public static final String ZONE_DNS_SRC_TOPN_SERVICE = "zoneDnsSrcTopNService";

    /**
     * 攻击数据 service.
     */
    public static final String ATTACK_DATA_SERVICE = "attackDataService";

    /**
     * foundDefaultIdRelation service.
     */
    public static final String FOUND_ID_RELATION_DATA_SERVICE = "foundDefaultIdRelationService";

    /**
     * blackList service.
     */
    public static final String BLACK_LIST_SERVICE = "blackListService";

    /**
     * service learning service.
     */
    public static final String SERVICE_LEARING_SERVICE = "serviceLearningService";

    /**
     * zone packet service.
     */
    public static final String ZONE_PACKET_SERVICE = "zonePacketService";

    /**
     * file trans service.
     */
    public static final String FILE_TRANS_SERVICE = "fileTransService";

    /**
     * 抓包协议统计 service.
     */
    public static final String PCAP_PROTOCOL_QUERY_SERVICE = "pcapProtocolQueryService";

    /**
     * The field name ends in SERVER while its value follows the same lowercase-camel Service form
     * as the strings around it. Only the string value is visible outside the compiled class, so
     * renaming the field changes nothing at run time, while editing the text changes the name that
     * is used.
     */
    public static final String ZONE_ID_SERVER = "zoneIdService";

    /**
     * 抓包service
     */
    public static final String CAPTURE_PCAP_SERVICE = "capturePcapService";

    /**
     * 正常和异常异常流量service
     */
    public static final String NORMAL_AND_EXCEPTION_SERVICE = "normalAndExceptionService";

    /**
     * 防护成功率service
     */
    public static final String ANALYZE_SUCCESS_RATE_SERVICE = "analyzeSuccessRateService";

    /**
     * 告警等级policy service
     */
    public static final String FAULT_SEVERITY_RULE_NOTIFY_SERVICE = "notifyFaultSeverityRuleService";

    /**
     * 同比环比service
     */
    public static final String FLOW_COMPARE_SERVICE = "flowCompareService";

    /**
     * 在向采集下发设备信息时的service;
     */
    public static final String COLLECTOR_CONFIG_FILE_SERVICE = "aticToCollConfigFileService";

    /**
     * 采集配置展示接口
     */
    public static final String SHOW_COLLECTOR_COUNTER_SERVICE = "showCollectorCounterService";

    /**
     * 采集下发络攻击syslog信息service
     */
    public static final String COLLECTOR_SEND_SYSLOG_SERVICE = "collectorSendSyslogService";

    /**
     * 魔盘运行位置，采集syslog是对应roleInfo
     */
    public static final String COLLECTOR_LOCATION_DEV_SERVICE = "collectorLocationDevService";

    /**
     * mss配置 service
     */
    public static final String COLLECTOR_MSS_CONF_SERVICE = "mssConfService";

    /**
     * 服务自学习cat/te/demm等.
     */
    public static final String ATIC_SERVICE_LEARNING_LOGGER = "vsm_atic_service_learning";

    /**
     * Declared as a boxed Long, unlike the primitive long log codes above, so it is not a
     * compile-time constant and is unboxed wherever it joins arithmetic or a == test against a
     * long. Its value, 653110177628416, differs from ATIC_SYSLOG_LOG_ID further down
     * (653110176254976), so the two syslog codes are not interchangeable.
     */
    public static final Long ATIC_SYSLOG_LOG_CODE = 653110177628416L;

    /**
     * 上报syslog给魔盘.
     */
    public static final String ATIC_SYSLOG_LOGGER = "vsm_atic_syslog";
    /**
     * 清洗设备.
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;
    /**
     * 检测设备.
     */
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;
    /**
     * 清洗和检测设备.
     */
    public static final int DEVICE_SERVICE_TYPE_ALL = 2;
    /**
     * date format string.
     */
    public static final String DATE_FORMATE_STRING = "yyyy-MM-dd HH:mm:ss";

    /**
     * one thousand.
     */
    public static final int ONE_THOUSAND = 1000;

    /**
     * menu path.
     */
    public static final String MENU_PATH = "/conf/aticMenuDes.xml";

    /**
     * packet task type : acl packet.
     */
    public static final int PACKET_TASK_TYPE_ACL = 1;

    /**
     * packet task type : global packet.
     */
    public static final int PACKET_TASK_TYPE_GLOBAL = 0;

    /**
     * packet task type : event packet.
     */
    public static final int PACKET_TASK_TYPE_ATTACK = 2;

    /**
     * packet task type : abnormal packet.
     */
    public static final int PACKET_TASK_TYPE_ABNORMAL = 3;

    /**
     * packet task start.
     */
    public static final int PACKET_TASK_STATE_START = 1;

    /**
     * packet task stop.
     */
    public static final int PACKET_TASK_STATE_STOP = 0;

    /**
     * packet task default time.
     */
    public static final long PACKET_TASK_DEFAULT_TIME = 0L;

    /**
     * packet task map.
     */
    private static final Map<Integer, String> PACKET_TASK_TYPE_MAP;

    /**
     * divert status on.
     */
    public static final int DIVERT_STATUS_ON = 1;

    /**
     * divert status off.
     */
    public static final int DIVERT_STATUS_OFF = 0;

    /**
     * default zone id.
     */
    public static final int DEFAULT_ZONE_ID = 1;

    /**
     * 默认域类型.
     */
    public static final int ZONE_TYPE_DEFAULT = 1;

    /**
     * 自定义域类型.
     */
    public static final int ZONE_TYPE_CUSTOM = 2;

    /**
     * 手动牵引.
     */
    public static final int DIVERT_MODE_MANUAL = 1;

    /**
     * 自动牵引.
     */
    public static final int DIVERT_MODE_AUTO = 0;

    /**
     * 静态牵引
     */
    public static final int DIVERT_MODE_STATIC = 2;

    /**
     * 查询设备ID - 0.
     */
    public static final String QUERY_DEVICEID_ALL = "0";
    /**
     * zone名称
     **/
    public static final String QUERY_ZONEID_ALL = "0";
    /**
     * 时间
     **/
    public static final String QUERY_TIME_NULL = "0";
    /**
     * divert oper type : deploy.
     */
    public static final int DIVERT_OPER_TYPE_DEPLOY = 1;

    /**
     * divert oper type : undo.
     */
    public static final int DIVERT_OPER_TYPE_UNDO = 2;

    /**
     * 流量牵引创建按钮.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;

    /**
     * 部署按钮.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;

    /**
     * 撤消按钮.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;

    /**
     * 删除策略.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;

    /**
     * 删除域.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL = 4;

    /**
     * divert log result : success.
     */
    public static final int DIVERT_LOG_RESULT_SUCCESS = 1;

    /**
     * divert log result : fail.
     */
    public static final int DIVERT_LOG_RESULT_FAIL = 0;

    /**
     * device result display.
     */
    public static final String DEVICE_RESULT_DISPLAY = "Summary Count : 1";

    /**
     * alarm type for auto divert.
     */
    public static final String ALARM_TYPE_DIVERT_AUTO = "alarm_type_divert_auto";

    /**
     * alarm type for manual divert.
     */
    public static final String ALARM_TYPE_DIVERT_MANUAL = "alarm_type_divert_manual";

    /**
     * log code.
     */
    public static final int ATIC_LOG_CODE = 1111111;

    /**
     * pcap resolution data.
     */
    public static final int PCAP_RESOLUTION_DATA = 48;

    /**
     * one day.
     */
    public static final Long ONE_DAY = 86400L;

    /**
     * one week.
     */
    public static final Long ONE_WEEK = 604800L;

    /**
     * Seconds in a 365-day year: 365 × 86400 = 31536000, in the same unit as ONE_DAY (24 × 3600 =
     * 86400) and ONE_WEEK (7 × 86400 = 604800), and no leap day is counted. AN_HOUR_IN_MILLIS
     * above is in milliseconds instead: 3600 * 1000 is computed in int as 3,600,000, well inside
     * int range, and only then widened to long.
     */
    public static final Long ONE_YEAR = 31536000L;

    /**
     * five min.
     */
    public static final Long FIVE_MIN = 300L;

    /**
     * one hour.
     */
    public static final Long ONE_HOUR = 3600L;

    /**
     * log level : DANGER.
     */
    public static final int LOG_LEVEL_DANGER = 1;

    /**
     * log level : GENERAL.
     */
    public static final int LOG_LEVEL_GENERAL = 2;

    /**
     * log level : WARN.
     */
    public static final int LOG_LEVEL_WARNING = 3;

    /**
     * log level : INFO.
     */
    public static final int LOG_LEVEL_INFO = 4;
    /**
     * 资源同步日志类型.
     */
    public static final int LOG_TYPE_SYNC = 1;

    /**
     * 设备策略日志类型.
     */
    public static final int LOG_TYPE_POLICY = 2;

    /**
     * 数据导入.
     */
    public static final long LOG_TYPE_IMPORT = 3;

    /**
     * AN_HOUR_IN_MILLIS.
     */
    public static final long AN_HOUR_IN_MILLIS = 3600 * 1000;

    /**
     * 采集器在线离线状态.
     */
    public static final int ON_LINE = 1;

    /**
     * Pairs with ON_LINE = 1 for collector state, and has the same value as
     * COLLECTOR_STATUS_OFFLINE, so a status of 2 equals either constant. The value 2 is also used
     * by unrelated codes such as ALL_DEFEND and ZONE_STATE_ALERT, so the field being compared
     * fixes the meaning.
     */
    public static final int OFF_LINE = 2;

    /**
     * 告警类型.
     */
    public static final int ALERT = 3;
    /**
     * 告警级别：严重.
     */
    public static final int ALARM_SEVERITY_CRITICAL = 4;

    /**
     * 采集器资源类型.
     */
    public static final String COLLECTOR_MAIN_TYPE = "atic.portal.mainType.collector";
    /**
     * 外泄采集器资源类型.
     */
    public static final String COLLECTOR_NIP_MAIN_TYPE = "atic.nip.portal.mainType.collector";
    /**
     * Sub-type key paired with COLLECTOR_MAIN_TYPE; the NIP variant on the next line differs only
     * by the inserted .nip segment, the same way COLLECTOR_NIP_MAIN_TYPE differs from
     * COLLECTOR_MAIN_TYPE.
     */
    public static final String COLLECTOR_SUB_TYPE = "atic.portal.subType.ddosCollector";
    /**
     * Because the NIP key differs from the plain one by a middle segment, an equals test on one
     * never matches the other, and neither is a prefix of the other.
     */
    public static final String COLLECTOR_NIP_SUB_TYPE = "atic.nip.portal.subType.ddosCollector";
    /**
     * Fully qualified class name kept as a plain string, like LEGOSYSTEM_MO_TYPE and ZONE_MO_TYPE
     * below. The named class is not imported here, so renaming or moving it leaves this text stale
     * without any compile error.
     */
    public static final String COLLECTOR_MO_TYPE = "com.hs.atic.res.model.Collector";

    /**
     * 拓扑对象的moType
     */
    public static final String LEGOSYSTEM_MO_TYPE = "com.hs.lego.cbb.resource.sdk.model.TopoObject";
    /**
     * 告警id
     */
    public static final String ALARM_ID_PART = "0x00000008032408";
    /**
     * zone信息资源moType
     */
    public static final String ZONE_MO_TYPE = "com.hs.atic.zone.model.ZoneInfo";

    /**
     * snmp 校验结果
     */
    public static final int VALIDATE_SNMP_ERROR = 2;

    /**
     * SNMP validation results are 1 for ok, 0 for fail and 2 for error. The three values are
     * distinct, so a result can be tested against each without overlap.
     */
    public static final int VALIDATE_SNMP_OK = 1;

    /**
     * Zero is also the default value of an int field, so a result that was never set reads the
     * same as a failed validation.
     */
    public static final int VALIDATE_SNMP_FAIL = 0;

    /**
     * 设备返回命令
     */
    public static final String COMMAND_DEPLOY_DIVERT_ID = "DEPLOY";
    /**
     * Command identifiers kept as upper-case strings. DISPLAYOFC20 is a separate value from
     * DISPLAY, so an equals test on DISPLAY does not match it, while a startsWith("DISPLAY") test
     * would match both.
     */
    public static final String COMMAND_DISPLAY_DIVERT_ID = "DISPLAY";
    /**
     * Starts with the full text of COMMAND_DISPLAY_DIVERT_ID, so a prefix check must test this
     * longer identifier first to tell the two apart.
     */
    public static final String COMMAND_DISPLAYOFC20_DIVERT_ID = "DISPLAYOFC20";
    /**
     * UNDEPLOY contains DEPLOY as a suffix but not as a prefix, so equals and startsWith keep the
     * two apart, while contains or endsWith on DEPLOY would also match this one.
     */
    public static final String COMMAND_UNDEPLOY_DIVERT_ID = "UNDEPLOY";

    /**
     * Plain int codes whose values overlap other sets: 2 is also DEVICE_SERVICE_TYPE_ALL and 1 is
     * also DEVICE_SERVICE_TYPE_DETECT. Only the field being compared tells which meaning applies.
     */
    public static final int DETECT_UP = 2;

    /**
     * Equal to DIVERT_STATUS_ON, PACKET_TASK_TYPE_ACL and several other codes that are also 1; the
     * constants share no type, so the compiler will not catch a mix-up between them.
     */
    public static final int CLEAN_UP = 1;

    /**
     * 采集服务sdk日志记录.
     */
    public static final String FLUX_ANALYSIS_LOGGER = "vsm_atic_analysis_flux";
    /**
     * Same vsm_atic_analysis_ prefix as FLUX_ANALYSIS_LOGGER, with one location name for each
     * analysis kind: flux, attack, dns and bot.
     */
    public static final String ATTACK_ANALYSIS_LOGGER = "vsm_atic_analysis_attack";
    /**
     * Only the last segment differs from the attack and bot names, so the full string must be used
     * when a location is looked up by name.
     */
    public static final String DNS_ANALYSIS_LOGGER = "vsm_atic_analysis_dns";
    /**
     * Completes the set of four analysis logger names, all lower-case with underscores.
     */
    public static final String BOT_ANALYSIS_LOGGER = "vsm_atic_analysis_bot";

    /**
     * 采集服务sdk日志
     */
    public static final String PACKET_TASK_FILE_LOGGER = "vsm_atic_pcap";
    /**
     * 采集服务sdk日志
     */
    public static final String DIVERT_LOGGER = "vsm_atic_divert";

    /**
     * DIVERT_LOGGER with _outbound inserted; it is a separate location string, so the two divert
     * loggers never resolve to the same name.
     */
    public static final String OUTBOUND_DIVERT_LOGGER = "vsm_atic_outbound_divert";
    /**
     * 采集服务sdk黑洞日志
     */
    public static final String DIVERT_BLACKHOLE_LOGGER = "vsm_atic_divert_blackhole";
    /**
     * LOGGER
     */
    public static final String COLLECTOR_SERVICE_FILE_LOGGER = "vsm_atic_collector";

    /**
     * 主服务sdk日志
     */
    public static final String ATIC_BOUNDLE_LOGGER = "vsm_atic";
    /**
     * 防护组日志SERVICE
     */
    public static final String DEFEND_GROUP_LOGGER = "vsm_atic_defend_group";

    /**
     * ALARM LOG
     */
    public static final String ALARM_LOGGER = "vsm_atic_alarm";
    /**
     * 外泄 LOG
     */
    public static final String NIP_LOGGER = "vsm_atic_nip";
    /**
     * 清洗操作日志
     */
    public static final String CLOUD_CLEAN = "vsm_atic_cloud_clean";

    /**
     * 设备活跃ip日志
     */
    public static final String CLOUD_CLEAN_PROTECTIP = "vsm_atic_cloud_clean_protectip";

    /**
     * Device-monitor location name. Its numeric code ATIC_DEVICE_MONITOR_LOG_ID equals
     * ATIC_CLOUD_CLEAN_LOG_ID, while the names vsm_atic_device_monitor and vsm_atic_cloud_clean
     * differ, so only the name separates the two.
     */
    public static final String DEVICE_MONITOR_LOGGER = "vsm_atic_device_monitor";

    /**
     * 防护组监控模式.
     */
    public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;

    /**
     * 预约上报规则 id
     */
    public static final long ATIC_ATTACK_PROCESS_LOG_ID = 653110176258304L;
    /**
     * atic预约上报日志location
     */
    public static final String ATIC_ATTACK_PROCESS_LOGGER = "vsm_atic_attack_process_log";
    //WEB与RMI交互日志
    public static final String ATIC_RMI_LOGGER = "vsm_atic_rmi";

    /**
     * Location name for the divert-zone thread; the paired numeric code
     * ATIC_DIVERT_ZONE_THREAD_LOG_ID (653110176258832) is distinct from the other log codes.
     */
    public static final String ATIC_DIVERT_ZONE_THREAD = "vsm_atic_divert_synchroniz_zone";

    /**
     * 告警code
     */
    public static final String ALERT_ALARM = "0x0000000803240801";
    /**
     * 告警类型采集器离线告警
     */
    public static final String COLLECTOR_OFF_LINE = "0x0000000803240802";
    /**
     * Alarm codes here are strings, not numbers, so they must be compared with equals rather than
     * ==. Inbound diverting has raise (…803), failed (…806) and stop-failed (…821) codes, and
     * outbound diverting mirrors them with …824, …825 and …826.
     */
    public static final String DIVERT_ALARM = "0x0000000803240803";
    /**
     * 动态黑白名单部署失败alarm code
     */
    public static final String DIVERT_ALARM_FAILED = "0x0000000803240806";
    /**
     * 动态黑白名单停止失败alarm code
     */
    public static final String DIVERT_ALARM_STOP_FAILED = "0x0000000803240821";
    /**
     * 外泄流量牵引
     */
    public static final String DIVERT_OUTBOUND_ALARM = "0x0000000803240824";

    /**
     * Outbound counterpart of DIVERT_ALARM_FAILED; the two strings differ only in their last
     * digits, so a typo in either still compiles.
     */
    public static final String DIVERT_OUTBOUND_ALARM_FAILED = "0x0000000803240825";

    /**
     * Outbound counterpart of DIVERT_ALARM_STOP_FAILED, the last of the three outbound codes.
     */
    public static final String DIVERT_OUTBOUND_ALARM_STOP_FAILED = "0x0000000803240826";

    /**
     * HA状态告警
     */
    public static final String HA_NOTIFY_ALARM = "0x0000000803240807";

    /**
     * 动态黑白名单更新告警
     */
    public static final String DYN_BLACKLIST_ALARM = "0x0000000803240804";
    /**
     * 抓包策略删除后关联的抓包文件删除失败，需要删除多媒体策略的抓包策略
     * 单台atic生成失败的抓包记录在DEL_PCAP_ALARM
     */
    public static final String DEL_PCAP_ALARM = "0x0000000803240805";

    /**
     * 采集FTP告警
     */
    public static final String COLLECTOR_FTP_ALARM = "0x0000000803240811";

    /**
     * 黑洞触发告警
     */
    public static final String BLACKHOLE_ALARM = "0x0000000803240814";

    /**
     * Separate alarm code from BLACKHOLE_ALARM (…814 against …827), so raising one does not match
     * a check for the other.
     */
    public static final String BLACKHOLE_ALARM_BOARD = "0x0000000803240827";

    /**
     * 主服务，syslog断链告警
     */
    public static final String SYSLOG_ABNORMAL_ALARM = "0x0000000803240816";

    /**
     * 数据库表告警
     */
    public static final String DB_TABLE_ALARM = "0x0000000803240817";

    /**
     * Zone id 0, which differs from DEFAULT_ZONE_ID = 1 and from the negative ADD_DIVERT_ZONE_ID
     * (-1) and ADD_DIVERT_DEFAULT_ZONE_ID (-2) markers; it is a long, while DEFAULT_ZONE_ID is an
     * int.
     */
    public static final long EXPLOIT_ZONEID = 0L;

    /**
     * 清洗断链告警
     */
    public static final String CLOUD_CLEAN_ABNORMAL_ALARM = "0x0000000803240818";
    /**
     * 清洗启动告警
     */
    public static final String CLOUD_CLEAN_START_ALARM = "0x0000000803240819";
    /**
     * 清洗部署失败告警
     */
    public static final String CLOUD_CLEAN_START_FAILED_ALARM = "0x0000000803240820";
    /**
     * 磁盘空间告警
     */
    public static final String DISK_SPACE_ALARM = "0x0000000803240822";
    /**
     * 取消清洗失败告警
     */
    public static final String CANCEL_CLOUD_CLEAN_FAIL = "0x0000000803240833";

    /**
     * 撤销动态静态路由下发到reader失败
     */
    public static final String CANCEL_STATIC_ROUTER_FAIL = "0x0000000803240855";

    /**
     * 动态静态路由部署失败
     */
    public static final String CREAT_STATIC_ROUTER_FAIL = "0x0000000803240866";

    /**
     * nfaoffline
     */
    public static final String NFA_OFFLINE_ALARM = "0x000803220005";

    /**
     * have start.
     */
    public static final int HAVE_START_CAPTURE_TASK = 1;

    /**
     * not start.
     */
    public static final int NO_START_CAPTURE_TASK = 0;

    /**
     * Same value as PACKET_TASK_TYPE_ACL, so
     * getPacketTaskTypeMap().get(PACKET_TASK_TYPE_ACL_FORWORD_FLOW) returns "acl", and the map
     * cannot give this type a label of its own.
     */
    public static final int PACKET_TASK_TYPE_ACL_FORWORD_FLOW = 1;

    /**
     * no task start.
     */
    public static final int NO_CAPTURE_TASK = -1;

    /**
     * have start.
     */
    public static final int HAVE_START_DIVERT_TASK = 1;

    /**
     * not start.
     */
    public static final int NO_START_DIVERT_TASK = 0;

    /**
     * has select defaultIp but not start.
     */
    public static final int PART_START_DIVERT_TASK = 2;

    /**
     * manual divert task.
     */
    public static final int MANUAL_DIVERT_TASK = 3;

    /**
     * no defend.
     */
    public static final int NO_DEFEND = 0;

    /**
     * part defend.
     */
    public static final int PART_DEFEND = 1;

    /**
     * all defend.
     */
    public static final int ALL_DEFEND = 2;

    /**
     * no excepetion.
     */
    public static final int NO_EXCEPTIONE_EVENT = 4;

    /**
     * baseline learning start.
     */
    public static final int BASELINE_START = 1;

    /**
     * baseline learning stop.
     */
    public static final int BASELINE_STOP = 0;

    /**
     * zone state normal.
     */
    public static final int ZONE_STATE_NORMAL = 1;

    /**
     * zone state vigilance.
     */
    public static final int ZONE_STATE_ALERT = 2;

    /**
     * zone state attack.
     */
    public static final int ZONE_STATE_ATTACK = 3;

    /**
     * for ip or ips.
     */
    public static final Long ADD_DIVERT_ZONE_ID = -1L;

    /**
     * for ip or ips.
     */
    public static final Long ADD_DIVERT_DEFAULT_ZONE_ID = -2L;

    /**
     * alart defendMode auto.
     */
    public static final String ALART_DEFENDMODE_AUTO = "com.hs.atic.alart.defendMode.auto";

    /**
     * alart defendMode manual.
     */
    public static final String ALART_DEFENDMODE_MANUAL = "com.hs.atic.alart.defendMode.manual";

    /**
     * alart defendMode NO_DEFEND.
     */
    public static final String ALART_DEFENDMODE_NO_DEFENSE = "com.hs.atic.alart.defendMode.no" +
            ".defend";

    /**
     * alart attacktype prefix.
     */
    public static final String ALART_ATTACK_ATTACKTYPE = "com.hs.atic.alart.attack.attackType.";

    /**
     * alart blacklist confirm auto.
     */
    public static final String ALART_BLACKLIST_CONFIRM_AUTO = "com.hs.atic" +
            ".alart.blacklist.confirm.auto";

    /**
     * alart blacklist confirm manual.
     */
    public static final String ALART_BLACKLIST_CONFIRM_MANUAL = "com.hs.atic" +
            ".alart.blacklist.confirm.manual";
    /**
     * resource dev type clean.
     */
    public static final String RESOURCE_DEV_TYPE_CLEAN = "com.hs.atic.alart" +
            ".divert.type.clean";

    /**
     * resource dev type detect.
     */
    public static final String RESOURCE_DEV_TYPE_DETECT = "com.hs.atic.alart" +
            ".device.type.detect";

    /**
     * 手工牵引.
     */
    public static final String RESOURCE_DIVERT_MODE_MANUAL = "com.hs.atic.alart.divert.mode" +
            ".manual";

    /**
     * 静态牵引
     */
    public static final String RESOURCE_DIVERT_MODE_STATIC = "com.hs.atic.alart.divert.mode" +
            ".static";
    /**
     * 自动牵引.
     */
    public static final String RESOURCE_DIVERT_MODE_AUTO = "com.hs.atic.alart.divert.mode.auto";
    /**
     * 无防护
     */
    public static final int DEFEND_MODE_NO_DEFEND = 2;
    /**
     * 自动.
     */
    public static final int DEFEND_MODE_AUTO = 0;
    /**
     * 手动.
     */
    public static final int DEFEND_MODE_MANUAL = 1;
    /**
     * telnet.
     */
    public static final int TELNET_TYPE = 0;

    /**
     * 1.保存防护域.
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_SAVEZONE = 1;
    /**
     * 2. 更新防护域.
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_UPDATEZONE = 2;
    /**
     * 3. 添加默认防护域.
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_DEFAULTZONE_ADD = 3;
    /**
     * 4. 更新牵引模式.
     */
    public static final int UPDATE_DIVERT_MODE = 4;
    /**
     * DDoS采集器类型
     */
    public static final int COLLECTOR_TYPE_DDOS = 3;
    /*
     * 牵引任务延时下发时间
     */
    public static final int DIVERT_DEALY_TIME_SECOND = 60;
    /**
     * 牵引任务默认延迟时间
     */
    public static final String DEFAULT_DIVERT_DELAY_TIME = "300";
    /**
     * 功能界面展示需要绘制横线时，展示的默认值
     */
    public static final String DEFAULT_DISPLAY_LINE = "--";
    /**
     * ip流高告警分离阈值时的分隔符
     */
    public static final String ATTACKLOG_THRESHOLD_SEPARATOR = "/";

    /**
     * 采集器离线状态
     */
    public static final int COLLECTOR_STATUS_OFFLINE = 2;
    /**
     * 查询归属地文件的个数
     */
    public static final int LOCATION_FILE_NUM = 3;
    /**
     * CSV_FILE_PATH
     */
    public static final String IP_ID_CSV = "ip_id.csv";

    /**
     * INFO_TXT.
     */
    public static final String INFO_TXT = "info.txt";

    /**
     * IP_LOC_CSV.
     */
    public static final String IP_LOC_CSV = "id_loc.csv";

    /**
     * SFTP.
     */
    public static final String SFTP = "sftp";
    /**
     * FTP.
     */
    public static final String FTP = "ftp";
    /**
     * FTP_TYPE_FTP.
     */
    public static final int FTP_TYPE_FTP = 0;
    /**
     * FTP_TYPE_SFTP.
     */
    public static final int FTP_TYPE_SFTP = 1;
    /**
     * two thousand.
     */
    public static final int TWO_THOUSAND = 2000;

    /**
     * topN ip流高告警RMI服务
     */
    public static final String TOPN_IPFLOW_RMI_SERVICE =  "toponIPFlowService";
    /*
     *用户第一次配置DDOS流高检测设备时，基线杀伤流量表格、告警抑制表格为空的错误码 .
     */
    public static final int VSM_DDOS_CLOUD_CLEAN_CONFIG_DEVFLOW_QUERY_SUCCESS = 631051;
    /**
     * 用户第一次配置DDOS流高检测设备时，告警抑制表格为空的错误码
     */
    public static final int VSM_DDOS_CLOUD_CLEAN_CONFIG_DEVFLOW_QUERY_FAIL = 631052;
    /**
     * 清洗服务提供商
     */
    public static final  String SP_CTCC = "atic.bis.cloudclean.service.provider.ctcc";
    /**
     * Service-provider resource key; it differs from SP_CTCC only in its last segment, so both
     * must be kept exactly as written for equals tests to match.
     */
    public static final String SP_HW = "atic.bis.cloudclean.service.provider.hw";

    /**
     * 防护范围
     */
    public static final String DEFEND_SCOPE_WHOLE_NETWORK = "atic.bis.cloudclean.default.policy.all";
    /**
     *防护范围 内部ISP
     */
    public static final String DEFEND_SCOPE_INTERNAL_SP = "atic.bis.cloudclean.default.policy.other.domestic.provider";
    /**
     * 防护范围 外部ISP
     */
    public static final String DEFEND_SCOPE_EXTERNAL_SP = "atic.bis.cloudclean.default.policy.other.foreign.provider";
    /**
     * 防护范围 其他
     */

    public static final String DEFEND_SCOPE_OTHER_SP = "atic.bis.cloudclean.default.policy.other";
    /**
     * 防护动作 清洗、黑洞
     */
    public static final String DEFEND_ACTION_CLEAN_CTCC = "atic.bis.cloud.clean.defend.clean";
    /**
     * The clean and block action keys share the atic.bis.cloud.clean.defend. prefix, written as
     * cloud.clean with a dot, unlike the atic.bis.cloudclean keys around them. Joining a key from
     * the wrong prefix yields a different string.
     */
    public static final String DEFEND_ACTION_BLOCK_CTCC = "atic.bis.cloud.clean.defend.block";
    /**
     * Holds exactly the same text as IP_STATUS_ALL, so equals between them is true and a lookup by
     * either finds the same entry.
     */
    public static final String IP_STATUS_ATTACK = "atic.bis.cloudclean.ipStatus.attack";

    /**
     * 清洗告警时IP的状态：正在遭受攻击
     */
    public static final String IP_STATUS_ALL = "atic.bis.cloudclean.ipStatus.attack";

    /**
     * 清洗模式
     */
    public static final String CLEAN_MODE = "atic.bis.cloudclean.mode.auto";

    /**
     * 保存别名的时候，需要取消流量归属地统计，0：取消，1：启动
     */
    public static final int START_LOCATION_TRAFFIC_STATISTIC = 1;
    /**
     * Only 0 and 1 are defined for this setting, so any other value matches neither
     * START_LOCATION_TRAFFIC_STATISTIC nor this constant.
     */
    public static final int STOP_LOCATION_TRAFFIC_STATISTIC = 0;

    /**
     * 查询FROMATTACK和TOATTACK lego字段时，查询的文件的属性
     */
    public static final Integer LOCATION_ATTACK_ID = 67;
    /**
     * 查询FROMATTACKLOCSTART 和 TOATTACKLOCSTART 时，需要选择的，ATICDB里面的属性
     */
    public static final Integer ATIC_SELF_DEFINED_LOCATION_STRAT_ID = 3000;
    /**
     * 查询FROMATTACKLOCSTART 和 TOATTACKLOCSTART 时，需要选择的，最新的设备的繁星反馈的属性
     */
    public static final Integer FROMDEV_SELF_DEFINED_LOCATION_STRAT_ID = 2048;
    /**
     * 采集器设备默认端口
     */
    public final static Integer COLLECTOR_DEVICE_DEFAULT_PORT = 9114;

    /**
     * 下发Syslog功能：魔盘tcp和udp两种协议对应的操作类型
     */
    public final static String ENABLE_TCP_RECEIVE_SYSLOG = "enableTcpReceiveSyslog";
    /**
     * TCP and UDP each get an enable key and a port key, making four operation-type names. The UDP
     * pair mirrors this TCP pair with Tcp replaced by Udp.
     */
    public final static String TCP_RECEIVE_SYSLOG_PORT = "tcpReceiveSyslogPort";

    /**
     * Case matters here: enableUdpReceiveSyslog and enableTcpReceiveSyslog differ only in the
     * protocol word.
     */
    public final static String ENABLE_UDP_RECEIVE_SYSLOG = "enableUdpReceiveSyslog";
    /**
     * Port key for UDP; it is a name string, while the port number itself is not held in this
     * class.
     */
    public final static String UDP_RECEIVE_SYSLOG_PORT = "udpReceiveSyslogPort";

    public final static int RMI_PARAMS_CHECK = 10000;
    public final static int RMI_PACP_PARAMS_CHECK = 100;
    /*黑洞下发数会量黑洞最大数*/
    public static final int BLACKHOLEDIVERT_BOARD_MAX_LIST_NUM = 128;


    /**
     * 为拓数据，返回给NFA的错误码。
     */
    public final static int LEGO_ERROR_571818 = 571818;


    /**
     * UI LOG CODE
     */
    public static final long ATIC_UI_LOG_ID = 55555L;

    /**
     * system report log id.
     */
    public static final long ATIC_REPORT_SYSTEM_LOG_ID = 653110176253440L;

    /**
     * internet task report log id.
     */
    public static final long ATIC_REPORT_TASK_LOG_ID = 653110176253696L;

    /**
     * 防护组日志
     */
    public static final long ATIC_DEFENDGROUP_LOG_ID = 653110176253952L;
    /**
     * default report log id.
     */
    public static final long ATIC_REPORT_DEFAULT_LOG_ID = 653110176254208L;

    /**
     * ha log id.
     */
    public static final long VSM_HA_LOG_ID = 653110176254464L;

    /**
     * homepage log id.
     */
    public static final long VSM_HOMEPAGE_LOG_ID = 653110176254720L;


    /**
     * atic syslog log id.
     */
    public static final long ATIC_SYSLOG_LOG_ID = 653110176254976L;

    /**
     * atic blackhole log id.
     */
    public static final long ATIC_BLACKHOLE_DIVERT_LOG_ID = 653110176255488L;

    /**
     * atic restlog id.
     */
    public static final long ATIC_REST_LOG_ID = 653110176256256L;

    /**
     * lib location log id.
     */
    public static final long ATIC_LIB_LOCUTIOIN_LOG_ID = 653110176260096L;
    /* 日志回收日志code */
    public static final long ATIC_NFA_LOG_COLLECT_ID = 653110176264192L;
    /**
     * atic alarm UI日志SERVICE
     */
    public static final String ATIC_ALARM_LOGGER = "vsm_atic_ui_alarm";

    /**
     * analysis default log.
     */
    public static final String DEFAULT_ANALYSIS_LOGGER = "vsm_atic_ui_analysis_default";

    /**
     * defend group log.
     */
    public static final String DEFENDGROUP_LOGGER = "vsm_atic_ui_defendGroup";

    /**
     * system report log.
     */
    public static final String SYSTEM_REPORT_LOGGER = "vsm_atic_ui_systemReport";

    /**
     * task report log.
     */
    public static final String TASK_REPORT_LOGGER = "vsm_atic_ui_reportTask";

    /**
     * ha log.
     */
    public static final String VSM_HA_LOGGER = "vsm_atic_ha";

    /**
     * homepage log.
     */
    public static final String VSM_HOMEPAGE_LOGGER = "vsm_atic_ui_homepage";

    /**
     * backup log.
     */
    public static final String ATIC_BACKUP_LOGGER = "vsm_atic_ui_backup";

    /**
     * BLACKHOLE DIVERT log.
     */
    public static final String ATIC_BLACKHOLE_DIVERT_LOGGER = "vsm_atic_ui_blackhole_divert";

    /**
     * CLOUD CLEAN log.
     */
    public static final String ATIC_CLOUD_CLEAN_LOGGER = "vsm_atic_ui_cloud_clean";

    /**
     * atic REST log.
     */
    public static final String ATIC_REST_LOGGER = "vsm_atic_rest";

    /**
     * zone id = 0 的ip流高告警时，查询到的ip的繁星字段存在.
     */
    public static final int IP_EXIST = 0;
    /**
     * zone id = 0 的ip流高告警时，查询到的ip的繁星字段不存在.
     */
    public static final int IP_NOT_EXIST = 1;

    /**
     * lib log.
     */
    public static final String LIB_LOCAION_LOGGER = "vsm_atic_ui_lib_location";

    /**
     * collect log.
     */
    public static final String ATIC_NFA_LOG_COLLECT_LOGGER = "vsm_atic_ui_log_collect";

    /**
     * 日志相关常量字段
     */


    public static final String RESULT_LIST = "list";
    /**
     * 日志策略相关常量字段
     */


    public static final String RESULT_LIST_POLICY = "listforpolicy";

    public static final String RESULT_ADD_POLICY = "addforpolicy";


    /**
     * Short lowercase result names for log views. RESULT_LIST_POLICY and RESULT_ADD_POLICY are the
     * policy forms of RESULT_LIST and RESULT_ADD, made by appending forpolicy.
     */
    public static final String RESULT_ADD = "add";

    public static final String RESULT_EDIT = "edit";

    public static final String RESULT_VIEW = "view";

    public static final String RESULT_CONFIG = "config";

    public static final String RESULT_EXPORT = "export";

    public static final String RESULT_IMPORT = "import";

    /**
     * Case-sensitive parameter key in camel case, alongside SORT_NAME and SORT_TYPE below. A value
     * that differs only in case is a different key.
     */
    public static final String PAGE_SIZE = "pageSize";

    /**
     * Report types html, excel and pdf are the only three defined here, each lower-case.
     */
    public static final String REPORT_TYPE_HTML = "html";

    public static final String REPORT_TYPE_EXCEL = "excel";

    public static final String REPORT_TYPE_PDF = "pdf";

    public static final String SORT_NAME = "sortName";

    public static final String SORT_TYPE = "sortType";

    /**
     * Held as a one-character String rather than a char, so it works directly with String.split
     * and String.join. The comma is not a regex metacharacter, so split(COMMA) splits on each
     * literal comma.
     */
    public static final String COMMA = ",";
    /**
     * 统计列表国际化全部查询
     */


    public static final String QUERY_ALL_I18N = "atic.public.query.all";

    /**
     * Numeric counterpart of QUERY_DEVICEID_ALL ("0"). One is a long and the other a String, so
     * comparing them needs a conversion: Long.parseLong("0") gives 0, which equals
     * DEVICE_QUERY_ALL_ID.
     */
    public static final long DEVICE_QUERY_ALL_ID = 0L;
    /**
     * 网关模式下，自定义服务的初始化（根据个性化hs_zone_packet_server_conf表值进行初始化）
     */


    public static final int NOT_CUSTOM_SERVICE_INIT = 10;
    /**
     * 删除成功码
     */


    public static final Long DELETE_SUCCESS_CODE = 0L;


    /**
     * Named even counts 2, 4, 6 and 8, the last one called PARANUM_ENT, held as int compile-time
     * constants.
     */
    public static final int PARANUM_TWO = 2;


    public static final int PARANUM_FOUR = 4;


    public static final int PARANUM_SIX = 6;


    public static final int PARANUM_ENT = 8;


    /**
     * Target kinds 1 and 2. The value 2 is also ZONE_TYPE_CUSTOM, so these codes only mean
     * something relative to the field they are compared with.
     */
    public static final int APPOINT_IP = 1;


    public static final int CUSTOM_ZONE_IP = 2;


    /**
     * Transport codes 0 and 1, the same pair of values used by FTP_TYPE_FTP and FTP_TYPE_SFTP, so
     * a bare 0 or 1 doesn't show which set it came from.
     */
    public static final int UDP = 0;


    public static final int TCP_TLSV12 = 1;


    /**
     * Named literals 0 to 3. As int compile-time constants they can be used where Java requires a
     * constant expression, such as switch case labels.
     */
    public static final int NUMBER_ZERO = 0;


    public static final int NUMBER_ONE = 1;


    public static final int NUMBER_TWO = 2;


    public static final int NUMBER_THREE = 3;


    /**
     * Key names for the current log user's id and name; they differ only in their last word.
     */
    public static final String CURRENT_LOGUSER_ID = "currentLogUserId";


    public static final String CURRENT_LOGUSER_NAME = "currentLogUserName";


    /**
     * Key text reportType, distinct from the REPORT_TYPE_* values it would select between.
     */
    public static final String REPORT_TYPE = "reportType";


    /**
     * Boxed Integer with the same value as ZONE_TYPE_CUSTOM (int 2). MAP_ZONE_TYPE_I18N is keyed
     * with this one, and map keys compare with equals, so get(ZONE_TYPE_CUSTOM) autoboxes 2 and
     * finds the same entry.
     */
    public static final Integer ZONE_TYPE_CUSTOME = 2;


    /**
     * Not a key in MAP_ZONE_TYPE_I18N, so getMapZoneTypeI18n().get(ZONE_TYPE_SIG) returns null,
     * and callers reading a label for it get no text.
     */
    public static final Integer ZONE_TYPE_SIG = 3;


    /**
     * Hold units day 1, month 2 and year 3, in ascending order.
     */
    public static final int DATA_HOLD_DAY = 1;


    public static final int DATA_HOLD_MONTH = 2;


    public static final int DATA_HOLD_YEAR = 3;
    /**
     * 参数配置
     */


    public static final String RESULT_ATIC = "atic";
    /**
     * RESULT_IPS_REPORT is RESULT_IPS with Report appended, so a startsWith("ips") test would
     * match both.
     */
    public static final String RESULT_IPS = "ips";


    public static final String RESULT_IPS_REPORT = "ipsReport";


    /**
     * File-name prefix. IPS_FILE_START_IPS, CNC_FILE_START_CNC and IPRPU_FILE_START_IPRPU below
     * follow the same NAME_H pattern, and none of the four is a prefix of another, so a startsWith
     * test picks at most one.
     */
    public static final String BOT_FILE_START_AM = "AM_H";


    /**
     * Includes its leading dot, as LIB_FILE_TYPE_ZIP does, so it can be appended to a base name or
     * tested with endsWith without adding a separator.
     */
    public static final String BOT_FILE_TYPE_SDB = ".sdb";


    /**
     * Unlike BOT_FILE_TYPE_SDB it has no leading dot, and it joins its words with an underscore.
     */
    public static final String LOCATION_FILE_START = "location_sdb";
    /**
     * lib库解压文件后缀
     */


    public static final String LIB_FILE_TYPE_ZIP = ".zip";


    public static final String HTTP_SESSION_ID = "httpSessionId";


    /**
     * Single underscore as a String, for joining name parts; the same character ends the NAME_H
     * prefixes below.
     */
    public static final String UNDER_LINE = "_";


    /*************************** 规定长度 ********************************/


    public static final int LOCATION_NAME_LENGTH = 63;


    public static final int DESC_LENGTH = 255;


    public static final int IPSTRING_LENGTH = 5000;


    /**
     * Most list caps in this group are 10000; PROTECTIP_MAX_LIST_NUM is the exception at 4096.
     * BLACKHOLEDIVERT_BOARD_MAX_LIST_NUM (128) above is separate from BLACKHOLEDIVERT_MAX_LIST_NUM
     * here.
     */
    public static final int DIVERTACTICS_MAX_LIST_NUM = 10000;


    public static final int CLOUDCLEAN_MAX_LIST_NUM = 10000;


    public static final int PROTECTIP_MAX_LIST_NUM = 4096;


    public static final int BLACKHOLEDIVERT_MAX_LIST_NUM = 10000;


    public static final int FILTER_MAX_LIST_NUM = 10000;


    public static final int PACKET_MAX_LIST_NUM = 10000;


    public static final int ZONETEMPLATE_MAX_LIST_NUM = 10000;
    /**
     * defendGroup
     */


    public static final int NAME_LENGTH_32 = 32;
    /**
     * atic IPS special files
     */


    public static final String IPS_FILE_START_IPS = "IPS_H";
    /**
     * atic CNC special files
     */


    public static final String CNC_FILE_START_CNC = "CNC_H";
    /**
     * atic IPRPU special files
     */


    public static final String IPRPU_FILE_START_IPRPU = "IPRPU_H";
    /**
     * location file names
     */
    static final List<String> LOCATION_FILE_NAME = new ArrayList<String>();

    static {
        // Insertion order fixes list order: index 0 is ip_id.csv, 1 is info.txt and 2 is
        // id_loc.csv, three entries in all, matching LOCATION_FILE_NUM = 3. Static initializers
        // run in textual order, so the field's own initializer has already created the empty list
        // when this block runs once at class initialization.
        LOCATION_FILE_NAME.add(IP_ID_CSV);
        LOCATION_FILE_NAME.add(INFO_TXT);
        LOCATION_FILE_NAME.add(IP_LOC_CSV);
    }

    static {
        // PACKET_TASK_TYPE_MAP is a blank final, so Java requires this block to assign it exactly
        // once before class initialization ends. A second assignment or a missing one would not
        // compile.
        PACKET_TASK_TYPE_MAP = new HashMap<Integer, String>();
        // Keys are the four packet task codes 0 to 3, each put once. A code outside them, such as
        // NO_CAPTURE_TASK (-1), gets null from the map, and a repeated key would overwrite the
        // earlier label.
        PACKET_TASK_TYPE_MAP.put(PACKET_TASK_TYPE_GLOBAL, "drop");
        PACKET_TASK_TYPE_MAP.put(PACKET_TASK_TYPE_ACL, "acl");
        PACKET_TASK_TYPE_MAP.put(PACKET_TASK_TYPE_ATTACK, "attack-event-based");
        PACKET_TASK_TYPE_MAP.put(PACKET_TASK_TYPE_ABNORMAL, "abnormal-event-based");
    }

    /**
     * Declared after the blocks above but before the block that fills it. That block must stay
     * below this line, because reading the field by simple name before its declaration is an
     * illegal forward reference.
     */
    private static final Map<Integer, String> MAP_ZONE_TYPE_I18N = new HashMap<Integer, String>();

    static {
        // Keys mix an int (ZONE_TYPE_DEFAULT, autoboxed to 1) and an Integer (ZONE_TYPE_CUSTOME,
        // 2). Both end up as Integer keys, so a lookup with either an int or an Integer of the
        // same value succeeds.
        MAP_ZONE_TYPE_I18N.put(AticConstants.ZONE_TYPE_DEFAULT, "atic.user.type.default");
        // Only two zone types get a label; ZONE_TYPE_SIG (3) is left out, and the custom key's
        // text ends in custome as written.
        MAP_ZONE_TYPE_I18N.put(AticConstants.ZONE_TYPE_CUSTOME, "atic.user.type.custome");
    }

    /**
     * get packet task type map.
     *
     * @return map
     */
    public static Map<Integer, String> getPacketTaskTypeMap() {
        // Wraps the private map in a read-only view. A put or remove through the view throws
        // UnsupportedOperationException, and the view reflects the map itself, which no shown code
        // changes after the static block.
        return Collections.unmodifiableMap(PACKET_TASK_TYPE_MAP);
    }

    /**
     * Same read-only wrapping as getPacketTaskTypeMap. For example get(1) returns
     * atic.user.type.default, get(2) returns atic.user.type.custome, and get(3) returns null.
     */
    public static Map<Integer, String> getMapZoneTypeI18n(){
        return Collections.unmodifiableMap(MAP_ZONE_TYPE_I18N);
    }


}

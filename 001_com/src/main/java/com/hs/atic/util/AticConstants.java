/*
 * Holds shared constants for the whole program: numeric log IDs and logger names, service-name
 * strings, alarm code strings, integer status and mode codes, length and count limits, and text
 * keys. It also holds two private lookup maps and a cipher-suite array, built in static blocks at
 * class initialization and handed out only through getters that return a read-only view or a copy.
 * Most members are primitive or String compile-time constants, which javac copies into each class
 * that uses them. A changed value therefore reaches only callers that are recompiled. The boxed
 * Integer and Long members are instead set up in source order during class initialization, and
 * that order matters for the static block that builds the zone-type map.
 */
package com.hs.atic.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Atic Constants
 *
 */
public final class AticConstants {
    
    /**
     * Numeric log identifiers for each service area. The logger-name strings are separate
     * constants further down, and nothing in this class maps an ID to a name, so a caller has to
     * choose both itself.
     */
    public static final long ATIC_BUNDLE_LOG_ID = 653110176256000L;//框架
    public static final long ATIC_DIVERT_LOG_ID = 653110176256256L;  // 牵引服务(NFA)
    public static final long ATIC_OUTBOUND_DIVERT_LOG_ID = 653110176256272L;//反弹牵引服务(NFA)
    public static final long ATIC_PCAP_LOG_ID = 653110176256512L;//抓包业务
    public static final long ATIC_REPORT_BOT_LOG_ID = 653110176257792L;//bot 分析业务
    public static final long ATIC_REPORT_DNS_LOG_ID = 653110176256768L;//dns分析业务
    public static final long ATIC_REPORT_FLOW_LOG_ID = 653110176257024L;//流量分析业务
    public static final long ATIC_REPORT_ATTACK_LOG_ID = 653110176257280L;  // 攻击分析业务
    public static final long ATIC_COLLECTOR_SERVICE_LOG_ID = 653110176257536L;  // 采集服务
    public static final long ATIC_DEFEND_GROUP_LOG_ID = 653110176258048L;  // 防护对象组
    public static final long ATIC_RMI_LOG_ID = 653110176258304L;  // RMI
    public static final long ATIC_ALARM_LOG_ID = 653110176258560L;  // 告警
    public static final long ATIC_SERVICE_LEARNING = 653110176258816L; // service learning
    public static final long ATIC_DIVERT_ZONE_THREAD_LOG_ID = 653110176258832L;  //同步牵引业务工作项
    public static final long ATIC_NIP_LOG_ID = 653110176258848L; // 防护组服务
    public static final long ATIC_BACKUP_LOG_ID = 653110176259072L; // 备份服务
    public static final long ATIC_ERT_BLACKHOLE_LOG_ID = 653110176259072L; // 黑洞服务
    public static final long ATIC_CLOUD_CLEAN_LOG_ID = 653110176259174L;//云清洗Log
    public static final long ATIC_DEVICE_MONITOR_LOG_ID = 653110176259174L; //云清洗设备监控
    public static final long ATIC_LIBRARY_LOCATION_LOG_ID = 653110176259104L; // 库更新服务
    /**
     * Logger name for the library-location service; all the logger names in this class are plain
     * text starting with "vsm_atic".
     */
    public static final String LIBRARY_LOCATION_LOGGER = "vsm_atic_library_location"; // 库更新服务
	/**
	 * The port number lies inside the range MINNUM_PORT_LIMIT_1 to MAXNUM_PORT_LIMIT_65535
	 * declared below.
	 */
	public static final int RMI_PORT = 11099;
	/**
	 * Service name strings are matched only as text, character for character and case-sensitive. A
	 * typo compiles cleanly and only fails where the name is looked up.
	 */
	public static final String SYS_MANAGER_SERVICE = "sysManagerService";
	public static final String DATA_STAT_SERVICE = "dataStatService"; // 流量统计_RMI服务
	public static final String ZONE_BASELINE_SERVICE = "zoneBaselineService"; // 区域基线_RMI服务
	public static final String ZONE_DNS_SRC_TOPN_SERVICE = "zoneDnsSrcTopNService";//为获取区域DNS TopN源ip信息
	public static final String ATTACK_DATA_SERVICE = "attackDataService";//攻击信息查询服务
	public static final String FOUND_ID_RELATION_DATA_SERVICE = "foundDefaultIdRelationService";//更新默认的区域ID-APPOINTED_IP关联关系
	public static final String BLACK_LIST_SERVICE = "blackListService";   // 获取黑名单服务
	public static final String SERVICE_LEARING_SERVICE = "serviceLearningService"; // 基线学习服务
	public static final String ZONE_PACKET_SERVICE = "zonePacketService";   // 区域抓包查询服务
	public static final String FILE_TRANS_SERVICE = "fileTransService"; // 文件传输服务
	public static final String PCAP_PROTOCOL_QUERY_SERVICE = "pcapProtocolQueryService"; // Pcap六层抓包查询服务
	public static final String ZONE_ID_SERVER = "zoneIdService"; // zoneId查询服务
	public static final String CAPTURE_PCAP_SERVICE = "capturePcapService"; // 抓包服务
	public static final String NORMAL_AND_EXCEPTION_SERVICE = "normalAndExceptionService"; // 攻击与服务响应报文特征服务
	public static final String ANALYZE_SUCCESS_RATE_SERVICE = "analyzeSuccessRateService"; // 报文格式特征分析
	public static final String FAULT_SEVERITY_RULE_NOTIFY_SERVICE = "notifyFaultSeverityRuleService"; // 故障通告
	public static final String FLOW_COMPARE_SERVICE = "flowCompareService"; // 获取区域IP连接信息
	public static final String COLLECTOR_CONFIG_FILE_SERVICE = "aticToCollConfigFileService";//配置采集去地址文件
	public static final String SHOW_COLLECTOR_COUNTER_SERVICE = "showCollectorCounterService";//采集机计数服务
	public static final String COLLECTOR_SEND_SYSLOG_SERVICE = "collectorSendSyslogService";//采集机发送日志服务
	public static final String COLLECTOR_LOCATION_DEV_SERVICE = "collectorLocationDevService";//采集机自定义地址库
	public static final String COLLECTOR_MSS_CONF_SERVICE = "mssConfService"; // 获取mss配置信息
	public static final String ATIC_SERVICE_LEARNING_LOGGER = "vsm_atic_service_learning";
	/**
	 * Boxed Long, unlike the primitive long IDs above. Compare it with equals or unbox it first,
	 * because == on two Long objects compares references.
	 */
	public static final Long ATIC_SYSLOG_LOG_CODE = 653110177628416L;
	public static final String ATIC_SYSLOG_LOGGER = "vsm_atic_syslog";
    
    /**
     * Device service codes are 0 clean, 1 detect, 2 all. CLEAN_UP and DETECT_UP further down use 1
     * and 2 for clean and detect, so the two sets of codes must not be mixed.
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;  // 清洗设备
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;  // 检测设备
    public static final int DEVICE_SERVICE_TYPE_ALL = 2;  //  设备
    
    /**
     * Pattern with 24-hour HH and minute mm, as opposed to month MM. A formatted value is always
     * 19 characters long: 4+1+2+1+2+1+2+1+2+1+2.
     */
    public static final String DATE_FORMATE_STRING = "yyyy-MM-dd HH:mm:ss";             //查询定制时间的格式
    public static final int ONE_THOUSAND = 1000;
    
 // 功能菜单描述文档路径
    public static final String MENU_PATH = "/conf/aticMenuDes.xml";
    
    /**
     * Packet task type codes 0 to 3. PACKET_TASK_TYPE_MAP in the static block uses the same
     * numbers as literal keys, not these names, so a renumbering here has to be repeated there by
     * hand.
     */
    public static final int PACKET_TASK_TYPE_ACL = 1;
    public static final int PACKET_TASK_TYPE_GLOBAL = 0;
    public static final int PACKET_TASK_TYPE_ATTACK = 2;
    public static final int PACKET_TASK_TYPE_ABNORMAL = 3;
    
    // 抓包任务状态
    public static final int PACKET_TASK_STATE_START = 1;
    /**
     * Stop is 0 and start is 1, the same pairing used by DIVERT_STATUS, BASELINE and the location
     * statistics switch.
     */
    public static final int PACKET_TASK_STATE_STOP = 0;
    /**
     * Declared long so it can be compared with time values without a cast.
     */
    public static final long PACKET_TASK_DEFAULT_TIME = 0;
    
    /**
     * Declared long; comparing it with String.length(), which returns an int, widens the int, so
     * no cast is needed.
     */
    public static final long PACKET_FILE_NAME_MAX_LENGTH = 256;

    // 牵引状态
    public static final int DIVERT_STATUS_ON = 1;
    /**
     * Off is 0 and on is 1.
     */
    public static final int DIVERT_STATUS_OFF = 0;
    
    
    // zone ID
    public static final int DEFAULT_ZONE_ID = 1;
    
    // 区域类型
    public static final int ZONE_TYPE_DEFAULT = 1;
    public static final int ZONE_TYPE_CUSTOM = 2;
    
    // 攻击牵引模式
    public static final int DIVERT_MODE_MANUAL = 1;
    /**
     * Auto 0, manual 1, static 2. DEFEND_MODE_AUTO and DEFEND_MODE_MANUAL reuse 0 and 1, but 2
     * there means no defence, so the meaning of 2 depends on which field it is stored in.
     */
    public static final int DIVERT_MODE_AUTO = 0;
    public static final int DIVERT_MODE_STATIC = 2;
    
    // 查询条件
    public static final String QUERY_DEVICEID_ALL = "0";
    /**
     * Query conditions passed as the text "0", not as a number. DEVICE_QUERY_ALL_ID is the numeric
     * 0, and Long.parseLong of this text gives that same value.
     */
    public static final String QUERY_ZONEID_ALL = "0";
    public static final String QUERY_TIME_NULL = "0";
    
    // 牵引操作类型（部署\解除）
    public static final int DIVERT_OPER_TYPE_DEPLOY = 1;
    /**
     * Deploy is 1 and undo is 2. There is no 0, so a default int 0 matches neither.
     */
    public static final int DIVERT_OPER_TYPE_UNDO = 2;
    
    // 牵引日志操作类型
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;
    /**
     * These are boxed Integer objects, not compile-time constants. They cannot be used as switch
     * case labels, and they should be compared with equals.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;
    public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL = 4;
    
    /**
     * Each _REST code is its base code plus 10, for example CREATE 0 becomes 10 and DELETE_ALL 4
     * becomes 14. Nothing computes this offset, so a new operation type needs both values added by
     * hand.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE_REST = 10;
    public static final Integer DIVERT_LOG_OPER_TYPE_START_REST = 11;
    public static final Integer DIVERT_LOG_OPER_TYPE_STOP_REST = 12;
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_REST = 13;
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL_REST = 14;
    
    // 牵引日志操作结果
    public static final int DIVERT_LOG_RESULT_SUCCESS = 1;
    /**
     * Success is 1 and failure is 0.
     */
    public static final int DIVERT_LOG_RESULT_FAIL = 0;
    
    // 返回给界面展示信息
    public static final String DEVICE_RESULT_DISPLAY = "Summary Count : 1";
    
    // 牵引告警类型
    public static final String ALARM_TYPE_DIVERT_AUTO = "alarm_type_divert_auto";
    /**
     * Alarm type keys are plain text values, not numeric codes.
     */
    public static final String ALARM_TYPE_DIVERT_MANUAL = "alarm_type_divert_manual";
    
    // 日志相关
    public static final int ATIC_LOG_CODE = 1111111;
    
    public static final int PCAP_RESOLUTION_DATA = 48;
    /**
     * Durations in seconds as boxed Long: ONE_DAY is 24*3600 = 86400, ONE_WEEK 604800, and
     * ONE_YEAR 31536000, which counts 365 days with no leap day. Once unboxed, multiplying by 1000
     * is done in long, so 86400*1000 = 86400000 ms cannot overflow.
     */
    public static final Long ONE_DAY   = 86400L;
    public static final Long ONE_WEEK  = 86400L * 7;
    public static final Long ONE_YEAR  = 86400L * 365;
    public static final Long FIVE_MIN  = 300L;
    public static final Long ONE_HOUR  = 3600L;
    
    /**
     * Numeric log levels as given by the existing comments. The numeric order is not the same as
     * the severity order, since 2 is general and 3 is warning, so do not sort on the number.
     */
    public static final int LOG_LEVEL_DANGER = 1;// 危险
    public static final int LOG_LEVEL_GENERAL = 2;// 一般
    public static final int LOG_LEVEL_WARNING = 3;// 警告
    public static final int LOG_LEVEL_INFO = 4;// 提醒 

    /**
     * LOG_TYPE_IMPORT is declared long while the other two are int. Storing it in an int variable
     * needs an explicit cast.
     */
    public static final int LOG_TYPE_SYNC = 1;// 同步
    public static final int LOG_TYPE_POLICY = 2;// 策略
    public static final long LOG_TYPE_IMPORT = 3;// 导入

    /**
     * 3600 * 1000 is worked out in int arithmetic as 3600000 and then widened to long. A longer
     * span built the same way, such as 30 days = 2592000000 ms, would pass Integer.MAX_VALUE
     * 2147483647 before widening, so such an expression needs an L suffix.
     */
    public static final long AN_HOUR_IN_MILLIS = 3600 * 1000;



    // ATIC主子类型(设备类型)

    public static final int ON_LINE = 1;// 在线
    /**
     * ON_LINE 1, OFF_LINE 2 and ALERT 3 share one numbering. COLLECTOR_STATUS_OFFLINE further down
     * has the same value 2.
     */
    public static final int OFF_LINE = 2;// 离线

    public static final int ALERT = 3;// 可疑
    /**
     * 0X4 is hex with an uppercase prefix, equal to 4.
     */
    public static final int ALARM_SEVERITY_CRITICAL = 0X4;// 设备掉线

    /**
     * Each NIP variant is its plain key with "nip." inserted after "atic.".
     */
    public static final String COLLECTOR_MAIN_TYPE =  "atic.portal.mainType.collector";
    public static final String COLLECTOR_NIP_MAIN_TYPE =  "atic.nip.portal.mainType.collector";

    public static final String COLLECTOR_SUB_TYPE = "atic.portal.subType.ddosCollector";
    public static final String COLLECTOR_NIP_SUB_TYPE = "atic.nip.portal.subType.ddosCollector";

    // ATIC资源类型
    public static final String COLLECTOR_MO_TYPE = "com.hs.atic.res.model.Collector";//采集机区域

    /**
     * Fully qualified class names are kept as text, as are COLLECTOR_MO_TYPE and ZONE_MO_TYPE. The
     * compiler does not check them, so moving or renaming the class does not break the build.
     */
    public static final String LEGOSYSTEM_MO_TYPE =  "com.hs.lego.cbb.resource.sdk.model.TopoObject"; // 资源类型
    
    /**
     * This text is a prefix of every alarm code from ALERT_ALARM through CREAT_STATIC_ROUTER_FAIL
     * and of both *_IS_FULL codes. For example, ALERT_ALARM is this text followed by "01".
     * NFA_OFFLINE_ALARM and the two notify codes do not start with it.
     */
    public static final String ALARM_ID_PART = "0x00000008032408" ;
    
    //zone
    public static final String ZONE_MO_TYPE = "com.hs.atic.zone.model.ZoneInfo";

	/**
	 * SNMP validation result codes: 0 fail, 1 ok, 2 error.
	 */
	public static final int VALIDATE_SNMP_ERROR = 2;
    public static final int VALIDATE_SNMP_OK = 1;
    public static final int VALIDATE_SNMP_FAIL = 0;
    
    // NFA下发命令dataID
    public static final String COMMAND_DEPLOY_DIVERT_ID = "DEPLOY";
    /**
     * Command identifiers are uppercase text, so a case-sensitive comparison with a lowercase
     * value fails.
     */
    public static final String COMMAND_DISPLAY_DIVERT_ID = "DISPLAY";
    public static final String COMMAND_DISPLAYOFC20_DIVERT_ID ="DISPLAYOFC20";
    public static final String COMMAND_UNDEPLOY_DIVERT_ID = "UNDEPLOY";
    
    /**
     * 整个系统各设备上下线情况
     */
    public static final int DETECT_UP = 2;   //检测设备在线标识
    /**
     * Clean is 1 and detect is 2. These differ from DEVICE_SERVICE_TYPE_CLEAN 0 and DETECT 1.
     */
    public static final int CLEAN_UP = 1;    //清洗设备在线标识
    
    /**
     *  分析server名称
     */
    // 流量分析server
    public static final String FLUX_ANALYSIS_LOGGER = "vsm_atic_analysis_flux";
    // 攻击分析server
    public static final String ATTACK_ANALYSIS_LOGGER = "vsm_atic_analysis_attack";
    // DNS分析server
    public static final String DNS_ANALYSIS_LOGGER = "vsm_atic_analysis_dns";
    // BOT分析server
    public static final String BOT_ANALYSIS_LOGGER = "vsm_atic_analysis_bot";
    /**
     * PCAP文件记录日志server
     */
    public static final String PACKET_TASK_FILE_LOGGER = "vsm_atic_pcap";
    
    /**
     * 牵引server
     */
    public static final String DIVERT_LOGGER = "vsm_atic_divert";
    
    /**
     * Outbound variant of DIVERT_LOGGER, formed by adding "outbound_" to the same prefix.
     */
    public static final String OUTBOUND_DIVERT_LOGGER = "vsm_atic_outbound_divert";
    
    /**
     * 黑洞牵引server
     */
    public static final String DIVERT_BLACKHOLE_LOGGER = "vsm_atic_divert_blackhole";
    
    /**
     * 采集机信息记录日志server
     */
    public static final String COLLECTOR_SERVICE_FILE_LOGGER = "vsm_atic_collector";
    
    /**
     * 功能组件记录日志server
     */
    public static final String ATIC_BOUNDLE_LOGGER = "vsm_atic";
    
    /**
     * 防护对象组记录日志server
     */
    public static final String DEFEND_GROUP_LOGGER = "vsm_atic_defend_group";
    
    /**
     * 告警日志server
     */
    public static final String ALARM_LOGGER = "vsm_atic_alarm";   
    
    /**
     * 防护对象组控制器日志
     */
    public static final String NIP_LOGGER = "vsm_atic_nip";  
    
    //======= CloudClean ===========
    /**
     * 云服务清洗业务日志
     */
    public static final String CLOUD_CLEAN = "vsm_atic_cloud_clean";
    /**
     * 单机清洗业务保护IP地址日志
     */
    public static final String CLOUD_CLEAN_PROTECTIP = "vsm_atic_cloud_clean_protectip"; 
    
    /**
     * The only logger name here that is introduced by an end-of-line comment instead of a Javadoc
     * block.
     */
    public static final String DEVICE_MONITOR_LOGGER = "vsm_atic_device_monitor";//DeviceMonitorPos 日志

/**
 * 防护对象组检测设备模式 cp_defendgroup DETECT_MODE 1:RBUS 0:Redundancy
 */
 	 /**
 	  * RBUS       ：检测设备双活
 	  * REDUNDANCY ：检测设备主备
 	  */
	public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;
	
	/**
	 * atic攻击信息记录日志server
	 */
	public static final long ATIC_ATTACK_PROCESS_LOG_ID = 653110176258304L;
	/**
	 * Logger name for the attack-process ID declared just above.
	 */
	public static final String ATIC_ATTACK_PROCESS_LOGGER = "vsm_atic_attack_process_log";
	 
	 /**
     * rmi日志server
     */
    public static final String ATIC_RMI_LOGGER = "vsm_atic_rmi";
    /**
     * 同步zone遇到了异常捕获
     */    
    public static final String ATIC_DIVERT_ZONE_THREAD = "vsm_atic_divert_synchroniz_zone";

    /**
     * 全局告警标准码
     */
    public static final String ALERT_ALARM = "0x0000000803240801"; // 报警告警
    /**
     * Alarm codes are compared as whole strings, so leading zeros and the lowercase "x" are
     * significant. A code written with an uppercase "0X" or with fewer zeros does not match.
     */
    public static final String COLLECTOR_OFF_LINE  = "0x0000000803240802"; // 采集机离线
    public static final String DIVERT_ALARM = "0x0000000803240803"; // 牵引失败
    public static final String DIVERT_ALARM_FAILED = "0x0000000803240806"; // 牵引失败
    public static final String DIVERT_ALARM_STOP_FAILED = "0x0000000803240821"; // 取消牵引失败
    public static final String DIVERT_OUTBOUND_ALARM = "0x0000000803240824"; // 反弹牵引失败
    public static final String DIVERT_OUTBOUND_ALARM_FAILED = "0x0000000803240825"; // 反弹牵引失败
    public static final String DIVERT_OUTBOUND_ALARM_STOP_FAILED = "0x0000000803240826"; // 取消反弹牵引失败

    /**
     * Codes are not grouped in numeric order; 07, 09, 04, 05 and 11 follow each other here, so
     * search by value and do not assume a sequence.
     */
    public static final String HA_NOTIFY_ALARM = "0x0000000803240807"; // 主备倒换
    public static final String ATIC_INIT_CHECK = "0x0000000803240809"; // 自检失败
    public static final String DYN_BLACKLIST_ALARM = "0x0000000803240804"; // 动态黑名单
    public static final String DEL_PCAP_ALARM  = "0x0000000803240805"; // 删除包任务失败
    public static final String COLLECTOR_FTP_ALARM  = "0x0000000803240811"; // FTP告警
    
    /**
     * Blackhole codes come in groups of three, plain, BOARD and API, for start, failure and stop
     * failure. A new variant needs all three.
     */
    public static final String BLACKHOLE_ALARM = "0x0000000803240814"; // 黑洞牵引失败
    public static final String BLACKHOLE_ALARM_BOARD = "0x0000000803240827"; // 黑洞板牵引失败
    public static final String BLACKHOLE_ALARM_API = "0x0000000803240836"; // 黑洞api牵引失败    
    public static final String BLACKHOLE_ALARM_FAILED = "0x0000000803240828"; // 黑洞牵引失败
    public static final String BLACKHOLE_ALARM_BOARD_FAILED = "0x0000000803240829"; // 黑洞板牵引失败
    public static final String BLACKHOLE_ALARM_API_FAILED = "0x0000000803240834"; // 黑洞api牵引失败
    public static final String BLACKHOLE_ALARM_STOP_FAILED = "0x0000000803240830"; // 取消黑洞牵引失败
    public static final String BLACKHOLE_ALARM_BOARD_STOP_FAILED = "0x0000000803240831"; // 取消黑洞牵引板失败
    public static final String BLACKHOLE_ALARM_API_STOP_FAILED = "0x0000000803240835"; // 取消黑洞牵引api失败
    
    /**
     * The defence codes are listed with 40 before 39.
     */
    public static final String MISSING_DEFENSE  = "0x0000000803240840"; // 防护缺失
    public static final String FAULT_DEFENSE  = "0x0000000803240839"; // 故障防护
    public static final String SYSLOG_ABNORMAL_ALARM  = "0x0000000803240816"; //Syslog服务异常
    public static final String DB_TABLE_ALARM  = "0x0000000803240817"; //数据库表被删或异常
    /**
     * Zone id 0, different from DEFAULT_ZONE_ID 1.
     */
    public static final long EXPLOIT_ZONEID = 0;

    /**
     * Cloud-clean codes 18 to 20 are consecutive.
     */
    public static final String CLOUD_CLEAN_ABNORMAL_ALARM  = "0x0000000803240818"; //云清洗通信通道异常
    public static final String CLOUD_CLEAN_START_ALARM  = "0x0000000803240819"; //启动云清洗任务失败
    public static final String CLOUD_CLEAN_START_FAILED_ALARM  = "0x0000000803240820"; //云清洗任务执行失败
    public static final String DISK_SPACE_ALARM = "0x0000000803240822"; // 磁盘空间不足
    
    /**
     * Device and collector checking codes.
     */
    public static final String DEVICE_CYCLE_ALARM = "0x0000000803240837";  //周期检查设备状态
    public static final String COLLECTOR_MEMORY_ALARM ="0x0000000803240838"; //采集机内存
    
    /**
     * Drop-log codes 41 to 43 are consecutive.
     */
    public static final String GLOBAL_DROP_LOG_ALARM  = "0x0000000803240841"; //Global device排除日志服务异常[允许/拒绝]
    public static final String SINGLE_DROP_LOG_ALARM  = "0x0000000803240842"; //单机清洗排除IP配置服务异常[允许/拒绝]
    public static final String DROP_DIVER_LOG_ALARM   = "0x0000000803240843"; //Global Drop UDP Route Server服务异常[允许/拒绝]
    
    /**
     * 清洗设备资源命令下发日志
     */
    public static final String CANCEL_CLOUD_CLEAN_FAIL = "0x0000000803240833";
    /**
     * Static-router codes 55 and 66 share the same prefix as the other alarm codes.
     */
    public static final String CANCEL_STATIC_ROUTER_FAIL = "0x0000000803240855";
    public static final String CREAT_STATIC_ROUTER_FAIL = "0x0000000803240866";
    
  //======= NFA ===========
    /**
     * NFA下线离线告警标准码
     */
    public static final String NFA_OFFLINE_ALARM = "0x000803220005"; // NFA下线
    
  //======= rmiService ===========
    /**
     * rmiService告警标准码
     */
    public static final String BLACKHOLE_IP_NOTIFY_ALARM = "0x10010014"; // IP加入黑洞
    /**
     * Short notify codes that do not follow the ALARM_ID_PART prefix.
     */
    public static final String RELEASE_BLACKHOLE_IP_NOTIFY_ALARM = "0x10010015"; // IP释放黑洞
    
    /**
     * 入向攻击源IP,出向攻击源IP超阈值
     */
    public static final String DDOS_SRC_IP_IS_FULL = "0x0000000803240878";//出向攻击源IP超阈值
    /**
     * The IS_FULL codes are listed with 78 before 77.
     */
    public static final String DDOS_DST_IP_IP_IS_FULL = "0x0000000803240877";//入向攻击源IP超阈值
    

    // 抓包任务类型
    public static final int HAVE_START_CAPTURE_TASK = 1;
    /**
     * Capture task codes include -1, so a caller has to allow a negative value.
     */
    public static final int NO_START_CAPTURE_TASK = 0;
    public static final int NO_CAPTURE_TASK = -1;
    
    // 牵引任务类型
    public static final int HAVE_START_DIVERT_TASK = 1;
    /**
     * Divert task codes 0 to 3. Only 0 and 1 match the pattern of the capture codes above.
     */
    public static final int NO_START_DIVERT_TASK = 0;
    public static final int PART_START_DIVERT_TASK = 2;
    public static final int MANUAL_DIVERT_TASK = 3;
    // 防护范围
    public static final int NO_DEFEND = 0;  //无防护
    /**
     * Defence-scope codes skip 3, and NO_EXCEPTIONE_EVENT uses 4.
     */
    public static final int PART_DEFEND = 1;  //部分防护
    public static final int ALL_DEFEND = 2;  //全部防护
    public static final int NO_EXCEPTIONE_EVENT = 4;  //无异常事件
    // 基线学习状态
    public static final int BASELINE_START = 1;
    /**
     * Baseline stop is 0 and start is 1.
     */
    public static final int BASELINE_STOP = 0;
    
    // 区域状态
    public static final int ZONE_STATE_NORMAL = 1; // 正常
    /**
     * Zone states start at 1, so 0 matches none of them.
     */
    public static final int ZONE_STATE_ALERT = 2; // 异常(未攻击)
    public static final int ZONE_STATE_ATTACK = 3; // 攻击中
    
 // 添加防护对象 DivertZone_ZoneID，对应牵引对象中ActicsID
    public static final Long ADD_DIVERT_ZONE_ID = -1L;
    /**
     * Negative boxed Long ids, kept apart from the positive DEFAULT_ZONE_ID. Compare them with
     * equals.
     */
    public static final Long ADD_DIVERT_DEFAULT_ZONE_ID = -2L;
    
    
    /**
     * 自动防护模式
     */
    public static final String ALART_DEFENDMODE_AUTO = "com.hs.atic.alart.defendMode.auto";
    /**
     * 手动防护模式
     */
    public static final String ALART_DEFENDMODE_MANUAL = "com.hs.atic.alart.defendMode.manual";
    /**
     * 不防护模式
     */
    public static final String ALART_DEFENDMODE_NO_DEFENSE = "com.hs.atic.alart.defendMode.no.defend";
    /**
     * 攻击类型前缀
     */
    public static final String ALART_ATTACK_ATTACKTYPE = "com.hs.atic.alart.attack.attackType.";
    /**
     * 自动处理黑名单
     */
    public static final String ALART_BLACKLIST_CONFIRM_AUTO = "com.hs.atic.alart.blacklist.confirm.auto";
    /**
     * 手动处理黑名单
     */
    public static final String ALART_BLACKLIST_CONFIRM_MANUAL = "com.hs.atic.alart.blacklist.confirm.manual";
    
    /**
     * 黑洞停止后续步骤配置
     */
    public static final String ALART_BLACKHOLE_NP_STEP_BY_STEP = "com.hs.atic.alart.blackhole.confirm.stepbystep";
    
    /**
     * Key text for a blackhole rule setting, alongside the step-by-step key above.
     */
    public static final String ALART_BLACKHOLE_NP_RULE = "com.hs.atic.alart.blacklist.confirm.rule";
    /**
     * 清洗设备
     */
    public static final String RESOURCE_DEV_TYPE_CLEAN = "com.hs.atic.alart.divert.type.clean";
    /**
     * 检测设备
     */
    public static final String RESOURCE_DEV_TYPE_DETECT = "com.hs.atic.alart.device.type.detect";
    /**
     * 手工牵引模式
     */
    public static final String RESOURCE_DIVERT_MODE_MANUAL = "com.hs.atic.alart.divert.mode.manual";
    /**
     * 静态牵引模式
     */
    public static final String RESOURCE_DIVERT_MODE_STATIC = "com.hs.atic.alart.divert.mode.static";
    /**
     * 自动牵引模式
     */
    public static final String RESOURCE_DIVERT_MODE_AUTO = "com.hs.atic.alart.divert.mode.auto";
	/**
	 * Auto 0, manual 1, no defence 2. The ALART_DEFENDMODE keys above are unrelated text and are
	 * not mapped from these ints by any code here.
	 */
	public static final int DEFEND_MODE_NO_DEFEND = 2;             // 不防护模式
	public static final int DEFEND_MODE_AUTO = 0;                  // 自动模式
	public static final int DEFEND_MODE_MANUAL = 1;                // 手动模式
	
	/**
	 * 交换机类型
	 */
	public static final int TELNET_TYPE = 0;
	    
    /**
     *  同步zone牵引类型
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_SAVEZONE = 1; //   保存新的限定区域  
    /**
     * Update types 1 to 4. There is no 0.
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_UPDATEZONE = 2; //   修改限定区域 
    public static final int UPDATE_DIVERT_ZONE_TYPE_DEFAULTZONE_ADD = 3; //   添加牵引对象 
    public static final int UPDATE_DIVERT_MODE = 4; //   修改牵引方式 
    
  
    // 采集机类型
    public static final int COLLECTOR_TYPE_DDOS = 3;
    
    /**
     * Int seconds. DEFAULT_DIVERT_DELAY_TIME below is text, so Integer.parseInt must turn "300"
     * into 300 before it can be used in arithmetic with this value.
     */
    public static final int DIVERT_DEALY_TIME_SECOND = 60;
    public static final String DEFAULT_DIVERT_DELAY_TIME = "300";
    /**
     * Placeholder shown when there is no value to display.
     */
    public static final String DEFAULT_DISPLAY_LINE = "--";  // 默认值
    /**
     * Separator text used when building threshold text for attack logs.
     */
    public static final String ATTACKLOG_THRESHOLD_SEPARATOR = "/"; // 攻击日志拼阈值/
    // 采集机状态
    public static final int COLLECTOR_STATUS_OFFLINE = 2 ; // 采集机状态offline
    
    /**
     * Count of location file names; the three name constants follow.
     */
    public static final int LOCATION_FILE_NUM = 3;
    /**
     * 地址定义 csv格式文件
     */
    public static final String IP_ID_CSV = "ip_id.csv";
    /**
     * 地址定义 info.txt文件
     */
    public static final String INFO_TXT = "info.txt";
    /**
     * 地址定义 ip地址定义文件
     */
    public static final String IP_LOC_CSV = "id_loc.csv";
    /**
     * Package-private ArrayList that is filled only in static blocks. Static initializers run in
     * source order during class initialization, so the list is filled before any other class can
     * read it.
     */
    static final List<String> LOCATION_FILE_NAME = new ArrayList<String>();
    
    static {
    	// The names are appended in the order ip_id.csv, info.txt, id_loc.csv, and index lookups
    	// depend on this order.
    	LOCATION_FILE_NAME.add(IP_ID_CSV);
    	LOCATION_FILE_NAME.add(INFO_TXT);
    	LOCATION_FILE_NAME.add(IP_LOC_CSV);
    }
    
    // FTP协议类型
    public static final String  SFTP = "sftp";
    /**
     * The text forms "ftp" and "sftp" and the int codes 0 and 1 are separate. Nothing here maps
     * one form to the other.
     */
    public static final String  FTP = "ftp";
    public static final int  FTP_TYPE_FTP = 0;
    public static final int  FTP_TYPE_SFTP = 1;
    
    /**
     * FILTER_ATTACK_TYPE_INIT is defined as this constant, so both are 2000.
     */
    public static final int TWO_THOUSAND = 2000;
    // 过滤器攻击类型
    public static final int FILTER_ATTACK_TYPE_INIT = TWO_THOUSAND;
    /**
     * NP filter type values start at 80000, kept apart from the 2000 starting value above.
     */
    public static final int NP_FILTER_ATTACK_TYPE_INIT = 80000;
    // 屏蔽指纹字符串最大长度
    public static final int FINGER_PRINT_FOUR_MAX_INPUT = 403;
    //高级防护模块
    public static final int HIGH_DEFENSE_TRACTION_FLOW = 0x4E;
    
    //按IP进行流量统计
    public static final String TOPN_IPFLOW_RMI_SERVICE = "toponIPFlowService";
    
    // VSM状态通知
    public static final int VSM_DDOS_CLOUD_CLEAN_CONFIG_DEVFLOW_QUERY_SUCCESS = 631051; // 从设备获取设备流量成功
    /**
     * Status codes 631051 for success and 631052 for failure are consecutive.
     */
    public static final int VSM_DDOS_CLOUD_CLEAN_CONFIG_DEVFLOW_QUERY_FAIL = 631052;    // 从设备获取设备流量失败
    
    //BIS清洗对象
    public static final String SP_CTCC  = "atic.bis.cloudclean.service.provider.ctcc"; // CTCC
    /**
     * Provider keys under the atic.bis.cloudclean prefix.
     */
    public static final String SP_HW = "atic.bis.cloudclean.service.provider.hw"; // 华为云
    
    /**
     * Scope keys. The "other" key is a prefix of both the domestic and the foreign key, so a
     * startsWith test on it matches all three.
     */
    public static final String DEFEND_SCOPE_WHOLE_NETWORK = "atic.bis.cloudclean.default.policy.all"; // 全网
    public static final String DEFEND_SCOPE_INTERNAL_SP = "atic.bis.cloudclean.default.policy.other.domestic.provider"; //其他国内云服务商
    public static final String DEFEND_SCOPE_EXTERNAL_SP = "atic.bis.cloudclean.default.policy.other.foreign.provider"; //其他国外云服务商
    public static final String DEFEND_SCOPE_OTHER_SP = "atic.bis.cloudclean.default.policy.other"; // 其他
    
    /**
     * Clean and block action keys.
     */
    public static final String DEFEND_ACTION_CLEAN_CTCC  = "atic.bis.cloud.clean.defend.clean"; // 牵引清洗
    public static final String DEFEND_ACTION_BLOCK_CTCC  = "atic.bis.cloud.clean.defend.block"; // 阻断
    
    // 添加防护对象状态
    public static final String IP_STATUS_ATTACK = "atic.bis.cloudclean.ipStatus.attack"; // 攻击中
    public static final String IP_STATUS_ALL = "atic.bis.cloudclean.ipStatus.attack"; // 全部
    
    // 牵引模式
    public static final String CLEAN_MODE = "atic.bis.cloudclean.mode.auto";
    
    //位置定位统计开关
    public static final int START_LOCATION_TRAFFIC_STATISTIC = 1;
    /**
     * Switch values: on 1, off 0.
     */
    public static final int STOP_LOCATION_TRAFFIC_STATISTIC = 0;
    
    //位置定位攻击类型
    public static final Integer LOCATION_ATTACK_ID= 0x43;
    //自定义位置定位起始id
    public static final Integer ATIC_SELF_DEFINED_LOCATION_STRAT_ID= 0xBB8;
  //NFA自定义位置定位的id
    public static final Integer FROMDEV_SELF_DEFINED_LOCATION_STRAT_ID= 0x800;
    
    //采集机Syslog服务端口
    public static final Integer COLLECTOR_DEVICE_DEFAULT_PORT = 9114;
    /**
     * Text keys for the syslog TCP and UDP enable flags and ports.
     */
    public static final String ENABLE_TCP_RECEIVE_SYSLOG = "enableTcpReceiveSyslog";
    public static final String TCP_RECEIVE_SYSLOG_PORT = "tcpReceiveSyslogPort";
    public static final String ENABLE_UDP_RECEIVE_SYSLOG = "enableUdpReceiveSyslog";
    public static final String UDP_RECEIVE_SYSLOG_PORT = "udpReceiveSyslogPort";
    
    // rmi参数校验
    public static final int RMI_PARAMS_CHECK  = 10000;
    /**
     * RMI parameter limits of 10000 in general and 100 for pcap, plus a cap of 128 for blackhole
     * board lists.
     */
    public static final int RMI_PACP_PARAMS_CHECK  = 100;
    public static final int BLACKHOLEDIVERT_BOARD_MAX_LIST_NUM  = 128;
   
    // 黑洞牵引NFA接口错误码
    public static final int LEGO_ERROR_571818 = 571818;
    
    
    /**
     * 0x00000000D903L is 55555 in decimal; the leading zeros do not change the value.
     */
    public static final long ATIC_UI_LOG_ID = 0x00000000D903L;
    public static final long ATIC_REPORT_SYSTEM_LOG_ID = 653110176253440L;    // 报表系统
    public static final long ATIC_REPORT_TASK_LOG_ID = 653110176253696L;   // 导出任务
    public static final long ATIC_DEFENDGROUP_LOG_ID = 653110176253952L;//防护对象组
    public static final long ATIC_REPORT_DEFAULT_LOG_ID = 653110176254208L;//缺省分析
    public static final long VSM_HA_LOG_ID = 653110176254464L;      // 高可用业务
    public static final long VSM_HOMEPAGE_LOG_ID = 653110176254720L;
    public static final long ATIC_SYSLOG_LOG_ID = 653110176254976L;     // 日志服务
    public static final long ATIC_BLACKHOLE_DIVERT_LOG_ID = 653110176255488L;  // 黑洞服务(NFA)

    public static final long ATIC_REST_LOG_ID = 653110176256256L;     // REST服务

    public static final long ATIC_LIB_LOCUTIOIN_LOG_ID = 653110176260096L;     // 地址库更新服务
    
    public static final long ATIC_NFA_LOG_COLLECT_ID = 653110176264192L;
    /**
     * Most of these names use the "vsm_atic_ui_" prefix. VSM_HA_LOGGER and ATIC_REST_LOGGER do
     * not.
     */
    public static final String ATIC_ALARM_LOGGER = "vsm_atic_ui_alarm"; // 告警
    public static final String DEFAULT_ANALYSIS_LOGGER = "vsm_atic_ui_analysis_default";//缺省分析
    public static final String DEFENDGROUP_LOGGER = "vsm_atic_ui_defendGroup";//防护对象组
    public static final String SYSTEM_REPORT_LOGGER = "vsm_atic_ui_systemReport";
    public static final String TASK_REPORT_LOGGER = "vsm_atic_ui_reportTask";    // Task
    public static final String VSM_HA_LOGGER = "vsm_atic_ha";
    public static final String VSM_HOMEPAGE_LOGGER = "vsm_atic_ui_homepage";//首页
    public static final String ATIC_BACKUP_LOGGER = "vsm_atic_ui_backup";
    public static final String ATIC_BLACKHOLE_DIVERT_LOGGER = "vsm_atic_ui_blackhole_divert";
    public static final String ATIC_CLOUD_CLEAN_LOGGER = "vsm_atic_ui_cloud_clean";  
    
    public static final String ATIC_REST_LOGGER = "vsm_atic_rest";
    public static final String LIB_LOCAION_LOGGER = "vsm_atic_ui_lib_location";

    public static final String ATIC_NFA_LOG_COLLECT_LOGGER = "vsm_atic_ui_log_collect";

    
    /**
     * Separator text for joining or splitting lists.
     */
    public static final String COMMA = ",";
    // 操作类型
    public static final String RESULT_LIST = "list";    // 列表查询
    public static final String RESULT_LIST_POLICY = "listforpolicy";    // 列表查询
    public static final String RESULT_ADD_POLICY = "addforpolicy";    // 列表查询
    public static final String RESULT_ADD = "add";  // 添加
    public static final String RESULT_EDIT = "edit";
    public static final String RESULT_VIEW = "view";
    public static final String RESULT_CONFIG = "config";// 配置
    public static final String RESULT_EXPORT = "export";
    public static final String RESULT_IMPORT = "import";
    /**
     * Parameter names held as text; they must match the caller's names exactly.
     */
    public static final String PAGE_SIZE = "pageSize";  // 每页条数
    public static final String REPORT_TYPE_HTML = "html";
    public static final String REPORT_TYPE_EXCEL = "excel";
    public static final String REPORT_TYPE_PDF = "pdf";
    
    public static final String SORT_NAME = "sortName";
    public static final String SORT_TYPE = "sortType";
        
    // 查询全部
    public static final String QUERY_ALL_I18N = "atic.public.query.all";
    /**
     * Numeric counterpart of QUERY_DEVICEID_ALL.
     */
    public static final long DEVICE_QUERY_ALL_ID = 0;
    
    /**
     * Marker value 10 for requests as described by the existing comment.
     */
    public static final int NOT_CUSTOM_SERVICE_INIT = 10;           // 不是从nfa控制器下发的请求
    
    // 删除成功标识
    public static final Long DELETE_SUCCESS_CODE = 0L;  // 删除成功返回码
    // 文件参数个数
    public static final int PARANUM_TWO = 2;
    /**
     * Parameter counts 2, 4, 6 and 8.
     */
    public static final int PARANUM_FOUR = 4;
    public static final int PARANUM_SIX = 6;
    public static final int PARANUM_ENT = 8;
    
    // IP类型
    public static final int APPOINT_IP = 1;
    /**
     * Appointed IP is 1 and custom zone IP is 2.
     */
    public static final int CUSTOM_ZONE_IP = 2;
    
    // 日志传输协议类型
    public static final int UDP = 0;
    /**
     * Transport codes: UDP 0, TCP with TLS 1.2 as 1.
     */
    public static final int TCP_TLSV12 = 1 ;
    
    // common数字
    public static final int NUMBER_ZERO = 0;
    /**
     * Named small integers 0 to 3.
     */
    public static final int NUMBER_ONE = 1;
    public static final int NUMBER_TWO = 2;
    public static final int NUMBER_THREE = 3;

    // session 登录用户id
    public static final String CURRENT_LOGUSER_ID = "currentLogUserId";
    /**
     * Session attribute names for the logged-in user's id and name.
     */
    public static final String CURRENT_LOGUSER_NAME = "currentLogUserName";
    // 请求时当前访问的页面是统计表页面，request中根据此参数判断其response(JSP)的文件结构（json格式）是执行列表页面的
    public static final String REPORT_TYPE = "reportType";
    /**
     * This boxed Integer is initialized in source order. The static block that builds
     * MAP_ZONE_TYPE_I18N reads it, so it must stay declared above that block. If the block came
     * first, this field would still be null there, and HashMap would accept null as a key.
     */
    public static final Integer ZONE_TYPE_CUSTOME = 2;
    /**
     * Code 3 has no entry in MAP_ZONE_TYPE_I18N, so a lookup with it returns null.
     */
    public static final Integer ZONE_TYPE_SIG = 3;
    
    //数据保留——天/月/年
    public static final int DATA_HOLD_DAY = 1;
    /**
     * Hold units 1 day, 2 month, 3 year.
     */
    public static final int DATA_HOLD_MONTH = 2;
    public static final int DATA_HOLD_YEAR = 3;
    //raid sm before 芯片类型
    public static final String RESULT_ATIC =  "atic";
    /**
     * Result names as text.
     */
    public static final String RESULT_IPS =  "ips";
    public static final String RESULT_IPS_REPORT =  "ipsReport";
    /**
     * The extensions include the leading dot, so they can be appended directly, for example
     * LOCATION_FILE_START + LIB_FILE_TYPE_ZIP gives "location_sdb.zip".
     */
    public static final String BOT_FILE_START_AM = "AM_H";
    public static final String BOT_FILE_TYPE_SDB = ".sdb";
    public static final String LOCATION_FILE_START = "location_sdb";
    public static final String LIB_FILE_TYPE_ZIP = ".zip";
    public static final String LIB_FILE_TYPE_MOD = ".mod";
    public static final String HTTP_SESSION_ID = "httpSessionId";
    /**
     * Underscore separator text.
     */
    public static final String UNDER_LINE = "_";
    
    /**
     * Length limit of 63 for a location name.
     */
    public static final int LOCATION_NAME_LENGTH = 63;
    /**
     * desc字段长度
     */
    public static final int DESC_LENGTH = 255;
    
    /**
     * ips字符串长度
     */
    public static final int IPSTRING_LENGTH = 5000;
    
    /**
     * json串长度
     */
    public static final int JSON_STRING_LENGTH = 10000;

    // list num
    public static final int DIVERTACTICS_MAX_LIST_NUM = 10000;
    /**
     * Upper bounds on list sizes. The protect-IP list is capped at 4096, while the others allow
     * 10000.
     */
    public static final int CLOUDCLEAN_MAX_LIST_NUM = 10000;
    public static final int PROTECTIP_MAX_LIST_NUM = 4096;
    public static final int BLACKHOLEDIVERT_MAX_LIST_NUM = 10000;
    public static final int FILTER_MAX_LIST_NUM  = 10000;
    public static final int PACKET_MAX_LIST_NUM = 10000;
    public static final int ZONETEMPLATE_MAX_LIST_NUM = 10000;
    
    // 其他
    public static final int NAME_LENGTH_32 = 32;  
    
    /**
     * File name prefixes, each ending in "_H".
     */
    public static final String IPS_FILE_START_IPS = "IPS_H";
    public static final String CNC_FILE_START_CNC = "CNC_H";
    public static final String IPRPU_FILE_START_IPRPU = "IPRPU_H";
    public static final String SSL_FILE_START_CSG = "CSG_H";
    
    /**
     * Deploy states as uppercase text.
     */
    public static final String DEPLOY_STATE_SUCCESS = "SUCCESS";
    public static final String DEPLOY_STATE_FAIL = "FAIL";
    
    //删除黑名单删除标志
    public static final int DELETE_FLAY_TYPE_ONE = 1;
    /**
     * Delete flags 1 and 0.
     */
    public static final int DELETE_FLAY_TYPE_ZORE = 0;  
    
    // 黑白名单区分
    public static final int BLACK_LIST_TYPE = 1;
    /**
     * Black list is 1 and white list is 2.
     */
    public static final int WHITE_LIST_TYPE = 2;
    
    //每次黑白名单同步到ips上的数量
	public static final int BLACK_WHITE_INFO_LIST_NUMBER = 1000;// 每页条数
	
	
	
	/**
     * 全局策略
     */
    public static final long POLICY_VIEW_OPERATION_ID = 2201L; // 查看
    /**
     * Operation ids are long. They are not sequential; 2202 is followed by 2206 and then 2421.
     */
    public static final long POLICY_DEPLOY_OPERATION_ID = 2202L; // 执行
    public static final long POLICY_CONFIGURATION_OPERATION_ID = 2206L; // 配置
    public static final long POLICY_NOTIFY_OPERATION_ID = 2207L; // 通告()
    public static final long POLICY_CREATE_OPERATION_ID = 2421L; // 创建
    public static final long POLICY_DELETE_OPERATION_ID = 2422L; // 删除
    public static final long POLICY_MODIFY_OPERATION_ID = 2423L; // 修改

    
    /**
     * 全局规则库策略, 置IPS指纹
     */
    public static final long FILTER_SCAN_ID = 2371L; // 创建
    /**
     * Filter scan 2371 and modify 2374.
     */
    public static final long FILTER_MODIFY_ID = 2374L; // 修改
    
    /**
     * 单机牵引策略
     */
    public static final long TRAFFIC_DIVERT_CREATE_ID = 2222L; // 创建
    /**
     * Listed out of numeric order: 2222, 2225, 2223, 2226, 2221.
     */
    public static final long TRAFFIC_DIVERT_ENABLE_ID = 2225L; // 开启
    public static final long TRAFFIC_DIVERT_DELETE_ID = 2223L; // 删除
    public static final long TRAFFIC_DIVERT_DISABLE_ID = 2226L; // 关闭
    public static final long TRAFFIC_DIVERT_SEARCH_ID = 2221L; // 确认
    
    /**
     *攻击分析策略
     */
    public static final long ATTACK_ANALYSIS_SCAN_ID = 2251L; // 查看
    
    /**
     * 单机黑洞策略
     */
    public static final long BLACKHOLE_CREATE_ID = 2412L; // 创建
    /**
     * Blackhole ids 2411 to 2415, listed out of order.
     */
    public static final long BLACKHOLE_ENABLE_ID = 2414L; // 开启
    public static final long BLACKHOLE_DISABLE_ID = 2415L; // 关闭
    public static final long BLACKHOLE_DELETE_ID = 2413L; // 删除
    public static final long BLACKHOLE_SEARCH_ID = 2411L; // 查看
    
    /**
     * 设备
     */
    public static final long DEVICE_SEARCH_ID = 2002L; // 查看
    
    /**
     * 实时流量分析查看事件id
     */
    public static final long ANALYSIS_FLOW_SEARCH_ID = 2241L; // 查看
    /**
     * 全局黑白名单策略查看
     */
    public static final long GLOBAL_POLICY_SCAN_SEARCH_ID = 2321L; // 查看
    /**
     * 全局黑白名单策略查看
     */
    public static final long GLOBAL_POLICY_BLACK_WHITE_SEARCH_ID = 2323L; // 查看

    /**
     * Global policy ids 2321, 2323 and 2325.
     */
    public static final long GLOBAL_POLICY_DEPLOY_SEARCH_ID = 2325L; // 查看
    
	// 输入框输入的最大长度上限_8
	public static final int MAXNUM_LENGTH_LIMIT_8 = 8;
	// 输入框输入的最大长度上限
	public static final int MAXNUM_LENGTH_LIMIT = 100;
    
    // 输入框输入的最大长度上限
	public static final int MAXNUM_LENGTH_LIMIT_256 = 256;
	
	//文件路径长度最大值
	public static final int MAXNUM_STR_LENGTH_LIMIT_16 = 16;
	/**
	 * 3072*10 is folded at compile time to 30720.
	 */
	public static final int MAXNUM_STR_LENGTH_LIMIT_32 = 32;
	public static final int MAXNUM_STR_LENGTH_LIMIT_64 = 64;
	public static final int MAXNUM_STR_LENGTH_LIMIT_128 = 128;
	public static final int MAXNUM_STR_LENGTH_LIMIT_30K = 3072*10;
	/**
	 * Length limit of 500.
	 */
	public static final int MAXNUM_STR_LENGTH_LIMIT_500 = 500;
	
	//监听端口最大值和最小值
	public static final int MINNUM_PORT_LIMIT_1 = 1;
	/**
	 * Port bounds 1 to 65535. 65535 is the largest 16-bit TCP or UDP port, and 0 is excluded by
	 * the lower bound.
	 */
	public static final int MAXNUM_PORT_LIMIT_65535 = 65535;
	
	//七安全端口策略下发超时
	public static final int MINNUM_TIMEOUT_LIMIT_1 = 1;
	/**
	 * Timeout bounds from 1 to 600.
	 */
	public static final int MAXNUM_TIMEOUT_LIMIT_600 = 600;
	
	//IPS组策略批量新增
	public static final int MAXNUM_FILTER_LIMIT = 30;
	
	//区域关联个数
	public static final int MAXNUM_LENGTH_LIMIT_ZONE_RELATION = 1000;
	
	//路径
	public static final int MAXNUM_LENGTH_LIMIT_PATH = 255;
	
	//设备管理
	public static final int MAXNUM_LIMIT_DEVICE = 500;
	
	//最大条数（一个ZONE)
	public static final int MAXNUM_LIMIT_ZONE_MAX = 10000;
	
	// IPS
	public static final int IPS_SIZE = 300;
	
	// ZONE
	public static final int ZONE_IP_SIZE = 50;
	
	// 调用第三方DPI接口证书库
	public static final String LEGO_CERT_INFO = "legoCertInfo.properties";
	
	/**
	 * Truststore file name and the property key for its password. Both are only names, not stored
	 * values.
	 */
	public static final String THIRD_TRUST_KEYSTORE = "third_truststore";
	
	// dpi证书密钥key
	public static final String THIRD_TRUSTSTORE_PWD_KEY = "truststore.third.password";
	
	// 调用第三方DPI接口证书容器
	public static final String ATIC_LEGO_TOMCATE = "lego_tomcat";

	// 防护状态
	public static final String DEFENSE_STATES_ZERO = "0"; // 不防护
	/**
	 * Defence states held as the digit text "0" to "4", so compare them with equals, not ==.
	 */
	public static final String DEFENSE_STATES_ONE = "1"; // BPS
	public static final String DEFENSE_STATES_TWO = "2"; // PPS
	public static final String DEFENSE_STATES_THREE = "3"; // QPS
	public static final String DEFENSE_STATES_FOUR = "4"; // 其他类型8
	
	/**
	 * JSON length limit of 30000, separate from JSON_STRING_LENGTH 10000.
	 */
	public static final int JSON_LENGTH = 30000;
    
    // ===============Private==================
    private static final Map<Integer, String> PACKET_TASK_TYPE_MAP;
    
    /**
     * Read-only outside the class through getMapZoneTypeI18n.
     */
    private static final Map<Integer, String>MAP_ZONE_TYPE_I18N;
    
    /**
     * Private array handed out only as a copy by getHttpSslSupportCiphersuites.
     */
    private static final String [] APACHE_HTTP_CONN_SSL_SUPPORTED_CIPHERSUITES;
    
    static {
        // HashMap keyed by packet task type code; it is filled only in this block.
        PACKET_TASK_TYPE_MAP = new HashMap<Integer, String>();
        // Literal keys 0 to 3 mirror PACKET_TASK_TYPE_GLOBAL, ACL, ATTACK and ABNORMAL. Key 0 maps
        // to "drop".
        PACKET_TASK_TYPE_MAP.put(0, "drop");
        PACKET_TASK_TYPE_MAP.put(1, "acl");
        PACKET_TASK_TYPE_MAP.put(2, "attack-event-based");
        PACKET_TASK_TYPE_MAP.put(3, "abnormal-event-based");
        
        MAP_ZONE_TYPE_I18N = new HashMap<Integer, String>();
        // Keyed by ZONE_TYPE_DEFAULT 1 and ZONE_TYPE_CUSTOME 2.
        MAP_ZONE_TYPE_I18N.put(ZONE_TYPE_DEFAULT, "atic.user.type.default");
        MAP_ZONE_TYPE_I18N.put(ZONE_TYPE_CUSTOME, "atic.user.type.custome");
        
    	// Every entry uses ECDHE or DHE key exchange with AES. The ECDHE entries come first and,
    	// within them, GCM comes before CBC. The getter copies the array and keeps this order.
    	APACHE_HTTP_CONN_SSL_SUPPORTED_CIPHERSUITES = new String[] { 
    				"TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
    				"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
    				"TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
    				"TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
    				"TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384",
    				"TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
    				"TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384",
    				"TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
    				"TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
    				"TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
    				"TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
    				"TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
    				"TLS_DHE_DSS_WITH_AES_256_GCM_SHA384",
    				"TLS_DHE_DSS_WITH_AES_128_GCM_SHA256",
    				"TLS_DHE_RSA_WITH_AES_256_GCM_SHA384",
    				"TLS_DHE_RSA_WITH_AES_128_GCM_SHA256",
    				"TLS_DHE_RSA_WITH_AES_256_CBC_SHA256",
    				"TLS_DHE_DSS_WITH_AES_256_CBC_SHA256",
    				"TLS_DHE_RSA_WITH_AES_128_CBC_SHA256" };
    }

    /**
     * 0 means the IP exists and 1 means it does not, the reverse of treating 1 as true.
     */
    public static final int IP_EXIST = 0;// 0表示IP已经存在
    public static final int IP_NOT_EXIST = 1;// 1表示IP不存在
    
    static {
    	LOCATION_FILE_NAME.add(IP_ID_CSV);
    	LOCATION_FILE_NAME.add(INFO_TXT);
    	LOCATION_FILE_NAME.add(IP_LOC_CSV);
    }
    /**
     * Returns a read-only view. A put on it throws UnsupportedOperationException, and a lookup
     * with a missing key such as 3 returns null.
     */
    public static Map<Integer, String> getMapZoneTypeI18n() {
        
        return Collections.unmodifiableMap(MAP_ZONE_TYPE_I18N);
    }
    
    /**
     * Returns a read-only view of the packet task map, so callers cannot add or change type names.
     */
    public static Map<Integer, String> getPacketTaskTypeMap() {
        
        return Collections.unmodifiableMap(PACKET_TASK_TYPE_MAP);
    }
    
    /**
     * 攻击日志阈值单位转换
     */
    public static String attackLogThresholdTrans(int ppsOrKbps){
        // Maps 0 to "pps", 1 to "kbps", 2 to "qps" and 5 to the per-mille sign. Values 3 and 4
        // have their own branches but return the empty string. For example, passing 1 returns
        // "kbps", and 7 or -1 fall through to the final else.
        if(ppsOrKbps == 0){
            return "pps";
        }else if(ppsOrKbps == 1){
            return "kbps";
        }else if(ppsOrKbps == 2){
            return "qps";
        }else if (ppsOrKbps == 3) {
            return "";
        }else if (ppsOrKbps == 0x4) {
            return "";
        } else if (ppsOrKbps == 0x5) {
            return "‰";
        } else {
            return "";
        }
        
        
    }
    
    /**
     * SSL协议可用密钥方式
     * @return
     */
    public static String[] getHttpSslSupportCiphersuites() {
        
        // clone gives each caller a new array in the same order. Changing that array leaves the
        // private list untouched, and String entries cannot be changed anyway.
        return APACHE_HTTP_CONN_SSL_SUPPORTED_CIPHERSUITES.clone();
    }
    
}

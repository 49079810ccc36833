/*
 * Holds shared constants for the reporting module: log ids, logger names, service bean names,
 * status and type codes, time spans, alarm codes and a packet task type lookup. The class has no
 * methods. Its static block fills PACKET_TASK_TYPE_MAP when the class is first initialised. The
 * static final primitives and Strings are compile-time constants, so their values are copied into
 * the classes that use them. After a value changes, those classes must be recompiled.
 */
package com.hs.vsm.common.ireport.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统常量类
 */
public class IreportConstants {

	/**
	 * Zero is also the off or default value of several unrelated flags below, so compare against
	 * this named constant rather than a bare 0.
	 */
	public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;

	/**
	 * ATIC防护日志ID
	 */
	public static final long ATIC_ATTACK_PROCESS_LOG_ID = 653110176258304L;

	/**
	 * Logger name strings used for attack process logging and for RMI logging.
	 */
	public static final String ATIC_ATTACK_PROCESS_LOGGER = "vsm_atic_attack_process_log";
	public static final String ATIC_RMI_LOGGER = "vsm_atic_rmi";

	/**
	 * ATIC日志ID
	 */
	public static final long ATIC_BUNDLE_LOG_ID = 653110176256000L;

	/**
	 * ATIC流量牵引日志ID
	 */
	public static final long ATIC_DIVERT_LOG_ID = 653110176256256L;

	/**
	 * ATIC开启报文截取日志ID
	 */
	public static final long ATIC_PCAP_LOG_ID = 653110176256512L;

	/**
	 * ATIC接收DNS上的信息入库日志
	 */
	public static final long ATIC_REPORT_DNS_LOG_ID = 653110176256768L;

	/**
	 * ATIC接收HSM和bundle上流量数据入库日志
	 */
	public static final long ATIC_REPORT_FLOW_LOG_ID = 653110176257024L;

	/**
	 * ATIC接收发现攻击数据日志
	 */
	public static final long ATIC_REPORT_ATTACK_LOG_ID = 653110176257280L;

	/**
	 * 收集器服务日志
	 */
	public static final long ATIC_COLLECTOR_SERVICE_LOG_ID = 653110176257536L;

	/**
	 * 防护组日志
	 */
	public static final long ATIC_DEFEND_GROUP_LOG_ID = 653110176258048L;

	/**
	 * Has the same value as ATIC_ATTACK_PROCESS_LOG_ID, so the two cannot be told apart by id
	 * value.
	 */
	public static final long ATIC_RMI_LOG_ID = 653110176258304L;

	/**
	 * 告警日志
	 */
	public static final long ATIC_ALARM_LOG_ID = 653110176258560L;

	/**
	 * 动态服务学习
	 */
	public static final long ATIC_SERVICE_LEARNING = 653110176258816L;

	/**
	 * RMI默认端口
	 */
	public static final int RMI_PORT = 11099;

	/**
	 * 系统管理的服务名
	 */
	public static final String SYS_MANAGER_SERVICE = "sysManagerService";

	/**
	 * 流量分析service名
	 */
	public static final String DATA_STAT_SERVICE = "dataStatService";

	/**
	 * 域基线流量分析service名
	 */
	public static final String ZONE_BASELINE_SERVICE = "zoneBaselineService";

	/**
	 * DNS流量排行分析分析service名
	 */
	public static final String ZONE_DNS_SRC_TOPN_SERVICE = "zoneDnsSrcTopNService";

	/**
	 * 攻击数据服务
	 */
	public static final String ATTACK_DATA_SERVICE = "attackDataService";

	/**
	 * ATIC拉黑名单服务
	 */
	public static final String BLACK_LIST_SERVICE = "blackListService";

	/**
	 * Service name string for service learning. The constant is spelled SERVICE_LEARING_SERVICE,
	 * so references must use exactly that spelling.
	 */
	public static final String SERVICE_LEARING_SERVICE = "serviceLearningService";

	/**
	 * 报文分析
	 */
	public static final String ZONE_PACKET_SERVICE = "zonePacketService";

	/**
	 * PCAP协议分析
	 */
	public static final String PCAP_PROTOCOL_QUERY_SERVICE = "pcapProtocolQueryService";

	/**
	 * 与CS交互，远程截包
	 */
	public static final String CAPTURE_PCAP_SERVICE = "capturePcapService";

	/**
	 * 异常与正常流量对比分析
	 */
	public static final String NORMAL_AND_EXCEPTION_SERVICE = "normalAndExceptionService";

	/**
	 * Service name string for success rate analysis.
	 */
	public static final String ANALYZE_SUCCESS_RATE_SERVICE = "analyzeSuccessRateService";

	/**
	 * Service name string for flow comparison.
	 */
	public static final String FLOW_COMPARE_SERVICE = "flowCompareService";
	/**
	 * Logger name for service learning, distinct from ATIC_SERVICE_LEARNING, which is a long log
	 * id.
	 */
	public static final String ATIC_SERVICE_LEARNING_LOGGER = "vsm_atic_service_learning";

	/**
	 * 设备利用
	 */
	public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;
	/**
	 * Device service types are 0 clean, 1 detect and 2 all. Here 2 is its own value, not clean
	 * plus detect.
	 */
	public static final int DEVICE_SERVICE_TYPE_DETECT = 1;
	public static final int DEVICE_SERVICE_TYPE_ALL = 2;

	/**
	 * VSM统一日期格式
	 */
	public static final String DATE_FORMATE_STRING = "yyyy-MM-dd HH:mm:ss";
	/**
	 * 1000
	 */
	public static final int ONE_THOUSAND = 1000;

	/**
	 * VSM菜单
	 */
	public static final String MENU_PATH = "/conf/aticMenuDes.xml";

	/**
	 * Packet task type codes 0 and 1 are also keys in PACKET_TASK_TYPE_MAP, where 0 maps to "drop"
	 * and 1 to "acl".
	 */
	public static final int PACKET_TASK_TYPE_ACL = 1;
	public static final int PACKET_TASK_TYPE_GLOBAL = 0;
	/**
	 * Packet task state: 1 means started and 0 means stopped.
	 */
	public static final int PACKET_TASK_STATE_START = 1;
	public static final int PACKET_TASK_STATE_STOP = 0;

	public static final long PACKET_TASK_DEFAULT_TIME = 0;

	/**
	 * Divert status flags: 1 means on and 0 means off.
	 */
	public static final int DIVERT_STATUS_ON = 1;
	public static final int DIVERT_STATUS_OFF = 0;

	/**
	 * Shares the value 1 with ZONE_TYPE_DEFAULT, but one is a zone id and the other a zone type.
	 */
	public static final int DEFAULT_ZONE_ID = 1;

	public static final int ZONE_TYPE_DEFAULT = 1;
	public static final int ZONE_TYPE_CUSTOM = 2;

	/**
	 * Divert modes are 0 automatic, 1 manual and 2 static.
	 */
	public static final int DIVERT_MODE_MANUAL = 1;
	public static final int DIVERT_MODE_AUTO = 0;
	public static final int DIVERT_MODE_STATIC = 2; // 静态流量牵引
	/**
	 * The string "0" selects all devices, and QUERY_ZONEID_ALL selects all zones. Compare them
	 * with equals, not ==.
	 */
	public static final String QUERY_DEVICEID_ALL = "0";
	public static final String QUERY_ZONEID_ALL = "0";
	// 无刷新刷新未点击按钮时定时刷新数据赋初值
	public static final String QUERY_TIME_NULL = "0";

	/**
	 * Divert operation types are 1 deploy and 2 undo; no operation uses the value 0.
	 */
	public static final int DIVERT_OPER_TYPE_DEPLOY = 1;
	public static final int DIVERT_OPER_TYPE_UNDO = 2;

	/**
	 * These divert log operation codes, from 0 create to 3 delete, are boxed Integers. When both
	 * sides are Integer objects, compare with equals, because == compares references.
	 */
	public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;
	public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;
	public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;
	public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;

	/**
	 * Divert log result: 1 means success and 0 means fail.
	 */
	public static final int DIVERT_LOG_RESULT_SUCCESS = 1;
	public static final int DIVERT_LOG_RESULT_FAIL = 0;

	/**
	 * Alarm type keys that separate automatic divert alarms from manual ones.
	 */
	public static final String ALARM_TYPE_DIVERT_AUTO = "alarm_type_divert_auto";
	public static final String ALARM_TYPE_DIVERT_MANUAL = "alarm_type_divert_manual";

	/**
	 * A fixed log code of type int, unlike the long log ids above.
	 */
	public static final int ATIC_LOG_CODE = 1111111;
	/**
	 * pcap文件的解析的最大数
	 */
	public static final int PCAP_RESOLUTION_DATA = 48;

	/**
	 * 一天的秒数
	 */
	public static final Long ONE_DAY = 86400L;

	/**
	 * 一周的秒数
	 */
	public static final Long ONE_WEEK = 604800L;

	/**
	 * 一年的秒数
	 */
	public static final Long ONE_YEAR = 31536000L;

	/**
	 * 五分钟的秒数
	 */
	public static final Long FIVE_MIN = 5 * 60L;

	/**
	 * 一小时的秒数
	 */
	public static final Long ONE_HOUR = 60 * 60L;

	/**
	 * 日志级别 严重
	 */
	public static final int LOG_LEVEL_DANGER = 1;
	
	/**
	 * 日志级别 一般
	 */
	public static final int LOG_LEVEL_GENERAL = 2;
	
	/**
	 * 日志级别 提示
	 */
	public static final int LOG_LEVEL_WARNING = 3;
	
	/**
	 * 日志级别 消息
	 */
	public static final int LOG_LEVEL_INFO = 4;

	/**
	 * 日志类型 安全设备编排日志
	 */
	public static final int LOG_TYPE_SYNC = 1;
	
	/**
	 * 日志类型 同步策略日志
	 */
	public static final int LOG_TYPE_POLICY = 2;
	
	/**
	 * 日志类型 导入CSV导入文件
	 */
	public static final long LOG_TYPE_IMPORT = 3;
	
	/**
	 * 一小时的毫秒数
	 */
	public static final long AN_HOUR_IN_MILLIS = (long) 1 * 60 * 60 * 1000;

	/** sm collecter status*/
    /** 在线 */
    public static final int ON_LINE = 1;
    /** 离线 */
    public static final int OFF_LINE = 2;
    /** 告警状态 */
    public static final int ALERT = 3;
    /** 收集器大类 */
    public static final String COLLECTOR_MAIN_TYPE = "collector";
    /** 收集器子类 */
    public static final String COLLECTOR_SUB_TYPE = "collector_ddos";

    /**
     * 校验snmp异常 检测到是Syslog设备
     */
    public static final int VALIDATE_SNMP_ERROR = 2;

	/**
     * 校验snmp通过
     */
    public static final int VALIDATE_SNMP_OK = 1;

	/**
     * 校验snmp不通过
     */
    public static final int VALIDATE_SNMP_FAIL = 0;

    /**
     * 收集器的最大容量
     */
    public static final int MAX_COLLECTOR_NUM = 50;

    /**
     * snmp版本号
     */
    public static final String SNMP_VERSION = "snmp_ver";

    /**
     * snmp关键字
     */
    public static final String SNMP_GET = "snmp_get";
    
    /**
     * Command id string for deploying a divert. COMMAND_UNDEPLOY_DIVERT_ID below is the matching
     * undeploy id.
     */
    public static final String COMMAND_DEPLOY_DIVERT_ID = "DEPLOY";
    
    public static final String COMMAND_UNDEPLOY_DIVERT_ID = "UNDEPLOY";

    /**
     * 告警策略的流向报错
     */
    public static final int DETECT_UP = 0x2;
    /**
     * CLEAN_UP and DETECT_UP are distinct single bits, so together they give 0x3, and each can be
     * tested with a bitwise AND. For example, 3 & DETECT_UP is 2, which is nonzero.
     */
    public static final int CLEAN_UP = 0x1;

    /**
     * 流量对账记录日志尖
     */
    public static final String FLUX_ANALYSIS_LOGGER = "vsm_atic_analysis_flux";

    /**
     * 攻击数据记录日志尖
     */
    public static final String ATTACK_ANALYSIS_LOGGER = "vsm_atic_analysis_attack";

    /**
     * DNS日志记录日志尖
     */
    public static final String DNS_ANALYSIS_LOGGER = "vsm_atic_analysis_dns";

    /**
     * vsm_atic_pcap 记录PCAP日志
     */
    public static final String PACKET_TASK_FILE_LOGGER = "vsm_atic_pcap";

    /**
     * vsm_atic_divert 记录流量牵引日志
     */
    public static final String DIVERT_LOGGER = "vsm_atic_divert";

    /**
     * 记录收集器日志
     */
    public static final String COLLECTOR_SERVICE_FILE_LOGGER = "vsm_atic_collector";

    /**
     * 记录动态拉黑名单日志
     */
    public static final String ATIC_BOUNDLE_LOGGER = "vsm_atic";

    /**
     * 记录防护组日志
     */
    public static final String DEFEND_GROUP_LOGGER = "vsm_atic_defend_group";

    /**
     * 记录告警日志
     */
    public static final String ALARM_LOGGER = "vsm_atic_alarm";

    /**
     * 内存告警
     */
    public static final String ALERT_ALARM = "0x000803220006";

    /**
     * 收集器掉线
     */
    public static final String COLLECTOR_OFF_LINE = "0x000803220007";

    /**
     * 流量牵引告警
     */
    public static final String DIVERT_ALARM = "0x000803220008";
    
    /**
     * 牵引区域任务部分防护
     */
    public static final String NANANANANA= "0x000803220009";
    
    /**
     * 牵引区域任务没有防护
     */
    public static final String NANANANANANANA= "0x000803220010";
    
    /**
     * 攻击源加入黑名单
     */
    public static final String DYN_BLACKLIST_ALARM= "0x000803220011";
    
    /**
     * 删除一个防护任务，删除对应截包数据
     */
    public static final String DEL_PCAP_ALARM= "0x000803220012";
    
    /**
     * 有启动的截包任务
     */
    public static final int HAVE_START_CAPTURE_TASK = 1;
    /**
     * 没有启动的截包任务
     */
    public static final int NO_START_CAPTURE_TASK = 0;
    
    /**
     * 有启动的牵引任务
     */
    public static final int HAVE_START_DIVERT_TASK = 1;
    /**
     * 没有启动的牵引任务
     */
    public static final int NO_START_DIVERT_TASK = 0;

    /**
     * 防护状态：没有防护
     */
    public static final int NO_DEFEND = 0;

    /**
     * 防护状态：部分防护
     */
    public static final int PART_DEFEND = 1;

    /**
     * 防护状态：全部防护
     */
    public static final int ALL_DEFEND = 2;

    /**
     * Baseline learning state: BASELINE_START (1) is learning, BASELINE_STOP (0) is stopped.
     */
    public static final int BASELINE_START = 1;
	/**
	 * The stopped counterpart of BASELINE_START: 0 means baseline learning is stopped.
	 */
	public static final int BASELINE_STOP = 0;

	/**
	 * A package-private lookup from packet task type codes to their string names. get returns null
	 * for any code other than 0 to 3.
	 */
	static final Map<Integer, String> PACKET_TASK_TYPE_MAP = new HashMap<Integer, String>();
	static {
		// Key 0 equals PACKET_TASK_TYPE_GLOBAL and key 1 equals PACKET_TASK_TYPE_ACL.
		PACKET_TASK_TYPE_MAP.put(0, "drop"); // 全局策略，drop
        PACKET_TASK_TYPE_MAP.put(1, "acl"); // acl策略
		// Keys 2 and 3 have no matching int constant in this class.
		PACKET_TASK_TYPE_MAP.put(2, "attack-event-based"); // 攻击事件联动，持续周期

        PACKET_TASK_TYPE_MAP.put(3, "abnormal-event-based"); // 异常事件联动，持续周期
	}
}

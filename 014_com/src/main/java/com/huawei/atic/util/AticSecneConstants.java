package com.huawei.atic.util;

/** 
* 常量信息.
* 
*/
public final class AticSecneConstants {
    
    /**
     * LIBRARY_LOCATION_LOGGER
     */
    public static final String LIBRARY_LOCATION_LOGGER = "vsm_atic_library_location";
        
    /**
     * RMI_PORT
     */
    public static final int RMI_PORT = 11099;    

	
    /**
     * SYS_MANAGER_SERVICE
     */
    public static final String SYS_MANAGER_SERVICE = "sysManagerService";
    
    
    /**
     *  DATA_STAT_SERVICE
     */
    public static final String DATA_STAT_SERVICE = "dataStatService";
    
    /**
     * ZONE_BASELINE_SERVICE
     */
    public static final String ZONE_BASELINE_SERVICE = "zoneBaselineService";
    
    /**
     * ZONE_DNS_SRC_TOPN_SERVICE
     */
    public static final String ZONE_DNS_SRC_TOPN_SERVICE = "zoneDnsSrcTopNService";

    /**
     * ATTACK_DATA_SERVICE.
     */
    public static final String ATTACK_DATA_SERVICE = "attackDataService";
    
    /**
     * found_default_id_relation_data
     */
    public static final String FOUND_ID_RELATION_DATA_SERVICE = "foundDefaultIdRelationService";
    
    /**
     * BLACK_LIST_SERVICE
     */
    public static final String BLACK_LIST_SERVICE = "blackListService";
    
    /**
     * SERVICE_LEARING_SERVICE
     */
    public static final String SERVICE_LEARING_SERVICE = "serviceLearningService";
    
    /**
     * ZONE_PACKET_SERVICE
     */
    public static final String ZONE_PACKET_SERVICE = "zonePacketService";
    
    /**
     * FILE_TRANS_SERVICE
     */
    public static final String FILE_TRANS_SERVICE = "fileTransService";
    
    /**
     * PCAP_PROTOCOL_QUERY_SERVICE
     */
    public static final String PCAP_PROTOCOL_QUERY_SERVICE = "pcapProtocolQueryService";

    /*
     * ZONE_ID_SERVER
     */
    public static final String ZONE_ID_SERVER = "zoneIdService";
    
    /*
     * CAPTURE_PCAP_SERVICE
     */
    public static final String CAPTURE_PCAP_SERVICE = "capturePcapService";
    
    /*
     * NORMAL_AND_EXCEPTION_SERVICE
     */
    public static final String NORMAL_AND_EXCEPTION_SERVICE = "normalAndExceptionService";
    
    /*
     * ANALYZE_SUCCESS_RATE_SERVICE
     */
    public static final String ANALYZE_SUCCESS_RATE_SERVICE = "analyzeSuccessRateService";

    /*
     * FAULT_SEVERITY_RULE_NOTIFY_SERVICE
     */
    public static final String FAULT_SEVERITY_RULE_NOTIFY_SERVICE = "notifyFaultSeverityRuleService";
    
    /*
     * FLOW_COMPARE_SERVICE
     */
    public static final String FLOW_COMPARE_SERVICE = "flowCompareService";
    
    
    /*
     * COLLECTOR_CONFIG_FILE_SERVICE
     */
    public static final String COLLECTOR_CONFIG_FILE_SERVICE = "aticToCollConfigFileService";
    
    /*
     * SHOW_COLLECTOR_COUNTER_SERVICE
     */
    public static final String SHOW_COLLECTOR_COUNTER_SERVICE = "showCollectorCounterService";
    
    /*
     * COLLECTOR_SEND_SYSLOG_SERVICE
     */
    public static final String COLLECTOR_SEND_SYSLOG_SERVICE = "collectorSendSyslogService";
    
    /*
     * COLLECTOR_LOCATION_DEV_SERVICE
     */
    public static final String COLLECTOR_LOCATION_DEV_SERVICE = "collectorLocationDevService";
    
    /*
     * COLLECTOR_MSS_CONF_SERVICE
     */
    public static final String COLLECTOR_MSS_CONF_SERVICE = "mssConfService";
    
    /*
     * ATIC_SERVICE_LEARNING_LOGGER
     */
    public static final String ATIC_SERVICE_LEARNING_LOGGER = "vsm_atic_service_learning";
    
    
    /*
     * ATIC_SYSLOG_LOG_CODE
     */
    public static final Long ATIC_SYSLOG_LOG_CODE = 653110177628416L;
    
    /**
     * ATIC_SYSLOG_LOGGER.
     */
    public static final String ATIC_SYSLOG_LOGGER = "vsm_atic_syslog";
    
    /**
     * DEVICE_SERVICE_TYPE_CLEAN.
     */
    public static final int DEVICE_SERVICE_TYPE_CLEAN = 0;
    
    /**
     * DEVICE_SERVICE_TYPE_DETECT.
     */
    public static final int DEVICE_SERVICE_TYPE_DETECT = 1;
    
    /**
     * DEVICE_SERVICE_TYPE_ALL.
     */
    public static final int DEVICE_SERVICE_TYPE_ALL = 2;
    
    /**
     * DATE_FORMATE_STRING.
     */
    public static final String DATE_FORMATE_STRING = "yyyy-MM-dd HH:mm:ss";
   
    /**
     * ONE_THOUSAND.
     */
    public static final int ONE_THOUSAND = 1000;
    
    /**
     * MENU_PATH.
     */
    public static final String MENU_PATH = "/conf/aticMenuDes.xml";
    
    /**
     * QUERY_DEVICEID_ALL.
     */
    public static final String QUERY_DEVICEID_ALL = "0";
    
    /**
     * QUERY_ZONEID_ALL.
     */
    public static final String QUERY_ZONEID_ALL = "0";
    /**
     * QUERY_TIME_NULL.
     */
    public static final String QUERY_TIME_NULL = "0";
    
    /**
     * DIVERT_OPER_TYPE_DEPLOY.
     */
    public static final int DIVERT_OPER_TYPE_DEPLOY = 1;
    
    /**
     * DIVERT_OPER_TYPE_UNDO.
     */
    public static final int DIVERT_OPER_TYPE_UNDO = 2;
    
    /**
     * DIVERT_LOG_OPER_TYPE_CREATE.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;
    
    /**
     * DIVERT_LOG_OPER_TYPE_START.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;
    
    /**
     * DIVERT_LOG_OPER_TYPE_STOP.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;
    
    /**
     * DIVERT_LOG_OPER_TYPE_DELETE.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;
    
    /**
     * DIVERT_LOG_OPER_TYPE_DELETE_ALL.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL = 4;
    
    /**
     * DIVERT_LOG_RESULT_SUCCESS.
     */
    public static final int DIVERT_LOG_RESULT_SUCCESS = 1;
    
    /**
     * DIVERT_LOG_RESULT_FAIL.
     */
    public static final int DIVERT_LOG_RESULT_FAIL = 0;
    
    /**
     * DEVICE_RESULT_DISPLAY.
     */
    public static final String DEVICE_RESULT_DISPLAY = "Summary Count : 1";
    
    /**
     * ALARM_TYPE_DIVERT_AUTO.
     */
    public static final String ALARM_TYPE_DIVERT_AUTO = "alarm_type_divert_auto";

    
    /**
     * ALARM_TYPE_DIVERT_MANUAL.
     */
    public static final String ALARM_TYPE_DIVERT_MANUAL = "alarm_type_divert_manual";
    
    /**
     * ATIC_LOG_CODE.
     */
    public static final int ATIC_LOG_CODE = 1111111;
    
    /**
     * ON_LINE.
     */
    public static final int ON_LINE = 1;

    /**
     * OFF_LINE.
     */
    public static final int OFF_LINE = 2;

    /**
     * ALERT.
     */
    public static final int ALERT = 3;
    
    /**
     * ALARM_SEVERITY_CRITICAL.
     */
    public static final int ALARM_SEVERITY_CRITICAL = 4; 

    /**
     * COLLECTOR_MAIN_TYPE.
     */
    public static final String COLLECTOR_MAIN_TYPE = "atic.portal.mainType.collector";
    
    /**
     * COLLECTOR_NIP_MAIN_TYPE.
     */
    public static final String COLLECTOR_NIP_MAIN_TYPE = "atic.nip.portal.mainType.collector";
    
    /**
     * COLLECTOR_SUB_TYPE.
     */
    public static final String COLLECTOR_SUB_TYPE = "atic.portal.subType.ddosCollector";
    
    /**
     * COLLECTOR_NIP_SUB_TYPE.
     */
    public static final String COLLECTOR_NIP_SUB_TYPE = "atic.nip.portal.subType.ddosCollector";
    
    /**
     * COLLECTOR_MO_TYPE.
     */
    public static final String COLLECTOR_MO_TYPE = "com.hs.atic.res.model.Collector";
    
    /**
     * 控制器在LEGO上注册的MO主类.
     */
    public static final String LEGOSYSTEM_MO_TYPE = "com.hs.lego.cbb.resource.sdk.model.TopoObject";

    /**
     * ALARM_ID_PART
     */
    public static final String ALARM_ID_PART = "0x00000008032408";
    
    /**
     * ZONE_MO_TYPE.
     */
    public static final String ZONE_MO_TYPE = "com.hs.atic.zone.model.ZoneInfo";

    /*
     * 验证SNMP读写团体出错
     */
    public static final int VALIDATE_SNMP_ERROR = 2;
    
    /*
     * 验证SNMP读写团体成功
     */
    public static final int VALIDATE_SNMP_OK = 1;
    
    /*
     * 验证SNMP读写团体失败
     */
    public static final int VALIDATE_SNMP_FAIL = 0;



    /**
     * DETECT_UP.
     */
    public static final int DETECT_UP = 2;
    
    /**
     * CLEAN_UP.
     */
    public static final int CLEAN_UP = 1;
    
    /**
     * COLLECTOR_SERVICE_FILE_LOGGER.
     */
    public static final String COLLECTOR_SERVICE_FILE_LOGGER = "vsm_atic_collector";
    
    /**
     * ATIC_BOUNDLE_LOGGER.
     */
    public static final String ATIC_BOUNDLE_LOGGER = "vsm_atic";
    
    /**
     * DEFEND_GROUP_LOGGER.
     */
    public static final String DEFEND_GROUP_LOGGER = "vsm_atic_defend_group";
    
    /*
     * COLLECTOR_OFF_LINE
     */
    public static final String COLLECTOR_OFF_LINE = "0x0000000803240802";
    
    /*
     * DIVERT_ALARM =
     */
    public static final String DIVERT_ALARM = "0x0000000803240803";
    
    /**
     * DIVERT_ALARM_FAILED =.
     */
    public static final String DIVERT_ALARM_FAILED = "0x0000000803240806";
    
    /**
     * DIVERT_ALARM_STOP_FAILED =.
     */
    public static final String DIVERT_ALARM_STOP_FAILED = "0x0000000803240821";
    
    /**
     * DIVERT_OUTBOUND_ALARM.
     */
    public static final String DIVERT_OUTBOUND_ALARM =  "0x0000000803240824";
    
    /**
     * DIVERT_OUTBOUND_ALARM_FAILED.
     */
    public static final String DIVERT_OUTBOUND_ALARM_FAILED =  "0x0000000803240825";
    
    /**
     * DIVERT_OUTBOUND_ALARM_STOP_FAILED.
     */
    public static final String DIVERT_OUTBOUND_ALARM_STOP_FAILED =  "0x0000000803240826";
    
    /*
     * HA_NOTIFY_ALARM =
     */
    public static final String HA_NOTIFY_ALARM = "0x0000000803240807";
    
    /*
     * COLLECTOR_FTP_ALARM =
     */
    public static final String COLLECTOR_FTP_ALARM = "0x0000000803240811";
    

    /*
     * DB_TABLE_ALARM =
     */
    public static final String DB_TABLE_ALARM = "0x0000000803240817";

    /*
     * EXPLOIT_ZONEID.
     */
    public static final long EXPLOIT_ZONEID = 0L;
    
    /*
     * DISK_SPACE_ALARM.
     */
    public static final String DISK_SPACE_ALARM = "0x0000000803240822";
    
    /*
     * DEVICE_CYCLE_ALARM.
     */
    public static final String DEVICE_CYCLE_ALARM = "0x0000000803240837";
    
    /*
     * COLLECTOR_MEMORY_ALARM.
     */
    public static final String COLLECTOR_MEMORY_ALARM = "0x0000000803240838";
    
    /*
     * 全局丢包.
     */
    public static final String GLOBAL_DROP_LOG_ALARM = "0x0000000803240841";
    
    /*
     * 特定安全域的丢包.
     */
    public static final String SINGLE_DROP_LOG_ALARM = "0x0000000803240842";
    
    /**
     * NFA_OFFLINE_ALARM.
     */
    public static final String NFA_OFFLINE_ALARM = "0x000803220005";
    
    /**
     * TELNET_TYPE
     */
    public static final int TELNET_TYPE = 0;

    /**
     * UPDATE_DIVERT_ZONE_TYPE_SAVEZONE.
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_SAVEZONE = 1;
    
    /**
     * UPDATE_DIVERT_ZONE_TYPE_UPDATEZONE.
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_UPDATEZONE = 2;
    
    /**
     * UPDATE_DIVERT_ZONE_TYPE_DEFAULTZONE_ADD.
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_DEFAULTZONE_ADD = 3;
    
    /**
     * UPDATE_DIVERT_MODE.
     */
    public static final int UPDATE_DIVERT_MODE = 4;
    
    /**
     * COLLECTOR_TYPE_DDOS.
     */
    public static final int COLLECTOR_TYPE_DDOS = 3;

	/**
     * 分流延迟时间，单位秒.
     */
    public static final int DIVERT_DEALY_TIME_SECOND = 60;
    
    /*
     * 分流延迟的默认值.
     */
    public static final String DEFAULT_DIVERT_DELAY_TIME = "300";
    
    /**
     * 默认显示的占位符.
     */
    public static final String DEFAULT_DISPLAY_LINE = "--";

    /**
     * 流量值单位做比较的分隔符.
     */
    public static final String ATTACKLOG_THRESHOLD_SEPARATOR = "/";

    /**
     * COLLECTOR_STATUS_OFFLINE.
     */
    public static final int COLLECTOR_STATUS_OFFLINE = 2;

    /**
     * LOCATION_FILE_NUM.
     */
    public static final int LOCATION_FILE_NUM = 3;

    /**
     * IP_ID_CSV.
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
     * 协议.
     */
    public static final String SFTP = "sftp";

    /**
     * 协议.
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
     * TWO_THOUSAND.
     */
    public static final int TWO_THOUSAND = 2000;
    
    /**
     * COLLECTOR_DEVICE_DEFAULT_PORT.
     */
    public static final Integer COLLECTOR_DEVICE_DEFAULT_PORT = 9114;
    
    /**
     * DEFEND_GROUP_DETECT_MODE_REDUNDANCY.
     */
    public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;
    
    /**
     * TOPN_IPFLOW_RMI_SERVICE
     */
    public static final String TOPN_IPFLOW_RMI_SERVICE = "toponIPFlowService";
    
    
}

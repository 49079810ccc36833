/*
 * Groups the integer codes, Lego service names, length limits, combo-box option strings and i18n
 * key maps shared across this module. Plain values are compile-time constants, while the option
 * strings and maps are filled once by static blocks that run in textual order when the class is
 * first initialized. The option strings are bracketed array text of ['value','label'] pairs, and
 * each map turns a stored code into a message key. Most maps are private and reached only through
 * getters that return unmodifiable views, and a private constructor keeps the class from being
 * instantiated.
 */
package com.hs.atic.bis.constant;

import com.hs.lego.ui.plat.common.constants.Constants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BisConstants {

    /**
     * 防护组的网络模式 -- 背侧
     */
    public static final int DEFEND_GROUP_NET_MODE_BACKWARD = 1;

    /**
     * 防护组的网络模式 -- 上行侧
     */
    public static final int DEFEND_GROUP_NET_MODE_UPWARD = 2;

    /**
     * 防护组的检测模式 -- 冗余模式
     */
    public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;

    /**
     * 防护组的检测模式 -- 均衡模式
     */
    public static final int DEFEND_GROUP_DETECT_MODE_BALANCED = 1;

    /**
     * 防护组的清洁模式
     */
    public static final int DEFEND_GROUP_CLEAN_ENABLE = 1;

    /**
     * Paired with DEFEND_GROUP_CLEAN_ENABLE as the 0/1 keys of the clean-mode i18n map below.
     */
    public static final int DEFEND_GROUP_CLEAN_DISABLE = 0;

    /**
     * Capture types 0 to 3 share their numbers with PACKET_TASK_TYPE_* further down, where 0 is
     * named global rather than all-discard.
     */
    public static final int PACKET_PCAP_TYPE_ALL_DISCARD = 0;

    public static final int PACKET_PCAP_TYPE_ACL = 1;

    public static final int PACKET_PCAP_TYPE_ATTACK = 2;

    public static final int PACKET_PCAP_TYPE_EXCEPTION = 3;


    /**
     * 采集文件的状态 -- 已学习
     */
    public static final int PACKET_STATUS_LEARNED = 0;

    /**
     * 采集文件的状态 -- 写入中
     */
    public static final int PACKET_STATUS_WRITING = 1;

    /**
     * Lego中定义的防护组服务
     */
    public static final String LEGO_DEFNED_GROUP_SERVICE_NAME = "AticBis/defendGroupService";

    /**
     * Lego中定义的黑洞路由服务
     */
    public static final String LEGO_DIVERT_BLACKHOLE_SERVICE_NAME = "AticBis/divertBlackholeService";

    /**
     * lego中定义的黑洞路由白名单时间服务
     */
    public static final String LEGO_BLACKHOLE_WHITETIME_SERVICE_NAME = "AticBis/blackHoleWhiteTimeService";

    /**
     * lego中定义的特征库文件服务
     */
    public static final String LIBRARYFILE_SERVICE_NAME = "AticBis/libraryFileService";

    /**
     * lego中定义的自定义地理位置服务
     */
    public static final String LOCATION_CUSTOM_SERVICE_NAME = "AticBis/locationCustomService";

    /**
     * lego中定义的IP地理位置服务
     */
    public static final String LOCATION_IP_SERVICE_NAME = "AticBis/locationIpService";

    /**
     * lego中定义的部署状态检测服务
     */
    public static final String GLOBE_DEPLOY_STATUS_SERVICE_NAME = "AticBis/globeDeployStatusService";


    /**
     * 增加或编辑防护组界面上防护组的名字最大长度
     */
    public static final int NAME_LENGTH_64 = 64;

    /**
     * 增加或编辑防护组界面上, 备注的最大长度
     */
    public static final int DEFEND_GROUP_REMARK_LENGTH = 256;

    /**
     * 防护组最大数量
     */
    public static final int MAX_NUM_DEFEND_GROUP = 50;

    /**
     * 编辑防护组界面上, 配置设备那里的设备ID和分隔符
     */
    public static final String DEFEND_DEVICES_REGEX = "(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$";

    /**
     * 连接zone的服务名称
     */
    public static final String LEGO_ZONE_SERVICE_NAME = "AticZone/zoneService";

    /**
     * 连接防火墙远程服务
     */
    public static final String LEGO_FIREWALL_SERVICE_NAME = "neGlobalApp/aticDeviceService";

    /**
     * 连接设备NFA远程服务
     */
    public static final String LEGO_ATICNFA_SERVICE_NAME = "neGlobalApp/aticDeviceNfaService";

    /**
     * 连接Lego中定义的collector服务
     */
    public static final String LEGO_COLLECTOR_SERVICE_NAME = "collectorApp/collectorService";

    /**
     * Lego中定义的区域设备服务
     */
    public static final String LEGO_ZONEDEVICE_SERVICE_NAME= "ddosApp/zoneDeviceService";

    /**
     * Lego中定义的区域业务服务
     */
    public static final String LEGO_ZONESERVICE_SERVICE_NAME = "ddosApp/zoneServiceService";
    /**
     * 采集设备组件服务名称
     */
    public static final String LEGO_COLLECTOR_DEVICE_SERVICE_NAME= "collectorApp/collectorDeviceService";

    /**
     * Like the other *_SERVICE_NAME values, this is an app name and a service name joined by '/'.
     */
    public static final String LEGO_PACKET_TASK_SERVICE_NAME = "AticBis/packetTaskService";

    /**
     * lego中定义的规则通知服务
     */
    public static final String LEGO_NOTIFY_RULE_SERVICE_NAME = "AticBis/notifyRuleService";

    public static final String LEGO_DIVERT_TACTICS_SERVICE_NAME = "AticBis/divertTacticsService";

    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_SERVICE_NAME = "AticBis/outboundDivertTacticsService";

    public static final String LEGO_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/divertTacticsLogService";

    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/outboundDivertTacticsLogService";

    /**
     * Start is 1 and stop is 0; PCAP_STATE_* below uses the same two values.
     */
    public static final int PACKET_TASK_STATE_START = 1;

    public static final int PACKET_TASK_STATE_STOP = 0;

    /**
     * Task types 0 to 3 are the keys of MAP_PACKET_TASK_TYPE, which gives each one a message key.
     */
    public static final int PACKET_TASK_TYPE_GLOBAL = 0;

    public static final int PACKET_TASK_TYPE_ACL = 1;

    public static final int PACKET_TASK_TYPE_ATTACK = 2;

    public static final int PACKET_TASK_TYPE_ABNORMAL = 3;

    public static final int PACKET_TASK_SAMPLING_ID = 0;

    /**
     * Combo-box option text for sampling ratios, built by the static block below for each i from
     * Constants.PACKET_VERSION_FLAG up to 15. Each entry is ['i','2^i:1'], with Math.scalb(1f, i)
     * giving 2 to the power i exactly as a float before the int cast. For example, if the loop
     * started at 14 the text would be [['14','16384:1'],['15','32768:1']].
     */
    public static final StringBuffer COMB_PACKET_TASK_SAMPLING = new StringBuffer();
    static {
        for(int i = Constants.PACKET_VERSION_FLAG; i < 16; i++){
            // The start value opens the outer bracket and is tested first, and only i == 15 closes
            // it, so a complete literal needs the start to be below 15; a start of 16 or more
            // leaves the buffer empty.
            if(i == Constants.PACKET_VERSION_FLAG){
                COMB_PACKET_TASK_SAMPLING.append("[['").append(i).append("','").append(String.valueOf((int) Math.scalb(1f, i))).append(":1'],");
            } else if(i == 15){
                COMB_PACKET_TASK_SAMPLING.append("['").append(i).append("','").append(String.valueOf((int) Math.scalb(1f, i))).append(":1']]");
            } else {
                COMB_PACKET_TASK_SAMPLING.append("['").append(i).append("','").append(String.valueOf((int) Math.scalb(1f, i))).append(":1'],");
            }
        }
    }

    public static final int ONE_THOUSAND = 1000;

    /**
     * Auto is 0, manual 1 and static 2, so the numbers do not follow declaration order.
     */
    public static final int DIVERT_MODE_MANUAL = 1;

    public static final int DIVERT_MODE_AUTO = 0;

    public static final int DIVERT_MODE_STATIC = 2;

    /**
     * Operation types are boxed Integer values 0 to 4, so comparisons against other boxed values
     * need equals(), since == on Integer objects compares references.
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;

    public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;

    public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;

    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;

    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL = 4;

    /**
     * Divert status uses 1 for start and 0 for stop, and the log result uses 1 for success and 0
     * for failure.
     */
    public static final int DIVERT_STATUS_START = 1;

    public static final int DIVERT_STATUS_STOP = 0;

    public static final int DIVERT_LOG_RESULT_SUCCESS = 1;

    public static final int DIVERT_LOG_RESULT_FAIL = 0;

    /**
     * Option text in which each ACL protocol's value and label are the same string, for example
     * ['TCP','TCP'].
     */
    public static final StringBuffer COMB_PACKET_TASK_ACL_TYPE = new StringBuffer();
    static {
        COMB_PACKET_TASK_ACL_TYPE.append("[['IP','IP'],['TCP','TCP'],['UDP','UDP'],['ICMP','ICMP']]");
    }

    public static final StringBuffer COMB_PACKET_TASK_ACL_IPTYPE = new StringBuffer();
    static {
        // Labels here are upper-case IPV4 and IPV6, while PROTOCOL_IPV4 below is IPv4, so a
        // case-sensitive equals() between them is false.
        COMB_PACKET_TASK_ACL_IPTYPE.append("[['IPV4','IPV4'],['IPV6','IPV6']]");
    }

    /**
     * ACL规则属性的字段个数及分隔符
     */
    public static final int ATTR_ACL_RULE_CORRECT_LENGTH = 7;
    /**
     * A '/' has no special meaning in a regex, so String.split uses it literally; per the comment
     * above, a valid ACL rule attribute string splits into 7 parts, such as a/b/c/d/e/f/g.
     */
    public static final String STR_ATTR_ACL_RULE_SPLIT = "/";

    /**
     *
     * lego中定义的采集文件管理组件
     */
    public static final String LEGO_PACKET_FILE_SERVICE_NAME = "AticBis/packetFileService";

    public static final String LEGO_ZONE_NORTH_SERVICE_NAME = "ddosApp/zoneMgrNorthSerice";

    public static final String LEGO_NEGLOBAL_DEFENDABNORMAL_SERVICE_NAME = "neGlobalApp/fwDefenceAbnormalService";

    public static final String LEGO_USER_MANAGE_SERVICE_NAME = "user/usermgr";

    public static final String LEGO_DEVICE_VERSION_SERVICE_NAME = "ddosApp/commonUtilService";

    /** MAP中用来存放防护组的组网模式值与其代表的名称的对应关系 */
    static final Map<Integer, String> DEFEND_GROUP_NET_MODE_I18N_MAP=new HashMap<Integer, String>();
    
    static{
        // Unlike the maps below, this one is package-private and has no getter, so code in the
        // same package reads it directly and can change it; it maps net modes 1 and 2 to message
        // keys.
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(DEFEND_GROUP_NET_MODE_BACKWARD, "atic.bis.defend.group.netmode.backward");
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(DEFEND_GROUP_NET_MODE_UPWARD, "atic.bis.defend.group.netmode.upward");
    }

    /** String,防护组的清洁模式*/
    private static final Map<Integer, String> DEFEND_GROUP_CLEAN_MODE_I18N_MAP = new HashMap<Integer, String>();

    static {

        // Keys 0 and 1 are the clean disable and enable codes; any other code has no entry, so
        // get() returns null.
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(DEFEND_GROUP_CLEAN_DISABLE, "atic.bis.defend.group.clean.mode.disable");
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(DEFEND_GROUP_CLEAN_ENABLE, "atic.bis.defend.group.clean.mode.enable");

    }

    /** String,防护组的检测模式*/
    private static final Map<Integer, String> DEFEND_GROUP_DETECT_MODE_I18N_MAP = new HashMap<Integer, String>();

    static {

        // Detect modes 0 (redundancy) and 1 (balanced) are the only keys.
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(DEFEND_GROUP_DETECT_MODE_REDUNDANCY, "atic.bis.defend.group.detect.mode.redundancy");
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(DEFEND_GROUP_DETECT_MODE_BALANCED, "atic.bis.defend.group.detect.mode.balanced");

    }

    /** String,采集文件状态*/
    private static final Map<Integer, String> MAP_PACKET_FILE_STATUS = new HashMap<Integer, String>();

    static {

        MAP_PACKET_FILE_STATUS.put(PACKET_STATUS_LEARNED, "atic.bis.packet.file.status.learned");
        MAP_PACKET_FILE_STATUS.put(PACKET_STATUS_WRITING, "atic.bis.packet.file.status.writing");

    }

    /** String,采集任务的 sampling percent */
    private static final Map<Integer, String> MAP_PACKET_TASK_PRECENT = new HashMap<Integer, String>();

    static {
        // Keys 0 to 15 each get a message key ending in the index, for example 5 maps to
        // atic.bis.pcap.task.samplingpercent.5, so the keys stop at 15, the same upper bound as
        // the sampling option text.
        for(int i = 0; i < 16; i++){
            MAP_PACKET_TASK_PRECENT.put(i, "atic.bis.pcap.task.samplingpercent." + i);
        }
    }

    /** String,采集任务的 taskType */
    private static final Map<Integer, String> MAP_PACKET_TASK_TYPE = new HashMap<Integer, String>();

    static {

        // All four task types 0 to 3 get a key; insertion order does not matter to a HashMap.
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ACL, "atic.bis.pcap.task.type.acl");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_GLOBAL, "atic.bis.pcap.task.type.global");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ATTACK, "atic.bis.pcap.task.type.attack");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ABNORMAL, "atic.bis.pcap.task.type.abnormal");

    }

    /**
     * Lego中定义的设备变更通知服务
     */
    public static final String LEGO_NOTIFY_DEVCHANGED_SERVICE_NAME = "AticBis/notifyDevChangedService";

    /**
     * 常量,整型数字1
     */
    public static final int FACTOR_ONE = 1;
    /**
     * 下载操作的一些常量字符
     */
    public static final String CONTENT_DISPOSITION = "Content-Disposition";

    public static final String DOWNLOAD_CONTENT_TYPE = "application/x-download";

    /**
     * With CONTENT_DISPOSITION and DOWNLOAD_CONTENT_TYPE, this header value tells a client to save
     * the response as an attachment named zoneInfo.xls.
     */
    public static final String DOWNLOAD_ATTACHMENT = "attachment;filename=zoneInfo.xls";

    /**
     * 代表数字0~18
     */
    public static final int NUMBER_ZERO = 0;

    public static final int NUMBER_ONE = 1;

    public static final int NUMBER_TWO = 2;

    public static final int NUMBER_THREE = 3;

    public static final int NUMBER_FOUR = 4;

    public static final int NUMBER_FIVE = 5;

    public static final int NUMBER_SIX = 6;

    public static final int NUMBER_SEVEN = 7;

    public static final int NUMBER_EIGHT = 8;

    public static final int NUMBER_NINE = 9;

    public static final int NUMBER_TEN = 10;

    public static final int NUMBER_ELEVEN = 11;

    public static final int NUMBER_TWELVE = 12;

    public static final int NUMBER_THIRTEEN = 13;

    public static final int NUMBER_FOURTEEN = 14;

    public static final int NUMBER_FIFTEEN = 15;

    public static final int NUMBER_SIXTEEN = 16;

    public static final int NUMBER_SEVENTEEN = 17;

    public static final int NUMBER_EIGHTTEEN = 18;

    /**
     * Same 1/0 start/stop values as PACKET_TASK_STATE_*.
     */
    public static final int PCAP_STATE_START = 1;

    public static final int PCAP_STATE_STOP = 0;

    /**
     * Boxed Long with a negative value; compare with equals(), since == on Long objects compares
     * references.
     */
    public static final Long ADD_DIVERT_ZONE_ID = -1L;

    public static final Long ADD_DIVERT_DEFAULT_ZONE_ID = -2L;

    public static final String MID_LINE = "--";

    public static final int CONSTANT_ZERO = 0;
    /**
     * 协议参数
     */
    public static final int PROTOCOL_DATA_1 = 1;

    public static final int PROTOCOL_DATA_2 = 2;

    public static final int PROTOCOL_DATA_3 = 3;
    /**
     * 一些公有的常量
     */
    public static final String PROTOCOL_TCP = "TCP";

    public static final String PROTOCOL_UDP = "UDP";

    public static final String PROTOCOL_HTTP = "HTTP";

    public static final int ZONE_TYPE_CUSTOM = 2;

    /**
     * 默认服务类型名
     */
    public static final String SERVICE_TYPE_OF_DEFAULT = "DEFAULT";

    /**
     * Zone service的type 值
     */
    public static final int ZONE_SERVICE_TYPE_DEFAULT = 0;

    public static final int EVENT_ATTACK_STATUS_STOP = 0;

    public static final int EVENT_ATTACK_STATUS_EXCEPTION = 1;
    
    public static final int EVENT_ATTACK_STATUS_ATTACKING = 2;

    public static final String PROTOCOL_OTHER = "OTHER";
    
    public static final String PROTOCOL_ALL = "ALL";
    
    public static final String PROTOCOL_ICMP = "ICMP";
    
    public static final String PROTOCOL_IP = "IP";
    
    public static final String PROTOCOL_IPV4 = "IPv4";
    
    /**
     * DDoS 版本类型
     */
	public static final String DDOS_VERSION_EUDEMON8000E = "1";
	
	/**
	 * Version codes are strings, so they must be compared with equals() rather than as numbers.
	 */
	public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
	
	public static final String DDOS_VERSION_EUDEMON8000E_X = "4";
    
    public static final String DNS_NO_SUCH_NAME = "DNS(No Such Name)";
    
    public static final String DNS_N = "DNS_N";
    
    /**
     * Only the scheme prefix, with no host or path.
     */
    public static final String DOWNLOAD_FILE_HTTP_INFO = "http://";
    
    /**
     * 抓包文件后缀名
     */
    public static final String PCAP_FILE_POSTFIX_NAME = ".pcap";

    /**
     * 规则的语言
     */
    public static final int RULE_LANGUAGE_ENGLISH = 1;
    public static final int RULE_LANGUAGE_CHINESE = 0;

    /**
     * 规则的告警阀值
     */
    public static final int RULE_MINSEVERITY_WARNING = 1;
    /**
     * Thresholds rise from 1 to 4 in the order warning, minor, major, critical.
     */
    public static final int RULE_MINSEVERITY_MINOR = 2;
    public static final int RULE_MINSEVERITY_MAJOR = 3;
    public static final int RULE_MINSEVERITY_CIRTICAL = 4;

    /**
     * 规则的状态
     */
    public static final int RULE_STATUS_ENABLE = 1;
    public static final int RULE_STATUS_DISABLE  = 0;




    /**
     * Each getter wraps its static map in a new unmodifiable view on every call: writes through
     * the view throw UnsupportedOperationException, but it is a view, not a copy, so it reflects
     * the map it wraps.
     */
    public static Map<Integer, String> getDefendGroupCleanModeI18nMap() {
        return  Collections.unmodifiableMap(DEFEND_GROUP_CLEAN_MODE_I18N_MAP);
    }

    public static Map<Integer, String> getDefendGroupDetectModeI18nMap() {
        return  Collections.unmodifiableMap(DEFEND_GROUP_DETECT_MODE_I18N_MAP);
    }

    public static Map<Integer, String> getMapPacketFileStatus() {
        return  Collections.unmodifiableMap(MAP_PACKET_FILE_STATUS);
    }

    public static Map<Integer, String> getMapPacketTaskPrecent() {
        return  Collections.unmodifiableMap(MAP_PACKET_TASK_PRECENT);
    }

    public static Map<Integer, String> getMapPacketTaskType() {
        return  Collections.unmodifiableMap(MAP_PACKET_TASK_TYPE);
    }

    private BisConstants(){}
}

/*
 * Holds the bis module's shared constants: integer codes for defend-group, packet-capture, divert,
 * event and rule settings, lookup names for services in "app/service" form, i18n message keys, and
 * fixed reply texts. Three static initializers build derived data once at class load. One renders
 * sampling-ratio options as a nested-array string, one fills the ACL protocol and IP-type option
 * strings, and one fills Integer-to-i18n-key maps. Static initializers and field initializers run
 * in textual order, so each buffer or map is declared above the block that fills it. The private
 * maps are read through getters that return unmodifiable views.
 */
package com.hs.atic.bis.util;

import com.hs.lego.ui.plat.common.constants.Constants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 共用常量
 */
public class BisConstants
{
    /**
     * 组网方式-单向旁路
     */
    public static final int DEFEND_GROUP_NET_MODE_BACKWARD = 1;
    
    /**
     * 组网方式-双向串联
     */
    public static final int DEFEND_GROUP_NET_MODE_UPWARD = 2;
    
    /**
     * 防护组流量检测方式 冗余 
     */
    public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;
    
    /**
     * 防护组流量检测方式 均衡
     */
    public static final int DEFEND_GROUP_DETECT_MODE_BALANCED = 1;
    
    /**
     * 清洗模式 启用
     */
    public static final int DEFEND_GROUP_CLEAN_ENABLE = 1;
    
    /**
     * 清洗模式 否
     */
    public static final int DEFEND_GROUP_CLEAN_DISABLE = 0;
    
    /**
     * 报文文件数据包类型 - 丢弃黑洞流量获取
     */
    public static final int PACKET_PCAP_TYPE_ALL_DISCARD = 0;
    
    /**
     * 报文文件数据包类型 - 访问控制列表（ACL）获取
     */
    public static final int PACKET_PCAP_TYPE_ACL = 1;
    
    /**
     * 报文文件数据包类型 - 攻击事件获取
     */
    public static final int PACKET_PCAP_TYPE_ATTACK = 2;
    
    /**
     * 报文文件数据包类型 - 异常报文获取
     */
    public static final int PACKET_PCAP_TYPE_EXCEPTION = 3;

    /**
     * 报文文件为可供下载状态
     */
    public static final int PACKET_STATUS_LEARNED = 0;
    
    /**
     * 报文文件为正在写入状态
     */
    public static final int PACKET_STATUS_WRITING = 1;
    
    /**
     * lego 防护组服务名
     */
    public static final String LEGO_DEFNED_GROUP_SERVICE_NAME = "AticBis/defendGroupService";

    /**
     * 引流黑洞服务
     */
    public static final String LEGO_DIVERT_BLACKHOLE_SERVICE_NAME = "AticBis/divertBlackholeService";

    /**
     * 黑洞NP服务
     */
    public static final String LEGO_BLACKHOLE_SERVICE_NP_NAME = "AticBis/blackholeNpService";

    /**
     * 引流黑洞白名单服务
     */
    public static final String LEGO_BLACKHOLE_WHITETIME_SERVICE_NAME = "AticBis/blackHoleWhiteTimeService";

    /**
     * 库文件服务
     */
    public static final String LIBRARYFILE_SERVICE_NAME = "AticBis/libraryFileService";

    /**
     * 自定义地址库服务
     */
    public static final String LOCATION_CUSTOM_SERVICE_NAME = "AticBis/locationCustomService";

    /**
     * ip地址库生效状态服务
     */
    public static final String LOCATION_IP_SERVICE_NAME = "AticBis/locationIpService";

    /**
     * 部署状态服务
     */
    public static final String GLOBE_DEPLOY_STATUS_SERVICE_NAME = "AticBis/globeDeployStatusService";
    
    /**
     * 64字节长度
     */
    public static final int NAME_LENGTH_64 = 64;
    
    /**
     * 防护组备注字符串长度
     */
   public static final int DEFEND_GROUP_REMARK_LENGTH = 256;
    
   /**
    * 创建防护组时，流量卡上最多防护组个数
    */
   public static final int MAX_NUM_DEFEND_GROUP = 50;
   
   /**
    * 请求的入参参数校验时所用的正则表达式(正整数字符串)
    */
   public static final String DEFEND_DEVICES_REGEX = "(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$";
    
    /**
     * 区域服务
     */
    public static final String LEGO_ZONE_SERVICE_NAME = "AticZone/zoneService";
    
    /**
     * 连接防火墙设备方法
     */
    public static final String LEGO_FIREWALL_SERVICE_NAME = "neGlobalApp/aticDeviceService";

    /**
     * 连接ATIC NFA 设备
     */
    public static final String LEGO_ATICNFA_SERVICE_NAME = "neGlobalApp/aticDeviceNfaService";
    
    /**
     * 连接探针设备方法
     */
    public static final String LEGO_COLLECTOR_SERVICE_NAME = "collectorApp/collectorService";
    
    /**
     * 连接清洗设备
     */
    public static final String LEGO_ZONEDEVICE_SERVICE_NAME = "ddosApp/zoneDeviceService";
    
    /**
     * 连接业务设备服务
     */
    public static final String LEGO_ZONESERVICE_SERVICE_NAME = "ddosApp/zoneServiceService";
    
    /** 
     * 连接探针设备服务
     */
    public static final String LEGO_COLLECTOR_DEVICE_SERVICE_NAME = "collectorApp/collectorDeviceService";

    /**
     * lego的报文分析任务service服务名
     */
    public static final String LEGO_PACKET_TASK_SERVICE_NAME = "AticBis/packetTaskService";
    
    /**
     * lego的通知规则service服务
     */
    public static final String LEGO_NOTIFY_RULE_SERVICE_NAME = "AticBis/notifyRuleService";
    
    /**
     * lego的引流策略service服务
     */
    public static final String LEGO_DIVERT_TACTICS_SERVICE_NAME = "AticBis/divertTacticsService";
    
    /**
     * lego的外部引流策略service服务
     */
    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_SERVICE_NAME = "AticBis/outboundDivertTacticsService";
    
    /**
     * lego的引流日志service服务
     */
    public static final String LEGO_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/divertTacticsLogService";
    
    /**
     * lego的外部引流日志service服务
     */
    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/outboundDivertTacticsLogService";  
    
    /**
     * bgp服务参数
     */
    public static final String FLOW_SPEC_BGP = "vsm.secne.ddos.device.bgp.parameter";

    /**
     * bgp编辑
     */
    public static final String FLOW_SPEC_BGP_EDIT = "atic.bis.flowspec.bgp.edit";

    /**
     * bgp编辑成功
     */
    public static final String FLOW_SPEC_BGP_EDIT_SUCCESS = "atic.bis.flowspec.bgp.edit.success";

    /**
     * bgp编辑失败
     */
    public static final String FLOW_SPEC_BGP_EDIT_FAILED = "atic.bis.flowspec.bgp.edit.failed";

    /**
     * bgp peer
     */
    public static final String FLOW_SPEC_BGP_PEER = "vsm.secne.ddos.device.nfa.peer";

    /**
     * 添加bgp peer
     */
    public static final String FLOW_SPEC_BGP_PEER_CREATE = "atic.bis.flowspec.bgp.peer.create";

    /**
     * 添加bgp peer成功
     */
    public static final String FLOW_SPEC_BGP_PEER_CREATE_SUCCESS = "atic.bis.flowspec.bgp.peer.create.success";

    /**
     * 添加bgp peer失败
     */
    public static final String FLOW_SPEC_BGP_PEER_CREATE_FAILED = "atic.bis.flowspec.bgp.peer.create.failed";

    /**
     * 删除bgp peer
     */
    public static final String FLOW_SPEC_BGP_PEER_DELETE = "atic.bis.flowspec.bgp.peer.delete";

    /**
     * 删除bgp peer成功
     */
    public static final String FLOW_SPEC_BGP_PEER_DELETE_SUCCESS = "atic.bis.flowspec.bgp.peer.delete.success";

    /**
     * 删除bgp peer失败
     */
    public static final String FLOW_SPEC_BGP_PEER_DELETE_FAILED = "atic.bis.flowspec.bgp.peer.delete.failed";

    /**
     * 引流策略外部模式
     */
    public static final String DIVERT_TACTICS_OUTBOUND = "atic.bis.divert.tactics.operate.type.outbound";

    /**
     * 外部模式创建成功
     */
    public static final String DIVERT_TACTICS_OUTBOUND_CREATE_SUCCESS = "atic.bis.divert.tactics.outbound.create.success";

    /**
     * 外部模式启动成功
     */
    public static final String DIVERT_TACTICS_OUTBOUND_START_SUCCESS = "atic.bis.divert.tactics.outbound.start.success";

    /**
     * 外部模式停止成功
     */
    public static final String DIVERT_TACTICS_OUTBOUND_STOP_SUCCESS = "atic.bis.divert.tactics.outbound.stop.success";

    /**
     * 外部模式删除成功
     */
    public static final String DIVERT_TACTICS_OUTBOUND_DELETE_SUCCESS = "atic.bis.divert.tactics.outbound.delete.success";

    /**
     * 报文任务状态为启动
     */
    public static final int PACKET_TASK_STATE_START = 1;
    
    /**
     * 报文任务状态为停止
     */
    public static final int PACKET_TASK_STATE_STOP = 0;
    
    /**
     * 0：全局地址规则 1：访问控制列表（ACL）规则 2：攻击事件源 3：异常IP地址源
     */
    public static final int PACKET_TASK_TYPE_GLOBAL = 0;
    
    /**
     * 0：全局地址规则 1：访问控制列表（ACL）规则 2：攻击事件源 3：异常IP地址源
     */
    public static final int PACKET_TASK_TYPE_ACL = 1;
    
    /**
     * 0：全局地址规则 1：访问控制列表（ACL）规则 2：攻击事件源 3：异常IP地址源
     */
    public static final int PACKET_TASK_TYPE_ATTACK = 2;
    
    /**
     * 0：全局地址规则 1：访问控制列表（ACL）规则 2：攻击事件源 3：异常IP地址源
     */
    public static final int PACKET_TASK_TYPE_ABNORMAL = 3;

    /**
     * 采样的ID
     */
    public static final int PACKET_TASK_SAMPLING_ID = 0;
    
    /**
     * 组合采样数据
     */
    public static final StringBuffer COMB_PACKET_TASK_SAMPLING = new StringBuffer();
    
    /**
     * 拼接采样比例下拉数据，形如 [['id','2^id:1'],...]
     */
    static
    {
        // Builds options for the exponents from Constants.PACKET_VERSION_FLAG up to 15, each as a
        // pair of the exponent and the ratio 2^exponent:1. If that start value were 13, the buffer
        // would end up holding [['13','8192:1'],['14','16384:1'],['15','32768:1']]. The start must
        // be below 15 for the text to gain both its opening and its closing bracket; if it is 16
        // or more, the loop never runs and the buffer stays empty.
        for(int i = Constants.PACKET_VERSION_FLAG; i < 16; i++)
        {
            // The first exponent is tested before the check for 15, so only this iteration writes
            // the outer opening bracket, and the continue keeps it out of the other branches.
            if(i == Constants.PACKET_VERSION_FLAG)
            {
                // Math.scalb(1.0F, i) returns 1.0 times 2 to the power i. For exponents up to 15
                // the result is exact and at most 32768, so the int cast loses nothing; for
                // example, i = 10 gives "1024:1".
                COMB_PACKET_TASK_SAMPLING.append("[['").append(i).append("','").append(String.valueOf((int)Math.scalb(1.0F, i))).append(":1'],");
                continue;
            }
            // Only the last exponent, 15, closes the outer list with "]]" and has no trailing
            // comma, so the finished text parses as a complete nested array.
            if(i == 15)
            {
                // For i = 15 this appends ['15','32768:1']]. The closing bracket is added only
                // here.
                COMB_PACKET_TASK_SAMPLING.append("['").append(i).append("','").append(String.valueOf((int)Math.scalb(1.0F, i))).append(":1']]");
            }
            else 
            {
                // Middle exponents each add one pair followed by a comma, to be joined by the next
                // pair.
                COMB_PACKET_TASK_SAMPLING.append("['").append(i).append("','").append(String.valueOf((int)Math.scalb(1.0F, i))).append(":1'],");
            }
        }
    }
    
    /**
     * 1000
     */
    public static final int ONE_THOUSAND = 1000;

    /**
     * 手工策略
     */
    public static final int DIVERT_MODE_MANUAL = 1;

    /**
     * 自动策略
     */
    public static final int DIVERT_MODE_AUTO = 0;

    /**
     * 静态引流策略
     */
    public static final int DIVERT_MODE_STATIC = 2;

    /**
     * 引流日志 创建引流
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;

    /**
     * 引流日志 启动引流
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;

    /**
     * 引流日志 停止引流
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;

    /**
     * 引流日志 删除引流策略(一条)
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;

    /**
     * 引流日志 删除引流策略(多条)
     */
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL = 4;

    /**
     * 引流状态启动
     */
    public static final int DIVERT_STATUS_START = 1;

    /**
     * 引流状态停止
     */
    public static final int DIVERT_STATUS_STOP = 0;

    /**
     * 日志操作结果成功
     */
    public static final int DIVERT_LOG_RESULT_SUCCESS = 1;

    /**
     * 日志操作结果失败
     */
    public static final int DIVERT_LOG_RESULT_FAIL = 0;

    /**
     * 组合ACL数据协议类型
     */
    public static final StringBuffer COMB_PACKET_TASK_ACL_TYPE = new StringBuffer();
    
    /**
     * 组合ACL数据IP类型
     */
    public static final StringBuffer COMB_PACKET_TASK_ACL_IPTYPE = new StringBuffer();
    
    /**
     * 初始化数据
     */
    static
    {
        // Each pair repeats the same text as both value and label, in the same nested-array shape
        // as the sampling string. The block runs once at class load, so the buffer holds this
        // exact text unless other code appends to the public StringBuffer.
        COMB_PACKET_TASK_ACL_TYPE.append("[['IP','IP'],['TCP','TCP'],['UDP','UDP'],['ICMP','ICMP']]");
        // The IP-type values here are upper case ("IPV4"), while PROTOCOL_IPV4 below is "IPv4"; a
        // case-sensitive equals between the two would not match.
        COMB_PACKET_TASK_ACL_IPTYPE.append("[['IPV4','IPV4'],['IPV6','IPV6']]");
    }
    
    /**
     * ACL规则属性的正确长度
     */
    public static final int ATTR_ACL_RULE_CORRECT_LENGTH = 7;
    
    /**
     * 杠分割符
     */
    public static final String STR_ATTR_ACL_RULE_SPLIT = "/";
    
    /**
     * 黑洞定制白名单
     */
    public static final Long ADD_DIVERT_ZONE_ID = -1L;

    /**
     * 黑洞默认信任
     */
    public static final Long ADD_DIVERT_DEFAULT_ZONE_ID = -2L;

    /**
     * 防护组网络模式到国际化的映射关系
     */
    static final Map<Integer, String> DEFEND_GROUP_NET_MODE_I18N_MAP = new HashMap<Integer, String>();

    /**
     * 防护组清洗模式到国际化的映射关系
     */
    private static final Map<Integer, String> DEFEND_GROUP_CLEAN_MODE_I18N_MAP = new HashMap<Integer, String>();

    /**
     * 防护组检测模式到国际化的映射关系
     */
    private static final Map<Integer, String> DEFEND_GROUP_DETECT_MODE_I18N_MAP = new HashMap<Integer, String>();

    /**
     * 报文文件状态值到国际化标签的映射图
     */
    private static final Map<Integer, String> MAP_PACKET_FILE_STATUS = new HashMap<Integer, String>();

    /**
     * 采样百分比
     */
    private static final Map<Integer, String> MAP_PACKET_TASK_PRECENT = new HashMap<Integer, String>();

    /**
     * 任务类型
     */
    private static final Map<Integer, String> MAP_PACKET_TASK_TYPE = new HashMap<Integer, String>();

    /**
     * 静态ip引流常量
     */
    public static final String MID_LINE = "--";

    /**
     * Same value as NUMBER_ZERO and ZONE_SERVICE_TYPE_DEFAULT, but kept under a separate name.
     */
    public static final int CONSTANT_ZERO = 0;

    /**
     * The codes 1 to 3 in PROTOCOL_DATA_1 to PROTOCOL_DATA_3 share values with NUMBER_ONE to
     * NUMBER_THREE and with several packet-type codes, so an int alone does not tell which set a
     * value came from.
     */
    public static final int PROTOCOL_DATA_1 = 1;

    public static final int PROTOCOL_DATA_2 = 2;

    public static final int PROTOCOL_DATA_3 = 3;

    /**
     * The protocol names here and below are matched as plain strings, and all are upper case
     * except PROTOCOL_IPV4.
     */
    public static final String PROTOCOL_TCP = "TCP";

    public static final String PROTOCOL_UDP = "UDP";

    public static final String PROTOCOL_HTTP = "HTTP";

    /**
     * 自定义区域类型
     */
    public static final int ZONE_TYPE_CUSTOM = 2;
    
    /**
     * 自定义业务默认服务
     */
    public static final String SERVICE_TYPE_OF_DEFAULT = "DEFAULT";
    
    /**
     * 自定义业务默认服务的ID，为0
     */
    public static final int ZONE_SERVICE_TYPE_DEFAULT = 0;
    
    /**
     * 事件攻击状态：0-停止，1-异常 ，2-攻击中
     */
    public static final int EVENT_ATTACK_STATUS_STOP = 0;
    /**
     * Together with EVENT_ATTACK_STATUS_STOP above, the attack-state codes run 0, 1, 2 as listed
     * in the comment on that field.
     */
    public static final int EVENT_ATTACK_STATUS_EXCEPTION = 1;
    public static final int EVENT_ATTACK_STATUS_ATTACKING = 2;
    
    /**
     * 协议类型
     */
    public static final String PROTOCOL_OTHER = "OTHER";
    /**
     * PROTOCOL_ALL and PROTOCOL_OTHER sit beside the protocol names but are not among the four
     * options written into COMB_PACKET_TASK_ACL_TYPE.
     */
    public static final String PROTOCOL_ALL = "ALL";
    public static final String PROTOCOL_ICMP = "ICMP";
    public static final String PROTOCOL_IP = "IP";
    /**
     * Mixed case "IPv4", unlike "IPV4" in the ACL IP-type option string.
     */
    public static final String PROTOCOL_IPV4 = "IPv4";
    /**
     * Fills the i18n lookup maps once at class load. The clean-mode and detect-mode entries use
     * literal keys 0 and 1, which equal DEFEND_GROUP_CLEAN_DISABLE/ENABLE and
     * DEFEND_GROUP_DETECT_MODE_REDUNDANCY/BALANCED; changing one of those constants does not
     * change these keys. The net-mode map is package-private and has no getter here, so code
     * outside this package cannot read it through this class.
     */
    static 
    {

        // 组网方式 单向旁路
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(
                BisConstants.DEFEND_GROUP_NET_MODE_BACKWARD,
                "atic.bis.defend.group.netmode.backward");
        // 组网方式 双向串联
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(
                BisConstants.DEFEND_GROUP_NET_MODE_UPWARD,
                "atic.bis.defend.group.netmode.upward");

        // 防护组清洗模式 否
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(0,
                "atic.bis.defend.group.clean.mode.disable");
        // 防护组清洗模式 启用
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(1,
                "atic.bis.defend.group.clean.mode.enable");

        // 防护组检测模式 冗余模式
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(0,
                "atic.bis.defend.group.detect.mode.redundancy");
        // 防护组检测模式 分担模式
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(1,
                "atic.bis.defend.group.detect.mode.balanced");

        // 报文文件状态为可供下载
        MAP_PACKET_FILE_STATUS.put(
                BisConstants.PACKET_STATUS_LEARNED,
                "atic.bis.packet.file.status.learned");
        // 报文文件状态为正在写入状态
        MAP_PACKET_FILE_STATUS.put(
                BisConstants.PACKET_STATUS_WRITING,
                "atic.bis.packet.file.status.writing");

        // 随机采样百分比
        for(int i = 0; i < 16 ; i++)
        {
            // Keys 0 through 15 each get a key ending in their own number, for example 7 maps to
            // "atic.bis.pcap.task.samplingpercent.7". The upper bound matches the sampling
            // string's loop, which also stops below 16.
            MAP_PACKET_TASK_PRECENT.put(i, "atic.bis.pcap.task.samplingpercent." + i);
        }

        // 0：全局地址规则 1：访问控制列表（ACL）规则 2：攻击事件源 3：异常IP地址源
        MAP_PACKET_TASK_TYPE.put(
                BisConstants.PACKET_TASK_TYPE_ACL,
                "atic.bis.pcap.task.type.acl");
        // HashMap keeps no insertion order, so adding GLOBAL after ACL has no effect on lookup or
        // iteration order.
        MAP_PACKET_TASK_TYPE.put(
                BisConstants.PACKET_TASK_TYPE_GLOBAL,
                "atic.bis.pcap.task.type.global");
        MAP_PACKET_TASK_TYPE.put(
                BisConstants.PACKET_TASK_TYPE_ATTACK,
                "atic.bis.pcap.task.type.attack");
        MAP_PACKET_TASK_TYPE.put(
                BisConstants.PACKET_TASK_TYPE_ABNORMAL,
                "atic.bis.pcap.task.type.abnormal");
    }
    
    /**
     * device版本
     */
    public static final String DDOS_VERSION_EUDEMON8000E = "1";
    
    /**
     * Device version codes are strings ("1", "2", "4"), so they must be compared with equals
     * against a version string; no code "3" is defined among them.
     */
    public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
    
    public static final String DDOS_VERSION_EUDEMON8000E_X = "4";

    /**
     * Exeun 的 类似于  “DNS(No Such Name)”不合法的 char
     */
    public static final String DNS_NO_SUCH_NAME = "DNS(No Such Name)";
    
    /**
     * 类似于 “DNS(No Such Name)”合法的 char
     */
    public static final String DNS_N = "DNS_N";
    
    /**
     * 下载文件http://地址信息
     */
    public static final String DOWNLOAD_FILE_HTTP_INFO = "http://";

    /**
     * 下载文件pcap后缀
     */
    public static final String PCAP_FILE_POSTFIX_NAME = ".pcap";

    /**
     * 规则语言 英语
     */
    public static final int RULE_LANGUAGE_ENGLISH = 1;

    /**
     *规则语言 中文
     */
    public static final int RULE_LANGUAGE_CHINESE = 0;
    
    /**
     * 最小程度为警告
     */

    public static final int RULE_MINSEVERITY_WARNING = 1;
    
    /**
     * 最小程度为次要故障
     */
    public static final int RULE_MINSEVERITY_MINOR = 2;

    /**
     * 最小程度为重要故障
     */
    public static final int RULE_MINSEVERITY_MAJOR = 3;

    /**
     * 最小程度为紧急故障
     */
    public static final int RULE_MINSEVERITY_CIRTICAL = 4;
    
    
    /**
     * 规则启用状态
     */
    public static final int RULE_STATUS_ENABLE = 1;

    /**
     * 规则启用状态 0禁止
     */
    public static final int RULE_STATUS_DISABLE = 0;

    /**
     * 黑洞列表校验重复数据 交互差异
     */
    public static final String REST_SYSTEM_BUSY_IN_SAVING = "The system is busy in saving or comparing the current configuration. Please wait...";

    /**
     * 黑洞列表校验返回内容
     */
    public static final String REST_SYSTEM_BUSY_IN_COLLECTING = "Info: The system is busy in collecting the current configuration. Please wait...";

    /**
     * A fixed English reply text, like the two busy messages above it. Any exact-string match
     * against it depends on every character, including the leading "Info: " and the final period.
     */
    public static final String REST_SYSTEM_BUSY_IN_RECOVERING = "Info: The configuration is being recovering, please wait.";
    /**
     * REST接口同步引流策略返回失败的类型
     */
    public static final String REST_DIVERT_EXCEEDING_MAX = "Error: The number of IP addresses of traffic diversion reaches limit already";

    /**
     * Each call wraps the private map in a new read-only view. Writes through the view throw
     * UnsupportedOperationException, and reads see the static block's entries: 0 maps to the
     * disable key and 1 to the enable key.
     */
    public static Map<Integer, String> getDefendGroupCleanModeI18nMap()
    {
        return Collections.unmodifiableMap(DEFEND_GROUP_CLEAN_MODE_I18N_MAP);
    }

    /**
     * Read-only view of the detect-mode map, which has keys 0 (redundancy) and 1 (balanced) only;
     * any other key returns null.
     */
    public static Map<Integer, String> getDefendGroupDetectModeI18nMap()
    {
        return Collections.unmodifiableMap(DEFEND_GROUP_DETECT_MODE_I18N_MAP);
    }
    
    /**
     * Read-only view keyed by PACKET_STATUS_LEARNED (0) and PACKET_STATUS_WRITING (1); a status
     * outside these returns null.
     */
    public static Map<Integer, String> getMapPacketFileStatus()
    {
        return Collections.unmodifiableMap(MAP_PACKET_FILE_STATUS);
    }
    
    /**
     * Read-only view of the sampling-percent keys, one for each exponent 0 to 15; a lookup of 16
     * or of a negative value returns null.
     */
    public static Map<Integer, String> getMapPacketTaskPrecent()
    {
        return Collections.unmodifiableMap(MAP_PACKET_TASK_PRECENT);
    }
    
    /**
     * Read-only view of the four packet-task type keys, 0 to 3, matching the PACKET_TASK_TYPE_*
     * codes.
     */
    public static Map<Integer, String> getMapPacketTaskType()
    {
        return Collections.unmodifiableMap(MAP_PACKET_TASK_TYPE);
    }

    /**
     * file下载名称,Content-Disposition
     */
    public static final String CONTENT_DISPOSITION = "Content-Disposition";

    /**
     * 文件类型,application/x-download
     */
    public static final String DOWNLOAD_CONTENT_TYPE = "application/x-download";

    /**
     * 下载到本地的文件名称,attachment;filename=zoneInfo.xls
     */
    public static final String DOWNLOAD_ATTACHMENT = "attachment;filename=zoneInfo.xls";
    
    /**
     * 数字0
     */
    public static final int NUMBER_ZERO = 0;

    /**
     * 数字1
     */
     public static final int NUMBER_ONE = 1;

    /**
     * 数字2
     */
     public static final int NUMBER_TWO = 2;

    /**
     * 数字3
     */
     public static final int NUMBER_THREE = 3;

    /**
     * 数字4
     */
     public static final int NUMBER_FOUR = 4;

    /**
     * 数字5
     */
     public static final int NUMBER_FIVE = 5;

    /**
     * 数字6
     */
     public static final int NUMBER_SIX = 6;

    /**
     * 数字7
     */
     public static final int NUMBER_SEVEN = 7;

    /**
     * 数字8
     */
     public static final int NUMBER_EIGHT = 8;

    /**
     * 数字9
     */
     public static final int NUMBER_NINE = 9;

    /**
     * 数字10
     */
     public static final int NUMBER_TEN = 10;

    /**
     * 数字11
     */
     public static final int NUMBER_ELEVEN =11;

    /**
     * 数字12
     */
     public static final int NUMBER_TWELVE = 12;

    /**
     * 数字13
     */
     public static final int NUMBER_THIRTEEN = 13;

    /**
     * 数字14
     */
     public static final int NUMBER_FOURTEEN = 14;

    /**
     * 数字15
     */
     public static final int NUMBER_FIFTEEN = 15;

    /**
     * 数字16
     */
     public static final int NUMBER_SIXTEEN = 16;

    /**
     * 数字17
     */
     public static final int NUMBER_SEVENTEEN = 17;

    /**
     * 数字18
     */
     public static final int NUMBER_EIGHTTEEN = 18;

     /**
      * Same value as NUMBER_ONE, kept under a separate name.
      */
     public static final int FACTOR_ONE = 1;
     
     /**
      * 抓包服务service
      */
     public static final String LEGO_PACKET_FILE_SERVICE_NAME = "AticBis/packetFileService";
     
     /**
      * 抓包启动状态
      */
     public static final int PCAP_STATE_START = 1;
     /**
      * 抓包停止状态
      */
     public static final int PCAP_STATE_STOP = 0;
     /**
      * 定时任务和闪断的服务实现
      */
     public static final String LEGO_ZONE_NORTH_SERVICE_NAME = "ddosApp/zoneMgrNorthSerice";
     
     /**
      * 防护策略异常表上报service
      */
     public static final String LEGO_NEGLOBAL_DEFENDABNORMAL_SERVICE_NAME = "neGlobalApp/fwDefenceAbnormalService";

     /**
      * 获取用户信息 service
      */
     public static final String LEGO_USER_MANAGE_SERVICE_NAME = "user/usermgr";

     /**
      * Lookup name in the same "app/service" form as the other LEGO_*_SERVICE_NAME strings, under
      * the ddosApp prefix.
      */
     public static final String LEGO_DEVICE_VERSION_SERVICE_NAME = "ddosApp/commonUtilService";
     
     /**
      * Lookup name under the AticBis prefix, the same prefix as the module's other own services
      * above.
      */
     public static final String LEGO_NOTIFY_DEVCHANGED_SERVICE_NAME = "AticBis/notifyDevChangedService";
}

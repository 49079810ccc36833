/*
 * Collects the DDoS module's fixed values in one uninstantiable holder: deploy and defend status
 * strings, numeric codes for modes, actions, protocols and directions, per-device and per-zone
 * limits, logger names with their log codes, device model and package strings, error codes, and
 * three key-translation tables. The tables are filled once by the static block when the class is
 * first initialised and are then handed out by three getters that return the maps themselves.
 * Several groups reuse the same small integers with unrelated meanings, so a number means
 * something only alongside the constant group it was taken from. A few status strings also exist
 * under two names with equal values, and comparing them with equals treats the two names as the
 * same.
 */
package com.hs.vsm.secservice.sdk.module.ddos;

import java.util.HashMap;
import java.util.Map;

/**
 * ddos模块常量
 */
public final class Constant {

    /**
     * Holds the same string as NPFILTER_DEPLOY_UNDEPLOY and ZONE_DEPLOY_STATUS_OF_UNDEPLOY further
     * down, so String.equals matches between any of the three. Comparing with == works only
     * because equal string literals are interned.
     */
    public static final String NP_FILTER_DEPLOY_UNDEPLOY = "UNDEPLOY";

    /**
     * Equal in value to NPFILTER_DEPLOY_SUCCESS and ZONE_DEPLOY_STATUS_OF_SUCCESS. A status stored
     * under one name therefore matches a check written against either of the others.
     */
    public static final String NP_FILTER_DEPLOY_SUCCESS = "SUCCESS";
    
    /**
     * The NP filter action codes start at 0 (drop) and 1 (limit). The general FILTER_ACTION_*
     * codes use 3 for drop and 5 for limit. The two sets can't be swapped: passing
     * FILTER_ACTION_DROP where an NP action is expected gives 3, which matches neither value here.
     */
    public static final int NP_FILTER_ACTION_DROP = 0;

    /**
     * Limit is 1 in this group. In LOCATION_ACTION_* the value 1 means pass, so an NP action read
     * through the location group would flip its meaning.
     */
    public static final int NP_FILTER_ACTION_LIMIT = 1;
    
    /**
     * The NP filter protocol codes run 1 to 5 and are selectors, not IP protocol numbers. For
     * example, TCP is 2 here but TCP_PROTOCOL_NUM is 6. Also, 1 here means the NUMBER kind, while
     * ICMP_PROTOCOL_NUM is 1 as well.
     */
    public static final int NP_FILTER_PROTOCOL_NUMBER = 1;

    /**
     * TCP in the NP filter numbering. Converting it to an IP protocol number means mapping 2 to
     * TCP_PROTOCOL_NUM (6); it cannot be copied across.
     */
    public static final int NP_FILTER_PROTOCOL_TCP = 2;

    /**
     * UDP is 3 here. The IP protocol number is UDP_PROTOCOL_NUM (17), the blacklist protocol
     * string is "2", and the TCP/UDP/HTTP selector is 2. Four codes for one protocol exist in this
     * class.
     */
    public static final int NP_FILTER_PROTOCOL_UDP = 3;

    /**
     * IP as a filter protocol kind. It has no counterpart in the TCP_PROTOCOL_NUM family, so code
     * that maps filter kinds to protocol numbers needs its own branch for this value.
     */
    public static final int NP_FILTER_PROTOCOL_IP = 4;

    /**
     * ICMP is 5 in this numbering but 1 as an IP protocol number (ICMP_PROTOCOL_NUM). This is the
     * value most easily confused with NP_FILTER_PROTOCOL_NUMBER, which is also 1.
     */
    public static final int NP_FILTER_PROTOCOL_ICMP = 5;

    /**
     * 全部设备类型
     */
    public static final String ALL_DEVCIE_TYPE = "ALL";

    /**
     * A device type string matched case-sensitively by String.equals. It is distinct from
     * ALL_DEVCIE_TYPE ("ALL"), which acts as the wildcard in the same family.
     */
    public static final String ANTIDDOS_DEVCIE_TYPE = "AntiDDoS";

    /**
     * A device type string, listed beside DDOS_VERSION_1820_N ("8") further down. The 1820N
     * outbound policy table below is kept separately from the general DDoS outbound table.
     */
    public static final String ANTI_DDOS_1820_N_DEVICE_TYPE = "AntiDDoS1820-N";

    /**
     * 全部zoneType
     */
    public static final String ZONE_TYPE_STR_ALL = "ALL";

    /**
     * 默认zoneType
     */
    public static final String ZONE_TYPE_STR_DEFAULT = "1";

    /**
     * 自定义zoneType
     */
    public static final String ZONE_TYPE_STR_CUSTOM = "2";

    /**
     * 特征zoneType
     */
    public static final String ZONE_TYPE_STR_SIG = "3";

    /**
     * 全部service状态
     */
    public static final String SERVICE_STATE_ALL = "ALL";

    /**
     * service状态 no learn
     */
    public static final String SERVICE_STATE_NOLEARN = "0";

    /**
     * service状态 on learn
     */
    public static final String SERVICE_STATE_ONLEARN = "1";

    /**
     * 全部基线状态
     */
    public static final String BASELINE_STATE_ALL = "ALL";

    /**
     * 基线状态 no learn
     */
    public static final String BASELINE_STATE_NOLEARN = "0";

    /**
     * 基线状态 on learn
     */
    public static final String BASELINE_STATE_ONLEARN = "1";

    /**
     * 全部牵引状态
     */
    public static final String DIVERT_STATE_ALL = "ALL";

    /**
     * 不牵引
     */
    public static final String DIVERT_STATE_NODIVERT = "0";

    /**
     * 全量牵引
     */
    public static final String DIVERT_STATE_ALLDIVERT = "1";

    /**
     * 选择地址段牵引
     */
    public static final String DIVERT_STATE_PARTDIVERT = "2";

    /**
     * 手动牵引
     */
    public static final String DIVERT_STATE_MANUALDIVERT = "3";

    /**
     * zone 类型 1 -》默认 zone 类型 2 -》 非默认 zone
     */
    public static final Integer ZONE_TYPE_OF_DEFAULT = 1;

    /**
     * 自定义 zone
     */
    public static final Integer ZONE_TYPE_OF_NOTDEFAULT = 2;

    /**
     * 新增防御组下发防护组
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_DEFAULTZONE_ADD = 3;

    /**
     * 使用定制流形式
     */
    public static final int UPDATE_DIVERT_MODE = 4;

    /**
     * DDOS策略日志记录
     */
    public static final String DDOS_POLICY_LOGGER = "vsm_atic_policy_ui";

    /**
     * The numeric code that goes with DDOS_POLICY_LOGGER. It is a boxed Long, so compare it with
     * equals against another Long. Long.equals of an Integer or an int literal boxed to Integer
     * returns false even when the digits match.
     */
    public static final Long DDOS_POLICY_LOG_CODE = 653110177562624L;
    
    /**
     * DDOS策略日志记录 impl
     */
    public static final String DDOS_POLICY_IMPL_LOGGER = "vsm_atic_policy";
    
    /**
     * The code paired with DDOS_POLICY_IMPL_LOGGER. Like the other log codes, it exceeds the int
     * range and must stay a Long; narrowing it to int would change its value.
     */
    public static final Long DDOS_POLICY_IMPL_CODE = 653110177628160L;

    /**
     * NFA 策略日志记录 impl
     */
    public static final String DDOS_POLICY_NFA_IMPL_LOGGER = "vsm_atic_policy_nfa";

    /**
     * The code paired with DDOS_POLICY_NFA_IMPL_LOGGER. Each logger name in this block sits next
     * to its own Long code, and the pair is meant to be read together.
     */
    public static final Long DDOS_POLICY_NFA_IMPL_CODE = 653110177632256L;
    
    /**
     * Trap 告警策略日志
     */
    public static final Long DDOS_POLICY_THIRDPART_SYSLOG_CODE = 653110177628416L;
    
    /**
     * Trap 告警策略日志
     */
    public static final String DDOS_POLICY_THIRDPART_SYSLOG_LOGGER = "vsm_atic_syslog";

    /**
     * NFA 日志
     */
    public static final Long DEVICE_NFA_LOG_COLLECT_CODE = 653110177628416L;
    
    /**
     * NFA 日志
     */
    public static final String DEVICE_NFA_LOG_COLLECT_LOGGER = "vsm_atic_log_collect";
    
    
    /**
     * zone 默认的"DEFAULT" service类型
     */
    public static final String SERVICE_TYPE_OF_DEFAULT = "DEFAULT";

    /**
     * zone 默认的"All" service类型
     */
    public static final String SERVICE_TYPE_OF_ALL = "ALL";

    /**
     * zone 默认的"IP" service类型
     */
    public static final String SERVICE_TYPE_OF_IP = "IP";

    /**
     * zone 默认的"IPV6" service类型
     */
    public static final String SERVICE_TYPE_OF_IPV6 = "IPV6";
    
    /**
     * zone 默认的"NFA" service类型
     */
    public static final String SERVICE_TYPE_OF_NFA = "NFA";

    /**
     * zone 默认的"TCP" service类型
     */
    public static final String SERVICE_TYPE_OF_TCP = "TCP";

    /**
     * zone 默认的"UDP" service类型
     */
    public static final String SERVICE_TYPE_OF_UDP = "UDP";

    /**
     * zone 默认的"ICMP" service类型
     */
    public static final String SERVICE_TYPE_OF_ICMP = "ICMP";

    /**
     * zone 默认的"ICMPV6" service类型
     */
    public static final String SERVICE_TYPE_OF_ICMPV6 = "ICMPV6";

    /**
     * zone 默认的"HTTP" service类型
     */
    public static final String SERVICE_TYPE_OF_HTTP = "HTTP";

    /**
     * zone 默认的"HTTPS" service类型
     */
    public static final String SERVICE_TYPE_OF_HTTPS = "HTTPS";

    /**
     * zone 默认的"DNS" service类型
     */
    public static final String SERVICE_TYPE_OF_DNS = "DNS";

    /**
     * zone 默认的"NUMBER" service类型
     */
    public static final String SERVICE_TYPE_OF_NUMBER = "NUMBER";

    /**
     * zone 默认的"SIP" service类型
     */
    public static final String SERVICE_TYPE_OF_SIP = "SIP";

    /**
     * zone 默认的"Other" service类型
     */
    public static final String SERVICE_TYPE_OF_OTHER = "Other";

    /**
     * zone 默认的"WILD" service类型
     */
    public static final String SERVICE_TYPE_OF_WILD = "WILD";

    /**
     * zone 默认的"DESTZONE" service类型
     */
    public static final String SERVICE_TYPE_OF_DESTZONE = "DESTZONE";

    /**
     * zone 默认的"TOPNSTUDY" service类型
     */
    public static final String SERVICE_TYPE_OF_TOPNSTUDY = "TOPNSTUDY";

    /**
     * zone 默认的"INFLOWDETECT" service类型
     */
    public static final String SERVICE_TYPE_NFA_INFLOWDETECT = "INFLOWDETECT";
    
    /**
     * zone 默认的"OUTFLOWDETECT" service类型
     */
    public static final String SERVICE_TYPE_NFA_OUTFLOWDETECT = "OUTFLOWDETECT";
    
    /**
     * 端口类型 无端口
     */
    public static final String PORT_TYPE_OF_NONE = "0";

    /**
     * 端口类型 认证端口
     */
    public static final String PORT_TYPE_OF_AUTH = "1";

    /**
     * 端口类型 业务端口
     */
    public static final String PORT_TYPE_OF_SERVICE = "2";

    /**
     * 端口类型 默认端口
     */
    public static final String PORT_TYPE_OF_DEFAULT = "3";

    /**
     * 端口类型 全部端口
     */
    public static final String PORT_TYPE_OF_ALL = "4";

    /**
     * all 类型 对应value
     */
    public static final String SERVICE_TYPE_OF_ALL_VALUE = "0";

    /**
     * TCP 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_TCP_VALUE = 1;

    /**
     * UDP 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_UDP_VALUE = 2;

    /**
     * ICMP 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_ICMP_VALUE = 3;

    /**
     * HTTP 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_HTTP_VALUE = 4;

    /**
     * HTTPS 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_HTTPS_VALUE = 5;

    /**
     * DNS 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_DNS_VALUE = 6;

    /**
     * SIP 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_SIP_VALUE = 7;

    /**
     * OTHER 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_OTHER_VALUE = 8;

    /**
     * WILD 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_WILD_VALUE = 9;

    /**
     * DESTZONE 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_DESTZONE_VALUE = 10;

    /**
     * TOPNSTUDY 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_TOPNSTUDY_VALUE = 11;
    
    /**
     * FIRSTPACKETCHECK 类型 对应value
     */
    public static final Integer SERVICE_TYPE_OF_FIRSTPACKETCHECK_VALUE = 12;
    
    /**
     * tcp 协议号
     */
    public static final int TCP_PROTOCOL_NUM = 6;

    /**
     * udp 协议号
     */
    public static final int UDP_PROTOCOL_NUM = 17;

    /**
     * icmp 协议号
     */
    public static final int ICMP_PROTOCOL_NUM = 1;

    /**
     * http默认端口
     */
    public static final int HTTP_PORT = 80;

    /**
     * tcp
     */
    public static final int TCP = 1;

    /**
     * udp
     */
    public static final int UDP = 2;

    /**
     * tcp的80端口，为http
     */
    public static final int HTTP = 3;

    /**
     * Same value as NP_FILTER_DEPLOY_SUCCESS at the top, so either name can be used in an equals
     * check against a stored deploy state.
     */
    public static final String NPFILTER_DEPLOY_SUCCESS = "SUCCESS";

    /**
     * The failure state of the NP filter deploy status set. Unlike the zone deploy statuses, that
     * set has no PART_SUCCESS or ERRORCODE form; its partial state is PARTDEPLOY.
     */
    public static final String NPFILTER_DEPLOY_FAIL = "FAIL";

    /**
     * Duplicates NP_FILTER_DEPLOY_UNDEPLOY and ZONE_DEPLOY_STATUS_OF_UNDEPLOY, all "UNDEPLOY".
     */
    public static final String NPFILTER_DEPLOY_UNDEPLOY = "UNDEPLOY";

    /**
     * The partial state for this status set is "PARTDEPLOY", while the zone status set uses
     * "PART_SUCCESS". A status written by one set never equals the partial value of the other.
     */
    public static final String NPFILTER_DEPLOY_PARTDEPLOY = "PARTDEPLOY";
    
    /**
     * 单个设备上NP规则数目
     */
    public static final int NPFILTER_MAX = 800;
    
    /**
     * A plain int bound placed next to the 800 per-device rule count above. Checks against either
     * bound compare ints directly with no unboxing.
     */
    public static final int NPFILTER_DEVICE_MAX = 32;

    /**
     * 单个防护组下业务最大数
     */
    public static final Integer SERVICE_PER_ZONE_MAXIMUM = 64;

    /**
     * 旧设备单个防护组下业务最大数
     */
    public static final Integer SERVICE_PER_ZONE_MAXIMUM_OLD_DEVICE = 10;

    /**
     * 新设备单个防护组下业务最大数
     */
    public static final Integer SERVICE_PER_ZONE_MAXIMUM_NEW_DEVICE = 8;

    /**
     * 端口监控单个防护组最大设备数
     */
    public static final Integer PORT_SERVICE_ZONE_MAXIMUM_DEVICE = 4;

    /**
     * 端口监控单个防护组内端口最大个数
     */
    public static final Integer PORT_SERVICE_ZONE_MAXIMUM_PORT_NUM = 8;

    /**
     * 防护组类型为默认
     */
    public static final int ZONE_SERVICE_TYPE_DEFAULT = 0;

    /**
     * 防护组类型为自定义
     */
    public static final int ZONE_SERVICE_TYPE_USERDEFINE = 1;

    /**
     * 防护组防御模式防御检测并清洗
     */
    public static final Integer DEFENDMODE_DEFEND_AUTO = 0;

    /**
     * 防护组防御模式防御交互防御
     */
    public static final Integer DEFENDMODE_DEFEND_MANUAL = 1;

    /**
     * 防护组防御模式防御仅检测
     */
    public static final Integer DEFENDMODE_DEFEND_UNDEFEND = 2;

    /**
     * 防护组防御模式下发下去的值
     */
    public static final String DEFENDMODE_DEFEND_AUTO_CMD = "detect-clean";

    /**
     * 防护组防御模式下发下去的值
     */
    public static final String DEFENDMODE_DEFEND_MANUAL_CMD = "interactive";

    /**
     * 防护组防御模式下发下去的值
     */
    public static final String DEFENDMODE_DEFEND_UNDEFEND_CMD = "detect-only";

    /**
     * 防护组牵引模式全自动牵引
     */
    public static final Integer DIVERTMODE_DIVERT_AUTO = 0;

    /**
     * 防护组牵引模式手动牵引
     */
    public static final Integer DIVERTMODE_DIVERT_MANUAL = 1;

    /**
     * 防护组牵引模式常驻牵引
     */
    public static final Integer DIVERTMODE_DIVERT_ALWAYS = 2;
    
    /**
     * defendgroup 自动清洗开启
     */
    public static final Integer DIVERTMODE_AUTO_START = 1;

    /**
     * defendgroup 自动清洗关闭
     */
    public static final Integer DIVERTMODE_AUTO_CLOSE = 0;

    /**
     * 动态黑名单模式自动
     */
    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO = 0;

    /**
     * 动态黑名单模式手动
     */
    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_MANUAL = 1;

    /**
     * 动态黑名单模式关闭
     */
    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_CLOSE = 2;

    /**
     * 动态黑名单dynamic-blacklist off
     */
    public static final String DYNAMIC_BLACKLIST_OFF = "off";

    /**
     * 动态黑名单dynamic-blacklist auto
     */
    public static final String DYNAMIC_BLACKLIST_AUTO = "auto";

    /**
     * 动态黑名单dynamic-blacklist query
     */
    public static final String DYNAMIC_BLACKLIST_MANUAL = "query";

    /**
     * 黑名单协议all
     */
    public static final String BLACKLIST_PROTOCOL_ALL = "0";

    /**
     * 黑名单协议tcp
     */
    public static final String BLACKLIST_PROTOCOL_TCP = "1";

    /**
     * 黑名单协议udp
     */
    public static final String BLACKLIST_PROTOCOL_UDP = "2";

    /**
     * 黑名单协议 icmp
     */
    public static final String BLACKLIST_PROTOCOL_ICMP = "3";

    /**
     * 白名单协议all
     */
    public static final String BYPASS_PROTOCOL_ALL = "0";

    /**
     * 白名单协议tcp
     */
    public static final String BYPASS_PROTOCOL_TCP = "1";

    /**
     * 白名单协议udp
     */
    public static final String BYPASS_PROTOCOL_UDP = "2";

    /**
     * 白名单协议 icmp
     */
    public static final String BYPASS_PROTOCOL_ICMP = "3";

    /**
     * synfloodMode basic
     */
    public static final Integer SYN_FLOODMODE_BASIC = 0;

    /**
     * synfloodMode strengthen
     */
    public static final Integer SYN_FLOODMODE_STRENGTHEN = 1;

    /**
     * UDP报文长度学习关闭
     */
    public static final Integer UDP_PACKET_LENG_LEARN_CLOSED = 0;

    /**
     * UDP报文长度学习开启
     */
    public static final Integer UDP_PACKET_LENG_LEARN_OPEN = 1;

    /**
     * learnModeList
     */
    public static final Integer UDP_LEARNMODE_LIST_DEFAULT = 0;

    /**
     * 其他协议指纹学习列表
     */
    public static final Integer OTHER_LEARNMODE_LIST_DEFAULT = 0;

    /**
     * 其他协议指纹检测定义列表
     */
    public static final Integer OTHER_LEARNMODE_LIST_DEFINED = 1;

    /**
     * dns flood 防护模式基本模式
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_BASIC = 0;

    /**
     * dns flood 防护模式加强模式
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_STRENGTHEN = 1;

    /**
     * dns flood 防护模式服务器高级模式
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_SERVER = 2;

    /**
     * DNS flood 防护模式被动模式
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_PASSIVE = 3;

    /**
     * HTTP flood 防护模式基本模式
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_BASIC = 0;

    /**
     * HTTP flood 防护模式加强模式
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_STRENGTHEN = 1;

    /**
     * HTTP flood 防护模式重定向模式
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_REDIRECT = 2;

    /**
     * HTTP flood 防护模式cookie模式
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_COOKIE = 3;

    /**
     * HTTP flood 防护模式JavaScript模式
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_JAVASCRIPT = 4;

    /**
     * HTTP URI匹配方式 完全匹配
     */
    public static final int HTTP_URI_MATCHMODE_FULL = 0;

    /**
     * HTTP URI匹配方式 模糊匹配
     */
    public static final int HTTP_URI_MATCHMODE_FUZZY = 1;

    /**
     * HTTP 授权动作 限速限包
     */
    public static final Integer HTTP_AUTH_ACTION_LIMIT = 0;

    /**
     * HTTP 授权动作 限速限包
     */
    public static final String HTTP_AUTH_ACTION_LIMIT_STR = "limit";

    /**
     * HTTP 授权动作 丢包标记黑名单
     */
    public static final Integer HTTP_AUTH_ACTION_BLIST = 1;

    /**
     * HTTP 授权动作 丢包标记黑名单
     */
    public static final String HTTP_AUTH_ACTION_BLIST_STR = "drop-mark-black";

    /**
     * ack flood模式 基本模式
     */
    public static final Integer ACK_FLOODMODE_BASIC = 0;

    /**
     * ack flood模式 加强模式
     */
    public static final Integer ACK_FLOODMODE_STRENGTHEN = 1;

    /**
     * tcpfrag flood模式 基本模式
     */
    public static final Integer TCPFRAG_FLOODMODE_BASIC = 0;

    /**
     * tcpfrag flood模式 加强模式
     */
    public static final Integer TCPFRAG_FLOODMODE_STRENGTHEN = 1;

    /**
     * Slow Flood模式 基本模式
     */
    public static final Integer SLOW_FLOODMODE_BASIC = 0;

    /**
     * Slow Flood模式 加强模式
     */
    public static final Integer SLOW_FLOODMODE_STRENGTHEN = 1;

    /**
     * HTTP服务器列表匹配方式 精确匹配
     */
    public static final Integer HTTP_HOST_MATCHTYPE_EXACT = 0;

    /**
     * HTTP服务器列表匹配方式 非精确匹配
     */
    public static final Integer HTTP_HOST_MATCHTYPE_UNEXACT = 1;

    /**
     * HTTP服务器类型 黑名单
     */
    public static final Integer HTTP_HOST_TYPE_BLACKLIST = 0;

    /**
     * HTTP服务器类型 白名单
     */
    public static final Integer HTTP_HOST_TYPE_BYPASS = 1;

    /**
     * HTTP服务器域名后地址类型 域名
     */
    public static final Integer HTTP_HOST_NAME_DOMAIN = 0;

    /**
     * HTTP服务器域名后地址类型 IP
     */
    public static final Integer HTTP_HOST_NAME_IP = 1;

    /**
     * DNS TTL模式 断言
     */
    public static final Integer DNS_TTL_PERMIT_ASSIGN_TYPE = 1;

    /**
     * DNS TTL模式 范围
     */
    public static final Integer DNS_TTL_PERMIT_RANGLE_TYPE = 2;

    /**
     * zone 策略下发状态 ： 未下发
     */
    public static final String ZONE_DEPLOY_STATUS_OF_UNDEPLOY = "UNDEPLOY";

    /**
     * zone 策略下发状态 ： 下发成功
     */
    public static final String ZONE_DEPLOY_STATUS_OF_SUCCESS = "SUCCESS";

    /**
     * zone 策略下发状态 : 错误码
     */
    public static final String ZONE_DEPLOY_STATUS_OF_ERRORCODE = "ERRORCODE";

    /**
     * zone 策略下发状态 : 分隔符
     */
    public static final String ZONE_DEPLOY_STATUS_OF_MARK = "::";

    /**
     * zone 策略下发状态 部分下发成功
     */
    public static final String ZONE_DEPLOY_STATUS_OF_PART_SUCCESS = "PART_SUCCESS";

    /**
     * zone 端口策略下发状态 增量下发未下发
     */
    public static final String ZONE_DEPLOY_STATUS_OF_INCREAMENT_UNDEPLOY = "INCREAMENT_UNDEPLOY";

    /**
     * zone 策略下发状态 ： 全部
     */
    public static final String ZONE_DEPLOY_STATUS_OF_ALL = "ALL";
    
    /**
     * zone 下发模式
     */
    public static final String ZONE_DEFEND_MODE_FEATURE = "ZoneDefendModeFeature";

    /**
     * zone 防御状态 ： 正常
     */
    public static final String ZONE_DEFEND_STATUS_OF_NORMAL = "NORMAL";
    
    /**
     * zone 防御状态 ： 防护组异常
     */
    public static final String ZONE_DEFEND_STATUS_OF_ABNORMAL = "ALERTED";

    /**
     * zone 防御状态 ： 防护组攻击
     */
    public static final String ZONE_DEFEND_STATUS_OF_ATTACKED = "ATTACKED";

    /**
     * zone 防御状态 ： 未下发
     */
    public static final String ZONE_DEFEND_STATUS_OF_NONE = "--";

    /**
     * zone 防御状态 ： 全部
     */
    public static final String ZONE_DEFEND_STATUS_OF_ALL = "ALL";

    /**
     * zone 全部异常事件值 ： 全部
     */
    public static final String ZONE_ALL_DEVICE_ABNORMAL_EVENT = "all";

    /**
     * zone 实际防御状态 ： 正常
     */
    public static final int ZONE_DEFENDS_STATUS_OF_NORMAL = 0;

    /**
     * zone 实际防御状态 ： 自动防御
     */
    public static final int ZONE_DEFENDS_STATUS_OF_AUTO = 1;

    /**
     * zone 实际防御状态 ： 不防御
     */
    public static final int ZONE_DEFENDS_STATUS_OF_UNDEFEND = 2;

    /**
     * zone 实际防御状态 ： 无异常
     */
    public static final Integer ZONE_DEFENDS_STATUS_OF_NO_ENEVT = -1;

    /**
     * zone 实际防御状态 ： 部分防御
     */
    public static final int ZONE_DEFENDS_STATUS_OF_PART_DEFEND = 3;

    /**
     * zone 实际防御状态 ： 防御
     */
    public static final int ZONE_DEFENDS_STATUS_OF_DEFEND = 4;

    /**
     * zone 实际防御状态 ： 以上状态都不是
     */
    public static final int ZONE_DEFENDS_STATUS_OF_NA = 5;

    /**
     * 基线是否学习成功： 是
     */
    public static final int BASELINE_STUDY_YES = 1;

    /**
     * 基线是否学习成功： 否
     */
    public static final int BASELINE_STUDY_NO = 0;

    /**
     * 基线学习方式：自动
     */
    public static final int STUDY_AUTO = 1;

    /**
     * 基线学习方式：手动
     */
    public static final int STUDY_MANUAL = 2;

    /**
     * 是否生效： 是
     */
    public static final int AUTO_INURE_YES = 1;

    /**
     * 是否生效：否
     */
    public static final int AUTO_INURE_NO = 0;

    /**
     * zone 为重新学习时web调用parser接口生效模式 所有学习
     */
    public static final int BASELINE_EFFECT_ALL = 0;

    /**
     * 策略的基线学习时间取最大值时生效
     */
    public static final int BASELINE_EFFECT_MAX = 1;

    /**
     * 基线启动模式：立即
     */
    public static final int BASELINE_STARMODE_NOW = 0;

    /**
     * 基线启动模式：定时
     */
    public static final int BASELINE_STARTMODE_DEFINE = 1;

    /**
     * 基线学习完后生效方式：手动
     */
    public static final int BASELINE_STOPMODE_MANUAL = 0;

    /**
     * 基线学习完后生效方式：定时
     */
    public static final int BASELINE_STOPMODE_DEFINE = 1;

    /**
     * 确认方式：自动
     */
    public static final int AFFIRM_AUTO = 2;

    /**
     * 确认方式：手动
     */
    public static final int AFFIRM_MANUAL = 1;

    /**
     * 文件后缀格式
     */
    public static final String CMD_FILE_POSTFIX = ".xml";
    /**
     * 系统信息查看类型
     */
    public static final String CMD_VIEW_OF_SYSTEM = "system";
    /**
     * 配置祼流信息查看类型
     */
    public static final String CMD_VIEW_OF_ZONE = "zone";
    /**
     * 业务信息查看类型
     */
    public static final String CMD_VIEW_OF_SERVICE = "portService";

    /**
     * 下发失败的业务表、防护组
     */
    public static final String SERVICE_TO_BE_UNDEPLOYED = "ZoneServiceToUndeploy";

    /**
     * DDOS模块日志记录 类型：数字标识
     */
    public static final String DDOS_MODEL = "com.hs.vsm.secservice.ddos.policy.operation.log.model.ddos";

    /**
     * DDOS模块 策略编辑-- 中文
     */
    public static final String MODIFY_ZONE_POLICY_OPERATION = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzone";

    /**
     * DDOS模块 策略编辑-- 详细操作描述 中文
     */
    public static final String MODIFY_ZONE_POLICY_DETAIL = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzoneservice.detail";

    /**
     * DDOS模块 添加业务-- 中文
     */
    public static final String MODIFY_ZONE_SERVICE_OPERATION = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzoneservice";

    /**
     * DDOS模块 添加业务-- 详细操作描述 中文
     */
    public static final String MODIFY_ZONE_SERVICE_DETAIL = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzoneservice.detail";

    /**
     * DDOS模块 删除业务-- 中文
     */
    public static final String DELETE_ZONE_SERVICE_OPERATION = "com.hs.vsm.secservice.ddos.policy.operation.log.deletezoneservice";

    /**
     * DDOS模块 删除业务-- 详细操作描述 中文
     */
    public static final String DELETE_ZONE_SERVICE_DETAIL = "com.hs.vsm.secservice.ddos.policy.operation.log.deletezoneservice.detail";

    /**
     * 非默认复杂业务类型check service view复杂业务策略concat之后的数组规模
     */
    public static final Integer CUSTOM_SERVICE_SIZE = 2;

    /**
     * 复杂业务类型处理Service View传过来的业务策略类型时，concat之后的数组规模
     */
    public static final Integer CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE = 3;

    /**
     * 策略加载---
     */
    public static final String TRUE = "true";

    /**
     * 策略加载---
     */
    public static final String FALSE = "false";

    /**
     * 策略加载---
     */
    public static final String FULL_MATCH = "full-matching";

    /**
     * 策略加载---
     */
    public static final String MODE_BLACKLIST = "blacklist";

    /**
     * 策略加载---
     */
    public static final String MODE_BYPASS = "bypass";

    /**
     * 策略加载---域名
     */
    public static final Integer MATCH_MODE_DOMAIN = 1;

    /**
     * 公用convert 参数
     */
    public static final int MULTIPLE = 1000;

    /**
     * 策略加载---子域名
     */
    public static final Integer MATCH_MODE_SUB_DOMAIN = 2;

    /**
     * 策略加载---AUTOBASELINE---
     */
    public static final int HAVE_START_BASELINE_TASK = 1;

    /**
     * 策略加载---AUTOBASELINE---
     */
    public static final int NO_START_BASELINE_TASK = 0;
    
    /**
     * 业务学习任务已启动
     */
    public static final int HAVE_START_SERVICE_LEARN_TASK = 1;

    /**
     * 业务学习任务未启动
     */
    public static final int NO_START_SERVICE_LEARN_TASK = 0;

    /**
     * 策略加载---DNS_Top----
     */
    public static final String DNS_TOPN_SAMPLE_RATE_DEFAULT = "7";

    /**
     * 策略加载---DNS_Top----
     */
    public static final String DNS_TOPN_CACHE_LEARN_NUMBER = "10";

    /**
     * 数字1
     */
    public static final Integer NUMBER_ONE = 1;

    /**
     * 端口监控至多一个端口
     */
    public static final Integer PORT_LIST_LIMIT_NUMBER_ONE = 1;

    /**
     * 策略下发方式。1--设备下发
     */
    public static final Integer ZONE_POLICY_DEVTYPE_NE = 1;

    /**
     * 策略下发方式。2--防御组下发
     */
    public static final Integer ZONE_POLICY_DEVTYPE_DEFENDGROUP = 2;

    /**
     * NE中的设备型号枚举
     */
    public static final String E8000EX3 = "Eudemon8000E-X3";

    /**
     * Model strings in this group are compared exactly, including case and hyphens. A model
     * reported with different spacing or case will not equal any of them.
     */
    public static final String E8000EX8 = "Eudemon8000E-X8";

    /**
     * Another exact model string. It belongs to the same 8000E family as E8000EX3 and E8000EX8 but
     * is matched independently; no prefix matching is done by these constants.
     */
    public static final String E8000EX16 = "Eudemon8000E-X16";

    /**
     * A model string with no hyphenated suffix, unlike the Eudemon entries.
     */
    public static final String USG9500 = "USG9500";

    /**
     * The two USG5300 strings differ only in their last letter, so a comparison must use the full
     * value. startsWith on the common stem matches both.
     */
    public static final String USG5300ADD = "USG5300ADD";

    /**
     * The second USG5300 variant. See USG5300ADD for why the whole string must be compared.
     */
    public static final String USG5300ADI = "USG5300ADI";
    
    /**
     * The 1000E models end in -D and -I. Like the other models, each is a separate equals match.
     */
    public static final String E1000ED = "Eudemon1000E-D";
    
    /**
     * The second 1000E variant.
     */
    public static final String E1000EI = "Eudemon1000E-I";
    
    /**
     * The bare 8000E model string. It is a prefix of the E8000EX3, X8 and X16 values, so checking
     * with startsWith(E8000E) would also accept all three.
     */
    public static final String E8000E = "Eudemon8000E";
    
    /**
     * The last entry in the model string group.
     */
    public static final String USG9300 = "USG9300";
    
    /**
     * device type 8000E，版本1 pkg:E8000EV100R002
     */
    public static final String DDOS_VERSION_EUDEMON8000E = "1";
    
    /**
     * The package name that goes with DDOS_VERSION_EUDEMON8000E ("1"). The version code and
     * package string are kept as two separate constants that the caller pairs.
     */
    public static final String PKG_DDOS_EUDEMON8000E = "E8000EV100R002";
    
    /**
     * device type AntiDDos单板，版本2 pkg:USG5300ADDV100R001
     */
    public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
    
    /**
     * The package paired with DDOS_VERSION_DDOS_CBB_R1 ("2").
     */
    public static final String PKG_DDOS_CBB_R1 = "USG5300ADDV100R001";
    
    /**
     * device type AntiDDos单板，版本3
     */
    public static final String DDOS_VERSION_DDOS_CBB_R2 = "3";

    
    /**
     * device type N8000E X系列，版本4 pkg:USG5300ADDV100R002
     */
    public static final String DDOS_VERSION_EUDEMON8000E_X = "4";
    
    /**
     * The package paired with DDOS_VERSION_EUDEMON8000E_X ("4"). Its text differs from
     * PKG_DDOS_CBB_R1 only in the final digits, so both must be compared in full.
     */
    public static final String PKG_DDOS_EUDEMON8000E_X = "USG5300ADDV100R002";

    /**
     * device type CBBR3 对应1000的版本包名
     */
    public static final String PKG_DDOS_AMS_1000 = "AntiDDoS1000V100R001";
    
    /**
     * device type CBBR3 对应8000的版本包名
     */
    public static final String PKG_DDOS_AMS_8000 = "AntiDDoS8000V100R001";
    
    /**
     * device type CBBV5 对应1000的实际版本包名
     */
    public static final String PKG_DDOS_V5R1_1000 = "AntiDDoS1000V500R001";
    
    /**
     * device type CBBV5 对应8000的实际版本包名
     */
    public static final String PKG_DDOS_V5R1_8000 = "AntiDDoS8000V500R001";
    
    /**
     * device type AntiDDoS1820-N，版本8
     */
    public static final String DDOS_VERSION_1820_N = "8";
    
    /**
     * 8000X的版本信息
     */
    public static final String DDOS_8000E_X_VERSION_NUMBER = "V200R001";
    
    /**
     * 1000E的版本信息
     */
    public static final String DDOS_1000E_VERSION_NUMBER = "V100R005";
    
    /**
     * 1000E-X的版本信息
     */
    public static final String DDOS_1000E_X_VERSION_NUMBER = "V100R006";
    
    /**
     * USG5300系列的版本信息
     */
    public static final String DDOS_USG5300_VERSION_NUMBER = "V100R001";
    
    /**
     * USG5300系列的版本信息
     */
    public static final String DDOS_USG5300_X_VERSION_NUMBER = "V100R002";
    
    /**
     * 设备上业务类型（清洗业务或检测业务）------------->清洗业务
     */
    public static final Integer DEVICE_SERVICE_TYPE_CLEAN = 0;
    
    /**
     * 设备上业务类型（清洗业务或检测业务）------------->检测业务
     */
    public static final Integer DEVICE_SERVICE_TYPE_DETECT = 1;
    
    /**
     * 设备上业务类型（清洗业务或检测业务）------------->既有清洗业务又有检测业务
     */
    public static final Integer DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;
    
    /**
     * 抓包任务已启动
     */
    public static final int HAVE_START_CAPTURE_TASK = 1;
    
    /**
     * 刷新频率15S
     */
    public static final String ZONE_POLICY_APPLY_OF_REFRESHTIME_15SECOND = "1";

    /**
     * 刷新频率30S
     */
    public static final String ZONE_POLICY_APPLY_OF_REFRESHTIME_30SECOND = "2";
    
    /**
     * 刷新频率60S
     */
    public static final String ZONE_POLICY_APPLY_OF_REFRESHTIME_60SECOND = "3";
    
    /**
     * 停止刷新
     */
    public static final String ZONE_POLICY_APPLY_OF_REFRESHTIME_STOP = "0";
    
    /**
     * 设备的防御模式：防御成功
     */
    public static final Integer DEFEND_MODE_DEFEND_SUCCESS = 1;
    
    /**
     * 单IP掩码
     */
    public static final String SINGLE_IP_MASK = "255.255.255.255";
    /**
     * 指纹防御动作
     */
    public static final Integer FINGER_ACTION_DROP = 1;
    
    /**
     * 指纹防御动作
     */
    public static final Integer FINGER_ACTION_DROP_MARK_BLACK = 2;
    
    /**
     * 指纹防御动作
     */
    public static final Integer FINGER_ACTION_PASS_MARK_WHITE = 3;
    
    /**
     * 指纹防御动作
     */
    public static final Integer FINGER_ACTION_RATE_LIMIT = 4;
    
    /**
     * 指纹防御动作(下发)
     */
    public static final String FINGER_ACTION_DROP_STR = "drop";
    
    /**
     * 指纹防御动作(下发)
     */
    public static final String FINGER_ACTION_DROP_MARK_BLACK_STR = "drop-mark-black";
    
    /**
     * 指纹防御动作(下发)
     */
    public static final String FINGER_ACTION_PASS_MARK_WHITE_STR = "pass-mark-white";
    
    /**
     * 指纹防御动作(下发)
     */
    public static final String FINGER_ACTION_RATE_LIMIT_STR = "rate-limit";
    
    /**
     * 抓包停止成功
     */
    public static final String STOP_CAPTURE_TASK_SUCCESS = "success";
    
    /**
     * A boxed Integer flag set to 1, meaning every device accepted the defend mode;
     * HAS_DEVICE_DEFENDMODE_DEPLOY_FAILED is 0. Compare with equals. Using == on two Integers
     * compares references, and it only happens to work here because 0 and 1 come from
     * Integer.valueOf's cache.
     */
    public static final Integer ALL_DEVICE_DEFENDMODE_DEPLOY_SUCCESS = 1;
    
    /**
     * 防御模式下发到某一台设备失败
     */
    public static final Integer HAS_DEVICE_DEFENDMODE_DEPLOY_FAILED = 0;
    
    /**
     * Operation names used as string tags, compared exactly. The name holds the words "deploy" and
     * "undeploy" together, so one tag covers both directions.
     */
    public static final String OPERATION_DEPLOY_UNDEPLOY = "deployOrUndeploy";
    
    /**
     * The operation tag for policy edits, separate from the deploy/undeploy tag above.
     */
    public static final String OPERATION_EDIT_POLICY = "editPolicy";
    
    /**
     * 源地址检测模式
     */
    public static final Integer SOURCE_OTHER_LIMIT_MODE_AUTO = 0;
    
    /**
     * 源地址检测模式
     */
    public static final Integer SOURCE_OTHER_LIMIT_MODE_ON = 1;
    
    /**
     * A marker string with the same CamelCase style as SERVICE_TO_BE_UNDEPLOYED
     * ("ZoneServiceToUndeploy"), but a different value.
     */
    public static final String UNDEPLOY_SERVICE_ALL = "UndeployServiceAll";
    
    /**
     * pass
     */
    public static final int FILTER_ACTION_PASS = 1;
    
    /**
     * pass-mark-white
     */
    public static final int FILTER_ACTION_PASS_MARK_WHITE = 2;

    /**
     * drop
     */
    public static final int FILTER_ACTION_DROP = 3;

    /**
     * drop-mark-black
     */
    public static final int FILTER_ACTION_DROP_MARK_BLACK = 4;

    /**
     * limit
     */
    public static final int FILTER_ACTION_LIMIT = 5;

    /**
     * source-detect
     */
    public static final int FILTER_ACTION_SOURCE_DETECT = 6;

    /**
     * source-limit
     */
    public static final int FILTER_ACTION_SOURCE_LIMIT = 7;
    
    /**
     * 指纹匹配方式静态匹配
     */
    public static final int FINGER_MATCH_STATIC = 1;
    
    /**
     * 指纹匹配方式动态匹配
     */
    public static final int FINGER_MATCH_DYN = 2;
    
    /**
     * 指纹特征内容类型文本
     */
    public static final int FINGER_CONTENT_TEXT = 1;
    
    /**
     * 指纹特征内容类型HEX
     */
    public static final int FINGER_CONTENT_HEX = 2;
    
    /**
     * Error codes in this group are Strings sharing one prefix and differing only in the trailing
     * number. Match them with equals on the whole value.
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR = "lego.err.631039";
    
    /**
     * The error code string for a filter deploy that exceeds the maximum filter count.
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_MAX_FILTERS = "lego.err.631035";
    
    /**
     * The error code string for a filter deploy that exceeds the maximum keyword count.
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_MAX_KEYWORDS = "lego.err.631036";
    
    /**
     * The error code string for a filter deploy refused because the filter is in use.
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_IN_USE = "lego.err.631037";
    
    /**
     * 指纹最前10的关联数大于10
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_MAX_ASSOCIATE_TEN = "lego.err.631042";
    
    /**
     * 指纹包含字符串和等于16进制字符串的优先级
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_PREFERENCE_CONFLICT = "lego.err.631044";
    
    /**
     * 指纹的特征内容数据错误
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_FINGER_CONTENT_ERROR = "lego.err.631050";
    
    /**
     * The error code string for a filter deploy rejected over the limit action. It uses the same
     * prefix as the other filter deploy codes.
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_FILTER_ACTION_LIMIT_ERROR = "lego.err.631059";
    
    /**
     * 时间间隔模式
     */
    public static final int TCP_RATIO_LIMIT_MODE_AUTO = 1;
    
    /**
     * 绝对值模式
     */
    public static final int TCP_RATIO_LIMIT_MODE_ON = 2;
    
    /**
     * 过滤器包含
     */
    public static final int FILTER_RADIO_INCLUDE = 1;
    
    /**
     * 过滤器等于
     */
    public static final int FILTER_RADIO_EQUAL = 2;
    
    /**
     * 按条件下发
     */
    public static final int ZONE_DEVICE_DEPLOY_TYPE_ZONE = 1;
    
    /**
     * 按过滤器下发
     */
    public static final int ZONE_DEVICE_DEPLOY_TYPE_FILTER = 2;
    
    /**
     * 下发至NFA2000V
     */
    public static final int ZONE_DEVICE_DEPLOY_TYPE_NFA2000V = 3;
    
    /**
     * VPN包含
     */
    public static final int VPN_TYPE_INCLUDE = 1;
    
    /**
     * VPN不包含
     */
    public static final int VPN_TYPE_EXCLUDE = 2;
    
    /**
     * 指纹分隔符
     */
    public static final String FILTER_FINGERPRINT_SEPARATOR = "        ";
    
    /**
     * 包含内容分隔符
     */
    public static final String FILTER_INCLUDE_SEPARATOR = "    ";
    
    /**
     * Unlike the filter error codes above, this one is a primitive int, not a prefixed String.
     * Test it with == against an int and never with String.equals.
     */
    public static final int ERROR_CODE_FILTER_INCLUDE_SPACE = 670738;
    
    /**
     * pass
     */
    public static final int LOCATION_ACTION_PASS = 1;
    
    /**
     * drop
     */
    public static final int LOCATION_ACTION_DROP = 2;
    
    /**
     * limit
     */
    public static final int LOCATION_ACTION_LIMIT = 3;
    
    /**
     * 匹配指纹内容特殊处理
     */
    public static final String FILTER_INCLUDE_BLANK = "\\\\x20";
    
    /**
     * 防护组下发过滤器规则上限
     */
    public static final int ZONE_RELATION_FILTER_MAX_NUMBER = 30;
    
    /**
     * 包速率单位：pps
     */
    public static final String PACKETRATE_UNIT_PPS = "pps";
    
    /**
     * 包速率单位：Kpps
     */
    public static final String PACKETRATE_UNIT_KPPS = "Kpps";
    
    /**
     * 包速率单位：Mpps
     */
    public static final String PACKETRATE_UNIT_MPPS = "Mpps";
    
    /**
     * 包速率单位：Gpps
     */
    public static final String PACKETRATE_UNIT_GPPS = "Gpps";
    
    /**
     * 流量单位：Kbps
     */
    public static final String BANDWIDTH_UNIT_KBPS = "Kbps";

    /**
     * 流量单位：Mbps
     */
    public static final String BANDWIDTH_UNIT_MBPS = "Mbps";
    
    /**
     * 流量单位：Gbps
     */
    public static final String BANDWIDTH_UNIT_GBPS = "Gbps";
    
    /**
     * 策略项字段名
     */
    public static final String TCP_NEW_SRCTIP_INTERVAL = "tcpNewSrctipInterval";
    /**
     * This string is also a key of POLICY_ITEM_MAP that maps to itself, so
     * getPolicyItemMap().get(TCP_NEW_SRCTIP_RATE) returns the same text.
     */
    public static final String TCP_NEW_SRCTIP_RATE = "tcpNewSrctipRate";
    /**
     * Also a key of POLICY_ITEM_MAP with an identical value.
     */
    public static final String SYN_RATIO_LIMIT_RATE = "synratioLimitRate";
    /**
     * The constant's name spells the word differently from its value. Only the value
     * bigPacketRatio is used in lookups, and it is a POLICY_ITEM_MAP key that maps to itself.
     */
    public static final String TCP_BIG_PACKECT_RATIO = "bigPacketRatio";
    /**
     * A key of POLICY_ITEM_MAP with an identical value.
     */
    public static final String SYN_RATIO_LIMIT_PACKETS = "synratioLimitPackets";
    /**
     * Unlike the three names just above, synratioDuration is not a key in any of the three policy
     * item maps. A lookup with it returns null from each of them.
     */
    public static final String SYN_RATIO_DURATION = "synratioDuration";
    
    /**
     * 二级黑洞路由：自动
     */
    public static final int SECNOND_BLACKHOLE_AUTO = 1;

    /**
     * 二级黑洞路由：第三方
     */
    public static final int SECNOND_BLACKHOLE_THIRD = 2;
    
    
    /**
     * 出方向过滤规则
     */
    public static final int OUTBOUND_FILTER_ACTION_BLOCK = 1;
    
    /**
     * The outbound filter actions run 1 to 3 (block, limit, redirect). Here 2 means limit, but in
     * LOCATION_ACTION_* the value 2 means drop.
     */
    public static final int OUTBOUND_FILTER_ACTION_LIMIT = 2;
    
    /**
     * Redirect is the highest outbound action code. The inbound FILTER_ACTION_* set has no
     * redirect value.
     */
    public static final int OUTBOUND_FILTER_ACTION_REDIRECT = 3;
    
    /**
     * 策略方向：入方向是1，出方向是2，全部是3
     */
    public static final int DIRECTION_INBOUND = 1;
    
    /**
     * Outbound direction. Reading it with the outbound maps is the caller's choice; nothing here
     * links the direction value to a map.
     */
    public static final int DIRECTION_OUTBOUND = 2;
    
    /**
     * ALL is its own value, 3. It is not a flag set, so test for it with equality.
     */
    public static final int DIRECTION_ALL = 3;
    
    /**
     * vty可用会话数默认3
     */
    public static final int VTY_DEFAULT_NUM = 3;
    
    /**
     * vty可用会话数最大值15
     */
    public static final int VTY_NUM_MAX = 15;
    
    /**
     * vty无活动用户退出默认 30
     */
    public static final int VTY_DEFAULT_TIMEOUT = 30;
    
    /**
     * An int cap of 1000 sitting next to GLO_DOMAINWHITE_MAXVALUE, which is 10000. For example,
     * with both bounds checked, an import of 1500 domains exceeds this cap even though it fits
     * under the per-group total.
     */
    public static final int IMPORT_DOMAINWHITE_MAX_VALUE = 1000;
    
    /**
     * 域名白名单组下最大域名可添加的个数
     */
    public static final int GLO_DOMAINWHITE_MAXVALUE = 10000;
    
    /**
     * 域名白名单URI长度限制
     */
    public static final int URI_LENGTH = 255;
    
    /**
     * 十六进制数
     */
    public static final int HEX = 16;
    
    /**
     * 公用常量
     */
    public static final Long NUM_1L = 1L;
    
    /**
     * 导入的模板文件中定义指纹规则的时候使用的方式
     */
    public static final int DEFINE_FILTER_MODE = 1;
    
    /**
     * 对于导入的指纹行里面的元素个数，必须是2的时候才是正确的定义的指纹的格式
     */
    public static final int ELEMENTS = 2;
    
    /**
     * 防护组牵引策略的key值在页面和实际下发的参数的对应关系
     */
    private static final Map<String, String> POLICY_ITEM_MAP = new HashMap<String, String>();
    
    /**
     * nfa1820出方向policy的策略
     */
    private static final Map<String, String> POLICY_ITEM_1820N_OUTBOUND_MAP = new HashMap<String, String>();
    
    /**
     * ddos出方向的策略
     */
    private static final Map<String, String> POLICY_ITEM_DDOS_OUTBOUND_MAP = new HashMap<String, String>();
    
    static {
        // Java runs static initialisers in source order, so this block runs once during class
        // initialisation after the three HashMap fields above already exist. Moving it above their
        // declarations would be an illegal forward reference and fail to compile. The first
        // entries map TCP item keys to themselves.
        POLICY_ITEM_MAP.put("tcpProxyRate", "tcpProxyRate");
        // An identity entry. A key that translates to itself still has to be listed: a lookup of a
        // missing key returns null, not the key.
        POLICY_ITEM_MAP.put("synfloodAlertRate", "synfloodAlertRate");
        POLICY_ITEM_MAP.put("synAckFloodAlertRate", "synAckFloodAlertRate");
        POLICY_ITEM_MAP.put("ackFloodAlertRate", "ackFloodAlertRate");
        POLICY_ITEM_MAP.put("tcpFragAlertRate", "tcpFragAlertRate");
        POLICY_ITEM_MAP.put("finRstFloodAlertRate", "finRstFloodAlertRate");
        POLICY_ITEM_MAP.put("tcpNewDestipRate", "tcpNewDestipRate");
        // The key and value keep the doubled-t spelling tcpDesttipNum. Lookups must use that exact
        // spelling.
        POLICY_ITEM_MAP.put("tcpDesttipNum", "tcpDesttipNum");
        POLICY_ITEM_MAP.put("tcpNewSrctipRate", "tcpNewSrctipRate");
        // An identity entry, paired in the file with tcpNewSrctipRate. The constant
        // TCP_NEW_SRCTIP_INTERVAL is not a key here.
        POLICY_ITEM_MAP.put("tcpSrctipNum", "tcpSrctipNum");
        POLICY_ITEM_MAP.put("synratioLimitRate", "synratioLimitRate");
        POLICY_ITEM_MAP.put("bigPacketRatio", "bigPacketRatio");
        // The last key of the TCP identity group. The UDP entries below are the first where key
        // and value differ.
        POLICY_ITEM_MAP.put("synratioLimitPackets", "synratioLimitPackets");
        
        // The page key udpFloodAlertSpeed becomes alertSpeed. Since alertSpeed is also a key (next
        // line) mapping to udpMaxSpeed, a single get of udpFloodAlertSpeed gives alertSpeed, not
        // udpMaxSpeed. The map is not applied transitively unless a caller looks up twice.
        POLICY_ITEM_MAP.put("udpFloodAlertSpeed", "alertSpeed");
        // This key is also the value of the line above. HashMap keeps one value per key, so
        // alertSpeed always yields udpMaxSpeed here no matter which entry was added first.
        POLICY_ITEM_MAP.put("alertSpeed", "udpMaxSpeed");
        // Renames the UDP fragment item. The same pair appears in POLICY_ITEM_DDOS_OUTBOUND_MAP.
        POLICY_ITEM_MAP.put("fragAlertSpeed", "udpFragMaxSpeed");
        
        POLICY_ITEM_MAP.put("httpAlertRate", "httpAlertRate");
        POLICY_ITEM_MAP.put("httpDetectNumber", "httpDetectNumber");
        // The HTTPS item maps to itself. The HTTP flood threshold keys come later in the threshold
        // group.
        POLICY_ITEM_MAP.put("httpsAlertRate", "httpsAlertRate");
        
        // The key keeps the spelling dnsRequset, and a correctly spelled dnsRequest key is not
        // present, so it would return null. The value is the short name alertRate.
        POLICY_ITEM_MAP.put("dnsRequsetAlertRate", "alertRate");
        // Drops the dns prefix. The device-side name is replyFloodAlertRate.
        POLICY_ITEM_MAP.put("dnsReplyFloodAlertRate", "replyFloodAlertRate");
        
        POLICY_ITEM_MAP.put("sipAlertRate", "sipAlertRate");
        // Drops the other prefix. The device-side name is fingerAlert.
        POLICY_ITEM_MAP.put("otherFingerAlert", "fingerAlert");
        
        // The per-protocol threshold keys from here to totalThreshold map to themselves.
        POLICY_ITEM_MAP.put("tcpThreshold", "tcpThreshold");
        POLICY_ITEM_MAP.put("icmpThreshold", "icmpThreshold");
        POLICY_ITEM_MAP.put("udpThreshold", "udpThreshold");
        POLICY_ITEM_MAP.put("otherThreshold", "otherThreshold");
        POLICY_ITEM_MAP.put("totalThreshold", "totalThreshold");
        // The page-side name has Dest in it; the device-side value drops it and becomes
        // httpQpsAlertRate.
        POLICY_ITEM_MAP.put("httpDestQpsAlertRate", "httpQpsAlertRate");
        
        // The ICMP item maps to itself. The same pair is one of the five entries in
        // POLICY_ITEM_DDOS_OUTBOUND_MAP.
        POLICY_ITEM_MAP.put("icmpMaxSpeed", "icmpMaxSpeed");
        
        // Each flood type from here has a Pps and a Bps threshold key, and each maps to itself.
        // The TCP SYN, TCP fragment, UDP, UDP fragment and ICMP pairs are also in the 1820N
        // outbound map.
        POLICY_ITEM_MAP.put("tcpSynFloodPpsThreshold", "tcpSynFloodPpsThreshold");
        POLICY_ITEM_MAP.put("tcpSynFloodBpsThreshold", "tcpSynFloodBpsThreshold");
        POLICY_ITEM_MAP.put("tcpFragmentFloodPpsThreshold", "tcpFragmentFloodPpsThreshold");
        POLICY_ITEM_MAP.put("tcpFragmentFloodBpsThreshold", "tcpFragmentFloodBpsThreshold");
        POLICY_ITEM_MAP.put("tcpAckFloodPpsThreshold", "tcpAckFloodPpsThreshold");
        POLICY_ITEM_MAP.put("tcpAckFloodBpsThreshold", "tcpAckFloodBpsThreshold");
        POLICY_ITEM_MAP.put("tcpRstFinFloodPpsThreshold", "tcpRstFinFloodPpsThreshold");
        POLICY_ITEM_MAP.put("tcpRstFinFloodBpsThreshold", "tcpRstFinFloodBpsThreshold");
        POLICY_ITEM_MAP.put("udpFloodPpsThreshold", "udpFloodPpsThreshold");
        POLICY_ITEM_MAP.put("udpFloodBpsThreshold", "udpFloodBpsThreshold");
        POLICY_ITEM_MAP.put("udpFragmentFloodPpsThreshold", "udpFragmentFloodPpsThreshold");
        POLICY_ITEM_MAP.put("udpFragmentFloodBpsThreshold", "udpFragmentFloodBpsThreshold");
        // The DNS query and reply threshold pairs are inbound only. They do not appear in either
        // outbound map, so an outbound lookup of them returns null.
        POLICY_ITEM_MAP.put("dnsQueryFloodPpsThreshold", "dnsQueryFloodPpsThreshold");
        POLICY_ITEM_MAP.put("dnsQueryFloodBpsThreshold", "dnsQueryFloodBpsThreshold");
        POLICY_ITEM_MAP.put("dnsReplyFloodPpsThreshold", "dnsReplyFloodPpsThreshold");
        POLICY_ITEM_MAP.put("dnsReplyFloodBpsThreshold", "dnsReplyFloodBpsThreshold");
        POLICY_ITEM_MAP.put("httpFloodPpsThreshold", "httpFloodPpsThreshold");
        POLICY_ITEM_MAP.put("httpFloodBpsThreshold", "httpFloodBpsThreshold");
        POLICY_ITEM_MAP.put("httpsFloodPpsThreshold", "httpsFloodPpsThreshold");
        POLICY_ITEM_MAP.put("httpsFloodBpsThreshold", "httpsFloodBpsThreshold");
        POLICY_ITEM_MAP.put("sipFloodPpsThreshold", "sipFloodPpsThreshold");
        POLICY_ITEM_MAP.put("sipFloodBpsThreshold", "sipFloodBpsThreshold");
        POLICY_ITEM_MAP.put("icmpFloodPpsThreshold", "icmpFloodPpsThreshold");
        POLICY_ITEM_MAP.put("icmpFloodBpsThreshold", "icmpFloodBpsThreshold");
        POLICY_ITEM_MAP.put("otherFloodPpsThreshold", "otherFloodPpsThreshold");
        POLICY_ITEM_MAP.put("otherFloodBpsThreshold", "otherFloodBpsThreshold");
        // The host total pair closes the inbound table. Neither outbound map has these keys.
        POLICY_ITEM_MAP.put("hostTotalPpsThreshold", "hostTotalPpsThreshold");
        POLICY_ITEM_MAP.put("hostTotalBpsThreshold", "hostTotalBpsThreshold");
        
        // This map holds exactly ten identity entries, the five Pps/Bps pairs from here to
        // icmpFloodBpsThreshold, each identical to its POLICY_ITEM_MAP entry. For example,
        // get("httpFloodPpsThreshold") on this map returns null even though the inbound map has
        // that key.
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("tcpSynFloodPpsThreshold", "tcpSynFloodPpsThreshold");
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("tcpSynFloodBpsThreshold", "tcpSynFloodBpsThreshold");
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("tcpFragmentFloodPpsThreshold", "tcpFragmentFloodPpsThreshold");
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("tcpFragmentFloodBpsThreshold", "tcpFragmentFloodBpsThreshold");
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("udpFloodPpsThreshold", "udpFloodPpsThreshold");
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("udpFloodBpsThreshold", "udpFloodBpsThreshold");
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("udpFragmentFloodPpsThreshold", "udpFragmentFloodPpsThreshold");
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("udpFragmentFloodBpsThreshold", "udpFragmentFloodBpsThreshold");
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("icmpFloodPpsThreshold", "icmpFloodPpsThreshold");
        // The last of the ten 1820N outbound entries. Adding a threshold here does not add it to
        // POLICY_ITEM_MAP, and the reverse is also true.
        POLICY_ITEM_1820N_OUTBOUND_MAP.put("icmpFloodBpsThreshold", "icmpFloodBpsThreshold");
        
        // This map holds exactly five entries, each copying a POLICY_ITEM_MAP pair with the same
        // value. It uses the older alert-rate keys rather than the Pps/Bps thresholds used by the
        // 1820N table.
        POLICY_ITEM_DDOS_OUTBOUND_MAP.put("synfloodAlertRate", "synfloodAlertRate");
        POLICY_ITEM_DDOS_OUTBOUND_MAP.put("tcpFragAlertRate", "tcpFragAlertRate");
        // The renaming alertSpeed to udpMaxSpeed is kept, but udpFloodAlertSpeed is not a key
        // here. For example, looking up udpFloodAlertSpeed in this map gives null, where the
        // inbound map would give alertSpeed.
        POLICY_ITEM_DDOS_OUTBOUND_MAP.put("alertSpeed", "udpMaxSpeed");
        POLICY_ITEM_DDOS_OUTBOUND_MAP.put("fragAlertSpeed", "udpFragMaxSpeed");
        // The last outbound DDoS entry. There are no HTTP, DNS or SIP items in the outbound map.
        POLICY_ITEM_DDOS_OUTBOUND_MAP.put("icmpMaxSpeed", "icmpMaxSpeed");
    }
    
    /**
     * 构造函数禁用。防止实例化 this工具类
     */
    private Constant() {
    }
    
    /**
     * 标识特征下发名称：配置
     */
    public enum Feature {
        /**
         * The declaration order fixes each constant's ordinal, starting at 0 here. Reordering or
         * inserting a name changes ordinal() for every later constant. Feature.valueOf needs an
         * exact, case-sensitive match, so a name that is not listed, such as
         * ZoneDefendModeFeature, throws IllegalArgumentException.
         */
        ZoneDefineInfo,
        ZoneIpInfo,
        ZonePortMapData,
        /**
         * Note the Data suffix: the string constant ZONE_DEFEND_MODE_FEATURE ends in Feature
         * instead, so the two cannot be converted into each other with valueOf or name().
         */
        ZoneDefendModeData,
        ZoneBasicPolicyInfo,
        ZoneIpLocationData,
        /**
         * The service-level names from here to ServiceHttpsDefendData follow one pattern, Service
         * plus protocol plus DefendData. name() returns these exact strings.
         */
        ServiceTcpDefendData,
        ServiceUdpDefendData,
        ServiceIcmpDefendData,
        ServiceOtherDefendData,
        ServiceSipDefendData,
        ServiceDnsDefendData,
        ServiceHttpDefendData,
        ServiceHttpsDefendData,
        /**
         * Unlike its neighbours, this name has no Service prefix. Code that builds names from a
         * protocol string cannot produce it.
         */
        TopnStudyDefendData,
        /**
         * The only name in the set that refers to the NFA service type.
         */
        ServiceNfaDefendData,
        /**
         * FilterData and FilterZoneData are separate constants; neither is a prefix check of the
         * other under equals or valueOf.
         */
        FilterData,
        FilterZoneData,
        /**
         * The black and white list names are the last two constants, so they have the two highest
         * ordinals.
         */
        ZoneBlackListData,
        /**
         * The semicolon closes the constant list. Adding a constant after it, or removing it
         * before adding members, breaks compilation.
         */
        ZoneWhiteListData;
    }
    
    /**
     * 获取POLICY_ITEM_MAP
     * 
     * @return POLICY_ITEM_MAP
     */
    public static Map<String, String> getPolicyItemMap() {
        // Returns the static HashMap itself, not a copy. A put or remove by any caller changes the
        // table for every later caller, and HashMap gives no protection for concurrent writes.
        return POLICY_ITEM_MAP;
    }
    
    /**
     * 获取POLICY_ITEM_1820N_OUTBOUND_MAP
     * 
     * @return POLICY_ITEM_1820N_OUTBOUND_MAP
     */
    public static Map<String, String> getNfaOubtoundPolicyItemMap() {
        // Returns the 1820N outbound table directly. Only the ten threshold keys give a non-null
        // result.
        return POLICY_ITEM_1820N_OUTBOUND_MAP;
    }
    
    /**
     * 获取POLICY_ITEM_DDOS_OUTBOUND_MAP
     * 
     * @return POLICY_ITEM_DDOS_OUTBOUND_MAP
     */
    public static Map<String, String> getDdosOubtoundPolicyItemMap() {
        // Returns the DDoS outbound table directly. Only the five listed keys give a non-null
        // result, and changes made by a caller persist for the life of the class.
        return POLICY_ITEM_DDOS_OUTBOUND_MAP;
    }
    
}

/*
 * Defines the fixed codes used by the user-policy side of a DDoS zone-policy system. They cover
 * zone types, learning and baseline states, divert, defend and blacklist modes, per-protocol
 * defense modes, filter and fingerprint actions, rate units, device model and package strings, log
 * codes and server error codes. Callers read the static final fields directly, and the private
 * constructor blocks instances. The only run-time work is the static initializer, which fills a
 * policy item name map once when the class is initialized; getPolicyItemMap exposes that map. Many
 * field groups reuse the same small numbers, so a code only means something together with the
 * group it belongs to.
 */
package com.huawei.atic.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户策略管理静态常量类
 */

public final class Constant {
    /**
     * 域类型字符串
     */
    public static final String ZONE_TYPE_STR_ALL = "ALL";
    /**
     * "1" and "2" match the Integer codes ZONE_TYPE_OF_DEFAULT and ZONE_TYPE_OF_NOTDEFAULT further
     * down. The "ALL" member of this set is not numeric, so Integer.parseInt over these values
     * throws NumberFormatException for it.
     */
    public static final String ZONE_TYPE_STR_DEFAULT = "1";
    /**
     * Custom zones use "2", which is the same number as ZONE_TYPE_OF_NOTDEFAULT.
     */
    public static final String ZONE_TYPE_STR_CUSTOM = "2";
    /**
     * "3" has no Integer counterpart among the ZONE_TYPE_OF_ codes.
     */
    public static final String ZONE_TYPE_STR_SIG = "3";

    /**
     * 学习状态字符串
     */
    public static final String SERVICE_STATE_ALL = "ALL";
    /**
     * Learning state strings: "0" means not learning and "1" means learning.
     */
    public static final String SERVICE_STATE_NOLEARN = "0";
    /**
     * Holds the same text as BASELINE_STATE_ONLEARN, so a stored "1" does not say which of the two
     * state sets it came from.
     */
    public static final String SERVICE_STATE_ONLEARN = "1";
    
    /**
     * 基线状态字符串
     */
    public static final String BASELINE_STATE_ALL = "ALL";
    /**
     * The baseline state set reuses "0" and "1" with the same meaning as the service learning set
     * above.
     */
    public static final String BASELINE_STATE_NOLEARN = "0";
    /**
     * Holds the same text as SERVICE_STATE_ONLEARN.
     */
    public static final String BASELINE_STATE_ONLEARN = "1";
    
    /**
     * 引流状态字符串
     */
    public static final String DIVERT_STATE_ALL = "ALL";
    /**
     * The divert states run from "0" to "3" as strings. "ALL" is the only entry in the set that is
     * not numeric.
     */
    public static final String DIVERT_STATE_NODIVERT = "0";
    /**
     * "1" means every target is diverted. Compare with "2" just below, which means only some are.
     */
    public static final String DIVERT_STATE_ALLDIVERT = "1";
    /**
     * Partial divert is "2".
     */
    public static final String DIVERT_STATE_PARTDIVERT = "2";
    /**
     * Manual divert is "3", the highest divert state code.
     */
    public static final String DIVERT_STATE_MANUALDIVERT = "3";
    
    /**
     * 添加策略定时任务，域类型,域定义
     */
    public static final Integer ZONE_TYPE_OF_DEFAULT = 1;
    /**
     * This field is a boxed Integer. Comparing two Integer objects with == checks identity, and
     * that only matches values through the language's boxing cache for -128 to 127. equals
     * compares by value in every case.
     */
    public static final Integer ZONE_TYPE_OF_NOTDEFAULT = 2;
    
    /**
     * 更新引流任务的更新类型：
     * 按域类型的默认域添加
     */
    public static final int UPDATE_DIVERT_ZONE_TYPE_DEFAULTZONE_ADD = 3;
    
    /*
     * 更新引流模式
     */
    public static final int UPDATE_DIVERT_MODE = 4;
    
    /*
     * 日志记录,ddos策略
     */
    public static final String DDOS_POLICY_LOGGER = "vsm_atic_policy_ui";
    /**
     * Each logger name is paired with a Long code. This code goes with DDOS_POLICY_LOGGER above.
     * The Long and Integer fields are read at run time, not inlined.
     */
    public static final Long DDOS_POLICY_LOG_CODE = 653110177562624L;
    /**
     * Logger name for the policy implementation side; its code is the next field.
     */
    public static final String DDOS_POLICY_IMPL_LOGGER = "vsm_atic_policy";
    /**
     * Code paired with DDOS_POLICY_IMPL_LOGGER.
     */
    public static final Long DDOS_POLICY_IMPL_CODE = 653110177628160L;
    /**
     * Logger name for the NFA implementation side; its code follows.
     */
    public static final String DDOS_POLICY_NFA_IMPL_LOGGER = "vsm_atic_policy_nfa";
    /**
     * Code paired with DDOS_POLICY_NFA_IMPL_LOGGER.
     */
    public static final Long DDOS_POLICY_NFA_IMPL_CODE = 653110177632256L;
    /**
     * For the third-party syslog pair, the code comes before its logger name.
     */
    public static final Long DDOS_POLICY_THIRDPART_SYSLOG_CODE = 653110177628416L;
    /**
     * Logger name paired with DDOS_POLICY_THIRDPART_SYSLOG_CODE.
     */
    public static final String DDOS_POLICY_THIRDPART_SYSLOG_LOGGER = "vsm_atic_syslog";
	/**
	 * Long code for the collect logger declared next.
	 */
	public static final Long DEVICE_NFA_LOG_COLLECT_CODE = 653110177628416L;  //告警跟踪日志
	/**
	 * Logger name paired with DEVICE_NFA_LOG_COLLECT_CODE.
	 */
	public static final String  DEVICE_NFA_LOG_COLLECT_LOGGER = "vsm_atic_log_collect";  //告警跟踪日志
    /**
     * 服务类型字符串
     */
    public static final String SERVICE_TYPE_OF_DEFAULT = "DEFAULT";
    /**
     * Service type names. Each one, from TCP to TOPNSTUDY, pairs by name with a numeric code in
     * the _VALUE group below.
     */
    public static final String SERVICE_TYPE_OF_ALL = "ALL";
    /**
     * Pairs with SERVICE_TYPE_OF_TCP_VALUE, which is 1.
     */
    public static final String SERVICE_TYPE_OF_TCP = "TCP";
    public static final String SERVICE_TYPE_OF_UDP = "UDP";
    public static final String SERVICE_TYPE_OF_ICMP = "ICMP";
    public static final String SERVICE_TYPE_OF_HTTP = "HTTP";
    public static final String SERVICE_TYPE_OF_HTTPS = "HTTPS";
    public static final String SERVICE_TYPE_OF_DNS ="DNS";
    public static final String SERVICE_TYPE_OF_SIP = "SIP";
    /**
     * Unlike its neighbours this is mixed case. String.equals is case-sensitive, so "OTHER" does
     * not match it.
     */
    public static final String SERVICE_TYPE_OF_OTHER = "Other";
    /**
     * Pairs with code 9.
     */
    public static final String SERVICE_TYPE_OF_WILD = "WILD";
    /**
     * Pairs with code 10.
     */
    public static final String SERVICE_TYPE_OF_DESTZONE = "DESTZONE";
    /**
     * Pairs with code 11.
     */
    public static final String SERVICE_TYPE_OF_TOPNSTUDY = "TOPNSTUDY";
    /**
     * This and the next name have no numeric code in the _VALUE group.
     */
    public static final String SERVICE_TYPE_NFA_INFLOWDETECT = "INFLOWDETECT";
    /**
     * Outbound detection counterpart of SERVICE_TYPE_NFA_INFLOWDETECT.
     */
    public static final String SERVICE_TYPE_NFA_OUTFLOWDETECT = "OUTFLOWDETECT";
    /**
     * 服务类型值
     *  ALL, TCP，UDP，ICMP，HTTP，HTTPS，DNS，SIP，其它
     */
    public static final String SERVICE_TYPE_OF_ALL_VALUE = "0";
    /**
     * SERVICE_TYPE_OF_ALL_VALUE above is a String "0", so it equals only the text "0" and never an
     * Integer 0. The numbered codes start here at 1. This TCP service code is 1, not the IP
     * protocol number 6 held in TCP_PROTOCOL_NUM.
     */
    public static final Integer SERVICE_TYPE_OF_TCP_VALUE = 1;
    /**
     * UDP service code 2, where the UDP IP protocol number is 17.
     */
    public static final Integer SERVICE_TYPE_OF_UDP_VALUE = 2;
    /**
     * ICMP service code 3, where the ICMP IP protocol number is 1.
     */
    public static final Integer SERVICE_TYPE_OF_ICMP_VALUE = 3;
    /**
     * HTTP service code 4.
     */
    public static final Integer SERVICE_TYPE_OF_HTTP_VALUE = 4;
    /**
     * HTTPS service code 5.
     */
    public static final Integer SERVICE_TYPE_OF_HTTPS_VALUE = 5;
    /**
     * DNS service code 6. This equals TCP_PROTOCOL_NUM, so the number alone does not say which set
     * a value belongs to.
     */
    public static final Integer SERVICE_TYPE_OF_DNS_VALUE = 6;
    /**
     * SIP service code 7.
     */
    public static final Integer SERVICE_TYPE_OF_SIP_VALUE = 7;
    /**
     * Code 8 pairs with SERVICE_TYPE_OF_OTHER, whose text is "Other".
     */
    public static final Integer SERVICE_TYPE_OF_OTHER_VALUE = 8;
    /**
     * Code 9 pairs with SERVICE_TYPE_OF_WILD.
     */
    public static final Integer SERVICE_TYPE_OF_WILD_VALUE = 9;
    /**
     * Code 10 pairs with SERVICE_TYPE_OF_DESTZONE.
     */
    public static final Integer SERVICE_TYPE_OF_DESTZONE_VALUE = 10;
    /**
     * Code 11 pairs with SERVICE_TYPE_OF_TOPNSTUDY.
     */
    public static final Integer SERVICE_TYPE_OF_TOPNSTUDY_VALUE = 11;
	/**
	 * Code 12 has no matching name string in the SERVICE_TYPE_OF_ group.
	 */
	public static final Integer SERVICE_TYPE_OF_FIRSTPACKETCHECK_VALUE = 12;
    
    /**
     * 端口范围关联协议整数值
     */
    public static final int TCP_PROTOCOL_NUM = 6;
    /**
     * These are the IP header protocol numbers from the standard assignments: 6 for TCP, 17 for
     * UDP, 1 for ICMP.
     */
    public static final int UDP_PROTOCOL_NUM = 17;
    /**
     * ICMP is 1 here, but in TCP below and in SERVICE_TYPE_OF_TCP_VALUE the value 1 means TCP, so
     * these sets cannot be mixed.
     */
    public static final int ICMP_PROTOCOL_NUM = 1;
    /**
     * HTTP服务的端口
     */
    public static final int HTTP_PORT = 80;
    
    /**
     * 协议端口范围关联的协议TCP
     */
    public static final int TCP = 1;
    /**
     * 协议端口范围关联的协议UDP
     */
    public static final int UDP = 2;
    /**
     * 协议端口范围关联的协议HTTP
     */
    public static final int HTTP = 3;
    
    /**
     * 单域拥有的最大的服务数目，包括all服务
     */
    public static final Integer SERVICE_PER_ZONE_MAXIMUM = 64;
    /*
     * 老设备，USG9500、9300系列设备：每个域下服务数目上限
     */
    public static final Integer SERVICE_PER_ZONE_MAXIMUM_OLD_DEVICE = 10;
    /*
     * 新设备，E8000系列设备：每个域下服务数目上限
     */
    public static final Integer SERVICE_PER_ZONE_MAXIMUM_NEW_DEVICE = 8;
    
    /**
     * 域服务类型 
     * 默认服务类型
     */
    public static final int ZONE_SERVICE_TYPE_DEFAULT = 0;
    /**
     * User-defined zone services are 1 and default ones are 0.
     */
    public static final int ZONE_SERVICE_TYPE_USERDEFINE = 1;
    /**
     * 域策略，防护模式，TCP,UDP,IMCP,HTTP,HTTPS,DNS,SIP,其它,自定义
     */
    public static final Integer DEFENDMODE_DEFEND_AUTO = 0;
    /**
     * Defend mode codes pair by name with the command words below: 0 is detect-clean, 1 is
     * interactive, 2 is detect-only.
     */
    public static final Integer DEFENDMODE_DEFEND_MANUAL = 1;
    /**
     * Code 2 is the undefended mode, whose command word is detect-only.
     */
    public static final Integer DEFENDMODE_DEFEND_UNDEFEND = 2;
    
    /*
     * 域策略，防护模式，TCP,UDP,IMCP,HTTP,HTTPS,DNS,SIP,其它,自定义
     */
    public static final String DEFENDMODE_DEFEND_AUTO_CMD = "detect-clean";
    /**
     * Command word for DEFENDMODE_DEFEND_MANUAL, which is 1.
     */
    public static final String DEFENDMODE_DEFEND_MANUAL_CMD = "interactive";
    /**
     * Command word for DEFENDMODE_DEFEND_UNDEFEND, which is 2. Traffic is still detected but not
     * cleaned.
     */
    public static final String DEFENDMODE_DEFEND_UNDEFEND_CMD = "detect-only";

    /**
     * 域策略，引流方案，自动，手动，永久
     */
    public static final Integer DIVERTMODE_DIVERT_AUTO = 0;
    /**
     * Divert modes: 0 is auto, 1 is manual, 2 is always.
     */
    public static final Integer DIVERTMODE_DIVERT_MANUAL = 1;
    /**
     * Divert is always on.
     */
    public static final Integer DIVERTMODE_DIVERT_ALWAYS = 2;
    
    //自动可保护模式时，是否自动引流：0--关闭；1--开启
    public static final Integer DIVERTMODE_AUTO_START = 1;
    /**
     * A separate on/off switch. It is not a divert mode, even though 0 is also
     * DIVERTMODE_DIVERT_AUTO.
     */
    public static final Integer DIVERTMODE_AUTO_CLOSE = 0;
    
    /**
     * 域策略，动态黑名单模式，自动，手动，关闭
     */
    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO = 0;
    /**
     * Dynamic blacklist codes: 0 is auto, 1 is manual, 2 is closed.
     */
    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_MANUAL = 1;
    /**
     * Pairs by name with the command word "off" below.
     */
    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_CLOSE = 2;
    /*
     * 域策略，动态黑名单模式命令，关闭，自动，手动
     */
    public static final String DYNAMIC_BLACKLIST_OFF = "off";
    /**
     * Command word for DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO, which is 0.
     */
    public static final String DYNAMIC_BLACKLIST_AUTO = "auto";
    /**
     * The manual mode, code 1, is sent as the word "query", not "manual".
     */
    public static final String DYNAMIC_BLACKLIST_MANUAL = "query";
    
    /**
     * 静态黑名单和禁止生成动态黑名单协议转化
     * 0代表所有协议
     * 1代表tcp协议
     * 2代表udp协议
     * 3代表icmp协议
     */
    public static final String BLACKLIST_PROTOCOL_ALL = "0";
    /**
     * Protocol codes for blacklists are strings. ICMP is "3" here, not the IP protocol number 1.
     */
    public static final String BLACKLIST_PROTOCOL_TCP = "1";
    /**
     * UDP is "2".
     */
    public static final String BLACKLIST_PROTOCOL_UDP = "2";
    /**
     * ICMP is "3".
     */
    public static final String BLACKLIST_PROTOCOL_ICMP = "3";
    
    /**
     * 域alg状态配置项静态白名单定义的协议
     * 0代表所有协议
     * 1代表tcp协议
     * 2代表udp协议
     * 3代表icmp协议
     */
    public static final String BYPASS_PROTOCOL_ALL = "0";
    /**
     * The bypass protocol codes use exactly the same strings as the blacklist protocol codes
     * above.
     */
    public static final String BYPASS_PROTOCOL_TCP = "1";
    /**
     * UDP bypass code.
     */
    public static final String BYPASS_PROTOCOL_UDP = "2";
    /**
     * ICMP bypass code.
     */
    public static final String BYPASS_PROTOCOL_ICMP = "3";
    
    /**
     * syn-flood防护模式
     * 0代表基础模式
     * 1代表增强模式
     */
    public static final Integer SYN_FLOODMODE_BASIC = 0;
    /**
     * Enhanced SYN flood mode is 1 and basic is 0.
     */
    public static final Integer SYN_FLOODMODE_STRENGTHEN = 1;
    
    /**
     * udp报文长度学习开关
     * 0代表关闭
     * 1代表开启
     */
    public static final Integer UDP_PACKET_LENG_LEARN_CLOSED = 0;
    /**
     * The UDP packet length learning switch is on at 1.
     */
    public static final Integer UDP_PACKET_LENG_LEARN_OPEN = 1;
    
    /**
     * UDPflood学习列表
     * 0代表使用默认的udp端口列表
     * 1代表使用自定义的udp协议端口范围列表
     */
    public static final Integer UDP_LEARNMODE_LIST_DEFAULT = 0;
    /**
     * 1 selects the user-defined UDP port range list.
     */
    public static final Integer UDP_LEARNMODE_LIST_DEFINED = 1;
    
    /**
     * other flood学习列表
     * 0代表使用默认的other协议列表
     * 1代表使用自定义的other协议列表
     */
    public static final Integer OTHER_LEARNMODE_LIST_DEFAULT = 0;
    /**
     * 1 selects the user-defined other-protocol list.
     */
    public static final Integer OTHER_LEARNMODE_LIST_DEFINED = 1;
    
    /**
     * dns flood防护模式
     * 0--基础模式
     * 1--增强模式
     * 2--服务器探测模式
     * 3--被动探测模式
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_BASIC = 0;
    /**
     * DNS flood defend modes run from 0 to 3.
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_STRENGTHEN = 1;
    /**
     * Server probe mode.
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_SERVER = 2;
    /**
     * Passive probe mode, the highest DNS mode code.
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_PASSIVE = 3;
    
    /**
     * http flood防护模式
     * 0--基础模式
     * 1--增强模式
     * 2--重定向模式
     * 3--cookie模式
     * 4--javascript模式
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_BASIC = 0;
    /**
     * HTTP flood defend modes run from 0 to 4.
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_STRENGTHEN = 1;
    /**
     * Redirect mode.
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_REDIRECT = 2;
    /**
     * Cookie mode.
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_COOKIE = 3;
    /**
     * JavaScript mode, the highest HTTP mode code.
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_JAVASCRIPT = 4;
    
    /**
     * http认证动作
     * 0--限速
     * 1--进黑名单
     */
    public static final Integer HTTP_AUTH_ACTION_LIMIT = 0;
    /**
     * Command word paired with HTTP_AUTH_ACTION_LIMIT, which is 0.
     */
    public static final String HTTP_AUTH_ACTION_LIMIT_STR = "limit";
    /**
     * Code 1 pairs with the text on the next line.
     */
    public static final Integer HTTP_AUTH_ACTION_BLIST = 1;
    /**
     * Same text as FINGER_ACTION_DROP_MARK_BLACK_STR, so one command word serves both action sets.
     */
    public static final String HTTP_AUTH_ACTION_BLIST_STR = "drop-mark-black";
    
    /**
     * ack flood防护模式
     * 0--基础模式
     * 1--增强模式
     */
    public static final Integer ACK_FLOODMODE_BASIC = 0;
    /**
     * Enhanced ACK flood mode is 1.
     */
    public static final Integer ACK_FLOODMODE_STRENGTHEN = 1;
    
    /**
     * tcp thrag防护模式
     * 0--基础模式
     * 1--增强模式
     */
    public static final Integer TCPFRAG_FLOODMODE_BASIC = 0;
    /**
     * Enhanced TCP fragment mode is 1.
     */
    public static final Integer TCPFRAG_FLOODMODE_STRENGTHEN = 1;
    
    /**
     * 慢速攻击防护模式
     * 0--基础模式
     * 1--增强模式
     */
    public static final Integer SLOW_FLOODMODE_BASIC = 0;
    /**
     * Enhanced slow attack mode is 1.
     */
    public static final Integer SLOW_FLOODMODE_STRENGTHEN = 1;
    
    /**
     * http黑名单，白名单host匹配类型
     * 0--精确匹配
     * 1--非精确匹配
     */
    public static final Integer HTTP_HOST_MATCHTYPE_EXACT = 0;
    /**
     * Inexact host matching is 1 and exact matching is 0.
     */
    public static final Integer HTTP_HOST_MATCHTYPE_UNEXACT = 1;
    
    /**
     * http域内host列表类型是黑名单，还是白名单
     * 0--黑名单
     * 1--白名单
     */
    public static final Integer HTTP_HOST_TYPE_BLACKLIST = 0;
    /**
     * A host list of type 1 is a bypass (white) list and type 0 is a blacklist.
     */
    public static final Integer HTTP_HOST_TYPE_BYPASS = 1;
    
    /**
     * http域内host名的类型
     * 0--域名
     * 1---IP
     */
    public static final Integer HTTP_HOST_NAME_DOMAIN = 0;
    /**
     * A host given as an IP is 1 and a domain name is 0.
     */
    public static final Integer HTTP_HOST_NAME_IP = 1;
    
    /**
     * dns ttl关联的类型
     * 1--指定值
     * 2--范围值
     */
    public static final Integer DNS_TTL_PERMIT_ASSIGN_TYPE = 1;
    /**
     * DNS TTL type 2 is a range and type 1 is one assigned value.
     */
    public static final Integer DNS_TTL_PERMIT_RANGLE_TYPE = 2;
    
    /**
     * 域策略部署状态字符串
     */
    public static final String ZONE_DEPLOY_STATUS_OF_UNDEPLOY = "UNDEPLOY";
    /**
     * Deploy status strings are stored as upper-case text.
     */
    public static final String ZONE_DEPLOY_STATUS_OF_SUCCESS = "SUCCESS";
    /**
     * Some devices deployed and some did not.
     */
    public static final String ZONE_DEPLOY_STATUS_OF_PART_SUCCESS = "PART_SUCCESS";
    /**
     * The text is spelled INCREAMENT_UNDEPLOY, and exact string comparison needs that spelling.
     */
    public static final String ZONE_DEPLOY_STATUS_OF_INCREAMENT_UNDEPLOY = "INCREAMENT_UNDEPLOY";
    /**
     * "ALL" is the filter value for this status set.
     */
    public static final String ZONE_DEPLOY_STATUS_OF_ALL = "ALL";

    /**
     * A plain string. Its text is not one of the Feature constant names below.
     */
    public static final String ZONE_DEFEND_MODE_FEATURE = "ZoneDefendModeFeature";
    
    /**
     * 域防护状态字符串
     */
    public static final String ZONE_DEFEND_STATUS_OF_NORMAL = "NORMAL";
    /**
     * The field name says abnormal, but the text written and matched is "ALERTED".
     */
    public static final String ZONE_DEFEND_STATUS_OF_ABNORMAL = "ALERTED";
    /**
     * Zone is under attack.
     */
    public static final String ZONE_DEFEND_STATUS_OF_ATTACKED = "ATTACKED";
    /**
     * "--" is the text used when there is no defend status.
     */
    public static final String ZONE_DEFEND_STATUS_OF_NONE = "--";
    /**
     * "ALL" is the filter value for this status set.
     */
    public static final String ZONE_DEFEND_STATUS_OF_ALL = "ALL";
    
    /**
     * 所有的设备都是异常事件的标识
     */
    public static final String ZONE_ALL_DEVICE_ABNORMAL_EVENT = "all";
    
    /**
     * Numeric defend states run from 0 to 5.
     */
    public static final int ZONE_DEFENDS_STATUS_OF_NORMAL = 0;
    /**
     * Auto defend state, 1.
     */
    public static final int ZONE_DEFENDS_STATUS_OF_AUTO = 1;
    /**
     * Undefended state, 2.
     */
    public static final int ZONE_DEFENDS_STATUS_OF_UNDEFEND = 2;
    /**
     * Unlike its neighbours this is a boxed Integer. Its -1 is outside 0 to 5, so it cannot clash
     * with a real state.
     */
    public static final Integer ZONE_DEFENDS_STATUS_OF_NO_ENEVT = -1;
    /**
     * Partly defended, 3.
     */
    public static final int ZONE_DEFENDS_STATUS_OF_PART_DEFEND = 3;
    /**
     * Defended, 4.
     */
    public static final int ZONE_DEFENDS_STATUS_OF_DEFEND = 4;
    /**
     * Not applicable, 5, the highest state code.
     */
    public static final int ZONE_DEFENDS_STATUS_OF_NA = 5;

    /**
     * 基线学习状态
     */
    public static final int BASELINE_STUDY_YES = 1;
    /**
     * 1 marks baseline learning as on and 0 as off.
     */
    public static final int BASELINE_STUDY_NO = 0;
    
    /**
     * 基线学习周期 -- 自动，手动
     */
    public static final int STUDY_AUTO = 1;
    /**
     * Manual study period is 2 and auto is 1.
     */
    public static final int STUDY_MANUAL = 2;
    
    /**
     * 基线自动生效，是，否
     */
    public static final int AUTO_INURE_YES = 1;
    /**
     * Auto-inure off is 0.
     */
    public static final int AUTO_INURE_NO = 0;
    
    /**
     * 基线生效方式：全部，最大值
     */
    public static final int BASELINE_EFFECT_ALL = 0;
    /**
     * Effect by maximum is 1 and effect on all is 0.
     */
    public static final int BASELINE_EFFECT_MAX = 1;
    
    /**
     * 基线学习开始方式：立即，自定义
     */
    public static final int BASELINE_STARMODE_NOW = 0;
    /**
     * The field name is spelled STARTMODE here, where the value 0 beside it is named STARMODE.
     */
    public static final int BASELINE_STARTMODE_DEFINE = 1;
    
    /**
     * 基线学习停止方式：手动，自定义
     */
    public static final int BASELINE_STOPMODE_MANUAL = 0;
    /**
     * A user-defined stop is 1.
     */
    public static final int BASELINE_STOPMODE_DEFINE = 1;
    
    /**
     * 基线周期，自动，手动确认
     */
    public static final int AFFIRM_AUTO = 2;
    /**
     * Confirmation codes run the other way from STUDY_AUTO and STUDY_MANUAL: here manual is 1 and
     * auto is 2.
     */
    public static final int AFFIRM_MANUAL = 1;
    
    /** 数据导出文件后缀. */
    public static final String CMD_FILE_POSTFIX = ".xml";
    
    /**
     * 导出命令中的规则-系统视图
     */
    public static final String CMD_VIEW_OF_SYSTEM = "system";
    /**
     * 导出命令中的规则-域视图
     */
    public static final String CMD_VIEW_OF_ZONE ="zone";
    /**
     * 导出命令中的规则-服务视图
     */
    public static final String CMD_VIEW_OF_SERVICE ="service";

    /** 
     * 域策略所选择的去部署服务参数名称 
     */
    public static final String SERVICE_TO_BE_UNDEPLOYED = "ZoneServiceToUndeploy";
    
    // 策略操作日志相关
    public static final String DDOS_MODEL = "com.hs.vsm.secservice.ddos.policy.operation.log.model.ddos";
    /**
     * Operation log keys share one dotted prefix. Each operation key has a matching detail key
     * ending in .detail.
     */
    public static final String MODIFY_ZONE_POLICY_OPERATION = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzone";
    /**
     * Detail key for the zone-policy change.
     */
    public static final String MODIFY_ZONE_POLICY_DETAIL = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzoneservice.detail";
    /**
     * Operation key for a zone service change.
     */
    public static final String MODIFY_ZONE_SERVICE_OPERATION = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzoneservice";
    /**
     * Detail key for a zone service change.
     */
    public static final String MODIFY_ZONE_SERVICE_DETAIL = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzoneservice.detail";
    /**
     * Operation key for deleting a zone service.
     */
    public static final String DELETE_ZONE_SERVICE_OPERATION = "com.hs.vsm.secservice.ddos.policy.operation.log.deletezoneservice";
    /**
     * Detail key for deleting a zone service.
     */
    public static final String DELETE_ZONE_SERVICE_DETAIL = "com.hs.vsm.secservice.ddos.policy.operation.log.deletezoneservice.detail";
    
    /**
     * 用户自定义导入服务时判断CSV文件头中服务名所在列
     */
    public static final Integer CUSTOM_SERVICE_SIZE = 2;
    
    /**
     * 基于服务导入数据判断CSV文件头中服务名所在列
     */
    public static final Integer CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE = 3;
    
    /**
     * String.equals is case-sensitive, so "TRUE" or "True" does not match this lower-case text.
     */
    public static final String TRUE = "true";
    
    /**
     * http域内host规则匹配方式，全部规则为全匹配
     */
    public static final String FULL_MATCH = "full-matching";
    
    // 表示黑白名单的常量，用于进行存静态黑白名单表
    public static final String MODE_BLACKLIST = "blacklist";
    /**
     * Mode text for the static whitelist table. Its counterpart is MODE_BLACKLIST.
     */
    public static final String MODE_BYPASS = "bypass";
    
    /**  dns流量对应 TopStudy domain数据中对应的matchMode*/
    public static final Integer MATCH_MODE_DOMAIN = 1;
    // 子域
    public static final Integer MATCH_MODE_SUB_DOMAIN = 2;
    /**
     * 是否已经启动基线学习的任务
     */
    public static final int HAVE_START_BASELINE_TASK = 1;
    /**
     * 0 means no baseline task has started.
     */
    public static final int NO_START_BASELINE_TASK = 0;
    

    /**
     * 是否已经启动服务自学习的任务
     */
    public static final int HAVE_START_SERVICE_LEARN_TASK = 1;
    /**
     * 0 means no service self-learning task has started.
     */
    public static final int NO_START_SERVICE_LEARN_TASK = 0;
    
    /**
     *  The constant DNS_TOPN_SAMPLE_RATE_DEFAULT.
     *  用户策略中进行TopStudy时的默认采样率，此时，采样率为DDoS-NE接受到DNS报文，默认7个报文只有一个才被采样分析
     */
    public static final String DNS_TOPN_SAMPLE_RATE_DEFAULT = "7";
    
    /**
	 * The constant DNS_TOPN_CACHE_LEARN_NUMBER.
     * 用户策略中进行TopStudy时的DDoS-NE的cache学习条数
     */
    public static final String DNS_TOPN_CACHE_LEARN_NUMBER = "10";
    
    /**
     * The constant NUMBER_ONE.
     * 数字1
     */
    public static final Integer NUMBER_ONE= 1;

    /**
     * 单个服务下端口列表最大数目
     */
    public static final Integer PORT_LIST_LIMIT_NUMBER_ONE = 1;
    
    
    /**
     * 域策略下发
     */
    public static final Integer ZONE_POLICY_DEVTYPE_NE = 1;
    /**
     * Policies sent to a defend group use 2, and those sent to a single device use 1.
     */
    public static final Integer ZONE_POLICY_DEVTYPE_DEFENDGROUP = 2;
    
    /**
     * 设备类型
     */
    public static final String E8000EX3 = "Eudemon8000E-X3";
    /**
     * Device model names are compared as exact text.
     */
    public static final String E8000EX8 = "Eudemon8000E-X8";
    /**
     * Model string for the X16 variant.
     */
    public static final String E8000EX16 = "Eudemon8000E-X16";
    /**
     * Model string.
     */
    public static final String USG9500 = "USG9500";
    /**
     * Model string.
     */
    public static final String USG5300ADD = "USG5300ADD";
    /**
     * Model string.
     */
    public static final String USG5300ADI = "USG5300ADI";
    
    
    /**
     * Model string.
     */
    public static final String E1000ED = "Eudemon1000E-D";
    /**
     * Model string.
     */
    public static final String E1000EI = "Eudemon1000E-I";
    /**
     * This text is a prefix of the E8000EX3, E8000EX8 and E8000EX16 strings, so a startsWith test
     * against it accepts those models as well.
     */
    public static final String E8000E = "Eudemon8000E";
    /**
     * Model string.
     */
    public static final String USG9300 = "USG9300";
    
    /**
     *  8000E版本下发包名
     */
    public static final String DDOS_VERSION_EUDEMON8000E = "1";
    /**
     * Package name paired with version code "1".
     */
    public static final String PKG_DDOS_EUDEMON8000E = "E8000EV100R002";
    
    /**
     * 1000E-D DDoS CBB项目包名
     */
    public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
    /**
     * Package name paired with version code "2".
     */
    public static final String PKG_DDOS_CBB_R1 = "USG5300ADDV100R001";
    
    
    /**
     * Version code "3" has no package name constant next to it.
     */
    public static final String DDOS_VERSION_DDOS_CBB_R2 = "3";
    
    
    /**
     *  8000E-X版本下发包名
     */
    public static final String DDOS_VERSION_EUDEMON8000E_X = "4";
	/**
	 * Package name paired with version code "4".
	 */
	public static final String PKG_DDOS_EUDEMON8000E_X = "USG5300ADDV100R002";
	
	/**
     *  DDoS1000版本下发包名
     */
    public static final String PKG_DDOS_AMS_1000 = "AntiDDoS1000V100R001";
    
    /**
     *  DDoS8000版本下发包名
     */
    public static final String PKG_DDOS_AMS_8000 = "AntiDDoS8000V100R001";
    
    /**
     * DDoS1000升级后V500版本包名
     */
    public static final String PKG_DDOS_V5R1_1000 = "AntiDDoS1000V500R001";
    
    /**
     * DDoS8000升级后V500版本包名
     */
    public static final String PKG_DDOS_V5R1_8000 = "AntiDDoS8000V500R001";
    
    /**
     * 1820细粒度下发的版本
     */
    public static final String DDOS_VERSION_1820_N = "8";
    
    /**
     *  8000E-X版本号
     */
    public static final String DDOS_8000E_X_VERSION_NUMBER = "V200R001";
    /**
     * Version number strings for each device line.
     */
    public static final String DDOS_1000E_VERSION_NUMBER = "V100R005";
    /**
     * Version number string.
     */
    public static final String DDOS_1000E_X_VERSION_NUMBER = "V100R006";
    /**
     * Version number string.
     */
    public static final String DDOS_USG5300_VERSION_NUMBER = "V100R001";
    /**
     * Version number string.
     */
    public static final String DDOS_USG5300_X_VERSION_NUMBER = "V100R002";
    
    
    
    /** 设备对应服务类型 0=清洗  1=检测  2=清洗+检测*/
    public static final Integer DEVICE_SERVICE_TYPE_CLEAN = 0;
    /**
     * Detection-only devices are 1 and cleaning-only devices are 0.
     */
    public static final Integer DEVICE_SERVICE_TYPE_DETECT = 1;
    /**
     * A device doing both cleaning and detection is 2.
     */
    public static final Integer DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;
    
    /**
     * 是否已经启动流采集
     */
    public static final int HAVE_START_CAPTURE_TASK = 1;
    
    /**
     * 定时下发，刷新间隔 15、30、60，默认为 0 不刷新
     */
    public static final String ZONE_POLICY_APPLY_OF_REFRESHTIME_15SECOND = "1";
    /**
     * The refresh codes are indexes, not seconds. For example, "2" selects a 30-second interval.
     */
    public static final String ZONE_POLICY_APPLY_OF_REFRESHTIME_30SECOND = "2";
    /**
     * "3" selects 60 seconds.
     */
    public static final String ZONE_POLICY_APPLY_OF_REFRESHTIME_60SECOND = "3";
    /**
     * "0" stops the refresh.
     */
    public static final String ZONE_POLICY_APPLY_OF_REFRESHTIME_STOP = "0";
    
    /**
     * Success code for a defend mode deployment.
     */
    public static final Integer DEFEND_MODE_DEFEND_SUCCESS = 1;
    
    /**
     * 单个IP的掩码
     */
    public static final String SINGLE_IP_MASK = "255.255.255.255";
    
    /**
     * Finger动作
     */
    public static final Integer FINGER_ACTION_DROP = 1;
    /**
     * Fingerprint action codes 1 to 4 pair by name with the command strings that follow. The newer
     * FILTER_ACTION_ codes number drop as 3, not 1.
     */
    public static final Integer FINGER_ACTION_DROP_MARK_BLACK = 2;
    /**
     * Code 3, whose command word is pass-mark-white.
     */
    public static final Integer FINGER_ACTION_PASS_MARK_WHITE = 3;
    /**
     * Code 4, whose command word is rate-limit.
     */
    public static final Integer FINGER_ACTION_RATE_LIMIT = 4;
    /**
     * Command word for code 1.
     */
    public static final String FINGER_ACTION_DROP_STR = "drop";
    /**
     * Command word for code 2. It is the same text as HTTP_AUTH_ACTION_BLIST_STR.
     */
    public static final String FINGER_ACTION_DROP_MARK_BLACK_STR = "drop-mark-black";
    /**
     * Command word for code 3.
     */
    public static final String FINGER_ACTION_PASS_MARK_WHITE_STR = "pass-mark-white";
    /**
     * Command word for code 4.
     */
    public static final String FINGER_ACTION_RATE_LIMIT_STR = "rate-limit";
    
	/**停止流采集任务成功时的返回值**/
	public static final String STOP_CAPTURE_TASK_SUCCESS = "success";
	
	/**
	 * 全部设备部署防护模式成功--1 存在部署防护模式失败的设备--0
	 */
	public static final Integer ALL_DEVICE_DEFENDMODE_DEPLOY_SUCCESS = 1;
	/**
	 * 0 means at least one device failed to deploy its defend mode.
	 */
	public static final Integer HAS_DEVICE_DEFENDMODE_DEPLOY_FAILED = 0;
	
    /**
     * 操作类型--部署或去部署(新版)
     */
    public static final String OPERATION_DEPLOY_UNDEPLOY = "deployOrUndeploy";
    /**
     * 操作类型--编辑策略(新版)
     */
    public static final String OPERATION_EDIT_POLICY = "editPolicy";
    
    /**
     * udp/other超低水线动作，自动对应的值
     */
    public static final Integer SOURCE_OTHER_LIMIT_MODE_AUTO = 0;
    
    /**
     * udp/other超低水线动作，限速对应的值
     */
    public static final Integer SOURCE_OTHER_LIMIT_MODE_ON = 1;
    
    /**
     * 取消所有服务部署时的服务名称
     */
    public static final String UNDEPLOY_SERVICE_ALL = "UndeployServiceAll";
    
    //DDos Filter动作(新版)
    /**
     * Filter动作--滤放
     */
    public static final int FILTER_ACTION_PASS = 1;
    /**
     * Filter动作--滤放并标记为白名单
     */
    public static final int FILTER_ACTION_PASS_MARK_WHITE = 2;
    /**
     * Filter动作--丢弃
     */
    public static final int FILTER_ACTION_DROP = 3;
    /**
     * Filter动作--丢弃并标记为黑名单
     */
    public static final int FILTER_ACTION_DROP_MARK_BLACK = 4;
    /**
     * Filter动作--限速
     */
    public static final int FILTER_ACTION_LIMIT = 5;
    /**
     * Filter动作--源证实
     */
    public static final int FILTER_ACTION_SOURCE_DETECT = 6;
    /**
     * Filter动作--源限速
     */
    public static final int FILTER_ACTION_SOURCE_LIMIT = 7;
    //DDos Finger Match Type(新版)
    /**
     * Filter Fingerprint Match Type：Static
     */
    public static final int FINGER_MATCH_STATIC = 1;
    /**
     * Filter Finger Match Type：Dyn
     */
    public static final int FINGER_MATCH_DYN = 2;
    //DDos Finger Content Type(新版)
    /**
     * DDos Finger Match Content Type：TEXT
     */
    public static final int FINGER_CONTENT_TEXT = 1;
    /**
     * DDos Finger Match Content Type：HEX
     */
    public static final int FINGER_CONTENT_HEX = 2;
    
    /**
     * 服务器返回错误码--Filter下发错误码--达到全局最大个数时
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR = "lego.err.631039";
    /**
     * 服务器返回错误码--Filter下发错误码--达到最大个数时
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_MAX_FILTERS = "lego.err.631035";
    /**
     * 服务器返回错误码--Filter下发错误码--某个关键字达到最大个数
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_MAX_KEYWORDS = "lego.err.631036";
    /**
     * 服务器返回错误码--Filter下发错误码--某个Filter复用次数达到最大值
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_IN_USE = "lego.err.631037";
    /**
     * 服务器返回错误码--Filter下发错误码--同一个服务关联Filter达到最大个数
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_MAX_ASSOCIATE_TEN = "lego.err.631042";
    /**
     * 服务器返回错误码--Filter下发错误码--Filter优先级冲突
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_ERROR_PREFERENCE_CONFLICT = "lego.err.631044";
    /**
     * 服务器返回错误码--Finger的关键字填写不规范
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_FINGER_CONTENT_ERROR = "lego.err.631050";
    /**
     * 服务器返回错误码--Filter关联服务时选择Filter动作：源限速并且协议是TCP和UDP的Filter个数达到最大
     */
    public static final String ERROR_CODE_FILTER_DEPLOY_FILTER_ACTION_LIMIT_ERROR = "lego.err.631059";
    
    /**
     * TCP源限速模式:自动
     */
    public static final int TCP_RATIO_LIMIT_MODE_AUTO = 1;
    /**
     * TCP源限速模式:开启
     */
    public static final int TCP_RATIO_LIMIT_MODE_ON = 2;
    /**
     * Filter关联域范围：包含域
     */
    public static final int FILTER_RADIO_INCLUDE = 1;
    /**
     * Filter关联域范围：仅同域内相同服务
     */
    public static final int FILTER_RADIO_EQUAL = 2;
    /**
     * 下发ZONE策略:类型ZONE
     */
    public static final int ZONE_DEVICE_DEPLOY_TYPE_ZONE = 1;
    /**
     * 下发ZONE策略:类型FILTER
     */
    public static final int ZONE_DEVICE_DEPLOY_TYPE_FILTER = 2;
    /**
     * 下发ZONE策略:类型NFA2000V
     */
    public static final int ZONE_DEVICE_DEPLOY_TYPE_NFA2000V = 3;
    /**
     * VPN对象类型：包含
     */
    public static final int VPN_TYPE_INCLUDE = 1;
    /**
     * VPN对象类型：除外
     */
    public static final int VPN_TYPE_EXCLUDE = 2;
    /**
     * 地域封禁动作，滤放
     */
    public static final int LOCATION_ACTION_PASS = 1;
    /**
     * 地域封禁动作，丢弃
     */
    public static final int LOCATION_ACTION_DROP = 2;
    /**
     * 地域封禁动作，限速
     */
    public static final int LOCATION_ACTION_LIMIT = 3;
    
    /**Filter关键字输入框标识*/
    public static final String FILTER_FINGERPRINT_SEPARATOR = "        ";
    /**Filter排除关键字*/
    public static final String FILTER_INCLUDE_SEPARATOR = "    ";
    /**Filter关键字中的空格输入按钮*/
    public static final String FILTER_INCLUDE_BLANK = "\\\\x20";
    /**Filter关键字排除字段中包含空格时的错误码*/
    public static final int ERROR_CODE_FILTER_INCLUDE_SPACE = 670738;
    /**
     * 域关联FILTER上限20个
     */
    public static final int ZONE_RELATION_FILTER_MAX_NUMBER = 20;
    
    /** 包速率单位，个/秒 */
    public static final String PACKETRATE_UNIT_PPS = "pps";
    
    /** 包速率单位，千个/秒 */
    public static final String PACKETRATE_UNIT_KPPS = "Kpps";
    
    /** 包速率单位，百万个/秒 */
    public static final String PACKETRATE_UNIT_MPPS = "Mpps";
    
    /** 包速率单位，十亿个/秒 */
    public static final String PACKETRATE_UNIT_GPPS = "Gpps";
    
    /** 比特速率单位，千比特/秒 */
    public static final String BANDWIDTH_UNIT_KBPS = "Kbps";
    
    /** 比特速率单位，百万比特/秒 */
    public static final String BANDWIDTH_UNIT_MBPS = "Mbps";
    
    /** 比特速率单位，十亿比特/秒 */
    public static final String BANDWIDTH_UNIT_GBPS = "Gbps";
    
    /** 全局配置信息，二级黑洞配置为自动 */
    public static final int SECNOND_BLACKHOLE_AUTO = 1;
    
    /** 全局配置信息，二级黑洞配置为第三方 */
    public static final int SECNOND_BLACKHOLE_THIRD = 2;
    
    /** 外向会话动作，阻断 */
    public static final int OUTBOUND_FILTER_ACTION_BLOCK = 1;
    
    /** 外向会话动作，限速 */
    public static final int OUTBOUND_FILTER_ACTION_LIMIT = 2;
    
    /** 外向会话动作，重定向 */
    public static final int OUTBOUND_FILTER_ACTION_REDIRECT = 3;
    
    /** 方向-入向 */
    public static final int DIRECTION_INBOUND = 1;
    
    /** 方向-出向 */
    public static final int DIRECTION_OUTBOUND = 2;
    
    /** 方向-入向和出向 */
    public static final int DIRECTION_ALL = 3;
    
    /** 默认vty连接数*/
    public static final int VTY_DEFAULT_NUM = 3;
    /** 最大vty连接数*/
    public static final int VTY_NUM_MAX = 15;
    /** 默认vty超时时间*/
    public static final int VTY_DEFAULT_TIMEOUT = 30;
    
    /**
     * 策略项名称映射
     */
    private static final Map<String, String> POLICY_ITEM_MAP = new HashMap<>();

    static {
        // The map translates policy item names: the key on the left becomes the name on the right.
        // 44 of the 51 entries map a name to itself.
        POLICY_ITEM_MAP.put("tcpProxyRate", "tcpProxyRate");
        POLICY_ITEM_MAP.put("synfloodAlertRate", "synfloodAlertRate");
        POLICY_ITEM_MAP.put("synAckFloodAlertRate", "synAckFloodAlertRate");
        POLICY_ITEM_MAP.put("ackFloodAlertRate", "ackFloodAlertRate");
        POLICY_ITEM_MAP.put("tcpFragAlertRate", "tcpFragAlertRate");
        POLICY_ITEM_MAP.put("finRstFloodAlertRate", "finRstFloodAlertRate");
        POLICY_ITEM_MAP.put("tcpNewDestipRate", "tcpNewDestipRate");
        POLICY_ITEM_MAP.put("tcpDesttipNum", "tcpDesttipNum");
        // Renamed entry. Its target, alertSpeed, is also a key on the next line. One
        // get("udpFloodAlertSpeed") returns "alertSpeed"; feeding that result back in returns
        // "udpMaxSpeed".
        POLICY_ITEM_MAP.put("udpFloodAlertSpeed", "alertSpeed");
        // The key "alertSpeed" maps to a different name, "udpMaxSpeed".
        POLICY_ITEM_MAP.put("alertSpeed", "udpMaxSpeed");
        // Renamed entry.
        POLICY_ITEM_MAP.put("fragAlertSpeed", "udpFragMaxSpeed");
        POLICY_ITEM_MAP.put("httpAlertRate", "httpAlertRate");
        POLICY_ITEM_MAP.put("httpDetectNumber", "httpDetectNumber");
        POLICY_ITEM_MAP.put("httpsAlertRate", "httpsAlertRate");
        // Renamed entry. The key is spelled dnsRequsetAlertRate, and a lookup must use that exact
        // spelling.
        POLICY_ITEM_MAP.put("dnsRequsetAlertRate", "alertRate");
        // Renamed entry.
        POLICY_ITEM_MAP.put("dnsReplyFloodAlertRate", "replyFloodAlertRate");
        POLICY_ITEM_MAP.put("sipAlertRate", "sipAlertRate");
        // Renamed entry.
        POLICY_ITEM_MAP.put("otherFingerAlert", "fingerAlert");
        POLICY_ITEM_MAP.put("tcpThreshold", "tcpThreshold");
        POLICY_ITEM_MAP.put("icmpThreshold", "icmpThreshold");
        POLICY_ITEM_MAP.put("udpThreshold", "udpThreshold");
        POLICY_ITEM_MAP.put("otherThreshold", "otherThreshold");
        POLICY_ITEM_MAP.put("totalThreshold", "totalThreshold");
        // Renamed entry. Its key has Dest in it and its value does not.
        POLICY_ITEM_MAP.put("httpDestQpsAlertRate", "httpQpsAlertRate");
        POLICY_ITEM_MAP.put("icmpMaxSpeed", "icmpMaxSpeed");
        // Every key from here to the end maps to itself, so a lookup returns the key's own name.
        // HashMap does not keep insertion order, so iterating the map does not follow this
        // listing.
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
        // Last entry. Because this is a HashMap, a second put with any existing key would replace
        // that key's earlier value.
        POLICY_ITEM_MAP.put("otherFloodBpsThreshold", "otherFloodBpsThreshold");
    }
    
    /**
     * Together with the final class modifier, this private constructor means no instance or
     * subclass can exist, so the members are reached only statically.
     */
    private Constant() {
        // 防止被实例化
    }
    
    /**
     * The name() of each constant is exactly the identifier shown. ordinal() follows declaration
     * order from 0 to 16, so inserting or reordering constants changes every later ordinal.
     */
    public enum Feature {
        ZoneDefineInfo, ZoneIpInfo, ZonePortMapData, ZoneDefendModeData , ZoneBasicPolicyInfo
        , ZoneIpLocationData, ServiceTcpDefendData, ServiceUdpDefendData, ServiceIcmpDefendData
        , ServiceOtherDefendData, ServiceSipDefendData, ServiceDnsDefendData, ServiceHttpDefendData
        , ServiceHttpsDefendData, TopnStudyDefendData, FilterData, FilterZoneData;
    }
	
    /**
     * Returns the same map instance that the static block filled. Lookups use the untranslated
     * item name as the key, and get returns null for a name that is not listed.
     */
    public static Map<String, String> getPolicyItemMap() {
        return POLICY_ITEM_MAP;
    }
}

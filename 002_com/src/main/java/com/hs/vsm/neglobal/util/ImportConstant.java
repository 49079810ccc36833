/*
 * Holds the constants used when importing zones and their defence policies: zone limits and name
 * patterns, the policy protocol names and numeric bounds, plus per-protocol tables that pair a
 * policy parameter key with a parameter name. The static block fills each protocol table once, at
 * class initialisation. It then builds the two combined DNS tables from those tables and fills an
 * ordered protocol list. Because the combined tables are copies made at that moment, anything that
 * changes the TCP table later is not seen in the TCP DNS table. The protocol list is handed out
 * read-only, while the TCP table is handed out as the shared map itself.
 */
package com.hs.vsm.neglobal.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 异常流量防御其他常量
 * </pre>
 * 
 */
public class ImportConstant {
    
    /** Syslog目标服务器地址最大字符数 */
    public static final int SYSLOG_TARGE_MAXINUM_OF_CHARACTERS = 255;
    
    /** Syslog目标服务器地址最大保留字符数 */
    public static final int SYSLOG_TARGE_MAXINUM_KEEP_CHARACTERS = 252;
    
    /** Syslog目标服务器地址替换字符 */
    public static final String SYSLOG_TARGE_REPLACE_CHARACTERS = "...";
    
    /** 域的优先级默认值 */
    public static final Long FILTER_PREFERENCE_DEFAULT = 10L;
    
    /** 出域的优先级默认值 */
    public static final Long OUTBOUND_FILTER_PREFERENCE_DEFAULT = 256L;
    
    /** 出域的优先级最小值 */
    public static final Long OUTBOUND_FILTER_PREFERENCE = 1L;
    
    /** 安全域必须填写的参数 */
    public static final int ZONE_LOCATION_MINNUM = 2;
    
    /** 域的最大导入数量 */
    public static final int IMPORT_MAX_SUPPORT_ZONE = 1000;
    
    /** 表示子网IP地址 */
    public static final int SUPPORT_IPMASK = 0;
    
    /** 表示IP网段 */
    public static final int SUPPORT_IP_NETWORK = 1;
    
    /** 安全域位置其他 */
    public static final String OTHER_LOCATION = "OtherLocation";
    
    /** 安全域位置其他id */
    public static final Long OTHER_LOCATION_ID = 10000L;
    
    /** 安全域类型 默认普通类型 */
    public static final int ZONE_TYPE_DEFAULT = 1;
    
    /** 经过我们处理的非法和异常可以删除 */
    public static final int DELETE_FLAG = 1;
    
    /** 其他安全域正则表达式 */
    public static final String REGEX = "^[a-zA-Z]\\w{0,62}$";
    
    /** 其他安全域描述正则表达式 */
    public static final String REGEX_DESCRIPTION = "^[\\w|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\ |\\{]{0,64}$";
    
    // 安全域表示正常异常状态的标识
    public static final String ABNORMAL_STATE = "NORMAL";
    
    /** 策略类型：TCP */
    public static final String POLICY_PROTOCOL_TCP = "TCP";
    
    /** 策略类型：UDP */
    public static final String POLICY_PROTOCOL_UDP = "UDP";
    
    /** 策略类型：ICMP */
    public static final String POLICY_PROTOCOL_ICMP = "ICMP";
    
    /** 策略类型：Other */
    public static final String POLICY_PROTOCOL_OTHER = "Other";
    
    /** 策略类型：DNS */
    public static final String POLICY_PROTOCOL_DNS = "DNS";
    
    /** 策略类型：SIP */
    public static final String POLICY_PROTOCOL_SIP = "SIP";
    
    /** 策略类型：HTTP */
    public static final String POLICY_PROTOCOL_HTTP = "HTTP";
    
    /** 策略类型：HTTPS */
    public static final String POLICY_PROTOCOL_HTTPS = "HTTPS";
    
    /** 策略类型：Top N Study */
    public static final String POLICY_PROTOCOL_TOP_N_STUDY = "Top N Study";
    
    /** 策略类型：First Packet Check */
    public static final String POLICY_PROTOCOL_FIRST_PACKET_CHECK = "First Packet Check";
    
    /** 策略类型：未定义 */
    public static final String POLICY_PROTOCOL_NONE_ZONE = "None-Zone";
    
    /** 策略类型：域默认策略 */
    public static final String POLICY_PROTOCOL_DEFAULT = "DEFAULT";
    
    /** 数量：0 */
    public static final Integer POLICY_ITEM_NUM_ZERO = 0;
    
    /** 数量：1 */
    public static final Integer POLICY_ITEM_NUM1 = 1;
    
    /** 数量：28 */
    public static final Integer POLICY_ITEM_NUM28 = 28;
    
    /** 数量：100 */
    public static final Integer POLICY_ITEM_NUM100 = 100;
    
    /** 数量：1000 */
    public static final Integer POLICY_ITEM_NUM1000 = 1000;
    
    /** 数量：1200 */
    public static final Integer POLICY_ITEM_NUM1200 = 1200;
    
    /** 数量：1023 */
    public static final Integer POLICY_ITEM_NUM1023 = 1023;
    
    /** 数量：1400 */
    public static final Integer POLICY_ITEM_NUM1400 = 1400;
    
    /** 数量：10000 */
    public static final Integer POLICY_ITEM_NUM10000 = 10000;
    
    /** 数量：10240 */
    public static final Integer POLICY_ITEM_NUM10240 = 10240;
    
    /** 数量：65535 */
    public static final Integer POLICY_ITEM_NUM65535 = 65535;
    
    /** 数量：1200000 */
    public static final Integer POLICY_ITEM_NUM1200000 = 1200000;
    
    /** 数量：120000 */
    public static final Integer POLICY_ITEM_NUM120000 = 120000;
    
    /** 数量：2000000 */
    public static final Integer POLICY_ITEM_NUM2000000 = 2000000;
    
    /** 数量：10000000 */
    public static final Integer POLICY_ITEM_NUM10000000 = 10000000;
    
    /** 数量：100000000 */
    public static final Integer POLICY_ITEM_NUM100000000 = 100000000;
    
    /** 数量：80000000 */
    public static final Integer POLICY_ITEM_NUM80000000 = 80000000;
    
    /** 数量：400000 */
    public static final Integer POLICY_ITEM_NUM400000 = 400000;
    
    /** 允许和限速5 */
    public static final Integer POLICY_FILTER_ACTION_NUM5 = 5;
    
    /** 限速7 */
    public static final Integer POLICY_FILTER_ACTION_NUM7 = 7;
    
    /** UDP防护策略默认参数 */
    static final Map<String, String> UDP_POLICY_MAP = new HashMap<String, String>();
    
    /** TCP防护策略默认参数 */
    static final Map<String, String> TCP_POLICY_MAP = new HashMap<String, String>();
    
    /** ICMP防护策略默认参数 */
    static final Map<String, String> ICMP_POLICY_MAP = new HashMap<String, String>();
    
    /** Other协议流控策略默认参数 */
    static final Map<String, String> OTHER_POLICY_MAP = new HashMap<String, String>();
    
    /** SIP协议策略默认参数 */
    static final Map<String, String> SIP_POLICY_MAP = new HashMap<String, String>();
    
    /** HTTP协议策略默认参数 */
    static final Map<String, String> HTTP_POLICY_MAP = new HashMap<String, String>();
    
    /** HTTPS协议策略默认参数 */
    static final Map<String, String> HTTPS_POLICY_MAP = new HashMap<String, String>();
    
    /** TCP DNS防护策略默认参数 */
    static final Map<String, String> TCP_DNS_POLICY_MAP = new HashMap<String, String>();
    
    /** UDP DNS防护策略默认参数 */
    static final Map<String, String> UDP_DNS_POLICY_MAP = new HashMap<String, String>();
    
    /** UDPDNS协议策略默认参数 */
    static final Map<String, String> DNS_POLICY_MAP = new HashMap<String, String>();
    
    /**
     * 协议List
     */
    private static final List<String> PROTOCO_LIST = new ArrayList<String>();
    
    static {
        // Each table maps a parameter key to a parameter name, and most pairs are identical. Only
        // the pairs where key and value differ change a name when a caller looks the key up, so
        // the value, not the key, is the name that comes back.
        UDP_POLICY_MAP.put("alertSpeed", "alertSpeed");
        UDP_POLICY_MAP.put("fragAlertSpeed", "fragAlertSpeed");
        UDP_POLICY_MAP.put("udpOffset", "udpOffset");
        UDP_POLICY_MAP.put("udpMaxSpeed", "udpMaxSpeed");
        UDP_POLICY_MAP.put("udpFragMaxSpeed", "udpFragMaxSpeed");
        UDP_POLICY_MAP.put("udpNewDestSessionLimit", "udpNewDestSessionLimit");
        UDP_POLICY_MAP.put("udpMaxSpeedOutbound", "udpMaxSpeedOutbound");
        UDP_POLICY_MAP.put("udpFragMaxSpeedOutbound", "udpFragMaxSpeedOutbound");
        // Key and value differ here: a lookup of "udpAbnormalAlertRate" returns "udpAbnormalRate".
        UDP_POLICY_MAP.put("udpAbnormalAlertRate", "udpAbnormalRate");
        
        TCP_POLICY_MAP.put("tcpProxyRate", "tcpProxyRate");
        TCP_POLICY_MAP.put("synfloodAlertRate", "synfloodAlertRate");
        TCP_POLICY_MAP.put("synAckFloodAlertRate", "synAckFloodAlertRate");
        TCP_POLICY_MAP.put("ackFloodAlertRate", "ackFloodAlertRate");
        TCP_POLICY_MAP.put("tcpFragAlertRate", "tcpFragAlertRate");
        TCP_POLICY_MAP.put("finRstFloodAlertRate", "finRstFloodAlertRate");
        TCP_POLICY_MAP.put("tcpratioActionLimit", "tcpratioActionLimit");
        
        TCP_POLICY_MAP.put("synratioLimitRange", "synratioLimitRange");
        TCP_POLICY_MAP.put("synratioLimitDurationRange", "synratioLimitDurationRange");
        TCP_POLICY_MAP.put("synMaxPacketsRange", "synMaxPacketsRange");
        TCP_POLICY_MAP.put("synMaxPacketsDurationRange", "synMaxPacketsDurationRange");
        
        TCP_POLICY_MAP.put("tcpDesttipNum", "tcpDesttipNum");
        TCP_POLICY_MAP.put("tcpNewDestipRate", "tcpNewDestipRate");
        TCP_POLICY_MAP.put("tcpSrctipNum", "tcpSrctipNum");
        TCP_POLICY_MAP.put("tcpNewSrctipInterval", "tcpNewSrctipInterval");
        TCP_POLICY_MAP.put("tcpNewSrctipRate", "tcpNewSrctipRate");
        TCP_POLICY_MAP.put("tcpDetectNumber", "tcpDetectNumber");
        TCP_POLICY_MAP.put("tcpDetectInterval", "tcpDetectInterval");
        TCP_POLICY_MAP.put("sackCheckMaxNumber", "sackCheckMaxNumber");
        TCP_POLICY_MAP.put("windowSize", "windowSize");
        
        TCP_POLICY_MAP.put("illegalConnNum", "illegalConnNum");
        TCP_POLICY_MAP.put("illegalConnNumInterval", "illegalConnNumInterval");
        TCP_POLICY_MAP.put("illegalConnCount", "illegalConnCount");
        TCP_POLICY_MAP.put("illegalConnCountInterval", "illegalConnCountInterval");
        TCP_POLICY_MAP.put("maxSpeed", "tcpMaxSpeed");
        TCP_POLICY_MAP.put("fragMaxSpeed", "tcpFragMaxSpeed");
        TCP_POLICY_MAP.put("tcpAbnormalAlertRate", "tcpAbnormalRate");
        TCP_POLICY_MAP.put("tcpNewDestSessionLimit", "tcpNewDestSessionLimit");
        TCP_POLICY_MAP.put("tcpAbnormalRateOutbound", "tcpAbnormalRateOutbound");
        TCP_POLICY_MAP.put("tcpFragAlertRateOutbound", "tcpFragAlertRateOutbound");
        
        TCP_POLICY_MAP.put("synratioLimitPackets", "synratioLimitPackets");
        TCP_POLICY_MAP.put("synExceptionTimes", "synExceptionTimes");
        TCP_POLICY_MAP.put("synTotalCheckTimes", "synTotalCheckTimes");
        TCP_POLICY_MAP.put("synratioLimitPackets", "synratioLimitPackets");
        TCP_POLICY_MAP.put("sessionConnRate", "sessionConnRate");
        TCP_POLICY_MAP.put("sessionCheckDuration", "sessionCheckDuration");
        TCP_POLICY_MAP.put("ackMinPacketsNum", "ackMinPacketsNum");
        
        TCP_POLICY_MAP.put("bigPacketLength", "bigPacketLength");
        TCP_POLICY_MAP.put("bigPacketRatio", "bigPacketRatio");
        
        TCP_POLICY_MAP.put("synPacketsNum", "synPacketsNum");
        
        // The ICMP table has three entries and is not merged into either DNS table.
        ICMP_POLICY_MAP.put("icmpMaxSpeed", "icmpMaxSpeed");
        
        ICMP_POLICY_MAP.put("icmpNewDestSessionLimit", "icmpNewDestSessionLimit");
        ICMP_POLICY_MAP.put("icmpMaxSpeedOutbound", "icmpMaxSpeedOutbound");
        
        // The Other table keeps three identical key/value pairs.
        OTHER_POLICY_MAP.put("otherAlertRate", "otherAlertRate");
        OTHER_POLICY_MAP.put("fingerAlert", "fingerAlert");
        OTHER_POLICY_MAP.put("otherNewDestSessionLimit", "otherNewDestSessionLimit");
        
        SIP_POLICY_MAP.put("sipAlertRate", "sipAlertRate");
        // This key is renamed: "sipSrcOtherAlertRate" yields "sipSrcIpLimitRate".
        SIP_POLICY_MAP.put("sipSrcOtherAlertRate", "sipSrcIpLimitRate");
        SIP_POLICY_MAP.put("limitRate", "sipLimitRate");
        
        // HTTP字段对应关系
        HTTP_POLICY_MAP.put("httpAlertRate", "httpAlertRate");
        HTTP_POLICY_MAP.put("maxTimes", "maxTimes");
        HTTP_POLICY_MAP.put("timeout", "timeout");
        HTTP_POLICY_MAP.put("httpSrcQpsRate", "httpSrcQpsRate");
        HTTP_POLICY_MAP.put("httpSrcStaticRate", "httpSrcStaticRate");
        // This key is renamed: "httpDestQpsAlertRate" yields "httpQpsAlertRate".
        HTTP_POLICY_MAP.put("httpDestQpsAlertRate", "httpQpsAlertRate");
        HTTP_POLICY_MAP.put("limitRate", "httpLimitRate");
        HTTP_POLICY_MAP.put("illegalRatioInterval", "illegalRatioInterval");
        HTTP_POLICY_MAP.put("illegalRatioNumber", "illegalRatioNumber");
        
        HTTP_POLICY_MAP.put("httpSlowPayloadLength", "httpSlowPayloadLength");
        HTTP_POLICY_MAP.put("httpSlowCheckPacketNum", "httpSlowCheckPacketNum");
        HTTP_POLICY_MAP.put("httpSlowContentLength", "httpSlowContentLength");
        HTTP_POLICY_MAP.put("httpSlowConnNum", "httpSlowConnNum");
        
        HTTP_POLICY_MAP.put("httpDetectInterval", "httpDetectInterval");
        HTTP_POLICY_MAP.put("httpDetectNumber", "httpDetectNumber");
        HTTP_POLICY_MAP.put("learnPeriod", "learnPeriod");
        HTTP_POLICY_MAP.put("afterAuthAckRate", "httpAfterAuthRate");
        HTTP_POLICY_MAP.put("afterAuthSynRate", "httpAfterAuthRate");
        HTTP_POLICY_MAP.put("matchTimes", "matchTimes");
        
        // The HTTPS table holds seven pairs; only "limitRate" is renamed.
        HTTPS_POLICY_MAP.put("httpsAlertRate", "httpsAlertRate");
        HTTPS_POLICY_MAP.put("limitRate", "httpsLimitRate");
        HTTPS_POLICY_MAP.put("httpsNegoNum", "httpsNegoNum");
        HTTPS_POLICY_MAP.put("httpsNegoInterval", "httpsNegoInterval");
        HTTPS_POLICY_MAP.put("httpsIllegalNum", "httpsIllegalNum");
        HTTPS_POLICY_MAP.put("httpsIllegalInterval", "httpsIllegalInterval");
        HTTPS_POLICY_MAP.put("httpsSrcStaticRate", "httpsSrcStaticRate");
        
        // DNS字段对应关系
        DNS_POLICY_MAP.put("alertRate", "alertRate");
        DNS_POLICY_MAP.put("replyFloodAlertRate", "replyFloodAlertRate");
        DNS_POLICY_MAP.put("noSuchNameCheckAlertRatio", "noSuchNameCheckAlertRatio");
        DNS_POLICY_MAP.put("srcipReqAlertRate", "srcipReqAlertRate");
        DNS_POLICY_MAP.put("srcipRespAlertRate", "srcipRespAlertRate");
        DNS_POLICY_MAP.put("domainReqAlertRate", "domainReqAlertRate");
        // This key is renamed: "formatCheckRatio" yields "formatCheckAlertRatio"; the other DNS
        // pairs are identical.
        DNS_POLICY_MAP.put("formatCheckRatio", "formatCheckAlertRatio");
        DNS_POLICY_MAP.put("dnsRequestMessageLen", "dnsRequestMessageLen");
        DNS_POLICY_MAP.put("dnsResponseMessageLen", "dnsResponseMessageLen");
        DNS_POLICY_MAP.put("requestTtlAlertRate", "requestTtlAlertRate");
        DNS_POLICY_MAP.put("replyTtlAlertRate", "replyTtlAlertRate");
        DNS_POLICY_MAP.put("learnNumber", "learnNumber");
        DNS_POLICY_MAP.put("sampleRate", "sampleRate");
        DNS_POLICY_MAP.put("dnsLimitRate", "dnsLimitRate");
        // This line must run after every TCP put above, because putAll copies the mappings present
        // at this moment into a separate map.
        TCP_DNS_POLICY_MAP.putAll(TCP_POLICY_MAP);
        // The UDP and DNS tables share no key, so the merged table is their plain union. If a key
        // were ever added to both, the DNS value would win because DNS is copied second.
        UDP_DNS_POLICY_MAP.putAll(UDP_POLICY_MAP);
        UDP_DNS_POLICY_MAP.putAll(DNS_POLICY_MAP);
        
        // The list keeps insertion order and holds seven names: TCP, UDP, HTTP, HTTPS, SIP, Other,
        // DEFAULT. ICMP, DNS, Top N Study, First Packet Check and None-Zone are not in it.
        PROTOCO_LIST.add(POLICY_PROTOCOL_TCP);
        PROTOCO_LIST.add(POLICY_PROTOCOL_UDP);
        PROTOCO_LIST.add(POLICY_PROTOCOL_HTTP);
        PROTOCO_LIST.add(POLICY_PROTOCOL_HTTPS);
        PROTOCO_LIST.add(POLICY_PROTOCOL_SIP);
        PROTOCO_LIST.add(POLICY_PROTOCOL_OTHER);
        PROTOCO_LIST.add(POLICY_PROTOCOL_DEFAULT);
    }
    
    /**
     * 获取协议list
     * @return 协议list
     */
    public static List<String> getProtocoList() {
        // The result is a read-only view: add or remove on it throws
        // UnsupportedOperationException, and it reflects the backing list, which is only written
        // in the static block.
        return Collections.unmodifiableList(PROTOCO_LIST);
    }
    
    /**
     * 获取tcpMap
     * @return tcp防护策略
     */
    public static Map<String, String> getTcpPolicyMap() {
        // This returns the static map itself rather than a copy. A put by any caller is therefore
        // seen by every later caller, but not by the TCP DNS table, which was copied at class
        // load.
        return TCP_POLICY_MAP;
    }
    
}

/*
 * Holds the SDK's shared constants: numeric codes, string identifiers for device versions and
 * models, policy template names, library file and deploy-status values, parameter keys, filter
 * field names and a read-only list of regular expressions. The class has no methods or mutable
 * state; callers read its public static final fields directly. Several groups pair a short value
 * with longer values that begin with it, so a prefix test and an exact test give different
 * results. REGEX_LIST is the only collection, and it cannot be modified.
 */
package com.hs.atic.sdk.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Integer fields and REGEX_LIST are not compile-time constants, so unlike the int and String
 * fields they cannot serve as switch case labels.
 */
public class AticSdkConstants {
	
    // 异常流
    public static final int TCP_FRAGMENT_ABNORMAL = 34;
    /**
     * The six abnormal-flow codes form the unbroken run 34 to 39 and do not overlap
     * BLACKLIST_LIMIT's 32.
     */
    public static final int TCP_ABNORMAL = 35;
    public static final int UDP_FRAGMENT_ABNORMAL = 36;
    public static final int UDP_ABNORMAL = 37;
    public static final int ICMP_ABNORMAL = 38;
    public static final int OTHER_ABNORMAL = 39;

    // 黑名单限制
    public static final int BLACKLIST_LIMIT = 32;

    // RC类型
    public static final Integer QUERY_TYPE_ONLY_DEVICE = 1;
    /**
     * The query types are boxed Integer values 1 to 5, so compare them with equals. The ==
     * operator on two Integer objects tests identity, and it agrees with equals here only because
     * autoboxing reuses cached instances for small values.
     */
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID = 2;
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP = 3;
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID = 4;
    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP = 5;
    
    // ddos版本编号
    public static final String DDOS_VERSION_EUDEMON8000E = "1";
    /**
     * Version codes are digit strings, so a stored "2" matches DDOS_VERSION_DDOS_CBB_R1 only
     * through String.equals, never against the int 2.
     */
    public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
    public static final String DDOS_VERSION_DDOS_CBB_R2 = "3";
    public static final String DDOS_VERSION_EUDEMON8000E_X = "4";
    public static final String DDOS_VERSION_SIG = "5";

    // 设备类型
    public static final String E8000EX3 = "Eudemon8000E-X3";
    /**
     * E8000E is a leading substring of E8000EX3, E8000EX8 and E8000EX16, so startsWith(E8000E)
     * accepts all four while equals separates them. The two USG5300 names share everything but
     * their last letter, as do E1000ED and E1000EI.
     */
    public static final String E8000EX8 = "Eudemon8000E-X8";
    public static final String E8000EX16 = "Eudemon8000E-X16";
    public static final String USG5300ADD = "USG5300ADD";
    public static final String USG5300ADI = "USG5300ADI";
    public static final String E1000ED = "Eudemon1000E-D";
    public static final String E1000EI = "Eudemon1000E-I";
    public static final String E8000E = "Eudemon8000E";
    public static final String USG9300 = "USG9300";
    // 业务类型
    public static final String SERVICE_TYPE_TCP = "TCP";
    /**
     * Matching is case-sensitive: SERVICE_TYPE_OTHER is mixed case while the other service types
     * and SERVICE_TYPE_DEFAULT are upper case, so equals("OTHER") fails.
     */
    public static final String SERVICE_TYPE_UDP = "UDP";
    public static final String SERVICE_TYPE_HTTP = "HTTP";
    public static final String SERVICE_TYPE_HTTPS = "HTTPS";
    public static final String SERVICE_TYPE_TCP_DNS = "TCP_DNS";
    public static final String SERVICE_TYPE_UDP_DNS = "UDP_DNS";
    public static final String SERVICE_TYPE_SIP = "SIP";
    public static final String SERVICE_TYPE_OTHER = "Other";
    // 默认
    public static final String SERVICE_TYPE_DEFAULT = "DEFAULT";

    // 异常参数
    public static final String ABNORMAL_PARAMS = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,"
            + "ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,"
            + "ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,TCP_FLAG:0:-:-:-:-,"
            + "TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-";
    
    
    /**
     * This holds the same comma-separated entries as ABNORMAL_PARAMS, each a name followed by five
     * colon-separated fields, plus a trailing LARGE_UDP entry whose fields copy LARGE_ICMP. An
     * edit to a shared entry must be made in both strings. Splitting
     * "LARGE_UDP:0:4000:Bytes:28:65535" on ':' yields six tokens, and "-" fills the unused fields
     * of the other entries.
     */
    public static final String ABNORMAL_PARAMS_UDP = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-,"
            + "ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-,PING_OF_DEATH:0:-:-:-:-,"
            + "ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-,SOURCE_ROUTE:0:-:-:-:-,TCP_FLAG:0:-:-:-:-,"
            + "TEARDROP:0:-:-:-:-,LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-,TRACERT:0:-:-:-:-,LARGE_UDP:0:4000:Bytes:28:65535";

    // 设备版本V100R001 以及下面小版本号的常量
    public static final String DEVICE_VERSION_V1R1SPC300 = "V100R001C00SPC300";
    /**
     * Each short form is a leading substring of its longer forms:
     * "V100R001C00SPC500".startsWith(DEVICE_VERSION_V1R1) is true, so a prefix test on V100R001
     * covers every SPC constant here.
     */
    public static final String DEVICE_VERSION_V1R1SPC500 = "V100R001C00SPC500";
    public static final String DEVICE_VERSION_V1R1SPC600 = "V100R001C00SPC600";
    public static final String DEVICE_VERSION_V1R1SPC800 = "V100R001C00SPC800";
    public static final String DEVICE_VERSION_V1R1 = "V100R001";
    // 设备版本V500R001 以及下面小版本号的常量
    public static final String DEVICE_VERSION_V5R1C00 = "V500R001C00";
    /**
     * DEVICE_VERSION_V5R1 prefixes both V5R1C00 and V5R1C30, whereas equals against V5R1C00
     * excludes the C30 release.
     */
    public static final String DEVICE_VERSION_V5R1 = "V500R001";
    public static final String DEVICE_VERSION_V5R1C30 = "V500R001C30";
    // 设备版本前缀： 版本+子版本
    public static final String DEVICE_VERSION_V5R5C00 = "V500R005C00";
    /**
     * DEVICE_VERSION_V5R5 also prefixes DEVICE_VERSION_V500R005C10 and C20 below, so a prefix test
     * on it cannot tell those apart from V5R5C00.
     */
    public static final String DEVICE_VERSION_V5R5 = "V500R005";
    // 设备版本等于V600R007
    public static final String DEVICE_VERSION_V6R7 = "V600R007";
    public static final String DEVICE_VERSION_V6R7C00 = "V600R007C00";
    // 设备版本等于V500R005C10
    public static final String DEVICE_VERSION_V500R005C10 = "V500R005C10";
    // 设备版本等于V500R005C20
    public static final String DEVICE_VERSION_V500R005C20 = "V500R005C20";
    // 设备版本大于等于V600R020C00
    public static final String DEVICE_VERSION_V600R020C00 = "V600R020C00";
    /**
     * Version strings in this one pattern have equal length and fixed digit positions, so
     * String.compareTo orders them: "V600R020C10".compareTo(DEVICE_VERSION_V600R020C00) is
     * positive.
     */
    public static final String DEVICE_VERSION_V600R020 = "V600R020";

    // 设备策略模板
    public static final String POLICY_V1TEMPLATE = "AntiDDoS_V100R001";
    /**
     * POLICY_V5TEMPLATE and POLICY_ANTIDDOS_TEMPLATE hold the same value, so a name equal to one
     * equals the other. Because the V1, 1820 and outbound AntiDDoS template values begin with it,
     * startsWith(POLICY_V5TEMPLATE) matches those too.
     */
    public static final String POLICY_V5TEMPLATE = "AntiDDoS";
    // 1800V设备模板
    public static final String POLICY_DDOS_1820_N = "AntiDDoS1820-N";
    // ToNFA按cn模板
    public static final String POLICY_NFA_2000V = "NFA";
    // 出口保护策略模板
    public static final String POLICY_ANTIDDOS_OUTBOUND = "AntiDDoS_OUTBOUND";
    /**
     * POLICY_NFA_OUTBOUND begins with POLICY_NFA_2000V's value, so a prefix test on that value
     * also matches it.
     */
    public static final String POLICY_NFA_OUTBOUND = "NFA_OUTBOUND";
    // 防护模板/策略模板 差分点，流量清洗基线，根据防护模板创建
    public static final String POLICY_ANTIDDOS_TEMPLATE = "AntiDDoS";

    // 其他厂商设备标识
    public static final String DEVICE_VERSION_OTHER_ANTIDDOS = "otherAntiddos";


    // 机型不支持的情况
    public static final String DEVICE_NONSUPPORT_LIBTYPE = "570513";
    /**
     * The unsupported marker is a digit string and the supported one is a word, so a result is
     * matched against either as text with equals.
     */
    public static final String DEVICE_SUPPORT_LIBTYPE = "support";
    
    // lib 文件类型,Location_Custom是自定义ip,Lib_Location是归属地
    public static final String LIB_FILE_TYPE_CUSTOM = "Location_Custom";
    public static final String LIB_FILE_TYPE_LOCATION = "Lib_Location";
    
    // 威胁情报库
    public static final String LIB_FILE_TYPE_BOT = "Lib_BOT";
    public static final String LIB_FILE_TYPE_IP_REPUTATION = "Lib_IpReputation";
    public static final String LIB_FILE_TYPE_IPS = "Lib_IPS";
    public static final String LIB_FILE_TYPE_CNC = "Lib_CNC";
    public static final String LIB_FILE_TYPE_SSL = "Lib_SSLDetec";
    
    // lib 导入类型，升级库/手动上传库
    public static final String IMPORT_TYPE_UPLOAD = "Upload";
    /**
     * Import types are capitalised while the deploy statuses below are lower case, and equals
     * tells the cases apart.
     */
    public static final String IMPORT_TYPE_UPDATE = "Update";
    
    // lib 下发状态
    public static final String DEPLOY_STATUS_UNDEPLOYED = "undeployed";
    public static final String DEPLOY_STATUS_FAILURE = "failure";
    public static final String DEPLOY_STATUS_SUCCESS = "success";
    /**
     * The partial-success status is stored as the abbreviation "part_suc", so a search for the
     * persisted value must use that string rather than the constant name.
     */
    public static final String DEPLOY_STATUS_PART_SUCCESS = "part_suc";
    public static final String DEPLOY_STATUS_DEPLOYING = "deploying";
    
    // lib 下发参数
    public static final String PARA_OBJ_ID = "objectId";
    /**
     * Parameter keys are camelCase strings, and a lookup with a differently cased key misses.
     */
    public static final String PARA_OBJ_TYPE = "objectType";
    public static final String PARA_LIB_FILE_PATH = "libFilePath";
    public static final String PARA_OPE = "operator";
    public static final String PARA_TER_IP = "terminalIp";
    
    // 升级库详细信息内存中保存的key
    public static final String MSG_FOR_ADD_DEVICE = "MsgForAddDevice";
    
    // lib 未下发设备数量
    public static final String UN_DEPLOY = "unDeploy";
    
    //AnitDDos版本
    public static final String DDOS_VERSION = "ddosVersion";
    
    // fe告警的type，severity
    public static final int ALARM_TYPE_ALL = 0;
    /**
     * Type and severity both use 0 as the all-values filter. Severities rise from 1 (warning) to
     * 4, and alarm types use only 1 and 2 beyond it.
     */
    public static final int ALARM_TYPE_DDOS = 1;
    public static final int ALARM_TYPE_OTHER = 2;
    public static final int ALARM_SEVERITY_ALL = 0;
    public static final int ALARM_SEVERITY_WARN = 1;
    public static final int ALARM_SEVERITY_MINOR = 2;
    public static final int ALARM_SEVERITY_MAJOR = 3;
    public static final int ALARM_SEVERITY_CIRTICAL = 4;

    //fe监控类型
    public static final int HOME_PAGE_INTERFACE = 1;
    /**
     * The monitor types take each value from 1 to 8 exactly once, so one int identifies one
     * monitor type.
     */
    public static final int HOME_PAGE_ZONE = 2;
    public static final int HOME_PAGE_ALARM = 3;
    public static final int HOME_PAGE_FLOWDIS = 4;
    public static final int HOME_PAGE_FLOWTOP = 5;
    public static final int HOME_PAGE_ATTACK = 6;
    public static final int HOME_PAGE_DEVICE = 7;
    public static final int IP_FLOW_SEC_REPORT = 8;

    //fe排行类型
    public static final int TOPN_TYPE_ZONE = 1;
    /**
     * Ranking types 1 to 4 reuse numbers also taken by the monitor types, so a bare int does not
     * say which of the two sets it belongs to.
     */
    public static final int TOPN_TYPE_IP = 2;
    public static final int TOPN_TYPE_LOCATION = 3;
    public static final int TOPN_TYPE_TCP_CONN = 4;

    //流量统计类型对应类型值
    public static final int ATIC_ANALYSIS_COMMON_FLUX_AVG = 1;
    public static final int ATIC_ANALYSIS_COMMON_FLUX_MAX = 2;

    //防护方式，对应带清洗和带宽管理
    public static final String CLOUDCLEAN_DEFEND_CLEAN = "clean";
    public static final String CLOUDCLEAN_DEFEND_BLOCK = "block";

    //IP段所选的ISP
    public static final String CLOUDCLEAN_SP_CTCC = "CTCC";
    public static final String CLOUDCLEAN_SP_HW = "HW";

    //流量统计的方式
    public static final Integer CLOUDCLEAN_DEFENDSCOPE_ONE = 1;
    public static final Integer CLOUDCLEAN_DEFENDSCOPE_TWO = 2;//所有ISP
    public static final Integer CLOUDCLEAN_DEFENDSCOPE_THREE = 3; //选中ISP
    public static final Integer CLOUDCLEAN_DEFENDSCOPE_FOUR = 4;

    //上传方式
    public static final String CLOUDCLEAN_AUTO = "auto";
    public static final String CLOUDCLEAN_MANUAL = "manual";
    public static final String CLOUDCLEAN_STATIC = "static";

    //探测状态
    public static final String CLOUDCLEAN_STATUS_ENABLE = "enable";
    public static final String CLOUDCLEAN_STATUS_DISABLE = "disable";

    //IP版本
    public static final String IPVERSION_IPV4 = "ipv4";
    public static final String IPVERSION_IPV6 = "ipv6";
    /**
     * IPVERSION_ALL is the third choice beside the two versions and, like them, is lower case.
     */
    public static final String IPVERSION_ALL = "all";

    /**
     * Another numeric code held as a string, like DEVICE_NONSUPPORT_LIBTYPE.
     */
    public static final String DEVICE_NONSUPPORT_LOCATION_SWITCH = "731045";
    //protection模板相关
    public static final String HOST_TRAFFIC_OVERFLOW = "Host_Traffic_Overflow";
    public static final String TCP_SYN_FLOOD = "Tcp_Syn_Flood";
    public static final String TCP_FRAGMENT_FLOOD = "Tcp_Fragment_Flood";
    public static final String TCP_ACK_FLOOD = "Tcp_Ack_Flood";
    /**
     * The constant name says abnormal but its value says Malformed, so a search for the stored
     * string must use Malformed.
     */
    public static final String TCP_ABNORMAL_FLOOD = "Tcp_Malformed_Flood";
    public static final String TCP_RSTFIN_FLOOD = "Tcp_RstFin_Flood";
    public static final String UDP_FLOOD = "Udp_Flood";
    public static final String UDP_FRAGMENT_FLOOD = "Udp_Fragment_Flood";
    public static final String DNS_QUERY_FLOOD = "Dns_Query_Flood";
    public static final String DNS_REPLY_FLOOD = "Dns_Reply_Flood";
    public static final String HTTP_FLOOD = "Http_Flood";
    public static final String HTTPS_FLOOD = "Https_Flood";
    public static final String SIP_FLOOD = "Sip_Flood";
    public static final String ICMP_FLOOD = "Icmp_Flood";
    public static final String OTHER_FLOOD = "Other_Flood";
    public static final String DARK_IP = "Dark_Ip";

    //iptable filter参数
    public static final String FILTER_PROTOCOL = "protocol";  //协议
    public static final String FILTER_SRC_PORT = "source-port";  //源端口
    public static final String FILTER_DST_PORT = "destination-port";  //目的端口
    public static final String FILTER_TOS = "dscp";  //TOS
    public static final String FILTER_TCP_FLAG = "tcp-flag";  //TCP标志
    public static final String FILTER_FLOW_PACKET_COUNT = "flow-packets";  //每秒包数
    public static final String FILTER_PACKET_LENGTH = "packet-length";  //包长度
    public static final String FILTER_FLOW_PACKET_BYTES= "flow-average-octets"; //每包字节数
    public static final String FILTER_FLOW_BYTES = "flow-octets"; //每秒字节数

    //黑洞相关
    public static final String BLACKHOLE_API_SP_CC = "CTCC";
    /**
     * BLACKHOLE_API_SP_CC repeats CLOUDCLEAN_SP_CTCC's value, so the two compare equal.
     */
    public static final String BLACKHOLE_API_SP_BJ = "BJCT";
    public static final String BLACKHOLE_API_SP_SH = "SHCT";
    public static final String BLACKHOLE_API_ISP_CC = "DamDDoS";

    /**
     * The double-brace initializer builds an anonymous ArrayList subclass and fills it once. The
     * unmodifiableList wrapper makes add, remove and set throw UnsupportedOperationException, so
     * callers can only read or iterate.
     */
    public final static List<String> REGEX_LIST = Collections.unmodifiableList(new ArrayList<String>() {
        // ArrayList is Serializable, so the anonymous subclass declares its own serialVersionUID.
        private static final long serialVersionUID = 1L;
        {
            add(".*\\[Y/N\\]");
            // Every pattern starts with .*, so under String.matches, which needs the whole input
            // to match, it accepts any text ending in the given tail. This one allows exactly one
            // more character after [Y/N], so "... [Y/N]:" matches here but not on the line above.
            add(".*\\[Y/N\\].$");
            // The two password patterns differ only in case, since matching is case-sensitive
            // without a flag.
            add(".*password:");
            add(".*PASSWORD:");
            // The backslash before > is accepted because Java regex treats an escaped non-letter
            // as the literal character.
            add(".*\\>");
            add(".*\\]");
        }
    });

    //解决年份切换问题，获取50即当前年份的前50和后50年的规则
    public static final int YEAR_SWITCH_COUNT = 50;

    //并发防护策略IP限制，1个
    public static final int CONCUR_DEFENSE_IP_LIMIT = 1;

    //可配置防护策略IP限制，5个
    public static final int CONFIGURABLE_DEFENSE_IP_LIMIT = 5;

    //通用字段常数,例如1000等
    public static final long CONSTANT_NUM100 = 100;

    public static final int CONSTANT_NUM3 = 3;

    /**
     * CONSTANT_NUM100 and CONSTANT_NUM1000 are long, so int arithmetic that uses them widens:
     * 3000000 * CONSTANT_NUM1000 gives 3000000000 as a long, beyond Integer.MAX_VALUE 2147483647.
     */
    public static final long CONSTANT_NUM1000 = 1000;

    public static final int CONSTANT_NUM10000 = 10000;

    /**
     * CONSTANT_NUM20000000 and CONSTANT_NUM40000000 are int, so products with other ints overflow
     * quickly: 20000000 * 200 is mathematically 4000000000 but wraps to -294967296 unless one side
     * is first cast to long.
     */
    public static final int CONSTANT_NUM20000000 = 20000000;

    public static final int CONSTANT_NUM40000000 = 40000000;

    //代表100M
    public static final int LICENSE_BINDWIDTH100 = 100;
    /**
     * Following the 100M note above, 200 and 500 stand for 200M and 500M in the same unit.
     */
    public static final int LICENSE_BINDWIDTH200 = 200;
    public static final int LICENSE_BINDWIDTH500 = 500;
}

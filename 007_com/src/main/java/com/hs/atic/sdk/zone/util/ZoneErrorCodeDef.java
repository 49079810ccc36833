/*
 * Holds the numeric error codes used when a zone policy is imported and when protection zones,
 * global black and white lists, filters, proxy addresses and per-protocol defence settings are
 * validated. There is no logic here: other code compares, returns or reports these numbers, so
 * each field's value is its whole meaning. Values fall into bands by their leading digits: 5720xx
 * for policy-import checks, 570xxx for protection zones, global lists and proxy addresses, and
 * 7310xx to 7340xx for protocol settings, with outliers in 630xxx, 631xxx and 670xxx. Every field
 * is a static final primitive with a constant initializer, so the compiler copies its value into
 * each class that reads it, and a changed value reaches those classes only after they are
 * recompiled.
 */
package com.hs.atic.sdk.zone.util;

/**
 * Serves only as a namespace. Every member is a static constant and there is no instance state, so
 * the implicit public constructor makes objects that carry nothing; read the fields through the
 * class name.
 */
public class ZoneErrorCodeDef {
    /**
     * Filter-content and service checks of a policy import take 572056 to 572067 and are declared
     * ahead of the lower 5720xx codes. Declaration order is therefore not numeric order anywhere
     * in this band, so check a candidate number against every 5720xx value in the class before
     * adding a code.
     */
    public static final int POLICY_IMPORT_FILTER_CONTENT_IP_ERROR = 572056;//IP格式不对
    public static final int POLICY_IMPORT_FILTER_CONTENT_MASK_ERROR = 572057;//掩码错误
    public static final int POLICY_IMPORT_FILTER_CONTENT_PORT_ERROR = 572058;//端口错误
    public static final int POLICY_IMPORT_SERVICE_IP_NOT_EMPTY = 572059;//服务地址不能为空
    public static final int POLICY_IMPORT_SERVICE_PORTNUM_NOT_EMPTY = 572060;//服务端口不能为空
    /**
     * Codes 572062 to 572067 have no description beside them, so the constant name is the only
     * label this class gives each of them.
     */
    public static final int POLICY_IMPORT_SERVICE_SAME_DEVICE = 572062;
    public static final int POLICY_IMPORT_DEVICE_NOT_EXIST = 572063;
    public static final int POLICY_IMPORT_SERVICE_DELETE = 572064;
    public static final int POLICY_IMPORT_SERVICE_UPDATE = 572065;
    public static final int POLICY_IMPORT_FILTER_SAME_NAME = 572066;
    public static final int POLICY_IMPORT_LOCATION_SAME_NAME = 572067;
    /**
     *    HTTP防御模块导入参数校验
     */
    public static final int POLICY_IMPORT_HTTP_DEFEND_MODE_ERROR = 572054;//HTTP防御模式错误
    /**
     *    DNS模块导入参数校验
     */
    public static final int POLICY_IMPORT_DNS_REQUEST_MODE_ERROR1 = 572053;// 前向值错误
    /**
     * The per-module import codes count down from HTTP at 572054 through DNS at 572053 and 572052,
     * then UDP, to TCP at 572048, so each module owns a short run. ERROR1 and this field are
     * separate values despite the shared stem; only their trailing remarks tell the forward-value
     * case apart from the request-mode or reply-direction case.
     */
    public static final int POLICY_IMPORT_DNS_REQUEST_MODE_ERROR = 572052;// 请求模式或应答方向错误
    /**
     *    UDP模块导入参数校验
     */
    public static final int POLICY_IMPORT_UDP_PACKET_LENGHT_LEARNING_ERROR = 572051;// 包长和学习模式错误
    /**
     * The two UDP import codes keep failures of packet length together with learning mode, 572051,
     * apart from failures of fingerprint together with bandwidth, 572050.
     */
    public static final int POLICY_IMPORT_UDP_FINGERPRINT_BANDWIDTH_ERROR = 572050;// 指纹和带宽错误
    /**
     *    TCP模块导入参数校验
     */
    public static final int POLICY_IMPORT_TCP_SCRIPTNUM_ERROR = 572049;// 源IP规则发布数错误
    /**
     * This is the lowest of the per-module import codes. The value just below it, 572047, belongs
     * to the filter source-IP alert check declared further down, not to the TCP module.
     */
    public static final int POLICY_IMPORT_TCP_SYNMODE_ERROR = 572048;// SYN包模式错误
    /**
     *    策略模块导入yaml校验码号
     */
    // 业务设备错误 例如：响应包设备  请求包设备不能设置对应的值
    public static final int POLICY_IMPORT_NOTEXIST_DEVICE = 572001;
    // 微区域最大个数  微区域业务地址个数  告警包个数等不能超过规定的值
    public static final int POLICY_IMPORT_ZONE_MAXNUM = 572002;
    // 过滤规则的动作错误
    public static final int POLICY_IMPORT_FILTER_ACTION_ERROR = 572003;
    // 过滤规则的协议不存在
    public static final int POLICY_IMPORT_FILTER_PROTOCAL_ERROR = 572004;
    // 微区域业务名称错误
    public static final int POLICY_IMPORT_ZONESERVICE_PROTOCAL_ERROR = 572005;
    // 微区域不能设置成全局策略中的默认策略
    public static final int POLICY_IMPORT_ZONE_DEFAULT_ERROR = 572006;
    // ip 地理位置最大size超过限制
    public static final int POLICY_IMPORT_IPLOCATION_MAX_SIZE_ERROR = 572007;
    // 过滤规则按设备，设备名称个数不对
    public static final int POLICY_IMPORT_BYDEVICE_ERROR = 572008;
    // 地理位置掩码错误
    public static final int POLICY_IMPORT_IPLOCATION_MASK_ERROR = 572009;
    // 地理位置Ip地址错误
    public static final int POLICY_IMPORT_IPLOCATION_ERROR = 572010;
    // 区域属性IP为空
    public static final int POLICY_IMPORT_IPLOCATION_NULL_ERROR = 572011;
    //微区域业务地址IP地址掩码错误
    public static final int POLICY_IMPORT_ZONEINFOFORM_IPADDRESS_MASK = 572012;
    //微区域业务地址IP地址已经存在
    public static final int POLICY_IMPORT_ZONEINFOFORM_IPADDRESS_ALREADY_EXIST = 572013;
    //全局策略中默认区域的设备列表不能为空
    public static final int POLICY_IMPORT_DEFAULT_ZONE_DEVICE_ERROR = 572014;
    //全局黑白名单个数错误
    public static final int POLICY_IMPORT_GLOBAL_BLACK_AND_WHITE_SIZE_ERROR = 572015;
    //全局地址数据列表不能为空
    public static final int POLICY_IMPORT_IPLOCATION_WITHOUT_NUM = 572016;
    //微区域业务地址设备id错误
    public static final int POLICY_IMPORT_ZONESERVICE_DEVICE_ERROR = 572017;
    //微区域的区域设备与过滤规则中按设备设置的不一致
    public static final int POLICY_IMPORT_ZONE_FILTER_ERROR = 572018;
    //微区域的区域设备与基于IP地址的区域控制策略中按设备设置的不一致
    public static final int POLICY_IMPORT_ZONE_LOCATION_ERROR = 572019;
    //微区域的设备中不包含vpn设备
    public static final int POLICY_IMPORT_ZONE_DEVICE_VPN_ERROR = 572020;
    //选中的IP使用范围不存在
    public static final int POLICY_IMPORT_IPRANGE_ERROR = 572021;
    //多种业务只能选择一个业务
    public static final int POLICY_IMPORT_ZONESERVICE_IPADDRESS_ERROR = 572022;
    //ip地址非单个端口，不能设置业务名称
    public static final int POLICY_IMPORT_ZONESERVICE_PORT_ERROR = 572023;
    //微区域业务协议数量错误
    public static final int POLICY_IMPORT_ZONESERVICE_PROTOCALNUM_ERROR = 572024;
    //区域类型错误
    public static final int POLICY_IMPORT_ZONE_TYPE_ERROR = 572025;
    //区域ip类型错误
    public static final int POLICY_IMPORT_ZONE_IP_TYPE_ERROR = 572026;
    //IP地址创建方式错误
    public static final int POLICY_IMPORT_ZONE_IPADDR_CREATE_WAY_ERROR = 572027;
    //多种业务没有选择其中一个
    public static final int POLICY_IMPORT_ZONE_SERVICE_DEVICE_ERROR = 572028;
    //其他区域的黑名单已经存在
    public static final int POLICY_IMPORT_BLACKLIST_ALREADY_EXISTS = 572029;
    //其他区域的白名单已经存在
    public static final int POLICY_IMPORT_WHITELIST_ALREADY_EXISTS = 572030;
    /**
     * 572031 has no description. It continues the ascending 5720xx run directly after the black
     * and white list duplicate codes 572029 and 572030.
     */
    public static final int POLICY_IMPORT_ZONE_FILTER_DEVICE_ERROR = 572031;
    //隐藏防御模式时地址个数只能为一个
    public static final int POLICY_IMPORT_ZONE_LOCATION_SIZE_ERROR = 572032;
    //隐藏分散镜像没有设置了drop规则
    public static final int POLICY_IMPORT_ZONE_LOCATION_ACTION_ERROR = 572033;
    //区域属性针对分散镜像的《=流量方法》、《=限速值》两个属性只能两件同时配置，不能缺性
    public static final int POLICY_IMPORT_ZONE_LOCATION_LIMIT_ERROR = 572034;
    /**
     * 572035 has no description of its own. It sits between the location limit code 572034 and the
     * device-zone code 572036.
     */
    public static final int POLICY_IMPORT_ZONE_AND_TYPE_ERROR = 572035;
    //选中的设备不存在或者信息与已存在的不符
    public static final int POLICY_IMPORT_DEVICE_ZONE_ERROR = 572036;
    //批量导入 地址属性名称错误
    public static final int POLICY_IMPORT_IPLOCATION_NAME_ERROR = 572037;
    //地理位置Ip地址--》地理位置名称错误（特征指纹的个数不对：非0非1）
    public static final int POLICY_IMPORT_IPLOCATION_POLICY_NAME_ERROR = 572044;
    //udp溢出包长为媒体包、所有指纹带宽总和比为0、
    public static final int POLICY_IMPORT_SERVICE_UDP_ERROR = 572045;
    //过滤规则特征告警阈值错误
    public static final int POLICY_IMPORT_FILTER_ALERT_ERROR = 572046;
    //过滤规则源IP特征告警阈值错误
    public static final int POLICY_IMPORT_FILTER_SRCALERT_ERROR = 572047;
    /**
     * 572038 to 572043 follow 572037 in numeric order but are declared after 572044 to 572047. The
     * 5720xx run is therefore split at this spot, and code for a number in this range may be in
     * either block.
     */
    public static final int POLICY_IMPORT_DESCRIPTION_ERROR = 572038;
    public static final int POLICY_IMPORT_PROTOCOL_ERROR = 572039;
    public static final int POLICY_IMPORT_DEVICE_IP_NOT_EXIST = 572040;
    public static final int POLICY_IMPORT_DEVICE_IP_ERROR = 572041;
    public static final int POLICY_IMPORT_IP_LIST_ERROR = 572042;
    /**
     * This is the highest of the 572038 to 572043 group. The import band continues at 572044 just
     * above and again at 572048 to 572067 near the top of the class.
     */
    public static final int POLICY_IMPORT_DEFAULT_ERROR = 572043;
    //防护区域相关错误
    public static final int VSM_DDOS_COMM_PARAM_ERROR = 570601;
    /**
     * Protection-zone codes begin at 570601, the general parameter code on the line above, and
     * mostly rise by one in declaration order. The zone-import field checks take 570612 to 570624,
     * one code per imported field.
     */
    public static final int VSM_DDOS_PRO_ZONE_IMPORTERROR = 570602;
    public static final int VSM_DDOS_PRO_ZONE_MAXNUM = 570603;
    public static final int VSM_DDOS_PRO_ZONE_DESCEXIST = 570604;
    public static final int VSM_DDOS_PRO_ZONE_NAMEEXIST = 570605;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_INFOERROR = 570606;
    public static final int VSM_DDOS_PRO_IP_MAX_ERROR = 570607;
    public static final int VSM_DDOS_PRO_ZONE_IPEXIST = 570608;
    public static final int VSM_DDOS_PRO_ZONE_NOT_EXISTS = 570609;
    /**
     * 570610 and 570611 are general codes for a failed service lookup and an unknown exception.
     * They are declared in the middle of the zone run and share its numbering.
     */
    public static final int VSM_DDOS_COMM_GETSERVICE_ERROR = 570610;
    public static final int VSM_DDOS_COMM_UNKONW_EXCEPTION = 570611;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_ID_INVALID = 570612;
    /**
     * The name, description, type, contact, phone, mobile phone, ZIP, email, address and remark
     * import codes each have a same-named counterpart without IMPORT at 570636 to 570645, declared
     * further down. The ID and IP import codes have no such counterpart in this class.
     */
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_NAME_INVALID = 570613;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_DESC_INVALID = 570614;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_TYPE_INVALID = 570615;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_CONTACT_INVALID = 570616;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_PHONE_INVALID = 570617;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_MOBILE_PHONE_INVALID = 570618;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_ZIP_INVALID = 570619;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_EMAIL_INVALID = 570620;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_ADDRESS_INVALID = 570621;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_REMARK_INVALID = 570622;
    public static final int VSM_DDOS_PRO_ZONE_IMPORT_IP_INVALID = 570623;
    public static final int VSM_DDOS_PRO_DEFAULT_ZONE_IMPORT_IP_INVALID = 570624;
    /**
     * 570626 starts the undeploy and deletion codes. The four that follow, 570627 to 570630, cover
     * packet, divert, baseline and service-learn deletion in that order.
     */
    public static final int VSM_DDOS_PRO_ZONE_UNDEPLOY_FAIL = 570626;
    /**
     * This code is declared long with an L suffix, unlike the int codes around it. As a long it
     * cannot be assigned to an int or used as a case label in a switch over int without a cast,
     * although it widens freely wherever a long is expected. The same holds for every long field
     * in this class.
     */
    public static final long VSM_DDOS_PRO_ZONE_DEL_PACKET_FAILED = 570627L;
    public static final long VSM_DDOS_PRO_ZONE_DEL_DIVERT_FAILED = 570628L;
    public static final long VSM_DDOS_PRO_ZONE_DEL_BASELINE_FAILED = 570629L;
    public static final long VSM_DDOS_PRO_ZONE_DEL_SERVICELEARN_FAILED = 570630L;
    /**
     * 570535 falls in the 5705xx range, outside the 5706xx run it is declared among.
     */
    public static final int VSM_DDOS_PRO_TEMPLETE_NOT_EXISTS = 570535;
    public static final int VSM_DDOS_PRO_SERVICE_NOT_EXISTS = 570632;
    /**
     * 570633 and 570634 are long, like the deletion codes above. The int code 570632 just before
     * them is not.
     */
    public static final long VSM_DDOS_PRO_SERVICE_ISRELUDP = 570633L;
    public static final long VSM_DDOS_PRO_IP_DIVERT_EXIST = 570634L;
    /**
     * The domain codes 570647 to 570654 are not declared in numeric order, because 570653 comes
     * before 570650. Scan the values, not their positions, when choosing a new number here. Every
     * domain code is long.
     */
    public static final long VSM_DDOS_ZONE_IP_DOMAIN_NOT_EXIST = 570647L;
    public static final long VSM_DDOS_ZONE_IP_DOMAIN_EXIST = 570648L;
    public static final long VSM_DDOS_ZONE_IP_DOMAIN_SAVE_FAIL = 570653L;
    public static final long VSM_DDOS_ZONE_IP_DOMAIN_FORMAT_ERROR = 570650L;
    public static final long VSM_DDOS_ZONE_IP_DOMAIN_FORMAT_NOTIP = 570651L;
    public static final long VSM_DDOS_ZONE_IP_DOMAIN_NULL = 570652L;
    public static final long VSM_DDOS_ZONE_IP_DOMAIN_EXCEPTION = 570654L;
    /**
     * 630158 lies outside the 570xxx band of this group, even though it is declared among the zone
     * codes.
     */
    public static final int VSM_DDOS_PRO_FILTER_NOT_EXISTS = 630158;
    //全局黑白名单相关错误
    public static final int VSM_NEGLOBAL_BLACKLIST_IP_NOT_EXIT = 570699;
    /**
     * Global list codes run from 570699 to 570711. Blacklist codes 570699 to 570703 and whitelist
     * codes 570704 to 570707 follow the same sequence of not-exist, format, cross-list and
     * already-exists. The shared parameter code 570700 sits inside the blacklist run.
     */
    public static final int VSM_NEGLOBAL_PARAM_ERROR = 570700;
    /**
     * In both lists the format and already-exists codes are long, while the not-exist and
     * cross-list codes are int. Code that keeps a list's codes in one variable therefore needs a
     * long.
     */
    public static final long VSM_NEGLOBAL_BLACKLIST_IP_FORMAT_ERROR = 570701L;
    public static final int VSM_NEGLOBAL_BLACKLIST_IP_EXIST_WHITELIST = 570702;
    public static final long VSM_NEGLOBAL_BLACKLIST_IP_EXIST = 570703L;
    public static final int VSM_NEGLOBAL_WHITELIST_IP_NOT_EXIT = 570704;
    public static final long VSM_NEGLOBAL_WHITELIST_IP_FORMAT_ERROR = 570705L;
    public static final int VSM_NEGLOBAL_WHITELIST_IP_EXIST_BLACKLIST = 570706;
    public static final long VSM_NEGLOBAL_WHITELIST_IP_EXIST = 570707L;
    /**
     * The IPv4 mask, IPv6 mask, conflict and start-over-end range codes, 570708 to 570711, close
     * the global list run, and every one of them is long.
     */
    public static final long VSM_NEGLOBAL_MASK_INVALID_IPV4 = 570708L;
    public static final long VSM_NEGLOBAL_MASK_INVALID_IPV6 = 570709L;
    public static final long VSM_NEGLOBAL_IP_CONFLICT = 570710L;
    public static final long VSM_NEGLOBAL_IP_STARTIPOVERENDIP = 570711L;
    /**
     * 670708 and 631036 lie outside the 5707xx list band, although they are declared within it.
     * Both are long.
     */
    public static final long VSM_POLICY_FILTER_CONTENT_EXIST = 670708L;
    public static final long VSM_POLICY_FILTER_MAX_KEYWORDST = 631036L;
    /**
     * These are the non-import zone field codes, 570636 to 570645, in a different field order from
     * the import codes above. The industry code 570800 that ends the group has no import
     * counterpart in this class.
     */
    public static final int VSM_DDOS_PRO_ZONE_DESC_INVALID = 570636;
    public static final int VSM_DDOS_PRO_ZONE_NAME_INVALID = 570637;
    public static final int VSM_DDOS_PRO_ZONE_TYPE_INVALID = 570638;
    public static final int VSM_DDOS_PRO_ZONE_CONTACT_INVALID = 570639;
    public static final int VSM_DDOS_PRO_ZONE_PHONE_INVALID = 570640;
    public static final int VSM_DDOS_PRO_ZONE_MOBILE_PHONE_INVALID = 570641;
    public static final int VSM_DDOS_PRO_ZONE_ZIP_INVALID = 570642;
    public static final int VSM_DDOS_PRO_ZONE_EMAIL_INVALID = 570643;
    public static final int VSM_DDOS_PRO_ZONE_ADDRESS_INVALID = 570644;
    public static final int VSM_DDOS_PRO_ZONE_REMARK_INVALID = 570645;
    public static final int VSM_DDOS_PRO_ZONE_INDUSTRY_INVALID = 570800;
    /**
     * 631048, 670820 to 670822 and 670736 lie outside the 5706xx and 5707xx bands, yet they are
     * declared here next to them.
     */
    public static final int VSM_FILTER_NAME_EXISTS = 631048;
    public static final int VSM_FILTER_UNDO_ERROR = 670820;
    public static final int VSM_NPFILTER_UNDO_ERROR = 670821;
    public static final int VSM_NPFILTER_DELETE_ERROR = 670822;
    public static final int POLICY_IPLOCATION_ACTION_LIMIT_THRESHOLD_ERROR = 670736;
    //http模块导入校验
    public static final int POLICY_PROTOCOL_HTTP_ALER_RATE_INVALID = 732020;
    /**
     * HTTP rate and threshold codes take 732020 to 732024 here. A separate run, 734001 to 734015,
     * covers the termination, high-frequency, fixed-URI, large-response and illegal-session
     * settings.
     */
    public static final int POLICY_PROTOCOL_HTTP_DESTQPS_ALERT_RATE_INVALID = 732021;
    public static final int POLICY_PROTOCOL_HTTP_SRCSTATIC_RATE_INVALID = 732022;
    public static final int POLICY_PROTOCOL_HTTP_SRCQPS_RATE_INVALID = 732023;
    public static final int POLICY_PROTOCOL_HTTP_WEB_TITLE_INVALID = 732024;
    /**
     * This starts the 7340xx run, which continues with no gap to 734015. Within it each check
     * lists its limit or ratio codes before its interval code.
     */
    public static final int POLICY_PROTOCOL_HTTP_TERMINATION_MAXTIMES_INVALID = 734001;
    public static final int POLICY_PROTOCOL_HTTP_TERMINATION_TIMEOUT_INVALID = 734002;
    public static final int POLICY_PROTOCOL_HTTP_PROXY_HEADER = 734003;
    public static final int POLICY_PROTOCOL_HTTP_HIGH_FREQ_THRESHOLD_INVALID = 734004;
    public static final int POLICY_PROTOCOL_HTTP_HIGH_FREQ_INTERVAL_INVALID = 734005;
    /**
     * The fixed-URI check has ratio, threshold and interval codes, 734006 to 734008. The
     * large-response check adds a size code before the same three, 734009 to 734012.
     */
    public static final int POLICY_PROTOCOL_HTTP_FIX_URI_RATIO_INVALID = 734006;
    public static final int POLICY_PROTOCOL_HTTP_FIX_URI_THRESHOLD_INVALID = 734007;
    public static final int POLICY_PROTOCOL_HTTP_FIX_URI_INTERVAL_INVALID = 734008;
    public static final int POLICY_PROTOCOL_HTTP_LARGE_RES_SIZE_INVALID = 734009;
    public static final int POLICY_PROTOCOL_HTTP_LARGE_RES_RATIO_INVALID = 734010;
    public static final int POLICY_PROTOCOL_HTTP_LARGE_RES_THRESHOLD_INVALID = 734011;
    public static final int POLICY_PROTOCOL_HTTP_LARGE_RES_INTERVAL_INVALID = 734012;
    /**
     * The illegal-session check has a count code and an interval code. The destination-IP
     * connection count code 734015 closes the HTTP 7340xx run.
     */
    public static final int POLICY_PROTOCOL_HTTP_ILLEGAL_SESSION_NUM_INVALID = 734013;
    public static final int POLICY_PROTOCOL_HTTP_ILLEGAL_SESSION_INTERVAL_INVALID = 734014;
    public static final int POLICY_PROTOCOL_HTTP_ILLEGAL_DEST_IP_CONN_NUM_INVALID = 734015;
    //http--首连与认证间隔过大
    public static final int POLICY_PROTOCOL_HTTP_MATCHTIMES_INVALID = 732028;
    //http--访问爬虫比例超过限制
    public static final int POLICY_PROTOCOL_HTTP_SLOW_CONN_NUM_INVALID = 732029;
    //http--缓慢爬虫检测阈值超过限制
    public static final int POLICY_PROTOCOL_HTTP_SLOW_CONTENT_LENGTH_INVALID = 732030;
    //http--缓慢防御检测包长阈值超过限制
    public static final int POLICY_PROTOCOL_HTTP_SLOWCHECK_PACKET_INVALID = 732031;
    //http--基于ip地址的区域值配置不合理
    public static final int POLICY_PROTOCOL_HTTP_DEFEND_POLICY_FORM_INVALID = 732032;
    //http--每次检测个数超过限制
    public static final int POLICY_PROTOCOL_HTTP_DETECT_NUMBER_INVALID = 732033;
    //http--非法会话占比实际取值和取值范围不符
    public static final int POLICY_PROTOCOL_HTTP_ILLEGAL_RATIO_NUMBER_INVALID = 732034;
    //http--关键字检测表单中的URI长度超过限制
    public static final int POLICY_PROTOCOL_HTTP_KEYDETECT_URI_FORM_INVALID = 732035;
    /**
     * 732043 is declared after 732035. The values between them, 732036 to 732042, are the black
     * and white list import codes declared just below.
     */
    public static final int POLICY_PROTOCOL_HTTP_KEYDETECT_URI_MATCH_MODE_INVALID = 732043;
    //http--首包检测中单包溢出长度超限
    public static final int POLICY_PROTOCOL_HTTP_FIRST_PACKET_LIMIT_INVALID = 733021;
    //http--首包检测中特征告警比例超限
    public static final int POLICY_PROTOCOL_HTTP_FIRST_PACKET_INVALID = 733022;
    //黑白名单导入校验
    public static final int POLICY_PROTOCOL_BLACK_LIST_INVALID = 732036;
    /**
     * The black and white list import codes 732036 to 732040 cover each list's content, each
     * list's count and then the combined count of both lists.
     */
    public static final int POLICY_PROTOCOL_WHITE_LIST_INVALID = 732037;
    /**
     * The whitelist count code comes before the blacklist count code, the reverse of the content
     * codes just above.
     */
    public static final int POLICY_PROTOCOL_WLIST_NUMS_INVALID = 732038;
    public static final int POLICY_PROTOCOL_BLIST_NUMS_INVALID = 732039;
    public static final int POLICY_PROTOCOL_BLACK_AND_WHITE_LISTNUMS_INVALID = 732040;
    //黑名单****已经存在
    public static final int IP_ALREADY_EXISTS_IN_BLACKLIST = 732041;
    //白名单****已经存在
    public static final int IP_ALREADY_EXISTS_IN_WHITELIST = 732042;
    //https模块——攻击发现告警速率
    public static final int POLICY_PROTOCOL_HTTPS_ALERTRATE_INVALID = 732010;
    //https模块——协商个数攻击检测阈值
    public static final int POLICY_PROTOCOL_HTTPS_NEGONUM_INVALID = 732011;
    //https模块——协商攻击检测周期
    public static final int POLICY_PROTOCOL_HTTPS_NEGOINTERVAL_INVALID = 732012;
    //https模块——连续服务器异常包个数
    public static final int POLICY_PROTOCOL_HTTPS_ILLEGALNUM_INVALID = 732013;
    /**
     * 732014 pairs with 732013 as the count and interval of the illegal-packet check. They follow
     * the same count-then-interval order as the negotiation codes 732011 and 732012.
     */
    public static final int POLICY_PROTOCOL_HTTPS_ILLEGALINTERVAL_INVALID = 732014;
    //http--首包检测中单源SYN包速率超限
    public static final int POLICY_PROTOCOL_HTTP_AFTER_AUTHSYN_RATE_INVALID = 732025;
    //http--非法会话专用过滤表单中恶意访问占比超限
    public static final int POLICY_PROTOCOL_HTTP_AFTER_AUTH_ACKRATE_INVALID = 732026;
    //http--RESET异常检测频率过高
    public static final int POLICY_PROTOCOL_HTTP_LERAN_PERIOD_INVALID = 732027;
    //微区域导入TCP——攻击主机二级确认算法（客户端发送错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_PACKET_RATION = 733024;
    //微区域导入TCP——攻击主机二级确认算法（单源发送SYN包的最大速率错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SYN_PACKET_NUM = 733025;
    //微区域导入TCP——攻击主机二级确认算法（单包中SYN标志所占的比列错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SYN_RATE = 733026;
    //微区域导入TCP——攻击主机二级确认算法（单源频繁超时间隔配置错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_EXCEPTION_TIMES = 733027;
    //微区域导入TCP——连接建立异常（单源频繁超时间隔配置错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_TOTAL_CHECK_TIMES = 733028;
    //微区域导入TCP——黑名单学习（单源计算的最大非法次数配置错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SOURCE_LIMIT_ILLEGAL_TIMES = 733029;
    //微区域导入TCP——黑名单学习（单源计算的最大检测总次数配置错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SOURCE_LIMIT_TOTAL_TIMES = 733030;
    //微区域导入TCP——黑名单学习（黑名单检测的最大周期和最小周期配置错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SOURCE_LIMIT_INTERVAL = 733031;
    //微区域导入TCP——黑名单学习（黑名单带宽绝对阈值一级阈值配置错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SOURCE_LIMIT_BANDWIDTH_RATE = 733032;
    //微区域导入TCP——黑名单学习（黑名单包速率绝对阈值一级阈值配置错误）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SOURCE_LIMIT_PACKETS_RATE = 733033;
    //微区域导入TCP——黑名单学习（端口类型获取失败）
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_PORT_TYPE = 733034;
    //微区域导入业务设置个数异常
    public static final int POLICY_IMPORT_ZONESERVICE_PORT_EXCEED_MAXNUM = 733035;
    //微区域导入业务设置端口重复
    public static final int POLICY_IMPORT_ZONESERVICE_PORT_CROSS = 733036;
    //微区域导入业务所使用的设备未设置微区域业务管理
    public static final int POLICY_IMPORT_ZONESERVICE_DEVICE_TYPE_ERROR = 733037;
    //tcp中的syn比例限速及syn最大包数
    public static final int POLICY_PROTOCOL_TCP_SYNRATIO_LIMI_RATE = 733038;
    /**
     * The SYN ratio limit code 733038 and the SYN maximum-packet code 733040 are each followed by
     * their own duration code, so the limit always precedes its duration.
     */
    public static final int POLICY_PROTOCOL_TCP_SYNRATIO_LIMIT_DURATION = 733039;
    public static final int POLICY_PROTOCOL_TCP_SYN_MAX_PACKETS = 733040;
    public static final int POLICY_PROTOCOL_TCP_SYN_MAX_PACKETS_DURATION = 733041;
    //http 全局缓存的地址格式错误
    public static final int VSM_NEGLOBAL_BWLIST_IMPORT_OUT_OF_RANGE = 731041;
    //http 地址数量超过上限
    public static final int VSM_NEGLOBAL_BWLIST_IMPORT_EXCEED = 731043;
    //http 缓存文件格式错误
    public static final int VSM_NEGLOBAL_BWLIST_IMPORT_EXCEED_V5R1 = 731044;
    //tcp最大信任度空间
    public static final int POLICY_PROTOCOL_TCP_MAX_SPACE_INVALID = 731060;
    //tcp最大碎片空间范围
    public static final int POLICY_PROTOCOL_TCP_FRAG_MAX_SPACE_INVALID = 731061;
    //tcp异常包查探包告警个数
    public static final int POLICY_PROTOCOL_TCP_ABNORMAL_ALERT_RATE_INVALID = 731062;
    //tcp方案选择里的灵敏度：syn告警频率
    public static final int POLICY_PROTOCOL_TCP_SYNFLOOD_ALERT_RATE_INVALID = 731063;
    //tcp方案选择里的灵敏度：ack告警频率
    public static final int POLICY_PROTOCOL_TCP_ACKFLOOD_ALERT_RATE_INVALID = 731064;
    //tcp方案选择里的灵敏度：碎片告警频率
    public static final int POLICY_PROTOCOL_TCP_TCPTRAG_ALERT_RATE_INVALID = 731065;
    //tcp方案选择里的灵敏度：非法终止告警频率
    public static final int POLICY_PROTOCOL_TCP_FINRST_ALERT_RATE_INVALID = 731066;
    //tcp方案选择里的灵敏度：源过小限速比
    public static final int POLICY_PROTOCOL_TCP_TCPRATIO_LIMI_RATE_INVALID = 731067;
    //tcp方案选择里的灵敏度：新目的ip连接告警频率
    public static final int POLICY_PROTOCOL_TCP_NEWDESTIP_RATE_INVALID = 731068;
    //tcp方案选择里的灵敏度：新源连接告警频率
    public static final int POLICY_PROTOCOL_TCP_NEWSCRIPINTERVAL_INVALID = 731069;
    //tcp方案选择里的灵敏度：非法目的ip连接的个数
    public static final int POLICY_PROTOCOL_TCP_DESTIPNUM_NUM_INVALID = 731070;
    //tcp方案选择里的灵敏度：非法目的ip连接的限制比例
    public static final int POLICY_PROTOCOL_TCP_MEW_DESTIP_LRATE_INVALID = 731071;
    //tcp方案选择里的灵敏度：源ip目的地址连接个数
    public static final int POLICY_PROTOCOL_TCP_ILLEGALCONNNUM_INVALID = 731072;
    //tcp方案选择里的灵敏度：源源ip目的地址连接周期
    public static final int POLICY_PROTOCOL_TCP_ILLEGAL_CONNNUM_INTERVAL_INVALID = 731073;
    //tcp方案选择里的灵敏度：源源ip目的端口连接个数
    public static final int POLICY_PROTOCOL_TCP_ILLEGAL_CONNCOUNT_INVALID = 731074;
    //tcp方案选择里的灵敏度：源源ip目的端口连接周期
    public static final int POLICY_PROTOCOL_TCP_ILLEGAL_CONNCOUNT_INTERVAL_INVALID = 731075;
    //tcp中的sack方案选择
    public static final int POLICY_PROTOCOL_TCP_SACK_CHECKMAXNUMBER_INVALID = 731076;
    //tcp导入校验
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID = 731077;
    //udp方案中溢出方案选择的单源带宽控制上限
    public static final int POLICY_PROTOCOL_UDP_LIMIT_MAXSPEED_INVALID = 731078;
    //udp方案中碎片单源带宽控制上限
    public static final int POLICY_PROTOCOL_UDP_LIMIT_FRAG_MAXSPEED_INVALID = 731079;
    //udp方案中经典实现控制源告警频率
    public static final int POLICY_PROTOCOL_UDP_DEFEND_ALERTSPEED_INVALID = 731080;
    //udp方案中碎片控制源告警频率
    public static final int POLICY_PROTOCOL_UDP_DEFEND_FRAG_ALERTSPEED_INVALID = 731081;
    //udp方案中未知实现控制源告警频率-偏移
    public static final int POLICY_PROTOCOL_UDP_DEFEND_LEARNMODE_OFFSET_INVALID = 731082;
    //udp方案中未知实现控制源告警频率-指纹长度
    public static final int POLICY_PROTOCOL_UDP_DEFEND_LEARNMODE_FINGERLENGTH_INVALID = 731083;
    //udp导入接口名称
    public static final int POLICY_PROTOCOL_UDP_IMPORT_INVALID = 731084;
    //udp异常告警速率
    public static final int POLICY_PROTOCOL_UDP_ABNORMAL_ALERT_RATE_INVALID = 733023;
    //icmp的单源带宽控制
    public static final int POLICY_PROTOCOL_ICMP_LIMIT_INVALID = 731085;
    //icmp导入接口名称
    public static final int POLICY_PROTOCOL_ICMP_IMPORT_INVALID = 731086;
    //其他类型的单源带宽限制
    public static final int POLICY_PROTOCOL_OTHER_LIMIT_INVALID = 731087;
    //其他类型的单源指纹报警
    public static final int POLICY_PROTOCOL_OTHER_FINGER_ALERT_INVALID = 731088;
    //其他类型的导入校验
    public static final int POLICY_PROTOCOL_OHTER_IMPORT_INVALID = 731089;
    //sip源检测告警频率
    public static final int POLICY_PROTOCOL_SIP_SRC_DETECT_INVALID = 731090;
    //sip单源限速值
    public static final int POLICY_PROTOCOL_SIP_SRC_OHTERLIMIT_INVALID = 731091;
    //sip导入接口
    public static final int POLICY_PROTOCOL_SIP_IMPORT_INVALID = 731092;
    //dns单源dns请求过多封告警
    public static final int POLICY_PROTOCOL_DNS_SRCIPREQ_ALERT_RATE_INVALID = 731093;
    //dns单源dns响应过多封告警
    public static final int POLICY_PROTOCOL_DNS_SRCIPRESP_ALERT_RATE_INVALID = 731094;
    //dns虚假源超过虚假源数量告警阈值
    public static final int POLICY_PROTOCOL_DNS_ALERT_RATE_INVALID = 731095;
    //dns无服务端口洪泛响应封数告警阈值
    public static final int POLICY_PROTOCOL_DNS_REPLYFLOOD_ALERT_RATE_INVALID = 731096;
    //dns异常dns包长检测比例
    public static final int POLICY_PROTOCOL_DNS_NOSUCHNAME_CHECK_ALERTRATIO_INVALID = 731097;
    //dns异常dns包长检测包速率
    public static final int POLICY_PROTOCOL_DNS_FORMAT_CHECKRATIO_INVALID = 731098;
    //dns异常请求报文长度阈值
    public static final int POLICY_PROTOCOL_DNS_REQUEST_MESSAGE_LEN_INVALID = 731099;
    //dns异常响应报文长度阈值
    public static final int POLICY_PROTOCOL_DNS_RESPONSE_MESSAGE_LEN_INVALID = 731100;
    //dns导入接口
    public static final int POLICY_PROTOCOL_DNS_IMPORT_INVALID = 731101;
    //前导缓存服务器需要等于权威服务器(type=1)
    public static final int POLICY_PROTOCOL_CACHE_SERVER_ANDAUTHORIZATION_SERVER_INVALID = 731102;
    //tcp中的syn-ack方案选择
    public static final int POLICY_PROTOCOL_TCP_SYNACKFLOOD_ILLEGALCONNCOUNT = 731103;
    //tcp中的syn-ack方案选择
    public static final int POLICY_PROTOCOL_TCP_SYNACKFLOOD_ILLEGALCONNCOUNT_INVALID = 731104;
    //tcp中的syn-ack方案选择
    public static final int POLICY_PROTOCOL_TCP_SYNACKFLOOD_ILLEGALCONNNUM = 731105;
    //tcp中的syn-ack方案选择
    public static final int POLICY_PROTOCOL_TCP_SYNACKFLOOD_ILLEGALCONNNUM_INVALID = 731106;
    //TOPN(Top Number)的简单配置
    public static final int POLICY_PROTOCOL_TOPN_HTTPHOST_SIMPLE_INVALID = 732000;
    /**
     * TOPN simple-configuration codes run from 732000 to 732008, one per statistic: the HTTP ones
     * first, then the DNS ones, then HTTPS and TCP new-connection.
     */
    public static final int POLICY_PROTOCOL_TOPN_HTTPURI_SIMPLE_INVALID = 732001;
    public static final int POLICY_PROTOCOL_TOPN_HTTPSOURCEIPADDRESSES_SIMPLE_INVALID = 732002;
    public static final int POLICY_PROTOCOL_TOPN_DNSQUERYDOMAIN_SIMPLE_INVALID = 732003;
    public static final int POLICY_PROTOCOL_TOPN_DNSTOPNCACHE_SIMPLE_INVALID = 732004;
    public static final int POLICY_PROTOCOL_TOPN_DNSQUERYSRCIP_SIMPLE_INVALID = 732005;
    public static final int POLICY_PROTOCOL_TOPN_DNSREQSRCIP_SIMPLE_INVALID = 732006;
    public static final int POLICY_PROTOCOL_TOPN_HTTPS_SIMPLE_INVALID = 732007;
    public static final int POLICY_PROTOCOL_TOPN_TCPNEWCONN_SIMPLE_INVALID = 732008;

    //微区域业务检测的首包个数
    public static final int POLICY_PROTOCOL_FIRST_PACKET_SYN_INVALID = 732050;
    //单源首包速率告警
    public static final int POLICY_PROTOCOL_FIRST_PACKET_SYN_LIMIT_INVALID = 732051;
    //微区域业务检测的首包个数
    public static final int POLICY_PROTOCOL_FIRST_PACKET_TCP_INVALID = 732052;
    //单源首包速率告警
    public static final int POLICY_PROTOCOL_FIRST_PACKET_TCP_LIMIT_INVALID = 732053;
    //微区域业务UDP检测的首包个数
    public static final int POLICY_PROTOCOL_FIRST_PACKET_UDP_INVALID = 732054;
    //微区域业务DNS检测的首包个数
    public static final int POLICY_PROTOCOL_FIRST_PACKET_DNS_INVALID = 732055;
    //DNS单源首包速率告警
    public static final int POLICY_PROTOCOL_FIRST_PACKET_DNS_LIMIT_INVALID = 732056;
    //微区域业务检测首包个数
    public static final int POLICY_PROTOCOL_FIRST_PACKET_ICMP_INVALID = 732057;

    //HTTPS新建流异常检测需要探测的包
    public static final int POLICY_PROTOCOL_HTTPS_SRC_RATE_INVALID = 732015;
    //HTTPS高频访问检测的阈值
    public static final int POLICY_PROTOCOL_HTTPS_HIGH_FREQ_THRESHOLD_INVALID = 732101;
    //HTTPS高频访问检测的时间间隔
    public static final int POLICY_PROTOCOL_HTTPS_HIGH_FREQ_INTERVAL_INVALID = 732102;
    //HTTPS固定响应报文长度异常检测的方式
    public static final int POLICY_PROTOCOL_HTTPS_FIX_RES_RATIO_INVALID = 732103;
    //HTTPS固定响应报文长度异常检测的阈值
    public static final int POLICY_PROTOCOL_HTTPS_FIX_RES_THRESHOLD_INVALID = 732104;
    //HTTPS固定响应报文长度异常检测的时间间隔
    public static final int POLICY_PROTOCOL_HTTPS_FIX_RES_INTERVAL_INVALID = 732105;
    //HTTPS超大响应报文长度的长度阈值
    public static final int POLICY_PROTOCOL_HTTPS_LARGE_RES_SIZE_INVALID = 732106;
    //HTTPS超大响应报文长度异常检测的方式
    public static final int POLICY_PROTOCOL_HTTPS_LARGE_RES_RATIO_INVALID = 732107;
    //HTTPS超大响应报文长度异常检测的阈值
    public static final int POLICY_PROTOCOL_HTTPS_LARGE_RES_THRESHOLD_INVALID = 732108;
    //HTTPS超大响应报文长度异常检测的时间间隔
    public static final int POLICY_PROTOCOL_HTTPS_LARGE_RES_INTERVAL_INVALID = 732109;
    //HTTPS目的IP地址连接个数阈值
    public static final int POLICY_PROTOCOL_HTTPS_DEST_IP_CONN_NUM_INVALID = 732110;


    /**
     * 670727 and 670728 belong to the 6707xx band with 670708 and 670736, not to the 7320xx
     * protocol band around them.
     */
    public static final int ERROR_CODE_IMPORT_FILTER_FINGERPRINT_NAME = 670727;//指纹特征串
    /**
     * The fingerprint type code is the name code plus one, so the two fingerprint checks stay
     * adjacent.
     */
    public static final int ERROR_CODE_IMPORT_FILTER_FINGERPRINT_TYPE = 670728;//指纹特征串类型

    //非区域流量限速及告警
    public static final int POLICY_PROTOCOL_NONE_ZONE_TCP_LIMIT = 732060;
    /**
     * The non-zone limit codes 732060 to 732064 and the warning codes 732065 to 732068 list the
     * protocols in the same order. Only the limit run ends with a total code.
     */
    public static final int POLICY_PROTOCOL_NONE_ZONE_UDP_LIMIT = 732061;
    public static final int POLICY_PROTOCOL_NONE_ZONE_ICMP_LIMIT = 732062;
    public static final int POLICY_PROTOCOL_NONE_ZONE_OTHER_LIMIT = 732063;
    public static final int POLICY_PROTOCOL_NONE_ZONE_TOTAL_LIMIT = 732064;
    public static final int POLICY_PROTOCOL_NONE_ZONE_TCP_WARN = 732065;
    public static final int POLICY_PROTOCOL_NONE_ZONE_UDP_WARN = 732066;
    public static final int POLICY_PROTOCOL_NONE_ZONE_ICMO_WARN = 732067;
    public static final int POLICY_PROTOCOL_NONE_ZONE_OTHER_WARN = 732068;
    /**
     * Mode and threshold codes continue at 732070 to 732077 and end with the filter drop
     * threshold, which has an outbound counterpart at 732078.
     */
    public static final int POLICY_PROTOCOL_TRAFFIC_DIVERSION_MODE = 732070;
    public static final int POLICY_PROTOCOL_DEFENSE_MODE = 732071;
    public static final int POLICY_PROTOCOL_DEFENSE_TRAFFIC_DIVERSION_MODE = 732072;
    public static final int POLICY_PROTOCOL_DYNAMIC_BLACKLIST_MODE = 732073;
    public static final int POLICY_PROTOCOL_CLEANING_BANDWIDTH_THRESHOLD = 732074;
    public static final int POLICY_PROTOCOL_SINGLE_IP_ADDRESS_THRESHOLD = 732075;
    public static final int POLICY_PROTOCOL_SINGLE_IP_CREDIT_ALERT_THRESHOLD = 732076;
    public static final int POLICY_FILTER_DROP_THRESHOLD = 732077;
    //出方向策略
    public static final int OUTBOUUND_POLICY_FILTER_DROP_THRESHOLD = 732078;
    /**
     * Outbound codes 732078 and 732079 are followed by 732091 to 732094. The values 732080 to
     * 732090 in between belong to the global-policy and new-destination-session codes declared
     * below.
     */
    public static final int OUTBOUUND_POLICY_FLOW_SPEC_ACTION = 732079;
    public static final int OUTBOUUND_POLICY_FLOW_SPEC_LIMIT_THRESHOLD = 732091;
    public static final int OUTBOUUND_POLICY_FLOW_SPEC_REDIRECT = 732092;
    /**
     * The outbound SYN limit time has a value code, 732093, and a separate _ERROR code, 732094.
     */
    public static final int OUT_BOUND_POLICY_PROTOCOL_SYN_LIMIT_TIME = 732093;
    public static final int OUT_BOUND_POLICY_PROTOCOL_SYN_LIMIT_TIME_ERROR = 732094;
    /**
     * Limit-time codes run from 732095 to 732100. TCP and DNS each have a value code and an _ERROR
     * code, while UDP and ICMP have only a value code. The HTTPS codes from 732101, declared
     * earlier, continue the run.
     */
    public static final int POLICY_PROTOCOL_TCP_LIMIT_TIME = 732095;
    public static final int POLICY_PROTOCOL_TCP_LIMIT_TIME_ERROR = 732096;
    public static final int POLICY_PROTOCOL_UDP_LIMIT_TIME = 732097;
    public static final int POLICY_PROTOCOL_ICMP_LIMIT_TIME = 732098;
    public static final int POLICY_PROTOCOL_DNS_LIMIT_TIME = 732099;
    public static final int POLICY_PROTOCOL_DNS_LIMIT_TIME_ERROR = 732100;
    //全局策略
    public static final int GLOBAL_POLICY_LARGE_ICMP_PACKET_VALUE = 732080;
    public static final int GLOBAL_POLICY_LARGE_UDP_PACKET_VALUE = 732081;
    /**
     * Packet-capture length has a type code, 732082, and a value code, 732083.
     */
    public static final int GLOBAL_POLICY_PACKET_CAPTURE_LENGTH_TYPE = 732082;
    public static final int GLOBAL_POLICY_PACKET_CAPTURE_LENGTH_VALUE = 732083;
    public static final int GLOBAL_POLICY_PACKET_ISNOT_NUM = 732084;
    public static final int GLOBAL_POLICY_INTERFACE_DEF_VALUE = 732085;
    //新建目的会话限速阈值
    public static final int POLICY_TOTAL_NEW_DEST_SESSION_LIMITING_THRESHOLD = 732086;
    public static final int POLICY_TCP_NEW_DEST_SESSION_LIMITING_THRESHOLD = 732087;
    public static final int POLICY_UDP_NEW_DEST_SESSION_LIMITING_THRESHOLD = 732088;
    public static final int POLICY_ICMP_NEW_DEST_SESSION_LIMITING_THRESHOLD = 732089;
    public static final int POLICY_OTHER_NEW_DEST_SESSION_LIMITING_THRESHOLD = 732090;
    //防御模式
    public static final int DEFENSE_MODE_DIVERT_MODE = 733011;
    public static final int DEFENSE_MODE_DEFENSE_MODE = 733012;
    public static final int DEFENSE_MODE_DYNAMIC_BLACK_MODE = 733013;
    public static final int POLICY_PORT_ISNOT_NUM = 733014;
    public static final int GLOBAL_POLICY_ICMP_MODE = 733015;
    public static final int GLOBAL_POLICY_UDP_MODE = 733016;

    //微区域http缓慢防御未学习状态下阈值
    public static final int POLICY_PROTOCOL_HTTP_TRAFFIC_LIMIT_OUT_OF_RANGE = 733017;
    //微区域sip缓慢防御未学习状态下阈值
    public static final int POLICY_PROTOCOL_SIP_TRAFFIC_LIMIT_OUT_OF_RANGE = 733018;
    //微区域https缓慢防御未学习状态下阈值
    public static final int POLICY_PROTOCOL_HTTPD_TRAFFIC_LIMIT_OUT_OF_RANGE = 733019;

    /**
     * This is the TCP import session-rate code, 733020. The TCP session-duration, packet-number
     * and packet-length codes below continue at 733021 to 733023.
     */
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SESSION_RATE = 733020;
    public static final int BLACKHOLE_MODE = 733021;
    public static final int BLACKHOLE_NOTIFY = 733022;
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_SESSION_DURATION = 733021;
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_PACKET_NUM = 733022;
    public static final int POLICY_PROTOCOL_TCP_IMPORT_INVALID_PACKET_LENGTH = 733023;

    /**
     * Proxy address codes 570811 to 570815 are all long. They cover format, mask, validity, end
     * address and maximum count, in that order.
     */
    public static final long VSM_NEGLOBAL_PROXY_IP_FORMAT_ERROR = 570811L;
    public static final long VSM_NEGLOBAL_PROXY_IP_MASK_ERROR = 570812L;
    public static final long VSM_NEGLOBAL_PROXY_IP_INVALID_ERROR = 570813L;
    public static final long VSM_NEGLOBAL_PROXY_IP_ENDIP_ERROR = 570814L;
    public static final long VSM_NEGLOBAL_PROXY_IP_MAXNUM_ERROR = 570815L;
}

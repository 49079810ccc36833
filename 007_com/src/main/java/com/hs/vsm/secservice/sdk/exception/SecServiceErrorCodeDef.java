/*
 * Holds the security-service error codes as public int constants, grouped under comment banners.
 * The class has no methods and no mutable state, so nothing needs to be called in any order. Most
 * values lie in 630001 to 630178, later groups use 631001 to 631080 and 632001 to 632009, and one
 * code, VSM_GLOBAL_POLICY_LOCK_DEVICE_FAILED, is 731042. Each field is a static final int set from
 * a literal, so Java copies the number into every class that reads it. Changing a number therefore
 * reaches those classes only after they are recompiled. Every value in the class is currently
 * distinct, so a new code must avoid all the numbers already taken.
 */
package com.hs.vsm.secservice.sdk.exception;

/**
 * 安全业务域错误码定义；
 * 
 * 此类的错误码定义为6号错误码
 * 
 * 命名规则：VSM_[ DDOS_ | 下个业务的英文单词 ]_xxxx
 */
public class SecServiceErrorCodeDef
{
    //域添加失败：业务名字重复
    public static final int VSM_DDOS_ZONE_SERVICE_NAMEEXIST = 630001;
    
    //域添加失败：业务端口被使用
    public static final int VSM_DDOS_ZONE_SERVICE_PORTINUSE = 630002;
    
    //添加域业务超过最大的限制
    public static final int VSM_DDOS_ZONE_SERVICE_EXCEED_MAXIMUM = 630003;
    
    //域中只有Default缺省业务，无法执行关联创建防御策略操作
    public static final int VSM_DDOS_ZONE_SERVICE_DEFAULT_ONLY = 630004;
    
    //创建策略，向网元部署失败的原因：telnet配置错误
    public static final int VSM_POLICY_DEPLOY_BAD_TELNET_CONFIG = 630005;
    
    //创建策略，向网元部署失败的原因：策略参数设置错误
    public static final int VSM_POLICY_DEPLOY_BAD_POLICY_PARAMS = 630006;
    
    //无法获得设备锁
    public static final int VSM_POLICY_LOCK_DEVICE_FAILED = 630007;
    
    //创建防御策略：任务取消
    public static final int VSM_POLICY_TASK_CANCLEED = 630008;
    
    /*************************DDOS网元业务处理异常错误码：注意不能和前面出现重复************************/
    
    public final static int VSM_DDOS_NE_ZONE_ALREADY_DELETED = 630009;
    
    /**
     * The network-element run climbs by one per constant from 630009, so this 630010 is the tenth
     * code counted from 630001.
     */
    public final static int VSM_DDOS_NE_ZONE_NOT_EXIST = 630010;
    
    public final static int VSM_DDOS_NE_ZONE_INVALID_NAME = 630011;
    
    /**
     * The public final static order used from here on means the same as static final above, and
     * both make a compile-time constant.
     */
    public final static int VSM_DDOS_NE_ZONE_NUMBER_FULL = 630012;
    
    public final static int VSM_DDOS_NE_DEFAULT_CAN_NOT_MODIFY = 630013;
    
    /**
     * 630014 and the later 630018 both name a conflict but are separate numbers, so a check
     * against one never matches the other.
     */
    public final static int VSM_DDOS_NE_ZONE_ID_CONFLICT = 630014;
    
    public final static int VSM_DDOS_NE_CAN_NOT_ADD_IP_TO_DEFAULT_ZONE = 630015;
    
    /**
     * 630016 counts a single zone and 630017 counts the total; they differ by one and are separate
     * codes.
     */
    public final static int VSM_DDOS_NE_ZONE_IP_FULL = 630016;
    
    public final static int VSM_DDOS_NE_TOTAL_IP_FULL = 630017;
    
    /**
     * Only this number, 630018, identifies the case, because the class offers no lookup from a
     * value back to a field name.
     */
    public final static int VSM_DDOS_NE_IP_CONFLICT = 630018;
    
    public final static int VSM_DDOS_NE_INVALID_IP = 630019;
    
    /**
     * 630020 and 630021 are adjacent values, so a range test 630020 <= code <= 630021 would cover
     * both of them.
     */
    public final static int VSM_DDOS_NE_DELETE_LIMIT_FIRST = 630020;
    
    public final static int VSM_DDOS_NE_DELETE_FINGER_FIRST = 630021;
    
    /**
     * 630022 is the first of the service-related codes in this run, which continue to 630026.
     */
    public final static int VSM_DDOS_NE_SERVICE_NOT_EXIST = 630022;
    
    public final static int VSM_DDOS_NE_SERVICES_FULL = 630023;
    
    /**
     * Renaming this field leaves already compiled readers working with 630024, while renumbering
     * it does not until they are rebuilt.
     */
    public final static int VSM_DDOS_NE_SERVICE_NAME_CONFLICTS = 630024;
    
    public final static int VSM_DDOS_NE_ILLEGAL_SERVICE_NAME = 630025;
    
    /**
     * 630026 is the last value before the skip; no constant in this class uses 630027.
     */
    public final static int VSM_DDOS_NE_THE_SAME_SERVICE_EXISTED = 630026;

    /**
     * Numbering resumes at 630028 and keeps a step of one from here through 630102.
     */
    public final static int VSM_DDOS_NE_COULD_NOT_ADD_EXCLUSIVE_CPU_TO_THE_DEFAULT_ZONE = 630028;

    public final static int VSM_DDOS_NE_THE_SLOT_IS_INVALID = 630029;

    /**
     * The slot and CPU codes from 630029 to 630031 alternate by name but stay strictly in numeric
     * order.
     */
    public final static int VSM_DDOS_NE_COULD_NOT_ADD_DETECT_SPU_TO_DDOS_ZONES = 630030;

    public final static int VSM_DDOS_NE_THE_CPU_IS_INVALID = 630031;

    /**
     * 630032 is 630000 plus its position 32 in the sequence; the same rule holds for every code in
     * this run after the skip.
     */
    public final static int VSM_DDOS_NE_THE_ALERT_RATE_IS_NOT_LESS_THAN_THE_MAX_RATE = 630032;

    public final static int VSM_DDOS_NE_THE_IP_ADDRESS_DOES_NOT_EXIST = 630033;

    /**
     * 630034 covers IP addresses and 630035 covers CPUs; they are distinct codes even though the
     * names follow one pattern.
     */
    public final static int VSM_DDOS_NE_NO_MORE_IP_ADDRESSES_COULD_BE_ADDED = 630034;

    public final static int VSM_DDOS_NE_NO_MORE_CPU_COULD_BE_ADDED = 630035;

    /**
     * 630036, like 630013 and 630015, names the default zone, but each is its own number with no
     * shared base value.
     */
    public final static int VSM_DDOS_NE_CAN_NOT_USE_DEFAULT_AS_ZONE_NAME = 630036;

    public final static int VSM_DDOS_NE_COULD_NOT_SPECIFY_LIMIT_OF_BANDWIDTH_TO_DEFAULT_ZONE = 630037;

    /**
     * 630038 and 630039 both name a change of type, one for a slot and one for a CPU.
     */
    public final static int VSM_DDOS_NE_THE_SLOT_IS_ADDED_TO_A_DDOS_ZONE_COULD_NOT_CHANGE_ITS_TYPE = 630038;

    public final static int VSM_DDOS_NE_CPU_COULD_NOT_CHANGE_ITS_TYPE = 630039;

    /**
     * 630040 and 630041 are the DDoS-zone and default-zone forms of the same removal request, one
     * apart.
     */
    public final static int VSM_DDOS_NE_PLEASE_DELETE_THIS_CPU_FROM_THE_DDOS_ZONE = 630040;

    public final static int VSM_DDOS_NE_LEASE_DELETE_THIS_CPU_FROM_THE_DEFAULT_ZONE = 630041;

    /**
     * 630042 falls between the CPU codes ending at 630041 and the command code 630043.
     */
    public final static int VSM_DDOS_NE_THE_LAST_SHARE_CPU = 630042;

    public final static int VSM_DDOS_NE_THE_COMMAND_COULD_NOT_BE_EXCUTED = 630043;

    /**
     * 630044 and 630045 refer to an address already listed, while 630048 and 630049 refer to an
     * item already listed, so they are four separate values.
     */
    public final static int VSM_DDOS_NE_THE_IP_ADDRESS_IS_SPECIFIED_AS_BLACKLIST_ITEM_ALREADY = 630044;

    public final static int VSM_DDOS_NE_THE_IP_ADDRESS_IS_SPECIFIED_AS_WHITE_LIST_ITEM_ALREADY = 630045;

    /**
     * The blacklist and whitelist capacity codes 630046 and 630047 pair up as even and odd, as do
     * 630048/630049 and 630051/630052.
     */
    public final static int VSM_DDOS_NE_NO_MORE_BLACKLIST_COULD_BE_ADDED = 630046;

    public final static int VSM_DDOS_NE_NO_MORE_WHITELIST_COULD_BE_ADDED = 630047;

    /**
     * 630048 is not the same value as the policy-side VSM_DDOS_POLICY_ZONE_BLACK_EXSIT at 630107,
     * although the names are close.
     */
    public final static int VSM_DDOS_NE_THIS_ITEM_HAS_ALREADY_EXISTED_IN_BLACK_LIST = 630048;

    public final static int VSM_DDOS_NE_THIS_ITEM_HAS_ALREADY_EXISTED_IN_WHITE_LIST = 630049;

    /**
     * 630050 separates the two black/white pairs 630048/630049 and 630051/630052.
     */
    public final static int VSM_DDOS_NE_THE_NUMBER_OF_PORT_PROTOCOL_ITEMS_FULL = 630050;

    public final static int VSM_DDOS_NE_THIS_ITEM_DOES_NOT_EXIST_IN_BLACK_LIST = 630051;

    /**
     * 630052 closes the list-membership codes; proxy IP codes follow at 630053 and 630054.
     */
    public final static int VSM_DDOS_NE_THIS_ITEM_DOES_NOT_EXIST_IN_WHITE_LIST = 630052;

    public final static int VSM_DDOS_NE_THE_PROXY_IP_ADDRESS_DOES_NOT_EXIST = 630053;

    /**
     * 630054 differs from VSM_DDOS_NE_PROXYIP_REACHES_LIMIT, which is 630109 in the group below.
     */
    public final static int VSM_DDOS_NE_THE_NUMBER_OF_PROXY_IP_REACHES_FIXED_LIMIT_ALREADY = 630054;

    public final static int VSM_DDOS_NE_THE_STATIC_FINGERPRINT_DOES_NOT_EXIST = 630055;

    /**
     * The static fingerprint codes run from 630055 to 630057.
     */
    public final static int VSM_DDOS_NE_THE_NUMBER_OF_STATIC_FINGERPRINTS_REACHES_LIMIT_ALREADY = 630056;

    public final static int VSM_DDOS_NE_THE_STATIC_FINGERPRINT_CONTENT_MUST_BE_4_BYTES = 630057;

    /**
     * 630058 through 630063 concern traffic diversion and routes, six consecutive values.
     */
    public final static int VSM_DDOS_NE_PLEASE_DELETE_ALL_TRAFFIC_DIVERSION_POLICY_FIRST = 630058;

    public final static int VSM_DDOS_NE_THE_IP_ADDRESS_OF_NEXT_HOP_SAME_WITH_THE_INTERFACE_IP_ADDRESS = 630059;

    /**
     * Adjacent to 630059: one code reports an equal address and this one reports a missing
     * address.
     */
    public final static int VSM_DDOS_NE_PLEASE_SPECIFY_IP_ADDRESS_OF_NEXT_HOP_FIRST = 630060;

    public final static int VSM_DDOS_NE_THE_NUMBER_OF_IP_ADDRESSES_OF_TRAFFIC_DIVERSION_REACHES_LIMIT_ALREADY = 630061;

    /**
     * 630062 is not the same value as 630018, even though both names mention an IP conflict.
     */
    public final static int VSM_DDOS_NE_TRAFFIC_IP_ADDRESSES_CONFLICT = 630062;

    public final static int VSM_DDOS_NE_THE_STATIC_ROUTE_EXISTED = 630063;

    /**
     * 630064 is the third proxy-IP code, after 630053 and 630054.
     */
    public final static int VSM_DDOS_NE_PLEASE_SWITCH_TO_SYSTEM_VIEW_AND_SPECIFY_PROXY_IP_FIRST = 630064;

    public final static int VSM_DDOS_NE_ACL_IS_ALREADY_SPECIFIEDNO_MORE_ACLS_COULD_BE_APPLIED = 630065;

    /**
     * 630065 and 630066 form the ACL pair of codes.
     */
    public final static int VSM_DDOS_NE_THE_ACL_DOES_NOT_EXIST = 630066;

    public final static int VSM_DDOS_NE_PLEASE_FIRST_SET_VLAN_ID_FOR_THIS_SUB_INTERFACE = 630067;

    /**
     * 630068 refers to one static route and 630069 to some; they are reported as different
     * numbers.
     */
    public final static int VSM_DDOS_NE_THIS_STATIC_ROUTE_IS_BINDING_WITH_A_TRAFFIC_DIVERSION_POLICY = 630068;

    public final static int VSM_DDOS_NE_SOME_STATIC_ROUTE_IS_BINDING_WITH_SOME_TRAFFIC_DIVERSION_POLICY = 630069;

    /**
     * 630070 is the last of the diversion-policy codes before the robust-group codes 630071 to
     * 630075.
     */
    public final static int VSM_DDOS_NE_THIS_TRAFFIC_DIVERSION_POLICY_DOES_NOT_EXIST = 630070;

    public final static int VSM_DDOS_NE_THE_NUMBER_OF_ROBUST_GROUP_REACHES_LIMIT_ALREADY = 630071;

    /**
     * 630072 sits inside the robust-group range 630071 to 630075.
     */
    public final static int VSM_DDOS_NE_THE_SPU_LIMIT_IS_NOT_LESS_THAN_THE_CLEAN_SPU_NUMBER = 630072;

    public final static int VSM_DDOS_NE_PLEASE_ADD_INTERFACES_INTO_ROBUST_GROUP_FIRST = 630073;

    /**
     * 630074 lies two above 630072, the other robust-group SPU code, with 630073 between them.
     */
    public final static int VSM_DDOS_NE_PLEASE_DISABLE_ROBUST_GROUP_FIRST = 630074;

    public final static int VSM_DDOS_NE_THE_SPU_LIMIT_NUMBER_NEEDS_RECONFIGURATION = 630075;

    /**
     * The user fingerprint codes are 630076 and 630078, with the trunk code 630077 between them.
     */
    public final static int VSM_DDOS_NE_THE_USER_SET_FINGERPRINT_LENGTH_MUST_BE_EVEN_NUMBER = 630076;

    public final static int VSM_DDOS_NE_PORT_IS_IN_TRUNK = 630077;

    /**
     * 630078 differs from the static fingerprint code 630055 and from the policy-side
     * VSM_DDOS_DDOS_FINGER_DOES_NOT_EXIST at 630158.
     */
    public final static int VSM_DDOS_NE_THE_DESIGNATED_USER_FINGERPRINT_IS_NOT_EXIST = 630078;

    public final static int VSM_DDOS_NE_THE_DYNAMIC_BLACKLIST_PARAMETER_ADDED_IS_WRONG = 630079;

    /**
     * The dynamic blacklist codes run from 630079 to 630081.
     */
    public final static int VSM_DDOS_NE_THE_DYNAMIC_BLACKLIST_FUNCTION_IS_NOT_ENABLE = 630080;

    public final static int VSM_DDOS_NE_THE_DYNAMIC_BLACKLIST_ADDED_IS_INVALID = 630081;

    /**
     * 630082 comes before the host codes 630083 and 630084.
     */
    public final static int VSM_DDOS_NE_PLEASE_CONFIGURE_ATTACK_DEFENSE_POLICY = 630082;

    public final static int VSM_DDOS_NE_THE_NUMBER_OF_THIS_ZONE_HOST_REACHES_FIXED_LIMIT_ALREADY = 630083;

    /**
     * 630084 is the last code before the generic item codes at 630085 to 630087.
     */
    public final static int VSM_DDOS_NE_INVALID_HOST_NAME = 630084;

    public final static int VSM_DDOS_NE_SPECIFIED_ITEM_NOT_EXIST = 630085;

    /**
     * 630086 sits between the item-missing code 630085 and the item-existing code 630087.
     */
    public final static int VSM_DDOS_NE_THE_NUMBER_OF_ITEMS_HAS_REACHED_MAX = 630086;

    public final static int VSM_DDOS_NE_SPECIFIED_ITEM_EXIST = 630087;

    /**
     * 630088 and 630089 cover interval checks; 630090 is the general operation-failure code that
     * follows them.
     */
    public final static int VSM_DDOS_NE_TO_VALUE_SMALLER_THAN_FROM_VALUE = 630088;

    public final static int VSM_DDOS_NE_OVERLAPED_INTERVAL_EXIST = 630089;

    /**
     * 630090 is a distinct value from 630094, although both names describe a refused or failed
     * operation.
     */
    public final static int VSM_DDOS_NE_OPERATION_FAILED = 630090;

    public final static int VSM_DDOS_NE_THE_NUMBER_OF_THE_SPECIFIED_REQUEST_TYPES_HAS_REACHED_THE_UPPER_LIMIT = 630091;

    /**
     * The request-type codes 630091, 630092 and 630093 cover full, existing and missing, in that
     * order.
     */
    public final static int VSM_DDOS_NE_THE_SPECIFIED_REQUEST_TYPE_HAS_ALREADY_EXISTED = 630092;

    public final static int VSM_DDOS_NE_THE_SPECIFIED_REQUEST_TYPE_DOES_NOT_EXIST = 630093;

    /**
     * 630094 comes just before the command-input codes 630095 to 630098.
     */
    public final static int VSM_DDOS_NE_THE_OPERATION_IS_NOT_ALLOWED = 630094;

    public final static int VSM_DDOS_NE_NOT_SPECIFY_ZONEID = 630095;

    /**
     * 630095 to 630098 are four consecutive codes, so a single test 630095 <= code <= 630098 would
     * match the whole group.
     */
    public final static int VSM_DDOS_NE_WRONG_PARAMETER = 630096;

    public final static int VSM_DDOS_NE_INCOMPLETE_COMMAND = 630097;

    public final static int VSM_DDOS_NE_TOO_MANY_PARAMETERS = 630098;

    /**
     * 630099 is distinct from VSM_DDOS_POLICY_ZONE_NO_DEFAULT_SERVICE at 630148, so a check
     * against one never matches the other.
     */
    public final static int VSM_DDOS_NE_ZONE_HAS_NO_DEFAULT_SERVICE = 630099;
    
    /**
     * 630100 and 630101 are zone codes that follow the default-service code 630099.
     */
    public final static int VSM_DDOS_NE_ZONE_HAS_NO_NE = 630100;
    
    public final static int VSM_DDOS_NE_ZONE_WRONG_OFFSET = 630101;
    
    /**
     * 630102 ends the consecutive network-element run, and the next group starts at 630103, so the
     * two groups share one number line without overlap.
     */
    public final static int VSM_DDOS_NE_ZONE_LOCK_ADMIN_FAIL = 630102;
    
    /*************************DDOS网元业务异常错误码：注意不能和前面出现重复************************/
    
  //Bypass地址段 8.0版本不支持
    public static final int VSM_DDOS_POLICY_ZONE_BYPASS8_IN_BYPASS = 630103;
  //黑名单地址已在白名单中
    public static final int VSM_DDOS_POLICY_ZONE_BLACK_IN_BYPASS = 630104;
    //黑名单超过限制，只读显示
    public static final int VSM_DDOS_POLICY_ZONE_BLACK_TOO_MANY = 630105;
    //白名单超过限制，只读显示
    public static final int VSM_DDOS_POLICY_ZONE_BYPASS_TOO_MANY = 630106;
  //黑名单超过增加失败 名单已存在
    public static final int VSM_DDOS_POLICY_ZONE_BLACK_EXSIT = 630107;
  //白名单超过增加失败 名单已存在
    public static final int VSM_DDOS_POLICY_ZONE_BYPASS_EXSIT = 630108;
  //proxyip超过最大ip，无法添加
    public static final int VSM_DDOS_NE_PROXYIP_REACHES_LIMIT = 630109;
  //该防御组关联的Server不存在
    public static final int VSM_DDOS_POLICY_ZONE_SERVER_NOTEXSIT = 630110;
  //该防御组关联的防御策略不存在
    public static final int VSM_DDOS_POLICY_ZONE_POLICY_NOTEXSIT = 630111;
    //黑名单超过总条数规定的值
    public static final int VSM_DDOS_POLICY_ZONE_BLACKLIST_EXCESSIVE_LIMIT = 630112;
    
    //Telnet预签到模板不存在
    public static final int VSM_DDOS_POLICY_ZONE_TEMPLATE_NOTEXSIT = 630113;
    
    //安全业务组的Service List参数错误
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_PARAM_ERROR = 630114;
    
    //安全业务组中的服务 在 DDOS域中没有
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_SERVICE_NOTEXIST = 630115;
    
    //安全业务组中的服务 在 组中已经存在
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_SERVICE_DUPLICATE = 630116;
    
    //安全业务组不存在
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_NOTEXIST = 630117;
    
    //安全业务组存在随机异常
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_UNKONW_EXCEPTION = 630118;
    
  //安全业务组名称已存在
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_NAME_EXSIT = 630121;
    
    //安全业务学习任务启动失败
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_START_FAILURE = 630119;
    
    //安全业务学习任务停止失败
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_STOP_FAILURE = 630120;
    
  //安全业务自学习时 设置搜集器开始搜集时间失败
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_STARTTIME_SET_FAILURE = 630122;
    //安全业务自学习时 发现 基线活着di 防御都不存在
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_FOUND_DEVICE_ERROR = 630123;
    //安全业务自学习时 学习时间 比设备搜集数据的时间短
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_STUDY_TIME_ERROR = 630124;
    //安全业务自学习时 部署防御策略失败
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_ZONE_DEPLOY_ERROR = 630125;
  //安全业务自学习时 调用删除之前的学习结果 删除失败
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_DELETE_OLD_RESULT_ERROR = 630126;
  //安全业务自学习任务时 修改任务状态错误
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_MODIFY_TASK_ERROR = 630127;
    
    //安全业务自学习任务时 获取指定域的基线搜集器不存在
    public static final int VSM_DDOS_POLICY_ZONE_BASELINE_COLLECTOR_NOTEXSIT = 630128;
    //安全业务自学习任务时 获取域的基线搜集器不在线
    public static final int VSM_DDOS_POLICY_ZONE_BASELINE_COLLECTOR_NOTONLINE = 630129;
    //安全业务自学习调用RMI获取策略的时候防护系统没有初始化好
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_POLICY_RMI_NOTREADY = 630130;
    //获取到安全设备信息正常获取到 但是VSM里有没有 安全设备的所以数据
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_DEVICE_NOT_CONTACT = 630131;
    //采集器 不在线，获取安全业务学习结果时
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_COLLECTOR_NOTONLINE = 630132;
    //该域 指纹已经添加
    public static final int VSM_DDOS_POLICY_FINGER_ALREADY_ADDED = 630133;
    //域指纹 超过设备最大现在
    public static final int VSM_DDOS_POLICY_FINGER_OVER_UPPER_LIMIT = 630134;
    //tenant创建安策功能 主告警结果反关联 网元的被保护Ip为找到有效的。
    public static final int VSM_DDOS_POLICY_NE_ASSOCIATED_NOT_FOUND = 630135;
   //虚拟系统删除服务时，存在虚拟系统或者vpn下存在已使能的抓包任务
    public static final int VSM_DDOS_POLICY_ZONE_HAS_ENABLED_PCAPTASK = 630136;
   //静默组IP被静默规则引用
    public static final int VSM_DDOS_POLICY_ZONE_IP_HAS_BEEN_REFERENCED = 630137;

    //学习任务，获取采集器类型错误
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_GET_TYPE_ERROR = 630138;
    //黑名单添加失败

    public static final int VSM_DDOS_POLICY_ZONE_BLACKLIST_ADD_ERR = 630139;
    //防护域没有缺省业务

    public static final int VSM_DDOS_POLICY_ZONE_NO_DEFAULT_SERVICE = 630148;
    //域指纹或防护域已经添加
    public static final int VSM_DDOS_POLICY_FINGER_OR_DPMAIN_ALREADY_ADDED = 630149;
    //防护域超过8000e的限制
    public static final int VSM_DDOS_POLICY_DOAMIN_UPPER_8000E_X_DEVICE_LIMIT = 630150;
  //防护域超过 1000X的限制
    public static final int VSM_DDOS_POLICY_DOAMIN_UPPER_1000X_DEVICE_LIMIT = 630151;
  //防护域不能添加非8000e或非1000X设备
    public static final int VSM_DDOS_POLICY_DEVICE_CANNOT_ADD_DOAMIN = 630152;
  //设备不存在
    public static final int VSM_DDOS_POLICY_THE_DEVICE_NOT_EXIST = 630153;
    //防护域锁定失败
    public static final int VSM_DDOS_ZONE_LOCK_FAIL = 630154;
    //DNS域名数量达到上限
    public static final int VSM_DDOS_DNS_DOMAIN_LIMIT_REACH_UPPERLIMIT = 631001;
    //已存在相同的业务
    public static final int VSM_DDOS_SAME_SERVICE_EXIST = 631002;
    
  //业务名称与无效的已删除业务冲突
    public static final int VSM_DDOS_SERVICE_NAME_CONFLICT_WITH_UNVALID_DELETE_SERVICE = 630156;
    /**
     * This log variant pairs with 630156 above but is numbered 630159, after 630157 and 630158,
     * which are declared below it; field order here does not follow numeric order.
     */
    public static final int VSM_DDOS_SERVICE_NAME_CONFLICT_WITH_UNVALID_DELETE_SERVICE_FOR_LOG = 630159;
    //重定向存在防御策略任务使能
    public static final int VSM_DDOS_HAS_ENABLED_DIVERT_TASK = 630157;
  //域指纹不存在
    public static final int VSM_DDOS_DDOS_FINGER_DOES_NOT_EXIST = 630158;
    
    //动态指纹数量超过限制
    public static final int DYN_FINGER_EXCEED_LIMIT = 631033;
    
    //过滤器数量超过防护系统限制,同步策略失败
    public static final int VSM_DDOS_FILTER_DEPLOY_ERROR_MAX_FILTERS = 631035;
	//创建策略->源地址下发失败:黑名单已经被其他策略引用
    public static final int VSM_DDOS_FILTER_BLACKLIST_EXIST = 631041;	
    /*************************全局策略网元业务异常错误码：注意不能和前面出现重复************************/
    //无法获得设备锁
    public static final int VSM_GLOBAL_POLICY_LOCK_DEVICE_FAILED = 731042;
    
    //NFA2000V不支持自定义业务
    public static final int VSM_DDOS_POLICY_SERVICE_NFA2000V_NOT_SUPPORTED_CUSTOMSERVICE = 630167;
    
    //NFA集群不支持自定义业务
    public static final int VSM_DDOS_POLICY_SERVICE_NFACLUSTER_NOT_SUPPORTED_CUSTOMSERVICE = 630171;
    
    //用户没有对应的资源
    public static final int VSM_DDOS_USER_NOT_RESOURCE1 = 630173;
    
    //用户没有对应的资源
    public static final int VSM_DDOS_USER_NOT_RESOURCE2 = 630174;

  
    /**
     * 630175 and 630177 are used by no constant in this class, so the codes around here are
     * 630174, this 630176 and CLOUDCLEAN_POLICY_NOT_EXIST at 630178.
     */
    public static final int VSM_DDOS_USER_NOT_RESOURCE_OF_CLOUDCLEAN = 630176;
    
    /************************************************************************************
     * 开始 CloudClean错误码
     ***********************************************************************************/
    //不存在指定的策略
    public static final int CLOUDCLEAN_POLICY_NOT_EXIST = 630178;
    
    
    //告警配置信息不能为空
    public static final int VSM_DDOS_ALARM_CONFIG_NOT_EMPTY = 632001;
    //告警持续时间必须大于清除时间
    public static final int VSM_DDOS_ALARM_CONFIG_NOT_REASONABLE = 632002;
    //该黑名单与已存在的黑名单相冲突
    public static final int VSM_DDOS_POLICY_BLACKLIST_CONFLICTS_ALREADY_EXIST = 632004;
    //该白名单与已存在的黑名单相冲突
    public static final int VSM_DDOS_POLICY_WHITELIST_CONFLICTS_ALREADY_EXIST = 632005;

    //该黑名单掩码错误
    public static final int VSM_NOT_DDOS_POLICY_BLACKLIST_MASK_FORMAT = 632006;
    
    //该白名单掩码错误
    public static final int VSM_NOT_DDOS_POLICY_WHITELIST_MASK_FORMAT = 632007;
    
    //该黑名单IP地址格式错误
    public static final int VSM_NOT_DDOS_POLICY_BLACKLIST_IP_ADDRESS_FORMAT = 632008;
    
    //该白名单IP地址错误
    public static final int VSM_NOT_DDOS_POLICY_WHITELIST_IP_ADDRESS_FORMAT = 632009;
    
  //黑白名单总条数超过限制
    public static final int VSM_NOT_BLACK_WHITE_INFO_LIST_NUMBER = 631080;
    
    
}

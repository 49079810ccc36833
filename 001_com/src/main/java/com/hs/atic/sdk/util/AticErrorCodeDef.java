/*
 * Defines numeric result and error codes as public constants, grouped by feature into value
 * ranges. The main ranges are 5700xx for collector operations, 5705xx for common-module failures,
 * 5712xx for traffic diversion, 5716xx for backup and restore, 5718xx for blackhole routing and
 * 577xxx for cloud cleaning, plus a string prefix and two plain outcome flags. Nothing here reads
 * or combines the values; other code compares against them or passes them on. Every int and String
 * field is a compile-time constant, so javac copies its value into each class that uses it, and a
 * changed number reaches callers only after they are recompiled.
 */
package com.hs.atic.sdk.util;

/**
 * Holds only static constants and declares no constructor, so Java supplies a public no-argument
 * one, though an instance carries no state. Nearly every code is an int, which lets callers use
 * them as switch case labels. VSM_DDOS_CREATE_WEBUSER_FAILED and CHECK_TELNET_CONFIG_INFO are long
 * literals with a lowercase l suffix; putting them into an int needs an explicit cast, and they
 * cannot serve as case labels. Declaration order does not follow numeric order:
 * SYSTEM_BACKUP_FILE_VALID_ERROR (572068) sits among the 5716xx backup codes, and 571817 comes
 * after 571819. Before picking a new value, search the whole class for that number rather than
 * checking only the neighbouring lines.
 */
public class AticErrorCodeDef {

    /** 查找采集器服务失败 */
    public static final int VSM_DDOS_CCO_SERFINDERROR = 570001;

    /** 采集器RMI服务调用失败 */
    public static final int VSM_DDOS_CCO_RMIERROR = 570002;

    /** 采集器名称已存在 */
    public static final int VSM_DDOS_CCO_NAMEEXIST = 570003;

    /** 采集器IP地址已存在 */
    public static final int VSM_DDOS_CCO_IPEXIST = 570004;

    /** 超出最大采集器数量限制错误 */
    public static final int VSM_DDOS_CCO_NUMMAX = 570005;

    /** 采集器已删除，不能进行任何操作 */
    public static final int VSM_DDOS_CCO_EDITDOWN = 570006;

    /** 采集器记录不存在错误 */
    public static final int VSM_DDOS_CCO_NOTESIXT = 570007;

    /** 采集器校验通过 */
    public static final int VSM_DDOS_CCO_VALIDATE_OK = 570008;

    /** 采集器SNMP服务异常 */
    public static final int VSM_DDOS_CCO_VALIDATE_SNMP_ERROR = 570009;

    /** 采集器连接失败 */
    public static final int VSM_DDOS_CCO_VALIDATE_FAILE = 570010;

    /** 采集器已经删除，可通过恢复操作恢复 */
    public static final int VSM_DDOS_CCO_DELETED = 570011;

    /** nfa采集器名称已存在. */

    public static final int NIP_CCO_NAMEEXIST = 570012;

    /** nfa采集器IP地址已存在. */

    public static final int NIP_CCO_IPEXIST = 570013;

    /** nfa采集器数量已经达到最大. */

    public static final int NIP_CCO_NUMMAX = 570014;

    /** nfa采集器已经在修改中,不允许操作. */

    public static final int NIP_CCO_EDITDOWN = 570015;
    
    /** 加密密钥错误 */
    public static final int DEPLOY_AESKEY_ERROR = 570016;

    /** 没有采集器 */
    public static final int VSM_DDOS_COMM_NOCOLLECTOR = 570501;

    /** 防护域对应采集器为Nfa类型、但防护域没有绑定的设备，不允许部署策略 */
    public static final int VSM_DDOS_COMM_NODEVICE = 570502;

    /** 部署采集器pcap文件失败 */
    public static final int VSM_DDOS_PCAP_DEPLOY_FAILED = 570503;

    /** 调用CCO失败 */
    public static final int VSM_DDOS_COMM_CCORMI_ERROR = 570504;
    
    /** 公用模块参数错误 */
    public static final int VSM_DDOS_COMM_PARAM_ERROR = 570505;
    
    /** 获取Lego服务失败 */
    public static final int VSM_DDOS_COMM_GETSERVICE_ERROR = 570506;

    /**
     * Common-module code that takes 570507, the value directly after
     * VSM_DDOS_COMM_GETSERVICE_ERROR (570506) and before VSM_DDOS_COMM_DEVICE_CCORMI_ERROR
     * (570508) in the 5705xx run. Unlike its neighbours it has no description comment, so its
     * meaning comes only from the call sites that set or test it. The identifier is spelled as it
     * stands, and every reference must use that spelling. Because the value is a compile-time
     * constant, renumbering it would leave callers compiled earlier still producing or matching
     * 570507.
     */
    public static final int VSM_DDOS_COMM_UNKONW_EXCEPTION = 570507;

    /** 调用设备RMI服务失败 */
    public static final int VSM_DDOS_COMM_DEVICE_CCORMI_ERROR = 570508;
    
    /** 添加防护域失败 */
    public static final int VSM_DDOS_NE_ADD_ERROR = 570509;
    
    /** 删除防护域失败 */
    public static final int VSM_DDOS_NE_DEL_ERROR = 570510;
    
    /** 设备不支持VPN属性防护域 */
    public static final int VSM_DDOS_NE_NOT_SUPPORT_VPN = 570511;

    /** 设备未成功绑定采集器，不允许部署防护策略 */
    public static final int VSM_DDOS_NO_COMM_DEVICE = 570512; 

    /**
     * Takes 570514. No constant in this class uses 570513, so the 5705xx sequence skips from
     * VSM_DDOS_NO_COMM_DEVICE (570512) to this value. It is a separate code from
     * VSM_DDOS_PCAP_DEPLOY_FAILED (570503), which covers a pcap deployment failure under the
     * VSM_DDOS prefix. Code that handles both failures must test both numbers, because a check for
     * 570503 never matches 570514. It has no description comment, so the message shown for it is
     * decided wherever the value is mapped to text.
     */
    public static final int VSM_NFA_PCAP_DEPLOY_FAILED = 570514;
    
    /**
     * Takes 570515, between VSM_NFA_PCAP_DEPLOY_FAILED (570514) and
     * VSM_DDOS_SYSTEM_OVER_MAX_CONCURRENT (570516). These three values are consecutive, so the
     * next free common-module number after this group is 570517, provided no later declaration
     * already claims it. Like the two constants just above it, it has no description comment, and
     * the identifier must be used exactly as written.
     */
    public static final int VSM_DDOS_DEVICE_NO_LOGPASSWORD = 570515;
    
    /** 流表满系统繁忙 */
    public static final int VSM_DDOS_SYSTEM_OVER_MAX_CONCURRENT = 570516;
    
    /** 报表任务名称重复 */
    public static final int VSM_DDOS_REPORT_TASK_NAME_EXCEPTION = 570712;

    /** 名称已存在 */
    public static final int VSM_DDOS_DEFGROUP_NAME_EXIST = 571001;
    
    /** 拥有防护组的防护域数量达到上限 */
    public static final int VSM_DDOS_DEFGROUP_EXCEED_MAX_NUM = 571002;
    
    /** 设备项不存在 */
    public static final int VSM_DDOS_DEFGROUP_DEVICE_NOT_EXIST = 571003;
    
    /** 此分组不存在 */
    public static final int VSM_DDOS_DEFGROUP_NOT_EXIST = 571004;
    
    /** 设备重复添加 */
    public static final int VSM_DDOS_DEFGROUP_DEVICE_DUPLICATE = 571005;
    
    /** 告警通知规则不存在 */
    public static final int VSM_DDOS_NOTIFYRULE_NOT_EXIST = 571006;
    
    /** 设备为上游智能防护设备，不允许删除此防护域 */
    public static final int VSM_DDOS_DEFGROUP_IS_UPSTREAM = 571007;

    /** 策略不存在 */
    public static final int VSM_DDOS_DIVERT_ERROR_NOPOLICY = 571201;

    /** 引流已启动，删除失败 */
    public static final int VSM_DDOS_DIVERT_DELSTART_ERROR = 571202;

    /** 静态路由对应的下一跳已被防护域使用 */
    public static final int VSM_DDOS_DIVERT_ZONESTATIC_DELERROR = 571203;

    /** 静态路由不能与现有流量分析策略和引流策略有目的地址冲突 */
    public static final int VSM_DDOS_DIVERT_CONFLICT = 571204;
    
    /** 防护域绑定配置器不存在，终止操作 */
    public static final int VSM_DDOS_DIVERT_STOP_FAIL_NO_EXIST_DEVICE = 571205;
    
    /** 防护域已经启动，不能启动 */
    public static final int VSM_DDOS_DIVERT_START_FAIL_ALREADY_START = 571206;
    
    /** 该防护域的路由未启动，不能停止 */
    public static final int VSM_DDOS_DIVERT_STOP_FAIL_ALREADY_STOP = 571207;
    
    /** 自定义主机IP地址必须属于受保护地址范围 */
    public static final int VSM_DDOS_DIVERT_INVALID_IP = 571208;
    
    /** 引流IP数量已达上限 */
    public static final int VSM_DDOS_DIVERT_IP_REACH_LIMIT = 571209;
    
    /** 该下一跳IP与其他设备的接口IP地址相同 */
    public static final int VSM_DDOS_DIVERT_NEXT_HOP = 571210;
    
    /** 引流IP地址冲突 */
    public static final int VSM_DDOS_DIVERT_IP_CONFLICT = 571211;
    
    /** 不存在导入的流量分析策略，终止操作 */
    public static final int VSM_DDOS_DIVERT_POLICY_NOT_EXIST = 571212;
    
    /** 防护域没有绑定设备，不能生成引流策略和启动策略 */
    public static final int VSM_DDOS_DIVERT_ZONE_NOT_BOUNT_NE = 571213;
    
    /** 防护域对应的路由未设置VPN */
    public static final int VSM_DDOS_DIVERT_ROUTE_NOT_SET_VPN = 571214;
    
    /** 防护域绑定配置器不是支持VPN的设备 */
    public static final int VSM_DDOS_DIVERT_VPN_NOT_EXIST = 571215;
    
    /** 防护域已经配置了路由，请到配置器上手动删除路由 */
    public static final int VSM_DDOS_DIVERT_POLICY_ROUTE_EXIST = 571216;

    /** 系统正在处理引流策略，请稍候再删除 */
    public static final int VSM_DDOS_DIVERT_DELETE_ERROR_SYSTEM_BUSY = 571217;
    
    /** 出方向引流不是NFA账号创建的引流策略，不允许启动 */
    public static final int VSM_DDOS_OUTBOUND_DIVERT_NO_NFADIVERT = 571218;
    
    /** 发送防护域停用请求出错 */
    public static final int VSM_DDOS_DIVERT_STOP_FAIL_COMMAND = 571219;
    
    /** 发送防护域启用请求错误 */
    public static final int VSM_DDOS_DIVERT_START_FAIL_COMMAND = 571220;
    
    /** 防护域启用/停用规则下发，HTTP错误代码：错误的请求 */
    public static final int VSM_DDOS_DIVERT_FAIL_BAD_REQUEST = 571221;
    
    /** 防护域启用/停用规则下发，HTTP错误代码：未授权 */
    public static final int VSM_DDOS_DIVERT_FAIL_UNAUTHORIZED = 571222;
    
    /** 防护域启用/停用规则下发，HTTP错误代码：禁止使用该资源 */
    public static final int VSM_DDOS_DIVERT_FAIL_FORBIDDEN = 571223;
    
    /** 防护域启用/停用规则下发，HTTP错误代码：请求URI过长 */
    public static final int VSM_DDOS_DIVERT_FAIL_REQUEST_URI_TOO_LARGE = 571224;
    
    /** 防护域启用/停用规则下发，HTTP错误代码：未知错误 */
    public static final int VSM_DDOS_DIVERT_FAIL_UKNOWN = 571225;
    
    /** 防护域启用/停用规则下发，Connect超时 */
    public static final int VSM_DDOS_DIVERT_FAIL_CONNECT_OUT = 571226;
    
    /** 防护域启用/停用规则下发，Response超时 */
    public static final int VSM_DDOS_DIVERT_FAIL_RESPONSE_OUT = 571227;
    
    /** 出方向引流个数已超上限，请检查 */
    public static final int VSM_DDOS_OUTDIVERT_REACH_LIMIT = 571228;

    /** 同一设备相同类型捕获实例已经存在 */
    public static final int VSM_DDOS_PCAP_DEVICE_HAVE_SAMETYPE = 571501;

    /** 捕获实例不存在 */
    public static final int VSM_DDOS_PCAP_NOT_EXIST = 571502;

    /** 流量捕获已停止 */
    public static final int VSM_DDOS_PCAP_STOPPCAP = 571503;

    /** 捕获实例已经启动 */
    public static final int VSM_DDOS_PCAP_ALREADY_START = 571504;

    /** 在防护域中未找到定义的防护策略 */
    public static final int VSM_DDOS_PCAP_ZONE_POLICY_UNDEPLOY = 571505;
    
    /** 防护域流量捕获功能个数超出上限 */
    public static final int VSM_DDOS_PCAP_NUM_OVER = 571506;

    /** 过滤器不存在 */
    public static final int VSM_DDOS_FILTER_NOT_EXIST = 571507;
    
    /** 设备不在线 */
    public static final int VSM_DDOS_FILTER_OFF_LINE = 571508;

    /** 恢复配置数据时,已有用户在恢复 */
    public static final int VSM_BACKUP_ERROR_RESTORE_TOO_MANY_USER = 571600;

    /** 采集器未连接，无法下载pcap文件。 */
    public static final int VSM_DDOS_PCAPFILE_NO_COLLECTOR = 571601;
    
    /** 备份配置数据时,已有其它用户操作 */
    public static final int VSM_BACKUP_ERROR_BACKUP_TOO_MANY_USER = 571602;

    /** 备份/恢复互斥,操作失败. */
    public static final int VSM_BACKUP_ERROR_UI_MUTEX_OPERS = 571603;
    
    /** 请先选择恢复的配置文件 */
    public static final int VSM_BACKUP_ERROR_FP_FILE_NOT_EXIST = 571604;
    
    /** 恢复文件不是配置文件 */
    public static final int VSM_BACKUP_ERROR_FP_FILE_TYPE_ERROR = 571605;
    
    /** IO异常,不可读取 */
    public static final int VSM_BACKUP_ERROR_FP_FIEL_IO_ERROR = 571606;
    
    /** 安全异常,无此算法 */
    public static final int VSM_BACKUP_ERROR_FP_NO_SUCH_ALGORITHM = 571607;
    
    /** 从文件中获取数据出错,可能是文件格式不正确或解析异常 */
    public static final int VSM_BACKUP_ERROR_FP_GET_FROM_UPFILE = 571608;
    
    /** 文件校验错误 */
    public static final int VSM_BACKUP_ERROR_FP_CHECK_BAD_FILE = 571609;
    
    /** 读取文件出错 */
    public static final int VSM_BACKUP_ERROR_FI_READ_ERROR = 571610;
    
    /** 备份文件校验错误,可能已损坏或未备份 */
    public static final int VSM_BACKUP_ERROR_CF_CHECK_ERROR = 571611;
    
    /** 缺少MO数据 */
    public static final int VSM_BACKUP_ERROR_LACK_MO = 571612;
    
    /** MO数据不一致 */
    public static final int VSM_BACKUP_ERROR_NO_EQUAL_MO = 571613;
    
    /** 检查状态MO时,参数校验错误 */
    public static final int VSM_BACKUP_ERROR_RS_CHECK_MO_INVALID_PARAM = 571614;
    
    /** 保存状态MO时,参数校验错误 */
    public static final int VSM_BACKUP_ERROR_BK_CHECK_MO_INVALID_PARAM = 571615;

    /** 保存状态MO时,数据格式错误 */
    public static final int VSM_BACKUP_ERROR_BK_CHECK_MO_DATA_ERROR = 571616;
    
    /** 系统运行命令时,出现异常 */
    public static final int VSM_BACKUP_ERROR_SYS_CMD_RUN_EXCEPTION = 571617;
    
    /** 配置版本文件不存在 */
    public static final int VSM_BACKUP_ERROR_BK_FILE_NOT_EXIST = 571618;
    
    /** 配置版本文件不是文件类型错误 */
    public static final int VSM_BACKUP_ERROR_BK_FILE_TYPE_ERROR = 571619;
    
    /** 配置版本文件读写权限错误 */
    public static final int VSM_BACKUP_ERROR_BK_FILE_WR_ERROR = 571620;
    
    /** 生成配置备份文件时,io出错 */
    public static final int VSM_BACKUP_ERROR_BK_WRITE_IO_ERROR = 571621;
    
    /** 读取数据库meta_data文件失败 */
    public static final int VSM_BACKUP_ERROR_MD_READ_IO_ERROR = 571622;
    
    /** 上传路径不存在文件异常 */
    public static final int VSM_BACKUP_ERROR_UP_FILE_NOT_EXIST = 571623;
    
    /** 上传路径不是文件异常 */
    public static final int VSM_BACKUP_ERROR_UP_FILE_TYPE_ERROR = 571624;
    
    /** 上传文件读取权限异常 */
    public static final int VSM_BACKUP_ERROR_UP_FILE_READ_PERMIT_ERROR = 571625;
    
    /** 下载文件存储路径不是文件异常 */
    public static final int VSM_BACKUP_ERROR_TOFILE_TYPE_ERROR = 571626;
    
    /** 下载文件存储路径文件无写入权限 */
    public static final int VSM_BACKUP_ERROR_TOFILE_WRITE_PERMIT_ERROR = 571627;
    
    /** 下载文件存储目录路径不存在异常 */
    public static final int VSM_BACKUP_ERROR_TOFILE_DIR_NOT_EXIST = 571628;
    
    /** 下载文件存储目录路径类型错误异常 */
    public static final int VSM_BACKUP_ERROR_TOFILE_DIR_TYPE_ERROR = 571629;

    /** 下载文件存储目录路径无写入权限异常 */
    public static final int VSM_BACKUP_ERROR_TOFILE_DIR_WRITE_PERMIT_ERROR = 571630;
    
    /** 下载文件存储路径写入错误异常 */
    public static final int VSM_BACKUP_ERROR_TOFILE_WRITE_IO_ERROR = 571631;

    /** 上传文件指纹校验失败 */
    public static final int VSM_BACKUP_ERROR_UP_FILE_FP_CHECK_ERROR = 571632;

    /** 下载文件路径不存在异常 */
    public static final int VSM_BACKUP_ERROR_DL_FILE_NOT_EXIST = 571633;
    
    /** 下载文件路径不是文件类型异常 */
    public static final int VSM_BACKUP_ERROR_DL_FILE_TYPE_ERROR = 571634;
    
    /** 下载文件路径无读取权限异常 */
    public static final int VSM_BACKUP_ERROR_DL_FILE_READ_PERMIT_ERROR = 571635;
    
    /** 系统运行脚本异常 */
    public static final int VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR = 571636;
    
    /** 读取数据配置文件出错。 */
    public static final int VSM_BACKUP_ERROR_CONFIG_DB_ERROR = 571637;
    
    /** 还原数据库类型配置与当前数据库类型不匹配，可能导致数据库字段异常丢失 */
    public static final int VSM_BACKUP_ERROR_CONFIG_DB_UNSUPPORT = 571638;
    
    /** 还原配置出现异常。 */
    public static final int VSM_BACKUP_ERROR_CONFIG_BK_ERROR = 571639;
    
    /** 校验配置出现异常。 */
    public static final int VSM_BACKUP_ERROR_CONFIG_CK_ERROR = 571640;
    
    /** 获取网元ID出现异常。 */
    public static final int VSM_BACKUP_ERROR_CONFIG_FPID_ERROR = 571641;
    
    /** 数据库类型配置与备份的数据库类型不匹配，可能导致数据库字段异常丢失 */
    public static final int VSM_BACKUP_ERROR_CONFIG_BK_DB_ERROR = 571642;
    
    /** 数据库类型配置在配置文件中缺失。 */
    public static final int VSM_BACKUP_ERROR_CONFIG_BK_DB_EMPTY = 571643;
    
    /** 备份表设置，数据库中不存在的表名，该表无法备份 */
    public static final int VSM_BACKUP_ERROR_DB_BK_TABLE_NOT_IN_DB = 571644;
    
    /** 数据库驱动错误 */
    public static final int VSM_BACKUP_ERROR_DB_DRIVER_NOT_EXIST = 571645;
    
    /** 数据库查询表SQL执行错误 */
    public static final int VSM_BACKUP_ERROR_DB_QUERY_TABLE_SQL_ERROR = 571646;
    
    /** 忽略表设置错误 */
    public static final int VSM_BACKUP_ERROR_DB_IGNORE_TABLES_ERROR = 571647;
    
    /** 恢复点表数据保存错误 */
    public static final int VSM_BACKUP_ERROR_DB_SAVE_RECOVERY_ERROR = 571648;
    
    /** 数据库查询中：数据处理异常 */
    public static final int VSM_BACKUP_ERROR_DB_QUERY_MO_ERROR = 571649;
    
    /** 关闭监控服务错误 */
    public static final int VSM_BACKUP_ERROR_RS_STOP_MONITOR_SV_ERROR = 571650;
    
    /** 关闭监控服务超时 */
    public static final int VSM_BACKUP_ERROR_RS_STOP_MONITOR_SV_TIMEOUT = 571651;
    
    /** 关闭ATIC服务错误 */
    public static final int VSM_BACKUP_ERROR_RS_STOP_ATIC_SV_ERROR = 571652;
    
    /** 关闭ATIC服务超时 */
    public static final int VSM_BACKUP_ERROR_RS_STOP_ATIC_SV_TIMEOUT = 571653;
    
    /** 启动监控服务错误 */
    public static final int VSM_BACKUP_ERROR_RS_START_MONITOR_SV_ERROR = 571654;
    
    /** 启动监控服务超时 */
    public static final int VSM_BACKUP_ERROR_RS_START_MONITOR_SV_TIMEOUT = 571655;
    
    /** 启动ATIC服务错误 */
    public static final int VSM_BACKUP_ERROR_RS_START_ATIC_SV_ERROR = 571656;
    
    /** 启动ATIC服务超时 */
    public static final int VSM_BACKUP_ERROR_RS_START_ATIC_SV_TIMEOUT = 571657;
    
    /** 状态校验 配置指纹校验错误 */
    public static final int VSM_BACKUP_ERROR_RS_FP_CHECK_ERROR = 571658;
    
    /** 状态校验 版本校验错误 */
    public static final int VSM_BACKUP_ERROR_RS_VER_CHECK_ERROR = 571659;
    
    /** 保存状态：保存状态MO错误 */
    public static final int VSM_BACKUP_ERROR_RS_SAVE_STATE_MO_ERROR = 571660;
    
    /** 保存状态：保存状态命令错误 */
    public static final int VSM_BACKUP_ERROR_RS_SAVE_STATE_CMD_ERROR = 571661;
    
    /** 检查状态：检查状态命令错误 */
    public static final int VSM_BACKUP_ERROR_RS_CHECK_STATE_CMD_ERROR = 571662;
    
    /** 检查状态：检查状态MO错误 */
    public static final int VSM_BACKUP_ERROR_RS_CHECK_STATE_MO_ERROR = 571663;
    
    /** 停止ATIC服务 用户中断 */
    public static final int VSM_BACKUP_ERROR_RS_STOP_SERVICE_INTERRUPTED = 571664;
    
    /** 启动ATIC服务 用户中断 */
    public static final int VSM_BACKUP_ERROR_RS_START_SERVICE_INTERRUPTED = 571665;
    
    /** 数据库恢复命令执行错误 */
    public static final int VSM_BACKUP_ERROR_RS_RESTROE_CMD_ERROR = 571666;
    
    /** 保存恢复点表数据错误 */
    public static final int VSM_BACKUP_ERROR_DB_SAVE_RECOVERY_ID_ERROR = 571667;
    
    /** 更新恢复点表Bean数据错误 */
    public static final int VSM_BACKUP_ERROR_DB_UPDATE_RECOVERY_BEAN_ERROR = 571668;
    
    /** 数据库操作错误 */
    public static final int VSM_BACKUP_ERROR_DB_ERROR = 571669;
    
    /** 上传配置文件版本校验错误 */
    public static final int VSM_BACKUP_UPLOAD_VERSION_ERROR = 571670;
    
    /** 文件删除操作错误 */
    public static final int VSM_BACKUP_FILE_DEL_ERROR = 571671;
    
    /** HA已启动错误 */
    public static final int VSM_BACKUP_HA_STARTED_ERROR = 571672;
    
    /** 备份系统未知错误 */
    public static final int VSM_BACKUP_UNKONWN_WITH_PARAM_ERROR = 571673;
    
    /** 配置文件不存在 */
    public static final int VSM_BACKUP_CONFIG_NOT_EXIST_ERROR = 571674;
    
    /** 备份配置名称已存在 */
    public static final int VSM_BACKUP_CONFIG_NAMEK_EXIST_ERROR = 571675;
    
    /** 备份文件校验错误 */
    public static final int SYSTEM_BACKUP_FILE_VALID_ERROR = 572068;
    
 
    /** 备份配置版本号：该版本不在恢复范围内 */
    public static final int VSM_BACKUP_CONFIG_VERSION_ERROR = 571676;
    
    

    /** 获取监控服务RMI错误 */
    public static final int VSM_BACKUP_ERROR_GET_RMI_MONITOR_SV_ERROR = 571677;
    
    /** 添加VSM的WEB用户流程失败.CCO调用失败,请稍候再试. */
    public static final long VSM_DDOS_CREATE_WEBUSER_FAILED = 660019l;
    
    /** 报表任务不存在 */
    public static final int VSM_DDOS_REPORT_TASK_NOT_EXISTS = 571701;
    
    /** 首页IP地址已存在 */
    public static final int HOME_PAGE_EXISTS = 571702;
    
    /** 首页IP地址不存在 */
    public static final int HOME_PAGE_NOT_EXISTS = 571703;
    
    /**  首页IP地址已达上限 */
    public static final int HOME_PAGE_NUM_MAX = 571704;
    
    /** 业务板设备不支持 */
    public static final int HOME_PAGE_DEVICE_UNSUPPORT = 571705;
    
    /**  新增首页IP地址为空 */
    public static final int HOME_PAGE_IP_IS_NULL = 571706;
    
    /** 新增IP地址不在保护地址范围 */
    public static final int HOME_PAGE_IP_IS_INVALID = 571707;
    
    /**  新增首页IP地址超出防护数限制 */
    public static final int HOME_PAGE_REACH_MAX_NUM = 571708;
    
    /** 路由已经下发 */
    public static final int VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS = 571801;

    /** 路由不存在 */
    public static final int VSM_BLACKHOLE_ERROR_ROUTE_NOT_EXIST = 571802;

    /** 策略明细不存在 */
    public static final int VSM_BLACKHOLE_ERROR_POLICY_NOT_EXIST = 571803;

    /** 数据库操作失败 */
    public static final int VSM_BLACKHOLE_ERROR_DB_EXCEPTION = 571804;

    /** 未预期的异常 */
    public static final int VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION = 571805;

    /** CLI执行异常 */
    public static final int VSM_BLACKHOLE_ERROR_CMD_EXEC_EXCEPTION = 571806;

    /** CLI信息识别失败 */
    public static final int VSM_BLACKHOLE_ERROR_FIND_CONF_RESULT_ERROR = 571807;

    /** 设备busy状态 */
    public static final int VSM_BLACKHOLE_ERROR_DEVICE_BUSY = 571808;

    /** 参数必填项为null */
    public static final int VSM_BLACKHOLE_ERROR_PARAM_ERROR = 571809;

    /** 该对象已经绑定该设备 */
    public static final int VSM_BLACKHOLE_ERROR_POLICY_EXISTS = 571810;

    /** 网元不存在 */
    public static final int VSM_BLACKHOLE_ERROR_NE_NOT_EXISTS = 571811;

    /** 网元moid为空 */
    public static final int VSM_BLACKHOLE_ERROR_NE_MOID_NULL = 571812;

    /** 其他错误 */
    public static final int VSM_BLACKHOLE_ERROR_CMD_UNKNOWN_ERROR = 571813;
    
    /** 目标地址非法 */
    public static final int VSM_BLACKHOLE_DEST_ADDRESS_INVALID = 571814;
    
    /** 网元syslog配置错误,请选择syslog策略且创建路由 */
    public static final int VSM_COLLECTOR_SYSLOG_CONFIG_ERROR = 571815;
    
    /** IP分析策略个数已达到上限 */
    public static final int VSM_IP_REACH_UPPER_LIMIT = 571816;
    
    /** LPU的IP分析策略个数已达到上限 */
    public static final int LPU_REACH_UPPER_LIMIT = 571818;
    
    /**  设备配置存在Delay策略*/
    public static final int VSM_BLACKHOLE_ERROR_BLACKHOLE_DELAY = 571819;
   /**该设备不支持引流策略功能*/
    public static final int VSM_BLACKHOLE_NP_DEVICE_NOT_SUPPORT = 571817;
    
    /**Telnet连接设备配置异常*/
    public static final long CHECK_TELNET_CONFIG_INFO = 660010l;
    
    /** 库文件不存在 */
    public static final int VSM_DDOS_LIBFILE_NOT_EXIST = 571900;
    
    /** 库文件已经存在 */
    public static final int VSM_DDOS_LIBFILE_EXIST = 571901;
    
    /** 库文件已经成功下发至sftp路径 */
    public static final int VSM_DDOS_LIBFILE_DEPLOY_SUCCESS = 571902;
    
    /** 库文件最大条数已经达上限 */
    public static final int VSM_DDOS_LIBFILE_COUNT_TO = 571903;
    
    /** 连接SFTP失败 */
    public static final int VSM_DDOS_DEVICE_SFTP_DISCONNECT = 571904;
    
    
    /** 地域自定义特征库条目不存在 */
    public static final int VSM_DDOS_LOCCUSTOM_NOT_EXIST = 571905;
    
    /** 地域自定义IP地址下发成功 */
    public static final int VSM_DDOS_LOCCUSTOM_DEPLOY_SUCCESS= 571906;
    
    /** 地域自定义IP数量最多只有50 */
    public static final int VSM_DDOS_LOC_IPNUM_MORE50 = 571907;
    
    /** 地域自定义条目名称已经存在 */
    public static final int VSM_DDOS_LOC_CUS_NAME_EXIST = 571908;
    
    /** 地域自定义网段范围已经存在 */
    public static final int VSM_DDOS_LOC_CUS_IP_ADDRESS_EXIST = 571909;
    
    /** 地域自定义网段总数最多只有500 */
    public static final int VSM_DDOS_LOC_IPNUM_MORE500 = 571910;
    
    /** 地域自定义特征库条目数量最多只有32 */
    public static final int VSM_DDOS_LOC_CUS_NUM_MORE32 = 571911;
    
    /** 特征库文件过大 */
    public static final int VSM_DDOS_LIBFILE_MORE_BIG = 571912;
    
    /** 其他错误，用户IP地址填写错误 */
    public static final int VSM_DDOS_LOC_IP_WRONG_FORMAT = 571913;
    
    /** 其他错误，用户掩码地址填写错误 */
    public static final int VSM_DDOS_LOC_IP_WRONG_MASK = 571914;
    
    /** 其他错误，用户IPV6掩码地址填写错误 */
    public static final int VSM_DDOS_LOC_IPV6_WRONG_MASK = 571914;
    
    
    /** 库文件在LUS上不存在 */
    public static final int VSM_DDOS_LIBFILE_NOEXIST = 571915;
    
    /** 特征库文件升级失败 */
    public static final int VSM_DDOS_LIB_UPDATE_FAIL = 571916;
    
    /** 连接LUS服务器失败 */
    public static final int VSM_DDOS_LUS_DISCONNECT = 571917;
    
    /** 上传的LOGO文件过大 */
    public static final int VSM_DDOS_LOGO_MORE_BIG = 571918;
    
    /** 上传的LOGO文件宽高应在规定范围内 */
    public static final int VSM_DDOS_LOGO_WIDTH_HEIGHT = 571919;
    
    /** 上传的LOGO文件不是图片 */
    public static final int VSM_DDOS_LOGO_NOT_IMAGE = 571920;
    
    /** 当前没有采集器在线 */
    public static final int VSM_DDOS_DEVICE_COLLECTOR_OFFLINE = 571921;
    
    /** 当前防护域没有所属采集器权限 */
    public static final int VSM_DDOS_COLLECTOR_NO_AUTHORITY = 571922;
    
    
    /** 流量捕获过滤条件里面的模板IP地址非法 */
    public static final int VSM_DDOS_FILTER_DEPLOY_FILTER_IPID_ERROR = 631068;
    
    /** 云清洗鉴权失败 */
    public static final int CLOUD_CLEAN_HW_AUTH_FAULT = 571951;
    
    /** 云清洗License为空 */
    public static final int CLOUD_CLEAN_HW_LICENSE_EMPTY = 571952;
    
    /** 云清洗目标超出范围 */
    public static final int CLOUD_CLEAN_HW_TARGET_OVER_RANGE = 571953;
    
    /** 云清洗事件不存在 */
    public static final int CLOUD_CLEAN_HW_EVENT_NOT_EXIST = 571954;
    
    /** 鉴权失败 */
    public static final int CLOUD_CLEAN_CTCC_AUTH_FAULT = 571961;
    
    /** 鉴权 IP非法 */
    public static final int CLOUD_CLEAN_CTCC_AUTH_IP_ILLEGAL = 571962;
    
    /** 无操作权限 */
    public static final int CLOUD_CLEAN_CTCC_AUTH_NO_OPERATE = 571963;
    
    /** 短时间内访问太频繁 */
    public static final int CLOUD_CLEAN_CTCC_AUTH_ACCESS_TOO_QUICK = 571964;
    
    /** 流量清洗目标网段已经被阻断 */
    public static final int CLOUD_CLEAN_CTCC_OPERATE_ALREADY_BLOCK = 571965;
    
    /** 同一个IP网段变更太频繁 */
    public static final int CLOUD_CLEAN_CTCC_OPERATE_CHANGE_TOO_QUICK = 571966;
    
    /** 同一个IP网段的操作超限制 */
    public static final int CLOUD_CLEAN_CTCC_OPERATE_IP_UPLIMIT = 571967;
    
    /** 未知错误 */
    public static final int CLOUD_CLEAN_CTCC_UNKOWN_ERROR = 571968;
    
    /** 操作部分成功 */
    public static final int CLOUD_CLEAN_CTCC_PART_SUCCESS = 571969;
    
    /** 目标网段已经被操作 */
    public static final int CLOUD_CLEAN_CTCC_OPERATE_TARGET_CONFLICT = 571970;
    
    /** 网络连接超时导致数据下发失败 ，请检查网络连接*/
    public static final int CLOUD_CLEAN_CONNECT_TIMEOUT = 571971;
    
    /**  云清洗IP白名单数量已达上限 */
    public static final int CLOUD_CLEAN_IP_WHITE_LIST_MAX = 571972;
    
    /** 黑洞接口调用超时 */
    public static final int BLACK_HOLE_API_TIMEOUT = 571973;
    
    /** 网络连接失败 */
    public static final int CLOUD_CLEAN_CONNECT_URL = 571974;
    
    /** SP黑洞接口要求清洗,已发出清洗请求 请在攻击管理页面查看情况 */
    public static final int BLACK_HOLE_BLOCKIP = 571975;
    
    /** SP黑洞接口要求取消,已发出取消请求 请在攻击管理页面查看情况 */
    public static final int BLACK_HOLE_UNBLOCKIP = 571976;
    
    /** 黑洞处理结果未知*/
    public static final int BLACK_HOLE_BJCT_RESULT_UNKNOWN = 571977;
    
    /** 成功。 */
    public static final int BLACK_HOLE_BJCT_RESULT0 = 571978;
    
    /** 通过的参数无效。 */
    public static final int BLACK_HOLE_BJCT_RESULT1 = 571979;
    
    /** 无效帐号。 */
    public static final int BLACK_HOLE_BJCT_RESULT2 = 571980;
    
    /** 无法锁定DB。 */
    public static final int BLACK_HOLE_BJCT_RESULT3 = 571981;
    
    /** 提供IP /掩码已超过可容纳的值。 */
    public static final int BLACK_HOLE_BJCT_RESULT4 = 571982;
    
    /** 提供的起始/结束IP已超过限制。 */
    public static final int BLACK_HOLE_BJCT_RESULT5 = 571983;
    
    /** 服务器不忙。 */
    public static final int BLACK_HOLE_BJCT_RESULT6 = 571984;
    
    /** FW没有回应。 */
    public static final int BLACK_HOLE_BJCT_RESULT7 = 571985;
    
    /** 无法获得圣经的响应。 */
    public static final int BLACK_HOLE_BJCT_RESULT8 = 571986;
    
    /** 要求清洗 */
    public static final int BLACK_HOLE_BJCT_RESULT9 = 571987;
    
    /** 要求取消 */
    public static final int BLACK_HOLE_BJCT_RESULT10 = 571988;
    
    /** 无法取消 */
    public static final int BLACK_HOLE_BJCT_RESULT11 = 571989;
    
    /** 清洗中，请稍后再验证的结果。 */
    public static final int BLACK_HOLE_BJCT_RESULT12 = 571990;
    
    /** 该IP地址已存在。 */
    public static final int BLACK_HOLE_BJCT_RESULT13 = 571991;
    
    /** 查询不到结果。 */
    public static final int BLACK_HOLE_BJCT_RESULT14 = 571992;
    
    /** 取消中，请稍后再验证的结果。 */
    public static final int BLACK_HOLE_BJCT_RESULT15 = 571993;
    
    /** 无效的计数值。 */
    public static final int BLACK_HOLE_BJCT_RESULT16 = 571994;
    
    /** 传送的IP地址为空。 */
    public static final int BLACK_HOLE_BJCT_RESULT17 = 571995;
    
    /** 不匹配的通讯埠号。 */
    public static final int BLACK_HOLE_BJCT_RESULT18 = 571996;
    
    /** 无此帐号使用权。 */
    public static final int BLACK_HOLE_BJCT_RESULT19 = 571997;
    
    /** SP封网系统拒绝和您对接 */
    public static final int BLACK_HOLE_BJCT_RESULT20 = 571998;
    
    /** 无法对 SP 封网系统提交免费封网流量大小查询请求 */
    public static final int BLACK_HOLE_BJCT_RESULT21 = 571999;
    
    /** 结果未知 */
    public static final int BLACK_HOLE_BJCT_RESULT22 = 572000;
    
    /** SP封网接口，查询结果：未知。 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT0 = 572201;
    
    /** SP封网接口，查询结果：要求清洗 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT1 = 572202;
    
    /** SP封网接口，查询结果，要求取消。 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT2 = 572203;
    
    /** SP封网接口，查询结果：清洗中请稍候重新验证的结果。 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT3 = 572204;
    
    /** SP封网接口，查询结果：取消中请稍候重新验证的结果。 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT4 = 572205;
    
    /** SP封网接口，查询结果，没有结果 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT5 = 572206;
    
    /** SP封网接口，查询结果：该IP地址已经存在。 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT6 = 572207;
    
    /** SP封网接口，查询结果：无效帐号。 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT7 = 572208;
    
    /** SP封网接口，查询结果 范围 */
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT8 = 572209;
    
    /** SP黑洞界面对接IPV4的掩码填写错误 */
    public static final int BLACK_HOLE_MASK_IPV4 = 572210;
    
    /** SP黑洞界面对接IPV6的掩码填写错误 */
    public static final int BLACK_HOLE_MASK_IPV6 = 572211;
    
    /** SP黑洞接口掩码错误 */
    public static final int BLACK_HOLE_API_MASK = 572212;
    
    /** SP黑洞掩码错误 */
    public static final int BLACK_HOLE_MASK_ERROR = 572213;
    
    /** SP黑洞接口参数不能为空 */
    public static final int BLACK_HOLE_API_SP_NOTNULL = 572214;
    
    /** IP网段中请输入只包含IPv4的数据格式！ */
    public static final int BLACK_HOLE_API_MASK_IPV4 = 572215;
    
    /** IP网段格式应为IPv4格式！*/
    public static final int BLACK_HOLE_API_MASK_ONLY_IPV4 = 572216;
    
    /** 本地区单板仅支持IPv4地址！ */
    public static final int INTERFACE_BOARD_BLACK_HOLE_ONLY_IPV4 = 572217;
    
    /** 该设备不支持黑白名单 */
    public static final int VSM_BLACK_WHITE_DEVICE_NOT_SUPPORT = 572218;
    
    /** 该IP不存在*/
    public static final int VSM_BLACK_WHITE_IP_NOT_EXIST = 572219;
    
    /** IP已存在 */
    public static final int VSM_BLACK_WHITE_IP_EXIST = 572220;
    
    /**  黑白名单数量已达上限 */
    public static final int BLACK_WHITE_NUMBER_UPPER_LIMIT = 572221;
    
    /** 防护域与配置器不匹配 */
    public static final int DEVICE_AND_ZONE_NOT_MATCH = 572222;
    
    /** 云清洗：客户端未知错误 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_UNKNOWN_ERR = 577001;
    
    /** 云清洗：消息格式非法 */
    public static final int CLOUD_CLEAN_HWCLOUD_ILLEGAL_MES_FORMAT = 577002;
    
    /** 云清洗：鉴权失败 */
    public static final int CLOUD_CLEAN_HWCLOUD_AUTH_FAULT = 577003;
    
    /** 云清洗：客户端未授权 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_UNAUTHORIZED = 577004;
    
    /** 云清洗：客户端ID非法 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_ILLEGAL_ID = 577005;
    
    /** 云清洗：客户端配额超限 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_QUOTA_LIMIT = 577006;
    
    /** 云清洗：客户端无操作权限 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_NO_RIGHT_OPERATE = 577007;
    
    /** 云清洗：客户端余额不足 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_DCOIN_DEFICIT = 577008;
    
    /** 云清洗：客户端访问频率超限 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_FREQUENCY_LIMIT = 577009;
    
    /** 云清洗：客户端通道超限 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_CHANNEL_LIMIT = 577010;
    
    /** 云清洗：IP不在客户端范围内 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_IP_NOT_INCLUDED = 577011;
    
    /** 云清洗：客户端无该IP操作权限 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_NO_RIGHT_IP_OPERATE = 577012;
    
    /** 云清洗：IP不存在 */
    public static final int CLOUD_CLEAN_HWCLOUD_IP_NOT_EXIST = 577013;
    
    /** 云清洗：IP正在处理中 */
    public static final int CLOUD_CLEAN_HWCLOUD_CLIENT_IP_INPROCESS = 577014;
    
    /** 云清洗：IP未被阻断 */
    public static final int CLOUD_CLEAN_HWCLOUD_IP_NOT_BLOCKED = 577015;
    
    /** 云清洗：内部错误 */
    public static final int CLOUD_CLEAN_HWCLOUD_INTERNAL_ERR = 577016;
    
    /** 采集器数据保存失败 */
    public static final int VSM_DDOS_CCO_DATA_SAVE_FAILED = 577017;
    
    /** 网元操作失败 */
    public static final int VSM_DDOS_NE_OPERATION_FAILED = 630090;
    
    /** 系统操作失败 */
    public static final int VSM_DDOS_SYSTEM_OPERATION_FAILED = 102;
    
    /** 越权操作 */
    public static final int VSM_ATIC_SYSTEM_OVER_PURVIEW_OPERATION = 401;
    
    /** 资源不足 */
    public static final int VSM_DDOS_NOT_RESOURCE = 630175;
    
    /** 库文件内部文件大小总和超限 */
    public static final int VSM_ATIC_LIBFILE_INTERNAL_FILE_SIZE_SUM = 577018;
    
    /** 资源不足 */
    public static final int VSM_NOT_RESOURCE = 630177;
    
    /** 手动删除引流 */
    public static final int VSM_DDOS_MANUAL_DELETE_DIVERT = 670823;
    
    
    
    

    /** 导入导出策略：文件不存在 */
    public static final int POLICY_IMPORT_EXPORT_FILE_NOT_EXIST = 571980;
    
    /** 导入导出策略：文件格式错误 */
    public static final int POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR = 571981;
    
    /** 下发策略文件编号非法*/
  	public static final int POLICY_IMPORT_EXPORT_FILE_NUMBER_FORMAT_ERROR = 632010;
  	
    /** 下发策略文件一级策略超过范围*/
  	public static final int POLICY_IMPORT_EXPORT_FILE_RANGE_FORMAT_ERROR = 632011;
  	
    /** 下发策略文件参数异常 */
  	public static final int POLICY_IMPORT_EXPORT_FILE_PARAMETER_FORMAT_ERROR = 632012;
    

    /** 导入导出策略：文件内容为空 */
    public static final int POLICY_IMPORT_EXPORT_FILE_CONTENT_EMPTY = 571982;
    
    /** 导入导出策略：正在导入 */
    public static final int POLICY_IMPORT_EXPORT_IMPORTING = 571990;
    
    
    /** 下发策略：失败  WRITE ERROR */
    public static final int POLICY_IMPORT_EXPORT_WRITE_ERROR = 571983;
    
    /** 下发策略：失败  创建元组失败 */
    public static final int POLICY_IMPORT_EXPORT_CREATE_ELEMENT_ERROR = 571984;
    
    /** 下发策略：失败 源IP:%s、目的IP:%s重复或交叉，此行不下发 */
    public static final int POLICY_IMPORT_EXPORT_IP_LOCATION_EXIST = 571985;
    
    /** 下发策略：失败 源、目的IP:%s与策略类型不匹配，此行不下发 */
    public static final int POLICY_IMPORT_EXPORT_IP_LOCATION_ERROR = 571986;
    
    
    /** 下发策略文件(策略名称:%s)中，源IP地址:%s、目的IP地址:%s的掩码值大于策略里设置的限制掩码范围，不可下发。*/
    public static final int POLICY_IMPORT_EXPORT_IP_LOCATION_MASK_ERROR = 571987;
    
    /** 协议号填写错误 */
    public static final int POLICY_IMPORT_EXPORT_FILE_PROTOCOL_WRONG = 571988;
    
    /** 权限错误 */
    public static final int DEVICE_AUTHORITY_ERROR = 571991;
    
    /** 流量分析结果展示结果为空 */
    public static final int VSM_DDOS_DIVER_DISPLAYRESULT_FAILED = 571992;
    
    /** IP描述数量超过1000条 */
    public static final int VSM_DDOS_IP_DESC_NUM_MORE_THOUSAND = 571993;
    
    /** IP描述导入错误 */
    public static final int VSM_DDOS_IP_DESC_IMPORT = 571994;
    
    
    /** IP占用不足错误 */
    public static final int VSM_DDOS_IP_MAX_LISTPORT = 571995;
    
    /** 任务占用不足错误 */
    public static final int VSM_DDOS_TASK_MAX_LISTPORT = 571996;

    /**
     * key store 文件过大
     */
    public static final int VSM_DDOS_KEYSTORE_FILE_SIZE = 573000;
    /**
     * key store文件格式不支持
     */
    public static final int VSM_DDOS_KEYSTORE_FILE_TYPE = 573001;

    /**
     * key store文件内容解析失败
     */
    public static final int VSM_DDOS_KEYSTORE_FILE_ANALYSIS_FAILED = 573002;

	/**配置正在还原*/
	public static final int VSM_DDOS_CONFIGURATION_RECOVERING = 600001;

	/**VSM流量工具:网段数量已达上限*/
	public static final int  VSM_DDOS_MAX_SIZE = 574001;
	/**防护策略包类型表 :数据已达上限*/
	public static final int  VSM_DDOS_PACKET_MAX_SIZE = 574002;
	/**防护域IP类型表 :数据已达上限*/
	public static final int  VSM_DDOS_ZONETEMPLATE_MAX_SIZE = 574003;

	/** 更新集群状态失败 */
	public static final int VSM_NFA_CLUSTER_SAVE_FAILED = 575001;

	/** 撤销集群配置失败. */
	public static final int VSM_NFA_CLUSTER_UNDO_FAILED = 575005;

	/** 网元成员有管理地址存在异常、CLI下发配置失败. */
	public static final int VSM_NFA_CLUSTER_MEMBER_ADDRESS_SAVE_FAILED = 575004;

	/** 获取成员网元部分管理地址失败 */
	public static final int VSM_NFA_CLUSTER_GET_MANAGEIP_FAILED = 575002;

	/** 检测到网元的ACL配置异常  */
	public static final int VSM_DDOS_PACKET_ACL_DEVICE_ERROR = 575003;


    /** 操作成功  */
    public static final int RESULT_SUCCESS = 1;
    /** 操作失败  */
    public static final int RESULT_FAIL = 0;

    /** 资源不足 */
    public static final int NO_RESOURCES = 630114;

	/**
	 * 错误前缀
	 */

	public static final String LEGO_ERR_PREFIX = "lego.err.";
	
	
	
	/**
	 * Opens a run of eight consecutive codes, 733042 through 733049, placed after LEGO_ERR_PREFIX
	 * and numbered well apart from the 57xxxx, 63xxxx and 66xxxx ranges used above. The run has no
	 * comments except the trailing one on its last line, so the meaning of each code comes from
	 * its name and its call sites. This is the only constant in the run with the
	 * POLICY_IPREPUTATION prefix; the next six share NEGLOBAL_IPREPUTATION. Its int value fits a
	 * switch label alongside the other 7330xx codes.
	 */
	public static final int POLICY_IPREPUTATION_SERVICE_TYPE = 733042;
    
    /**
     * Takes 733043, one above POLICY_IPREPUTATION_SERVICE_TYPE. It starts the six
     * NEGLOBAL_IPREPUTATION constants, which fill the unbroken span 733043 to 733048. A caller can
     * therefore pick out this group with a range test such as code >= 733043 && code <= 733048,
     * but only while no constant outside the group is numbered inside that span.
     */
    public static final int NEGLOBAL_IPREPUTATION_ENABLE = 733043;
    
    /**
     * Takes 733044, right after the enable code. It is the first of two threshold codes; the black
     * threshold follows at 733045. Keep the two adjacent if you renumber, because
     * NEGLOBAL_IPREPUTATION_GRAY_MORETHAN_BLACK at 733046 names both thresholds together. Any
     * range check over 733043 to 733048 also covers this value.
     */
    public static final int NEGLOBAL_IPREPUTATION_GRAY_THRESHOLD = 733044;
    
    /**
     * Takes 733045, directly after the gray threshold code at 733044 and before 733046, the code
     * whose name joins gray and black. Being a compile-time int constant, it is inlined into
     * callers, so changing 733045 here does not alter a caller that is not recompiled.
     */
    public static final int NEGLOBAL_IPREPUTATION_BLACK_THRESHOLD = 733045;
    
    /**
     * Takes 733046. Its name pairs the two threshold names declared just above it (733044 and
     * 733045) rather than naming a single setting. The class holds no logic comparing those
     * thresholds. The check that produces this code, and the order of checks that decides whether
     * it or a single-threshold code is reported, are in the code that uses these constants.
     */
    public static final int NEGLOBAL_IPREPUTATION_GRAY_MORETHAN_BLACK = 733046;

    /**
     * Takes 733047 and opens the STATISTICS pair within the NEGLOBAL_IPREPUTATION group, followed
     * by STATISTICS_SAMPLE_RATE at 733048. The FEED_BACK spelling is used as it stands, and
     * references must match it exactly. The value stays inside the 733043 to 733048 group span, so
     * range checks over that span include it.
     */
    public static final int NEGLOBAL_IPREPUTATION_STATISTICS_FEED_BACK = 733047;
    
    /**
     * Takes 733048, the last NEGLOBAL_IPREPUTATION code. It closes the span that starts at 733043,
     * so a code added to this group without colliding with SYSTEM_SCP_FEEK_BACK_ERROR would have
     * to use a number other than 733049. It pairs with STATISTICS_FEED_BACK at 733047 under the
     * shared STATISTICS part of the name.
     */
    public static final int NEGLOBAL_IPREPUTATION_STATISTICS_SAMPLE_RATE = 733048;
    
    /**
     * Takes 733049, the largest numeric value of any constant in the class, so the next value,
     * 733050, is not used by any existing code. Its SYSTEM_SCP prefix differs from the IP
     * reputation names before it, even though it continues their numbering without a gap. The
     * identifier is spelled as it stands, and its trailing note is the only comment in the 7330xx
     * run.
     */
    public static final int SYSTEM_SCP_FEEK_BACK_ERROR = 733049;								//反馈上报失败
}

package com.hs.lego.core.sdk.exception;

/**
 * 错误描述码常量类
 */
public class ErrorCodeConstant {

    /**
     * 错误码基准值.
     */
    public static final long ERROR_CODE_BASE = 0L;
    
    /**
     * 数据库操作相关错误码起始值.
     */
    public static final long DATABASE_BASE = ERROR_CODE_BASE + 100;
    
    /**
     * 数据库操作失败.
     */
    public static final long DATABASE_ACCESS_FAILED = DATABASE_BASE + 1;
    
    /**
     * 系统级的错误时使用的错误码.
     */
    public static final long SYSTEM_ERROR = DATABASE_BASE + 2;
    
    /**
     * 系统io错误的异常码.
     */
    public static final long SYSTEM_IO_ERROR = DATABASE_BASE + 3;
      
    /**
     * 系统数据库连接失败.
     */
    public static final long DATABASE_CONN_FAILED = DATABASE_BASE + 4;

    /**
     * 服务连接失败.
     */
    public static final long BACKSERVICE_CONN_FAILED = DATABASE_BASE + 5;

    /**
     * 系统通用操作相关错误码起始值.
     */
    public static final long SYSTEM_COMMON_BASE = ERROR_CODE_BASE + 200;
    
    /**
     * 操作失败的对象不存在.
     */
    public static final long OBJECT_NOT_EXIST = SYSTEM_COMMON_BASE + 1;
    
    /**
     * ssh用户连接失败.
     */
    public static final long SSH_CONNECT_TIMEOUT = SYSTEM_COMMON_BASE + 2;
    
    /**
     * 操作分段成功.
     */
    public static final long OPT_SEGMENT_SUCCESS = SYSTEM_COMMON_BASE + 3;
    
    /**
     * 用户的操作对象不存在.
     */
    public static final long OBJECT_NOT_EXIST_EXT = SYSTEM_COMMON_BASE + 4;
    
    /**
     * 日期相关错误码：日期时间段错误.
     */
    public static final long DATE_PERIOD_ERROR = SYSTEM_COMMON_BASE + 5;
    
    /**
     * 日期相关错误码：日期错误.
     */
    public static final long DATE_ERROR = SYSTEM_COMMON_BASE + 6;
                                               
    /**
     * 用户模块相关错误码起始值.
     */
    public static final long USER_MODEL_BASE = ERROR_CODE_BASE + 256;
    
    /**
     * 用户名或者密码不正确的错误码.
     */
    public static final long USER_OR_SECRET_ERROR = USER_MODEL_BASE;
      
    /**
     * 角色已经存在.
     */
    public static final long ROLE_EXIST =  USER_MODEL_BASE + 3;
    /**
     * 在线用户数超过最大限制.
     */
    public static final long USER_OVER_MAX_ONLINE_COUNT =  USER_MODEL_BASE + 4;

    /**
     * 定制化界面已经存在.
     */
    public static final long CUSTOM_PORTAL_EXIST = USER_MODEL_BASE + 5;  
    
    /**
     * 角色不存在.
     */
    public static final long ROLE_NOT_EXIST =  USER_MODEL_BASE + 6;

    /**
     * 用户已经存在.
     */
    public static final long USER_EXIST =  USER_MODEL_BASE + 7;

    /**
     * 用户组已经存在.
     */
    public static final long USERGROUP_EXIST =  USER_MODEL_BASE + 8;
    
    /**
     * 用户不在acl中 acl用户不存在或不允许登录也是这个.
     */
    public static final long USER_NOT_IN_ACL =  USER_MODEL_BASE + 9;
    
    /**
     * license产品版本不符.
     */
    public static final long LICENSE_PROVERSIONERROR = USER_MODEL_BASE + 11;
    
    /**
     * license网元部件信息不符.
     */
    public static final long LICENSE_ESNPARTERROR = USER_MODEL_BASE + 12;
    
    /**
     * license产品版本与网元部件信息错误.
     */
    public static final long LICENSE_PROVERSIONANDESNPARTERROR = 
            USER_MODEL_BASE + 13;
    
    /**
     * license网元信息不符.
     */
    public static final long LICENSE_ESNERROR = USER_MODEL_BASE + 14;
    
    /**
     * license产品版本与网元信息不符.
     */
    public static final long LICENSE_PROVERSIONANDESNERROR = 
            USER_MODEL_BASE + 15;
    
    /**
     * license及feature的网元部件信息不符.
     */
    public static final long LICENSE_FEAESNPARTERR = USER_MODEL_BASE + 16;
    
    /**
     * license及feature网元信息不符.
     */
    public static final long LICENSE_FEAESNERR = USER_MODEL_BASE + 17;

    /**
     * 产品版本中不存在license中的产品.
     */
    public static final long LICENSE_PRONAMEERROR = USER_MODEL_BASE + 18;

    /**
     * license中实例化的同一种feature太多.
     */
    public static final long LICENSE_MUTIFEAERROR = USER_MODEL_BASE + 19;

    /**
     * 产品license文件错误.
     */
    public static final long LICENSE_LICFILEERROR = USER_MODEL_BASE + 20;
    
    /**
     * 导入的授权所属资源在系统中不存在.
     */
    public static final long LICENSE_RESOURCE_TYPE_NOT_INCOMPATIBLE = 
            USER_MODEL_BASE + 21;
    
    /**
     * 资源（设备或客户）超出授权范围 由于导入的授权对资源（设备或客户）数量的限制。.
     */
    public static final long LICENSE_RESOURCE_AMOUNT_ERROR = 
            USER_MODEL_BASE + 22;
   
    /**
     * 软件升级时间无法匹配.
     */
    public static final long LICENSE_SWUPDTIMEERROR = USER_MODEL_BASE + 23;
    
    /**
     * 当无任何可用的licence功能，并且无试用控制.
     */
    public static final long LICENSE_ERROR_NO_AVAILABLE_LICENSE = 
            USER_MODEL_BASE + 24;
    
    /**
     * 用户不存在.
     */
    public static final long USER_NOT_EXIST = USER_MODEL_BASE + 25;
    
    /**
     * 登录失败，用户即将被锁定.
     */
    public static final long USER_WILL_LOCK = USER_MODEL_BASE + 26;

    /**
     * 用户密码首次修改错误.
     */
    public static final long USER_FIRST_ALREADY_MODI = USER_MODEL_BASE + 27;

    /**
     * 用户被锁定.
     */
    public static final long USER_IS_LOCK = USER_MODEL_BASE + 28;

    /**
     * 不允许删除在线用户.
     */
    public static final long ONLINEUSER_NOT_PERMIT_DELETE =  USER_MODEL_BASE + 29;
    
    /**
     * 无可用的license功能.
     */
    public static final long LICENSE_ERROR_NO_FEATURE =  USER_MODEL_BASE + 30;
    
    /**
     * license准入控制账号数导入错误.
     */
    public static final long LICENSE_NUMBER_ERROR =  USER_MODEL_BASE + 31;
    
    /**
     * license导入失败错误.
     */
    public static final long LICENSE_IMPORT_ERROR =  USER_MODEL_BASE + 32;
    
    /**
     * license导入分段错误.
     */
    public static final long LICENSE_IMPORT_SEGERROR =  USER_MODEL_BASE + 33;
    
    /**
     * licenseFile Exeed GracePeriod.
     */
    public static final long LICENSE_FILE_OVERDUE =  USER_MODEL_BASE + 34;

    /**
     * Admin Username can not be system.
     */
    public static final long SYSTEM_IS_DEFALT_USER_NAME =  USER_MODEL_BASE + 35;
    
    /**
     * 用户第三方认证失败.
     */
    public static final long USER_THIRD_AUTH_ERROR = USER_MODEL_BASE + 36;
    
    /**
     * 用户被锁定.
     */
    public static final long USER_IS_LOCK_EXT = USER_MODEL_BASE + 37;
    
    /**
     * 用户锁定失败.
     */
    public static final long USER_LOCK_FAIL = USER_MODEL_BASE + 38;

    /**
     * 锁定用户不存在.
     */
    public static final long USER_LOCK_NOT_EXIST = 2941L;

    /**
     * 不允许锁定自己.
     */
    public static final long USER_LOCK_ITSELF = 2942L;
    
    /**
     * usr can not lock admin except admin
     * 
     * 非admin用户禁止锁定admin用户.
     */
    public static final long USER_NOADMIN_LOCK_ADMIN = 2943L;
    
    /**
     * 用户解锁失败.
     */
    public static final long USER_UNLOCK_FAIL = USER_MODEL_BASE + 39;

    /**
     * 解锁用户不存在.
     */
    public static final long USER_UNLOCK_NOT_EXIST = 2951L;

    /**
     * 角色下绑定用户，无法删除.
     */
    public static final long DELE_ROLEFAIL_HASUSER = USER_MODEL_BASE + 40;
    
    /**
     * 不允许删除admin用户.
     */
    public static final long ADMIN_USER_NOT_PERMIT_DELETE = USER_MODEL_BASE + 41;
    
    /**
     * 不允许锁定admin用户.
     */
    public static final long ADMIN_USER_NOT_PERMIT_LOCK = USER_MODEL_BASE + 42;
    
    /**
     * 只允许admin用户修改自己信息.
     */
    public static final long ADMIN_USER_NOT_PERMIT_MODIFIED_BY_OTHER =  USER_MODEL_BASE + 43;
    
    /**
     * 不允许修改admin的信息，建议进行角色修改.
     */
    public static final long ADMIN_USER_NOT_PERMIT_MODIFIED_UPP = USER_MODEL_BASE + 44;
    
    /**
     * 只允许admin用户进行解锁.
     */
    public static final long NONEADMIN_USER_NOT_PERMIT_UNLOCK_ADMIN = USER_MODEL_BASE + 154; 
    
    /**
     * 不允许解锁自己.
     */
    public static final long USER_NOT_PERMIT_UNLOCK_HIMSELF = USER_MODEL_BASE + 155; 
    
    /**
     * 登出失败.
     */
    public static final long USER_LOGOUT_FAILED = USER_MODEL_BASE + 156; 
    
    /**
     * 不允许同用户在多个浏览器重复登录.
     */
    public static final long INTERCURRENT_LOGIN_UNALLOW = USER_MODEL_BASE + 157;
    
    /**
     * Max Admin Group Count Limit.
     */
    public static final long ADMIN_GROUP_LIMIT = USER_MODEL_BASE + 106;
    
    /**
     * 无法导入吊销的证书
     */
    public static final long UNABLE_TO_IMPORT_REVOKE = USER_MODEL_BASE + 141;
    
    /**
     * 网管服务IPV6地址关联的网口不存在.
     */
    public static final long NEGROUP_NOT_EXIST = USER_MODEL_BASE + 142;
    
    /**
     * 当前实例绑定IP对应的网卡被禁用，无法部署.
     */
    public static final long LICENSE_NIC_DISABLED = USER_MODEL_BASE + 143;
    
    /**
     * 资源模块相关错误码起始值.
     */
    public static final long RESOURCE_BASE_ERROR = ERROR_CODE_BASE + 300;
    
    /**
     * 父子组之间左右边界有一位的差距.
     */
    public static final long OFFSET_ERROR = 1L;
    
    /**
     * 权限组名称重复.
     */
    public static final long GROUPNAME_EXIST = RESOURCE_BASE_ERROR + 1;
    
    /**
     * 权限组不存在.
     */
    public static final long GROUP_ISNOT_EXIST = RESOURCE_BASE_ERROR + 2;
    
    /**
     * 资源不存在.
     */
    public static final long MO_ISNOT_EXIST = RESOURCE_BASE_ERROR + 3;
    
    /**
     * 权限组时段设置有冲突.
     */
    public static final long CLOCK_CHECK_CONFLICT = RESOURCE_BASE_ERROR + 4;
    
    /**
     * 权限组名称非法.
     */
    public static final long GROUP_NAME_IS_ILLEGAL = RESOURCE_BASE_ERROR + 5;
    
    /**
     * 无法将权限组加到自身.
     */
    public static final long CANNOT_ADD_ITSSLFT = RESOURCE_BASE_ERROR + 6;
    
    /**
     * 权限组有子组无法删除.
     */
    public static final long CHILD_IS_EXIST = RESOURCE_BASE_ERROR + 7;   

    /**
     * 权限组命名与其时段名名字冲突.
     */
    public static final long GROUP_NAME_CONFILICT = RESOURCE_BASE_ERROR + 8;  
    
    /**
     * 权限组名为空.
     */
    public static final long GROUP_NAME_IS_EMPTY = RESOURCE_BASE_ERROR + 9;
    
    /**
     * 非法分页查询参数.
     */
    public static final long ILLEGAL_PAGE_QUERY_PARAM = RESOURCE_BASE_ERROR + 10;
    
    /**
     * 非法分页参数 分页查询结果，返回页码超过总页数（Start值超出值域）.
     */
    public static final long ILLEGAL_PAGE_QUERY_OVER_FLOW = RESOURCE_BASE_ERROR + 11;
    /**
     * 查询设备时设备删除中.
     */
    public static final long DEVICE_IS_DELETEING_WHEN_QUERY_DEVICE = RESOURCE_BASE_ERROR + 50;

    /**
     * snmp模板不存在.
     */
    public static final long SNMP_TEMPLATE_NOT_EXIST =  RESOURCE_BASE_ERROR + 51;

    /**
     * telnet模板不存在.
     */
    public static final long TELNET_TEMPLATE_NOT_EXIST =  RESOURCE_BASE_ERROR + 52;
    
    /**
     * 异步添加设备失败.
     */
    public static final long ADD_RESOURCE_FAILED =  RESOURCE_BASE_ERROR + 53;

    /**
     * IP已存在.
     */
    public static final long EXISTS_IP_ERROR =  RESOURCE_BASE_ERROR + 54;
    
    /**
     * 添加第三方设备失败.
     */
    public static final long ADD_THIRD_DEVICE_FAILED =  RESOURCE_BASE_ERROR + 55;
    
    /**
     * 数据导入失败 错误码.
     */
    public static final long IMPORT_FILE_ERROR = RESOURCE_BASE_ERROR + 60;
    
    /**
     * 权限组下属子权限组数量超过限制.
     */
    public static final long NODE_COUNT_EXCEED = RESOURCE_BASE_ERROR + 63; 
    
    /**
     * snmp模板数量超过限制.
     */
    public static final long SNMP_TEMPLATE_COUNT_EXCEED = RESOURCE_BASE_ERROR + 64; 
    
    /**
     * 任务模块.
     */
    public static final long TASK_MODEL_BASE = ERROR_CODE_BASE + 600;
    
    /**
     * 任务状态异常.
     */
    public static final long TASK_STATUS_ERROR = TASK_MODEL_BASE + 1;
    
    /**
     * 任务当前状态不允许删除.
     */
    public static final long TASK_DELETE_NOT_IDLE = TASK_MODEL_BASE + 2;
    
    /**
     * 任务当前状态不允许执行.
     */
    public static final long TASK_EXCUTE_NOT_IDLE = TASK_MODEL_BASE + 3;
    
    /**
     * 任务当前不是执行中状态，不允许挂起.
     */
    public static final long TASK_SUSPEND_NOT_IDLE = TASK_MODEL_BASE + 4;
    
    /**
     * 任务当前不是挂起点状态，不允许恢复.
     */
    public static final long TASK_RESUME_NOT_SUSPEND = TASK_MODEL_BASE + 5;
    
    /**
     * 任务名称已存在，请重新输入.
     */
    public static final long TASK_NAME_EXIST = TASK_MODEL_BASE + 6;
    
    /**
     * 南向模块基准码.
     */
    public static final long SOUTH_MODEL_BASE = ERROR_CODE_BASE + 512;
    
    /**
     * 服务器拒绝连接.
     */
    public static final long FTP_SERVER_REFUSED_CONNECTION = SOUTH_MODEL_BASE;
    /**
     * 无法连接到服务器.
     */
    public static final long COULD_NOT_CONNECT_TO_FTP_SERVER = SOUTH_MODEL_BASE + 1;
    /**
     * 用户名或密码错误.
     */
    public static final long USER_NAME_OR_PASSWORD_ERROR = SOUTH_MODEL_BASE + 2;
    /**
     * 文件传输失败
     */
    public static final long FILE_TRANSFER_FAILED = SOUTH_MODEL_BASE + 3;
    /**
     * 服务器关闭连接
     */
    public static final long FTP_SERVER_CLOSED_CONNECTION = SOUTH_MODEL_BASE + 4;
    /**
     * 连接超时
     */
    public static final long SOCKET_TIMEOUT = SOUTH_MODEL_BASE + 5;
    
    /**
     * telnet认证失败(超过最大尝试次数,设备上有超级虚拟终端)
     */
    public static final long TELNET_LOGIN_VTY_MAX = SOUTH_MODEL_BASE + 6;

    /**
     * 更新Radius信息失败.
     */
    public static final long UPDATE_RADIUS_INFO_ERR = SOUTH_MODEL_BASE + 7;

    /**
     * Radius参数配置错误.
     */
    public static final long RADIUS_CONFIG_ERROR = SOUTH_MODEL_BASE + 8;

    /**
     * 连接Radius Server超时.
     */
    public static final long CONN_RADIUS_OVERTIME = SOUTH_MODEL_BASE + 9;

    /**
     * Radius参数错误.
     */
    public static final long RADIUS_PARA_ERROR = SOUTH_MODEL_BASE + 10;

    /**
     * 用户没有权限.
     */
    public static final long USER_NO_RIGHT = SOUTH_MODEL_BASE + 11;
    
    /**
     * Super(Radius)level密码错误.
     */
    public static final long SUPER_LEVEL_PASSWORD_ERROR = SOUTH_MODEL_BASE + 12;

    /**
     * Super level不允许设置为admin用户.
     */
    public static final long SUPER_LEVEL_NOT_PERMIT = SOUTH_MODEL_BASE + 13;
    
    /**
     * 设备登陆Local用户认证模式与未配置AAA用户及认证模式一致时.
     */
    public static final long LOGIN_MODE_ERROR = SOUTH_MODEL_BASE + 14;

    /**
     * 
     * 用户名或密码错误,登录用户未配置为Local用户认证模式.
     * 
     */
    public static final long LOGIN_MODE_OR_PASSWORD_ERROR = SOUTH_MODEL_BASE + 15;

    /**
     * 未配置用户密码.
     */
    public static final long LOGIN_PASSWORD_NOT_SET = SOUTH_MODEL_BASE + 16;
    
    /**
     * 需要修改登录密码.
     */
    public static final long LOGIN_PASSWORD_NEED_TO_CHANGE = SOUTH_MODEL_BASE + 17;
    
    /**
     * 需要修改登录STelnet协议使用的密码.
     */
    public static final long LOGIN_STELNET_PASSWORD_NEED_TO_CHANGE = SOUTH_MODEL_BASE + 18;

    /**
     * SNMP v3 认证错误.
     */
    public static final long SNMP_V3_AUTHENTICATION_ERROR = SOUTH_MODEL_BASE + 44;

    /**
     * 中介基准码.
     */
    public static final long MEDIATION_MODEL_BASE = ERROR_CODE_BASE + 768;
    
    /**
     * 目前有任务在执行线程中，不能正常清除.
     */
    public static final long THREADPOOL_TASK_NOT_FINISH = MEDIATION_MODEL_BASE + 1;
    
    /**
     * 任务执行异常.
     */
    public static final long THREADPOOL_TASK_EXCUTE_EXCEPTION = MEDIATION_MODEL_BASE + 2;
    
    /**
     * 待删除的线程任务不存在.
     */
    public static final long THREADPOOL_TASK_NOT_EXIST = MEDIATION_MODEL_BASE + 3;

    /**
     * 发现过程基准码.
     */
    public static final long DISCOVERY_MODEL_BASE = ERROR_CODE_BASE + 1024;
    
    /**
     * 网段已存在.
     */
    public static final long IP_EXISTS = DISCOVERY_MODEL_BASE;

    /**
     * 添加设备发现策略失败.
     */
    public static final long ADD_DISCOVERY_POLICY_FAILED = DISCOVERY_MODEL_BASE + 1;

    /**
     * 暂停设备发现失败.
     */
    public static final long STOP_DISCOVERY_FAILED = DISCOVERY_MODEL_BASE + 2;

    /**
     * 删除设备发现策略失败.
     */
    public static final long DELETE_DISCOVERY_POLICY_FAILED = DISCOVERY_MODEL_BASE + 3;

    /**
     * 删除设备失败.
     */
    public static final long DELETE_DEVICE_FAILED = DISCOVERY_MODEL_BASE + 4;
    
    /**
     * 策略名称已存在.
     */
    public static final long POLICY_NAME_EXISTS = DISCOVERY_MODEL_BASE + 5;
    
    /**
     * 网段已存在.
     */
    public static final long NET_ID_EXISTS = DISCOVERY_MODEL_BASE + 6;
    
    /**
     * 起始ip和结束ip不在同一网段.
     */
    public static final long START_IP_END_IP_NOT_IN_SAME_NET = DISCOVERY_MODEL_BASE + 7;
    
    /**
     * 模板被使用无法删除.
     */
    public static final long TEMPLATE_INUSE = DISCOVERY_MODEL_BASE + 8;
    
    /**
     * 刷新中, 请稍后.
     */
    public static final long DEVICE_IS_REFRESHING = DISCOVERY_MODEL_BASE + 9;
    
    /**
     * 刷新设备失败.
     */
    public static final long REFRESH_DEVICE_FAILED_REASON =  DISCOVERY_MODEL_BASE + 10;

    /**
     * 发现中,不能修改.
     */
    public static final long DISCOVERY_POLICY_IS_DISCOVERYING =  
            DISCOVERY_MODEL_BASE + 11;

    /**
     * 手动管理的发现策略已存在.
     */
    public static final long DISCOVERY_MANAGED_POLICY_IS_EXIST =  
            DISCOVERY_MODEL_BASE + 12;
    
    /**
     * 未知的snmp连接错误.
     */
    public static final long SNMP_UNKNOWN_CONNECTION_ERROR =  
            DISCOVERY_MODEL_BASE + 13;

    /**
     * snmp v1|v2 读团体名或写团体名错误.
     */
    public static final long SNMP_V1_V2_WRITE_COMMUNITY_ERROR =  
            DISCOVERY_MODEL_BASE + 14;

    /**
     * snmp v3 用户名错误.
     */
    public static final long SNMP_V3_USER_NAME_ERROR =  
            DISCOVERY_MODEL_BASE + 15;

    /**
     * snmp v3 认证协议或密码错误.
     */
    public static final long SNMP_V3_AUTHENTICATION_PROTOCOL_OR_PASSWORD_ERROR =  
            DISCOVERY_MODEL_BASE + 16;

    /**
     * snmp v3 隐私协议或密码错误.
     */
    public static final long SNMP_V3_PRIVATE_PROTOCOL_OR_PASSWORD_ERROR =  
            DISCOVERY_MODEL_BASE + 17;

    /**
     * snmp v3 ip地址不可达或端口错误.
     */
    public static final long SNMP_V3_IP_NOT_REACHABLE_OR_PORT_ERROR =  
            DISCOVERY_MODEL_BASE + 18;

    /**
     * snmp v3 不支持的认证或隐私协议.
     */
    public static final long SNMP_V3_UNSUPPORTED_AUTH_OR_PRIV_PROTOCOL =  
            DISCOVERY_MODEL_BASE + 19;

    /**
     * snnp v3 用户对读视图无权限.
     */
    public static final long SNMP_V3_DO_NOT_HAVE_READ_VIEW_PRIVILEGE =  
            DISCOVERY_MODEL_BASE + 20;

    /**
     * snnp v3 用户对写视图无权限.
     */
    public static final long SNMP_V3_DO_NOT_HAVE_WRITE_VIEW_PRIVILEGE =  
            DISCOVERY_MODEL_BASE + 21;

    /**
     * snnp v1|v2 ip不可达或端口错误或读团体名错误.
     */
    public static final long SNMP_V1_V2_IP_OR_PORT_OR_READ_COMMUNITY_ERROR =  
            DISCOVERY_MODEL_BASE + 22;

    /**
     * 网元不存在.
     */
    public static final long NE_NOT_EXIST =  DISCOVERY_MODEL_BASE + 26;
    
    /**
     * ip不可达.
     */
    public static final long ICMP_PING_FAILED =  DISCOVERY_MODEL_BASE + 27;
    
    /**
     * 未知的snmp错误.
     */
    public static final long UNKNOWN_SNMP_ERROR =  DISCOVERY_MODEL_BASE + 28;
    
    /**
     * 未知错误.
     */
    public static final long UNKNOWN_ERROR =  DISCOVERY_MODEL_BASE + 29;
    
    /**
     * excel内容为空.
     */
    public static final long EXCEL_IS_EMPTY =  DISCOVERY_MODEL_BASE + 30;

    /**
     * 发现记录不存在.
     */
    public static final long DISCOVERY_HISTORY_NOT_EXIST =  
            DISCOVERY_MODEL_BASE + 31;

    /**
     * ip地址重复.
     */
    public static final long IP_ADDRESS_DUPLICATE =  DISCOVERY_MODEL_BASE + 32;

    /**
     * 设备未同步.
     */
    public static final long DEVICE_NOT_SYNCHRONIZED =  DISCOVERY_MODEL_BASE + 33;

    /**
     * 发现策略已被停止.
     */
    public static final long DISCOVERY_POLICY_HAS_BEEN_STOPPED =  
            DISCOVERY_MODEL_BASE + 34;
    
    /**
     * telnet连接错误.
     */
    public static final long TELNET_UNKNOWN_CONNECTION_ERROR =  
            DISCOVERY_MODEL_BASE + 35;
    
    /**
     * 设备重复添加.
     */
    public static final long NE_DUPLICATE =  
            DISCOVERY_MODEL_BASE + 36;
    
    /**
     * 名称重复添加.
     */
    public static final long NE_NAME_DUPLICATE =  
            DISCOVERY_MODEL_BASE + 37;
    
    /**
     * 名称重复添加 再次添加.
     */
    public static final long NE_NAME_DUPLICATE_INPUT_AGAIN =  
            DISCOVERY_MODEL_BASE + 38;
    
    /**
     * 设备类型不是防DDOS.
     */
    public static final long DEVICE_TYPE_NOT_ANTIDDOS =  
            DISCOVERY_MODEL_BASE + 39;

    /**
     * 故障模块基准码.
     */
    public static final long FAULT_MODEL_BASE = ERROR_CODE_BASE + 1536;
    
    /**
     * 告警规则不存在.
     */
    public static final long RULE_ISNOT_EXIST = FAULT_MODEL_BASE;
    
    /**
     * 不允许删除正在使用中的规则.
     */
    public static final long RULE_USEED = FAULT_MODEL_BASE + 1;
    
    /**
     * 告警规则的时去格式不正确.
     */
    public static final long RULE_DATE_FORMAT_ERROR = FAULT_MODEL_BASE + 2;
    
    /**
     * 告警收敛经验库中不存在该经验.
     */
    public static final long EXPERIENCE_ISNOT_EXIST = FAULT_MODEL_BASE + 3;
    
    /**
     * 告警不存在.
     */
    public static final long ALARM_ISNOT_EXIST = FAULT_MODEL_BASE + 4;
    
    /**
     * 已向设备/客户侧发送清除告警请求.
     */
    public static final long ALARM_CLEAR_CMD_SEND = FAULT_MODEL_BASE + 5;
    
    /**
     * 事件不存在.
     */
    public static final long EVENT_ISNOT_EXIST = FAULT_MODEL_BASE + 6;
    
    /**
     * 已确认告警 错误码 已确认告警，操作失败.
     */
    public static final long ALARM_COMFIRMED = FAULT_MODEL_BASE + 7;
    
    /**
     * 未确认告警 不允许取消确认操作.
     */
    public static final long ALARM_UNCOMFIRMED = FAULT_MODEL_BASE + 8;
    
    /**
     * 已清除告警.
     */
    public static final long ALARM_CLEARED = FAULT_MODEL_BASE + 9;
    
    /**
     * 告警收敛规则正在使用，不能删除告警收敛规则.
     */
    public static final long RULE_IN_USEED = FAULT_MODEL_BASE + 10;
    
    /**
     * email转发规则不存在.
     */
    public static final long EMAIL_RULE_ISNOT_EXIST = FAULT_MODEL_BASE + 11;
    
    /**
     * 修改失败.
     */
    public static final long MODIFY_FAILURE = FAULT_MODEL_BASE + 12;
    
    /**
     * 不支持同步告警操作.
     */
    public static final long NOT_SUPPORT_SYNCHRONIZE = FAULT_MODEL_BASE + 13;
    
    /**
     * 没有同步告警实现.
     */
    public static final long NO_SYNCHRONIZE_IMPL = FAULT_MODEL_BASE + 14;
    
    /**
     * 同步告警失败.
     */
    public static final long SYNCHRONIZE_ALARM_FAILURE = FAULT_MODEL_BASE + 15;
    
    /**
     * 同步尚未完成.
     */
    public static final long SYNCHRONIZE_NOT_FINISH = FAULT_MODEL_BASE + 16;
    
    /**
     * 规则设定的时间无效.
     */
    public static final long RULE_TIME_INVALID = FAULT_MODEL_BASE + 17;
    
    /**
     * 告警不属于该规则.
     */
    public static final long ALARM_ISNOT_RULE = FAULT_MODEL_BASE + 18;
    
    /**
     * 资源不属于该规则.
     */
    public static final long RES_ISNOT_RULE = FAULT_MODEL_BASE + 19;
    
    /**
     * 收敛规则名称已存在.
     */
    public static final long RULE_NAME_EXIST = FAULT_MODEL_BASE + 20;
    
    /**
     * 存在未确认的告警.
     */
    public static final long ALARM_NOT_CONFIRMED = FAULT_MODEL_BASE + 21;
    
    /**
     * 告警所属资源在其他规则中.
     */
    public static final long RES_IN_OTHER_RULE = FAULT_MODEL_BASE + 22;
    
    /**
     * 告警所属资源在自己和其他规则中.
     */
    public static final long RES_IN_MY_OR_OTHER_RULE = FAULT_MODEL_BASE + 23;
    
    /**
     * 告警在非自己的规则收敛中.
     */
    public static final long ALARM_IN_RULE = FAULT_MODEL_BASE + 24;
    
    /**
     * 告警所属资源在自己的规则中.
     */
    public static final long RES_IN_MY_RULE = FAULT_MODEL_BASE + 25;

    /**
     * 拒绝清除系统告警.
     */
    public static final long CLEAR_SYSTEM_ALARM_REFUSE = FAULT_MODEL_BASE + 26;

    /**
     * 创建同步任务失败.
     */
    public static final long CREATE_SYN_TASK_FAIL = FAULT_MODEL_BASE + 27;


    /**
     * 拒绝清除离线告警.
     */
    public static final long CLEAR_OFFLINE_ALARM_REFUSE = FAULT_MODEL_BASE + 28;


    /**
     * 设定时间超过当前服务器时间.
     */
    public static final long RULE_TIME_INVALID_CHECK_SERVER = FAULT_MODEL_BASE + 29;
    
    /**
     * 还有网元在执行同步任务.
     */
    public static final long NE_IN_SYNCHRONIZE_TASK = FAULT_MODEL_BASE + 30; 

    /**
     * 已经有一个同步任务在运行.
     */
    public static final long SYNCHRONIZE_TASK_RUNNING = FAULT_MODEL_BASE + 31; 

    /**
     * 同步任务不存在.
     */
    public static final long SYNCHRONIZE_TASK_ISNOT_EXIST = FAULT_MODEL_BASE + 32; 

    /**
     * 经验数量超过限制.
     */
    public static final long EXPERIENCE_EXCEED = FAULT_MODEL_BASE + 33;

    /**
     * 导出数据条数超过限制,导出失败.
     */
    public static final long EXPORT_EXCESS_RESTRICT = FAULT_MODEL_BASE + 38;

    /**
     * 导出历史告警，导出数据条数超过限制,导出失败.
     */
    public static final long EXPORT_EXCESS_RESTRICT_HISTORY = FAULT_MODEL_BASE + 39;

    /**
     * 导出屏蔽规则，导出数据条数超过限制,导出失败.
     */
    public static final long EXPORT_EXCESS_RESTRICT_MASK = FAULT_MODEL_BASE + 40;

    /**
     * 导出事件，导出数据条数超过限制,导出失败.
     */
    public static final long EXPORT_EXCESS_RESTRICT_EVENT = FAULT_MODEL_BASE + 41;

    /**
     * 导出日志，导出数据条数超过限制,导出失败.
     */
    public static final long EXPORT_EXCESS_RESTRICT_LOG = FAULT_MODEL_BASE + 42;

    /**
     * 性能模块.
     * 错误码基准值
     */
    public static final long PERF_MODEL_BASE = ERROR_CODE_BASE + 1792;

    /**
     * 参数不能为空.
     */
    public static final long PERF_PARAM_IS_NULL = PERF_MODEL_BASE;

    /**
     * 性能指标项不存在.
     */
    public static final long PERF_ITEM_ISNOT_EXIST = PERF_MODEL_BASE + 1;

    /**
     * 性能规则不存在.
     */
    public static final long PERF_RULE_ISNOT_EXIST = PERF_MODEL_BASE + 2;

    /**
     * 操作WebNMS 与WebNMS同步时错误.
     */
    public static final long PERF_WEBNMS_UPDATE_ERROR = PERF_MODEL_BASE + 3;

    /**
     * 创建性能数据异常.
     */
    public static final long PERF_CREATE_PD_ERROR = PERF_MODEL_BASE + 4;

    /**
     * 通过WebNMS给规则中添加监控实例异常.
     */
    public static final long PERF_ADD_RES_ERROR = PERF_MODEL_BASE + 5;

    /**
     * 添加WebNMS 监控型.
     */
    public static final long PERF_ADD_TYPE_ERROR = PERF_MODEL_BASE + 6;

    /**
     * 删除WebNMS 监控型.
     */
    public static final long PERF_DELETE_TYPE_ERROR = PERF_MODEL_BASE + 7;

    /**
     * 删除WebNMS 监控实例.
     */
    public static final long PERF_DELETE_RES_ERROR = PERF_MODEL_BASE + 8;

    /**
     * 删除WebNMS 性能规则.
     */
    public static final long PERF_DELETE_RULE_ERROR = PERF_MODEL_BASE + 9;

    /**
     * 监控实例已经添加到规则中.
     */
    public static final long PERF_ADD_RES_EXIST = PERF_MODEL_BASE + 10;

    /**
     * 监控实例不存在.
     */
    public static final long PERF_RES_ISNOT_EXIST = PERF_MODEL_BASE + 11;

    /**
     * 规则启用异常.
     */
    public static final long PERF_RULE_START_AL = PERF_MODEL_BASE + 12;

    /**
     * 规则停用异常.
     */
    public static final long PERF_RULE_STOP_AL = PERF_MODEL_BASE + 13;
    
    /**
     * 性能类型不存在.
     */
    public static final long PERF_PERF_TYPE_ISNOT_EXIST = PERF_MODEL_BASE + 14;
    
    /**
     * 规则状态不正常.
     */
    public static final long PERF_STATUS_RULE_ISNOT_NOMAL = PERF_MODEL_BASE + 15;
    
    /**
     * 规则已删除.
     */
    public static final long PERF_STATUS_RULE_IS_DELETE = PERF_MODEL_BASE + 16;

    /**
     * 网管模块基准码.
     */
    public static final long NMS_MODEL_BASE = ERROR_CODE_BASE + 1280;

    /**
     * 下层已存在.
     */
    public static final long LOWERNMS_EXIST = NMS_MODEL_BASE;

    /**
     * 本地网元ip未配置.
     */
    public static final long LOCAL_NOT_SET = NMS_MODEL_BASE + 1;

    /**
     * 增加下层失败.
     */
    public static final long ADD_LOWER_NMS_FAIL = NMS_MODEL_BASE + 2;

    /**
     * 下层ip不可以为自身ip.
     */
    public static final long NOT_CONT_ADD_SELF = NMS_MODEL_BASE + 3;

    /**
     * 下层存在，但用户名或密码不正确.
     */
    public static final long LOWER_NMSUSER_OR_SECRET_ERROR = NMS_MODEL_BASE + 4;

    /**
     * 下层存在，但无响应.
     */
    public static final long LOWER_NMS_NO_RESP = NMS_MODEL_BASE + 5;

    /**
     * 下层存在，但下层ip没有配置.
     */
    public static final long LOWER_IP_NOT_LOCATSET = NMS_MODEL_BASE + 6;

    /**
     * 下层未配置.
     */
    public static final long LOWER_NOT_SET = NMS_MODEL_BASE + 7;

    /**
     * 下层业务被禁止.
     */
    public static final long LOWER_SERVIC_FORBID = NMS_MODEL_BASE + 8;

    /**
     * 连接下层连接超时.
     */
    public static final long CON_TIME_OUT = NMS_MODEL_BASE + 9;

    /**
     * 下层服务器不存在.
     */
    public static final long LOWER_SERVER_NOTEXIST = NMS_MODEL_BASE + 10;

    /**
     * 文件不存在.
     */
    public static final long FILE_NOTEXIST = NMS_MODEL_BASE + 11;

    /**
     * 下层permit用户非admin组.
     */
    public static final long LOWER_PERMIT_ISADMIN = NMS_MODEL_BASE + 12;

    /**
     * 名称已存在.
     */
    public static final long NMS_NAME_EXIST = NMS_MODEL_BASE + 13;

    /**
     * 网管地址错误.
     */
    public static final long NMS_ADDRESS_ERROR = NMS_MODEL_BASE + 14;

    /**
     * 上层存在.
     */
    public static final long UPERNMS_EXIST = NMS_MODEL_BASE + 15;

    /**
     * 文件大小超过限制.
     */
    public static final long FILE_SIZE_EXCEED = NMS_MODEL_BASE + 17;

    /**
     * 网元已测试不通过，不允许下发到该网元.
     */
    public static final long TEST_LOWER_NOT_SET = NMS_MODEL_BASE + 18;

    /**
     * 下层ip不可达到上层.
     */
    public static final long LOWER_TO_UPPER_IP_NOT_REACHABLE = NMS_MODEL_BASE + 19;

    /**
     * enable 失败.
     */
    public static final long ENABLE_FAIL = NMS_MODEL_BASE + 20;

    /**
     * disable 失败.
     */
    public static final long DISABLE_FAIL = NMS_MODEL_BASE + 21;

    /**
     * 北向NMS不存在.
     */
    public static final long NORTH_NMS_NOT_EXIST = NMS_MODEL_BASE + 22;
    /**
     * 北向NMS已存在.
     */
    public static final long NORTH_NMS_EXIST = NMS_MODEL_BASE + 23;
    /**
     * 北向NMS数量超限.
     */
    public static final long NORTH_NMS_EXCESS = NMS_MODEL_BASE + 24;

    /**
     * 报表模块基准值.
     */
    public static final long REPORT_MODEL_BASE = ERROR_CODE_BASE + 2024;

    /**
     * 删除的定期报表不存在.
     */
    public static final long PEREPORT_NOT_EXIST = REPORT_MODEL_BASE;

    /**
     * 定期报表已启用.
     */
    public static final long PEREPORT_STATE_ENABLED = REPORT_MODEL_BASE + 1;

    /**
     * 定期报表已禁用.
     */
    public static final long PEREPORT_STATE_DISABLED = REPORT_MODEL_BASE + 2;

    /**
     * 定期报表结果不存在.
     */
    public static final long PEREPORTRESULT_NOT_EXIST = REPORT_MODEL_BASE + 3;

    /**
     * 备份任务不存在.
     */
    public static final long BACKTASKRESULT_NOT_EXIST = REPORT_MODEL_BASE + 4;

    /**
     * LDAP认证基准值.
     */
    public static final long LDAP_MODEL_BASE = ERROR_CODE_BASE + 2400;
    /**
     * ldap服务器删除失败.
     */
    public static final long LDAP_SERVER_DELETE_FAIL = LDAP_MODEL_BASE;
    /**
     * ldap服务器不存在.
     */
    public static final long LDAP_SERVER_NOT_EXIST = LDAP_MODEL_BASE + 1;
    /**
     * ldap服务器连接不可用.
     */
    public static final long LDAP_SERVER_DISCONNECTED
                        = LDAP_MODEL_BASE + 2;

    /**
     * 算法不支持.
     */
    public static final long LDAP_AUTH_NO_SUCH_ALGORITHM = LDAP_MODEL_BASE + 3;
    
    /**
     * Collector服务基准值.
     */
    public static final long COLLECTOR_MODEL_BASE = ERROR_CODE_BASE + 2800;
    /**
     * Collector服务超时.
     */
    public static final long COLLECTOR_MODEL_TIMEOUT = COLLECTOR_MODEL_BASE;
    /**
     * Collector服务没有实例.
     */
    public static final long COLLECTOR_MODEL_NOINSTANCE
                                        = COLLECTOR_MODEL_BASE + 1;
    

    /**
     * LICENSE服务基准值.
     */
    public static final long LICENSE_MODEL_BASE = ERROR_CODE_BASE + 2850;
    /**
     * 消费license的功能尚未获取license，消费操作失败.
     */
    public static final long CONSUME_LICENSE_NO_LICENSE
                                                = LICENSE_MODEL_BASE + 1;
    /**
     * 消费license的功能尚未获取扩展包，消费操作失败.
     */
    public static final long CONSUME_LICENSE_NO_EXTEND
                                                = LICENSE_MODEL_BASE + 2;

    /**
     * 导入license的功能尚未获取基本包，操作失败.
     */
    public static final long IMPORT_LICENSE_NO_BASE
                                                = LICENSE_MODEL_BASE + 3;

    /**
     * 导入license的功能尚未获取扩展包，操作失败.
     */
    public static final long IMPORT_LICENSE_NO_EXTEND
                                                = LICENSE_MODEL_BASE + 4;

    /**
     * license 根据部署资源数量部署eps失败.
     */
    public static final long LICENSE_EPS_DEPLOY_ERROR
                                                = LICENSE_MODEL_BASE + 5;
    /**
     *  根据部署筛选资源，获取部署数量超额.
     */
    public static final long LICENSE_EPS_RESOURCENUM_ERROR
                                                = LICENSE_MODEL_BASE + 6;
        
    
}

/*
 * Defines long error and status codes as interface constants, each with a value from 660001 to
 * 660089. They cover discovery, synchronization, batch deployment, license, link discovery,
 * interface monitoring and connection failures. As compile-time constants, their values are copied
 * into the classes that use them, so changing a value needs those classes to be recompiled.
 */
package com.huawei.atic.secne.sdk.common;

/**
 * Values are not contiguous: for example 660017, 660028, 660047 and 660075 are not assigned, so a
 * new code needs a value checked against the whole list.
 */
public interface NeErrorCode {
    /**
     * VSM Adapter基础错误码
     * */
    public final static long VSM_SECNE_BASE_ERROR = 660001L;
    
    /**
     * DB查询错误码
     * */
    public final static long LEGO_ERROR_DB_EXCEPTION = 660001L;
    
    /**
     * 特性同步成功
     * */
    public final static long SYNCHRONIZED_FEATURE_SUCCESS_CODE = 660002L;
    
    /**
     * 不需要资源发现
     * */
    public final static long ERRORCODE_UN_NEED_DISCOVERY = 660003L;
    
    /**
     * 不需要资源同步
     * */
    public final static long ERRORCODE_UN_NEED_SYNCHRONIZED = 660004L;
    
    /**
     * 正在被中断同步请求
     * */
    public final static long ERRORCODE_CANCELED_SYNCHRONIZED_CODE = 660005L;
    
    /**
     * 正在被中断资源发现请求
     * */
    public final static long ERRORCODE_CANCELED_DISCOVERY_CODE = 660006L;
    
    /**
     * 正在被同步中
     * */
    public final static long ERRORCODE_SYNCHRONIZEDING_CODE = 660007L;
    
    /**
     * 正在被资源发现中
     * */
    public final static long ERRORCODE_DISCOVERYING_CODE = 660008L;
    
    /**
     * 资源同步任务没在框架上注册
     * */
    public final static long ERRORCODE_FEATURE_SYNCHTASK_UNREGISTER_CODE = 660009L;
    
    /**
     * Code 660010 has no comment of its own. It sits between the task-registration codes 660009
     * and 660011.
     */
    public final static long CHECK_TELNET_CONFIG_INFO = 660010L;
    
    /**
     * 资源发现任务没在框架上注册
     * */
    public final static long ERRORCODE_FEATURE_DISCOVERYTASK_UNREGISTER_CODE =
            660011L;
    
    /**
     * 不支持发现和获取资源
     * */
    public final static long ERRORCODE_UN_SUPPORT_DISCOVERY = 660012L;
    
    /**
     * 不支持资源同步
     * */
    public final static long ERRORCODE_UN_SUPPORT_SYNCHRONIZED = 660013L;
    
    /**
     * 同步失败
     * */
    public final static long ERRORCODE_FEATURE_SYNCHRONIZE_FAILED_CODE =
            660014L;
    
    /**
     * 查询结果对象为null
     * */
    public final static long ERRORCODE_RESULT_RETURN_NULL_CODE = 660015L;
    
    /**
     * 正在执行其它发现同步任务
     * */
    public final static long ERRORCODE_SYNCHRONIZING_OTHER_TASK_CODE = 660016L;
    
    /**
     * 解析配置文件失败
     * */
    public final static long VSM_NE_ADAPTER_PARSE_FILE_FAILED = 660018L;
    
    /**
     * 创建WEB用户违例
     * */
    public final static long VSM_NE_RESOURCE_CREATE_WEBUSER_FAILED = 660019L;
    
    /**
     * 同步入库资源违例
     * */
    public final static long SYNCHRONIZED_VSM_NE_RESOURCE_FAILED = 660020L;
    
    /**
     * 离线资源同步失败
     * */
    public final static long SYNCHRONIZED_NE_OFFLINE_RESOURCE_FAILED = 660021L;
    
    /**
     * 已经有资源操作在进行，互斥
     * */
    public final static long MANIPULATE_MUTUAL_EXCLUSION = 660022L;
    
    /**
     * 应用下的租户不存在
     * */
    public final static long SYNCHRONIZED_NE_NOTISEXIST = 660023L;
    
    /**
     * 创建的设备与应用下的租户不一致
     * */
    public final static long SYNCHRONIZED_NE_PLATERROR = 660024L;
    
    /**
     * DDOS设备类型变更
     * */
    public final static long SYNCHRONIZED_NE_UPDATEDDOSTYPE = 660025L;
    
    /**
     * 显示数据为空
     * */
    public final static long SYNCHRONIZED_NE_DIPLAYISNULL = 660026L;
    
    /**
     * 执行命令成功.
     * */
    public final static long BATCH_EXECUTE_COMMAND_SUCCESS = 660027L;
    
    /**
     * 执行命令自动拼接失败.
     * */
    public final static long BATCH_DEPLOY_EXECUTE_COMMAND_SPELL_ERROR = 660029L;
    
    /**
     * 执行命令逻辑校验失败.
     * */
    public final static long BATCH_DEPLOY_EXECUTE_COMMAND_LOGIC_ERROR = 660030L;
    
    /**
     * 执行命令连接设备失败.
     * */
    public final static long BATCH_DEPLOY_EXECUTE_COMMAND_TELNET_ERROR = 660031L;
    
    /**
     * 数据匹配错误
     * */
    public final static long BATCH_DEPLOY_EXECUTE_COMMAND_DATA_CONFUSE_ERROR =
            660032L;
    
    /**
     * 设置链路发现中.
     * */
    public final static long TOPO_LINK_DISCOVERY_RUNNING = 660033L;
    
    /**
     * 接口绑定数量超限.
     * */
    public final static long INTERFACE_MONITOR_LIMIT = 660034L;
    
    /**
     * 接口绑定SNMPV1,不支持采集数据.
     * */
    public final static long INTERFACE_MONITOR_SNMPV1_ERROR = 660035L;
    
    /**
     * 接口监控错误.
     * */
    public final static long INTERFACE_MONITOR_ERROR = 660036L;
    
    /**
     * 资源相同IP相同类型设备被添加或者相同设备被添加.
     * */
    public final static long DISCOVERY_SAME_IP_SECNE_ERROR = 660037L;
    
    /**
     * 连接NE超时和NE资源连接脚本执行异常.
     * */
    public final static long VSM_NE_RESOURCE_CMD_EXE_TIMEOUT = 660038L;
    
    /**
     * 未下配置.
     * */
    public final static long RESOURCE_SAME_IP_NOHOSTANDNOAPPLICTION_ERROR =
            660039L;
    
    /**
     * 模板被修改，其中列数变化或列顺序变化.
     * */
    public final static long BATCH_DEPLOY_EXECL_TEMPLET_MODIFIED = 660040L;
    
    /**
     * 传入执行命令数量大于2000.
     * */
    public final static long BATCH_DEPLOY_EXECL_EXCEED_2000 = 660041L;
    
    /**
     * cmds不正确.
     * */
    public final static long BATCH_DEPLOY_EXECL_CMDS_NOCORRECT = 660042L;
    
    /**
     * cmds不可以为空.
     * */
    public final static long BATCH_DEPLOY_EXECL_CMDS_NO_BLANK = 660043L;
    
    /**
     * 设置命令时没有任何NE添加进分组.
     * */
    public final static long BATCH_DEPLOY_EXECL_NO_NE_GRAND = 660044L;
    
    /**
     * 设置命令时执行的设备在系统里未找到.
     * */
    public final static long BATCH_DEPLOY_EXECL_NE_NO_TEXIST = 660045L;
    
    /**
     * 文件导入失败.
     * */
    public final static long BATCH_DEPLOY_EXECL_IMPORT_FILE_FAILED = 660046L;
    
    /**
     * 资源发现操作超时
     * */
    public final static long RESOURCE_DISCOVERY_TIME_OUT_ERROR = 660048L;
    
    /**
     * NE设备测试连通失败
     * */
    public final static long TEST_PROTOCOL_ISONLINE_ERROR = 660049L;
    
    /**
     * Telnet参数不正确
     *
     * */
    public final static long TEST_TELNET_ERROR = 660050L;
    
    /**
     * SSH协议不支持
     * */
    public final static long TEST_STELNET_ERROR = 660051L;
    
    /**
     * SNMP requeset timeout
     * */
    public final static long TEST_SNMP_ERROR = 660052L;
    
    /**
     * 文件过大.
     * */
    public final static long BATCH_DEPLOY_EXECL_FILE_LAGER = 660053L;
    
    /**
     * 文件中IP地址不合法.
     * */
    public final static long BATCH_DEPLOY_EXECL_FILE_IPADD_INVAILD = 660054L;
    
    /**
     * 设备名称过长.
     * */
    public final static long BATCH_DEPLOY_EXECL_FILE_NENAME_LAGER = 660055L;
    
    /**
     * 命令长度超过限制.
     * */
    public final static long BATCH_DEPLOY_EXECL_FILE_CMDS_LAGER = 660056L;
    
    /**
     * 存在重复的IP地址.
     * */
    public final static long BATCH_DEPLOY_EXECL_FILE_IP_SAME = 660057L;
    
    /**
     * 存在不支持批量部署的设备类型.
     * */
    public final static long BATCH_DEPLOY_EXECL_FILE_NE_NOTSUPP_DEPLOY = 660058L;
    
    /**
     * 没有配置telnet参数.
     * */
    public final static long VSM_NE_RESOURCE_NOT_CFG_TELNET = 660059L;
    
    /**
     * 执行命令reason数量不正确.
     * */
    public final static long BATCH_DEPLOY_COMMAND_REASON_NOT_EXCUTE = 660060L;
    /**
     * 没有license授权.
     * */
    public final static long CONSUME_LICENSE_NO_LICENSE = 660061L;
    
    /**
     * 该设备的{0}号实例没有标准版license授权.
     * */
    public final static long CONSUME_LICENSE_NO_STANDARD = 660062L;
    
    /**
     * 已有设备配置终端参数.
     * */
    public final static long RESOURCE_SAME_IP_IPEXISTSHOSTANDAPP_ERROR = 660063L;
    
    /**
     * Code 660064 starts the license-import group with 660065 and 660066, which is separate from
     * the license-consumption codes 660061 and 660062.
     */
    public final static long IMPORT_LICENSE_NO_BASE = 660064L;
    
    /**
     * 标准版授权不足.
     * */
    public final static long IMPORT_LICENSE_NO_STANDARD = 660065L;
    
    /**
     * 关联设备个数已达授权上限.
     * */
    public final static long IMPORT_LICENSE_DEVICE_MUCH = 660066L;
    
    /**
     * 策略名已存在.
     * */
    public final static long POLICY_NAME_EXISTS = 660067L;
    
    /**
     * 无可用设备，无法新建任务.
     * */
    public final static long TOPO_LINK_DISCOVERY_NO_VALID_NE = 660068L;
    
    /**
     * 无可使用的SNMP协议设备.
     * */
    public final static long TOPO_LINK_DISCOVERY_NO_SNMP_NE = 660069L;
    
    /**
     * 发现设备个数大于20.
     * */
    public final static long NIP_DISCOVERY_DEVICE_TWENTY = 660070L;
    
    /**
     * 策略信息错误.
     * */
    public final static long NIP_PROLICY_ERROR = 660071L;
    
    /**
     * 网络问题连接该NE或NE设备繁忙或安全威胁攻击,请稍后再尝试执行命令.
     * */
    public final static long VSM_NE_RESOURCE_REBOOT_OR_TIMEOUT = 660072L;
    
    /**
     * 存在设备类型不支持批量部署.
     * */
    public final static long BATCH_DEPLOY_NE_NOTSUPP_DEPLOY = 660073L;
    
    /**
     * 不存在改文件.
     * */
    public final static long FILE_NOT_EXIST = 660074L;
    
    /**
     * 执行命令数量过大.
     * */
    public final static long BATCH_DEPLOY_CMD_EXCEED = 660076L;
    
    /**
     * 该类型的设备不能做设备发现。.
     * */
    public final static long DEVICE_TYPE_NOT_DDOS = 660078L;
    
    /**
     * 发现设备同步接口失败，错误原因=数据字典不存在.
     * */
    public final static long DEVICE_SYNC_INTER_FAIL = 660079L;
    
    /**
     * 当前设备telnet连接失败或者设备繁忙或者安全威胁攻击,请稍后再进行发现.
     * */
    public final static long DEVICE_TELNET_CONNECT_FAIL = 660085L;
    
    /**
     * 添加返回设备连接错误.
     * */
    public final static long NFA_DEVICE_CONNECT_FAIL = 660088L;
    
    /**
     * 连接NE超时.
     * */
    public final static long VSM_NE_RESOURCE_CONNECT_TIMEOUT = 660089L;
    
}

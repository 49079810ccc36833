/*
 * Gathers the shared constants of the SecNE module: resource bundle name, entity type codes, web
 * user result keys, device command texts, language codes and synchronisation task states. The
 * command strings are sent to or compared with switch output, and several contain positional
 * placeholders {0} and {1} for a user name, cipher or level. The two Httpd messages are the exact
 * texts that tell whether the secure web server is disabled or enabled. The synchronisation states
 * 1, 2 and 3 are the same values that SynchOperLogUtil maps to success, partial success and
 * failure in the operation log.
 */
package com.huawei.atic.secne.common;

/**
*Secne业务Demo常量类
*
*/
public class SecNEConstants
{

	/**
	 * The entity type and import operation codes are boxed Integer values, so comparing them with
	 * another Integer by == compares references rather than numbers. The IPS suffixes "_s" and
	 * "_Security" are appended to other strings by callers, and IPS_DEV is the prefix that marks
	 * IDS/IPS devices. Task state -1 marks an abnormal task and 4 a synchronisation still running.
	 */
	public static final String BUNDLE_NAME = "vsm_secne_ui";
	
    /***板卡实体类型*/
    public static final Integer ENTITY_TYPE_SLOT = 1;

    /***子卡实体类型*/
    public static final Integer ENTITY_TYPE_SUBSLOT = 2;
    
    /***端口实体类型*/
    public static final Integer ENTITY_TYPE_PORT = 3;
    
    /***接口实体类型*/
    public static final Integer ENTITY_TYPE_INTERFACE = 4;
    
    /**用户密码不正确*/
    public static final String SWEB_WRONGPASSWORD = "wrongpassword";
    
    /**无Web用户*/
    public static final String SWEB_NOWEBUSERINNE = "nowebuser";
    
    /**权限错误*/
    public static final String SWEB_LEVEL_TYPE_ERR = "leveltypeerror";
    
    /**配置成功*/
    public static final String SWEB_SUCCESS = "success";
    
    /**交换机dis current对比*/
    public static final String CMD_DIS_USER_NAME = "local-user {0} password cipher {1}";
    
    /**交换机dis current对比*/
    public static final String CMD_DIS_USER_TYPE = "local-user {0} service-type web";
    
    /**交换机dis current对比*/
    public static final String CMD_DIS_USER_LEVEL = "local-user {0} level {1}";
    
    /**交换机dis current对比*/
    public static final String CMD_DIS_THIS = "display this";
    
    /**交换机dis current对比*/
    public static final String CMD_DIS_SY = "system-view";
    
    /**交换机dis current对比*/
    public static final String CMD_DIS_AAA = "aaa";
    
    /**交换机dis current对比*/
    public static final String CMD_DIS_QUIT = "quit";
    
    /**用于验证httpd*/
    public static final String CMD_DIS_WEB = "dis web-manager configuration";
    
    /**用于验证httpd, disable可使用该提示判断*/
    public static final String CMD_HTTPS_DISABLE = "Httpd security server is disable.";
    
    /**用于验证httpd, enable可使用该提示判断*/
    public static final String CMD_HTTPS_ENABLE = "Httpd security server is enable.";
    
    /**交换机删除用户*/
    public static final String CMD_UNDO_USER = "undo local-user {0}";
    
    /**IPS登录安全后缀*/
    public static final String CMD_IPS_SECURITY = "_s";
    
    /**IPSweb初始话密码*/
    public static final String CMD_IPS_PASSWORD = "_Security";

    /**IDS/IPS设备前缀*/
    public static final String IPS_DEV ="IDS/IPS";
    
    /**简体中文*/
    public static final String LANGUAGE_ZH_CN = "zh_CN";
    /**初始化语言中文*/
    public static final String INITIALIZE_LANGUAGE_ZH = "zh";
    /**被同步的网元已经被删除*/
    public static final String SYNCHRONIZE_NE_DELETED = "neisdeleted";
    
    /**网元是集群的成员*/
    public static final String DEVICE_IN_CLUSTER = "neincluster";
    
    /**手动导入操作*/
    public static final Integer OPERTYPE_MANAL = 0;
    /**模板导入操作*/
    public static final Integer OPERTYPE_IMPORTTEMPLATE = 1;
    
    /***同步网元任务状态 */
    /*********任务未开始********************/
    public static final int SYNCHRONIZED_NE_TASK_STATE_UNBEGIN=0;
    
    /*********任务执行成功*******************/
    public static final int SYNCHRONIZED_NE_TASK_STATE_SUCCESSED=1;
    
    /*********任务部分成功*******************/
    public static final int SYNCHRONIZED_NE_TASK_STATE_PARTSUCCESSED=2;  

    /*********所有未成功*******************/
    public static final int SYNCHRONIZED_NE_TASK_STATE_ALLFAILED=3;  
    
    /*********同步执行中*******************/
    public static final int SYNCHRONIZED_NE_TASK_STATE_DEALING=4;  
    
    /*********不正常状态********************/
    public static final int SYNCHRONIZED_NE_TASK_STATE_UNNORMAL=-1;
    
    /***初始化设备通信错*/
    public static final String DEVTYPE_ATYPISM_COMMUNICATION_ERROR = "conmmunicationError";
}

package com.hs.lego.ui.plat.user.constants;

/**
 * 类区分常量
 */
public interface UserConstant {

    /** 用户身份认证模式：密码 */
    public static final int AUTH_MODEL_PASSWORD = 0;

    /** 用户身份认证模式：RADIUS */
    public static final int AUTH_MODEL_RADIUS = 1;

    /** 全局 用户 session */
    public static final String CURRENT_USER_SESSION = "currentUser";

    /** Context Path */
    public static final String CONTEXT_PATH = "contextPath";

    /** session remote address */
    public static final String REMOTE_ADDRESS = "remoteAddr";

    /** 中文 */
    public static final String LANG_CN = "zh_CN";

    /** 英文 */
    public static final String LANG_EN = "en";

    /** 语言记忆 cookie */
    public static final String COOKIE_LANG_KEY = "language";

    /** 复选框的选中状态-全选 */
    public static final Long STATE_SEL_ALL = 1L;

    /** 复选框的选中状态-半选 */
    public static final Long STATE_SEL_HALF = 2L;

    /** 复选框的选中状态-不选 */
    public static final Long STATE_SEL_NONE = 3L;

    /** 导出目录 */
    public static final String FILEPATH_EXPORT_DIR = "export";

    /** 日志详情目录 */
    public static final String FILEPATH_LOGDETAIL_DIR = "detail";

    /** 修改密码错误 原密码输入有误 */
    public static final Integer ERR_PASSWORD_NOPERMISSION = 255;

    /** 修改密码错误 新密码两次不一致 */
    public static final Integer ERR_PASSWORD_INCONSISTENT = 257;

    /** 修改密码错误 旧密码错误 */
    public static final Integer ERR_PASSWORD_OLDERROR = 258;

    /** 密码重复使用错误 */
    public static final Integer ERR_PASSWORD_SAMEERROR = 266;

    /** 密码过于简单错误 */
    public static final Integer ERR_PASSWORD_SIMPLEVALUE = 353;

    /** 配置用户，用户拥有administrator角色，不允许删除 */
    public static final Integer ERR_DEL_ADMINISTARTOR_ROLE = 356;

    /** 修改密码错误 密码输入不合法 */
    public static final Integer ERR_MODIFYPASSWORD_ERRINPUT_PRE = 357;

    /** 修改密码错误 密码输入不合法 */
    public static final Integer ERR_MODIFYPASSWORD_ERRINPUT = 358;

    /** 修改密码错误 初始密码不允许修改 */
    public static final Integer ERR_MODIFYPASSWORD_INITPWD = 359;

    /** 上限 */
    public static final Integer ERR_NUMBER_OVER = 361;

    /** IP默认值：登录用户 */
    public static final String IP_DEFAULT_USR_LOCALHOST = "127.0.0.1";

    /** 提醒有效即将过期的临界值 */
    public static final int LIC_NOTICE_DAY_NUM = 15;

    /** 授权状态：有效 */
    public static final int LIC_STATE_OK = 1;

    /** 授权状态：即将过期 */
    public static final int LIC_STATE_WARN = 2;

    /** 授权状态：超过授权资源规格阈值 */
    public static final int LIC_STATE_ERR_UP = 3;

    /** 授权状态：已有资源数小于授权资源规格阈值 */
    public static final int LIC_STATE_ERR_DOWN = 4;

    /** 授权状态：无授权 */
    public static final int LIC_STATE_ERR_NONE = 5;
    
    /** 授权状态：非正式版本 */
    public static final int LIC_STATE_UNCOMMERCIAL = 6;

    /** 日志导出条数 */
    public static final int EXPORT_LOG_NUM = 10000;

    /** 日志详情URL对应文件内容大小上限 */
    public static final int LOG_DETAIL_VIEW_LIMITED = 5 * 1024 * 1024;

    /** 用户密码状态 */
    public static final String PASS_STATE = "passState";

    /** 用户密码状态—未知 */
    public static final String PASS_UNKNOW = "unknow";

    /** 用户密码状态—正常 */
    public static final String PASS_OK = "ok";

    /** 用户密码状态—密码临近过期 */
    public static final String PASS_EXPIRING = "expiring";

    /** 用户密码状态—密码过期 */
    public static final String PASS_EXPIRED = "expired";

    /** 必须修改默认等级为1认证用户密码的标志 */
    public static final String MUST_MODIFY_PASS = "mustModifyPwd";

}

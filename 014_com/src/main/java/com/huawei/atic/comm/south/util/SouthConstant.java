package com.huawei.atic.comm.south.util;

/**
 * 南向常用常量
 * 
 */
public class SouthConstant
{

    /**
     * 结果中含有"More"标志
     */
    public static final String MORE = "---- More ----";

    /**
     * More标志
     */
    public static final String MORE_FLAG = "[42D";

    /**
     * 用户视图开始标志
     */
    public static final String USER_VIEW_START = "<";

    /**
     * 用户视图结束标志
     */
    public static final String USER_VIEW_END = ">";

    /**
     * 系统视图开始标志
     */
    public static final String SYSTEM_VIEW_START = "[";

    /**
     * 系统视图结束标志
     */
    public static final String SYSTEM_VIEW_END = "]";

    /**
     * 用户名标志
     */
    public static final String USER_NAME = "username:";

    /**
     * 密码标志
     */
    public static final String PASSKEY = "password:";

    /**
     * 输入密码标志
     */
    public static final String ENTER_PASSKEY = "Enter Password:";

    /**
     * 确认密码标志
     */
    public static final String CONFIRM_PASSKEY = "Confirm Password:";

    /**
     * 锁定标志
     */
    public static final String LOCKED = "locked !";

    /**
     * 发送消息提示标志
     */
    public static final String SEND_MESSAGE = "Send message? [Y/N]";

    /**
     * HRP状态获取标志
     */
    public static final String HRP_START_PROMPT = "HRP_";

    /**
     * 密码过期提示
     */
    public static final String PASSKEY_NEED_CHANGE = "The password needs to be changed";

    /**
     * 结尾标志
     */
    public static final int IS_END_TAG = 0;

    /**
     * 非结尾标志
     */
    public static final int NOT_END_TAG = 1;

    /**
     * 密码过期标志
     */
    public static final int PASSWORD_IS_EXPIRE = 2;

    /**
     * 日志最大长度
     */
    public static final int LENGTH_OF_RESULT = 10000;

    /**
     * 一键收集日志最大长度
     */
    public static final int LENGTH_OF_RESULT_4_ONEKEY_COLLECT = 30000;

    /**
     * 一键收集显示当前配置最大长度
     */
    public static final int LENGTH_OF_RESULT_4_ONEKEY_COLLECT_LARGE = 1000000;

}

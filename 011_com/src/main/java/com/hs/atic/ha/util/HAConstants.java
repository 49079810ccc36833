/*
 * Holds the fixed texts the HA action uses: messages and prefixes for its log lines, the success
 * and error markers it sends back to the page, and the reply texts that the remote start and stop
 * calls are compared against. The reply texts are matched with equals, so they must match the
 * remote replies character for character, punctuation included.
 */
package com.hs.atic.ha.util;

/**
 * 常量池
 */
public class HAConstants {
    /**
     * LOG 日志
     */
    public static final String LOGGER_HA_MANAGER_SERVICE_IS_NULL = "the HA manager service is not start.";
    /**
     * Prefixes that end in "is : " are followed directly by an exception message or a remote reply
     * text when they are logged.
     */
    public static final String LOGGER_GET_HA_INFO_FAILED = "execute get HA Info failed. the exception is : ";

    public static final String LOGGER_START_HA = "execute start HA service.";
    /**
     * Logged by isStartHASuccess when its fallback running-state query throws; the stop variant
     * below does the same for isStopHASuccess.
     */
    public static final String LOGGER_CHECK_HA_IS_RUNNING_FAILED_WITH_START = "execute check HA is running failed with start HA. the exception is : ";
    public static final String LOGGER_START_HA_SUCCESS = "execute start HA success.";
    public static final String LOGGER_START_HA_FAILED = "execute start HA failed. the resutl is : ";
    public static final String LOGGER_START_HA_FAILED_BY_EXCEPTION = "execute start HA failed. the exception is : ";

    public static final String LOGGER_STOP_HA = "execute stop HA service.";
    public static final String LOGGER_CHECK_HA_IS_RUNNING_FAILED_WITH_STOP = "execute check HA is running failed with stop HA. the exception is : ";
    public static final String LOGGER_STOP_HA_SUCCESS = "execute stop HA success.";
    public static final String LOGGER_STOP_HA_FAILED = "execute stop HA failed. the resutl is : ";
    public static final String LOGGER_STOP_HA_FAILED_BY_EXCEPTION = "execute stop HA failed. the exception is : ";

    public static final String LOGGER_SWITCH_HA = "execute switch HA.";
    public static final String LOGGER_SWITCH_HA_SUCCESS = "execute switch HA success.";
    public static final String LOGGER_SWITCH_HA_FAILED = "execute switch HA failed. the resutl is : ";
    public static final String LOGGER_SWITCH_HA_FAILED_BY_EXCEPTION = "execute switch HA failed. the exception is : ";

    /**
     * 返回结果的标记
     */
    public static final String RESPONSERESULT_SUCCESS = "success";
    /**
     * These markers are passed to responseResult, and getHAInfo returns the success marker as its
     * return value.
     */
    public static final String RESPONSERESULT_ERROR = "error";

    /**
     * HA操作结果值
     */
    /**
     * 远程HA不是在主节点
     */
    public static final String OPTRESULT_REMOTE_HA_IS_NOT_PRIMARY = "remote HA is not primary!";
    /**
     * 远程HA正在运行
     */
    public static final String OPTRESULT_REMOTE_HA_IS_RUNNING = "remote HA is running!";
    /**
     * 远程HA已经停了
     */
    public static final String OPTRESULT_REMOTE_HA_IS_STOPPED = "remote HA is stoped!";
    /**
     * 远程HA启动成功
     */
    public static final String OPTRESULT_REMOTE_HA_START_SUCCESS = "remote HA start success!";
    /**
     * 远程HA启动失败
     */
    public static final String OPTRESULT_REMOTE_HA_START_ERROR = "remote HA start error!";
    /**
     * 远程HA停止成功
     */
    public static final String OPTRESULT_REMOTE_HA_STOP_SUCCESS = "remote HA stop success!";
    /**
     * 远程HA停止失败
     */
    public static final String OPTRESULT_REMOTE_HA_STOP_ERROR = "remote HA stop error!";
}

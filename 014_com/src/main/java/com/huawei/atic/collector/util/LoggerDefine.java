package com.huawei.atic.collector.util;

/**
 * 事件，操作等日志定义，包括模块编号，事件编号等.
 *
 */
public final class LoggerDefine {
    /**
     * 后台模块编号
     */
    public static final long LOGGER_COLLECTOR_CODE = 653110176948480L;

    /**
     * 后台模块名称
     */
    public static final String LOGGER_COLLECTOR_NAME = "vsm_collector_ui";
}

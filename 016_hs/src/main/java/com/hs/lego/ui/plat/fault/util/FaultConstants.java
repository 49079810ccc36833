/*
 * Shared fault constants: four alarm severity levels from 1 (info) to 4 (critical), a logging
 * field value, and the request key for fault-id queries.
 */
package com.hs.lego.ui.plat.fault.util;

/**
 * All members are static final values, read directly without an instance.
 */
public class FaultConstants
{
    /**
     * 告警级别：提示
     */
    public static final int ALARM_LEVEL_INFO = 1;
    
    /**
     * 告警级别：一般
     */
    public static final int ALARM_LEVEL_WARNING = 2;
    
    /**
     * 告警级别：严重
     */
    public static final int ALARM_LEVEL_MAJOR = 3;
    
    /**
     * 告警级别：紧急
     */
    public static final int ALARM_LEVEL_CRITICAL = 4;
    
    
    /**
     * 操作日志模块的获取用户信息字段CONSTANT
     */
    public static final Long LOG_CONSTANT = 0x010L;
    
    /**
     * 查询告警id集合key值
     */
    public static final String QUERY_FAULT_IDS = "queryFaultIds";
}

/*
 * Supplies the log retention rule and converts retention settings to seconds. getLogHoldTime looks
 * up the retention service by name and takes the first form it returns. When there is no service
 * or no stored form, it falls back to built-in defaults, and a runtime failure yields null.
 * getDataKeepTime turns a unit code and a count into seconds, using fixed lengths for months and
 * years.
 */
package com.hs.atic.system.util;

import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe	系统运维模块通用方法
 */
public final class SystemUtil {
    
    /**
     * 24小时
     */
    private static final Long NUM_24 = 24L;
    /**
     * 31天
     */
    private static final Long NUM_31 = 31L;
    /**
     * 366天
     */
    private static final Long NUM_366 = 366L;

    /**
     * Private, so the static helpers are called without creating instances.
     */
    private SystemUtil(){
    
    }
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
    /**
     * 获取日志保留规则
     * @return 日志保留规则，出错时返回null
     */
    public static LogHoldTimeForm getLogHoldTime(){
        try {
            ServiceContext sc = ServiceContext.getInstance();
            // The lookup may return null when no service is registered under that name; that case
            // is handled below and does not throw.
            ILogHoldTimeService service = sc.getService(
                    "logHoldTimeService", ILogHoldTimeService.class);
            
            // Starting from an empty list means a missing service leads straight to the default
            // rule.
            List<LogHoldTimeForm> list = new ArrayList<LogHoldTimeForm>();            
            if(null != service){
                list = service.findLogHoldTime();
            }
            
            //初始化日志保留规则设置信息
            LogHoldTimeForm logHoldTime = null;
            if(null != list && !list.isEmpty()){
                // LogHoldTimeServiceImpl.findLogHoldTime returns at most one form, built from the
                // first stored row, so index 0 holds the whole rule.
                logHoldTime = list.get(0);
                
            } else {                
                // The defaults live only in the returned object and nothing is stored, so each
                // call without a stored rule builds a fresh copy. saveLogHoldTime passes
                // holdOriginal, holdHour and holdDay to setPartitionParameter, holdTime to
                // setMonitorHoldTime, and divertDelayTime as divert_delay_time.
                logHoldTime = new LogHoldTimeForm();
                logHoldTime.setHoldTime(1);//系统监控数据保留时间
                logHoldTime.setTacticsLogTime(90);               
                logHoldTime.setHoldOriginal(90);                              
                logHoldTime.setHoldHour(12);                              
                logHoldTime.setHoldDay(1);                              
                logHoldTime.setDayReportTime(60);                              
                logHoldTime.setWeekReportTime(6);
                logHoldTime.setMonthReportTime(1);                
                logHoldTime.setYearReportTime(5);
                logHoldTime.setDivertDelayTime(300); //联动策略下发延迟时间默认值
                logHoldTime.setDevSyslogTime(90); //设备日志保留时间默认值
                logHoldTime.setPageSizeNum(10);
            }
            return logHoldTime;
        } catch (RuntimeException e) {
            logger.error("getLogHoldTime function error!" + e.getMessage());
            return null;
        }
    }
    
    /**
     * 根据日志保留类型和时间，获取相应的时间，单位：秒
     * @param holdType 保留类型
     * @param holdTime 保留时间
     * @return 保留时间（秒）
     */
    public static Long getDataKeepTime(int holdType, int holdTime) {
        //原始数据保留时间，初始化默认为天
        long dataKeepTime = 0L;
        
        // Any code other than 2 or 3, including 0 or a negative code, is counted as days.
        switch(holdType){
            case 2://月
                // The Long constant unboxes, so the product is computed in long and an int
                // holdTime cannot overflow. For example, type 2 with time 3 gives 31 × 86400 × 3 =
                // 8,035,200 seconds.
                dataKeepTime = NUM_31 * 24L * 60L * 60L * holdTime;                
                break;
            case 3://年
                // A year counts as 366 days, so a time of 1 gives 31,622,400 seconds.
                dataKeepTime = NUM_366 * 24L * 60L * 60L * holdTime;
                break;
            default: //天
                // For example, a time of 90 gives 86400 × 90 = 7,776,000 seconds, and a negative
                // time gives a negative result.
                dataKeepTime = NUM_24 * 60L * 60L * holdTime;
                
                break;
        }
        
        return dataKeepTime;
    }
}

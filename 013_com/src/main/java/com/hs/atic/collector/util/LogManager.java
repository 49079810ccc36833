/*
 * Configures log4j once from a properties file and hands out named Logger objects, one getter per
 * log category. A single instance is built when the class is first used, and its constructor
 * starts log4j's file watching. Each getter then asks log4j for the logger with a fixed name, so
 * the level and appenders of each category come from the entries with that name in the properties
 * file. NEXT_LINE exposes the platform line separator.
 */
package com.hs.atic.collector.util;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * 日志管理者
 */
public final class LogManager { 
    
    /** 换行分格符 **/
    public static final String NEXT_LINE = System.getProperty("line.separator");
    
    /**
     * 操作流量日志名
     */
    private static final String BLACK = "BLACK";
    
    /**
     * 数据库日志名
     */
    private static final String DB = "DB";
    
    /**
     * 接收数据报文日志
     */
    private static final String REPORT = "REPORT";
    
    /**
     * 接收dns数据报文日志
     */
    private static final String REPORT_DNS = "DNS";
    
    /**
     * 接收流量数据报文日志
     */
    private static final String REPORT_FLUX = "FLUX";
    
    /**
     * 接收攻击数据报文日志
     */
    private static final String REPORT_ATTACK = "ATTACK";
    
    /**
     * 小时整点任务的日志
     */
    private static final String HOURTASK = "HOURTASK";
    /**
     * 日汇总日志名
     */
    private static final String DAYSUMM = "DAYSUMM";
    
    /**
     * LogManager单例实例对象
     */
    private static LogManager instance = new LogManager(); 
    
    /**
     *  接受线程池日志名.
     */
    private static final String RECEIVER = "RECEIVE";
    
    /**
     * RMI服务日志名.
     */
    private static final String RMI = "RMI";
    
    /**
     * 流量日志名
     */
    private static final String FLOW = "FLOW";
    /**
     * ATTACK
     */
    private static final String ATTACK = "ATTACK";
    /**
     * MONITOR
     */
    private static final String MONITOR = "MONITOR";
    /**
     * PCAP日志名
     */
    private static final String PCAP = "PCAP";
    
    /**
     * 保存syslog日志
     */
    private static final String SYSLOG = "SYSLOG";
    
    /**
     * xml文件日志
     */
    private static final String XML = "XML";
    
    /**
     * 数据库表分区日志
     */
    private static final String PARTITION = "PARTITION";
    
    /**
     * 数据库表检查日志
     */
    private static final String CHECKDB = "CHECKDB";    
    
    /**
     * 日志名称
     */
    private static final String BIZEVENT = "BIZEVENT";    
    
    /**
     * ALARM日志
     */
    private static final String ALARM = "ALARM";
    
    /**
     * BASELINE日志
     */
    private static final String BASELINE = "BASELINE";
    
    /**
     * jmx日志
     */
    private static final String JMX = "JMX";
    
    /**
     * rest日志
     */
    private static final String REST = "REST";
    
    /**
     * zipback日志
     */
    private static final String ZIPBACK = "ZIPBACK";
    
    /**
     * system日志
     */
    private static final String SYSTEM = "SYSTEM";
    
    /**
     * 文件传输日志.
     */
    private static final String FILETRANS = "FILETRANS";
    
    /**
     * mss协议日志.
     */
    private static final String MSS = "MSS";
     
    /**
     * 构造函数
     */
    private LogManager() {
            // Runs once, when the static instance field is initialised on first use of the class.
            // The relative path is resolved against the process working directory. log4j re-reads
            // the file whenever it changes, checking every 5000 ms, so level and appender edits
            // take effect without a restart.
            PropertyConfigurator.configureAndWatch(
                    "conf" + File.separator + "log4j.properties", 5 * 1000); 
    }
     
    /**
     * 生成实例
     * @return instance
     */
    public static LogManager getInstance() {
        // The name constants declared after instance are compile-time constants, so they are
        // already usable while instance is being created.
        return instance;
    }
    
    /**
     * getDaySummLog(获取DaySumm日志).<br>
     * @return Logger
     */
    public Logger getDaySummLog() {
        // log4j returns the same Logger object for the same name, so repeated calls share one
        // logger and its configured level and appenders.
        return Logger.getLogger(DAYSUMM);
    }
    
    /**
     * getAttackLog(获取攻击流量日志).<br>
     * @return Logger
     */
    public Logger getAttackLog() {
        // Uses the name ATTACK, the same text as REPORT_ATTACK, so this method and
        // getReportAttackLogger return one logger with one configuration.
        return Logger.getLogger(ATTACK);
    }
    
    /**
     * 获取数据库日志类实例
     * getDBLog
     * @return
     */
    public Logger getDBLog() {
        // IpTransformer writes its parse messages through this DB logger.
        return Logger.getLogger(DB);
    }
    
    /**
     * getBlackLog(获取控制日志).<br>
     * @return Logger
     */
    public Logger getBlackLog() {
        return Logger.getLogger(BLACK);
    }

    /**
     * 获取流量日志类实例
     * getFlowLog
     * @return
     */
    public Logger getFlowLog() {
        return Logger.getLogger(FLOW);
    }
    
    /**
     * getHourTaskLog(获取日志类实例).<br>
     * @return Logger
     */
    public Logger getHourTaskLog() {
        return Logger.getLogger(HOURTASK);
    }
    /**
     * getMonitorLog(监控日志类实例).<br>
     * @return Logger
     */
    public Logger getMonitorLog() {
        return Logger.getLogger(MONITOR);
    }
    /**
     * getPcapLogger(getPcapLogger).<br>
     * @return Logger
     */
    public Logger getPcapLogger() {
        return Logger.getLogger(PCAP);
    }
    /**
     * 获取日志类实例
     * getReceiveLog
     * @return
     */
    public Logger getReceiveLog() {
        // IpLocationUitl writes its lookup messages through this RECEIVE logger.
        return Logger.getLogger(RECEIVER);
    }    
    
    /**
     * 获取日志名称日志
     * @return Logger
     */
    public Logger getBizEventLog() {
        return Logger.getLogger(BIZEVENT);
    }
    
    /**
     * 获取日志类实例
     * getReportLogger
     * @return
     */
    public Logger getReportLogger() {
        // REPORT is not a parent of FLUX, DNS or ATTACK, because log4j builds its logger hierarchy
        // from dot-separated names only, so settings for REPORT do not reach those loggers.
        return Logger.getLogger(REPORT);
    }
    /**
     * getReportFluxLogger(获取日志类实例).<br>
     * @return Logger
     */
    public Logger getReportFluxLogger() {
        return Logger.getLogger(REPORT_FLUX);
    }
    
    /**
     * getReportDnsLogger(getReportDnsLogger).<br>
     * @return Logger
     */
    public Logger getReportDnsLogger() {
        return Logger.getLogger(REPORT_DNS);
    }
    
    /**
     * getReportAttackLogger(getReportAttackLogger).<br>
     * @return Logger
     */
    public Logger getReportAttackLogger() {
        // Shares the ATTACK name with getAttackLog, so changing that logger's settings affects
        // both getters.
        return Logger.getLogger(REPORT_ATTACK);
    }
    
    /**
     * 获取日志类实例
     * getRMILog
     * @return
     */
    public Logger getRMILog() {
        return Logger.getLogger(RMI);
    }
    
    /**
     * getSysLogLogger(保存SysLog解析日志).<br>
     * @return Logger
     */    
    public Logger getSysLogLogger() {
        return Logger.getLogger(SYSLOG);
    }
    /**
     * getXmlLogger(获取日志类实例).<br>
     * @return Logger
     */
    public Logger getXmlLogger() {
        return Logger.getLogger(XML);
    }
    
    /**
     * 获取partition日志
     * @return Logger
     */
    public Logger getPartitionLog() {
        return Logger.getLogger(PARTITION);
    }
    
    /**
     * 获取检查数据库表结构日志实例
     * getCheckDbTableLog
     * @return
     */
    public Logger getCheckDbTableLog() {
        return Logger.getLogger(CHECKDB);
    }
    
    /**zipback
     * @return Logger
     */
    public Logger getZipBackLog() {
        return Logger.getLogger(ZIPBACK);
    }
    
    /**system
     * @return Logger
     */
    public Logger getSystemLog() {
        return Logger.getLogger(SYSTEM);
    }
    
    /** 
     * 获取日志类实例 
     * getAlarmLog
     * @return
     */
    public Logger getAlarmLog() {
        return Logger.getLogger(ALARM);
    }
    
    /** 
     * 获取基线日志
     * @return Logger 类型
     */
    public Logger getBaseLineLog() {
        return Logger.getLogger(BASELINE);
    }
    
    /**
     * getJmxLog(获取jmx日志).<br>
     * @return Logger
     */
    public Logger getJmxLog() {
         return Logger.getLogger(JMX);
    }
    
    /**
     * getRestLogger(获取rest日志).<br>
     * @return Logger
     */
    public Logger getRestLogger() {
         return Logger.getLogger(REST);
    }
    
    /**
     * getFileTransLogger(获取文件传输日志信息).<br>
     * @return Logger
     */
    public Logger getFileTransLogger() {
         return Logger.getLogger(FILETRANS);
    }
    
    /**
     * getMssLogger(获取mss协议日志信息).<br>
     * @return Logger
     */
    public Logger getMssLogger() {
         // If the properties file names no MSS logger, log4j creates one on the first call that
         // takes its level and appenders from the root logger, as for every other name here.
         return Logger.getLogger(MSS);
    }
}

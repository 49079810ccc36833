/*
 * Runs an endless monitoring loop that decides which kinds of event logs the collector should
 * drop. Each pass compares counters from MBeanResourceFactory with their limits and toggles
 * per-category "over threshold" flags on every EventPacketParser and on PcapBuilder. It then
 * checks JVM heap use against 85% and 70% of CAN_USED_MAX_JVMMEMORY. While the heap stays high,
 * logSpecificationLimit turns on drop levels one at a time, in the order blacklist, capture,
 * source-and-content, flow, abnormal, and turns them off in reverse once the heap falls low. State
 * changes are always written to the JMX log and are also queued on AlarmThread when the configured
 * switch allows; nothing reaches the parsers until setParser has supplied them.
 */
package com.hs.atic.collector.manager.control;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.EventPacketParser;
import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 内存管理类<br>
 * 1.监控各mbean统计值，超出阈值时通知解析类丢弃对应日志<br>
 * 2.监控jvm堆内存，按内存占用逐级调整日志丢弃等级
 */
public class MemoryControl implements Runnable {
    /* log日志 */
    public static final Logger LOGGER = LogManager.getInstance().getJmxLog();

    /**
     * Read once when run() starts. While false, both alarm senders still write their log line but
     * queue nothing on AlarmThread.
     */
    private static boolean isAlarmEnable = false;
    
    /* mbean日志输出间隔 */
    private static final int LOG_SLEEP_TIME = 1000 * 60;
    /* 日志规格限制日志类型 */
    private static final int LOG_TYPE_SINGLE = 0;
    /**
     * LOG_TYPE_SINGLE marks an alarm raised by one counter's own threshold, and LOG_TYPE_GLOBAL
     * one raised by the heap-driven level ladder. The type decides which figures
     * sendDropLogWarnLog takes from its parameters. LOG_TYPE_SINGLE equals LOG_LEVEL_0, and
     * sendWarnLog uses that value to mean the memory alarm.
     */
    private static final int LOG_TYPE_GLOBAL = 1;
    /** 日志规格限制处理等级 0-不处理，1-丢弃黑名单，
     * 2-丢弃抓包，3-丢弃源地址与内容，
     * 4-丢弃流量，5-丢弃异常防护 */
    private static final int LOG_LEVEL_0 = 0;
    /**
     * Levels 1 to 5 are switched on in ascending order and off in descending order by
     * logSpecificationLimit, and warnLevelStatusSet maps each one to a single drop flag.
     */
    private static final int LOG_LEVEL_1 = 1;
    private static final int LOG_LEVEL_2 = 2;
    private static final int LOG_LEVEL_3 = 3;
    private static final int LOG_LEVEL_4 = 4;
    private static final int LOG_LEVEL_5 = 5;
    /* 升级间隔 */
    private static final int UP_LEVEL_SEG = 1000 * 60 * 5;
    /* 降级间隔 */
    private static final int DOWN_LEVEL_SEG = 1000 * 60 * 3;
    /* 最大丢弃等级 */
    private static final int MEMORY_OVER_MAX_LEVEL = 5;

    /* 内存管理类实例 */
    private static MemoryControl instance = new MemoryControl();

    /**
     * 获取内存管理实例
     * 
     * @return 内存管理实例
     */
    public static MemoryControl getInstance() {
        // The instance is already built at class load, so this branch creates one only if the
        // field has become null.
        if (null == instance) {
            instance = new MemoryControl();
        }
        return instance;
    }

    /** 当前日志规格限制等级，取值同LOG_LEVEL_0至LOG_LEVEL_5 */
    private int warnLevel;

    /* 上次输出mbean日志时间 */
    private long curTime;
    /* 内存检查基准时间 */
    private long lastTime;
    /* warn升级 */
    private long warnUpOutTime;
    /* warn降级 */
    private long warnDownOutTime;

    /* memory内存过载发送warn消息标记 */
    private boolean memoryWarn;
    /* 业务自学习是否超过阈值 */
    private boolean serviceLearningOverThreshold;
    /* 对应所有的解析类 */
    private List<EventPacketParser> parser;

    /* 当前抓包是否超过阈值 */
    private boolean captureOverThreshold;
    /* 当前流量是否超过阈值 */
    private boolean flowOverThreshold;
    /* 当前异常防护是否超过阈值 */
    private boolean abnormalOverThreshold;
    /* 当前源地址与内容是否超过阈值 */
    private boolean srcAndContentOverThreshold;
    /* 当前封禁功能丢弃日志标志 */
    private boolean blacklistOverThreshold;

    /* 内存规格等级是否丢弃抓包 */
    private boolean captureOverLevel;
    /* 内存规格等级是否丢弃流量日志 */
    private boolean flowOverLevel;
    /* 内存规格等级是否丢弃异常防护日志 */
    private boolean abnormalOverLevel;
    /* 内存规格等级是否丢弃源地址与内容日志 */
    private boolean srcAndContentOverLevel;
    /* 内存规格等级是否丢弃封禁日志 */
    private boolean blacklistOverLevel;

    /**
     * 设置事件解析类列表
     * 
     * @param value 事件解析类列表
     */
    public void setParser(List<EventPacketParser> value) {
        // The list is kept by reference. control() does nothing until it is non-null, but
        // warnLevelStatusSet iterates it without a null check.
        parser = value;
    }
    
    /**
     * Called once at the start of run(), so the switch value holds for the whole life of that
     * loop.
     */
    private static void initMemoryLimitAlarmSwitch() {
    	try {
    		// Boolean.valueOf gives true only for the text "true" in any letter case, so a missing
    		// property gives false.
    		isAlarmEnable = Boolean.valueOf(EventUtil.getEventConfigProperty("memoryLimitAlarmSwitch"));
		} catch (Exception e) {
			// 默认配置为false：关闭状态
		    isAlarmEnable = false;
		    // Any exception from reading the config leaves alarms off; the log line records only
		    // the exception message.
		    LOGGER.error("getMemoryLimitAlarmSwitch error!" + e.getMessage());
		}
    }
    
    /**
     * 流量阈值控制
     */
    protected void controlFlow() {
        /* 大于设定规格值 */
        if (!flowOverThreshold
                && (MBeanResourceFactory.FLOW_MESSAGE_70SEC
                        .getAllEventCount() > MBeanResourceFactory
                        .getMaxFlowCount() || MBeanResourceFactory.FLOW_MESSAGE_5MIN
                        .getAllEventCount() > MBeanResourceFactory
                        .getMaxFlowCount() * 2)) {
            // Flow dropping starts when the 70-second count exceeds the maximum or the 5-minute
            // count exceeds twice the maximum. With a maximum of 1000, a 70-second count of 1001
            // or a 5-minute count of 2001 triggers it.
            log("start flow control----->");
            log(MBeanResourceFactory.FLOW_MESSAGE_70SEC);
            log(MBeanResourceFactory.FLOW_MESSAGE_5MIN);
            log(MBeanResourceFactory.FLOW_MESSAGE_1HOUR);
            flowOverThreshold = true;
            for (EventPacketParser e : parser) {
                // Every parser gets the same value, so all of them start dropping flow logs
                // together.
                e.setFlowOverThreshold(flowOverThreshold);
            }
            
            /* 发送告警及丢弃日志告警 */
            sendWarnLog(true, LOG_LEVEL_4, 
                    MBeanResourceFactory.getMaxFlowCount(),
                    MBeanResourceFactory.FLOW_MESSAGE_70SEC.getAllEventCount(),
                    0);
            // The maximum is sent as the threshold and the 70-second count as the current value.
            // Because the type is single, the heap figures in this drop alarm are read live.
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_4, true,
                    MBeanResourceFactory.getMaxFlowCount(),
                    MBeanResourceFactory.FLOW_MESSAGE_70SEC.getAllEventCount(),
                    0);
        }
        
        /* 小于设定规格值 */
        if (flowOverThreshold
                && (MBeanResourceFactory.FLOW_MESSAGE_70SEC
                        .getAllEventCount() < MBeanResourceFactory
                        .getMinFlowCount() && MBeanResourceFactory.FLOW_MESSAGE_5MIN
                        .getAllEventCount() < MBeanResourceFactory
                        .getMinFlowCount() * 2)) {
            // Recovery needs both windows below their floor: the 70-second count below the minimum
            // and the 5-minute count below twice the minimum. Counts between the minimum and
            // maximum keep the current state, which stops the flag from flapping.
            log("end flow control----->");
            log(MBeanResourceFactory.FLOW_MESSAGE_70SEC);
            log(MBeanResourceFactory.FLOW_MESSAGE_5MIN);
            log(MBeanResourceFactory.FLOW_MESSAGE_1HOUR);
            // The flag must be cleared before sendWarnLog runs. Its recovery path returns while
            // any watched flag is still set, so this state would otherwise block its own recovery
            // message.
            flowOverThreshold = false;
            for (EventPacketParser e : parser) {
                e.setFlowOverThreshold(flowOverThreshold);
            }
            
            /* 发送恢复消息及丢弃日志恢复消息 */
            sendWarnLog(false, LOG_LEVEL_4, 
                    MBeanResourceFactory.getMaxFlowCount(),
                    MBeanResourceFactory.FLOW_MESSAGE_70SEC.getAllEventCount(),
                    0);
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_4, false,
                    MBeanResourceFactory.getMaxFlowCount(),
                    MBeanResourceFactory.FLOW_MESSAGE_70SEC.getAllEventCount(),
                    0);
        }
    }

    /**
     * 业务自学习丢弃
     */
    protected void controlServiceLearning() {
        // One threshold serves both directions and no alarms are sent. A count exactly equal to
        // the maximum leaves the flag unchanged.
        int count = MBeanResourceFactory.SERVICE_LEARNING_INFO.getServiceLearningResultRecord();

        if (count > MBeanResourceFactory.getMaxServiceLearingCount() && !serviceLearningOverThreshold) {
            serviceLearningOverThreshold = true;
            for (EventPacketParser e : parser) {
                e.setBizOverThreshold(serviceLearningOverThreshold);
            }
            // Only the log records service-learning changes, and sendWarnLog's all-clear check
            // does not consider this flag.
            log("start service learning control----->");
            log(MBeanResourceFactory.SERVICE_LEARNING_INFO);
        }

        if (count < MBeanResourceFactory.getMaxServiceLearingCount() && serviceLearningOverThreshold) {
            serviceLearningOverThreshold = false;
            for (EventPacketParser e : parser) {
                e.setBizOverThreshold(serviceLearningOverThreshold);
            }
            log("end service learning control----->");
            log(MBeanResourceFactory.SERVICE_LEARNING_INFO);
        }
    }

    /**
     * 异常防护丢弃（高频设备接入，端口扫描攻击）
     */
    protected void controlAbnormal() {
        // Dropping starts when either the per IP-and-type count or the 5-minute attack count
        // exceeds the maximum. Both must fall under the minimum to stop it, and only count is
        // reported in the alarms.
        int count = MBeanResourceFactory.ABNORMAL_FLOW
                .getIpAndTypeAbnormalNum();
        int min5Count = MBeanResourceFactory.ABNORMAL_FLOW
                .getIpAttackFlow5minNum();
        /* 大于设定规格值 */
        if (!abnormalOverThreshold
                && (count > MBeanResourceFactory
                        .getMaxAbnormalCount() || min5Count > MBeanResourceFactory
                        .getMaxAbnormalCount())) {
            abnormalOverThreshold = true;
            for (EventPacketParser e : parser) {
                e.setAbnormalOverThreshold(abnormalOverThreshold);
            }
            log("start abnormal control----->");
            log(MBeanResourceFactory.ABNORMAL_FLOW);
            
            sendWarnLog(true, LOG_LEVEL_5,
                    MBeanResourceFactory.getMaxAbnormalCount(),
                    count, 0);
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_5, true,
                    MBeanResourceFactory.getMaxAbnormalCount(),
                    count, 0);

        }

        /* 小于设定规格值 */
        if (abnormalOverThreshold && count < MBeanResourceFactory
                .getMinAbnormalCount() && min5Count < MBeanResourceFactory
                .getMinAbnormalCount()) {
            // Cleared before the recovery call for the same reason as in controlFlow: sendWarnLog
            // stays silent while any watched flag is set.
            abnormalOverThreshold = false;
            for (EventPacketParser e : parser) {
                e.setAbnormalOverThreshold(abnormalOverThreshold);
            }
            log("end abnormal control----->");
            log(MBeanResourceFactory.ABNORMAL_FLOW);
            
            sendWarnLog(false, LOG_LEVEL_5,
                    MBeanResourceFactory.getMaxAbnormalCount(),
                    count, 0);
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_5, false,
                    MBeanResourceFactory.getMaxAbnormalCount(),
                    count, 0);
        }

    }

    /**
     * 源地址与内容TopN阈值控制
     */
    protected void controlSrcAndContent() {
        int count = MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW
                .getAllEventCount();

        // Dropping starts above the maximum and stops below the minimum; counts between the two
        // keep the current state.
        if (count > MBeanResourceFactory
                .getMaxSrcandcontentTopnCount() && !srcAndContentOverThreshold) {
            srcAndContentOverThreshold = true;
            for (EventPacketParser e : parser) {
                e.setSrcAndContentOverThreshold(srcAndContentOverThreshold);
            }
            log("start src and content control----->");
            log(MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW);
            
            sendWarnLog(true, LOG_LEVEL_3,
                    MBeanResourceFactory.getMaxSrcandcontentTopnCount(),
                    count, 0);
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_3, true,
                    MBeanResourceFactory.getMaxSrcandcontentTopnCount(),
                    count, 0);
        }
        if (count < MBeanResourceFactory
                .getMinSrcandcontentTopnCount() && srcAndContentOverThreshold) {
            srcAndContentOverThreshold = false;
            for (EventPacketParser e : parser) {
                e.setSrcAndContentOverThreshold(srcAndContentOverThreshold);
            }
            log("end src and content control----->");
            log(MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW);
            
            sendWarnLog(false, LOG_LEVEL_3,
                    MBeanResourceFactory.getMaxSrcandcontentTopnCount(),
                    count, 0);
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_3, false,
                    MBeanResourceFactory.getMaxSrcandcontentTopnCount(),
                    count, 0);
        }
    }

    /**
     * 抓包阈值控制
     */
    protected void controlCapture() {
        // Both directions use getMaxCpatureCount, so there is no gap. The flag turns on above the
        // maximum and off below it, and a count exactly at the maximum keeps the current state.
        int count = MBeanResourceFactory.PACKET_CAPTURE.getAllCaptureFileSize();

        /* 大于设定规格值 */
        if (count > MBeanResourceFactory.getMaxCpatureCount()
                && !captureOverThreshold) {
            captureOverThreshold = true;
            // Capture state goes only to PcapBuilder, not to the parsers.
            PcapBuilder.getInstance().setCaptureOverThreshold(
                    captureOverThreshold);
            log("start capture control----->");
            log(MBeanResourceFactory.PACKET_CAPTURE);
            
            sendWarnLog(true, LOG_LEVEL_2,
                    MBeanResourceFactory.getMaxCpatureCount(),
                    count, 0);
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_2, true,
                    MBeanResourceFactory.getMaxCpatureCount(),
                    count, 0);
        }
        /* 小于设定规格值 */
        if (count < MBeanResourceFactory.getMaxCpatureCount()
                && captureOverThreshold) {
            captureOverThreshold = false;
            PcapBuilder.getInstance().setCaptureOverThreshold(
                    captureOverThreshold);
            log("end capture control----->");
            log(MBeanResourceFactory.PACKET_CAPTURE);
            
            sendWarnLog(false, LOG_LEVEL_2,
                    MBeanResourceFactory.getMaxCpatureCount(),
                    count, 0);
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_2, false,
                    MBeanResourceFactory.getMaxCpatureCount(),
                    count, 0);
        }
    }
    
    /**
     * 封禁阈值控制
     */
    private void controlBlacklist() {
        int cacheCount = MBeanResourceFactory.BLACKLIST_FLOW.getBlackListIpsNum();
        int parseCount = MBeanResourceFactory.BLACKLIST_FLOW.getParseBlackListNum();
        // Dropping starts when either the cached IP count or the parsed count exceeds maxNum, and
        // ends only when both are at or below minNum. With a maximum of 500 and a minimum of 400,
        // a cache of 450 after an alarm keeps dropping.
        int maxNum = MBeanResourceFactory.getMaxBlackListCount();
        int minNum = MBeanResourceFactory.getMinBlackListFlowCount();
        /* 大于设定规格值 */
        if (!blacklistOverThreshold 
                && (cacheCount > maxNum || parseCount > maxNum)) {
            blacklistOverThreshold = true;
            for (EventPacketParser e : parser) {
                // Here true is passed directly instead of the field, but the value is the same one
                // just stored.
                e.setZoneBlackListOverThreshold(true);
            }
            log("start zone blacklist control----->maxBlackListCount=" + maxNum 
                    + ", and now blacklist cacheCount=" + cacheCount 
                    + ", parseCount=" + parseCount);
            
            sendWarnLog(true, LOG_LEVEL_1, maxNum,
                    cacheCount, parseCount);
            // Both counts travel as param2 and param3, and sendDropLogWarnLog reports the larger
            // of them as usedCount.
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_1, true, maxNum,
                    cacheCount, parseCount);
        }
        
        /* 小于设定规格值 */
        if (blacklistOverThreshold
                && cacheCount <= minNum 
                && parseCount <= minNum) {
            blacklistOverThreshold = false;
            for (EventPacketParser e : parser) {
                e.setZoneBlackListOverThreshold(false);
            }
            log("end zone blacklist control----->minBlackListCount="
                    + minNum 
                    + ", and now blacklist cacheCount=" + cacheCount 
                    + ", parseCount=" + parseCount);
            
            sendWarnLog(false, LOG_LEVEL_1, maxNum,
                    cacheCount, parseCount);
            sendDropLogWarnLog(LOG_TYPE_SINGLE, LOG_LEVEL_1, false,
                    maxNum, cacheCount, parseCount);
        }
    }

    /**
     * 构建的mbean控制逻辑
     */
    protected void control() {
        // The six checks run in a fixed order on every pass, and each one acts only when its own
        // state changes.
        if (null != parser) {
            controlFlow();
            controlServiceLearning();
            controlAbnormal();
            controlSrcAndContent();
            controlCapture();
            controlBlacklist();
        }
    }
    
    /**
     * 发送内存及各规格的告警/恢复消息
     * 消息中包括内存当前值、内存上限以及各规格的当前值和阈值
     * level对应的规格使用传入的参数覆盖全局值
     * 
     * @param flag 是warn/info符号  true warn false info
     * @param level 日志等级（丢弃策略），0为内存
     * @param param1 用于传递不等于全局参数的阈值
     * @param param2 用于传递不等于全局参数的当前值
     * @param param3 用于同上
     */
    protected void sendWarnLog(boolean flag, int level, int param1, int param2, int param3) {

        // Heap usage is read at the start so every alarm carries a fresh memory figure in MB.
        MemoryMXBean bean = ManagementFactory.getMemoryMXBean();
        MemoryUsage memoryUsage = bean.getHeapMemoryUsage();

        MemoryAlarmEntity memoryEntity = null;
        
        boolean condOne = false;
        boolean condTwo = false;
        
        // condOne and condTwo together cover the memory, capture, flow, abnormal,
        // source-and-content and blacklist flags. Service learning is not among them.
        if (memoryWarn || captureOverThreshold || flowOverThreshold) {
            condOne = true;
        }
        if (abnormalOverThreshold || srcAndContentOverThreshold
                || blacklistOverThreshold) {
            condTwo = true;
        }
        /* 恢复消息仅在所有告警状态都已解除时发送 */
        if (!flag && (condOne || condTwo)) {
            // Callers clear their own flag first, so only the last state to clear sends a
            // recovery. For example, flow recovering while capture is still over sends nothing.
            return;
        }

        /* 单位 MB */
        long usedMemory = memoryUsage.getUsed() / (1024 * 1024);
        // The memory limit is 85% of CAN_USED_MAX_JVMMEMORY, worked out in integer arithmetic and
        // compared with heap MB. For example, 2048 gives 174080 / 100 = 1740.
        long maxMemory = MBeanResourceFactory.CAN_USED_MAX_JVMMEMORY
                * 85 / 100;
        // Every figure starts from its live counter. The branch below then replaces the pair for
        // the category named by level with the caller's values.
        int usedFlow = MBeanResourceFactory.FLOW_MESSAGE_70SEC
                .getAllEventCount();
        int maxFlow = MBeanResourceFactory.getMaxFlowCount();
        int usedAbnormal = MBeanResourceFactory.ABNORMAL_FLOW.getIpAndTypeAbnormalNum();
        int maxAbnormal = MBeanResourceFactory.getMaxAbnormalCount();
        int usedSrcAndContent = MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.getAllEventCount();
        int maxSrcAndContent = MBeanResourceFactory.getMaxSrcandcontentTopnCount();
        int usedCapture = MBeanResourceFactory.PACKET_CAPTURE.getAllCaptureFileSize();
        int maxCapture = MBeanResourceFactory.getMaxCpatureCount();
        int usedCacheBlack = MBeanResourceFactory.BLACKLIST_FLOW.getBlackListIpsNum();
        int usedParseBlack = MBeanResourceFactory.BLACKLIST_FLOW.getParseBlackListNum();
        int maxBlacklist = MBeanResourceFactory.getMaxBlackListCount();
        // Level 0 is the memory alarm from memoryCheck, so param1 and param2 replace the heap
        // limit and heap use. Only level 1 reads param3, as the parsed blacklist count; the other
        // levels ignore it.
        if (level == LOG_TYPE_SINGLE) {
            maxMemory = param1;
            usedMemory = param2;
        } else if (level == LOG_LEVEL_1) {
            maxBlacklist = param1;
            usedCacheBlack = param2;
            usedParseBlack = param3;
        } else if (level == LOG_LEVEL_2) {
            maxCapture = param1;
            usedCapture = param2;
        } else if (level == LOG_LEVEL_3) {
            maxSrcAndContent = param1;
            usedSrcAndContent = param2;
        } else if (level == LOG_LEVEL_4) {
            maxFlow = param1;
            usedFlow = param2;
        } else if (level == LOG_LEVEL_5) {
            maxAbnormal = param1;
            usedAbnormal = param2;
        }

        // A new entity is built on each call, and every figure is stored as text.
        memoryEntity = new MemoryAlarmEntity();
        memoryEntity.setAlarm(flag);
        memoryEntity.setUsedMemory(String.valueOf(usedMemory));
        memoryEntity.setMaxMemory(String.valueOf(maxMemory));
        memoryEntity.setUsedFlow(String.valueOf(usedFlow));
        memoryEntity.setMaxFlow(String.valueOf(maxFlow));
        memoryEntity.setUsedAbnormal(String.valueOf(usedAbnormal));
        memoryEntity.setMaxAbnormal(String.valueOf(maxAbnormal));
        memoryEntity.setUsedSrcAndContent(String.valueOf(usedSrcAndContent));
        memoryEntity.setMaxSrcAndContent(String.valueOf(maxSrcAndContent));
        memoryEntity.setUsedCapture(String.valueOf(usedCapture));
        memoryEntity.setMaxCapture(String.valueOf(maxCapture));
        memoryEntity.setUsedCacheBlack(String.valueOf(usedCacheBlack));
        memoryEntity.setUsedParseBlack(String.valueOf(usedParseBlack));
        memoryEntity.setMaxBlacklist(String.valueOf(maxBlacklist));
        // Severity is fixed at 3 for both alarms and recoveries.
        memoryEntity.setSeverity(3);
        // The entity is queued only when the config switch is on; the log line below is written
        // either way.
        if (isAlarmEnable) {
        	AlarmThread.getInstance().addMemoryAlarm(memoryEntity);
        }
        log("memory warn usedMemory:" + usedMemory + " maxMemory:" + maxMemory
                + " usedFlow:" + usedFlow + " maxFlow:" + maxFlow
                + " usedAbnormal:" + usedAbnormal + " maxAbnormal:"
                + maxAbnormal + " usedSrcAndContent:" + usedSrcAndContent
                + " maxSrcAndContent:" + maxSrcAndContent + " usedCapture:"
                + usedCapture + " maxCapture:" + maxCapture 
                + " usedCacheBlack:" + usedCacheBlack 
                + " usedParseBlack:" + usedParseBlack 
                + " maxBlacklist:" + maxBlacklist);
    }
    
    /**
     * 发送日志丢弃告警/恢复消息
     * 
     * @param logType 日志类型（全局/单个日志）
     * @param logLevel 日志等级（丢弃策略）
     * @param flag true告警 false恢复
     * @param param1 用于传递不等于全局参数的阈值
     * @param param2 用于传递不等于全局参数的当前值
     * @param param3 用于同上
     */
    protected void sendDropLogWarnLog(int logType, int logLevel, boolean flag, int param1, int param2, int param3) {
        // One count pair is chosen by logLevel and one memory pair by logType. For LOG_TYPE_GLOBAL
        // the parameters carry memory and the counts are read live; otherwise the parameters carry
        // counts and memory is read live.
        MemoryMXBean bean = ManagementFactory.getMemoryMXBean();
        MemoryUsage memoryUsage = bean.getHeapMemoryUsage();
        DropLogAlarmEntity dropLogEntity = null;
        // Level 0 and any unknown level leave both counts at 0.
        int maxCount = 0;
        int usedCount = 0;

        switch (logLevel) {
        case LOG_LEVEL_0:
            break;
        case LOG_LEVEL_1:
            int maxBlacklist = 0;
            int cacheCount = 0;
            int parseCount = 0;
            if (logType == LOG_TYPE_GLOBAL) {
                maxBlacklist = MBeanResourceFactory.getMaxBlackListCount();
                cacheCount = MBeanResourceFactory.BLACKLIST_FLOW.getBlackListIpsNum();
                parseCount = MBeanResourceFactory.BLACKLIST_FLOW.getParseBlackListNum();
            } else {
                maxBlacklist = param1;
                cacheCount = param2;
                parseCount = param3;
            }
            maxCount = maxBlacklist;
            // The larger of the cached and parsed blacklist counts is reported, matching
            // controlBlacklist, which trips on either one.
            usedCount = (cacheCount > parseCount ? cacheCount : parseCount);
            break;
        case LOG_LEVEL_2:
            int maxCapture = 0;
            int usedCapture = 0;
            if (logType == LOG_TYPE_GLOBAL) {
                maxCapture = MBeanResourceFactory.getMaxCpatureCount();
                usedCapture = MBeanResourceFactory.PACKET_CAPTURE.getAllCaptureFileSize();
            } else {
                maxCapture = param1;
                usedCapture = param2;
            }
            maxCount = maxCapture;
            usedCount = usedCapture;
            break;
        case LOG_LEVEL_3:
            int maxSrcAndContent = 0;
            int usedSrcAndContent = 0;
            if (logType == LOG_TYPE_GLOBAL) {
                maxSrcAndContent = MBeanResourceFactory.getMaxSrcandcontentTopnCount();
                usedSrcAndContent = MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.getAllEventCount();
            } else {
                maxSrcAndContent = param1;
                usedSrcAndContent = param2;
            }
            maxCount = maxSrcAndContent;
            usedCount = usedSrcAndContent;
            break;
        case LOG_LEVEL_4:
            int maxFlow = 0;
            int usedFlow = 0;
            if (logType == LOG_TYPE_GLOBAL) {
                maxFlow = MBeanResourceFactory.getMaxFlowCount();
                usedFlow = MBeanResourceFactory.FLOW_MESSAGE_70SEC.getAllEventCount();
            } else {
                maxFlow = param1;
                usedFlow = param2;
            }
            maxCount = maxFlow;
            usedCount = usedFlow;
            break;
        case LOG_LEVEL_5:
            // These are the case-4 locals, reused here because all switch cases share one scope;
            // they are assigned before use.
            maxFlow = 0;
            usedFlow = 0;
            if (logType == LOG_TYPE_GLOBAL) {
                maxFlow = MBeanResourceFactory.getMaxAbnormalCount();
                usedFlow = MBeanResourceFactory.ABNORMAL_FLOW.getIpAndTypeAbnormalNum();
            } else {
                maxFlow = param1;
                usedFlow = param2;
            }
            maxCount = maxFlow;
            usedCount = usedFlow;
            break;
        default:
            break;
        }

        long usedMemory = memoryUsage.getUsed() / (1024 * 1024);
        // This is the same 85% limit as in sendWarnLog: for example, 1000 gives 850.
        long maxMemory = (MBeanResourceFactory.CAN_USED_MAX_JVMMEMORY * 85) / 100;

        // logSpecificationLimit passes, for example, (GLOBAL, 3, true, 850, 900, 0). The alarm
        // then shows memory 900 against 850, together with the live source-and-content count and
        // its maximum.
        if (logType == LOG_TYPE_GLOBAL) {
            maxMemory = param1;
            usedMemory = param2;
        }

        dropLogEntity = new DropLogAlarmEntity();
        dropLogEntity.setAlarm(flag);
        // Type and level go into the entity, so a receiver can tell a single-counter alarm from a
        // heap-ladder step.
        dropLogEntity.setLogType(logType);
        dropLogEntity.setLogLevel(logLevel);
        dropLogEntity.setUsedMemory(String.valueOf(usedMemory));
        dropLogEntity.setMaxMemory(String.valueOf(maxMemory));
        dropLogEntity.setUsedCount(String.valueOf(usedCount));
        dropLogEntity.setMaxCount(String.valueOf(maxCount));
        dropLogEntity.setSeverity(3);
        if (isAlarmEnable) {
        	AlarmThread.getInstance().addDropLogAlarm(dropLogEntity);
        }
        
        log("drop log warn logType:" + logType + " logLevel:" + logLevel
                + " usedMemory:" + usedMemory + " maxMemory:" + maxMemory
                + " usedCount:" + usedCount + " maxCount:" + maxCount);
    }

    /**
     * jvm的内存检查 堆内存超过85%时发送告警，低于70%时发送恢复消息
     */
    protected void memoryCheck() {
        long nowTime = 0;
        long curInter = 0;
        long internal = 0;

        int logLevel = 0;
        // These are hysteresis limits: warn above 85% and clear below 70%. With 1000 they are 850
        // and 700, and usage between them keeps the current state.
        int maxMemory = (MBeanResourceFactory.CAN_USED_MAX_JVMMEMORY
                * 85 / 100);
        int minMemory = (MBeanResourceFactory.CAN_USED_MAX_JVMMEMORY * 70) / 100;

        /* 单位 MB */
        MemoryMXBean bean = ManagementFactory.getMemoryMXBean();
        MemoryUsage memoryUsage = bean.getHeapMemoryUsage();
        // Heap bytes become whole MB by integer division, which truncates: 1,048,575 bytes count
        // as 0.
        int usedMemory = (int) (memoryUsage.getUsed() / (1024 * 1024));

        nowTime = System.currentTimeMillis();
        /* 与基准时间的间隔 单位ms */
        curInter = nowTime - lastTime;

        /* 告警状态下间隔为6秒，否则为1秒 */
        if (memoryWarn) {
            // The wait is counted from lastTime, which run() sets when the loop starts. It is 6000
            // ms while warning and 1000 ms otherwise.
            internal = 6000;
        } else {
            internal = 1000;
        }

        if (curInter < internal) {
            return;
        }

        /* 超过上限时发送告警 */
        if (!memoryWarn && usedMemory > maxMemory) {
            log("start memory warn ----->");
            log(memoryUsage);
            log(maxMemory);
            memoryWarn = true;

            // logLevel is 0 here, which makes sendWarnLog use these two values as the heap limit
            // and heap use.
            sendWarnLog(true, logLevel, maxMemory, usedMemory, 0);
        }

        /* 小于当前值发送info级别的提示,只有warn状态下才进行 */
        if (memoryWarn && usedMemory < minMemory) {
            log("end memory warn----->");
            log(usedMemory);
            log(minMemory);
            memoryWarn = false;

            // memoryWarn was cleared first so the all-clear check ignores it. The message is still
            // suppressed while any counter flag is set.
            sendWarnLog(false, logLevel, maxMemory, usedMemory, 0);
        }

    }

    /**
     * 根据当前全局状态来分别处理各种响应对应的日志处理set方法
     * 
     * @param level 对应warn等级
     * @param value 真：丢弃，假：恢复
     */
    protected void warnLevelStatusSet(int level, boolean value) {
        // Each level owns one flag. Level 2 goes to PcapBuilder and the others go to every parser,
        // so parser must already be set. Any level outside 1 to 5, including the 0 reached when
        // the ladder steps fully down, only logs an error.
        switch (level) {
        case LOG_LEVEL_1:
            blacklistOverLevel = value;
            for (EventPacketParser e : parser) {
                e.setZoneBlackListOverLevel(blacklistOverLevel);
            }
            break;
        case LOG_LEVEL_2:
            captureOverLevel = value;
            PcapBuilder.getInstance().setCaptureOverLevel(captureOverLevel);
            break;
        case LOG_LEVEL_3:
            srcAndContentOverLevel = value;
            for (EventPacketParser e : parser) {
                e.setSrcAndContentOverLevel(srcAndContentOverLevel);
            }
            break;
        case LOG_LEVEL_4:
            flowOverLevel = value;
            for (EventPacketParser e : parser) {
                e.setFlowOverLevel(flowOverLevel);
            }
            break;
        case LOG_LEVEL_5:
            abnormalOverLevel = value;
            for (EventPacketParser e : parser) {
                e.setAbnormalOverLevel(abnormalOverLevel);
            }
            break;
        default:
            LOGGER.error("warnLevelStatusSet error default [level:" + level
                    + " value:" + value + "].");
            break;
        }
    }

    /**
     * 日志规格限制
     * 内存超过85%时逐级提升丢弃等级（间隔5分钟），低于70%时逐级降低（间隔3分钟）
     */
    protected void logSpecificationLimit() {
        int level = 0;
        // param3 stays 0 because global drop alarms carry no third figure.
        int param3 = 0;

        long nowTime = System.currentTimeMillis();
        int maxMemory = (int) (MBeanResourceFactory.CAN_USED_MAX_JVMMEMORY
                * 85 / 100);
        // These are the same 85% and 70% limits as in memoryCheck. Between them neither branch
        // runs and the level holds.
        int minMemory = (int) (MBeanResourceFactory.CAN_USED_MAX_JVMMEMORY * 70) / 100;

        MemoryMXBean bean = ManagementFactory.getMemoryMXBean();
        MemoryUsage memoryUsage = bean.getHeapMemoryUsage();
        int usedMemory = (int) (memoryUsage.getUsed() / (1024 * 1024));

        if (usedMemory > maxMemory) {
            // warnLevel is one above the highest level already turned on, so it ranges from 0 to
            // 6.
            if (warnLevel != 0) {
                if (nowTime > warnUpOutTime) {
                    // level is capped at 5, so alarms never name a level above abnormal.
                    level = warnLevel > MEMORY_OVER_MAX_LEVEL ? MEMORY_OVER_MAX_LEVEL : warnLevel;

                    /* 5分钟后才允许再次升级 */
                    warnUpOutTime = nowTime + UP_LEVEL_SEG;
                    // The alarm is sent before the level is applied, so it also repeats every 5
                    // minutes once all levels are on.
                    sendDropLogWarnLog(LOG_TYPE_GLOBAL, level, true, maxMemory,
                            usedMemory, param3);

                    /* 如果满level5则不需要执行升级逻辑 */
                    if (warnLevel > MEMORY_OVER_MAX_LEVEL) {
                        // With warnLevel at 6 all five levels are already on, and nothing more is
                        // enabled.
                        return;
                    }

                    /* 开启当前等级的丢弃 */
                    warnLevelStatusSet(level, true);
                    // This keeps warnLevel at or below MEMORY_OVER_MAX_LEVEL + 1.
                    if (warnLevel <= MEMORY_OVER_MAX_LEVEL) {
                        // Trace while memory stays high: the first pass sets warnLevel to 1 and
                        // arms the timer. The next pass after that millisecond enables level 1 and
                        // raises warnLevel to 2. Each following 5-minute step enables the next
                        // level, reaching 6 after level 5.
                        warnLevel++;
                    }
                }
            } else {
                // The first pass over the limit only arms the ladder with the current time, so a
                // pass a millisecond later can already enable level 1.
                warnLevel = 1;
                warnUpOutTime = System.currentTimeMillis();
            }
        } else if (usedMemory < minMemory) {
            if (warnLevel > 0) {
                if (nowTime > warnDownOutTime) {
                    /* 先降级，再恢复对应等级的日志 */
                    warnLevel--;
                    // Decrementing first makes level the highest one still on. For example, 6
                    // becomes 5 and turns off abnormal dropping, while 1 becomes 0, where nothing
                    // is on.
                    level = warnLevel;

                    /* 3分钟后才允许再次降级 */
                    warnDownOutTime = nowTime + DOWN_LEVEL_SEG;

                    warnLevelStatusSet(level, false);

                    // While level is above 0, an alarm flagged true is sent for the level just
                    // turned off. Only the step to 0 sends a recovery, reported under level 1.
                    if (level > 0) {
                        sendDropLogWarnLog(LOG_TYPE_GLOBAL, level, true,
                                maxMemory, usedMemory, param3);
                    } else {
                        sendDropLogWarnLog(LOG_TYPE_GLOBAL, LOG_LEVEL_1, false,
                                maxMemory, usedMemory, param3);
                    }

                    /* 降级后推迟5分钟再允许升级 */
                    warnUpOutTime = nowTime + UP_LEVEL_SEG;
                }
            } else {
                // While no level is on, the down timer follows the current time. After a later
                // rise, the first step down can therefore happen as soon as memory drops below
                // 70%.
                warnDownOutTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 输出日志
     * 
     * @param o 对象
     */
    protected void log(Object o) {
        // Everything in this class logs at info level through the JMX logger.
        LOGGER.info(o);
    }

    /**
     * 输出调试日志
     * 
     * @param o 对象
     */
    protected void debugLog(Object o) {
        LOGGER.debug(o);
    }

    /**
     * 输出mbean日志
     */

    protected void printLog() {
        // The dump runs at most once per 60 s measured from curTime. curTime is reset even when
        // debug is off, so a dump can wait up to a minute after debug is enabled.
        if (System.currentTimeMillis() - curTime > LOG_SLEEP_TIME) {
            if (LOGGER.isDebugEnabled()) {
                debugLog("START PRINT LOG ------>");
                debugLog(MBeanResourceFactory.JVM_INFO);
                debugLog(MBeanResourceFactory.UNRESOLVED_BINARY_PACKET);
                debugLog(MBeanResourceFactory.FLOW_MESSAGE_70SEC);
                debugLog(MBeanResourceFactory.FLOW_MESSAGE_5MIN);
                debugLog(MBeanResourceFactory.FLOW_MESSAGE_1HOUR);
                debugLog(MBeanResourceFactory.SERVICE_LEARNING_INFO);
                debugLog(MBeanResourceFactory.ABNORMAL_FLOW);
                debugLog(MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW);
                debugLog(MBeanResourceFactory.PACKET_CAPTURE);
                debugLog("END PRINT LOG ------>");
            }
            curTime = System.currentTimeMillis();
        }
    }

    @Override
    public void run() {
        // curTime and lastTime start at the same moment, which gives printLog and memoryCheck
        // their base times.
        curTime = System.currentTimeMillis();
        lastTime = curTime;
        initMemoryLimitAlarmSwitch();
        // Each pass runs the counter checks before the heap checks, then sleeps 5 ms. An
        // exception, including an interrupt during the sleep, is logged and does not end the loop.
        while (true) {
            try {
                control();
                printLog();
                memoryCheck();
                logSpecificationLimit();
                Thread.sleep(5);
            } catch (Exception e) {
                /* log处理 */
                LOGGER.error("JmxControl check memery error!" + e.getMessage());
            }
        }
    }
}

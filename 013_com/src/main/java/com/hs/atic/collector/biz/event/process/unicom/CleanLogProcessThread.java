/*
 * Buffers clean logs built from attack events, one per pair of device IP and protected IP, and
 * periodically reports them through an RMI service. Callers feed events through
 * processAttackExactLog into a map guarded by the instance lock. The run loop swaps that map out
 * under the same lock, drains it in batches of up to 10000, and then sleeps for a second.
 * reportedTimeMap keeps each key's last reported stat time, so the next entity for that key
 * measures its duration from that report, and a periodic sweep drops idle keys. A switch read from
 * event configuration at construction gates both feeding and reporting.
 */
package com.hs.atic.collector.biz.event.process.unicom;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.unicom.AticCleanLogService;
import com.hs.atic.rmi.unicom.CleanLogEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 *
 * 1、缓存精确的清洗日志
 * 2、上报精确的清洗日志
 *
 */
public class CleanLogProcessThread<T extends Event> extends Thread {
    /**
     * Eagerly created singleton, so the configuration switch is read once, when the class is
     * initialised.
     */
    private static final CleanLogProcessThread INSTANCE = new CleanLogProcessThread();
    
    /** The Constant LOGGER. */
    private static final Logger LOGGER = LogManager.getInstance ().getFlowLog ();
    
    /** The Constant CLEAN_LOG_SERVICE. */
    private static final String CLEAN_LOG_SERVICE = "aticCleanLogService";
    
    /** The Constant SLEEP_TIME. */
    private static final long SLEEP_TIME = 1000;
    
    /** The Constant PERIOD. */
    private static final int PERIOD = 70;

    /**
     * Looked up lazily by getCleanLogService and reset to null after a failed report, so the next
     * batch triggers a fresh lookup.
     */
    private AticCleanLogService cleanLogService;

    /**
     * Accessed only under the instance lock, either in the synchronized processAttackExactLog or
     * in the swap block of run.
     */
    private Map<CleanLogType, CleanLogEntity> cleanLogMap = new HashMap<>();
    
    /** The report time map, written by this thread and read by processAttackExactLog's callers. */
    private Map<CleanLogType, Long> reportedTimeMap = new ConcurrentHashMap<>();

    /** The is Unicom SOC enable. */
    private boolean isUnicomSocEnable = false;

    /** The loop count. */
    private int loopCount = 5;

    private CleanLogProcessThread() {
        // get isUnicomSocEnable from event.conf
        initUnicomSocEnable();
    }

    public static CleanLogProcessThread getInstance() {
        return INSTANCE;
    }

    /*
     * 间隔一段时间，将缓存的精确清洗日志上报
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        long lastTime = System.currentTimeMillis();

        // The flag is set only in the constructor in the code shown. A disabled instance therefore
        // returns from run at once, and an enabled one loops for the life of the thread.
        while(isUnicomSocEnable) {
            try {
                // Swap in a fresh map so new entries arrive in it while the old one is drained;
                // the swap holds the same lock as processAttackExactLog, so no caller writes into
                // the detached map.
                Map<CleanLogType, CleanLogEntity> tmpCleanLogMap;
                synchronized (this) {
                    tmpCleanLogMap = cleanLogMap;
                    cleanLogMap = new HashMap<>();
                }

                // 上报清洗日志
                reportAllCleanLogs(tmpCleanLogMap);

                threadSleep(SLEEP_TIME);
                long currTime = System.currentTimeMillis();

                // The sweep runs only when at least FIVE_MIN seconds, converted to milliseconds
                // here, have passed since the last sweep, rather than once per one-second cycle.
                if ((currTime - lastTime) >= (CollectorConstants.FIVE_MIN * 1000L)) {
                    processMapTimeout(currTime);
                    lastTime = currTime;
                }
            } catch (Exception e) {
                // Any exception from a cycle is logged, and the loop continues after a pause, so
                // one bad batch does not stop reporting.
                LOGGER.error("CleanLogProcessThread error." + e.getMessage());
                threadSleep(SLEEP_TIME);
            }
        }
    }

    private void threadSleep(long sleepTime) {
        try {
            Thread.sleep(sleepTime);
        } catch (InterruptedException e1) {
            LOGGER.error("Thread.sleep." + e1.getMessage());
        }
    }

    /**
     * map时间超时处理
     * 当前系统时间 - 上次上报的时间 >= FIVE_MIN秒，清理map
     * @param currTime 当前系统时间
     */
    private void processMapTimeout(long currTime) {
        if (reportedTimeMap.size() > 0) {
            Iterator<Map.Entry<CleanLogType, Long>> it = reportedTimeMap.entrySet().iterator();
            while(it.hasNext()) {
                Map.Entry<CleanLogType, Long> entry = it.next();

                // The age is compared in whole seconds. A key last reported FIVE_MIN seconds ago
                // or earlier is forgotten, so its next entity takes its timing from the attack
                // itself in initStatTime.
                if (((currTime - entry.getValue()) / 1000) >= CollectorConstants.FIVE_MIN) {
                    /* map中数据超时，则删除 */
                    it.remove();
                }
            }
        }
    }
    
    /**
     * 汇报所有精确清洗日志
     *
     * @param tmpCleanLogMap 精确清洗日志Map
     */
    private void reportAllCleanLogs(Map<CleanLogType, CleanLogEntity> tmpCleanLogMap) {
        List<CleanLogEntity> cleanLogList = null;

        int size = tmpCleanLogMap.size();
        if(size > 0) {
            Iterator<Map.Entry<CleanLogType, CleanLogEntity>> iterator = tmpCleanLogMap.entrySet().iterator();
            /* 每次最多上报10000条 */
            for(int i = 0; i <= size / 10000; i++) {
                cleanLogList = getOnceCleanLogs(iterator);
                reportOnceCleanLogs(cleanLogList);
            }
        }
    }

    /**
     * 一次汇报精确清洗日志
     *
     * @param cleanLogList the clean log list
     * @return true, if successful
     */
    private boolean reportOnceCleanLogs(List<CleanLogEntity> cleanLogList) {
        // Entries in the batch have already been removed from the detached map by
        // getOnceCleanLogs, so a batch that is not sent here is not queued again.
        if (null != getCleanLogService()) {
            try {
                // An empty batch counts as success without calling the remote service.
                if(!cleanLogList.isEmpty()) {
                    LOGGER.info("reportOnceCleanLogs, log size=" + cleanLogList.size());

                    {
                        int index = 0;
                        for(CleanLogEntity logEntity : cleanLogList) {
                            LOGGER.info("reprot index=" + (index++) + ",cleanLog=" + logEntity.toString());
                        }
                    }

                    cleanLogService.processCleanLogs(cleanLogList);
                }
                return true;
            } catch (Exception e) {
                // Dropping the reference makes the next call to getCleanLogService retry the RMI
                // lookup.
                cleanLogService = null;
                LOGGER.error("reportOnceCleanLogs error!" + e.getMessage());
            }
        } else {
            LOGGER.error("cleanLogService is null, not reprot.");
        }
        return false;
    }

    /**
     * 获取AticCleanLogService
     * @return 获取AticCleanLogService
     */
    private AticCleanLogService getCleanLogService() {
        if (null == cleanLogService) {
            // Up to loopCount attempts are made, with a one-second pause after each failure, so
            // this can block the reporting thread for about five seconds. The first lookup that
            // does not throw ends the loop.
            for(int i = 0; i < loopCount; i++) {
                try {
                    cleanLogService = (AticCleanLogService) CommonUtil.retreiveAticRmiService(CLEAN_LOG_SERVICE);
                    break;
                } catch (Exception e) {
                    LOGGER.error("get AticCleanLogService failed! " + e.getMessage());
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                        LOGGER.error("get InterruptedException when get AticCleanLogService! " + e1.getMessage());
                    }
                }
            }
        }
        return cleanLogService;
    }

    private List<CleanLogEntity> getOnceCleanLogs(Iterator<Map.Entry<CleanLogType, CleanLogEntity>> iterator) {
        List<CleanLogEntity> cleanLogList = new ArrayList<>();

        int index = 0;
        // Only entries added to the batch count toward the 10000 cap. Entries discarded for having
        // no attack types do not.
        while(iterator.hasNext() && index <10000) {
            Map.Entry<CleanLogType, CleanLogEntity> entry = iterator.next();
            CleanLogEntity entity = entry.getValue();

            /* 没有攻击类型的日志不上报，直接移除 */
            if(null == entity.getAttackTypes() || entity.getAttackTypes().isEmpty()) {
                iterator.remove();
                continue;
            }

            // A zero stat time falls back to the current time with a duration of PERIOD seconds.
            if(0 == entity.getStatTime()) {
                entity.setStatTime(System.currentTimeMillis());
                entity.setStatDuration(PERIOD);    //未设置统计时间时，持续时间取PERIOD
            }

            cleanLogList.add(entity);
            ++index;

            // Records the stat time as the key's last report time, which initStatTime reads on the
            // caller's thread. The iterator removal below empties the detached map as it is
            // drained.
            reportedTimeMap.put(entry.getKey(), entity.getStatTime());

            //从缓存中移除
            iterator.remove();
        }
        return cleanLogList;
    }

    /**
     * 从event.conf中获取SOC上报开关.
     */
    private void initUnicomSocEnable() {
        try {
            isUnicomSocEnable = Boolean.valueOf(EventUtil.getEventConfigProperty("isUnicomSocEnable"));
        } catch (NumberFormatException e) {
            isUnicomSocEnable = false;
            LOGGER.error("Get isUnicomSocEnable from event.conf error");
        }
    }

    /**
     * 处理精确攻击日志
     * @param attackEvents
     */
    public synchronized void processAttackExactLog(List<ExceptionEvent> attackEvents) {
        // A disabled switch, a null list or an empty list leaves the cache unchanged.
        if(isUnicomSocEnable && null != attackEvents && !attackEvents.isEmpty()) {
            for(ExceptionEvent attackEvent : attackEvents) {
                // Only events from a clean device that were ever attacked contribute. All others
                // are skipped.
                if(attackEvent.isIsEverAttacked() && attackEvent.isFromCleanDevice()) {
                    CleanLogType type = new CleanLogType(attackEvent.getDeviceIp(), attackEvent.getZoneIp());
                    // Events with the same device IP and zone IP share one entity until the next
                    // swap.
                    CleanLogEntity entity = cleanLogMap.get(type);

                    // create new entity
                    if(null == entity) {
                        entity = new CleanLogEntity();
                        entity.setCleanDeviceIp(attackEvent.getDeviceIp());
                        entity.setProtectIp(attackEvent.getZoneIp());
                        cleanLogMap.put(type, entity);
                    }

                    //set attack peak by attack type
                    entity.getAttackTypes().put(attackEvent.getAttackType().getTypeValue(), attackEvent.getAttackPeakKbps());
                    //set in out flow peak by attack
                    entity.setInFlow(attackEvent.getIpInPeakKbps());
                    // The in and out flows are overwritten on every matching event, so the last
                    // event for a key determines them. The out flow is the in-peak minus the
                    // attack-peak.
                    entity.setOutFlow(attackEvent.getIpInPeakKbps()-attackEvent.getIpAttackPeakKbps());

                    initStatTime(entity, attackEvent);

                    // collect src ip
                    Set<String> srcIps = attackEvent.getAttackers();
                    if(!srcIps.isEmpty()) {
                        //set src ip top
                        for(String srcIp : srcIps) {
                            // Attacker IPs are stored as keys with a count of 0, so repeated
                            // sources collapse into a single entry.
                            entity.getAttackSrcIpTop().put(srcIp, 0L);
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化统计数据时间.
     * 上次上报空，则时间取攻击开始时间，统计持续时间取攻击的持续时间
     * 上次上报非空，则时间取当前时间，统计持续时间取上次上报到本次上报间隔的时间
     *
     * @param entity 待上报日志对象
     * @param attackEvent 攻击对象
     */
    private void initStatTime(CleanLogEntity entity, AbnormalEvent attackEvent) {
        CleanLogType type = new CleanLogType(attackEvent.getDeviceIp(), attackEvent.getZoneIp());
        Long lastTime = reportedTimeMap.get(type);
        long attackStartTime = attackEvent.getAttackStartTime();

        // Example: a key last reported at 100000 ms and seen again at 165000 ms gets a duration of
        // 65 seconds and a stat time of 165000. A key with no recorded report uses the attack
        // start time and the attack's own duration.
        if (null == lastTime) {
            entity.setStatTime(attackStartTime);
            entity.setStatDuration(attackEvent.getDuration());
        } else {
            long currTime = System.currentTimeMillis();
            entity.setStatDuration((currTime - lastTime) / 1000);
            entity.setStatTime(currTime);
        }
    }

    /**
     * A composite map key that compares device IP and protected IP by value, treating two nulls as
     * equal. The exact getClass check means only CleanLogType instances can match.
     */
    private class CleanLogType implements Type {
        private String deviceIp;
        private String protectIp;

        public CleanLogType(String devIp, String ptectIp) {
            deviceIp = devIp;
            protectIp = ptectIp;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
            result = prime * result + ((protectIp == null) ? 0 : protectIp.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            CleanLogType other = (CleanLogType) obj;
            if (deviceIp == null) {
                if (other.deviceIp != null) {
                    return false;
                }
            } else if (!deviceIp.equals(other.deviceIp)) {
                return false;
            }
            if (protectIp == null) {
                if (other.protectIp != null) {
                    return false;
                }
            } else if (!protectIp.equals(other.protectIp)) {
                return false;
            }
            return true;
        }
    }

    public boolean isUnicomSocEnable() {
        return isUnicomSocEnable;
    }
}

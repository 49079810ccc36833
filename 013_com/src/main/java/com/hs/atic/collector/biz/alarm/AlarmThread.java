/*
 * Keeps the collector's per-IP alarm state and forwards it, with several other alarm kinds, to
 * remote RMI services from one background loop. Callers feed it through the synchronized add
 * methods: start, resume, refresh and end events build AbnormalAlarmEntity records inside the
 * IpAlarmEntity objects held in ipAlarmMap, while addIpFlow rebuilds one device's flow table and
 * then recomputes severity and action for every live alarm. When queued through
 * addWaitNofitySetToThread, alarms with a blackhole or divert action go as snapshots to the two
 * DivertAlarmThread instances, and the rest go into waitNotifyIpSet. run calls sendAlarm with a
 * 100 ms pause, and sendAlarm swaps each pending queue for an empty one under the lock and sends
 * the batches outside it. On a failed send it re-queues what was not delivered and backs off for
 * 10 s; both DivertAlarmThread setters must be called before alarms arrive.
 */
package com.hs.atic.collector.biz.alarm;

import com.hs.atic.collector.biz.event.nfa.NfaAttackSrcFlow;
import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.collector.biz.event.process.IntelligentDefense.IntelligentDefenseThread;
import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.alarm.DnsDefendAlarmEntity;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IPReputationEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import com.hs.atic.collector.entity.blackhole.ConfigBlackholeNpEntity;
import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.entity.event.FirstPageEvent;
import com.hs.atic.collector.entity.event.IPReputationEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.AttackTypeConstants;
import com.hs.atic.collector.util.BlackHoleNpCommandUtil;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.FaultSeverityRuleUtil;
import com.hs.atic.collector.util.FilterNameUtil;
import com.hs.atic.collector.util.IPUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.SyslogServerUtil;
import com.hs.atic.collector.util.ZoneUitl;
import com.hs.atic.rmi.IpStateService;
import com.hs.atic.rmi.PacketNotifyAlarmService;
import com.hs.atic.rmi.StreamMonitorAlarmHandlerService;
import com.hs.atic.rmi.StreamMonitorAlarmInfo;
import com.hs.atic.rmi.ZoneNotifyAlarmService;
import com.hs.atic.sdk.bis.form.ConfigBlackholeNpForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.huawei.atic.rmi.SecneNotifyAlarmService;
import com.huawei.secsyslog.SyslogClientAbstrat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * 告警线程类
 */
public final class AlarmThread extends Thread {
    /**
     * Severity 0 means no impact: addAbnormalAlarmStart queues an alarm only when its severity is
     * at least this value plus 1, and addAbnormalAlarmEnd removes a finished severity-0 alarm at
     * once.
     */
    public static final int FAULT_SEVERITY_NONE = 0; // 无影响
    public static final int FAULT_ACTION_NONE = 0; // 无策略
    /**
     * Action codes stored on IpAlarmEntity: addWaitNofitySetToThread sends 3, 4, 6 and 99 to the
     * blackhole thread and 1, 2, 5, 9 and 98 to the divert thread. Any other value, 0 included,
     * goes only to waitNotifyIpSet as a plain management refresh.
     */
    private static final int FAULT_ACTION_DIVERT = 1; // 接入分析设备
    private static final int FAULT_ACTION_DIVERT_LINKAGE = 2; // 接入分析设备_联动处置
    private static final int FAULT_ACTION_BLACKHOLE = 3; // 黑洞
    private static final int FAULT_ACTION_BLACKHOLE_API = 4; // 黑洞联动接口
    private static final int FAULT_ACTION_OUTBOUND_DIVERT = 5; // 出方向重定向
    private static final int FAULT_ACTION_BLACKHOLE_INTERFACE_BOARD = 6;// 黑洞回接联动接口
    private static final int FAULT_ACTION_STOP_DIVERT = 9; // 接入分析设备撤离
    private static final int FAULT_ACTION_OUTBOUND_STOP_DIVERT = 98; // 出方向撤离

    /**
     * Set when an event of attack type 73 arrives. While an alarm keeps this action and still
     * holds a type-73 entry, both recalculation paths leave its severity and action unchanged and
     * skip the NP blackhole check.
     */
    private static final int FAULT_ACTION_SECOND_BLACKHOLE = 99; // 二次封堵
    /**
     * Service names passed to CommonUtil.retreiveAticRmiService by the lazy getters further down.
     */
    private static final String SECNE_SERVICE_NAME = "SecneNotifyAlarmService";
    private static final String ZONE_SERVICE_NAME = "ZoneNotifyAlarmService";
    private static final String SERVICE_NAME_PACKET = "PacketNotifyAlarmService";
    private static final String SERVICE_NAME_IPSTATE = "IpStateService";
    private static final String SERVICE_NAME_STREAM_MONITOR = "StreamMonitorAlarmHandlerService";
    /**
     * Indexed by the alarm's device type in createAttackAlarmSyslog, so type 0 prints CLEAN and 1
     * prints DETECT; any other value throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] DEVICE_TYPE = {"CLEAN", "DETECT"};
    /**
     * Compared with the direction in checkCreateSendSyslogAttacking to pick the inbound refresh
     * switch; the outbound branch there compares with the literal 2.
     */
    private static final int CHECKED_FLAG = 1;

    /**
     * Upper bound on the number of ipAlarmMap entries that addAbnormalAlarmStart will create;
     * existing entries still update once it is reached. Replaced from the AlarmSizeLimit event
     * property in initSysConfig.
     */
    private static int alarmSizeLimit = 10000;

    /**
     * Built eagerly when the class loads, so the constructor and its config read run once before
     * any caller gets the instance; getInstance does not start the thread.
     */
    private static AlarmThread instance = new AlarmThread();

    /**
     * Device IP mapped to the flow figures of each key on that device. addIpFlow drops and
     * rebuilds a device's whole inner map on each batch, and get70secIpFlow reads it to refresh
     * alarm traffic.
     */
    private Map<String, Map<IpInfoKey, IpFlowInfo>> ipFlow70secMap = new ConcurrentHashMap<>();
    /**
     * Live alarms per IP key. An entry is created by the first start or resume event for the key
     * and is removed either in addAbnormalAlarmEnd (severity 0, no longer alarming) or in
     * modifyIpAlarmState after a notification.
     */
    private Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = new ConcurrentHashMap<>();
    /**
     * Keys whose alarm goes to the zone service on the next sendAlarm pass. sendAlarm replaces it
     * with a plain HashSet every pass, so all later access runs in code holding this instance's
     * lock.
     */
    private Set<IpInfoKey> waitNotifyIpSet = Collections.synchronizedSet(new HashSet<IpInfoKey>());
    /**
     * Each pending queue below follows one pattern: producers append while holding this object's
     * lock, and sendAlarm takes the whole collection and installs an empty one.
     */
    private List<DynBlistAlarmEntity> dynBlistAlarmEntityList = new ArrayList<>();
    private List<CleanPcapAlarmEntity> cleanPcapAlarmList = new ArrayList<>();
    private List<DnsDefendAlarmEntity> dnsDefendAlarmList = new ArrayList<>();
    private List<DbTableAlarmEntity> dbTableAlarmList = new ArrayList<>();
    private List<IPReputationEntity> ipReputationList = new ArrayList<>();
    /**
     * Lower-cased names of DB tables currently in alarm, kept by addDbTableAlarm and read by
     * isTableAlarm; unlike the queues it is never swapped out.
     */
    private Set<String> dbTableSet = new HashSet<>();

    // 磁盘空间预警
    private List<DiskSpaceAlarmEntity> diskSpaceAlarmList = new ArrayList<>();
    private List<CycleAlarmEntity> cycleAlarmList = new ArrayList<>();
    private List<MemoryAlarmEntity> memoryAlarmList = new ArrayList<>();
    private List<DropLogAlarmEntity> dropLogAlarmList = new ArrayList<>();
    // 根治凭证下发
    private List<ConfigBlackholeNpEntity> blackHoleNpList = new ArrayList<>();
    /**
     * Stream monitor alarms appended by addStreamMonitorAlarm and sent as one batch per pass.
     */
    private List<StreamMonitorAlarmInfo> streamMonitorAlarmList = new ArrayList<>();

    /**
     * sleepTime is the normal 100 ms poll interval; sleep is what run actually waits. It is raised
     * to failureSleepTime on any failure and set back to 100 only when a service getter completes
     * a fresh lookup.
     */
    private long sleepTime = 100;
    private long sleep = sleepTime;

    /**
     * Wait after a failed send or lookup attempt; loopCount is the number of lookup attempts per
     * getter per pass. With 5 attempts of 10 s, one unreachable service can stall a pass for about
     * 50 s.
     */
    private long failureSleepTime = 10000;
    private int loopCount = 5;
    private Logger logger = LogManager.getInstance().getAlarmLog();


    /**
     * Overwritten in initSysConfig from the java.rmi.server.hostname property and stamped on
     * disk-space and pcap-cleanup alarms. The DB table, cycle, memory and drop-log adders read the
     * property again at call time instead.
     */
    private String collectorIp = "0.0.0.0";

    /**
     * Remote services cached after lookup. sendAlarm sets all five to null after any send failure,
     * so the next pass looks them up again.
     */
    private SecneNotifyAlarmService secneNotifyAlarmService;
    private ZoneNotifyAlarmService zoneNotifyAlarmService;
    private PacketNotifyAlarmService packetNotifyAlarmService;

    private IpStateService ipStateService;
    private StreamMonitorAlarmHandlerService streamMonitorAlarmService;

    /**
     * Syslog fan-out target: the checkCreate methods read its server list and queue records on it
     * under each server key.
     */
    private SyslogThread syslogThread = SyslogThread.getInstance();
    /**
     * These threads receive snapshot copies of alarms whose action is a blackhole or divert code.
     * Both must be set before events arrive, since isAlarmNotSend and addWaitNofitySetToThread
     * call them without a null check.
     */
    private DivertAlarmThread blackholeAlarmThread;
    private DivertAlarmThread divertAlarmThread;

    /**
     * Private, so getInstance is the only handle. Naming the thread and loading config here puts
     * the values in place before run starts.
     */
    private AlarmThread() {
        setName("AlarmThread");
        initSysConfig();
    }

    public SecneNotifyAlarmService getSecneNotifyAlarmService() {
        return secneNotifyAlarmService;
    }

    public void setSecneNotifyAlarmService(SecneNotifyAlarmService secneNotifyAlarmService) {
        this.secneNotifyAlarmService = secneNotifyAlarmService;
    }

    public ZoneNotifyAlarmService getZoneNotifyAlarmService() {
        return zoneNotifyAlarmService;
    }

    public void setZoneNotifyAlarmService(ZoneNotifyAlarmService zoneNotifyAlarmService) {
        this.zoneNotifyAlarmService = zoneNotifyAlarmService;
    }

    public static AlarmThread getInstance() {
        return instance;
    }

    /**
     * 初始化各种配置
     */
    public void initSysConfig() {
        // A null or non-numeric AlarmSizeLimit value makes Integer.parseInt throw
        // NumberFormatException, which is logged here, leaving the previous limit (10000 by
        // default).
        try {
            AlarmThread.setAlarmSizeLimit(Integer.parseInt(EventUtil
                    .getEventConfigProperty("AlarmSizeLimit")));
            logger.info("AlarmSizeLimit :" + AlarmThread.getAlarmSizeLimit());

        } catch (RuntimeException e1) {
            logger.error("read alarm file error!");
        }

        try {
            // System.getProperty returns null, without throwing, when the property is unset.
            collectorIp = System.getProperty("java.rmi.server.hostname");
            logger.info("CollectorIp :" + collectorIp);
        } catch (RuntimeException e2) {
            logger.error("get collectorIp error!");
        }

        // 初始化Syslog数据
        SyslogServerUtil.getInstance();

    }

    /*
     * 启动后台线程
     */
    @Override
    public void run() {
        // Loops forever. An interrupt during the sleep is logged and the loop carries on, so
        // interruption does not stop this thread.
        while (true) {
            sendAlarm();
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                logger.error("InterruptedException error!" + e.getMessage());
            }
        }
    }

    /*
     * 遍历告警Set并发送
     */
    private void sendAlarm() {
        // All five services must be available before anything is drained. The || chain
        // short-circuits, so a null from one getter skips the lookups after it, and the queues
        // stay untouched until a later pass. Each getter may block for up to loopCount times
        // failureSleepTime.
        if (null == getSecneAlarmService() || null == getZoneAlarmService() || null == getPacketAlarmService()
                || null == getIpStateService() || null == getStreamMonitorAlarmService()) {
            sleep = failureSleepTime;
            logger.info("set sleep=" + sleep + ", when getAlarmService() is null.");
            return;
        }

        Set<IpInfoKey> waitNotifyIpSetTemp;
        List<DynBlistAlarmEntity> dynBlistAlarmEntityListTemp;
        List<CleanPcapAlarmEntity> cleanPcapAlarmListTemp;
        List<DnsDefendAlarmEntity> dnsDefendAlarmListTemp;
        List<DbTableAlarmEntity> dbTableAlarmListTemp;
        List<DiskSpaceAlarmEntity> diskSpaceAlarmListTemp;
        List<ConfigBlackholeNpEntity> blackHoleNpListTemp;
        List<CycleAlarmEntity> cycleAlarmListTemp;
        List<MemoryAlarmEntity> memoryAlarmListTemp;
        List<DropLogAlarmEntity> dropLogAlarmListTemp;
        List<StreamMonitorAlarmInfo> streamMonitorAlarmListTemp;
        List<IPReputationEntity> ipReputationListTemp;
        // Swap each queue for an empty one under the lock. Producers, which lock the same object,
        // keep appending to fresh collections while the slow remote calls below run without
        // holding the lock.
        synchronized (this) {
            waitNotifyIpSetTemp = waitNotifyIpSet;
            waitNotifyIpSet = new HashSet<>();

            dynBlistAlarmEntityListTemp = dynBlistAlarmEntityList;
            dynBlistAlarmEntityList = new ArrayList<>();
            cleanPcapAlarmListTemp = cleanPcapAlarmList;
            cleanPcapAlarmList = new ArrayList<>();
            dnsDefendAlarmListTemp = dnsDefendAlarmList;
            dnsDefendAlarmList = new ArrayList<>();
            dbTableAlarmListTemp = dbTableAlarmList;
            dbTableAlarmList = new ArrayList<>();
            diskSpaceAlarmListTemp = diskSpaceAlarmList;
            diskSpaceAlarmList = new ArrayList<>();
            blackHoleNpListTemp = blackHoleNpList;
            blackHoleNpList = new ArrayList<>();
            cycleAlarmListTemp = cycleAlarmList;
            cycleAlarmList = new ArrayList<>();
            memoryAlarmListTemp = memoryAlarmList;
            memoryAlarmList = new ArrayList<>();
            dropLogAlarmListTemp = dropLogAlarmList;
            dropLogAlarmList = new ArrayList<>();
            streamMonitorAlarmListTemp = streamMonitorAlarmList;
            streamMonitorAlarmList = new ArrayList<>();

            ipReputationListTemp = ipReputationList;
            ipReputationList = new ArrayList<>();
        }


        try {

            // Gather the current IpAlarmEntity for each pending key. A key whose alarm was already
            // removed from ipAlarmMap is skipped, and notifyAlert is still called if that leaves
            // the list empty.
            if (!waitNotifyIpSetTemp.isEmpty()) {
                List<IpAlarmEntity> alarmList = new ArrayList<>();
                IpAlarmEntity ipAlarmEntity;
                for (IpInfoKey ipInfoKey : waitNotifyIpSetTemp) {
                    ipAlarmEntity = ipAlarmMap.get(ipInfoKey);
                    if (ipAlarmEntity != null) {
                        alarmList.add(ipAlarmEntity);
                    }
                }
                logger.info("Start notify alert, alarmList size=" + alarmList.size());
                for (IpAlarmEntity alarm : alarmList) {
                    logger.info("notify alert, alarm=" + alarm.toString());
                }
                // modifyIpAlarmState runs only after notifyAlert returns. It marks sent alarms as
                // diverted and deletes finished ones, so if the send throws, the alarms stay
                // intact for the retry.
                zoneNotifyAlarmService.notifyAlert(alarmList);
                modifyIpAlarmState(alarmList);

                // Each batch is cleared right after its send. If a later send in this pass throws,
                // the catch block then re-queues nothing from batches already delivered.
                waitNotifyIpSetTemp.clear();
            }
            if (!dynBlistAlarmEntityListTemp.isEmpty()) {
                dynBlistAlarmEntityListTemp.clear();
            }
            if (!cleanPcapAlarmListTemp.isEmpty()) {
                packetNotifyAlarmService.notifyPcapFileCleaned(cleanPcapAlarmListTemp);
                cleanPcapAlarmListTemp.clear();
            }
            if (!dbTableAlarmListTemp.isEmpty()) {
                secneNotifyAlarmService.notifyDbTableAlert(dbTableAlarmListTemp);
                dbTableAlarmListTemp.clear();
            }
            if (!diskSpaceAlarmListTemp.isEmpty()) {
                secneNotifyAlarmService.notifyDiskSpaceAlert(diskSpaceAlarmListTemp);
                diskSpaceAlarmListTemp.clear();
            }
            if (!blackHoleNpListTemp.isEmpty()) {
                for (ConfigBlackholeNpEntity npEntity : blackHoleNpListTemp) {
                    logger.info("ConfigBlackholeNpEntity, npEntity=" + npEntity.toString());
                }
                // NP blackhole commands collected by addAbnormalAlarmStart and
                // refreshAlarmSeverity go to the IP state service in one batch.
                ipStateService.notifyBlackHoleNpCommend(blackHoleNpListTemp);
                blackHoleNpListTemp.clear();
            }
            if (!cycleAlarmListTemp.isEmpty()) {
                // 周期检测
                secneNotifyAlarmService.notifyCycleAlert(cycleAlarmListTemp);
                cycleAlarmListTemp.clear();
            }
            if (!memoryAlarmListTemp.isEmpty()) {
                // 内存预警发送
                secneNotifyAlarmService.notifyMemoryAlert(memoryAlarmListTemp);
                memoryAlarmListTemp.clear();
            }
            if (!dropLogAlarmListTemp.isEmpty()) {
                // 尾包日志预警
                secneNotifyAlarmService.notifyDropLogAlert(dropLogAlarmListTemp);
                dropLogAlarmListTemp.clear();
            }
            // Logs the batch size at info level and each entry only at debug level before the
            // send.
            if (!streamMonitorAlarmListTemp.isEmpty()) {
                logger.info("notiry streamMonitorAlarm size=" + streamMonitorAlarmListTemp.size());
                for (StreamMonitorAlarmInfo alarmTemp : streamMonitorAlarmListTemp) {
                    logger.debug("notiry streamMonitorAlarm" + alarmTemp.toString());
                }
                // 流监控预警
                streamMonitorAlarmService.streamMonitorAlarm(streamMonitorAlarmListTemp);
                streamMonitorAlarmListTemp.clear();
            }

            if (!ipReputationListTemp.isEmpty()) {
                // IP信誉事件上报
                zoneNotifyAlarmService.notifyIpreputation(ipReputationListTemp);
                ipReputationListTemp.clear();
            }

        } catch (Exception e) {
            // Any exception from a remote call lands here. Dropping every cached service forces
            // fresh lookups on the next pass. Merging the temp collections back re-queues only the
            // batch that failed and those not yet tried, appended after entries added meanwhile.
            secneNotifyAlarmService = null;
            zoneNotifyAlarmService = null;
            packetNotifyAlarmService = null;
            ipStateService = null;
            streamMonitorAlarmService = null;
            synchronized (this) {
                waitNotifyIpSet.addAll(waitNotifyIpSetTemp);
                dynBlistAlarmEntityList.addAll(dynBlistAlarmEntityListTemp);
                cleanPcapAlarmList.addAll(cleanPcapAlarmListTemp);
                dnsDefendAlarmList.addAll(dnsDefendAlarmListTemp);
                dbTableAlarmList.addAll(dbTableAlarmListTemp);
                diskSpaceAlarmList.addAll(diskSpaceAlarmListTemp);
                blackHoleNpList.addAll(blackHoleNpListTemp);
                cycleAlarmList.addAll(cycleAlarmListTemp);
                memoryAlarmList.addAll(memoryAlarmListTemp);
                dropLogAlarmList.addAll(dropLogAlarmListTemp);
                streamMonitorAlarmList.addAll(streamMonitorAlarmListTemp);
                ipReputationList.addAll(ipReputationListTemp);

                waitNotifyIpSetTemp.clear();
                dynBlistAlarmEntityListTemp.clear();
                cleanPcapAlarmListTemp.clear();
                dnsDefendAlarmListTemp.clear();
                dbTableAlarmListTemp.clear();
                diskSpaceAlarmListTemp.clear();
                blackHoleNpListTemp.clear();
                cycleAlarmListTemp.clear();
                memoryAlarmListTemp.clear();
                dropLogAlarmListTemp.clear();
                streamMonitorAlarmListTemp.clear();
                ipReputationListTemp.clear();
            }
            logger.error("sendAlarm error!" + e.getMessage());

            // Back off for failureSleepTime. The 100 ms interval returns only when a getter's next
            // lookup succeeds, and every getter will look up again because all services were
            // nulled above.
            sleep = failureSleepTime;
        }

    }

    /**
     * 修改IP告警的状态
     */
    private synchronized void modifyIpAlarmState(List<IpAlarmEntity> alarmList) {

        IpInfoKey ipInfoKey;
        int action;
        // Runs under the lock against the live entities, not copies, so its changes are seen by
        // later recalculations.
        for (IpAlarmEntity ipAlarmEntity : alarmList) {
            action = ipAlarmEntity.getDiversionAction();
            // Any action code above 0 counts as carried out once notified. The flag is cleared
            // again in addAbnormalAlarmStart or refreshAlarmSeverity when the action changes.
            if (action > FAULT_ACTION_NONE) {
                // 有处置动作的告警已通知，标记为已分流
                ipAlarmEntity.setDiverted(true);
                logger.info("Set diverted to true, alarm=" + ipAlarmEntity.toString());
            }

            // Rebuild the map key from the alarm's fields. The check is against the fresh
            // waitNotifyIpSet installed by sendAlarm, so a hit means the key was queued again
            // while this batch was being sent, and it must not be removed.
            ipInfoKey = new IpInfoKey();
            ipInfoKey.setZoneIp(ipAlarmEntity.getZoneIp());
            ipInfoKey.setDeviceIp(ipAlarmEntity.getDeviceIp());
            ipInfoKey.setDirection(ipAlarmEntity.getDirection());
            ipInfoKey.setDeviceType(ipAlarmEntity.getDeviceType());
            ipInfoKey.setZoneId(ipAlarmEntity.getZoneId());
            if (waitNotifyIpSet.contains(ipInfoKey)) {
                // 产生新告警或者不同动作的告警
                continue;
            }

            // 没有新告警，删除已结束的IP告警
            if (!ipAlarmEntity.isIsAlarm()) {
                ipAlarmEntity.setBlacked(false);
                ipAlarmEntity.setDiverted(false);
                ipAlarmMap.remove(ipInfoKey);
                logger.info("remove from ipAlarmMap of " + ipInfoKey.toString());
            } else {
                // 清除attackType队列中结束的告警，如果有，但不影响IP告警Diverted和Blacked状态
                ipAlarmEntity.clearEndAbnolmal();
            }
        }
    }

    /**
     * 供解析回单调用, 不判断是否需要发送告警
     *
     * @param resumeList
     */
    public synchronized void addAbnormalAlarm(List<AbnormalAlarmEntity> resumeList) {
        AbnormalAlarmEntity alarm;
        IpInfoKey ipInfoKey;
        IpAlarmEntity ipAlarmEntity;
        int direction;

        List<SysLog> syslogList = new ArrayList<SysLog>();
        logger.info("* begin addAbnormalAlarm *  resumeList.size:" + resumeList.size());

        // Each resume record updates or creates the alarm for its key. Unlike
        // addAbnormalAlarmStart there is no alarmSizeLimit check and no rule lookup: severity is
        // fixed at 1 and the action is not recalculated.
        for (Iterator<AbnormalAlarmEntity> itor = resumeList.iterator(); itor.hasNext(); ) {
            alarm = itor.next();

            // 有入、出或者双向攻击，都生成相应syslog
            direction = alarm.getDirection();

            ipInfoKey = new IpInfoKey();
            ipInfoKey.setDeviceIp(alarm.getDeviceIp());
            ipInfoKey.setDirection(direction);
            ipInfoKey.setZoneId(alarm.getZoneId());
            ipInfoKey.setZoneIp(alarm.getZoneIp());
            ipInfoKey.setDeviceType(alarm.getDeviceType());

            ipAlarmEntity = ipAlarmMap.get(ipInfoKey);
            // A new entity takes begin and end time from the first resume record for its key;
            // later records only refresh traffic figures and add abnormal entries.
            if (ipAlarmEntity == null) {
                ipAlarmEntity = new IpAlarmEntity();
                ipAlarmEntity.setZoneIp(ipInfoKey.getZoneIp());
                ipAlarmEntity.setDeviceIp(ipInfoKey.getDeviceIp());
                ipAlarmEntity.setDirection(ipInfoKey.getDirection());
                ipAlarmEntity.setDeviceType(ipInfoKey.getDeviceType());
                ipAlarmEntity.setZoneId(alarm.getZoneId());
                ipAlarmEntity.setBeginTime(alarm.getStartTime());
                ipAlarmEntity.setEndTime(alarm.getEndTime());
                ipAlarmMap.put(ipInfoKey, ipAlarmEntity);
            }
            // Traffic figures come straight from the resume record and overwrite any values set by
            // addIpFlow or earlier events.
            ipAlarmEntity.setCurrConn(alarm.getTcpCurConnNum());
            ipAlarmEntity.setNewConn(alarm.getTcpNewConnNum());
            ipAlarmEntity.setCurrInKbps(alarm.getIpInPeakKbps());
            ipAlarmEntity.setCurrInPps(alarm.getIpInPeakPps());
            ipAlarmEntity.setMaxInPps(alarm.getIpAttackPeakPps());
            ipAlarmEntity.setMaxInKbps(alarm.getIpAttackPeakKbps());
            ipAlarmEntity.setCurrDropKbps(alarm.getDropKbps());
            ipAlarmEntity.setCurrDropPps(alarm.getDropPps());
            ipAlarmEntity.setSeverity(1);
            ipAlarmEntity.setPorts(alarm.getPorts());

            ipAlarmEntity.addAbnolmal(alarm);
            logger.info("addAbnormalAlarm----ipAlarmEntity:" + ipAlarmEntity.toString());
            // Queued through the action-based routing, so the alarm reaches the blackhole, divert
            // or zone path according to the action it already has.
            addWaitNofitySetToThread(ipInfoKey, ipAlarmEntity);

            logger.info("* addAbnormalAlarm * alarm.getDropPacket():" + alarm.getDropPacket());
            // 将ip告警和ip攻击告警日志发到告警Syslog队列中
            checkCreateSyslogOfIPAlarmOrAttack(alarm.getDropPacket(), ipAlarmEntity, direction);
            // 产生攻击日志
            checkCreateSyslogOfAttackDetail(ipAlarmEntity, direction);
            logger.info("* addAbnormalAlarm * syslogList.size:" + syslogList.size());
        }

        logger.info("* end addAbnormalAlarm");
    }

    /**
     * Queues IP-alarm syslog records for each configured server whose settings match. The client
     * map is rebuilt by pairing the keys and values lists index by index, so they must be the same
     * length. A dropPacket above 0 adds the IP alarm record, if its max severity reaches the
     * server minimum, plus an attack record. Exactly 0 adds only the IP alarm record, and a
     * negative value adds nothing.
     */
    private void checkCreateSyslogOfIPAlarmOrAttack(long dropPacket, IpAlarmEntity ipAlarmEntity, int direction) {
        Map<String, Object> keysAndValuesMap = syslogThread.getSyslogClienMapKeysAndValues();
        List<String> keys = (List<String>) keysAndValuesMap.get("keys");
        List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>) keysAndValuesMap.get("values");

        //Syslog为空则直接抛弃
        if (null == keys || keys.size() == 0) {
            return;
        }

        Map<String, SyslogClientAbstrat> syslogClienMap = new HashMap<String, SyslogClientAbstrat>();
        for (int i = 0; i < keys.size(); i++) {
            syslogClienMap.put(keys.get(i), values.get(i));
        }

        if (!syslogClienMap.isEmpty()) {

            for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
                SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();

                //未开启默认域Syslog时跳过默认域的告警
                if (1 != server.getDefaultZoneSyslog() && FoundIDUtil.getInstance().isDefaultZone(ipAlarmEntity.getZoneId())) {
                    continue;
                }

                List<SysLog> syslogList = new ArrayList<SysLog>();

                //是否记录攻击告警，有droppacket字段，表示为攻击告警
                if (dropPacket > 0) {
                    // Parses as (attack switch on and direction 1) or (outbound attack switch on
                    // and direction 2).
                    if (1 == server.getAlarmAttackLog() && 1 == direction || 1 == server.getAlarmAttackLogOutbound() && 2 == direction) {
                        //记录Ip异常告警
                        syslogList.addAll(createSyslogFromIpAlarmEntity(ipAlarmEntity, server.getAlarmMinLevel()));
                        //记录Ip攻击告警
                        syslogList.add(createAttackAlarmSyslog(ipAlarmEntity));
                    }
                }

                //是否记录异常告警
                if (0 == dropPacket) {
                    if (1 == server.getAlarmAbnormityLog() && 1 == direction || 1 == server.getAlarmAbnormityLogOutbound() && 2 == direction) {
                        syslogList.addAll(createSyslogFromIpAlarmEntity(ipAlarmEntity, server.getAlarmMinLevel()));
                    }
                }

                //将Syslog添加到队列中
                if (!syslogList.isEmpty()) {
                    syslogThread.addSyslog(syslogClientEntry.getKey(), syslogList);
                }
            }
        }
    }


    /**
     * Builds one key=value ip_attack_alarm record from the entity's current traffic and abnormal
     * list. The refresh time and the syslog timestamp share one reading of the current time.
     */
    private SysLog createAttackAlarmSyslog(IpAlarmEntity ipAlarmEntity) {
        List<String> info = new ArrayList<String>();
        info.add("log_type=ip_attack_alarm");

        // 告警ID = IP地址 × 10^(开始时间的位数) + 开始时间
        long zoneIp = IpTransformer.string2LongFormat(ipAlarmEntity.getZoneIp());
        long startTime = ipAlarmEntity.getBeginTime();
        long timeLength = String.valueOf(startTime).length();
        long alramId = zoneIp * (long) Math.pow(10, timeLength) + startTime;
        info.add("alarm_id=" + alramId);

        info.add("device_ip=" + ipAlarmEntity.getDeviceIp());
        info.add("device_type=" + DEVICE_TYPE[ipAlarmEntity.getDeviceType()]);
        info.add("direction=" + CommonUtil.getDirectionStr(ipAlarmEntity.getDirection()));
        info.add("zone_id=" + ipAlarmEntity.getZoneId());
        info.add("zone_name=" + ZoneUitl.getInstance().getZoneNameById(ipAlarmEntity.getZoneId()));
        info.add("zone_ip=" + ipAlarmEntity.getZoneIp());
        //开始时间
        info.add("start_time=" + ("\"" + EventUtil.getTimeStamp(startTime) + "\""));
        //刷新时间
        long currTime = System.currentTimeMillis();
        info.add("refresh_time=" + ("\"" + EventUtil.getTimeStamp(currTime) + "\""));
        //严重程度
        info.add("severity=" + ipAlarmEntity.getSeverity());
        //攻击类型
        info.add("attack_type=" + getAttackNames(ipAlarmEntity));
        // 攻击源
        info.add("attacker_ip=" + getAttackerIps(ipAlarmEntity));
        //入方向包转发流量
        long inPps = ipAlarmEntity.getCurrInPps();
        // Kbps figures are multiplied by 1000 to give bps, and forward traffic is input minus
        // drop. For example, 1000 pps in with 300 dropped gives forward_pps=700, and 50 kbps in
        // with 20 dropped gives forward_bps=30000.
        long inBps = ipAlarmEntity.getCurrInKbps() * 1000;
        long dorpPps = ipAlarmEntity.getCurrDropPps();
        long dropBps = ipAlarmEntity.getCurrDropKbps() * 1000;
        info.add("in_pps=" + inPps);
        info.add("in_bps=" + inBps);

        info.add("drop_pps=" + dorpPps);
        info.add("drop_bps=" + dropBps);

        info.add("forward_pps=" + (inPps - dorpPps));
        info.add("forward_bps=" + (inBps - dropBps));

        // 攻击状态
        info.add("attack_status=" + getAttackStateDesc(ipAlarmEntity.isIsAlarm()));

        SysLog sysLog = new SysLog();
        sysLog.setContent(info);
        sysLog.setHostName(ipAlarmEntity.getDeviceIp());
        sysLog.setTimeStamp(EventUtil.getTimeStamp(currTime));
        return sysLog;
    }

    /**
     * Maps the entity's isIsAlarm flag to the attack_status text.
     */
    private String getAttackStateDesc(boolean alarm) {
        if (alarm) {
            return "ATTACK";
        } else {
            return "NORMAL";
        }
    }

    /**
     * Joins the non-empty attacker strings of the abnormal entries with commas inside double
     * quotes; for example, entries a, empty and b give "a,b". An empty list gives two quote
     * characters, but a null list gives an empty string with no quotes.
     */
    private String getAttackerIps(IpAlarmEntity ipAlarmEntity) {
        StringBuffer attackIps = new StringBuffer();
        int index = 0;
        List<AbnormalAlarmEntity> abnolmalList = ipAlarmEntity.getAbnolmalList();

        // 添加异常队列为空时
        if (null == abnolmalList) {
            return "";
        }

        attackIps.append("\"");
        for (AbnormalAlarmEntity alarm : abnolmalList) {
            String attacker = alarm.getAttacker();
            if (null == attacker || attacker.isEmpty()) {
                continue;
            }
            // index counts only appended values, so skipped entries never leave a stray comma.
            if (index > 0) {
                attackIps.append(',');

            }
            attackIps.append(attacker);
            index++;
        }
        attackIps.append("\"");
        return attackIps.toString();
    }

    /**
     * Translates each abnormal entry's type value to a name and joins the names like
     * getAttackerIps; a null list here yields two quote characters.
     */
    private String getAttackNames(IpAlarmEntity ipAlarmEntity) {
        StringBuffer attackNames = new StringBuffer();
        int index = 0;
        List<AbnormalAlarmEntity> abnolmalList = ipAlarmEntity.getAbnolmalList();

        // 添加异常队列为空时
        if (null == abnolmalList) {
            return "\"\"";
        }

        attackNames.append("\"");
        for (AbnormalAlarmEntity alarm : abnolmalList) {
            int attackType = alarm.getAlertTypeValue();
            String attackName = "";
            //过滤器类型, 减去2000后查找名称
            if (attackType > 2000 && attackType < 80000) {
                attackName = FilterNameUtil.getInstance().getFilgerName(attackType - 2000);
            } else if (attackType > 80000) {
                // 自定义过滤器类型名称
                attackName = FilterNameUtil.getInstance().getNPFilgerName(attackType);
            } else {
                attackName = AttackTypeConstants.getAttackName(attackType);
            }

            // A type without a name is logged and left out of the list instead of printing null.
            if (null == attackName) {
                logger.error("get attackName error for attackType=" + attackType + ", alarm IP=" + ipAlarmEntity.getZoneIp());
                continue;
            }
            if (index > 0) {
                attackNames.append(',');

            }
            attackNames.append(attackName);
            index++;
        }
        attackNames.append("\"");
        return attackNames.toString();
    }

    /**
     * Handles start events: registers each with IntelligentDefenseThread, records the abnormal
     * entry, refreshes traffic, recalculates severity and action, queues the alarm when severity
     * is at least 1, and checks syslog output. The RuntimeException catch stops the batch at the
     * first failing event, leaving earlier events applied.
     */
    public synchronized void addAbnormalAlarmStart(List<ExceptionEvent> exceptionEvents) {

        try {
            ExceptionEvent event;
            int attackType;

            AbnormalAlarmEntity alarm;
            IpInfoKey ipInfoKey;
            IpAlarmEntity ipAlarmEntity;
            int oldAction;
            int oldSeverity;
            int newAction;
            int newSeverity;
            IpFlowInfo ipFlowInfo = null;

            List<SysLog> syslogList = new ArrayList<SysLog>();
            logger.info("* begin addAbnormalAlarmStart *  exceptionEvents.size:" + exceptionEvents.size());

            for (Iterator<ExceptionEvent> itor = exceptionEvents.iterator(); itor.hasNext(); ) {
                event = itor.next();
                logger.info("addAbnormalAlarmStart, event:" + event.getIdentifier().toString());
                ipInfoKey = new IpInfoKey(event.getIdentifier());
                logger.info("addAbnormalAlarmStart----ipInfoKey: " + ipInfoKey.toString());
                // 添加事件IP集合
                IntelligentDefenseThread.getInstance().addIpAttackInfo(event, ipInfoKey);

                alarm = createAbnormalAlarmEntity(event);
                alarm.setAlarm(true);
                logger.info("addAbnormalAlarmStart----alarm" + alarm.toString());
                logger.info("addAbnormalAlarmStart----ipInfoKey: " + ipInfoKey.toString());
                ipAlarmEntity = ipAlarmMap.get(ipInfoKey);

                if (ipAlarmEntity == null) {
                    logger.info("addAbnormalAlarmStart, ipAlarmEntity is null.");
                    // The cap only stops new keys. With the default 10000, the 10001st distinct
                    // key is not created and its event is skipped, while existing alarms keep
                    // updating.
                    if (ipAlarmMap.size() >= alarmSizeLimit) {
                        logger.error("not create alarm cause ipAlarmMap.size():" + ipAlarmMap.size() + ">=" + alarmSizeLimit);
                        continue;
                    }
                    ipAlarmEntity = new IpAlarmEntity(ipInfoKey);
                    ipAlarmEntity.setBeginTime(alarm.getStartTime());

                    ipAlarmMap.put(ipInfoKey, ipAlarmEntity);
                }

                logger.info("addAbnormalAlarmStart----ipAlarmEntity:" + ipAlarmEntity.toString());
                ipAlarmEntity.addAbnolmal(alarm);

                // Prefer the figures addIpFlow collected for this exact key. Without them, fall
                // back to the event's own peaks, using the IP attack peak as the drop rate.
                Optional<IpFlowInfo> ipFlowInfoOptional = get70secIpFlow(ipInfoKey);
                ipFlowInfo = null;

                if (ipFlowInfoOptional.isPresent()) {
                    ipFlowInfo = ipFlowInfoOptional.get();
                    ipAlarmEntity.setCurrConn(ipFlowInfo.getMaxCurrConn());
                    ipAlarmEntity.setNewConn(ipFlowInfo.getMaxNewConn());
                    ipAlarmEntity.setCurrInKbps(ipFlowInfo.getCurrInKbps());
                    ipAlarmEntity.setCurrInPps(ipFlowInfo.getCurrInPps());
                    ipAlarmEntity.setMaxInPps(ipFlowInfo.getMaxInPps());
                    ipAlarmEntity.setMaxInKbps(ipFlowInfo.getMaxInKbps());
                    ipAlarmEntity.setCurrDropKbps(ipFlowInfo.getCurrDropKbps());
                    ipAlarmEntity.setCurrDropPps(ipFlowInfo.getCurrDropPps());
                    ipAlarmEntity.setMaxDropKbps(ipFlowInfo.getMaxDropKbps());
                    ipAlarmEntity.setMaxDropPps(ipFlowInfo.getMaxDropPps());
                } else {
                    // 设置IP的攻击流量
                    ipAlarmEntity.setCurrConn(alarm.getTcpCurConnNum());
                    ipAlarmEntity.setNewConn(alarm.getTcpNewConnNum());
                    ipAlarmEntity.setCurrInKbps(alarm.getIpInPeakKbps());
                    ipAlarmEntity.setCurrInPps(alarm.getIpInPeakPps());
                    ipAlarmEntity.setMaxInPps(alarm.getIpInPeakPps());
                    ipAlarmEntity.setMaxInKbps(alarm.getIpInPeakKbps());
                    ipAlarmEntity.setCurrDropKbps(alarm.getIpAttackPeakKbps());
                    ipAlarmEntity.setCurrDropPps(alarm.getIpAttackPeakPps());
                    ipAlarmEntity.setMaxDropKbps(alarm.getIpAttackPeakKbps());
                    ipAlarmEntity.setMaxDropPps(alarm.getIpAttackPeakPps());
                }


                // 重新计算策略和严重程度
                oldAction = ipAlarmEntity.getDiversionAction();
                oldSeverity = ipAlarmEntity.getSeverity();
                newAction = FAULT_ACTION_NONE;
                newSeverity = 0;

                // First match wins: type 78 gives severity 4 and no action, and type 73 gives
                // severity 4 with the second-blackhole action. An alarm already in second
                // blackhole with a type-73 entry keeps its values. Otherwise an NP blackhole match
                // gives severity 4; failing that the fault rule decides, and without a rule
                // severity is 1 with no action.
                attackType = event.getAttackType().getTypeValue();

                if (78 == attackType) {
                    // 严重级别为4
                    newSeverity = 4;
                } else if (73 == attackType) {
                    newSeverity = 4;
                    // 二次封堵
                    newAction = FAULT_ACTION_SECOND_BLACKHOLE;
                    logger.info("addAbnormalAlarmStart--HOST_TRAFFIC_OVER_FLOW, newSeverity: " + newSeverity);
                } else if (FAULT_ACTION_SECOND_BLACKHOLE == ipAlarmEntity.getDiversionAction()
                        && ipAlarmEntity.isContainAttackType(73)) {
                    // 已二次封堵时不重新计算
                    newSeverity = oldSeverity;
                    newAction = oldAction;
                } else {
                    // 首先判断根治凭证黑洞策略
                    ConfigBlackholeNpForm blackHoleNpForm =
                            BlackHoleNpCommandUtil.getInstance().decideSeverity(ipInfoKey, ipFlowInfo);
                    // A non-null form means the key matched an NP blackhole setting. An NP command
                    // for the alarm's device is added to blackHoleNpList for the next pass, and
                    // the alarm itself gets severity 4 with no diversion action.
                    if (blackHoleNpForm != null) {
                        ConfigBlackholeNpEntity blackHoleNpEntity = new ConfigBlackholeNpEntity();
                        // 黑洞NP设备IP
                        blackHoleNpEntity.setNpIp(blackHoleNpForm.getNpIp());
                        blackHoleNpEntity.setTimeLong(blackHoleNpForm.getTimeLong());
                        blackHoleNpEntity.setBlackholeThreshold(blackHoleNpForm.getBlackholeThreshold());
                        // 告警所属设备IP
                        blackHoleNpEntity.setDeviceIp(ipInfoKey.getDeviceIp());
                        blackHoleNpList.add(blackHoleNpEntity);

                        logger.info("black np addAbnormalAlarmStart blackHoleNpEntity deviceIp="
                                + blackHoleNpEntity.getDeviceIp() + ", npIp=" + blackHoleNpEntity.getNpIp());

                        newSeverity = 4;
                        newAction = FAULT_ACTION_NONE;
                    } else {
                        FaultSeverityRule rule = FaultSeverityRuleUtil.getInstance().decideSeverity(ipFlowInfo, alarm,
                                ipAlarmEntity.getBeginTime() - 1000, ipAlarmEntity.getZoneId(),
                                ipAlarmEntity.getDirection());

                        if (rule != null) {
                            newSeverity = rule.getSeverity();
                            int action = rule.getDiversionAction();
                            // An outbound-divert rule is dropped to no action when this event's
                            // type is 2000 or more. refreshAlarmSeverity applies the same test to
                            // all entries of the alarm instead.
                            if (FAULT_ACTION_OUTBOUND_DIVERT == action && attackType >= 2000) {
                                newAction = FAULT_ACTION_NONE;
                            } else {
                                newAction = action;
                            }
                        } else {
                            newSeverity = 1;
                            newAction = FAULT_ACTION_NONE;
                        }
                    }
                }

                // While the key is still pending in any queue, a recalculation that does not raise
                // severity cannot lower it either. For example, old severity 3 with action 1 and
                // new severity 2 with action 0 keep 3 and 1. At equal severity the larger action
                // code wins.
                if (newSeverity <= oldSeverity && isAlarmNotSend(ipInfoKey)) {
                    newAction = newAction > oldAction ? newAction : oldAction;
                    newSeverity = newSeverity > oldSeverity ? newSeverity : oldSeverity;

                    logger.debug("Alarm is not send, set high level action=" + newAction + ", severity=" + newSeverity
                            + ", alarm= " + ipAlarmEntity.toString());
                }
                ipAlarmEntity.setSeverity(newSeverity);
                ipAlarmEntity.setDiversionAction(newAction);

                // Severity 0 leaves the alarm stored but unqueued; it still goes through the
                // syslog checks below.
                if (newSeverity >= FAULT_SEVERITY_NONE + 1) {
                    // 有影响，生成待发送告警
                    logger.info("addAbnormalAlarmStart----newSeverity >= 1 enter-----newSeverity: " + newSeverity);
                    // A new action clears the diverted and blacked flags so the downstream threads
                    // treat it as not yet carried out.
                    if (newAction != oldAction) {
                        // 动作改变时重置分流和黑洞状态
                        ipAlarmEntity.setBlacked(false);
                        ipAlarmEntity.setDiverted(false);
                        logger.info("Set diverted to false, oldAction=" + oldAction + ", newAction=" + newAction
                                + ", alarm=" + ipAlarmEntity.toString());
                    }

                    addWaitNofitySetToThread(ipInfoKey, ipAlarmEntity);

                }

                // 1.将ip告警和ip攻击告警日志发到告警Syslog队列中
                logger.debug("* addAbnormalAlarmStart * alarm.getDropPacket(): " + alarm.getDropPacket());
                // Syslogs use this event's direction and drop packet count, so an abnormal start
                // (0) and an attack start (above 0) produce different record sets.
                checkCreateSyslogOfIPAlarmOrAttack(alarm.getDropPacket(), ipAlarmEntity, event.getDirection());
                // 2.产生攻击日志
                checkCreateSyslogOfAttackDetail(ipAlarmEntity, event.getDirection());
            }
            logger.info("* end addAbnormalAlarmStart *");
            logger.info("* when end addAbnormalAlarmStart * syslogList.size:" + syslogList.size());
        } catch (RuntimeException e1) {
            logger.error("addAbormalAlarmStart error: " + exceptionEvents + " ," + e1.getMessage());
        }
    }

    /**
     * Treats the key as pending if it waits for the zone service or sits in either
     * DivertAlarmThread queue. Both threads must be set, or the calls throw NullPointerException.
     */
    private boolean isAlarmNotSend(IpInfoKey ipInfoKey) {
        //等待发送的告警
        if (waitNotifyIpSet.contains(ipInfoKey) || divertAlarmThread.hasAlarm(ipInfoKey)
                || blackholeAlarmThread.hasAlarm(ipInfoKey)) {
            logger.info("isAlarmNotSend is true");
            return true;
        }

        logger.info("isAlarmNotSend is false");
        return false;
    }

    /**
     * Handles end events for keys that still have an alarm; keys without one are skipped entirely,
     * including the IntelligentDefenseThread removal. An alarm with severity 1 or more goes
     * straight into waitNotifyIpSet without action routing, so modifyIpAlarmState can remove it
     * after the send. A severity-0 alarm that no longer reports isIsAlarm is removed at once.
     */
    public synchronized void addAbnormalAlarmEnd(List<ExceptionEvent> exceptionEvents) {

        try {
            ExceptionEvent event;
            AbnormalAlarmEntity alarm;
            IpInfoKey ipInfoKey;
            IpAlarmEntity ipAlarmEntity;

            List<SysLog> syslogList = new ArrayList<SysLog>();

            logger.info("* begin addAbnormalAlarmEnd *  exceptionEvents.size:" + exceptionEvents.size());

            for (Iterator<ExceptionEvent> itor = exceptionEvents.iterator(); itor.hasNext(); ) {
                event = itor.next();
                ipInfoKey = new IpInfoKey(event.getIdentifier());
                ipAlarmEntity = ipAlarmMap.get(ipInfoKey);

                if (ipAlarmEntity == null) {
                    continue;
                }
                alarm = createAbnormalAlarmEntity(event);
                alarm.setAlarm(false);
                ipAlarmEntity.addAbnolmal(alarm);

                if (ipAlarmEntity.getSeverity() >= FAULT_SEVERITY_NONE + 1) {
                    // 有影响时
                    waitNotifyIpSet.add(ipInfoKey);
                } else if (!ipAlarmEntity.isIsAlarm()) {
                    // 删除已结束的IP告警
                    ipAlarmMap.remove(ipInfoKey);
                }

                //删除事件IP集合
                IntelligentDefenseThread.getInstance().removeIpAttackInfo(ipInfoKey, event.getAttackType().getTypeValue());

                logger.debug("* addAbnormalAlarmEnd * alarm.getDropPacket():" + alarm.getDropPacket());
                checkCreateSyslogOfIPAlarmOrAttack(alarm.getDropPacket(), ipAlarmEntity, event.getDirection());
                checkCreateSyslogOfAttackDetail(ipAlarmEntity, event.getDirection());
            }

            logger.info("* end addAbnormalAlarmEnd * sendSyslogAttackEnabled:");
            logger.info("* when addAbnormalAlarmEnd * syslogList.size:" + syslogList.size());
        } catch (RuntimeException e1) {
            logger.error("addAbormalAlarmEnd error: " + exceptionEvents + " " + e1.getMessage());
        }
    }

    /**
     * Copies an exception event into a new abnormal record. Destination-zone identifiers show "-"
     * as the zone IP, and the end time is the later of alert end and attack end; for example, 100
     * and 120 give 120.
     */
    private AbnormalAlarmEntity createAbnormalAlarmEntity(ExceptionEvent e) {
        AbnormalAlarmEntity alarm = new AbnormalAlarmEntity();

        alarm.setPkId(e.getAbnormalPkId());

        alarm.setDeviceIp(e.getDeviceIp());
        alarm.setDeviceType(e.getDeviceType());
        alarm.setDirection(e.getDirection());
        alarm.setZoneId(e.getZoneId());

        if (e.getIdentifier().isDesZone()) {
            alarm.setZoneIp("-");
        } else {
            alarm.setZoneIp(e.getZoneIp());
        }

        alarm.setAlertTypeValue(e.getAttackType().getTypeValue());
        alarm.setProtocol(e.getAttackType().getProtocol());
        alarm.setPort(e.getAttackType().getPort());
        alarm.setStartTime(e.getAlertStartTime());
        alarm.setEndTime(e.getAlertEndTime() > e.getAttackEndTime() ? e.getAlertEndTime() : e.getAttackEndTime());
        alarm.setLimitValue(e.getNormalValue());
        alarm.setCurrentValue(e.getRealValue());
        alarm.setPpsOrKbps(e.getPpsOrKbps());
        alarm.setLimitValue1(e.getNormalValue1());
        alarm.setCurrentValue1(e.getRealValue1());
        alarm.setPpsOrKbps1(e.getPpsOrKbps1());
        alarm.setMultiCurrent(e.isConnectionFlood());

        alarm.setDropPacket(e.getDropPkgs());
        alarm.setDropKbits(e.getDropKbits());
        alarm.setDropPps(e.getAttackPeakPpsOrQps());
        alarm.setDropKbps(e.getAttackPeakKbps());

        alarm.setCurrMaxDropKbps(e.getCurrMaxDropKbps());
        alarm.setCurrMaxDropPps(e.getCurrMaxDropPps());

        alarm.setIpAttackPeakKbps(e.getIpAttackPeakKbps());
        alarm.setIpAttackPeakPps(e.getIpAttackPeakPps());

        alarm.setIpInPeakKbps(e.getIpInPeakKbps());
        alarm.setIpInPeakPps(e.getIpInPeakPps());

        alarm.setTcpCurConnNum(e.getTcpCurConnNum());
        alarm.setTcpNewConnNum(e.getTcpNewConnNum());
        alarm.setPorts(CommonUtil.tansPortsSet2String(e.getPorts()));

        // With per-source flow data, three parallel comma lists (attacker, pps, kbps) are built in
        // the same order. The source list is copied inside a block synchronized on the list
        // itself, and only the copy is iterated.
        List<NfaAttackSrcFlow> attackSrcFlowsFlow = e.getAttackerFlowData();
        if (null != attackSrcFlowsFlow && !attackSrcFlowsFlow.isEmpty()) {
            List<NfaAttackSrcFlow> listCopy = new ArrayList<NfaAttackSrcFlow>();
            StringBuffer attackersBuf = new StringBuffer();
            StringBuffer attackerPpsFlow = new StringBuffer();
            StringBuffer attackerKbpsFlow = new StringBuffer();
            try {
                synchronized (attackSrcFlowsFlow) {
                    listCopy.addAll(attackSrcFlowsFlow);
                }
                for (NfaAttackSrcFlow flow : listCopy) {
                    attackersBuf.append(IPUtil.compressIPv6(flow.getAttackSrcIp())).append(",");
                    attackerPpsFlow.append(flow.getPps()).append(",");
                    attackerKbpsFlow.append(flow.getKbps()).append(",");
                }

                //移除最后一个","
                if (attackersBuf.length() > 0) {
                    attackersBuf = new StringBuffer(attackersBuf.substring(0, attackersBuf.length() - 1));
                }
                if (attackerPpsFlow.length() > 0) {
                    attackerPpsFlow = new StringBuffer(attackerPpsFlow.substring(0, attackerPpsFlow.length() - 1));
                }
                if (attackerKbpsFlow.length() > 0) {
                    attackerKbpsFlow = new StringBuffer(attackerKbpsFlow.substring(0, attackerKbpsFlow.length() - 1));
                }

                alarm.setAttacker(attackersBuf.toString());
                alarm.setAttackerPpsFlow(attackerPpsFlow.toString());
                alarm.setAttackerKbpsFlow(attackerKbpsFlow.toString());
            } catch (Exception ex) {
                logger.error("process NfaAttackSrcFlow error!" + ex.getMessage());
            }
        } else {
            // Without flow data, the plain attacker list is joined the same way. The trailing
            // comma is trimmed only when CommonUtil.isNull reports the text as not null.
            StringBuffer attacker = new StringBuffer();
            for (String ip : e.getAttackers()) {
                attacker.append(IPUtil.compressIPv6(ip) + ",");
            }
            if (!CommonUtil.isNull(attacker.toString())) {
                attacker = new StringBuffer(attacker.substring(0, attacker.length() - 1));
            }

            alarm.setAttacker(attacker.toString());
        }

        return alarm;
    }

    /*
     * 添加报文文件清理告警
     */
    public synchronized void addCleanPcapAlarmEntity(String diskName, String userLimit, int delNumbers) {
        // Records one pcap cleanup notice, stamped with the cached collectorIp, for the packet
        // service on the next pass.
        CleanPcapAlarmEntity entity = new CleanPcapAlarmEntity(diskName, userLimit, delNumbers);
        entity.setCollectorIp(collectorIp);
        cleanPcapAlarmList.add(entity);
    }

    /*
     * 添加动态黑名单告警
     */
    public synchronized void addDynBlistAlarm(List<DynBlistAlarmEntity> resume) {
        // Appends resume records as given, without the matching done by the start and end adders.
        dynBlistAlarmEntityList.addAll(resume);
    }

    /**
     * Adds start events, matching them against pending entries through DynBlistAlarmEntity
     * equality. A new entry is appended. A matching pending end is removed and the start is not
     * added, so the two cancel out. A matching pending start leaves the list unchanged.
     */
    public synchronized void addDynBlistAlarmEntityStart(List<ZoneBlackListEvent> blackList) {
        ZoneBlackListEvent each;
        DynBlistAlarmEntity alarm;
        for (Iterator<ZoneBlackListEvent> itor = blackList.iterator(); itor.hasNext(); ) {
            each = itor.next();
            alarm = new DynBlistAlarmEntity(each.getDeviceIp(), each.getZoneId(), each.getZoneIp(), each.getBlackIp(),
                    each.getBlackListMode());
            alarm.setBlackListType(each.getBlackListType());
            alarm.setPort(each.getPort());
            alarm.setProtocol(each.getProtocol());
            alarm.setAlertTime(each.getLogTime());
            alarm.setIsAlarm(true);
            alarm.setZoneIp(each.getZoneIp());

            if (!dynBlistAlarmEntityList.contains(alarm)) {
                dynBlistAlarmEntityList.add(alarm);
                if (logger.isDebugEnabled()) {
                    logger.debug("add addDynBlistAlarmEntityStart :" + alarm);
                }
            } else {
                DynBlistAlarmEntity t = dynBlistAlarmEntityList.get(dynBlistAlarmEntityList.indexOf(alarm));
                if (!t.getIsAlarm()) {// 已经存在alarm为false的情况则移除
                    dynBlistAlarmEntityList.remove(alarm);
                    if (logger.isDebugEnabled()) {
                        logger.debug("remove addDynBlistAlarmEntityStart :" + alarm);
                    }
                }
            }
        }
    }

    /**
     * An unmatched end is appended, and a matching pending start is removed with the end dropped.
     * A matching pending end is replaced by the newer one, which moves it to the tail. A start
     * followed by an end for the same entry within one pass leaves nothing pending.
     */
    public synchronized void addDynBlistAlarmEntityEnd(List<ZoneBlackListEvent> blackList) {
        ZoneBlackListEvent each;
        DynBlistAlarmEntity alarm;
        for (Iterator<ZoneBlackListEvent> itor = blackList.iterator(); itor.hasNext(); ) {
            each = itor.next();
            alarm = new DynBlistAlarmEntity(each.getDeviceIp(), each.getZoneId(), each.getZoneIp(), each.getBlackIp(),
                    each.getBlackListMode());
            alarm.setBlackListType(each.getBlackListType());
            alarm.setPort(each.getPort());
            alarm.setProtocol(each.getProtocol());
            alarm.setAlertTime(each.getLogTime());
            alarm.setIsAlarm(false);
            alarm.setZoneIp(each.getZoneIp());

            if (!dynBlistAlarmEntityList.contains(alarm)) {
                dynBlistAlarmEntityList.add(alarm);
            } else {
                DynBlistAlarmEntity t = dynBlistAlarmEntityList.get(dynBlistAlarmEntityList.indexOf(alarm));
                if (t.getIsAlarm()) {// 已经存在alarm为true的情况则移除
                    dynBlistAlarmEntityList.remove(alarm);
                    if (logger.isDebugEnabled()) {
                        logger.debug("add addDynBlistAlarmEntityEnd :" + alarm);
                    }
                } else {// 已经存在alarm为false的情况则直接覆盖
                    dynBlistAlarmEntityList.remove(alarm);
                    dynBlistAlarmEntityList.add(alarm);
                    if (logger.isDebugEnabled()) {
                        logger.debug("remove addDynBlistAlarmEntityEnd :" + alarm);
                    }
                }
            }
        }
    }

    /**
     * 添加DNS防御告警
     *
     * @param dnsList
     */
    public synchronized void addDnsDefendAlarmStart(List<DnsDefendEvent> dnsList) {
        // Builds start records stamped with the current time and appends them in one addAll.
        DnsDefendEvent e = null;
        List<DnsDefendAlarmEntity> alarmList = new ArrayList<DnsDefendAlarmEntity>();
        DnsDefendAlarmEntity alarm = null;
        for (Iterator<DnsDefendEvent> itor = dnsList.iterator(); itor.hasNext(); ) {
            e = itor.next();
            alarm = new DnsDefendAlarmEntity();

            alarm.setAlermTime(System.currentTimeMillis());
            alarm.setDeviceIp(e.getDeviceIp());
            alarm.setDeviceType(e.getDeviceType());
            alarm.setDomainName(e.getDomaiName());
            alarm.setIsAlarm(true);
            alarmList.add(alarm);
        }
        dnsDefendAlarmList.addAll(alarmList);
    }

    /**
     * 添加IP信誉事件
     *
     * @param ipReputationEvents
     */
    public synchronized void addIpreputationAlarm(List<IPReputationEvent> ipReputationEvents) {
        // Field-by-field copy of each reputation event; the batch goes to the zone service's
        // notifyIpreputation on the next pass.
        List<IPReputationEntity> ipReputationEntityList = new ArrayList<IPReputationEntity>();
        IPReputationEntity entity;

        for (IPReputationEvent e : ipReputationEvents) {
            entity = new IPReputationEntity();

            entity.setDeviceIp(e.getDeviceIp());

            entity.setZoneIpRptnEnableTime1(e.getZoneIpRptnEnableTime1());
            entity.setZoneIpRptnEnableTime2(e.getZoneIpRptnEnableTime2());
            entity.setReportTime(e.getReportTime());

            entity.setAtkHitTime1(e.getAtkHitTime1());
            entity.setAtkHitTime2(e.getAtkHitTime2());
            entity.setAtkHitCount(e.getAtkHitCount());
            entity.setAtkBlockTime1(e.getAtkBlockTime1());
            entity.setAtkBlockTime2(e.getAtkBlockTime2());
            entity.setAtkBlockCount(e.getAtkBlockCount());
            entity.setAtkDestIp1(e.getAtkDestIp1());
            entity.setAtkDestIp2(e.getAtkDestIp2());
            entity.setAtkType1(e.getAtkType1());
            entity.setAtkType2(e.getAtkType2());
            entity.setAtkSvcType1(e.getAtkSvcType1());
            entity.setAtkSvcType2(e.getAtkSvcType2());

            entity.setPeaceHitTime1(e.getPeaceHitTime1());
            entity.setPeaceHitTime2(e.getPeaceHitTime2());
            entity.setPeaceHitCount(e.getPeaceHitCount());
            entity.setSrcIp(e.getSrcIp());
            entity.setPeaceDestIp1(e.getPeaceDestIp1());
            entity.setPeaceDestIp2(e.getPeaceDestIp2());
            entity.setPeaceSvcType1(e.getPeaceSvcType1());
            entity.setPeaceSvcType2(e.getPeaceSvcType2());

            ipReputationEntityList.add(entity);
        }
        ipReputationList.addAll(ipReputationEntityList);
    }

    /*
     * 添加DB表告警
     */
    public synchronized void addDbTableAlarm(DbTableAlarmEntity dbTableAlarmEntity) {
        // Reads the RMI host name now rather than using the cached collectorIp. Lower-casing with
        // Locale.ENGLISH keeps the name independent of the default locale, so isTableAlarm matches
        // case-insensitively. An alarm adds the name to dbTableSet and a clear removes it, and
        // every record is queued either way.
        String collectorIpAd = System.getProperty("java.rmi.server.hostname");
        dbTableAlarmEntity.setCollectorIp(collectorIpAd);
        dbTableAlarmList.add(dbTableAlarmEntity);
        String tableName = dbTableAlarmEntity.getTableName();
        tableName = tableName.toLowerCase(Locale.ENGLISH);
        if (dbTableAlarmEntity.isAlarm()) {
            dbTableSet.add(tableName);
        } else {
            dbTableSet.remove(tableName);
        }
    }

    /**
     * Answers from dbTableSet, which changes as soon as a record is added, so it reflects the
     * latest state even before the queue is sent.
     */
    public synchronized boolean isTableAlarm(String tableName) {
        tableName = tableName.toLowerCase(Locale.ENGLISH);
        return dbTableSet.contains(tableName);
    }

    /**
     * 周期检测预警
     *
     * @param cycleAlarmEntity CycleAlarmEntity
     */
    public synchronized void addCycleAlarm(CycleAlarmEntity cycleAlarmEntity) {
        // Keeps only the newest cycle alarm. The pending list is emptied first, so several calls
        // within one 100 ms pass send just the last one.
        String collectorIpAd = System.getProperty("java.rmi.server.hostname");
        if (cycleAlarmList != null) {
            cycleAlarmList.clear();
        } else {
            cycleAlarmList = new ArrayList<CycleAlarmEntity>();
        }
        cycleAlarmEntity.setCollectorIp(collectorIpAd);
        cycleAlarmList.add(cycleAlarmEntity);
    }


    /**
     * 内存预警
     *
     * @param memoryAlarmEntity MemoryAlarmEntity
     */
    public synchronized void addMemoryAlarm(MemoryAlarmEntity memoryAlarmEntity) {
        // Same newest-only rule as addCycleAlarm, for memory alarms.
        String collectorIpAd = System.getProperty("java.rmi.server.hostname");
        if (memoryAlarmList != null) {
            memoryAlarmList.clear();
        } else {
            memoryAlarmList = new ArrayList<MemoryAlarmEntity>();
        }
        memoryAlarmEntity.setCollectorIp(collectorIpAd);
        memoryAlarmList.add(memoryAlarmEntity);
    }

    /**
     * 尾包日志预警
     *
     * @param dropLogAlarmEntity DropLogAlarmEntity
     */
    public synchronized void addDropLogAlarm(DropLogAlarmEntity dropLogAlarmEntity) {
        // Same newest-only rule as addCycleAlarm, for drop-log alarms.
        String collectorIpAd = System.getProperty("java.rmi.server.hostname");
        if (dropLogAlarmList != null) {
            dropLogAlarmList.clear();
        } else {
            dropLogAlarmList = new ArrayList<DropLogAlarmEntity>();
        }
        dropLogAlarmEntity.setCollectorIp(collectorIpAd);
        dropLogAlarmList.add(dropLogAlarmEntity);
    }

    /**
     * 添加流监控告警上报列表
     *
     * @param alarmList List<StreamMonitorAlarmInfo>
     */
    public synchronized void addStreamMonitorAlarm(List<StreamMonitorAlarmInfo> alarmList) {
        // A null list is ignored; entries go to the stream monitor service on the next pass.
        if (null != alarmList) {
            streamMonitorAlarmList.addAll(alarmList);
        }
    }

    /**
     * 获取IP状态RMI服务
     *
     * @return IpStateService
     */
    private IpStateService getIpStateService() {
        // Unlike the other getters, this one stops after the first lookup that does not throw,
        // even if it returned null, and sleeps only after an exception. It makes at most loopCount
        // attempts.
        if (null == ipStateService) {
            for (int i = 0; i < loopCount; i++) {
                try {
                    ipStateService = (IpStateService) CommonUtil.retreiveAticRmiService(SERVICE_NAME_IPSTATE);
                    // A completed lookup restores the 100 ms poll interval.
                    sleepTime = 100;
                    sleep = sleepTime;
                    logger.info("getIpStateService success, set sleep=" + sleep);
                    break;
                } catch (Exception e) {
                    logger.error("get getIpStateService failed! " + e.getMessage());
                    try {
                        logger.info("getIpStateService failureSleepTime=" + failureSleepTime);
                        Thread.sleep(failureSleepTime);
                    } catch (InterruptedException e1) {
                        logger.error("get InterruptedException!" + e1.getMessage());
                    }
                }
            }
        }
        return ipStateService;
    }

    /**
     * 获取场景告警RMI服务
     *
     * @return SecneNotifyAlarmService
     */
    private SecneNotifyAlarmService getSecneAlarmService() {
        // Tries up to loopCount lookups and sleeps failureSleepTime after every attempt that
        // throws or returns null. It runs on the alarm thread during sendAlarm, so these sleeps
        // delay the whole loop.
        if (null == secneNotifyAlarmService) {
            for (int i = 0; i < loopCount; i++) {
                try {
                    secneNotifyAlarmService = (SecneNotifyAlarmService) CommonUtil.retreiveAticRmiService(SECNE_SERVICE_NAME);
                    if (secneNotifyAlarmService != null) {
                        sleepTime = 100;
                        sleep = sleepTime;
                        logger.info("getSecneAlarmService success, set sleep=" + sleep);
                        break;
                    }
                } catch (Exception e) {
                    logger.error("get getSecneAlarmService failed! " + e.getMessage());
                }
                try {
                    logger.info("getSecneAlarmService failureSleepTime=" + failureSleepTime);
                    Thread.sleep(failureSleepTime);
                } catch (InterruptedException e) {
                    logger.error("get InterruptedException!" + e.getMessage());
                }
            }
        }
        return secneNotifyAlarmService;
    }

    /**
     * 获取防护对象告警RMI服务
     *
     * @return ZoneNotifyAlarmService
     */
    private ZoneNotifyAlarmService getZoneAlarmService() {
        // Same retry pattern as getSecneAlarmService, for the zone service.
        if (null == zoneNotifyAlarmService) {
            for (int i = 0; i < loopCount; i++) {
                try {
                    zoneNotifyAlarmService = (ZoneNotifyAlarmService) CommonUtil.retreiveAticRmiService(ZONE_SERVICE_NAME);
                    if (zoneNotifyAlarmService != null) {
                        sleepTime = 100;
                        sleep = sleepTime;
                        logger.info("getZoneAlarmService success, set sleep=" + sleep);
                        break;
                    }
                } catch (Exception e) {
                    logger.error("get getZoneAlarmService failed! " + e.getMessage());
                }
                try {
                    logger.info("getZoneAlarmService failureSleepTime=" + failureSleepTime);
                    Thread.sleep(failureSleepTime);
                } catch (InterruptedException e) {
                    logger.error("get InterruptedException!" + e.getMessage());
                }
            }
        }
        return zoneNotifyAlarmService;
    }

    /**
     * 获取取包告警RMI服务
     *
     * @return PacketNotifyAlarmService
     */
    private PacketNotifyAlarmService getPacketAlarmService() {
        // Same retry pattern as getSecneAlarmService, for the packet service.
        if (null == packetNotifyAlarmService) {
            for (int i = 0; i < loopCount; i++) {
                try {
                    packetNotifyAlarmService = (PacketNotifyAlarmService) CommonUtil.retreiveAticRmiService(SERVICE_NAME_PACKET);
                    if (packetNotifyAlarmService != null) {
                        sleepTime = 100;
                        sleep = sleepTime;
                        logger.info("getPacketAlarmService success, set sleep=" + sleep);
                        break;
                    }
                } catch (Exception e) {
                    logger.error("get PacketNotifyAlarmService failed! " + e.getMessage());
                }
                try {
                    logger.info("getPacketAlarmService failureSleepTime=" + failureSleepTime);
                    Thread.sleep(failureSleepTime);
                } catch (InterruptedException e) {
                    logger.error("get InterruptedException!" + e.getMessage());
                }
            }
        }
        return packetNotifyAlarmService;
    }

    public StreamMonitorAlarmHandlerService getStreamMonitorAlarmService() {
        // Same retry pattern as getSecneAlarmService, for the stream monitor service. Being
        // public, it blocks any caller in the same way.
        if (null == streamMonitorAlarmService) {
            for (int i = 0; i < loopCount; i++) {
                try {
                    streamMonitorAlarmService =
                            (StreamMonitorAlarmHandlerService) CommonUtil.retreiveAticRmiService(SERVICE_NAME_STREAM_MONITOR);
                    if (streamMonitorAlarmService != null) {
                        sleepTime = 100;
                        sleep = sleepTime;
                        logger.info("get StreamMonitorAlarmHandlerService success, set sleep=" + sleep);
                        break;
                    }
                } catch (Exception e) {
                    logger.error("get StreamMonitorAlarmHandlerService failed! " + e.getMessage());
                }
                try {
                    logger.info("getStreamMonitorAlarmService failureSleepTime=" + failureSleepTime);
                    Thread.sleep(failureSleepTime);
                } catch (InterruptedException e) {
                    logger.error("getStreamMonitorAlarmService!" + e.getMessage());
                }
            }
        }

        return streamMonitorAlarmService;
    }

    /**
     * Replaces one device's flow table with a batch of flow events, then rechecks every alarm. The
     * device comes from the first event and its inner map is dropped first, so a batch must hold
     * that device's complete set. Every event is cast to FirstPageEvent. An empty list changes
     * nothing.
     */
    public synchronized void addIpFlow(List<Event> events) {
        if (!events.isEmpty()) {
            String deviceIP = events.get(0).getDeviceIp();
            ipFlow70secMap.remove(deviceIP);

            for (Event e : events) {
                EventIdentifier temp = e.getIdentifierCopy();
                // Zone-wide events are keyed with zone IP "-1" so they do not collide with per-IP
                // entries; the event's own identifier stays unchanged because a copy is edited.
                if (e.isZoneEvent()) {
                    // 置地址为-1
                    temp.setZoneIp("-1");
                }

                IpInfoKey ipInfoKey = new IpInfoKey(temp);
                // Location-based figures carry their location ID in the key and all others carry
                // -1. refreshAlarmSeverity later skips recalculation for keys with a location ID
                // of 0 or more.
                if (e.getIdentifier().isIpLocation()) {
                    ipInfoKey.setLocationId(e.getIdentifier().getIpLocationId());
                } else {
                    ipInfoKey.setLocationId(-1L);
                }

                FirstPageEvent event = (FirstPageEvent) e;
                IpFlowInfo ipFlowInfo;

                Optional<IpFlowInfo> ipFlowInfoOptional = get70secIpFlow(ipInfoKey);
                if (!ipFlowInfoOptional.isPresent()) {
                    //do init
                    Map<IpInfoKey, IpFlowInfo> flowMap = ipFlow70secMap.get(ipInfoKey.getDeviceIp());
                    if (null == flowMap) {
                        flowMap = new HashMap<IpInfoKey, IpFlowInfo>();
                        ipFlow70secMap.put(ipInfoKey.getDeviceIp(), flowMap);
                    }

                    ipFlowInfo = new IpFlowInfo();
                    if (e.isZoneEvent()) {
                        ipFlowInfo.setZoneType(true);
                    }

                    flowMap.put(ipInfoKey, ipFlowInfo);
                } else {
                    ipFlowInfo = ipFlowInfoOptional.get();
                }
                // Drop-flow events fill only drop figures, and forward-flow events fill only the
                // max forward figures, so non-max forward events are ignored. The continue keeps
                // both from also counting as input.
                if (e.isIsDropFlow()) {
                    if (e.isIsMaxEvent()) {
                        ipFlowInfo.setMaxDropPps(event.getTotalPps());
                        ipFlowInfo.setMaxDropKbps(event.getTotalKbps());
                    } else {
                        ipFlowInfo.setCurrDropPps(event.getTotalPps());
                        ipFlowInfo.setCurrDropKbps(event.getTotalKbps());
                    }
                    continue;
                }

                if (e.isIsForwardFlow()) {
                    if (e.isIsMaxEvent()) {
                        ipFlowInfo.setMaxForwardPps(event.getTotalPps());
                        ipFlowInfo.setMaxForwardKbps(event.getTotalKbps());
                    }
                    continue;
                }

                if (e.isIsMaxEvent()) {
                    ipFlowInfo.setMaxInPps(event.getTotalPps());
                    ipFlowInfo.setMaxInKbps(event.getTotalKbps());
                } else {
                    ipFlowInfo.setCurrInPps(event.getTotalPps());
                    ipFlowInfo.setCurrInKbps(event.getTotalKbps());
                }

                // Connection counts are added to what the key already holds in this batch. For
                // example, two non-max InFlowEvents with 10 and 15 concurrent connections give
                // currConn 25, while the pps and kbps figures above are simply overwritten.
                if (e instanceof InFlowEvent) {
                    InFlowEvent tempInFlowEvent = (InFlowEvent) e;
                    long currConn;
                    long newConn;
                    if (e.isIsMaxEvent()) {
                        currConn = ipFlowInfo.getMaxCurrConn() + tempInFlowEvent.getTcpConcurCon();
                        newConn = ipFlowInfo.getMaxNewConn() + tempInFlowEvent.getTcpIncreaseCon();

                        ipFlowInfo.setMaxCurrConn(currConn);
                        ipFlowInfo.setMaxNewConn(newConn);
                    } else {
                        currConn = ipFlowInfo.getCurrConn() + tempInFlowEvent.getTcpConcurCon();
                        newConn = ipFlowInfo.getNewConn() + tempInFlowEvent.getTcpIncreaseCon();

                        ipFlowInfo.setCurrConn(currConn);
                        ipFlowInfo.setNewConn(newConn);
                    }
                } else if (e instanceof TcpBizFlowEvent) {
                    TcpBizFlowEvent tempTcpBizFlowEvent = (TcpBizFlowEvent) e;
                    long currConn;
                    long newConn;
                    if (e.isIsMaxEvent()) {
                        currConn = ipFlowInfo.getMaxCurrConn() + tempTcpBizFlowEvent.getCurrConn();
                        newConn = ipFlowInfo.getMaxNewConn() + tempTcpBizFlowEvent.getNewConn();

                        ipFlowInfo.setMaxCurrConn(currConn);
                        ipFlowInfo.setMaxNewConn(newConn);
                    } else {
                        currConn = ipFlowInfo.getCurrConn() + tempTcpBizFlowEvent.getCurrConn();
                        newConn = ipFlowInfo.getNewConn() + tempTcpBizFlowEvent.getNewConn();

                        ipFlowInfo.setCurrConn(currConn);
                        ipFlowInfo.setNewConn(newConn);
                    }
                }
            }

            logger.debug("after addIpFlow, ipFlow70secMap has " + ipFlow70secMap.get(deviceIP).size() + " logs of device " + deviceIP);

            // Runs after the whole batch is stored, so every alarm sees the device's complete new
            // figures.
            refreshAlarmSeverity();
        }
    }

    /**
     * 重新计算告警的严重程度
     */
    private void refreshAlarmSeverity() {
        logger.info("* refreshAlarmSeverity *");

        IpAlarmEntity ipAlarmEntity;
        IpInfoKey ipInfoKey;
        IpFlowInfo ipFlowInfo;
        Optional<IpFlowInfo> ipFlowInfoOptional;
        int direction;
        int oldAction;
        int oldSeverity;
        int newAction;
        int newSeverity;

        // Walks every live alarm that has flow figures; alarms without a matching flow entry keep
        // their old traffic and are not recalculated. The order is: kept second blackhole, then NP
        // blackhole match, then fault rule, else severity 1 with no action. There are no per-event
        // type checks here.
        for (Map.Entry<IpInfoKey, IpAlarmEntity> entry : ipAlarmMap.entrySet()) {
            ipInfoKey = entry.getKey();
            ipAlarmEntity = entry.getValue();

            ipFlowInfoOptional = get70secIpFlow(ipInfoKey);
            if (!ipFlowInfoOptional.isPresent()) {
                continue;
            }
            ipFlowInfo = ipFlowInfoOptional.get();
            // 更新IP告警流量
            ipAlarmEntity.setCurrConn(ipFlowInfo.getMaxCurrConn());
            ipAlarmEntity.setNewConn(ipFlowInfo.getMaxNewConn());
            ipAlarmEntity.setCurrInKbps(ipFlowInfo.getCurrInKbps());
            ipAlarmEntity.setCurrInPps(ipFlowInfo.getCurrInPps());
            ipAlarmEntity.setMaxInPps(ipFlowInfo.getMaxInPps());
            ipAlarmEntity.setMaxInKbps(ipFlowInfo.getMaxInKbps());
            ipAlarmEntity.setCurrDropKbps(ipFlowInfo.getCurrDropKbps());
            ipAlarmEntity.setCurrDropPps(ipFlowInfo.getCurrDropPps());
            ipAlarmEntity.setMaxDropKbps(ipFlowInfo.getMaxDropKbps());
            ipAlarmEntity.setMaxDropPps(ipFlowInfo.getMaxDropPps());

            // 带地域信息的告警只更新流量，不用后续动作
            if (ipInfoKey.getLocationId() >= 0) {
                continue;
            }

            direction = ipAlarmEntity.getDirection();
            oldSeverity = ipAlarmEntity.getSeverity();
            oldAction = ipAlarmEntity.getDiversionAction();

            // 获取是否匹配根治凭证类型黑洞
            boolean isSecondBlackhole = FAULT_ACTION_SECOND_BLACKHOLE == oldAction
                    && ipAlarmEntity.isContainAttackType(73);
            // NP matching is skipped for an alarm held in second blackhole, so no NP command is
            // queued for it.
            ConfigBlackholeNpForm blackHoleNpForm = isSecondBlackhole ? null
                    : BlackHoleNpCommandUtil.getInstance().decideSeverity(ipInfoKey, ipFlowInfo);
            if (isSecondBlackhole) {
                // 已二次封堵时不重新计算
                newSeverity = oldSeverity;
                newAction = oldAction;
            } else if (blackHoleNpForm != null) {
                // 匹配
                ConfigBlackholeNpEntity blackHoleNpEntity = new ConfigBlackholeNpEntity();
                // 黑洞NP设备IP
                blackHoleNpEntity.setNpIp(blackHoleNpForm.getNpIp());
                blackHoleNpEntity.setTimeLong(blackHoleNpForm.getTimeLong());
                blackHoleNpEntity.setBlackholeThreshold(blackHoleNpForm.getBlackholeThreshold());
                // 告警所属设备IP
                blackHoleNpEntity.setDeviceIp(ipInfoKey.getDeviceIp());

                blackHoleNpList.add(blackHoleNpEntity);
                logger.info("black np refreshAlarmSeverity blackHoleNpEntity deviceIp="
                        + blackHoleNpEntity.getDeviceIp() + ", npIp=" + blackHoleNpEntity.getNpIp());
                // 严重级别为4
                newSeverity = 4;
                newAction = FAULT_ACTION_NONE;
            } else {
                FaultSeverityRule rule = FaultSeverityRuleUtil.getInstance().decideSeverity(ipFlowInfo,
                        ipAlarmEntity.getBeginTime(), ipAlarmEntity.getZoneId(), ipAlarmEntity.getDirection());
                newSeverity = (null == rule) ? 1 : rule.getSeverity();
                newAction = (null == rule) ? FAULT_ACTION_NONE : rule.getDiversionAction();
                // An outbound-divert action drops to none when every abnormal entry has a type of
                // 2000 or more; a single entry below 2000 keeps it. An empty entry list also
                // leaves isOnlyFilter true.
                if (FAULT_ACTION_OUTBOUND_DIVERT == newAction) {
                    boolean isOnlyFilter = true;
                    List<AbnormalAlarmEntity> abnomalList = ipAlarmEntity.getAbnolmalList();
                    for (AbnormalAlarmEntity entity : abnomalList) {
                        if (entity.getAlertTypeValue() < 2000) {
                            isOnlyFilter = false;
                            break;
                        }
                    }

                    if (isOnlyFilter) {
                        newAction = FAULT_ACTION_NONE;
                    }
                }
            }

            // Same pending-alarm rule as in addAbnormalAlarmStart: no downgrade while the key is
            // still queued.
            if (newSeverity <= oldSeverity && isAlarmNotSend(ipInfoKey)) {
                newAction = newAction > oldAction ? newAction : oldAction;
                newSeverity = newSeverity > oldSeverity ? newSeverity : oldSeverity;

                logger.debug("Alarm is not send, set high level action=" + newAction + ", severity=" + newSeverity
                        + ", alarm= " + ipAlarmEntity.toString());
            }

            // 严重程度或动作变化时重新通知
            if (newSeverity != oldSeverity || newAction != oldAction) {
                ipAlarmEntity.setSeverity(newSeverity);

                ipAlarmEntity.setDiversionAction(newAction);
                if (newAction != oldAction) {
                    // 动作改变时重置分流和黑洞状态
                    ipAlarmEntity.setBlacked(false);
                    ipAlarmEntity.setDiverted(false);
                    logger.info("Set diverted to false, oldAction=" + oldAction + ", newAction=" + newAction
                            + ", alarm=" + ipAlarmEntity.toString());
                }

                addWaitNofitySetToThread(ipInfoKey, ipAlarmEntity);

                checkCreateSyslogOfIPAlarmOrAttack(ipFlowInfo.getCurrDropPps(), ipAlarmEntity, direction);
                checkCreateSyslogOfAttackDetail(ipAlarmEntity, direction);
            } else {
                // 没有变化时，定时发送攻击正在进行的日志
                checkCreateSendSyslogAttacking(ipAlarmEntity, direction);
                // 有丢弃流量时生成攻击告警日志
                checkCreateAttackAlarmSyslog(ipFlowInfo.getCurrDropPps(), ipAlarmEntity, direction);
            }
        }
    }

    /**
     * Routes a snapshot by action. Blackhole codes go to the blackhole thread only. Divert codes
     * go to the divert thread and are withdrawn from the blackhole thread. Any other code, 0
     * included, goes to waitNotifyIpSet and is withdrawn from both threads. Queuing a snapshot
     * means later changes to the live entity do not alter what was queued.
     */
    private void addWaitNofitySetToThread(IpInfoKey ipInfoKey, IpAlarmEntity ipAlarmEntity) {
        // 根据动作把告警副本加入黑洞或分流线程的队列

        int action = ipAlarmEntity.getDiversionAction();
        IpAlarmEntity newIpAlarmEntity = generateAlarmObject(ipAlarmEntity);
        if (isBlackholeAlarm(action)) {
            blackholeAlarmThread.addWaitNotifyAlarm(ipInfoKey, newIpAlarmEntity);
        } else if (isDivertAlarm(action)) {
            divertAlarmThread.addWaitNotifyAlarm(ipInfoKey, newIpAlarmEntity);
            blackholeAlarmThread.removeWaitNotifyAlarm(ipInfoKey, newIpAlarmEntity);
        } else {
            // 纯管理页面刷新，不在分流黑洞两个线程中
            waitNotifyIpSet.add(ipInfoKey);

            // 都不满足则从另两个线程中删除
            divertAlarmThread.removeWaitNotifyAlarm(ipInfoKey, newIpAlarmEntity);
            blackholeAlarmThread.removeWaitNotifyAlarm(ipInfoKey, newIpAlarmEntity);
        }

    }

    /**
     * Copies identity, state flags, traffic and the current abnormal records into a new entity.
     * The records are added to the new entity's list by reference, so the record objects
     * themselves are shared with the live alarm.
     */
    private IpAlarmEntity generateAlarmObject(IpAlarmEntity ipAlarmEntity) {
        IpAlarmEntity alarmEntity = new IpAlarmEntity();

        alarmEntity.setZoneIp(ipAlarmEntity.getZoneIp());
        alarmEntity.setDirection(ipAlarmEntity.getDirection());
        alarmEntity.setDeviceIp(ipAlarmEntity.getDeviceIp());
        alarmEntity.setDeviceType(ipAlarmEntity.getDeviceType());
        alarmEntity.setIsAlarm(ipAlarmEntity.isIsAlarm());
        alarmEntity.setBeginTime(ipAlarmEntity.getBeginTime());
        alarmEntity.setEndTime(ipAlarmEntity.getEndTime());
        alarmEntity.setZoneId(ipAlarmEntity.getZoneId());
        alarmEntity.setLocationId(ipAlarmEntity.getLocationId());

        alarmEntity.setSeverity(ipAlarmEntity.getSeverity());
        alarmEntity.setDiversionAction(ipAlarmEntity.getDiversionAction());
        alarmEntity.setDiverted(ipAlarmEntity.isDiverted());
        alarmEntity.setBlacked(ipAlarmEntity.isBlacked());

        alarmEntity.setCurrInPps(ipAlarmEntity.getCurrInPps());
        alarmEntity.setCurrInKbps(ipAlarmEntity.getCurrInKbps());
        alarmEntity.setCurrDropPps(ipAlarmEntity.getCurrDropPps());
        alarmEntity.setCurrDropKbps(ipAlarmEntity.getCurrDropKbps());
        alarmEntity.setMaxInPps(ipAlarmEntity.getMaxInPps());
        alarmEntity.setMaxInKbps(ipAlarmEntity.getMaxInKbps());
        alarmEntity.setMaxDropPps(ipAlarmEntity.getMaxDropPps());
        alarmEntity.setMaxDropKbps(ipAlarmEntity.getMaxDropKbps());

        alarmEntity.setCurrConn(ipAlarmEntity.getCurrConn());
        alarmEntity.setNewConn(ipAlarmEntity.getNewConn());
        alarmEntity.setPorts(null == ipAlarmEntity.getPorts() ? null : ipAlarmEntity.getPorts());

        List<AbnormalAlarmEntity> alarmEntities = new ArrayList<AbnormalAlarmEntity>();
        alarmEntities.addAll(ipAlarmEntity.getAbnolmalList()); //当前队列，不随以后变化而变化
        alarmEntity.getAbnolmalList().addAll(alarmEntities);

        return alarmEntity;
    }


    /**
     * True for codes 1, 2, 5, 9 and 98.
     */
    private boolean isDivertAlarm(int action) {
        if (FAULT_ACTION_DIVERT == action || FAULT_ACTION_DIVERT_LINKAGE == action
                || FAULT_ACTION_OUTBOUND_DIVERT == action || FAULT_ACTION_OUTBOUND_STOP_DIVERT == action
                || FAULT_ACTION_STOP_DIVERT == action) {
            return true;
        }
        return false;
    }

    /**
     * True for codes 3, 4, 6 and 99.
     */
    private boolean isBlackholeAlarm(int action) {
        if (FAULT_ACTION_BLACKHOLE == action
                || FAULT_ACTION_BLACKHOLE_API == action
                || FAULT_ACTION_BLACKHOLE_INTERFACE_BOARD == action
                || FAULT_ACTION_SECOND_BLACKHOLE == action) {
            return true;
        }
        return false;
    }

    /**
     * Returns one IP alarm record when the alarm's highest severity reaches the server minimum,
     * otherwise an empty list; for example, max severity 2 against minimum 3 yields nothing.
     */
    private List<SysLog> createSyslogFromIpAlarmEntity(IpAlarmEntity ipAlarmEntity, int minSeverity) {
        List<SysLog> syslogList = new ArrayList<SysLog>();
        //只需记录告警等级大于等于设置的等级。
        if (ipAlarmEntity.getMaxSeverity() >= minSeverity) {
            SysLog syslogIp = new SysLog(ipAlarmEntity);
            syslogList.add(syslogIp);
        }

        return syslogList;
    }

    /**
     * Like createSyslogFromIpAlarmEntity, but followed by one detail record per abnormal entry,
     * all behind the same severity check.
     */
    private List<SysLog> create70sIpAndDetailSyslog(IpAlarmEntity ipAlarmEntity, int minSeverity) {
        List<SysLog> syslogList = new ArrayList<SysLog>();
        if (ipAlarmEntity.getMaxSeverity() >= minSeverity) {
            SysLog syslogIp = new SysLog(ipAlarmEntity);
            syslogList.add(syslogIp);
            SysLog syslogDetail;
            for (AbnormalAlarmEntity abnormalAlarm : ipAlarmEntity.getAbnolmalList()) {
                syslogDetail = new SysLog(abnormalAlarm);
                syslogList.add(syslogDetail);
            }
        }
        return syslogList;
    }

    /**
     * Periodic records for an unchanged alarm. For each server, the refresh switch for direction 1
     * or the outbound one for direction 2 adds the IP record plus details. Since direction is one
     * value, at most one of the two branches fires.
     */
    private void checkCreateSendSyslogAttacking(IpAlarmEntity ipAlarmEntity, int direction) {
        Map<String, Object> keysAndValuesMap = syslogThread.getSyslogClienMapKeysAndValues();
        List<String> keys = (List<String>) keysAndValuesMap.get("keys");
        List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>) keysAndValuesMap.get("values");

        //Syslog为空则直接抛弃
        if (null == keys || keys.size() == 0) {
            return;
        }

        Map<String, SyslogClientAbstrat> syslogClienMap = new HashMap<String, SyslogClientAbstrat>();
        for (int i = 0; i < keys.size(); i++) {
            syslogClienMap.put(keys.get(i), values.get(i));
        }

        if (!syslogClienMap.isEmpty()) {

            for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
                SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();

                //未开启默认域Syslog时跳过默认域的告警
                if (1 != server.getDefaultZoneSyslog() && FoundIDUtil.getInstance().isDefaultZone(ipAlarmEntity.getZoneId())) {
                    continue;
                }

                List<SysLog> syslogList = new ArrayList<SysLog>();

                //是否记录入方向告警
                if (1 == server.getAlarmRefreshLog() && CHECKED_FLAG == direction) {
                    syslogList.addAll(create70sIpAndDetailSyslog(ipAlarmEntity, server.getAlarmMinLevel()));
                }

                //是否记录出方向告警
                if (1 == server.getAlarmRefreshLogOutbound() && 2 == direction) {
                    syslogList.addAll(create70sIpAndDetailSyslog(ipAlarmEntity, server.getAlarmMinLevel()));
                }

                //将Syslog添加到队列中
                if (!syslogList.isEmpty()) {
                    syslogThread.addSyslog(syslogClientEntry.getKey(), syslogList);
                }
            }
        }
    }

    /**
     * For each server, adds one detail record per abnormal entry when the alarm's max severity
     * reaches the server minimum and the detail switch for its direction is on.
     */
    private void checkCreateSyslogOfAttackDetail(IpAlarmEntity ipAlarmEntity, int direction) {
        Map<String, Object> keysAndValuesMap = syslogThread.getSyslogClienMapKeysAndValues();
        List<String> keys = (List<String>) keysAndValuesMap.get("keys");
        List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>) keysAndValuesMap.get("values");

        //Syslog为空则直接抛弃
        if (null == keys || keys.size() == 0) {
            return;
        }

        Map<String, SyslogClientAbstrat> syslogClienMap = new HashMap<String, SyslogClientAbstrat>();
        for (int i = 0; i < keys.size(); i++) {
            syslogClienMap.put(keys.get(i), values.get(i));
        }

        if (!syslogClienMap.isEmpty()) {

            for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
                SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();

                //未开启默认域Syslog时跳过默认域的告警
                if (1 != server.getDefaultZoneSyslog() && FoundIDUtil.getInstance().isDefaultZone(ipAlarmEntity.getZoneId())) {
                    continue;
                }

                List<SysLog> syslogList = new ArrayList<SysLog>();
                if (ipAlarmEntity.getMaxSeverity() >= server.getAlarmMinLevel()) {
                    //是否记录攻击详情
                    if (1 == server.getAlarmDetailLog() && 1 == direction
                            || 1 == server.getAlarmDetailLogOutbound() && 2 == direction) {
                        for (AbnormalAlarmEntity abnormalAlarm : ipAlarmEntity.getAbnolmalList()) {
                            SysLog syslogDetail = new SysLog(abnormalAlarm);
                            syslogList.add(syslogDetail);
                        }
                    }
                }

                //将Syslog添加到队列中
                if (!syslogList.isEmpty()) {
                    syslogThread.addSyslog(syslogClientEntry.getKey(), syslogList);
                }
            }
        }
    }

    /**
     * Adds only the ip_attack_alarm record, with no severity check, when dropPacket is above 0 and
     * the attack switch for the direction is on.
     */
    private void checkCreateAttackAlarmSyslog(long dropPacket, IpAlarmEntity ipAlarmEntity, int direction) {
        Map<String, Object> keysAndValuesMap = syslogThread.getSyslogClienMapKeysAndValues();
        List<String> keys = (List<String>) keysAndValuesMap.get("keys");
        List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>) keysAndValuesMap.get("values");

        //Syslog为空则直接抛弃
        if (null == keys || keys.size() == 0) {
            return;
        }

        Map<String, SyslogClientAbstrat> syslogClienMap = new HashMap<String, SyslogClientAbstrat>();
        for (int i = 0; i < keys.size(); i++) {
            syslogClienMap.put(keys.get(i), values.get(i));
        }

        if (!syslogClienMap.isEmpty()) {

            for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
                SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();

                //未开启默认域Syslog时跳过默认域的告警
                if (1 != server.getDefaultZoneSyslog() && FoundIDUtil.getInstance().isDefaultZone(ipAlarmEntity.getZoneId())) {
                    continue;
                }

                List<SysLog> syslogList = new ArrayList<SysLog>();
                //是否记录攻击告警
                if (dropPacket > 0) {
                    if (1 == server.getAlarmAttackLog() && 1 == direction
                            || 1 == server.getAlarmAttackLogOutbound() && 2 == direction) {
                        //记录Ip攻击告警
                        syslogList.add(createAttackAlarmSyslog(ipAlarmEntity));
                    }
                }

                //将Syslog添加到队列中
                if (!syslogList.isEmpty()) {
                    syslogThread.addSyslog(syslogClientEntry.getKey(), syslogList);
                }
            }
        }
    }

    /**
     * Returns the live concurrent map, so callers see and can change the alarm state used here.
     */
    public Map<IpInfoKey, IpAlarmEntity> getIpAlarmMap() {
        return ipAlarmMap;
    }

    /**
     * Returns the list current at the call. sendAlarm swaps in a new list each pass, so a
     * reference kept longer stops receiving entries; the next two getters behave the same way.
     */
    public synchronized List<DynBlistAlarmEntity> getDynBlistAlarmEntityList() {
        return dynBlistAlarmEntityList;
    }

    public synchronized List<CleanPcapAlarmEntity> getCleanPcapAlarmList() {
        return cleanPcapAlarmList;
    }

    public synchronized List<DnsDefendAlarmEntity> getDnsDefendAlarmList() {
        return dnsDefendAlarmList;
    }

    public Map<String, Map<IpInfoKey, IpFlowInfo>> getIpFlow70secMap() {
        return ipFlow70secMap;
    }

    /**
     * Returns null when the device has no flow batch yet.
     */
    public Map<IpInfoKey, IpFlowInfo> getIpFlow70secMapOfDev(String devIp) {
        return ipFlow70secMap.get(devIp);
    }

    /**
     * Empty when the device has no table or the key is not in it; lookup uses IpInfoKey equality
     * against the keys addIpFlow stored.
     */
    public Optional<IpFlowInfo> get70secIpFlow(IpInfoKey ipInfoKey) {
        Map<IpInfoKey, IpFlowInfo> flowMap = ipFlow70secMap.get(ipInfoKey.getDeviceIp());
        if (null == flowMap) {
            return Optional.ofNullable(null);
        }

        return Optional.ofNullable(flowMap.get(ipInfoKey));
    }

    /**
     * Builds a direction-1 key from the given fields and returns its max input kbps, or 0 when the
     * device or key is missing. No location ID is set on the key.
     */
    public Long get70secIpInboundInFLow(String devIp, String zoneIp, int deviceType, long zoneId) {
        Map<IpInfoKey, IpFlowInfo> flowMap = ipFlow70secMap.get(devIp);
        if (null == flowMap) {
            return 0L;
        }
        IpInfoKey ipInfoKey = new IpInfoKey();
        ipInfoKey.setZoneIp(zoneIp);
        ipInfoKey.setDeviceIp(devIp);
        ipInfoKey.setDeviceType(deviceType);
        ipInfoKey.setZoneId(zoneId);
        ipInfoKey.setDirection(1);
        IpFlowInfo ipFlowInfo = flowMap.get(ipInfoKey);
        if (null == ipFlowInfo) {
            return 0L;
        } else {
            return ipFlowInfo.getMaxInKbps();
        }
    }

    //刷新进行中的告警，更新攻击源等信息
    public void refreshAbnormalAlarmDoing(List<ExceptionEvent> exceptionEvents) {

        // For ongoing events on keys that already have an alarm, passes a rebuilt record to
        // refreshAbnolmal and registers the key with IntelligentDefenseThread again. Severity,
        // queues and syslog are left alone, and keys without an alarm are skipped.
        try {
            AbnormalAlarmEntity alarm;
            IpInfoKey ipInfoKey;
            IpAlarmEntity ipAlarmEntity;


            for (Iterator<ExceptionEvent> itor = exceptionEvents.iterator(); itor.hasNext(); ) {
                ExceptionEvent event = itor.next();
                ipInfoKey = new IpInfoKey(event.getIdentifier());
                ipAlarmEntity = ipAlarmMap.get(ipInfoKey);

                if (ipAlarmEntity == null) {
                    continue;
                }
                alarm = createAbnormalAlarmEntity(event);
                alarm.setAlarm(true);
                ipAlarmEntity.refreshAbnolmal(alarm); // 刷新告警正在进行中的对象

                // 将更新过的ipinfokey添加到集合
                IntelligentDefenseThread.getInstance().addIpAttackInfo(event, ipInfoKey);
            }
        } catch (Exception e1) {
            logger.error("addAbormalAlarmStart error: " + exceptionEvents + " " + e1.getMessage());
        }
    }

    /**
     * 添加磁盘空间预警到List
     *
     * @param diskEntity DiskSpaceAlarmEntity
     */
    public synchronized void addDiskSpaceAlarm(DiskSpaceAlarmEntity diskEntity) {

        // Same newest-only rule as addCycleAlarm, stamped with the cached collectorIp.
        if (diskSpaceAlarmList != null) {
            diskSpaceAlarmList.clear();
        } else {
            diskSpaceAlarmList = new ArrayList<DiskSpaceAlarmEntity>();
        }
        diskEntity.setCollectorIp(collectorIp);
        diskSpaceAlarmList.add(diskEntity);
    }

    public static int getAlarmSizeLimit() {
        return alarmSizeLimit;
    }

    /**
     * Static, so it changes the cap for the single instance; it applies to the next new key in
     * addAbnormalAlarmStart.
     */
    public static void setAlarmSizeLimit(int alarmSizeLimit) {
        AlarmThread.alarmSizeLimit = alarmSizeLimit;
    }

    public DivertAlarmThread getBlackholeAlarmThread() {
        return blackholeAlarmThread;
    }

    /**
     * Must be called before the first alarm is processed, as must setDivertAlarmThread.
     */
    public void setBlackholeAlarmThread(DivertAlarmThread blackholeAlarmThread) {
        this.blackholeAlarmThread = blackholeAlarmThread;
    }

    public DivertAlarmThread getDivertAlarmThread() {
        return divertAlarmThread;
    }

    public void setDivertAlarmThread(DivertAlarmThread divertAlarmThread) {
        this.divertAlarmThread = divertAlarmThread;
    }
}

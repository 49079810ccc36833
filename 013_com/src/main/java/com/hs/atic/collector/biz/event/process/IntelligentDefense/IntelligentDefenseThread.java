/*
 * Gathers flow events per IpInfoKey (built from the event identifier) for zones under
 * intelligent-defense checking, and runs the defense rules over each key's recent window of events
 * once that window is full, forwarding any alarms. Producer threads call
 * addIntelligentDefenseEvent, which pairs each key's inbound-flow event with its discard-flow
 * event. It attaches the attack types and blacklist types kept by the add/remove info methods and
 * appends the result to a sliding window in eventMap. Keys whose window reaches checkEventNum are
 * queued in waitCheckList, which the singleton thread's run loop drains. For each queued key the
 * loop applies the rules to a copy of the window and hands the alarms to AlarmThread; eventMap and
 * waitCheckList are shared under evnetMapLock, and stale windows are purged on a timer.
 */
package com.hs.atic.collector.biz.event.process.IntelligentDefense;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IntelligentDefenseEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.StreamMonitorAlarmInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 智能防护线程
 * 按IP记录圈中的流量事件，事件数量达到检测数量后用智能防护规则进行匹配，匹配上则产生智能防护告警
 * 
 */
public final class IntelligentDefenseThread extends Thread
{
    
    /**
     * log对象
     */
    private final static Logger LOGGER = LogManager.getInstance().getAttackLog();
    
    /**
     * 实例对象
     */
    private final static IntelligentDefenseThread INSTANCE = new IntelligentDefenseThread();
    
    /**
     * 互斥对象
     */
    private final ReentrantLock evnetMapLock = new ReentrantLock();
    
    /**
     * 是否已经启动
     */
    private boolean start = false;
    
    /**
     * 检测的事件数量,当事件数量超过check次数时会在事件列表中删除
     */
    private int checkEventNum = 3;
    
    /**
     * 事件记录的时间间隔,超过该间隔的事件列表会被清除,毫秒单位
     */
    private int logInterval = 128000;
    
    /**
     * 事件过滤Map<IpInfoKey,事件List>
     */
    private Map<IpInfoKey, List<IntelligentDefenseEvent>> eventMap = new ConcurrentHashMap<IpInfoKey, List<IntelligentDefenseEvent>>();
    
    /**
     * 存放攻击信息<IpInfoKey,Set<Integer>>
     */
    private Map<IpInfoKey, Set<Integer>> attackInfoMap = new ConcurrentHashMap<IpInfoKey, Set<Integer>>();
    
    /**
     * 存放黑名单信息<IpInfoKey,Map<黑名单IP,黑名单类型>>
     */
    private Map<IpInfoKey, Map<String, Integer>> blackInfoMap = new ConcurrentHashMap<IpInfoKey, Map<String, Integer>>();
    
    /**
     * 等待check的集合
     */
    private Set<IpInfoKey> waitCheckList = new HashSet<IpInfoKey>();
    
    /**
     * 单例模式，私有化构造方法
     */
    private IntelligentDefenseThread()
    {
        super();
        setName("IntelligentDefenseThread");
        // Throwables that leave run go to CrashThreadHandler and end run. Examples are a failure
        // in the threshold setup of initConfig, which sits outside any try, or a Throwable from
        // the loop that is not an Exception.
        setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
    }
    
    /**
     * 返回对象方法
     * 
     * @return 返回对象
     */
    public static IntelligentDefenseThread getInstance()
    {
        // The instance is built eagerly when the class loads; callers still have to start it, and
        // Thread.start can be called only once on it.
        return INSTANCE;
    }
    
    /**
     * 添加智能防护的攻击信息
     * 
     * @param event 异常事件
     * @param ipInfoKey IP信息，key
     */
    public synchronized void addIpAttackInfo(ExceptionEvent event, IpInfoKey ipInfoKey)
    {
        // Records the attack type when either drop counter is zero or more, so only an event with
        // both counters negative is ignored. Types form a set per key, so a repeated type is
        // stored once; the instance monitor also guards removeIpAttackInfo, so creating a set
        // cannot interleave with its removal.
        if (event.getDropKbits() >= 0L || event.getDropPkgs() >= 0L)
        {
            Set<Integer> attacks = attackInfoMap.get(ipInfoKey);
            if (null == attacks)
            {
                attacks = new HashSet<Integer>();
                attackInfoMap.put(ipInfoKey, attacks);
            }
            attacks.add(event.getAttackType().getTypeValue());
        }
    }
    
    /**
     * 移除智能防护对应IP的攻击信息
     * 
     * @param ipInfoKey IP信息，key
     * @param attackType 攻击类型
     */
    public synchronized void removeIpAttackInfo(IpInfoKey ipInfoKey, int attackType)
    {
        Set<Integer> attacks = attackInfoMap.get(ipInfoKey);
        if (attacks != null)
        {
            attacks.remove(attackType);
            // Removing the last type drops the key, so countIntelligentDefenseEvent later finds
            // null and leaves the event's attack set unset instead of attaching an empty set.
            if (attacks.isEmpty())
            {
                attackInfoMap.remove(ipInfoKey);
            }
        }
    }
    
    /**
     * 添加智能防护的黑名单信息
     * 
     * @param event 黑名单事件
     */
    public synchronized void addIpBlackInfo(ZoneBlackListEvent event)
    {
        // The key is rebuilt from the identifier, so add and remove match by IpInfoKey equality,
        // not by object identity. Each key maps a blacklist address to its type, and adding the
        // same address again replaces its type.
        IpInfoKey ipInfoKey = new IpInfoKey(event.getIdentifier());
        Map<String, Integer> balckIpTypes = blackInfoMap.get(ipInfoKey);
        if (null == balckIpTypes)
        {
            balckIpTypes = new HashMap<String, Integer>();
            blackInfoMap.put(ipInfoKey, balckIpTypes);
        }
        balckIpTypes.put(event.getBlackIp(),event.getBlackListType());
    }
    
    /**
     * 删除智能防护的黑名单信息
     * @param event 黑名单事件
     */
    public synchronized void removeIpBlackInfo(ZoneBlackListEvent event)
    {
        IpInfoKey ipInfoKey = new IpInfoKey(event.getIdentifier());
        Map<String, Integer> balckIpTypes = blackInfoMap.get(ipInfoKey);
        if (balckIpTypes != null)
        {
            // The two-argument remove deletes the address only while it still maps to this event's
            // type, so a removal carrying a different type leaves the entry; an emptied map is
            // dropped, as with attack info.
            balckIpTypes.remove(event.getBlackIp(),event.getBlackListType());
            if (balckIpTypes.isEmpty())
            {
                blackInfoMap.remove(ipInfoKey);
            }
        }
    }
    
    /**
     * 添加智能防护事件
     * 
     * @param flowList 流量事件集合
     */
    public void addIntelligentDefenseEvent(List<Event> flowList)
    {
        // Null or empty input records nothing.
        if (null != flowList && !flowList.isEmpty())
        {
            // 圈中的入流量事件map，<ip,event>，每个IP对应的事件不会重复
            Map<IpInfoKey, Event> inMap = new HashMap<IpInfoKey, Event>();
            // 圈中的丢弃流量事件map，<ip,event>，每个IP对应的事件不会重复
            Map<IpInfoKey, Event> dropMap = new HashMap<IpInfoKey, Event>();
            IpInfoKey ipTye = null;
            for (Event event : flowList)
            {
                ipTye = new IpInfoKey(event.getIdentifier());
                // An event is kept only when the rule manager checks its zone, it is marked as a
                // zone address with a non-empty zone address, and it is not flagged as a max
                // event. Among those, only inbound and discard flow events count.
                if (IntelligentDefenseRuleManage.getInstance().isCheckZoneId(event.getZoneId())
                        && event.isZoneIp() && !StringUtils.isEmpty(event.getZoneIp()) && !event.isIsMaxEvent())
                {
                    if (event instanceof InFlowEvent || event instanceof DiscardFlowEvent)
                    {
                        // Events are split by the drop flag, not by class, and a later event for
                        // the same key overwrites an earlier one. Each key therefore contributes
                        // at most one inbound and one drop event per call.
                        if (event.isIsDropFlow())
                        {
                            dropMap.put(ipTye, event);
                        }
                        else
                        {
                            inMap.put(ipTye, event);
                        }
                    }
                }
            }
            countIntelligentDefenseEvent(inMap, dropMap);
        }
    }
    
    /**
     * 将入流量事件和对应IP的丢弃流量事件组合成智能防护事件并记录
     * 
     * @param inMap 入流量事件
     * @param dropMap 丢弃流量事件
     */
    private void countIntelligentDefenseEvent(Map<IpInfoKey, Event> inMap, Map<IpInfoKey, Event> dropMap)
    {
        InFlowEvent inFlow;
        DiscardFlowEvent dropFlow;
        IntelligentDefenseEvent intelligentDefenseEvent;
        IpInfoKey ipTye = null;
        // Only keys with an inbound event produce a defense event, so a drop event whose key has
        // no inbound event in the same batch is dropped. Building and decorating each event
        // happens without the lock; only the window update is locked.
        for (Map.Entry<IpInfoKey, Event> inEntry : inMap.entrySet())
        {
            intelligentDefenseEvent = null;
            ipTye = inEntry.getKey();
            inFlow = (InFlowEvent) inEntry.getValue();
            // dropMap中可能没有该IP对应的丢弃流量事件
            dropFlow = (DiscardFlowEvent) dropMap.get(ipTye);
            if (null == dropFlow)
            {
                intelligentDefenseEvent = new IntelligentDefenseEvent(inFlow);
            }
            else
            {
                intelligentDefenseEvent = new IntelligentDefenseEvent(inFlow, dropFlow);
            }
            
            Set<Integer> attacks = attackInfoMap.get(ipTye);
            if (null != attacks)
            {
                // The set held in attackInfoMap is attached as is. Blacklist types below are
                // instead gathered into a fresh set, which also merges addresses sharing a type:
                // three addresses of types 1, 1 and 2 give {1, 2}.
                intelligentDefenseEvent.setAttackTypeSet(attacks);
            }
            
            Map<String, Integer> blackIpTypes = blackInfoMap.get(ipTye);
            if (null != blackIpTypes)
            {
                Set<Integer> typeSet = new HashSet<Integer>();
                typeSet.addAll(blackIpTypes.values());
                intelligentDefenseEvent.setBlackTypeSet(typeSet);
            }
            
            // The lock is needed because run swaps waitCheckList, copies windows and purges
            // eventMap under the same lock.
            evnetMapLock.lock();
            try
            {
                List<IntelligentDefenseEvent> eventList = eventMap.get(ipTye);
                if (null == eventList)
                {
                    // A brand-new window holds one event and is not queued here, even if
                    // checkEventNum is 1; the key can first be queued on its next event.
                    eventList = new ArrayList<IntelligentDefenseEvent>();
                    eventList.add(intelligentDefenseEvent);
                    eventMap.put(ipTye, eventList);
                }
                else
                {
                    // 超过记录事件时间间隔则删除
                    long currTime = inFlow.getLogTime();
                    // The gap is measured from the newest stored event. With checkEventNum 3 and
                    // logInterval 128000, events at 0, 60000 and 120000 fill the window and queue
                    // the key. An event at 180000 drops the 0 event and queues 60000..180000. An
                    // event at 320000 is 140000 after 180000, so the window is cleared and
                    // restarts with that one event.
                    long lastLogTime = eventList.get(eventList.size() - 1).getLogTime();
                    if (currTime - lastLogTime > logInterval)
                    {
                        eventList.clear();
                    }
                    
                    if (eventList.size() >= checkEventNum)
                    {
                        // Only the oldest event is removed before each add, so a full window
                        // slides by one and stays at checkEventNum.
                        eventList.remove(0);
                    }
                    
                    eventList.add(intelligentDefenseEvent);
                    if (eventList.size() >= checkEventNum)
                    {
                        // The queue is a set, so a key queued several times before the run loop
                        // drains it is checked once, against its window at that moment.
                        waitCheckList.add(ipTye);
                    }
                }
            }
            finally
            {
                evnetMapLock.unlock();
            }
        }
    }
    
    /**
     * 线程启动方法
     */
    public void run()
    {
        LOGGER.info("IntelligentDefenseThread start");
        // Config is read on this thread when it starts, so events added before then are windowed
        // with the defaults 3 and 128000.
        initConfig();
        
        Set<IpInfoKey> tempWaitCheckList= null ;
        long lastTime = System.currentTimeMillis();
        long currTime = 0;
        while (true)
        {
            try
            {
                currTime = System.currentTimeMillis();
                // The sweep runs on the first pass at least logInterval milliseconds after the
                // previous sweep. That time is measured by the wall clock from when the loop
                // started, not from any event time.
                if (currTime - lastTime >= logInterval)
                {
                    doEvnetTimeOutCheck(currTime);
                    lastTime = currTime;
                }
                
                // With no rules loaded the queue is not drained and the loop polls every 60
                // seconds, while producers keep queuing keys.
                if (IntelligentDefenseRuleManage.getInstance().isHaveRules())
                {
                    // The emptiness check reads the set without the lock. A key queued just after
                    // it is picked up on the next pass, about 100 ms later.
                    if(waitCheckList.isEmpty())
                    {
                        sleepTime(100);
                    }
                    else
                    {
                        evnetMapLock.lock();
                        try
                        {
                            // Swapping in a new set under the lock lets producers keep queuing
                            // into the fresh set while this thread walks the old one without
                            // holding the lock.
                            tempWaitCheckList = waitCheckList;
                            waitCheckList = new HashSet<IpInfoKey>();
                        }
                        finally
                        {
                            evnetMapLock.unlock();
                        }
                        List<StreamMonitorAlarmInfo> allAlarmInfoList = new ArrayList<StreamMonitorAlarmInfo>();
                        List<IntelligentDefenseEvent> eventList = null;
                        List<StreamMonitorAlarmInfo> alarmInfoList = null;
                        
                        for (IpInfoKey ipInfoKey : tempWaitCheckList)
                        {
                            evnetMapLock.lock();
                            try
                            {
                                // A queued key may have been purged by the timeout sweep, so a
                                // missing window is skipped. Copying under the lock lets the rules
                                // run without blocking producers or seeing the list change
                                // mid-evaluation.
                                eventList = eventMap.get(ipInfoKey);
                                if (null != eventList)
                                {
                                    eventList = new ArrayList<IntelligentDefenseEvent>(eventList);
                                }
                            }
                            finally
                            {
                                evnetMapLock.unlock();
                            }
                            if (null == eventList)
                            {
                                continue;
                            }
                            
                            alarmInfoList = IntelligentDefenseRuleManage
                                    .applyRules(eventList);
                            StringBuffer eventBuffer = new StringBuffer();
                            for (IntelligentDefenseEvent event : eventList)
                            {
                                eventBuffer.append("[").append(event.toString())
                                        .append("]");
                            }
                            
                            // A null or empty result only logs the events that were checked.
                            if (alarmInfoList == null || alarmInfoList.isEmpty())
                            {
                                LOGGER.info("not match alarm, the flowEvents=" + eventBuffer.toString());
                                continue;
                            }
                            
                            //开始添加智能防护告警
                            allAlarmInfoList.addAll(alarmInfoList);
                            StringBuffer alarmBuffer = new StringBuffer();
                            for (StreamMonitorAlarmInfo alarm : alarmInfoList)
                            {
                                alarmBuffer.append("[").append(alarm.toString()).append("]");
                            }
                            LOGGER.info("match alarm:" + alarmBuffer.toString());
                            LOGGER.info("and flowEvents=" + eventBuffer.toString());
                        }
                        // Alarms from every key in the batch go to AlarmThread in one call, which
                        // is made even when no key matched and the list is empty.
                        AlarmThread.getInstance().addStreamMonitorAlarm(allAlarmInfoList);
                    }
                }
                else
                {
                    sleepTime(60000);
                }
            }
            catch (Exception e)
            {
                // Any Exception in a pass is logged by message only and the loop pauses 60
                // seconds. Keys in the batch being processed at that point are not queued again.
                LOGGER.error("run is error:" + e.getMessage());
                sleepTime(60000);
            }
        }
    }
    
    /**
     * 定时轮询检测事件超时情况 超时:指当前时间与最后一个事件的时间间隔超过记录间隔
     * 
     * @param currTime 当前时间
     */
    private void doEvnetTimeOutCheck(long currTime)
    {
        // Whole windows are removed when the wall-clock time passed from run is more than
        // logInterval past their newest event's log time. This compares both values as
        // milliseconds, and removing through the iterator allows deletion while iterating.
        evnetMapLock.lock();
        try
        {
            Iterator<Map.Entry<IpInfoKey, List<IntelligentDefenseEvent>>> it = eventMap
                    .entrySet().iterator();
            List<IntelligentDefenseEvent> eventList;
            long lastLogTime;
            while (it.hasNext())
            {
                Map.Entry<IpInfoKey, List<IntelligentDefenseEvent>> entry = it.next();
                eventList = entry.getValue();
                // Reading the last element relies on every stored window being non-empty. With a
                // positive checkEventNum that holds, because countIntelligentDefenseEvent adds
                // right after any clear and this sweep removes the entry along with clearing it.
                lastLogTime = eventList.get(eventList.size() - 1).getLogTime();
                if (currTime - lastLogTime > logInterval)
                {
                    eventList.clear();
                    it.remove();
                }
            }
        }
        finally
        {
            evnetMapLock.unlock();
        }
    }
    
    /**
     * 初始化服务参数
     */
    private void initConfig()
    {
        // 入流量信息按照多少次聚合
        try
        {
            // A missing or non-numeric value keeps the current checkEventNum (default 3) and only
            // logs the key.
            checkEventNum = Integer.parseInt(EventUtil
                    .getEventConfigProperty("checkEventNum"));
            LOGGER.info("read config: checkEventNum= " + checkEventNum);
        }
        catch (Exception e)
        {
            LOGGER.error("read config error content error,key is "
                    + "checkEventNum");
        }
        
        // 事件记录时间间隔，取设备日志上报周期的2倍，毫秒单位
        try
        {
            // The cycle is read in seconds and doubled into milliseconds, so 64 gives 64 × 1000 ×
            // 2 = 128000. If parsing fails the multiply is skipped and logInterval keeps its
            // current value.
            logInterval = Integer.parseInt(EventUtil
                    .getEventConfigProperty("deviceLogReportCycle"));
            logInterval = logInterval * 1000 * 2;
            LOGGER.info("read config: logInterval=" + logInterval);
        }
        catch (Exception e)
        {
            LOGGER.error("read config error content error,key is "
                    + "deviceLogReportCycle");
        }
        
        // 初始化规则阀值
        String synPpsKey = "0.synPps";
        // Each threshold is copied into the rule manager's shared threshold map as the raw string
        // read from config, under the same key name, with no parsing or default applied here.
        String synPpsValue = EventUtil.getEventConfigProperty(synPpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(synPpsKey,
                synPpsValue);
        
        String ackPpsKey = "0.ackPps";
        String ackPpsValue = EventUtil.getEventConfigProperty(ackPpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(ackPpsKey,
                ackPpsValue);
        
        String tcpIncreaseConKey = "0.tcpIncreaseCon";
        String tcpIncreaseConValue = EventUtil
                .getEventConfigProperty(tcpIncreaseConKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(
                tcpIncreaseConKey, tcpIncreaseConValue);
        
        String tcpConcurConKey = "0.tcpConcurCon";
        String tcpConcurConValue = EventUtil
                .getEventConfigProperty(tcpConcurConKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(tcpConcurConKey,
                tcpConcurConValue);
        
        String httpQpsKey = "0.httpQps";
        String httpQpsValue = EventUtil.getEventConfigProperty(httpQpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(httpQpsKey,
                httpQpsValue);
        
        String udpKbpsKey = "0.udpKbps";
        String udpKbpsValue = EventUtil.getEventConfigProperty(udpKbpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(udpKbpsKey,
                udpKbpsValue);
        
        String dnsRequestPpsKey = "0.dnsRequestPps";
        String dnsRequestPpsValue = EventUtil
                .getEventConfigProperty(dnsRequestPpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(
                dnsRequestPpsKey, dnsRequestPpsValue);
        
        // The second group writes the same seven measures under prefix 1., giving fourteen keys in
        // total; reusing the locals only changes which key and value are written.
        synPpsKey = "1.synPps";
        synPpsValue = EventUtil.getEventConfigProperty(synPpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(synPpsKey,
                synPpsValue);
        
        ackPpsKey = "1.ackPps";
        ackPpsValue = EventUtil.getEventConfigProperty(ackPpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(ackPpsKey,
                ackPpsValue);
        
        tcpIncreaseConKey = "1.tcpIncreaseCon";
        tcpIncreaseConValue = EventUtil
                .getEventConfigProperty(tcpIncreaseConKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(
                tcpIncreaseConKey, tcpIncreaseConValue);
        
        tcpConcurConKey = "1.tcpConcurCon";
        tcpConcurConValue = EventUtil.getEventConfigProperty(tcpConcurConKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(tcpConcurConKey,
                tcpConcurConValue);
        
        httpQpsKey = "1.httpQps";
        httpQpsValue = EventUtil.getEventConfigProperty(httpQpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(httpQpsKey,
                httpQpsValue);
        
        udpKbpsKey = "1.udpKbps";
        udpKbpsValue = EventUtil.getEventConfigProperty(udpKbpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(udpKbpsKey,
                udpKbpsValue);
        
        dnsRequestPpsKey = "1.dnsRequestPps";
        dnsRequestPpsValue = EventUtil
                .getEventConfigProperty(dnsRequestPpsKey);
        IntelligentDefenseRuleManage.getMeasureThreshold().put(
                dnsRequestPpsKey, dnsRequestPpsValue);
    }
    
    private void sleepTime(int time)
    {
        try
        {
            // An interrupt is logged and swallowed. Thread.sleep clears the interrupted status
            // when it throws, so the run loop carries on and later sleeps run their full time.
            Thread.sleep(time);
        }
        catch (InterruptedException e)
        {
            LOGGER.error("InterruptedException error!" + e.getMessage());
        }
    }
    
    public boolean isStart()
    {
        return start;
    }
    
    public void setStart(boolean start)
    {
        // Only stores the flag; it neither starts nor stops the thread, and run does not read it.
        this.start = start;
    }
}

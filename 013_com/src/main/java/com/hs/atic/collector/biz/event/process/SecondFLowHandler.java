/*
 * Singleton that caches the latest per-second flow event for each device/zone identifier in static
 * maps, forwards each incoming event as a syslog to every client whose server settings enable it,
 * and fills dashboard queries from the cache. handelEvents first prunes cache entries whose last
 * log time is at least 20 s old, scanning at most once every 2 s, then updates the cache and
 * dispatches syslogs, and returns an empty list on every path. getSecondFlowEvent builds the cache
 * key the same way from query fields to fill inbound and outbound rates.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.biz.alarm.SyslogThread;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.huawei.secsyslog.SyslogClientAbstrat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SecondFLowHandler extends EventHandler<SecondFlowEvent, SecondFlowEvent> implements Processor<SecondFlowEvent> {
    // 单例
    private static final SecondFLowHandler INSTANCE = new SecondFLowHandler();
    // 缓存的日志在20s没有更新出缓存
    private static final Long LOG_CACHE_TIME = 20000L;
    // 这个周期内不遍历缓存
    private static final Long CHECK_PERIOD = 2000L;
    // 已经对一秒流量告警告过
    private static final int CHECKED_FLAG = 1;
    // 秒级流量缓存
    private static Map<IpType, SecondFlowEvent> secondFlowMap = new HashMap<>();
    // 缓存上次数据的上报时间
    private static Map<IpType, Long> lastLogTimeMap = new HashMap<>();
    // SyslogThread
    private SyslogThread syslogThread = SyslogThread.getInstance();

    /**
     * Starts at 0, so the first call to checkLogOutTime always scans the cache.
     */
    private long lastCheckTime = 0;

    private SecondFLowHandler(){
        initSysConfig();
    }

    public static SecondFLowHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void processMetaData(List<SecondFlowEvent> datas) {
        handelEvents(datas);
    }

    /**
     * Pruning runs before the null/empty check, so even an empty batch can expire stale entries.
     */
    @Override
    protected List<SecondFlowEvent> handelEvents(List<SecondFlowEvent> event) {
        // 检查日志是否在一定时间没上报了
        checkLogOutTime();
        if(null == event || event.isEmpty()) {
            return new ArrayList<>();
        }
        // syslog客户端的键和值
        Map<String, Object> keysAndValuesMap = syslogThread.getSyslogClienMapKeysAndValues();
        // keys
        List<String> keys = (List<String>)keysAndValuesMap.get("keys");
        List<SyslogClientAbstrat> values = (List<SyslogClientAbstrat>)keysAndValuesMap.get("values");
        // 由键和值构建的客户端映射
        Map<String, SyslogClientAbstrat> syslogClienMap = new HashMap<>();
        // Keys and values are parallel lists paired by index; with no keys the map stays null and
        // no syslog is sent, though the cache is still updated.
        if(null == keys || keys.size() == 0) {
            syslogClienMap = null;
        } else {
            for(int i = 0; i < keys.size(); i++) {
                syslogClienMap.put(keys.get(i), values.get(i));
            }
        }
        // 转换结果
        SysLog sysLog = null;
        for(SecondFlowEvent e : event) {
            // Keyed by a null first argument plus the event identifier, matching the key
            // getSecondFlowEvent builds.
            IpType ipType = new IpType(null, e.getIdentifier(), true, true);
            // 更新缓存
            secondFlowMap.put(ipType, e);
            // Stores the event's own log time, not arrival time, and checkLogOutTime compares it
            // with the wall clock, so an event whose log time is already 20 s old is dropped at
            // the next scan.
            lastLogTimeMap.put(ipType, e.getLogTime());
            // 全局开关判断
            if(null != syslogClienMap && !syslogClienMap.isEmpty()) {
                for(Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
                    // 日志类型判断
                    SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();
                    // 是否开启告警
                    if((1 == server.getDefaultZoneSyslog() || !FoundIDUtil.getInstance().isDefaultZone(e.getZoneId()))
                            && 1 == server.getIpFlowSecondsSyslog()) {
                        // Each matching client gets a separate single-element list for every
                        // event.
                        List<SysLog> logList = new ArrayList<>();
                        // 转化SysLog
                        sysLog = new SysLog(e);
                        logList.add(sysLog);
                        syslogThread.addSyslog(syslogClientEntry.getKey(), logList);
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * spec: 如果这条ip-dev缓存日志已经几秒没更新了，就把这条缓存内容删除了
     */
    private void checkLogOutTime() {
        // Skips the scan when less than CHECK_PERIOD has passed: with lastCheckTime 10000, a call
        // at 11999 returns at once and one at 12000 scans.
        long currTime = System.currentTimeMillis();
        // 不在检查周期，直接返回
        if(currTime - lastCheckTime < CHECK_PERIOD) {
            return;
        }
        //遍历缓存，如果这条缓存的情况超期了就移除缓存
        Iterator<Map.Entry<IpType, SecondFlowEvent>> iterator = secondFlowMap.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<IpType, SecondFlowEvent> logEntry = iterator.next();
            IpType ipType = logEntry.getKey();
            Long lastTime = lastLogTimeMap.get(ipType);
            // An entry with no recorded time is seeded from its event's log time instead of being
            // judged, so it can be removed no earlier than a later scan.
            if(null == lastTime) {
                lastLogTimeMap.put(ipType, logEntry.getValue().getLogTime());
            } else {
                // 超时了
                if(currTime - lastTime >= LOG_CACHE_TIME) {
                    // An entry last logged 20000 ms or more before now is removed from both maps
                    // together, keeping their key sets aligned.
                    logger.info("remove second flow for donot receive event over " + LOG_CACHE_TIME
                            + "s, event="+ logEntry.getValue().toString());
                    iterator.remove();
                    lastLogTimeMap.remove(ipType);
                }
            }
        }
        lastCheckTime = currTime;
    }

    /**
     * desc: 获取Q-watch首页的一秒流量以填充流量信息
     * @param bean 首页设备流量查询参数
     */
    public void getSecondFlowEvent(DashboardQueryBean bean) {
        // Fills the bean in place and leaves it untouched when no cached event matches.
        if(null == bean) {
            return;
        }
        EventIdentifier identifier = new EventIdentifier();
        identifier.setDeviceIp(bean.getDevIp());
        identifier.setDeviceType(bean.getDevType());
        // The zone IP goes through IpTransformer.formatIpAddress before being used as part of the
        // cache key.
        identifier.setZoneIp(IpTransformer.formatIpAddress(bean.getZoneIp()));
        identifier.setDirection(bean.getDirection());
        IpType ipType = new IpType(null, identifier, true, true);
        SecondFlowEvent secondFlowEvent = secondFlowMap.get(ipType);
        // 如果此设备之前产生过秒级流量进行填充
        if(null != secondFlowEvent) {
            // Rates come from the cached maximums: 1000 kbps max in with 200 kbps max dropped
            // gives 800 kbps out, and packets per second are derived the same way.
            long inFlowKbps = secondFlowEvent.getMaxInKbps();
            bean.setInFlowKbps(inFlowKbps);
            bean.setOutFlowKbps(inFlowKbps - secondFlowEvent.getMaxDropKbps());;
            long inFlowPps = secondFlowEvent.getMaxInPps();
            bean.setInFlowPps(inFlowPps);
            bean.setOutFlowPps(inFlowPps - secondFlowEvent.getMaxDropPps());
        }
    }

    public void initSysConfig() {

    }
}

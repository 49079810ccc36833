/*
 * Collects DNS defend events in cacheList, merging equal ones, and once per period flushes the
 * whole cache, stamped with a log time, to the following handlers. handel flushes what was cached
 * before and then caches the new batch, so a batch leaves on a later call, never the one it
 * arrived in.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  合并相同的数据，每个周期将缓存的数据发给下级并清空缓存
 *  有缓存
 */
public class DnsDefendEventHandler extends EventHandler<DnsDefendEvent, DnsDefendEvent> implements Processor<DnsDefendEvent> {

    /**
     * 缓存一个周期的数据, 过了这个周期清除
     */
    List<DnsDefendEvent> cacheList = new ArrayList<DnsDefendEvent>();
    
    /**
     * This starts at 0, so the first handel call always flushes, with an empty cache.
     */
    private long lastTime;
    private final int period;

    public DnsDefendEventHandler(int period) {
        this.period = period;
    }

    private boolean isTimeToMerge() {
        return System.currentTimeMillis() - lastTime >= period;
    }

    /**
     * For example, with a period of 60000, if getIntegralTime returns 180000 the events get a log
     * time of 120000.
     */
    protected void refreshLogTime(List<DnsDefendEvent> eventsAfterMergeByIp) {
        this.lastTime = EventUtil.getIntegralTime(period);
        long time = this.lastTime - period;
        for (DnsDefendEvent e : eventsAfterMergeByIp) {
            e.setLogTime(time);
        }
    }


    
    @Override
    public void handel(List<DnsDefendEvent> events) {
        // 检测是否到时间了。
        if (isTimeToMerge()) {
            //1. 将以前缓存的数据统一合并并传递给下级
            List<DnsDefendEvent> list = new ArrayList<DnsDefendEvent>();

            list.addAll(cacheList);

            cacheList.clear();
            refreshLogTime(list);
            
            EventUtil.createEvents(list);
            
            notifyFollowHandlers(list);
        }
        //2. 将本次新的数据再缓存
        handelEvents(events);
    }

    @Override
    protected List<DnsDefendEvent> handelEvents(List<DnsDefendEvent> events) {
        
        List<DnsDefendEvent> alarmList = new ArrayList<DnsDefendEvent>();
        //缓存和新来的数据合并
        for (DnsDefendEvent e : events) {
            if (cacheList.contains(e)) {
                cacheList.get(cacheList.indexOf(e)).merge(e);
            } else {
                cacheList.add(e);
                alarmList.add(e);
            }
        }
        AlarmThread.getInstance().addDnsDefendAlarmStart(alarmList);
        
        // Output leaves through notifyFollowHandlers in handel, so this result is always empty.
        return new ArrayList<DnsDefendEvent>();
    }


    @Override
    public void processMetaData(List<DnsDefendEvent> datas) {
        handel(datas);
    }
    
    @Override
    protected List<DnsDefendEvent> debugEvents(List<DnsDefendEvent> events) {
        return events;
    } 
    
    public List<DnsDefendEvent> getCacheList() {
        return this.cacheList;
    }

}

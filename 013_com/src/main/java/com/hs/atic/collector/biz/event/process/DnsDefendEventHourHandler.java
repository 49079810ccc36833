/*
 * Sums DNS defend events into eventList over a clock hour, using mergeWithOutIp. On the first
 * batch after the hour has passed, it marks the sums as hour events stamped with that hour's start
 * and passes them to EventUtil.createEvents.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  DNS defend hour 事件合并
 *
 */
public class DnsDefendEventHourHandler extends EventHandler<DnsDefendEvent, DnsDefendEvent> {

    /**
     * 当前小时的起始时间
     */
    private long previousTime;
    List<DnsDefendEvent> eventList = new ArrayList<DnsDefendEvent>();

    public DnsDefendEventHourHandler() {
        refreshTime();
    }

    /**
     * Sets the start of the current hour in the default time zone, e.g. 10:00:00.000 for a call at
     * 10:42.
     */
    private void refreshTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        this.previousTime = c.getTimeInMillis();
    }

    protected void refreshLogTime(List<DnsDefendEvent> sums) {
        for (DnsDefendEvent t : sums) {
            t.setHourEvent(true);
            t.setLogTime(previousTime);
        }
    }

    @Override
    protected List<DnsDefendEvent> handelEvents(List<DnsDefendEvent> events) {
        //sum events
        sumEvents(events);
        
        // The batch just summed is part of the flush. For example, with previousTime at 10:00 and
        // a batch at 11:00:05, the sums are stamped 10:00 and previousTime moves to 11:00.
        if (System.currentTimeMillis() - previousTime >= 60 * 60 * 1000) {
            //满一小时了,生成小时事件。
            List<DnsDefendEvent> list = new ArrayList<DnsDefendEvent>();
            
            list.addAll(eventList);
            
            eventList.clear();
            
            // This must run before refreshTime so the events get the hour they cover.
            refreshLogTime(list);
            
            refreshTime();
            
            EventUtil.createEvents(list);
        }
        
        return null;
    }

    /**
     * 
     * 将events合并到缓存集合中
     *
     */
    private void sumEvents(List<DnsDefendEvent> events) {
        if (!events.isEmpty()) {
            for (DnsDefendEvent e : events) {
                if (eventList.contains(e)) {
                    eventList.get(eventList.indexOf(e)).mergeWithOutIp(e);
                } else {
                    eventList.add(e);
                }
            }
        }
    }
    
    public List<DnsDefendEvent> getEventList() {
        return eventList;
    }

}

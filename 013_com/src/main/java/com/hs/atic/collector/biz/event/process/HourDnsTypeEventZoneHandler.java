/*
 * Builds one running summary per BizType key from inbound UdpDnsUserDefTypeEvent records, then
 * emits all the summaries once the clock is an hour or more past the stored hour start.
 * handelEvents filters each batch and merges it into cache through sumEvents. When the hour check
 * passes, doHourTask drains cache, stamps and averages each summary, and hands the list to
 * EventUtil.createEvents. handelEvents always returns an empty list, so nothing reaches later
 * handlers through its return value.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HourDnsTypeEventZoneHandler<E extends Event> extends EventHandler<E, E> {

    /**
     * Divisor passed to average for every hourly summary.
     */
    private static final int COUNT = 12;

    /**
     * Holds one summary event per key. Entries are created in sumEvents and are removed only by
     * doHourTask or by the clear after an OutOfMemoryError.
     */
    private Map<Type, UdpDnsUserDefTypeEvent> cache = new HashMap<Type, UdpDnsUserDefTypeEvent>();

    /**
     * Start of the current hour in epoch milliseconds. It is the reference for the hourly check
     * and also the log time stamped on emitted summaries.
     */
    private long previousTime;

    public HourDnsTypeEventZoneHandler() {
        // A handler built at 10:47 stores 10:00, so its first flush happens on the first
        // handelEvents call at or after 11:00.
        initStartTime();
    }

    @Override
    public List<E> handelEvents(List<E> events) {
        List<UdpDnsUserDefTypeEvent> dnsTypeList = new ArrayList<UdpDnsUserDefTypeEvent>();
        for (E e : events) {
            // Other events are dropped here because the method's return value is always empty.
            if (e instanceof UdpDnsUserDefTypeEvent && e.isInboundEvent()) {
                dnsTypeList.add((UdpDnsUserDefTypeEvent) e);
            }
        }
        if (!dnsTypeList.isEmpty()) {
            try {
                sumEvents(dnsTypeList);
            } catch (OutOfMemoryError error) {
                cache.clear();
                logger.error("out of memory ,then I clear the data.");
            }
        }
        // one hour in milliseconds
        if (System.currentTimeMillis() - previousTime >= 3600000L) {
            // Draining runs before refreshTime, so summaries carry the hour that just ended. If
            // the last call was at 10:50 and the next is at 12:30, the summaries are stamped 10:00
            // and previousTime becomes 12:00. No flush happens between calls.
            doHourTask();
            refreshTime();
        }
        return new ArrayList<E>();
    }

    public synchronized void doHourTask() {
        List<UdpDnsUserDefTypeEvent> sums = new ArrayList<UdpDnsUserDefTypeEvent>();
        // The values are copied into a new list before clear, so the emitted list stays filled
        // after the map is emptied.
        sums.addAll(cache.values());
        cache.clear();
        refreshSumEvents(sums);
        EventUtil.createEvents(sums);
    }

    private Map<Type, List<UdpDnsUserDefTypeEvent>> groupEvents(List<UdpDnsUserDefTypeEvent> events) {
        Map<Type, List<UdpDnsUserDefTypeEvent>> map = new HashMap<Type, List<UdpDnsUserDefTypeEvent>>();
        for (UdpDnsUserDefTypeEvent e : events) {
            // Events whose BizType keys are equal share one list, in input order.
            Type type = new BizType(e);
            if (map.containsKey(type)) {
                map.get(type).add(e);
            } else {
                List<UdpDnsUserDefTypeEvent> array = new ArrayList<UdpDnsUserDefTypeEvent>();
                array.add(e);
                map.put(type, array);
            }
        }
        return map;
    }

    private void initStartTime() {
        refreshTime();
    }

    protected void refreshSumEvents(List<UdpDnsUserDefTypeEvent> sums) {
        for (UdpDnsUserDefTypeEvent t : sums) {
            t.setLogTime(previousTime);
            t.setHourEvent(true);
            // Stamping, flagging and averaging all happen before createEvents sees the list.
            t.average(COUNT);
        }
    }

    private void refreshTime() {
        // Uses the default time zone. Zeroing the minutes, seconds and milliseconds turns
        // 14:37:12.500 into 14:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        previousTime = calendar.getTimeInMillis();
    }

    private void sumEvents(List<UdpDnsUserDefTypeEvent> events) {
        Map<? extends Type, List<UdpDnsUserDefTypeEvent>> groups = groupEvents(events);
        for (Map.Entry<? extends Type, List<UdpDnsUserDefTypeEvent>> entry : groups.entrySet()) {
            List<UdpDnsUserDefTypeEvent> sameTypeEvents = entry.getValue();
            Type type = entry.getKey();
            if (!sameTypeEvents.isEmpty()) {
                if (cache.containsKey(type)) {
                    UdpDnsUserDefTypeEvent old = cache.get(type);
                    old.sumElement(sameTypeEvents);
                } else {
                    UdpDnsUserDefTypeEvent first = sameTypeEvents.get(0);
                    // For a new key, a copy of the first event becomes the summary, with its
                    // identifier copy retyped as zone type. sumElement then takes the whole group,
                    // the first event included.
                    UdpDnsUserDefTypeEvent event = first.getCopyEvent();
                    EventIdentifier identifier = event.getIdentifierCopy();
                    identifier.setZoneType();
                    event.setIdentifer(identifier);
                    event.sumElement(sameTypeEvents);
                    cache.put(type, event);
                }
            }
        }
    }

    /**
     * Returns the live map itself, so callers see and can change the aggregation state.
     */
    public Map<Type, UdpDnsUserDefTypeEvent> getCache() {
        return cache;
    }

    public long getPreviousTime() {
        return previousTime;
    }

}

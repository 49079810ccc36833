/*
 * Keeps a running maximum event per BizType key and flushes all of them hourly. Each non-empty
 * batch is grouped by BizType, and each group is folded with max into a cached copy. When the hour
 * check passes, doHourTask stamps each result with the hour start, marks it as an hourly maximum,
 * passes it to EventUtil.createEvents and then notifies the follow handlers. handelEvents returns
 * an empty list, so results move on only through that hourly notification.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HourMaxBizZoneFlowHandler<E extends Event> extends EventHandler<E, E> {

    private long previousTime;

    private Map<Type, E> cache = new HashMap<Type, E>();

    public HourMaxBizZoneFlowHandler() {
        // Sends this handler's logs to the hour-task log.
        super.setLogger(LogManager.getInstance().getHourTaskLog());
        initStartTime();
    }

    public synchronized void doHourTask() {
        List<E> sums = new ArrayList<E>();
        // Copying the values before clear keeps the emitted list filled.
        sums.addAll(cache.values());
        cache.clear();
        refreshSumEvents(sums);
        EventUtil.createEvents(sums);
        // Follow handlers get the same objects createEvents received, already stamped and flagged.
        notifyFollowHandlers(sums);
    }

    private void initStartTime() {
        refreshTime();
    }

    private Map<Type, List<E>> groupEvents(List<E> events) {
        Map<Type, List<E>> map = new HashMap<Type, List<E>>();
        for (E e : events) {
            // Events with equal BizType keys share one list, in input order.
            Type type = new BizType(e);
            if (map.containsKey(type)) {
                map.get(type).add(e);
            } else {
                List<E> array = new ArrayList<E>();
                array.add(e);
                map.put(type, array);
            }
        }
        return map;
    }

    @Override
    protected List<E> debugEvents(List<E> events) {
        List<E> debugResult = new ArrayList<E>();
        for (E e : events) {
            // Only inbound max-flagged events that are neither DNS user-defined-type nor flow
            // events are selected.
            if (!(e instanceof UdpDnsUserDefTypeEvent) && !(e instanceof FlowEvent)) {
                if (e.isIsMaxEvent() && e.isInboundEvent()) {
                    debugResult.add(e);
                }
            }
        }
        return debugResult;
    }

    @Override
    protected synchronized List<E> handelEvents(List<E> events) {
        if (!events.isEmpty()) {
            try {
                sumEvents(events);
            } catch (OutOfMemoryError error) {
                // The error is logged and swallowed, and the hourly check still runs.
                logger.error("out of memory ,then I clear the hour cache data");
            }
        }
        // one hour in milliseconds
        if (System.currentTimeMillis() - getPreviousTime() >= 3600000L) {
            // The drain runs before refreshTime, so results carry the hour that just ended. No
            // flush happens without a call.
            doHourTask();
            refreshTime();
        }
        return new ArrayList<E>();
    }

    private void maxEvent(List<E> sameTypeEvents, Type type) {
        if (cache.containsKey(type)) {
            Event e = cache.get(type);
            for (E each : sameTypeEvents) {
                e.max(each);
            }
        } else {
            E first = sameTypeEvents.get(0);
            Event e = first.getCopyEvent();
            EventIdentifier head = e.getIdentifierCopy();
            // Each new summary is retyped as zone type. max then folds in every group member, the
            // first included.
            head.setZoneType();
            e.setIdentifer(head);
            for (E each : sameTypeEvents) {
                e.max(each);
            }
            cache.put(type, (E) e);
        }
    }

    protected void refreshSumEvents(List<E> sums) {
        for (E e : sums) {
            // Every result gets the stored hour start as its log time.
            e.setLogTime(getPreviousTime());
            e.setHourEvent(true);
            e.setMaxEvent(true);
        }
    }

    private void refreshTime() {
        // Uses the default time zone and current time, cutting 09:58:30 down to 09:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setPreviousTime(calendar.getTimeInMillis());
    }

    public void sumEvents(List<E> events) {
        Map<Type, List<E>> groups = groupEvents(events);
        for (Map.Entry<Type, List<E>> entry : groups.entrySet()) {
            List<E> sameTypeEvents = entry.getValue();
            Type type = entry.getKey();
            if (!sameTypeEvents.isEmpty()) {
                maxEvent(sameTypeEvents, type);
            }
        }
    }

    public long getPreviousTime() {
        return previousTime;
    }

    private void setPreviousTime(long previousTime) {
        this.previousTime = previousTime;
    }

}

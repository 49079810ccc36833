/*
 * Keeps a running maximum event for each key across zone-IP, zone, biz, device and slot events,
 * choosing the key class from the event's own flags. Every non-empty batch is grouped, and each
 * group is folded with max into a cached event. When the hour check passes, doHourTask drains the
 * cache, stamps each result with the hour start and flags it as an hourly maximum, then passes it
 * to EventUtil.createEvents. handelEvents and doHourTask are both synchronized on the instance, so
 * a flush cannot interleave with a merge. The return value is always an empty list.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HourMaxAllFlowHandler<E extends Event> extends EventHandler<E, E> {

    private long previousTime;

    /**
     * Holds one max-so-far event per key. Each entry starts as a copy of the first event seen for
     * that key.
     */
    private Map<Type, E> cache = new HashMap<Type, E>();

    public HourMaxAllFlowHandler() {
        initStartTime();
    }

    public synchronized void doHourTask() {
        List<E> sums = new ArrayList<E>();
        // The values are copied out before clear, so the list handed on survives emptying the map.
        sums.addAll(cache.values());
        cache.clear();
        refreshSumEvents(sums);
        // The message carries only the count, and it is logged at info level only when debug is
        // enabled.
        if (logger.isDebugEnabled()) {
            logger.info(" sum event size is " + sums.size() + " content is " + LogManager.NEXT_LINE);
        }
        EventUtil.createEvents(sums);
    }

    private void initStartTime() {
        refreshTime();
    }

    @Override
    protected List<E> debugEvents(List<E> events) {
        // Only events that already carry the max flag are selected.
        List<E> debugResult = new ArrayList<E>();
        for (E e : events) {
            if (e.isIsMaxEvent()) {
                debugResult.add(e);
            }
        }
        return debugResult;
    }

    private Map<Type, List<E>> groupEvents(List<E> events) {
        Map<Type, List<E>> map = new HashMap<Type, List<E>>();
        for (E event : events) {
            // The flags are tested in the order zone IP, zone, biz, device, slot, and the first
            // match wins. An event matching none of them keeps a null key, which HashMap accepts,
            // so all such events share one group.
            Type type = null;
            if (event.isZoneIp()) {
                type = new IpType(event.getIdentifier(), event.getType(), true);
            } else if (event.isZoneEvent()) {
                type = new ZoneType(event);
            } else if (event.isBizEvent()) {
                type = new BizType(event);
            } else if (event.isDeviceEvent()) {
                type = new DeviceType(event);
            } else if (event.isSlotEvent()) {
                type = new SlotType(event);
            }
            if (map.containsKey(type)) {
                map.get(type).add(event);
            } else {
                List<E> array = new ArrayList<E>();
                array.add(event);
                map.put(type, array);
            }
        }
        return map;
    }

    @Override
    protected synchronized List<E> handelEvents(List<E> events) {
        if (!events.isEmpty()) {
            try {
                sumEvents(events);
            } catch (OutOfMemoryError error) {
                logger.error("out of memory ,then I clear the hour cache data");
            }
        }
        // one hour in milliseconds
        if (System.currentTimeMillis() - getPreviousTime() >= 3600000L) {
            // The drain runs before refreshTime, so results carry the hour that just ended. The
            // check only runs when this method is called, even with an empty batch.
            doHourTask();
            refreshTime();
        }
        return new ArrayList<E>();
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
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setPreviousTime(calendar.getTimeInMillis());
    }

    public void sumEvents(List<E> events) {
        Map<Type, List<E>> groups = groupEvents(events);
        processEachGroup(groups);
    }

    private void processEachGroup(Map<Type, List<E>> groups) {
        for (Map.Entry<Type, List<E>> entry : groups.entrySet()) {
            List<E> sameTypeEvents = entry.getValue();
            Type type = entry.getKey();
            if (!sameTypeEvents.isEmpty()) {
                maxEvent(sameTypeEvents, type);
            }
        }
    }

    private void maxEvent(List<E> sameTypeEvents, Type type) {
        // An existing entry absorbs the new group by folding max over each event in turn.
        if (cache.containsKey(type)) {
            Event e = cache.get(type);
            for (E each : sameTypeEvents) {
                e.max(each);
            }
        } else {
            E first = sameTypeEvents.get(0);
            // The identifier is retyped with the same precedence as groupEvents, so each summary's
            // kind matches the key it is stored under. If no flag matches, the identifier is left
            // unchanged. max then folds in every group member, the first included.
            Event e = first.getCopyEvent();
            EventIdentifier head = e.getIdentifierCopy();
            if (first.isZoneIp()) {
                head.setZoneIpType();
            } else if (first.isZoneEvent()) {
                head.setZoneType();
            } else if (first.isBizEvent()) {
                head.setBizType();
            } else if (first.isDeviceEvent()) {
                head.setDeviceType();
            } else if (first.isSlotEvent()) {
                head.setSlotType();
            }
            e.setIdentifer(head);
            for (E each : sameTypeEvents) {
                e.max(each);
            }
            cache.put(type, (E) e);
        }
    }

    public long getPreviousTime() {
        return previousTime;
    }

    private void setPreviousTime(long previousTime) {
        this.previousTime = previousTime;
    }

}

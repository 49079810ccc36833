/*
 * Keeps one running sum for each key built by BizType, and every hour turns these sums into
 * averaged hour events, creates them and passes them on. handelEvents groups each batch and merges
 * it into the cache. Once an hour has passed since previousTime, the last top-of-hour mark, it
 * calls doHourTask. doHourTask drains the cache, stamps and averages the sums by COUNT, calls
 * EventUtil.createEvents and then notifies the follow handlers. Cached sums get the zone type on
 * their identifier, and no shared counters are touched. The logger is the hour-task log.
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

public class HourAverageBizZoneFlowHandler<E extends Event> extends EventHandler<E, E> {

    /**
     * Divisor passed to each sum's average() at the flush.
     */
    private static final int COUNT = 12;
    /**
     * Epoch milliseconds of the top of the hour that opened the current window.
     */
    private long previousTime;
    private Map<Type, E> cache = new HashMap<>();

    public HourAverageBizZoneFlowHandler() {
        super();
        // Replaces the default logger so that the messages below go to the hour-task log.
        super.setLogger(LogManager.getInstance().getHourTaskLog());
        initStartTime();
    }

    public synchronized void doHourTask(){
        List<E> sums = new ArrayList<>();
        sums.addAll(cache.values());
        // Emptied before the averaging, so the drained sums belong only to the list and new events
        // start fresh keys.
        cache.clear();
        refreshSumEvents(sums);
        EventUtil.createEvents(sums);
        // Followers get the averaged, stamped sums after they have been created.
        notifyFollowHandlers(sums);
    }
    private void initStartTime(){
        refreshTime();
    }


    private Map<Type, List<E>> groupEvents(List<E> events) {

        Map<Type, List<E>> map = new HashMap<>();
        for (E e : events) {
            // Every event is keyed through BizType, with no category check.
            Type type = new BizType(e);
            if (map.containsKey(type)) {
                map.get(type).add(e);
            } else {
                List<E> array = new ArrayList<>();
                array.add(e);
                map.put(type, array);
            }
        }
        return map;
    }

    @Override
    protected List<E> debugEvents(List<E> events) {
        List<E> debugResult = new ArrayList<>();
        for(E e:events){
            if((e instanceof UdpDnsUserDefTypeEvent) || (e instanceof FlowEvent)){
                continue;
            }
            if(!e.isIsMaxEvent()) {
                if(e.isInboundEvent()){
                    debugResult.add(e);
                }
            }
        }
        return debugResult;
    }

    @Override
    protected synchronized List<E> handelEvents(List<E> events) {
        if (!events.isEmpty()) {
	    try{
                sumEvents(events);
	    }catch(OutOfMemoryError error){
		// Only logged. Partial merges stay in the cache.
		logger.error("out of memory ,then I clear the hour cache data");
	    }
        }
        // Runs only when a batch arrives. Example: with previousTime at 09:00, the first call at
        // or after 10:00:00.000 flushes.
        if (System.currentTimeMillis() - getPreviousTime() >= 1000 * 60 * 60) {
	    doHourTask();
            // Must follow doHourTask, which stamps the sums with the old window start.
            refreshTime();
        }
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private void mergeEvent(List<E> sameTypeEvents, Type type) {
        if (cache.containsKey(type)) {
            Event e = cache.get(type);
            e.merge(sameTypeEvents);
        } else {
            E first = sameTypeEvents.get(0);
            Event e = first.getCopyEvent();
            EventIdentifier head = e.getIdentifierCopy();
            head.setZoneType();
            e.setIdentifer(head);
            e.merge(sameTypeEvents);
            cache.put(type, (E) e);
        }
    }


    /**
     * Edits the drained sums in place: log time, averaging by COUNT, the hour flag set and the max
     * flag cleared.
     */
    protected void refreshSumEvents(List<E> sums) {
        for (E e : sums) {
            e.setLogTime(getPreviousTime());
            e.average(COUNT);
            e.setHourEvent(true);
            e.setMaxEvent(false);
        }
    }

    private void refreshTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setPreviousTime(calendar.getTimeInMillis());
    }

    /**
     * Not synchronized itself, while the other methods that use the cache hold the instance lock.
     */
    public void sumEvents(List<E> events) {

        Map<Type, List<E>> groups = groupEvents(events);

        for (Map.Entry<Type, List<E>> entry : groups.entrySet()) {
            List<E> sameTypeEvents = entry.getValue();
            Type type = entry.getKey();
            if (!sameTypeEvents.isEmpty()) {
                mergeEvent(sameTypeEvents , type);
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

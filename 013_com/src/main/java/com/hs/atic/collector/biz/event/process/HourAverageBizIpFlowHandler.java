/*
 * Keeps one running sum for each identifier and event type, and every hour turns these sums into
 * averaged hour events, creates them and passes them on. handelEvents groups each batch by IpType
 * and merges each group into the cache. Once an hour has passed since previousTime, doHourTask
 * drains the cache and clears the shared biz-flow counters. It then averages the sums by COUNT,
 * hands them to EventUtil.createEvents, and notifies the follow handlers with the same list. Each
 * cached sum's identifier is set to the zone-IP type. The logger is switched to the hour-task log.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HourAverageBizIpFlowHandler<E extends Event> extends EventHandler<E, E> {

    /**
     * Divisor passed to each sum's average() at the hourly flush.
     */
    private static final int COUNT = 12;
    /**
     * Top of the hour, in epoch milliseconds, that opened the current window; used as the flushed
     * sums' log time.
     */
    private long previousTime;
    private Map<Type, E> cache = new HashMap<>();

    public HourAverageBizIpFlowHandler() {
        super();
        // Set after super() so that all later logging from this handler goes to the hour-task log.
        super.setLogger(LogManager.getInstance().getHourTaskLog());
        initStartTime();
    }

    public synchronized void doHourTask(){
        List<E> sums = new ArrayList<>();
        sums.addAll(cache.values());
        // Cleared after the values are copied and before they are edited. Events merged after the
        // flush therefore start new sums.
        cache.clear();
        MBeanResourceFactory.FLOW_MESSAGE_1HOUR.cleanBizFlow();
        refreshSumEvents(sums);
        EventUtil.createEvents(sums);
        // Follow handlers receive the same objects that were already averaged and stamped, not the
        // raw sums.
        notifyFollowHandlers(sums);
    }
    private void initStartTime(){
        refreshTime();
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
    private Map<Type, List<E>> groupEvents(List<E> events) {

        Map<Type, List<E>> map = new HashMap<>();
        for (E e : events) {
            // There is no category check here: every event is keyed by its type and identifier
            // alone.
            Type type = new IpType(e.getType(),
                    e.getIdentifier());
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
    protected synchronized List<E> handelEvents(List<E> events) {
        if (!events.isEmpty()) {
	    try{
                sumEvents(events);
	    }catch(OutOfMemoryError error){
		logger.error("out of memory ,then I clear the hour cache data");
	    }
        }
        // Example: with previousTime at 14:00, the first call at 15:00:00.000 or later flushes,
        // and refreshTime then moves the window to the current hour.
        if (System.currentTimeMillis() - getPreviousTime() >= 1000 * 60 * 60) {
	    doHourTask();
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
                head.setZoneIpType();
            e.setIdentifer(head);
            e.merge(sameTypeEvents);
            cache.put(type, (E) e);
            // Runs once for each key per hour, when the key first enters the cache, and is passed
            // the merged copy rather than the first raw event.
            MBeanResourceFactory.FLOW_MESSAGE_1HOUR.addIpNum(e);
        }
    }


    protected void refreshSumEvents(List<E> sums) {
        for (E e : sums) {
            e.setLogTime(getPreviousTime());
            e.average(COUNT);
            e.setHourEvent(true);
            e.setMaxEvent(false);
        }
    }

    private void refreshTime() {
        // Cuts the current local time down to the top of the hour.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setPreviousTime(calendar.getTimeInMillis());
    }

    /**
     * Not synchronized itself, while handelEvents and doHourTask guard the same cache with the
     * instance lock.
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

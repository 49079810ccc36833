/*
 * Adds incoming events into one running sum per category key and, about once an hour, turns each
 * sum into an averaged hour event and creates it. handelEvents groups each batch with groupEvents,
 * and processEachGroup and mergeEvent fold each group into the cache. It then checks whether an
 * hour has passed since previousTime, the top of the hour set at construction or at the last
 * flush. doHourTask empties the cache, resets the shared hourly IP-flow counters, then stamps and
 * averages the sums by COUNT before passing them to EventUtil.createEvents. handelEvents and
 * doHourTask are synchronized on the instance, and handelEvents always returns an empty list.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HourAverAllFlowHandler<E extends Event> extends EventHandler<E, E> {

    /**
     * Divisor passed to each sum's average() when the hour is flushed.
     */
    private static final int COUNT = 12;
    /**
     * Epoch milliseconds of the top of the hour that opened the current window; it becomes the log
     * time of the sums flushed from that window.
     */
    private long previousTime;
    /**
     * One running sum per grouping key, found by the key's equality; it is emptied on every flush.
     */
    private Map<Type, E> cache = new HashMap<>();

    public HourAverAllFlowHandler() {
        super();
        initStartTime();
    }

    /**
     * Copies the cached sums before clearing, so the list still holds them after the map is
     * emptied; the same event objects are then edited in place by refreshSumEvents.
     */
    public synchronized void doHourTask(){
        List<E> sums = new ArrayList<>();
        sums.addAll(cache.values());
        if(logger.isDebugEnabled()){
            logger.debug("aver all flow hour task sums are: " + sums);
        }
        cache.clear();
        // Resets the hourly IP counts that mergeEvent registers through addIpNum, so they start
        // over along with the emptied cache.
        MBeanResourceFactory.FLOW_MESSAGE_1HOUR.clearAllIpFlow();
        refreshSumEvents(sums);
        if(logger.isDebugEnabled()) {
            logger.debug(" sum event size is " + sums.size() + " content is " +
                    LogManager.NEXT_LINE);
        }
        EventUtil.createEvents(sums);
    }
    private void initStartTime(){
        refreshTime();
    }

    @Override
    protected List<E> debugEvents(List<E> events) {
        // Keeps only events whose max flag is false.
        List<E> debugResult = new ArrayList<>();
        for(E e:events){
            if(!e.isIsMaxEvent()){
                debugResult.add(e);
            }
        }
        return debugResult;
    }

    /**
     * The first check that matches picks the key class, in this order: zone IP, zone, biz, device,
     * slot, IP location. An event that matches none keeps a null key, which HashMap allows, so all
     * such events fall into one group.
     */
    private Map<Type, List<E>> groupEvents(List<E> events) {

        Map<Type, List<E>> map = new HashMap<>();
        for (E e : events) {
            Type type = null;
            if(e.isZoneIp()){
                type = new IpType(e.getIdentifier(), e.getType(), true);
            }else if(e.isZoneEvent()){
                type = new ZoneType(e);
            }else if(e.isBizEvent()){
                type = new BizType(e);
            }else if(e.isDeviceEvent()){
                type = new DeviceType(e);
            }else if(e.isSlotEvent()){
                type = new SlotType(e);
            }else if(e.isIpLocationEvent()) {
            	type=new IpLocationType(e);
            }
            // Events whose keys are equal share one list. The first event of a key creates the
            // list and later ones are appended to it.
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
		if(logger.isDebugEnabled()) {
                    logger.debug("aver all flow  time events are:" + events);
                }
                sumEvents(events);
	    }catch(OutOfMemoryError error){
		logger.error("out of memory ,then I clear the hour cache data");
	    }
        }
        // Example: with previousTime at 10:00:00.000, a call at 10:59 does nothing and a call at
        // 11:00:00.000 or later flushes. The check runs only when a batch arrives, so one late
        // flush after a long gap covers the whole gap.
        if (System.currentTimeMillis() - getPreviousTime() >= 1000 * 60 * 60) {
	    doHourTask();
            // Runs after doHourTask because refreshSumEvents stamps the sums with the old
            // previousTime. Swapping the two calls would label the sums with the new hour.
            refreshTime();
        }
        return new ArrayList<>();
    }

    /**
     * Marks each drained sum as an hour event, clears its max flag and gives it the window's start
     * as its log time.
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
        // Uses the default time zone and calendar, and cuts the current time down to the hour, for
        // example 10:37:12.345 to 10:00:00.000.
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
            Type sameType = entry.getKey();
            if (!sameTypeEvents.isEmpty()) {
                mergeEvent(sameTypeEvents , sameType);
            }
        }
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
            if (first.isZoneIp()) {
                MBeanResourceFactory.FLOW_MESSAGE_1HOUR.addIpNum(first);
                head.setZoneIpType();
            } else if (first.isZoneEvent()) {
                head.setZoneType();
            } else if (first.isBizEvent()) {
                head.setBizType();
            } else if (first.isDeviceEvent()) {
                head.setDeviceType();
            } else if (first.isSlotEvent()) {
                head.setSlotType();
            }else if(first.isIpLocationEvent()){
                head.setIpLocationType();
            }
            e.setIdentifer(head);
            e.merge(sameTypeEvents);
            // The unchecked cast is needed because getCopyEvent is typed as Event.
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

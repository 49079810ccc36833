/*
 * Adds events into one running sum for each key built by BizType, and every hour averages these
 * sums into hour events, creates them and passes them on. handelEvents runs sumEvents on each
 * batch, and sumEvents logs the batch, groups it and folds each group into the cache through
 * mergeEvent. Each new cached sum is also registered with the shared hourly top-N store. Once an
 * hour has passed since previousTime, doHourTask drains the cache and clears that store. It then
 * stamps and averages the sums by COUNT, creates them and notifies the follow handlers. The copied
 * identifiers are not retyped.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HourDnsEventHandler<E extends Event> extends EventHandler<E, E> {

    /**
     * Divisor passed to each sum's average() at the flush.
     */
    private static final int COUNT = 12;
    /**
     * Epoch milliseconds of the top of the hour that opened the current window; it becomes the
     * flushed sums' log time.
     */
    private long previousTime;
    private Map<Type, E> cache = new HashMap<>();

    public HourDnsEventHandler() {
        super();
        initStartTime();
    }
    
    private void initStartTime(){
        refreshTime();
    }
    public synchronized void doHourTask(){
        List<E> sums = new ArrayList<>();
        sums.addAll(cache.values());
        // Cleared together with the shared store on the next line, so the store's hourly events
        // and the cache start over together.
        cache.clear();
        MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.clearHourEvent();
        refreshSumEvents(sums);
        if(logger.isDebugEnabled()) {
            logger.debug(" sum event size is " + sums.size() + " content is " +
                    LogManager.NEXT_LINE);
        }
        EventUtil.createEvents(sums);
        // Followers receive the averaged, stamped sums.
        notifyFollowHandlers(sums);
    }

    private Map<Type, List<E>> groupEvents(List<E> events) {

        Map<Type, List<E>> map = new HashMap<>();
        for (E e : events) {
            // Every event is keyed through BizType.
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
    protected synchronized List<E> handelEvents(List<E> events) {
        if (!events.isEmpty()) {
	    try{
                sumEvents(events);
	    }catch(OutOfMemoryError error){
		// Only logged. The cache keeps whatever was merged, and the hour check still runs.
		logger.error("out of memory ,then I clear the hour cache data");
	    }
        }
        // Example: with previousTime at 16:00, a call at 16:45 does nothing, while one at
        // 17:00:00.000 or later flushes and moves previousTime to 17:00.
        if (System.currentTimeMillis() - getPreviousTime() >= 1000 * 60 * 60) {
	    doHourTask();
            refreshTime();
        }
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private void mergeEvent(Map.Entry<? extends Type, List<E>> entry) {
        Type sameType = entry.getKey();
        List<E> sameTypeEvents = entry.getValue();

        if (!sameTypeEvents.isEmpty()) {
            if (cache.containsKey(sameType)) {
                Event temp = cache.get(sameType);
                temp.merge(sameTypeEvents);
            } else {
                Event temp = sameTypeEvents.get(0).getCopyEvent();
                temp.merge(sameTypeEvents);
                cache.put(sameType, (E) temp);
                MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.add1hourEvent(temp);
            }
        }
    }
    
    
    /**
     * Edits each drained sum in place before it is created.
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
        // Cuts the current local time down to the hour, for example 16:42:05.010 to 16:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setPreviousTime(calendar.getTimeInMillis());
    }

    public void sumEvents(List<E> events) {
        // Logs the current time at info level on every call, before the batch is grouped.
        logger.info(new Date(System.currentTimeMillis()));
        if(logger.isDebugEnabled()){
            for(Event each:events){
                // Debug output is limited to ContentTopnEvent instances.
                if(each instanceof ContentTopnEvent){
                    logger.debug(" ------------after parse ,hour events are------------ "+each);
                }
            }
        }
        Map<Type, List<E>> groups = groupEvents(events);

        for (Map.Entry<Type, List<E>> entry : groups.entrySet()) {
            mergeEvent(entry);
        }
    }

    public long getPreviousTime() {
        return previousTime;
    }

    private void setPreviousTime(long previousTime) {
        this.previousTime = previousTime;
    }
}

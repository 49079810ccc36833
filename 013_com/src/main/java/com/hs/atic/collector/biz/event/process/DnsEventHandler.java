/*
 * Aggregates incoming events into one SumCycEvent bucket per BizType key and periodically flushes
 * the buckets downstream. Each call to handelEvents first runs the 80-second cycle sum if it is
 * due. Once the merge period has passed, it then drains every bucket: type-100 source TOPN events
 * go to a lazily started file-writing thread, and the other valid events get a log time and pass
 * to EventUtil.createEvents and the follow handlers. Only after that are the new events added to
 * buckets, so they count toward the next window.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

public class DnsEventHandler extends EventHandler<Event, Event>
        implements Processor<Event> {
    protected final static Logger LOGGER = LogManager.getInstance()
            .getReceiveLog();
    /**
     * Seconds between cycle sums, compared against wall-clock seconds in isTimeToSumOnCyc.
     */
    private static final long CYC = 80;
    private long lastTime;
    private final int period;
    private long lastCycTime;
    /**
     * Buckets keyed by BizType; an entry stays until its bucket reports, after a flush, that it
     * can be destroyed.
     */
    private Map<Type, SumCycEvent<Event>> ipEventMaps;
    private SrcTopnWirteFileThread srcTopnWirteFileThread;

    public DnsEventHandler(int peroid) {
        ipEventMaps = new HashMap<>();
        srcTopnWirteFileThread = null;
        period = peroid;
        // Sets the merge baseline so the first flush waits until period has elapsed since
        // EventUtil.getIntegralTime(period).
        this.refreshLastTime();
        lastCycTime = System.currentTimeMillis()/1000;
    }

    protected boolean isTimeToSumOnCyc() {
        return System.currentTimeMillis()/1000
                - lastCycTime >= CYC;
    }

    /**
     * Sums every cached event over one cycle.
     */
    protected void sumOnOneCyc() {
        for (Entry<Type, SumCycEvent<Event>> entry : ipEventMaps.entrySet()) {
            entry.getValue().sumOnOneCyc();
        }
    }

    @Override
    protected List<Event> handelEvents(List<Event> events) {
        try {
            if (isTimeToSumOnCyc()){
                lastCycTime = System.currentTimeMillis()/1000;
                sumOnOneCyc();
            }
            if (isTimeToMerge()) {
                List<Event> list = new ArrayList<>();
                List<SrcTopnEvent> srcTopnList = new ArrayList<>();
                Map<Type, Event> remove = new HashMap<>();

                boolean isSaveDb = true;
                for (Entry<Type, SumCycEvent<Event>> entry : ipEventMaps.entrySet()) {
                    // Reset for each bucket so that one type-100 event does not keep later events
                    // out of the list.
                    isSaveDb = true;
                    Event t = entry.getValue().getInEvent();
                    if (null != t && t.isValid()) {
                        // Events not already marked as zone events get their identifier switched
                        // to the zone IP type before they leave.
                        if (!t.isZoneEvent()) {
                            t.getIdentifier().setZoneIpType();
                        }
                        if (t instanceof SrcTopnEvent) {
                            SrcTopnEvent srcTopn = (SrcTopnEvent) t;
                            // TOPN type 100 goes only to the file thread, never to createEvents or
                            // the follow handlers.
                            if (100 == srcTopn.getTopnType()) {
                                isSaveDb = false;
                                srcTopnList.add(srcTopn);
                            }
                        }
                        if (isSaveDb) {
                            list.add(t);
                        }
                    }
                    // Every bucket is reset at each flush, whether or not it held a valid event.
                    entry.getValue().reset();
                    if (entry.getValue().isCanDestroy()) {
                        remove.put(entry.getKey(), t);
                    }
                }
                // Removal is deferred to this loop because removing from ipEventMaps inside the
                // entrySet loop would throw ConcurrentModificationException. Each removal undoes
                // the add5minEvent count made when the key was first seen.
                for (Entry<Type, Event> t : remove.entrySet()) {
                    ipEventMaps.remove(t.getKey());
                    MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.sub5minEvent(t.getValue());
                }
                if (! srcTopnList.isEmpty()) {
                    checkAndStartThread();
                    refreshSrcTopnLogTime(srcTopnList);
                    srcTopnWirteFileThread.addSrcTopnEvent(srcTopnList);
                }
                // The baseline advances before the next merge check, so one merge runs per elapsed
                // period.
                refreshLastTime();
                refreshLogTime(list);
                EventUtil.createEvents(list);
                notifyFollowHandlers(list);
            }
            processEventsForCpu(events);
        } catch (OutOfMemoryError error) {
            LOGGER.error("out of memory ,then I clear the  data");
        }

        // Results leave through notifyFollowHandlers, so callers always get an empty list.
        return new ArrayList<>();
    }

    private void checkAndStartThread() {
        if (null == srcTopnWirteFileThread) {
            srcTopnWirteFileThread = new SrcTopnWirteFileThread();
            // The period is set before start so the thread has it from its first run; later
            // flushes reuse this one thread.
            srcTopnWirteFileThread.setTimePeriod(period);
            srcTopnWirteFileThread.start();
        }

    }

    private void processEventsForCpu(List<Event> events) {
        for (Event event : events) {
            Type type = new BizType(event);
            // Events whose BizType keys are equal share a bucket. A new key creates a bucket and
            // counts it in the five-minute MBean tally.
            if (ipEventMaps.containsKey(type)) {
                ipEventMaps.get(type).addEvent(event);
            } else {
                ipEventMaps.put(type, new SumCycEvent<Event>(event));
                MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW.add5minEvent(event);
            }
        }
    }

    private void refreshLogTime(List<Event> events) {
        long time = EventUtil.getIntegralTime(period);
        // The log time is one period before the current integral time; for example, 600 with a
        // period of 300 stamps 300.
        time -= period;
        for (Event event : events) {
            event.setLogTime(time);
        }
    }

    private void refreshSrcTopnLogTime(List<SrcTopnEvent> srcTopnList) {
        long time = EventUtil.getIntegralTime(period);
        time -= period;
        for (Event event : srcTopnList) {
            event.setLogTime(time);
        }
    }

    @Override
    public void processMetaData(List<Event> datas) {
        // Entry point from the consumers; the empty list that handelEvents returns is dropped.
        this.handelEvents(datas);
    }

    private boolean isTimeToMerge() {
        return System.currentTimeMillis() - lastTime >= period;
    }

    private void refreshLastTime() {
        lastTime = EventUtil.getIntegralTime(period);
    }



}

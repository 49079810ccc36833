/*
 * Merges IP-level events of any Event subtype into zone-level events. mergeByZone groups them with
 * EventUtil.groupEventsByBizAndEventType and builds one zone event per group from a copy of the
 * first event. That copy gets a zone-typed copy of the first event's identifier and merges the
 * whole group. The zone events are passed to EventUtil.createEvents and returned. debugEvents
 * keeps only the events whose isZoneEvent is true.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZoneFlowEventHandler<T extends Event> extends EventHandler<T, T> {

    public ZoneFlowEventHandler() {
        super.setLogger(LogManager.getInstance().getFlowLog());
    }

    @Override
    protected List<T> debugEvents(List<T> events) {
        List<T> result = new ArrayList<T>();
        for (T t : events) {
            if (t.isZoneEvent()) {
                result.add(t);
            }
        }
        return result;
    }

    public List<T> mergeByZone(List<T> eventsAfterMergeByIp) {

        Map<Type, List<T>> zones = EventUtil.groupEventsByBizAndEventType(eventsAfterMergeByIp);
        logger.info("group by zone completed ,group size are " + zones.size());
        List<T> zoneEvents = new ArrayList<T>();
        for (Map.Entry<Type, List<T>> entry : zones.entrySet()) {
            logger.debug("zone type=" + entry.getKey().toString());

            List<T> events = entry.getValue();
            // Empty groups are skipped, so get(0) is never called on an empty list.
            if (!events.isEmpty()) {
                T first = events.get(0);
                EventIdentifier identifier = first.getIdentifierCopy();

                identifier.setZoneType();
                // Unchecked cast of the getCopyEvent result to T. The identifier set on the next
                // line replaces the copied one before merging.
                T zoneEvent = (T) first.getCopyEvent();
                zoneEvent.setIdentifer(identifier);
                zoneEvent.merge(events);
                zoneEvents.add(zoneEvent);
            }

        }

        EventUtil.createEvents(zoneEvents);
        return zoneEvents;
    }

    @Override
    protected List<T> handelEvents(List<T> events) {
        // An empty batch returns a fresh empty list without calling createEvents.
        if (!events.isEmpty()) {
            return mergeByZone(events);
        }

        return new ArrayList<T>();
    }

}

/*
 * Keeps one cumulative attack record per grouped IP, built from changed exception events. For
 * every group in a batch, it returns a ChangeEvent pairing the updated record with what sumElement
 * returned. Incoming events are grouped by EventUtil.groupEventsByZoneIpIgnoreType, and each group
 * key either finds its cached IpAttackEvent or creates one. After merging, a record whose isNormal
 * is true is removed from the cache but still reported in the result.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按照ip将异常事件分组，获取此组ip对应的异常记录，若异常记录为空则新建，若不为空则merge。merge之后判断此条异常事件是否为正常 是
 * 则从缓存中删除。最终返回变化后的事件
 * 
 * 
 */
public class IpAttackLifeHandler extends EventHandler<ChangeEvent<ExceptionEvent>, ChangeEvent<IpAttackEvent>> {
    /**
     * The cache persists across batches. setIpAttackRecords replaces the whole map.
     */
    private Map<Type, IpAttackEvent> ipAttackRecords = new HashMap<Type, IpAttackEvent>();

    public IpAttackLifeHandler() {
        super.setLogger(LogManager.getInstance().getAttackLog());
    }

    @Override
    public List<ChangeEvent<IpAttackEvent>> handelEvents(List<ChangeEvent<ExceptionEvent>> events) {
        // An empty batch returns a new empty list without touching the cache or logging.
        if (!events.isEmpty()) {
            List<ExceptionEvent> changedExceptionEvents = new ArrayList<ExceptionEvent>();
            for (ChangeEvent<ExceptionEvent> each : events) {
                // Only the change side of each incoming ChangeEvent is used for grouping.
                changedExceptionEvents.add(each.getChange());
            }
            Map<Type, List<ExceptionEvent>> groups = EventUtil.groupEventsByZoneIpIgnoreType(changedExceptionEvents);
            return updateIpAttackCache(groups);
        }
        return new ArrayList<ChangeEvent<IpAttackEvent>>();
    }

    public void setIpAttackRecords(Map<Type, IpAttackEvent> ipAttackRecords) {
        this.ipAttackRecords = ipAttackRecords;
    }

    public Map<Type, IpAttackEvent> getIpAttackRecords() {
        return ipAttackRecords;
    }

    private List<ChangeEvent<IpAttackEvent>> updateIpAttackCache(Map<Type, List<ExceptionEvent>> events) {
        List<ChangeEvent<IpAttackEvent>> changedEvents = new ArrayList<ChangeEvent<IpAttackEvent>>();
        logger.info(" before update ipAttacke events ,size is " + ipAttackRecords.size());
        if (logger.isDebugEnabled()) {
            logger.debug(" before update ipAttack  events :cache is " + LogManager.NEXT_LINE + ipAttackRecords);
        }

        for (Map.Entry<Type, List<ExceptionEvent>> entry : events.entrySet()) {
            Type key = entry.getKey();
            List<ExceptionEvent> values = entry.getValue();
            // The first event's identifier copy is used only when no record exists yet for this
            // key.
            IpAttackEvent ipAttackEvent = getIpAttackEventByType(key, values.get(0).getIdentifierCopy());
            // The delta is whatever sumElement returns. The returned ChangeEvent also carries the
            // record itself.
            IpAttackEvent change = ipAttackEvent.sumElement(values);

            ChangeEvent<IpAttackEvent> changedEvent = new ChangeEvent<IpAttackEvent>(ipAttackEvent, change);
            // Removal happens after the ChangeEvent is built, so callers still see the final state
            // of an IP that returned to normal. The next events for that key then start a new
            // record.
            if (ipAttackEvent.isNormal()) {
                ipAttackRecords.remove(key);
            }
            changedEvents.add(changedEvent);
        }

        logger.info(" after update ,ipAttack events size is " + ipAttackRecords.size());

        if (logger.isDebugEnabled()) {
            logger.debug(" after update ipAttack  events :cache is " + LogManager.NEXT_LINE + ipAttackRecords);
        }

        return changedEvents;
    }

    /**
     * Get-or-create: a new record enters the cache immediately, before its first merge.
     */
    private IpAttackEvent getIpAttackEventByType(Type key, EventIdentifier identifier) {
        if (ipAttackRecords.containsKey(key)) {
            return ipAttackRecords.get(key);
        } else {
            IpAttackEvent event = new IpAttackEvent(identifier);
            ipAttackRecords.put(key, event);
            return event;
        }
    }

}

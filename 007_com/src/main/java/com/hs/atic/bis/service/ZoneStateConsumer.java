/*
 * Merges the states reported by several collectors for one zone into a single value, the largest
 * reported state with a floor of 1. Reports live in a set guarded by synchronizing on it. Each add
 * or remove recomputes the cached state, so getState only reads it. For example, reports of 2 and
 * 3 give 3; removing the 3 gives 2; removing every report gives 1.
 */
package com.hs.atic.bis.service;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ZoneStateConsumer
{
    /**
     * Lock object for every read and write of zoneStates and state.
     */
    private Set<CollectorZoneState> zoneStates = new HashSet<CollectorZoneState>();

    private int state;

    private Long zoneId;

    public ZoneStateConsumer(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public Long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public void addZoneState(CollectorZoneState collectorZoneState)
    {
        synchronized (zoneStates)
        {
            // HashSet.add keeps an existing equal element, so the old report is removed first;
            // this way the new object and its state value replace it.
            if (zoneStates.contains(collectorZoneState))
            {
                zoneStates.remove(collectorZoneState);
            }
            zoneStates.add(collectorZoneState);
            state = 1;
            // 取所有采集器上报状态中的最大值
            for (Iterator<CollectorZoneState> it = zoneStates.iterator(); it.hasNext();)
            {
                CollectorZoneState temp = it.next();
                state = temp.getZoneState().getState() > state ? temp.getZoneState().getState() : state;
            }
        }
    }

    public void removeZoneState(CollectorZoneState collectorZoneState)
    {
        synchronized (zoneStates)
        {
            zoneStates.remove(collectorZoneState);
            // The state is reset to 1 before scanning, so an empty set yields 1.
            state = 1;
            for (Iterator<CollectorZoneState> it = zoneStates.iterator(); it.hasNext();)
            {
                CollectorZoneState temp = it.next();
                state = temp.getZoneState().getState() > state ? temp.getZoneState().getState() : state;
            }
        }
    }

    /**
     * Reads under the same lock, so it sees the value written by the last add or remove.
     */
    public int getState()
    {
        synchronized (zoneStates)
        {
            return state;
        }
    }
}

/*
 * Sums events into CpuCycleEvent buckets keyed by event type string and identifier. Once a period
 * has elapsed since the last boundary time, it averages each bucket, stamps the results one period
 * back and forwards them. It follows the same cycle as AllCpu5minSumHandler but does no logging
 * and resets no global counter. The buckets in ipEventMaps live across calls until a flush or an
 * OutOfMemoryError clears them.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCpuCycleSumHandler<T extends Event> extends EventHandler<T, T>
{

    /**
     * One bucket per key. It is emptied after each flush.
     */
    protected Map<Type, CpuCycleEvent<T>> ipEventMaps = new HashMap<>();
    private final int period;
    private long lastTime;

    public AllCpuCycleSumHandler(int period)
    {
        this.period = period;
        // The boundary is set at construction, so the first flush comes once a full period has
        // passed since that boundary.
        refreshLastTime();
    }

    private void refreshLastTime()
    {
        lastTime = EventUtil.getIntegralTime(period);
    }

    protected void sumEvents(List<T> events)
    {

        for (T t : events)
        {
            // Equal keys share one bucket. A new key creates its bucket from that first event.
            IpType type = new IpType(t.getEventTypeString(), t.getIdentifier(), false);
            if (ipEventMaps.containsKey(type))
            {
                ipEventMaps.get(type).addEvent(t);
            } else
            {
                ipEventMaps.put(type, new CpuCycleEvent<T>(t));
            }
        }
    }

    protected void refreshLogTime(List<T> eventsAfterMergeByIp)
    {
        // The results are dated to the period that just ended, one period before the current
        // boundary.
        long time = EventUtil.getIntegralTime(period);
        //减去周期 为最后一次计算的时间
        time -= period;
        for (T event : eventsAfterMergeByIp)
        {
            event.setLogTime(time);
        }
    }

    private boolean isTimeToMerge()
    {
        // Uses >=, so a gap of exactly one period already triggers a flush.
        return System.currentTimeMillis() - lastTime >= period;
    }

    @Override
    public void handel(List<T> events)
    {
        try
        {
            // 分别按ip聚合
            handelEvents(events);

            // This is checked after summing, so the current batch counts toward this flush.
            if (isTimeToMerge())
            {

                List<T> averagedEvents = new ArrayList<>();

                for (Map.Entry<Type, CpuCycleEvent<T>> entry : ipEventMaps.entrySet())
                {
                    averagedEvents.addAll(entry.getValue().average());
                }

                // Clearing before refreshing the boundary means the next period starts with empty
                // buckets.
                ipEventMaps.clear();
                refreshLastTime();

                refreshLogTime(averagedEvents);
                // 向后传递结果
                notifyFollowHandlers(averagedEvents);
            }

        } catch (OutOfMemoryError error)
        {
            // All partial sums for the current period are lost here.
            ipEventMaps.clear();
            logger.error("out of memory ,then I clear the  data");
        }
    }

    /**
     * Only sums the batch. The empty list returned means output flows solely through
     * notifyFollowHandlers.
     */
    protected List<T> handelEvents(List<T> events){
        sumEvents(events);
        return new ArrayList<>();
    }
}

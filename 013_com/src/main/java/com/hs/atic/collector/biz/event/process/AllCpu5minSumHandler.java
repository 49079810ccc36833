/*
 * Accumulates events into Cpu5minEvent buckets keyed by event type string and identifier. Once a
 * full period has passed since the last boundary time, it averages every bucket, stamps the
 * results one period back and forwards them to following handlers. The buckets in ipEventMaps
 * persist across calls. After each flush they are cleared, together with the global five-minute
 * flow message counter. An OutOfMemoryError discards all buckets instead of propagating.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCpu5minSumHandler<T extends Event> extends EventHandler<T, T>
{

    protected Map<Type, Cpu5minEvent<T>> ipEventMaps = new HashMap<>();
    /**
     * Compared against differences of System.currentTimeMillis(), so it is in milliseconds.
     */
    private final int period;
    /**
     * Boundary from EventUtil.getIntegralTime(period), refreshed after every flush.
     */
    private long lastTime;

    public AllCpu5minSumHandler(int period)
    {
        this.period = period;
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
            // Events with equal keys share one bucket; the first such event creates it.
            IpType type = new IpType(t.getEventTypeString(), t.getIdentifier(), false);
            if (ipEventMaps.containsKey(type))
            {
                ipEventMaps.get(type).addEvent(t);
            } else
            {
                ipEventMaps.put(type, new Cpu5minEvent<T>(t));
            }
        }
    }

    protected void refreshLogTime(List<T> eventsAfterMergeByIp)
    {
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
        return System.currentTimeMillis() - lastTime >= period;
    }

    @Override
    public void handel(List<T> events)
    {
        try
        {
            // 分别按ip聚合
            handelEvents(events);

            // The check runs after the new batch is summed, so that batch is included in this
            // flush.
            if (isTimeToMerge())
            {
                logger.info("Time to AllCpu5minSum, event size=" + ipEventMaps.size()
                        + "; MBeanResourceFactory.flowMessage5min=" + MBeanResourceFactory.FLOW_MESSAGE_5MIN);
                List<T> averagedEvents = new ArrayList<>();

                for (Map.Entry<Type, Cpu5minEvent<T>> entry : ipEventMaps.entrySet())
                {
                    averagedEvents.addAll(entry.getValue().average());
                }

                // The buckets are cleared only after all averages are collected. Events arriving
                // later start fresh buckets.
                ipEventMaps.clear();

                MBeanResourceFactory.FLOW_MESSAGE_5MIN.clearCounter();

                refreshLastTime();

                // This runs after averaging, so any log time the averaged events carried is
                // overwritten.
                refreshLogTime(averagedEvents);
                // 向后传递结果
                notifyFollowHandlers(averagedEvents);
            }

        } catch (OutOfMemoryError error)
        {
            // Dropping the buckets loses the partial period, but it frees memory and the handler
            // keeps running.
            ipEventMaps.clear();
            logger.error("out of memory ,then I clear the  data");
        }
    }

    /**
     * Newlines become underscores so one event stays on one log line. null becomes an empty
     * string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    protected List<T> handelEvents(List<T> events)
    {
        sumEvents(events);
        logger.info("AllCpu5minSumHandler handelEvents, events.size=" + events.size());
        for (T t : events)
        {
            logger.debug("revice a packet to AllCpu5minSumHandler:" + getcleanedMessage(t.toString()));
        }
        // The empty list means no output goes out through this return value; results leave only
        // through notifyFollowHandlers in handel.
        return new ArrayList<>();
    }
}

/*
 * Singleton chain handler that picks summable first-page events and tags their identifiers as
 * zone-IP or zone type. It hands each non-empty batch to the alarm thread and the
 * intelligent-defence thread and records when data last arrived. Once more than three minutes pass
 * with only empty batches, it clears the alarm thread's 70-second IP flow map. handelEvents always
 * returns an empty list, so nothing is passed onward through its result.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.event.process.IntelligentDefense.IntelligentDefenseThread;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FirstPageEvent;

import java.util.ArrayList;
import java.util.List;

public final class Alarm70secFlowHandler<T extends Event> extends EventHandler<T, T>
{

    private static Alarm70secFlowHandler instance = new Alarm70secFlowHandler<>();
    /**
     * Three minutes in milliseconds (180000).
     */
    private static final long OVER_MINITUS = 3 * 60 * 1000;
    /**
     * Time of the last non-empty batch. Starting at 0 means the very first empty batch already
     * counts as stale.
     */
    private long havDataTime = 0;

    private AlarmThread alarmThread = AlarmThread.getInstance();

    private IntelligentDefenseThread intelligentDefenseThread = IntelligentDefenseThread.getInstance();

    private Alarm70secFlowHandler()
    {

    }

    public static Alarm70secFlowHandler getInstance()
    {
        return instance;
    }

    protected List<T> debugEvents(List<T> events)
    {
        List<T> r=new ArrayList<>();
        for (T t : events
                ) {
            // An event is kept only if it is summable, a FirstPageEvent, and not marked as a
            // destination zone. Both tags below may be set on the same event.
            if(t.isNeedSum() && t instanceof  FirstPageEvent && !t.getIdentifier().isDesZone()){
                if(t.isZoneIp()){
                    t.getIdentifier().setZoneIpType();
                }
                if(t.isZoneEvent()){
                    t.getIdentifier().setZoneType();
                }
                r.add(t);
            }
        }
        return r;
    }

    protected List<T> handelEvents(List<T> events)
    {
        if (!events.isEmpty())
        {

            // The timestamp is refreshed before dispatch, so the clear timer restarts with every
            // non-empty batch.
            havDataTime = System.currentTimeMillis();
            alarmThread.addIpFlow((List) events);
            // The same list is handed to both threads.
            intelligentDefenseThread.addIntelligentDefenseEvent((List) events);

        } else
        {

            if (isTimeToClear())
            {
                // Clearing happens only on an empty batch that arrives after the three-minute gap.
                // A busy stream never reaches this line.
                alarmThread.getIpFlow70secMap().clear();
            }

        }
        return new ArrayList<>();
    }

    private boolean isTimeToClear()
    {
        return System.currentTimeMillis() - havDataTime > OVER_MINITUS;
    }
}

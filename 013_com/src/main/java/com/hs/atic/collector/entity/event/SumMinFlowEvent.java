/*
 * Accumulates one minute of flow for a single summary target, identified by sumType as IP, ZONE or
 * DEVICE, in four FlowEvent accumulators: normal inbound, peak inbound, drop, and peak drop.
 * sumElement routes each business event to one accumulator by its max and drop flags.
 * mergeTypeEvent then picks the FlowEvent merge method that matches the event's runtime class.
 * merge folds other SumMinFlowEvent instances in slot by slot, and average divides only the two
 * non-peak slots.
 */
package com.hs.atic.collector.entity.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: SumMinFlowEvent
 * @Description: 某一零级别维度一分钟的累加流量事件
 */
public class SumMinFlowEvent extends Event {

    /**
     * 汇总的类型
     */
    public static final String SUM_TYPE_IP = "IP";
    public static final String SUM_TYPE_ZONE = "ZONE";
    public static final String SUM_TYPE_DEVICE = "DEVICE";

    /** 类型*/
    private String sumType;

    /**入向流 */
    private FlowEvent inFlowEvent;

    /** 入向峰值流*/
    private FlowEvent inFlowMax;

    /** 入向锐减流 */
    private FlowEvent dropFlowEvent;

    /** 入向锐减峰值流 */
    private FlowEvent dropFlowMax;

    /** 
     * @param identifer
     */
    public SumMinFlowEvent(EventIdentifier identifer)
    {
        // All four accumulators are built up front from the same identifier, so sumElement, merge
        // and average can use them without null checks. The setters are final, so a subclass
        // cannot override them while this constructor runs.
        super(identifer);
        setInFlowEvent(new FlowEvent(identifer));
        setInFlowMax(new FlowEvent(identifer));
        setDropFlowEvent(new FlowEvent(identifer));
        setDropFlowMax(new FlowEvent(identifer));
    }

    @Override
    public void average(int number)
    {
        // The peak slots inFlowMax and dropFlowMax are left unchanged on purpose. Dividing a peak
        // by the sample count would turn it into an average.
        inFlowEvent.average(number);
        dropFlowEvent.average(number);
    }

    public void merge(List<? extends Event> events)
    {
        for (Event temp : events)
        {
            // Every element must be a SumMinFlowEvent, or this cast throws ClassCastException.
            // Slots are merged pairwise: inbound into inbound, peak into peak, and so on.
            SumMinFlowEvent event = (SumMinFlowEvent) temp;
            this.inFlowEvent.merge(event.getInFlowEvent());
            this.inFlowMax.merge(event.getInFlowMax());
            this.dropFlowEvent.merge(event.getDropFlowEvent());
            this.dropFlowMax.merge(event.getDropFlowMax());
        }
    }

    /** 
     * @param eventList
     */
    public void sumElement(List<Event> eventList)
    {
        //对每个业务事件进行判断
        for (Event event : eventList)
        {
            // The routing covers two flags and four targets. For example, an event with isMaxEvent
            // true and isDropFlow false goes to inFlowMax. One with both flags false goes to
            // inFlowEvent.
            if (event.isIsMaxEvent())
            {
                //峰值流入 
                if (event.isIsDropFlow())
                {
                    mergeTypeEvent(dropFlowMax, event);
                }
                else
                {
                    mergeTypeEvent(inFlowMax, event);
                }
            }
            else
            {
                if (event.isIsDropFlow())
                {
                    mergeTypeEvent(dropFlowEvent, event);
                }
                else
                {
                    mergeTypeEvent(inFlowEvent, event);
                }
            }
        }
    }

    private void mergeTypeEvent(FlowEvent totalEvent, Event event)
    {
        // A one-element list is built because FlowEvent.merge takes a list. Only the
        // InFlowEvent/DiscardFlowEvent branch uses it.
        List<Event> list = new ArrayList<Event>();
        list.add(event);
        // Dispatch follows the runtime class. An event that matches none of these branches leaves
        // totalEvent unchanged.
        if (event instanceof InFlowEvent || event instanceof DiscardFlowEvent)
        {
            totalEvent.merge(list);
        }
        else if (event instanceof TcpBizFlowEvent)
        {
            totalEvent.mergeTcpBizFlowEvent((TcpBizFlowEvent) event);
        }
        else if (event instanceof UdpBizFlowEvent)
        {
            totalEvent.mergeUdpBizFlowEvent((UdpBizFlowEvent) event);
        }
        else if (event instanceof OtherBizFlowEvent)
        {
            totalEvent.mergeOtherBizFlowEvent((OtherBizFlowEvent) event);
        }
    }

    /**
     * @return the sumType
     */
    public String getSumType()
    {
        return sumType;
    }

    /**
     * @param sumType the sumType to set
     */
    public void setSumType(String sumType)
    {
        this.sumType = sumType;
    }

    /**
     * @return the inFlowEvent
     */
    public FlowEvent getInFlowEvent()
    {
        return inFlowEvent;
    }

    /**
     * @param inFlow the inFlowEvent to set
     */
    public final void setInFlowEvent(FlowEvent inFlow)
    {
        this.inFlowEvent = inFlow;
    }

    /**
     * @return the inFlowMax
     */
    public FlowEvent getInFlowMax()
    {
        return inFlowMax;
    }

    /**
     * @param inMaxFlow the inFlowMax to set
     */
    public final void setInFlowMax(FlowEvent inMaxFlow)
    {
        this.inFlowMax = inMaxFlow;
    }

    /**
     * @return the dropFlowEvent
     */
    public FlowEvent getDropFlowEvent()
    {
        return dropFlowEvent;
    }

    /**
     * @param dropFlow the dropFlowEvent to set
     */
    public final void setDropFlowEvent(FlowEvent dropFlow)
    {
        this.dropFlowEvent = dropFlow;
    }

    /**
     * @return the dropFlowMax
     */
    public FlowEvent getDropFlowMax()
    {
        return dropFlowMax;
    }

    /**
     * @param dropMaxFlow the dropFlowMax to set
     */
    public final void setDropFlowMax(FlowEvent dropMaxFlow)
    {
        this.dropFlowMax = dropMaxFlow;
    }


}

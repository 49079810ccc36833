/*
 * Builds one aggregate event for each group that EventUtil.groupEventsByDeviceIp returns, and logs
 * to the flow log set by the instance initializer. Empty input gives a new empty list, and the
 * aggregates are passed to EventUtil.createEvents before they are returned.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AppFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceFlowEventHandler<T extends Event> extends EventHandler<T, T> {

    {

        super.setLogger(LogManager.getInstance().getFlowLog());
    }

    /**
     *
     * 按照设备ip合并事件
     *
     */
    public List<T> mergeByDevice(List<T> eventsAfterMergeByIp) {
        @SuppressWarnings("unchecked")
        Map<Type, List<T>> devices = EventUtil.groupEventsByDeviceIp(eventsAfterMergeByIp);
        logger.info("group by device completed ,group size are " + devices.size());
        List<T> deviceEvents = new ArrayList<T>();
        for (Map.Entry<Type, List<T>> entry : devices.entrySet()) {
            List<T> events = entry.getValue();
            if (!events.isEmpty() ) {
                Event first = events.get(0);
				// A group is judged by its first event, so a group that starts with an
				// AppFlowEvent yields no device event.
				if(first instanceof AppFlowEvent){
					continue;
				}
                // The aggregate starts as a copy of the first event, with a copied identifier
                // switched by setDeviceType. Then every event of the group, including the first,
                // is merged into it.
                T deviceEvent = (T)first.getCopyEvent();
                EventIdentifier identifer = events.get(0).getIdentifierCopy();
                identifer.setDeviceType();
                deviceEvent.setIdentifer(identifer);
                deviceEvent.merge(events);
                deviceEvents.add(deviceEvent);
            }
        }
        EventUtil.createEvents(deviceEvents);

        logger.info("merge by device complete ");
        return deviceEvents;
    }


    @Override
    protected List<T> handelEvents(List<T> events) {
        if(!events.isEmpty()){
            return mergeByDevice(events);
        }
        return new ArrayList<T>();
    }

}

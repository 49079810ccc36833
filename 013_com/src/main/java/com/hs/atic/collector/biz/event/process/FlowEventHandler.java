/*
 * Pass-through handler: processMetaData feeds a batch into the inherited handel, while the
 * handling and debug steps both return the events unchanged.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;

import java.util.List;

public class FlowEventHandler<T extends Event> extends EventHandler<T, T> implements
        Processor<T> {

    @Override
    protected List<T> handelEvents(List<T> events) {
        return events;
    }

    @Override
    protected List<T> debugEvents(List<T> events) {
        return events;
    }

    @Override
    public void processMetaData(List<T> datas) {
        handel(datas);
    }
}

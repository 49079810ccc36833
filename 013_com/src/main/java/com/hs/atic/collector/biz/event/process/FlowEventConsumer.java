/*
 * Consumer that passes each batch of packets straight to the processor given at construction,
 * through processMetaData, with no filtering of its own.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;

import java.util.List;

public class FlowEventConsumer<T extends Event> extends Consumer<T>{

    private Processor<T> processor;
    
    public FlowEventConsumer(Processor<T> builder) {
        processor = builder;
    }

    @Override
    protected void proceedPacket(List<T> packets) {
        processor.processMetaData(packets);
    }

}

/*
 * Forwards each batch the Consumer base passes to proceedPacket directly to the Processor given at
 * construction, which owns all further handling of the events.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;

import java.util.List;

public class IPReputationConsumer<T extends Event> extends Consumer<T> {

    private Processor<T> processor;

    public IPReputationConsumer(Processor<T> builder) {
        processor = builder;
    }

    @Override
    protected void proceedPacket(List<T> packets) {
        processor.processMetaData(packets);
    }

}

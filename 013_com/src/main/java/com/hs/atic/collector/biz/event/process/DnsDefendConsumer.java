/*
 * Passes each list of packets unchanged to processMetaData of the processor given at construction.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;

import java.util.List;

public class DnsDefendConsumer<T extends Event> extends Consumer<T> {

    private Processor<T> processor;

    public DnsDefendConsumer(Processor<T> processor) {
        this.processor = processor;
    }

    @Override
    protected void proceedPacket(List<T> packets) {
        this.processor.processMetaData(packets);
    }
}

/*
 * Hands every batch the Consumer base delivers straight to the Processor given at construction,
 * with no filtering or buffering here.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;

import java.util.List;

/**
 * 功能： DNS事件汇聚类
 */
public class DnsEventConsumer<T extends Event> extends Consumer<T> {
    private Processor<T> processor;

    /**
     * constructor
     *
     * @param builder
     *            事件处理类
     */
    public DnsEventConsumer(Processor<T> builder) {
        // The processor is set once; a null builder only fails when the first batch arrives.
        processor = builder;

    }

    @Override
    protected void proceedPacket(List<T> packets) {
        processor.processMetaData(packets);
    }


}

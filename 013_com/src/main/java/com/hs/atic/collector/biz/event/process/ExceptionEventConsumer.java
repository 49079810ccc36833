/*
 * Splits each batch of exception events into runs that each end at an event whose isNormal() is
 * true, and passes each run to the processor separately. Any trailing run without such an event is
 * passed last, and an empty batch is still passed once. For example, flags F,T,F,F,T,F give the
 * runs [0,2), [2,5) and [5,6).
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;

import java.util.List;

public class ExceptionEventConsumer extends Consumer<OriginalExceptionEvent> {

    private Processor<OriginalExceptionEvent> processor;

    public ExceptionEventConsumer(Processor<OriginalExceptionEvent> processor) {
        this.processor = processor;
    }

    @Override
    protected void proceedPacket(List<OriginalExceptionEvent> packets) {
        if (packets.isEmpty()) {
            processor.processMetaData(packets);
            return;
        }
        int startPosition = 0;
        int endPosition = 0;
        for (OriginalExceptionEvent t : packets) {
            ++endPosition;
            if (t.isNormal()) {
                processor.processMetaData(packets.subList(startPosition,
                        endPosition));
                startPosition = endPosition;
            }
        }
        if (startPosition != endPosition) {
            processor.processMetaData(packets.subList(startPosition,
                    endPosition));
        }
    }

}

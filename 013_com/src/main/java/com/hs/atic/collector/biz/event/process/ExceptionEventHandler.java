/*
 * Processor that hands each batch of exception events to the inherited handel routine, with
 * logging sent to the attack log. handelEvents and debugEvents both return the list unchanged, so
 * this subclass adds no filtering or rewriting of its own.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.List;

public class ExceptionEventHandler extends
        EventHandler<OriginalExceptionEvent, OriginalExceptionEvent> implements
        Processor<OriginalExceptionEvent> {

    public ExceptionEventHandler() {
        super.setLogger(LogManager.getInstance().getAttackLog());
    }

    @Override
    public void processMetaData(List<OriginalExceptionEvent> datas) {
        handel(datas);
    }

    @Override
    public List<OriginalExceptionEvent> handelEvents(
            List<OriginalExceptionEvent> events) {
        return events;
    }

    @Override
    public List<OriginalExceptionEvent> debugEvents(
            List<OriginalExceptionEvent> events) {
        return events;
    }
}

/*
 * Acts as a single shared processor for IP reputation events. processMetaData passes each batch to
 * handelEvents, which debug-logs every event and queues the batch on a background
 * IPReputationThread and on the AlarmThread singleton, then returns an empty list. The thread is
 * created and started when the eager INSTANCE field is initialized.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.event.IPReputationEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class IPReputationHandler extends EventHandler<IPReputationEvent, IPReputationEvent>
        implements Processor<IPReputationEvent> {

    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * Building the instance here starts the background thread as soon as the class loads.
     */
    private static final IPReputationHandler INSTANCE = new IPReputationHandler();

    private IPReputationThread ipReputationThread = null;

    private IPReputationHandler() {
        if (null == ipReputationThread) {
            ipReputationThread = new IPReputationThread();
            ipReputationThread.start();
        }
    }

    public static IPReputationHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void processMetaData(List<IPReputationEvent> datas) {
        handelEvents(datas);
    }

    @Override
    protected List<IPReputationEvent> handelEvents(List<IPReputationEvent> events) {
        // A null or empty batch is ignored.
        if (null != events && !events.isEmpty()) {
            for (IPReputationEvent temp : events) {
                LOGGER.debug("IPReputationHandler debug event :" + temp.toString());
            }
            // The same list object goes to both the reputation thread and the alarm thread.
            ipReputationThread.addIPReputation(events);
            AlarmThread.getInstance().addIpreputationAlarm(events);
        }
        return new ArrayList<IPReputationEvent>();
    }

}

/*
 * Base for a chain of event processors. handel logs device events, passes the batch through the
 * debugEvents hook and the subclass's handelEvents, then hands the result to each registered
 * follow handler in insertion order. Follow handlers are stored as raw types, so their input type
 * is not checked against S. The time spent on the stages is logged for a fixed set of handler
 * class names when it exceeds one second.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class EventHandler<T extends Event, S extends Event> {
    protected Logger logger = LogManager.getInstance().getFlowLog();
    /**
     * Handlers that are given this handler's output; duplicates are allowed.
     */
    private Collection<EventHandler<T, S>> followHandles = new ArrayList<EventHandler<T, S>>();


    public void addFollowHandle(EventHandler handle) {
        followHandles.add(handle);
    }

    public Collection<EventHandler<T, S>> getFollowHandles() {
        return followHandles;
    }

    public void handel(List<T> events) {
        // Both timing logs use this same start time, so flag 1 reports the combined time of
        // debugEvents and handelEvents, not handelEvents alone.
        long preTime = System.currentTimeMillis() / 1000;
        eventPrintLog(events);
        List<T> list = debugEvents(events);
        evenHandleUsedTimeLog(0, preTime);
        List<S> result = handelEvents(list);
        evenHandleUsedTimeLog(1, preTime);
        // The result may be null; it is passed to the follow handlers unchanged.
        notifyFollowHandlers(result);
    }

    public void evenHandleUsedTimeLog(int flag, long preTime) {
        long curTime = 0;
        long usedTim = 0;
        String className = this.getClass().getName();

        if (this.logger.isInfoEnabled()) {
            boolean usedTimeFlag = false;
            // Timing is logged only for the listed class names, compared ignoring case.
            if (className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.AllCpuMinSumHandler") ||
                    className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.AllCpu5minSumHandler") ||
                    className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.SysLogHandler")) {
                usedTimeFlag = true;
            } else if (className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.DashboardEventHandler") ||
                    className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.Alarm70secFlowHandler")) {
                usedTimeFlag = true;
            } else if (className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.AlarmThread") ||
                    className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.SumMinFlowHandler")) {
                usedTimeFlag = true;
            } else if (className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.BaselineFlowSumHandler") ||
                    className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.BaselineRepositoryHandlerThread")) {
                usedTimeFlag = true;
            } else if (className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.ZoneFlowEventHandler") ||
                    className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.IpAverageEventHandler") ||
                    className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.IpLocation5minSumHandler") ||
                    className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.SumAllFlowHandler")) {
                usedTimeFlag = true;
            }

            if(usedTimeFlag) {
                // Whole seconds, so the used time is truncated: preTime 100 and curTime 102 gives
                // 2 and logs, 101 gives 1 and does not.
                curTime = System.currentTimeMillis() / 1000;
                usedTim = curTime - preTime;

                if(usedTim > 1) {
                    this.logger.info( " class = " + className + " usedTime = " + usedTim + " flag = " +  flag + " preTime = " + preTime + " curTime = " + curTime);
                }
            }
        }
    }

    public void eventPrintLog(List<T> events) {
        String className = this.getClass().getName();

        // A null batch logs nothing.
        if (this.logger.isInfoEnabled() && events != null) {
            for (T t : events) {
                if (t.isDeviceEvent()) {
                    logger.info( " className = " + className + " isDeviceEvent = " + t.toString());
                }
            }
        }
    }


    public void removeHandle(EventHandler<T, S> handle) {
        // ArrayList.remove drops only the first equal entry.
        followHandles.remove(handle);
    }

    protected List<T> debugEvents(List<T> events) {
        // Returns the same list by default; subclasses may override it to replace the batch before
        // handelEvents.
        return events;
    }

    protected abstract List<S> handelEvents(List<T> events);

    protected void notifyFollowHandlers(List<S> result) {
        for (EventHandler handle : followHandles) {
            // Each follow handler's exception is caught and logged with its message only, so the
            // remaining handlers still run.
            try {
                handle.handel(result);
            } catch (Exception e) {
                logger.error(handle + " handle error!" + e.getMessage());
            }
        }
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }
}

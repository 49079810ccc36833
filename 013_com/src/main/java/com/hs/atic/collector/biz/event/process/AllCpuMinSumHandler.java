/*
 * Aggregates incoming flow events per device and per event type, and releases the aggregated
 * results once per device report cycle. handelEvents first flushes every device whose cycle has
 * elapsed, then passes the new batch to sumEvents, which buffers each event in devEventMaps.
 * sumEvents can also flush a device early when that device's report interval has just been
 * measured. The interval is measured by keeping the log time of each kind of device event in
 * learnLogIntevalMap and timing the gap when an equal kind arrives again; the result goes into
 * deviceIntevalTimeMap. Gaps outside the configured tolerance feed a warning counter that raises
 * and clears cycle alarms. All state sits in plain HashMaps on the instance, with no locking.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * @Desc: 70秒需要过滤流量事件处理器
 */
public class AllCpuMinSumHandler<T extends Event> extends EventHandler<T, T> {

    /**
     * Reads the configured report cycle in seconds and clamps values below 0 or above 64 to 64; a
     * non-numeric property makes parseInt throw. It then picks a tolerance of 6, 5 or 4 seconds by
     * cycle size. For example, a cycle of 60 gives tolerance 5, so min is 55 and max is 65.
     */
    public AllCpuMinSumHandler() {
        super.setLogger(LogManager.getInstance().getFlowLog());

        int intervalTime = Integer.parseInt(EventUtil.getEventConfigProperty("deviceLogReportCycle"));
        if (intervalTime < 0 || intervalTime > 64) {
            configCycleTime = 64;
            logger.error("AllCpuMinSumHandler conf configCycleTime = " + configCycleTime + ", internal = " + intervalTime);
        } else {
            configCycleTime = intervalTime;
        }

        if (configCycleTime >= 64) {
            tolerateTimeLength = 6;
        } else if (configCycleTime >= 32) {
            tolerateTimeLength = 5;
        } else {
            tolerateTimeLength = 4;
        }

        // These bounds drive both interval learning and cycle warnings, and maxInternalTime is the
        // fallback interval for devices with nothing learned.
        maxInternalTime = configCycleTime + tolerateTimeLength;
        minInternalTime = configCycleTime - tolerateTimeLength;
        logger.debug("AllCpuMinSumHandler conf configCycleTime = " + configCycleTime + "AND maxInternalTime = " +maxInternalTime);
    }

    /**
     * Replaces CR and LF with underscores so logged event text stays on one log line; null becomes
     * an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Returns the timer-driven flushes first, then any flushes triggered while buffering this
     * batch. The events of the current batch are only buffered, so they appear in a later result.
     * An empty batch still runs the timer check.
     */
    @Override
    protected List<T> handelEvents(List<T> events) {
        if(!events.isEmpty()) {
            logger.info("AllCpuMinSumHandler handelEvents, events.size="+ events.size());
            for (T t : events) {
                logger.debug("revice a packet to AllCpuMinSumHandler:" + getcleanedMessage(t.toString()));
            }
        }

        List<T> result = new ArrayList<T>();

        if (!deviceLastCycTimeMap.isEmpty()) {
            Iterator<Entry<String, Long>> it = deviceLastCycTimeMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Long> entry = (Map.Entry<String, Long>) it.next();
                String devIp = entry.getKey();
                Long lastCycTime = entry.getValue();
                if (isTimeToSumOnCyc(devIp, lastCycTime)) {
                    // Advancing the stored time by one interval, rather than setting it to now,
                    // keeps flushes in step with the device's schedule; setValue is not a
                    // structural change, so the iteration continues. Missed cycles are caught up
                    // one step per call: last=t0, interval 60 and now=t0+125s flushes here
                    // (125>=60) and again on a call shortly after (65>=60).
                    refreshLastCycTime(devIp, entry);
                    logger.debug("time to minSum of device=" + devIp + ", and last sum time=" + entry.getValue());
                    result.addAll(sumOneDevEvents(devIp));
                }
            }
        }

        result.addAll(sumEvents(events));
        return result;
    }

    /**
     * Moves the entry forward by the device's learned interval in milliseconds, or by
     * maxInternalTime seconds when none is stored, which is the same threshold isTimeToSumOnCyc
     * used.
     */
    private void refreshLastCycTime(String devIp, Entry<String, Long> lastCycTimeEntry) {
        Long intervalTime = deviceIntevalTimeMap.get(devIp);
        if (null == intervalTime) {
            intervalTime = (long) maxInternalTime;
        }
        Long lastCycTime = lastCycTimeEntry.getValue() + intervalTime * 1000;
        lastCycTimeEntry.setValue(lastCycTime);
    }

    /**
     * 按设备聚合流量数据
     * @param events 未经过过滤的T事件
     */
    private Collection<? extends T> sumEvents(List<T> events) {
        List<T> result = new ArrayList<T>();
        for (T event : events) {
            // Events are grouped by event type string and identifier, so grouping depends on
            // IpType's equality.
            Type type = new IpType(event.getEventTypeString(), event.getIdentifier(), false);
            String deviceIp = event.getDeviceIp();

            // Runs before learning because it seeds the NFA interval and the cycle start that the
            // timer check in handelEvents relies on.
            initDevLastCycTime(event);

            // When an interval was just measured, the device's buffer is flushed before the
            // current event is added, so this event starts the next cycle's aggregate.
            if (learnLogIntervalTime(deviceIp, event)){
                refreshDevLastCycTime(deviceIp);
                result.addAll(sumOneDevEvents(deviceIp));
            }

            // The first event of a device creates its map; later events with an existing key
            // accumulate into the same Cpu70secEvent.
            Map<Type, Cpu70secEvent<T>> ipEventMap = devEventMaps.get(deviceIp);
            if (null == ipEventMap) {
                ipEventMap = new HashMap<Type, Cpu70secEvent<T>>();
                ipEventMap.put(type, new Cpu70secEvent<T>(event));

                devEventMaps.put(deviceIp, ipEventMap);
            } else {
                if (ipEventMap.containsKey(type)) {
                    ipEventMap.get(type).addEvent(event);
                } else {
                    ipEventMap.put(type, new Cpu70secEvent<T>(event));
                }
            }
        }
        return result;
    }

    /**
     * Advances the device's cycle start by its interval, or starts it at the current time when the
     * device has none. This is how a device outside initDevLastCycTime's rule first enters the
     * timer check.
     */
    private void refreshDevLastCycTime(String devIp) {
        Long lastCycTime = deviceLastCycTimeMap.get(devIp);
        Long intervalTime = deviceIntevalTimeMap.get(devIp);
        if (null == intervalTime) {
            intervalTime = (long) maxInternalTime;
        }
        if (null != lastCycTime) {
            deviceLastCycTimeMap.put(devIp, lastCycTime + intervalTime * 1000);
        } else {
            deviceLastCycTimeMap.put(devIp, System.currentTimeMillis());
        }
    }

    /**
     * Returns true only when this event completed a measurement. Only device events that are
     * neither drop nor forward flows take part, and only while the device has no stored interval
     * or has an open warning count. Because initDevLastCycTime runs first and stores an interval
     * for NFA devices, an NFA device only enters this branch while it has a warning entry.
     */
    private boolean learnLogIntervalTime(String deviceIp, T event) {
        if (event.isDeviceEvent() && !event.isIsDropFlow() && !event.isIsForwardFlow()) {
            if (null == deviceIntevalTimeMap.get(deviceIp) || null != deviceCycleWarnMap.get(deviceIp)) {
                // The learning record keeps this event's kind and log time.
                FlowEventTime eventTime = new FlowEventTime(event);
                List<FlowEventTime> eventTimeList = learnLogIntevalMap.get(deviceIp);
                if (null == eventTimeList) {
                    eventTimeList = new ArrayList<FlowEventTime>();
                    eventTimeList.add(eventTime);
                    learnLogIntevalMap.put(deviceIp, eventTimeList);

                    logger.debug("add eventTime to eventTimeList, t.getDeviceTypeName()=" + event.getDeviceTypeName()
                            + ",eventTime=" + eventTime.toString() + ",eventTime.getFirstLogTime()="
                            + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(eventTime.getFirstLogTime()));
                } else {
                    // Linear scan using FlowEventTime.equals, which matches on event type string,
                    // identifier type, direction, device IP and device type.
                    for(FlowEventTime temp : eventTimeList) {
                        if (eventTime.equals(temp)) {
                            // Gap in whole seconds between the stored log time and the new one.
                            // Gaps of internalTimeLength (5) seconds or less are not taken as a
                            // new report.
                            long intervalTime = (eventTime.getFirstLogTime() - temp.getFirstLogTime()) / 1000;
                            if (intervalTime > internalTimeLength) {
                                // Dropping the device's whole list means learning starts over from
                                // the next qualifying event.
                                learnLogIntevalMap.remove(deviceIp);

                                logger.debug("new log eventTime= " + eventTime.toString() + ",eventTime.getFirstLogTime()="
                                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(eventTime.getFirstLogTime())
                                        + ";old log temp="+ temp.toString() + ",temp.getFirstLogTime()="
                                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(temp.getFirstLogTime()));
                                // NFA不告警, 但要学习日志上送周期
                                if (!"NFA".equals(event.getDeviceTypeName())) {
                                    cycleWarnProcess(deviceIp, (int)intervalTime);
                                }
                                temp.setFirstLogTime(eventTime.getFirstLogTime());

                                // The bounds are strict. With config 60 (min 55, max 65), a gap of
                                // 58 is stored, while a gap of 55, 65 or 70 stores the configured
                                // 60 instead.
                                if (intervalTime > minInternalTime && intervalTime < maxInternalTime) {
                                    deviceIntevalTimeMap.put(deviceIp, intervalTime);
                                    logger.error("learn success: intervalTime of deviceIp " + deviceIp + " is " + intervalTime);
                                } else {
                                    deviceIntevalTimeMap.put(deviceIp, (long)configCycleTime);
                                    logger.error("learn failed: intervalTime of deviceIp " + deviceIp + " is " + configCycleTime + " intervalTime " + intervalTime);
                                }
                                return true;
                            }
                        }
                    }
                    // Caps the list at 10 records per device. A new record is still added when an
                    // equal one matched with a short gap, and it is dropped once the cap is
                    // reached.
                    if (eventTimeList.size() < 10) {
                        logger.error("add eventTime to eventTimeList, t.getDeviceTypeName()=" + event.getDeviceTypeName()
                                + ",eventTime=" + eventTime.toString() + ",eventTime.getFirstLogTime()="
                                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(eventTime.getFirstLogTime()));
                        eventTimeList.add(eventTime);
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * NFA devices get the fixed nfaCycleTime interval unless one is already stored. NFA devices
     * and any device with a non-empty zone IP get a cycle start of now on their first event, which
     * enrolls them in the timer flush in handelEvents.
     */
    private void initDevLastCycTime(T event) {
        String deviceIp = event.getDeviceIp();
        String zoneIp = event.getZoneIp();
        Long lastCycTime = deviceLastCycTimeMap.get(deviceIp);
        // 初始化NFA的上送周期为70s
        if ("NFA".equals(event.getDeviceTypeName()) && null  == deviceIntevalTimeMap.get(deviceIp)) {
            deviceIntevalTimeMap.put(deviceIp, nfaCycleTime);
        }
        // NFA设备或zoneIp非空的设备，初始化上送周期时间
        if (null == lastCycTime && ("NFA".equals(event.getDeviceTypeName()) || (zoneIp != null && !zoneIp.isEmpty()))) {
            deviceLastCycTimeMap.put(deviceIp, System.currentTimeMillis());
            logger.debug("initDevLastCycTime of deviceIp=" + deviceIp + ", time=" + System.currentTimeMillis());
        }
    }

    /**
     * Collects each buffered aggregate's summed events, then drops the device's buffer and resets
     * its 70-second flow counter so the next cycle starts empty. A device with no buffer yields an
     * empty list and leaves the counter untouched.
     */
    private Collection<? extends T> sumOneDevEvents(String devIp) {
        List<T> result = new ArrayList<T>();
        Map<Type, Cpu70secEvent<T>> ipEventMaps = devEventMaps.get(devIp);

        if (null != ipEventMaps && !ipEventMaps.isEmpty()) {
            logger.info("sumOneDevEvents of devIp=" + getcleanedMessage(devIp) + ", packtes size=" + ipEventMaps.size());
            for (Entry<Type, Cpu70secEvent<T>> entry : ipEventMaps.entrySet()) {
                result.addAll(entry.getValue().sumEvents());
            }

            // 清除已聚合的流量事件
            devEventMaps.remove(devIp);
            // collector性能自监控计数器处理
            MBeanResourceFactory.FLOW_MESSAGE_70SEC.clearCounter(devIp);
            for(T resTemp : result) {
                logger.debug("min sum flow result of devIp=" + getcleanedMessage(devIp) + "; resTemp=" + getcleanedMessage(resTemp.toString()));
            }

            return result;
        }
        return result;
    }

    /**
     * Counts learned gaps outside [min, max] and alarms on every fifth. With config 64 (min 58,
     * max 70), five gaps of 90 alarm on the fifth and a tenth alarms again. A gap strictly inside
     * (min, max) clears the count and sends a recovery only if the count had reached 5. A gap
     * exactly equal to min or max changes nothing.
     */
    private void cycleWarnProcess(String devIp, int learnCycle) {
        Integer configCycle = configCycleTime;
        Integer cycleWarn = deviceCycleWarnMap.get(devIp);
        if(null == cycleWarn) {
            cycleWarn = 0;
        }
        if ((learnCycle < minInternalTime || learnCycle > maxInternalTime)) {
            cycleWarn++;
            // 周期异常次数每满5次，发送告警
            if ((cycleWarn % 5) == 0) {
                sendCycleAlarm(learnCycle , configCycle, devIp, true);
            }
            deviceCycleWarnMap.put(devIp, cycleWarn);
        }

        // 有周期异常记录且学习成功，则清除记录，已告警时发送告警恢复
        if (cycleWarn > 0 && (learnCycle > minInternalTime && learnCycle < maxInternalTime)) {
            // 告警恢复
            if (cycleWarn >= 5) {
                sendCycleAlarm(learnCycle , configCycle, devIp, false);
            }
            deviceCycleWarnMap.remove(devIp);
        }
    }

    /**
     * Elapsed time is truncated to whole seconds before the comparison; without a learned
     * interval, maxInternalTime is the threshold.
     */
    private boolean isTimeToSumOnCyc(String devIp, Long lastCycTime) {
        long curTime = System.currentTimeMillis();
        Long intervalTime = deviceIntevalTimeMap.get(devIp);

        if (null == intervalTime) {
            if ( ((curTime - lastCycTime) / 1000) >= maxInternalTime) {
                return true;
            } else {
                return false;
            }
        } else {
            return ((curTime - lastCycTime) / 1000) >= intervalTime;
        }
    }

    /**
     * Returns the live map, so callers see the learned intervals and can change them.
     */
    public Map<String, Long> getDeviceIntevalTimeMap() {
        return deviceIntevalTimeMap;
    }

    private int configCycleTime = 0;
    /**
     * Interval in seconds given to NFA devices before anything is learned for them.
     */
    private long nfaCycleTime = 70L;
    private int maxInternalTime = 0;
    private int minInternalTime = 0;
    /**
     * Minimum gap in seconds between two equal records for it to count as a measured interval.
     */
    private int internalTimeLength = 5;
    private int tolerateTimeLength = 0;
    // <deviceIP, <Type, Cpu70secEvent<T>>>
    private  Map<String, Map<Type, Cpu70secEvent<T>>> devEventMaps = new HashMap<String, Map<Type, Cpu70secEvent<T>>>();
    // <deviceIP, cycleWarn>
    private  Map<String, Integer> deviceCycleWarnMap = new HashMap<String, Integer>();
    //  <deviceIP, lastCycTime> 控制器最新上送周期时间缓存, 上送时刻，同步控制器上送周期
    private  Map<String, Long> deviceLastCycTimeMap = new HashMap<String, Long> ();
    //  <deviceIP, Intevaltime> 控制器上送日志周期学习缓存
    private  Map<String, Long> deviceIntevalTimeMap = new HashMap<String, Long> ();
    //  <deviceIP, loginfo> 控制器上送日志周期学习缓存
    private  Map<String, List<FlowEventTime>> learnLogIntevalMap = new HashMap<String, List<FlowEventTime>> ();

    /**
     * Hashes the same four state maps that equals compares, leaving out deviceCycleWarnMap.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((devEventMaps == null) ? 0 : devEventMaps.hashCode());
        result = prime * result + ((deviceIntevalTimeMap == null) ? 0 : deviceIntevalTimeMap.hashCode());
        result = prime * result + ((deviceLastCycTimeMap == null) ? 0 : deviceLastCycTimeMap.hashCode());
        result = prime * result + ((learnLogIntevalMap == null) ? 0 : learnLogIntevalMap.hashCode());
        return result;
    }


    /**
     * Two handlers are equal when they are the same concrete class and hold equal buffered events,
     * intervals, cycle starts and learning records; warning counts are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AllCpuMinSumHandler other = (AllCpuMinSumHandler) obj;
        if (devEventMaps == null) {
            if (other.devEventMaps != null)
                return false;
        } else if (!devEventMaps.equals(other.devEventMaps))
            return false;
        if (deviceIntevalTimeMap == null) {
            if (other.deviceIntevalTimeMap != null)
                return false;
        } else if (!deviceIntevalTimeMap.equals(other.deviceIntevalTimeMap))
            return false;
        if (deviceLastCycTimeMap == null) {
            if (other.deviceLastCycTimeMap != null)
                return false;
        } else if (!deviceLastCycTimeMap.equals(other.deviceLastCycTimeMap))
            return false;
        if (learnLogIntevalMap == null) {
            if (other.learnLogIntevalMap != null)
                return false;
        } else if (!learnLogIntevalMap.equals(other.learnLogIntevalMap))
            return false;
        return true;
    }

    /**
     * Learning record holding the first log time seen for one kind of device event; it copies the
     * identifier, event type string and log time from the source event.
     */
    private class FlowEventTime extends Event {

        public FlowEventTime(Event event) {
            super(event.getIdentifier());
            this.clazzName = event.getEventTypeString();
            this.firstLogTime = event.getLogTime();
        }

        private String clazzName;

        private long firstLogTime;

        public long getFirstLogTime() {
            return firstLogTime;
        }

        public void setFirstLogTime(long firstLogTime) {
            this.firstLogTime = firstLogTime;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((clazzName == null) ? 0 : clazzName.hashCode());
            result = prime * result + getCpu();
            result = prime * result + ((getDeviceIp() == null) ? 0 : getDeviceIp().hashCode());
            result = prime * result + getDeviceType();
            result = prime * result + getSlotId();
            result = prime * result + getVpnIndex();
            return result;
        }

        /**
         * Records are matched only through this method in the list scan in learnLogIntervalTime.
         * Two distinct records are equal when the event type string, identifier type and direction
         * match, this record is a device event, and the device IP and device type match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            FlowEventTime other = (FlowEventTime) obj;
            if (clazzName == null) {
                if (other.clazzName != null) {
                    return false;
                }
            } else if (!clazzName.equals(other.clazzName)) {
                return false;
            }
            // 类型、方向相同的设备事件，再比较设备IP和设备类型
            if (other.getIdentifier().getType() == this.getIdentifier().getType() && other.getDirection() == this.getDirection()
                    && this.isDeviceEvent()) {
                return other.getDeviceIp().equals(this.getDeviceIp()) && other.getDeviceType() == this.getDeviceType();
            }
            return false;
        }

        @Override
        public void merge(List<? extends Event> events) {
        }

        @Override
        public void average(int number) {
        }

        @Override
        public String toString() {
            // The text includes the current time at the moment of the call, so two calls on one
            // record differ.
            long nowTime = System.currentTimeMillis();
            return "FlowEventTime [clazzName=" + clazzName + ", deviceIp=" + getDeviceIp() + ", direction="
                    + getDirection() + ", deviceType=" + getDeviceType() + ", firstLogTime=" + firstLogTime
                    + ", nowTime=" + nowTime + "]";
        }
    }

    // 发送控制器上送周期告警
    private void sendCycleAlarm(int learnCycle, int configCycle, String deviceIp, boolean cycleWarn) {
        // Builds a severity-3 cycle alarm carrying the learned and configured cycles as strings.
        // cycleWarn true raises the alarm and false reports recovery; the entity is then queued on
        // the shared AlarmThread.
        CycleAlarmEntity cycleEntity = new CycleAlarmEntity();
        cycleEntity.setAlarm(cycleWarn);
        cycleEntity.setLearnCycle(String.valueOf(learnCycle));
        cycleEntity.setConfigCycle(String.valueOf(configCycle));
        cycleEntity.setSeverity(3);
        cycleEntity.setDeviceIp(deviceIp);
        // 告警队列
        AlarmThread.getInstance().addCycleAlarm(cycleEntity);
    }
}

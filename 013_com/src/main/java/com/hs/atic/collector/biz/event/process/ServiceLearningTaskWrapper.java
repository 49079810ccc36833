/*
 * Holds one learning task for a zone ID and device IP and aggregates that pair's business events
 * by traffic key. sumEvent adds matching events to a SumCycEvent per SeviceLearningEventType key,
 * and sumOnOneCyc calls the same method on each live aggregate. getEvent reads each aggregate's
 * in-event, stamps it with a primary key stored on the map key, resets the aggregate and nulls the
 * value once it can be destroyed. Keys are never removed from the map, so a traffic key seen again
 * later reuses its stored primary key.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.ServiceLearningTask;
import com.hs.atic.collector.entity.event.BizEvent;
import com.hs.atic.collector.util.GeneratePrimalKey;
import com.hs.atic.collector.util.TimeTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ServiceLearningTaskWrapper {

    /**
     * Values can be null once getEvent drops an aggregate; sumEvent treats a null value like a
     * missing key.
     */
    protected Map<SeviceLearningEventType, SumCycEvent<BizEvent>> bizEventMaps;
    private String startTime;
    private String stopTime;
    private String deviceIp;
    private long zoneId;
    private boolean startUpLearn;

    public ServiceLearningTaskWrapper(long zoneId, String deviceIp,
            String startTime, String stopTime) {
        bizEventMaps = new HashMap<SeviceLearningEventType, SumCycEvent<BizEvent>>();
        this.zoneId = zoneId;
        this.deviceIp = deviceIp;
        this.startTime = startTime;
        this.stopTime = stopTime;

    }

    public ServiceLearningTaskWrapper(ServiceLearningTask task) {
        super();
        this.bizEventMaps = new HashMap<SeviceLearningEventType, SumCycEvent<BizEvent>>();
        this.zoneId = task.getZoneId();
        this.deviceIp = task.getDeviceIp();
        this.startTime = task.getStartTime();
        this.stopTime = task.getStopTime();
    }

    @SuppressWarnings("rawtypes")
    public void sumEvent(List<BizEvent> events) {
        @SuppressWarnings("unchecked")
        Iterator<BizEvent> it = events.iterator();
        while (it.hasNext()) {
            BizEvent t = it.next();
            if (isMatch(t)) {
                SeviceLearningEventType bizSumType = new SeviceLearningEventType(
                        t);
                // For a null value, put with an equal key keeps the existing key object in the map
                // and replaces only the value, so its pkidEvent and saved flag survive and later
                // results reuse the same primary key.
                if (!bizEventMaps.containsKey(bizSumType)
                        || null == bizEventMaps.get(bizSumType)) {
                    bizEventMaps.put(bizSumType, new SumCycEvent(t));
                } else {

                    bizEventMaps.get(bizSumType).addEvent(t);

                }
            }
        }
    }

    /**
     * Null values are skipped.
     */
    public void sumOnOneCyc() {
        @SuppressWarnings("unchecked")
        Iterator<Entry<SeviceLearningEventType, SumCycEvent<BizEvent>>> it = bizEventMaps
                .entrySet().iterator();
        while (it.hasNext()) {
            Entry<SeviceLearningEventType, SumCycEvent<BizEvent>> entry = it
                    .next();
            if (null != entry.getValue()) {
                entry.getValue().sumOnOneCyc();
            }

        }

    }

    @SuppressWarnings("rawtypes")
    public List<BizEvent> getEvent() {
        List<BizEvent> list = new ArrayList<BizEvent>();
        List<SeviceLearningEventType> remove = new ArrayList<SeviceLearningEventType>();
        @SuppressWarnings("unchecked")
        Iterator<Entry<SeviceLearningEventType, SumCycEvent<BizEvent>>> it = bizEventMaps
                .entrySet().iterator();
        while (it.hasNext()) {
            Entry<SeviceLearningEventType, SumCycEvent<BizEvent>> entry = it
                    .next();
            BizEvent t = (entry.getValue() == null ? null : entry.getValue()
                    .getInEvent());
            if (null != t) {
                // On the first output for a key, a new primary key is stored on the map key and
                // the key is marked saved, while the event's own saved flag is left as it is;
                // later outputs, for example with stored key 1001, get pkid 1001 and saved true.
                if (entry.getKey().isSaved()) {
                    t.setPkid(entry.getKey().getPkidEvent());
                    t.setSaved(true);
                } else {
                    long pkid = GeneratePrimalKey.getInstance()
                            .getServiceLearningKey();
                    t.setPkid(pkid);
                    entry.getKey().setPkidEvent(pkid);
                    entry.getKey().setSaved(true);
                }
                // Invalid events still get a primary key and are reset, but are not returned.
                if(t.isValid()){
                list.add(t);
                }
                entry.getValue().reset();
                // An aggregate with nothing pending is dropped by setting its value to null after
                // the loop, which keeps the key and its primary key.
                if (entry.getValue().isCanDestroy()) {
                    remove.add(entry.getKey());
                }
            }
        }
        Iterator<SeviceLearningEventType> removeItor = remove.iterator();
        while (removeItor.hasNext()) {
            bizEventMaps.put(removeItor.next(), null);
        }
        return list;

    }

    @SuppressWarnings("rawtypes")
    protected boolean isMatch(BizEvent event) {
        if (event.getDeviceIp().equals(deviceIp)
                && event.getZoneId() == zoneId) {

            return true;
        }
        return false;
    }

    /**
     * Compares the clock in seconds with the value convertTimeString gives for stopTime; the
     * handler drops the task once this is true.
     */
    public boolean isTimeOut() {
        long current = System.currentTimeMillis() / 1000;
        return current > TimeTransformer.convertTimeString(stopTime);
    }

    /**
     * Counts map entries, including keys whose aggregate was set to null.
     */
    public int getResultSize() {
        return this.bizEventMaps.size();
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isStartUpLearn() {
        return startUpLearn;
    }

    public void setStartUpLearn(boolean startUp) {
        this.startUpLearn = startUp;
    }

    /**
     * Uses only deviceIp and zoneId, like equals, so requests built from a task match the active
     * wrapper whatever their times; deviceIp null and zoneId 5 give 31 * 31 + 5 = 966.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
        result = prime * result + (int) (zoneId ^ (zoneId >>> 32));
        return result;
    }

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
        ServiceLearningTaskWrapper other = (ServiceLearningTaskWrapper) obj;
        if (deviceIp == null) {
            if (other.deviceIp != null) {
                return false;
            }
        } else if (!deviceIp.equals(other.deviceIp)) {
            return false;
        }
        if (zoneId != other.zoneId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ServiceLearningTaskWrapper [deviceIp=" + deviceIp
                + ", startTime=" + startTime + ", stopTime=" + stopTime
                + ", zoneId=" + zoneId + "]";
    }

}

/*
 * Keeps one process-wide map from zone ID to a ZoneStateConsumer, which holds that zone's state as
 * reported by each collector. getZoneState takes one collector's report and returns the merged
 * state for the zone. State 1 counts as the baseline: a report of 1 withdraws that collector's
 * entry, and a zone whose merged state falls back to 1 is dropped from the map. getAllZoneState
 * copies the current merged value of every tracked zone.
 */
package com.hs.atic.bis.service;

import com.hs.atic.rmi.ZoneState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ZoneStateBuffer
{
    /**
     * Eagerly created singleton; the private constructor makes getInstance the only way to reach
     * it.
     */
    private static ZoneStateBuffer instance = new ZoneStateBuffer();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Holds only zones with a pending report above 1; the map itself is not synchronized.
     */
    private Map<Long, ZoneStateConsumer> zoneStatesRepository =
            new HashMap<Long, ZoneStateConsumer>();

    private ZoneStateBuffer()
    {}

    public static ZoneStateBuffer getInstance()
    {
        return instance;
    }

    public Map<Long, ZoneStateConsumer> getZoneStatesRepository()
    {
        return zoneStatesRepository;
    }

    public void setZoneStatesRepository(Map<Long, ZoneStateConsumer> zoneStatesRepository)
    {
        this.zoneStatesRepository = zoneStatesRepository;
    }

    /**
     * Creates the consumer on first use, so callers can add to a zone that isn't tracked yet.
     */
    private ZoneStateConsumer getZoneStateConsumerByZoneId(Long zoneId)
    {
        if (!zoneStatesRepository.containsKey(zoneId))
        {
            zoneStatesRepository.put(zoneId, new ZoneStateConsumer(zoneId));
        }
        return zoneStatesRepository.get(zoneId);
    }

    /**
     * Returns the zone's merged state after this report. For example, if collectors A and B report
     * 3 and 2, the result is 3. If A then reports 1, A's entry is removed and the result is 2.
     * When B also reports 1, the zone is dropped and 1 is returned.
     */
    public int getZoneState(ZoneState zoneState, String collectorIp)
    {
        Long zoneId = zoneState.getZoneId();
        // A report of 1 for an untracked zone needs no entry, so none is created.
        if (1 == zoneState.getState() && !zoneStatesRepository.containsKey(zoneId))
        {

            return 1;
        }
        CollectorZoneState collectorZoneState = new CollectorZoneState(zoneState, collectorIp);
        if (1 == zoneState.getState())
        {

            // Matching the entry to remove relies on CollectorZoneState's equality, built from the
            // state and the collector IP.
            zoneStatesRepository.get(zoneId).removeZoneState(collectorZoneState);
            if (1 == zoneStatesRepository.get(zoneId).getState())
            {
                zoneStatesRepository.remove(zoneId);
                return 1;
            }
            return zoneStatesRepository.get(zoneId).getState();
        }
        getZoneStateConsumerByZoneId(zoneId).addZoneState(collectorZoneState);
        return zoneStatesRepository.get(zoneId).getState();
    }
    /**
     * 获取所有zone状态
     */
    public Map<Long, Integer> getAllZoneState(){
        Map<Long, Integer> map = new HashMap<Long, Integer>();
        Iterator<Map.Entry<Long, ZoneStateConsumer>> it = zoneStatesRepository.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, ZoneStateConsumer> entry = it.next();
            try{
                map.put(entry.getKey(),entry.getValue().getState());
            }catch(Exception e){
                   logger.error("getAllZoneState error!"+e.getMessage());
            }
        }
        return map;
    }
}

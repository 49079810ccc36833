/*
 * Tracks the defense state of each zone. Each update turns a numeric defend state into a state
 * name, saves it through the DAO when one is set, and keeps non-NORMAL results in an in-memory map
 * that lookups read. A zone that is not in the map reads as "NORMAL". Resetting clears both the
 * saved states and the map.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZonePolicyCustomService implements IZonePolicyCustomService {
    private static final int NORMAL = 1;
    private static final int ALERT = 2;
    private static final int ATTACK = 3;
    private ZonePolicyApplyDao zonePolicyApplyDao;
    /**
     * Keyed by zone id. An entry is removed when a zone's state returns to NORMAL.
     */
    private Map<Long,String> stateBuffer = new HashMap<Long,String>();

    public ZonePolicyApplyDao getZonePolicyApplyDao() {
        return zonePolicyApplyDao;
    }
    public void setZonePolicyApplyDao(ZonePolicyApplyDao zonePolicyApplyDao) {
        this.zonePolicyApplyDao = zonePolicyApplyDao;
    }

    @Override
    public void updateZonePolicyApplyOfAbnormalState(Long zoneId, int defendState) {
        String zoneState = "NORMAL";
        // A value other than 1, 2 or 3 keeps the default "NORMAL"; for example, 2 gives "ALERTED".
        switch (defendState) {
            case NORMAL:
                zoneState = "NORMAL";
                break;
            case ALERT:
                zoneState = "ALERTED";
                break;
            case ATTACK:
                zoneState = "ATTACKED";
                break;
        }
        if (null != this.zonePolicyApplyDao) {
            this.zonePolicyApplyDao.updateAbnormalState(zoneId, zoneState);
        }

        // Removing the entry is enough, because getZoneStateByZoneID reports a missing zone as
        // "NORMAL".
        if (defendState == NORMAL) {
            this.stateBuffer.remove(zoneId);
        } else {
            this.stateBuffer.put(zoneId, zoneState);
        }

    }

    @Override
    public String getZoneStateByZoneID(Long zoneId) {

        if (null==this.stateBuffer.get(zoneId))
        return "NORMAL";
        else
        return this.stateBuffer.get(zoneId);
    }

    @Override
    public List<Long> queryAllDeployZones() {
        if (null != this.zonePolicyApplyDao) {
            return this.zonePolicyApplyDao.queryAllDeployZones();
        }

        // When no DAO is set, callers get null instead of an empty list.
        return null;
    }

    @Override
    public void resetAllZoneState() {
        if (null != this.zonePolicyApplyDao) {
            // The stored states are reset; stateBuffer is cleared below.
            this.zonePolicyApplyDao.resetAllZoneState();
        }
        this.stateBuffer.clear();
    }
}

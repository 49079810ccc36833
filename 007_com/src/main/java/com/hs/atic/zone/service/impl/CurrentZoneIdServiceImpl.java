/*
 * Assigns a zone id to a form that has none, using a stored CurrentZoneId counter that is created
 * on first use and saved after each step.
 */
package com.hs.atic.zone.service.impl;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.ICurrentZoneIdService;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.model.CurrentZoneId;

import java.util.List;

public class CurrentZoneIdServiceImpl implements ICurrentZoneIdService {

    private ZoneDao zoneDao;

    @Override
    public ZoneInfoForm initZoneId(ZoneInfoForm zoneInfoForm) {
        processId(zoneInfoForm);
        return zoneInfoForm;
    }

    // 初始化id
    private synchronized void processId(ZoneInfoForm zoneInfoForm) {
        // Forms that already carry an id, or calls made with no ZoneDao set, are returned
        // unchanged.
        if (null == zoneInfoForm.getZoneId()) {
            CurrentZoneId currentZoneId = null;
            if (null != zoneDao) {
                zoneDao.getAll();
                List<CurrentZoneId> list = zoneDao.getAllCurrentZoneId();
                if (list.isEmpty()) {
                    // With no counter stored, the counter is seeded from the last inserted zone id
                    // plus one, or from 10 if there is none; a last id of 41 seeds 42.
                    Long maxZoneId = zoneDao.getLastInsertZoneId();
                    if (maxZoneId == null) {
                        currentZoneId = new CurrentZoneId(10L);
                    } else {
                        currentZoneId = new CurrentZoneId(maxZoneId + 1);
                    }
                } else {
                    currentZoneId = list.get(0);
                }
                // The counter is advanced before it is read, so the id handed out is the value
                // after increaseId, not the seed; the advanced counter is saved for the next call.
                currentZoneId.increaseId();
                zoneInfoForm.setZoneId(currentZoneId.getZoneId());
                zoneDao.saveOrUpdate(currentZoneId);
            }
        }
    }

    public ZoneDao getZoneDao() {
        synchronized (this) {
            return zoneDao;
        }
    }

    public void setZoneDao(ZoneDao zoneDao) {
        synchronized (this) {
            this.zoneDao = zoneDao;
        }
    }

}

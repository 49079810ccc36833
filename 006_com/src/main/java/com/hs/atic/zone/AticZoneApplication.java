/*
 * Runs zone managed-object processing through the injected ZoneDao once the application is
 * initialized. The list-based initialize override and init both log and then call processZoneMO;
 * the array overload does nothing. zoneDao has to be set through setZoneDao before either of them
 * runs.
 */
package com.hs.atic.zone;

import com.hs.atic.zone.dao.ZoneDao;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.structure.AbsApplication;
import com.hs.lego.core.sdk.base.structure.ICallback;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class AticZoneApplication extends AbsApplication {

    private final Log log = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private ZoneDao zoneDao;

    public void initialize(ICallback[] callback) {

    }

    @Override
    public void initialize(List callback) {
        // The parent initialization finishes before zone processing starts.
        super.initialize(callback);

        log.info("begin to process zone mo.");
        processZoneMO();
    }

    public void init() {
        log.info("begin to process zone mo.");
        processZoneMO();
    }

    private void processZoneMO() {
        zoneDao.processZoneMO();
    }

    public ZoneDao getZoneDao() {
        return zoneDao;
    }

    public void setZoneDao(ZoneDao zoneDao) {
        this.zoneDao = zoneDao;
    }

}

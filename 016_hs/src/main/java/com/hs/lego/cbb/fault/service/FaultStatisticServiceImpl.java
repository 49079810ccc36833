/*
 * Exposes fault statistics operations by passing each call straight to the injected
 * FaultStatisticDao, with no checks or changes of its own. It implements both
 * FaultStatisticService and FaultStatisticParentService, so one instance serves callers of either
 * interface. setFaultStatisticDao must run before any other call, because every method
 * dereferences the DAO.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.FaultStatisticDao;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.service.FaultStatisticParentService;
import com.hs.lego.cbb.fault.sdk.service.FaultStatisticService;

public class FaultStatisticServiceImpl implements FaultStatisticService, FaultStatisticParentService {

    private FaultStatisticDao faultStatisticDao;

    public FaultStatisticDao getFaultStatisticDao() {
        return faultStatisticDao;
    }

    public void setFaultStatisticDao(FaultStatisticDao faultStatisticDao) {
        this.faultStatisticDao = faultStatisticDao;
    }

    @Override
    public void addAllFault() {
        faultStatisticDao.addAllFault();
    }

    
    @Override
    public void addFault(Fault fault) {
        faultStatisticDao.addFault(fault);
    }

    @Override
    public void clearFault(Fault fault) {
        faultStatisticDao.clearFault(fault);
    }

    @Override
    public long[] getStatistic(Long userid) {
        return faultStatisticDao.getStatistic(userid);
    }

    @Override
    public void updateFault(Fault fault) {
        faultStatisticDao.updateFault(fault);
    }

    @Override
    public void deleteAllAlarmsByMoIds(String moIds) {
        faultStatisticDao.deleteAllAlarmsByMoIds(moIds);
    }

    @Override
    public void deleteAllFault() {
        faultStatisticDao.deleteAllFault();
    }
    
    /**
     * Gives the same result as getStatistic; both read the DAO's statistics for the given user id.
     */
    public long[] getFaultStatistic(Long userid) {
        return faultStatisticDao.getStatistic(userid);
    }

}

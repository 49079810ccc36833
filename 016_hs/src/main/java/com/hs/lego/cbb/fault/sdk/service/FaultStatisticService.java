package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.cbb.fault.sdk.model.Fault;

/**
 * Fault statistics service.<br>
 */
public interface FaultStatisticService {

    /**
     * get Statistic information of fault.<br>
     * 
     * @param moID
     *            managed object id <br>
     * @return fault statistic information.<br>
     */
    long[] getStatistic(Long moID);

    /**
     * add fault into the cache.<br>
     * 
     * @param fault
     *            the fault object.<br>
     */
    void addFault(Fault fault);

    /**
     * update fault in to the alarm cache.<br>
     * 
     * @param fault
     *            alarm object<br>
     */
    void updateFault(Fault fault);

    /**
     * remove the fault from the fault object cache.<br>
     * 
     * @param fault
     *            fault<br>
     */
    void clearFault(Fault fault);

    /**
     * delete all faults in the cache.<br>
     */
    void deleteAllFault();

    /**
     * add all fault to the cache.<br>
     */
    void addAllFault();

    /**
     * delete all alarms by moIds.<br>
     * 
     * @param moId
     *            string of moId
     */
    void deleteAllAlarmsByMoIds(String moId);
}

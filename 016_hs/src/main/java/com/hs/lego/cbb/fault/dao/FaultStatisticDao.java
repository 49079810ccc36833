/*
 * Keeps per-fault statistic rows in step with faults, one at a time or rebuilt in bulk, and counts
 * them by severity for a user.
 */
package com.hs.lego.cbb.fault.dao;

import com.hs.lego.cbb.fault.sdk.model.Fault;

public interface FaultStatisticDao {

	long[] getStatistic(Long userid);

	void addFault(Fault fault);

	void updateFault(Fault fault);

	void clearFault(Fault fault);

	void deleteAllFault();

	void addAllFault();

    void deleteAllAlarmsByMoIds(String moIds);
}

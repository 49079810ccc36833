/*
 * Declares the persistence operations for faults. Listings filtered by a FaultQueryCondition come
 * back either as a Paging or as a plain List, and single faults are fetched by Long id. State
 * changes take that id and, most of them, a user name: confirm, cancel confirm, clear, and
 * confirm-and-clear. Create and restore return a Long, the state changes return a String, and
 * statistics come back as a long array.
 */
package com.hs.lego.cbb.fault.dao;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

public interface FaultDao {

	Paging listFault(FaultQueryCondition faultQueryCondition);

	List<Fault> listFault(Long[] ids, String sortField, String sortType);

	Paging listFaultDetail(Long datetime, int start, int pageSize);

	List<Fault> listAllFault(FaultQueryCondition faultQueryCondition);

	List<Fault> listTransferFault(FaultQueryCondition faultQueryCondition);

	Integer getTransferFaultCount(FaultQueryCondition faultQueryCondition);

	Fault getFault(Long id);

	Long createFault(Fault fault);
	Long restoreFault(Fault fault);

	String confirmFault(Long id, String userName);

	String cancelConfirmFault(Long id);

	String clearFault(Long id, String userName);

	void clearAllFault(String userName);

	String confirmAndClearFault(Long id, String userName);

	long[] getFaultStatistic();

	void deleteFault(FaultQueryCondition faultQueryCondition);

	TopoObject getTopoObjectById(long sharedId);

	void deleteAllAlarmsByMoIds(List<Long> moIds);

	Fault getCloudCleanFault(Long id, String userName);

	long getAllFaultCount(FaultQueryCondition faultQueryCondition);

	List<Fault> queryFault(FaultQueryCondition faultQueryCondition, int start, int limit);
    
    void dumpCurrentAlarmToHistory(int currentAlarmDelayMinute);

    long getCurrentAlarmTotalCount();

    /**
	 * 手动清理日志
	 */
    boolean queryAndDeleteLog(int startIndex, int endIndex);
    
}

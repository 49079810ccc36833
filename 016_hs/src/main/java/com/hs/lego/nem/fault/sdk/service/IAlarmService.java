package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.lego.nem.fault.sdk.model.LegoAlarm;

import java.util.List;
import java.util.Map;

/**
 * Alarm queries, confirmation, clearing and cleanup, scoped by managed object id.
 */
public interface IAlarmService {
	/**
	 * 查询所有的为确认的告警，
	 * 
	 * @return List
	 */
	public List<LegoAlarm> getAlarmList(long moId);

	/**
	 * Paged variant of the query above; start is the first row and num the page size.
	 */
	public List<LegoAlarm> getAlarmList(long moId, int start, int num);

	/**
	 * 不区分告警级别的告警查询
	 * 
	 * @param clearState
	 * @param start
	 * @param num
	 * @param sortField
	 * @param isSortAsc
	 * @return
	 */
	public List<LegoAlarm> getAlarmList(FaultEnum.ClearState clearState, String updateTime, int start, int num, String sortField,
			boolean isSortAsc, long moId);

	/**
	 * 不区分告警级别的告警的查询结果和数量
	 * 
	 * @param clearState
	 * @param start
	 * @param num
	 * @param sortField
	 * @param isSortAsc
	 * @return
	 */
	public Paging getAlarmsAndCount(FaultEnum.ClearState clearState, int start, int num, String sortField, boolean isSortAsc,
			long moId);

	public Paging getAlarmsAndCount(FaultEnum.ClearState clearState, String updateTime, int start, int num,
			String sortField, boolean isSortAsc, long moId);

	/**
	 * Count that matches the filtered list for the same clear state, update time and moId.
	 */
	public Integer getAlarmCount(FaultEnum.ClearState clearState, String updateTime, long moId);

	public List<LegoAlarm> getAlarmList(FaultEnum.ClearState clearState, Map<String, String> paraMap, int start,
			int num, String sortField, boolean isSortAsc, long moId);

	public Paging getAlarmsAndCount(FaultEnum.ClearState clearState, Map<String, String> paraMap, int start, int num,
			String sortField, boolean isSortAsc, long moId);

	/**
	 * Count that matches the paraMap-filtered list query with the same arguments.
	 */
	public Integer getAlarmCount(FaultEnum.ClearState clearState, Map<String, String> paraMap, long moId);

	/**
	 * Looks up alarms by their identifiers and returns them in the requested sort order.
	 */
	public List<LegoAlarm> getAlarmsByIds(List<String> ids, String sortField, boolean isSortAsc);

	/**
	 * 根据告警eSN查询告警，用于告警详情的获取
	 * 
	 * @param eSN
	 * @return
	 */
	public LegoAlarm getAlarm(String eSN);

	/**
	 * 批量确认告警
	 * 
	 * @param localeMap
	 * @param operator
	 * @param isSync
	 * @return
	 */
	public BatchOperationResult affirmAlarms(List<BatchOperation> localeMap, String operator, boolean isSync);
	
	/**
	 * Records a confirmation that arrives from the northbound side, identified by uuid, with its
	 * status and affirm time.
	 */
	public void affirmNorthAlarm(String uuid, String status, long affirmTime, boolean isSync);

	/**
	 * 批量清除告警
	 * 
	 * @param localeMap
	 * @param operator
	 * @return
	 */
	public BatchOperationResult manualClearAlarms(List<BatchOperation> localeMap, String operator);

	/**
	 * 手动清除告警，用于手动清除的故障恢复产生的调用
	 * 
	 * @param alarmESN
	 * @param operator
	 */
	public void manualClearAlarms(String alarmESN, String operator);

	/**
	 * 查询告警详情
	 * 
	 * @param sequence
	 * @param sortField
	 * @param isSortASC
	 * @param pageIdx
	 * @param numPerPage
	 * @param moId
	 * @return
	 */
	public Paging getAlarmDetails(String sequence, String sortField, boolean isSortASC, int pageIdx, int numPerPage,
			long moId);

	/**
	 * 根据moId删除告警表和事件表的信息
	 * 
	 * @param moIds
	 * @return
	 */
	public boolean deleteAlarmAndEventByMoID(List<Long> moIds);

	/**
	 * 根据moId删除告警关系表信息
	 * 
	 * @param moIds
	 * @return
	 */
	public boolean delMoRelationInfo(List<Long> moIds);

	/**
	 * 根据moId删除冗余信息，如：拓扑机架 机房
	 * 
	 * @param moIds
	 * @return
	 */
	public boolean deleteRedundanceInfo(List<Long> moIds);

	/**
	 * The parameter is passed to a lookup by id despite its name.
	 */
	public TopoObject getTopoObjectById(long moType);
}

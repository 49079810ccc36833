/*
 * Contract for storing and querying shielded alarms: add one, update by uuid, delete by a uuid
 * string or by a list of entities, fetch by a uuid array, count by a condition map, and page
 * through them by condition map or by alarm name, with results scoped by moId wherever that
 * argument appears.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.nem.fault.sdk.model.AlarmShield;

import java.util.List;
import java.util.Map;

public interface IAlarmShieldService {
	public boolean addAlarm(AlarmShield alarm);
	public Paging getAlarmAndCountByCondition(Map<String, String> paraMap, int start, int num, String sortField, boolean isSortAsc, long moId);
	public Paging getAlarmAndCountByName(String alarmName, int start, int num, String sortField, boolean isSortAsc, long moId);
	public List<AlarmShield> getAlarmShields(String[] uuids);
	public boolean updateAlarm(String alarmName, String alarmSource, String alarmBrief, String alarmLevel, String uuid);
	public boolean deleteShieldAlarm(String uuids);
	public int getCountByCondition(Map<String, String> paraMap);
	public List<AlarmShield> getAlarmByCondition(Map<String, String> paraMap, int start, int num);
	public boolean deleteShieldAlarm(List<AlarmShield> alarms);
}

package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.nem.fault.sdk.model.AlarmShieldRule;
import com.hs.lego.nem.fault.sdk.model.LegoAlarm;
import com.hs.lego.nem.fault.sdk.model.LegoEvent;

import java.util.List;
import java.util.Map;

/**
 * Management of alarm shield rules together with their resource items and alarm items.
 */
public interface IAlarmShieldRuleService {
	/**
	 * Enables or disables every rule named in the batch in one call.
	 */
	public BatchOperationResult setSwitchStatus(boolean isUse, List<BatchOperation> localeMap);

	/**
	 * 新增告警屏蔽规则
	 * 
	 * @param ruleName
	 *            规则名称
	 * @param language
	 *            语言
	 * @param startTime
	 *            起始时间
	 * @param endTime
	 *            结束时间
	 * @param description
	 *            描述
	 * @param alarmResStr
	 *            告警资源字符串
	 * @param alarmItemLst
	 *            告警项列表
	 * @return
	 */
	public String addAlarmSheildRule(String ruleName, int language, String startTime, String endTime,
			String description, String[] alarmResStr, String[] alarmItemLst);

	/**
	 * 删除告警屏蔽规则
	 * 
	 * @param localeMap
	 * @return
	 */
	public BatchOperationResult deleteAlarmShieldRules(List<BatchOperation> localeMap);

	/**
	 * 修改规则
	 * 
	 * @param id
	 * @param language
	 * @param ruleName
	 * @return
	 */
	public boolean modifyRuleBaseInfo(String id, int language, String ruleName, String startTime, String endTime);

	/**
	 * 根据id获取记录
	 * 
	 * @param ruleID
	 * @return
	 */
	public AlarmShieldRule getAlarmShieldRuleByID(String ruleID);

	/**
	 * @param start
	 * @param limit
	 * @param sortField
	 * @param isSortAsc
	 * @return
	 */
	public Paging getRulesAndAllCount(int start, int limit, String sortField, boolean isSortAsc);

	/**
	 * 根据条件进行模糊查询
	 * 
	 * @param condition
	 * @param pageIdx
	 * @param numPerPage
	 * @return
	 */

	public Paging getRulesAndAllCountByCondition(Map<String, Object> condition, int pageIdx, int numPerPage,
			String sortField, boolean isSortAsc);

	/**
	 * Paged query of rules by rule name.
	 */
	public Paging getRuleAndCountByName(String ruleName, int start, int num, String sortField, boolean isSortASC);

	/**
	 * 根据条件进行模糊查询对应的资源项
	 * 
	 * @param resName
	 * @param start
	 * @param num
	 * @param sortField
	 * @param isSortASC
	 * @return
	 */
	public Paging getRuleAndCountByResName(String resName, int start, int num, String sortField, boolean isSortASC);

	/**
	 * 添加资源项
	 * 
	 * @param ruleID
	 * @param alarmResStr
	 * @return
	 */
	public boolean addResource(String ruleID, String[] alarmResStr);

	/**
	 * 添加告警项
	 * 
	 * @param ruleID
	 * @param alarmItemStr
	 * @return
	 */
	public boolean addAlarm(String ruleID, String[] alarmItemStr);

	/**
	 * 删除资源项
	 * 
	 * @param localeMap
	 * @return
	 */
	public BatchOperationResult deleteResourceItem(List<BatchOperation> localeMap);

	/**
	 * 删除资源项
	 * 
	 * @param id
	 * @return
	 */
	public boolean deleteResourceItem(String id);

	/**
	 * 更新资源记录
	 * 
	 * @param id
	 * @param moName
	 * @param moIP
	 * @param moMainType
	 * @param moSubType
	 * @return
	 */
	public boolean updateResourceItem(String id, String moName, String moIP, String moMainType, String moSubType);

	/**
	 * Batch removal of alarm items from rules.
	 */
	public BatchOperationResult deleteAlarmItem(List<BatchOperation> localeMap);

	/**
	 * Paged resource items of one rule, filtered by keyword and moId.
	 */
	public Paging queryResourceItem(String ruleID, String keyword, int start, int length, String sortField,
			boolean isSortAsc, long moId);

	/**
	 * 获取告警项列表
	 * 
	 * @param ruleID
	 * @param keyword
	 * @param start
	 * @param num
	 * @param sortField
	 * @param isSortAsc
	 * @return
	 */
	public Paging queryAlarmItem(String ruleID, String keyword, int start, int num, String sortField, boolean isSortAsc);

	/**
	 * Returns the matching shield rule for an event.
	 */
	public AlarmShieldRule isShield(LegoEvent event);

	/**
	 * Returns the matching shield rule for an alarm.
	 */
	public AlarmShieldRule isShield(LegoAlarm alarm);

	/**
	 * Looks up a rule by its numeric id; getAlarmShieldRuleByID takes the id as a string.
	 */
	public AlarmShieldRule getAlarmShieldRule(Long ruleId);

	/**
	 * Checks a rule name before it is used, so a duplicate name can be rejected.
	 */
	public boolean isExistRuleName(String ruleName);

	/**
	 * Checks the end time of the given rule.
	 */
	public boolean checkRuleEndTime(AlarmShieldRule alarmShieldRule);
}
